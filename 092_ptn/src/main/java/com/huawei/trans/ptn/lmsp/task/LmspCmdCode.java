package com.huawei.trans.ptn.lmsp.task;

/**
 * Lmsp的任务标识
 */
public class LmspCmdCode {

    /**
     * 0x00b00852 创建LMSP组上报
     */
    public static final int QCmd_PTN_Lmsp_Cre_Rpt = 0x00b00852;

    /**
     * 0x00b00854 删除LMSP组
     */
    public static final int QCmd_PTN_Lmsp_Del_Req = 0x00b00854;

    /**
     * 0x00b00855 删除LMSP组上报
     */

    public static final int QCmd_PTN_Lmsp_Del_Rpt = 0x00B00855;

    /**
     * 0x00b00850 LMSP选路命令
     */
    public static final int QCmd_PTN_Lmsp_Act_Switch = 0x00b00850;

    /**
     * 0x00b00856 查询LMSP所有组
     */
    public static final int QCmd_PTN_Lmsp_Query_AllPG = 0x00b00856;

    /**
     * 0x00b00857 查询LMSP组状态
     */
    public static final int QCmd_PTN_Lmsp_Query_Status = 0x00b00857;

    /**
     * 修改LMSP组参数
     */
    public static final int QCmd_PTN_Lmsp_Set_Para = 0x00b00858;

    /**
     * 修改LMSP的保护走向
     */
    public static final int QCmd_PTN_Lmsp_Set_ProAps = 0x00b00859;

}
