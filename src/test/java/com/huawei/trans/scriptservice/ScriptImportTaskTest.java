package com.huawei.trans.scriptservice;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.beldatra.boot.MainControllerStandIn;
import com.beldatra.boot.PublicServerStandIn;
import com.beldatra.boot.V8Trans;
import com.beldatra.stub.ne.NeStandIn;
import com.beldatra.stub.ne.QxNe;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.IProxyService;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.communicate.util.receive.ILiteReceiver;
import com.huawei.network.qasn.m_asn_script.AsnNeMgrScriptImportReq;
import com.huawei.network.qasn.m_asn_script.AsnNeMgrScriptImportRsp;
import com.huawei.network.qasn.m_asn_script.AsnNeScriptImportReq;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

/**
 * An NE configuration script import (2171710) in the nemgr_v8trans start: the program's command authority (100's)
 * asks the platform's user management (the main controller stand-in's) for the user's right; with it, the script is
 * read from the file service, its lines named as the shipped script_enum.xml names them, and each handed to the
 * program's script handler of its command (080's, beans of the start) on the NE the NE access service names for the
 * request's physical ID. A line of a name the file doesn't hold is left out. A board's type is the one the platform's
 * public server (process 178) names for the board's name. The import then goes on to the platform's NE service
 * process (0x0fc9).
 */
@Tag("nemgr_v8trans")
class ScriptImportTaskTest {
    private static final ProcessInfo CLIENT = new ProcessInfo((char) 2101, (char) 1);

    private static final int SCRIPT_IMPORT = 2171710;

    /** "9-99" in a script */
    private static final int PHYSICAL_NEID = 0x00090063;

    /** The platform's file service's store (V8Trans's). */
    private static Path hofs;

    private static NeStandIn ne;

    private static int neId;

    @BeforeAll
    static void start() throws Exception {
        ne = new NeStandIn(new QxNe(PHYSICAL_NEID, 0x05010000, "public"));
        // the platform's file service, where the scripts are put
        hofs = V8Trans.start().dir.resolve("hofs");
        // the platform's public server, which knows the circuit-pack types of the NE types
        PublicServerStandIn.start();
        // the NE service process (bus process 0x0fc9), to which the import goes on after the program's own: it
        // answers success, with no line results of its own
        IProxyService svc = MsgProxy.getProxyService(new ProcessInfo((char) 0x0fc9, (char) 1));
        svc.addMessageListener(SCRIPT_IMPORT, new ILiteReceiver() {
            @Override
            public boolean receiveMessage(MSGPacketExt msg) {
                AsnNeMgrScriptImportRsp rsp = new AsnNeMgrScriptImportRsp();
                rsp.errorCode.isSuccess = true;
                rsp.errorCode.retCode = BigInteger.ZERO;
                return svc.sendResponseMessage(MSGHeadBuilder.convertToResoponseMSGHead(msg.mheader), rsp) == 0;
            }

            @Override
            public void timeout(int cmdCode, Character cmdHandle) {
            }
        });
        neId = V8Trans.createNe(ne, PHYSICAL_NEID, 0x05010000, "ne-east");
        deleteBoards();
    }

    @AfterAll
    static void stop() throws Exception {
        ne.close();
        deleteBoards();
    }

