/*
 * Answers a route-policy query by network element: the stored RoutePolicy records for the
 * requested NE IDs are read from the default VMF DAO, encoded into ASN.1 QAsnRoutePolicyInfo
 * records, and appended to the response list. Encoding uses a translation context for GET that is
 * created on first use and then kept. The result code starts at 0 and is replaced by the
 * exception's error code if the lookup or encoding throws VMFException.
 */
package com.huawei.vmf.adapter.route.task.query;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_routepolicy_model.QAsnRoutePolicyInfo;
import com.huawei.network.qasn.m_q_ip_routepolicy_op.QAsnQueryRoutePolicyByNEReq;
import com.huawei.network.qasn.m_q_ip_routepolicy_op.QAsnQueryRoutePolicyByNERsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.RoutePolicy;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.translation.asn.common.QAsnRoutePolicyTranslator;

import java.util.Collection;

/**
 * 基于NE查询路由表策略任务
 * 
 */
public class QueryRoutePolicyByNETask
    extends AbstractQTask<QAsnQueryRoutePolicyByNEReq, QAsnQueryRoutePolicyByNERsp>
{
    /**
     * 转换上下文
     */
    private IAsnTranslationContext asnTranslationContext;
    
    @Override
    protected void executeTask(QAsnQueryRoutePolicyByNEReq reqData, QAsnQueryRoutePolicyByNERsp rspData, Task task)
    {
        // 初始化查询结果码
        rspData.result.result = 0;
        
        try
        {
            // 根据NE ID到DB中查找数据
            Collection<RoutePolicy> routePolicy = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null).queryByNeID(
                RoutePolicy.class,
                reqData.neIDList,
                true);
            // 解析数据到ASN1对象中
            Collection<QAsnRoutePolicyInfo> routePolicyInfoList = new QAsnRoutePolicyTranslator().encode(routePolicy, getContext());
            // The response list is only filled after the whole collection has been encoded, so a
            // failure in either step leaves nothing from this call in it. Entries already in the
            // list are kept ahead of the new ones.
            rspData.lstRoutePolicy.addAll(routePolicyInfoList);
        }
        catch (VMFException e)
        {
            // 设置查询结果码
            rspData.result.result = e.getErrorCode();
        }
    }
    
    /**
     * Creates the GET translation context on the first call and returns the same instance
     * afterwards. Because the method is synchronized, two threads calling it on one task instance
     * cannot each create a context.
     */
    private synchronized IAsnTranslationContext getContext()
    {
        if (null == asnTranslationContext)
        {
            asnTranslationContext = TranslatorUtil.getAsnTranslationContext(EOperationType.GET);
        }
        return asnTranslationContext;
    }
}
