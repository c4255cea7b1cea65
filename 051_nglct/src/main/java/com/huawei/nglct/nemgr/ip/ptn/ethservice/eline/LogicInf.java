/*
 * Plain holder for one logical port: the constructor sets only type and ID, leaving logicInfName
 * empty and portid at -1 until a caller assigns the public fields directly.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.eline;

/**
 * 逻辑端口信息
 */
public class LogicInf {
    /**
     * 源端口logicInfType
     */
    public static final String SOURCE = "src";
    /**
     * 目的端口logicInfType
     */
    public static final String SINK = "sink";

    /**
     * 逻辑端口类型
     */
    public int logicInfType = 1;
    /**
     * 逻辑端口ID
     */
    public String logicInfID = "";
    /**
     * 逻辑端口名称
     */
    public String logicInfName = "";
    /**
     * 源宿标识
     */
    public static final String srcsink = "src";
    /**
     * portid
     */
    public int portid = -1;

    /**
     * LogicInf构造函数
     *@param _logicInfType 逻辑端口类型
     *@param _logicInfID 逻辑端口ID
     */
    public LogicInf(int _logicInfType, String _logicInfID)
    {
        // Type and ID are stored exactly as passed; a null ID replaces the empty default.
        this.logicInfType = _logicInfType;
        this.logicInfID = _logicInfID;
    }
}
