/*
 * Processes the response of a line MSP query for one NE. It compares the returned protection
 * groups with those already stored, raises create and delete reports for the differences, and then
 * replaces the stored records with the new ones. perfomWNEMgrBussinessProcess drives the sequence.
 * handleEvent rebuilds group objects from the response rows and uses syncSaveLmspDB to split them
 * into new and kept groups, while clearDBData deletes the old rows before TELineMspMoOperationUtil
 * saves the response. The comparison must run before the deletion, because both read the stored
 * data through getLMSPDBData.
 */
package com.huawei.nglct.nemgr.ptn.logicsys.mooperation;

import com.huawei.network.qasn.m_q_nml_protect.QAsnCreateLMSPRpt;
import com.huawei.network.qasn.m_q_nml_protect.QAsnLMSPInfo;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.event.Event;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.explorer.TEWNEMgrBusinessInterface;
import com.huawei.nglct.nemgr.neadapter.TENEFuntionAdapterMgr;
import com.huawei.nglct.nemgr.neadapter.functionadapter.TELineMspAdapterInterface;
import com.huawei.nglct.nemgr.ptn.logicsys.datacfg.TELineMspComparator;
import com.huawei.nglct.po.embeddednemgrmo.ptn.linemsp.TELineMspBoardMapMOPO;
import com.huawei.nglct.po.embeddednemgrmo.ptn.linemsp.TELineMspMOPO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 *
 * TEQueryLineMspMoOperation
 * Query LineMsp data and save to db table
 *
 */
public class TEQueryLineMspMoOperation implements TEWNEMgrBusinessInterface {


    /**
     * Entry point for a finished query. Error code 2 ends processing with the stored data
     * untouched. Any other code goes on to the clear and save steps, but handleEvent reports only
     * when the code is 0.
     */
    @Override
    public void perfomWNEMgrBussinessProcess(int neID, Datainterface inputData, Datainterface outputData) {
        int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        if (errorCode == 2){
            TELogFactory.getNormalLogger().error("Query LMSP fail and not save data to DB");

            return;
        }
        // handleEvent must come first because it compares the response against the rows that
        // clearDBData is about to delete.
        handleEvent(neID, outputData);
        clearDBData(neID, outputData);
        TELineMspMoOperationUtil.saveLmspDB(neID, outputData, 255);
    }


    /**
     * delete the stored db data before saving the new data
     *
     * @param neID 网元ID
     * @param outputData response data
     */
    private void clearDBData(int neID, Datainterface outputData) {
        // Collects the LineMspID of every stored group for this NE as delete criteria. A null
        // query result skips deletion entirely, while a nonzero query result leaves the criteria
        // empty but still calls deleteByID.
        TEDaoOperationResult dbResult = TELineMspMoOperationUtil.getLMSPDBData(neID, outputData);
        if (null == dbResult) {
            return;
        }
        List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();
        if (0 == dbResult.getResult()) {
            for (Object obj : dbResult.getData()) {
                TELineMspMOPO lineMspMOPO = (TELineMspMOPO) obj;
                TEDaoNameValuePair mspIDPair = new TEDaoNameValuePair();
                mspIDPair.setName("LineMspID");
                mspIDPair.setValue(String.valueOf(lineMspMOPO.getLineMspID()));
                criteria.add(mspIDPair);
            }
        }

        try {
            dbResult = TECommonDaoService.deleteByID(new int[] { neID }, TELineMspMOPO.class, criteria);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("The query LMSP and save to db result exception", e);
            return;
        } finally {
            // The finally block runs even after the catch returns, so DB errors are copied into
            // outputData in every case. If deleteByID threw, dbResult still holds the earlier
            // query result.
            TELineMspMoOperationUtil.fillDBErrors(neID, outputData, dbResult);
        }
    }



