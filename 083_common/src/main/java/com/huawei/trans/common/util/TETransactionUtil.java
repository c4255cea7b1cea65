/*
 * Runs one SQL statement against a pooled connection and collects every row from all of its result
 * sets into a list of column-label maps. execTransAction binds the parameters with
 * convertParameter, walks the statement's results and hands each result set to parseResultSet. The
 * outcome comes back in a Result whose error code is 0 on success and 2 on a connection or SQL
 * failure. The lazily created singleton holds no state beyond its logger.
 */
package com.huawei.trans.common.util;

import com.huawei.commextend.dbpool.DBPool;
import com.huawei.commextend.necoordinator.SPParameter;
import com.huawei.commextend.necoordinator.SPParameterType;
import com.huawei.core.util.errorcode.Result;

import java.sql.Connection;
import java.sql.PreparedStatement;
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
    /**
     * 单实例对象
     */
    private static TETransactionUtil instance;

    /**
     * 构造函数
     */
    private TETransactionUtil()
    {

    }

    /**
     * 获得单例对象
     * @return 单例对象
     */
    public static synchronized TETransactionUtil getInstance() 
    {
        if(null==instance)
        {
           instance=new TETransactionUtil(); 
        }
        
        return instance;
    }
    
    /**
     * 通过sql语句和参数列表返回返回值为list类型
     * @param procedureSql sql语句
     * @param paras 参数列表
     * @return list型 
     */
    public Result<List<Map<String,Object>>> execTransAction(String procedureSql,List<SPParameter> paras)
    {
        //返回结果集
        Result<List<Map<String,Object>>> result = new Result<List<Map<String,Object>>>(); 
        
        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        try
        {
            conn = DBPool.getInstance().getConnection();
            // A null connection returns at once with error code 2 and no result object.
            if (null == conn)
            {
                logger.info("ExecTransAction Get DB Connection Fail.");
                result.setErrcode(2);
                return result;
            }
            
            List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
            pstmt = conn.prepareStatement(procedureSql);
            
            // paras must not be null. JDBC numbers parameters from 1, hence i+1.
            int size = paras.size();
            for (int i =0;i<size;i++)
            {
                convertParameter(pstmt, i+1, paras.get(i));
            }
            pstmt.execute();
            
            while (true)
            {
                // An update count of 0 or more means the current result is not a result set, so it
                // is skipped. JDBC signals the end when the update count is -1 and getResultSet
                // returns null.
                int rowCount = pstmt.getUpdateCount();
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

                List<Map<String, Object>> rsList = parseResultSet(rs);
                if (rsList == null)
                {
                    // Throwing here drops every row gathered so far and ends in the catch below.
                    throw new SQLException("parseResultSet Failed!");
                }
                if (!rsList.isEmpty())
                {
                    list.addAll(rsList);
                }
                // getMoreResults moves to the next result and, by default, closes the current
                // result set.
                pstmt.getMoreResults();
            }
            
            // The result object is set only when at least one row was read, so a statement that
            // returns no rows leaves it unset while the error code is still 0.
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
            // parseResultSet has already closed the last result set, and in JDBC closing a closed
            // ResultSet again has no effect.
            if (null != rs)
            {
                try
                {
                    rs.close();
                }
                catch (SQLException e)
                {
                    logger.info("Close DB Connection Failed!");
                }
            }
            
            if (null != pstmt)
            {
                try
                {
                    pstmt.close();
                }
                catch (SQLException e)
                {
                    logger.info("Close DB Connection Failed!");
                }
            }
            
            if (null != conn)
            {
                try
                {
                    conn.close();
                }
                catch (SQLException e)
                {
                    logger.info("Close DB Connection Failed!");
                }
            }
        }
        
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
                // 获取各个字段的值
                for (int i = 1; i <= columnCount; i++)
                {
                    // Rows are keyed by column label, so when two columns share a label only the
                    // later value is kept.
                    rowData.put(md.getColumnLabel(i), rs.getObject(i));
                }

                // 将每一行数据放进list
                if (!rowData.isEmpty())
                {
                    list.add(rowData);
                }
            }
        }
        catch (Exception e)
        {
            // A read failure partway through returns null, and the caller reports error code 2.
            logger.info("parseResultSet Failed!", e);
            list = null;
        }
        finally
        {
            try
            {
                // The result set is closed here even on success, so callers must not read from it
                // afterwards.
                rs.close();
            }
            catch (SQLException e)
            {
                logger.info("Close ResultSet Failed!");
            }
        }
        
        return list;
    }
    
    /**
     * 设置存储过程的输入参数，目前只处理整型参数
     */
    private void convertParameter(PreparedStatement pstmt,int num,SPParameter para)
    {
        try
        {
            // Only IN parameters of Types.INTEGER are bound, and a null value is bound as SQL
            // null. Any other type or direction leaves its placeholder unbound.
            switch (para.getType())
            {
                case Types.INTEGER:               
                    if(para.getParameterType()==SPParameterType.IN)
                    {
                        if(null!=para.getValue())
                            pstmt.setInt(num, (Integer) para.getValue());
                        else
                            pstmt.setObject(num, null);
                    }
                    
                    break;
                   
                default:
                    
                    break;
                
            }
        }
        catch (Exception e)
        {
            // Failures, including a ClassCastException from a non-Integer value, are logged and
            // swallowed, so binding continues with the next parameter.
            logger.info("convertParameter Failed!",e);
        }
    }
}
