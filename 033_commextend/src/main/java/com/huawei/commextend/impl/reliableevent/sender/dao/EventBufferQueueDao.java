/*
 * Runs each read or write on the sender's event buffer table through the RelEventBufferMapper, one
 * statement per call. Most public methods borrow a session from the base class, fetch the mapper,
 * run the statement, commit if it writes, roll back on failure, and hand the session back in
 * finally. insertTableBuffer and updateLastPSerialBySerial instead use a session the caller passes
 * in, and never commit, roll back or release it, so the caller owns that transaction. When no
 * session is available, each method quietly returns a sentinel (-1, null or an empty collection)
 * or does nothing, instead of throwing. The class holds no mutable state apart from the static
 * logger.
 */
package com.huawei.commextend.impl.reliableevent.sender.dao;

import com.huawei.commextend.impl.reliableevent.ISqlSessionProxy;
import com.huawei.commextend.impl.reliableevent.dao.AbstractDao;
import com.huawei.commextend.impl.reliableevent.model.RelEventBufferRecord;
import com.huawei.commextend.impl.reliableevent.sender.mapper.RelEventBufferMapper;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.session.SqlSession;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 发送端Buffer队列的DAO实现类
 */
public class EventBufferQueueDao extends AbstractDao {
    /**
     * 日志接口
     */
    private static Logger logger = LoggerFactory.getLogger(EventBufferQueueDao.class);
    
    /**
     * 封装的EventBufferQueueDao
     * 
     * @param sqlSessionProxy
     */
    public EventBufferQueueDao(ISqlSessionProxy sqlSessionProxy) {
        // The base class keeps the proxy; each session obtained below through getSqlSession comes
        // from it.
        super(sqlSessionProxy);
    }
    
    /**
     * 创建事件Buffer表
     * 
     * @param dbName
     * @param tableName
     * @throws SQLException
     * @throws InterruptedException
     */
    public void createRelEventBuffer(String dbName, String tableName) throws SQLException, InterruptedException {
        // Starts as null so that the catch and finally blocks can test it even when getSqlSession
        // itself throws.
        SqlSession sqlSession = null;
        try {
            sqlSession = getSqlSession();
            if (null == sqlSession) {
                // With no session the table is silently not created; the caller gets neither an
                // exception nor a return value, and finally still runs with a null session.
                return;
            }
            getMapper(RelEventBufferMapper.class, sqlSession).createRelEventBuffer(dbName, tableName);
            // The DDL runs in the borrowed session, so it is committed explicitly before the
            // session is released.
            sqlSession.commit();
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            if (null != sqlSession) {
                // The rollback is guarded because the exception may have come from getSqlSession,
                // before any session existed.
                sqlSession.rollback();
            }
            // Rethrowing the Exception-typed variable compiles because Java's precise rethrow
            // limits it to what the try block can throw: SQLException, InterruptedException or
            // unchecked exceptions.
            throw e;
        } finally {
            // Runs on success, on failure and after the early return, so releaseSession may be
            // handed null.
            releaseSession(sqlSession);
        }
    }
    
    /**
     * 创建索引
     * 
     * @param dbName
     * @param tableName
     */
    public void createRelEventBufferIndex(String dbName, String tableName) {
        SqlSession sqlSession = null;
        try {
            sqlSession = getSqlSession();
            if (null == sqlSession) {
                return;
            }
            getMapper(RelEventBufferMapper.class, sqlSession).createRelEventBufferIndex(dbName, tableName);
            sqlSession.commit();
        } catch (Exception e) {
            // Any failure lands here, not only an existing index, and the exception itself is not
            // logged; the method never throws, so table setup can go on after it.
            logger.warn("create TS_INDEX failed, Possible causes: The index TS_INDEX already exists");
            if (null != sqlSession) {
                // After rolling back, the exception is dropped instead of rethrown.
                sqlSession.rollback();
            }
        } finally {
            releaseSession(sqlSession);
        }
    }
    
