package com.huawei.trans.ptn.vmtperformance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.V8Trans;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmBsMonTime;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmBsThrTemplateObject;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmGetBsMonTimeReq;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmGetBsMonTimeRsp;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmSetBsMonObjReq;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmSetBsMonObjRsp;
import com.huawei.trans.ptn.vmtperformance.service.IGetCurPfmService;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

/**
 * The PTN performance activator in the nemgr_v8trans start (integrated) publishes the performance services to the
 * other parts and registers its TEPerformanceTask (task manager 7), whose NE reads go through the MO service with
 * feature PM to the device of the app's device service: an NE it doesn't know fails for each period. Its monitoring
 * status set takes the template's indicators from the platform's performance templates (TransPerfDB).
 */
@Tag("nemgr_v8trans")
class ActivatorTest {
    private static final int GET_NE_MON_TIME = 2101266;

    private static final int SET_NE_MON_STATUS = 2101280;

    /**
     * An NE the device service has no entry for.
     */
    private static final int NE = 99;

    /** The device service doesn't know the device. */
    private static final int NO_DEVICE = 1107499865;

    private static V8Trans app;

    @BeforeAll
    static void start() throws Exception {
        app = V8Trans.start();
    }

    @Test
    void currentPerformanceServiceIsPublished() {
        // The service is published under its interface's fully qualified name, so the lookup has
        // to use that same key.
        assertNotNull(TEServiceManager.getInstance().getService(IGetCurPfmService.class.getName()));
    }

    @Test
    void monitoringTimesOfAnNeTheDeviceServiceLacksFailPerPeriod() {
        AsnPfmGetBsMonTimeReq req = new AsnPfmGetBsMonTimeReq();
        req.userID = BigInteger.ONE;
        req.misID = BigInteger.ONE;
        req.neList.add(BigInteger.valueOf(NE));
        AsnPfmGetBsMonTimeRsp rsp = new AsnPfmGetBsMonTimeRsp();
        // Task manager 7 is where TEPerformanceTask is registered.
        V8Trans.send(GET_NE_MON_TIME, 7, req, rsp);
        // one entry per period (15 min, 24 h), each failed
        assertTrue(rsp.result.isSuccess);
        assertEquals(2, rsp.monTimeList.size());
        for (Object entry : rsp.monTimeList) {
            AsnPfmBsMonTime time = (AsnPfmBsMonTime) entry;
            assertEquals(NE, time.neID.intValue());
            assertFalse(time.result.isSuccess);
            assertEquals(NO_DEVICE, time.result.retCode.intValue());
        }
    }

    @Test
    void monitoringStatusSetOfATemplateNotStoredSucceeds() {
        AsnPfmSetBsMonObjReq req = new AsnPfmSetBsMonObjReq();
        req.userID = BigInteger.ONE;
        req.misID = BigInteger.ONE;
        req.tmpID = new AsnPfmBsThrTemplateObject();
        // Neither this ID nor this name is among the performance templates in TransPerfDB.
        req.tmpID.tmpID = BigInteger.valueOf(60601);
        req.tmpID.tmpName = "absent-template".getBytes(StandardCharsets.UTF_8);
        AsnPfmSetBsMonObjRsp rsp = new AsnPfmSetBsMonObjRsp();
        V8Trans.send(SET_NE_MON_STATUS, 7, req, rsp);
        // looked up in TransPerfDB: no template, no indicator to set
        assertTrue(rsp.result.isSuccess);
    }
}
