/*
 * Wraps a port-change report so it can be passed around as a TEEthInfMessage. The constructor
 * accepts only QAsnMstpPortChgRpt, but setContent takes any FStruct, so after a set getContent may
 * return a different struct type.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethinterface.event;

import com.huawei.network.qasn.m_q_ipbase.QAsnMstpPortChgRpt;

import net.quarania.fstru.FStruct;

/**
 * ETH接口属性变化消息
 * 
 *
 */
public class TEEthInfAttrChgMsg implements TEEthInfMessage
{

    private FStruct content;
    
    /**
     * 构造函数
     * 
     * @param content QAsn事件内容
     */
    public TEEthInfAttrChgMsg(QAsnMstpPortChgRpt content)
    {
        this.content = content;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public FStruct getContent()
    {
        return content;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setContent(FStruct content)
    {
        this.content = content;
    }

}
