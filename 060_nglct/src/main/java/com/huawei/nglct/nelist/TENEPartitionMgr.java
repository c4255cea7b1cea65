/*
 * Tells which WebTrans instance manages an NE when only one instance exists. An NE is managed here
 * exactly when the NE list knows it.
 */
package com.huawei.nglct.nelist;

import com.huawei.communicate.core.ConnectManager;

/**
 * 网元分区管理：网元归属的WebTrans实例
 */
public final class TENEPartitionMgr
{
    private TENEPartitionMgr()
    {
    }

    /**
     * 获得网元所属WebTrans实例的进程handle
     * 
     * @param neID 网元ID
     * @return 进程handle，网元不存在时为-1（本实例是唯一的WebTrans实例）
     */
    public static int getWebTransprocHandle(int neID)
    {
        if (null == TENEListMgr.getInstance().getNE(neID))
        {
            return -1;
        }
        // The handle is a char widened to int, so it lies in 0 to 65535 and can never equal the -1
        // used for an unknown NE.
        return ConnectManager.getDefaultProcessInfo().getProcHandle().charValue();
    }

    /**
     * 网元是否由当前WebTrans实例管理（本实例是唯一的WebTrans实例：网元存在即是）
     *
     * @param neID 网元ID
     * @return true表示由当前实例管理
     */
    public static boolean isCurrentWebtransInstanceNE(int neID)
    {
        // True exactly when the NE list holds the NE.
        return -1 != getWebTransprocHandle(neID);
    }
}
