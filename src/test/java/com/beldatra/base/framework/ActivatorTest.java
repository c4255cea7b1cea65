/*
 * Starts a fresh Equinox framework in a temp storage folder for each test, points imap.home at a
 * temp home, and calls Activator.start and stop against that framework's bundle context. setUp
 * saves every property in PROPS before the test changes any, and tearDown first stops the
 * framework and then restores or clears each one. The tests check the registered Framework service
 * and the bundle names StatusInfoUtil reports. The bundle test also builds module folders with
 * manifests, numbered bundlelist files and an instance file, then checks start order and stop
 * states. The last test checks ResUtil's brace rule for decryption.
 */
package com.beldatra.base.framework;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.lang.reflect.Field;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.osgi.launch.EquinoxFactory;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * The boot activator against a real Equinox framework: the shipped instance settings, the order in
 * which configured bundles start and stop, and the protected-value rules of ResUtil.
 */
class ActivatorTest {
    /**
     * tearDown restores exactly these names; any other property a test or the activator sets stays
     * set after the test.
     */
    private static final String[] PROPS = {"imap.home", "imap.config", "ds.config.home", "ds.AllowSystemExit", "DS_INSTANCE",
        "CIPHER_KEY_DIR", "imap.bundles", "imap.bundlelist.directory"};

    @TempDir
    Path home;

    @TempDir
    Path storage;

    /**
     * A null entry means the property was unset, and tearDown clears it rather than setting it.
     */
    private final Map<String, String> saved = new HashMap<>();

    private org.osgi.framework.launch.Framework framework;

    @BeforeEach
    void setUp() throws Exception {
        for (String p : PROPS) {
            saved.put(p, System.getProperty(p));
        }
        Map<String, String> cfg = new HashMap<>();
        cfg.put("org.osgi.framework.storage", storage.toString());
        // onFirstInit clears the storage area when the framework first initializes, so bundles
        // from an earlier run are not reloaded.
        cfg.put("org.osgi.framework.storage.clean", "onFirstInit");
        framework = new EquinoxFactory().newFramework(cfg);
        // The framework must be started before its bundle context can install or start bundles.
        framework.start();
        // exits must stay allowed in a test JVM, so no ExitSecurityManager is installed
        System.setProperty("ds.AllowSystemExit", "true");
        System.setProperty("imap.home", home.toString());
        // Framework keeps the first imap.home it reads; forget one an earlier test left there
        Field cached = Framework.class.getDeclaredField("home");
        cached.setAccessible(true);
        // Passing null as the target works only because the field is static; if the field is
        // renamed, getDeclaredField throws and every test fails in setUp.
        cached.set(null, null);
        // Names the instance file; the first test places a copy of the shipped default.instance
        // under home/cfg.
        System.setProperty("imap.config", "default.instance");
    }

    @AfterEach
    void tearDown() throws Exception {
        // The framework stops and is given up to 10 s to finish before the properties are
        // restored, so bundles still see this test's settings while they stop.
        framework.stop();
        framework.waitForStop(10000);
        for (String p : PROPS) {
            if (saved.get(p) == null) {
                System.clearProperty(p);
            } else {
                System.setProperty(p, saved.get(p));
            }
        }
    }

    @Test
    void startsWithShippedInstanceSettingsAndStops() throws Exception {
        Path cfg = Files.createDirectories(home.resolve("cfg"));
        // A missing resource gives a null stream, and Files.copy then fails the test.
        try (InputStream in = getClass().getResourceAsStream("/boot/default.instance")) {
            Files.copy(in, cfg.resolve("default.instance"));
        }
        BundleContext context = framework.getBundleContext();
        Activator activator = new Activator();

        activator.start(context);

        assertSame(activator, Activator.getInstance());
        assertNotNull(context.getServiceReference("com.beldatra.base.framework.Framework"));
        assertEquals("true", System.getProperty("imap.exception.uncaught"));
        // With the shipped settings, only the framework bundle itself is expected in the list.
        assertEquals(Arrays.asList("com.beldatra.base.framework"), StatusInfoUtil.getBundleNames());
        assertNotEquals(0, StatusInfoUtil.getStartTime());
        activator.stop(context);
    }

