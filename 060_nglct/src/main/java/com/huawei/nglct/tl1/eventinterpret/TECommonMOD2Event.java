/*
 * A lazily created singleton that ties one MOD2 notice handler to the TL1 MOD2 event report. On
 * the first getInstance() call, it creates a TECommonMOD2EventNoticeHandler and parses
 * conf/eventtl1describ.xml into TL1 definitions. registerTL1Event and unregisterTL1Event each
 * fetch the REPT_EVT_MOD2 operation from those definitions and pass it to TETL1CommonUtil. Both
 * pass the same handler instance, so unregistering names the very object that was registered.
 */
package com.huawei.nglct.tl1.eventinterpret;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.uflight.tl1.TL1NoticeHandler;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.io.File;

/**
 * MOD2事件对象.负责注册监听器及注销监听器. 
 */
public class TECommonMOD2Event
{
    /**
     * 事件解释文件路径.
     */
    private String TL1_DES_PATH_MAIN = "conf" + File.separator + "eventtl1describ.xml";
    /**
     * 单实例对象.
     */
    private static TECommonMOD2Event instance = null;

    /**
     * TL1操作对象.
     */
    private TL1Operation oper = null;

    /**
     * 操作解释信息类.
     */
    private TL1Definitions definitions = null;

    /**
     * 监听器实例.
     */
    private TL1NoticeHandler mod2EventNoticeHandler = null;

    /**
     * 构造函数.
     */
    private TECommonMOD2Event()
    {
        // The handler is created before the parse, so it exists even if loading the description
        // file throws.
        mod2EventNoticeHandler = new TECommonMOD2EventNoticeHandler();
        try
        {
            this.definitions = TECreateObjectFactory.parseTL1DesFile(null, TL1_DES_PATH_MAIN);
        }
        catch (Exception ex)
        {
            // A parse failure is only logged and definitions stays null. Both register methods
            // read definitions, so they rely on this load having worked.
            TELogFactory.getNormalLogger().error("TECommonMOD2Event.TECommonMOD2Event() fail!", ex);
        }
    }

    /**
     * 获取单例对象.
     * @return 单例对象.
     */
    public static synchronized TECommonMOD2Event getInstance()
    {
        // Because getInstance is synchronized, the null check and the creation happen together,
        // and concurrent first calls still build only one instance.
        if (instance == null)
        {
            instance = new TECommonMOD2Event();
        }
        return instance;
    }

    /**
     * 注册TL1事件监听器.
     */
    public void registerTL1Event()
    {
        // The operation is fetched on every call and stored in oper, replacing whatever was there.
        this.oper = this.definitions.getTL1Operation("REPT_EVT_MOD2");
        TETL1CommonUtil.registerMod2Listener(this.oper, this.mod2EventNoticeHandler);
    }

    /**
     * 注销TL1事件监听器.
     */
    public void unregisterTL1Event()
    {
        this.oper = this.definitions.getTL1Operation("REPT_EVT_MOD2");
        // This passes the same handler field used at registration, so the listener removed is the
        // one that was added.
        TETL1CommonUtil.unregisterMod2Listener(this.oper, this.mod2EventNoticeHandler);
    }
}
