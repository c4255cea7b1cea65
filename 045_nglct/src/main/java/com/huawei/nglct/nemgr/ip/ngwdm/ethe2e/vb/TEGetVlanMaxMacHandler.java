/*
 * Reads the MAC capacity and the actual MAC count per VLAN for one bridge on an NE. It builds a
 * single-row Datainterface from the request and runs sub-function 2143014 through
 * TEE2EVBUtil.performSubFunc. It then turns each error-free returned row into one
 * AsnVlanMacContent in the response list. The overall result code is filled by
 * TEE2EVBUtil.fillAsnSingleReturnResult before any row is read.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.qos.TEEthQosUtil;
import com.huawei.trans.fasn.asn_ip.ems_ip_fdb.AsnGetVlanMaxMacReq;
import com.huawei.trans.fasn.asn_ip.ems_ip_fdb.AsnGetVlanMaxMacRsp;
import com.huawei.trans.fasn.asn_ip.ems_ip_fdb.AsnVlanMacContent;

import java.math.BigInteger;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TEGetVlanMaxMacHandler extends TEWNEMgrHandler
{

    protected static final Logger e2elogger = TELogFactory.getE2ELogger();

    @Override
    protected int handleRequestImpl(FStruct fReq, FStruct fRsp, TaskMgr tm)
    {
        AsnGetVlanMaxMacReq req = null;
        AsnGetVlanMaxMacRsp rsp = null;
        Datainterface inputData = null;
        Datainterface outputData = null;
       
        e2elogger.info(TEAsn1Util.getAsn1String(fReq));
        req = (AsnGetVlanMaxMacReq)fReq;
        rsp = (AsnGetVlanMaxMacRsp)fRsp;

        // With a null request only retCode is set to 0, and isSuccess is left as the response
        // already had it. The request is logged before this check.
        if (req == null)
        {
            rsp.result.retCode = BigInteger.valueOf(0L);
            e2elogger.info("AsnGetVlanMaxMacReq req is null!");
            e2elogger.info(TEAsn1Util.getAsn1String(rsp));
            return 0;
        }

        // The NE id given here is the same one written into the input row, and it selects the NE
        // that performSubFunc targets.
        int neID = req.neid.intValue();
       
        // 创建数据interface
        inputData = createInputData(req);

        // 执行入口
        outputData = TEE2EVBUtil.performSubFunc(neID, 2143014, inputData);

        // 解析数据
        parseOutputData(neID, outputData, rsp);
        
        e2elogger.info(TEAsn1Util.getAsn1String(rsp));
        
        return 0;

    }



    /**
     * Exactly one row is built. vlanid is always sent as "-1" and isLogFlag as "0"; neither value
     * is taken from the request.
     */
    protected Datainterface createInputData(AsnGetVlanMaxMacReq req)
    {
        Datainterface inputData = new Datainterface();
        
        BussinessParams bussiness = new BussinessParams();
        RowParams rowparams = new RowParams();
        
        inputData.setBussinessParams(bussiness);
        bussiness.addRowParams(rowparams);

        rowparams.addParam("neid", String.valueOf(req.neid.intValue()));
        // slot id
        rowparams.addParam("slotid", String.valueOf(req.slotid));
        // vb id 
        rowparams.addParam("vbid", String.valueOf(req.vbID));
        // vlan id
        rowparams.addParam("vlanid", "-1");
        
        rowparams.addParam("isLogFlag", "0");

        return inputData;
    }

    
    
    protected void parseOutputData(int neID, Datainterface outputData, AsnGetVlanMaxMacRsp rsp)
    {
        
        // The helper writes the overall result into rsp.result. A return of 2 stops parsing and
        // leaves vlanMacList empty, while any other value goes on to read the rows.
        int retcode = TEE2EVBUtil.fillAsnSingleReturnResult(outputData, rsp.result);
        if(2 == retcode)
        {
            return;
        }
        
        BussinessParams bussiness = outputData.getBussinessParams();
        int vbID = -1;
        int vlanID = -1;
        AsnVlanMacContent macContent = null;
        int len = bussiness.getRowParamsCount();
        for(int i = 0 ; i < len ;i++ )
        {
            RowParams row = bussiness.getRowParams(i);
            // Rows that carry any row error are skipped, so they contribute nothing to the list
            // rather than a failed entry.
            if(0 != row.getRowErrorsCount())
            {
                continue;
            }
            macContent = new AsnVlanMacContent();
            // The ids are parsed through TEEthQosUtil. The two capacity values stay as text and
            // are stored as their String.getBytes() encoding, which uses the platform default
            // charset.
            vbID = TEEthQosUtil.getIntParamValue(row.getParam("vbid"));
            vlanID = TEEthQosUtil.getIntParamValue(row.getParam("vlanid"));
            String maccapacity = row.getParam("maccapacity").getValue();
            String macrealcapacity =  row.getParam("macrealcapacity").getValue();

            macContent.vbID = BigInteger.valueOf(vbID);
            macContent.vlanID = BigInteger.valueOf(vlanID);
            macContent.maxMac = maccapacity.getBytes();
            macContent.realMaxMac = macrealcapacity.getBytes();
           
            rsp.vlanMacList.add(macContent);
            
        }
        
    }

}
