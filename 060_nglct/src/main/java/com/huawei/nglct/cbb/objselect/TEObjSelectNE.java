/*
 * One selectable NE with its boards, ordered by NE id.
 */
package com.huawei.nglct.cbb.objselect;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TEObjSelectNE implements Comparable {
    public TEObjSelectNE() {
    }

    /**
     * New boards list holding the same board objects as the source.
     */
    public TEObjSelectNE(TEObjSelectNE another) {
        this.neID = another.neID;
        this.boards.addAll(another.boards);
    }

    public int neID;
    public List<TEObjSelectBoard> boards = new ArrayList<TEObjSelectBoard>();

    @Override
    public int compareTo(Object o) {
        TEObjSelectNE another = (TEObjSelectNE) o;
        return this.neID - another.neID;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // Unchecked cast, so another type throws ClassCastException; equality needs the same id
        // and equal boards in the same order.
        TEObjSelectNE another = (TEObjSelectNE) o;
        return (this.neID == another.neID) && Objects.equals(this.boards, another.boards);
    }
}
