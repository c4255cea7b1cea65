/*
 * Process-wide registry that maps an HTTP request parameter name to the checker for that
 * parameter. The single instance is created eagerly when the class loads and is reached through
 * getInstance, and the private constructor blocks any other instance. Each checker is stored under
 * the name it reports itself, and lookups by that name return it.
 */
package com.huawei.vmf.qat.common.check;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HttpReqParaCheckerMgr
{

    private static HttpReqParaCheckerMgr instance = new HttpReqParaCheckerMgr();

    /**
     * ConcurrentHashMap lets registration and lookups run on different threads. It rejects a null
     * key, so getHttpReqParaChecker(null) throws NullPointerException, while an unknown name
     * returns null.
     */
    private Map<String, IHttpReqParaChecker> httpReqParaCheckers = new ConcurrentHashMap<String, IHttpReqParaChecker>();
    
    private static final Logger LOGGER = LoggerFactory.getLogger(HttpReqParaCheckerMgr.class);
    
    private HttpReqParaCheckerMgr()
    {
    }

    public static HttpReqParaCheckerMgr getInstance()
    {
        return instance;
    }

    public IHttpReqParaChecker getHttpReqParaChecker(String httpReqParaName)
    {
        return httpReqParaCheckers.get(httpReqParaName);
    }

    public void registerHttpReqParaChecker(IHttpReqParaChecker httpReqParaChecker)
    {
        if (null == httpReqParaChecker)
        {
            throw new IllegalArgumentException("httpReqParaChecker is null.");
        }
        String httpReqParaName = httpReqParaChecker.getHttpReqParaName();
        if (StringUtils.isEmpty(httpReqParaName))
        {
            throw new IllegalArgumentException("httpReqParaName is empty. httpReqParaChecker=" + httpReqParaChecker.getClass().getName());
        }
        // A second checker that reports the same name replaces the first one without error.
        httpReqParaCheckers.put(httpReqParaName, httpReqParaChecker);
        LOGGER.info("register httpReqParaChecker:{} httpReqParaName:{} success.", httpReqParaChecker.getClass().getName(), httpReqParaName);
    }
}
