/*
 * Adds two data-access operations. One reads the index values for the row with a given long id
 * under a view. The other deletes from a named table by a list of column definitions and a
 * matching list of values.
 */
package com.huawei.vmf.qat.service.cache.dao;

import com.huawei.vmf.qat.common.domain.view.ColumnInfo;
import com.huawei.vmf.qat.common.domain.view.ViewInfo;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.service.cache.impl.DBTable;
import com.huawei.vmf.qat.service.domain.cache.TableId;

import java.util.List;
import java.util.Map;

public interface DaoSupportExt {
    Map<String, List<?>> getIndexById(TableId tableId, DBTable table, long id, ViewInfo viewInfo)
            throws QatOperException;

    void delete(String tableName, List<ColumnInfo> columns, List<?> columnValues, boolean isQuery)
            throws QatOperException;

}
