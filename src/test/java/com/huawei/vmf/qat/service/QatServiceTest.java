/*
 * Runs parts of the query service against one started app. The tests cover the custom-column store
 * and a user-deleted notification sent through the message proxy. They also cover the query-cache
 * DAO (create, insert, query, column-filtered paging, drop) and the permissions of its database
 * file. The last two tests check that deep-cloning a condition MO leaves the original intact, and
 * that a HashSet of DataPackage agrees with equals. Tests that need the interface schema each
 * write it to the same path in the app's folder, and the after-all step deletes it. The permission
 * test creates no database itself; it only asserts that at least one database file already exists.
 */
package com.huawei.vmf.qat.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.VmfApp;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.uflight.platformadapter.asn.AsnNotifySecuChange;
import com.huawei.uflight.platformadapter.asn.AsnNotifySecuChangeSeqOf;
import com.huawei.uflight.platformadapter.asn.AsnNotifySecuChangeSeqOf1;
import com.huawei.vmf.common.schemaprocessor.core.impl.XMLSchemaBuilderImpl;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.impl.SchemaBuilderImpl;
import com.huawei.vmf.qat.extendpoint.columnmgr.domain.CustomColumnInfo;
import com.huawei.vmf.qat.extendpoint.columnmgr.external.ICustomColumnService;
import com.huawei.vmf.qat.service.cache.dao.DaoSupport;
import com.huawei.vmf.qat.service.domain.ColFilterParam;
import com.huawei.vmf.qat.service.domain.ViewType;
import com.huawei.vmf.qat.service.domain.cache.DataPackage;
import com.huawei.vmf.qat.service.domain.cache.MOData;
import com.huawei.vmf.qat.service.domain.cache.TableId;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;

import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.HashSet;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

/**
 * 009_huawei at the start: its activator adds the part's services (wired by their setters) to the
 * start's context and registers the custom-column task (task manager 5), which deletes the custom
 * columns of deleted users when the security check lets the command through; the query cache is an
 * H2 file database under the app's var folder that only its owner can read.
 */
@Tag("nemgr_vmf")
class QatServiceTest {
    /**
     * Process the message head is addressed to.
     */
    private static final ProcessInfo SERVER = new ProcessInfo((char) 1900, (char) 1);

    /**
     * Process whose proxy sends the message.
     */
    private static final ProcessInfo CLIENT = new ProcessInfo((char) 2173, (char) 1);

    /**
     * Used both as the message id of the head and as cmdID in the request body.
     */
    private static final int DELETE_USER = 0x448;

    /**
     * The interface list alone: ifName as key and an optional ifMtu, with no nested list.
     */
    private static final String XSD = "<xsd:schema xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\""
        + " xmlns=\"urn:test:ifm\" targetNamespace=\"urn:test:ifm\" elementFormDefault=\"qualified\">"
        + "<xsd:element name=\"ifm\"><xsd:complexType><xsd:sequence>"
        + "<xsd:element name=\"interface\" minOccurs=\"0\" maxOccurs=\"unbounded\"><xsd:complexType><xsd:sequence>"
        + "<xsd:element name=\"ifName\" type=\"xsd:string\"><xsd:annotation><xsd:appinfo><key>true</key>"
        + "</xsd:appinfo></xsd:annotation></xsd:element>"
        + "<xsd:element name=\"ifMtu\" type=\"xsd:int\" minOccurs=\"0\"/>"
        + "</xsd:sequence></xsd:complexType></xsd:element>"
        + "</xsd:sequence></xsd:complexType></xsd:element></xsd:schema>";

    private static VmfApp app;

    @BeforeAll
    static void start() throws Exception {
        app = VmfApp.start();
    }

    @AfterAll
    static void stop() throws Exception {
        Files.deleteIfExists(app.dir.resolve("home/app/ifm.xsd"));
    }

