/*
 * Drives the real window end to end: starting main, playing by keys, resizing and minimizing. Each
 * test resets Werte first and disposes the window at the end. Tests that start the loop also pause
 * it, because disposing the window does not stop a Swing timer.
 */
package main;

import static main.TestHilfe.taste;
import static main.TestHilfe.warteBis;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import myLib.Datei;

class MainApplicationTest {

	@BeforeEach
	void startWerte() {
		TestHilfe.startWerte();
	}

	/**
	 * Position of the oldest obstacle, used to tell whether the game loop is moving.
	 */
	private static int xErstesHindernis(MainPanel panel) {
		return panel.game.hindernisse.get(0).xP();
	}

	@Test
	void startOeffnetDasFensterUndDasSpielLaeuft() throws Exception {
		MainApplication.main(new String[0]);
		// main returns no reference to the window, so it is found among all visible frames by its
		// title.
		JFrame fenster = (JFrame) Arrays.stream(Frame.getFrames())
				.filter(f -> f.isVisible() && f.getTitle().equals("MoonPatrol 4.5.0")).findFirst().orElseThrow();
		try {
			// The icon must be a real image, not the one Datei returns for a missing file.
			assertNotSame(Datei.leseBild("fehlt.gif"), fenster.getIconImage());
			MainPanel panel = (MainPanel) ((JDesktopPane) fenster.getContentPane().getComponent(0)).getComponent(0);
			assertEquals(new Dimension(1000, 450), panel.getSize());
			// The first obstacle leaving its start shows that the timer is running.
			warteBis(() -> xErstesHindernis(panel) < Typ.STARTPOSX);
		} finally {
			fenster.dispose();
			Werte.setEnvironment(1);
			Datenverwaltung.loescheLogfile();
		}
	}

	@Test
	void spielen() throws Exception {
		MainApplication app = TestHilfe.fenster();
		try {
			taste(app.panel, KeyEvent.VK_SPACE);
			// A single direct tick after Space lifts the car off the ground.
			app.panel.game.berechne(1);
			assertTrue(app.panel.game.auto.yP() < Auto.BODEN);
			TestHilfe.spieleBisVorbei(app.panel.game);
			// After game over, Enter must start a new run with full lives.
			taste(app.panel, KeyEvent.VK_ENTER);
			assertFalse(app.panel.game.istVorbei());
			assertEquals(Werte.VOLLES_LEBEN, Werte.leben());
		} finally {
			app.fenster.dispose();
			app.panel.halteAn();
		}
	}

	@Test
	void fensterGroesseSkaliertDasFeldUndSStelltZurueck() throws Exception {
		MainApplication app = TestHilfe.fenster();
		try {
			app.fenster.setSize(600, 300);
			// The layout resizes the panel after setSize returns, so the test waits until the
			// panel matches the content pane.
			warteBis(() -> app.panel.getWidth() == app.cPane.getWidth() && app.panel.getWidth() < 1000);
			BufferedImage bild = new BufferedImage(app.panel.getWidth(), app.panel.getHeight(), BufferedImage.TYPE_INT_RGB);
			SwingUtilities.invokeAndWait(() -> app.panel.paint(bild.getGraphics()));
			// The ground, y 390 to 450 of the field, at the same share of the smaller panel.
			assertEquals(new Color(254, 166, 74).getRGB(), bild.getRGB(bild.getWidth() / 2, bild.getHeight() * 420 / 450));
			// The S key must restore both the panel and the content pane to 1000 x 450.
			taste(app.panel, KeyEvent.VK_S);
			assertEquals(new Dimension(1000, 450), app.panel.getSize());
			assertEquals(new Dimension(1000, 450), app.cPane.getSize());
		} finally {
			app.fenster.dispose();
		}
	}

	@Test
	void minimierenPausiertUndEnterSetztFort() throws Exception {
		MainApplication app = TestHilfe.fenster();
		try {
			app.fuehreAus();
			warteBis(() -> xErstesHindernis(app.panel) < Typ.STARTPOSX);
			SwingUtilities.invokeAndWait(() -> app.fenster.dispatchEvent(new WindowEvent(app.fenster, WindowEvent.WINDOW_ICONIFIED)));
			int x = xErstesHindernis(app.panel);
			// Equal positions 200 ms apart show that the loop stands still while the window is
			// minimized.
			Thread.sleep(200);
			assertEquals(x, xErstesHindernis(app.panel));
			taste(app.panel, KeyEvent.VK_ENTER);
			warteBis(() -> xErstesHindernis(app.panel) < x);
		} finally {
			app.fenster.dispose();
			app.panel.halteAn();
		}
	}
}
