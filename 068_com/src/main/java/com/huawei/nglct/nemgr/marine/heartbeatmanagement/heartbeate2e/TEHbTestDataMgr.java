/*
 * Holds the current plan id and, on initHbTest, registers one shared notice handler as the
 * listener for six heartbeat-test events. The event operations are read from an XML description
 * file, and a clone of each is registered with the communication manager.
 */
package com.huawei.nglct.nemgr.marine.heartbeatmanagement.heartbeate2e;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;

/**
 * 测试数据管理
 *
 */
public class TEHbTestDataMgr {

    /**
     * Created on the first getInstance call; that method is synchronized, so concurrent first
     * calls build a single object.
     */
    private static TEHbTestDataMgr instance;
    /**
     * One handler instance receives all six events.
     */
    private static final TEHbNoticeHandler HANDLER = new TEHbNoticeHandler();

    private static final String QX_DES_PATH = "conf" + File.separator + "eventqxdescrib.xml";
    private static final String NSEVT_SLM_HBTEST_DONE = "NSEVT_SLM_HBTEST_DONE";
    private static final String NSEVT_SLM_HBTEST_EXCEPTION = "NSEVT_SLM_HBTEST_EXCEPTION";
    private static final String NSEVT_SLM_HBTEST_EXCEPTION_INT = "NSEVT_SLM_HBTEST_EXCEPTION_INT";
    private static final String NSEVT_SLM_HBTEST_POWADJ_DONE = "NSEVT_SLM_HBTEST_POWADJ_DONE";
    private static final String NSEVT_SLM_HBTEST_PROGRESS = "NSEVT_SLM_HBTEST_PROGRESS";
    private static final String NSEVT_SLM_HBTEST_ERROR = "NSEVT_SLM_HBTEST_ERROR";

    private int planId;

    public static synchronized TEHbTestDataMgr getInstance() {
        if (instance == null) {
            instance = new TEHbTestDataMgr();
        }
        return instance;
    }

    /**
     * Registration runs on each call; synchronized keeps two callers from registering at the same
     * time.
     */
    public synchronized void initHbTest() {
        registerNoticeHandler();
    }

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    /**
     * 注册心跳测试相关事件的监听
     */
    private static void registerNoticeHandler() {
        TENECommMgr commMgrinstance = TENECommMgr.getInstance();
        // Without a communication manager, nothing is registered and no error is logged.
        if (null == commMgrinstance) {
            return;
        }
        Definitions definitions;
        try {
            // A parse failure is logged and leaves every event unregistered.
            definitions = TECreateObjectFactory.parseQxDesFile(null, QX_DES_PATH);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Parse event Qx file fail!", e);
            return;
        }
        // Each event is looked up by name and registered as a clone, so the listener holds its own
        // Operation object rather than the parsed definition.
        Operation operation = definitions.getOperation(NSEVT_SLM_HBTEST_DONE);
        commMgrinstance.registerListener((Operation) operation.clone(), HANDLER);
        operation = definitions.getOperation(NSEVT_SLM_HBTEST_EXCEPTION);
        commMgrinstance.registerListener((Operation) operation.clone(), HANDLER);
        operation = definitions.getOperation(NSEVT_SLM_HBTEST_EXCEPTION_INT);
        commMgrinstance.registerListener((Operation) operation.clone(), HANDLER);
        operation = definitions.getOperation(NSEVT_SLM_HBTEST_POWADJ_DONE);
        commMgrinstance.registerListener((Operation) operation.clone(), HANDLER);
        operation = definitions.getOperation(NSEVT_SLM_HBTEST_PROGRESS);
        commMgrinstance.registerListener((Operation) operation.clone(), HANDLER);
        operation = definitions.getOperation(NSEVT_SLM_HBTEST_ERROR);
        commMgrinstance.registerListener((Operation) operation.clone(), HANDLER);
    }
}
