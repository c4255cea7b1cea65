package com.huawei.nglct.nelist.model.alarm;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.model.TEFuncBlockDescription;
import com.huawei.trans.util.pnp.AbstractSDMgrImpl;
import com.huawei.vmf.adapter.common.utilty.Pair;

import gnu.trove.list.array.TIntArrayList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Description:except the differentiation of local and receiving alarms,
 * the method of displaying top and receiving alarms according to NE and portID;
 * Provide a function to query the bidirectional alarm FB.
 */
public class AlarmDescriptionImpl extends AbstractSDMgrImpl {

    static final int ReceiveDirection = 1;

    private static final int OBJ_NEW_POWER_BOARD = 79;

    /**
     * Each entry pairs a sorted AE id list with one direction. There is at most one entry per
     * direction value.
     */
    private List<Pair<TIntArrayList, Integer>> aeidDirList = new ArrayList<Pair<TIntArrayList, Integer>>();

    /**
     * The key lists are sorted on insert so that getFbRelationlist can binary-search them. Entries
     * are checked in insertion order, so the first list that contains an aeID wins.
     */
    private List<Pair<TIntArrayList, TIntArrayList>> aeidFbRelation = new ArrayList<Pair<TIntArrayList,
            TIntArrayList>>();

    private Map<Integer, TIntArrayList> objFbRelation = new ConcurrentHashMap<Integer, TIntArrayList>();

    /**
     * Kept sorted, although lookups use a linear contains.
     */
    private TIntArrayList fbNotInMOList = new TIntArrayList();

    /**
     * Get direction.
     *
     * @param aeID Alarm aeid.
     * @return Type.
     */
    public Integer getDirection(int aeID) {
        for (Pair<TIntArrayList, Integer> item : aeidDirList) {
            // binarySearch relies on the list being sorted, which addDirection keeps true after
            // every append.
            if (item.getKey().binarySearch(aeID) >= 0) {
                return item.getValue();
            }
        }
        // An aeID found under no direction defaults to the receive direction (1).
        return ReceiveDirection;
    }

    /**
     * Add aeid and direction.
     *
     * @param iList     listAEID.
     * @param direction Direction.
     */
    public void addDirection(TIntArrayList iList, Integer direction) {
        TIntArrayList list = getDirectionAEList(direction);
        // Duplicates are not removed. Adding the same id twice leaves it in the list twice.
        list.add(iList.toArray());
        list.sort();
    }

    private TIntArrayList getDirectionAEList(Integer direction) {
        for (Pair<TIntArrayList, Integer> item : aeidDirList) {
            if (item.getValue().equals(direction)) {
                return item.getKey();
            }
        }

        TIntArrayList newList = new TIntArrayList();
        Pair<TIntArrayList, Integer> newItem = new Pair<TIntArrayList, Integer>(newList, direction);
        aeidDirList.add(newItem);
        return newList;
    }

    /**
     * Add AEID and FBList.
     *
     * @param aeIDList listAEID.
     * @param fbList   FBList.
     */
    public void addFbRelation(TIntArrayList aeIDList, TIntArrayList fbList) {
        // Sorts the caller's list in place and stores that same list, so later changes the caller
        // makes to it alter the lookup.
        aeIDList.sort();
        aeidFbRelation.add(new Pair<TIntArrayList, TIntArrayList>(aeIDList, fbList));
    }

    /**
     * Gets and relates to the number list.
     *
     * @param aeID Alarm no.
     * @return Processing funcblockid List.
     */
    public TIntArrayList getFbRelationlist(Integer aeID) {
        for (Pair<TIntArrayList, TIntArrayList> aeIDList : aeidFbRelation) {
            if (aeIDList.getKey().binarySearch(aeID) >= 0) {
                return aeIDList.getValue();
            }
        }
        return null;
    }

    /**
     * Add FB that are not in MO.
     *
     * @param fbList FBList.
     */
    public void addFbNotInMO(TIntArrayList fbList) {
        fbNotInMOList.add(fbList.toArray());
        fbNotInMOList.sort();
    }

    /**
     * Check whether fbid is an FB that is not in the MO.
     *
     * @param aeID Funcblock ID.
     * @return True - indicates that the FB is not in the MO; otherwise false is returned.
     */
    public boolean isFbNotInMO(Integer aeID) {
        return fbNotInMOList.contains(aeID);
    }

