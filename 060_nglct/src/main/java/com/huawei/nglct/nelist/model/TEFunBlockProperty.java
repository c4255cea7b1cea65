/*
 * Holds a function-block type number together with a list of function-block numbers given at
 * construction.
 */
package com.huawei.nglct.nelist.model;

import java.util.ArrayList;

/**
 * TEFunBlockProperty(功能块属性)
 * 
 */

public class TEFunBlockProperty{

    private ArrayList funblockNoList = null;

    private int funblockType = -1;

    public TEFunBlockProperty(int functionBlockType, ArrayList functionBlockNoList){
        this.funblockType = functionBlockType;
        // Stores the caller's list reference rather than a copy, so the caller and the getter
        // share one list.
        this.funblockNoList = functionBlockNoList;
    }

    public int getFuctionBlockType(){
        return funblockType;
    }

    public ArrayList getFunctionBlockNoList(){
        return funblockNoList;
    }

}
