package myLib;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Klasse fuer den sicheren Zugriff auf Dateien.
 */
public class Datei
{
  // Hilfsvariable um Bilder auf Fehler zu pruefen
  private static BufferedImage fehlerBild;

  // Erzeugt ein fiktives Bild, wenn eine bestimmte URL nicht geoeffnet werden konnte
  private static void erzeugeFehlerBild ()
  {
    // The white background covers only 71 of the 80 columns. The rest keeps the zero alpha of a
    // new ARGB image.
    fehlerBild = new BufferedImage(80, 51, BufferedImage.TYPE_INT_ARGB);
    Graphics g = fehlerBild.createGraphics();
    g.setFont(g.getFont().deriveFont(20f));
    g.setColor(Color.WHITE);
    g.fillRect(0, 0, 71, 51);
    g.setColor(Color.RED);
    g.drawString("ERROR", 0, 15);
    g.drawString("ERROR", 0, 33);
    g.drawString("ERROR", 0, 51);
    g.dispose();
  }

  /**
   * Text ins Dateisystem schreiben.
   *
   * @param dateiName Text
   * @param inhalt Text
   */
  public static void schreibeTextdokument (String dateiName, String inhalt)
  {
    // Errors are only logged and never reach the caller. An existing file is overwritten.
    FileWriter writer = null;
    try
    {
      writer = new FileWriter(dateiName);
      writer.write(inhalt);
    }
    catch (IOException e)
    {
      Logbuch.warning(dateiName + " konnte nicht geschrieben werden");
    } finally
    {
      try
      {
        if (writer != null)
        {
          writer.close();
        }
      }
      catch (IOException e)
      {
        Logbuch.warning(dateiName + "FileWriter konnte nicht geschlossen werden");
      }
    }
  }

  /**
   * Liest einen Text aus einer Datei oder einer Ressource in einen String.
   */
  public static String leseTextdokument (String dateiName)
  {
    FileReader reader = null;
    String zeichenKette = "";
    Scanner scan = null;

    try
    {
      int charCode = 0;
      // The file system is tried first. The classpath is used only when the file is not found
      // there. An empty file gives "".
      reader = new FileReader(dateiName);
      do
      {
        charCode = reader.read();
        if (charCode == -1)
        {
          break;
        }
        zeichenKette += (char) charCode;
      }
      while (charCode != -1);
      return zeichenKette;
    }
    catch (FileNotFoundException e)
    {
      try
      {
        // Classpath lines are joined with "\n\r", and every line gets it, including the last. File
        // reads keep the original line endings instead.
        scan = new Scanner(getRootInputStream(dateiName));
        while (scan.hasNextLine())
        {
          zeichenKette += (scan.nextLine() + "\n\r");
        }
      }
      catch (Exception ex)
      {
        // A missing resource makes the Scanner fail on a null stream. That case is logged as no
        // access and returns null.
        if (scan == null)
        {
          Logbuch.warning(dateiName + " kein Zugriff moeglich");
        }
        else
        {
          Logbuch.throwing(ex);
        }
        return null;
      }
    }
    catch (IOException e)
    {
      Logbuch.warning(dateiName + " konnte nicht geoeffnet werden");
      return null;
    }
    finally
    {
      try
      {
        if (reader != null)
        {
          reader.close();
        }
        if (scan != null)
        {
          scan.close();
        }
      }
      catch (IOException e)
      {
        Logbuch.warning(dateiName + "FileReader konnte nicht geschlossen werden");
      }
    }
    // Reached only after the classpath fallback succeeded.
    return zeichenKette;
  }

  // Loescht eine Textdatei
  public static void loescheTextdokument (String dateiName)
  {
    // Nothing happens for a missing file, and a failed delete is not reported.
    File datei = new File(dateiName);
    if (datei.exists())
    {
      datei.delete();
    }
  }

  /**
   * Liest Icon anhand eines String.
   */
  public static Icon leseIcon (String pDateiname)
  {
    Icon ausgabeBild = null;
    // A null URL makes ImageIcon throw, which ends in the warning below with a null result.
    URL url = lieferePfad("bilder/" + pDateiname);
    try
    {
      ausgabeBild = new ImageIcon(url);
    }
    catch (NullPointerException e)
    {
      Logbuch.warning(pDateiname + " nicht im Ordner 'bilder'");
    }
    return ausgabeBild;
  }

