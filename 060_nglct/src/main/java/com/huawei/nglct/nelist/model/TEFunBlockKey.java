/*
 * Immutable value key made of a port ID, a TTP type and five time-slot IDs. Only classes in this
 * package can construct it. It is compared field by field and hashed over all seven fields in the
 * same order.
 */
package com.huawei.nglct.nelist.model;

/**
 * TEFunBlockKey(功能块类型和ID) 自定义主键
 * 
 */
public class TEFunBlockKey{

    // 端口
    private int portID = -1;

    // 映射的域
    private int ttpType = -1;

    // 时隙空间
    private int ttpID1 = -1;

    /**
     * Every field defaults to -1, so fields that no constructor sets stay at -1.
     */
    private int ttpID2 = -1;

    private int ttpID3 = -1;

    private int ttpID4 = -1;

    private int ttpID5 = -1;

    /*
     * Constructor
     */
    TEFunBlockKey(int iPortID, int iTTPType, int iTTPID1, int iTTPID2, int iTTPID3, int iTTPID4,
            int iTTPID5) {
        this.portID = iPortID;
        this.ttpType = iTTPType;
        this.ttpID1 = iTTPID1;
        this.ttpID2 = iTTPID2;
        this.ttpID3 = iTTPID3;
        this.ttpID4 = iTTPID4;
        this.ttpID5 = iTTPID5;
    }

    /**
     * The remaining ttpID3, ttpID4 and ttpID5 keep -1, so this key never equals one built with the
     * seven-argument constructor using 0 for those three.
     */
    TEFunBlockKey(int iPortID, int iTTPType, int iTTPID1, int iTTPID2) {
        this.portID = iPortID;
        this.ttpType = iTTPType;
        this.ttpID1 = iTTPID1;
        this.ttpID2 = iTTPID2;
    }

    public int getPortID(){
        return portID;
    }

    public int getTTPType(){
        return ttpType;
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

    /**
     * 重写继承方法(equals比较)
     * 
     * @param obj
     *            -比较对象
     * @return 是否相等
     */
    @Override
    public boolean equals (Object obj){
        /* 判断同一个实例 */
        if (obj == this){
            // Same-instance shortcut; any other object, null included, goes on to the type check.
            return true;
        }
        /* 判断类型不相同 */
        if ( !(obj instanceof TEFunBlockKey)){
            return false;
        }
        TEFunBlockKey compareKey = (TEFunBlockKey) obj;
        // All seven fields must match; the other key's values are read through its getters, this
        // key's values directly.
        return ((compareKey.getPortID() == this.portID)
                && (compareKey.getTTPType() == this.ttpType)
                && (compareKey.getTTPID1() == this.ttpID1)
                && (compareKey.getTTPID2() == this.ttpID2)
                && (compareKey.getTTPID3() == this.ttpID3)
                && (compareKey.getTTPID4() == this.ttpID4) && (compareKey.getTTPID5() == this.ttpID5));
    }

    /**
     * 重载hashcode方法(适用自定义主键)
     * 
     * @return 主键
     */
    @Override
    public int hashCode (){
        // Each field is folded in as 37*result + field in declaration order; for port 1, type 2
        // and all five IDs -1, the first two steps give 37*17+1 = 630 and 37*630+2 = 23312.
        int result = 17;
        result = 37 * result + this.portID;
        result = 37 * result + this.ttpType;
        result = 37 * result + this.ttpID1;
        result = 37 * result + this.ttpID2;
        result = 37 * result + this.ttpID3;
        result = 37 * result + this.ttpID4;
        result = 37 * result + this.ttpID5;
        return result;
    }
}
