/*
 * Declares the one query TEMCDBDao uses to load all alias rows.
 */
package com.huawei.trans.devicemgr.db.mapper;

import com.huawei.trans.devicemgr.db.po.TENEAlias;

import java.util.List;

public interface TEMCDBMapper
{
    List<TENEAlias> queryNEAliasList();
}