    /**
     * Gets the FBList of the specified object type.
     *
     * @param objecttype Objecttype.
     * @return:Process the funcblockid List related to the number.
     */
    public TIntArrayList getObjFbRelationlist(Integer objecttype) {
        return objFbRelation.get(objecttype);
    }

    /**
     * Add a FB related to the object type.
     *
     * @param objectType Objecttype.
     * @param fbList     FBList.
     */
    public void addObjFbRelation(int objectType, TIntArrayList fbList) {
        if (null == objFbRelation.get(objectType)) {
            // The first registration stores the caller's list itself. Later registrations for the
            // same type append to that list, skipping ids that are already present.
            objFbRelation.put(objectType, fbList);
        } else {

            TIntArrayList existFbList = objFbRelation.get(objectType);
            for (int i = 0; i < fbList.size(); i++) {
                if (!existFbList.contains(fbList.get(i))) {
                    existFbList.add(fbList.get(i));
                }
            }
        }
    }

    /**
     * The function returns the decoupling alarm FB.
     *
     * @param cpType     Comflict type.
     * @param aeID       Alarm specification.
     * @param port       Optical Port ID.
     * @param path       Path Id.
     * @param objectType Alarm occurrence objecttype.
     * @param moFbList   FB types present in the MO.
     * @return FUNCBLOCKID.
     */
    public int GetDecouplingAlmFBType(int cpType, int aeID, int port, int path,
                                      int objectType, Set<Integer> moFbList) {
        int fbFirst = 0;
        int fbRet = 0;

        int fbFromMultiRlst = 0;
        // A port of 0 means no optical port. The result is then fixed at 30, except for the
        // power-board object type (79).
        if (port == 0 && objectType != OBJ_NEW_POWER_BOARD) {
            return 30;
        }

        TIntArrayList fbMultiRlst = new TIntArrayList();

        TIntArrayList vecFb = getFbRelationlist(aeID);

        if (null == vecFb) {
            TELogFactory.getNormalLogger().warn(String.format("GetDecouplingAlmFBType found 0 Fb matched." +
                            " cptype:%d, alarmno:%d, portID:%d, pathID:%d, objectType:%d",
                    cpType, aeID, port, path, objectType));
            return 255;
        }

        // A single non-zero candidate is returned directly. A single 0 falls through and ends as
        // 255.
        if (vecFb.size() == 1) {
            if (vecFb.get(0) != 0) {
                return vecFb.get(0);
            }
        }

        for (int j = 0; j < vecFb.size(); j++) {
            int tempFb = vecFb.get(j);

            // An FB outside the MO is returned at once, ahead of all filtering, so list order
            // decides which one wins.
            if (isFbNotInMO(tempFb)) {
                // 不是当前NE的FB,直接返回
                return tempFb;
            }

            // An empty MO set accepts every candidate. Otherwise a candidate is kept when the FB
            // or its bidirectional partner is in the MO.
            if (moFbList.isEmpty()) {
                fbMultiRlst.add(tempFb);
            } else {
                int biFbtype = TEFuncBlockDescription.getInstance().getBidirFBType(tempFb);
                if (moFbList.contains(biFbtype) || moFbList.contains(tempFb)) {
                    fbMultiRlst.add(tempFb);
                }
            }
        }

        if (!fbMultiRlst.isEmpty()) {
            fbFirst = fbMultiRlst.get(0);
            fbRet = fbFirst;
        }

        // When more than one candidate survives, the first one that appears in the object type's
        // FB list is preferred. If none does, the first candidate stays.
        if (fbMultiRlst.size() > 1) {
            TIntArrayList vecFbFilter = getObjFbRelationlist(objectType);
            boolean iFound = false;
            for (int i = 0; i < fbMultiRlst.size(); i++) {
                fbFromMultiRlst = fbMultiRlst.get(i);
                if (vecFbFilter != null) {
                    if (vecFbFilter.contains(fbFromMultiRlst)) {
                        iFound = true;
                        break;
                    }
                }
            }

            if (iFound) {
                fbRet = fbFromMultiRlst;
            }
        }

        // 0 also counts as no match, so the method never returns 0.
        if (0 == fbRet) {
            TELogFactory.getNormalLogger().info(String.format("GetDecouplingAlmFBType found 0 FB matched. " +
                            "cptype:%d, alarmno:%d, portID:%d, pathID:%d, objectType:%d",
                    cpType, aeID, port, path, objectType));

            fbRet = 255;
        }

        return fbRet;
    }
}
