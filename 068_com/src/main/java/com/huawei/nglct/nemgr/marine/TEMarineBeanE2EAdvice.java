/*
 * Advice for the FStruct path that logs the request and response structures as ASN.1 text through
 * TEAsn1Util at info level. Input processing and response generation are left to subclasses.
 */
package com.huawei.nglct.nemgr.marine;

import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public abstract class TEMarineBeanE2EAdvice extends TEMarineBeanAbstractAdvice
{
    protected static Logger logger = TELogFactory.getNormalLogger();
    
    protected FStruct request;
    protected FStruct response;
    
    public TEMarineBeanE2EAdvice(FStruct request, FStruct response)
    {
        this.request = request;
        this.response = response;
    }

    @Override
    public void logOutputData()
    {
        logger.info(TEAsn1Util.getAsn1String(this.response));
    }

    @Override
    public void logInputData()
    {
        logger.info(TEAsn1Util.getAsn1String(this.request));
    }
}
