/*
 * Starts the game once for all tests by calling its main and taking the first open frame. The
 * tests then check the window's properties, the invader and shot arrays after nine ticks, screen
 * pixels at positions derived from those arrays, and how many fills one paint makes. The last test
 * runs this class's own main in a child JVM to check the exit status.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.util.concurrent.TimeUnit;
import javax.swing.DebugGraphics;
import org.junit.BeforeClass;
import org.junit.Test;

public class game03Test {
	static game03 g;

	@BeforeClass
	public static void start() {
		game03.main(new String[0]);
		g = (game03) Frame.getFrames()[0];
	}

	@Test
	public void mainOpensYellowWindow() {
		assertEquals(1, Frame.getFrames().length);
		assertTrue(g.isVisible());
		assertEquals("game03", g.getTitle());
		assertEquals(new Dimension(700, 700), g.getSize());
		assertEquals(Color.yellow, g.getBackground());
	}

	@Test
	public void invadersTurnAndStepDownGunFiresShotsRise() throws Exception {
		// Polls every 10 ms, at most 900 times, until tick reaches 9. The extra 250 ms lets the
		// next assertion confirm tick has not moved past 9.
		for (int n = 0; g.tick < 9 && n < 900; n++) Thread.sleep(10);
		Thread.sleep(250);
		assertEquals(9, g.tick);
		for (int i = 1; i < 16; i++) {
			// Entries 1 to 15 form rows of five: for example, i = 7 gives x 3 and y 7.
			assertEquals((i - 1) % 5 + 2, g.x[i]);
			assertEquals(8 - (i - 1) / 5, g.y[i]);
		}
		int gx = 5;
		// Each of shots 1 to 9 lies within one column of the previous gun column, in columns 1 to
		// 10, and sits at row 9 - s.
		for (int s = 1; s < 10; s++) {
			assertTrue(Math.abs(g.mx[s] - gx) <= 1 && g.mx[s] >= 1 && g.mx[s] <= 10);
			gx = g.mx[s];
			assertEquals(9 - s, g.my[s]);
		}
		assertEquals(gx, g.gx);
		assertEquals(0, g.mx[10]);
		BufferedImage im = new Robot().createScreenCapture(new Rectangle(g.getLocationOnScreen(), g.getSize()));
		int yellow = 0xffffff00, black = 0xff000000;
		assertEquals(yellow, im.getRGB(60, 60));
		assertEquals(black, im.getRGB(125 + 50 * gx, 625));
		assertEquals(black, im.getRGB(105 + 50 * g.mx[4], 255));
		assertEquals(black, im.getRGB(410, 210));
		int[] n = {0};
		// Every fillRect call is counted and also sets i and shot; the total must be 24.
		g.paint(new DebugGraphics(im.getGraphics()) {
			public void fillRect(int x, int y, int w, int h) {
				n[0]++;
				g.i = 16;
				g.shot = g.tick;
			}
		});
		assertEquals(1 + 8 + 15, n[0]);
	}

	@Test
	public void closingWindowExitsWithZero() throws Exception {
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), "game03Test").inheritIO().start();
		boolean ended = p.waitFor(20, TimeUnit.SECONDS);
		p.destroyForcibly();
		assertTrue(ended);
		assertEquals(0, p.exitValue());
	}

	/**
	 * Child-process entry point: opens the game, then sends it a window-closing event.
	 */
	public static void main(String[] a) {
		start();
		g.dispatchEvent(new WindowEvent(g, WindowEvent.WINDOW_CLOSING));
	}
}