    /**
     * 事件发送时创建临时表
     * 
     * @param tableName
     * @param tempTableName
     * @param clearEventNum
     * @throws SQLException
     * @throws InterruptedException
     */
    public void roundSendQueueCreateTempTable(String tableName, String tempTableName, int clearEventNum)
        throws SQLException, InterruptedException {
        SqlSession sqlSession = null;
        try {
            sqlSession = getSqlSession();
            if (null == sqlSession) {
                return;
            }
            // clearEventNum is passed straight to the mapper; how it limits the copied rows is
            // decided by the mapped SQL, not here.
            getBufferQueueMapper(sqlSession).roundSendQueueCreateTempTable(tableName, tempTableName, clearEventNum);
            sqlSession.commit();
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            if (null != sqlSession) {
                sqlSession.rollback();
            }
            // The caller sees the original exception after the rollback and before the session is
            // released.
            throw e;
        } finally {
            releaseSession(sqlSession);
        }
    }
    
    /**
     * 插入数据到事件临时表
     * 
     * @param tableName
     * @param tempTableName
     * @param clearEventNum
     * @throws SQLException
     * @throws InterruptedException
     */
    public void insertData2TempTable(String tableName, String tempTableName, int clearEventNum)
        throws SQLException, InterruptedException {
        SqlSession sqlSession = null;
        try {
            sqlSession = getSqlSession();
            if (null == sqlSession) {
                return;
            }
            // Committed at once, so the copied rows are visible to later calls that borrow a
            // different session.
            getBufferQueueMapper(sqlSession).insertData2TempTable(tableName, tempTableName, clearEventNum);
            sqlSession.commit();
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            if (null != sqlSession) {
                sqlSession.rollback();
            }
            throw e;
        } finally {
            releaseSession(sqlSession);
        }
    }
    
    /**
     * 查询事件Buffer中最小PSERIAL的事件
     * 
     * @param tableName
     * @param sender
     * @param pipeKey
     * @param serial
     * @return
     * @throws SQLException
     * @throws InterruptedException
     */
    public long queryBufferLastSerial(String tableName, String sender, int pipeKey, long serial)
        throws SQLException, InterruptedException {
        SqlSession sqlSession = null;
        // -1 is returned only when no session could be obtained; on a failure the exception
        // propagates and no value is returned.
        long lastSerial = -1;
        try {
            sqlSession = getSqlSession();
            if (null == sqlSession) {
                return -1;
            }
            // A read-only query, so there is no commit or rollback in this method.
            lastSerial =
                getBufferQueueMapper(sqlSession).queryBufferLastSerial(tableName, sender, pipeKey, serial);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw e;
        } finally {
            releaseSession(sqlSession);
        }
        return lastSerial;
    }
    
    /**
     * 删除临时表
     * 
     * @param tempTableName
     * @throws SQLException
     * @throws InterruptedException
     */
    public void dropTempTable(String tempTableName) throws SQLException, InterruptedException {
        SqlSession sqlSession = null;
        try {
            sqlSession = getSqlSession();
            if (null == sqlSession) {
                return;
            }
            getBufferQueueMapper(sqlSession).dropTempTable(tempTableName);
            // Dropping a table is DDL, but the commit and rollback pattern is kept the same as for
            // the other writes.
            sqlSession.commit();
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            if (null != sqlSession) {
                sqlSession.rollback();
            }
            throw e;
        } finally {
            releaseSession(sqlSession);
        }
    }
    
    /**
     * 根据最小的PSerial查询当前记录码表的时间戳
     * 
     * @param tableName
     * @param serial
     * @return
     * @throws SQLException
     * @throws InterruptedException
     */
    public Timestamp queryCurrentRecordTimestamp(String tableName, long serial)
        throws SQLException, InterruptedException {
        SqlSession sqlSession = null;
        // Stays null when no session is available; otherwise it is whatever the mapper returns,
        // which may also be null if no row matches.
        Timestamp timestamp = null;
        try {
            sqlSession = getSqlSession();
            if (null == sqlSession) {
                return null;
            }
            timestamp = getBufferQueueMapper(sqlSession).queryCurrentRecordTimestamp(tableName, serial);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw e;
        } finally {
            releaseSession(sqlSession);
        }
        return timestamp;
    }
    
