package com.huawei.nglct.nelist.model;

/**
 * TEFunBlockTypeProperty(功能块类型属性)
 * 
 * 
 */

public class TEFunBlockTypeProperty{

    // 功能块类型
    private int funBlockType = -1;

    // 功能块类型名称
    private String funBlockTypeName = null;

    // 功能块号是否可配, true: 可修改
    private boolean bNameCanModify = false;

    /**
     * Constructor of TEFunBlockTypeProperty
     * 
     * @ param funblockType - 功能块类型
     * @ param funblockTypeName - 功能块类型名称
     * @ param canModifyName - 功能块号是否可配
     */
    TEFunBlockTypeProperty(int funblockType, String funblockTypeName, boolean canModifyName) {
        // Passes -1 as addibleType, which the four-argument constructor never stores.
        this(funblockType, -1, funblockTypeName, canModifyName);
    }

    /**
     * Constructor of TEFunBlockTypeProperty
     * 
     * @ param funblockType - 功能块类型
     * @ param addibleType - 未使用
     * @ param funblockTypeName - 功能块类型名称
     * @ param canModifyName - 功能块号是否可配
     */
    TEFunBlockTypeProperty(int funblockType, int addibleType, String funblockTypeName,
            boolean canModifyName) {
        // addibleType is accepted but not kept, so both constructors build the same object from
        // the other three values.
        this.funBlockType = funblockType;
        this.funBlockTypeName = funblockTypeName;
        this.bNameCanModify = canModifyName;
    }

    /**
     * 获取功能块类型
     * 
     * @return 功能块类型
     */
    int getFunblockType(){
        return funBlockType;
    }

    /**
     * 获取功能块类型名称
     * 
     * @return 功能块类型名称
     */
    String getFunblockTypeName(){
        return funBlockTypeName;
    }

    /**
     * 判断功能块号是否可配
     * 
     * @return 功能块号是否可配
     */
    boolean isNameCanModify(){
        return bNameCanModify;
    }

}
