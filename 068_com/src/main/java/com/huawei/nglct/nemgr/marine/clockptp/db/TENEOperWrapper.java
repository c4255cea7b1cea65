/*
 * Keeps a fixed table from command codes to observers that save command results to the database.
 * It forwards registration and save requests to the observer for a given code. Both entry points
 * do nothing unless the system manager reports integrated status. Codes without an observer are
 * silently ignored. One observer instance per code is shared across all NEs and calls.
 */
package com.huawei.nglct.nemgr.marine.clockptp.db;

import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.marine.clockptp.db.observer.TESetBMCBeanObserver;
import com.huawei.nglct.nemgr.marine.clockptp.db.observer.TESetBasicAttributeBeanObserver;
import com.huawei.nglct.nemgr.marine.clockptp.db.observer.TESetPortEnableBeanObserver;
import com.huawei.nglct.nemgr.marine.clockptp.db.observer.TESetPortStatusBeanObserver;
import com.huawei.nglct.nemgr.marine.clockptp.db.observer.TESetSubNetBeanObserver;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>数据封装操作入库类</p>
 */
public final class TENEOperWrapper
{
    /**
     * 存储各BEAN的每一个网元OPER的回调实例
     */
    private static Map<Integer, TEBeanObserverIF> beanObserverMap = new HashMap<Integer, TEBeanObserverIF>();
    
    /**
     * The class offers only static members, so it has no instances.
     */
    private TENEOperWrapper() {
        
    }
    
    static{
        // The table is filled once at class load, before any operDB or addWnemgrBusClassMapping
        // call can read it.
        initBeanObserver();
    }
    
    
    private static void initBeanObserver(){
        // Each command code maps to exactly one observer. Adding a command means adding a line
        // here.
        beanObserverMap.put(new Integer(2106718), new TESetBasicAttributeBeanObserver());
        beanObserverMap.put(new Integer(2106687), new TESetBMCBeanObserver());
        beanObserverMap.put(new Integer(2106680), new TESetPortEnableBeanObserver());
        beanObserverMap.put(new Integer(2106682), new TESetPortStatusBeanObserver());
        beanObserverMap.put(new Integer(2106686), new TESetSubNetBeanObserver());
    }
    
    /**
     * 处理入库操作
     * @param neID 网元ID
     * @param nCmd 指令ID
     * @param operationList 操作结果集合
     */
    public static void operDB(int neID, int nCmd, List<Operation> operationList){
        // Outside integrated status no results are saved.
        if (!TESysManagerBean.getInstance().isIntegratedStatus()) {
            return;
        }
        
        // Commands with no registered observer are skipped without error.
        TEBeanObserverIF beanObserverIF = beanObserverMap.get(new Integer(nCmd));
        if(null != beanObserverIF){
            beanObserverIF.operSaveDB(neID, nCmd, operationList);
        }

    }
    
    /**
     * 功能描述 添加业务操作类到数据库业务操作类的映射
     * @param func 功能子项
     */
    public static void addWnemgrBusClassMapping(SubFunc func){
        if (!TESysManagerBean.getInstance().isIntegratedStatus()) {
            return;
        }
        // A null sub-function is ignored, after the integrated-status check.
        if(null == func){
            return;
        }
        // The sub-function code shares its key space with the command codes passed to operDB.
        TEBeanObserverIF beanObserverIF = beanObserverMap.get(new Integer(func.getCode()));
        if(null != beanObserverIF){
            beanObserverIF.addWnemgrBusClassMapping(func);
        }
    }
}
