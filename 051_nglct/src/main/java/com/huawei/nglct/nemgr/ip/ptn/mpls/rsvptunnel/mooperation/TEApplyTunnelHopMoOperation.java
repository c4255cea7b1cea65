/*
 * Records the route restrictions applied to one RSVP tunnel in the cached dynamic tunnel container
 * of a network element, once the device reply shows no failure. The first input row supplies the
 * tunnel identity and a record count plus one packed string that holds all records. Existing
 * entries with the same tunnel index and LSP type 1 are removed first. Each packed record is then
 * split into a restriction type and a hex IP, turned into a new entry and added to the same set.
 * Finally the whole container is written back through TERsvpTunnelDBMgr.
 */
package com.huawei.nglct.nemgr.ip.ptn.mpls.rsvptunnel.mooperation;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TEWNEMgrBusinessInterface;
import com.huawei.nglct.po.embeddednemgrmo.rtn.rsvp.TEDynRouteResObjMOPO;
import com.huawei.nglct.po.embeddednemgrmo.rtn.rsvp.TEDynamicTunnelMoContainer;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.string.TEStringUtils;

import java.util.Iterator;
import java.util.Set;

public class TEApplyTunnelHopMoOperation implements TEWNEMgrBusinessInterface {
    /**
     * 每条路由信息长度
     */
    private int RESTRICT_INFO_LEN = 10;
    /**
     * 路由类型长度
     */
    private int ROUTR_TYPE_LEN=2;
    /**
     * 路由IP地址段长度
     */
    private int IP_INFO_SECTION_LEN = 2;

    /**
     * 配置申请隧道路由限制
     * @param neID 网元ID
     * @param inputData 输入参数
     * @param outputData 输出参数
     */
    @Override
    public void perfomWNEMgrBussinessProcess(int neID, Datainterface inputData, Datainterface outputData) {
        //1.校验输出数据, 查看设备是否配置成功
        if (isInalidOutput(outputData)) {
            return;
        }
        try {
            // No container for this network element means there is nothing to update, so the
            // method returns without saving anything.
            TEDynamicTunnelMoContainer dynamicTunnelMoContainer = TERsvpTunnelDBMgr.getContainer(neID);
            if (null == dynamicTunnelMoContainer) {
                return;
            }
            // 2.从输入数据中获取参数行
            BussinessParams businessParams = inputData.getBussinessParams();
            // Only the first input row is read, so one call handles one tunnel.
            RowParams rowParams = businessParams.getRowParams(0);
            // 3.获得输入的路由条目数与路由信息
            Param restrictnumAParam = rowParams.getParam("restrictnumA");
            Param restrictvalueAParam = rowParams.getParam("restrictvalueA");
            // 3.1 路由信息不存在
            if(isRouteNotExis(restrictnumAParam, restrictvalueAParam)){
                return;
            }
            String restrictvalueAStr = restrictvalueAParam.getValue();
            // num sets how many 10-character records are cut from the packed string. For example,
            // num 2 needs at least 20 characters.
            int num = Integer.parseInt(restrictnumAParam.getValue());

            Param tunnelindexParam = rowParams.getParam("tunnelindex");
            long tunnelindex = 0;
            // Missing identity parameters stay 0 and are stored as 0 on every new entry.
            if (!TEStringUtils.isParamEmpty(tunnelindexParam)) {
                tunnelindex = Long.parseLong(tunnelindexParam.getValue());
            }
            Param tunnelidParam = rowParams.getParam("tunnelid");
            int tunnelid = 0;
            if (!TEStringUtils.isParamEmpty(tunnelidParam)) {
                tunnelid = Integer.parseInt(tunnelidParam.getValue());
            }
            // nodetype
            Param nodetypeParam = rowParams.getParam("nodetype");
            int nodetype = 0;
            if (!TEStringUtils.isParamEmpty(nodetypeParam)) {
                nodetype = Short.parseShort(nodetypeParam.getValue());
            }
            // srcnode
            Param srcnodeParam = rowParams.getParam("srcnode");
            long srcnode = 0;
            if (!TEStringUtils.isParamEmpty(srcnodeParam)) {
                // A dotted IP string is converted with convertIPStrToLong. Any other text is
                // parsed as a decimal long, and a parse failure ends in the catch below.
                srcnode = IPAddressUtil.isValidIP(srcnodeParam.getValue())?
                        IPAddressUtil.convertIPStrToLong(srcnodeParam.getValue())
                        :Long.parseLong(srcnodeParam.getValue());
            }
            // snknode
            Param snknodeParam = rowParams.getParam("snknode");
            long snknode = 0;
            if (!TEStringUtils.isParamEmpty(snknodeParam)) {
                snknode = IPAddressUtil.isValidIP(snknodeParam.getValue()) ?
                        IPAddressUtil.convertIPStrToLong(snknodeParam.getValue())
                        :Long.parseLong(snknodeParam.getValue());
            }
            // 4.原数据库所有记录
            Set<TEDynRouteResObjMOPO> dynTunnelHopObjList = dynamicTunnelMoContainer.getRouteRestrictList();
            // 4.1 查找原数据库相同tunnelindex和lspType的隧道路由并删除
            deleteExistMo(tunnelindex, dynTunnelHopObjList);
            // 5.拆分输入的路由信息, 重新生成路由信息
            for(int j = 0; j < num; j++){
                // Each record is 2 characters of type followed by 8 hex characters of IP. For j =
                // 1, the type is characters 10 to 12 and the IP is characters 12 to 20. A string
                // shorter than 10 * num throws here, and the write-back is skipped.
                String routeType = restrictvalueAStr.substring(RESTRICT_INFO_LEN * j,
                        RESTRICT_INFO_LEN * j + ROUTR_TYPE_LEN);
                String routeIpStr = restrictvalueAStr.substring(RESTRICT_INFO_LEN * j + ROUTR_TYPE_LEN,
                        RESTRICT_INFO_LEN * j + RESTRICT_INFO_LEN);
                // An empty slice creates no entry, but the loop still moves on to the next record.
                if (!TEStringUtils.isEmpty(routeType) && !TEStringUtils.isEmpty(routeIpStr)) {
                    // 16进制表示的ip, 需要转换成标准的10进制
                    long routeIp = IPAddressUtil.convertIPStrToLong(IPAddressUtil.convertIPPrototypeToStr(routeIpStr));
                    TEDynRouteResObjMOPO dynTunnelHopObjMo = new TEDynRouteResObjMOPO();
                    dynTunnelHopObjMo.setEgressNode(snknode);
                    dynTunnelHopObjMo.setIngressNode(srcnode);
                    dynTunnelHopObjMo.setPosition((short) nodetype);
                    dynTunnelHopObjMo.setTunnelID(tunnelid);
                    dynTunnelHopObjMo.setTunnelIndex(tunnelindex);
                    // LSP type 1 marks entries written by this operation. deleteExistMo removes
                    // only this type, so type 2 entries from the backup hop query survive a
                    // reapply.
                    dynTunnelHopObjMo.setLspType((short) 1);
                    dynTunnelHopObjMo.setRestrictType(Short.parseShort(routeType));
                    dynTunnelHopObjMo.setRestrictIpAdderss(routeIp);
                    // 6.更新数据库
                    dynTunnelHopObjList.add(dynTunnelHopObjMo);
                }
            }
            // The container is saved only after every record has been parsed, so an exception in
            // the loop means nothing is written.
            TERsvpTunnelDBMgr.updateContainerToDB(neID, dynamicTunnelMoContainer);
        }catch (Exception e){
            // Failures are only logged. The caller gets no error back and outputData is not
            // changed.
            TELogFactory.getNormalLogger().error("operate rsvp Tunnel DB: apply Tunnel route failed!");
        }
    }

