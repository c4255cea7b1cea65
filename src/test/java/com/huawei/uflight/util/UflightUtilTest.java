/*
 * Writes profile files into a per-test TempDir and checks four things. First, ResourceManager
 * reads value(...) entries from [area]...[\area] sections, defaulting to string_resource. Second,
 * it joins continuation lines, ignores tip(...), unescapes \( \) \= \|, and returns the key for a
 * missing file, area or entry and for a malformed value. Third, DeployModeUtil reads the
 * deploymentMode property. Fourth, SecurityUtil.unmarshal binds plain XML but rejects a document
 * with a DOCTYPE.
 */
package com.huawei.uflight.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.xml.bind.UnmarshalException;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.huawei.uflight.adapter.Supported_by;

class UflightUtilTest {
    @TempDir
    Path dir;

    /**
     * Writes the text as UTF-8 under the given name and returns its file: URL, the form
     * ResourceManager.getString takes.
     */
    private URL profile(String name, String text) throws Exception {
        Path file = dir.resolve(name);
        Files.write(file, text.getBytes(StandardCharsets.UTF_8));
        return file.toUri().toURL();
    }

    @Test
    void resourceManagerReadsStringsFromProfileAreas() throws Exception {
        // Comment lines start with # or ;. An area opens with [name] and closes with [\name]. A
        // line starting with "/" continues the value from the previous line.
        URL url = profile("strings.ini", "# comment\n"
            + "[string_resource]\n"
            + "; another comment\n"
            + "greeting=value(Hello, world)\n"
            + "multi=value(first part\n"
            + "/ second part)\n"
            + "[\\string_resource]\n"
            + "[labels]\n"
            + "ok=tip(ignored) value(OK)\n"
            + "[\\labels]\n");

        assertEquals("Hello, world", ResourceManager.getString(url, "greeting"));
        // "first part" and the continuation "/ second part" come back joined by one space.
        assertEquals("first part second part", ResourceManager.getString(url, "multi"));
        // The three-argument form reads from a named area; the tip(...) before value(...) is not
        // part of the result.
        assertEquals("OK", ResourceManager.getString(url, "labels", "ok"));
    }

    @Test
    void escapedSpecialCharactersAreUnescapedAndBadLinesFallBackToTheKey() throws Exception {
        URL url = profile("escapes.ini", "[string_resource]\n"
            + "title=value(Total \\(sum\\) a\\=b \\| c)\n"
            + "broken=value(a(b)\n"
            + "[\\string_resource]\n");

        assertEquals("Total (sum) a=b | c", ResourceManager.getString(url, "title"));
        // An unbalanced parenthesis in value(...) makes the lookup give the key back rather than a
        // partial value.
        assertEquals("broken", ResourceManager.getString(url, "broken"));
        assertEquals("absent", ResourceManager.getString(url, "absent"));
        // An area that does not exist also yields the key, here "x".
        assertEquals("x", ResourceManager.getString(url, "no_such_area", "x"));
    }

    @Test
    void missingProfileFileGivesTheKeyBack() throws Exception {
        // A URL to a file that was never written still returns the key rather than throwing.
        URL url = dir.resolve("missing.ini").toUri().toURL();
        assertEquals("greeting", ResourceManager.getString(url, "greeting"));
    }

    @Test
    void deployModeFollowsTheDeploymentModeProperty() {
        // Saves the property and restores it in finally, so later tests in the same JVM see it
        // unchanged.
        String old = System.getProperty("deploymentMode");
        try {
            // Surrounding spaces and letter case are ignored: " integrated " counts as integrated,
            // while "INDEPENDENT" and an unset property do not.
            System.setProperty("deploymentMode", " integrated ");
            assertTrue(DeployModeUtil.isIntegratedDeployment());
            System.setProperty("deploymentMode", "INDEPENDENT");
            assertFalse(DeployModeUtil.isIntegratedDeployment());
            System.clearProperty("deploymentMode");
            assertFalse(DeployModeUtil.isIntegratedDeployment());
        } finally {
            if (old == null) {
                System.clearProperty("deploymentMode");
            } else {
                System.setProperty("deploymentMode", old);
            }
        }
    }

    @Test
    void unmarshalBindsXmlAndRefusesDoctypes() throws Exception {
        Supported_by s = (Supported_by) SecurityUtil.unmarshal(Supported_by.class,
            new StringReader("<supported_by neVersion=\"[V1,V2]\" bdType=\"[3]\"/>"));
        assertEquals("[V1,V2]", s.getNeVersion());
        assertEquals("[3]", s.getBdType());

        // A file whose text could reach the bound object only if the external entity were
        // resolved.
        Path secret = Files.write(dir.resolve("secret.txt"), "top".getBytes(StandardCharsets.UTF_8));
        String xxe = "<?xml version=\"1.0\"?><!DOCTYPE supported_by [<!ENTITY x SYSTEM \""
            + secret.toUri() + "\">]><supported_by neVersion=\"&x;\"/>";
        // The DOCTYPE with an external entity is rejected with UnmarshalException, so neVersion is
        // never filled from the file.
        assertThrows(UnmarshalException.class,
            () -> SecurityUtil.unmarshal(Supported_by.class, new StringReader(xxe)));
    }
}
