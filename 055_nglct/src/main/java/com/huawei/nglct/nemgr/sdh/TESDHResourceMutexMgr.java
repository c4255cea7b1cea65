/*
 * Keeps, for each network element, a list of SDH resource records (slot, port, VC4 number), each
 * tagged with a bitmask of the modules using it, and answers whether a module may take a resource
 * given a per-module mutex bitmask. Setup calls fill three lookup tables: module to mutex mask,
 * module to interface name, and NE type to supported modules. Register and release calls set or
 * clear module bits on every stored record that overlaps the given resource, where
 * getAllRelativeRes decides overlap and a zero port or VC4 acts as a wildcard. Every write this
 * class makes runs inside m_Mutex, and the single instance comes from getInstance.
 */
package com.huawei.nglct.nemgr.sdh;

import com.huawei.nglct.cbb.objselect.TEObjSelIF;
import com.huawei.nglct.cbb.objselect.TEVAMgr;
import com.huawei.nglct.po.TENEPO;

import gnu.trove.iterator.TIntIterator;
import gnu.trove.map.hash.TIntIntHashMap;
import gnu.trove.map.hash.TIntObjectHashMap;
import gnu.trove.set.hash.TIntHashSet;

import java.util.ArrayList;
import java.util.List;

public class TESDHResourceMutexMgr
{
    /**
     * Lock held by every method that changes the tables below; getInstance locks the class object
     * instead, which is a different monitor.
     */
    private Object m_Mutex = new Object();

    // key:NEID
    private TIntObjectHashMap<List<TESDHResUseCase>> m_ResUseCase;

    // key:defModule
    private TIntIntHashMap m_MutexTable;

    // key:defModule，value:services package class name
    private TIntObjectHashMap<String> m_ModuleMgrIFTable;

    // key:NeType，value:defModule
    private TIntObjectHashMap<TIntHashSet> m_SupportMgrCase;

    // 单例对象
    private static TESDHResourceMutexMgr m_instance = null;

    /**
     * 构造函数
     */
    private TESDHResourceMutexMgr()
    {
        m_ResUseCase = new TIntObjectHashMap<List<TESDHResUseCase>>();
        m_MutexTable = new TIntIntHashMap();
        m_ModuleMgrIFTable = new TIntObjectHashMap<String>();
        m_SupportMgrCase = new TIntObjectHashMap<TIntHashSet>();
    }

    /**
     * 返回单实例对象
     * 
     * @return TESDHResourceMutexMgr：单实例对象
     */
    public static synchronized TESDHResourceMutexMgr getInstance()
    {
        if (null == m_instance)
        {
            m_instance = new TESDHResourceMutexMgr();
        }
        return m_instance;
    }

    /**
     * 注册某一个业务单元的资源占用信息
     * 
     * @param neID,NEID
     * @param resList,资源信息列表
     * @return int：错误码
     */
    public int registerResUseCase(int neID, List<TESDHResUseCase> resList)
    {
        // An empty list changes nothing, so no empty entry is created for a new NE.
        if (resList.isEmpty())
        {
            return 0;
        }
        synchronized (m_Mutex)
        {
            if (m_ResUseCase.containsKey(neID))
            {
                TESDHResUseCase res = null;
                List<TESDHResUseCase> pResList;
                int m = resList.size();
                for (int i = 0; i < m; i++)
                {
                    res = resList.get(i);
                    pResList = new ArrayList<TESDHResUseCase>();
                    getAllRelativeRes(neID, res, pResList);
                    int n = pResList.size();
                    for (int j = 0; j < n; j++)
                    {
                        pResList.get(j).m_UseCase |= res.m_UseCase;
                    }
                }
                List<TESDHResUseCase> allResList = m_ResUseCase.get(neID);
                int mn = resList.size();
                for (int k = 0; k < mn; k++)
                {
                    res = resList.get(k);
                    if (allResList.contains(res))
                    {
                        continue;
                    }
                    allResList.add(res);
                }
            }
            else
            {
                // The caller's list object itself is stored, so later registrations for this NE
                // append to it and releases remove from it.
                m_ResUseCase.put(neID, resList);
            }
        }
        return 0;
    }

