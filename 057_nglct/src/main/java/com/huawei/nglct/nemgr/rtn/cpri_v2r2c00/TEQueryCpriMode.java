/*
 * Builds the query commands for reading the CPRI mode, starting from the inherited explorer
 * commands. When the element supports the CPRI manual-mode attribute, a channel-space query and an
 * ACM parameter query are appended. Both use the slot and subslot from the first input row and
 * port 1. With no input rows the error is logged and only the inherited commands are returned.
 */
package com.huawei.nglct.nemgr.rtn.cpri_v2r2c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.rtn.cpri.TECpriModeUtility;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

/**
 * CPRI模式查询类,获取当前CPRI模式.
 *
 */
public class TEQueryCpriMode extends TENEExplorerBean {

    /**
     * 查询业务配置参数命令列表
     *
     * @param neid 网元ID
     * @param subFunc 功能项
     * @param inputData 入参数据
     * @param memeryData 内存数据
     * @return operation
     */
    @Override
    public ArrayList getOperation(final int neid, final SubFunc subFunc, final Datainterface inputData,
                                  final Datainterface memeryData) {
        ArrayList<Operation> operLis = super.getOperation(neid, subFunc, inputData, memeryData);

        // This feature check decides whether either extra query is added; unsupported elements get
        // the inherited list unchanged.
        boolean isSupportCpriBand = TESpecialAttrMgr.getInstance().isNESupport(neid,
            "TE_FUNC_CPRI_MODE_SETTING", "TE_ATTR_SUPPORT_CPRI_MANUALMODE");
        if (isSupportCpriBand) {
            // 获取前台设置的RowParam入参数据
            RowParams[] rows = inputData.getBussinessParams().getRowParams();

            // 用来判断是否配置有误
            if (rows.length <= 0) {
                TELogFactory.getNormalLogger().error("Get Cpri bandWidth: Input Params is null!");
            }
            else {
                // 查询信道间隔
                Operation oper_bandwidth = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_CFG_GET_IF_CHANNELSPACE");
                TECpriModeUtility.setInputValue(oper_bandwidth, rows[0], "slotid",
                        "slotid");
                TECpriModeUtility.setInputValue(oper_bandwidth, rows[0], "subslotid",
                        "subslotid");
                // The port is fixed at 1 for both queries rather than taken from the input, so
                // only that port's channel space and ACM settings are read.
                oper_bandwidth.getInput().setPartValue("port", "1");
                operLis.add(oper_bandwidth);

                // 查询码型
                Operation oper_acm = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_CFG_GET_ACM_PARAM");
                TECpriModeUtility.setInputValue(oper_acm, rows[0], "slotid",
                        "slotid");
                TECpriModeUtility.setInputValue(oper_acm, rows[0], "subslotid",
                        "subslotid");
                oper_acm.getInput().setPartValue("port", "1");
                operLis.add(oper_acm);
            }
        }

        return operLis;
    }

}
