/*
 * Registers one shared notice handler for the two VLAN SNCP switch-state operations,
 * NSEVT_ETHN_VLANSNCP_SWSTATE and its _EX form, with TENECommMgr, and removes it again. The
 * singleton is created lazily in a synchronized getInstance. Its handler is built once in the
 * constructor, so unregister passes the same object that register did.
 */
package com.huawei.nglct.nelist.model.eventinterpret;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

/***********************************************************
 * 类描述：网络保护类型网元监听管理类
 * 对外提供注册监听和取消监听的方法
 ***********************************************************/
public class TESNCPSwitchAbnormalEvent {
    
    /** 此处为单例模式对象*/
    private static TESNCPSwitchAbnormalEvent instance = null;
    
    /**扫描域*/
    private Operation oper = null;

    private TESNCPSwitchAbnormalEventNoticeHandler handler = null;
    private TESNCPSwitchAbnormalEvent(){
        handler = new TESNCPSwitchAbnormalEventNoticeHandler();
    }
    /**
     * 取得实例对象 
     */
    public static synchronized TESNCPSwitchAbnormalEvent getInstance(){
        // The check runs under the class lock, so concurrent first calls create only one instance.
        if(null == instance){
            instance = new TESNCPSwitchAbnormalEvent();
        }
        return instance;
    }
    /**
     * 注册监听器
     */
    public void register(){
        // The Operation is passed on without a null check, so what happens for a name the factory
        // cannot resolve is left to registerListener.
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVT_ETHN_VLANSNCP_SWSTATE");
        TENECommMgr.getInstance().registerListener(oper, handler);
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVT_ETHN_VLANSNCP_SWSTATE_EX");
        TENECommMgr.getInstance().registerListener(oper, handler);
    }
    /**
     * 取消监听器
     */
    public void unregister(){
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVT_ETHN_VLANSNCP_SWSTATE");
        TENECommMgr.getInstance().unregisterListener(oper, handler);
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVT_ETHN_VLANSNCP_SWSTATE_EX");
        TENECommMgr.getInstance().unregisterListener(oper, handler);
    }
    
}
