/*
 * An in-game console overlay: a non-opaque text area where commands change game values through
 * Werte, with an admin mode behind a password. aktiviere(true) shows it and pauses the game, and
 * the dead-circumflex key hides it and resumes. Enter runs eingabetaste, which reads the text
 * after the last prompt, echoes the result and keeps a history that the arrow keys browse.
 * standardText is the current prompt and letzterText the transcript without the prompt line being
 * edited. passwortAbfrage switches key input to password capture.
 */
package main.tests;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.text.BadLocationException;

import main.MainPanel;
import main.Werte;

public class Terminal extends JPanel {
	final JTextArea terminalArea;
	static final String user = "MOONPATROL\\USER>";
	static final String admin = "MOONPATROL\\ADMIN>";
	static final String passwort = "mondpass";
	/**
	 * Set by "admin" until the next Enter; while it is set, typed letters and digits go into
	 * passwortEingabe and show as '*', and no prompt is printed.
	 */
	boolean passwortAbfrage;
	String passwortEingabe = "";
	String standardText = user;
	String letzterText = "";
	final LetzteBefehleList<String> letzteBefehle;
	
	private final MainPanel rootPanel;
	
	public Terminal(MainPanel panel) {
		rootPanel = panel;
		setVisible(false);	// wird erst gezeigt, wenn erforderlich
		setFocusable(false);
		setOpaque(false);
		setLayout( new GridLayout());
		terminalArea = new JTextArea();
		terminalArea.setOpaque(false);
		terminalArea.setForeground(Color.YELLOW);
		terminalArea.setFont(new Font("Courier New", Font.PLAIN, 11));
		terminalArea.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		terminalArea.setCaretColor(Color.RED);
		terminalArea.setCursor(Cursor.getDefaultCursor());
		// With every mouse listener removed, clicks and drags cannot move the caret or select
		// earlier text, so input comes only from the keyboard.
		MouseListener[] mls = terminalArea.getListeners(MouseListener.class);
		for(int i=0; i<mls.length; i++) terminalArea.removeMouseListener(mls[i]);
		MouseMotionListener[] mmls = terminalArea.getListeners(MouseMotionListener.class);
		for(int i=0; i<mmls.length; i++) terminalArea.removeMouseMotionListener(mmls[i]);
		terminalArea.addKeyListener( new Eingabeverwaltung() );
		add( terminalArea );
		letzteBefehle = new LetzteBefehleList<String>();
		letzteBefehle.toFirst();
	}

	// Anzeigen und Auswerten bei Aktivierung bzw. Deaktivierung
	public void aktiviere(boolean flag) {
		if (flag) {				// aktiviere Konsole
			setVisible(true);
			rootPanel.halteAn(1);
			terminalArea.requestFocus();
			terminalArea.setText(standardText);
			letzterText = "";
		} else {			
			setVisible(false);
			passwortAbfrage = false;
		}
	}

