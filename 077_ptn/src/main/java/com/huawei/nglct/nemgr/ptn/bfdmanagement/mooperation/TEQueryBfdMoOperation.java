/*
 * Processes a BFD query reply. It stops on a missing output, a non-zero error code, or a
 * flagsaveDB value of "0". Otherwise it may first compare the queried sessions with those already
 * stored and send create, delete and modify reports for the differences. It then rewrites each
 * output row's front port into a comm port and saves all rows to the database. Reports are built
 * before the save, so they compare the device's state with the database state from before this
 * query.
 */
package com.huawei.nglct.nemgr.ptn.bfdmanagement.mooperation;

import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdInfoExList;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdInfoList;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnAddBfdRpt;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnDeleteBfdRpt;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnModifyBfdRpt;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.event.Event;
import com.huawei.nglct.explorer.TEWNEMgrBusinessInterface;
import com.huawei.nglct.po.embeddednemgrmo.ptn.bfd.TEPTNBfdContainerMOPO;
import com.huawei.nglct.po.embeddednemgrmo.ptn.bfd.TEPTNBfdSessionObjMOPO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * <查询bfd处理的接口>
 */
public class TEQueryBfdMoOperation implements TEWNEMgrBusinessInterface
{
    /**
     * The helper singleton is fetched once in the constructor and reused by handleRtp.
     */
    private TEBFDPoOperationUtil bfdOpertUtil = null;
    
    public TEQueryBfdMoOperation()
    {
        bfdOpertUtil = TEBFDPoOperationUtil.getInstance();
    }
    
    @Override
    public void perfomWNEMgrBussinessProcess(int neID, Datainterface inputData, 
        Datainterface outputData)
    {
        if (null == outputData.getBussinessParams())
        {
            return;
        }
        // A non-numeric code throws here. Nothing in this method catches it.
        int errorCode = Integer.valueOf(outputData.getErrorMessage().getErrorcode());
        if (0 != errorCode)
        {
            TELogFactory.getNormalLogger().info(
                "[Bfd Module]Query Bfd failed,save db operation terminated!");
            return;
        }
        Param param = inputData.getBussinessParams().getRowParams(0).getParam("flagsaveDB");
        // A value of "0" skips both the reports and the save.
        if (null != param && "0".equals(param.getValue().toString()))
        {
            
            return;
        }
        
        param = inputData.getBussinessParams().getRowParams(0).getParam("isRPT");// 通过isRPT参数确定是否上报
        // Reporting runs only when isRPT is missing or exactly "1". For example, "2" turns it off,
        // whereas create and delete turn reporting off only for "0".
        if (null == param || "1".equals(param.getValue()))
        {
            // Runs before saveBfdInfo2DB, so the stored sessions it reads have not yet been
            // replaced by this query's rows.
            handleRtp(neID, outputData);
        }
        
        RowParams[] rowParamsLst = outputData.getBussinessParams().getRowParams();
        for (RowParams rowParams : rowParamsLst)
        {
            // Every output row must carry frontport. Its value combined with 255 gives the comm
            // port written back into that row.
            param = rowParams.getParam("frontport");
            long commPort = TEBFDPoOperationUtil.getCommPort(Long.parseLong(param.getValue()),
                255L);
            TEBFDPoOperationUtil.updateByCommPort(commPort, rowParams);
        }
        // The save result is not checked.
        TEBFDPoOperationUtil.getInstance().saveBfdInfo2DB(neID,
            outputData,
            TEBFDDataConstant.QUERY_OPERATION,
            true);
    }
    
    /**
     * 处理RPT上报信息
     * @param neID    网元ID
     * @param outputData    查询返回的出参
     */
    
    private void handleRtp(int neID, Datainterface outputData)
    {
        int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        if (0 != errorCode)
        {
            return;
        }
        TEPTNBfdContainerMOPO bfdContainer = TEBFDPoOperationUtil.getInstance().getBfdContainer(neID,
            true);
        if (null == bfdContainer)
        {
            TELogFactory.getNormalLogger().error("[Bfd Module]get bfd container failed,neID:%d",
                neID);
            return;
        }
        // The stored set is copied into a list so it can be sorted. Both lists are sorted by the
        // session object's natural ordering before they go to getQasnListForRpt.
        List<TEPTNBfdSessionObjMOPO> bfdListFromDB = new ArrayList<TEPTNBfdSessionObjMOPO>(
            bfdContainer.getBfdSessionList());
        List<TEPTNBfdSessionObjMOPO> bfdListFromNE = bfdOpertUtil.getBfdMOPO(outputData.getBussinessParams());
        
        Collections.sort(bfdListFromDB);
        Collections.sort(bfdListFromNE);
        
        Event event = null;
        QAsnBfdInfoExList qBfdInfoExList = null;
        // The flag chooses which list comes back. The create and modify results are cast to
        // QAsnBfdInfoList and the delete result to QAsnBfdInfoExList, matching the field types of
        // each report.
        QAsnBfdInfoList qBfdInfoList = (QAsnBfdInfoList) bfdOpertUtil.getQasnListForRpt(neID,
            bfdListFromNE,
            bfdListFromDB,
            TEBFDDataConstant.CREATEFLAG);
        // Each report is sent only when its list is non-empty. Up to three events go out, in the
        // order create, delete, modify.
        if (qBfdInfoList.size() > 0)
        {
            QAsnAddBfdRpt createBfdRpt = new QAsnAddBfdRpt();
            createBfdRpt.lstBfdDetailInfo = qBfdInfoList;
            event = new Event(TEBFDDataConstant.CREATEBFD_RPT_CMD, createBfdRpt);
            bfdOpertUtil.createBfdRptEvent(event);
        }
        
        qBfdInfoExList = (QAsnBfdInfoExList) bfdOpertUtil.getQasnListForRpt(neID,
            bfdListFromNE,
            bfdListFromDB,
            TEBFDDataConstant.DELETEFLAG);
        if (qBfdInfoExList.size() > 0)
        {
            QAsnDeleteBfdRpt deleteBfdRpt = new QAsnDeleteBfdRpt();
            deleteBfdRpt.lstBfdInfoEx = qBfdInfoExList;
            event = new Event(TEBFDDataConstant.DELETEBFD_RPT_CMD, deleteBfdRpt);
            bfdOpertUtil.createBfdRptEvent(event);
        }
        
        qBfdInfoList = (QAsnBfdInfoList) bfdOpertUtil.getQasnListForRpt(neID,
            bfdListFromNE,
            bfdListFromDB,
            TEBFDDataConstant.MODIFYFLAG);
        if (qBfdInfoList.size() > 0)
        {
            QAsnModifyBfdRpt modifyBfdRpt = new QAsnModifyBfdRpt();
            modifyBfdRpt.lstBfdDetailInfo = qBfdInfoList;
            event = new Event(TEBFDDataConstant.MODIFYBFD_RPT_CMD, modifyBfdRpt);
            bfdOpertUtil.createBfdRptEvent(event);
        }
    }
}
