/*
 * Checks AESUtils key derivation and the encrypt9/decrypt9 round trip. The key is the command, app
 * key and timestamp joined, then zero-padded or cut to 32 characters. Both cipher calls take that
 * key plus the same three inputs.
 */
package com.velvabex.logoai.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The request and settings encryption: key and IV come from the command and the timestamp. */
@RunWith(RobolectricTestRunner.class)
public class AESUtilsTest {
    /**
     * A request body for command 10001, used as the plain text in both cipher tests.
     */
    private static final String JSON = "{\"cmd\":\"10001\",\"param\":{\"telephone\":\"13800000000\"}}";

    @Test
    public void encryptThenDecryptWithTheSameInputsGivesThePlainText() {
        String key = AESUtils.generateKey("10001", "appkey", "1747358062");
        // encrypt9 takes the same three inputs as generateKey, and decrypt9 must be given them
        // again.
        String secret = AESUtils.encrypt9(key, JSON, "10001", "appkey", "1747358062");
        assertNotEquals(JSON, secret);
        assertEquals(JSON, AESUtils.decrypt9(key, secret, "10001", "appkey", "1747358062"));
    }

    @Test
    public void anotherTimestampGivesAnotherKeyAndTheTextDoesNotComeBack() {
        String key = AESUtils.generateKey("10001", "appkey", "1747358062");
        String secret = AESUtils.encrypt9(key, JSON, "10001", "appkey", "1747358062");
        String otherKey = AESUtils.generateKey("10001", "appkey", "1747358063");
        // The test only asserts that whatever comes back differs from the plain text, and it also
        // expects decrypt9 not to throw.
        assertNotEquals(JSON, AESUtils.decrypt9(otherKey, secret, "10001", "appkey", "1747358063"));
    }

    @Test
    public void keysArePaddedWithZerosOrCutToThirtyTwoCharacters() {
        // "10001" + "appkey" + "123" is 14 characters, so 18 zeros are appended to reach 32.
        assertEquals("10001appkey123000000000000000000", AESUtils.generateKey("10001", "appkey", "123"));
        // The two 16-character parts already make 32, so "tail" is cut off entirely.
        assertEquals("0123456789abcdef0123456789abcdef",
                AESUtils.generateKey("0123456789abcdef", "0123456789abcdef", "tail"));
    }
}
