/*
 * Answers a query for the port attributes of a list of virtual bridges on one NE slot. It checks
 * the NE and slot, then builds one NSCMD_ETHN_GET_VBLP_HUBSPOKEN operation per requested bridge id
 * and sends them all in a single command. On success it groups the filled-in outputs by the vbid
 * taken from each operation's input, making one AsnVBLP per bridge with one attribute per
 * successful output. The response result is set to success before sending and is overwritten only
 * when the send returns a non-zero code.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.oam.TEEthServiceOAMUtil;
import com.huawei.trans.fasn.asn_ip.ems_ip_service.AsnQueryVBLPAttrRsp;
import com.huawei.trans.fasn.asn_ip.ems_ip_service.AsnSetVBLPAttrReq;
import com.huawei.trans.fasn.asn_ip.ems_ip_service.AsnVBLP;
import com.huawei.trans.fasn.asn_ip.ems_ip_service.AsnVBLPAttr;
import com.huawei.trans.fasn.asn_ip.ems_ip_service.AsnVBLPList;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TEGetVBLPAttrHandler extends TEWNEMgrHandler
{
    /**
     * Passed as the timeout argument to sendCommand, so it covers the whole batch of operations
     * rather than each one.
     */
    public static final int TIME_OUT = 20;

    protected static final Logger e2elogger = TELogFactory.getE2ELogger();
    
    @Override
    protected int handleRequestImpl(FStruct fReq, FStruct fRsp, TaskMgr tm)
    {
        AsnSetVBLPAttrReq req = null;
        AsnQueryVBLPAttrRsp rsp = null;
        OperationResult optResult = null;
        
        e2elogger.info(TEAsn1Util.getAsn1String(fReq));
        req = (AsnSetVBLPAttrReq)fReq;
        rsp = (AsnQueryVBLPAttrRsp)fRsp;
        
        // A missing or empty bridge list is reported as success with retCode 0, and no command is
        // sent.
        if(req.vbLPList == null || req.vbLPList.isEmpty())
        {
            rsp.result.isSuccess = true;
            rsp.result.retCode = BigInteger.valueOf(0L);
            e2elogger.info("AsnQueryVBLPAttrReq req is null!");
            e2elogger.info(TEAsn1Util.getAsn1String(rsp));
            return 0;
        }
        
        int neid = req.neID.intValue();
        int slotid = req.slotID.intValue();
        
        // A non-null result means the NE or slot check failed. Its errCode becomes the response
        // code, and the handler returns without sending or logging the response.
        QAsnErrInfo errInfo = TEEthServiceOAMUtil.qInterfaceErrorCheck(neid, slotid);
        if (errInfo != null)
        {
            rsp.result.isSuccess = false;
            rsp.result.retCode = BigInteger.valueOf(errInfo.errCode);
            return 0;
        }
        
        List<Operation> operList = new ArrayList<Operation>();
        int len = req.vbLPList.size();
        // Bridges for which no operation could be created are skipped. For example, a request for
        // three bridges where one factory lookup returns null produces two operations.
        for (int i = 0;i < len;i++)
        {
            AsnVBLP vblp = (AsnVBLP)req.vbLPList.get(i);
            int vbid = vblp.brgID.intValue();

            List<Operation> operListTmp = getQueryOperaion(neid, slotid, vbid);
            if (operListTmp == null || operListTmp.isEmpty())
            {
                continue;
            }
            operList.addAll(operListTmp);
        }               

        // Success is preset here, so when no operation was built the response is still success,
        // with an empty bridge list.
        rsp.result.isSuccess = true;
        rsp.result.retCode = BigInteger.valueOf(0L);
        if (operList.isEmpty())
        {
            e2elogger.info(TEAsn1Util.getAsn1String(rsp));
            return 0;
        }
        
        optResult = TENECommMgr.getInstance().sendCommand(neid, operList, TIME_OUT);
        // Outputs are read only when the send returns 0. Otherwise the send's code is copied into
        // the result and rsp.vbLPList stays empty.
        if (optResult.retCode == 0)
        {
            AsnVBLPList vbLpList = handlerOpertionList(operList);
            rsp.vbLPList.addAll(vbLpList);
        }
        else
        {
            rsp.result.isSuccess = false;
            rsp.result.retCode = BigInteger.valueOf(optResult.retCode);
        }      
        
        e2elogger.info(TEAsn1Util.getAsn1String(rsp));  
        
        return 0;
    }

    /**
     * Returns at most one operation and an empty list when the factory yields null for this NE.
     * The input carries the slot, the bridge id and a vbport fixed at "0".
     */
    public List<Operation> getQueryOperaion(int neid, int slotid, int vbid)
    {
        List<Operation> operList = new ArrayList<Operation>();
        
        // 获取
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_GET_VBLP_HUBSPOKEN");
        if (oper != null)
        {
            oper.getInput().setPartValue("slotid", String.valueOf(slotid));
            oper.getInput().setPartValue("vbid", String.valueOf(vbid));
            oper.getInput().setPartValue("vbport", "0");
            operList.add(oper);
        }
        
        return operList;
    }

    /**
     * Must run after sendCommand has filled in the operations' outputs. The vbid is read back from
     * each operation's input, so several operations for the same bridge merge into one entry. The
     * entry is created even when none of its outputs succeed.
     */
    public AsnVBLPList handlerOpertionList(List<Operation> operList)
    {
        AsnVBLPList vbLpList = new AsnVBLPList();
        
        int len = operList.size();
        for (int i = 0;i < len;i++)
        {
            Operation oper = operList.get(i);

            AsnVBLP vbLp = getAsnVBLPFromList(vbLpList, getPartValue(oper.getInput().getPart("vbid")));
            
            int lenj = oper.getOutputCount();
            for (int j = 0;j < lenj;j ++)
            {
                // Only outputs whose first fault code is the string "0" become attributes. Any
                // other output is dropped without a trace in the response.
                if(String.valueOf(0).equals(oper.getOutput(j).getFault(0).getCode()))
                {
                    AsnVBLPAttr vblpattr = new AsnVBLPAttr();
                    
                    // getPartValue gives -1 for a missing or empty part, so an absent vbport or
                    // hubspoke shows up as -1 in the attribute.
                    vblpattr.vbLPID = BigInteger.valueOf(getPartValue(oper.getOutput(j).getPart("vbport")));
                    vblpattr.hubSpoken = BigInteger.valueOf(getPartValue(oper.getOutput(j).getPart("hubspoke")));
                    vblpattr.result.isSuccess = true;
                    vblpattr.result.retCode = BigInteger.valueOf(0L);
                    
                    vbLp.vbLPAttr.add(vblpattr);
                }                
            }
        }
        
        return vbLpList;
    }

    /**
     * Linear find-or-create by brgID. A new entry is appended at the end, so bridges appear in the
     * order their first operation was handled.
     */
    private AsnVBLP getAsnVBLPFromList(AsnVBLPList vbLPList, int vbid)
    {
        AsnVBLP asnvb = null;
        int len = vbLPList.size();
        for (int i = 0;i < len;i++)
        {
            AsnVBLP asnvbTmp = (AsnVBLP)vbLPList.get(i);
            if (asnvbTmp.brgID.intValue() != vbid)
            {
                continue;
            }
            asnvb = asnvbTmp;
            break;
        }
        if (asnvb == null)
        {
            asnvb = new AsnVBLP();
            asnvb.brgID = BigInteger.valueOf(vbid);
            vbLPList.add(asnvb);
        }
        
        return asnvb;
    }

    /**
     * Yields -1 for a null part or a null or empty value. Any other value goes to
     * Integer.parseInt, which throws NumberFormatException on non-numeric text.
     */
    public int getPartValue(Part part)
    {
        int result = -1;
        
        if (part != null && part.getValue() != null && !part.getValue().isEmpty())
        {
            result = Integer.parseInt(part.getValue());
        }
        
        return result;
    }
    
    
}