    /** The NE's boards in the NE records. */
    private static void deleteBoards() throws Exception {
        try (Connection db = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false",
            "netmgr", "netmgr"); Statement sql = db.createStatement()) {
            sql.executeUpdate("delete from T_InvBoard where devID = " + neId);
        }
    }

    /** Sends the import of the script of folder "scripts" for the NE over the bus with the user's token. */
    private static AsnNeMgrScriptImportRsp importScript(String token, String fileName, String script)
        throws Exception {
        Files.writeString(Files.createDirectories(hofs.resolve("scripts")).resolve(fileName), script);
        AsnNeMgrScriptImportReq req = new AsnNeMgrScriptImportReq();
        req.userID = BigInteger.ONE;
        req.missionID = BigInteger.valueOf(7);
        AsnNeScriptImportReq ne = new AsnNeScriptImportReq();
        ne.neID = BigInteger.valueOf(PHYSICAL_NEID);
        ne.fileName = fileName.getBytes();
        req.reqList.add(ne);
        req.scriptScene = BigInteger.ZERO;
        req.scriptType = BigInteger.ONE;
        req.dirName = "scripts".getBytes();
        MSGHead head = MSGHeadBuilder.buildMSGHead(SCRIPT_IMPORT, V8Trans.SERVER);
        head.receiverModule = 5;
        head.setToken(token.getBytes(StandardCharsets.UTF_8));
        AsnNeMgrScriptImportRsp rsp = new AsnNeMgrScriptImportRsp();
        assertEquals(0, MsgProxy.getProxyService(CLIENT).sendMessage(head, req, rsp, 60));
        return rsp;
    }

    /** The NE's description and its boards (slot, name and type) in the NE records. */
    private static List<String> records() throws Exception {
        List<String> found = new ArrayList<>();
        try (Connection db = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false",
            "netmgr", "netmgr"); Statement sql = db.createStatement()) {
            try (ResultSet rows = sql.executeQuery("select devDescr from T_DevSysInfo where devID = " + neId)) {
                rows.next();
                found.add(rows.getString(1));
            }
            try (ResultSet rows = sql.executeQuery("select slotID, name, boardType from T_InvBoard where devID = "
                + neId)) {
                while (rows.next()) {
                    found.add(rows.getInt(1) + ":" + rows.getString(2) + ":" + rows.getInt(3));
                }
            }
        }
        return found;
    }

    @Test
    void anNeConfigScriptsLinesReachTheNeRecordsThroughTheProgramsHandlers() throws Exception {
        AsnNeMgrScriptImportRsp rsp = importScript(MainControllerStandIn.issueToken(SCRIPT_IMPORT), "ne.txt",
            "//{{script_version=2.1.3.2}}\n// NE Configuration Data Script\n:board:{4=SOTU};\n"
            + ":cfg-add-fan:{5=FAN};\n:ne-attr:{neid=9-99, name=\"ne-east\", device=1992, devDescr=\"east rack\"};\n");

        assertEquals(true, rsp.errorCode.isSuccess, "import: " + rsp.errorCode.retCode);
        assertEquals(0, rsp.importResultList.size());
        assertEquals(List.of("east rack", "4:SOTU:2830"), records());
    }

    @Test
    void aUserWithoutTheRightImportsNothing() throws Exception {
        AsnNeMgrScriptImportRsp rsp = importScript(MainControllerStandIn.issueToken(), "guest.txt",
            ":ne-attr:{neid=9-99, name=\"ne-east\", device=1992, devDescr=\"guest\"};\n");
        assertEquals(false, rsp.errorCode.isSuccess);
        assertEquals(1090615377, rsp.errorCode.retCode.intValue());
        assertEquals(false, records().contains("guest"));
    }

    /**
     * An import whose first entry's physical NE ID ("9-100") names no NE, followed by the NE's own entry: the NE gets
     * its own script, not the unresolved entry's.
     */
    @Test
    void aValidNeAfterAnUnresolvedOneGetsItsOwnScript() throws Exception {
        Path dir = Files.createDirectories(hofs.resolve("scripts"));
        Files.writeString(dir.resolve("west.txt"),
            ":ne-attr:{neid=9-100, name=\"ne-west\", device=1992, devDescr=\"west rack\"};\n");
        Files.writeString(dir.resolve("east.txt"),
            ":ne-attr:{neid=9-99, name=\"ne-east\", device=1992, devDescr=\"own script\"};\n");
        AsnNeMgrScriptImportReq req = new AsnNeMgrScriptImportReq();
        req.userID = BigInteger.ONE;
        req.missionID = BigInteger.valueOf(8);
        // "9-100" first, which no NE has, then the NE's own
        int[] physicalIds = {0x00090064, PHYSICAL_NEID};
        String[] files = {"west.txt", "east.txt"};
        for (int i = 0; i < files.length; i++) {
            AsnNeScriptImportReq ne = new AsnNeScriptImportReq();
            ne.neID = BigInteger.valueOf(physicalIds[i]);
            ne.fileName = files[i].getBytes();
            req.reqList.add(ne);
        }
        req.scriptScene = BigInteger.ZERO;
        req.scriptType = BigInteger.ONE;
        req.dirName = "scripts".getBytes();
        MSGHead head = MSGHeadBuilder.buildMSGHead(SCRIPT_IMPORT, V8Trans.SERVER);
        head.receiverModule = 5;
        head.setToken(MainControllerStandIn.issueToken(SCRIPT_IMPORT).getBytes(StandardCharsets.UTF_8));
        AsnNeMgrScriptImportRsp rsp = new AsnNeMgrScriptImportRsp();
        assertEquals(0, MsgProxy.getProxyService(CLIENT).sendMessage(head, req, rsp, 60));

        assertEquals("own script", records().get(0), "import: " + rsp.errorCode.retCode);
    }
}
