package com.huawei.nglct.nemgr.marine.e2e.cablemgr;

import com.huawei.nglct.po.embeddednemgrmo.marine.TESLMLinePO;

/**
 * 描述：光缆绑定支路 Cable Bond Line<br> 
 */

public class TECableBondLineStruct
{
    /**
     * 支路PO
     */
    private TESLMLinePO line = null;
    
    /**
     * 支路绑定状态
     */
    private byte status = 0;
    
    /**
     * 描述：获取支路信息
     * @return line 支路PO
     */
    public TESLMLinePO getLine()
    {
        return line;
    }
    
    /**
     * 
     * 描述：设置支路信息
     * @param line
     *            支路PO
     * 
     */
    public void setLine(TESLMLinePO line)
    {
        this.line = line;
    }
    
    /**
     * 描述：获取支路绑定状态
     * @return status 状态值
     */
    public byte getStatus()
    {
        return status;
    }
    
    /**
     * 
     * 描述：设置支路绑定状态
     * @param status
     *            状态值
     * 
     */
    public void setStatus(byte status)
    {
        // The status byte is stored as given; this class does not check it against any range.
        this.status = status;
    }
    
}
