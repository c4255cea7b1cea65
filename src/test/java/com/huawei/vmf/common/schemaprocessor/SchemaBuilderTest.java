/*
 * Checks that the schema builder turns one feature model into the same kind of MO-type tree from
 * two sources: the XSD for an ordinary device, and the YANG modules in the sibling folder for a
 * device the extension point accepts. Before any test runs, the class-wide setup points APP_ROOT
 * at the temporary folder, writes the XSD and both modules under one package folder, and registers
 * the extension point. Each test then calls parseSchema on the same XSD path and picks the source
 * only through the device id. The failure test also adds files of its own under the package folder
 * and takes away the lock file it creates.
 */
package com.huawei.vmf.common.schemaprocessor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.huawei.vmf.common.commonutil.QatOperException;
import com.huawei.vmf.common.schemaprocessor.core.impl.XMLSchemaBuilderImpl;
import com.huawei.vmf.common.schemaprocessor.infomodel.AccessLevel;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.BasicType;
import com.huawei.vmf.common.schemaprocessor.infomodel.FeatureSchemaType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Schema;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.common.schemaprocessor.infomodel.impl.SchemaBuilderImpl;
import com.huawei.vmf.extendpoint.qat.IYangModelExtPoint;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The schema processor on a feature model the test writes into a pnp package under APP_ROOT: the
 * XSD through Xerces, and, for a device the YANG extension point names, the YANG module beside it
 * through the YANG parser; then the model's MO types and attributes are queried.
 */
class SchemaBuilderTest {
    /**
     * Only ifName carries key, readCreate and mandatory in its appinfo, so the key list and the
     * mandatory flag asserted below can come only from it; the unbounded interface list is
     * expected back as a maxOccurs of -1.
     */
    private static final String XSD = String.join("\n",
        "<?xml version=\"1.0\" encoding=\"UTF-8\"?>",
        "<xsd:schema xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns=\"urn:test:ifm\"",
        "    targetNamespace=\"urn:test:ifm\" elementFormDefault=\"qualified\">",
        "  <xsd:annotation><xsd:documentation>interfaces</xsd:documentation></xsd:annotation>",
        "  <xsd:element name=\"ifm\"><xsd:complexType><xsd:sequence>",
        "    <xsd:element name=\"interfaces\"><xsd:complexType><xsd:sequence>",
        "      <xsd:element name=\"interface\" minOccurs=\"0\" maxOccurs=\"unbounded\"><xsd:complexType><xsd:sequence>",
        "        <xsd:element name=\"ifName\">",
        "          <xsd:annotation><xsd:appinfo><key>true</key><access>readCreate</access>",
        "            <mandatory>true</mandatory></xsd:appinfo></xsd:annotation>",
        "          <xsd:simpleType><xsd:restriction base=\"xsd:string\">",
        "            <xsd:minLength value=\"1\"/><xsd:maxLength value=\"63\"/></xsd:restriction></xsd:simpleType>",
        "        </xsd:element>",
        "        <xsd:element name=\"ifMtu\" minOccurs=\"0\" default=\"1500\">",
        "          <xsd:annotation><xsd:appinfo><access>readWrite</access></xsd:appinfo></xsd:annotation>",
        "          <xsd:simpleType><xsd:restriction base=\"xsd:int\">",
        "            <xsd:minInclusive value=\"46\"/><xsd:maxInclusive value=\"9600\"/></xsd:restriction></xsd:simpleType>",
        "        </xsd:element>",
        "      </xsd:sequence></xsd:complexType></xsd:element>",
        "    </xsd:sequence></xsd:complexType></xsd:element>",
        "  </xsd:sequence></xsd:complexType></xsd:element>",
        "</xsd:schema>");

    /**
     * The name leaf's type comes through the t prefix, so it resolves only when huawei-types sits
     * in the same folder; the failure test relies on this by copying this module alone to another
     * folder.
     */
    private static final String YANG = String.join("\n",
        "module huawei-ifm {",
        "  namespace \"urn:test:yang:ifm\";",
        "  prefix ifm;",
        "  import huawei-types { prefix t; }",
        "  container ifm {",
        "    container interfaces {",
        "      list interface {",
        "        key \"name\";",
        "        leaf name { type t:if-name; }",
        "        leaf mtu { type uint32 { range \"46..9600\"; } default \"1500\"; }",
        "        leaf admin-status { type enumeration { enum up; enum down; } }",
        "        leaf in-octets { type uint64; config false; }",
        "      }",
        "    }",
        "  }",
        "}");

