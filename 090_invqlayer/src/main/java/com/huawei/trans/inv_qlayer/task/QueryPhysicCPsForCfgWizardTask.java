/*
 * Builds the slot-to-circuit-pack-type list for a configuration wizard from the NE's physical
 * boards, as returned by the CP service. Only boards whose operating status is 2 or 3 are listed,
 * and each vendor type is mapped to a numeric type through TEBoardDescriptionStaticDataMgr.
 * initRsp then records success or the service's error code.
 */
package com.huawei.trans.inv_qlayer.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnCircuitPackSlotType;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnQueryNePhysicCPsForCfgWizardReq;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnQueryNePhysicCPsForCfgWizardRsp;
import com.huawei.trans.cpportmgr.model.TEBoardDescriptionStaticDataMgr;
import com.huawei.trans.inv_qlayer.servicemgr.TEServiceCenter;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;

import java.math.BigInteger;
import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 查询网元单板信息
 *
 */
public class QueryPhysicCPsForCfgWizardTask
        extends AbstractQTask<AsnQueryNePhysicCPsForCfgWizardReq, AsnQueryNePhysicCPsForCfgWizardRsp> {
    private static final int BOARD_STATE_PHYSICAL = 2; // 单板在位
    private static final int BOARD_STATE_RUNNING = 3; // 单板业务态
    private static final Logger LOG = LoggerFactory.getLogger(QueryPhysicCPsForCfgWizardTask.class);

    @Override
    protected void executeTask(AsnQueryNePhysicCPsForCfgWizardReq req, AsnQueryNePhysicCPsForCfgWizardRsp rsp,
            Task task) {
        int devID = req.neID.intValue();
        // 用服务单板接口查询单板列表
        Result<Collection<Board>> result = null;
        // A VMFException ends the task at once with its error code and an empty list.
        try {
            result = TEServiceCenter.getCPService().queryPhyBoard(devID);
        } catch (VMFException e) {
            LOG.error("Fail to get Board", e);
            initRsp(rsp, e.getErrorCode());
            return;
        }

        // A successful result with a null collection still reports success, just with no entries.
        if (result.isSucess() && null != result.getResultObj()) {
            AsnCircuitPackSlotType asnCP = null;
            for (Board mo : result.getResultObj()) {
                // 在位或业务态,过滤掉没插单板的槽位
                if (BOARD_STATE_PHYSICAL != mo.getOperStatus().intValue()
                        && BOARD_STATE_RUNNING != mo.getOperStatus().intValue()) {
                    continue;
                }
                asnCP = new AsnCircuitPackSlotType();
                asnCP.slotID = mo.getSlotID();
                asnCP.circuitPackType = getCPTypeByVenderType(mo.getVendorType());
                rsp.circuitPackSlotTypeList.add(asnCP);
            }
        }
        // A failed result adds no entries and passes the service's error code through.
        if (result.isSucess()) {
            initRsp(rsp, 0);
        } else {
            initRsp(rsp, result.getErrcode());
        }
    }

    /**
     * 根据单板的VendorType获取单板类型
     *
     * @param venderType 单板VenderType
     * @return 单板类型，Integer
     *
     */
    private int getCPTypeByVenderType(String venderType) {
        // Returns 0 for a null or "UNKNOW" vendor type, in any letter case. Only a "TN" prefix is
        // stripped before the name lookup, so "TNXYZ" is looked up as "XYZ"; any other vendor type
        // is looked up with a null name.
        int cptype = 0;
        if (null != venderType && !"UNKNOW".equalsIgnoreCase(venderType)) {
            String cpnameStr = null;
            if (venderType.startsWith("TN")) {
                cpnameStr = venderType.substring(2);
            }
            cptype = TEBoardDescriptionStaticDataMgr.getInstance().getCPTypeByName(cpnameStr);
        }
        return cptype;
    }

    /**
     * 初始化返回结果
     *
     * @param rsp 返回值
     * @param errorCode 查询网元单板物理配置信息的错误码
     *
     */
    private void initRsp(AsnQueryNePhysicCPsForCfgWizardRsp rsp, int errorCode) {
        // isSuccess is derived from the code: 0 means success with retCode 0, and any other value
        // means failure with that code.
        rsp.result.isSuccess = (errorCode == 0);
        rsp.result.retCode = BigInteger.valueOf(errorCode);
    }
}