    @Test
    void customColumnsOfAUserStayWhenTheDeleteCommandHasNoRight() {
        ICustomColumnService columns = app.main.getApplicationContext().getBean(ICustomColumnService.class);
        columns.updateCustomColumnDataToDB(new CustomColumnInfo("17", "ifm", "ifName;ifMtu"));
        // Reads the stored columns back before the notification, so the equal read at the end
        // shows that nothing was removed.
        assertEquals("ifName;ifMtu", columns.getCustomColumnDataFromDB("17", "ifm").getColumnCustomInfo());

        // the user-deleted notification without a token: the security check refuses it
        AsnNotifySecuChange req = new AsnNotifySecuChange();
        req.sessionUserID.userID = BigInteger.ONE;
        req.sessionUserID.sessionID = BigInteger.ONE;
        req.cmdID = BigInteger.valueOf(DELETE_USER);
        // Only the session user and the command are set; the request carries no token.
        req.result = BigInteger.ZERO;
        req.userIDList = new AsnNotifySecuChangeSeqOf();
        // User 17 is the same user the custom columns were stored for, so those columns would be
        // deleted if the command went through.
        req.userIDList.add(BigInteger.valueOf(17));
        req.paraList = new AsnNotifySecuChangeSeqOf1();
        MSGHead head = MSGHeadBuilder.buildMSGHead(DELETE_USER, SERVER);
        head.receiverModule = 5;
        AsnNotifySecuChange rsp = new AsnNotifySecuChange();
        // A return of 0 only shows that the exchange completed; the refusal shows up in rsp.result
        // as -1.
        assertEquals(0, MsgProxy.getProxyService(CLIENT).sendMessage(head, req, rsp, 20));
        assertEquals(BigInteger.valueOf(-1), rsp.result);
        assertEquals("ifName;ifMtu", columns.getCustomColumnDataFromDB("17", "ifm").getColumnCustomInfo());
    }

    @Test
    void queryCacheIsAnH2FileDatabase() throws Exception {
        // in the app's folder (APP_ROOT), where its files are
        Path xsd = app.dir.resolve("home/app/ifm.xsd");
        Files.writeString(xsd, XSD);
        SchemaBuilderImpl schemas = new SchemaBuilderImpl();
        schemas.setXmlSchemaBuilder(new XMLSchemaBuilderImpl());
        // Parsed with a null schema id; only the interface type is needed.
        MOType type = schemas.parseSchema(xsd.toString(), null).getMOType("/ifm/interface");

        DaoSupport dao = app.main.getApplicationContext().getBean(DaoSupport.class);
        LightMO mo = app.main.getApplicationContext().getBean(MOXMLBuilder.class).createMO(type);
        mo.setAttributeValue("/ifm/interface/ifName", "GE0/0/1");
        mo.setAttributeValue("/ifm/interface/ifMtu", "9000");
        dao.createTable("T_TEST_IFM", type);
        // The row goes into the table created from the same type, so its columns match the MO's
        // attributes.
        dao.insert("T_TEST_IFM", 1, mo, false);

        List<MOData> rows = dao.query("T_TEST_IFM", type, 0, 10);
        assertEquals(1, rows.size());
        assertEquals("GE0/0/1", rows.get(0).getMO().getAttributeValue("/ifm/interface/ifName"));
        // Values come back as strings, ifMtu included, even though the schema types it as an int.
        assertEquals("9000", rows.get(0).getMO().getAttributeValue("/ifm/interface/ifMtu"));
        Path db = app.dir.resolve("home/app/var/oss_tmp/nemgr/nemgr_vmf/data/qat");
        // The .mv.db suffix is the store file the H2 database writes, so finding one under the qat
        // data folder shows the cache is file-backed.
        assertTrue(Files.list(db).anyMatch(file -> file.getFileName().toString().endsWith(".mv.db")));
    }

    @Test
    void queryCacheDatabaseFileIsForItsOwnerOnly() throws Exception {
        Path db = app.dir.resolve("home/app/var/oss_tmp/nemgr/nemgr_vmf/data/qat");
        List<Path> files = Files.list(db).filter(file -> file.getFileName().toString().endsWith(".mv.db")).toList();
        assertFalse(files.isEmpty());
        for (Path file : files) {
            // rw------- gives the owner read and write and nobody else any access; the file path
            // is the failure message, naming the file that fails.
            assertEquals(PosixFilePermissions.fromString("rw-------"), Files.getPosixFilePermissions(file),
                file.toString());
        }
    }