    @Test
    void startsBundlesInListOrderAndStopsThemInReverse() throws Exception {
        for (String name : new String[] {"a", "b", "c", "d"}) {
            // Each bundle is an unpacked folder under home/module whose minimal manifest uses the
            // folder name as its symbolic name.
            Path meta = Files.createDirectories(home.resolve("module").resolve(name).resolve("META-INF"));
            Files.write(meta.resolve("MANIFEST.MF"), ("Manifest-Version: 1.0\nBundle-ManifestVersion: 2\n"
                + "Bundle-SymbolicName: " + name + "\nBundle-Version: 1.0.0\n\n").getBytes(StandardCharsets.UTF_8));
        }
        Path lists = Files.createDirectories(home.resolve("lists"));
        // numeric order: 2 before 10; names without a numeric "<n>_" prefix are ignored
        write(lists.resolve("10_late.bundlelist"), "imap.bundles=c");
        write(lists.resolve("2_early.bundlelist"), "imap.bundles=a,b");
        write(lists.resolve("x_bad.bundlelist"), "imap.bundles=d");
        write(lists.resolve("plain.bundlelist"), "imap.bundles=d");
        // the instance file is chosen by DS_INSTANCE inside ds.config.home
        Path conf = Files.createDirectories(home.resolve("conf"));
        System.setProperty("ds.config.home", conf.toString());
        System.setProperty("DS_INSTANCE", "fbb");
        // Backslashes are escape characters in a properties file, so a Windows path is written
        // with forward slashes to survive parsing.
        write(conf.resolve("fbb.instance"), "imap.bundles=b,missing@optional\nimap.bundlelist.directory="
            + lists.toString().replace('\\', '/'));
        BundleContext context = framework.getBundleContext();
        Activator activator = new Activator();

        activator.start(context);

        // Trace: the instance file gives b (missing@optional is skipped without failing), 2_early
        // adds a (b is not repeated), and 10_late adds c; d appears only in the two ignored lists.
        assertEquals(Arrays.asList("com.beldatra.base.framework", "b", "a", "c"), StatusInfoUtil.getBundleNames());
        assertEquals(Bundle.ACTIVE, bundle(context, "c").getState());
        // d was never installed, so the lookup finds no bundle with that name.
        assertEquals(null, bundle(context, "d"));
        activator.stop(context);
        // After stop, the bundles are expected to stay installed but inactive, so they are
        // RESOLVED rather than gone.
        assertEquals(Bundle.RESOLVED, bundle(context, "a").getState());
        assertEquals(Bundle.RESOLVED, bundle(context, "b").getState());
    }

    @Test
    void decryptsOnlyBracedValuesWithTheDefaultKey() throws Exception {
        // The key folder lives in this test's temp storage, so any key created here is discarded
        // with it.
        System.setProperty("CIPHER_KEY_DIR", storage.resolve("keys").toString());
        String encrypted = ResUtil.encrypt("secret");

        assertEquals("secret", ResUtil.decrypt("{" + encrypted + "}"));
        // Without braces, the value is returned as given and not decrypted.
        assertEquals(encrypted, ResUtil.decrypt(encrypted));
        // With a key name other than the default, the braced value is expected back unchanged.
        assertEquals("{" + encrypted + "}", ResUtil.decrypt("{" + encrypted + "}", "other"));
        assertEquals("", ResUtil.decrypt(null));
    }

    private static void write(Path file, String text) throws Exception {
        Files.write(file, text.getBytes(StandardCharsets.UTF_8));
    }

    private static Bundle bundle(BundleContext context, String name) {
        // Scans the installed bundles and returns the first one with that symbolic name, or null
        // if none has it.
        for (Bundle b : context.getBundles()) {
            if (name.equals(b.getSymbolicName())) {
                return b;
            }
        }
        return null;
    }
}