    /**
     * handle event
     */
    private void handleEvent(int neID, Datainterface outputData) {
        // Reads the stored groups for this NE, keeps a copy of them as deletion candidates, and
        // rebuilds the reported groups from the response rows.
        int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
		 //Success. Create the MSP report and report the create event
        if (0 == errorCode) {
            QAsnCreateLMSPRpt createRpt = new QAsnCreateLMSPRpt();
            QAsnCreateLMSPRpt deleteRpt = new QAsnCreateLMSPRpt();
            TELineMspAdapterInterface adpater = null;
            TENEFuntionAdapterMgr adapterMgr = TENEFuntionAdapterMgr.getInstance();
            String adapterName = TELineMspAdapterInterface.class.getName();
            adpater = (TELineMspAdapterInterface) adapterMgr.findFunctionInterface(neID, adapterName);
            // Get DB data
            List<Object> oldLMSList = TELineMspMoOperationUtil.getLMSPDBData(neID, outputData).getData();
            TELineMspComparator compatator = new TELineMspComparator();
            // The stored groups are sorted with TELineMspComparator. deleteLMSList starts as a
            // full copy, and each group found again in the response is later removed from it,
            // leaving only the groups the NE no longer reports.
            Collections.sort(oldLMSList, compatator);
            List<Object> deleteLMSList = new ArrayList<Object>();
            deleteLMSList.addAll(oldLMSList);

            Map<Long, TELineMspMOPO> mspIDToObjMap = new HashMap<Long, TELineMspMOPO>();
            BussinessParams businessparams = outputData.getBussinessParams();
            int rowlen = businessparams.getRowParamsCount();
            // First pass: each row carrying groupID becomes one group with a protect board map
            // (unit 0, P fields) and a work board map (unit 1, W fields). A later row with the
            // same LineMspID replaces the earlier map entry.
            for (int row = 0; row < rowlen; row++) {
                RowParams rowparams = businessparams.getRowParams(row);
                Param param = rowparams.getParam("groupID");
                if (null == param) {
                    continue;
                }
                TELineMspMOPO lineMspMOPO = TELineMspMoOperationUtil.getLMspMOPO(rowparams);
                TELineMspBoardMapMOPO protectLMspBoardMapMOPO = TELineMspMoOperationUtil.getLMspBoardMapMOPO(neID, rowparams, (short) 0, "Pslotid",
                        "Psubslotid", "Pport");
                lineMspMOPO.getProtectBoardMapList().add(protectLMspBoardMapMOPO);
                TELineMspBoardMapMOPO workLMspBoardMapMOPO = TELineMspMoOperationUtil.getLMspBoardMapMOPO(neID, rowparams, (short) 1, "Wslotid", "Wsubslotid",
                        "Wport");
                lineMspMOPO.getWorkBoardMapList().add(workLMspBoardMapMOPO);
                mspIDToObjMap.put(lineMspMOPO.getLineMspID(), lineMspMOPO);
            }
            int rowlen1 = businessparams.getRowParamsCount();
            // The second pass starts at row 1, so row 0 is not read here. Each row with WgroupID
            // adds an extra work board map, using the unit ID from WprotectUnit, to the group of
            // that ID; rows naming an unknown group are dropped.
            for (int row = 1; row < rowlen1; row++) {
                RowParams rowParams = businessparams.getRowParams(row);
                Param param = rowParams.getParam("WgroupID");
                if (null == param) {
                    continue;
                }
                TELineMspMOPO lineMspMOPO = mspIDToObjMap.get(Long.parseLong(param.getValue()));
                if (null != lineMspMOPO) {
                    short protectUnitID = Short.parseShort(rowParams.getParam("WprotectUnit").getValue());
                    TELineMspBoardMapMOPO workLMspBoardMapMOPO = TELineMspMoOperationUtil.getLMspBoardMapMOPO(neID, rowParams, protectUnitID, "Wslotid",
                            "Wsubslotid", "Wport");
                    lineMspMOPO.getWorkBoardMapList().add(workLMspBoardMapMOPO);
                }
            }
            QAsnLMSPInfo pgInfoAsn = null;
            Iterator<TELineMspMOPO> iter = mspIDToObjMap.values().iterator();
            while (iter.hasNext()){
                pgInfoAsn = syncSaveLmspDB(neID, iter.next(), oldLMSList, deleteLMSList);
                // After the first call, the search list becomes the shrinking deleteLMSList, so
                // later lookups scan only stored groups not yet matched. Example: stored IDs 1, 2
                // and 3 with response IDs 2 and 4 leave 1 and 3 for the delete report and put 4 in
                // the create report.
                oldLMSList = deleteLMSList;
                if (null != pgInfoAsn) {
                    createRpt.pgList.add(pgInfoAsn);
                }
            }
           // Report the delete event for the removed line msp
            QAsnLMSPInfo deletePgInfoAsn = null;
            // Whatever remains in deleteLMSList was stored but not returned by the NE, and each
            // such group is converted into delete report info.
            int len = deleteLMSList.size();
            for (int i = 0; i < len; i++) {
                deletePgInfoAsn = adpater.transfer2QAsnPGInfo(neID, (TELineMspMOPO) deleteLMSList.get(i));
                deleteRpt.pgList.add(deletePgInfoAsn);
            }

            // Both reports go through TECreateLineMspRptHandler and are told apart only by the
            // event ID. An empty report sends no event.
            if (!createRpt.pgList.isEmpty()) {
                TECreateLineMspRptHandler createMspRpt = new TECreateLineMspRptHandler();
                Event event = new Event(11536466,createRpt);
                createMspRpt.handleEvent(event);
            }

            if (!deleteRpt.pgList.isEmpty()) {
                TECreateLineMspRptHandler createMspRpt = new TECreateLineMspRptHandler();
                Event event = new Event(11536469, deleteRpt);
                createMspRpt.handleEvent(event);
            }

        }
    }


    /**
     * sync save linmsp data to DB.
     */
    public static QAsnLMSPInfo syncSaveLmspDB(final int neID, final TELineMspMOPO tmpLineMo, final List<Object> oldLMSList, final List<Object> deleteLMSList) {
        // Looks for a stored group with the same LineMspID. A match is removed from deleteLMSList
        // and null is returned, so that group produces no create report. With no match, the
        // adapter's conversion of the new group is returned. Nothing is written to the database
        // here.
        TELineMspAdapterInterface adpater = null;
        TENEFuntionAdapterMgr adapterMgr = TENEFuntionAdapterMgr.getInstance();
        String adapterName = TELineMspAdapterInterface.class.getName();
        adpater = (TELineMspAdapterInterface) adapterMgr.findFunctionInterface(neID, adapterName);
        TELineMspMOPO oldLineMo = null;
        QAsnLMSPInfo pgInfoAsn = null;
        int len = oldLMSList.size();
         // Query the DB list and check if the LMSP already exists
        for (int i = 0; i < len; i++) {
            oldLineMo = (TELineMspMOPO) oldLMSList.get(i);
            if (tmpLineMo.getLineMspID() != oldLineMo.getLineMspID()) {
                continue;
            }
             // Exists in db, so it is kept and needs no create event
            deleteLMSList.remove(oldLineMo);
            return pgInfoAsn;
        }
         // New LMSP: build the info for the create event
        pgInfoAsn = adpater.transfer2QAsnPGInfo(neID, tmpLineMo);
        return pgInfoAsn;

    }


}
