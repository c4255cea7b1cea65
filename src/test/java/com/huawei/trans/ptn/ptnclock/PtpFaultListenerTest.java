/*
 * Starts the app, clears every clock status row and seeds a locked time-lock state for device 1,
 * then sends a forwarded fault report naming that device to the fault receiver without waiting for
 * a reply. The test then polls the database until the stored state reads 0, so it passes only once
 * the listener has rewritten the seeded row. The zero helper fills every required field the report
 * leaves null before the real values are set.
 */
package com.huawei.trans.ptn.ptnclock;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.VmfApp;
import com.beldatra.imap.common.asn1.common.update.AsnForwardFaultRptList;
import com.beldatra.imap.common.asn1.common.update.AsnForwardFaultRptStrc;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.vmf.adapter.common.fdn.NEUniResIDParser;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.ptnclock.model.ClockStatus;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

/**
 * The part's activator in the nemgr_vmf start registers the clock fault listeners: a time lock failure alarm, a fault
 * forwarded to the VMF adapter's trap receiver, reaches the PTP fault listener, which stores the clock's lock state
 * (kept in the database through the shipped mapping) of a device the NE manager recorded. In nemgr_v8trans the
 * forwarded faults go to 012's task instead (README).
 */
@Tag("nemgr_vmf")
class PtpFaultListenerTest {
    private static final String DB_URL = "jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false";

    private static final ProcessInfo SERVER = new ProcessInfo((char) 1900, (char) 1);

    private static final ProcessInfo CLIENT = new ProcessInfo((char) 2261, (char) 1);

    /**
     * Serves both as the devID of the seeded row and as the NE encoded in the fault's FDN, so the
     * listener updates the same row timeLockState reads.
     */
    private static final int NEID = 1;

    @BeforeAll
    static void start() throws Exception {
        VmfApp.start();
        try (Connection db = DriverManager.getConnection(DB_URL, "netmgr", "netmgr");
            Statement sql = db.createStatement()) {
            // Deletes all rows, not only device 1's, so the seeded row is the only one present.
            sql.execute("DELETE FROM T_ClockStatus");
        }
        // the lock state the device sync stored: locked
        ClockStatus status = new ClockStatus();
        status.setDevID(NEID);
        status.setVrID(0);
        // Seeded as 1 so the later wait for 0 cannot pass before the listener writes.
        status.setClkTimeLockSta(1);
        Context synced = new Context();
        synced.addChangeRecord(ClockStatus.class).addCreate(List.of(status));
        DaoFactory.getInstance().getDefaultVmfDao(synced).merge(false, ClockStatus.class);
    }

    @AfterAll
    static void stop() throws Exception {
        try (Connection db = DriverManager.getConnection(DB_URL, "netmgr", "netmgr");
            Statement sql = db.createStatement()) {
            sql.execute("DELETE FROM T_ClockStatus");
        }
    }

    @Test
    void timeLockFailureReachesThePtpFaultListener() throws Exception {
        AsnForwardFaultRptStrc fault = new AsnForwardFaultRptStrc();
        // Runs before the fields below are set. Those assignments then overwrite the zero and
        // empty defaults it leaves.
        zero(fault);
        fault.strFdn = new NEUniResIDParser(NEID).serialize().getBytes(StandardCharsets.UTF_8);
        fault.sFaultID = BigInteger.valueOf(0x338C);
        fault.cFaultFlag = BigInteger.ONE;
        fault.strDetail = "CLOCK_ID=1, TIME_SOURCE=2".getBytes(StandardCharsets.UTF_8);
        AsnForwardFaultRptList faults = new AsnForwardFaultRptList();
        faults.add(fault);
        MSGHead head = MSGHeadBuilder.buildMSGHead(2251, SERVER);
        head.receiverModule = 3;
        // A 0 return only means the message was handed over. The listener runs later, hence the
        // polling loop.
        assertEquals(0, MsgProxy.getProxyService(CLIENT).sendAsyncMessage(head, faults, null));

        // the listener stores the lock state: time not locked
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(30);
        // Rechecks every 100 ms. A state still not 0 after 30 seconds fails the assertion with the
        // given message.
        while (timeLockState() != 0) {
            assertTrue(System.nanoTime() < end, "time lock state stored");
            Thread.sleep(100);
        }
    }

    private static void zero(Object struct) throws IllegalAccessException {
        for (Field field : struct.getClass().getFields()) {
            Object value = field.get(struct);
            // Static fields and fields marked Optional are left untouched, even when null.
            if (Modifier.isStatic(field.getModifiers()) || field.isAnnotationPresent(Optional.class)) {
                continue;
            }
            // Only null fields are replaced, so values already set survive a second call.
            if (value == null && field.getType() == BigInteger.class) {
                field.set(struct, BigInteger.ZERO);
            } else if (value == null && field.getType() == byte[].class) {
                field.set(struct, new byte[0]);
            } else if (value instanceof BaseFStruct) {
                zero(value);
            }
        }
    }

    private static int timeLockState() throws Exception {
        try (Connection db = DriverManager.getConnection(DB_URL, "netmgr", "netmgr");
            PreparedStatement sql = db.prepareStatement("SELECT clkTimeLockSta FROM T_ClockStatus WHERE devID=?")) {
            sql.setInt(1, NEID);
            try (ResultSet row = sql.executeQuery()) {
                // The result of next is not checked. If no row exists for NEID, getInt throws
                // SQLException, and the test fails instead of waiting.
                row.next();
                return row.getInt(1);
            }
        }
    }
}
