/*
 * Deletes one VLAN, identified by node, slot, bridge and VLAN ID, from the device and from the
 * database. handleRequestImpl checks things in a fixed order: the node exists, the node connects,
 * the board exists, the bridge record exists in the database, and the VLAN entry exists in that
 * bridge. At the first miss it returns early with an error entry and a failure code. delVlan then
 * removes the VLAN from the device when it is active, and removes it from the database only after
 * that succeeds. A delete notification is sent only when both steps succeed. All outcomes travel
 * in rsp.result, because handleRequestImpl itself always returns 0.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vlan;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_ipservice.QAsnDeleteVLanReq;
import com.huawei.network.qasn.m_q_ipservice.QAsnDeleteVLanRsp;
import com.huawei.network.qasn.m_q_ipservice.QAsnVLanAddDelRpt;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.ethxc.TEEthXCUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb.TEE2EVBUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vlan.event.TEE2EDelVlanMsg;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vlan.event.TEE2EVlanMessage;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vlan.event.TEE2EVlanNoticeMgr;
import com.huawei.nglct.po.embeddednemgrmo.otn.TECFVlanEntryMOPO;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherBridgeMOPO;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * 对应EMS接口. VLAN删除接收.
 */
public class TEE2EDelVlanHandler extends TEWNEMgrHandler
{
    /**
     * Static so that the static delVlanFromNE can log through the same logger as the instance
     * methods.
     */
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();
    
