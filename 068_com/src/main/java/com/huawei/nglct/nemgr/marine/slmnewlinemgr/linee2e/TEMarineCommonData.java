/*
 * Shared constants for marine line handling: direction flags, invalid and empty values, port and
 * path IDs, request parameter names, default fiber settings, command code 0, consistency flags,
 * equipment types and one error code.
 */
package com.huawei.nglct.nemgr.marine.slmnewlinemgr.linee2e;

/**
 * @Description: Marine商用线路常量
 */ 
public class TEMarineCommonData
{
    public static final int SRCDIRECTION = 1;
    
    public static final int SNKDIRECTION = 0;
    
    public static final int INVAL_VALUE = -1;
    
    public static final int NO_NEVALUE = 0;
    
    public static final int SLM_LMI2_PORT_ID = 2;
    
    public static final int SLM_LMU2_PORT_ID = 1;
    
    public static final int SLM_LMU2_PATH_ID1 = 1;
    
    public static final int SLM_LAS_PORT_NONSUPPORT_ID1 = 9;
    
    public static final int SLM_LAS_PORT_NONSUPPORT_ID2 = 10;
    
    public static final int SLM_LAS_PORT_NONSUPPORT_ID3 = 16;
    
    public static final int SLM_LAS_PORT_NONSUPPORT_ID4 = 32;
   
    /**
     * Parameter name under which TEDeleteMarineLineHandler sends the line ID to the NE in its
     * delete request.
     */
    public static final String LINEIDSTR = "lineID";
    
    public static final String CMDCODESTR = "cmdCode";
    
    public static final int ISQUEWRAllNE = 0;
    
    public static final String DEFAULTFIBERTYPE = "TYPE NOT SET";
    
    public static final int DEFAULTATTENUATION = 20;
    
    public static final int DEFAULTFIBERLENTH = 800;
    
    public static final int DEFAULTREFRACTIVE = 1460;
    
    // Marine单板、超宽带启动命令码为0
    public static final int OPERATION_CMD0 = 0;
    
    public static final int CONSISTENT_NUM = 0;   //一致
    
    public static final int INCONSISTENT_NUM = 1; //不一致

    public static final int EQPTTYPE_OEQ = 3;
    
    public static final int EQPTTYPE_RU = 6;    
   
    public static final int NSERR_MARINE_BU_INCONSISTENT = 1090615173;
}
