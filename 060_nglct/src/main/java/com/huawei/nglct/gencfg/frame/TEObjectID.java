/*
 * Holds an object identifier as an ordered list of ints, where each position has a fixed role read
 * by the getters: the type at 0, then values at 1 to 5. TEObjectMgr builds it with add or set, and
 * TEObjectMgr and XMLEquipmentInfo read it back by position. Equality and hashing follow the list
 * contents, so two IDs with the same values in the same order match as map keys.
 */
package com.huawei.nglct.gencfg.frame;

import com.huawei.uflight.qxprotocol.definitions.Input;

import gnu.trove.TIntArrayList;

/*****************************************************************
 * DESC:对象标识基类
 ******************************************************************/
public class TEObjectID {
    private TIntArrayList objList = new TIntArrayList();

    private int invalidValue = 0;

    public TEObjectID() {
        objList.clear();
    }

    /** 构造函数，容量为给定的大小 */
    public TEObjectID(int size) {
        // This only reserves capacity; size stays 0, so get(0) still fails until values are added.
        objList.ensureCapacity(size);
    }

    public void add(int val) {
        objList.add(val);
    }

    public int get(int n) {
        return objList.get(n);
    }

    public void set(int n, int val) {
        // Writing at index size appends, so positions can be filled in order starting at 0; any
        // other index goes to the list's set as is.
        if (n == objList.size()) {
            objList.add(val);
        } else {
            objList.set(n, val);
        }
    }

    public void clear() {
        objList.clear();
    }

    public int remove(int n) {
        return objList.remove(n);
    }

    public int size() {
        return objList.size();
    }

    public boolean isEmpty() {
        return objList.isEmpty();
    }

    // 获取对象类型
    public int getObjType() {
        // -9 marks an empty ID, which keeps it apart from the -1 the later getters return when
        // their position is absent.
        if (objList.isEmpty()) {
            return -9;
        }
        return objList.get(0);
    }

    /** 获取网元ID */
    public int getNeId() {
        // This and the following getters return -1 when the list is too short; for example, a
        // two-entry ID [type, ne] gives getSlotId() -1.
        if (objList.size() < 2) {
            return -1;
        }
        return objList.get(1);
    }

    /** 获取板卡ID */
    public int getSlotId() {
        if (objList.size() < 3) {
            return -1;
        }
        return objList.get(2);
    }

    /** 获取端口ID */
    public int getPortId() {
        if (objList.size() < 4) {
            return -1;
        }
        return objList.get(3);
    }

    /** 获取路径ID */
    public int getPathId() {
        if (objList.size() < 5) {
            return -1;
        }
        return objList.get(4);
    }

    public int getGrade() {
        if (objList.size() < 6) {
            return -1;
        }
        return objList.get(5);
    }

    public int[] toArray() {
        int arrObj = -1;
        TIntArrayList arrObjList = new TIntArrayList();
        int len = objList.size();

        // Entries equal to -1 are dropped, so [5, 7, -1, 3] becomes [5, 7, 3] and later values
        // shift down one position.
        for (int i = 0; i < len; ++i) {
            arrObj = objList.get(i);
            if (-1 != arrObj) {
                arrObjList.add(arrObj);
            }
        }

        return arrObjList.toNativeArray();
    }

    public static TEObjectID newObjectID(int attrID, Input input) {
        TEObjectID objectID = new TEObjectID();
        objectID.add(attrID);

        return objectID;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;

        if (!(obj instanceof TEObjectID)) {
            return false;
        }

        TEObjectID temp = (TEObjectID) obj;
        return objList.equals(temp.objList);
    }

    @Override
    public int hashCode() {
        return objList.hashCode();
    }
}
