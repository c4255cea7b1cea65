/*
 * Moves payload-type settings to the front of a batch and orders them with TESerTypeComparator
 * when the board calls for it. Each overload pulls the matching items out of the caller's list
 * while copying every item into cloneOpers. It sorts the extracted items only when the board has
 * the sort capability or its board type is in payloadSortSet, then reinserts them at index 0 of
 * the caller's list. With no matches, or on any exception, the copy in original order is returned
 * instead.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class TESerTypeComparatorUtil {
    /**
     * Board types that are sorted even without the W32PORT_ATTR_SET_PAYLOADTYPE_SORT capability;
     * only 4110 is added.
     */
    private static final HashSet<Integer> payloadSortSet = new HashSet<>(20);

    static {
        payloadSortSet.add(4110);
    }

    /**
     * Example: for opers [A, P1, B, P2], where P1 and P2 are named NSCMD_CFG_SET_PAYLOADTYPE,
     * opers is reduced to [A, B] and the result is the P pair (sorted or not) followed by A and B.
     * The list object passed in is the one returned.
     */
    public static ArrayList<Operation> sortBySerType(int neid, int slotid, ArrayList<Operation> opers) {
        List<Operation> serTypeOperList = new ArrayList<>();
        ArrayList<Operation> cloneOpers = new ArrayList<>(opers.size());
        Iterator<Operation> iter = opers.iterator();
        while (iter.hasNext()) {
            Operation oper = iter.next();
            cloneOpers.add(oper);
            if ("NSCMD_CFG_SET_PAYLOADTYPE".equals(oper.getName())) {
                serTypeOperList.add(oper);
                // Removing through the iterator changes the caller's list, so on the exception
                // path only cloneOpers still holds every item in the original order.
                iter.remove();
            }
        }

        if (serTypeOperList.isEmpty()) {
            return cloneOpers;
        }
        try {
            boolean isSort = TESpecialAttrMgr.getInstance().isCPSupport(neid, slotid, "TE_FUNC_CFG_WDM_UNIT",
                "W32PORT_ATTR_SET_PAYLOADTYPE_SORT");
            int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
            if (isSort || payloadSortSet.contains(boardType)) {
                // A new comparator is built per call, so each sort reads a fresh snapshot from the
                // NE.
                Collections.sort(serTypeOperList, new TESerTypeComparator(neid, slotid));

            }
            // Collections.sort is stable, so without sorting, or with equal rate differences, the
            // payload items keep their original relative order.
            opers.addAll(0, serTypeOperList);
            return opers;
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TESerTypeComparator failed", e);
            return cloneOpers;
        }
    }

    /**
     * Same procedure for database elements, selecting by attribute ID 271534 instead of by
     * operation name.
     */
    public static List<TEGnlValueElement> sortBySerType(int neid, int slotid,
        List<TEGnlValueElement> gnlValueElementObjList) {
        List<TEGnlValueElement> serTypeOperList = new ArrayList<>();
        ArrayList<TEGnlValueElement> cloneOpers = new ArrayList<>(gnlValueElementObjList.size());
        Iterator<TEGnlValueElement> iter = gnlValueElementObjList.iterator();
        while (iter.hasNext()) {
            TEGnlValueElement oper = iter.next();
            cloneOpers.add(oper);
            if (271534 == oper.getGnlKeyValue().getAttrID()) {
                serTypeOperList.add(oper);
                iter.remove();
            }
        }
        if (serTypeOperList.isEmpty()) {
            return cloneOpers;
        }
        try {
            boolean isSort = TESpecialAttrMgr.getInstance().isCPSupport(neid, slotid, "TE_FUNC_CFG_WDM_UNIT",
                "W32PORT_ATTR_SET_PAYLOADTYPE_SORT");
            int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
            if (isSort || payloadSortSet.contains(boardType)) {
                Collections.sort(serTypeOperList, new TESerTypeComparator(neid, slotid));
            }
            gnlValueElementObjList.addAll(0, serTypeOperList);
            return gnlValueElementObjList;
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TESerTypeComparator failed", e);
            return cloneOpers;
        }
    }

}
