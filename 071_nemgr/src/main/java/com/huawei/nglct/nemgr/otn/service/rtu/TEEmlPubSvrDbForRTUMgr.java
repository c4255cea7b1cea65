/*
 * Reads RTU data from the transport databases using SQL built as strings, and returns it as plain
 * Java collections. Each query method builds its statement in a StringBuffer and runs it through
 * querySql. querySql borrows a pooled JDBC connection and collects every result set into a list of
 * maps from column label to value, using parseResultSet. Each query method then turns those maps
 * into typed results. The class is a lazily created singleton, and its one piece of mutable state,
 * the cached NMS ID, is shared by every caller.
 */
package com.huawei.nglct.nemgr.otn.service.rtu;

import com.huawei.commextend.dbpool.DBPool;
import com.huawei.core.util.errorcode.Result;
import com.huawei.trans.fasn.asn_util.asn_util.AsnNEIDList;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEEmlPubSvrDbForRTUMgr {
    private final Logger logger = LoggerFactory.getLogger(TEEmlPubSvrDbForRTUMgr.class);

    private static TEEmlPubSvrDbForRTUMgr instance;
    /**
     * The backquoted constants are written into SQL text. The plain COL_ names below are the
     * column labels used as keys when rows are read back from the maps.
     */
    private static final String GAUSS_COL_NMSID_Migrate = "`cNetIDMigrate`";
    private static final String GAUSS_COL_NMSID_cNetId_distinct = "distinct(`cNetID`)";
    private static final String GAUSS_COL_U2000_cNetId = "`cNetID`";
    private static final String GAUSS_COL_U2000_cNeId = "`cNEID`";
    private static final String COL_cDevId = "cDevID";
    private static final String GAUSS_COL_RTUTYPE = "`cRTUType`";
    private static final String GAUSS_COL_CURSTATE = "`cCurState`";

    private static final String COL_NMSID_Migrate = "cNetIDMigrate";
    private static final String COL_RTUTYPE = "cRTUType";
    private static final String COL_CURSTATE = "cCurState";
    private static final String COL_cNetId = "cNetID";
    private static final String COL_cNeId = "cNEID";

    private static final String TABLE_LICENSE = "nemgr_V8transDB.`tTERTULICENSE`";
    private static final String TABLE_RTU_STATE = "TransCommonDB.`tTERTUSTATE`";
    private static final String TABLE_NMSID = "TransCommonDB.`tTEEMSNETID`";
    private static final String VIEW_LICENSE = "nemgr_V8transDB.`v_TERTULICENSE`";

    private static final String SQL_SELECT = "select ";
    private static final String SQL_GROUPBY = " group by ";
    private static final String SQL_ORDERBY = " order by ";
    private static final String SQL_IN = " in ";
    private static final String SQL_FROM = " from ";

    private static final char SQL_SPLIT = ',';

    /**
     * Holds the value found by getNMSID. Once it is set, it is returned for the life of the
     * singleton without another query.
     */
    private String nmsid_temp = null;

    private TEEmlPubSvrDbForRTUMgr() {
    }

    /**
     * Synchronized lazy creation, so concurrent first calls still get one shared instance.
     */
    public static synchronized TEEmlPubSvrDbForRTUMgr getInstance() {
        if (null == instance) {
            instance = new TEEmlPubSvrDbForRTUMgr();
        }
        return instance;
    }

    /**
     * Maps each RTU type to its current state, and a later row with the same type overwrites an
     * earlier one. Returns null when the query fails, but an empty map when the table has no rows.
     */
    protected Map<Integer, Integer> getAllRtuState() {
        StringBuffer sb = new StringBuffer();
        sb.append(SQL_SELECT);//select
        sb.append(GAUSS_COL_RTUTYPE).append(SQL_SPLIT).append(GAUSS_COL_CURSTATE);//`cRTUType`,`cCurState`
        sb.append(SQL_FROM).append(TABLE_RTU_STATE);//from TransCommonDB.`tTERTUSTATE`

        Result<List<Map<String, Object>>> ret = querySql(sb.toString());
        if (ret.isFailed()) {
            logger.error("getAllRtuState Error.");
            return null;
        }
        Map<Integer, Integer> result = new HashMap<>(ret.getResultObj().size());
        for (Map<String, Object> dbObj : ret.getResultObj()) {
            result.put((Integer) dbObj.get(COL_RTUTYPE), (Integer) dbObj.get(COL_CURSTATE));
        }
        return result;
    }

    protected String getNMSID() {
        if (nmsid_temp != null) return nmsid_temp;

        StringBuffer sb = new StringBuffer();
        sb.append(SQL_SELECT);//select
        sb.append(GAUSS_COL_NMSID_Migrate);//`cNetIDMigrate`
        sb.append(SQL_FROM).append(TABLE_NMSID);//from TransCommonDB.`tTEEMSNETID`
        sb.append(" where ").append(GAUSS_COL_NMSID_Migrate).append(" is not null");//where cNetIDMigrate is not null

        Result<List<Map<String, Object>>> ret = querySql(sb.toString());
        // A failed query, a null list and no matching rows all return null without caching
        // anything, so the next call queries again.
        if ((ret.isFailed()) || (ret.getResultObj() == null) || (ret.getResultObj().isEmpty())) {
            logger.error("getNMSID Error.");
            return null;
        }
        // When several rows have a migrate ID, only the first row returned is used.
        nmsid_temp = (String) ret.getResultObj().get(0).get(COL_NMSID_Migrate);
        return nmsid_temp;
    }

    /**
     * The Result starts with code 0 and an empty list, so callers always get a non-null list. A
     * null connection or an SQLException sets the error code instead.
     */
    private Result<List<Map<String, Object>>> querySql(String sql) {

        Result<List<Map<String, Object>>> result = new Result<>(0);
        result.setResultObj(new ArrayList<>());
        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        try {
            conn = DBPool.getInstance().getConnection();
            if (null == conn) {
                logger.error("Get MCDB Connection Fail.");
                result.setErrcode(0x4101F113);
                return result;
            }
            pstmt = conn.prepareStatement(sql);
            pstmt.execute();
            // Walks through multiple result sets. getMoreResults moves to the next one, and
            // getResultSet returns null once the next result is an update count or there is none,
            // which ends the loop.
            while (true) {
                rs = pstmt.getResultSet();
                if (rs == null) {
                    break;
                }
                List<Map<String, Object>> tmp = parseResultSet(rs);
                if (!tmp.isEmpty()) {
                    result.getResultObj().addAll(tmp);
                }
                pstmt.getMoreResults();
            }
        } catch (SQLException e) {
            logger.error("Query sql Failed!");
            // Rows read before the exception stay in the list, so a failed Result can still carry
            // partial data.
            result.setErrcode(0x4101F113);
        } finally {
            // Each close has its own try, so a failure closing the result set or statement still
            // lets the connection close. Closing rs again after parseResultSet has closed it is a
            // no-op under JDBC.
            try {
                if (null != rs) rs.close();
            } catch (SQLException e) {
                logger.info("Close DB Connection Failed!");
            }
            try {
                if (null != pstmt) pstmt.close();
            } catch (SQLException e) {
                logger.info("Close DB Connection Failed!");
            }
            try {
                if (null != conn) conn.close();
            } catch (SQLException e) {
                logger.info("Close DB Connection Failed!");
            }
        }

        return result;
    }

    /**
     * Keys each row by column label, which is the alias if the SQL gives one, so the COL_
     * constants must match those labels. Any exception stops reading and returns the rows
     * collected so far, and the result set is closed here in every case.
     */
    private List<Map<String, Object>> parseResultSet(ResultSet rs) {
        List<Map<String, Object>> result = new ArrayList<>();
        try {
            ResultSetMetaData md = rs.getMetaData();
            int columnCount = md.getColumnCount();//获取列的数量
            while (rs.next()) {
                Map<String, Object> rowData = new HashMap<>(columnCount);//声明Map
                for (int i = 1; i <= columnCount; i++) {
                    rowData.put(md.getColumnLabel(i), rs.getObject(i));
                }
                result.add(rowData);
            }
        } catch (Exception e) {
            logger.info("parseResultSet Failed!");
        } finally {
            try {
                rs.close();
            } catch (SQLException e) {
                logger.info("Close ResultSet Failed!");
            }
        }

        return result;
    }

    //select distinct(`cNetID`) from TransCommonDB.tTEEMSNETID where `cNetID` is not null and `cNetIDMigrate` is null
    protected ArrayList<String> GetU2000NetIDsFromDB(String nmsId) {
        ArrayList<String> result = new ArrayList<>();
        StringBuffer sb = new StringBuffer();
        sb.append(SQL_SELECT);
        sb.append(GAUSS_COL_NMSID_cNetId_distinct);//distinct(`cNetID`)
        sb.append(SQL_FROM).append(TABLE_NMSID);//from TransCommonDB.`tTEEMSNETID`
        sb.append(" where (").append(GAUSS_COL_U2000_cNetId);
        sb.append(" is not null) and (").append(GAUSS_COL_NMSID_Migrate).append(" is null)");

        Result<List<Map<String, Object>>> ret = querySql(sb.toString());
        if ((ret.isFailed()) || (ret.getResultObj() == null) || (ret.getResultObj().isEmpty())) {
            logger.error("GetU2000NetIDsFromDB Error.");
            return result;
        }
        for (Map<String, Object> dbObj : ret.getResultObj()) {
            result.add((String) dbObj.get(COL_cNetId));
        }

        return result;
    }

    //select * from (select `cNEID`,`cNetID` from nemgr_V8transDB.`v_TERTULICENSE` group by `cNEID`,`cNetID`) where `cNEID` in (232,276) order by `cNEID`,`cNetID`
    protected Map<Integer, List<String>> GetNEU2000NetIDsFromDB(AsnNEIDList neidList) {
        Map<Integer, List<String>> result = new HashMap<>();
        StringBuffer sb = new StringBuffer();
        sb.append(SQL_SELECT).append("*");//select *
        sb.append(SQL_FROM).append("(").append(SQL_SELECT);
        sb.append(GAUSS_COL_U2000_cNeId).append(SQL_SPLIT);
        sb.append(GAUSS_COL_U2000_cNetId);
        sb.append(SQL_FROM).append(VIEW_LICENSE);//from nemgr_V8transDB.`v_TERTULICENSE`
        sb.append(SQL_GROUPBY).append(GAUSS_COL_U2000_cNeId).append(SQL_SPLIT).append(GAUSS_COL_U2000_cNetId).append(")");
        sb.append(" where ").append(GAUSS_COL_U2000_cNeId).append(SQL_IN).append("(").append(convertNeIdLists2Str(neidList));
        sb.append(")").append(SQL_ORDERBY).append(GAUSS_COL_U2000_cNeId).append(SQL_SPLIT).append(GAUSS_COL_U2000_cNetId);

        Result<List<Map<String, Object>>> ret = querySql(sb.toString());
        if ((ret.isFailed()) || (ret.getResultObj() == null) || (ret.getResultObj().isEmpty())) {
            logger.error("GetNEU2000NetIDsFromDB Error.");
            return result;
        }
        for (Map<String, Object> dbObj : ret.getResultObj()) {
            String cNetId = (String) dbObj.get(COL_cNetId);
            // Here the NE ID column arrives as a BigDecimal and is narrowed with intValue.
            Integer cNeId = ((BigDecimal) dbObj.get(COL_cNeId)).intValue();
            if (result.containsKey(cNeId)) {
                List<String> cNetIds = result.get(cNeId);
                cNetIds.add(cNetId);
                result.put(cNeId, cNetIds);
                continue;
            }
            // Arrays.asList returns a fixed-size list, so it is copied into an ArrayList so that
            // later rows for the same NE can append to it.
            result.put(cNeId, new ArrayList<>(Arrays.asList(cNetId)));
        }

        return result;
    }


    /**
     * Each element must be a BigInteger and is narrowed with intValue. For example, 232 and 276
     * build "232,276," and the trailing comma is then cut to give "232,276" for the IN clause.
     */
    private String convertNeIdLists2Str(AsnNEIDList neidList) {

        StringBuffer sb = new StringBuffer();
        for (Object neIdObj : neidList) {
            int logicID = ((BigInteger) neIdObj).intValue();
            sb.append(String.valueOf(logicID)).append(",");
        }
        // Drops the trailing comma; an empty list gives an empty string.
        return sb.length() == 0 ? "" : sb.toString().substring(0, sb.length() - 1);
    }
}
