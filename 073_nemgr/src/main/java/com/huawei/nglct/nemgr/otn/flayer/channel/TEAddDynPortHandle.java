/*
 * Handles a request to create ports on one slot of a network element. After a rights check on the
 * element, each requested port is passed in turn to the V8 add-port action, its errors are merged
 * into the response, and clients are then notified of the ports that were created. Per-request
 * state lives in fields set by initData, plus portIntallMap, which createInputData fills with
 * every requested port and fillErrorToRsp prunes of failed ones. sendEventToClient reads that map,
 * so executeTask must call initData first and sendEventToClient last.
 */
package com.huawei.nglct.nemgr.otn.flayer.channel;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.servicemgr.TEOtnFlayerServiceCenter;
import com.huawei.nglct.security.TESecurityVerifyNCEUtil;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.cpportmgr.httpfunc.bd05boardgrah.TEAddPortActionOnV8;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpack.AsnCreatePortNtfToC;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_port.AsnCreateCPPortReq;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_port.AsnCreateCPPortRsp;
import com.huawei.trans.fasn.asn_common.ems_common.AsnPortInfoExt;
import com.huawei.trans.fasn.asn_common.ems_common.AsnPortResult;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEAddDynPortHandle extends TEAbstractTaskHandler<AsnCreateCPPortReq, AsnCreateCPPortRsp> {

    private int userid;
    private int neid;
    private int slotid;
    private String callerIp;
    /**
     * Maps port id to requested port type. Its keys are the ports still counted as added, and they
     * drive the notifications in sendEventToClient.
     */
    private HashMap<Integer, Integer> portIntallMap = new HashMap<Integer, Integer>();
    private static Logger logger = LoggerFactory.getLogger(TEAddDynPortHandle.class);
    
    public TEAddDynPortHandle(int cmdcode) {
        super(cmdcode);
    }

    @Override
    protected Result<?> executeTask(AsnCreateCPPortReq req, AsnCreateCPPortRsp rsp, Task task) {
        // Must run first, because the rights check and every later step read neid, userid, slotid
        // and callerIp.
        initData(req, task);
        // If the token lacks the right on this element, the response gets a failure result with a
        // fixed error code and its localized reason. The method itself still returns success, and
        // no port is processed.
        if(!TESecurityVerifyNCEUtil.checkRight(neid, task.getMsg().mheader.getTokenString(),2105369)){
            int errorcode = 1090615377;
            AsnSingleReturn result = new AsnSingleReturn();
            AsnUtil.setDefaultAsnValue(result);
            result.isSuccess = false;
            result.retCode = BigInteger.valueOf(errorcode);
            result.reason = TEErrorResourceUtil.getErrCodeResWithDot(errorcode).getBytes();
            rsp.result = result;
            return Result.SUCESS();
        }
        // One sub-function object is created per request and shared by the add-port calls for all
        // ports.
        SubFunc subFunc = TECPMgrImpl.getInstance().createSubFunc(neid, 2105369);
        int size = req.portInfoList.size();
        // Ports are processed one at a time. A failure on one port does not stop the loop; it only
        // adds a failure detail for that port.
        for(int i = 0; i < size; i++) {
            AsnPortInfoExt portInfoExt = (AsnPortInfoExt) req.portInfoList.get(i);
            Datainterface inputData = createInputData(req, portInfoExt);
            Datainterface outputData = new TEAddPortActionOnV8().performBussinessProcess(neid, subFunc, inputData,null,String.valueOf(userid),callerIp);
            fillErrorToRsp(outputData, portInfoExt, rsp);
        }
        // Runs after the loop, so only ports that were not removed by fillErrorToRsp are notified.
        sendEventToClient();
        return Result.SUCESS();
    }
    
    private void sendEventToClient() {
        // Nothing is sent when every requested port failed or the request listed no ports.
        if(portIntallMap.isEmpty()){
            return ;
        }
        // The subrack is derived from the slot, and the port list is queried fresh so each
        // notification carries the port type and usage state stored after the add.
        int subrackID = TEBoardUtil.getSubrackIDFromSlot(slotid);
        Result<List<TETransPort>> result = TEOtnFlayerServiceCenter.getTEMOService().getPortBySlot(neid, subrackID, 255, slotid);
        if(!result.isFailed() && result.getResultObj() != null) {
            // Each remaining port id is matched against the queried list. Ids not found there are
            // skipped without a notification, and the break ends the scan at the first match.
            for(int portid : portIntallMap.keySet()){
                for(TETransPort teTransPort : result.getResultObj()){
                    if(portid == teTransPort.getPortid()){
                        AsnCreatePortNtfToC createPortNtfToC = new AsnCreatePortNtfToC();
                        createPortNtfToC.userID = BigInteger.valueOf(userid);
                        createPortNtfToC.neID = BigInteger.valueOf(neid);
                        createPortNtfToC.slotID = BigInteger.valueOf(slotid);
                        createPortNtfToC.createPortInfo.portID = BigInteger.valueOf(portid);
                        
                        /*激光器状态固定上报为打开*/
                        createPortNtfToC.createPortInfo.laserState = BigInteger.valueOf(1);
                        createPortNtfToC.createPortInfo.portType = BigInteger.valueOf(teTransPort.getPortType());
                        createPortNtfToC.createPortInfo.portStatus = BigInteger.valueOf(teTransPort.getUsageState());
                            try {
                                // A send failure is only logged, and the remaining ports are still
                                // notified.
                                new MdpSessionImpl().sendMessageToClient(2105664, createPortNtfToC);
                            } catch (VMFException e) {
                                logger.error("notifyClient that add port failed!",e);
                            }
                        break;
                    }
                }
            }
        }else {
            logger.error("Failed to get portList");
        }
       
    }

    private void  fillErrorToRsp(Datainterface outputData, AsnPortInfoExt portInfoExt, AsnCreateCPPortRsp rsp) {
        // A missing error message or error code "0" means success. Because rsp.result is shared
        // across ports, a later success sets isSuccess true on whatever result object an earlier
        // failed port left there, so the overall flag follows the last port processed.
        if(outputData.getErrorMessage() == null || outputData.getErrorMessage().getErrorcode().equals(String.valueOf(0))) {
            rsp.result.isSuccess = true;
        } else {
            AsnSingleReturn ret = new AsnSingleReturn();
            ret.isSuccess = false;
            // The error code string is parsed as an int, so a non-numeric code throws
            // NumberFormatException.
            ret.retCode = BigInteger.valueOf(Integer.valueOf(outputData.getErrorMessage().getErrorcode()));
            ret.reason = outputData.getErrorMessage().getErrorinfo().getBytes();
            rsp.result = ret;
            if(outputData.getBussinessParams() != null) {
                ArrayList<RowParams> rowParamsList = outputData.getBussinessParams().getRowParamList();
                for(RowParams rowParams : rowParamsList) {
                    if(rowParams.getRowErrorsCount() <= 0) {
                        continue;
                    }
                    // Each row error replaces ret, so with row errors A then B the port's failure
                    // detail carries B. rsp.result keeps the top-level error set above.
                    for(RowErrors rowErrors : rowParams.getRowErrors()) {
                        ret = new AsnSingleReturn();
                        ret.isSuccess = false;
                        ret.retCode = BigInteger.valueOf(Integer.valueOf(rowErrors.getErrorMessage().getErrorcode()));
                        ret.reason = rowErrors.getErrorMessage().getErrorinfo().getBytes();
                    }
                }
            }
            AsnPortResult portResult = new AsnPortResult();
            portResult.neID = BigInteger.valueOf(neid);
            portResult.slotID = BigInteger.valueOf(slotid);
            portResult.portID = portInfoExt.portID;
            portResult.result = ret;
            // Each failed port adds one entry, so a port id listed twice that fails twice appears
            // twice.
            rsp.addPortfailDetail.add(portResult);
            
            // Removing the failed port keeps it out of the creation notifications sent later.
            if(portIntallMap.containsKey(portInfoExt.portID.intValue())) {
                portIntallMap.remove(portInfoExt.portID.intValue());
            }
            logger.error("Delete port failed!");
        }
    
    }

    private void initData(AsnCreateCPPortReq req, Task task) {
        userid = req.userID.intValue();
        neid = req.neID.intValue();
        slotid = req.slotID.intValue();
        callerIp = TECPMgrImpl.getInstance().getSenderIP(task);
    }
    
    /**
     * 创建入参对象
     * @param req 入参
     * @param portInfoExt 端口信息
     * @return Datainterface
     */
    private Datainterface createInputData(AsnCreateCPPortReq req, AsnPortInfoExt portInfoExt) {
        // Every requested port is recorded before the add is attempted; fillErrorToRsp removes it
        // again if the add fails.
        portIntallMap.put(portInfoExt.portID.intValue(), portInfoExt.portType.intValue());
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        ArrayList<RowParams> rowParamList = new ArrayList<RowParams>();
        RowParams rowParams = new RowParams();
        // Builds a single row holding element, slot, port, type and speed level, which the
        // add-port action receives as its business parameters.
        rowParams.addParam("neid", req.neID.toString());
        rowParams.addParam("slotID", String.valueOf(req.slotID));
        rowParams.addParam("portId", String.valueOf(portInfoExt.portID));
        // The portType parameter takes the request's addibleType, while the request's portType
        // field goes only into portIntallMap.
        rowParams.addParam("portType", String.valueOf(portInfoExt.addibleType));
        rowParams.addParam("speedLevel", String.valueOf(portInfoExt.ifLevel));
        rowParamList.add(rowParams);
        bussiness.setRowParams(rowParamList);
        inputData.setBussinessParams(bussiness);
        return inputData;
    }
}
