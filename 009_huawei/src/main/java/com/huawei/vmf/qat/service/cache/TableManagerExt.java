/*
 * Extends table management with two operations that take a physical table name and view info:
 * reading index values for a table and deleting its rows.
 */
package com.huawei.vmf.qat.service.cache;

import com.huawei.vmf.qat.common.domain.view.ViewInfo;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.service.domain.cache.TableId;

import java.util.List;
import java.util.Map;

public interface TableManagerExt
{
    Map<String, List<?>> getIndexById(TableId tableId, String physicalTbl, ViewInfo viewInfo)
            throws QatOperException;

    void deleteRow(TableId tableId, String physicalTbl, boolean isOriginSQL, ViewInfo viewInfo) throws QatOperException;

}
