/*
 * Builds a semicolon-joined list of repeater names along a line, starting from the station that
 * holds the line's NE. getRepeaterName loads the line and all cables, then checks that the
 * opposite NE is managed and that the bound-cable count equals the equipment count plus one. It
 * then keeps only the cables bound to the line and chains them end to end with sortCable. For each
 * cable it emits the repeaters sorted by ID, reversed when the cable is crossed sink to source.
 * sortCable keeps its walk cursor in static fields, so it is synchronized.
 */
package com.huawei.nglct.nemgr.marine.e2e.util;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.po.embeddednemgrmo.marine.TECableBondLinePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineCablePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRepeaterPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineStationNEPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineStationPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TESLMLinePO;
import com.huawei.nglct.sysmanager.TESysManagerBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 从本端站点出发，按线路经过的Cable顺序计算中继名称
 *
 */
public class TEMarineCableLineRptUtil {
    /**
     * Direction values stored in TEMarineCableDirMap. 0 means the walk enters the cable at its
     * source end and leaves at its sink; 1 means it enters at the sink.
     */
    private static final int CABLE_LINE_DIREC_SAME = 0;
    
    private static final int CABLE_LINE_DIREC_DIFF = 1;
    
    
    
    /**
     * Cable-end type meaning a station, matched by integer station ID. Ends of any other type are
     * matched by node name.
     */
    private static final int NODE_TYPE_STATION = 0;
    
    /**
     * Static walk state shared by every call to sortCable, which resets it first; sortCable is
     * synchronized so only one thread walks the cursor at a time.
     */
    private static Object nextNode;
    
    /**
     * Type of the end held in nextNode. When it equals NODE_TYPE_STATION, nextNode holds an
     * Integer station ID; otherwise it holds the node name. It is -1 before any cable is matched.
     */
    private static int nextNodeType;
    
    
    private TEMarineCableLineRptUtil() {
    }
    
    
    
    /**
     * 获取中继名称字符串
     */
    public static String getRepeaterName(int lineID, int neID) {
        String rptNameStr = "";
        // Outside integrated status no lookup is done and the result is the empty string.
        if (!TESysManagerBean.getInstance().isIntegratedStatus()) {
            return rptNameStr;
        }
        TESLMLinePO curLine = getLinePO(lineID, neID);
        List<TEMarineCablePO> allCable = getAllCable();
        if (null == curLine || allCable.isEmpty()) {
            return rptNameStr;
        }
        // The name list is built only if the line has a managed opposite NE and exactly eqptNum +
        // 1 bond lines match it. Otherwise the empty string is returned.
        if (checkGetRepeaterNameValid(curLine, allCable)) {
            List<String> nameList = doCalRepeaterNameList(curLine, allCable);
            if (!nameList.isEmpty()) {
                rptNameStr = convertRptNameStr(nameList);
            }
        }
        return rptNameStr;
    }
    
    /**
     * Joins with ";" and adds no trailing separator. For example, ["R1","R2","R3"] gives
     * "R1;R2;R3", and an empty list gives "".
     */
    private static String convertRptNameStr(List<String> nameList) {
        StringBuilder sb = new StringBuilder();
        int size = nameList.size();
        if (size == 0) {
            return sb.toString();
        }
        for (int i = 0; i < size; i++) {
            sb.append(nameList.get(i));
            if (i != (size - 1)) {
                sb.append(";");
            }
        }
        return sb.toString();
    }



    /**
     * Names follow the walk order produced by sortCable. Cables the walk cannot reach from the
     * start station are left out, and so are their repeaters.
     */
    private static List<String> doCalRepeaterNameList(TESLMLinePO curLine, List<TEMarineCablePO> allCable) {
        List<String> rptNameList = new ArrayList<String>();
        List<TEMarineCablePO> passedByCable = getPassedByCable(curLine, allCable);
        if (passedByCable.isEmpty()) {
            return new ArrayList<String>();
        }
        List<TEMarineCableDirMap> sortedPassedByCable = sortCable(passedByCable, curLine);
        for (TEMarineCableDirMap curCableMap : sortedPassedByCable) {
            Set<TEMarineRepeaterPO> cuRepeaterPOs = curCableMap.getCurCable().getRPTList();
            // The repeater set is copied into a list because sorting and reversing need a List.
            List<TEMarineRepeaterPO> tmpRPTList = new ArrayList<TEMarineRepeaterPO>(cuRepeaterPOs.size());
            for (TEMarineRepeaterPO curRpt : cuRepeaterPOs) {
                tmpRPTList.add(curRpt);
            }
            if(tmpRPTList.isEmpty()){
             // 当前Cable上没有Repeater.
                continue;
            }
            sortTmpRPTList(tmpRPTList);
            // Reversal keeps names in walk order. A cable with repeaters 1, 2, 3 that is crossed
            // sink to source contributes 3, 2, 1.
            if(curCableMap.getSrcToSnk() == CABLE_LINE_DIREC_DIFF){
            	Collections.reverse(tmpRPTList);
        	}
            for (TEMarineRepeaterPO curRpt : tmpRPTList) {
                rptNameList.add(curRpt.getName());
            }
        }
        return rptNameList;
    }

    
    
