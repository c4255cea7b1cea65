package com.huawei.trans.ptn.qos.qlayer.model;

/**
 * PTN Profile下发信息
 */
public class PTNQosProfApplyInfo
{
    /**
     * 用来标记profile的删除操作
     */
    public final static String MARK_AS_DELETE = "";
}