    /**
     * The length "1..63" of this typedef is where the YANG name leaf gets its maximum length of
     * 63.
     */
    private static final String TYPES = String.join("\n",
        "module huawei-types {",
        "  namespace \"urn:test:yang:types\";",
        "  prefix t;",
        "  typedef if-name { type string { length \"1..63\"; } }",
        "}");

    /**
     * JUnit fills this static field before the BeforeAll method runs, and all tests in the class
     * share it.
     */
    @TempDir
    static Path dir;

    /**
     * Null means APP_ROOT was unset before the tests, which decides which branch restore takes.
     */
    private static String savedAppRoot;

    /**
     * Laid out as pnpp, then product, then version, using the same "OSN" and "V100R001" strings
     * that id() passes in each SchemaId.
     */
    private static Path pnpp;

    /**
     * JUnit's default lifecycle makes a new instance, and so a new builder, for each test method.
     */
    private final SchemaBuilderImpl builder = new SchemaBuilderImpl();

    @BeforeAll
    static void settings() throws Exception {
        // Read before the property is overwritten, so restore can put back the earlier value.
        savedAppRoot = System.getProperty("APP_ROOT");
        // files outside APP_ROOT (and the share) are refused
        System.setProperty("APP_ROOT", dir.toString());
        pnpp = dir.resolve("pnpp/OSN/V100R001");
        write(pnpp.resolve("schema/ifm.xsd"), XSD);
        write(pnpp.resolve("yang/huawei-ifm.yang"), YANG);
        write(pnpp.resolve("yang/huawei-types.yang"), TYPES);
        // Only device id 7 is accepted and the IP is ignored, so id("7") takes the YANG route and
        // id("8") the XSD route.
        IYangModelExtPoint yangDevices = (devId, deviceIp) -> devId == 7;
        // The extension point is registered on a singleton, so the builder can find it without it
        // being passed in.
        FrameExtendPointServiceMgr.getInstance().registerExtendPoitService(IYangModelExtPoint.class, yangDevices);
    }

    @AfterAll
    static void restore() {
        // System.setProperty throws on a null value, so an unset property has to be cleared
        // instead.
        if (savedAppRoot == null) {
            System.clearProperty("APP_ROOT");
        } else {
            System.setProperty("APP_ROOT", savedAppRoot);
        }
    }

    SchemaBuilderTest() {
        // The XML schema builder is set before any test method uses the builder.
        builder.setXmlSchemaBuilder(new XMLSchemaBuilderImpl());
    }

    @Test
    void loadsTheXsdAndAnswersQueries() throws Exception {
        // device 8 is not a YANG device: its model is the XSD
        Schema schema = builder.parseSchema(xsd(), id("8"));

        assertEquals("ifm", schema.getRootName());
        assertEquals("urn:test:ifm", schema.getTargetNS());
        MOType ifm = schema.getMOType("/ifm");
        MOType ifc = schema.getMOType("/ifm/interfaces/interface");
        assertSame(ifm, ifc.getParent());
        assertEquals(List.of(ifm), schema.getRootMOTypes());
        // The XSD's maxOccurs="unbounded" comes back as -1.
        assertEquals(-1, ifc.getMaxOccurs());
        AttributeType name = ifc.getAttrType("/ifm/interfaces/interface/ifName");
        assertEquals(List.of(name), ifc.getKeyAttributeTypeList());
        assertTrue(name.isMandatory());
        // The XSD gives readCreate only to the ifName leaf, yet this assertion is made on the
        // interface MO type.
        assertEquals(AccessLevel.READ_CREATE, ifc.getAccessLevel());
        assertEquals(BasicType.STRING, name.getBasicType());
        assertEquals(63, name.getMaxLength());
        // getType returns a general type, and the cast shows that attribute paths also resolve
        // through the Schema.
        AttributeType mtu = (AttributeType) schema.getType("/ifm/interfaces/interface/ifMtu");
        assertEquals(BasicType.INT, mtu.getBasicType());
        // Bounds come back as doubles, so the XSD's 46 becomes 46.0.
        assertEquals(46.0, mtu.getMinInclusive());
        assertEquals(9600.0, mtu.getMaxInclusive());
        // The default value is kept as the string "1500", not as a number.
        assertEquals("1500", mtu.getDefaultValue());
        // The XSD gives readWrite, and the attribute has no key marker, so it is configurable but
        // not a key.
        assertTrue(mtu.isConfigurable());
        assertFalse(mtu.isKey());
    }

