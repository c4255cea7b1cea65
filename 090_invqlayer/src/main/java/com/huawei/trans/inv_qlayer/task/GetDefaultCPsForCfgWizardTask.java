/*
 * Lists the default board type per slot for the configuration wizard. A lookup key built from the
 * NE type and the shelf type selects a map from slot lists to a board type in
 * TEBoardViewCustomParser. The map is flattened into one response entry per slot. The result is
 * always success; the list stays empty when no mapping exists.
 */
package com.huawei.trans.inv_qlayer.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnCircuitPackSlotType;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnGetDefaultCPsForCfgWizardReq;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnGetDefaultCPsForCfgWizardRsp;
import com.huawei.trans.cpportmgr.util.TEBoardViewCustomParser;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

import java.math.BigInteger;
import java.util.List;
import java.util.Map;

/**
 * Get default CP(circuit pack) informations for config wizard task.
 */
public class GetDefaultCPsForCfgWizardTask extends
        AbstractQTask<AsnGetDefaultCPsForCfgWizardReq, AsnGetDefaultCPsForCfgWizardRsp> {

    /**
     * @param req task request msg
     * @param rsp task response msg
     * @param task task entity
     */
    @Override
    protected void executeTask(AsnGetDefaultCPsForCfgWizardReq req,
            AsnGetDefaultCPsForCfgWizardRsp rsp, Task task) {

        int neType = req.type;
        int shelfType = req.neShelfType;
        // The NE type fills the upper 16 bits; for example NE type 5 and shelf type 2 give (5 <<
        // 16) + 2 = 327682.
        int type = (neType << 16) + shelfType;

        // 槽位和单板类型的的map表
        Map<List<Integer>, Integer> slotTypeMap = TEBoardViewCustomParser.getInstance()
                .getShelfDefaultInstallBoard(type);

        // A null or empty map yields an empty list, still reported as success.
        if ((null != slotTypeMap) && (!slotTypeMap.isEmpty())) {
            AsnCircuitPackSlotType asnOne = null;
            // Entry order follows the map's iteration order.
            for (Map.Entry<List<Integer>, Integer> entry : slotTypeMap.entrySet()) {
                // 槽位循环
                for (Integer integer : entry.getKey()) {

                    int slotId = integer.intValue();
                    // Each slot in a key list gets its own entry, and they all share the entry's
                    // board type.
                    asnOne = new AsnCircuitPackSlotType();
                    asnOne.slotID = slotId;
                    asnOne.circuitPackType = entry.getValue();
                    rsp.defaultCPSlotTypeList.add(asnOne);
                }
            }
        }
        rsp.result.isSuccess = true;
        rsp.result.retCode = BigInteger.valueOf(0);
    }

}
