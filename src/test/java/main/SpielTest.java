/*
 * Tests hits, scoring, record writing and obstacle spawning with direct ticks of faktor 1, without
 * a window. Werte is reset before each test, because all of these values are static.
 */
package main;

import static main.TestHilfe.spieleBisVorbei;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SpielTest {

	@BeforeEach
	void startWerte() {
		TestHilfe.startWerte();
	}

	// Moves a UFO past the car as Spiel does; the car jumps once the UFO is this close.
	private static Ufo fahre(Auto auto, int sprungAbstand) {
		Ufo ufo = new Ufo(auto);
		for(int i = 0; i < 300; i++) {
			if(ufo.xP() - (auto.xP() + auto.groesse()) <= sprungAbstand) auto.springe();
			auto.berechne(1);
			ufo.berechne(1);
		}
		return ufo;
	}

	@Test
	void beruehrtesUfoKostetLebenAusserUnbesiegbar() {
		// A distance this negative means the car never jumps. The UFO hits, costs one life and
		// scores nothing, and it is not yet closeable because the explosion runs on wall-clock
		// time while the 300 ticks run fast.
		Ufo ufo = fahre(new Auto(), -Typ.STARTPOSX);
		assertEquals(Werte.VOLLES_LEBEN - 1, Werte.leben());
		assertFalse(ufo.isCloseable());
		Werte.setzeUnbesiegbar(true);
		fahre(new Auto(), -Typ.STARTPOSX);
		assertEquals(Werte.VOLLES_LEBEN - 1, Werte.leben());
		assertEquals(0, Werte.punkte());
	}

	@Test
	void gesprungenesUfoZaehltEinmal() {
		// Jumping at 20 px clears the UFO, which scores 10 once and then leaves past the left
		// edge.
		Ufo ufo = fahre(new Auto(), 20);
		assertEquals(10, Werte.punkte());
		assertEquals(Werte.VOLLES_LEBEN, Werte.leben());
		assertTrue(ufo.isCloseable());
	}

	@Test
	void nurEinGeschlagenerRekordWirdGeschrieben() {
		Werte.setEnvironment(0);
		try {
			Werte.setzeRekord(50);
			Werte.erhoehePunkteUm(40);
			// 40 points do not beat the record of 50, so nothing is written; adding 20 makes 60,
			// which is kept and stored.
			spieleBisVorbei(new Spiel());
			assertFalse(new File("moonLogfile.txt").exists());
			Werte.erhoehePunkteUm(20);
			spieleBisVorbei(new Spiel());
			assertEquals(60, Werte.rekord());
			assertEquals(60, Datenverwaltung.leseRekord());
		} finally {
			Werte.setEnvironment(1);
			Datenverwaltung.loescheLogfile();
		}
	}

	@Test
	void neuesHindernisFolgtDemLetzten() {
		Spiel game = new Spiel();
		for(int i = 0; i < 100; i++) game.berechne(1);
		assertEquals(2, game.hindernisse.size());
		Typ erstes = game.hindernisse.get(0), zweites = game.hindernisse.get(1);
		assertEquals(erstes.nummer() + 1, zweites.nummer());
		// The second obstacle sits ABSTAND behind the first, give or take one tick's movement.
		assertTrue(Math.abs(zweites.xP() - erstes.xP() - Spiel.ABSTAND) <= Werte.hindernisSpeed());
	}
}
