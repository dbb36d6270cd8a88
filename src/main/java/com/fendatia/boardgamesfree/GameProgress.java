/*
 * Derives Play Games achievements and a total score from saved per-level results in Settings and
 * sends them through App.activity.
 */
package com.fendatia.boardgamesfree;

import com.fendatia.boardgamesfree.alldpi.Settings;

public class GameProgress {
    public static void awardAchiev(String achievementName) {
    	App.activity.publishAchievement(achievementName);
    }

    /**
     * Scans 38 levels: each level under one hour (3,600,000 ms) sends the leisurely achievement
     * and each under 60,000 ms the faster one, so one achievement may be sent repeatedly; levels
     * with a positive score are counted against thresholds of 1, 10 and all 38, so 12 levels
     * unlock the first two.
     */
    public static void checkAll() {
        int numLevels = 0;
        for(int i = 0; i < 38; i++) {
            if(Settings.bestTimes[i] < 3600000)
                awardAchiev(App.getStringFromRes(R.string.achievement_leisurely));
            if(Settings.bestTimes[i] < 60000)   // under 1 minute
                awardAchiev(App.getStringFromRes(R.string.achievement_faster_than_light));

            if(Settings.bestScores[i] > 0)  // even 1 point
                numLevels++;     // increment counter
        }

        if (numLevels > 0) {
            awardAchiev(App.getStringFromRes(R.string.achievement_challenge_accepted));
        }
        if (numLevels >= 10) {
            awardAchiev(App.getStringFromRes(R.string.achievement_challenger));
        }        
        if (numLevels == 38) {
            awardAchiev(App.getStringFromRes(R.string.achievement_challenge_master));
        }
        publishScore();
    }

    /**
     * Sums all 38 best scores; scores of 100 and 250 with the rest zero give 350.
     */
    public static void publishScore() {
        int score = 0;
        for (int i = 0; i < 38; i++)
            score += Settings.bestScores[i];
        App.activity.publishScore(score);

    }
}
