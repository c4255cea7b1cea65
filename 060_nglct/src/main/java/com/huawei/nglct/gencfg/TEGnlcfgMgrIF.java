/*
 * Abstract base for the general configuration manager that other modules call. It implements
 * TEObjSelIF and gives every export, import, board attribute and conversion method shown a default
 * body: the int methods return 0 and the boolean methods return false. A subclass overrides only
 * the calls it supports. For toMTAttr, toCPObjectLoc and toPathViewAttr the default false is what
 * callers receive when no conversion is provided, and the list or object passed in for output is
 * left untouched.
 */
package com.huawei.nglct.gencfg;

import com.huawei.nglct.cbb.objselect.TEObjSelIF;
import com.huawei.nglct.cbb.script.ScriptFile;
import com.huawei.nglct.gencfg.frame.TEGenValue;
import com.huawei.nglct.gencfg.frame.TEObjectID;
import com.huawei.nglct.mo.bscfg.TECPObjectInfo;
import com.huawei.nglct.po.TECircuitPack;
import com.huawei.nglct.po.TEObjectFuncMTState;

import gnu.trove.TIntArrayList;

import java.util.List;

/**
 * 通用配置模块是所有除TP外模块的对外接口类：
 */
public abstract class TEGnlcfgMgrIF implements TEObjSelIF 
{
    /**
     * Export and import take the same context, generic type and script file arguments; this
     * default does not touch the file and returns 0.
     */
    public int  exportFunc(int Context, int generectType, ScriptFile fileObj)
    {
        return 0;
    }

    public int importFunc(int Context, int generectType, ScriptFile fileObj)
    {
        return 0;
    }
    
    /**
     * This default leaves the board and any sub-object id list unchanged and returns 0, as do the
     * other board attribute methods here.
     */
    public int initCPAttribValue(int Context, TECircuitPack pCP, boolean defaultValue)
    {
        return 0;
    }

    public int initCPSubObjAttribValue(int Context, TECircuitPack pCP, TIntArrayList subObjOIDList, boolean defaultValue)
    {
        return 0;
    }

    public int modifyCPObjAttribValue(int context, TECircuitPack pCP, boolean defaultValue)
    {
        return 0;
    }
 
    /*******************************************************************************
    * 函数名   : toMTAttr
    * 功能：   本函数将给屏蔽信息和分集方式属性组织格式，用于网管底层信号处理。
    * 参数：   [IN]    lAttrib    数据字
    [IN]    attroIf    变量值
    [IN&OUT]data
    * 返回值：  {成功(TRUE) and 失败(FALSE)}
    *******************************************************************************/
    public boolean toMTAttr (int lAttrib, TEObjectID pCPObjID, TEGenValue attroIf, List<TEObjectFuncMTState>data)
    {
        // The header documents false as failure, so this default reports failure and adds nothing
        // to data.
        return false;
    }
    /*******************************************************************************
    * 函数名   : toCPObjectLoc
    * 功能：   本函数将SID、TS格式转换成线路板上的端口、通道位置，用于网管底层信号处理。
    * 参数：   [IN]    attrID    数据字
    [IN]    CPObjID    变量值
    [IN&OUT]ids  id列表
    * 返回值：  返回TRUE表示支持该功能，FALSE表示不支持
    *******************************************************************************/
    public boolean toCPObjectLoc (int attrID, TEObjectID CPObjID, int portType, int tS, TIntArrayList ids)
    {
        // The header documents false as not supported; ids is not changed.
        return false;
    }
    
    /*******************************************************************************
     * 函数名   : toPathViewAttr
     * 功能：   本函数将用户UI格式转化为EMS格式
     * 参数：   [IN]    attrID            数据字:sysoid.h
     [IN]    CPObjID            Board/PORT
     [IN]    attroIf            变量值
     [IN&OUT]outValue                属性值：可能为多个或单个。其中多个的数据放在EMS的前面
     * 返回值：  
     *******************************************************************************/
    public boolean toPathViewAttr (int attrID, TEObjectID CPObjID, TEGenValue attroIf, TECPObjectInfo outValue)
    {
        // The header leaves the return value undocumented; this default returns false and does not
        // write outValue.
        return false;
    }
   
}