    /**
     * 往Buffer表中插入数据
     * 
     * @param tableName
     * @param record
     * @param sqlSession
     * @return
     * @throws SQLException
     * @throws InterruptedException
     */
    public int insertTableBuffer(String tableName, RelEventBufferRecord record, SqlSession sqlSession)
        throws SQLException, InterruptedException {
        // -1 is returned only for a null session; the caller's session is neither committed nor
        // released here, so several inserts can share one transaction.
        int result = -1;
        try {
            if (null == sqlSession) {
                return -1;
            }
            // For a MyBatis insert mapped to an int, this is the count of affected rows, for
            // example 1 for one inserted record.
            result = getBufferQueueMapper(sqlSession).insertTableBuffer(tableName, record);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            // No rollback is done on failure; the caller that owns the session must roll it back.
            throw e;
        }
        return result;
    }
    
    /**
     * 根据发送方统计事件数目
     * 
     * @param tableName
     * @param sender
     * @return
     * @throws SQLException
     * @throws InterruptedException
     */
    public int queryBufferEventCountBySender(String tableName, String sender)
        throws SQLException, InterruptedException {
        SqlSession sqlSession = null;
        // -1 means no session; a real count is never negative, so callers can tell the two apart.
        int total = -1;
        try {
            sqlSession = getSqlSession();
            if (null == sqlSession) {
                return -1;
            }
            total = getBufferQueueMapper(sqlSession).queryBufferEventCountBySender(tableName, sender);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw e;
        } finally {
            releaseSession(sqlSession);
        }
        return total;
    }
    
    /**
     * 根据LAST_PS统计消息数目
     * 
     * @param tableName
     * @return
     * @throws SQLException
     * @throws InterruptedException
     */
    public int queryBufferEventCount(String tableName) throws SQLException, InterruptedException {
        SqlSession sqlSession = null;
        int total = -1;
        try {
            sqlSession = getSqlSession();
            if (null == sqlSession) {
                return -1;
            }
            // Read-only, like the sender-filtered count above, and it borrows its own session.
            total = getBufferQueueMapper(sqlSession).queryBufferEventCount(tableName);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw e;
        } finally {
            releaseSession(sqlSession);
        }
        return total;
    }
    
    /**
     * 根据SERIAL修改消息最后可靠序列值
     * 
     * @param tableName
     * @param record
     * @param sqlSession
     * @throws SQLException
     * @throws InterruptedException
     */
    public void updateLastPSerialBySerial(String tableName, RelEventBufferRecord record, SqlSession sqlSession)
        throws SQLException, InterruptedException {
        try {
            // As with insertTableBuffer, a null caller session makes this a silent no-op, and
            // committing is left to the caller.
            if (null == sqlSession) {
                return;
            }
            // The update is not committed here; it takes effect only when the caller commits its
            // session.
            getBufferQueueMapper(sqlSession).updateLastPSerialBySerial(tableName, record);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw e;
        }
    }
    
    /**
     * 根据LAST_PS序列值统计数据
     * 
     * @param tableName
     * @param lastPSerial
     * @return
     * @throws SQLException
     * @throws InterruptedException
     */
    public int queryBufferRecordBySerial(String tableName, long lastPSerial)
        throws SQLException, InterruptedException {
        SqlSession sqlSession = null;
        // -1 signals that there was no session; otherwise the mapper's count is returned.
        int num = -1;
        try {
            sqlSession = getSqlSession();
            if (null == sqlSession) {
                return -1;
            }
            num = getBufferQueueMapper(sqlSession).queryBufferRecordBySerial(tableName, lastPSerial);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw e;
        } finally {
            releaseSession(sqlSession);
        }
        return num;
    }
    
