/*
 * Holds integer command codes and one error code as public static final constants. Being
 * compile-time constants, their values are inlined into the classes that use them, so changing one
 * means recompiling those classes as well.
 */
package com.huawei.trans.adapter.inventory.common;

/**
 * 盘点CommandCode
 * 
 */
public class CommandCode {
    /**
     * 查询被业务使用的端口资源
     */
    public static final int QCMD_GET_PORTRES_USEDBYSRV = 0xb006d4;
    
    /**
     * 查询SDH设备保护组
     */
    public static final int QCMD_GET_SDH_DEVPG = 0x28004e;
    
    /**
     * 设置SDH设备保护组属性
     */
    public static final int QCMD_SET_SDH_DEVPG_ATTRIB = 0x28004f;
    
    /**
     * 保护组切换命令码
     */
    public static final int VMF_PROTECTGROUP_SWICTH = 0x306;
    
    /**
     * 获取PORT
     */
    public static final int TE_Q_CMD_GET_SDH_PORT_INFO = 0x280035;
    
    /**
     * 查询SDH EPG保护组状态
     */
    public static final int TE_Q_CMD_QUERY_SDH_EPGPG_STATE = 0x280064;

    public static final int TN_CMD_EAU_ASN_GETCPTYPE = 0xb00c04;

    public static final int VMF_TASKMGR_ID = 0x0005;
    
    public static final int U2000_FIBER_PROC_ID = 0xbcf;
    
    public static final int TE_Q_CMD_GET_FIBER_INFO_FORNE = 0x280055;
    
    /**
     * The delete and create fiber codes are adjacent: 0x280090 is 0x28008f plus one.
     */
    public static final int TEQCMD_DELETE_FIBERS = 0x280090;
    
    public static final int TEQCMD_CREATE_FIBERS = 0x28008f;
    
    /**
     * An error code rather than a command code. 0x41012309 is still below Integer.MAX_VALUE, so it
     * stays positive as an int.
     */
    public static final int TE_ERR_CP_USE_BY_FIBER = 0x41012309;
    
    //TN网管下发下光纤的命令码。
    public static final int QCMD_CREATEFIBER_ON_NE = 0xb00f99;
    //TN网管删除网元上光纤。
    public static final int QCMD_DELETEFIBER_ON_NE = 0xb00f9a;
    
    //NGWDM查询引用光纤的数据
    public static final int TECMDCODE_NGWDM_QUERY_REFER_FIBER = 0x2143ea;
    //NGWDM网管查询光纤的命令码。
    public static final int TECMDCODE_NGWDM_QUERYFIBER_ON_NE = 0x214147;

    //校验网元是否支持CS光纤
    public static final int TECMDCODE_CHECKNESUPPORTCSFIBER = 0x28003d;
    //NGWDM查询网元是否支持光纤盘点
    public static final int TECMDCODE_CHECKNESUPPORTFIBERSYNC = 0x28003c;
    
}