	public void eingabetaste() {
		boolean nichtGefunden = false;
		boolean hilfe = false;
		boolean loeschen = false;
		boolean userEinloggen = false;

		if(passwortAbfrage) passwortAbfrage();
		else {	// passwortAbfrage==false  (Default)
			String eingabe = terminalArea.getText();
			// Example: when the text ends with "MOONPATROL\USER>help", the command is "help";
			// using the last prompt leaves earlier transcript lines out.
			int position = eingabe.lastIndexOf(standardText);
			// Eingabebefehl auslesen
			String befehlString = eingabe.substring(position+standardText.length());
			// Restoring the saved transcript first means the typed line is replaced by its echo.
			terminalArea.setText(letzterText);
			// 'reset' usw.
			if( befehlString.equals("reset")) {
				Werte.setzeStartWerte();
				// reset also drops admin rights and invincibility through the userEinloggen step
				// further down.
				userEinloggen = true;
				rootPanel.game.komplettReset();			
			} else
			if( befehlString.equals("disco")) Werte.setzeWirbelSpeed(30);
			else if( befehlString.equals("delete")) loeschen = true;
			else if( befehlString.equals("help"))	hilfe = true;
			else if( befehlString.equals("debug")) { if(Werte.adminRechte()==false) Werte.setDebugMode(true); }
			else if( befehlString.equals("admin")) passwortAbfrage=true;
			else if( befehlString.equals("user")) userEinloggen=true;
			// admin
			else if(Werte.adminRechte()) {
				if(befehlString.equals("100"))	Werte.erhoehePunkteUm(100);
				else if(befehlString.equals("god")) Werte.setzeUnbesiegbar(true);
				else if(befehlString.equals("sanni"))	Werte.setzeVollesLeben();
				else if(befehlString.equals("life"))	Werte.setzeLeben(100);
				else nichtGefunden = true;
			} else nichtGefunden = true;
			// Ergebnis zurückschreiben (ursprünglicher Befehlstring)
			if(nichtGefunden==false) {
				terminalArea.append(standardText+befehlString+"... ");
				// Keeps each command once in the history, newest at index 0: an earlier copy is
				// removed before the new one goes to the front.
				for(int i=0; i<letzteBefehle.size(); i++) 
					if(letzteBefehle.get(i).equals(befehlString))	{
						letzteBefehle.remove(i);
						break;
					}
				letzteBefehle.add(0, befehlString);
			}
			else terminalArea.append(standardText+befehlString+"  [not found]");
			terminalArea.append("\n");
			if(hilfe) terminalArea.append("  help:\t\tlist of commands\n"
					+ "  delete:\tdelete console\n"
					+ "  reset:\tgame reset\n"
					+ "  debug:\tshow bugs\n"
					+ "  up and down:\tlast commands\n");
			else if(loeschen) terminalArea.setText("");
		}	// Ende: alles aus 'else' (passwortAbfrage==false)
		// Bildschirmanpassung ab 10 Zeilen
		try {
			// Once the caret is past line index 10, the first line is cut off; each Enter removes
			// at most one line.
			if(terminalArea.getLineOfOffset(terminalArea.getCaretPosition())>10)
				terminalArea.setText(terminalArea.getText().substring(terminalArea.getText().indexOf("\n")+1));
		} catch(BadLocationException e) {}

		if(userEinloggen) {
			standardText = user;
			Werte.setzeAdminRechte(false);
			Werte.setzeUnbesiegbar(false);
		}

		// Saved before the prompt is appended, so letzterText never holds the current prompt.
		letzterText = terminalArea.getText();
		if(passwortAbfrage==false) terminalArea.append(standardText);

		letzteBefehle.toFirst();
	}

	// nur Einlesen als Administrator
	private void passwortAbfrage() {
		// A wrong password gives no message; either way, restoring letzterText wipes the stars and
		// password mode ends.
		if(passwortEingabe.equals(passwort)) {
			standardText = admin;
			Werte.setzeAdminRechte(true);
			Werte.setDebugMode(false);
		}
		passwortEingabe = "";
		terminalArea.setText(letzterText);
		passwortAbfrage = false;
	}

	/**
	 * Down key: moves the history cursor toward the newest command at index 0 and shows it after a
	 * fresh prompt; from the initial -1 it lands on index 0.
	 */
	public void letztenBefehlAnzeigen() {
		if(passwortAbfrage==false) {
			terminalArea.setText(letzterText);
			terminalArea.append(standardText);			
			letzteBefehle.back();
			if(!letzteBefehle.isEmpty()) terminalArea.append(letzteBefehle.getCurrent());
		}
	}

	/**
	 * Up key: moves toward older commands and stops at the oldest. Example: with history [c, b, a]
	 * and c newest, Up twice shows b, then Down shows c.
	 */
	public void vorherigenBefehlAnzeigen() {
		if(passwortAbfrage==false) {
			terminalArea.setText(letzterText);
			terminalArea.append(standardText);
			letzteBefehle.next();
			if(!letzteBefehle.isEmpty()) terminalArea.append(letzteBefehle.getCurrent());
		}
	}


	class Eingabeverwaltung extends KeyAdapter {
		boolean strgGedrueckt;

