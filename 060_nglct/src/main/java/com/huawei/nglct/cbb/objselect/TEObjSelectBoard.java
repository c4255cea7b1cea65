/*
 * One selectable board: slot and board type, ordered by slot and equal only when both fields
 * match.
 */
package com.huawei.nglct.cbb.objselect;

public class TEObjSelectBoard implements Comparable {
    public int slotID;
    public int boardType;

    @Override
    public int compareTo(Object o) {
        TEObjSelectBoard another = (TEObjSelectBoard) o;
        // Subtraction gives the order; e.g. slot 3 against slot 7 yields -4, so slot 3 sorts
        // first.
        return this.slotID - another.slotID;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (!(o instanceof TEObjSelectBoard)) {
            return false;
        }
        TEObjSelectBoard another = (TEObjSelectBoard) o;
        return (this.slotID == another.slotID) && (this.boardType == another.boardType);
    }
}
