/*
 * Handles the result of a line MSP delete request. Error code 2 aborts; with error code 1 the
 * groupIDs listed in the reply's row errors are excluded, and every other groupID from the request
 * is looked up in the database, converted for reporting, then deleted. Database errors are written
 * back into the output data, and the collected groups are reported upward as one event only when
 * the delete succeeded.
 */
package com.huawei.nglct.nemgr.sdh.logicsys.mooperation;

import com.huawei.network.qasn.m_q_nml_protect.QAsnCreateLMSPRpt;
import com.huawei.network.qasn.m_q_nml_protect.QAsnLMSPInfo;
import com.huawei.network.qasn.m_q_nml_protect.QAsnLMSPInfoList;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.event.Event;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.explorer.TEWNEMgrBusinessInterface;
import com.huawei.nglct.nemgr.neadapter.TENEFuntionAdapterMgr;
import com.huawei.nglct.nemgr.neadapter.functionadapter.TELineMspAdapterInterface;
import com.huawei.nglct.po.embeddednemgrmo.ptn.linemsp.TELineMspMOPO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TEDeleteLineMspMoOperation implements TEWNEMgrBusinessInterface
{
    
    @Override
    public void perfomWNEMgrBussinessProcess(int neID,
                                             Datainterface inputData,
                                             Datainterface outputData)
    {
        // Collects groupIDs that the NE rejected, so those groups stay in the database.
        List<Long> errorLmspIDList = new ArrayList<Long>();
        int errorCode = Integer.parseInt(outputData.getErrorMessage()
                .getErrorcode());
        // Code 2 stops before any database work; code 1 is handled below by collecting the per-row
        // errors.
        if (2 == errorCode)
        {
            TELogFactory.getNormalLogger().error("Delete LMSP fail and not save data to DB");
            return;
        }
        
        if (1 == errorCode)
        {
            BussinessParams outBusinessparams = outputData.getBussinessParams();
            int errorRowLen = outBusinessparams.getRowParamsCount();
            for (int errorRow = 0; errorRow < errorRowLen; errorRow++ )
            {
                // Every row error of every reply row contributes its groupID, and one reply row
                // may carry several.
                RowErrors[] rowErrors = outputData.getBussinessParams()
                        .getRowParams(errorRow).getRowErrors();
                for (RowErrors rowError : rowErrors)
                {
                    errorLmspIDList.add(Long.parseLong(rowError.getParam("groupID")
                            .getValue()));
                }
            }
        }
        
        BussinessParams businessparams = inputData.getBussinessParams();
        List<Long> deleteLmspIDList = new ArrayList<Long>(
                businessparams.getRowParamsCount());
        int rowlen = businessparams.getRowParamsCount();
        for (int row = 0; row < rowlen; row++ )
        {
            RowParams rowparams = businessparams.getRowParams(row);
            // Each request row names one group to delete by its groupID.
            deleteLmspIDList.add(Long.parseLong(rowparams.getParam("groupID")
                    .getValue()));
        }
        
        // Removal goes through the iterator so the list can shrink while being walked without
        // ConcurrentModificationException. For example request groups 5, 6 and 7 with 6 rejected
        // leave 5 and 7; contains compares Long values with equals.
        Iterator<Long> iter = deleteLmspIDList.iterator();
        while (iter.hasNext())
        {
            if (errorLmspIDList.contains(iter.next()))
            {
                iter.remove();
            }
        }
        
        TELineMspAdapterInterface adpater = null;
        TENEFuntionAdapterMgr adapterMgr  = TENEFuntionAdapterMgr.getInstance();
        String adapterName                = TELineMspAdapterInterface.class.getName();
        adpater = (TELineMspAdapterInterface)adapterMgr.findFunctionInterface(neID, adapterName);
        
        QAsnLMSPInfoList reportDataLst = new QAsnLMSPInfoList();
        
        // Groups are read and converted before the delete because their rows are gone afterwards;
        // groups the adapter converts to null are left out of the report.
        iter = deleteLmspIDList.iterator();
        for (; iter.hasNext(); )
        {
            QAsnLMSPInfo pgInfoAsn = adpater.transfer2QAsnPGInfo(neID,
                                  TELineMspMoOperationUtil.queryTELineMspMOPOFromDB(neID, iter.next()));

            if (null != pgInfoAsn)
            {
                reportDataLst.add(pgInfoAsn);
            }
        }
          
        // 从数据库中删除对应的线路保护组
        List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>(
                deleteLmspIDList.size());
        // One LineMspID criterion per remaining group; if every group was rejected the list is
        // empty and deleteByID is still called.
        int size = deleteLmspIDList.size();
        for (int i = 0; i < size; i++ )
        {
            TEDaoNameValuePair mspIDPair = new TEDaoNameValuePair();
            mspIDPair.setName("LineMspID");
            mspIDPair.setValue(deleteLmspIDList.get(i).toString());
            criteria.add(mspIDPair);
        }

        TEDaoOperationResult dbResult = null;
        try
        {
            dbResult = TECommonDaoService.deleteByID(neID,
                                                                                                new int[]{neID},
                                                                                                TELineMspMOPO.class,
                                                                                                criteria);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("The delete LMSP from db result exception",
                                      e);
        }
        finally
        {
            // Runs whether or not the delete threw, passing a null result when it did.
            TELineMspMoOperationUtil.fillDBErrors(neID, outputData, dbResult);
        }
        
        // 向上层报告数据
        if ((null != dbResult)&& (0 == dbResult.getResult()))
        {
            // An empty report list sends no event even after a successful delete.
            if (!reportDataLst.isEmpty())
            {
                // The same report type as creation is used, told apart by event code 11536469.
                QAsnCreateLMSPRpt rpt = new QAsnCreateLMSPRpt();
                rpt.pgList = reportDataLst;
                
                TELineMspRptHandler createMspRpt = new TELineMspRptHandler();
                Event event = new Event(
                        11536469,
                        rpt);
                createMspRpt.handleEvent(event);
            }
        }
        
    }
    
}
