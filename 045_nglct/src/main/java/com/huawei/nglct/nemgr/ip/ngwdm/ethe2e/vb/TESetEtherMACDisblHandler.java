/*
 * Applies MAC disable settings for VLANs of several virtual bridges on one NE slot. After the NE
 * and slot check, each VLAN unit that lists MAC addresses becomes one row, and the rows are sent
 * through sub-function 2139968. Only rows the NE reports back with errors are copied into
 * rsp.vbUnitList, grouped per bridge through a find-or-create lookup. Any such entry turns the
 * whole response into a failure with code 1090650121, overriding what parseOutputData left.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.oam.TEEthServiceOAMUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.qos.TEEthQosUtil;
import com.huawei.trans.fasn.asn_ip.ems_ip_cffdb.AsnSetEtherMACDisblReq;
import com.huawei.trans.fasn.asn_ip.ems_ip_cffdb.AsnSetEtherMACDisblRsp;
import com.huawei.trans.fasn.asn_ip.ems_ip_cffdb.AsnVBUnit;
import com.huawei.trans.fasn.asn_ip.ems_ip_cffdb.AsnVBUnitList;
import com.huawei.trans.fasn.asn_ip.ems_ip_cffdb.AsnVLANUnit;

import java.math.BigInteger;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TESetEtherMACDisblHandler extends TEWNEMgrHandler
{
    protected static final Logger e2elogger = TELogFactory.getE2ELogger();
    
    @Override
    protected int handleRequestImpl(FStruct fReq, FStruct fRsp, TaskMgr tm)
    {
        AsnSetEtherMACDisblReq req = null;
        AsnSetEtherMACDisblRsp rsp = null;
        
        req = (AsnSetEtherMACDisblReq)fReq;
        rsp = (AsnSetEtherMACDisblRsp)fRsp;
        
        // An empty or missing unit list returns retCode 0 without touching isSuccess, and nothing
        // is sent.
        if(req.vbUnitList == null || req.vbUnitList.isEmpty())
        {
            rsp.result.retCode = BigInteger.valueOf(0L);
            e2elogger.info("AsnSetEtherMACDisblReq req is null!");
            e2elogger.info(TEAsn1Util.getAsn1String(rsp));
            return 0;
        }
        
        int neid = req.neID.intValue();
        int slotid = req.slotID.intValue();
        
        // Like the other handlers in this package, a non-null check result ends the request with
        // its errCode, and the response is not logged.
        QAsnErrInfo errInfo = TEEthServiceOAMUtil.qInterfaceErrorCheck(neid, slotid);
        if (errInfo != null)
        {
            rsp.result.isSuccess = false;
            rsp.result.retCode = BigInteger.valueOf(errInfo.errCode);
            return 0;
        }
        
        Datainterface inputData = createInputData(neid, slotid, req.vbUnitList);
        Datainterface outputData = null;
        
        outputData = TEEthServiceOAMUtil.performSubFunc(neid,
                2139968, inputData);
        // Success is preset so that parseOutputData only needs to overwrite it on failure. Its
        // null-output and bad-code paths replace both fields.
        rsp.result.isSuccess = true;
        rsp.result.retCode = BigInteger.valueOf(0L);

        // 解析数据
        parseOutputData(neid, slotid, outputData, rsp);
        
        // rsp.vbUnitList holds only failed rows, so one failed VLAN entry fails the whole request.
        // It does so even when parseOutputData had kept the preset success.
        if (!rsp.vbUnitList.isEmpty())
        {
            rsp.result.isSuccess = false;
            rsp.result.retCode = BigInteger.valueOf(1090650121L);
        }
        
        e2elogger.info(TEAsn1Util.getAsn1String(rsp));
        return 0;
    }

    
    /**
     * A null output or missing business params gives code 1090593060. Overall codes 0, 1 and 2
     * lead on to row parsing, and any other code is copied as is. For example, "5" yields retCode
     * 5 with no per-VLAN entries.
     */
    protected void parseOutputData(int neID, int slotID, Datainterface outputData, AsnSetEtherMACDisblRsp rsp)
    {
        if (outputData == null)
        {
            rsp.result.isSuccess = false;
            rsp.result.retCode = BigInteger.valueOf(1090593060L);
            return;
        }
    
        int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        if(0 != errorCode 
                && 1 != errorCode
                && 2 != errorCode)
        {
            rsp.result.isSuccess = false;
            rsp.result.retCode = BigInteger.valueOf(errorCode);
            return ;
        }
 
        
        BussinessParams bussiness = outputData.getBussinessParams();
        if(bussiness == null)
        {
            rsp.result.isSuccess = false;
            rsp.result.retCode = BigInteger.valueOf(1090593060L);
            return ;
        }
        int len = bussiness.getRowParamsCount();
        for(int i = 0 ; i < len ;i++ )
        {
            RowParams row = bussiness.getRowParams(i);
            // Rows with no errors succeeded and are skipped. For a failed row only its first error
            // is read, and an error with a null or empty code is ignored.
            if(0 == row.getRowErrorsCount())
            {
                continue;
            }
            String  error = row.getRowErrors(0).getErrorMessage().getErrorcode();
            if ((error == null) ||error.isEmpty())
            {
                continue;
            }
            
            // The bridge, VLAN and forbid type are read from the error's own params, not from the
            // row's. The per-VLAN code is parsed from the error code string with isSuccess false.
            int vbid = TEEthQosUtil.getIntParamValue(row.getRowErrors(0).getParam("vbid"));
            AsnVBUnit vbUnit = getAsnVBUnitFromList(rsp.vbUnitList, vbid);
            
            AsnVLANUnit vlanUnit = new AsnVLANUnit();
            vlanUnit.vlanID = BigInteger.valueOf(TEEthQosUtil.getIntParamValue(row.getRowErrors(0).getParam("vlanid")));
            vlanUnit.disblType = BigInteger.valueOf(TEEthQosUtil.getIntParamValue(row.getRowErrors(0).getParam("forbidtype")));
            
            // MACs are copied back only when the error carries a non-empty macaddr, converted from
            // the NE string form into a list by TEE2EVBUtil.
            Param macParam = row.getRowErrors(0).getParam("macaddr");
            if(macParam != null && macParam.getValue() != null && !macParam.getValue().isEmpty())
            {
                vlanUnit.macAdd.addAll(TEE2EVBUtil.convertToMacAddrList(macParam.getValue()));
            }
            
            vlanUnit.errReturn.isSuccess = false;
            vlanUnit.errReturn.retCode = BigInteger.valueOf(Integer.parseInt(error));
            
            vbUnit.vlanUnitList.add(vlanUnit);
        }
    }
    
    /**
     * Linear find-or-create by vbID. It appends new units to the response list, so all failures of
     * one bridge share a single AsnVBUnit.
     */
    private AsnVBUnit getAsnVBUnitFromList(AsnVBUnitList strctSglRst, int vbid)
    {
        AsnVBUnit unit = null;
        int len = strctSglRst.size();
        for (int i = 0;i < len;i ++)
        {
            AsnVBUnit unitTmp = (AsnVBUnit)strctSglRst.get(i);
            if (unitTmp.vbID.intValue() != vbid)
            {
                continue;
            }
            unit = unitTmp;
            break;
        }
        if (unit == null)
        {
            unit = new AsnVBUnit();
            unit.vbID = BigInteger.valueOf(vbid);
            strctSglRst.add(unit);
        }
        
        return unit;
    }


    /**
     * Builds one row per VLAN unit that has MACs. For example, two bridges with three VLAN units
     * each, where one unit has no MACs, give five rows. Each row repeats the NE, slot and bridge
     * ids, sends an empty board and carries the MAC list in NE string form.
     */
    protected Datainterface createInputData(int neid, int slotid, AsnVBUnitList vbUnitList)
    {
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
               
        inputData.setBussinessParams(bussiness);
        
        int len = vbUnitList.size();
        for(int i = 0 ; i < len ;i++ )
        {
            AsnVBUnit vbUnit = (AsnVBUnit)vbUnitList.get(i);
            int lenj = vbUnit.vlanUnitList.size();
            for (int j = 0;j < lenj;j ++)
            {
                AsnVLANUnit vlanUnit = (AsnVLANUnit)vbUnit.vlanUnitList.get(j);
                // only entries carrying MAC addresses are sent to the NE
                if (vlanUnit.macAdd.isEmpty())
                {
                    continue;
                }
                RowParams rowparams = new RowParams();
                
                rowparams.addParam("neid", String.valueOf(neid));
                rowparams.addParam("slotid", String.valueOf(slotid));
                rowparams.addParam("board", "");
                rowparams.addParam("vbid", String.valueOf(vbUnit.vbID.intValue()));
                rowparams.addParam("vlanid", String.valueOf(vlanUnit.vlanID.intValue()));
                rowparams.addParam("forbidtype", String.valueOf(vlanUnit.disblType.intValue()));
                rowparams.addParam("macaddr", TEE2EVBUtil.convertToNeMacAddrStr(vlanUnit.macAdd));
                
                rowparams.addParam("isLogFlag", "0");
                bussiness.addRowParams(rowparams);
            }
            
        }
        
        return inputData;
    }

}
