package com.zennenor.empoweredtls.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class DataSecurityTest {

    @Test
    public void encryptThenDecryptGivesTheValueBack() throws Exception {
        String value = "user.one@org";
        String encrypted = DataSecurity.EncryptServerBody(value);
        assertNotEquals(value, encrypted);
        assertEquals(value, DataSecurity.DecryptServerResponce(encrypted));
    }
}
