/*
 * Plain data record for one process description. Its public mutable fields default to 0 or empty
 * strings, and its collections are created at construction.
 */
package com.huawei.nglct.core.startup;

import com.huawei.nglct.core.neproxy.TECmdIDSplitInfo;

import gnu.trove.map.hash.TIntIntHashMap;
import gnu.trove.map.hash.TIntObjectHashMap;

import java.util.ArrayList;
import java.util.List;

/**
 * TEProcDescMgr keys these records by process ID and matches m_sProcClassDef with equals, so the
 * empty default matches only an empty class query.
 */
public class TEProcInfo
{
    /** 进程类型(前台还是后台) */
    public int m_nProcType = 0;
     
    /** 进程占用数据库空间大小 */
    public int m_nDBSize = 0;
     
    /** 进程占用日志数据库空间大小 */
    public int m_nLogDBSize = 0;
     
    /** 进程类型(前台还是后台) */
    public String m_sProcType = "";
     
    /** 进程名 */
    public String m_sProcName = "";
     
    /** 进程执行文件所在目录 */
    public String m_sFileDir = "";
     
    /** 进程执行文件名 */
    public String m_sExeFile = "";
     
    /** 进程详细描述 */
    public String m_sDetail = "";
    
    /**进程的类型定义*/
    public String m_sProcClassDef = "";
     
     /*
      * 任务管理器ID列表
      */
    public TIntIntHashMap m_tskMgrIDList = new TIntIntHashMap();
    
    /**
     * 进程需要加载的jar包的名称
     */
    public List<String> m_loadModules =  new ArrayList<String>();
    
    /**
     * 拆包信息
     */
    public TIntObjectHashMap<TECmdIDSplitInfo> m_SplitInfo = new TIntObjectHashMap<TECmdIDSplitInfo>();
}