    private static void sortTmpRPTList(List<TEMarineRepeaterPO> tmpRPTList) {
        Collections.sort(tmpRPTList, new Comparator<TEMarineRepeaterPO>() {
            @Override
            public int compare(TEMarineRepeaterPO o1, TEMarineRepeaterPO o2) {
                // Orders repeaters by ascending rptID.
                return o1.getRptID() - o2.getRptID();
            }
        });
    }
    
    
    
    /**
     * Removes each matched cable from passedByCable, so the caller's list is consumed. Example:
     * the start station has ID 5. C1 runs from station 5 to node "BU1", and C2 runs from station 9
     * to node "BU1" of the same type. The first pass takes C1 as 0 and sets the cursor to "BU1".
     * The next pass matches C2's sink, records 1 and moves the cursor to station 9.
     */
    private static synchronized List<TEMarineCableDirMap> sortCable(List<TEMarineCablePO> passedByCable, TESLMLinePO curLine) {
        List<TEMarineCableDirMap> cableDirMapList = new ArrayList<TEMarineCableDirMap>();
        int cableDir = -1;
        nextNodeType = -1;
        nextNode = null;
        
        // A result of -1 means the station query failed or no station's shelf list holds the
        // line's NE. In that case no cable is ordered.
        int curStationID = getStationIDByNeID(curLine.getNeID());
        if (curStationID == -1) {
            return cableDirMapList;
        }
        // The first cable in list order with either end at the start station becomes the first
        // hop. If none matches, nextNode stays null and the later loop finds no match.
        Iterator iterator = passedByCable.iterator();
        TEMarineCablePO curCablePO = null;
        while (iterator.hasNext()) {
            curCablePO = (TEMarineCablePO) iterator.next();
            if (NODE_TYPE_STATION == curCablePO.getSrcType() && curCablePO.getSrcStationID() == curStationID) {
                cableDir = CABLE_LINE_DIREC_SAME;
                cableDirMapList.add(new TEMarineCableDirMap(curCablePO, cableDir));
                iterator.remove();
                // The cursor moves to the cable's far end: its station ID for a station, or else
                // its node name.
                nextNodeType = curCablePO.getSinkType();
                if (curCablePO.getSinkType() == NODE_TYPE_STATION) {
                    nextNode = curCablePO.getSinkStationID();
                } else {
                    nextNode = curCablePO.getSinkNodeName();
                }
                // Find the first Cable in this type.
                break;
            } else if (NODE_TYPE_STATION == curCablePO.getSinkType() && curCablePO.getSinkStationID() == curStationID) {
                cableDir = CABLE_LINE_DIREC_DIFF;
                cableDirMapList.add(new TEMarineCableDirMap(curCablePO, cableDir));
                iterator.remove();
                nextNodeType = curCablePO.getSrcType();
                if (curCablePO.getSrcType() == NODE_TYPE_STATION) {
                    nextNode = curCablePO.getSrcStationID();
                } else {
                    nextNode = curCablePO.getSrcNodeName();
                }
                // Find the first Cable in this type
                break;
            }
        }
        // A fresh iterator is needed after each removal and break, so that every pass scans the
        // whole remaining list from its start.
        iterator = passedByCable.iterator(); // Reset the pointer
        while (!passedByCable.isEmpty()) {
            // If a full pass removes nothing, the walk ends there. Without this check the outer
            // loop would never end while unconnected cables remain, and those cables are left out
            // of the result.
            int sizeBefore = passedByCable.size();
            while (iterator.hasNext()) {
                curCablePO = (TEMarineCablePO) iterator.next();
                if (nextNodeType == NODE_TYPE_STATION) {
                    // Station ends are compared by ID after unboxing the cursor. In the else
                    // branch, other node ends are compared by name with equals.
                    if (nextNodeType == curCablePO.getSrcType() && curCablePO.getSrcStationID() == (Integer) nextNode) {
                        // Same Direc.
                        cableDir = CABLE_LINE_DIREC_SAME;
                        cableDirMapList.add(new TEMarineCableDirMap(curCablePO, cableDir));
                        iterator.remove();
                        nextNodeType = curCablePO.getSinkType();
                        if (curCablePO.getSinkType() == NODE_TYPE_STATION) {
                            nextNode = curCablePO.getSinkStationID();
                        } else {
                            nextNode = curCablePO.getSinkNodeName();
                        }
                        cableDir = CABLE_LINE_DIREC_SAME;
                        break;
                    } else if (nextNodeType == curCablePO.getSinkType()
                            && curCablePO.getSinkStationID() == (Integer) nextNode) {
                        // CABLE_LINE_DIREC_DIFF.
                        cableDir = CABLE_LINE_DIREC_DIFF;
                        cableDirMapList.add(new TEMarineCableDirMap(curCablePO, cableDir));
                        iterator.remove();
                        nextNodeType = curCablePO.getSrcType();
                        if (curCablePO.getSrcType() == NODE_TYPE_STATION) {
                            nextNode = curCablePO.getSrcStationID();
                        } else {
                            nextNode = curCablePO.getSrcNodeName();
                        }
                        break;
                    }
                } else {
                    // Here nextNode holds a node name, so a match needs the same end type and an
                    // equal name.
                    if (nextNodeType == curCablePO.getSrcType() && curCablePO.getSrcNodeName().equals(nextNode)) {
                        // Same Direc.
                        cableDir = CABLE_LINE_DIREC_SAME;
                        cableDirMapList.add(new TEMarineCableDirMap(curCablePO, cableDir));
                        iterator.remove();
                        nextNodeType = curCablePO.getSinkType();
                        if (curCablePO.getSinkType() == NODE_TYPE_STATION) {
                            nextNode = curCablePO.getSinkStationID();
                        } else {
                            nextNode = curCablePO.getSinkNodeName();
                        }
                        cableDir = CABLE_LINE_DIREC_SAME;
                        break;
                    } else if (nextNodeType == curCablePO.getSinkType() && curCablePO.getSinkNodeName().equals(nextNode)) {
                        // CABLE_LINE_DIREC_DIFF.
                        cableDir = CABLE_LINE_DIREC_DIFF;
                        cableDirMapList.add(new TEMarineCableDirMap(curCablePO, cableDir));
                        iterator.remove();
                        nextNodeType = curCablePO.getSrcType();
                        if (curCablePO.getSrcType() == NODE_TYPE_STATION) {
                            nextNode = curCablePO.getSrcStationID();
                        } else {
                            nextNode = curCablePO.getSrcNodeName();
                        }
                        break;
                    }
                }
            }
            if (passedByCable.size() == sizeBefore) {
                // No remaining Cable connects to the next node.
                break;
            }
            iterator = passedByCable.iterator(); // Reset the pointer.
        }
        return cableDirMapList;
    }

