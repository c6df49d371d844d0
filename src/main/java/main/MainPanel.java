/*
 * Hosts the game field and the console, runs the game loop on a Swing timer and forwards keys to
 * the game or the console. vorbereiten must run before fuehreAus or halteAn, because both use the
 * timer it creates. Each tick measures the time since the last tick, turns it into faktor for
 * Spiel.berechne and repaints. paintComponent draws Spiel into an off-screen image sized by the
 * window scale, then stretches that image over the panel.
 */
package main;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;
import javax.swing.Timer;

import main.tests.Terminal;
import myLib.Uhr;

/**
 * The 1000 x 450 field with the game loop and the console above it.
 */
public class MainPanel extends JPanel {

	static final int BREITE = 1000, HOEHE = 450;
	// Milliseconds per tick; a tick of this length gives faktor 1.
	static final int TAKT = 20;
	public final Spiel game = new Spiel();
	final Terminal terminal;
	private final Uhr uhr = new Uhr();
	private Timer timer;
	private double skalierungX = 1, skalierungY = 1;
	// The field at the display's resolution, made anew only when the panel's size changes.
	private BufferedImage bild;
	// -1 while the game runs; otherwise the kind of pause given to halteAn.
	private int pause = -1;

	public MainPanel() {
		setPreferredSize(new Dimension(BREITE, HOEHE));
		// The JDesktopPane that holds the panel has no layout, so the size is set here.
		setSize(BREITE, HOEHE);
		setFocusable(true);
		setLayout(new BorderLayout());
		terminal = new Terminal(this);
		add(terminal);
		addKeyListener(new Tastaturverwaltung());
	}

	public void vorbereiten() {
		timer = new Timer(TAKT, e -> schritt());
	}

	// The time since the last tick becomes the faktor the objects take.
	private void schritt() {
		// With 40 ms since the last tick, faktor is 2, so objects move by elapsed time rather than
		// by tick count; the clock restarts right after the read.
		double faktor = uhr.zeit() / TAKT;
		uhr.starte();
		game.berechne(faktor);
		repaint();
	}

	/**
	 * Runs or resumes the game loop and takes the keyboard focus.
	 */
	public void fuehreAus() {
		pause = -1;
		// Restarting the clock here keeps the time spent paused out of the first tick, which would
		// otherwise jump every object forward.
		uhr.starte();
		timer.start();
		requestFocus();
		repaint();
	}

	/**
	 * Pauses the game and shows that it is paused.
	 */
	public void halteAn() {
		halteAn(0);
	}

	/**
	 * Pauses the game; with 1 nothing is drawn over the field.
	 */
	public void halteAn(int art) {
		timer.stop();
		pause = art;
		repaint();
	}

	public void setWindowScale(double scaleX, double scaleY) {
		skalierungX = scaleX;
		skalierungY = scaleY;
		repaint();
	}

	@Override
	protected void paintComponent(Graphics g) {
		// The field is drawn at the display's resolution of the panel's size, then scaled onto it.
		int breite = (int) (getWidth() * skalierungX), hoehe = (int) (getHeight() * skalierungY);
		if(breite <= 0 || hoehe <= 0) return;
		if(bild == null || bild.getWidth() != breite || bild.getHeight() != hoehe)
			bild = new BufferedImage(breite, hoehe, BufferedImage.TYPE_INT_RGB);
		Graphics2D g2 = bild.createGraphics();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		// The game code always draws in field units of 1000 x 450, whatever the image size.
		g2.scale((double) breite / BREITE, (double) hoehe / HOEHE);
		game.zeichne(g2);
		// Only art 0 writes the pause text; any other art pauses without it.
		if(pause == 0) g2.drawString("PAUSE - weiter mit Enter", 430, 225);
		g2.dispose();
		g.drawImage(bild, 0, 0, getWidth(), getHeight(), null);
	}

	class Tastaturverwaltung extends KeyAdapter {

		@Override
		public void keyPressed(KeyEvent e) {
			switch(e.getKeyCode()) {
			case KeyEvent.VK_SPACE:
				game.auto.springe();
				break;
			case KeyEvent.VK_ENTER:
				// After game over a new game starts, as the console's reset does.
				if(game.istVorbei()) {
					Werte.setzeStartWerte();
					game.komplettReset();
				}
				fuehreAus();
				break;
			case KeyEvent.VK_DEAD_CIRCUMFLEX:
				terminal.aktiviere(true);
				break;
			}
		}
	}

}
