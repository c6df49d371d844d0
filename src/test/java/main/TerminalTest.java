/*
 * Tests the console over a running game: typed commands change Werte, admin commands need a login,
 * the history recalls commands, and the game halts while the console is open. Each test resets
 * Werte and opens the window and the console with ^. Afterwards it disposes the window and pauses
 * the loop.
 */
package main;

import static main.TestHilfe.taste;
import static main.TestHilfe.tippe;
import static main.TestHilfe.warteBis;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;

import javax.swing.JTextArea;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The console, main.tests.Terminal, opened with ^ over the game.
 */
class TerminalTest {

	static final String USER = "MOONPATROL\\USER>", ADMIN = "MOONPATROL\\ADMIN>";
	MainApplication app;
	JTextArea konsole;

	@BeforeEach
	void oeffneKonsole() throws Exception {
		TestHilfe.startWerte();
		app = TestHilfe.fenster();
		app.fuehreAus();
		taste(app.panel, KeyEvent.VK_DEAD_CIRCUMFLEX);
		// The console's first child is the text area that receives the typed keys.
		konsole = (JTextArea) app.panel.terminal.getComponent(0);
	}

	@AfterEach
	void schliesse() {
		app.fenster.dispose();
		app.panel.halteAn();
	}

	private void anmelden(String passwort) throws Exception {
		tippe(konsole, "admin\n" + passwort + "\n");
	}

	@Test
	void konsoleBefehle() throws Exception {
		assertTrue(app.panel.terminal.isVisible());
		// Taken while the console is open; the obstacle must not move until the console closes.
		int x = app.panel.game.hindernisse.get(0).xP();
		tippe(konsole, "help\n");
		assertTrue(konsole.getText().contains("list of commands"));
		tippe(konsole, "disco\ndebug\nxyz\n");
		assertEquals(30, Werte.wirbelSpeed());
		assertTrue(Werte.debugMode());
		// An unknown command is echoed with a not-found note, followed by a new prompt.
		assertTrue(konsole.getText().endsWith(USER + "xyz  [not found]\n" + USER));
		tippe(konsole, "admin\nmondpass");
		// The password shows as one asterisk per typed character.
		assertTrue(konsole.getText().endsWith("********"));
		tippe(konsole, "\n100\ngod\nlife\n");
		assertEquals(100, Werte.punkte());
		assertTrue(Werte.unbesiegbar());
		assertEquals(100, Werte.leben());
		// After these two commands, lives are full again and the console holds only the admin
		// prompt.
		tippe(konsole, "sanni\ndelete\n");
		assertEquals(Werte.VOLLES_LEBEN, Werte.leben());
		assertEquals(ADMIN, konsole.getText());
		taste(konsole, KeyEvent.VK_UP);
		assertEquals(ADMIN + "delete", konsole.getText());
		assertEquals(x, app.panel.game.hindernisse.get(0).xP());
		taste(konsole, KeyEvent.VK_DEAD_CIRCUMFLEX);
		assertFalse(app.panel.terminal.isVisible());
		warteBis(() -> app.panel.game.hindernisse.get(0).xP() < x);
	}

	@Test
	void adminBefehleErstNachRichtigemPasswort() throws Exception {
		tippe(konsole, "100\n");
		anmelden("falsch");
		tippe(konsole, "god\n");
		// Without admin rights a number is not found, a wrong password only echoes a note, and god
		// stays unknown.
		assertTrue(konsole.getText().endsWith(USER + "100  [not found]\n" + USER + "admin... \n" + USER
				+ "god  [not found]\n" + USER));
		assertEquals(0, Werte.punkte());
		assertFalse(Werte.unbesiegbar());
		anmelden("mondpass");
		tippe(konsole, "100\n");
		assertEquals(100, Werte.punkte());
	}

	@Test
	void verlaufHaeltJedenBefehlEinmalNeuesterZuerst() throws Exception {
		tippe(konsole, "help\ndisco\nhelp\ndelete\n");
		// The history keeps each command once, newest first, so the repeated help moves up. Up
		// stays on the oldest entry, and Down steps back toward newer ones.
		String[] erwartet = { "delete", "help", "disco", "disco" };
		for(String befehl : erwartet) {
			taste(konsole, KeyEvent.VK_UP);
			assertEquals(USER + befehl, konsole.getText());
		}
		taste(konsole, KeyEvent.VK_DOWN);
		assertEquals(USER + "help", konsole.getText());
	}

	@Test
	void resetUndUserNehmenAdminRechte() throws Exception {
		// reset and user must each drop admin rights and invulnerability and return to the user
		// prompt.
		for(String befehl : new String[] { "reset", "user" }) {
			anmelden("mondpass");
			tippe(konsole, "god\n" + befehl + "\n");
			assertFalse(Werte.adminRechte());
			assertFalse(Werte.unbesiegbar());
			assertTrue(konsole.getText().endsWith(USER));
		}
	}
}
