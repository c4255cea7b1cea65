/*
 * Sends time-slot path data to a time-slot event notification REST endpoint. notification
 * serializes the MsiPathDomain list to JSON and hands it to push. push sends the request and
 * reports success only for an HTTP 200 reply. getRestfulResponse chooses GET or POST and uses an
 * https Restful client. The class is a stateless singleton, so one instance can serve every
 * caller.
 */
package com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.service;

import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.restclient.Restful;
import com.huawei.bsp.roa.util.restclient.RestfulFactory;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.jsonbase.JSONUtil;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.domain.MsiPathDomain;

import java.util.List;

import org.slf4j.Logger;
import org.springframework.web.bind.annotation.RequestMethod;

/** 
 * 时隙事件通知服务
 *
 */
public final class TEMsiCallbackService
{
    // 时隙事件通知地址
    private static final String RESET_EVENT_NOTIFICATION = "/rest/actn/v1/event-notification/time-slot";
    
    /** 日志. */
    private static final Logger LOGGER = TELogFactory.getNormalLogger();
    
    /** The Constant INSTANCE. */
    private static final TEMsiCallbackService INSTANCE = new TEMsiCallbackService();
    
    /** The Constant RESTFUL_SUCCESS. */
    private static final int RESTFUL_SUCCESS = 200;
    
    private TEMsiCallbackService()
    {
        
    }
    
    /**
     * Gets the single instance of TEMsiCallbackService
     *
     * @return single instance of TEMsiCallbackService
     */
    public static TEMsiCallbackService getInstance()
    {
        return INSTANCE;
    }
    
    /**
     * 通知.
     *
     * @param msiPathDomains the msi path domains
     * @return true, if successful
     */
    public boolean notification(List<MsiPathDomain> msiPathDomains)
    {
        // The JSON content type header is set before serialization, so it is present even when the
        // body could not be produced.
        RestfulParametes restParameters = new RestfulParametes();
        restParameters.putHttpContextHeader("Content-Type", "application/json");
        try
        {
            String content = JSONUtil.getInstance().toJSON(msiPathDomains);
            restParameters.setRawData(content);
        }
        catch (Exception e)
        {
            // A serialization failure is only logged. The request is still posted, without raw
            // data set.
            LOGGER.error("msiPathDomains to json error!", e);
        }
        // The path is relative, and the Restful client obtained for https resolves it against its
        // configured host.
        return this.push(RequestMethod.POST, RESET_EVENT_NOTIFICATION,
                restParameters);
    }
    
    /** 
     * restful推送服务
     *
     * @param requestMethod requestMethod
     * @param url url
     * @param restfulParametes restfulParametes
     * @return true, if successful
     */
    private boolean push(final RequestMethod requestMethod, String url,
          RestfulParametes restfulParametes)
    {
        // The full request body is logged at info level, so large path lists make large log
        // entries.
        LOGGER.info("RestFetcher push method->{}, url->{}, params:{},body:{}", requestMethod, url,
                restfulParametes.getParamMap(), restfulParametes.getRawData());
        RestfulResponse response = null;
        try
        {
            response = getRestfulResponse(requestMethod, url, restfulParametes);
            // Only status 200 counts as success. Any other status, including other 2xx codes,
            // returns false without a log entry.
            if (response.getStatus() != RESTFUL_SUCCESS)
            {
                return false;
            }
            else
            {
                LOGGER.info("RestFetcher method->{}, url->{}, status->{}", requestMethod,
                        url, response.getStatus());
            }
        }
        catch (ServiceException e)
        {
            LOGGER.error("RestFetcher method->{}, url->{}", requestMethod, url);
            return false;
        }
        return true;
        
    }
    
    /** 
     * Gets the restful response
     *
     * @param requestMethod requestMethod
     * @param url url
     * @param restfulParametes restfulParametes
     * @return the restful response
     * @throws ServiceException the service exception
     */
    private RestfulResponse getRestfulResponse(final RequestMethod requestMethod, String url,
         RestfulParametes restfulParametes) throws ServiceException
    {
        RestfulResponse response = null;
        // A new https Restful instance is requested from the factory on every call.
        Restful rest = RestfulFactory.getRestInstance("https");
        // Only GET is handled on its own. Every other method, including PUT and DELETE, is sent as
        // POST.
        if (requestMethod.equals(RequestMethod.GET))
        {
            response = rest.get(url, restfulParametes);
        }
        else
        {
            response = rest.post(url, restfulParametes);
        }
        return response;
    }
    
}
