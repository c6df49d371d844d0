/*
 * Keeps the game state as static fields shared by every class, so values outlive any one Spiel
 * until setzeStartWerte resets them. The setters make no checks: leben may be set to any number,
 * and Spiel treats zero or below as game over. The obstacle speed is a constant, while the UFO
 * colour speed can be changed and is restored on reset.
 */
package main;

/**
 * The game's static values: points, lives, record, speeds and the console's switches.
 */
public class Werte {

	static final int VOLLES_LEBEN = 3;
	static final int WIRBEL_START_SPEED = 3;
	private static final int HINDERNIS_SPEED = 6;

	// Any environment but 0 leaves the record file alone, see Datenverwaltung.leseRekord.
	private static int environment = 1;
	private static int punkte, rekord;
	/**
	 * Starts full, so the values are usable before the first setzeStartWerte.
	 */
	private static int leben = VOLLES_LEBEN;
	private static int wirbelSpeed = WIRBEL_START_SPEED;
	private static boolean adminRechte, debugMode, unbesiegbar;

	public static void setEnvironment(int pEnvironment) {
		environment = pEnvironment;
	}

	public static int getEnvironment() {
		return environment;
	}

	/**
	 * Points 0, full lives, start speeds and the record from the record file. Admin rights, debug
	 * mode and invulnerability stay as they are.
	 */
	public static void setzeStartWerte() {
		punkte = 0;
		leben = VOLLES_LEBEN;
		wirbelSpeed = WIRBEL_START_SPEED;
		// Starting a game reloads the record from Datenverwaltung instead of keeping the value
		// held in memory.
		rekord = Datenverwaltung.leseRekord();
	}

	/**
	 * @return Pixel, die ein Hindernis je Takt (faktor 1) nach links faehrt
	 */
	public static int hindernisSpeed() {
		return HINDERNIS_SPEED;
	}

	/**
	 * @return Grad, um die sich die Farbe eines Ufos je Takt dreht
	 */
	public static int wirbelSpeed() {
		return wirbelSpeed;
	}

	public static void setzeWirbelSpeed(int speed) {
		wirbelSpeed = speed;
	}

	public static boolean adminRechte() {
		return adminRechte;
	}

	public static void setzeAdminRechte(boolean flag) {
		adminRechte = flag;
	}

	public static boolean debugMode() {
		return debugMode;
	}

	public static void setDebugMode(boolean flag) {
		debugMode = flag;
	}

	public static int punkte() {
		return punkte;
	}

	public static void erhoehePunkteUm(int anzahl) {
		punkte += anzahl;
	}

	public static int rekord() {
		return rekord;
	}

	public static void setzeRekord(int pRekord) {
		rekord = pRekord;
	}

	public static boolean unbesiegbar() {
		return unbesiegbar;
	}

	public static void setzeUnbesiegbar(boolean flag) {
		unbesiegbar = flag;
	}

	public static int leben() {
		return leben;
	}

	public static void setzeLeben(int anzahl) {
		leben = anzahl;
	}

	public static void setzeVollesLeben() {
		leben = VOLLES_LEBEN;
	}

}
