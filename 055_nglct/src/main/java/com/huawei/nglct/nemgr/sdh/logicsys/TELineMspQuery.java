/*
 * Supplies the two command IDs that the superclass matches when it reworks the results of a line
 * protection group query.
 */
package com.huawei.nglct.nemgr.sdh.logicsys;

/**
 * 
 * @title 查询线路保护组信息
 */
public class TELineMspQuery extends TELineMspQuerySuper{
    @Override
    protected int getLmsPumapNewCmdID() {
        return 0x9125;
    }

    @Override
    protected int getLmsSwStaCmdID() {
        return 0x7A03;
    }
}
