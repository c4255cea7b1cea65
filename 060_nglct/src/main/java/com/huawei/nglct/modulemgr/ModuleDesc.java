/*
 * Holds one module's configuration entry: its name, the file name string that ModuleMgr passes to
 * Class.forName, and a list of TaskMgrDesc entries, with an empty default and a copying
 * constructor.
 */
package com.huawei.nglct.modulemgr;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 本类记录一些模块配置信息 
 * <p>
 * 
 */
public class ModuleDesc {

	/** 
     *
     * 模块名 
     * 
     */
    public String m_Name;
    
    /**
     *
     * 模块库文件名 
     * 
     */
    public String m_FileName;
    
    /**
     * 
     * 模块TaskMgr描述配置 
     * 
     */
    public List<TaskMgrDesc> m_TaskMgrDescList;

    /**
     * 
     *  构造，初始化所有的属性
     */
    public ModuleDesc() 
    {
    	// Starts empty rather than null, so ModuleMgr.getTaskMgrDesc can call size() on any entry
    	// it reads from the config table.
    	m_TaskMgrDescList = new ArrayList<TaskMgrDesc>();
    	m_Name = "";
    	m_FileName = "";
    }
    
    /**
     * 
     * 拷贝构造函数 
     *
     */
    public ModuleDesc(final ModuleDesc o)
    {
    	m_Name = o.m_Name;
    	m_FileName = o.m_FileName;
    	m_TaskMgrDescList = new ArrayList<TaskMgrDesc>();
    	// The copy gets its own list, so adding to or removing from it leaves the source's list
    	// unchanged, but both lists hold the same TaskMgrDesc objects.
    	m_TaskMgrDescList.addAll(o.m_TaskMgrDescList);
    }
}
