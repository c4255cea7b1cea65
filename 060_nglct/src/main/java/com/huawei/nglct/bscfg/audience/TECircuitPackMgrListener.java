package com.huawei.nglct.bscfg.audience;

import com.huawei.nglct.po.embeddednemgrmo.TECircuitPackMOPO;

/**
 * <p>Description: 单板管理监听接口 Defined all the listener methods in TECircuitPackListener. </p>
 */
public interface TECircuitPackMgrListener extends TEObjMgrTransListener {
    /**
     * 单板创建提交. <br>
     * @param neID 网元ID
     * @param slotID slotID
     * @param cpmoPO cpmoPO
     * @return 0 表示成功
     */
    int CommitCreate(Integer neID, Integer slotID, TECircuitPackMOPO cpmoPO);

    /**
     * 单板删除提交. <br>
     * @param neID 网元ID
     * @param slotID slotID
     * @return 0 表示成功
     */
    int CommitDelete(Integer neID, Integer slotID);

    /**
     * 单板是否允许删除. <br>
     * @param neID 网元ID
     * @param slotID slotID
     * @param cpmoPO cpmoPO
     * @return 0 表示允许
     */
    int CanBeDelete(Integer neID, Integer slotID, TECircuitPackMOPO cpmoPO);

    /**
     * 单板创建. <br>
     * @param neID 网元ID
     * @param slotID slotID
     * @param cpmoPO cpmoPO
     * @return 0 表示成功
     */
    int cpCreated(Integer neID, Integer slotID, TECircuitPackMOPO cpmoPO);

    /**
     * 单板删除. <br>
     * @param neID 网元ID
     * @param slotID slotID
     * @return 0 表示成功
     */
    int cpDeleted(Integer neID, Integer slotID);
}
