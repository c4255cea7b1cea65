/*
 * Plain holder pairing an equipment type with a subrack type and a shelf type.
 */
package com.huawei.nglct.util.device.board;

public class TESubrackTypeMapping {
    /**
     * 机型
     */
    public int equipmentType;
    /**
     * 机框类型
     */
    public int subrackType;
    
    public int shelfType;
}
