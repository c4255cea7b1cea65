/*
 * Lists two filter-view kinds, METHOD and NORMAL, as plain constants with no fields.
 */
package com.huawei.vmf.qat.service.domain;

public enum FilterViewType
{
    METHOD,NORMAL
}
