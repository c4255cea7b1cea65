package com.huawei.nglct.bscfg.commutype;

/**
 * 3.55.   对应APP到COMMU模块的自动配置模块命令:自动配置
 * 
 */
public class SAppSetAutoParaReq {
    /**
     * 网元ID
     */
	public int ulNeId;
    /**
     * 网元用户
     */
    public String strNeUser;
    /**
     * 0: getStartOpkType
     * 1: getStartConfigType
     */
    public int ulTempId;
    /**
     * 0等于实时刷新
     */
    public int ulTime;

}