    /**
     * Scans every station's shelf NE set and returns the first station whose set holds neID.
     * Returns -1 on a query exception or a nonzero result code.
     */
    private static int getStationIDByNeID(long neID) {
        TEDaoOperationResult dbResult = null;
        try {
            dbResult = TECommonDaoService.findAll(TEMarineStationPO.class);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Query TEMarineStationPO fail!", e);
            return -1;
        }
        if (0 == dbResult.getResult()) {
            List<Object> data = dbResult.getData();
            for (Object obj : data) {
                TEMarineStationPO stationPO = (TEMarineStationPO) obj;
                Set<TEMarineStationNEPO> neSet = stationPO.getShelfList();
                for (TEMarineStationNEPO ne : neSet) {
                    if (ne.neID == neID) {
                        return stationPO.getStationID();
                    }
                }
            }
        }
        return -1;
    }

    /**
     * A cable is added once for each of its bond lines that has the line's ID and the line's NE at
     * either end. This is the same counting checkCableIntact uses.
     */
    private static List<TEMarineCablePO> getPassedByCable(TESLMLinePO curLine, List<TEMarineCablePO> allCable) {
        List<TEMarineCablePO> passedByCableList = new ArrayList<TEMarineCablePO>();
        for (TEMarineCablePO curCable : allCable) {
            Set<TECableBondLinePO> curCableLines = curCable.getBONDLineList();
            for (TECableBondLinePO tmpLine : curCableLines) {
                if ((tmpLine.getLineId() == curLine.getLineID())
                        && ((tmpLine.getSnkNeID() == curLine.getNeID()) || (tmpLine.getSrcNeID() == curLine.getNeID()))) {
                    passedByCableList.add(curCable);
                }
            }
        }
        return passedByCableList;
    }
    /**
     * Never returns null. An exception, a null result or a nonzero result code each give an empty
     * list.
     */
    public static List<TEMarineCablePO> getAllCable() {
        List<TEMarineCablePO> cableList = new ArrayList<TEMarineCablePO>();
        TEDaoOperationResult dbResult = null;
        try {
            dbResult = TECommonDaoService.findAll(TEMarineCablePO.class);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Query all the Cable fail!", e);
            return cableList;
        }
        if (null != dbResult) {
            int errResult = dbResult.getResult();
            if (errResult != 0) {
                return cableList;
            }
            TEMarineCablePO curCablePO = null;
            List<Object> data = dbResult.getData();
            for (Object obj : data) {
                curCablePO = (TEMarineCablePO) obj;
                cableList.add(curCablePO);
            }
        }
        return cableList;
    }

