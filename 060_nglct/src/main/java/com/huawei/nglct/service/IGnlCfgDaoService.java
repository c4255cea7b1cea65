package com.huawei.nglct.service;

import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;

import java.util.List;

/**
 * DB access for gnl configuration items; both calls take a list and report through
 * TEDaoOperationResult.
 */
public interface IGnlCfgDaoService {
    /**
     * 存入DB方法
     *
     * @param gnlValueList 要存入的gnl配置项列表
     * @return 存入DB操作结果
     */
    TEDaoOperationResult saveGnlValueDB(List<TEGnlValueElement> gnlValueList);

    /**
     * 查询结果方法
     *
     * @param gnlValueList 查询的gnl配置项列表
     * @return 从DB查询出来的结果
     */
    TEDaoOperationResult findGnlValue(List<TEGnlValueElement> gnlValueList);
}