    /**
     * 注册某一个业务单元的资源占用信息
     * 
     * @param defModule,拓扑OID
     * @param neID,NEID
     * @param slotID,槽位
     * @param portID,端口
     * @param vc4No,VC4编号
     * @param bSupportPayload,true/false，表示支持载荷业务、不支持载荷业务
     * @return int：错误码
     */
    public int registerResUseCase(int defModule, int neID, int slotID, int portID, int vc4No, boolean bSupportPayload)
    {
        int useCase = defModule;
        if (!bSupportPayload)
        {
            useCase = TESDHResourceCaseUtil.makeModuleNotSupportPayload(defModule);
        }
        TESDHResUseCase resStru = new TESDHResUseCase(slotID, portID, vc4No, useCase);
        List<TESDHResUseCase> resList = new ArrayList<TESDHResUseCase>();
        resList.add(resStru);

        return registerResUseCase(neID, resList);
    }

    /**
     * 释放某一个业务单元的资源占用信息
     * 
     * @param neID，NEID
     * @param resList，资源信息列表
     * @return int：错误码
     */
    public int releaseResUseCase(int neID, List<TESDHResUseCase> resList)
    {
        if (resList.isEmpty())
        {
            return 0;
        }
        synchronized (m_Mutex)
        {
            int useCase = 0;
            if (m_ResUseCase.containsKey(neID))
            {
                TESDHResUseCase res = null;
                List<TESDHResUseCase> pResList;
                int m = resList.size();
                for (int i = 0; i < m; i++)
                {
                    res = resList.get(i);
                    pResList = new ArrayList<TESDHResUseCase>();
                    getAllRelativeRes(neID, res, pResList);
                    useCase = res.m_UseCase | TESDHResourceCaseUtil.getPayloadFlagBit(res.m_UseCase);
                    int n = pResList.size();
                    for (int j = 0; j < n; j++)
                    {
                        // XOR with all ones is the bitwise complement, so this clears exactly the
                        // bits in useCase.
                        pResList.get(j).m_UseCase &= (0xffffffff ^ useCase);
                    }
                }
                List<TESDHResUseCase> tmpResList = m_ResUseCase.get(neID);
                // Runs backwards so that removing index k does not shift records that are still to
                // be checked.
                for (int k = tmpResList.size() - 1; k >= 0; k--)
                {
                    res = tmpResList.get(k);
                    if (0 == res.m_UseCase)
                    {
                        tmpResList.remove(k);
                    }
                }
            }
        }
        return 0;
    }

    /**
     * 释放某一个业务单元的资源占用信息
     * 
     * @param defModule,拓扑OID
     * @param neID,NEID
     * @param slotID,槽位
     * @param portID,端口
     * @param vc4No,VC4编号
     * @return int：错误码
     */
    public int releaseResUseCase(int defModule, int neID, int slotID, int portID, int vc4No)
    {
        TESDHResUseCase resStru = new TESDHResUseCase(slotID, portID, vc4No, defModule);
        List<TESDHResUseCase> resList = new ArrayList<TESDHResUseCase>();
        resList.add(resStru);

        return releaseResUseCase(neID, resList);
    }

    /**
     * 删除NE资源占用表中所有资源占用信息
     * 
     * @param neID,NEID
     * @return int：错误码
     */
    public int delNEResUseCase(int neID)
    {
        synchronized (m_Mutex)
        {
            m_ResUseCase.remove(neID);
        }
        return 0;
    }

    /**
     * 判断某个业务类型的资源是否可以被占用，如果可以占用，返回0，如果不可占用，返回不可占用的业务类型，bit位表示。
     * 
     * @param defModule，拓扑OID
     * @param neID，NEID
     * @param resStru，需要判断的资源信息
     * @param excludeModule，拓扑OID
     * @return int:判断结果，不可占用返回非0
     */
    public int isResCanBeUsed(int defModule, int neID, TESDHResUseCase resStru, int excludeModule)
    {
        int useCase = 0;
        if (!m_ResUseCase.containsKey(neID))
        {
            return useCase;
        }
        int mutexTable = getMutexTable(defModule);
        List<TESDHResUseCase> resList = new ArrayList<TESDHResUseCase>();
        getAllRelativeRes(neID, resStru, resList);
        TESDHResUseCase res = null;
        int m = resList.size();
        for (int i = 0; i < m; i++)
        {
            res = resList.get(i);
            useCase |= res.m_UseCase;
        }
        useCase &= mutexTable;
        if (1 == defModule)
        {
            useCase &= (0xffffffff ^ TESDHResourceCaseUtil
                .getPayloadFlagBit(excludeModule));
        }
        else
        {
            useCase &= (0xffffffff ^ excludeModule);
        }
        return useCase;
    }

