/*
 * Key pairing an NE type with a board type, with equals and hashCode matching on both fields.
 */
package com.huawei.nglct.nelist.model;

/**
 * 功能描述：路径需要记录的Key值
 */
public class TEPathKey {
    public int        neType;
    public int        boardType;

    public TEPathKey() {}
    
    public TEPathKey(int neType, int boardType) {
        this.neType = neType;
        this.boardType = boardType;
    }

    public boolean equals(Object obj) {
        // instanceof lets subclass instances compare equal, and null yields false.
        if (!(obj instanceof TEPathKey)) {
            return false;
        }

        return ((neType == ((TEPathKey) obj).neType) && (boardType == ((TEPathKey) obj).boardType));
    }

    public int hashCode() {
        int result = 17;

        // For example, neType 1 and boardType 2 give 37*(37*17+1)+2 = 23312.
        result = 37 * result + neType;
        result = 37 * result + boardType;
        return result;
    }
}
