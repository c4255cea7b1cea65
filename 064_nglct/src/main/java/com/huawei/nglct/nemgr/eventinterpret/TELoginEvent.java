/*
 * Singleton that owns one login handler and one logout handler and attaches them to the
 * NSEVENT_SM_LOGIN and NSEVENT_SM_LOGOUT_V01 operations. register and unregister act only when the
 * system reports single-machine status, so in other statuses both calls do nothing. The handlers
 * are created once in the constructor, so unregister passes the same objects that register
 * attached.
 */
package com.huawei.nglct.nemgr.eventinterpret;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.model.eventinterpret.TEEventDataConstants;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

/**
 * TELoginEvent 登录/注销事件类
 */
public class TELoginEvent {
    /**
     * The instance is created lazily inside the synchronized getInstance, so only one is ever
     * built.
     */
    private static volatile TELoginEvent instance = null;

    /**
     * LogoutEventNoticeHandler处理类
     */
    private LogoutEventNoticeHandler logoutNoticehandler = null;

    /**
     * LoginEventNoticeHandler处理类
     */
    private LoginEventNoticeHandler loginNoticeHandler = null;

    /**
     * TELoginEvent 构造方法
     */
    private TELoginEvent() {
        logoutNoticehandler = new LogoutEventNoticeHandler();
        loginNoticeHandler = new LoginEventNoticeHandler();
    }

    /**
     * 获取事件类实例
     */
    public static synchronized TELoginEvent getInstance() {
        if (instance == null) {
            instance = new TELoginEvent();
        }
        return instance;
    }

    /**
     * 注册事件
     */
    public void register() {
        // 单机版的事件注册
        if (TESysManagerConstants.SYS_SINGLE_STATUS == TESysManagerBean.getInstance().getSysStauts()) {
            // An operation that the factory cannot resolve comes back null and is skipped, so the
            // other event can still be registered.
            Operation oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                    "NSEVENT_SM_LOGIN");
            if (oper != null) {
                TENECommMgr.getInstance().registerListener(oper, loginNoticeHandler);
            }

            oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                    "NSEVENT_SM_LOGOUT_V01");
            if (oper != null) {
                TENECommMgr.getInstance().registerListener(oper, logoutNoticehandler);
            }

        }
    }

    /**
     * 解除注册事件
     */
    public void unregister() {
        // 单机版的事件解除注册
        if (TESysManagerConstants.SYS_SINGLE_STATUS == TESysManagerBean.getInstance().getSysStauts()) {
            // These lookups use the same description path and names as register, so each handler
            // is detached from the operation it was attached to.
            Operation oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                    "NSEVENT_SM_LOGIN");
            if (oper != null) {
                TENECommMgr.getInstance().unregisterListener(oper, loginNoticeHandler);
            }

            oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                    "NSEVENT_SM_LOGOUT_V01");
            if (oper != null) {
                TENECommMgr.getInstance().unregisterListener(oper, logoutNoticehandler);

            }
        }
    }
}
