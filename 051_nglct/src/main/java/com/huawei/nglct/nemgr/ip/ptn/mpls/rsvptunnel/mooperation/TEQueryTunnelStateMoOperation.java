/*
 * Handles a query reply that carries the run state of one RSVP dynamic tunnel. It finds the stored
 * tunnel by the tunnel index in the first output row, sets its run state and writes the container
 * back. No write happens when the output is missing, the error code is 2, no container is stored,
 * or the index or run state param is empty.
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
 * RSVP 动态隧道状态查询结果处理类
 * 对得到的RSVP动态隧道状态结果保存到MO对象的容器
 */
public class TEQueryTunnelStateMoOperation implements TEWNEMgrBusinessInterface {

    /**
     * 对得到的RSVP动态隧道状态保存到MO对象的容器
     *
     * <p>处理流程如下：</p>
     * <pre>
     *     1、收到命令行返回结果后，读取数据库中保存的隧道容器；
     *     2、按返回的隧道索引找到隧道MO对象，设置其运行状态；
     *     3、更新隧道运行状态到数据库；
     * </pre>
     *
     * @param neId 网元ID
     * @param inputData 输入参数
     * @param outputData 输出结果
     */
    @Override
    public void perfomWNEMgrBussinessProcess(int neId, Datainterface inputData,
        Datainterface outputData) {
        // This guard sits before the try, so everything it rejects returns without logging.
        if (outputData == null || outputData.getBussinessParams() == null
            || outputData.getBussinessParams().getRowParams() == null) {
            return;
        }
        
        int ret = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        final String id_name = "tunnelindex";
        // An error code of 2 ends processing with a log line and leaves the stored container as it
        // was.
        if (2 == ret) {
            TELogFactory.getNormalLogger().error("operate ID:" + id_name + "fail and not save data to DB");
            return;
        }

        try {
            TEDynamicTunnelMoContainer dynamicTunnelMoContainer = TERsvpTunnelDBMgr
                .getContainer(neId);
            if (null == dynamicTunnelMoContainer) {
                return;
            }

            // Only the first output row is used, so the reply is treated as describing a single
            // tunnel.
            RowParams rowparams = outputData.getBussinessParams().getRowParams(0);
            Param tunnelindexParam = rowparams.getParam("tunnelindex");
            if (TEStringUtils.isParamEmpty(tunnelindexParam)) {
                return;
            }
            // The lookup is done inside the container read above, so the run state set next
            // changes the object that this container writes back.
            TEDynTunnelObjMOPO tnnlMo = TERsvpTunnelDBMgr.getDynTunnelObj(dynamicTunnelMoContainer,
                Long.parseLong(tunnelindexParam.getValue()));
            Param runStateParam = rowparams.getParam("runstat");
            // The container is only written back when runstat has a value; an empty runstat leaves
            // the database unchanged.
            if (!TEStringUtils.isParamEmpty(runStateParam)) {
                tnnlMo.setRunState(Short.parseShort(runStateParam.getValue()));
                TERsvpTunnelDBMgr.updateContainerToDB(neId, dynamicTunnelMoContainer);
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error(
                "operate rsvp Tunnel DB: query Tunnel runstate failed!", e);
        }
    }
}
