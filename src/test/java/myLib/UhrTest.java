/*
 * Checks that Uhr counts time from starte, in milliseconds through zeit and nanoseconds through
 * nanos.
 */
package myLib;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class UhrTest {

	@Test
	void zeitSeitDemStart() throws Exception {
		Uhr uhr = new Uhr();
		uhr.starte();
		Thread.sleep(30);
		assertTrue(uhr.zeit() >= 30 && uhr.zeit() < 1000);
		assertTrue(uhr.nanos() >= 30_000_000);
		// Three seconds ago.
		uhr.zstart -= 3_000_000_000L;
		// Moving zstart back raises nanos by that amount.
		assertTrue(uhr.nanos() >= 3_030_000_000L);
	}
}
