package com.huawei.nglct.common.datainterface;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The paging parameters of a request or reply (&lt;page-params&gt;): page number, results per
 * page, totals.
 */
public class PageParams implements Serializable, Cloneable {
    private static final long serialVersionUID = 5296117806433213712L;

    private ArrayList<Param> _paramList = new ArrayList<Param>();

    public void addParam(final Param vParam) {
        _paramList.add(vParam);
    }

    public Param getParam(final int index) {
        return _paramList.get(index);
    }

    public Param[] getParam() {
        return _paramList.toArray(new Param[_paramList.size()]);
    }

    public int getParamCount() {
        return _paramList.size();
    }

    /**
     * The copy gets its own list of cloned params.
     */
    public Object clone() {
        try {
            PageParams cloneObj = (PageParams) super.clone();
            cloneObj._paramList = new ArrayList<Param>();
            for (Param param : _paramList) {
                cloneObj._paramList.add(param.clone());
            }
            return cloneObj;
        } catch (CloneNotSupportedException e) {
            // Unreachable while the class implements Cloneable.
            throw new InternalError();
        }
    }
}
