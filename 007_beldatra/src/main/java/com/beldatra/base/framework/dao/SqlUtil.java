/*
 * Rewrites SQL text for the configured database in two separate ways. An instance reads a
 * data-source config file to learn whether its driver is the SQL Server one and, if so, prefixes
 * string literals with N. The static helpers escape user text for LIKE patterns, using a database
 * type fixed at class load from DataSourceManager. They pick backslash escapes or bracket escapes
 * for that type, then wrap the text in quotes and optional wildcards.
 */
package com.beldatra.base.framework.dao;

import com.beldatra.base.framework.FileUtil;
import com.beldatra.base.framework.Framework;
import com.beldatra.base.framework.log.DSLogger;

import java.io.File;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.Properties;

public class SqlUtil {

    private final static String CONFIG_EXT_NAME = ".database";

    private final static String CONFIG_DRIVER = "driver";

    private final static String DRIVER_NAME_SQLSERVER = "com.microsoft.sqlserver.jdbc.SQLServerDriver";

    /**
     * This is the fallback driver when the config has no driver entry. It is read once at class
     * load and is null if the system property is unset, which leaves isSqlServer false.
     */
    private final static String DEFAULT_DRIVER = System.getProperty("datasource.driver");

    private final static DSLogger LOG = DSLogger.getLog(SqlUtil.class);

    private boolean isSqlServer = false;

    private static final int B_SQLSERVER = 0;

    private static final int B_SYBASE = 1;

    private static final int B_ORACLE = 2;

    private static final int B_POSTGRES = 3;

    private static final int B_GAUSS = 4;

    private static final int B_MYSQL = 5;

    /**
     * Shared by every transLikeSql call; it is -1 for any DataSourceManager type without a
     * matching case.
     */
    private static int dbType;

    public enum FuzzyMode {
        FUZZY_NONE, FUZZY_FRONT, FUZZY_BACK, FUZZY_BOTH
    }

    static {
        initDbType();
    }

    /**
     * Package-private, so it can be called again to recompute the cached type; the static block
     * calls it once when the class loads.
     */
    static void initDbType() {
        DataSourceManager.DBType type = DataSourceManager.instance().getDBType();

        switch (type) {
            case SYBASE:
                dbType = B_SYBASE;
                break;
            case ORACLE:
                dbType = B_ORACLE;
                break;
            case SQLSERVER:
                dbType = B_SQLSERVER;
                break;
            case POSTGRES:
                dbType = B_POSTGRES;
                break;
            case GAUSS:
                dbType = B_GAUSS;
                break;
            case MYSQL:
                dbType = B_MYSQL;
                break;
            default:
                dbType = -1;
                break;
        }
    }

    /**
     * Any exception from init has already been logged and is swallowed here, leaving isSqlServer
     * false, so convertSql returns its input unchanged.
     */
    public SqlUtil(String dsName) {
        try {
            init(dsName);
        } catch (SQLException ex) {
            // ignore
        }

    }

    private void init(String dsName) throws SQLException {
        try {
            File config = getConfigFile(dsName);
            Properties prop = new Properties();
            // When FileUtil.checkReadFile rejects the file, the properties stay empty and the
            // driver falls back to DEFAULT_DRIVER.
            if (FileUtil.checkReadFile(config)) {
                try (InputStream in = config.toURI().toURL().openStream()) {
                    prop.load(in);
                }
            }
            String driverString = prop.getProperty(CONFIG_DRIVER, DEFAULT_DRIVER);
            isSqlServer = DRIVER_NAME_SQLSERVER.equals(driverString);
        } catch (Exception e) {
            LOG.error("", e);
            throw new SQLException(e);
        }
    }

    public boolean isSqlServer() {
        return isSqlServer;
    }

    public String convertSql(String sql) {
        String newSql = sql;
        if (isSqlServer) {
            newSql = convertSqlToSqlServer(sql);
        }
        return newSql;
    }

    /**
     * The name resolves under Framework.getConfigDir(), with .database added only when it is
     * missing; for example, "main" and "main.database" both give main.database.
     */
    private File getConfigFile(String dsName) {
        File parent = Framework.getConfigDir();
        String configFilename = dsName;
        if (!configFilename.endsWith(CONFIG_EXT_NAME)) {
            configFilename = configFilename + CONFIG_EXT_NAME;
        }
        return new File(parent, configFilename);
    }

    /**
     * Adds an N before each string literal that lacks one, tracking quotes in a single pass.
     * Inside a literal, a quote sets inEscape. A second quote clears it as a doubled quote, while
     * any other character ends the literal. For example, select 'it''s' becomes select N'it''s',
     * and N'x' is left as it is.
     */
    public static String convertSqlToSqlServer(String sql) {
        int length = sql.length();
        StringBuilder builder = new StringBuilder(length + 100);
        boolean startWithN = false;
        boolean inString = false;
        boolean inEscape = false;
        for (int i = 0; i < length; i++) {
            char ch = sql.charAt(i);
            // An N outside a literal marks the next quote as already prefixed; any other character
            // clears that mark.
            if (ch == 'N') {
                builder.append('N');
                if (!inString) {
                    startWithN = true;
                }
            } else if (ch == '\'') {
                if (!inString) {
                    if (!startWithN) {
                        builder.append('N').append('\'');
                    } else {
                        builder.append('\'');
                    }
                    inString = true;
                } else {
                    builder.append('\'');
                    if (inEscape)
                        inEscape = false;
                    else {
                        inEscape = true;
                    }
                }
                startWithN = false;
            } else {
                builder.append(ch);
                // This branch is reached only after an undoubled quote, so this character is the
                // first one past the closed literal.
                if (inString && inEscape) {
                    inEscape = false;
                    inString = false;
                }
                startWithN = false;
            }
        }
        return builder.toString();
    }

