/*
 * Holds one run of the game. Each tick advances the background, the car and every obstacle, drops
 * finished obstacles, and adds a new one once the newest has moved ABSTAND left of its start.
 * Lives and points live in the static Werte, so Spiel only reads them to detect game over and to
 * store a beaten record. Drawing layers the background, obstacles, car, foreground and text in
 * that order.
 */
package main;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.Random;

/**
 * The game behind MainPanel.game: background, the car and the obstacles.
 */
public class Spiel {

	// Distance from one obstacle to the next.
	static final int ABSTAND = 400;
	private final Hintergrund hintergrund = new Hintergrund();
	private final Random zufall = new Random();
	final ArrayList<Typ> hindernisse = new ArrayList<Typ>();
	Auto auto;
	private int nummer;

	public Spiel() {
		komplettReset();
	}

	/**
	 * Starts background, car and obstacles afresh; the values in Werte are left as they are.
	 */
	public void komplettReset() {
		hintergrund.reset();
		auto = new Auto();
		hindernisse.clear();
		nummer = 0;
		neuesHindernis();
	}

	// A gap or a UFO, by chance, at Typ.STARTPOSX.
	private void neuesHindernis() {
		Typ hindernis = zufall.nextBoolean() ? new UfoTyp(auto) : new NullTyp(auto);
		hindernis.setzeNummer(++nummer);
		hindernisse.add(hindernis);
	}

	public boolean istVorbei() {
		return Werte.leben() <= 0;
	}

	public void berechne(double faktor) {
		// A finished game stays frozen, and the record check below cannot run a second time.
		if(istVorbei()) return;
		hintergrund.berechne(faktor);
		auto.berechne(faktor);
		for(Typ hindernis : hindernisse) hindernis.berechne(faktor);
		hindernisse.removeIf(Typ::isCloseable);
		// The next obstacle appears once the newest one is at Typ.STARTPOSX - 400 or further left,
		// so obstacles stay about 400 px apart. The empty check covers the case where all
		// obstacles were removed in one tick.
		if(hindernisse.isEmpty() || hindernisse.get(hindernisse.size() - 1).xP() <= Typ.STARTPOSX - ABSTAND)
			neuesHindernis();
		// The game is over from here on, so a beaten record is kept once.
		if(istVorbei() && Werte.punkte() > Werte.rekord()) {
			Werte.setzeRekord(Werte.punkte());
			Datenverwaltung.schreibeRekord(Werte.punkte());
		}
	}

	public void zeichne(Graphics2D g) {
		hintergrund.zeichneDrunter(g);
		for(Typ hindernis : hindernisse) hindernis.zeichne(g);
		auto.zeichne(g);
		// Text is written in the colour that zeichneDrueber leaves set.
		hintergrund.zeichneDrueber(g);
		g.drawString("Punkte: " + Werte.punkte() + "    Rekord: " + Werte.rekord() + "    Leben: " + Werte.leben(), 10, 20);
		if(Werte.debugMode())
			for(Typ hindernis : hindernisse) g.drawString("" + hindernis.nummer(), hindernis.xP(), hindernis.yP() - 50);
		if(istVorbei()) g.drawString("GAME OVER - Enter startet ein neues Spiel", 380, 200);
	}

}
