/*
 * Singleton helper with two separate jobs. ntfClientToRefreshPathView asks the NE manager process,
 * by ASN.1 command, for the CP object list of a user, NE and slot, and when a list comes back it
 * pushes that list to the client through an MDP session. execTransAction runs one SQL statement on
 * a pooled connection and reads every result it produces. It merges the rows of all result sets,
 * each parsed by parseResultSet, into one list of column-label maps, with errcode 0 on success and
 * 2 on failure.
 */
package com.huawei.trans.cpportmgr.impl;

import com.huawei.commextend.dbpool.DBPool;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.core.neproxy.TEProcID;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnCPObjInfoList;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnCPObjInfoNtfToC;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnGetCPObjInfoReq;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnGetCPObjInfoRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;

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

public class TETransactionUtil {
    private final Logger logger = LoggerFactory.getLogger(TETransactionUtil.class);
    private static TETransactionUtil instance;
    /**
     * Process ID placed first in the TEProcID of every CP object info query, whatever the NE.
     */
    private static char TE_NEMGR_V8TRANS_PROC_ID = (char) 4027;
    
    private TETransactionUtil()
    {
        
    }
    public synchronized static TETransactionUtil getInstance()
    {
        if(null == instance)
        {
            instance = new TETransactionUtil();
        }
        return instance;
    }
    
    public void ntfClientToRefreshPathView(int userid,int neid,int slotid,int ntfType)
    {
        AsnCPObjInfoNtfToC asnCPObjInfoNtfToC = new AsnCPObjInfoNtfToC();
        asnCPObjInfoNtfToC.userID = userid;
        asnCPObjInfoNtfToC.neID = neid;
        asnCPObjInfoNtfToC.slotID = slotid;
        asnCPObjInfoNtfToC.ntfType = ntfType;
        // A null list means the query failed, so nothing is sent. Each getCPObjInfoList call
        // issues its own command, so the list assigned below comes from a second query.
        if(null == getCPObjInfoList(userid, neid, slotid))
        {
            logger.error("[TETransactionUtil] get ttpinfolist null by userid:{}, the neid:{}, the slotid:{}",userid, neid,slotid);
            return;
        }
        asnCPObjInfoNtfToC.info = getCPObjInfoList(userid, neid, slotid);
        try {
            // A send failure is only logged; the caller gets no indication.
            new MdpSessionImpl().sendMessageToClient(2109613, asnCPObjInfoNtfToC);
        } catch (VMFException e) {
            logger.error("notifyClient refresh pathview state failed!",e);
        }
    }
    private AsnCPObjInfoList getCPObjInfoList(int userid,int neid,int slotid){
        AsnGetCPObjInfoReq req = new AsnGetCPObjInfoReq();
        req.userID     = userid;
        req.neID       = neid;
        req.slotID     = slotid;
        req.queryFromNE = 0;
        AsnGetCPObjInfoRsp rsp = new AsnGetCPObjInfoRsp();
        TEProcID procID = new TEProcID(TE_NEMGR_V8TRANS_PROC_ID, (char) getNeProcID(neid));
        // A return of 0 only means the exchange completed; the list is returned only when rsp also
        // carries a result with isSuccess set, otherwise null.
        int asnResult = TEASN1CommMgr.sendCommand(procID, req, rsp, 0x203084);
        if ((asnResult == 0) && (rsp.result!=null)){
            if (rsp.result.isSuccess) {
                return rsp.ttpList;
            }
        }
        logger.error("getCPObjInfoList failed!");
        return null;
    }
    
    public int getNeProcID(int neid) {
        return 1;
    }
    
    public Result<List<Map<String,Object>>> execTransAction(String procedureSql,String dbName)
    {
        Result<List<Map<String,Object>>> result = new Result<List<Map<String,Object>>>();
        PreparedStatement pstmt = null;
        Connection conn = null;
        ResultSet rs = null;
        try
        {
            // Every exit, including the early returns, runs the finally block, which closes rs,
            // pstmt and conn in separate try blocks so one failed close does not skip the others.
            conn = DBPool.getInstance().getConnection();
            if (null == conn)
            {
                logger.info("ExecTransAction Get DB Connection Fail.");
                result.setErrcode(2);
                return result;
            }
            
            List<Map<String,Object>> list = new ArrayList<Map<String,Object>>();
            pstmt  = conn.prepareStatement(procedureSql);
            // execute may produce a mix of update counts and result sets, such as a procedure that
            // updates and then selects; the loop walks them in order with getMoreResults.
            pstmt.execute();

            while(true) {
                // Per JDBC, a count of 0 or more means the current result is an update, which is
                // skipped; a count of -1 with no result set ends the loop.
                int rowCount = pstmt.getUpdateCount();
                if (rowCount >= 0) {
                     pstmt.getMoreResults();
                    continue;
                }   
                rs = pstmt.getResultSet();
                if (rs == null) {
                    break;
                }
                // parseResultSet closes rs and returns null on a read error, which becomes an
                // SQLException here so the call reports errcode 2 and drops the rows already
                // gathered.
                List<Map<String,Object>> rsList = parseResultSet(rs);
                if (rsList == null)
                {
                    throw new SQLException("parseResultSet Failed!");
                }
                if (!rsList.isEmpty())
                {
                    list.addAll(rsList);
                }
                pstmt.getMoreResults();
            }
            
            // With no rows at all, resultObj is not set, so errcode 0 can come with no result
            // object.
            if (!list.isEmpty())
            {
                result.setResultObj(list);
            }
        }
        catch(SQLException e)
        {
            logger.error("execTransAction Query TransAction Fail!");
            result.setErrcode(2);
            return result;
        }
        finally
        {
            try
            {
                if (null != rs)
                {
                    rs.close();
                }
            }
            catch(SQLException e)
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
            catch(SQLException e)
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
            catch(SQLException e)
            {
                logger.error("Close DB Connection Failed!");
            }
        }
        
        result.setErrcode(0);
        return result;
    }
    
    /**
     * Turns each row into a map keyed by column label; a failure while reading is logged and
     * returns null.
     */
    private List<Map<String,Object>> parseResultSet(ResultSet rs)
    {
        List<Map<String,Object>> list = new ArrayList<Map<String,Object>>();
        // A null input gives an empty list, keeping null for read failures.
        if (rs == null)
        {
            return list;
        }
        
        try 
        {
            ResultSetMetaData md = rs.getMetaData();
            int columnCount = md.getColumnCount();
            // Keys come from getColumnLabel, so an alias wins over the column name and a repeated
            // label keeps the last value, e.g. SELECT x AS v, y AS v gives one key v holding y.
            while (rs.next()) 
            {
                Map<String, Object> rowData = new HashMap<String, Object>();
                for (int i = 1; i <= columnCount; i++) 
                {
                    rowData.put(md.getColumnLabel(i), rs.getObject(i));
                }
                
                // A row map is empty only for a zero-column result, and such rows are dropped.
                if (!rowData.isEmpty())
                {
                    list.add(rowData);
                }
            }
        }
        catch (Exception e) 
        {
            // Any exception, not only SQLException, discards the partial list.
            logger.info("parseResultSet Failed!", e);
            list = null;
        } 
        finally 
        {
            try 
            {
                rs.close();
            } 
            catch (SQLException e) 
            {
                logger.error("Close ResultSet Failed!");
            }
        }
        
        return list;
    }
 
}
