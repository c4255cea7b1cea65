/*
 * Sink TTP holding an optional time-slot bridge, to which it hands off DM copying.
 */
package com.huawei.nglct.po.ttp;

/**
 * 高阶TTP SINK类
 * 
 */
public class TEHighOrderTTPSink extends TETrailTTPSink
{
    protected TEHighOrderInterface m_pTsBridge;
    
    public TEHighOrderInterface getTsBridge()
    {
        return m_pTsBridge;
    }
    
    
    @Override
    public void copyForDM(TETP pOtherTTP)
    {
        // 拷贝tsBridge对象
        if (null != m_pTsBridge)
        {
            // pOtherTTP must be a TEHighOrderTTPSink, or the cast throws ClassCastException.
            m_pTsBridge.copyForDM(((TEHighOrderTTPSink) pOtherTTP).getTsBridge());
        }
    }
}
