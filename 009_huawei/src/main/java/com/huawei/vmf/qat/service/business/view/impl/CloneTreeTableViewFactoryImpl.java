/*
 * Loads the source MO for a clone in a tree table view. The lookup goes through the parent's
 * key-info query, against the feature's domain device. On success the first MO is cloned with its
 * children removed, and a background thread queries each child type that has a writable key. That
 * thread then stores the result in the HTTP session cache. The query result is returned at once,
 * so the cache entry may appear only later; a failed lookup or a failed child query stores null
 * instead.
 */
package com.huawei.vmf.qat.service.business.view.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AccessLevel;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.CustomType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.service.business.view.IModifyTableView;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.support.HttpSessionCacheOperer;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.List;

import org.slf4j.LoggerFactory;

/**
 * <克隆表视图工厂类>
 * <克隆表视图工厂类>
 *
 */
public class CloneTreeTableViewFactoryImpl extends AbstractEditTreeTableViewFactory
        implements IModifyTableView
{

    /**
     * Receives the clone source per session and device: the cloned MO with its children on
     * success, or null on failure.
     */
    private HttpSessionCacheOperer cacheOperer = null;
    
    @Override
    protected OperResult<List<LightMO>, ErrorTypeInfo> getMOByKeyInfos(
            DeviceForm deviceForm,
            FeatureForm featureForm,
            List<NodeContent> ancestorAndNodeKeyInfos)
    {
        return queryOriginMOs(deviceForm, featureForm, ancestorAndNodeKeyInfos);
    }
    
    /**
     * A ZO type always qualifies. Otherwise, a key attribute qualifies if its access level is not
     * read-only, or if it is a custom type whose origin access level is not read-only; a type with
     * no key attributes does not qualify.
     */
    private boolean isMoTypeAllowCreate(MOType moType)
    {
        List<AttributeType> keyAttLst = moType.getKeyAttributeTypeList();

        if(moType.isZOType())
        {
            return true;
        }
        
        for (AttributeType att : keyAttLst)
        {
            if (!AccessLevel.READ_ONLY.equals(att.getAccessLevel()))
            {
                return true;
            }
            if (att instanceof CustomType)
            {
                if (!AccessLevel.READ_ONLY.equals(((CustomType) att)
                        .getOriginAccessLevel()))
                    return true;
            }
        }
        
        return false;
    }
    
    private OperResult<List<LightMO>, ErrorTypeInfo> queryOriginMOs(
            DeviceForm deviceForm,
            FeatureForm featureForm,
            List<NodeContent> ancestorKeyInfos)
    {
        DeviceForm domainDeviceForm = ConfigFrameUtil.getDeviceFormByDomain(deviceForm, featureForm.getDomain());
        OperResult<List<LightMO>, ErrorTypeInfo> queryResult = super.getMOByKeyInfos(domainDeviceForm, featureForm, ancestorKeyInfos);
        String httpSessionId = JSONRPCContextHolder.getHttpSessionId();
        
        if(queryResult.getResultType() == OperResultType.OPER_OK)
        {
            // The background thread works on this clone, not on the MO held in the returned
            // result; it starts without children so that only the children queried below are
            // added.
            LightMO mo = (LightMO) queryResult.getReturnObj().get(0).createHeavyClone();
            mo.removeAllChildrenMO();
            
            // A new thread is started for each successful lookup, and this method does not wait
            // for it.
            Thread queryThread = new Thread(new QueryThread(mo, httpSessionId,domainDeviceForm, featureForm,ancestorKeyInfos));
            queryThread.setName("queryCloneThread");
            queryThread.start();
        }
        else
        {
            LoggerFactory.getLogger(CloneTreeTableViewFactoryImpl.class).error("get clone origin mo info failed.");
            
            cacheOperer.addHttpSessionCache(httpSessionId,domainDeviceForm, null);
        }

        return queryResult;
    }
    
    /**
     * @return 获取 cacheOperer 
     */
    public HttpSessionCacheOperer getCacheOperer()
    {
        return cacheOperer;
    }

    /**
     * @param cacheOperer 设置 cacheOperer 为输入值
     */
    public void setCacheOperer(HttpSessionCacheOperer cacheOperer)
    {
        this.cacheOperer = cacheOperer;
    }

   /**
    * Runs one child query per clone request and publishes the outcome to the session cache under
    * the session and device it was given.
    */
   class QueryThread implements Runnable
   {
       List<NodeContent> ancestorKeyInfos = null;
       
       DeviceForm deviceForm = null;
       
       FeatureForm featureForm = null;
       
       
       String httpSessionId = null;
       
       
       LightMO mo = null;
       
       public QueryThread(LightMO mo, String httpSessionId,DeviceForm deviceForm,
            FeatureForm featureForm, List<NodeContent> ancestorKeyInfos)
       {
           super();
           this.mo = mo;
           this.httpSessionId = httpSessionId;
           this.deviceForm = deviceForm;
           this.featureForm = featureForm;
           this.ancestorKeyInfos = ancestorKeyInfos;
       }



        /**
         * Any exception from the child queries stores null instead of a partly filled MO;
         * otherwise password values are encrypted before the MO is cached.
         */
        @Override
        public void run()
        {
          
            try
            {
                queryChilds();
            }
            catch (Exception e)
            {
                LoggerFactory.getLogger(CloneTreeTableViewFactoryImpl.class).error("get clone mo child info failed.", e);
                cacheOperer.addHttpSessionCache(httpSessionId, deviceForm, null);
                return;
            }
            
            if(null != mo)
            {
                mo.encryptPasswordAttributeValue();
            }
            
            cacheOperer.addHttpSessionCache(httpSessionId, deviceForm, mo);
        }
        
        /**
         * Queries each direct child type that passes isMoTypeAllowCreate, using the ancestor keys
         * of the source MO, and adds the returned children to the cloned MO.
         */
        private void queryChilds()
        {
            for(MOType child : mo.getMOType().getDirectChildrenMOType())
            {
                if(isMoTypeAllowCreate(child))
                {
                    mo.addChildren(queryMOs(httpSessionId,deviceForm, featureForm, ancestorKeyInfos, child,true).getReturnObj());
                }
            
            }
        }
       
   }
   
}
