/*
 * Keeps a list of pairs, each holding a sorted list of alarm IDs and the direction value they
 * belong to. addDirection finds or creates the list for a direction, appends the new IDs and
 * re-sorts it so that getDirection can binary-search. getDirection scans the pairs in insertion
 * order and returns the first direction whose list holds the ID, or ReceiveDirection (1) when none
 * does.
 */
package com.huawei.nglct.nelist.model.alarm;

import com.huawei.trans.util.pnp.AbstractSDMgrImpl;
import com.huawei.vmf.adapter.common.utilty.Pair;

import gnu.trove.list.array.TIntArrayList;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:告警上下行.
 */
public class AlarmDirectionDescriptionImpl extends AbstractSDMgrImpl {

    /**
     * Fallback that getDirection returns when no registered list contains the requested alarm ID.
     */
    static final int ReceiveDirection = 1;

    /**
     * Every pair is added through getDirectionAEList, so there is at most one pair per direction
     * value as judged by equals.
     */
    private List<Pair<TIntArrayList, Integer>> aeidDirList = new ArrayList<Pair<TIntArrayList, Integer>>();

    /**
     * Get direction.
     *
     * @param aeID Alarm aeid.
     * @return Type.
     */
    public Integer getDirection(int aeID) {
        for (Pair<TIntArrayList, Integer> item : aeidDirList) {
            // binarySearch gives correct results only because addDirection sorts the list after
            // each append; an unsorted list could miss an ID that is present.
            if (item.getKey().binarySearch(aeID) >= 0) {
                return item.getValue();
            }
        }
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
        list.add(iList.toArray());
        // The whole list is re-sorted after the append. Duplicates are kept, so adding ID 7 twice
        // leaves it in the list twice.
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
}