    @Test
    void loadsTheYangModuleOfAYangDevice() throws Exception {
        SchemaId id = id("7");
        Schema schema = builder.parseSchema(xsd(), id);

        // The parsed schema keeps the caller's SchemaId object itself, not a copy.
        assertSame(id, schema.getSchemaId());
        assertEquals("ifm", schema.getRootName());
        MOType ifc = schema.getMOType("/ifm/interfaces/interface");
        assertSame(schema.getMOType("/ifm"), ifc.getParent());
        // Attribute paths use the YANG leaf names, name and mtu, not the XSD's ifName and ifMtu.
        AttributeType name = ifc.getAttrType("/ifm/interfaces/interface/name");
        assertEquals(List.of(name), ifc.getKeyAttributeTypeList());
        // the typedef of the imported module
        assertEquals(BasicType.STRING, name.getBasicType());
        assertEquals(63, name.getMaxLength());
        AttributeType mtu = ifc.getAttrType("/ifm/interfaces/interface/mtu");
        // The YANG type uint32 maps to UNSIGNEDINT, where the XSD's xsd:int mapped to INT.
        assertEquals(BasicType.UNSIGNEDINT, mtu.getBasicType());
        assertEquals(46.0, mtu.getMinInclusive());
        assertEquals(9600.0, mtu.getMaxInclusive());
        assertEquals("1500", mtu.getDefaultValue());
        // The enum values come back in the order they are declared in the module.
        assertEquals(Arrays.asList("up", "down"),
            ifc.getAttrType("/ifm/interfaces/interface/admin-status").getEnumeration());
        AttributeType counter = ifc.getAttrType("/ifm/interfaces/interface/in-octets");
        // The leaf's config false makes it a state attribute that is not configurable.
        assertTrue(counter.isState());
        assertFalse(counter.isConfigurable());
    }

    @Test
    void failures() throws Exception {
        // a module whose import is missing gives no schema
        Path broken = pnpp.resolve("other/huawei-ifm.yang");
        // Here huawei-ifm has no huawei-types beside it, so its import cannot be resolved.
        write(broken, YANG);
        // The broken import gives null rather than an exception.
        assertNull(builder.getYangSchema(broken.toFile(), null, "ifm"));
        // a missing XSD: parseSchema throws, buildSchema gives null
        String missing = pnpp.resolve("schema/none.xsd").toString();
        // parseSchema accepts a null SchemaId and still throws, because the file is missing.
        assertThrows(QatOperException.class, () -> builder.parseSchema(missing, null));
        // buildSchema reports the same missing file as null.
        assertNull(builder.buildSchema(missing));
        // while the YANG files are being downloaded (lock file), a YANG device's model is refused
        Path lock = pnpp.resolve("yang/lock");
        // An empty file is enough, because only the lock file's presence in the yang folder is
        // checked.
        write(lock, "");
        // The finally block removes the lock, so tests that run after this one can still load the
        // YANG model of device 7.
        try {
            QatOperException e = assertThrows(QatOperException.class, () -> builder.parseSchema(xsd(), id("7")));
            // The test checks the exception's init message, not its formatted text.
            assertEquals("555801616", e.getInitMessage());
        } finally {
            Files.delete(lock);
        }
    }

    private static String xsd() {
        // The builder takes the XSD location as a path string.
        return pnpp.resolve("schema/ifm.xsd").toString();
    }

    private static SchemaId id(String devId) {
        return new SchemaId("OSN", "V100R001", "ifm", devId, FeatureSchemaType.data, null);
    }

    private static void write(Path file, String content) throws Exception {
        // createDirectories does nothing for folders that already exist, so several files can be
        // written into the same folder.
        Files.createDirectories(file.getParent());
        // Files.writeString truncates an existing file by default, so a second write to the same
        // path replaces its content.
        Files.writeString(file, content, StandardCharsets.UTF_8);
    }
}