    /**
     * 判断某个业务类型的资源是否可以被占用，如果可以占用，返回0，如果不可占用，返回不可占用的业务类型，bit位表示。
     * 
     * @param defModule，拓扑OID
     * @param neID，NEID
     * @param slotID，槽位
     * @param portID，端口
     * @param vc4No，VC4编号
     * @param excludeModule，拓扑OID
     * @return int:判断结果，不可占用返回非0
     */
    public int isResCanBeUsed(int defModule, int neID, int slotID, int portID, int vc4No, int excludeModule)
    {
        TESDHResUseCase resStru = new TESDHResUseCase(slotID, portID, vc4No, defModule);
        return isResCanBeUsed(defModule, neID, resStru, excludeModule);
    }

    /**
     * 得到资源占用表
     * 
     * @return TIntObjectHashMap:资源占用表
     */
    public TIntObjectHashMap<List<TESDHResUseCase>> getResUseCase()
    {
        return m_ResUseCase;
    }

    /**
     * 扫描设备，自动注册机制 根据类型判断支持的模块列表
     * 
     * @param pNE，NEID,CBB的NE对象
     * @return int：操作结果
     */
    public int loadResUseCase(TENEPO pNE)
    {
        if (null == pNE)
        {
            return 0;
        }
        TIntObjectHashMap<Class> map = new TIntObjectHashMap<Class>();
        loadModule(pNE, map);
        return 0;
    }

    /**
     * 扫描设备，自动注册机制 根据类型判断支持的模块列表
     * 
     * @param pNE，NEID,CBB的NE对象
     * @param map，加载的模块情况
     */
    private void loadModule(TENEPO pNE, TIntObjectHashMap<Class> map)
    {
        int md = 0;
        int neID = pNE.getNeid();
        TIntHashSet mdSet = new TIntHashSet();
        getNESuppResMutesMgrModuleList(pNE.getType(), mdSet);
        List<TESDHResUseCase> allResList = new ArrayList<TESDHResUseCase>();
        int tmpErrCode;
        for (TIntIterator iter = mdSet.iterator(); iter.hasNext();)
        {
            md = iter.next();
            if (map.containsKey(md))
            {
                Class cs = map.get(neID);
                TEObjSelIF[] pIF = new TEObjSelIF[1];
                tmpErrCode =
                    TEVAMgr.getInstance().getInterface(pIF, cs.getName(), neID, 0);
                if (0 != tmpErrCode || null == pIF)
                {
                    continue;
                }
                List<TESDHResUseCase> tmpResList = new ArrayList<TESDHResUseCase>();
                tmpErrCode = ((TESDHResUseCaseIF)pIF[0]).loadSDHResUseCase(neID, tmpResList);
                if (0 != tmpErrCode)
                {
                    continue;
                }
                allResList.addAll(tmpResList);
            }
        }
        registerResUseCase(neID, allResList);
    }

    /**
     * 重新扫描设备，自动注册机制 根据类型判断支持的模块列表
     * 
     * @param pNE，NEID,CBB的NE对象
     * @return int：操作结果
     */
    public int reLoadResUseCase(TENEPO pNE)
    {
        if (null == pNE)
        {
            return 0;
        }
        if (!isNESupportResMutexMgr(pNE.getType()))
        {
            return 0;
        }
        delNEResUseCase(pNE.getNeid());
        return loadResUseCase(pNE);
    }

    /**
     * 判断NE是否支持资源互斥管理。
     * 
     * @param neType，NE的设备类型
     * @return boolean：true/false，表示是/否
     */
    public boolean isNESupportResMutexMgr(int neType)
    {
        return m_SupportMgrCase.containsKey(neType);
    }