    /**
     * Doubles every single quote so the text can sit inside a SQL literal; for example, O'Neil
     * becomes O''Neil.
     */
    public static String transDBUpdateString(String transInfo) {
        String info = transInfo;
        info = info.replaceAll("'", "''");
        return info;
    }

    public static String transDBSearchString(String info, int dbType) {
        LOG.error("SqlUtil | transDBSearchString | info before: " + info + " | dbType : " + dbType);

        StringBuilder rs = new StringBuilder();
        transDBSearchString(rs, info, dbType);
        return rs.toString();
    }

    /**
     * Escapes LIKE wildcards one character at a time into rs; each helper appends to the same
     * builder and returns it. With a backslash type, a_b% becomes a\_b\%; with any other type,
     * including -1, it becomes a[_]b[%].
     */
    private static void transDBSearchString(StringBuilder rs, String sql, int dbType) {
        char[] input = sql.toCharArray();
        for (char c : input) {
            switch (c) {
                case ('['):
                    rs = appendLeftBrackets(rs, dbType, c);
                    break;
                case (']'):
                    rs = appendRightBrackets(rs, dbType, c);
                    break;
                case ('_'):
                    rs = appendUnderline(rs, dbType);
                    break;
                case '%':
                    rs = appendPercentSign(rs, dbType);
                    break;
                case ('\\'):
                    rs = appendDoubleSlash(rs, dbType, c);
                    break;
                default:
                    rs.append(c);
                    break;
            }

        }
    }

    /**
     * Only Sybase wraps a closing bracket; every other type copies it unchanged.
     */
    private static StringBuilder appendRightBrackets(StringBuilder rs, int dbType, char c) {
        if (dbType == B_SYBASE) {
            rs.append("[]]");
        } else {
            rs.append(c);
        }
        return rs;
    }

    /**
     * SQL Server and Sybase write an opening bracket as [[] so it is not read as the start of a
     * character class.
     */
    private static StringBuilder appendLeftBrackets(StringBuilder rs, int dbType, char c) {

        if (dbType == B_SQLSERVER || dbType == B_SYBASE) {
            rs.append("[[]");
        } else {
            rs.append(c);
        }
        return rs;
    }

    /**
     * The four backslash types double a literal backslash because backslash is their escape
     * character; all other types copy it unchanged.
     */
    private static StringBuilder appendDoubleSlash(StringBuilder rs, int dbType, char c) {
        if (dbType == B_ORACLE || dbType == B_POSTGRES || dbType == B_GAUSS || dbType == B_MYSQL) {
            rs.append("\\\\");
        } else {
            rs.append(c);
        }
        return rs;
    }

    private static StringBuilder appendUnderline(StringBuilder rs, int dbType) {
        if (dbType == B_ORACLE || dbType == B_POSTGRES || dbType == B_GAUSS || dbType == B_MYSQL) {
            rs.append("\\_");
        } else {
            rs.append("[_]");
        }
        return rs;
    }

    private static StringBuilder appendPercentSign(StringBuilder rs, int dbType) {
        if (dbType == B_ORACLE || dbType == B_POSTGRES || dbType == B_GAUSS || dbType == B_MYSQL) {
            rs.append("\\%");
        } else {
            rs.append("[%]");
        }
        return rs;
    }

    /**
     * Only Oracle gets an explicit ESCAPE clause naming backslash; every other type gets an empty
     * string.
     */
    public static String getEscapeString(int dbType) {
        if (dbType == B_ORACLE) {
            return " ESCAPE '\\' ";
        } else {
            return "";
        }
    }

    /**
     * Builds a complete quoted LIKE operand from raw text, using the cached dbType. For Oracle,
     * it's_1 with FUZZY_BOTH gives '%it''s\_1%' ESCAPE '\' .
     */
    public static String transLikeSql(String transSql, FuzzyMode mode) {
        String sql = transSql;

        // Quotes are doubled here because the wildcard escaping copies quotes unchanged, and the
        // result goes straight into a quoted literal.
        sql = SqlUtil.transDBUpdateString(sql);
        StringBuilder buidler = new StringBuilder("'");
        if (mode == FuzzyMode.FUZZY_FRONT || mode == FuzzyMode.FUZZY_BOTH) {
            buidler.append("%");
        }
        transDBSearchString(buidler, sql, dbType);

        if (mode == FuzzyMode.FUZZY_BACK || mode == FuzzyMode.FUZZY_BOTH) {
            buidler.append("%");
        }
        buidler.append("'").append(getEscapeString(dbType));
        return buidler.toString();
    }
}