    @Test
    void aConditionKeepsTheAttributePropertiesItsCloneDrops() throws Exception {
        Path xsd = app.dir.resolve("home/app/ifm.xsd");
        Files.writeString(xsd, XSD);
        SchemaBuilderImpl schemas = new SchemaBuilderImpl();
        schemas.setXmlSchemaBuilder(new XMLSchemaBuilderImpl());
        MOType type = schemas.parseSchema(xsd.toString(), null).getMOType("/ifm/interface");

        // as the cached query trims the deep clone of its condition to the table's columns
        LightMO condition = app.main.getApplicationContext().getBean(MOXMLBuilder.class).createMO(type);
        condition.setAttributeValue("/ifm/interface/ifName", "GE0/0/1");
        condition.setAttributePropertyValue("/ifm/interface/ifName", "slot", "1");
        // The clone is changed below while the original is only read, so any shared attribute or
        // property storage would show up as loss on the original.
        LightMO clone = (LightMO) condition.createDeepHeavyClone();
        clone.removeAttriubteValue("/ifm/interface/ifName");
        clone.removePropertyValues("/ifm/interface/ifName");

        assertEquals("GE0/0/1", condition.getAttributeValue("/ifm/interface/ifName"));
        // The slot property set on the original survives removePropertyValues on the clone.
        assertEquals("1", condition.getAttributeProperty("/ifm/interface/ifName", "slot"));
    }

    @Test
    void aLaterPageOfAColumnFilteredQueryGoesOnAfterTheFirst() throws Exception {
        Path xsd = app.dir.resolve("home/app/ifm.xsd");
        Files.writeString(xsd, XSD);
        SchemaBuilderImpl schemas = new SchemaBuilderImpl();
        schemas.setXmlSchemaBuilder(new XMLSchemaBuilderImpl());
        MOType type = schemas.parseSchema(xsd.toString(), null).getMOType("/ifm/interface");

        DaoSupport dao = app.main.getApplicationContext().getBean(DaoSupport.class);
        MOXMLBuilder builder = app.main.getApplicationContext().getBean(MOXMLBuilder.class);
        dao.createTable("T_TEST_IFM_PAGE", type);
        // Inserted with ids 1 to 3 in this order; two of the three names begin with GE1.
        String[] names = {"GE0/0/1", "GE1/0/1", "GE1/0/2"};
        for (int i = 0; i < names.length; i++) {
            LightMO mo = builder.createMO(type);
            mo.setAttributeValue("/ifm/interface/ifName", names[i]);
            dao.insert("T_TEST_IFM_PAGE", i + 1, mo, false);
        }
        // the interfaces whose name begins with GE1, one a page
        ColFilterParam filter = new ColFilterParam();
        filter.setXpath("/ifm/interface/ifName");
        filter.setType(ColFilterParam.TYPE_STARTSWITH);
        filter.setValue("GE1");
        // The finally block drops the table whether or not the assertions pass.
        try {
            List<MOData> first = dao.queryByColFilter("T_TEST_IFM_PAGE", "/ifm/interface", type, 0, 1, List.of(filter));
            // With one row a page, 0 and 1 pick the first and second GE1 match; if the filter
            // ignored the offset, this page would repeat GE1/0/1.
            List<MOData> second = dao.queryByColFilter("T_TEST_IFM_PAGE", "/ifm/interface", type, 1, 1, List.of(filter));
            assertEquals("GE1/0/1", first.get(0).getMO().getAttributeValue("/ifm/interface/ifName"));
            assertEquals(1, second.size());
            assertEquals("GE1/0/2", second.get(0).getMO().getAttributeValue("/ifm/interface/ifName"));
        } finally {
            dao.dropTable("T_TEST_IFM_PAGE");
        }
    }

    @Test
    void aSetOfDataPackagesFindsAPackageExactlyWhenItIsEqual() {
        TableId query = new TableId("s1", "", "127.0.0.1", 1, "0", "ifm", false, "LR", "/ifm/interface", null, null,
            null, "ifm", ViewType.vmf, null);
        // Built with the same arguments as query; the two differ only in the batch operation type
        // set below.
        TableId batchQuery = new TableId("s1", "", "127.0.0.1", 1, "0", "ifm", false, "LR", "/ifm/interface", null,
            null, null, "ifm", ViewType.vmf, null);
        batchQuery.setBatchOperType("modify");
        DataPackage cached = new DataPackage(query, null);
        DataPackage other = new DataPackage(batchQuery, null);
        // Whichever way equals answers, contains must give the same answer: equal packages must
        // hash alike, and an unequal one must not be found.
        assertEquals(cached.equals(other), new HashSet<>(List.of(cached)).contains(other));
    }
}
