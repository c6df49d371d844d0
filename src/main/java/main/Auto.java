/*
 * Models the player's car. springe gives it an upward speed, but only while it stands on the
 * ground. Each tick, bewege moves the car by that speed and adds gravity until it lands at BODEN.
 * umriss gives the rectangle the obstacles test against, and zeichne draws the body and three
 * wheels from the same corner.
 */
package main;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * The player's car. pos is its rear end on the ground line, y 390, which Hintergrund draws.
 */
public class Auto extends SpielObjekt {

	static final int BODEN = 390;
	static final int HOEHE = 30;
	// Speed of a jump and the gravity that brings the car down, in px per tick (faktor 1).
	private static final double SPRUNG_SPEED = -11, SCHWERKRAFT = 0.5;
	private double ySpeed;

	public Auto() {
		groesse = 60;
		setPosition(100, BODEN);
	}

	/**
	 * Springt, wenn das Auto auf dem Boden steht
	 */
	public void springe() {
		// bewege never lets pos.y pass BODEN, so >= means the car is standing; a press while in
		// the air does nothing.
		if(pos.y >= BODEN) ySpeed = SPRUNG_SPEED;
	}

	@Override
	public void berechne(double faktor) {
		bewege(faktor);
	}

	@Override
	protected void bewege(double faktor) {
		// Back on the ground, the car stops there.
		pos.y = Math.min(BODEN, pos.y + ySpeed * faktor);
		// The position moves with the old speed before gravity is added, so with faktor 1 a jump
		// rises by 11, then 10.5, then 10, and so on.
		ySpeed = pos.y < BODEN ? ySpeed + SCHWERKRAFT * faktor : 0;
	}

	/**
	 * @return the area the car covers, for the obstacles' hit test
	 */
	Rectangle umriss() {
		return new Rectangle(xP(), yP() - HOEHE, groesse, HOEHE);
	}

	@Override
	public void zeichne(Graphics2D g) {
		g.setColor(Color.LIGHT_GRAY);
		g.fillRect(xP(), yP() - 22, groesse, 12);
		g.fillRect(xP() + 15, yP() - HOEHE, 25, 8);
		g.setColor(Color.DARK_GRAY);
		for(int rad = 0; rad < 3; rad++) g.fillOval(xP() + 2 + rad * 20, yP() - 12, 12, 12);
	}

}
