/*
 * Holds the collaborators for database-parameter configuration: a crypto utility, cached database
 * system information, a data-access helper and an operation logger. Each one arrives through a
 * setter rather than a constructor, so its setter must be called before the matching field is
 * used; until then the field is null.
 */
package com.huawei.vmf.qat.service.system.config.impl;

import com.huawei.vmf.qat.common.log.OperLogger;
import com.huawei.vmf.qat.common.system.CacheDBSystemInfo;
import com.huawei.vmf.qat.security.support.CryptoUtil;
import com.huawei.vmf.qat.service.cache.dao.DaoSupport;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DBParamConfigProcessorImpl
{
    private static final Logger logger = LoggerFactory.getLogger(DBParamConfigProcessorImpl.class);
    
    private CryptoUtil cryptoUtil;
    
    private CacheDBSystemInfo cacheDBSystemInfo;
    
    /**
     * Protected, unlike the other fields, so subclasses can reach the data-access helper directly.
     */
    protected DaoSupport dao;
    
    private OperLogger operlogger;
    
    public void setCryptoUtil(CryptoUtil cryptoUtil)
    {
        this.cryptoUtil = cryptoUtil;
    }
    
    public void setCacheDBSystemInfo(CacheDBSystemInfo cacheDBSystemInfo)
    {
        this.cacheDBSystemInfo = cacheDBSystemInfo;
    }
    
    public void setDao(DaoSupport dao)
    {
        this.dao = dao;
    }
    
    public void setOperlogger(OperLogger operlogger)
    {
        this.operlogger = operlogger;
    }

    private long cmdCode = 0xB02803L;
    
}
