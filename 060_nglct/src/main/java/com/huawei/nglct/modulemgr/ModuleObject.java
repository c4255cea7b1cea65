package com.huawei.nglct.modulemgr;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 本类代表所有模块的基类
 * <p>
 * 
 */
public class ModuleObject {
    /**
     * 模块状态 
     * 
     */
    private int m_nState;

    /**
     * 接口列表 
     * 
     */
    protected List<ModuleInterface> m_IfList = new ArrayList<ModuleInterface>();

    /**
     * 构造函数 
     *
     */
    public ModuleObject() {
        // 初始模块状态为0
        m_nState = 0;
    }

    /**
     * 获取模块名称 
     * @return 模块名称
     */
    public String getName() {
        // Registration keys the module table by this name, so subclasses must override it with a
        // distinct value.
        return "";
    }

    /**
     * 获取module的Level 
     * @return Level的值
     */
    public int getLevel() {
        // Level 0 is below every ModuleLevel constant, so a module that keeps this default is
        // initialised first.
        return 0;
    }

    /**
     * 获取module状态 
     * @return module状态
     */
    public int getState() {
        // ModuleMgr.init acts only on state 0 and fini only on state 1.
        return m_nState;
    }

    /**
     * 初始化module 
     * @return 初始化结果，0表示成功
     */
    public int init() {
        return 0;
    }

    /**
     * 退出module 
     */
    public void fini() {
        // Resets to 0, which makes the module eligible for init again. Subclasses that override
        // this without calling it keep their state.
        setState(0);
    }

    /**
     * 
     * 获取此模块中兼容的接口
     * 
     * @param name 接口名
     * @param version 接口版本
     * @return 兼容的接口，没有返回null
     */
    public ModuleInterface getInterface(String name, int version) {
        ModuleInterface mif = null;
        int m = m_IfList.size();
        //查找与name和version兼容的接口
        for (int i = 0; i < m; i++) {
            // Interfaces are checked in list order, and the first compatible one is returned.
            mif = m_IfList.get(i);
            //检查接口是否兼容
            if (mif.isCompitable(name, version)) {
                return mif;
            }
        }

        return null;
    }

    /**
     * 
     * 获取模块的接口列表
     * 
     * @param rIfList 接口列表
     */
    public void getInterfaceList(List<ModuleInterface> rIfList) {

        // 接口串接
        rIfList.addAll(m_IfList);

    }

    /**
     * 
     * 删除模块中所有的接口
     * 
     */
    public void removeAllInterface() {
        // Called by ModuleMgr.fini before fini.
        m_IfList.clear();
    }


    /**
     * 
     * 重新加载
     * 
     * @return 0
     */
    public int reload() {
        return 0;
    }

    /**
     * 设置模块状态 
     * @param state 模块状态
     */
    public void setState(int nState) {
        // The base class itself sets only 0; a module usually sets 1 once initialised so that fini
        // reaches it.
        m_nState = nState;
    }

}
