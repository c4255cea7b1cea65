/*
 * Picks an adapter class from an XML file by base class, device domain, device type, NE version
 * and board type, and instantiates it with DeviceAdapterMgrUtil.getAdapterObject. Before the tests
 * the file is written under a temporary directory and passed as a URL. It has two entries for type
 * 7, one entry for type 8 and one class at domain level. Lookup goes from a device entry whose
 * supported_by allows the version and board, to the domain class, to the base class. An optional
 * policy argument limits how far it falls back, and bad input gives null.
 */
package com.huawei.uflight.adapter.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DeviceAdapterMgrUtilTest {
    /**
     * Base is the class the file names as its base, and the one instantiated when neither a device
     * entry nor the domain matches.
     */
    public static class Base {
    }

    public static class V1Adapter extends Base {
    }

    public static class AnyVersionAdapter extends Base {
    }

    /**
     * The no-argument constructor sets name to default. The one-argument one is the target when an
     * Object[] of constructor arguments is passed, as with "n8".
     */
    public static class DomainAdapter extends Base {
        public final String name;

        public DomainAdapter() {
            this("default");
        }

        public DomainAdapter(String name) {
            this.name = name;
        }
    }

    private static final String BASE = Base.class.getName();

    @TempDir
    static Path dir;

    private static URL adapterFile;

    /**
     * The same shared instance is used by every test.
     */
    private final DeviceAdapterMgrUtil util = DeviceAdapterMgrUtil.getInstance();

    @BeforeAll
    static void writeAdapterFile() throws Exception {
        // Type 7 lists V1Adapter, limited to versions V100 to V200 and boards 1 and 2, followed by
        // AnyVersionAdapter with no limits. Type 8 lists only the limited V1Adapter. DomainAdapter
        // sits directly under the otn domain.
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
            + "<Adapter>\n"
            + " <BaseClass ClassName=\"" + BASE + "\">\n"
            + "  <DeviceDomain name=\"otn\">\n"
            + "   <DeviceType Id=\"7\">\n"
            + "    <AdapterClass ClassName=\"" + V1Adapter.class.getName() + "\">\n"
            + "     <supported_by neVersion=\"[V100,V200]\" bdType=\"[1, 2]\"/>\n"
            + "    </AdapterClass>\n"
            + "    <AdapterClass ClassName=\"" + AnyVersionAdapter.class.getName() + "\"/>\n"
            + "   </DeviceType>\n"
            + "   <DeviceType Id=\"8\">\n"
            + "    <AdapterClass ClassName=\"" + V1Adapter.class.getName() + "\">\n"
            + "     <supported_by neVersion=\"[V100,V200]\"/>\n"
            + "    </AdapterClass>\n"
            + "   </DeviceType>\n"
            + "   <AdapterClass ClassName=\"" + DomainAdapter.class.getName() + "\"/>\n"
            + "  </DeviceDomain>\n"
            + " </BaseClass>\n"
            + "</Adapter>\n";
        Path file = dir.resolve("adapter.xml");
        Files.write(file, xml.getBytes(StandardCharsets.UTF_8));
        adapterFile = file.toUri().toURL();
    }

    @Test
    void picksTheDeviceAdapterMatchingTypeVersionAndBoard() {
        // V150 falls inside [V100,V200] and board 2 is one of the listed boards, so the first type
        // 7 entry is taken.
        assertInstanceOf(V1Adapter.class, util.getAdapterObject(adapterFile, "otn", 7, "V150", 2, BASE));
        // Board type 0 means "any board" once the version matches.
        assertInstanceOf(V1Adapter.class, util.getAdapterObject(adapterFile, "otn", 7, "V150", 0, BASE));
    }

    @Test
    void laterEntriesServeVersionsAndBoardsTheFirstOneDoesNot() {
        // V300 is outside the range and board 5 is not in [1, 2], so the first entry is passed
        // over and the unrestricted second entry matches.
        assertInstanceOf(AnyVersionAdapter.class,
            util.getAdapterObject(adapterFile, "otn", 7, "V300", 2, BASE));
        assertInstanceOf(AnyVersionAdapter.class,
            util.getAdapterObject(adapterFile, "otn", 7, "V150", 5, BASE));
    }

    @Test
    void fallsBackToDomainThenBaseClassByPolicy() {
        // Type 8 has no entry for V300, so the domain class is used, built with the given argument.
        Object domain = util.getAdapterObject(adapterFile, "otn", 8, "V300", 0, BASE, new Object[] {"n8"});
        assertEquals("n8", ((DomainAdapter) domain).name);
        // No sdh domain exists in the file, so lookup falls through to the base class.
        assertEquals(Base.class, util.getAdapterObject(adapterFile, "sdh", 7, "V150", 0, BASE).getClass());

        // Type 9 has no entry in the file. ONLY_DEVICE_POLICY then gives null, while
        // DEVICE_DOMAIN_POLICY goes on to the domain class.
        assertNull(util.getAdapterObject(adapterFile, "otn", 9, "V150", 0, BASE,
            DeviceAdapterMgrUtil.ONLY_DEVICE_POLICY));
        assertInstanceOf(DomainAdapter.class, util.getAdapterObject(adapterFile, "otn", 9, "V150", 0, BASE,
            DeviceAdapterMgrUtil.DEVICE_DOMAIN_POLICY));
        // DEVICE_DOMAIN_POLICY does not go down to the base class, so with no matching domain the
        // result is null.
        assertNull(util.getAdapterObject(adapterFile, "sdh", 7, "V150", 0, BASE,
            DeviceAdapterMgrUtil.DEVICE_DOMAIN_POLICY));
    }

    @Test
    void rejectsUnknownPolicyMissingBaseNameAndUnreadableFiles() throws Exception {
        // Each of these returns null instead of throwing: an unknown policy value 9, a null base
        // class name, and a null file URL.
        assertNull(util.getAdapterObject(adapterFile, "otn", 7, "V150", 0, BASE, 9));
        assertNull(util.getAdapterObject(adapterFile, "otn", 7, "V150", 0, null));
        assertNull(util.getAdapterObject(null, "otn", 7, "V150", 0, BASE));

        // A file that cannot be parsed leaves only the base class under the default policy.
        Path bad = Files.write(dir.resolve("bad.xml"), "<Adapter>".getBytes(StandardCharsets.UTF_8));
        URL badUrl = bad.toUri().toURL();
        // The unclosed root element cannot be parsed, so only the base class is left under the
        // default policy, and ONLY_DEVICE_POLICY then yields null.
        assertEquals(Base.class, util.getAdapterObject(badUrl, "otn", 7, "V150", 0, BASE).getClass());
        assertNull(util.getAdapterObject(badUrl, "otn", 7, "V150", 0, BASE,
            DeviceAdapterMgrUtil.ONLY_DEVICE_POLICY));
    }
}
