/*
 * Runs one SQL call on a pooled connection and gathers the rows from every result set it returns
 * into one list of maps keyed by column label. execTransAction binds parameters through
 * convertParameter and executes the statement. It then walks each update count and result set in
 * turn, passing result sets to parseResultSet. The outcome is carried in a Result: error code 0 on
 * success and 2 on any SQLException, including a parse failure that is turned into one.
 */
package com.huawei.nglct.nemgr.otn.service.oppg.impl.fasn;

import com.huawei.commextend.dbpool.DBPool;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.core.necoordinator.SPParameter;
import com.huawei.nglct.core.necoordinator.SPParameterType;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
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
    {
    }
    
    public static synchronized TETransactionUtil getInstance()
    {
        if (null == TETransactionUtil.instance)
        {
            TETransactionUtil.instance = new TETransactionUtil();
        }
        return instance;
    }
    
    /**
     * 根据存储过程 SQL字符串，进行事务调用
     *
     * @param procedureSql 存储过程SQL字符串
     * @param para 存储过程参数
     * @return 查询结果集
     */
    public Result<List<Map<String, Object>>> execTransAction(String procedureSql, List<SPParameter> para)
    {
        Result<List<Map<String, Object>>> result = new Result<List<Map<String, Object>>>();
        ResultSet rs = null;
        // Connection and statement are closed by try-with-resources even when the loop throws.
        try (Connection conn = DBPool.getInstance().getConnection();)
        {
            try (PreparedStatement pstmt = conn.prepareStatement(procedureSql);)
            {
                int num;
                int rowCount;
                List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
                // Parameters bind to placeholders 1 through size in list order.
                for (int i = 0, size = para.size(); i < size; i++)
                {
                    num = i + 1;
                    convertParameter(pstmt, num, para.get(i));
                }
                pstmt.execute();
            
                // Per JDBC, an update count of -1 together with a null result set means no results
                // remain; that break is the only normal exit from this loop.
                while (true)
                {
                    rowCount = pstmt.getUpdateCount();
                    if (rowCount >= 0)
                    {
                        // getMoreResults moves past an update count so that the next pass sees the
                        // following result.
                        pstmt.getMoreResults();
                    }
                    else
                    {
                        rs = pstmt.getResultSet();
                        try
                        {
                            if (rs == null)
                            {
                                break;
                            }
                            List<Map<String, Object>> rsList = parseResultSet(rs);
                            if (rsList == null)
                            {
                                // parseResultSet reports its own failure with null; turning that
                                // into an SQLException reaches the catch that sets error code 2.
                                throw new SQLException("parseResultSet Failed!");
                            }
                            if (!rsList.isEmpty())
                            {
                                list.addAll(rsList);
                            }
                            pstmt.getMoreResults();
                        }
                        finally
                        {
                            // parseResultSet has already closed rs, and under JDBC closing a
                            // closed ResultSet again has no effect.
                            if (rs != null)
                            {
                                rs.close();
                            }
                        }
                    }
                }
            
                // 循环完成之后，判断list是否为空,不为空设值
                if (!list.isEmpty())
                {
                    result.setResultObj(list);
                }
            }
        }
        catch (SQLException e)
        {
            logger.error("execTransAction Query TransAction Fail!");
            result.setErrcode(2);
            return result;
        }
        result.setErrcode(0);
        return result;
    }
    
    /**
     * 解析查询结果集
     * 
     * @param rs 结果集
     * @return 处理后的 list集合
     */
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
            // Each row becomes a new map keyed by column label, so when two columns share a label
            // only the later column's value is kept.
            while (rs.next())
            {
                Map<String, Object> rowData = new HashMap<String, Object>();
                for (int i = 1; i <= columnCount; i++)
                {
                    rowData.put(md.getColumnLabel(i), rs.getObject(i));
                }
                if (!rowData.isEmpty())
                {
                    list.add(rowData);
                }
            }
        }
        catch (Exception ex)
        {
            logger.info("parseResultSet Failed!");
            // Unlike an empty list, null tells the caller that reading failed partway, and rows
            // already read are discarded.
            list = null;
        }
        finally
        {
            try
            {
                // rs cannot be null here because of the earlier return.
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
     * 转换参数类型，只处理整型输入参数
     * 
     * @param pstmt 预编译语句
     * @param num 参数序号
     * @param para 参数
     */
    private void convertParameter(PreparedStatement pstmt, int num, SPParameter para)
    {
        try
        {
            // Only type 4 parameters that are IN are bound, using setInt; any other type or
            // direction leaves its placeholder unset.
            switch (para.getType())
            {
                case 4:
                    if (para.getParameterType() == SPParameterType.IN)
                    {
                        // The cast needs an Integer value, and anything else throws. Like any bind
                        // error, this is only logged, so the statement is still executed.
                        pstmt.setInt(num, (int) para.getValue());
                    }
                    break;
                default:
                    break;
            }
        }
        catch (Exception e)
        {
            logger.info("convertParameter Failed!", e);
        }
    }
    
}
