/*
 * Caches process descriptions by process ID in one lazily created instance. The constructor
 * registers SDProcDescInterpreter under the sysdefine_desc_interpreter name before any loading.
 * The lookups load sysdefine.xml through TELoadDataUtil and read m_ProcInfoMap, while addProInfo
 * writes into it. Every access to the map holds m_Mutex.
 */
package com.huawei.nglct.core.startup;

import com.huawei.nglct.cbb.xmlinterpreter.SDProcDescInterpreter;
import com.huawei.nglct.cbb.xmlinterpreter.TELoadDataUtil;
import com.huawei.nglct.cbb.xmlinterpreter.TEXMLInterpreterRegister;

import gnu.trove.iterator.TIntObjectIterator;
import gnu.trove.map.hash.TIntObjectHashMap;

import java.util.List;

/** <dl>
    Description: 进程描述信息管理类
    </dl>
 */

public class TEProcDescMgr
{
    /** 保存全部进程描述信息Map */
    private TIntObjectHashMap<TEProcInfo> m_ProcInfoMap = new TIntObjectHashMap<TEProcInfo>();
    
    /** 实例对象 */
    private static TEProcDescMgr m_instance = null;
    
    private Object m_Mutex = new Object();
    /** 
     * 私有的默认构造函数 
     * 
     */
    private TEProcDescMgr()
    {
        TEXMLInterpreterRegister.registerInterpreter("sysdefine_desc_interpreter", 
                new SDProcDescInterpreter());
    }
    
    public synchronized static TEProcDescMgr getInstance()
    {
        if (null == m_instance)
        {
            m_instance = new TEProcDescMgr();
        }
        
        return m_instance;
    }
    
    /*
    * 获取指定类型的进程信息
    * 输入参数:ProcClassDef
    * 返回成功进程类型的进程信息集合,失败时返回的集合为空
    * 每次调用均从xml文件中重新读取描述信息
    */
    public int getProcInfo(String procClassDef, List<TEProcInfo> procList)
    {
        synchronized (m_Mutex)
        {
            // Both lookups share this map, so a by-class query also discards entries cached for
            // by-ID queries. Clearing first means only entries added by the following load are
            // scanned.
            m_ProcInfoMap.clear();
            procList.clear();
            
            // Java monitors are reentrant, so addProInfo can run on this thread during the load
            // without blocking.
            TELoadDataUtil.loadModelData("sysdefine.xml");
            
            TEProcInfo tmp = null;
            TIntObjectIterator<TEProcInfo> iter = m_ProcInfoMap.iterator();
            while(iter.hasNext())
            {
                iter.advance();
                tmp = iter.value();
                // procClassDef must not be null, and matching is exact and case-sensitive.
                if(procClassDef.equals(tmp.m_sProcClassDef))
                {
                    procList.add(tmp);
                }
            }
        }        
        // Always returns 0. Callers learn the outcome from procList, which is empty when nothing
        // matches.
        return 0;
    }
    
    /*
     * 获取指定进程号的进程信息，结果写入procInfo[0]
     */
     public boolean getProcInfo(int nProcID, TEProcInfo[] procInfo)
    {
        synchronized (m_Mutex)
        {
         //首次加载sysdefine.xml文件            
            if (m_ProcInfoMap.size() == 0)
            {
                TELoadDataUtil.loadModelData("sysdefine.xml");
            }
            
            // If loading added nothing, the map stays empty and every call reloads the file.
            if (m_ProcInfoMap.containsKey(nProcID))
            {
                procInfo[0] = (TEProcInfo)m_ProcInfoMap.get(nProcID);
                return true;
            }            
            return false;
        }
    }
    
     /*
      * 将读取的sysdefine.xml文件数据，
      * 按照nProcID主键存入m_ProcInfoMap中
      */
    public void addProInfo(int nProcID, TEProcInfo procInfo)
    {
        synchronized (m_Mutex)
        {
            // A second entry with the same ID replaces the first.
            m_ProcInfoMap.put(nProcID, procInfo);
        }
    }
}
