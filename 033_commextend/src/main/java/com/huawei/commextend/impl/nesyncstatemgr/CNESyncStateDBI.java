/*
 * Persists per-NE synchronization state rows in tbl_nesyncstate of the database named by the
 * dbName system property, through FrameDynamicDBDao. Each public method builds its own DAO and
 * converts between CTableNESyncState and NeSyncStatePojo. Instead of throwing, each returns 0 for
 * success and 1 for failure. The read and write methods assume the table exists, which
 * checkAndCreateTable ensures. Inserted and updated rows are stamped with the local time from
 * getSystemTime, and reads do not return that time.
 */
package com.huawei.commextend.impl.nesyncstatemgr;

import com.huawei.commextend.impl.frameutil.mybatis.src.dao.FrameDynamicDBDao;
import com.huawei.commextend.impl.frameutil.mybatis.src.pojo.NeSyncStatePojo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CNESyncStateDBI {
    private static final Logger log = LoggerFactory.getLogger(CNESyncStateDBI.class);
    private static final int FAILED_CODE = 1;
    private static final int SUCCESS_CODE = 0;
    /**
     * Read once when the class loads and null if the property is unset. checkAndCreateTable
     * reports that as failure, while the other methods pass it to the DAO as it is.
     */
    private static String dbName = System.getProperty("dbName");
    
    private static final String INSERT_UNSYNCNE_SQL = "insert into " + dbName 
            + ".. tbl_nesyncstate(c_neid,c_unsyncitem,c_reason,c_time) values(%s,%s,%s,'%s')";
    /**
     * Created lazily by getInstance. The instance holds no state of its own, so all callers share
     * the static dbName.
     */
    private static CNESyncStateDBI cNESyncStateDBI = null;
    
    private CNESyncStateDBI()
    {
        
    }
    
    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized CNESyncStateDBI getInstance()
    {
        if(null == cNESyncStateDBI)
        {
            cNESyncStateDBI = new CNESyncStateDBI();
        }
        return cNESyncStateDBI;
    }
    
    /**
     * Creates tbl_nesyncstate if it does not exist yet.
     * @return 0 on success, 1 on failure
     */
    public int checkAndCreateTable()
    {
        // Covers both an unset property and an empty value, returning 1, which equals FAILED_CODE.
        if (StringUtils.isEmpty(dbName))
        {
            log.error("dbName is null!");
            return 1;
        }
        
        FrameDynamicDBDao frameDynamicDBDao = new FrameDynamicDBDao(dbName);
        
        try
        {
            // A count above zero means the table is present. A count of zero and an exception from
            // this query both fall through to creation, so a failing check is treated as a missing
            // table.
            int count = frameDynamicDBDao.isNeSyncStateExits(dbName);
            if (count > 0)
            {
                log.info("tbl_nesyncstate exits");
                return SUCCESS_CODE;
            }
            else
            {
                log.info("tbl_nesyncstate is not exits , now create tbl_nesyncstate");
            }
        }
        catch (Exception e)
        {
            log.info("tbl_nesyncstate is not exits , now create tbl_nesyncstate");
        }
        
        try
        {
            // After dbName passes the empty check, an exception here is the only path that returns
            // FAILED_CODE.
            frameDynamicDBDao.createNeSyncState(dbName);
            log.info("create tbl_nesyncstate success!");
        }
        catch (Exception e)
        {
            log.error("create tbl_nesyncstate fail!", e);
            return FAILED_CODE;
        }
        return SUCCESS_CODE;
    }
    
    /**
     * 
     * @param nesyncState[out] nesyncState
     * @return int
     */
    public int getAllNesyncState(final List<CTableNESyncState> nesyncState)
    {
        // Rows are appended to the caller's list, which is not cleared first. If an exception
        // occurs mid-loop, the entries already added stay in the list while FAILED_CODE is
        // returned.
        try
        {
            FrameDynamicDBDao frameDynamicDBDao = new FrameDynamicDBDao(dbName);
            List<NeSyncStatePojo> neSyncStatePojoList = frameDynamicDBDao.getAllNeSyncState();
            // A null result is treated as a failed query. An empty list counts as success and
            // appends nothing.
            if (neSyncStatePojoList == null)
            {
                log.error("get nesyncState Fail! result is null , may be mapper excute failed");
                return FAILED_CODE;
            }
            
            for (NeSyncStatePojo neSyncStatePojo : neSyncStatePojoList)
            {
                CTableNESyncState cTableNESyncState = new CTableNESyncState();
                // Only NE id, item and reason are copied, so the stored time is dropped.
                cTableNESyncState.setNeID(neSyncStatePojo.getcNeid());
                cTableNESyncState.setUnsyncItem(neSyncStatePojo.getcUnsyncitem());
                cTableNESyncState.setReason(neSyncStatePojo.getcReason());
                nesyncState.add(cTableNESyncState);
            }
        }
        catch (Exception e)
        {
            
            log.error("get nesyncState Fail!" + e.getMessage());
            return FAILED_CODE;
        }
        return SUCCESS_CODE;
    }
    
    /**
     * getSystemTime
     * @return String
     */
    public String getSystemTime()
    {
        // A new formatter is built per call because SimpleDateFormat is not thread-safe and this
        // instance is shared. The output is local time on a 24-hour clock with second precision.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return df.format(new java.util.Date());
    }
    
    /**
     * insert
     * @param nesyncStateList nesyncStateList
     * @return int
     */
    public int insert(final List<CTableNESyncState> nesyncStateList)
    {
        try
        {
            FrameDynamicDBDao frameDynamicDBDao = new FrameDynamicDBDao(dbName);
            // All rows are converted first and then written in one batch call, so an error during
            // conversion writes nothing.
            List<NeSyncStatePojo> neSyncStatePojoList = new ArrayList<NeSyncStatePojo>();
            for (int i =0 ; i<nesyncStateList.size();i++)
            {
                CTableNESyncState nesyncState = nesyncStateList.get(i);
                NeSyncStatePojo neSyncStatePojo = new NeSyncStatePojo();
                neSyncStatePojo.setcNeid(nesyncState.getNeID());
                neSyncStatePojo.setcReason(nesyncState.getReason());
                neSyncStatePojo.setcUnsyncitem(nesyncState.getUnsyncItem());
                // The time is taken per row, so rows in one batch can differ by a second if the
                // loop crosses a second boundary.
                neSyncStatePojo.setcTime(getSystemTime());
                neSyncStatePojoList.add(neSyncStatePojo);
            }
            frameDynamicDBDao.insertNeSyncStateBatch(neSyncStatePojoList);
        }
        catch (NullPointerException e)
        {
            log.error("batch insert nesyncState NullPointerException Fail! May be primary key conflict!");
        }
        catch (Exception e)
        {

            // Other exceptions are logged with their stack trace and reported as FAILED_CODE.
            log.error("batch insert nesyncState Fail!", e);
            return FAILED_CODE;
        }
        return SUCCESS_CODE;
    }
    
    /**
     * update
     * @param nesyncStateList nesyncStateList
     * @return int
     */
    public int update(final List<CTableNESyncState> nesyncStateList)
    {
        try
        {
            // Each row is updated by its own DAO call. A failure stops the loop and returns
            // FAILED_CODE, and rows already updated are not undone by this method.
            FrameDynamicDBDao frameDynamicDBDao = new FrameDynamicDBDao(dbName);
            int size = nesyncStateList.size();
            for(int i =0 ; i<size;i++)
            {
                CTableNESyncState nesyncState = nesyncStateList.get(i);
                NeSyncStatePojo neSyncStatePojo = new NeSyncStatePojo();
                neSyncStatePojo.setcNeid(nesyncState.getNeID());
                neSyncStatePojo.setcReason(nesyncState.getReason());
                neSyncStatePojo.setcUnsyncitem(nesyncState.getUnsyncItem());
                // Each update also refreshes the stored time to the current moment.
                neSyncStatePojo.setcTime(getSystemTime());
                frameDynamicDBDao.updateNeSyncState(neSyncStatePojo);
            }

        }
        catch (Exception e)
        {
            log.error("update nesyncState Fail!", e);
            return FAILED_CODE;
        }
        return SUCCESS_CODE;
    }
    
    /**
     * delete By NeId
     * @param neId neId
     * @return int
     */
    public int deleteByNeId(final int neId)
    {
        try
        {
            FrameDynamicDBDao frameDynamicDBDao = new FrameDynamicDBDao(dbName);
            // Removes every row of this NE, whatever its items.
            frameDynamicDBDao.deleteNeSyncStateByNeid(neId);
        }
        catch (Exception e)
        {
            log.error("delete nesyncState Fail!"+e.getMessage());
            return FAILED_CODE;
        }
        return SUCCESS_CODE;
    }
    
    /** 
     * @Title: deleteByNeId 
     * @param neIds
     * @return int
     */
    public int deleteByNeId(final Set<Integer> neIds)
    {
        try
        {
            FrameDynamicDBDao frameDynamicDBDao = new FrameDynamicDBDao(dbName);
            // Stops at the first failing id, and ids already handled stay deleted. The iteration
            // order depends on the Set implementation.
            for (Integer neId : neIds) {
                frameDynamicDBDao.deleteNeSyncStateByNeid(neId);
            }
        }
        catch (Exception e)
        {
            log.error("delete nesyncState Fail!"+e.getMessage());
            return FAILED_CODE;
        }
        return SUCCESS_CODE;
    }
    
    /** 
     * @Title: delete 
     * @param nesyncState
     * @return int
     */
    public int delete(final List<CTableNESyncState> nesyncState)
    {
        try
        {
            FrameDynamicDBDao frameDynamicDBDao = new FrameDynamicDBDao(dbName);
            for (int i=0;i<nesyncState.size();i++)
            {
                CTableNESyncState neSyncState = nesyncState.get(i);
                // Rows are matched by NE id and item only; the reason field plays no part in the
                // delete.
                int neId = neSyncState.getNeID();
                int itemId = neSyncState.getUnsyncItem();
                frameDynamicDBDao.deleteNeSyncStateByNeidAndItem(neId, itemId);
            }
        }
        catch (Exception e)
        {
            log.error("delete nesyncState Fail!", e);
            return FAILED_CODE;
        }
        return SUCCESS_CODE;
    }

}
