/*
 * Starts the game as a desktop application, with the game panel inside a resizable window. main
 * selects environment 0, which lets Datenverwaltung store the record, and sets the start values.
 * It then builds the window and hands control to the panel through vorbereiten and fuehreAus.
 * Listeners keep the panel sized to the content pane, pause the game when the window is minimized,
 * and let the S key restore the panel's preferred size.
 */
package main;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Taskbar;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;

import myLib.Datei;
import myLib.Logbuch;

public class MainApplication {
  
    final MainPanel panel;
    final JFrame fenster = new JFrame();
    double seitenVerhaeltnis;
    final Dimension tempGroesse;

    final Container cPane = fenster.getContentPane();
    
	public static void main(String[] args) {
		Logbuch.info("Neues Spiel - Version 4.5.0 Application");
		Werte.setEnvironment(0);
		Werte.setzeStartWerte();
		new MainApplication().fuehreAus();
	}

	public MainApplication() {
		panel = new MainPanel();
		JDesktopPane desk = new JDesktopPane();
		cPane.add( desk );
		desk.add(panel);

		fenster.setTitle("MoonPatrol 4.5.0");
		
		// *** Fenster aufbauen ***
		cPane.setPreferredSize(panel.getPreferredSize());
		fenster.pack();
		tempGroesse = cPane.getSize();

		// Fenster schließen durch klick auf X (=Abbruch)
		fenster.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		configureAppIcon(fenster);

		// ganzes Fenster anzeigen
		fenster.setVisible(true);

		// Hören auf Fenstervergrößerung
		fenster.addComponentListener(new Fenstergroessenanpassung());
		fenster.addWindowListener(new Fensterminimierung());
		// Hören auf Tastaturverwaltung
		panel.addKeyListener(new TastaturverwaltungErweiterung());

		updateWindowScale();
	}

	/**
	 * Taskbar support depends on the platform and security setup, so its failures are only logged;
	 * the frame's own icon is set in every case.
	 */
	private static void configureAppIcon(JFrame jFrame) {
		final Image image = Datei.leseBild("icon.gif");
		try {
			final Taskbar taskbar = Taskbar.getTaskbar();
			taskbar.setIconImage(image);
			taskbar.setIconBadge("4.5.0");
		} catch ( final UnsupportedOperationException e ) {
			Logbuch.info("The os does not support: 'taskbar.setIconImage'");
		} catch ( final SecurityException e ) {
			Logbuch.info("There was a security exception for: 'taskbar.setIconImage'");
		}
		jFrame.setIconImage(image);
	}

	/**
	 * Reads the display scale factors from the frame's graphics configuration and passes them to
	 * the panel; this runs at start and on each resize.
	 */
	private void updateWindowScale() {
		double scaleX = fenster.getGraphicsConfiguration().getDefaultTransform().getScaleX();
		double scaleY = fenster.getGraphicsConfiguration().getDefaultTransform().getScaleY();
		panel.setWindowScale(scaleX, scaleY);
	}

	public void fuehreAus() {
		panel.vorbereiten();
		panel.fuehreAus();
	}
	
	
	class Fenstergroessenanpassung extends ComponentAdapter {
		@Override
		public void componentResized(ComponentEvent e) {
			// The JDesktopPane that holds the panel does not lay out its children, so the panel is
			// sized by hand to the content pane, whose preferred size is updated before the frame
			// is repacked around it.
			int height = cPane.getHeight() ;
			int width = cPane.getWidth() ;
			updateWindowScale();
			panel.setSize(width, height);
			cPane.setPreferredSize(new Dimension(width, height));
			fenster.pack();
		}

	}
	
	class Fensterminimierung extends WindowAdapter {

		@Override
		public void windowIconified(WindowEvent e) {
			panel.halteAn();
		}
	}
	
	class TastaturverwaltungErweiterung extends KeyAdapter {
				
		@Override
		public void keyPressed(KeyEvent e) {
			switch(e.getKeyCode()) {
			// S undoes a manual resize: panel and content pane go back to the panel's preferred
			// size.
			case KeyEvent.VK_S:
				Dimension size = panel.getPreferredSize();
				panel.setSize(size);
				cPane.setPreferredSize(size);
				fenster.pack();
			}
		}
	}		
}