    /**
     * 判断用户输入的LineID是否是一条海缆数据
     */
    public static boolean checkGetRepeaterNameValid(TESLMLinePO curLine, List<TEMarineCablePO> allCable) {
        boolean isBiDirect = checkLineBiDirect(curLine);
        if (isBiDirect) {
            return checkCableIntact(curLine, allCable);
        }
        return false;
    }

    /**
     * Counts matching bond lines, not distinct cables. For example, a line with eqptNum 3 passes
     * only when exactly 4 bond lines match it.
     */
    private static boolean checkCableIntact(TESLMLinePO curLinePO, List<TEMarineCablePO> allCable) {
        int cableCount = 0;
        for (TEMarineCablePO curCable : allCable) {
            Set<TECableBondLinePO> curCableLines = curCable.getBONDLineList();
            for (TECableBondLinePO curLine : curCableLines) {
                if ((curLine.getLineId() == curLinePO.getLineID())
                        && (curLine.getSnkNeID() == curLinePO.getNeID() || curLine.getSrcNeID() == curLinePO.getNeID())) {
                    cableCount++;
                }
            }
        }
        if (cableCount == (curLinePO.getEqptNum() + 1)) {
            return true;
        }
        return false;
        
    }

    private static boolean checkLineBiDirect(TESLMLinePO curLinePO) {
        long opNEID = curLinePO.getOppositeNEID();
        // An opposite NE ID of 0 means there is no far end, so the line is not treated as
        // bidirectional.
        if (0 == opNEID) {
            return false;
        }
        if (!isNeInManageDomain(opNEID)) {
            return false;
        }
        return true;
    }

    private static boolean isNeInManageDomain(long opNEID) {
        // The ID is narrowed to int before the lookup in the managed NE ID list.
        return TENEListMgr.getInstance().getNEIDList().contains((int) opNEID);
    }

    /**
     * Looks up the line by NeID and LineID within the given NE. Returns the first row, or null on
     * an exception, a nonzero result code or no rows.
     */
    public static TESLMLinePO getLinePO(int lineID, int neID) {
        TESLMLinePO curLinePO = null;

        List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();
        TEDaoNameValuePair neIDPair = new TEDaoNameValuePair();
        neIDPair.setName("NeID");
        neIDPair.setValue(String.valueOf(neID));
        criteria.add(neIDPair);

        TEDaoNameValuePair lineIDPair = new TEDaoNameValuePair();
        lineIDPair.setName("LineID");
        lineIDPair.setValue(String.valueOf(lineID));
        criteria.add(lineIDPair);

        TEDaoOperationResult dbresult = null;
        try {
            dbresult = TECommonDaoService.findByID(new int[] { neID }, TESLMLinePO.class, criteria);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Query The Line:" + lineID + " fail!", e);
            return null;
        }
        int errCode = dbresult.getResult();
        if (0 != errCode) {
            return null;
        } else {
            if (!dbresult.getData().isEmpty()) {
                curLinePO = (TESLMLinePO) dbresult.getData().get(0);
            }
            return curLinePO;
        }
    }
}
