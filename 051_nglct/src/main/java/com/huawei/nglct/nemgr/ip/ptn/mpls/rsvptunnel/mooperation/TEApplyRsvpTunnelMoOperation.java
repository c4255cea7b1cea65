/*
 * Copies the editable fields of tunnels whose apply succeeded into the stored dynamic-tunnel
 * container. TERsvpTunnelDBMgr first reports which tunnel indexes succeeded, and then the
 * element's container is loaded. For each input row whose index is in that list, the matching
 * tunnel object is found, processDynTnlMo overwrites the fields the row supplies, and the
 * container is written back. Exceptions are caught and logged once.
 */
package com.huawei.nglct.nemgr.ip.ptn.mpls.rsvptunnel.mooperation;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.explorer.TEWNEMgrBusinessInterface;
import com.huawei.nglct.po.embeddednemgrmo.rtn.rsvp.TEDynTunnelObjMOPO;
import com.huawei.nglct.po.embeddednemgrmo.rtn.rsvp.TEDynamicTunnelMoContainer;
import com.huawei.nglct.util.string.TEStringUtils;

import java.util.List;

public class TEApplyRsvpTunnelMoOperation implements TEWNEMgrBusinessInterface
{

    public void perfomWNEMgrBussinessProcess(int neID, Datainterface inputData,
            Datainterface outputData)
    {
    	//输出参数校验判定
        if (outputData == null || outputData.getBussinessParams() == null
                || outputData.getBussinessParams().getRowParams() == null)
        {
            return;
        }
        try
        {
            // The success list is worked out from both the request and the reply, keyed by the
            // tunnelindex param; when it is empty nothing is loaded or written.
            List<String> applySuccessID = TERsvpTunnelDBMgr
                    .getOpeDynTnlSuccessID("tunnelindex", inputData, outputData);
            if (applySuccessID.isEmpty())
            {
                return;
            }
            TEDynamicTunnelMoContainer dynamicTunnelMoContainer = TERsvpTunnelDBMgr
                    .getContainer(neID);
            if (null == dynamicTunnelMoContainer)
            {
                return;
            }

            int size = inputData.getBussinessParams().getRowParamsCount();
            // All input rows are read by position 0..size-1. Only rows whose tunnel index is in
            // applySuccessID are written.
            for (int i = 0; i < size; i++)
            {
                Param tunnelindexParam = inputData.getBussinessParams()
                        .getRowParams(i).getParam("tunnelindex");
                // Membership is tested on the raw string value, since List.contains uses
                // String.equals; it must be written the same way as the ids in applySuccessID, so
                // 10 and 010 would not match.
                if (!TEStringUtils.isParamEmpty(tunnelindexParam)
                        && applySuccessID.contains(tunnelindexParam.getValue()))
                {
                    long tunnelindex = Long
                            .parseLong(tunnelindexParam.getValue());

                    TEDynTunnelObjMOPO dynTunnelObjMOPO = TERsvpTunnelDBMgr
                            .getDynTunnelObj(dynamicTunnelMoContainer,
                                    tunnelindex);
                    // Indexes that succeeded but have no object in the container are skipped, not
                    // created.
                    if (null != dynTunnelObjMOPO)
                    {
                        processDynTnlMo(inputData, i, dynTunnelObjMOPO);
                        // The whole container is written once per updated row, so N matching rows
                        // mean N writes, each including every change made so far.
                        TERsvpTunnelDBMgr.updateContainerToDB(neID,
                                dynamicTunnelMoContainer);
                    }
                }
            }

        }
        catch (Exception e)
        {
            // A parse failure in any row ends the loop here; writes made for earlier rows are not
            // undone by this method, and later rows are not processed.
            TELogFactory.getNormalLogger().error("operate rsvp Tunnel DB: apply RsvpTunnel failed!");
        }
    }

