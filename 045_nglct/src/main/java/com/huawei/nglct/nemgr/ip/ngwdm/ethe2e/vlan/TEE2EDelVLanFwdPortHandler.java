/*
 * Removes forwarding ports from a VLAN on a virtual bridge of a network element, and replies with
 * per-port errors and the VLAN's resulting state. handleRequestImpl checks, in this order, that
 * the element exists, that its southbound connection can be set up, and that the board, the bridge
 * and the VLAN exist. It then chooses a path by the VLAN's active state. Both paths map each
 * requested Ethernet port to a VBLP port, drop it from the VLAN's stored forward-port list, and
 * then either save the bridge or delete the VLAN from the database once no ports remain. Only the
 * active path also sends the removal to the element, through delVlanFwdPortFromNE and
 * createInputData, before it writes the database.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vlan;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_ipservice.QAsnDelVLanForwardPortReq;
import com.huawei.network.qasn.m_q_ipservice.QAsnDelVLanForwardPortRsp;
import com.huawei.network.qasn.m_q_ipservice.QAsnVLanForwardPort;
import com.huawei.network.qasn.m_q_ipservice.QAsnVLanInfo;
import com.huawei.network.qasn.m_q_ipservice.QAsnVLanInfoList;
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
import com.huawei.nglct.po.embeddednemgrmo.otn.TECFVlanEntryMOPO;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherBridgeMOPO;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TEE2EDelVLanFwdPortHandler extends TEWNEMgrHandler
{
    /**
     * One logger is shared by every method here, including the static delVlanFwdPortFromNE, so all
     * their lines go to the E2E log.
     */
    private static final Logger elog = TELogFactory.getE2ELogger();

    /**
     * Checks run from the element down to the VLAN, because each lookup needs the object found by
     * the one before it. The first failing check adds one error entry and returns. A missing
     * element, a failed connection or a missing board returns 1090650122. A missing bridge or VLAN
     * returns 0 and reports the failure only through rsp.result. After the dispatch the method
     * returns 0 whatever the state-specific method returned, so callers must read rsp.result for
     * the outcome.
     */
    @Override
    public int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm)
    {
        elog.info("handleRequestImpl: handle QAsnDelVLanForwardPortReq begin.");
        
        QAsnDelVLanForwardPortReq req = (QAsnDelVLanForwardPortReq) qReq;
        QAsnDelVLanForwardPortRsp rsp = (QAsnDelVLanForwardPortRsp) qRsp;
        
        int neID = req.vlanIndex.neID;
        int slotID = req.vlanIndex.slotID;
        int vbID = req.vlanIndex.vbID;
        int vlanID = req.vlanIndex.vlanID;
        
        // A fresh list is created here so that every later add, including those made in helper
        // methods and in delVlanFwdPortFromNE, goes into this one list.
        rsp.result.errList = new QAsnErrInfoList();
        
        // Filling vlanInfo from the request index means the response has a populated vlanInfo even
        // when an early check returns before the VLAN is read.
        TEE2EVlanUtil.fillEmptyQAsnVLanInfo(req.vlanIndex, rsp.vlanInfo);
        
        //检查网元是否存在
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        if (null == ne)
        {
            String tipStr = "handleRequestImpl: The ne is not exist! ";
            tipStr += String.format("[neID:%d, slotID:%d, vbID:%d, vlanID:%d]", neID, slotID, vbID, vlanID);
            
            elog.error(tipStr);
            
            //网元不存在
            constructNEError(rsp.result.errList, neID, 1090596385);
            
            elog.info("handleRequestImpl: handle QAsnDelVLanForwardPortReq end.");
            
            return 1090650122;
        }
        
        // This runs after the element lookup because it needs a known neID. Any nonzero code is
        // copied unchanged into the error entry, with neID as the only object ID.
        int retCode = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neID);
        if (0 != retCode)
        {
            String tipStr = "handleRequestImpl: connect ne fail! ";
            tipStr += String.format("[neID:%d, slotID:%d, vbID:%d, vlanID:%d]", neID, slotID, vbID, vlanID);
            
            elog.error(tipStr);
            
            QAsnErrInfo errInfo = new QAsnErrInfo();
            errInfo.errCode = retCode;
            errInfo.objID = new QAsnTinyIntList();
            errInfo.objID.add(neID);
            rsp.result.errList.add(errInfo);
            rsp.result.result = 1090650122;
            
            return 1090650122;
        }
        
        
        //检查单板是否存在
        TEBoard board = ne.getBoard(slotID);
        if (null == board)
        {
            String tipStr = "handleRequestImpl: The board is not exist! ";
            tipStr += String.format("[neID:%d, slotID:%d, vbID:%d, vlanID:%d]", neID, slotID, vbID, vlanID);
            
            elog.error(tipStr);
            
            //单板不存在
            constructBoardError(rsp.result.errList, neID, slotID);
            
            elog.info("handleRequestImpl: handle QAsnDelVLanForwardPortReq end.");
            
            return 1090650122;
        }
        
        
        //检查VB是否存在
        TEEtherBridgeMOPO vbMO = TEE2EVBUtil.getVBMOFromDB(neID, slotID, vbID);
        
        if (null == vbMO)
        {
            String tipStr = "handleRequestImpl: The vb is not exist! ";
            tipStr += String.format("[neID:%d, slotID:%d, vbID:%d, vlanID:%d]", neID, slotID, vbID, vlanID);
            
            elog.error(tipStr);
            
            // VB不存在
            QAsnErrInfo errInfo = new QAsnErrInfo();
            // The object ID carries the full four-part index from the request, so the client can
            // tell which VLAN index failed.
            errInfo.errCode = 1090598182;
            errInfo.objID = new QAsnTinyIntList();
            errInfo.objID.add(neID);
            errInfo.objID.add(slotID);
            errInfo.objID.add(vbID);
            errInfo.objID.add(vlanID);
            rsp.result.errList.add(errInfo);
            
            rsp.result.result = 1090650122;
            
            elog.info("handleRequestImpl: handle QAsnDelVLanForwardPortReq end.");
            return 0;
        }
        
        
        //检查VLAN是否存在
        Set<TECFVlanEntryMOPO> vlanMOSet = vbMO.getVlanFibDB();
        Iterator<TECFVlanEntryMOPO> iter = vlanMOSet.iterator();
        // vlanMO starts as a placeholder. If the loop finds no match it ends up holding the last
        // element scanned, which is why isFound, not vlanMO, decides the branch below.
        TECFVlanEntryMOPO vlanMO = new TECFVlanEntryMOPO();
        boolean isFound = false;
        while (iter.hasNext())
        {
            vlanMO = iter.next();
            // Only the VLAN ID is compared, because the set already belongs to this bridge. The
            // first match ends the scan.
            if (vlanMO.getVlanID() == vlanID)
            {
                isFound = true;
                break;
            }
        }
        
        if (!isFound)
        {
            String tipStr = "handleRequestImpl: The vlan is not exist! ";
            tipStr += String.format("[neID:%d, slotID:%d, vbID:%d, vlanID:%d]", neID, slotID, vbID, vlanID);
            
            elog.error(tipStr);
            
            // vlan不存在
            QAsnErrInfo errInfo = new QAsnErrInfo();
            errInfo.errCode = 1090598155;
            errInfo.objID = new QAsnTinyIntList();
            errInfo.objID.add(neID);
            errInfo.objID.add(slotID);
            errInfo.objID.add(vbID);
            errInfo.objID.add(vlanID);
            rsp.result.errList.add(errInfo);
            
            rsp.result.result = 1090650122;
            
            elog.info("handleRequestImpl: handle QAsnDelVLanForwardPortReq end.");
            
            return 0;
        }
        
        // An active state of exactly 1 also sends the removal to the element. Any other value
        // takes the path that only changes the database.
        if (1 == vlanMO.getActiveState())
        {
            // 激活下
            delVlanFwdPortOnActive(vbMO, vlanMO, req, rsp);
        }
        else
        {
            // 未激活下
            delVlanFwdPortOnUnActive(vbMO, vlanMO, req, rsp);
        }
        
        elog.info("handleRequestImpl: handle QAsnDelVLanForwardPortReq end.");
        
        return 0;
    }
    
    // 激活状态下
    private int delVlanFwdPortOnActive(TEEtherBridgeMOPO vbMO, TECFVlanEntryMOPO vlanMO, QAsnDelVLanForwardPortReq req,
            QAsnDelVLanForwardPortRsp rsp)
    {
        elog.info("addVlanFwdPortOnActive: begin.");
        
        int result = 0;
        int neIDValue = req.vlanIndex.neID;
        int slotID = req.vlanIndex.slotID;
        int vbID = req.vlanIndex.vbID;
        int vlanID = req.vlanIndex.vlanID;
        
        // mo2Asn takes a set, hence the one-element set, and only its first entry is used. The
        // conversion is done before any change, so rsp.vlanInfo holds the current state if a later
        // step returns early.
        Set<TECFVlanEntryMOPO> vlanMOSet = new HashSet<TECFVlanEntryMOPO>();
        vlanMOSet.add(vlanMO);
        
        QAsnVLanInfoList asnVlanList = TEE2EVlanUtil.mo2Asn(neIDValue, slotID, vbID, vlanMOSet);
        
        // VLAN信息
        rsp.vlanInfo = (QAsnVLanInfo) asnVlanList.get(0);
        
        // 以太端口与VBLP的对应
        Map<Integer, Integer> ethPortVBLPMap = TEE2EVlanUtil.getEthPortVBLPMap(neIDValue, slotID, vbID);
        Set vblpPortSet = TEE2EVlanUtil.getVBlpPortSet(vlanMO);
        int forwardPortID = -1;
        int vblpPort = -1;
        Integer vblpPortObj = null;
        QAsnVLanForwardPort qasnPort = null;
        
        // Both flags start true. With an empty forwardPortList neither flag changes, and the
        // isAllSuccess branch below wins, giving result 0.
        boolean isAllSuccess = true;
        boolean isAllFail = true;
        
        List<Integer> delVblpPortList = new ArrayList<Integer>();
        List<String> vblpPortLogs = new ArrayList<String>();
        int len = req.forwardPortList.size();
        
        for (int i = 0; i < len; i++)
        {
            qasnPort = (QAsnVLanForwardPort) req.forwardPortList.get(i);
            forwardPortID = TEEthXCUtil.getWebLCTPortID(qasnPort.portID, qasnPort.portType);
            vblpPortObj = ethPortVBLPMap.get(forwardPortID);
            // A port with no VBLP mapping yields a null lookup and is reported as an error.
            if (null == vblpPortObj)
            {
                // This log entry holds only the VLAN index; the failing port number goes into the
                // error's object IDs instead.
                vblpPortLogs.add(String.format("[neID:%d, slotID:%d, vbID:%d, vlanID:%d]", neIDValue, slotID, vbID,
                        vlanID));
                
                // 无VBLP转发端口
                QAsnErrInfo errInfo = new QAsnErrInfo();
                errInfo.errCode = 55205;
                errInfo.objID = new QAsnTinyIntList();
                errInfo.objID.add(neIDValue);
                errInfo.objID.add(slotID);
                errInfo.objID.add(vbID);
                errInfo.objID.add(vlanID);
                errInfo.objID.add(forwardPortID);
                
                rsp.result.errList.add(errInfo);
                // The local result marks the whole method as failed as soon as one port is
                // unmapped, even when other ports succeed.
                result = 1090650122;
                isAllSuccess = false;
            }
            else
            {
                // A mapped port counts as a success even when the VLAN does not currently forward
                // it. Only ports that are present are removed and queued for the element, so a
                // port repeated in the request is queued once.
                isAllFail = false;
                vblpPort = vblpPortObj;
                // 删除VB中的转发端口
                if (vblpPortSet.contains(vblpPort))
                {
                    vblpPortSet.remove(vblpPort);
                    delVblpPortList.add(vblpPort);
                }
            }
        }
        
        if (vblpPortLogs.size() > 0)
        {
            elog.error("addVlanFwdPortOnActive: The vblp port is not exist!--->" + vblpPortLogs);
        }
        
        // The outcome is three-way. For example, with three requested ports of which one is
        // unmapped, neither flag stays true and the result is 1090650121.
        if (isAllSuccess)
        {// 全部成功
            rsp.result.result = 0;
        }
        else if (isAllFail)
        {// 全部失败
            rsp.result.result = 1090650122;
        }
        else
        {
            rsp.result.result = 1090650121;
        }
        // The remaining ports are stored as a sorted, comma-separated string. For example, the set
        // {9, 2, 5} becomes "2,5,9", and an empty set gives "".
        List<Integer> vblpPortList = new ArrayList<Integer>();
        vblpPortList.addAll(vblpPortSet);
        Collections.sort(vblpPortList);
        StringBuffer vblpPortBuffer = new StringBuffer();
        for (Integer portObj : vblpPortList)
        {
            if (0 == vblpPortBuffer.length())
            {
                vblpPortBuffer.append(portObj);
            }
            else
            {
                vblpPortBuffer.append(',').append(portObj);
            }
        }
        
        // Only the in-memory VLAN object changes here. The database write waits until the element
        // call succeeds.
        vlanMO.setVlanFwPort(vblpPortBuffer.toString());
        
        
        // 删除VLAN转发端口
        int retCode = delVlanFwdPortFromNE(neIDValue, slotID, vbID, vlanID, delVblpPortList, rsp.result);
        
        if (0 != retCode)
        {
            String tipStr = "addVlanFwdPortOnActive: create vlan to ne fail! ";
            tipStr += String.format("[neID:%d, slotID:%d, vbID:%d, vlanID:%d]", neIDValue, slotID, vbID, vlanID);
            
            elog.error(tipStr);
            
            QAsnErrInfo errInfo = new QAsnErrInfo();
            errInfo.errCode = result;
            errInfo.objID = new QAsnTinyIntList();
            errInfo.objID.add(neIDValue);
            errInfo.objID.add(slotID);
            errInfo.objID.add(vbID);
            errInfo.objID.add(vlanID);
            // forwardPortID still holds the port from the last loop iteration, or -1 if no ports
            // were requested.
            errInfo.objID.add(forwardPortID);
            rsp.result.errList.add(errInfo);
            rsp.result.result = 1090650122;
            
            elog.info("addVlanFwdPortOnActive: end.");
            return 1090650122;
        }
        
        // An empty list means the VLAN has no forwarding ports left, so the VLAN entry itself is
        // removed instead of the bridge being saved.
        if (vlanMO.getVlanFwPort().isEmpty())
        {
            // 删除VLAN
            retCode = TEE2EVlanUtil.delVlanFromDB(neIDValue, slotID, vbMO, vlanMO);
        }
        else
        {
            retCode = TEE2EVBUtil.updateVBMOToDB(neIDValue, slotID, vbMO);
        }
        
        if (0 != retCode)
        {
            String tipStr = "addVlanFwdPortOnActive: update vb mo fail! ";
            tipStr += String.format("[neID:%d, slotID:%d, vbID:%d, vlanID:%d]", neIDValue, slotID, vbID, vlanID);
            
            elog.error(tipStr);
            
            QAsnErrInfo errTempInfo = new QAsnErrInfo();
            errTempInfo.errCode = retCode;
            errTempInfo.objID = new QAsnTinyIntList();
            errTempInfo.objID.add(neIDValue);
            errTempInfo.objID.add(slotID);
            errTempInfo.objID.add(vbID);
            errTempInfo.objID.add(vlanID);
            errTempInfo.objID.add(forwardPortID);
            rsp.result.errList.add(errTempInfo);
            rsp.result.result = 1090650122;
            
            elog.info("addVlanFwdPortOnActive: end.");
            return 1090650122;
        }
        
        // The VLAN is converted again after the database write so the response shows the remaining
        // ports; this replaces the snapshot taken at the start.
        vlanMOSet = new HashSet<TECFVlanEntryMOPO>();
        vlanMOSet.add(vlanMO);
        
        asnVlanList = TEE2EVlanUtil.mo2Asn(neIDValue, slotID, vbID, vlanMOSet);
        
        // VLAN信息
        rsp.vlanInfo = (QAsnVLanInfo) asnVlanList.get(0);
        
        elog.info("addVlanFwdPortOnActive: end.");
        // Returns 1090650122 if any port was unmapped and 0 otherwise; the finer three-way outcome
        // is in rsp.result.result.
        return result;
    }
    
    
    /**
     * Sends one removal command for the listed VBLP ports to the element. On failure it adds
     * entries to errInfo.errList, sets errInfo.result and returns the nonzero code; it returns 0
     * on success. It is static and uses only its arguments, so it needs no handler instance.
     */
    public static int delVlanFwdPortFromNE(int neID, int slotID, int vbID, int vlanID, List<Integer> vblpPortList,
            QAsnErrInfoReturn errInfo)
    {
        elog.info("delVlanFwdPortFromNE: del vlan from ne begin.");
        
        // The command code is taken from TEE2EDelVlanHandler and the management bean from
        // TEE2ECreateVlanHandler; the same code is then used to build the sub-function.
        int cmdCode = TEE2EDelVlanHandler.getSfid();
        
        TENEMgrInterface manageVLanBean;
        manageVLanBean = TEE2ECreateVlanHandler.getManageVlanBeanNoDB(neID, cmdCode);
        
        SubFunc subFunc = TEEthXCUtil.createSubFunc(neID, cmdCode);
        
        Datainterface inputData = createInputData(neID, slotID, vbID, vlanID, vblpPortList);
        
        Datainterface outputData =
                manageVLanBean.performBussinessProcess(neID, subFunc, inputData, null, null, null);
        
        int retCode = 0;
        // When the call returns no output, a fixed code is used and the error entry names only the
        // element.
        if (null == outputData)
        {
            String tipStr = "delVlanFwdPortFromNE: del vlan from ne fail! outputData is null!";
            tipStr += String.format("[neID:%d, slotID:%d, vbID:%d, vlanID:%d, retCode:%d]", neID, slotID, vbID, vlanID,
                    retCode);
            
            elog.error(tipStr);
            
            retCode = 1090646019;
            TEE2EVBUtil.fillErrorToRsp(errInfo.errList, neID, retCode);
            errInfo.result = 1090650122;
            elog.info("delVlanFwdPortFromNE: del vlan from ne end.");
            return retCode;
        }
        
        // Integer.parseInt throws NumberFormatException if the returned error-code text is not a
        // decimal integer.
        retCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        
        if (0 != retCode)
        {
            String tipStr = "delVlanFwdPortFromNE: del vlan from ne fail! outputData is null!";
            tipStr += String.format("[neID:%d, slotID:%d, vbID:%d, vlanID:%d, retCode:%d]", neID, slotID, vbID, vlanID,
                    retCode);
            
            elog.error(tipStr);
            
            // Row errors are logged first and then turned into error entries for this slot in
            // errInfo.errList.
            TEE2EVBUtil.printRowError(outputData);
            TEEthXCUtil.fillErrorToRsp(neID, slotID, outputData, errInfo.errList);
            errInfo.result = 1090650122;
        }
        elog.info("delVlanFwdPortFromNE: del vlan from ne end.");
        return retCode;
    }
    
    /**
     * Builds a single parameter row that identifies the VLAN by its four index values, with flag
     * fixed to "0", plus the port list and its count.
     */
    private static Datainterface createInputData(int neID, int slotID, int vbID, int vlanID, List<Integer> vblpPortList)
    {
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
        StringBuffer portNoBuffer = new StringBuffer();
        for (Integer vblpPort : vblpPortList)
        {
            // Each port is written in lowercase hex with no separator or padding. For example,
            // ports [10, 3] give portNoList "a3" and portcount "2", and an empty list gives "" and
            // "0".
            portNoBuffer.append(Integer.toHexString(vblpPort.intValue()));
        }
        
        rowparams.addParam(new Param("portNoList", portNoBuffer.toString()));
        rowparams.addParam(new Param("portcount", String.valueOf(vblpPortList.size())));
        
        return inputData;
    }
    
    // 未激活状态下
    private int delVlanFwdPortOnUnActive(TEEtherBridgeMOPO vbMO, TECFVlanEntryMOPO vlanMO,
            QAsnDelVLanForwardPortReq req, QAsnDelVLanForwardPortRsp rspTemp)
    {
        elog.info("delVlanFwdPortOnUnActive: begin.");
        
        int result = 0;
        int neID = req.vlanIndex.neID;
        int slotID = req.vlanIndex.slotID;
        int vbID = req.vlanIndex.vbID;
        int vlanID = req.vlanIndex.vlanID;
        
        Set<TECFVlanEntryMOPO> vlanMOSet = new HashSet<TECFVlanEntryMOPO>();
        vlanMOSet.add(vlanMO);
        
        QAsnVLanInfoList asnVlanList = TEE2EVlanUtil.mo2Asn(neID, slotID, vbID, vlanMOSet);
        
        // VLAN信息
        rspTemp.vlanInfo = (QAsnVLanInfo) asnVlanList.get(0);
        
        // 以太端口与VBLP的对应
        Map<Integer, Integer> ethPortVBLPMap = TEE2EVlanUtil.getEthPortVBLPMap(neID, slotID, vbID);
        // The VLAN's current VBLP forward ports. Ports are removed from this set in place, and
        // what remains becomes the new stored list.
        Set vblpPortSet = TEE2EVlanUtil.getVBlpPortSet(vlanMO);
        
        int forwardPort = -1;
        int vblpPort = -1;
        Integer vblpPortObjTemp = null;
        QAsnVLanForwardPort qasnPort = null;
        
        // As on the active path, an empty request leaves both flags true, and the result is
        // reported as full success.
        boolean isAllSuccess = true;
        boolean isAllFail = true;
        
        List<String> vblpPortLogs = new ArrayList<String>();
        
        int len = req.forwardPortList.size();
        
        for (int i = 0; i < len; i++)
        {
            qasnPort = (QAsnVLanForwardPort) req.forwardPortList.get(i);
            forwardPort = TEEthXCUtil.getWebLCTPortID(qasnPort.portID, qasnPort.portType);
            vblpPortObjTemp = ethPortVBLPMap.get(forwardPort);
            // A port with no VBLP mapping yields a null lookup and is reported as an error.
            if (null == vblpPortObjTemp)
            {
                vblpPortLogs.add(String.format("[neID:%d, slotID:%d, vbID:%d, vlanID:%d]", neID, slotID, vbID, vlanID));
                
                // 无VBLP转发端口
                QAsnErrInfo errInfoTemp = new QAsnErrInfo();
                errInfoTemp.errCode = 55205;
                errInfoTemp.objID = new QAsnTinyIntList();
                errInfoTemp.objID.add(neID);
                errInfoTemp.objID.add(slotID);
                errInfoTemp.objID.add(vbID);
                errInfoTemp.objID.add(vlanID);
                errInfoTemp.objID.add(forwardPort);
                
                rspTemp.result.errList.add(errInfoTemp);
                result = 1090650122;
                isAllSuccess = false;
            }
            else
            {
                isAllFail = false;
                vblpPort = vblpPortObjTemp;
                
                // 删除VB中的转发端口
                if (vblpPortSet.contains(vblpPort))
                {
                    vblpPortSet.remove(vblpPort);
                }
            }
        }
        
        if (vblpPortLogs.size() > 0)
        {
            elog.error("delVlanFwdPortOnUnActive: The vblp port is not exist!--->" + vblpPortLogs);
        }
        
        if (isAllSuccess)
        {// 全部成功
            rspTemp.result.result = 0;
        }
        else if (isAllFail)
        {// 全部失败
            rspTemp.result.result = 1090650122;
        }
        else
        {
            rspTemp.result.result = 1090650121;
        }
        
        // The remaining ports are sorted and comma-joined in the same format as on the active
        // path, so either path can read what the other stored.
        List<Integer> vblpPortListTemp = new ArrayList<Integer>();
        vblpPortListTemp.addAll(vblpPortSet);
        Collections.sort(vblpPortListTemp);
        
        // VBLP转发端口列表
        StringBuffer vblpPortBuffer = new StringBuffer();
        for (Integer portID : vblpPortListTemp)
        {
            if (0 == vblpPortBuffer.length())
            {
                vblpPortBuffer.append(portID);
            }
            else
            {
                vblpPortBuffer.append(',').append(portID);
            }
        }
        
        vlanMO.setVlanFwPort(vblpPortBuffer.toString());
        
        int retCode = 0;
        // An empty list deletes the VLAN entry. Otherwise the bridge, which holds the modified
        // VLAN object, is saved.
        if (vlanMO.getVlanFwPort().isEmpty())
        {
            // 删除VLAN
            retCode = TEE2EVlanUtil.delVlanFromDB(neID, slotID, vbMO, vlanMO);
        }
        else
        {
            retCode = TEE2EVBUtil.updateVBMOToDB(neID, slotID, vbMO);
        }
        
        if (0 != retCode)
        {
            String tipStr = "delVlanFwdPortOnUnActive: update vb mo fail! ";
            tipStr += String.format("[neID:%d, slotID:%d, vbID:%d, vlanID:%d]", neID, slotID, vbID, vlanID);
            
            elog.error(tipStr);
            
            QAsnErrInfo errInfo = new QAsnErrInfo();
            errInfo.errCode = retCode;
            errInfo.objID = new QAsnTinyIntList();
            errInfo.objID.add(neID);
            errInfo.objID.add(slotID);
            errInfo.objID.add(vbID);
            errInfo.objID.add(vlanID);
            // forwardPort is the last port converted in the loop, or -1 when the request listed no
            // ports.
            errInfo.objID.add(forwardPort);
            rspTemp.result.errList.add(errInfo);
            rspTemp.result.result = 1090650122;
            
            return 1090650122;
        }
        
        vlanMOSet = new HashSet<TECFVlanEntryMOPO>();
        vlanMOSet.add(vlanMO);
        
        // The VLAN is converted again so the response reflects the port list as written to the
        // database.
        asnVlanList = TEE2EVlanUtil.mo2Asn(neID, slotID, vbID, vlanMOSet);
        
        // VLAN信息
        rspTemp.vlanInfo = (QAsnVLanInfo) asnVlanList.get(0);
        
        elog.info("delVlanFwdPortOnUnActive: end.");
        return result;
    }
    
    /**
     * Adds one error entry with a fixed code and the object IDs [neID, slotID]. It does not set
     * rsp.result.result.
     */
    private void constructBoardError(QAsnErrInfoList errInfoList, int neID, int slotID)
    {
        QAsnErrInfo errInfo = new QAsnErrInfo();
        errInfo.errCode = 1090646021;
        errInfo.objID = new QAsnTinyIntList();
        errInfo.objID.add(neID);
        errInfo.objID.add(slotID);
        errInfoList.add(errInfo);
    }
    
    /**
     * Adds one error entry with the caller's code and neID as the only object ID.
     */
    private void constructNEError(QAsnErrInfoList errInfoList, int neID, int errCode)
    {
        QAsnErrInfo errInfo = new QAsnErrInfo();
        errInfo.errCode = errCode;
        errInfo.objID = new QAsnTinyIntList();
        errInfo.objID.add(neID);
        errInfoList.add(errInfo);
    }
}