		public Eingabeverwaltung() {

		}

		@Override
		public void keyPressed(KeyEvent e) {
			String eingabe = terminalArea.getText();
			int position = eingabe.lastIndexOf(standardText);

			switch(e.getKeyCode()) {
			case KeyEvent.VK_DEAD_CIRCUMFLEX:
				aktiviere(false);
				rootPanel.fuehreAus();
				e.consume();
				break;
			case KeyEvent.VK_ENTER:
				eingabetaste();
				e.consume();
				break;
			case KeyEvent.VK_BACK_SPACE:
				// Backspace is swallowed while Ctrl is held, on an empty line, after a newline, or
				// with the caret at or before the end of the last prompt, so the prompt and
				// transcript stay intact; in password mode it also drops the last captured
				// character.
				if(strgGedrueckt) e.consume();
				if(eingabe.endsWith(standardText)) e.consume();
				if(eingabe.endsWith("\n")) e.consume();
				// nicht weiter löschen als bis letztes Standard.
				if(terminalArea.getCaretPosition()<=position+standardText.length()) e.consume();
				if(passwortAbfrage==true && passwortEingabe.length()>0) {
					StringBuffer sBuff=new StringBuffer(passwortEingabe);
					sBuff.setLength(passwortEingabe.length()-1);
					passwortEingabe = sBuff.toString();
				}
				break;
			case KeyEvent.VK_LEFT:
				if(strgGedrueckt) e.consume();
				if(eingabe.endsWith(standardText)) e.consume();
				// nicht weiter nach links als bis zum letzten Standard.
				if(terminalArea.getCaretPosition()<=position+standardText.length()) e.consume();
				if(passwortAbfrage==true) e.consume();
				break;
			case KeyEvent.VK_CONTROL:
				strgGedrueckt = true;
				break;
			case KeyEvent.VK_DOWN:
				letztenBefehlAnzeigen();
				e.consume();
				break;
			case KeyEvent.VK_UP:
				vorherigenBefehlAnzeigen();
				e.consume();
				break;
			case KeyEvent.VK_A:
				if(strgGedrueckt) e.consume();
				break;
			default:
				// Any other key resets the history cursor, so the next Up or Down starts again
				// from the newest command.
				letzteBefehle.toFirst();
				break;
			}		

			// Panel and text area are non-opaque, so the root panel is repainted to redraw what
			// lies beneath.
			rootPanel.repaint();
		}

		@Override
		public void keyTyped(KeyEvent e) {
			// nur bestimmte Letter-Typen zulassen (NUR Passwort)
			switch(e.getKeyChar()) {
			// VK_BACK_SLASH equals the '\' character, so a typed backslash is swallowed.
			case KeyEvent.VK_BACK_SLASH:
				e.consume();
				break;
			default:
				if(passwortAbfrage==true) {
					// Only letters and digits are captured; other characters reach the text area
					// unmasked.
					if( Character.isLetterOrDigit(e.getKeyChar())==true ) {
						passwortEingabe = passwortEingabe + e.getKeyChar();
						e.consume();
						terminalArea.append("*");
					}
				}
			}

			rootPanel.repaint();			
		}

		@Override
		public void keyReleased(KeyEvent e) {
			switch(e.getKeyCode()) {
			case KeyEvent.VK_CONTROL:
				strgGedrueckt = false;
				break;
			}
		}
	}
	
	
	/**
	 * History list with a cursor: index -1 means no selection, next stops at the last element and
	 * back stops at 0. From -1 either move lands on 0 when the list is non-empty, so the callers'
	 * getCurrent after a move and an isEmpty check reads index 0 or above.
	 */
	static class LetzteBefehleList<T> extends ArrayList<T> {
		int index;
		public LetzteBefehleList() {
			index = 0;
		}
		public void next() {
			if(index<size()-1) index++;
		}
		public void back() {
			if(index<0) index=0;
			if(index>0) index--;
		}
		public T getCurrent() {
			return get(index);
		}
		public void toFirst() {
			index = -1;
		}
	}

}
