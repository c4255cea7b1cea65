/*
 * Lists the signal types and interface levels that a port can be changed to. executeTask stores
 * the request's element, slot and port and the sender address in fields, checks the caller's
 * right, then looks up the board type and port type. Through getParamListForStepN it calls
 * TEGetAddablePortOnV8Bean once for the port's signal types and once per signal type for its
 * levels. It flattens the answers into a list of AsnReplacePort entries, returned with the
 * request's element, slot and port IDs.
 */
package com.huawei.nglct.nemgr.otn.flayer.channel;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.security.TESecurityVerifyNCEUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.common.util.TECommonUtils;
import com.huawei.trans.cpportmgr.httpfunc.bd05boardgrah.TEGetAddablePortOnV8Bean;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_port.AsnQueryReplacePortReq;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_port.AsnQueryReplacePortRsp;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_port.AsnReplacePort;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_port.AsnReplacePortList;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;

import java.math.BigInteger;
import java.util.ArrayList;

public class TEQueryArailableLevelsHandle 
    extends TEAbstractTaskHandler<AsnQueryReplacePortReq, AsnQueryReplacePortRsp> {
    private int userid;
    private int neid;
    private int slotId;
    private int portid;
    /**
     * Both are set during executeTask; boardtype must be filled before fillPortType runs, because
     * fillPortType reads it.
     */
    protected int boardtype = 0;
    protected int portType = 0;
    private String callerIp;
    
    public TEQueryArailableLevelsHandle(int cmdcode) {
        super(cmdcode);
    }

    @Override
    protected Result<?> executeTask(AsnQueryReplacePortReq req, AsnQueryReplacePortRsp rsp, Task task) {
        // These fields are set before the rights check, so they are filled even for a denied
        // request; getParamListForStepN reads neid, userid and callerIp from them.
        this.neid = req.neID.intValue();
        this.slotId = req.slotID.intValue();
        this.userid = req.userID.intValue();
        this.portid=TECommonUtils.getPortNum(req.portID.intValue());
        this.callerIp = TECPMgrImpl.getInstance().getSenderIP(task);
        
        // A denied right still returns Result.SUCESS(); the refusal is only in rsp.result, and
        // replacePortList is not filled here.
        if (!TESecurityVerifyNCEUtil.checkRight(neid, task.getMsg().mheader.getTokenString(),
                2175103)) {
            
            int errorcode = 1090615377;
            AsnSingleReturn result = new AsnSingleReturn();
            AsnUtil.setDefaultAsnValue(result);
            result.isSuccess = false;
            result.retCode = BigInteger.valueOf(errorcode);

            result.reason = TEErrorResourceUtil
                    .getErrCodeResWithDot(errorcode)
                    .getBytes();
            rsp.result = result;
            return Result.SUCESS();
        }
        
        this.boardtype = TEConfigurationDataMgr.getInstance().getBoardType(
                this.neid, this.slotId);
        this.fillPortType(this.neid, this.portid);
        // query types: 1 first, then 0 for the signal types, then 2 for the levels of each signal type
        getParamListForStepN(req, 1, 0);
        ArrayList<RowParams> step2RowParamsList = getParamListForStepN(req, 0, 0);
        AsnReplacePortList portList = new AsnReplacePortList();
        // Each signal-type row yields one entry per level row, or a single entry with level 0 when
        // no levels come back. Example: signal type A with three levels and B with none give four
        // entries, the last being B at level 0.
        if (step2RowParamsList != null && !step2RowParamsList.isEmpty()) {
            for (RowParams step2RowParams : step2RowParamsList) {
                // The "portType" value of a signal-type row is parsed with Integer.valueOf and
                // becomes the type argument of that type's level query.
                int signalType = Integer.valueOf(step2RowParams.getParam("portType").getValue());
                ArrayList<RowParams> step3RowParamsList = getParamListForStepN(req, 2,
                        signalType);
                if (null != step3RowParamsList && !step3RowParamsList.isEmpty()) {
                    for (RowParams step3RowParams : step3RowParamsList) {
                        AsnReplacePort portInfo = new AsnReplacePort();
                        // Every entry carries the port type chosen by fillPortType, not the signal
                        // type.
                        portInfo.portType = BigInteger.valueOf(this.portType);
                        portInfo.signalType = BigInteger.valueOf(signalType);
                        portInfo.interfaceLevel = BigInteger.valueOf(Integer.valueOf(step3RowParams.getParam("speedLevel")
                                .getValue()));
                        portList.add(portInfo);
                    }
                } else {
                    AsnReplacePort portInfo = new AsnReplacePort();
                    portInfo.portType = BigInteger.valueOf(this.portType);
                    portInfo.signalType = BigInteger.valueOf(signalType);
                    portInfo.interfaceLevel = BigInteger.valueOf(0);
                    portList.add(portInfo);
                }

            }
        }
        rsp.neID = req.neID;
        rsp.slotID = req.slotID;
        rsp.portID = req.portID;

        rsp.replacePortList = portList;
        
        rsp.result.isSuccess = true;
        return Result.SUCESS();
    }

    
    /**
     * Each call creates a fresh sub-function and runs one query. It returns null when the output
     * has no business parameters, which is why callers test for null as well as for empty.
     */
    private ArrayList<RowParams> getParamListForStepN(AsnQueryReplacePortReq req, int type, int portType) {
        SubFunc subFunc1 = TECPMgrImpl.getInstance().createSubFunc(this.neid, 2105368);
        Datainterface inputData1 = this.createInputData(req, type, portType);
        TEGetAddablePortOnV8Bean getEnablePorts = new TEGetAddablePortOnV8Bean();
        Datainterface outputData1 = getEnablePorts.performBussinessProcess(this.neid, subFunc1, inputData1, null,
                String.valueOf(userid), callerIp);
        if (outputData1.getBussinessParams() != null) {
            return outputData1.getBussinessParams().getRowParamList();
        } else {
            return null;
        }
    }

    
    private void fillPortType(int neid, int portid) {
        int pType = TEConfigurationDataMgr.getInstance()
                .getPortType(neid, this.boardtype, portid);
        // Keeps 256 and 1799 as read and maps any other value to 769; for example, a lookup of 512
        // becomes 769.
        this.portType = (pType == 256)
                || (pType == 1799) ? pType
                : 769;
    }

    private Datainterface createInputData(AsnQueryReplacePortReq req, int type, int portType) {
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);
        ArrayList<RowParams> rowParamList = new ArrayList<RowParams>();
        RowParams rowParams = new RowParams();
        rowParams.addParam("neid", String.valueOf(req.neID));
        rowParams.addParam("slotID", String.valueOf(req.slotID));
        rowParams.addParam("querytype", String.valueOf(type));
        // Only the low 16 bits of the request's port ID are sent, so 0x00030005 becomes 5; this
        // differs from this.portid, which goes through TECommonUtils.getPortNum.
        int portid = req.portID.intValue() & 0xffff;
        rowParams.addParam("portID", String.valueOf(portid));
        // A type of 0 leaves portType out of the row, so the first two queries, which pass 0, send
        // no portType; a signal type of 0 would do the same.
        if (0 != portType) {
            rowParams.addParam("portType", String.valueOf(portType));
        }
        rowParamList.add(rowParams);
        bussiness.setRowParams(rowParamList);
        return inputData;
    }

}
