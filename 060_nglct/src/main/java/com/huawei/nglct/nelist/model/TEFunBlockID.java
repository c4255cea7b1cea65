/*
 * Immutable holder of five time-slot ID numbers, set only through the constructors.
 */
package com.huawei.nglct.nelist.model;

/**
 * TEFunBlockID(功能块ID)
 * 
 */
public class TEFunBlockID{

    // 时隙空间
    private int ttpID1 = -1;

    private int ttpID2 = -1;

    /**
     * ttpID3 to ttpID5 start at 0, while ttpID1 and ttpID2 start at -1; both constructors
     * overwrite the first two.
     */
    private int ttpID3 = 0;

    private int ttpID4 = 0;

    private int ttpID5 = 0;

    /*
     * Constructor
     */
    public TEFunBlockID(int iTTPID1, int iTTPID2, int iTTPID3, int iTTPID4, int iTTPID5){
        this.ttpID1 = iTTPID1;
        this.ttpID2 = iTTPID2;
        this.ttpID3 = iTTPID3;
        this.ttpID4 = iTTPID4;
        this.ttpID5 = iTTPID5;
    }

    /**
     * Leaves ttpID3, ttpID4 and ttpID5 at their initial 0.
     */
    public TEFunBlockID(int iTTPID1, int iTTPID2){
        this.ttpID1 = iTTPID1;
        this.ttpID2 = iTTPID2;
    }

    public int getTTPID1(){
        return ttpID1;
    }

    public int getTTPID2(){
        return ttpID2;
    }

    public int getTTPID3(){
        return ttpID3;
    }

    public int getTTPID4(){
        return ttpID4;
    }

    public int getTTPID5(){
        return ttpID5;
    }

}
