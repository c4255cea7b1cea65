/*
 * Deletes one port of a slot on a network element for a client request, then reports the outcome
 * in the response. executeTask copies the request's user, element, slot, first port ID and sender
 * address into fields, then checks the caller's right; on denial it returns at once with an error
 * in rsp.result. Otherwise it builds a one-row input from those fields and runs
 * TEDelPortActionOnV8. fillErrorToRsp then turns the output into either a failure entry, or a
 * success flag plus a client notification.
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
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnCreatePortNtfToC;
import com.huawei.nglct.security.TESecurityVerifyNCEUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.common.util.TECommonUtils;
import com.huawei.trans.cpportmgr.httpfunc.bd05boardgrah.TEDelPortActionOnV8;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_port.AsnDelCPPortReq;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_port.AsnDelCPPortRsp;
import com.huawei.trans.fasn.asn_common.ems_common.AsnPortResult;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;

import java.math.BigInteger;
import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEDeleteDynPortHandle extends TEAbstractTaskHandler<AsnDelCPPortReq, AsnDelCPPortRsp> {
    /**
     * initData copies these values from the request, and createInputData, fillErrorToRsp and
     * sendEventToClient all read them, so initData has to run first in each call.
     */
    private int userid;
    private int neid;
    private int slotid;
    private int portid;
    private String callerIp;
    
    private static Logger logger = LoggerFactory
            .getLogger(TEDeleteDynPortHandle.class);
    
    public TEDeleteDynPortHandle(int cmdcode) {
        super(cmdcode);
    }

    @Override
    protected Result<?> executeTask(AsnDelCPPortReq req, AsnDelCPPortRsp rsp, Task task) {
        initData(req, task);
        
        // A denied right still returns Result.SUCESS(); the refusal is carried only in rsp.result,
        // with the fixed error code and its resource text as the reason bytes.
        if (!TESecurityVerifyNCEUtil.checkRight(neid, task.getMsg().mheader.getTokenString(),
                2105370)) {
            
            int errorcode = 1090615377;
            AsnSingleReturn result = new AsnSingleReturn();
            AsnUtil.setDefaultAsnValue(result);
            result.isSuccess = false;
            result.retCode = BigInteger.valueOf(errorcode);
            
            result.reason = TEErrorResourceUtil.getErrCodeResWithDot(errorcode).getBytes();
            rsp.result = result;
            return Result.SUCESS();
        }
        
        // The sub-function is created with the same code that the rights check above uses.
        SubFunc subFunc = TECPMgrImpl.getInstance().createSubFunc(neid, 2105370);
        Datainterface inputData = this.createInputData();
        
        Datainterface outputData = new TEDelPortActionOnV8().performBussinessProcess(neid, subFunc, inputData, null,
                String.valueOf(userid),
                callerIp);
        fillErrorToRsp(outputData, rsp);
        return Result.SUCESS();
    }

    private void initData(AsnDelCPPortReq req, Task task) {
        this.userid = req.userID.intValue();
        this.neid = req.neID.intValue();
        this.slotid = req.portInfo.slotID.intValue();
        // Only the first entry of portIDList is used: it is turned into an int through its string
        // form and then passed through TECommonUtils.getPortNum, so an empty list throws
        // IndexOutOfBoundsException.
        this.portid= TECommonUtils.getPortNum(Integer.parseInt(String.valueOf(req.portInfo.portIDList.get(0))));
        callerIp = TECPMgrImpl.getInstance().getSenderIP(task);
    }
    
    private void sendEventToClient() {
        AsnCreatePortNtfToC createPortNtfToC = new AsnCreatePortNtfToC();
        createPortNtfToC.userID= this.userid;
        createPortNtfToC.neID=this.neid;
        createPortNtfToC.slotID=this.slotid;
        createPortNtfToC.createPortInfo.portID = this.portid;
        createPortNtfToC.createPortInfo.portType = 0;
        createPortNtfToC.createPortInfo.laserState = 1;
        createPortNtfToC.createPortInfo.portStatus = 254;        
        // A VMFException is only logged, so fillErrorToRsp still goes on to set the success flag
        // after this call.
        try {
            new MdpSessionImpl().sendMessageToClient(2105665, createPortNtfToC);
        } catch (VMFException e) {
           logger.error("notifyClient that delete port failed!", e);
        }
    }
    
    private void fillErrorToRsp(Datainterface outputData, AsnDelCPPortRsp rsp) {
        // A call counts as failed when the output has an error message whose code text is not "0";
        // a null error message counts as success. Codes are parsed with Integer.valueOf, so a
        // non-numeric code throws NumberFormatException.
        if ((outputData.getErrorMessage() != null) && (!outputData.getErrorMessage().getErrorcode().equals(String.valueOf(0)))) {
            AsnSingleReturn ret = new AsnSingleReturn();
            ret.isSuccess = false;
            ret.retCode = BigInteger.valueOf(Integer.valueOf(outputData.getErrorMessage().getErrorcode()));
            ret.reason = outputData.getErrorMessage().getErrorinfo().getBytes();
            rsp.result = ret;
            // ret starts as the top-level error already placed in rsp.result, and each row error
            // replaces ret, so the fail-detail entry carries the last row error. Example: top code
            // 5 with row errors 7 then 9 gives rsp.result code 5 and failDetail code 9; with no
            // row errors both show 5.
            if ((null != outputData.getBussinessParams())) {
                ArrayList<RowParams> rowParamsList = outputData.getBussinessParams().getRowParamList();
                for (RowParams rowParams : rowParamsList) {
                    if (rowParams.getRowErrorsCount() <= 0) {
                        continue;
                    }
                    for (RowErrors rowErrors : rowParams.getRowErrors()) {
                        ret = new AsnSingleReturn();
                        ret.isSuccess = false;
                        ret.retCode = BigInteger.valueOf(Integer.valueOf(rowErrors.getErrorMessage().getErrorcode()));
                        ret.reason = rowErrors.getErrorMessage().getErrorinfo().getBytes();
                    }
                }
            }
            // One AsnPortResult is added per failed call, keyed by the element, slot and port
            // taken from the request.
            AsnPortResult portResult = new AsnPortResult();
            portResult.neID = BigInteger.valueOf(this.neid);
            portResult.slotID = BigInteger.valueOf(this.slotid);
            portResult.portID = BigInteger.valueOf(this.portid);
            portResult.result = ret;
            rsp.failDetail.add(portResult);
            logger.error("Delete port failed!");
        }else{
            // The client is notified only on success, and before the success flag is set.
            this.sendEventToClient();
            rsp.result.isSuccess = true;
        }
    }
    
    /**
     * Builds a single row with the keys neid, slotID and portId, each the decimal string of a
     * field set by initData.
     */
    private Datainterface createInputData() {
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        ArrayList<RowParams> rowParamList = new ArrayList<RowParams>();
        RowParams rowParams = new RowParams();
        rowParams.addParam("neid", String.valueOf(this.neid));
        rowParams.addParam("slotID", String.valueOf(this.slotid));
        rowParams.addParam("portId", String.valueOf(this.portid));
        rowParamList.add(rowParams);
        bussiness.setRowParams(rowParamList);
        inputData.setBussinessParams(bussiness);
        return inputData;
    }
}
