/*
 * Sorts a board's service-type value elements by passing NE, slot and list unchanged to
 * TESerTypeComparatorUtil.sortBySerType and returning its result.
 */
package com.huawei.nglct.nemgr.device.ngwdm.functionadapterimpl;

import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.nemgr.neadapter.functionadapter.WDMServiceTypeListSortAdapterIF;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.TESerTypeComparatorUtil;

import java.util.List;

/**
 * <serviceType排序用>
 * 
 */
public class NgwdmServiceTypeListSortAdapter implements WDMServiceTypeListSortAdapterIF
{
    @Override
    public List<TEGnlValueElement> sortWDMServiceTypeList(int neid, int slotid,
        List<TEGnlValueElement> gnlValueElementObjList)
    {
        return TESerTypeComparatorUtil.sortBySerType(neid, slotid, gnlValueElementObjList);
    }

    @Override
    public String getInterfaceName()
    {
        return WDMServiceTypeListSortAdapterIF.class.getName();
    }

}
