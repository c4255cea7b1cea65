package com.huawei.vmf.qat.autogui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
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
import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Properties;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The auto-GUI data table of a queried MO, as the started program wires it: the columns of an MO type begin
 * with the key columns of its parents, and a row holds the parents' values before the MO's own.
 */
class DataTblGuiServiceTest {
    private static final String[] SETTINGS = {"ds.AllowSystemExit", "imap.home", "imap.config", "ds.config.home",
        "roa.rest.host", "roa.rest.port", "APP_ROOT"};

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

    @TempDir
    static Path dir;

    private static Main main;

    private static HttpServer controller;

    @BeforeAll
    static void start() throws Exception {
        System.setProperty("ds.AllowSystemExit", "true");
        Properties settings = Main.settings();
        settings.setProperty("imap.home", dir.resolve("home").toString());
        settings.setProperty("http.port", "0");
        controller = MainControllerStandIn.start();
        main = Main.start(settings);
    }

    @AfterAll
    static void stop() {
        if (main != null) {
            main.stop();
        }
        controller.stop(0);
        for (String name : SETTINGS) {
            System.clearProperty(name);
        }
    }

    @Test
    void rowOfAChildMOBeginsWithItsParentsKeys() throws Exception {
        Path xsd = dir.resolve("home/app/ifm.xsd");
        Files.writeString(xsd, XSD);
        SchemaBuilderImpl schemas = new SchemaBuilderImpl();
        schemas.setXmlSchemaBuilder(new XMLSchemaBuilderImpl());
        System.setProperty("APP_ROOT", dir.resolve("home/app").toString());
        Schema schema = schemas.parseSchema(xsd.toString(),
            new SchemaId("NE40E", "V800R011", "ifm", FeatureSchemaType.data, "ifm", "1", ""));
        MOType address = schema.getMOType("/ifm/interface/ipv4Addr");

        MOXMLBuilder builder = main.getApplicationContext().getBean(MOXMLBuilder.class);
        LightMO port = builder.createMO(schema.getMOType("/ifm/interface"));
        port.setAttributeValue("/ifm/interface/ifName", "GE0/0/1");
        port.setAttributeValue("/ifm/interface/ifMtu", "9000");
        LightMO ip = builder.createMO(address);
        ip.setAttributeValue("/ifm/interface/ipv4Addr/address", "10.1.1.1");
        ip.setAttributeValue("/ifm/interface/ipv4Addr/mask", "255.255.255.0");
        port.addChild(ip);

        DataTblGuiService tables = main.getApplicationContext().getBean(DataTblGuiService.class);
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
}
