/*
 * Draws a two-layer scrolling backdrop and the ground strip. berechne moves the far layer at a
 * ninth and the near layer at a third of the obstacle speed, so speed 9 with faktor 1 moves them 1
 * and 3 pixels. zeichneDrunter paints black, then both layers at their offsets, and zeichneDrueber
 * paints the ground over everything.
 */
package main;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;

import myLib.Datei;

public class Hintergrund {
	
	private final Image hintergrund;
	private final Image vordergrund = Datei.leseBild("vorne.gif");
	private double vordergrundXP, hintergrundXP;
	
	public Hintergrund() {
		hintergrund = Datei.leseBild("hinten.gif");
		reset();
	}
	
	public void reset() {
		vordergrundXP = 0;
		hintergrundXP = 0;
	}
	
	public void berechne(double faktor) {
		if(faktor != 0) { 
			double speed = Werte.hindernisSpeed() * faktor;
			double speedHintergrundVorne = speed /3;
			double speedHintergrundHinten = speed /9;

			// The offset wraps to 0 only after passing -3000, and the check runs before the step,
			// so it can sit just below -3000 for one frame.
			if(vordergrundXP < -3000) vordergrundXP = 0;
			vordergrundXP -= speedHintergrundVorne;
			if(hintergrundXP < -3000) hintergrundXP = 0;
			hintergrundXP -= speedHintergrundHinten;
		}
	}
	
	public void zeichneDrunter(Graphics2D g) {
		//Hintergrund in Bildschirmgröße zeichnen
		g.setColor(Color.black);
		g.fillRect(0, 0, MainPanel.BREITE, MainPanel.HOEHE);
		g.drawImage(hintergrund, (int) hintergrundXP, 0, Datei.observer());
		g.drawImage(vordergrund, (int) vordergrundXP, 0, Datei.observer());
	}

	public void zeichneDrueber(Graphics2D g) {
		g.setColor(new Color(254, 166, 74));
		g.fillRect(0, Auto.BODEN, MainPanel.BREITE, 60);
		g.setColor(Color.BLACK);
		g.drawLine(0, Auto.BODEN, 999, Auto.BODEN);
		g.setColor(Color.YELLOW);
	}

}
