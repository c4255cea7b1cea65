/*
 * Answers a route-policy query keyed by NE ID and policy name. Each request entry becomes a
 * RoutePolicy probe holding only a device ID and a name; RouteDao looks up the matching stored
 * policies, and each one is encoded into a QAsnRoutePolicyInfo appended to the response. Before
 * each encode, the shared translation context receives the current policy under the RoutePolicy
 * class name, which is also the call that creates the context lazily. Result 0 covers success, an
 * empty request and an empty lookup alike; a VMFException sets its error code instead.
 */
package com.huawei.vmf.adapter.route.task.query;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_routepolicy_model.QAsnQueryRoutePolicyByName;
import com.huawei.network.qasn.m_q_ip_routepolicy_model.QAsnRoutePolicyInfo;
import com.huawei.network.qasn.m_q_ip_routepolicy_op.QAsnQueryRoutePolicyByNameReq;
import com.huawei.network.qasn.m_q_ip_routepolicy_op.QAsnQueryRoutePolicyByNameRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.RoutePolicy;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.dao.RouteDao;
import com.huawei.vmf.adapter.route.translation.asn.common.QAsnRoutePolicyTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 基于NE和路由表策略名称查询路由表策略任务
 * 
 */
public class QueryRoutePolicyByNameTask
    extends AbstractQTask<QAsnQueryRoutePolicyByNameReq, QAsnQueryRoutePolicyByNameRsp>
{
    private static final Logger LOGGER = LoggerFactory.getLogger(QueryRoutePolicyByNameTask.class);
    
    /**
     * 转换上下文
     */
    private IAsnTranslationContext asnTranslationContext;

    /**
     * One translator instance is reused for every policy this task encodes.
     */
    private QAsnRoutePolicyTranslator rpInfoTranslator = new QAsnRoutePolicyTranslator();
    
    @Override
    protected void executeTask(QAsnQueryRoutePolicyByNameReq reqData, QAsnQueryRoutePolicyByNameRsp rspData, Task task)
    {
        // 初始化查询结果码
        rspData.result.result = 0;
        // A null or empty request list returns with result 0 and no policies, after only logging
        // an error.
        if (CollectionUtils.isEmpty(reqData.lstQueryRoutePolicy))
        {
        	LOGGER.error("lstQueryRoutePolicy is empty.");
            return;
        }
        
        try
        {
            Collection<RoutePolicy> routePolicys = queryRoutePolicys(reqData);
            // Finding no matching policy is also reported with result 0, not with an error code.
            if (CollectionUtils.isEmpty(routePolicys))
            {
            	LOGGER.error("routePolicys is empty.");
            	return;
            }
            
        	// 解析数据到ASN1对象中
            for(Iterator<RoutePolicy> iter = routePolicys.iterator(); iter.hasNext();)
            {
                RoutePolicy routePolicy = iter.next();
                // This call must stay before the encode: on the first iteration it is what creates
                // the context. The encode reads the field directly and would get null without it.
                getContext().addProperty(RoutePolicy.class.getName(), routePolicy);

                QAsnRoutePolicyInfo rpInfo = new QAsnRoutePolicyInfo();
                rpInfoTranslator.encode(routePolicy, rpInfo, asnTranslationContext);
                
                rspData.lstRoutePolicy.add(rpInfo);
            }
        }
        catch (VMFException e)
        {
            // 设置查询结果码
            rspData.result.result = e.getErrorCode();
            // If the failure happens partway through the loop, the policies already added stay in
            // the response next to the error code.
            LOGGER.error("executeTask QAsnQueryRoutePolicyByNameReq failed.", e);
        }
    }
    
    private IAsnTranslationContext getContext()
    {
        if (null == asnTranslationContext)
        {
            asnTranslationContext = TranslatorUtil.getAsnTranslationContext(EOperationType.GET);
        }
        return asnTranslationContext;
    }
    
    /**
     * Builds one probe per request entry, setting only devID and name, and passes the whole list
     * to RouteDao in a single lookup.
     */
    private Collection<RoutePolicy> queryRoutePolicys(QAsnQueryRoutePolicyByNameReq reqData)throws VMFException
    {
    	// Repeats the caller's emptiness check, so the method returns an empty immutable set on
    	// its own for null or empty input.
    	if (CollectionUtils.isEmpty(reqData.lstQueryRoutePolicy))
    	{
        	return Collections.EMPTY_SET;            
    	}
    	
    	List<RoutePolicy> routePolicys = new ArrayList<RoutePolicy>(reqData.lstQueryRoutePolicy.size());
    	for(Iterator iter = reqData.lstQueryRoutePolicy.iterator(); iter.hasNext();)
    	{
    		// The request list is raw, so each element is cast. An element of another type would
    		// throw ClassCastException, which executeTask does not catch.
    		QAsnQueryRoutePolicyByName asnRtp = (QAsnQueryRoutePolicyByName)iter.next();

    		RoutePolicy routePolicy = new RoutePolicy();
    		routePolicy.setDevID(AsnUtil.intValue(asnRtp.neID));
    		routePolicy.setName(StringUtil.globalString(asnRtp.routePolicyName));
    		routePolicys.add(routePolicy);
    	}
    	
    	return RouteDao.queryRoutePolicys(routePolicys, true);
    }
}
