package com.huawei.trans.ptn.qos.task;

public class QosCmdCode {
    
    /*PTN QOS 操作 PW/APS*/
    public static final int QCmd_PTN_QOS_QUERY_PW_APPLYOBJ   =  (int)11538539;      /*PTN Qos 操作*/
    /**
     * Command codes sent to the device; the values must match what the device expects.
     */
    public static final int QCMD_GET_PORTQOSPROFILE = (int)11536855;
    public static final int QCmd_PTN_QOS_MODIFY_APPLYOBJ   =  (int)4193793;      /*PTN Qos 操作*/
    
    /* WRR Polic Cmd */
    public static final int QCmd_PTN_QOS_MOD_WRR_POLICY  = (int)11538908;     /*wrr模板修改*/
    
    /**
     * The ATM policy add, modify and delete codes sit next to the generic policy codes in the same
     * numeric block.
     */
    public static final int QCmd_PTN_QOS_MOD_ATM_POLICY  = (int)2180572;      /*ATM Qos 流量模板修改*/
    
    public static final int QCmd_PTN_QOS_ADD_WRR_POLICY  = (int)11538906;     /*wrr模板添加*/

    public static final int QCmd_PTN_QOS_DEL_WRR_POLICY  = (int)11538909;     /*wrr模板删除*/
    
    public static final int QCmd_PTN_QOS_ADD_ATM_POLICY  = (int)2180570;      /*ATM Qos 流量模板添加*/
    public static final int TE_CMD_IPPTN_QOS_ADD_ATM_COS_MAP  = (int)2180754;      /*ATM Qos 添加ATM流量模板到端口优先级的映射*/
    
    public static final int QCmd_PTN_QOS_DEL_ATM_POLICY  = (int)2180569;      /*ATM Qos 流量模板删除*/
    public static final int TE_CMD_IPPTN_QOS_DEL_ATM_COS_MAP  = (int)2180742;      /*ATM Qos 删除ATM流量模板到端口优先级的映射*/

    /* Qos Policy*/
    public  static final int  QCmd_PTN_QOS_ADD_POLICY  = 2180566; /*添加QOS模板*/
    
    public  static final int  QCmd_PTN_QOS_MOD_POLICY  = 2180567;/*修改QOS模板*/
    
    //QOS CAR
    public  static final int QCmd_PTN_QOS_ADD_CAR_POLICY  = 2180573;
    public  static final int QCmd_PTN_QOS_MOD_CAR_POLICY      = 2180575;
    public  static final int QCmd_PTN_QOS_GET_CAR_POLICY      = 2180574;      /*QOS Qos 流量模板查询*/
    
    //qos wred
    public  static final int QCmd_PTN_QOS_ADD_WRED_POLICY     = 11538723;   /*QOS wred模板添加*/
    public  static final int QCmd_PTN_QOS_GET_WRED_POLICY     = 11538724;   /*PTN Qos wred模板查询*/
    public  static final int QCmd_PTN_QOS_MOD_WRED_POLICY     = 11538725;   /*PTN Qos wred模板修改*/
    public  static final int QCmd_PTN_QOS_DEL_WRED_POLICY     = 11538726;   /*QOS wred模板删除*/    
    
    //qos wfq
    public  static final int QCmd_PTN_QOS_ADD_WFQ_POLICY     = 11538727;       /*QOS wfq模板添加*/
    public  static final int QCmd_PTN_QOS_GET_WFQ_POLICY     = 11538728;       /*PTN Qos wfq模板查询*/
    public  static final int QCmd_PTN_QOS_MOD_WFQ_POLICY     = 11538729;       /*PTN Qos wfq模板修改*/
    public  static final int QCmd_PTN_QOS_DEL_WFQ_POLICY     = 11538730;       /*QOS wfq模板删除*/    
    
    /* Qos Policy*/
    public  static final int  QCmd_PTN_QOS_GET_POLICY  = 2180568; /*查询QOS模板*/
    /**
     * Same value as QCmd_PTN_QOS_DEL_ATM_POLICY; code that matches on the value alone cannot tell
     * the two apart.
     */
    public  static final int  QCmd_PTN_QOS_DEL_POLICY  = 2180569;/*删除QOS模板*/
    
    
    
    /* DSMap Policy*/
    public  static final int  QCmd_PTN_QOS_ADD_DSMAPPING_POLICY  = 2180748; /*添加DS模板*/
    public  static final int  QCmd_PTN_QOS_GET_DSMAPPING_POLICY  = 2180749;/*查询DS模板*/
    public  static final int  QCmd_PTN_QOS_MOD_DSMAPPING_POLICY  = 2180750; /*修改DS模板*/
    public  static final int  QCmd_PTN_QOS_DEL_DSMAPPING_POLICY  = 2180751;/*删除DS模板*/           
    
    public  static final int  QCmd_PTN_QOS_GET_PORTPLCY_PORTLIST = 2180743; /*查询应用到端口的QOS模板*/
    public  static final int  QCmd_PTN_QOS_SET_PORTPLCY_PORTLIST = 2180744;/*应用QOS到端口*/
    
    
    public  static final int  QCmd_PTN_QOS_SET_DSMAPPING_PORTLIST = 2180753; /*应用ds模板到端口*/
    public  static final int  QCmd_PTN_QOS_GET_DSMAPPING_PORTLIST = 2180752;/*查询端口应用的DS模板*/
 
  /*PTN QOS 查询应用对象*/
    
    public static final int QCmd_PTN_QOS_QUERY_VUNI_APPLYOBJ        =  (int)90000033;      /*PTN Qos 操作*/
    /**
     * The apply-object query codes are a separate block; their values are not in numeric order by
     * name.
     */
    public static final int QCmd_PTN_QOS_QUERY_ATMMAP_APPLYOBJ     =  (int)90000032;      /*PTN Qos 操作*/
    public static final int QCmd_PTN_QOS_QUERY_DSMAP_APPLYOBJ      =  (int)90000031;      /*PTN Qos 操作*/
    public static final int QCmd_PTN_QOS_QUERY_PORT_APPLYOBJ       =  (int)90000034;      /*PTN Qos 操作*/
    
}
