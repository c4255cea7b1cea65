/*
 * Holds the integer constants for data-management operations. The OT_ task types are numbered 1 to
 * 10, plus 255 for no action, but are not declared in numeric order: for example OT_UPLOAD is 3
 * and OT_DOWNLOAD is 4. The class also defines event codes, command codes, operation-step codes
 * and one error code.
 */
package com.huawei.trans.devadp.neconfigmanagement.util;

/**
 * 数据管理模块常量定义 <br> 
 * 
 * 
 */
public final class TEDataManageConstant
{    
    /**
     * 操作任务类型，初始化NE配置数据
     */    
    public static final int OT_INITIANIZE_NE =1;
    /**
     * 操作任务类型，初始化NM配置数据
     */
    public static final int OT_INITIANIZE_NM =2;
    /**
     * 操作任务类型，下载网元配置数据
     */    
    public static final int OT_DOWNLOAD = 4;  
    /**
     * 操作任务类型，上载网元配置数据
     */      
    public static final int OT_UPLOAD = 3;
    /**
     * 操作任务类型，检查点检查
     */    
    public static final int OT_CONSISTENCY_VERIFY = 6;
    /**
     *  操作任务类型，检出网元配置数据
     */    
    public static final int OT_CHECKOUT = 5;
    /**
     *  操作任务类型，备份网元配置数据
     */        
   public static final int OT_BACKUP_NE_DATABASE = 8;
   
   /**
    *  操作任务类型，粘贴网元配置数据
    */    
    public static final int OT_PASTE = 7;
    /**
     *  操作任务类型，网管与网元之间的数据同步
     */    
    public static final int OT_DATA_SYNC = 10;

    /**
     *  操作任务类型，内置网管升级前备份
     */    
     public static final int OT_UPGRADE_GUARD = 9;
    /**
     *  操作任务类型，无操作
     */    
    public static final int OT_NO_ACTION = 255; 
    
	   
    /**
     * Operation lifecycle event codes: begin is 0x201, success is 0x202 and canceled is 0x203. The
     * success code is declared after canceled, even though its value comes between them.
     */
    public static final int TEEVENT_DATA_MGR_OPERATION_BEGIN = 0x00000201;
    public static final int TEEVENT_DATA_MGR_OPERATION_CANCELED = 0x00000203;
    
    public static final int TEEVENT_DATA_MGR_OPERATION_SUCC_FINISHED = 0x00000202;
    /**
     * TECMDCODE_DM_ONENEFINISHEDNOTIFY and TECMDCODE_DM_GAUGENOTIFY share the 0x00203100 base and
     * differ only in the low byte: 0x07 and 0x06.
     */
    public static final int TECMDCODE_DM_ONENEFINISHEDNOTIFY = 0x00203107;
    
    /**
     * The OPERATION_ step codes share 0x0001 as their upper 16 bits, but their low halves are not
     * consecutive and are declared out of numeric order.
     */
    public static final int OPERATION_INIT_NE = 0x00010001;
    public static final int TECMDCODE_DM_GAUGENOTIFY = 0x00203106;
    public static final int OPERATION_INIT_NM_DATA = 0x00010002;
    public static final int OPERATION_ADVANCE_ATTR = 0x00010017;
    public static final int OPERATION_BASE_ATTR = 0x00010004;
    public static final int OPERATION_UPDATE_NM_DATA = 0x00010007;
    public static final int OPERATION_NE_DATA_BACKUP = 0x00010006;
    public static final int OPERATION_INSTALL_BOARD = 0x0001000B;
    public static final int OPERATION_FINISHED = 0x00010008;
    public static final int OPERATION_DYNAMIC_PORT = 0x0001000C;
    public static final int OPERATION_NE_MAINTAIN_STATUS_CANCELED = 0x00010033;
    public static final int OPERATION_NE_TIME_LOCALIZATION = 0x00010013;
    public static final int OPERATION_CLEAR_TEMP_DATA = 0x0001000F;
    public static final int OPERATION_ALARM_PERFORMANCE_RPT = 0x00010015;
    public static final int OPERATION_NE_DATA_SYNC = 0x00010014;
    /**
     * An error code whose high bits differ from the OPERATION_ step codes around it.
     */
    public static final int TE_ERR_DM_OPERATION_NOT_REGIST = 0x41012003;
    /**
     * Shares the 0x0001 upper half with the other OPERATION_ codes, but its low half is far above
     * theirs.
     */
    public static final int OPERATION_BOARD_PLAN_MODE = 0x0001E242;
}
