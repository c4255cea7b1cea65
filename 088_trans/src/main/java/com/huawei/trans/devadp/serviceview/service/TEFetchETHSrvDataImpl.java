/*
 * Path-view fetcher that ignores its parents and always returns no children.
 */
package com.huawei.trans.devadp.serviceview.service;

import com.huawei.trans.devadp.serviceview.model.TEPathTreeObject;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEFetchETHSrvDataImpl extends TEAbsractFetchDataImpl
{
    private static final Logger logger = LoggerFactory.getLogger(TEFetchETHSrvDataImpl.class);
    
    @Override
    public List<TEPathTreeObject> getPathViewNodeList(List<TEPathTreeObject> parentNodeList)
    {
        // The returned list is immutable, so callers must not add to it.
        return Collections.<TEPathTreeObject>emptyList();
    }

    
}
