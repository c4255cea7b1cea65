/*
 * Runs a SQL query against a per-process network-element database and passes the rows to a
 * ResultProcessor callback. A single instance is created lazily under the class lock. queryPtnData
 * gets a connection from TECommonDaoService, executes the statement and calls the processor. It
 * then closes the result set, statement and connection itself.
 */
package com.huawei.weblct.ptn.healthcheckitems.util;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

/***
 * 
 * healthcheck查询NE表的DB
 * 
 */

public class TEHealthCheckDBConnect {
    private static TEHealthCheckDBConnect instance = null;

    private static Logger log = TELogFactory.getNormalLogger();

    public List<String> ptnDBNameList = new ArrayList<String>();

    public static synchronized TEHealthCheckDBConnect getInstance() {
        if (null == instance) {
            instance = new TEHealthCheckDBConnect();
        }

        return instance;
    }

    private TEHealthCheckDBConnect() {
    }

    public void queryPtnData(int procHandle, String sqlStr, ResultProcessor rp) {
        log.info("Current database is :ptnnemgr_*, Current SQL = " + sqlStr);

        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;

        // 根据进程句柄拼接数据库名称
        String database = "nemgr_transDB_" + procHandle;
        try {
            conn = TECommonDaoService.getDBConn(database);
            if (null != conn) {
                conn.setCatalog(database);
                pstmt = conn.prepareStatement(sqlStr);
                rs = pstmt.executeQuery();
                // The ResultSet is closed in finally right after process returns, so the processor
                // must read every row it needs before returning.
                rp.process(rs);

            } else {
                TELogFactory.getNormalLogger().info("Get DB connection is fail!");
            }
        } catch (SQLException e) {
            // Errors from connecting, querying or the processor are logged and not rethrown, so
            // the caller cannot tell a failure from an empty result.
            log.error("Fail to connect DB!!!");
        } catch (Exception e) {
            log.error("Fail to connect DB!!!,exception");
        } finally {
            // Each close has its own try, so a failure closing one resource still lets the others
            // close.
            try {
                if (null != rs) {
                    rs.close();
                }
            } catch (SQLException e) {
                log.error("Fail to close rs!!!");

            }

            try {
                if (null != pstmt) {
                    pstmt.close();
                }
            } catch (SQLException e) {
                log.error("Fail to close stmt!!!");
            }

            try {
                if (null != conn) {
                    conn.close();
                }
            } catch (SQLException e) {
                log.error("Fail to close conn!!!");
            }
        }
    }
}
