package com.huawei.vmf.qat.service.domain;

import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.Collections;
import java.util.List;

/**
 * 查询结果集对象
 */
public class QueryResult
{
    /**
     * 代表无下一页的nextPackageID
     */
    public static final int NO_NEXT_PACKAGE_ID = 0;

    /**
     * 查询的MO集合
     */
    private List<LightMO> moList;

    /**
     * 下一页的包编号
     */
    private int nextPackageID;

    /**
     * @return the moList
     */
    public List<LightMO> getMoList()
    {
        // Never returns null: an unset list comes back as an immutable empty list, so adding to it
        // throws.
        return null == moList ? Collections.<LightMO>emptyList() : moList;
    }

    /**
     * 是否有下一页
     * 
     * @return boolean 是否有下一页
     */
    public boolean hasNextPackage()
    {
        // Any value of 0 or below, including NO_NEXT_PACKAGE_ID, means there is no next page. For
        // example, 5 means there is one and 0 means there is not.
        return nextPackageID > 0;
    }

    /**
     * @param moList 要设置的 moList
     */
    public void setMoList(List<LightMO> moList)
    {
        this.moList = moList;
    }

    /**
     * @param nextPackageID 要设置的 nextPackageID
     */
    public void setNextPackageID(int nextPackageID)
    {
        this.nextPackageID = nextPackageID;
    }

    /**
     * @return the nextPackageID
     */
    public int getNextPackageID()
    {
        return nextPackageID;
    }

}
