/*
 * Launches App through Host and checks that Screen becomes MIDlet's canvas and takes its size from
 * App.surface, then that each touch kind lands in its own pair of coordinate fields.
 */
package com.fendatia.boardgamesfree.alldpi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.fendatia.boardgamesfree.App;
import com.fendatia.boardgamesfree.MIDlet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DisplayTest {
	@After
	public void tearDown() throws InterruptedException {
		Host.stop();
	}

	/** Screen.startApp makes the Screen App's canvas: it takes the surface's size and touches. */
	@Test
	public void surfaceTouchesReachTheScreen() {
		Host.start();
		assertSame(Screen.canvas, MIDlet.canvas);
		assertTrue(Screen.width > 0);
		assertEquals(App.surface.getWidth(), Screen.width);
		assertEquals(App.surface.getHeight(), Screen.height);

		// Each touch uses different coordinates, so DOWN, MOVE and UP can only pass if each lands
		// in the pressed, dragged and released fields and not in one another's.
		Host.touch(MotionEvent.ACTION_DOWN, 31, 42);
		assertEquals(31, Screen.pointerPressedX);
		assertEquals(42, Screen.pointerPressedY);
		Host.touch(MotionEvent.ACTION_MOVE, 53, 64);
		assertEquals(53, Screen.pointerDraggedX);
		assertEquals(64, Screen.pointerDraggedY);
		Host.touch(MotionEvent.ACTION_UP, 75, 86);
		assertEquals(75, Screen.pointerReleasedX);
		assertEquals(86, Screen.pointerReleasedY);
	}
}