    /**
     * <br>
     * 公共字段设置处理
     * <br>
     *
     * @param inputData
     * @param i
     * @param dynTunnelObjMOPO
     */
    private void processDynTnlMo(Datainterface inputData, int i,
            TEDynTunnelObjMOPO dynTunnelObjMOPO)
    {
        Param tunnelnameParam = inputData.getBussinessParams()
                .getRowParams(i).getParam("name");
        // The name is checked only for null, unlike the other fields, so an empty string is copied
        // and can clear a stored name.
        if (null != tunnelnameParam && null != tunnelnameParam.getValue())
        {
            dynTunnelObjMOPO.setTunnelName(tunnelnameParam.getValue());
        }

        Param enablestatusParam = inputData.getBussinessParams()
                .getRowParams(i).getParam("enablestatus");
        // Each remaining field is copied only when its param is non-empty, so fields absent from
        // the row keep their stored values; bad numeric text throws NumberFormatException from the
        // short or long parse.
        if (!TEStringUtils.isParamEmpty(enablestatusParam))
        {
            dynTunnelObjMOPO.setEnabelState(Short
                    .parseShort(enablestatusParam.getValue()));
        }

        Param bandwidthParam = inputData.getBussinessParams()
                .getRowParams(i).getParam("bandwidth");
        if (!TEStringUtils.isParamEmpty(bandwidthParam))
        {
            dynTunnelObjMOPO
                    .setBandwidth(Long.parseLong(bandwidthParam.getValue()));
        }

        // Row param names differ from the setters here: reroustate sets RREnable, cos sets CosEx
        // and protype sets BackupType.
        Param rerouteenableParam = inputData
                .getBussinessParams().getRowParams(i).getParam("reroustate");
        if (!TEStringUtils.isParamEmpty(rerouteenableParam))
        {
            dynTunnelObjMOPO.setRREnable(Short
                    .parseShort(rerouteenableParam.getValue()));
        }

        Param expParam = inputData.getBussinessParams()
                .getRowParams(i).getParam("cos");
        if (!TEStringUtils.isParamEmpty(expParam))
        {
            dynTunnelObjMOPO.setCosEx(Short.parseShort(expParam.getValue()));
        }

        Param backupParam = inputData.getBussinessParams()
                .getRowParams(i).getParam("protype");
        if (!TEStringUtils.isParamEmpty(backupParam))
        {
            dynTunnelObjMOPO.setBackupType(Short.parseShort(backupParam
                    .getValue()));
        }
        Param autooptenParam = inputData.getBussinessParams()
                .getRowParams(i).getParam("autoopten");
        if (!TEStringUtils.isParamEmpty(autooptenParam))
        {
            dynTunnelObjMOPO.setAutoOptEnable(Short.parseShort(autooptenParam
                    .getValue()));
        }

        Param autooptperiodParam = inputData
                .getBussinessParams().getRowParams(i).getParam("autooptperiod");
        if (!TEStringUtils.isParamEmpty(autooptperiodParam))
        {
            dynTunnelObjMOPO.setAutoOptPeriod(Long
                    .parseLong(autooptperiodParam.getValue()));
        }

        // Likewise rsvforbinding sets BindingResvType and tunnelBandwidthLimitEnable sets
        // BandWidthMode.
        Param rsvforbindingParam = inputData.getBussinessParams()
                .getRowParams(i).getParam("rsvforbinding");
        if (!TEStringUtils.isParamEmpty(rsvforbindingParam))
        {
            dynTunnelObjMOPO.setBindingResvType(Short
                    .parseShort(rsvforbindingParam.getValue()));
        }
        
        Param tnlLimitParam = inputData.getBussinessParams()
                .getRowParams(i).getParam("tunnelBandwidthLimitEnable");
        if (!TEStringUtils.isParamEmpty(tnlLimitParam))
        {
            dynTunnelObjMOPO.setBandWidthMode(Short
                    .parseShort(tnlLimitParam.getValue()));
        }

    }

}
