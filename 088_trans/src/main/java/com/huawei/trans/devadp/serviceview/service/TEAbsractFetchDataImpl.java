/*
 * Base for the path-view fetchers, giving them one helper that turns parent tree nodes into FDN
 * strings for a single batched service query.
 */
package com.huawei.trans.devadp.serviceview.service;

import com.huawei.trans.devadp.serviceview.inf.TEServicePathViewDataInf;
import com.huawei.trans.devadp.serviceview.model.TEPathTreeObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class TEAbsractFetchDataImpl implements TEServicePathViewDataInf 
{
    /**
     * The result keeps the parents' order and duplicates, one entry per node.
     */
    protected Collection<String> getFDNList(List<TEPathTreeObject> parentNodeList)
    {
        Collection<String> fdnList = new ArrayList<String>( parentNodeList.size());
        for(TEPathTreeObject node : parentNodeList)
        {
            fdnList.add(node.getCurNode().getFdnStr());
        }
        return fdnList;
    }
}
