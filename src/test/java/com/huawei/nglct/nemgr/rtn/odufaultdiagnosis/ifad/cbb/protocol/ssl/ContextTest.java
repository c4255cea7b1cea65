package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.ssl;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.ssl.util.CipherMapping;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * 057's SSL context for the NE connections as its callers build it: without a protocol version given
 * (the helper's own default, the static builder's, a configuration without option file) it speaks
 * TLS 1.2, and no built-in cipher list holds an anonymous suite.
 */
class ContextTest {
    private static final String[] TLS12 = { "TLSv1.2" };

    @Test
    void builtInCipherListsHoldNoAnonymousSuite() {
        for (String level : new String[] { "low", "medium", "high", "" }) {
            for (String suite : CipherMapping.getCipherList(level, true, "TLSv1.2")) {
                assertFalse(suite.contains("_anon_"), level + ": " + suite);
            }
        }
    }

    @Test
    void defaultContextSpeaksTls12() throws Exception {
        Context context = new Context();
        context.setAuthPeer(false);

        assertArrayEquals(TLS12, context.createSSLContext().getDefaultSSLParameters().getProtocols());
    }

    @Test
    void staticBuilderWithoutVersionSpeaksTls12(@TempDir Path dir) throws Exception {
        String missing = dir.resolve("missing").toString();

        assertArrayEquals(TLS12, Context.createSSLContext(missing, "JKS", null, null, missing, missing, null, null,
            false).getDefaultSSLParameters().getProtocols());
    }

    @Test
    void configurationWithoutOptionFileSpeaksTls12(@TempDir Path dir) throws Exception {
        Files.writeString(dir.resolve("certificateConfig.xml"), "<SSLCONFIG><AREADESC areaname=\"ssl\"/></SSLCONFIG>");
        Context context = new Context();
        context.init(new Configurator(dir.toString(), "option.xml"));

        assertArrayEquals(TLS12, context.createSSLContext().getDefaultSSLParameters().getProtocols());
    }
}
