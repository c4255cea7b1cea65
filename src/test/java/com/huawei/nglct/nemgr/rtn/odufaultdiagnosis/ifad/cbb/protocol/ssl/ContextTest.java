package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.ssl;

import static org.junit.jupiter.api.Assertions.assertFalse;

import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.ssl.util.CipherMapping;

import org.junit.jupiter.api.Test;

/**
 * 057's SSL context for the NE connections as its callers build it: no built-in cipher list holds an
 * anonymous suite.
 */
class ContextTest {
    @Test
    void builtInCipherListsHoldNoAnonymousSuite() {
        for (String level : new String[] { "low", "medium", "high", "" }) {
            for (String suite : CipherMapping.getCipherList(level, true, "TLSv1.2")) {
                assertFalse(suite.contains("_anon_"), level + ": " + suite);
            }
        }
    }
}
