package com.huawei.nglct.bundleactivator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.V8Trans;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.nglct.util.string.IFileRegisterer;
import com.huawei.trans.asn.e2e.QAsnFuncResInfo;
import com.huawei.trans.asn.e2e.QAsnFuncURLInfo;
import com.huawei.trans.asn.e2e.QAsnGetFuncURLReq;
import com.huawei.trans.asn.e2e.QAsnGetFuncURLRsp;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

/**
 * The E2E IP bundle in the nemgr_v8trans start (integrated): its activator publishes its file registerer and
 * registers its URL task, which answers a function page URL request from the message bus, one entry per resource:
 * an NE the NE list lacks gets a failed entry with 0x41012e21 and no URL.
 */
@Tag("nemgr_v8trans")
class E2EIPActivatorTest {
    /**
     * Starts the integrated program once for all tests of the class.
     */
    @BeforeAll
    static void start() throws Exception {
        V8Trans.start();
    }

    @Test
    void urlTaskAnswersAnUnknownNeWithAFailedEntry() throws Exception {
        // The activator must already be published as an IFileRegisterer service.
        assertTrue(TEServiceManager.getInstance().getServices(IFileRegisterer.class.getName()).stream()
            .anyMatch(E2EIPActivator.class::isInstance));
        QAsnGetFuncURLReq req = new QAsnGetFuncURLReq();
        req.u2100UserName = "admin".getBytes();
        req.u2100ServerIP = "127.0.0.1".getBytes();
        QAsnFuncResInfo res = new QAsnFuncResInfo();
        // NE 99 was never created, so the answer must be a failed entry.
        res.neID = 99;
        res.funcID = 7;
        req.funcResList.add(res);
        QAsnGetFuncURLRsp rsp = new QAsnGetFuncURLRsp();
        // send fills rsp with one entry per requested resource, here exactly one.
        V8Trans.send(0xb00820, 0, req, rsp);
        assertEquals(1, rsp.urlList.size());
        QAsnFuncURLInfo url = rsp.urlList.get(0);
        assertEquals(99, url.funcRes.neID);
        assertFalse(url.result.isSuccess);
        assertEquals(0x41012e21, url.result.retCode.intValue());
        // A failed entry carries an empty URL, not null.
        assertEquals(0, url.url.length);
    }
}
