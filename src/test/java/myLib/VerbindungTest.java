/*
 * Runs each test against a local HTTP server that records the request body and answers with two
 * text lines. The tests check how Verbindung form-encodes posted parameters and reads replies, and
 * that an error status or an unreachable server yields null or false.
 */
package myLib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

class VerbindungTest {

	HttpServer server;
	/**
	 * The server's handler thread writes this field and the test thread reads it, so it is
	 * volatile.
	 */
	volatile String empfangen;

	@BeforeEach
	void starteServer() throws Exception {
		// Port 0 lets the system pick a free port, which url reads back, so tests never clash on a
		// fixed port.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", austausch -> {
			empfangen = new String(austausch.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			byte[] antwort = "Zeile 1\nZeile 2".getBytes(StandardCharsets.UTF_8);
			// Only the path /fehler answers 500; every other path gets 200 with the same body.
			austausch.sendResponseHeaders(austausch.getRequestURI().getPath().equals("/fehler") ? 500 : 200, antwort.length);
			try (OutputStream aus = austausch.getResponseBody()) {
				aus.write(antwort);
			}
		});
		server.start();
	}

	@AfterEach
	void stoppeServer() {
		server.stop(0);
	}

	private String url(String pfad) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + pfad;
	}

	@Test
	void sendenUndEmpfangen() {
		Verbindung verbindung = Verbindung.getVerbindung();
		verbindung.addPostParam("name", "Mond Fahrer&Co");
		verbindung.addPostParam("punkte", "10");
		assertTrue(verbindung.sendeViaPost(url("/rekord")));
		// The space becomes +, & becomes %26, and the pairs are joined with & in the order they
		// were added.
		assertEquals("name=Mond+Fahrer%26Co&punkte=10", empfangen);
		// The reply has no final newline, yet the result ends every line with one.
		assertEquals("Zeile 1\nZeile 2\n", Verbindung.empfangeVonUrl(url("/text")));
	}

	@Test
	void serverFehlerGibtNullUndFalse() {
		assertNull(Verbindung.empfangeVonUrl(url("/fehler")));
		assertFalse(Verbindung.getVerbindung().sendeViaPost(url("/fehler")));
		// With the server stopped, nothing listens on the port, so the post must fail and return
		// false.
		server.stop(0);
		assertFalse(Verbindung.getVerbindung().sendeViaPost(url("/rekord")));
	}
}
