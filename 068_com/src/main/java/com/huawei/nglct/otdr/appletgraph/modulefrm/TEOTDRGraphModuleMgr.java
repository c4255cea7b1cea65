/*
 * Keeps a registry of the graph UI's modules, keyed by string id, so that modules can reach one
 * another's interactor interfaces. Modules are added with registerModule. Each typed getter looks
 * up a fixed id from TEOTDRGraphModuleConstants, asks that module for its interactor and casts it
 * to the matching interface. A getter returns null until a module is registered under its id, so
 * registration must come before lookups.
 */
package com.huawei.nglct.otdr.appletgraph.modulefrm;

import com.huawei.nglct.otdr.appletgraph.modulefrm.interactor.TEOTDRGraphBottomTabInterface;
import com.huawei.nglct.otdr.appletgraph.modulefrm.interactor.TEOTDRGraphFileTreeIntegerface;
import com.huawei.nglct.otdr.appletgraph.modulefrm.interactor.TEOTDRGraphGraphInterface;
import com.huawei.nglct.otdr.appletgraph.modulefrm.interactor.TEOTDRGraphLegendInterface;
import com.huawei.nglct.otdr.appletgraph.modulefrm.interactor.TEOTDRGraphMainFrameInterface;
import com.huawei.nglct.otdr.appletgraph.modulefrm.interactor.TEOTDRGraphRepeaterInfoInterface;
import com.huawei.nglct.otdr.appletgraph.modulefrm.interactor.TEOTDRGraphToolbarInterface;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * 图形界面标签管理类，模块接口管理<br/>
 */
public final class TEOTDRGraphModuleMgr {
    /**
     * ConcurrentHashMap rejects null keys and values, so a null name or module throws
     * NullPointerException. Registration and lookup from different threads need no extra locking.
     */
    private ConcurrentMap<String, TEOTDRGraphModule> moduleMap = new ConcurrentHashMap<>();
    
    /**
     * 注册接口<br/>
     * 
     * @param moduleName 标签名
     * @param module 组件
     */
    public void registerModule(String moduleName, TEOTDRGraphModule module) {
        // Registering the same name twice replaces the earlier module, so the last registration
        // wins.
        moduleMap.put(moduleName, module);
    }
    
    /**
     * 获得模块对象<br/>
     * 
     * @param moduleName 模块名
     * @return 模块
     */
    public TEOTDRGraphModule getModuleByModuleName(String moduleName) {
        return moduleMap.get(moduleName);
    }
    
    /**
     * 获得图形可交互接口<br/>
     * 
     * @param moduleName 标签名
     * @return 图形标签可交互接口
     */
    private TEOTDRGraphInteractor getModuleInteractor(String moduleName) {
        TEOTDRGraphModule module = getModuleByModuleName(moduleName);
        // An unregistered id yields null here rather than a NullPointerException, so callers of
        // the typed getters must check for null.
        if (null != module) {
            return module.getInteractor();
        }
        
        return null;
    }
    
    /**
     * 获得图形标签可交互接口<br/>
     * 
     * @return 图形标签可交互接口
     */
    public TEOTDRGraphGraphInterface getGraphInteractor() {
        // The cast works only if the module under this id returns an interactor that implements
        // this interface; any other type throws ClassCastException here. A null interactor passes
        // the cast as null.
        return (TEOTDRGraphGraphInterface) getModuleInteractor(TEOTDRGraphModuleConstants.MODULEID_GRAPHMODULE);
    }
    
    /**
     * 获得文件树标签可交互接口<br/>
     * 
     * @return 文件树标签可交互接口
     */
    public TEOTDRGraphFileTreeIntegerface getFileTreeInteractor() {
        return (TEOTDRGraphFileTreeIntegerface) getModuleInteractor(
            TEOTDRGraphModuleConstants.MODULEID_FILETREEMODULE);
    }
    
    /**
     * 获得图例的可交互接口<br/>
     * 
     * @return 图例的可交互接口
     */
    public TEOTDRGraphLegendInterface getLegendInteractor() {
        return (TEOTDRGraphLegendInterface) getModuleInteractor(TEOTDRGraphModuleConstants.MODULEID_LEGENDMODULE);
    }
    
    /**
     * 获得工具栏的可交互接口<br/>
     * 
     * @return 工具栏的可交互接口
     */
    public TEOTDRGraphToolbarInterface getToolbarInteractor() {
        return (TEOTDRGraphToolbarInterface) getModuleInteractor(TEOTDRGraphModuleConstants.MODULEID_TOOLBARMODULE);
    }
    
    
    /**
     * 获得底部分页标签的可交互接口<br/>
     * 
     * @return 底部分页标签的可交互接口
     */
    public TEOTDRGraphBottomTabInterface getBottomTabInteractor() {
        return (TEOTDRGraphBottomTabInterface) getModuleInteractor(TEOTDRGraphModuleConstants.MODULEID_BOTTOMTABMODULE);
    }
    
    /**
     * 获得主窗口的可交互接口<br/>
     * 
     * @return 主窗口的可交互接口
     */
    public TEOTDRGraphMainFrameInterface getMainFrameInteractor() {
        return (TEOTDRGraphMainFrameInterface) getModuleInteractor(TEOTDRGraphModuleConstants.MODULEID_MAINFRAMEMODULE);
    }
    
    /**
     * 获得中继器信息标签的可交互接口<br/>
     * 
     * @return 中继器信息标签的可交互接口
     */
    public TEOTDRGraphRepeaterInfoInterface getRepeaterInfoInteractor() {
        return (TEOTDRGraphRepeaterInfoInterface) getModuleInteractor(
            TEOTDRGraphModuleConstants.MODULEID_REPEATERINFOMODULE);
    }
    
    /**
     * 图形模块销毁，MAP置空<br/>
     */
    public void destroy() {
        // Clearing the map only drops the references and does not call each module's destroy, so
        // every getter returns null until modules register again.
        moduleMap.clear();
    }
}
