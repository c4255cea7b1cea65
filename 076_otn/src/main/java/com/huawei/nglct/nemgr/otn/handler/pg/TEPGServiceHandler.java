/*
 * Answers a protection-group query for a list of NE pairs by merging three kinds of groups into
 * one response list: SNCP groups built from paired cross-connects, port protection groups, and
 * path groups with their units. executeTask runs the three gatherers in a fixed order. Each
 * gatherer clears the shared failedNes list, queries the MO service once per NE, and adds an error
 * entry for each NE whose query fails. Each returns 0 when no NE failed, 2 when the failure count
 * equals the number of requested pairs, and otherwise 1. SNCP and port results are staged in
 * fields before conversion, while path groups are converted straight into the result. Finally,
 * units with NE ID -1 have their location fields zeroed.
 */
package com.huawei.nglct.nemgr.otn.handler.pg;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errinfo.TaskQAsnErrorInfoContext;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.asnotnpg.QAsnGetOTNPGReq;
import com.huawei.network.qasn.asnotnpg.QAsnGetOTNPGRsp;
import com.huawei.network.qasn.asnotnpg.QAsnOTNPG;
import com.huawei.network.qasn.asnotnpg.QAsnOTNPGList;
import com.huawei.network.qasn.asnotnpg.QAsnOTNPGUnit;
import com.huawei.network.qasn.asnotnpg.QAsnOTNPGUnitList;
import com.huawei.network.qasn.m_q_trans_common.QAsnNEPair;
import com.huawei.network.qasn.m_q_trans_common.QAsnNEPairList;
import com.huawei.nglct.nemgr.otn.TEOtnQLayerServiceCenter;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEWDMPortProtectionGroup;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEWDMEXC;
import com.huawei.nglct.nemgr.otn.service.exc.impl.TESncpAttrObj;
import com.huawei.nglct.nemgr.otn.service.pathmnprotection.model.TEOTNPathMNPG;
import com.huawei.nglct.nemgr.otn.service.pathmnprotection.model.TEOTNPathMNPU;
import com.huawei.nglct.nemgr.otn.util.TEMoToQAsnObjConvertor;
import com.huawei.trans.common.util.TEAbstractTaskHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TEPGServiceHandler extends TEAbstractTaskHandler<QAsnGetOTNPGReq, QAsnGetOTNPGRsp> {
    /**
     * Used both as the start index of the loops in handleRspForE2E and as the value written into
     * the fields it clears.
     */
    private static final int INIT_VALUE=0;
    /**
     * Marks a unit that has no real NE; handleRspForE2E matches units on this value.
     */
    private static final int INVALID_NEID = -1;

    public TEPGServiceHandler(final int cmdcode) {
        super(cmdcode);
    }
    
    /**
     * Keyed by PG ID and device ID joined with a hyphen, so PG 5 on device 3 gives "5-3". Each
     * entry collects the working and protecting cross-connect of one group.
     */
    private Map<String, TESncpAttrObj> sncpRes = new HashMap<String, TESncpAttrObj>();
    private List<TEWDMPortProtectionGroup> oppgRes = new ArrayList<TEWDMPortProtectionGroup>();
    /**
     * Shared by all three gatherers. Each clears it at the start, so it only holds the NEs of the
     * gatherer that ran last.
     */
    private List<Integer> failedNes = new ArrayList<Integer>();
    
    @Override
    protected Result<?> executeTask(final QAsnGetOTNPGReq req, final QAsnGetOTNPGRsp rsp, Task task) {
        // Prepares this thread's error context before any gatherer runs, so the error entries they
        // add can be read back into rsp.errorInfo at the end.
        TaskQAsnErrorInfoContext.initThisThread();
        
        int retCode = getSNCPList(req.neIDList);
        QAsnOTNPGList result = new QAsnOTNPGList();
        // Code 2 means every NE query failed, so the staged SNCP entries are not converted. With
        // code 1, groups from the NEs that did answer are still converted.
        if (retCode != 2) {
            for (TESncpAttrObj sncp : sncpRes.values()) {
                // Only groups that have both a working (type 2) and a protecting (type 1)
                // cross-connect are converted; a key that saw only one side is dropped here.
                if (sncp.getWorkEXC() == null || sncp.getPctEXC() == null) {
                    continue;
                }

                // 转换保护组
                QAsnOTNPG pg = TEMoToQAsnObjConvertor.convertSNCPToAsn(sncp);
                
                if (null != pg) {
                    result.add(pg);
                }
            }
        }

        int retCodeOp = getOPPGList(req.neIDList);
        // Same rule as for SNCP: the port groups are converted unless every NE query failed.
        if (retCodeOp != 2) {
            for (TEWDMPortProtectionGroup oppg : oppgRes) {
                QAsnOTNPG pg = TEMoToQAsnObjConvertor.convertOPPGToAsn(oppg);
                if (null != pg) {
                    result.add(pg);
                }
            }
        }
        
        // The return code is ignored here; path groups go straight into result, and failed NEs
        // appear only in the error context.
        getMNPathProtectionList(req.neIDList, result);
          
        // 处理网元id为-1的映射端口
        handleRspForE2E(result);
        rsp.pgList = result;
        rsp.errorInfo = TaskQAsnErrorInfoContext.getQAsnErrRsp();
    
        // Always reports code 0; per-NE failures reach the caller only through rsp.errorInfo.
        return new Result<QAsnGetOTNPGRsp>(0);
    }
    
    /**
     * Modifies the list in place. For every unit of every group whose NE ID is -1, it sets shelf,
     * slot, port and path to 0, and it leaves other units as they are.
     */
    public static void handleRspForE2E(QAsnOTNPGList pgList) {
        for (int i = INIT_VALUE; i < pgList.size(); i++) {
            QAsnOTNPG qasnOTNPG = (QAsnOTNPG)pgList.get(i);
            for (int j = INIT_VALUE; j < qasnOTNPG.unitList.size(); j++) {
                QAsnOTNPGUnit qasnOTNPGUnit = (QAsnOTNPGUnit)qasnOTNPG.unitList.get(j);
                if (qasnOTNPGUnit.neID == INVALID_NEID) {
                    qasnOTNPGUnit.shelfID = INIT_VALUE;
                    qasnOTNPGUnit.slotID = INIT_VALUE;
                    qasnOTNPGUnit.portID = INIT_VALUE;
                    qasnOTNPGUnit.path = INIT_VALUE;
                }
            }
        }
    }
    
    /**
     * For each NE, lists its path groups and converts each one without units. It then queries that
     * group's units by NE ID and group index and adds each non-null unit. If the unit query fails,
     * the group is still added, but with an empty unit list.
     */
    private int getMNPathProtectionList(QAsnNEPairList neIDs, QAsnOTNPGList result) {
        failedNes.clear();
        Iterator<?> neIt = neIDs.iterator();
        while (neIt.hasNext()) {
            QAsnNEPair ne = (QAsnNEPair) neIt.next();
            Result<List<TEOTNPathMNPG>> dbResult = TEOtnQLayerServiceCenter.getTEOTNMoServiceIF().getMNPGList(
                    ne.neID);
            if (dbResult.isFailed()) {
                List<Integer> objIDList = new ArrayList<Integer>();
                objIDList.add(ne.neID);
                TaskQAsnErrorInfoContext.addErrorInfo(objIDList, null, 1090584577, null);

                failedNes.add(ne.neID);
                continue;
            }
            List<TEOTNPathMNPG> pgList = dbResult.getResultObj();
            for (TEOTNPathMNPG pg : pgList) {
                QAsnOTNPG asnPG = TEMoToQAsnObjConvertor.convertMPNProtectionToAsnWithoutPU(pg);
                // The unit list is replaced with a fresh one, so the group carries only the units
                // added from the query below.
                asnPG.unitList = new QAsnOTNPGUnitList();
                // pu信息
                int pgid = pg.getIndexPGID();
                Result<List<TEOTNPathMNPU>> dbPuListResult = TEOtnQLayerServiceCenter.getTEOTNMoServiceIF()
                        .getMNPUList(ne.neID, pgid);
                if (dbPuListResult.isSucess()) {
                    List<TEOTNPathMNPU> puList = dbPuListResult.getResultObj();
                    for (TEOTNPathMNPU pu : puList) {
                        if (pu != null) {
                            QAsnOTNPGUnit asnPU = TEMoToQAsnObjConvertor.convertMPNPUToAsn(pu);
                            asnPG.unitList.add(asnPU);
                        }
                    }
                }

                if (null != asnPG) {
                    result.add(asnPG);
                }
            }
         
        }
        
        if (!failedNes.isEmpty()) {
            if (neIDs.size() != failedNes.size()) {
                return 1;
            }
            
            return 2;
        }
        
        return 0;
    }
    
    /**
     * Groups each NE's SNCP cross-connects into sncpRes. Null pairs are skipped. If the MO service
     * is unavailable, every NE is skipped. Skipped NEs are never counted as failed, so the method
     * returns 0 in that case.
     */
    private int getSNCPList(QAsnNEPairList neIDs) {
        failedNes.clear();
        
        // 查询SNCP保护组信息
        Iterator<?> neIt = neIDs.iterator();
        while (neIt.hasNext()) {
            QAsnNEPair ne = (QAsnNEPair) neIt.next();
            
            if (null == ne || null == TEOtnQLayerServiceCenter.getTEOTNMoServiceIF()) {
                continue;
            }
            
            Result<List<TEWDMEXC>> dbResult = TEOtnQLayerServiceCenter.getTEOTNMoServiceIF().getSncpExcList(ne.neID);
            if (dbResult.isFailed()) {
                List<Integer> objIDList = new ArrayList<Integer>();
                objIDList.add(ne.neID);
                TaskQAsnErrorInfoContext.addErrorInfo(objIDList, null, 1090584577, null);

                failedNes.add(ne.neID);
                
                continue;
            }
            
            List<TEWDMEXC> excList = dbResult.getResultObj();
            for (TEWDMEXC exc : excList) {
                String key = exc.getPGID() + "-" + exc.getDevID();

                TESncpAttrObj sncp = sncpRes.get(key);

                // Reuses the entry created by an earlier cross-connect with the same key, so the
                // working and protecting sides meet in one object.
                if (sncp == null) {
                    sncp = new TESncpAttrObj();
                }
                
                // SNCP
                if (exc.getXCType() == 2) {
                    // Type 2 sets the working side. A later type-2 cross-connect with the same key
                    // replaces it.
                    sncp.setWorkEXC(exc);
                }
                
                // Type 1 sets the protecting side. Cross-connects of any other type still leave an
                // entry under the key, with neither side set.
                if (exc.getXCType() == 1) {
                    sncp.setPctEXC(exc);
                }
                
                // The put is needed for newly created entries; for an existing entry it stores the
                // same object again.
                sncpRes.put(key, sncp);
            }
        }

        if (!failedNes.isEmpty()) {
            // For example, 3 requested pairs with 1 failed NE give 1, and 3 pairs with 3 failed
            // NEs give 2.
            if (neIDs.size() != failedNes.size()) {
                return 1;
            }
            return 2;
        }
   
        return 0;
    }

    /**
     * Appends every port protection group of each NE to oppgRes. As in getSNCPList, null pairs are
     * skipped, and so is every NE when the MO service is unavailable.
     */
    private int getOPPGList(QAsnNEPairList neIDs) {
        failedNes.clear();
        // 查询OPPG保护组信息
        Iterator<?> neIt = neIDs.iterator();
        while (neIt.hasNext()) {
            QAsnNEPair ne = (QAsnNEPair) neIt.next();
            
            if (null == TEOtnQLayerServiceCenter.getTEOTNMoServiceIF() || null == ne) {
                continue;
            }
            
            Result<List<TEWDMPortProtectionGroup>> dbResult = TEOtnQLayerServiceCenter.getTEOTNMoServiceIF().getOPPGList(
                    ne.neID);
            if (dbResult.isFailed()) {
                List<Integer> objIDList = new ArrayList<Integer>();
                objIDList.add(ne.neID);
                TaskQAsnErrorInfoContext.addErrorInfo(objIDList, null, 1090584577, null);

                failedNes.add(ne.neID);
                continue;
            }
            
            if (!dbResult.getResultObj().isEmpty()) {
                oppgRes.addAll(dbResult.getResultObj());
            }
        }

        if (!failedNes.isEmpty()) {
            if (neIDs.size() != failedNes.size()) {
                return 1;
            }
            
            return 2;
        }
      
        return 0;
    }
}
