/*
 * One source-to-destination FB type pair, looked up by source in TEAlmFBConvertMgr.getFBType.
 */
package com.huawei.nglct.nelist.lpara;

/**
 * 功能描述: FB类型转换数据类
 * 
 * 
 */
public class TEAlmFBData
{
    
    /**
     * FB类型
     */
    private int    desFBId;
    
    /**
     * 原始FB类型
     */
    private int    srcFBId;
    /**
     * 
     * 构造函数
     *
     */
    public TEAlmFBData()
    {
        
    }
    /**
     * 
     * 构造函数
     * @param srcType 原始FB类型
     * @param desType 映射后的FB类型
     */
    public TEAlmFBData(int srcType,int desType)
    {
        // Arguments are taken source first, then destination. The no-argument constructor leaves
        // both IDs 0.
        this.srcFBId = srcType;
        desFBId = desType;
    }
    public int getDesFBId()
    {
        return desFBId;
    }

    
    public void setDesFBId(int fbId)
    {
        this.desFBId = fbId;
    }

    
    public int getSrcFBId()
    {
        return srcFBId;
    }

    
    public void setSrcFBId(int srcFBId)
    {
        this.srcFBId = srcFBId;
    }
    
    
}
