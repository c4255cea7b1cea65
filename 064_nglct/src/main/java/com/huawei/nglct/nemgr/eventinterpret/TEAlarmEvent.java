/*
 * Lazily created singleton that connects three alarm auto-report operations to notice handlers. In
 * single-NE system status, register looks up the NSEVENT_ALM_AUTO_REPORT, _NEW and _EXT operations
 * from the main QX description path and adds one listener per operation with TENECommMgr.
 * unregister removes the listeners the same way. Each operation keeps its own
 * TEAlarmNoticeHandler, and the same instances serve both calls, so removal targets exactly what
 * was added. Both methods check the status when they are called, and they do nothing outside
 * single-NE status.
 */
package com.huawei.nglct.nemgr.eventinterpret;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.model.eventinterpret.TEEventDataConstants;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

public class TEAlarmEvent {

    // 静态成员变量用于实例化该类
    private static TEAlarmEvent instance = null;
    // 对应AR协议处理实例
    private TEAlarmNoticeHandler autorepNoticeHandler = null;
    /**
     * Each handler is created once in the constructor and reused across register and unregister,
     * so the listener identity matches between the two calls.
     */
    private TEAlarmNoticeHandler autorepNewNoticeHandler = null;
    private TEAlarmNoticeHandler autorepExtNoticeHandler = null;

    // 私有构造函数
    private TEAlarmEvent() {
        autorepNoticeHandler = new TEAlarmNoticeHandler();
        autorepNewNoticeHandler = new TEAlarmNoticeHandler();
        autorepExtNoticeHandler = new TEAlarmNoticeHandler();
    }

    // 该类为单一实例
    public synchronized static TEAlarmEvent getInstance() {
        // getInstance is synchronized, so concurrent first calls still produce a single instance.
        if (instance == null) {
            instance = new TEAlarmEvent();
        }
        return instance;
    }

    public void register() {
        // 判断是否为单网元模式，如果是则需要关注对应协议通知事件
        if (TESysManagerConstants.SYS_SINGLE_STATUS == TESysManagerBean.getInstance().getSysStauts()) {
            Operation oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                "NSEVENT_ALM_AUTO_REPORT");
            // A null operation is skipped without error, so the remaining two operations are still
            // registered.
            if (oper != null) {
                TENECommMgr.getInstance().registerListener(oper, autorepNoticeHandler);
            }

            oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                "NSEVENT_ALM_AUTO_REPORT_NEW");
            if (oper != null) {
                TENECommMgr.getInstance().registerListener(oper, autorepNewNoticeHandler);
            }

            oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                "NSEVENT_ALM_AUTO_REPORT_EXT");
            if (oper != null) {
                TENECommMgr.getInstance().registerListener(oper, autorepExtNoticeHandler);
            }
        }
    }

    /**
     * unregister looks each operation up again rather than keeping the register results, then
     * removes the matching handler from TENECommMgr.
     */
    public void unregister() {
        // 判断是否为单网元模式，如果是则注销对应协议通知事件
        if (TESysManagerConstants.SYS_SINGLE_STATUS == TESysManagerBean.getInstance().getSysStauts()) {
            Operation oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                "NSEVENT_ALM_AUTO_REPORT");
            // As in register, a null operation is skipped and the other removals still run.
            if (oper != null) {
                TENECommMgr.getInstance().unregisterListener(oper, autorepNoticeHandler);
            }

            oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                "NSEVENT_ALM_AUTO_REPORT_NEW");
            if (oper != null) {
                TENECommMgr.getInstance().unregisterListener(oper, autorepNewNoticeHandler);
            }

            oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                "NSEVENT_ALM_AUTO_REPORT_EXT");
            if (oper != null) {
                TENECommMgr.getInstance().unregisterListener(oper, autorepExtNoticeHandler);
            }
        }
    }
}
