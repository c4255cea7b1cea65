/*
 * Singleton that owns the performance threshold-crossing handlers and attaches them to their
 * protocol operations. The GCP crossing handler and the long-parameter handler are always
 * registered. The auto-report handler and a second TEThrshNoticeHandler are added only in
 * single-machine status. unregister repeats the same lookups and the same status check to detach
 * each handler. Both calls check the status when they run, so a status that changes between them
 * can leave handlers attached.
 */
package com.huawei.nglct.nemgr.eventinterpret;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.model.eventinterpret.TEEventDataConstants;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

/**
 * TEPerformanceEvent 性能事件处理类
 */
public class TEPerformanceEvent {
    /**
     * 实例
     */
    private static volatile TEPerformanceEvent instance = null;

    /**
     * TECPThrshNoticeHandler 性能越限处理类
     */
    private TECPThrshNoticeHandler cpthrshNoticehandler = null;

    /**
     * TELPThrshNoticeHandler 性能越限处理类
     */
    private TELPThrshNoticeHandler lpThrshNoticeHandler = null;

    /**
     * 性能越限处理类
     */
    private TEThrshNoticeHandler thrshNoticeHandler = null;

    /**
     * 新性能越限处理类
     */
    private TEThrshNoticeHandler thrshNoticeNewHandler = null;

    /**
     * TEPerformanceEvent 构造函数
     */
    private TEPerformanceEvent() {
        cpthrshNoticehandler = new TECPThrshNoticeHandler();
        lpThrshNoticeHandler = new TELPThrshNoticeHandler();
        thrshNoticeHandler = new TEThrshNoticeHandler();
        // Two separate TEThrshNoticeHandler instances are created. One serves the auto-report
        // event and the other serves NSEVENT_PER_REP_CROSSTR_NEW.
        thrshNoticeNewHandler = new TEThrshNoticeHandler();
    }

    /**
     * 获取单例
     */
    public static synchronized TEPerformanceEvent getInstance() {
        if (instance == null) {
            instance = new TEPerformanceEvent();
        }
        return instance;
    }

    /**
     * 注册事件
     */
    public void register() {
        // 注册GCP性能越限事件
        Operation oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                "NSEVT_PER_REP_CROSSTR_GCP");
        if (oper != null) {
            TENECommMgr.getInstance().registerListener(oper, cpthrshNoticehandler);
        }

        // 注册性能越限事件
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                "NSEVENT_PER_REP_CROSSTR_NEW");
        // The long-parameter handler is attached to NSEVENT_PER_REP_CROSSTR_NEW in every system
        // status.
        if (oper != null) {
            TENECommMgr.getInstance().registerListener(oper, lpThrshNoticeHandler);
        }
        // In single-machine status NSEVENT_PER_REP_CROSSTR_NEW gains a second listener,
        // thrshNoticeNewHandler, next to lpThrshNoticeHandler, so both receive each such notice.
        if (TESysManagerConstants.SYS_SINGLE_STATUS == TESysManagerBean.getInstance()
            .getSysStauts()) {
            // 注册自动上报的性能越限事件
            oper =
                    TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                            "NSEVENT_PER_AUTOREP_CROSSTR");
            if (oper != null) {
                TENECommMgr.getInstance().registerListener(oper, thrshNoticeHandler);
            }

            // 注册性能越限事件
            oper =
                    TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                            "NSEVENT_PER_REP_CROSSTR_NEW");
            if (oper != null) {
                TENECommMgr.getInstance().registerListener(oper, thrshNoticeNewHandler);
            }
        }

    }

    /**
     * 解除注册事件
     */
    public void unregister() {
        // 解除注册GCP性能越限事件
        Operation oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                "NSEVT_PER_REP_CROSSTR_GCP");
        if (oper != null) {
            TENECommMgr.getInstance().unregisterListener(oper, cpthrshNoticehandler);
        }

        // 解除注册性能越限事件
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                "NSEVENT_PER_REP_CROSSTR_NEW");
        if (oper != null) {
            TENECommMgr.getInstance().unregisterListener(oper, lpThrshNoticeHandler);
        }
        // The status is read again here, not remembered from register, so the two extra handlers
        // are detached only if the status still reads single-machine.
        if (TESysManagerConstants.SYS_SINGLE_STATUS == TESysManagerBean.getInstance()
            .getSysStauts()) {
            // 解除自动上报的性能越限事件
            oper =
                    TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                            "NSEVENT_PER_AUTOREP_CROSSTR");
            if (null != oper) {
                TENECommMgr.getInstance().unregisterListener(oper, thrshNoticeHandler);
            }

            // 解除性能越限事件
            oper =
                    TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                            "NSEVENT_PER_REP_CROSSTR_NEW");
            if (oper != null) {
                TENECommMgr.getInstance().unregisterListener(oper, thrshNoticeNewHandler);
            }
        }
    }

}
