/*
 * Response to a set-interface-statistic-configuration request. It carries an overall error result
 * and a per-port result list. Both are created by their field initializers, so neither is null on
 * a newly built instance.
 */
package com.huawei.vmf.adapter.ifm.model.asn;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortResultList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * BOS网络
 * setInterfaceStatisticCfg的响应
 */
@NiClass
public class QAsnSetInterfaceStatisticCfgRsp extends BaseFStruct 
{
    /**
     * 错误信息
     */
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
    
    /**
     * 端口结果列表
     */
    public QAsnPortResultList resultList = new QAsnPortResultList();
    
    /**
     * 默认构造函数
     */
    public QAsnSetInterfaceStatisticCfgRsp()
    {
    }
    
    /**
     * 拷贝构造函数
     * @param src
     */
    public QAsnSetInterfaceStatisticCfgRsp(QAsnSetInterfaceStatisticCfgRsp src)
    {
        // Delegates to the inherited copy(src), so how deep the copy goes is decided by
        // BaseFStruct.
        copy(src);
    }
}
