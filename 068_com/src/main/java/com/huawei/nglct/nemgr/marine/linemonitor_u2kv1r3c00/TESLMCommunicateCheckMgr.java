/*
 * Process-wide registry of communication-check values, one entry per NE and line pair, held in a
 * list. Every access locks the list itself, and the public methods build a key record for lookup.
 * addData inserts or updates an entry, refreshData only updates, delData removes, and
 * refreshTypeData prunes an NE's lines to a given set.
 */
package com.huawei.nglct.nemgr.marine.linemonitor_u2kv1r3c00;

import gnu.trove.list.array.TIntArrayList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * <code>TESLMCommunicateCheckMgr</code> class. 通信检测管理.
 */
public class TESLMCommunicateCheckMgr {

    private static final byte CHECK_START = 1;

    private static final byte CHECK_STOP = 0;

    /**
     * No two entries share the same NE and line pair, because addData updates an existing entry
     * instead of adding a second one.
     */
    private List<TESLMCommunicateCheckInfo> checkList = new ArrayList<TESLMCommunicateCheckInfo>();

    /**
     * Created eagerly when the class loads; getInstance always returns this one object.
     */
    private static final TESLMCommunicateCheckMgr instance = new TESLMCommunicateCheckMgr();

    private TESLMCommunicateCheckMgr() {
        super();
    }

    public static TESLMCommunicateCheckMgr getInstance() {
        return instance;
    }

    public boolean containsLine(int neID, int lineID) {
        if ((0 >= neID) || (0 >= lineID)) {
            return false;
        }
        return containsData(new TESLMCommunicateCheckInfo(neID, lineID));
    }

    /**
     * Locks the list again; Java monitors are reentrant, so callers that already hold the lock can
     * use it.
     */
    private boolean containsData(TESLMCommunicateCheckInfo checkInfo) {
        synchronized (this.checkList) {
            if (null == checkInfo) {
                return false;
            }
            return this.checkList.contains(checkInfo);
        }
    }

    /**
     * Accepts a positive neID and a lineID of 0 or more. An existing pair only gets its check
     * value replaced, e.g. adding (3, 7, 1) and then (3, 7, 0) leaves one entry with value 0.
     */
    public void addData(int neID, int lineID, int communicateCheck) {
        synchronized (this.checkList) {
            if ((0 >= neID) || (0 > lineID)) {
                return;
            }
            TESLMCommunicateCheckInfo tmpInfo = new TESLMCommunicateCheckInfo(neID, lineID, communicateCheck);
            if (containsData(tmpInfo)) {
                TESLMCommunicateCheckInfo refreshInfo = getRefreshInfo(neID, lineID);
                refreshInfo.setCommunicateCheck(communicateCheck);
            } else {
                this.checkList.add(tmpInfo);
            }
        }
    }

    /**
     * Returns true only when a matching entry existed and was removed.
     */
    public boolean delData(int neID, int lineID) {
        synchronized (this.checkList) {
            if ((0 >= neID) || (0 > lineID)) {
                return false;
            }
            TESLMCommunicateCheckInfo tmpInfo = new TESLMCommunicateCheckInfo(neID, lineID);
            if (!this.checkList.contains(tmpInfo)) {
                return false;
            }
            return this.checkList.remove(tmpInfo);
        }
    }

    /**
     * Never adds an entry; it returns false when the pair is not already present or the IDs are
     * out of range.
     */
    public boolean refreshData(int neID, int lineID, int communicateCheck) {
        synchronized (this.checkList) {
            if ((0 >= neID) || (0 > lineID)) {
                return false;
            }
            TESLMCommunicateCheckInfo tmpInfo = new TESLMCommunicateCheckInfo(neID, lineID, communicateCheck);
            if (!containsData(tmpInfo)) {
                return false;
            }
            TESLMCommunicateCheckInfo refreshInfo = getRefreshInfo(neID, lineID);
            if (null != refreshInfo) {
                refreshInfo.setCommunicateCheck(communicateCheck);
            }
            return true;
        }
    }

    /**
     * Returns -1 both for a missing entry and for an entry stored with check value -1.
     */
    public int getCommunicateCheck(int neID, int lineID) {
        synchronized (this.checkList) {
            if ((0 >= neID) || (0 >= lineID)) {

                return -1;
            }
            TESLMCommunicateCheckInfo tmpInfo = new TESLMCommunicateCheckInfo(neID, lineID);
            for (TESLMCommunicateCheckInfo refreshInfo : this.checkList) {
                if (refreshInfo.equals(tmpInfo)) {
                    return refreshInfo.getCommunicateCheck();
                }
            }
            return -1;
        }
    }

    /**
     * 按网元的线路ID列表刷新检测数据.
     * <p>
     * 删除该网元下不在列表中的线路；列表为空时清空该网元的全部数据
     * </p>
     *
     * @param neID 网元ID
     * @param list lineID数组
     */
    public void refreshTypeData(int neID, TIntArrayList list) {
        synchronized (this.checkList) {
            if ((null == list) || (0 >= neID)) {
                return;
            }
            if (list.isEmpty()) {
                // An empty list clears every entry of the given NE only.
                for (Iterator<TESLMCommunicateCheckInfo> it = this.checkList.iterator(); it.hasNext();) {
                    if (neID == it.next().getNeID()) {
                        it.remove();
                    }
                }
                return;
            }
            // Removal goes through the iterator so the list can be changed during the walk without
            // a ConcurrentModificationException.
            Iterator<TESLMCommunicateCheckInfo> iterator = this.checkList.iterator();
            while (iterator.hasNext()) {
                TESLMCommunicateCheckInfo tmpInto = iterator.next();
                if (neID == tmpInto.getNeID()) {
                    int lineID = tmpInto.getLineID();
                    if (!list.contains(lineID)) {
                        iterator.remove();
                    }
                }
            }
        }
    }

    /**
     * 获取刷新信息.
     *
     * @param neID 网元ID
     * @param lineID 线路索引号
     * @return 线路刷新信息
     */
    public TESLMCommunicateCheckInfo getRefreshInfo(int neID, int lineID) {
        // Returns the stored record itself, so setting its check value changes the registry
        // directly. lineID must be positive.
        synchronized (this.checkList) {
            if ((0 >= neID) || (0 >= lineID)) {
                return null;
            }
            TESLMCommunicateCheckInfo tmpInfo = new TESLMCommunicateCheckInfo(neID, lineID);
            for (TESLMCommunicateCheckInfo checkInfo : this.checkList) {
                if (checkInfo.equals(tmpInfo)) {
                    return checkInfo;
                }
            }
            return null;
        }
    }

    /**
     * Returns the managed list object itself, not a copy. The lock is released on return, so later
     * reads or changes through it are not synchronised by this method.
     */
    public List<TESLMCommunicateCheckInfo> getCommunicateCheckInfoList() {
        synchronized (this.checkList) {
            return this.checkList;
        }
    }
}