  public static Image leseBild (String pDateiname)
  {
    Toolkit werkzeug = Toolkit.getDefaultToolkit();
    Image ausgabeBild = null;
    URL url = lieferePfad("bilder/" + pDateiname);
    // leseBild never returns null. A missing resource yields the shared error image.
    if (url == null)
    {
      // The error image is created once and shared by every failed load, so drawing on it changes
      // all fallbacks.
      if (fehlerBild == null)
      {
        erzeugeFehlerBild();
      }
      ausgabeBild = fehlerBild;
      Logbuch.warning(pDateiname + " nicht im Ordner 'bilder'");
    }
    else
    {
      ausgabeBild = werkzeug.getImage(url);
    }
    // Startet das Laden des Bildes im Hintergrund
    werkzeug.prepareImage(ausgabeBild, -1, -1, null);
    return ausgabeBild;
  }

  /**
   * Liest ein Bild per ImageIO ein.
   */
  public static Image leseBildIO (String pDateiname)
  {
    Image ausgabeBild = null;
    boolean fehler = false;
    URL url = lieferePfad("bilder/" + pDateiname);
    try
    {
      // This loads synchronously. A null URL throws IllegalArgumentException, and an unreadable
      // format returns null; both give the error image.
      ausgabeBild = ImageIO.read(url);
    }
    catch (IOException e)
    {
      fehler = true;
      Logbuch.warning(pDateiname + " nicht im Ordner 'Bilder'");
    }
    catch (IllegalArgumentException e)
    {
      fehler = true;
      Logbuch.warning(pDateiname + " nicht im Ordner 'Bilder'");
    }
    if (fehler || ausgabeBild == null)
    {
      if (fehlerBild == null)
      {
        erzeugeFehlerBild();
      }
      ausgabeBild = fehlerBild;
    }
    return ausgabeBild;
  }
  // Hilfsvariable fuer die Komponente, die als Observer dient
  private static Component observer;

  /**
   * Mit diesem Observer koennen Bilder und Geraeusche geladen werden.
   */
  public static Component observer ()
  {
    if (observer == null)
    {
      // An empty component is enough here, since MediaTracker only needs some Component. It is
      // created once and reused.
      observer = new Component()
      {
      };
    }
    return observer;
  }

  /**
   * Wartet bis das Bild geladen wurde.
   */
  public static void warteAufBild (Image bild)
  {
    if (bild != null)
    {
      MediaTracker tracker = new MediaTracker(Datei.observer());
      tracker.addImage(bild, 0);
      try
      {
        // An interruption is swallowed, so the image may still be incomplete on return.
        tracker.waitForAll();
      }
      catch (InterruptedException ex)
      {
      }
    }
  }

  /**
   * Setzt an eine URL einen relativen Pfad dazu.<br>
   * Die URL wird in Bezug auf den Einstiegsordner (resources) gesetzt.<br>
   * Somit ist der uebergebene String ein Teil des Klassenpfades
   *
   * @return Pfadname zum Image
   */
  public static URL lieferePfad (String pUrl)
  {
    // The leading slash resolves the path from the classpath root, not from the package myLib. The
    // result is null if the resource is missing.
    return Datei.class.getResource("/" + pUrl);
  }

  /**
   * Setzt an eine URL einen relativen Pfad dazu.<br>
   * Die URL wird in Bezug auf den Einstiegsordner (resources) gesetzt.<br>
   * Somit ist der uebergebene String ein Teil des Klassenpfades
   */
  public static URL liefereRootPfad (String pUrl)
  {
    return Datei.class.getResource("/" + pUrl);
  }

  public static InputStream getInputStream (String pUrl)
  {
    return Datei.class.getResourceAsStream("/" + pUrl);
  }

  public static InputStream getRootInputStream (String pUrl)
  {
    return Datei.class.getResourceAsStream("/" + pUrl);
  }
}
