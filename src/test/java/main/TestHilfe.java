/*
 * Helps the tests drive the game as a player would. Keys and typed text are dispatched on the
 * Swing event thread, and each call waits there until the event is handled. warteBis polls for
 * effects of the running loop.
 */
package main;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.util.function.BooleanSupplier;

import javax.swing.SwingUtilities;

import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The game's window, keys as the player presses them, on the event thread, and waiting for what
 * the game loop does.
 */
public class TestHilfe {

	public static void taste(Component ziel, int code) throws Exception {
		SwingUtilities.invokeAndWait(() -> ziel.dispatchEvent(
				new KeyEvent(ziel, KeyEvent.KEY_PRESSED, 0, 0, code, KeyEvent.CHAR_UNDEFINED)));
	}

	// Types the text; "\n" presses Enter.
	public static void tippe(Component ziel, String text) throws Exception {
		for(char zeichen : text.toCharArray()) {
			if(zeichen == '\n') taste(ziel, KeyEvent.VK_ENTER);
			else SwingUtilities.invokeAndWait(() -> ziel.dispatchEvent(
					new KeyEvent(ziel, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, zeichen)));
		}
	}

	public static void warteBis(BooleanSupplier bedingung) throws InterruptedException {
		// Polls every 20 ms for at most about 2 seconds, then asserts, so a condition that never
		// holds fails the test.
		for(int i = 0; i < 100 && !bedingung.getAsBoolean(); i++) Thread.sleep(20);
		assertTrue(bedingung.getAsBoolean());
	}

	// The window as MainApplication builds it, with the game loop ready but not started.
	static MainApplication fenster() {
		MainApplication app = new MainApplication();
		app.panel.vorbereiten();
		return app;
	}

	// A UFO first, not jumped, with one life left.
	static void spieleBisVorbei(Spiel game) {
		// The first obstacle becomes a UFO the car never jumps, so its hit takes the last life.
		// After 300 ticks without game over, the assert fails.
		game.hindernisse.set(0, new UfoTyp(game.auto));
		Werte.setzeLeben(1);
		for(int i = 0; i < 300 && !game.istVorbei(); i++) game.berechne(1);
		assertTrue(game.istVorbei());
	}

	public static void startWerte() {
		Werte.setzeAdminRechte(false);
		Werte.setzeUnbesiegbar(false);
		Werte.setDebugMode(false);
		Werte.setzeStartWerte();
	}
}
