/*
 * On a query reply from an NE, the code compares the Line MSP objects built from the reply with
 * the rows already stored for that NE. It reports objects with new IDs in a create event and
 * stored rows that are no longer present in a delete event. It then deletes the stored rows and
 * writes the fresh set. handleEvent must run before clearDBData, because it reads the old rows
 * that the clear step removes. Each database step records its result in the output through
 * fillDBErrors, and subclasses change only how the objects are built from the reply.
 */
package com.huawei.nglct.nemgr.sdh.logicsys.mooperation;

import com.huawei.network.qasn.m_q_nml_protect.QAsnCreateLMSPRpt;
import com.huawei.network.qasn.m_q_nml_protect.QAsnLMSPInfo;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.core.event.Event;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.explorer.TEWNEMgrBusinessInterface;
import com.huawei.nglct.nemgr.neadapter.TENEFuntionAdapterMgr;
import com.huawei.nglct.nemgr.neadapter.functionadapter.TELineMspAdapterInterface;
import com.huawei.nglct.nemgr.sdh.logicsys.datacfg.TELineMspComparator;
import com.huawei.nglct.po.embeddednemgrmo.ptn.linemsp.TELineMspMOPO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TEQueryLineMspMoOperation implements TEWNEMgrBusinessInterface {

    /**
     * Hook that turns the reply's business parameters into objects keyed by their Line MSP ID; it
     * is called once in handleEvent and again after the clear, so each call builds its own map.
     */
    protected Map<Long, TELineMspMOPO> getLineMspMOPOFromOutput(int neID, BussinessParams businessparams) {
        return TELineMspMoOperationUtil.getLineMspMOPOFromOutput(neID, businessparams);
    }

    public void perfomWNEMgrBussinessProcess(int neID, Datainterface inputData, Datainterface outputData) {
        int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        // Only error code 2 leaves the database untouched; any other code still clears and
        // rewrites the rows, though handleEvent reports events only for code 0.
        if (errorCode == 2) {
            TELogFactory.getNormalLogger().error("Query LMSP fail and not save data to DB");
            return;
        } else {
            // Must come before clearDBData, since the comparison needs the rows that the clear
            // deletes.
            handleEvent(neID, outputData);
            clearDBData(neID, outputData);
        }

        Map<Long, TELineMspMOPO> mspIDToObjMap = getLineMspMOPOFromOutput(neID, outputData.getBussinessParams());
        if ((null == mspIDToObjMap) || (mspIDToObjMap.isEmpty())) {
            return;
        }
        TEDaoOperationResult dbResult = null;
        // 保存数据到DB中
        Iterator<TELineMspMOPO> iter = mspIDToObjMap.values().iterator();
        while (iter.hasNext()) {
            try {
                // Each object is saved on its own, so a failure on one is logged and the loop goes
                // on with the rest.
                dbResult = TECommonDaoService.create(new int[] {neID}, iter.next());
            } catch (Exception e) {
                TELogFactory.getNormalLogger().error("Query LMSP fail", e);
            } finally {
                // Runs even after an exception, in which case dbResult still holds the previous
                // object's result, or null for the first object.
                TELineMspMoOperationUtil.fillDBErrors(neID, outputData, dbResult);
            }
        }
    }

    // 从DB中查询LMSP，按LineMspID删除DB中已有的数据
    private void clearDBData(int neID, Datainterface outputData) {
        // The stored rows are read again here, after handleEvent has already read them once.
        TEDaoOperationResult dbResult = TELineMspMoOperationUtil.getLMSPDBData(neID, outputData);
        if (null == dbResult) {
            return;
        }
        List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();
        // 查询成功时result为0
        // 删除条件为每个LMSP对象的主键，这里的"LineMspID"是主键的名称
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
            dbResult = TECommonDaoService.deleteByID(neID, new int[] {neID}, TELineMspMOPO.class, criteria);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("The query LMSP and save to db result exception", e);
            return;
        } finally {
            TELineMspMoOperationUtil.fillDBErrors(neID, outputData, dbResult);
        }
    }

    // 从DB中查询LMSP，转换成ASN，上报事件
    private void handleEvent(int neID, Datainterface outputData) {
        int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        // 查询失败不上报事件
        if (0 == errorCode) {
            QAsnCreateLMSPRpt createRpt = new QAsnCreateLMSPRpt();
            QAsnCreateLMSPRpt deleteRpt = new QAsnCreateLMSPRpt();

            TELineMspAdapterInterface adpater = null;
            TENEFuntionAdapterMgr adapterMgr = TENEFuntionAdapterMgr.getInstance();
            String adapterName = TELineMspAdapterInterface.class.getName();
            adpater = (TELineMspAdapterInterface) adapterMgr.findFunctionInterface(neID, adapterName);
            // 从DB中查询LMSP
            List<Object> oldLMSList = TELineMspMoOperationUtil.getLMSPDBData(neID, outputData).getData();
            // 对OLDLMSList进行排序
            TELineMspComparator compatator = new TELineMspComparator();
            Collections.sort(oldLMSList, compatator);

            // 进行查询成功后的处理，同步数据库
            // 剩下需要删除的
            List<Object> deleteLMSList = new ArrayList<Object>();
            // Starts as a copy of every old row; each match removes one entry, so at the end it
            // holds only the rows missing from the reply.
            deleteLMSList.addAll(oldLMSList);

            Map<Long, TELineMspMOPO> mspIDToObjMap =
                getLineMspMOPOFromOutput(neID, outputData.getBussinessParams());

            QAsnLMSPInfo pgInfoAsn = null;
            Iterator<TELineMspMOPO> iter = mspIDToObjMap.values().iterator();
            while (iter.hasNext()) {
                // 查询新对象，新对象里面包含工作单板和保护单板的
                TELineMspMOPO tmpLineMo = iter.next();
                // 与DB中的对象比较
                pgInfoAsn = syncSaveLmspDB(neID, tmpLineMo, oldLMSList, deleteLMSList);
                // From here on, the search list is the shrinking delete list, so a later object
                // can only match a row that nothing has matched yet. Example: with old IDs 1, 2, 3
                // and new IDs 2, 4, ID 2 matches and is removed, ID 4 goes into the create report,
                // and rows 1 and 3 go into the delete report.
                oldLMSList = deleteLMSList;
                // 新增的对象加入增加事件上报
                if (null != pgInfoAsn) {
                    createRpt.pgList.add(pgInfoAsn);
                }
            }

            // 删除不存在的
            // 有2种事件上报，一种是新增条目后进行上报，另一种是少条目后进行删除上报
            QAsnLMSPInfo deletePgInfoAsn = null;
            int len = deleteLMSList.size();
            for (int i = 0; i < len; i++) {
                // Each unmatched old row is converted with the same adapter that converts new
                // objects.
                deletePgInfoAsn = adpater.transfer2QAsnPGInfo(neID, (TELineMspMOPO) deleteLMSList.get(i));
                deleteRpt.pgList.add(deletePgInfoAsn);
            }

            // An event is raised only when its list is non-empty, so an unchanged set of IDs
            // reports nothing.
            if (!createRpt.pgList.isEmpty()) {
                TELineMspRptHandler createMspRpt = new TELineMspRptHandler();
                Event event = new Event(11536466, createRpt);
                createMspRpt.handleEvent(event);
            }

            if (!deleteRpt.pgList.isEmpty()) {
                TELineMspRptHandler createMspRpt = new TELineMspRptHandler();
                Event event = new Event(11536469, deleteRpt);
                createMspRpt.handleEvent(event);
            }
        }
    }

    /**
     * Searches the old list linearly by Line MSP ID. On the first match, it removes that row from
     * deleteLMSList and returns null. With no match, it returns the adapter's ASN form of the new
     * object. It reads and changes only the two lists and writes nothing to the database.
     */
    public static QAsnLMSPInfo syncSaveLmspDB(int neID, TELineMspMOPO tmpLineMo, List<Object> oldLMSList,
        List<Object> deleteLMSList) {
        TELineMspAdapterInterface adpater = null;
        TENEFuntionAdapterMgr adapterMgr = TENEFuntionAdapterMgr.getInstance();
        String adapterName = TELineMspAdapterInterface.class.getName();
        adpater = (TELineMspAdapterInterface) adapterMgr.findFunctionInterface(neID, adapterName);
        // 在DB中的对象里查找
        TELineMspMOPO oldLineMo = null;
        boolean isCreateLmsp = true;
        QAsnLMSPInfo pgInfoAsn = null;
        int len = oldLMSList.size();
        for (int i = 0; i < len; i++) {
            oldLineMo = (TELineMspMOPO) oldLMSList.get(i);
            // DB中已存在，不需要删除，也不进行增加事件上报
            if (tmpLineMo.getLineMspID() == oldLineMo.getLineMspID()) {
                // The removal goes through List.remove(Object), so it drops the first element that
                // equals the matched row.
                deleteLMSList.remove(oldLineMo);
                isCreateLmsp = false;
                break;
            }
        }

        if (isCreateLmsp) {
            pgInfoAsn = adpater.transfer2QAsnPGInfo(neID, tmpLineMo);
        }

        return pgInfoAsn;
    }
}
