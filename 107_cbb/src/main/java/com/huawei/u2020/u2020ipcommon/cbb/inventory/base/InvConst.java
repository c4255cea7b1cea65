/*
 * Query parameter names that InvQuerParaBuilder.toMap uses as keys; InvProxy.queryAll also writes
 * MARKER while paging.
 */
package com.huawei.u2020.u2020ipcommon.cbb.inventory.base;

public interface InvConst {
    String CONDITION = "condition";
    String CONTENT_SULECTOR = "content-selector";
    String CHECK_SULECTOR = "check-selector";
    String LIMIT = "limit";
    String MARKER = "marker";
    String ORDER_BY = "orderBy";
    String ASSOCIATION = "association";
    String USER_ID = "user-id";
    String DEVICE_SET_ACCESS_IDS = "device-set-access-ids";
}
