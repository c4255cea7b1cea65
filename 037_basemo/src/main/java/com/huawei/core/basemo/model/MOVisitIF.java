/*
 * Visitor that reports its prefix and returns MOs for parsed URLs.
 */
package com.huawei.core.basemo.model;

import com.huawei.core.util.errorcode.Result;

import java.util.List;
import java.util.Map;

public interface MOVisitIF {
    public String getMoPreFix();
    
    public Result<List<BaseMO>> getMO(Map<String, MoUrlBean> urlMap);
}
