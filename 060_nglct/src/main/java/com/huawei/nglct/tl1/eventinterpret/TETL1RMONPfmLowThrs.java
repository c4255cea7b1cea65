/*
 * Lazily created singleton that loads TL1 operation definitions from conf/eventtl1describ.xml. It
 * attaches a low-threshold handler to the REPT_PM_FALLING operation through TETL1NECommMgr, and
 * can detach it again. registerTL1Event and unregisterTL1Event both depend on the definitions
 * loaded in the constructor, and both pass the same handler object.
 */
package com.huawei.nglct.tl1.eventinterpret;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.uflight.tl1.TETL1NECommMgr;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.io.File;

/**
 * 性能监测低于门限值业务类
 */
public class TETL1RMONPfmLowThrs {

    private String TL1_DES_PATH_MAIN = "conf" + File.separator
        + "eventtl1describ.xml";

    private static TETL1RMONPfmLowThrs instance = null;

    private TL1Operation oper = null;

    private TL1Definitions definitions = null;

    private TETL1RmonLowThrsEventNoticeHandler eventNoticeHandler = null;

    /**
     * 构造函数
     */
    private TETL1RMONPfmLowThrs() {
        // A single handler is created per instance, so unregistering passes the same listener
        // object that was registered.
        eventNoticeHandler = new TETL1RmonLowThrsEventNoticeHandler();

        try {
            definitions = TECreateObjectFactory.parseTL1DesFile(
                "com.huawei.weblct.common", TL1_DES_PATH_MAIN);
        }
        catch (Exception ex) {
            // A parse failure is only logged, which leaves definitions null for the register and
            // unregister calls.
            TELogFactory.getNormalLogger().error(
                "TETL1RMONPfmLowThrs.TETL1RMONPfmLowThrs() fail!", ex);
        }

    }

    /**
     * 获取性能监测低于门限值类的对象
     * 
     * @return 性能监测低于门限值类的对象
     */
    public synchronized static TETL1RMONPfmLowThrs getInstance() {
        // The synchronized method makes concurrent first callers share one constructed instance.
        if (instance == null) {
            instance = new TETL1RMONPfmLowThrs();
        }
        return instance;
    }

    /**
     * 注册性能监测低于门限值消息
     */
    public void registerTL1Event() {
        // The oper field is overwritten on every call with the operation looked up from the loaded
        // definitions.
        oper = definitions.getTL1Operation("REPT_PM_FALLING");
        TETL1NECommMgr.getInstance().registerListener(oper, eventNoticeHandler);
    }

    /**
     * 注销性能监测低于门限值消息
     */
    public void unregisterTL1Event() {
        oper = definitions.getTL1Operation("REPT_PM_FALLING");
        TETL1NECommMgr.getInstance().unregisterListener(oper,
            eventNoticeHandler);
    }

}