    /**
     * 在数据库中删除相同tunnelIndex的路由记录
     * @param tunnelindex 隧道物理索引
     * @param dynTunnelHopObjList 动态隧道路由表
     */
    private void deleteExistMo(long tunnelindex, Set<TEDynRouteResObjMOPO> dynTunnelHopObjList){
        // Removes through the iterator so that entries can be deleted from the set while it is
        // being walked.
        Iterator<TEDynRouteResObjMOPO> iter = dynTunnelHopObjList.iterator();
        while (iter.hasNext()){
            TEDynRouteResObjMOPO tmpMo = iter.next();
            // 从数据库找到相同tunnelIndex和lspType的表项, 并删除
            if((tmpMo.getTunnelIndex() == tunnelindex) && (tmpMo.getLspType() == 1)){
                iter.remove();
            }
        }
    }

    /**
     * 判断路由是否不存在
     * @param restrictnumAParam 路由条数
     * @param restrictvalueAParam 路由
     * @return 是否不存在
     */
    private boolean isRouteNotExis(Param restrictnumAParam, Param restrictvalueAParam){
        // True when the count or the route string parameter is empty.
        return TEStringUtils.isParamEmpty(restrictnumAParam) || restrictnumAParam.getValue().equals(0)
                || TEStringUtils.isParamEmpty(restrictvalueAParam);
    }

    /**
     * 判断输出参数是否非法
     * @param outputData 输出参数
     * @return 输出是否非法
     */
    private boolean isInalidOutput(Datainterface outputData) {
        // A null reply, null parameters or a null row array count as invalid. Error code 2 also
        // counts as invalid. Any other numeric code lets processing go on, and a non-numeric code
        // throws from here, outside the caller's try.
        if (outputData == null || outputData.getBussinessParams() == null || outputData.getBussinessParams().getRowParams() == null) {
            return true;
        }
        int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        if (errorCode == 2) {
            return true;
        }
        return false;
    }
}
