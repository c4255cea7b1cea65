/*
 * Keeps the stored OSPF send IP address and subnet mask of an NE in line with what the device
 * accepted. doAfterSendMessage routes each successful operation by name: the IP command goes to
 * the IP handler, the mask command to the mask handler, and the combined IP-and-mask command to
 * both in turn. Each handler converts its numeric input to a dotted string with IPAddressUtil,
 * reads the NE's single stored TEOspfipMOPO, sets its own field, and then creates or updates the
 * record. Results go back into the operation through fillErrorToOperation.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.beanplugin;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.beanplugin.TEBeanPlugin;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginUtil;
import com.huawei.nglct.po.embeddednemgrmo.TEOspfipMOPO;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.List;

/**
 * 下发成功后，将OSPF发送IP及子网掩码同步到数据库
 *
 */

public class TESetOspfipBeanPlugin extends TEBeanPlugin{

    @Override
    public TEErrInfoReturn doAfterSendMessage(int neid, SubFunc subFunc, List<Operation> operationList)
    {
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        String operName = null;
        for (Operation oper : operationList) {

            if(false == TEBeanPluginUtil.isOperSuccess(oper))
            {
                continue;
            }

            operName = oper.getName();

            // NSCMD_LAN_SET_ETHSNDIP
            if ("NSCMD_LAN_SET_ETHSNDIP".equals(operName)) {
                TEErrInfoReturn tempErrRet = new TEErrInfoReturn();
                handleNSCMD_LAN_SET_ETHSNDIP(neid,oper,tempErrRet);
            }

            // NSCMD_LAN_SET_ETHSNDSUBMASK
            if ("NSCMD_LAN_SET_ETHSNDSUBMASK".equals(operName)) {
                TEErrInfoReturn tempErrRet = new TEErrInfoReturn();
                handleNSCMD_LAN_SET_ETHSNDSUBMASK(neid,oper,tempErrRet);
            }

            // NSCMD_LAN_SET_SNDIPMASK
            if ("NSCMD_LAN_SET_SNDIPMASK".equals(operName)) {
                // The combined command runs the IP step before the mask step, with one shared
                // errRet. Each step reads the stored record and writes it back, so the mask step
                // sees the IP just written. When no record is stored yet, the IP step creates it
                // and the mask step then updates that same record.
                TEErrInfoReturn tempErrRet = new TEErrInfoReturn();
                handleNSCMD_LAN_SET_ETHSNDIP(neid,oper,tempErrRet);
                handleNSCMD_LAN_SET_ETHSNDSUBMASK(neid,oper,tempErrRet);
            }
        }
        return errRet;
    }

    /**
     * handleNSCMD_LAN_SET_ETHSNDIP
     * @param neID
     * @param oper
     * @param errRet
     */
    private void handleNSCMD_LAN_SET_ETHSNDIP(int neID, Operation oper, TEErrInfoReturn errRet)
    {
        // The ip input holds the address as a number; Long.parseLong throws NumberFormatException
        // when it is empty or non-numeric.
        long ip=Long.parseLong(TEBeanPluginUtil.getInputPartValueStr(oper, "ip", ""));
        String sndip=IPAddressUtil.convertIPLongToStr(ip);
        
        // A null or empty converted address ends the handler without touching the database or
        // filling the operation.
        if(null == sndip
        		|| sndip.isEmpty()){
        	return;
        }
        
        TEOspfipMOPO ospfipMO = TEOspfipDbMgr.getOspfIpMOFromDB(neID, errRet);
        if (0 == errRet.getResult()) {
            // One record per NE is kept. When none exists yet it is created holding only the IP;
            // otherwise only the IP field of the existing record is changed.
            if(null == ospfipMO){
            	TELogFactory.getNormalLogger().info("ospfipMO is null! will create!");
            	ospfipMO = new TEOspfipMOPO();
                // 设置IP地址
                ospfipMO.setSndip(sndip);
                TEOspfipDbMgr.createOspfIpMOToDB(neID, ospfipMO, errRet);
            } else {
                // 设置IP地址
                ospfipMO.setSndip(sndip);
                TEOspfipDbMgr.updateOspfIpMOToDB(neID, ospfipMO, errRet);
            }
        }

        // 填充操作的结果信息
        TEBeanPluginUtil.fillErrorToOperation(oper, errRet);
    }

    /**
     * handleNSCMD_LAN_SET_ETHSNDSUBMASK
     * @param neID
     * @param oper
     * @param errRet
     */
    private void handleNSCMD_LAN_SET_ETHSNDSUBMASK(int neID, Operation oper, TEErrInfoReturn errRet)
    {
        // When the operation failed, the handler copies errRet into it and stops without reading
        // the mask.
        if(false == TEBeanPluginUtil.isOperSuccess(oper))
        {
            TEBeanPluginUtil.fillErrorToOperation(oper, errRet);
            return;
        }
        long ip=Long.parseLong(TEBeanPluginUtil.getInputPartValueStr(oper, "mask", ""));
        String sndsubmask=IPAddressUtil.convertIPLongToStr(ip);
        
        if(null == sndsubmask
        		|| sndsubmask.isEmpty()){
        	return;
        }
        
        // This uses the same read-then-create-or-update steps as the IP handler but changes only
        // the mask field, so a stored IP is kept.
        TEOspfipMOPO ospfipMO = TEOspfipDbMgr.getOspfIpMOFromDB(neID, errRet);
        if (0 == errRet.getResult()) {
            if (null == ospfipMO) {
            	TELogFactory.getNormalLogger().info("ospfipMO is null! will create!");
            	ospfipMO = new TEOspfipMOPO();
                // 设置子网掩码
                ospfipMO.setSndsubmask(sndsubmask);
                TEOspfipDbMgr.createOspfIpMOToDB(neID, ospfipMO, errRet);
            } else {
                // 设置子网掩码
                ospfipMO.setSndsubmask(sndsubmask);
                TEOspfipDbMgr.updateOspfIpMOToDB(neID, ospfipMO, errRet);
            }
        }

        // 填充操作的结果信息
        TEBeanPluginUtil.fillErrorToOperation(oper, errRet);
    }
}
