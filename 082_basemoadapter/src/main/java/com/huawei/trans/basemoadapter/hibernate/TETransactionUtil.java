/*
 * Runs a stored-procedure call on a pooled JDBC connection and returns the rows of every result
 * set it produces as maps from column label to value. execTransAction binds the SPParameter list
 * through convertParameter and paraProcess, walks the mixed update counts and result sets, and
 * passes each result set to parseResultSet. Error code 2 means no connection or an SQL failure,
 * and 0 means success even when there are no rows. One lazily created instance is shared, and each
 * call takes and releases its own connection.
 */
package com.huawei.trans.basemoadapter.hibernate;

import com.huawei.commextend.dbpool.DBPool;
import com.huawei.commextend.necoordinator.SPParameter;
import com.huawei.commextend.necoordinator.SPParameterType;
import com.huawei.core.util.errorcode.Result;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TETransactionUtil
{

    private final Logger logger = LoggerFactory.getLogger(TETransactionUtil.class);

    private static TETransactionUtil instance;

    private TETransactionUtil()
    {}

    public static synchronized TETransactionUtil getInstance()
    {
        if (null == instance)
        {
            instance = new TETransactionUtil();
        }
        return instance;
    }

    public Result<List<Map<String, Object>>> execTransAction(String procedureSql, List<SPParameter> paras)
    {
        Result<List<Map<String, Object>>> result = new Result<>();

        Connection conn = null;
        CallableStatement pstmt = null;

        ResultSet rs = null;
        int rowCount = 0;

        try
        {

            // A null connection returns code 2 right away. The finally block still runs, with
            // nothing to close.
            conn = DBPool.getInstance().getConnection();
            if (null == conn)
            {
                logger.info("ExecTransAction Get DB Connection Fail.");

                result.setErrcode(2);

                return result;
            }
            List<Map<String, Object>> list = new ArrayList<>();
            pstmt = conn.prepareCall(procedureSql);

            int size = paras.size();
            // JDBC parameter indexes start at 1, so list position i binds index i + 1.
            for (int i = 0; i < size; i++)
            {
                convertParameter(pstmt, i + 1, paras.get(i));
            }

            pstmt.execute();

            // walk all update counts and result sets returned by the procedure
            while (true)
            {
                // Under JDBC, a count of 0 or more means the current result is an update count, so
                // the loop skips ahead. A count of -1 with no result set means the results are
                // exhausted.
                rowCount = pstmt.getUpdateCount();

                if (rowCount >= 0)
                {
                    pstmt.getMoreResults();

                    continue;
                }
                rs = pstmt.getResultSet();
                if (rs == null)
                {
                    break;
                }
                // Rows from every result set are joined into one list in the order they arrive.
                List<Map<String, Object>> rsList = parseResultSet(rs);
                if (rsList == null)
                {
                    // parseResultSet returns null on failure. Throwing here sends the call to the
                    // catch path with code 2.
                    throw new SQLException("parseResultSet Failed!");
                }
                if (!rsList.isEmpty())
                {
                    list.addAll(rsList);
                }
                pstmt.getMoreResults();
            }
            // With no rows the result object stays unset, so callers see null rather than an empty
            // list.
            if (!list.isEmpty())
            {
                result.setResultObj(list);
            }
        }
        catch (SQLException e)
        {
            logger.error("execTransAction Query TransAction Fail!");
            result.setErrcode(2);
            return result;
        }
        finally
        {
            // Each close has its own try, so a failure closing one resource still lets the others
            // close.
            try
            {
                if (null != rs)
                {
                    rs.close();
                }

            }
            catch (SQLException e)
            {
                logger.error("Close DB Connection Failed!");
            }

            try
            {
                if (null != pstmt)
                {
                    pstmt.close();
                }

            }
            catch (SQLException e)
            {
                logger.error("Close DB Connection Failed!");
            }

            try
            {
                if (null != conn)
                {
                    conn.close();
                }

            }
            catch (SQLException e)
            {
                logger.error("Close DB Connection Failed!");
            }
        }

        // Reached only on the success path, so an empty result still reports 0.
        result.setErrcode(0);
        return result;
    }


    private List<Map<String, Object>> parseResultSet(ResultSet rs)
    {

        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();

        if (rs == null)
        {
            return list;
        }
        try
        {
            ResultSetMetaData md = rs.getMetaData();
            int columnCount = md.getColumnCount();

            while (rs.next())
            {
                Map<String, Object> rowData = new HashMap<String, Object>();
                for (int i = 1; i <= columnCount; i++)
                {
                    // Rows are keyed by column label. If two columns share a label, the later one
                    // overwrites the earlier.
                    rowData.put(md.getColumnLabel(i), rs.getObject(i));
                }
                // A row is empty only when the result set has zero columns, so such rows are not
                // added.
                if (!rowData.isEmpty())
                {
                    list.add(rowData);
                }
            }
        }
        catch (Exception e)
        {
            // A failure partway through returns null, and the caller reports error code 2.
            logger.info("parseResultSet Failed!");
            list = null;
        }
        finally
        {
            try
            {
                // The result set is closed here whether parsing succeeds or fails.
                rs.close();
            }
            catch (SQLException e)
            {
                logger.error("Close ResultSet Failed!");
            }
        }

        return list;
    }

    private void convertParameter(CallableStatement pstmt, int num, SPParameter para)
    {
        try
        {
            int type = para.getType();
            // Only Types.INTEGER parameters are bound. Any other type is skipped and leaves its
            // placeholder unset.
            switch (type)
            {
                case Types.INTEGER:// NOSONAR
                    paraProcess(pstmt, num, para);
                
                    break;
                default:
                    break;
            }
        }
        catch (Exception e)
        {
            // Exceptions, including a ClassCastException from a value that is not an Integer, are
            // logged and swallowed, so the statement still runs.
            logger.info("convertParameter Failed!", e);
        }
    }

    private void paraProcess(CallableStatement pstmt, int num, SPParameter para) throws SQLException
    {
        // An IN value is bound with setInt, or as SQL NULL when the value is null.
        if (para.getParameterType() == SPParameterType.IN)
        {
            if (null != para.getValue())
            {
                pstmt.setInt(num, (Integer) para.getValue());
            }
            else
            {
                pstmt.setObject(num, null);
            }

            
        }
        else if (para.getParameterType() == SPParameterType.OUT)
        {
            pstmt.registerOutParameter(num, Types.INTEGER);
        }
        else if (para.getParameterType() == SPParameterType.IN_OUT)
        {
            // IN_OUT registers the INTEGER out slot and also binds the input value.
            pstmt.registerOutParameter(num, Types.INTEGER);
            pstmt.setInt(num, (Integer) para.getValue());
        }
    }
}
