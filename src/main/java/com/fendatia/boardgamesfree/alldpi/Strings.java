package com.fendatia.boardgamesfree.alldpi;

import com.fendatia.boardgamesfree.R;

import java.util.Vector;

/**
 * Text of the current language. Each table in res/raw holds one string a line in id order, UTF-8,
 * with "\n" standing for a line break. format fills each "%s" with the next queued param.
 */
public class Strings {
	static final int[] TABLES = { R.raw.strings_en, R.raw.strings_fr, R.raw.strings_de,
			R.raw.strings_it, R.raw.strings_es, R.raw.strings_nl };

	static String[] strings;
	static String[] langNames;
	static Vector<String> params = new Vector<String>();

	public static void load() {
		strings = read(Settings.language);
	}

	static String[] read(int lang) {
		String text;
		try {
			text = new String(Common.createByteArrayFromResource(TABLES[lang]), "UTF-8");
		} catch (java.io.UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
		String[] lines = text.split("\r?\n", -1);
		for (int i = 0; i < lines.length; i++)
			lines[i] = lines[i].replace("\\n", "\n");
		return lines;
	}

	public static String get(int id) {
		return strings[id];
	}

	public static void addParam(String param) {
		params.addElement(param);
	}

	public static void addParam(int param) {
		params.addElement(String.valueOf(param));
	}

	public static String format(int id) {
		String s = get(id);
		StringBuffer res = new StringBuffer();
		int from = 0;
		for (int i = 0; i < params.size(); i++) {
			int at = s.indexOf("%s", from);
			if (at < 0)
				break;
			res.append(s, from, at).append(params.elementAt(i));
			from = at + 2;
		}
		params.removeAllElements();
		return res.append(s.substring(from)).toString();
	}

	/** The name of language lang in that language: string 0 of its table. */
	public static String getLangName(int lang) {
		if (langNames == null) {
			langNames = new String[TABLES.length];
			for (int i = 0; i < TABLES.length; i++)
				langNames[i] = read(i)[0];
		}
		return langNames[lang];
	}
}
