/*
 * Runs the data-table service inside one started app and checks it from two sides. The first test
 * writes a two-level interface schema into the app's folder, parses it, builds an interface MO
 * holding one address child, and checks both the columns generated for the child type and the row
 * generated for the child. The second test builds columns directly and checks that equality and
 * hashing agree. The app is started once for the class, and the schema file is removed after all
 * tests.
 */
package com.huawei.vmf.qat.autogui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.beldatra.boot.VmfApp;
import com.huawei.vmf.common.schemaprocessor.core.impl.XMLSchemaBuilderImpl;
import com.huawei.vmf.common.schemaprocessor.infomodel.FeatureSchemaType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Schema;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.common.schemaprocessor.infomodel.impl.SchemaBuilderImpl;
import com.huawei.vmf.qat.autogui.guiservice.DataTblCell;
import com.huawei.vmf.qat.autogui.guiservice.DataTblColumn;
import com.huawei.vmf.qat.autogui.guiservice.DataTblGuiService;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

/**
 * The auto-GUI data table of a queried MO, as the started program wires it: the columns of an MO type begin
 * with the key columns of its parents, and a row holds the parents' values before the MO's own.
 */
@Tag("nemgr_vmf")
class DataTblGuiServiceTest {
    /**
     * Declares an interface list keyed by ifName with an optional ifMtu, and inside each interface
     * an ipv4Addr list keyed by address with an optional mask; keys are marked by a key element
     * set to true in appinfo, so ipv4Addr is the child type whose parent key is ifName.
     */
    private static final String XSD = "<xsd:schema xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\""
        + " xmlns=\"urn:test:ifm\" targetNamespace=\"urn:test:ifm\" elementFormDefault=\"qualified\">"
        + "<xsd:element name=\"ifm\"><xsd:complexType><xsd:sequence>"
        + "<xsd:element name=\"interface\" minOccurs=\"0\" maxOccurs=\"unbounded\"><xsd:complexType><xsd:sequence>"
        + "<xsd:element name=\"ifName\" type=\"xsd:string\"><xsd:annotation><xsd:appinfo><key>true</key>"
        + "</xsd:appinfo></xsd:annotation></xsd:element>"
        + "<xsd:element name=\"ifMtu\" type=\"xsd:int\" minOccurs=\"0\"/>"
        + "<xsd:element name=\"ipv4Addr\" minOccurs=\"0\" maxOccurs=\"unbounded\"><xsd:complexType><xsd:sequence>"
        + "<xsd:element name=\"address\" type=\"xsd:string\"><xsd:annotation><xsd:appinfo><key>true</key>"
        + "</xsd:appinfo></xsd:annotation></xsd:element>"
        + "<xsd:element name=\"mask\" type=\"xsd:string\" minOccurs=\"0\"/>"
        + "</xsd:sequence></xsd:complexType></xsd:element>"
        + "</xsd:sequence></xsd:complexType></xsd:element>"
        + "</xsd:sequence></xsd:complexType></xsd:element></xsd:schema>";

    private static VmfApp app;

    @BeforeAll
    static void start() throws Exception {
        app = VmfApp.start();
    }

    @AfterAll
    static void stop() throws Exception {
        // deleteIfExists keeps this step from failing when no test wrote the file.
        Files.deleteIfExists(app.dir.resolve("home/app/ifm.xsd"));
    }

    @Test
    void rowOfAChildMOBeginsWithItsParentsKeys() throws Exception {
        // in the app's folder (APP_ROOT), where its files are
        Path xsd = app.dir.resolve("home/app/ifm.xsd");
        // The parser reads the schema from this path, so the file must exist before parseSchema
        // runs; writeString replaces any copy left by an earlier run.
        Files.writeString(xsd, XSD);
        SchemaBuilderImpl schemas = new SchemaBuilderImpl();
        schemas.setXmlSchemaBuilder(new XMLSchemaBuilderImpl());
        Schema schema = schemas.parseSchema(xsd.toString(),
            new SchemaId("NE40E", "V800R011", "ifm", FeatureSchemaType.data, "ifm", "1", ""));
        MOType address = schema.getMOType("/ifm/interface/ipv4Addr");

        MOXMLBuilder builder = app.main.getApplicationContext().getBean(MOXMLBuilder.class);
        LightMO port = builder.createMO(schema.getMOType("/ifm/interface"));
        port.setAttributeValue("/ifm/interface/ifName", "GE0/0/1");
        port.setAttributeValue("/ifm/interface/ifMtu", "9000");
        LightMO ip = builder.createMO(address);
        ip.setAttributeValue("/ifm/interface/ipv4Addr/address", "10.1.1.1");
        ip.setAttributeValue("/ifm/interface/ipv4Addr/mask", "255.255.255.0");
        // ifName is set only on port, so the first cell of the child's row can get its value only
        // through this parent link.
        port.addChild(ip);

        DataTblGuiService tables = app.main.getApplicationContext().getBean(DataTblGuiService.class);
        // Expected columns: the parent key ifName first, then the child's address and mask; the
        // parent's non-key ifMtu gets no column.
        List<DataTblColumn> columns = tables.genDataTblColums(address, null);
        assertEquals(List.of("/ifm/interface/ifName", "/ifm/interface/ipv4Addr/address",
            "/ifm/interface/ipv4Addr/mask"), columns.stream().map(DataTblColumn::getXpath).collect(Collectors.toList()));

        DeviceForm device = new DeviceForm();
        device.setDeviceType("NE40E");
        device.setDeviceVersion("V800R011");
        FeatureForm feature = new FeatureForm();
        feature.setFeatureName("ifm");
        List<DataTblCell> row = tables.genDataTblRow(device, feature, address, columns, ip);
        assertEquals(List.of("GE0/0/1", "10.1.1.1", "255.255.255.0"),
            row.stream().map(DataTblCell::getCellValue).collect(Collectors.toList()));
    }

    @Test
    void columnsEqualByTypeAndXpathsHashAlike() {
        DataTblColumn name = new DataTblColumn("name", "/ifm/interface/ifName", false, null, null);
        // The two columns differ in their first and last arguments but share the xpath and the
        // other two arguments.
        DataTblColumn label = new DataTblColumn("label", "/ifm/interface/ifName", false, null, "day");
        assertEquals(name, label);
        // A set of size 1 shows the hash codes match as well; with unequal hashes the set could
        // keep both columns.
        assertEquals(1, new HashSet<>(List.of(name, label)).size());
    }
}
