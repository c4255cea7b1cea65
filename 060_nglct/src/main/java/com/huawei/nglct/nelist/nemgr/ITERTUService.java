/*
 * Contract for RTU bookkeeping: one method updates records with a physical ID for an NE, and two
 * run after an NE logs in.
 */
package com.huawei.nglct.nelist.nemgr;

public interface ITERTUService
{
    /**
     * 命令下发成功后,N1保存主控RTU信息
     */
    void changeRTURecordsPhyID(int neid, int phyid);

    /**
     * 网元连接 , 同步网管ID到网元
     */
    void onNeloginSuccessSendNmsIDToNe(int neID);

    /**
     * 网元连接 , 发送RTU状态到网元
     */
    void onNeloginSuccessSendRTUStateToNe(int neID);

}
