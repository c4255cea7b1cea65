/*
 * Answers a route-policy query keyed by resource IDs. Each QAsnUniResID key is parsed into a
 * RoutePolicy index object, RouteDao fetches the stored policies for all keys in one call, and
 * each result is encoded into a QAsnRoutePolicyInfo appended to the response. The translation
 * context is created lazily and receives the current policy before each encode, so that call has
 * to come first. Result 0 covers success, an empty request and an empty lookup; a VMFException
 * sets its error code and is logged.
 */
package com.huawei.vmf.adapter.route.task.query;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_routepolicy_model.QAsnRoutePolicyInfo;
import com.huawei.network.qasn.m_q_ip_routepolicy_op.QAsnQueryRoutePolicyReq;
import com.huawei.network.qasn.m_q_ip_routepolicy_op.QAsnQueryRoutePolicyRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.fdn.RoutePolicyFdnParser;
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
 * 查询路由表策略任务
 * 
 */
public class QueryRoutePolicyTask
    extends AbstractQTask<QAsnQueryRoutePolicyReq, QAsnQueryRoutePolicyRsp>
{
    private static final Logger LOGGER = LoggerFactory.getLogger(QueryRoutePolicyTask.class);
    
    /**
     * 转换上下文
     */
    private IAsnTranslationContext asnTranslationContext;

	private QAsnRoutePolicyTranslator rpInfoTranslator = new QAsnRoutePolicyTranslator();
    
    @Override
    protected void executeTask(QAsnQueryRoutePolicyReq reqData, QAsnQueryRoutePolicyRsp rspData, Task task)
    {
        // 初始化查询结果码        
        rspData.result.result = 0;
        // A null or empty key list returns with result 0 and no policies, after only logging an
        // error.
        if (CollectionUtils.isEmpty(reqData.lstRoutePolicyKey))
        {
        	LOGGER.error("lstRoutePolicyKey is empty.");
            return;
        }
        
        try
        {
            Collection<RoutePolicy> routePolicys = queryRoutePolicys(reqData);
            // No matching policy is reported as result 0, not as an error.
            if (CollectionUtils.isEmpty(routePolicys))
            {
            	LOGGER.error("routePolicys is empty.");
            	return;
            }
            
        	// 解析数据到ASN1对象中
            for(Iterator<RoutePolicy> iter = routePolicys.iterator(); iter.hasNext();)
            {
                RoutePolicy routePolicy = iter.next();
                // Must precede the encode: it creates the context on the first pass and attaches
                // the current policy. The encode reads the field directly.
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
            // Policies encoded before the failure stay in the response list together with the
            // error code.
            LOGGER.error("executeTask QAsnQueryRoutePolicyReq failed.", e);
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
     * Turns every resource ID into a RoutePolicy probe and runs one RouteDao lookup for all of
     * them; an empty input gives an immutable empty set.
     */
    private Collection<RoutePolicy> queryRoutePolicys(QAsnQueryRoutePolicyReq reqData)throws VMFException
    {
    	if (CollectionUtils.isEmpty(reqData.lstRoutePolicyKey))
    	{
    		return Collections.EMPTY_SET;    		
    	}
    	List<RoutePolicy> routePolicys = new ArrayList<RoutePolicy>(reqData.lstRoutePolicyKey.size());
    	for(Iterator iter = reqData.lstRoutePolicyKey.iterator(); iter.hasNext();)
    	{
    		// A new parser is created for every key. The raw list forces a cast, so a
    		// non-QAsnUniResID element throws ClassCastException, which is not caught.
    		routePolicys.add(new RoutePolicyFdnParser().getIndexMo((QAsnUniResID)iter.next()));    		
    	}
    	
    	return RouteDao.queryRoutePolicys(routePolicys, true);
    }
}
