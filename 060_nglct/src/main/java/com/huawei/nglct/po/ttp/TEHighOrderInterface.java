package com.huawei.nglct.po.ttp;

/**
 * 表示高阶连接通道接口类
 * 
 */
public interface TEHighOrderInterface            
{

    /**
     * 功能描述: 函数名: resetTsUsedFlag，将占用的时隙资源释放.
     * 
     */
    void resetTsUsedFlag();
    
    
    /**
     * 功能描述: 拷贝接口.
     * 
     * @param pOtherTsBridge 另外一个TsBridge
     * 
     */
    void copyForDM(TEHighOrderInterface pOtherTsBridge);

}
