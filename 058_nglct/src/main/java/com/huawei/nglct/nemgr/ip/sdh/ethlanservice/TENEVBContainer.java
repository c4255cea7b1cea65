/*
 * Keeps one lazily created container that maps each network element ID, stored as a string key, to
 * a TEVBInfoList. The synchronized getInstance adds an empty list for the neid when none exists,
 * so getVBList returns null only for an ID never passed to getInstance.
 */
package com.huawei.nglct.nemgr.ip.sdh.ethlanservice;

import java.util.Hashtable;

/**
 * 类功能描述 网元VB信息容器
 */
public class TENEVBContainer {
    
    /**
     * 单例对象
     */
    private static TENEVBContainer instance = null;

    /**
     * vb对象存储器
     */
    private Hashtable vbContainer = new Hashtable();

    /**
     * 构造方法
     */
    private TENEVBContainer() {        
    }
    
    /**
     * 
     * 功能描述: 单例获取容器实例(同步)
     * @return实例对象
     */
    public synchronized static TENEVBContainer getInstance(int neid) {
        if (null == instance) {
            instance = new TENEVBContainer();
        }
        if (instance.vbContainer.get(String.valueOf(neid)) == null) {
            TEVBInfoList vbInfoList = new TEVBInfoList();
            instance.vbContainer.put(String.valueOf(neid), vbInfoList);
        }
        return instance;
    }
    
    /**
     * 
     * 功能描述: 获取VB信息列表
     * @param neid 网元ID
     * @return TEVBInfoList
     */
    public TEVBInfoList getVBList(int neid) {
        return (TEVBInfoList) (vbContainer.get(String.valueOf(neid)));
    }

}
