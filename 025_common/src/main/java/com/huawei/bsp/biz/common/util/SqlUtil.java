/*
 * Escapes LIKE wildcards and the escape character in a search string according to the database
 * type, which is read once at class load. Null or empty input, and unknown types, are returned
 * unchanged.
 */
package com.huawei.bsp.biz.common.util;

import com.huawei.bsp.deploy.util.AppVersionUtil;

/**
 * select sql转换
 */
public class SqlUtil {

    /**
     * Fixed at class initialization; a change of database type needs a restart to take effect.
     */
    private static final String DB_TYPE = AppVersionUtil.getInstance().getDbType();

    private static final String MYSQL = "";

    private static final String GAUSS = "gauss";

    private static final String SYBASE = "sybase";

    private static final String ORACLE = "oracle";

    private static final String ZENITH = "zenith";

    /**
     * select sql转换 match对应的数据库
     * @param sql 对应的sql语句
     * @return 转换后的sql语句
     */
    public static String convertStringMatchDbForLike(String sql) {

        if(sql == null || "".equals(sql)){
            return sql;
        }
        if(MYSQL.equals(DB_TYPE)){
            // The backslash is escaped first so that backslashes added for _ and % are not
            // doubled: "a_b%" becomes "a\_b\%".
            sql = sql.replace("\\", "\\\\");
            sql = sql.replace("_", "\\_");
            sql = sql.replace("%", "\\%");
            sql = sql.replace("'", "'");
        }else if(GAUSS.equals(DB_TYPE)){
            //高斯数据库的情况，对“\ _  %  '”四个特殊字符进行处理
            sql = sql.replace("\\", "\\\\");
            sql = sql.replace("_", "\\_");
            sql = sql.replace("%", "\\%");
            sql = sql.replace("'", "'");
        }else if(SYBASE.equals(DB_TYPE)){
            //sybase的情况，对“[ \ _  %  '”特殊字符进行处理
            sql = sql.replace("[", "[[]");
            sql = sql.replace("\\", "[\\]");
            sql = sql.replace("_", "[_]");
            sql = sql.replace("%", "[%]");
            sql = sql.replace("'", "[']");
        }else if(ORACLE.equals(DB_TYPE)){
            // These are regex replacements: the pattern "\\\\" matches one backslash and the
            // replacement writes two, and "\\%" matches a percent sign and writes \%.
            sql = sql.replaceAll("\\\\", "\\\\\\\\");
            sql = sql.replaceAll("\\%", "\\\\%");
            sql = sql.replaceAll("\\_", "\\\\_");
        }else if(ZENITH.equals(DB_TYPE)){
            //参考高斯数据库的处理方式
            sql = sql.replace("\\", "\\\\");
            sql = sql.replace("_", "\\_");
            sql = sql.replace("%", "\\%");
        }
        return sql;
    }

}