    /**
     * 根据LAST_PS序列值查询SERIAL
     * 
     * @param tableName
     * @param lastPSerial
     * @return
     * @throws SQLException
     * @throws InterruptedException
     */
    public long querySerialByLastPSerial(String tableName, long lastPSerial)
        throws SQLException, InterruptedException {
        SqlSession sqlSession = null;
        // -1 is returned only when there is no session; the value the mapper returns when no row
        // matches is decided by the mapper.
        long serial = -1;
        try {
            sqlSession = getSqlSession();
            if (null == sqlSession) {
                return -1;
            }
            serial = getBufferQueueMapper(sqlSession).querySerialByLastPSerial(tableName, lastPSerial);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw e;
        } finally {
            releaseSession(sqlSession);
        }
        return serial;
    }
    
    /**
     * 根据PIPE_KEY分组获取事件最大消息
     * 
     * @param tableName
     * @return
     * @throws SQLException
     * @throws InterruptedException
     */
    public Map<Integer, RelEventBufferRecord> queryLastEventGroupByPipeKey(String tableName)
        throws SQLException, InterruptedException {
        SqlSession sqlSession = null;
        // An empty map with capacity 0 is the result for a missing session; on success it is
        // replaced by the map from the mapper, keyed by pipe key.
        Map<Integer, RelEventBufferRecord> records = new HashMap<Integer, RelEventBufferRecord>(0);
        try {
            sqlSession = getSqlSession();
            if (null == sqlSession) {
                return records;
            }
            // The returned map is the mapper's own object, not a copy made here.
            records = getBufferQueueMapper(sqlSession).queryLastEventGroupByPipeKey(tableName);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw e;
        } finally {
            releaseSession(sqlSession);
        }
        return records;
    }
    
    /**
     * 根据PIPE_KEY分组获取指定时间戳之前的事件
     * 
     * @param tableName
     * @param timestamp
     * @return
     * @throws SQLException
     * @throws InterruptedException
     */
    public Map<Integer, RelEventBufferRecord> queryLastEventGroupByPipeKeyBeforeTS(String tableName,
        Timestamp timestamp) throws SQLException, InterruptedException {
        SqlSession sqlSession = null;
        // Same fallback as the unfiltered version: an empty map when there is no session.
        Map<Integer, RelEventBufferRecord> records = new HashMap<Integer, RelEventBufferRecord>(0);
        try {
            sqlSession = getSqlSession();
            if (null == sqlSession) {
                return records;
            }
            // The timestamp is passed on unchanged; if it is null, the result depends on the
            // mapped SQL.
            records = getBufferQueueMapper(sqlSession).queryLastEventGroupByPipeKeyBeforeTS(tableName, timestamp);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw e;
        } finally {
            releaseSession(sqlSession);
        }
        return records;
    }
    
    /**
     * 根据消息序列值清除小于该消息序列值的事件消息
     * 
     * @param tableName
     * @param serial
     * @throws SQLException
     * @throws InterruptedException
     */
    public void cleanBufferQueueBeforeSerial(String tableName, long serial)
        throws SQLException, InterruptedException {
        SqlSession sqlSession = null;
        try {
            sqlSession = getSqlSession();
            if (null == sqlSession) {
                return;
            }
            // A delete, so it is committed before release; on failure the rollback leaves the
            // buffer unchanged.
            getBufferQueueMapper(sqlSession).cleanBufferQueueBeforeSerial(tableName, serial);
            sqlSession.commit();
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            if (null != sqlSession) {
                sqlSession.rollback();
            }
            throw e;
        } finally {
            releaseSession(sqlSession);
        }
    }
    
    /**
     * 查询表字段数量
     * 
     * @param tableName
     * @param fieldName
     * @return
     * @throws SQLException
     * @throws InterruptedException
     */
    public long queryTableFieldNum(String tableName, String fieldName)
        throws SQLException, InterruptedException {
        SqlSession sqlSession = null;
        // Despite its name, this variable holds the count of matching fields, and -1 means no
        // session.
        long serial = -1;
        try {
            sqlSession = getSqlSession();
            if (null == sqlSession) {
                return -1;
            }
            serial = getBufferQueueMapper(sqlSession).queryTableFieldNum(tableName, fieldName);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw e;
        } finally {
            releaseSession(sqlSession);
        }
        return serial;
    }
    
