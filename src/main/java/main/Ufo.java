/*
 * An obstacle that drives left at Werte.hindernisSpeed while its hue cycles. Each tick it tests
 * its rectangle against the car's umriss. A hit starts bummUhr and costs a life unless the car is
 * invulnerable; passing fully left of the car scores 10 points once. After a hit, berechne only
 * advances the explosion and then marks the UFO closeable. An unhit UFO becomes closeable once it
 * is past the left edge.
 */
package main;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import main.interfaces.Explosive;
import myLib.Uhr;

/**
 * A UFO that comes in from the right edge low over the ground, so that the car has to jump it.
 */
public class Ufo extends SpielObjekt implements Explosive {

	static final int HOEHE = 20;
	// Milliseconds from the hit until the explosion is over.
	static final int BUMM_DAUER = 500;
	private final Auto car;
	private float farbe;
	private boolean gewertet;
	// Runs from the hit on; null while the UFO is whole.
	private Uhr bummUhr;
	private double bummRadius = 10;

	public Ufo(Auto pAuto) {
		car = pAuto;
		groesse = 40;
		setPosition(Typ.STARTPOSX, Auto.BODEN - 25);
	}

	@Override
	public void zeichne(Graphics2D g) {
		if(bummUhr != null) {
			zeichneKleinbumm(g);
		} else {
			g.setColor(Color.getHSBColor(farbe, 1, 1));
			g.fillOval(xP(), yP() + 6, groesse, 12);
			g.fillArc(xP() + 10, yP(), 20, 16, 0, 180);
		}
	}

	@Override
	public void berechne(double faktor) {
		if(bummUhr != null) {
			bearbeiteKleinbumm(faktor, bummUhr.zeit());
			return;
		}
		bewege(faktor);
		// The hue is a fraction of a full turn, so degrees per tick are divided by 360.
		// getHSBColor uses only the fractional part, so farbe may grow past 1.
		farbe += Werte.wirbelSpeed() * faktor / 360;
		if(new Rectangle(xP(), yP(), groesse, HOEHE).intersects(car.umriss())) {
			bummUhr = new Uhr();
			bummUhr.starte();
			if(!Werte.unbesiegbar()) Werte.setzeLeben(Werte.leben() - 1);
		} else if(!gewertet && xP() + groesse < car.xP()) {
			// Passed unhit: scored once.
			gewertet = true;
			Werte.erhoehePunkteUm(10);
		}
		if(xP() + groesse < 0) setCloseable();
	}

	@Override
	protected void bewege(double faktor) {
		pos.x -= Werte.hindernisSpeed() * faktor;
	}

	@Override
	public void zeichneKleinbumm(Graphics2D g) {
		int r = (int) bummRadius;
		int mitteX = xP() + groesse / 2, mitteY = yP() + HOEHE / 2;
		g.setColor(Color.ORANGE);
		g.fillOval(mitteX - r, mitteY - r, 2 * r, 2 * r);
		g.setColor(Color.RED);
		g.drawOval(mitteX - r / 2, mitteY - r / 2, r, r);
	}

	@Override
	public void bearbeiteKleinbumm(double faktor, double zeit) {
		// The explosion drifts with the ground and grows until it is over.
		bewege(faktor);
		// The radius grows 1 px per 20 ms of wall-clock time: 10 at the hit, 35 at 500 ms, when
		// the UFO is closed.
		bummRadius = 10 + zeit / 20;
		if(zeit > BUMM_DAUER) setCloseable();
	}

}