    /**
     * 判断某一个模块资源管理是否被某类型设备支持。
     * 
     * @param neType，NE的设备类型
     * @param defModule，拓扑OID
     * @return boolean：true/false，表示支持/不支持
     */
    public boolean isModuleSupportResMutexMgr(int neType, int defModule)
    {
        TIntHashSet mdSet = new TIntHashSet();
        getNESuppResMutesMgrModuleList(neType, mdSet);
        return mdSet.contains(defModule);
    }

    /**
     * 用于得到资源的互斥表
     * 
     * @return TIntIntHashMap 互斥表
     */
    public TIntIntHashMap getMutexTable()
    {
        return m_MutexTable;
    }

    /**
     * 得到某一类型的设备支持的资源模块管理列表，用于互斥资源管理。
     * 
     * @param neType，NE的设备类型
     * @param mdSet，模块信息
     * @return int：错误码
     */
    public int getNESuppResMutesMgrModuleList(int neType, TIntHashSet mdSet)
    {
        if (m_SupportMgrCase.containsKey(neType))
        {
            mdSet.addAll(m_SupportMgrCase.get(neType).toArray());
        }
        return 0;
    }

    /**
     * 得到资源表中与此资源信息相关的资源信息，整个槽位，或者port部分 。
     * 
     * @param neID，NEID
     * @param res，资源信息结构
     * @param resList，资源列表可能的槽位、port
     */
    private void getAllRelativeRes(int neID, TESDHResUseCase res, List<TESDHResUseCase> resList)
    {
        resList.clear();
        if (m_ResUseCase.containsKey(neID))
        {
            TESDHResUseCase resCase = null;
            List<TESDHResUseCase> allResList = m_ResUseCase.get(neID);
            int m = allResList.size();
            for (int i = 0; i < m; i++)
            {
                resCase = allResList.get(i);
                if (res.equals(resCase))
                {
                    resList.add(resCase);
                }
                else if (res.m_SlotID == resCase.m_SlotID)
                {
                    // 端口或VC4编号为0表示整个槽位/端口
                    if ((0 == res.m_PortID)
                        || (0 == resCase.m_PortID))
                    {
                        resList.add(resCase);
                    }
                    else if (res.m_PortID == resCase.m_PortID)
                    {
                        if (0 == res.m_VC4No
                            || 0 == resCase.m_VC4No)
                        {
                            resList.add(resCase);
                        }
                        else if (res.m_VC4No == resCase.m_VC4No)
                        {
                            resList.add(resCase);
                        }
                    }
                }
            }
        }
    }

    /**
     * 得到互斥表某一个业务类型的互斥情况。
     * 
     * @param defModule,拓扑OID
     * @return int：业务类型互斥情况的配置。
     */
    public int getMutexTable(int defModule)
    {
        if (m_MutexTable.containsKey(defModule))
        {
            return m_MutexTable.get(defModule);
        }
        return 0;
    }

    /**
     * 注册mutextab主要关系互斥的表。 dfModule,恢复相关载荷处理
     * 
     * @param defModule,拓扑OID
     * @param mutexModules,互斥信息，bit标记
     */
    public void registerMutexTable(int defModule, int mutexModules)
    {
        synchronized (m_Mutex)
        {
            if (1 == (defModule))
            {
                m_MutexTable.put(defModule, TESDHResourceCaseUtil.getPayloadFlagBit(mutexModules));
            }
            else
            {
                m_MutexTable.put(defModule, mutexModules);
            }
        }
    }

    /**
     * 注册ModuleMgrIFTable表，建立某一类业务到对应管理IF之间的桥梁。
     * 
     * @param defModule,拓扑OID
     * @param strMgrIfName,IF的名字
     */
    public void registerModuleMgrIFTable(int defModule, String strMgrIfName)
    {
        synchronized (m_Mutex)
        {
            m_ModuleMgrIFTable.put(defModule, strMgrIfName);
        }
    }

    /**
     * 注册某一类业务支持的设备类型。
     * 
     * @param neType,NE设备型号
     * @param defModule,拓扑OID
     */
    public void registerSupportMgrCase(int neType, int defModule)
    {
        synchronized (m_Mutex)
        {
            if (m_SupportMgrCase.containsKey(neType))
            {
                m_SupportMgrCase.get(neType).add(defModule);
            }
            else
            {
                TIntHashSet mdSet = new TIntHashSet();
                mdSet.add(defModule);
                m_SupportMgrCase.put(neType, mdSet);
            }
        }
    }
}
