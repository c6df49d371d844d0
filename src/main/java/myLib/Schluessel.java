/*
 * Encrypts and decrypts text with AES under one fixed key built into the class and keeps the
 * ciphertext as Base64 text. Decryption never throws for bad input: malformed Base64 and failed
 * decryption both return the error marker, so callers compare against that string.
 */
package myLib;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Schluessel
 *
 * Verschluesselt Texte fuer Dateien mit AES und dem Schluessel dieser Klasse. Auf der Platte
 * steht der Base64-Text.
 */
public class Schluessel
{
  private static final SecretKeySpec schluessel = new SecretKeySpec(
      "MondPatrouille45".getBytes(StandardCharsets.UTF_8), "AES");

  private static Cipher cipher (int modus) throws GeneralSecurityException
  {
    // A new cipher is built for every call. The bare algorithm name leaves mode and padding to the
    // provider's default.
    Cipher cipher = Cipher.getInstance("AES");
    cipher.init(modus, schluessel);
    return cipher;
  }

  public static String verschluesseln (String text)
  {
    try
    {
      byte[] daten = cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8));
      return Base64.getEncoder().encodeToString(daten);
    }
    catch (GeneralSecurityException e)
    {
      // AES gehoert zu jeder Java-Laufzeit, dieser Fall tritt nicht ein
      throw new IllegalStateException(e);
    }
  }

  /**
   * Liefert "XXfehlerXX" fuer jeden Text, der sich nicht entschluesseln laesst.
   */
  public static String entschluesseln (String text)
  {
    try
    {
      // The Base64 decoder throws IllegalArgumentException on malformed text, which is why that
      // exception is caught along with the crypto errors.
      byte[] daten = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(text));
      return new String(daten, StandardCharsets.UTF_8);
    }
    catch (GeneralSecurityException | IllegalArgumentException e)
    {
      return "XXfehlerXX";
    }
  }
}
