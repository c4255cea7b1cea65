package com.huawei.trans.util.inf;

import java.util.List;

/**
 * UPE及其以上OTN算法需求对SDH 的需求；
 */
public interface GetSDHForV8Interface
{
    /**
     * getSDHPort
     * @param aNeID int
     * @param aLinkPortID int
     * @return List
     */
    public List<Integer> getSDHPort(int aNeID, int aLinkPortID);
}
