/*
 * After a switch-attribute command, updates the cached tunnel entries of a network element for
 * only those tunnels whose index TERsvpTunnelDBMgr reports as successful. The reply is checked
 * first. Then each input row is matched to its stored tunnel by index, and its revertive mode and
 * hold time are overwritten from rvtmode and rvtwtr. The container is saved after each matching
 * row.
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

import java.util.List;

public class TEApplyTunnelSwitchMoOperation implements TEWNEMgrBusinessInterface {

    @Override
    public void perfomWNEMgrBussinessProcess(int neID, Datainterface inputData, Datainterface outputData) {
        //1.校验输出数据, 查看设备是否配置成功
        if (isInalidOutput(outputData)) {
            return;
        }
        try{
            //2.获取配置成功的索引
            List<String> applySuccessID = TERsvpTunnelDBMgr.getOpeDynTnlSuccessID("tunnelindex", inputData, outputData);
            // An empty success list means no tunnel was changed on the device, so the cache stays
            // as it is.
            if (applySuccessID.isEmpty()) {
                return;
            }
            //3.获取数据库数据
            TEDynamicTunnelMoContainer dynamicTunnelMoContainer = TERsvpTunnelDBMgr.getContainer(neID);
            // Without a cached container there are no tunnel entries to update.
            if(null == dynamicTunnelMoContainer){
                return;
            }
            //4.更新数据库成功的对应索引隧道配置
            // Every input row is walked; only rows whose index is among the successful indexes
            // are stored.
            for (RowParams row : inputData.getBussinessParams().getRowParams()) {
                Param tunnelindexParam = row.getParam("tunnelindex");
                //根据配置成功的索引找到对应的配置隧道
                if(!TEStringUtils.isParamEmpty(tunnelindexParam) && applySuccessID.contains(tunnelindexParam.getValue())){
                    long tunnelindex = Long.parseLong(tunnelindexParam.getValue());
                    // A tunnel that is not in the cache is skipped, because this operation only
                    // edits existing entries and never creates them.
                    TEDynTunnelObjMOPO dynTunnelObjMOPO = TERsvpTunnelDBMgr.getDynTunnelObj(dynamicTunnelMoContainer, tunnelindex);
                	if (dynTunnelObjMOPO != null) {
                //5.配置成功的索引对应的数据库数据更新
                processDynTnlMo(row, dynTunnelObjMOPO);
                //6.保存到数据库
                TERsvpTunnelDBMgr.updateContainerToDB(neID, dynamicTunnelMoContainer);
                	}
                }
            }
        }catch (Exception e){
            TELogFactory.getNormalLogger().error("operate rsvp Tunnel DB failed!");
        }
    }

    /**
     * 输出参数验证
     * @param outputData 输出参数
     * @return 是否非法
     */
    private boolean isInalidOutput(Datainterface outputData) {
        if (outputData == null || outputData.getBussinessParams() == null || outputData.getBussinessParams().getRowParams() == null) {
            return true;
        }
        // Error code 2 marks the whole reply as failed. Any other numeric code is handed on to the
        // per-index success check.
        int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        if (errorCode == 2) {
            return true;
        }
        return false;
    }

    /**
     * 对配置成功对应数据库的数据进行更新
     * @param row 参数 
     * @param dynTunnelObjMOPO 动态隧道对象
     */
    private void processDynTnlMo(RowParams row, TEDynTunnelObjMOPO dynTunnelObjMOPO) {
        // Empty parameters leave the stored value as it is, so a row can update only one of the
        // two fields. For example, rvtwtr 300 with no rvtmode changes only the hold time.
        Param rvtmodeParam = row.getParam("rvtmode");
        if (!TEStringUtils.isParamEmpty(rvtmodeParam)) {
            dynTunnelObjMOPO.setRevertiveMode(Short.parseShort(rvtmodeParam.getValue()));
        }
        Param rvtwtrParam = row.getParam("rvtwtr");
        if (!TEStringUtils.isParamEmpty(rvtwtrParam)) {
            dynTunnelObjMOPO.setHoldTime(Long.parseLong(rvtwtrParam.getValue()));
        }
    }

}
