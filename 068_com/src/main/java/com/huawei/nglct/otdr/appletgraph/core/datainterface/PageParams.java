package com.huawei.nglct.otdr.appletgraph.core.datainterface;

import java.util.ArrayList;

/**
 * The paging parameters of a reply (&lt;page-params&gt;) as the graph reads them.
 */
public class PageParams
{
    private ArrayList<Param> paramList = new ArrayList<Param>();

    public void addParam(final Param vParam)
    {
        paramList.add(vParam);
    }

    public Param getParam(final int index)
    {
        // Throws IndexOutOfBoundsException for an index outside 0..getParamCount()-1.
        return paramList.get(index);
    }

    public Param[] getParam()
    {
        // Returns a new array on each call, so changing the array leaves the list as it is.
        return paramList.toArray(new Param[paramList.size()]);
    }

    public int getParamCount()
    {
        return paramList.size();
    }
}
