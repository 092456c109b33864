/*
 * Tests the static code cache in AuthVerifyRandCode. A code put with a timeout stops verifying
 * once it has passed, while a code put without one keeps verifying. A cleanup task removes expired
 * entries. The shared cache is cleared after each test.
 */
package org.synotia.tools;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;

public class AuthVerifyRandCodeTest {
	@After
	public void clear() {
		AuthVerifyRandCode.clear();
	}

	@Test
	public void verifiesUntilTimeout() throws InterruptedException {
		AuthVerifyRandCode.put("short", "1234", 100);
		AuthVerifyRandCode.put("forever", "5678");
		assertTrue(AuthVerifyRandCode.authVerify("short"));
		Thread.sleep(200);
		assertFalse(AuthVerifyRandCode.authVerify("short"));
		assertTrue(AuthVerifyRandCode.authVerify("forever"));
		assertFalse(AuthVerifyRandCode.authVerify("missing"));
	}

	@Test
	public void taskRemovesExpiredEntries() throws InterruptedException {
		AuthVerifyRandCode.put("short", "1234", 10);
		AuthVerifyRandCode.put("forever", "5678");
		Thread.sleep(50);
		// The task starts only after "short" has expired, so it should leave one entry.
		AuthVerifyRandCode.initDefaultCachePloy(60);
		Thread.sleep(300);
		assertEquals(1, AuthVerifyRandCode.cacheSize());
		assertTrue(AuthVerifyRandCode.authVerify("forever"));
	}

	@Test
	public void randomString() {
		assertTrue(AuthVerifyRandCode.getRandomString(12).matches("[a-z0-9]{12}"));
	}
}
