/*
 * Routes post-send and mapping events for PTP clock commands to the observer registered for each
 * command code. A static map, filled once when the class loads, binds seven command codes to
 * observer instances; both public methods look up the observer by code and delegate to it, doing
 * nothing when none is registered. Both also return at once unless the system manager reports
 * integrated status.
 */
package com.huawei.nglct.nemgr.ngwdm.clockptp.db;

import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ngwdm.clockptp.db.observer.TEQueryOuterBaseAttrBeanObserver;
import com.huawei.nglct.nemgr.ngwdm.clockptp.db.observer.TEQueryPortStatusBeanObserver;
import com.huawei.nglct.nemgr.ngwdm.clockptp.db.observer.TESetBMCBeanObserver;
import com.huawei.nglct.nemgr.ngwdm.clockptp.db.observer.TESetBasicAttributeBeanObserver;
import com.huawei.nglct.nemgr.ngwdm.clockptp.db.observer.TESetPortEnableBeanObserver;
import com.huawei.nglct.nemgr.ngwdm.clockptp.db.observer.TESetPortStatusBeanObserver;
import com.huawei.nglct.nemgr.ngwdm.clockptp.db.observer.TESetSubNetBeanObserver;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TENEOperWrapper
{
    
    private TENEOperWrapper()
    {
    }
    
    /**
     * 命令码到观察者的映射
     */
    private static Map<Integer, TEBeanObserverIF> beanObserverMap = new HashMap<Integer, TEBeanObserverIF>();
    
    /**
     * Runs at class load, so the map is complete before any static method reads it; nothing in
     * this class changes it afterwards.
     */
    static
    {
        initBeanObserver();
    }
    
    /**
     * Each observer is one shared instance, reused for every NE and every call with that code.
     */
    private static void initBeanObserver()
    {
        beanObserverMap.put(2106669, 
                new TEQueryPortStatusBeanObserver());
        
        beanObserverMap.put(2106676,
                new TEQueryOuterBaseAttrBeanObserver());
        
        beanObserverMap.put(2106718,
                new TESetBasicAttributeBeanObserver());
        
        beanObserverMap.put(2106687,
                new TESetBMCBeanObserver());
        
        beanObserverMap.put(2106680,
                new TESetPortEnableBeanObserver());
        
        beanObserverMap.put(2106682,
                new TESetPortStatusBeanObserver());
        
        beanObserverMap.put(2106686,
                new TESetSubNetBeanObserver());
    }
    
    /**
     * 执行发送消息逻辑后的操作映射方法
     * 
     * @param neID 网元ID
     * @param cmdID 命令ID
     * @param operationList 操作集合
     */
    public static void operSaveDBAfterSendMessage(int neID, int cmdID,
            List<Operation> operationList)
    {
        // Outside integrated status, successful sends are not written to the database through any
        // observer.
        if(!TESysManagerBean.getInstance().isIntegratedStatus())
        {
            return;
        }
        
        // An unregistered command code yields null and is ignored without logging.
        TEBeanObserverIF observer = beanObserverMap.get(cmdID);
        if(null != observer)
        {
            observer.operSaveDBAfterSendMessage(neID, cmdID, operationList);
        } 
    }
    
    /**
     * 向业务类映射map中添加相应的命令号到子功能实例的映射。
     * 
     * @param subFunc 子功能对象
     */
    public static void addWnemgrBusClassMapping(SubFunc subFunc)
    {
        if(!TESysManagerBean.getInstance().isIntegratedStatus())
        {
            return;
        }
        
        if(null == subFunc)
        {
            return;
        }
        // The sub-function's code is the lookup key, the same key space as cmdID above.
        TEBeanObserverIF observer = beanObserverMap.get(subFunc.getCode());
        if(null != observer)
        {
            observer.addWnemgrBusClassMapping(subFunc);
        } 
    }
    
}
