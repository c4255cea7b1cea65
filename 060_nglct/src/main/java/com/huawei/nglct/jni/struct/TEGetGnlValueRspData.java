/*
 * Response the NE manager fills for a general-value request, holding a result code and the list of
 * TEGnlValueElement entries it returns.
 */
package com.huawei.nglct.jni.struct;

import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import java.util.ArrayList;
import java.util.List;

/**
 * Result code and general values the NE manager returns for a TEGetGnlValueReqData.
 */
public class TEGetGnlValueRspData extends TEJNIGnlRsp
{
    private int result;

    private List<TEGnlValueElement> gelVauleList = new ArrayList<TEGnlValueElement>();

    public int getResult()
    {
        return result;
    }

    public void setResult(int result)
    {
        this.result = result;
    }

    public List<TEGnlValueElement> getGelVauleList()
    {
        // Returns the live list, with no setter, so elements are added through this list and
        // callers see later changes.
        return gelVauleList;
    }

    @Override
    public String toString()
    {
        return "TEGetGnlValueRspData [result=" + result + ", gelVauleList=" + gelVauleList + "]";
    }
}