    /**
     * 给缓存表添加字段
     * 
     * @param tableName
     * @param fieldName
     * @param fieldDesc
     * @throws SQLException
     * @throws InterruptedException
     */
    public void addTableField(String tableName, String fieldName, String fieldDesc)
        throws SQLException, InterruptedException {
        SqlSession sqlSession = null;
        try {
            sqlSession = getSqlSession();
            if (null == sqlSession) {
                return;
            }
            // Adding a column is DDL and is committed at once; if the field already exists, the
            // database error is logged, rolled back and rethrown.
            getBufferQueueMapper(sqlSession).addTableField(tableName, fieldName, fieldDesc);
            sqlSession.commit();
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            if (null != sqlSession) {
                sqlSession.rollback();
            }
            throw e;
        } finally {
            releaseSession(sqlSession);
        }
    }
    
    /**
     * 更新事件消息的分发状态
     * 
     * @param tableName
     * @param serial
     * @param dispatch
     * @throws SQLException
     * @throws InterruptedException
     */
    public void updateBufferRecordDispatched(String tableName, long serial, int dispatch)
        throws SQLException, InterruptedException {
        SqlSession sqlSession = null;
        try {
            sqlSession = getSqlSession();
            if (null == sqlSession) {
                return;
            }
            // dispatch is written as given; its allowed values depend on the mapped SQL and the
            // callers.
            getBufferQueueMapper(sqlSession).updateBufferRecordDispatched(tableName, serial, dispatch);
            sqlSession.commit();
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            if (null != sqlSession) {
                sqlSession.rollback();
            }
            throw e;
        } finally {
            releaseSession(sqlSession);
        }
    }
    
    /**
     * 查询事件消息表的未发送消息
     * 
     * @param tableName
     * @param serial
     * @param dispatch
     * @return
     * @throws SQLException
     * @throws InterruptedException
     */
    public List<RelEventBufferRecord> queryEventBufferQueueUnsentRecord(String tableName, long serial, int dispatch)
        throws SQLException, InterruptedException {
        SqlSession sqlSession = null;
        // An empty list is returned for a missing session, so callers can iterate without a null
        // check.
        List<RelEventBufferRecord> records = new ArrayList<RelEventBufferRecord>();
        try {
            sqlSession = getSqlSession();
            if (null == sqlSession) {
                return records;
            }
            records =
                getBufferQueueMapper(sqlSession).queryEventBufferQueueUnsentRecord(tableName, serial, dispatch);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            // 查询失败后等待1秒再抛出异常
            Thread.sleep(1000);
            // Reached only after the full sleep, so the original exception arrives about one
            // second late.
            throw e;
        } finally {
            releaseSession(sqlSession);
        }
        return records;
    }
    
    /**
     * 获取当前数据库时间
     * @return
     * @throws SQLException
     * @throws InterruptedException
     */
    public Timestamp queryCurrentDBTime()
        throws SQLException, InterruptedException {
        SqlSession sqlSession = null;
        try {
            sqlSession = getSqlSession();
            if (null == sqlSession) {
                return null;
            }
            // The value is returned from inside try, and finally still releases the session after
            // the result has been computed.
            return getBufferQueueMapper(sqlSession).queryCurrentDBTime();
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw e;
        } finally {
            releaseSession(sqlSession);
        }
    }
    
    /**
     * 获取RelEventBufferMapper
     * 
     * @param sqlSession
     * @return
     * @throws SQLException
     * @throws InterruptedException
     */
    private RelEventBufferMapper getBufferQueueMapper(SqlSession sqlSession)
        throws SQLException, InterruptedException {
        // Shared by the methods above so that each one fetches the mapper from its own session
        // through the base class.
        return getMapper(RelEventBufferMapper.class, sqlSession);
    }
}
