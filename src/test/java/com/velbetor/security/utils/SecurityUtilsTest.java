/*
 * Pins SecurityUtils masking and hashing to fixed input and expected pairs, so any change to the
 * masking rules or hash formatting fails an equality check here.
 */
package com.velbetor.security.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SecurityUtilsTest {

    @Test
    public void masksEmail() {
        assertEquals("jo******@******e.com", SecurityUtils.maskEmailValue("john.doe@example.com"));
    }

    @Test
    public void masksEmailWithNoPeriodUpToItsLastCharacter() {
        // With no period in the domain, only its final character stays visible.
        assertEquals("us**@***t", SecurityUtils.maskEmailValue("user@host"));
    }

    @Test
    public void masksName() {
        assertEquals("Ale*** Smi**", SecurityUtils.maskNameValue("Alexander Smith"));
    }

    @Test
    public void masksNameParts() {
        // Hyphens, doubled spaces and periods all split the parts, which come back joined by
        // single spaces; a two-letter name and empty input return unchanged.
        assertEquals("Mar* *** *** Jon**", SecurityUtils.maskNameValue("Mary--Ann  Smith.Jones"));
        assertEquals("Bo", SecurityUtils.maskNameValue("Bo"));
        assertEquals("", SecurityUtils.maskNameValue(""));
    }

    @Test
    public void hashesValue() {
        assertEquals("fc5e038d38a57032085441e7fe7010b0", SecurityUtils.calculateHash("helloworld"));
    }

    @Test
    public void hashIgnoresCaseAndWhitespaceAndDropsLeadingZeros() {
        assertEquals(SecurityUtils.calculateHash("helloworld"), SecurityUtils.calculateHash(" Hello\tWorld "));
        // The expected value has only 31 hex digits, so a leading zero is not padded back.
        assertEquals("cc175b9c0f1b6a831c399e269772661", SecurityUtils.calculateHash("a"));
    }
}
