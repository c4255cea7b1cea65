package com.huawei.nglct.nemgr.tl1marine.channel;

import java.util.Comparator;

/*
 * file name: TEPathViewTreeOBJComparator.java
 * description: class to compare the objects of TEPathViewTreeOBJ
 */
public class TEPathViewTreeOBJComparator implements Comparator {

    /**
     * compare two objects
     *
     * @param o1 TEPathViewTreeOBJ
     * @param o2 TEPathViewTreeOBJ
     * @return int
     */
    public int compare(Object o1, Object o2) {
        TEPathViewTreeOBJ fb1 = (TEPathViewTreeOBJ) o1;
        TEPathViewTreeOBJ fb2 = (TEPathViewTreeOBJ) o2;

        // Objects are ordered by sequence level first; the level difference is returned directly,
        // so for example levels 3 and 1 give 2.
        if (fb1.getSeqenceLevel() != fb2.getSeqenceLevel()) {
            return fb1.getSeqenceLevel() - fb2.getSeqenceLevel();
        } else {
            // When the indexes are equal, objects are ordered by port id, and two objects with the
            // same level, index and port id compare as equal.
            if (fb1.getIndex().equals(fb2.getIndex())) {
                if (fb1.getPortid() > fb2.getPortid()) {
                    return 1;
                } else if (fb1.getPortid() < fb2.getPortid()) {
                    return -1;
                }
                return 0;
            } else {
                // Only reached when the indexes differ, so the final return of 0 is not expected
                // here.
                if (fb1.getIndex().compareTo(fb2.getIndex()) > 0) {
                    return 1;
                } else if (fb1.getIndex().compareTo(fb2.getIndex()) < 0) {
                    return -1;
                } else {
                    return 0;
                }
            }
        }
    }
}
