/*
 * Translates a source FB type into a destination FB type by scanning a list of TEAlmFBData pairs
 * in order.
 */
package com.huawei.nglct.nelist.lpara;

import java.util.ArrayList;
import java.util.List;

public class TEAlmFBConvertMgr
{
    
    private List fbConversionList = new ArrayList();
    
    /**
     * 
     * 构造函数
     *
     */
    public TEAlmFBConvertMgr()
    {
        
    }
    
    /**
     * 
     * 获取映射后的类型
     * @param fbType 原始FB类型
     * @return 映射后的FB类型，无映射时为-1
     */
    public int getFBType(int fbType){
        // The first pair whose source matches wins. With pairs (5,7) and (5,9), getFBType(5)
        // returns 7. Each element must be a TEAlmFBData, or the cast throws.
        int len = fbConversionList.size();
        for (int i=0;i<len;i++)
        {
            TEAlmFBData data = (TEAlmFBData)fbConversionList.get(i);
            if (data.getSrcFBId() == fbType)
            {
                return data.getDesFBId();
            }
        }
        return -1;
    }
    
    /**
     * 获取映射列表
     * @return 映射列表
     */
    public List getFbConversionList()
    {
        return fbConversionList;
    }

    
    /**
     * 设置映射列表
     * @param fbConversionList 映射列表
     */
    public void setFbConversionList(List fbConversionList)
    {
        // The given list is stored as is, so later changes made by the caller affect lookups.
        this.fbConversionList = fbConversionList;
    }
    
    
}
