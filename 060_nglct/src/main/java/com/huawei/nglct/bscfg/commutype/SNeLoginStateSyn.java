package com.huawei.nglct.bscfg.commutype;

/** 3.68.1. MsgType_Mo => Commu 用于同步网元是否被MO锁定的标志*/
public class SNeLoginStateSyn {
    /**
     * 网元通信状态
     */
	public boolean	    bIsCommuOk;
    /**
     * 是否登录
     */
    public boolean      bIsLoginOk;
    /**
     * 是否请求锁定
     */
    public boolean		bWantLock;
    /**
     * 网元ID
     */
    public int			ulNeId;
    /**
     * 被锁定的网元Tid
     */
    public int			ulTempId;
    /**
     * 网元版本
     */
    public int          ulVersion;

}
