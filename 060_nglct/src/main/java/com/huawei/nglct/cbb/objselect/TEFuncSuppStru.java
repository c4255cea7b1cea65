/*
 * Pairs a minimum selection level with the selector deciding support; TEObjSelMgr keeps one per
 * function id.
 */
package com.huawei.nglct.cbb.objselect;

/**
 * 建立功能跟最小对象以及对象接口的映射关系类型声明
 */
public class TEFuncSuppStru {
    public int minLevel;
    public TEObjSelIF objSelIF;

    public TEFuncSuppStru(int minLevel, TEObjSelIF objSelIF) {
        this.minLevel = minLevel;
        this.objSelIF = objSelIF;
    }
}
