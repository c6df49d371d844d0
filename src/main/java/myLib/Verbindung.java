package myLib;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Klasse um per POST-Methode Daten an einen
 * Webserver zu versenden. Hierbei muss der
 * Webserver auch mit POST-Daten umgehen koennen.
 */
public class Verbindung
{

  private final ArrayList<PostParam> postParams;

  // Konstruktor
  private Verbindung ()
  {
    postParams = new ArrayList<PostParam>();
  }

  /**
   * Referenz auf ein Objekt vom Typ Verbindung
   *
   * @return Referenz auf ein Objekt vom Typ Verbindung.
   */
  public static Verbindung getVerbindung ()
  {
    // Every call returns a new instance with an empty parameter list.
    return new Verbindung();
  }

  /**
   * Fuegt Parameter zu einem String mit POST-Daten hinzu.
   *
   * @param name Kleines Identifikationswort
   * @param wert Wort, Satz oder Textabsatz, welcher eine Aussage repersentiert
   */
  public void addPostParam (String name, String wert)
  {
    postParams.add(new PostParam(name, wert));
  }

  // Hilfsklasse fuer einen POST-Parameter mit URL-kodiertem Wert
  private static class PostParam
  {

    private final String name;
    private final String wert;

    public PostParam (String name, String wert)
    {
      this.name = name;
      // Only the value is URL-encoded as UTF-8, e.g. "a b&c" becomes "a+b%26c". The name is sent
      // as given.
      this.wert = URLEncoder.encode(wert, StandardCharsets.UTF_8);
    }

    @Override
    public String toString ()
    {
      return name + "=" + wert;
    }
  }

  /**
   * Sendet den bisher gesammelten POST-String an den uebergebenen Webserver.
   *
   * @param urlString Entsprechende URL zum Zielsever
   * @return true, wenn der Server die Daten angenommen hat
   */
  public boolean sendeViaPost (String urlString)
  {
    BufferedWriter writer = null;
    BufferedReader reader = null;
    try
    {
      String nachricht = "";
      // Parameters are joined with "&" in the order they were added. They stay in the list, so a
      // second send repeats them.
      for (int i = 0; i < postParams.size(); i++)
      {
        if (i > 0)
        {
          nachricht += "&";
        }
        nachricht += postParams.get(i).toString();
      }
      URL url = new URL(urlString);
      HttpURLConnection connection = (HttpURLConnection) url.openConnection();

      connection.setRequestMethod("POST");
      connection.setDoInput(true);
      connection.setDoOutput(true);
      connection.setUseCaches(false); // Kein Cache notwendig
      connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF8");
      // The length counts characters. Values are ASCII after encoding, so it equals the byte count
      // only while names are ASCII too.
      connection.setRequestProperty("Content-Length", String.valueOf(nachricht.length()));

      writer = new BufferedWriter(new OutputStreamWriter(connection.getOutputStream()));
      writer.write(nachricht);
      writer.flush();

      // Hole Antwort
      // Requesting the input stream completes the request. The response body is not read.
      reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));

      Logbuch.info("send <" + nachricht + "> ok!");
      return true;

    }
    catch (IOException e)
    {
      Logbuch.throwing(e);
    }
    catch (Exception ex)
    {
      Logbuch.throwing(ex);
    }
    finally
    {
      // Both closes share one try. If the writer is null, the NullPointerException is ignored and
      // the reader is not closed.
      try
      {
        writer.close();
        reader.close();
      }
      catch (IOException e)
      {
        Logbuch.throwing(e);
      }
      catch (NullPointerException e)
      {
      }
    }
    return false;
  }

  /**
   * 
   * Sendet eine GET-Abfrage an eine Url
   */

  public static String empfangeVonUrl (String urlString)
  {
    URL url;
    HttpURLConnection connection;
    String antwort = "";
    BufferedReader reader = null;
    // Any error is only logged and gives null, also when it breaks off the reading.
    try
    {
      url = new URL(urlString);
      connection = (HttpURLConnection) url.openConnection();
      reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));

      // Every line ends with "\n", whatever line endings the server sends.
      for (String s; (s = reader.readLine()) != null;)
      {
        antwort += s + "\n";
      }

    }
    catch (MalformedURLException e)
    {
      Logbuch.throwing(e);
    }
    catch (IOException e)
    {
      Logbuch.throwing(e);
      antwort = "";
    }
    catch (Exception ex)
    {
      Logbuch.throwing(ex);
    }
    finally
    {
      try
      {
        reader.close();
      }
      catch (IOException e)
      {
        Logbuch.throwing(e);
      }
      catch (NullPointerException e)
      {
      }
    }
    // Eine leere Antwort wird als null geliefert
    if (antwort.isEmpty())
    {
      antwort = null;
    }
    return antwort;
  }
}
