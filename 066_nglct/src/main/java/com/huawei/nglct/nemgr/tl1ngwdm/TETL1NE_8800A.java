/*
 * Reuses all of the parent's subrack handling and changes only the device type code it returns.
 */
package com.huawei.nglct.nemgr.tl1ngwdm;

/**
 * TETL1NE_8800A
 * 8800网元管理类
 *
 */
public class TETL1NE_8800A extends TETL1NE_6800A
{
    /**
     * <获取当前网元对应的TL1设备类型>
     */
    protected int getTL1DevType()
    {
        return 2043;
    }
}
