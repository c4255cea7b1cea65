/*
 * Handles a query reply with revertive settings for RSVP dynamic tunnels. For each output row it
 * looks up the stored tunnel by tunnel index, copies the revertive mode and the rvtwtr value into
 * it, and writes the container back. Rows with an empty index, or whose index matches no stored
 * tunnel, are skipped. Missing output or an error code of 2 stops processing before any lookup.
 */
package com.huawei.nglct.nemgr.ip.ptn.mpls.rsvptunnel.mooperation;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TEWNEMgrBusinessInterface;
import com.huawei.nglct.po.embeddednemgrmo.rtn.rsvp.TEDynTunnelObjMOPO;
import com.huawei.nglct.po.embeddednemgrmo.rtn.rsvp.TEDynamicTunnelMoContainer;
import com.huawei.nglct.util.string.TEStringUtils;

/**
 * RSVP 动态隧道回切参数查询结果处理类
 * 对得到的RSVP动态隧道回切参数结果保存到MO对象的容器
 */
public class TEQueryTunnelSwitchMoOperation implements TEWNEMgrBusinessInterface {

    /**
     * 更新RSVP动态隧道回切参数，更新到数据库中
     *
     * <p>处理流程如下：</p>
     * <pre>
     *     1、收到命令行返回结果后，读取数据库中保存的隧道容器；
     *     2、逐一更新查询到的隧道回切参数到MO对象；
     * </pre>
     *
     * @param neId 网元ID
     * @param inputData 输入参数
     * @param outputData 输出结果
     */
    @Override
    public void perfomWNEMgrBussinessProcess(int neId, Datainterface inputData,
        Datainterface outputData) {
        // A rejected output returns quietly with no log line.
        if (isInalidOutput(outputData)) {
            return;
        }

        try {
            TEDynamicTunnelMoContainer dynamicTunnelMoContainer = TERsvpTunnelDBMgr
                .getContainer(neId);
            // With no stored container there are no tunnels to update, so the new values are
            // dropped rather than saved.
            if (null == dynamicTunnelMoContainer) {
                return;
            }

            // Unlike the run-state handler, every output row is processed, each naming its own
            // tunnel.
            for (RowParams row : outputData.getBussinessParams()
                .getRowParams()) {
                Param tunnelindexParam = row.getParam("tunnelindex");
                if (TEStringUtils.isParamEmpty(tunnelindexParam)) {
                    continue;
                }
                long tunnelindex = Long.parseLong(tunnelindexParam.getValue());
                TEDynTunnelObjMOPO dynTunnelObjMOPO = TERsvpTunnelDBMgr.
                    getDynTunnelObj(dynamicTunnelMoContainer, tunnelindex);
                // A row whose index matches no stored tunnel is skipped without a write.
                if (dynTunnelObjMOPO != null) {
                    processDynTnlMo(row, dynTunnelObjMOPO);
                    // The container is written once per matched row, so three matching rows mean
                    // three writes, and each later write includes the changes from earlier rows.
                    TERsvpTunnelDBMgr.updateContainerToDB(neId, dynamicTunnelMoContainer);
                }
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("operate rsvp Tunnel DB failed!");
        }
    }

    /**
     * Returns true when any part of the output chain is null or the error code parses to 2.
     */
    private boolean isInalidOutput(Datainterface outputData) {
        if (outputData == null || outputData.getBussinessParams() == null
            || outputData.getBussinessParams().getRowParams() == null) {
            return true;
        }
        int ret = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        if (2 == ret) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * A field is overwritten only when its param has a value, so a row carrying just rvtmode keeps
     * the previously stored rvtwtr value.
     */
    private void processDynTnlMo(RowParams row, TEDynTunnelObjMOPO dynTunnelObjMOPO) {
        Param rvtmodeParam = row.getParam("rvtmode");
        if (!TEStringUtils.isParamEmpty(rvtmodeParam)) {
            dynTunnelObjMOPO.setRevertiveMode(Short.parseShort(rvtmodeParam.getValue()));
        }
        Param rvtwtrParam = row.getParam("rvtwtr");
        if (!TEStringUtils.isParamEmpty(rvtwtrParam)) {
            // The rvtwtr value is parsed as a long and stored through setHoldTime.
            dynTunnelObjMOPO.setHoldTime(Long.parseLong(rvtwtrParam.getValue()));
        }
    }
}
