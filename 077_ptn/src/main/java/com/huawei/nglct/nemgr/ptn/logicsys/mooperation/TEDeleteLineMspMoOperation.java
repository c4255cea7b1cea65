/*
 * Handles the step after a delete script has run for one or more line MSP groups. Error code 2
 * aborts, while code 1 means some rows failed, and their groupIDs are dropped from the set taken
 * from the input rows. For each remaining group, it reads the stored record and converts it into a
 * report entry through the neID's line MSP adapter. It then deletes the records by LineMspID and
 * writes database errors into the output. If the delete returned 0 and at least one entry was
 * built, the list is sent through TECreateLineMspRptHandler under event ID 11536469.
 */
package com.huawei.nglct.nemgr.ptn.logicsys.mooperation;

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

/**
 * 用于删除线性复用段保护组的上报和数据库操作
 */
public class TEDeleteLineMspMoOperation implements TEWNEMgrBusinessInterface {
    public void perfomWNEMgrBussinessProcess(int neID,
            Datainterface inputData, Datainterface outputData) {
        // Holds the group IDs named in the output row errors; it stays empty unless the error code
        // is 1.
        List<Long> errorLmspIDList = new ArrayList<Long>();
        int errorCode =
                Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        
        // Code 2 stops before any database work, code 1 carries on after collecting the failures,
        // and any other code deletes every input group.
        if (2 == errorCode) {
            TELogFactory.getNormalLogger().error(
                    "Delete LMSP fail and not save data to DB");
            return;
        }
        else if (1 == errorCode) {
            BussinessParams outBusinessparams =
                    outputData.getBussinessParams();
            int errorRowLen = outBusinessparams.getRowParamsCount();
            for (int errorRow = 0; errorRow < errorRowLen; errorRow++) {
                // Each RowErrors entry that has a groupID adds it to the failed list; entries
                // without one are only logged.
                RowErrors[] rowErrors =
                        outputData.getBussinessParams()
                                .getRowParams(errorRow).getRowErrors();
                for (RowErrors rowError : rowErrors) {
                    if (null != rowError.getParam("groupID")) {
                        errorLmspIDList.add(
                                Long.parseLong(rowError.getParam("groupID").getValue()));
                }
                    else {
                        TELogFactory.getNormalLogger().error(
                                "Delete LMSP fail and can't find the group ID!");
                    }
                }
            }
        }
        
        BussinessParams businessparams = inputData.getBussinessParams();
        int rowlen = businessparams.getRowParamsCount();
        List<Long> deleteLmspIDList = new ArrayList<Long>(rowlen);
        for (int row = 0; row < rowlen; row++) {
            RowParams rowparams = businessparams.getRowParams(row);
            // Every input row needs a numeric groupID, since a non-numeric value makes parseLong
            // throw before anything is deleted.
            deleteLmspIDList.add(Long.parseLong(rowparams.getParam(
                    "groupID").getValue()));
        }
        
        // 从待删除列表中去掉失败的线性复用段保护组
        Iterator<Long> iter = deleteLmspIDList.iterator();
        while(iter.hasNext()){
            // Worked example: input groups 5, 6 and 7 with a row error naming 6 leave 5 and 7 to
            // delete and report.
            if(errorLmspIDList.contains(iter.next())){
                iter.remove();
            }
        }
        
        TELineMspAdapterInterface adpater = null;
        TENEFuntionAdapterMgr adapterMgr =
                TENEFuntionAdapterMgr.getInstance();
        String adapterName = TELineMspAdapterInterface.class.getName();
        adpater =
                (TELineMspAdapterInterface) adapterMgr.findFunctionInterface(
                        neID, adapterName);
        QAsnLMSPInfoList reportDataLst = new QAsnLMSPInfoList();
        Iterator<Long> iter1 = deleteLmspIDList.iterator();
        // Records are read before the delete below, since afterwards they could no longer be
        // fetched to build the report; a null entry from the adapter is skipped.
        while(iter1.hasNext()){
            QAsnLMSPInfo pgInfoAsn =
                    adpater.transfer2QAsnPGInfo(
                            neID,
                            TELineMspMoOperationUtil.queryTELineMspMOPOFromDB(
                                    neID, iter1.next()));
            if (null != pgInfoAsn) {
                reportDataLst.add(pgInfoAsn);
        }
        }

        List<TEDaoNameValuePair> criteria =
                new ArrayList<TEDaoNameValuePair>(deleteLmspIDList.size());
        int size = deleteLmspIDList.size();
        // Builds one LineMspID pair per remaining group; if every group failed, criteria is empty
        // and deleteByID is still called.
        for (int i = 0; i < size; i++) {
            TEDaoNameValuePair mspIDPair = new TEDaoNameValuePair();
            mspIDPair.setName("LineMspID");
            mspIDPair.setValue(deleteLmspIDList.get(i).toString());
            criteria.add(mspIDPair);
        }
        TEDaoOperationResult dbResult = null;
        try {
            dbResult =
                    TECommonDaoService.deleteByID(new int[] { neID },
                            TELineMspMOPO.class,
                            criteria);
        }
        catch (Exception e) {
            TELogFactory.getNormalLogger().error(
                    "The delete LMSP from db result exception", e);
        }
        finally {
            // This runs even when the delete throws, with dbResult still null.
            TELineMspMoOperationUtil.fillDBErrors(neID, outputData, dbResult);
        }
        
        // An empty entry list skips the report even after a successful delete, for example when
        // every group failed or no stored record was found.
        if (null != dbResult && 0 == dbResult.getResult()
                && !reportDataLst.isEmpty()) {
            QAsnCreateLMSPRpt rpt = new QAsnCreateLMSPRpt();
            rpt.pgList = reportDataLst;
            TECreateLineMspRptHandler createMspRpt =
                    new TECreateLineMspRptHandler();
            // This event ID differs from the 11536466 that the new handler subscribes to, but
            // handleEvent sends under this event's own ID.
            Event event = new Event(11536469, rpt);
            createMspRpt.handleEvent(event);
    }
    }
}
