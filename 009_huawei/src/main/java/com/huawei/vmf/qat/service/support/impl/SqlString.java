/*
 * Produces SQL text for GaussDB through a lazily created singleton. It builds DDL that copies a
 * view's chosen columns into an empty temporary table, together with the matching drop statement,
 * and a query listing the column names of a view or table. The dbType field starts as INVALID and
 * becomes GAUSS_DB the first time either builder runs.
 */
package com.huawei.vmf.qat.service.support.impl;

import java.util.List;

import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 对于不同数据库所对应的建表语句，应该是不一样的，所以我们应该把它剥离，让其统一返回支持不同数据库的建表语句
 **/
public class SqlString {

    private static final int INVALID = -1;

    private static final int GAUSS_DB = 3;

    private int dbType = INVALID;

    public static SqlString getInstance() {
        return SqlStringSingleton.singleton;
    }

    /**
     * The JVM initializes this holder's static field when the holder class is first used, which
     * getInstance triggers.
     */
    public static class SqlStringSingleton {
        private static SqlString singleton = new SqlString();
    }


    /**
     * Appends to the caller's builders without clearing them, and appends nothing at all when the
     * table name, view name or column list is empty.
     */
    public void initTempTableDDL(StringBuilder tempTableDDL, StringBuilder tempTableDDLForGauss,
                                 List<String> indexList, String tempTableName, String viewName) {
        if (StringUtils.isEmpty(tempTableName) || StringUtils.isEmpty(viewName) || CollectionUtils.isEmpty(indexList)) {
            return;
        }
        if (dbType == INVALID) {
            //默认使用GaussDB
            dbType = GAUSS_DB;
        }

        initTempTableDDLForGauss(tempTableDDL, tempTableDDLForGauss, indexList, tempTableName, viewName);
    }

    private void initTempTableDDLForGauss(StringBuilder tempTableDDL, StringBuilder tempTableDDLForGauss,
                                          List<String> indexList, String tempTableName, String viewName) {
        // Example: columns [id, name], table t and view v give "drop table if exists t" and
        // "Create table t as select id,name FROM v WHERE 1=0". The always-false condition copies
        // the column layout with no rows.
        tempTableDDLForGauss.append("drop table if exists ").append(tempTableName);
        tempTableDDL.append("Create table ");
        tempTableDDL.append(tempTableName);
        tempTableDDL.append(" as ");
        tempTableDDL.append("select ");
        StringBuilder indexStrBuilder = new StringBuilder();
        for (String tempIndexStr : indexList) {
            indexStrBuilder.append(tempIndexStr).append(",");
        }

        // Drops the trailing comma; the non-empty list checked by the caller guarantees there is
        // at least one character to drop.
        String indexStr = indexStrBuilder.substring(0, indexStrBuilder.length() - 1);
        tempTableDDL.append(indexStr).append(" FROM ").append(viewName).append(" WHERE 1=0");
    }

    /**
     * Reports -1 until either builder has run, then 3.
     */
    public int returnDBType() {
        return this.dbType;
    }

    /**
     * 根据应用程序的视图名称，构建一条查询所有字段名称的语句
     *
     * @param dbViewName 数据库中对应的view name
     * @return 返回sql
     */
    public String createSqlByViewColumnName(String dbViewName) {
        //默认使用GaussDB
        if (dbType == INVALID) {
            dbType = GAUSS_DB;
        }

        // 转义单引号，防止SQL注入
        String escapedName = dbViewName.replace("'", "''");
        StringBuilder columnsSqlBuilder = new StringBuilder();
        // dbViewName must be non-null, since replace is called on it. This is a case-sensitive
        // substring test: names containing view_ use the view column catalogue. All other names
        // use the table catalogue, which compares against LOWER(TABLE_NAME), so only lowercase
        // names can match there.
        if (dbViewName.contains("view_")) {
            columnsSqlBuilder.append("SELECT COLUMN_NAME FROM MY_VIEW_COLUMNS WHERE VIEW_NAME='").append(escapedName).append("' ORDER BY COLUMN_ID ASC");
        } else {
            columnsSqlBuilder.append("SELECT COLUMN_NAME FROM MY_TAB_COLUMNS WHERE LOWER(TABLE_NAME)='")
                    .append(escapedName)
                    .append("' ORDER BY COLUMN_ID ASC");
        }

        return columnsSqlBuilder.toString();
    }
}
