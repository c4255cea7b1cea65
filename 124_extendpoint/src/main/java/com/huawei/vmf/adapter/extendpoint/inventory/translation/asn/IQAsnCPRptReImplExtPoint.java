package com.huawei.vmf.adapter.extendpoint.inventory.translation.asn;

/**
 * Extension point an application registers when it reports boards (CPs) coming online and going
 * offline itself: while one is registered, the inventory sends no create/delete CP report.
 */
public interface IQAsnCPRptReImplExtPoint
{
}
