package com.huawei.commextend.dbbackupblockapp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.huawei.commextend.dbbackupblockapp.asn.AsnCancelCleanEnvReq;
import com.huawei.commextend.dbbackupblockapp.asn.AsnCleanEnvReq;
import com.huawei.commextend.dbbackupblockapp.asn.AsnCleanEnvRes;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.IProxyService;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;

import java.math.BigInteger;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The database backup block of a process (the one ProcID/ProcHandle name): the backup start command
 * from the main controller blocks it and is answered once its applications have left; the finish
 * command lifts the block.
 */
class DBBackupFrameTest {
    private static final String[] SETTINGS = {"ProcID", "ProcHandle"};

    private static final ProcessInfo PROC = new ProcessInfo((char) 3600, (char) 1);

    @BeforeAll
    static void start() {
        System.setProperty("ProcID", "3600");
        System.setProperty("ProcHandle", "1");
    }

    @AfterAll
    static void stop() {
        DBBackupFrame.removeAllDBBackupFrame();
        for (String key : SETTINGS) {
            System.clearProperty(key);
        }
    }

    @Test
    void backupBlocksTheProcessUntilItFinishes() throws InterruptedException {
        DBBackupFrame frame = DBBackupFrame.getInstance(PROC);
        assertFalse(frame.isBlock());
        IProxyService controller = MsgProxy.getProxyService(new ProcessInfo((char) 3001, (char) 1));
        AsnCleanEnvReq req = new AsnCleanEnvReq();
        req.iUserID = BigInteger.ONE;
        AsnCleanEnvRes rsp = new AsnCleanEnvRes();
        assertEquals(0, controller.sendMessage(MSGHeadBuilder.buildMSGHead(DBBackupFrame.UF_CMD_DBBACKUP_START, PROC),
            req, rsp, 10));
        assertEquals(3600, rsp.iProcID.intValue());
        assertEquals(BigInteger.ZERO, rsp.iResult);
        assertTrue(frame.isBlock());

        AsnCancelCleanEnvReq finish = new AsnCancelCleanEnvReq();
        finish.iUserID = BigInteger.ONE;
        assertEquals(0, controller.sendAsyncMessage(MSGHeadBuilder.buildMSGHead(
            DBBackupFrame.UF_CMD_DBBACKUP_FINISH, PROC), finish, null));
        for (int i = 0; i < 100 && frame.isBlock(); i++) {
            Thread.sleep(100);
        }
        assertFalse(frame.isBlock());
    }
}