    /**
     * Always returns 0, even on failure, so callers must read rsp.result.result and
     * rsp.result.errList. The error list is replaced with a fresh one before any check, so each
     * early return reports only its own error.
     */
    @Override
    public int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm)
    {
        e2eLogger.info("handleRequestImpl: handle QAsnDeleteVLanReq begin.");
        
        // Both casts assume the framework passes these concrete request and response types; any
        // other type throws ClassCastException.
        QAsnDeleteVLanReq req = (QAsnDeleteVLanReq)qReq;
        QAsnDeleteVLanRsp rsp = (QAsnDeleteVLanRsp)qRsp;
        
        // 0、参数预处理.
        rsp.result.errList = new QAsnErrInfoList();
        
        // Shared by the validation branches below, each of which builds a fresh instance before
        // filling it.
        QAsnErrInfo errInfo = null;
        // 获取节点ID.
        int neID = req.vlanIndex.neID;
        int slotID = req.vlanIndex.slotID;
        int vbID = req.vlanIndex.vbID;
        int vlanID = req.vlanIndex.vlanID;
        
        // 1、节点是否存在.
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        // The node check runs before connecting, so a missing node only ever produces this error.
        // objID holds just neID here, because no board context has been checked yet.
        if (null == ne)
        {
            String tipStr = "handleRequestImpl: The ne is not exist! ";
            tipStr += String.format("[neID:%d, slotID:%d, vbID:%d, vlanID:%d]",
                neID,
                slotID,
                vbID,
                vlanID);
            e2eLogger.error(tipStr);
            
            errInfo = new QAsnErrInfo();
            errInfo.errCode = 1090596385;
            errInfo.objID = new QAsnTinyIntList();
            errInfo.objID.add(neID);
            
            // 填充到错误信息.
            rsp.result.errList.add(errInfo);
            // 更新错误码.
            rsp.result.result = 1090650122;
            
            e2eLogger.info("handleRequestImpl: handle QAsnDeleteVLanReq end.");
            return 0;
        }
        
        // 2、接入网元.
        int result = TEE2EVBUtil.connectSBIForNE(neID, rsp.result.errList);
        if (0 != result)
        {
            e2eLogger.info("handleRequestImpl: handle QAsnDeleteVLanReq end.");
            return 0;
        }
        
        // 3、单板是否存在.
        TEBoard board = ne.getBoard(slotID);
        // From this check on, every error entry carries all four index values (neID, slotID, vbID,
        // vlanID) in objID, in that order.
        if (null == board)
        {
            String tipStr = "handleRequestImpl: The board is not exist! ";
            tipStr += String.format("[neID:%d, slotID:%d, vbID:%d, vlanID:%d]",
                neID,
                slotID,
                vbID,
                vlanID);
            e2eLogger.error(tipStr);
            
            errInfo = new QAsnErrInfo();
            errInfo.errCode = 1090646021;
            errInfo.objID = new QAsnTinyIntList();
            errInfo.objID.add(neID);
            errInfo.objID.add(slotID);
            errInfo.objID.add(vbID);
            errInfo.objID.add(vlanID);
            
            // 填充到错误信息.
            rsp.result.errList.add(errInfo);
            // 更新错误码.
            rsp.result.result = 1090650122;
            
            e2eLogger.info("handleRequestImpl: handle QAsnDeleteVLanReq end.");
            return 0;
        }
        
        // 3、VB是否存在.
        TEEtherBridgeMOPO currentVBMO = TEE2EVBUtil.getVBMOFromDB(neID,
            slotID,
            vbID);
        // The bridge is looked up in the database, not on the device, so a bridge present only on
        // the device fails here.
        if (null == currentVBMO)
        {
            // VB不存在.
            String tipStr = "handleRequestImpl: The vb is not exist! ";
            tipStr += String.format("[neID:%d, slotID:%d, vbID:%d, vlanID:%d]",
                neID,
            	slotID,
            	vbID,
            	vlanID);
            e2eLogger.error(tipStr);
            
            errInfo = new QAsnErrInfo();
            errInfo.errCode = 1090598182;
            errInfo.objID = new QAsnTinyIntList();
            errInfo.objID.add(neID);
            errInfo.objID.add(slotID);
            errInfo.objID.add(vbID);
            errInfo.objID.add(vlanID);
            // 填充到错误信息.
            rsp.result.errList.add(errInfo);
            // 更新错误码.
            rsp.result.result = 1090650122;
            
            e2eLogger.info("handleRequestImpl: handle QAsnDeleteVLanReq end.");
            return 0;
        }
        
        // 4、VLAN是否存在.
        Set<TECFVlanEntryMOPO> vlanMOSet = currentVBMO.getVlanFibDB();
        // Linear search by VLAN ID. After the loop, vlanMO holds the last element visited even
        // when nothing matched, so isFound, not a non-null vlanMO, decides the result. An empty
        // set leaves isFound false.
        Iterator<TECFVlanEntryMOPO> iter = vlanMOSet.iterator();
        TECFVlanEntryMOPO vlanMO = null;
        boolean isFound = false;
        while (iter.hasNext())
        {
            vlanMO = iter.next();
            if (vlanMO.getVlanID() == vlanID)
            {
                isFound = true;
                break;
            }
        }
        
        if (!isFound)
        {
            // VLAN不存在.
            String tipStr = "handleRequestImpl: The vlan is not exist! ";
            tipStr += String.format("[neID:%d, slotID:%d, vbID:%d, vlanID:%d]",
                neID,
                slotID,
                vbID,
                vlanID);
            e2eLogger.error(tipStr);
            
            errInfo = new QAsnErrInfo();
            errInfo.errCode = 1090598155;
            errInfo.objID = new QAsnTinyIntList();
            errInfo.objID.add(neID);
            errInfo.objID.add(slotID);
            errInfo.objID.add(vbID);
            errInfo.objID.add(vlanID);
            // 填充到错误信息.
            rsp.result.errList.add(errInfo);
            // 更新错误码.
            rsp.result.result = 1090650122;
            
            e2eLogger.info("handleRequestImpl: handle QAsnDeleteVLanReq end.");
            return 0;
        }
        
        // 5、删除VLAN.
        int retCode = delVlan(neID,
        	slotID,
            currentVBMO,
            vlanMO,
            rsp.result);
        
        // The notification goes out only when delVlan returns 0. On failure, delVlan or
        // delVlanFromNE has already added the error details to rsp.result.
        if (0 == retCode)
        {
            // 发送删除通知.
            sendDelVlanMessage(neID,
                slotID,
                vbID,
                vlanMO);
        }
        else
        {
            // 删除VLAN失败.
            String tipStr = "handleRequestImpl: del vlan fail! ";
            tipStr += String.format("[neID:%d, slotID:%d, vbID:%d, vlanID:%d, retCode:%d]",
            		neID,
            		slotID,
                vbID,
                vlanID,
                retCode);
            e2eLogger.error(tipStr);
        }
        
        // 6、更新全局错误码.
        if (rsp.result.errList.isEmpty())
        {
            rsp.result.result = 0;
        }
        else
        {
            // Any errors recorded during deletion end with the code 1090650121 here, replacing the
            // 1090650122 that delVlan or delVlanFromNE wrote. The final code after a deletion
            // attempt therefore differs from the one the validation returns above give.
            rsp.result.result = 1090650121;
        }
        
        e2eLogger.info("handleRequestImpl: handle QAsnDeleteVLanReq end.");
        
        return 0;
    }
    
    /**
     * Returns 0 only when every required step succeeds; otherwise it returns the first non-zero
     * code. A VLAN whose active state is not 1 skips the device call and is removed only from the
     * database. errInfoReturn is the response result, so errors land directly in the reply.
     */
    private int delVlan(int neID,
        int slotID,
        TEEtherBridgeMOPO vbMO,
        TECFVlanEntryMOPO vlanMO,
        QAsnErrInfoReturn errInfoReturn)
    {
        e2eLogger.info("delVlan: del vlan begin.");
        
        int vbID = vbMO.getVBID();
        int vlanID = vlanMO.getVlanID();
        
        // 1、从网元上删除VLAN.
        int isActive = vlanMO.getActiveState();
        int retCode = 0;
        // Only an active state of exactly 1 triggers device deletion; every other value goes
        // straight to the database step.
        if (1 == isActive)
        {
            // 需要从网元上删除VLAN.
            retCode = delVlanFromNE(neID,
            	slotID,
            	vbID,
            	vlanID,
                vlanMO,
                errInfoReturn);
            // No error entry is added here, because delVlanFromNE has already filled
            // errInfoReturn; adding one would duplicate it.
            if (0 != retCode)
            {
                // 删除网元上的VLAN失败.
                String tipStr = "delVlan: del vlan from ne fail! ";
                tipStr += String.format(
                    "[neID:%d, slotID:%d, vbID:%d, vlanID:%d, retCode:%d]",
                    neID,
                    slotID,
                    vbID,
                    vlanID,
                    retCode);
                e2eLogger.error(tipStr);
                
                e2eLogger.info("delVlan: del vlan end.");
                return retCode;
            }
        }
        
        // 2、从数据库删除VLAN.
        if (0 == retCode)
        {
            // Database removal comes after device removal, so a device failure leaves the database
            // record in place for a later retry.
            retCode = TEE2EVlanUtil.delVlanFromDB(neID,
            	slotID,
                vbMO,
                vlanMO);
            if (0 != retCode)
            {
                // 从数据库删除VLAN失败.
                String tipStr = "delVlan: del vlan from db fail! ";
                tipStr += String.format(
                    "[neID:%d, slotID:%d, vbID:%d, vlanID:%d, retCode:%d]",
                    neID,
                    slotID,
                    vbID,
                    vlanID,
                    retCode);
                e2eLogger.error(tipStr);
                
                // Unlike the validation errors, the database failure uses the returned retCode
                // itself as errCode, with the full four-value index as objID.
                QAsnErrInfo errInfo = new QAsnErrInfo();
                errInfo.errCode = retCode;
                errInfo.objID = new QAsnTinyIntList();
                errInfo.objID.add(neID);
                errInfo.objID.add(slotID);
                errInfo.objID.add(vbID);
                errInfo.objID.add(vlanID);
                
                errInfoReturn.errList.add(errInfo);
                errInfoReturn.result = 1090650122;
                
                e2eLogger.info("delVlan: del vlan end.");
                return retCode;
            }
        }
        
        return retCode;
    }
    
    /**
     * Wraps the single VLAN in a set because mo2Asn converts a set of entries. The converted list
     * is carried in a report passed to the notice manager as a delete message.
     */
    private void sendDelVlanMessage(int neID, int slotID, int vbID, TECFVlanEntryMOPO vlanMO)
    {
        Set<TECFVlanEntryMOPO> vlanMOSet = new HashSet<TECFVlanEntryMOPO>();
        vlanMOSet.add(vlanMO);
        
        QAsnVLanAddDelRpt addRpt = new QAsnVLanAddDelRpt();
        addRpt.isAdd = 1; 
        addRpt.vlanInfoList.addAll(TEE2EVlanUtil.mo2Asn(neID, slotID, vbID, vlanMOSet));
        TEE2EVlanMessage vlanMsg = new TEE2EDelVlanMsg(addRpt);
        TEE2EVlanNoticeMgr.sendDeleteNtf(vlanMsg);
    }
    
    /**
     * 删除网元上的VLAN.
     */
    public static int delVlanFromNE(int neID,
    	int slotID,
        int vbID,
        int vlanID,
        TECFVlanEntryMOPO vlanMO,
        QAsnErrInfoReturn errInfo)
    {
        // Static and public so callers can use it without a handler instance. It returns 0 on
        // success, 1090646019 when the management call yields no output, or the parsed device
        // error code. On failure it fills errInfo's list and sets its result to 1090650122.
        e2eLogger.info("delVlanFromNE: del vlan from ne begin.");
        
        // 1、获取命令字.
        int cmdCode = TEE2EDelVlanHandler.getSfid();
        
        // 2、获取接入类.
        TENEMgrInterface manageVLanBean = TEE2ECreateVlanHandler
            .getManageVlanBeanNoDB(neID,
                cmdCode);
        
        // 3、获取接入类接口参数.
        SubFunc subFunc = TEEthXCUtil.createSubFunc(neID, cmdCode);
        // 4、获取入口数据.
        Datainterface inputData = createInputData(neID,
        		slotID,
            vbID,
            vlanID,
            vlanMO);
        
        // 5、调用接口.
        Datainterface outputData = manageVLanBean.performBussinessProcess(neID,
            subFunc,
            inputData,
            null,
            null,
            null);
        
        // 6、处理结果.
        int retCode = 0;
        // A null output means no reply came back at all. A fixed code is reported against the node
        // only, through fillErrorToRsp, instead of per-row errors.
        if (null == outputData)
        {
            String tipStr = "delVlanFromNE: del vlan from ne fail! outputData is null!";
            tipStr += String.format(
                "[neID:%d, slotID:%d, vbID:%d, vlanID:%d, retCode:%d]",
                neID,
                slotID,
                vbID,
                vlanID,
                retCode);
            e2eLogger.error(tipStr);
            
            retCode = 1090646019;
            TEE2EVBUtil.fillErrorToRsp(errInfo.errList, neID, retCode);
            errInfo.result = 1090650122;
            e2eLogger.info("delVlanFromNE: del vlan from ne end.");
            return retCode;
        }
        
        // The device error code arrives as a string and is parsed as a decimal int; a non-numeric
        // string throws NumberFormatException out of this method.
        retCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        if (0 != retCode)
        {
            String tipStr = "delVlanFromNE: del vlan from ne fail! outputData is null!";
            tipStr += String.format(
                "[neID:%d, slotID:%d, vbID:%d, vlanID:%d, retCode:%d]",
                neID,
            	slotID,
            	vbID,
            	vlanID,
                retCode);
            e2eLogger.error(tipStr);
            
            // Per-row errors from the output are logged and then copied into errInfo.errList, with
            // the node and slot as context.
            TEE2EVBUtil.printRowError(outputData);
            TEEthXCUtil.fillErrorToRsp(neID,
            		slotID,
                outputData,
                errInfo.errList);
            errInfo.result = 1090650122;
        }
        
        e2eLogger.info("delVlanFromNE: del vlan from ne end.");
        return retCode;
    }
    
    /**
     * The same code both selects the management bean and builds the SubFunc in delVlanFromNE,
     * keeping the two consistent.
     */
    public static int getSfid()
    {
        return 0x202021;
    }
    
    /**
     * Builds a single row of string parameters: the four index values, a flag fixed at "0", the
     * packed port list and its port count. The device call in delVlanFromNE receives exactly this
     * one row.
     */
    private static Datainterface createInputData(int neID,
    	int slotID,
        int vbID,
        int vlanID,
        TECFVlanEntryMOPO vlanMO)
    {
        // 填写命令行参数.
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        RowParams rowparams = new RowParams();
        inputData.setBussinessParams(bussiness);
        bussiness.addRowParams(rowparams);
        
        rowparams.addParam(new Param("neid", String.valueOf(neID)));
        rowparams.addParam(new Param("slotid", String.valueOf(slotID)));
        rowparams.addParam(new Param("vbid", String.valueOf(vbID)));
        rowparams.addParam(new Param("vlanid", String.valueOf(vlanID)));
        rowparams.addParam(new Param("flag", "0"));
        
        // 获取端口号.
        String portNOStr = "";
        StringBuffer portNoBuffer = new StringBuffer();
        // The two port fields are joined with a comma before splitting, so the second field's
        // ports always split out as separate entries.
        String vblpPortStr = vlanMO.getVlanFwPort()
            + "," + vlanMO.getVlanFwPortEx();
        // String.split drops trailing empty strings but keeps leading and middle ones, which the
        // loop skips. For example, two empty port fields give ",", which splits into an empty
        // array, so portNoList is "" and portcount is 0.
        String[] vblpPortArr = vblpPortStr.split(",");
        int portCount = 0;
        
        for (String str : vblpPortArr)
        {
            if (str.isEmpty())
            {
                continue;
            }
            // Each decimal port number is written as hex and appended without a separator, e.g.
            // ports "10,255" become "aff"; empty entries are skipped and a non-numeric entry
            // throws NumberFormatException.
            portNoBuffer.append(Integer.toHexString(Integer.parseInt(str)));
            portCount++;
        }
        portNOStr = portNoBuffer.toString();
        
        rowparams.addParam(new Param("portNoList", portNOStr));
        // The count is the number of non-empty comma-separated entries, not the length of
        // portNoList, which varies with each port's hex width.
        rowparams.addParam(new Param("portcount",
            String.valueOf(portCount)));
        
        return inputData;
    }
}
