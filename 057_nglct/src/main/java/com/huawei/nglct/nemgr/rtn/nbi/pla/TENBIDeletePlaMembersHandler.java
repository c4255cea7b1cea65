/*
 * Deletes member ports from one PLA group on a network element and reports the outcome in
 * rsp.result. execute checks the request and looks up the element, starting a connection if it is
 * not logged in. It then calls delPLAMember, which builds one delete row per member and runs the
 * sub-function. parseOutputData turns the returned error codes into the response. Each failure
 * path fills rsp.result and returns early, so later steps run only after the earlier ones succeed.
 */
package com.huawei.nglct.nemgr.rtn.nbi.pla;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortMemberInfo;
import com.huawei.network.qasn.m_q_interface_model.QAsnPortResultRsp;
import com.huawei.network.qasn.m_q_interface_op.QAsnAddAggrPortMemberReq;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;

import org.slf4j.Logger;

/**
 * 删除PLA组成员
 *
 */
public class TENBIDeletePlaMembersHandler
{
    /**
     * e2elogger
     */
    protected static final Logger e2elogger = TELogFactory.getE2ELogger();

    
    public void execute(QAsnAddAggrPortMemberReq req, QAsnPortResultRsp rsp, Task task)
    {
        e2elogger.info(TEAsn1Util.getAsn1String(req));
        
        if (req == null || null == req.portIndex || req.memberInfoList.isEmpty())
        {
            // An empty member list is rejected like a missing port index, so the sub-function is
            // never called with zero rows.
            TENBIPlaUtil.fillQAsnSingleReturn(1107427165,rsp.result);
            
            e2elogger.info("TENBIDeletePlaMembersHandler req is null!");
            return;
        }
        
        int neID = req.portIndex.neID;
        //该网元是否存在
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        if (null == ne)
        {
            TENBIPlaUtil.fillQAsnSingleReturn(1090596385,rsp.result);
            e2elogger.info("The neid " + neID + "is not exist!");
            e2elogger.info(TEAsn1Util.getAsn1String(rsp));
            return;
        }
        
        //网元未登录成功，则发送登录消息
        if (1 != ne.getLogStatus())
        {
            // A non-zero connect result is passed to the caller unchanged as the response code.
            int colresult = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neID);
            if (colresult != 0)
            {
                TENBIPlaUtil.fillQAsnSingleReturn(colresult,rsp.result);
                e2elogger.info("The neid " + neID + "can not connect!");
                e2elogger.info(TEAsn1Util.getAsn1String(rsp));
                return;
            }
        }
        
        // When delPLAMember returns null, parseOutputData fills its null-output code into
        // rsp.result.
        Datainterface outputData = this.delPLAMember(req, rsp);

        //处理BackDate
        this.parseOutputData(neID,outputData, req, rsp);
        e2elogger.info(TEAsn1Util.getAsn1String(rsp));
    }
    
    /**
     * Builds a single request holding one row per requested member, then runs sub-function 2181255
     * for the element. Returns null without calling it when the group id cannot be read from the
     * port FDN. Example: a request with two members on slots 3 and 5 gives two rows that share
     * neid, ggroupid and ggrouptype and differ only in slotid and portid.
     */
    protected Datainterface delPLAMember(QAsnAddAggrPortMemberReq req, QAsnPortResultRsp rsp)
    {
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);
        
        RowParams rowparams =null;
        int neID = req.portIndex.neID;
        int ggroupid = TENBIPlaUtil.getPlaIDFromFdn(new String(req.portIndex.strFDN));
        
        // A group id of 0 is let through here; only negative values are rejected.
        if(ggroupid<0)
        {
            rsp.result.result=1107427165;
            e2elogger.info("TEE2ECreatePLAHandler invalid ggroupid!");
            return null;
        }
        int ggrouptype=1;
        QAsnPortMemberInfo portInfo = null;
        int len = req.memberInfoList.size();
        
        for(int i=0;i<len;i++)
        {
            portInfo = (QAsnPortMemberInfo) req.memberInfoList.get(i);
            
            int slotid = TENBIPlaUtil.getSlotIDFormPortIndex(portInfo.memberPortIndex.strFDN);
            int portid = TENBIPlaUtil.getFdnPortIDFormPortIndex(portInfo.memberPortIndex.strFDN);
            
            rowparams = new RowParams();
            rowparams.addParam("neid",String.valueOf(neID));
            rowparams.addParam("ggroupid",String.valueOf(ggroupid));
            rowparams.addParam("ggrouptype", String.valueOf(ggrouptype));
            rowparams.addParam("slotid",String.valueOf(slotid));
            rowparams.addParam("portid",String.valueOf(portid));
            rowparams.addParam("boardName", "");
            rowparams.addParam("portName","");
            // Every row carries the delete flag and an empty board and port name, so the rows
            // differ only in their slot and port.
            rowparams.addParam("operationflag", "del");
            rowparams.addParam("isLogFlag", "0");
            
            bussiness.addRowParams(rowparams);
        }
        
        Datainterface outputData = TENBIPlaUtil.performSubFunc(neID, 2181255, inputData);
        
        return outputData;
    }
    
    /**
     * Codes 0, 1 and 2 from the sub-function count as accepted and lead on to the per-row check.
     * Any other code is filled in as the result and ends the method.
     */
    protected void parseOutputData(int neID, Datainterface outputData, QAsnAddAggrPortMemberReq req, QAsnPortResultRsp rsp)
    {
        if (outputData == null)
        {
            TENBIPlaUtil.fillQAsnSingleReturn(1090593060,rsp.result);
            return;
        }
        int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        if (0 != errorCode  
            && 1 != errorCode
            && 2 != errorCode)
        {//构造异常的反馈
            TENBIPlaUtil.fillQAsnSingleReturn(errorCode,rsp.result);
            return;
        }
        BussinessParams bussiness = outputData.getBussinessParams();
        RowParams row;
        if (bussiness != null)
        {
            int len = bussiness.getRowParamsCount();
            for (int i = 0; i < len; i++)
            {
                row = bussiness.getRowParams(i);
                // Only the first error of each failing row is reported, but every row is checked,
                // so several rows can each add a code.
                if (row.getRowErrorsCount() != 0)
                {//构造赋值异常的反馈
                    int retCode = Integer.parseInt(row.getRowErrors(0).getErrorMessage().getErrorcode());
                    TENBIPlaUtil.fillQAsnSingleReturn(retCode,rsp.result);
                }
            }
        }
        // The final code depends only on whether errList has entries, and it is set after the row
        // loop.
        if(rsp.result.errList!=null&&!rsp.result.errList.isEmpty())
        {
            rsp.result.result=1090650122;
        }
        else
        {
            rsp.result.result=0;
        }
        
    }
    
    
}
