/*
 * Looks up an NE name from either its physical or its logical ID.
 */
package com.huawei.trans.basemoadapter.service;

public interface IGetNENameService
{
    String getNeNameByNePhyId(int phyNeID);
    
    String getNeNameByNeLogicId(int neID);
}
