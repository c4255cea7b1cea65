/*
 * Declares the single query whose rows come back as TENEONEIdPair objects.
 */
package com.huawei.nglct.nemgr.otn.core.db.mapper;

import com.huawei.nglct.nemgr.otn.core.db.po.TENEONEIdPair;

import java.util.List;

/**
 * dbmapper
 *  
 *
 */
public interface TEMCDBMapper
{
    List<TENEONEIdPair> queryNEONEIDMapList();
}
