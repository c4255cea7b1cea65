/*
 * Wraps the receiver-queue mapper calls in per-call session handling. Each public method takes a
 * session from the base class, runs one mapper statement against the table name it is given, and
 * hands the session to releaseSession in a finally block. Methods that change data commit after
 * the statement, and on any exception they roll back before rethrowing; the two queries neither
 * commit nor roll back. When no session is obtained, void methods return quietly, count methods
 * return -1 and the grouped query returns an empty map, so no exception signals that case.
 */
package com.huawei.commextend.impl.reliableevent.receiver.dao;

import com.huawei.commextend.impl.reliableevent.ISqlSessionProxy;
import com.huawei.commextend.impl.reliableevent.dao.AbstractDao;
import com.huawei.commextend.impl.reliableevent.model.RelEventReceivedRecord;
import com.huawei.commextend.impl.reliableevent.receiver.mapper.ReceiverQueueMapper;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.session.SqlSession;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 消息队列接收数据库操作类
 */
public class ReceivedQueueDao extends AbstractDao {
    private static final Logger LOGGER = LoggerFactory.getLogger(ReceivedQueueDao.class);

    /**
     * 构造函数
     *
     * @param sqlSessionProxy SQL会话代理
     */
    public ReceivedQueueDao(ISqlSessionProxy sqlSessionProxy) {
        super(sqlSessionProxy);
    }

    /**
     * 创建接收端队列对应的数据库表
     *
     * @param dbName    数据库名字
     * @param tableName 表名
     * @throws SQLException 执行数据库失败
     */
    public void createRelReivedEvent(String dbName, String tableName) throws SQLException, InterruptedException {
        // Declared outside the try so the catch and finally blocks can roll back and release it;
        // it stays null if getSqlSession itself throws.
        SqlSession sqlSession = null;
        try {
            sqlSession = getSqlSession();

            // With no session nothing is created and no exception is raised, so the caller sees
            // the same outcome as success.
            if (sqlSession == null) {
                return;
            }

            getMapper(ReceiverQueueMapper.class, sqlSession).createRelReceivedEvent(dbName, tableName);

            // Committed only after the mapper call returns; an exception from the mapper skips
            // this and takes the rollback path instead.
            sqlSession.commit();
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            if (sqlSession != null) {
                sqlSession.rollback();
            }
            // Rethrown after logging and rollback, so the failure still reaches the caller.
            throw e;
        } finally {
            // Runs on every path, including the early return above and the exception path, and so
            // may be handed null.
            releaseSession(sqlSession);
        }
    }

    /**
     * 更新接收端事件队列
     *
     * @param tableName 表名
     * @param record    接收记录
     * @return 成功更新的条数
     * @throws SQLException 执行数据库失败
     */
    public int updateReceivedQueue(String tableName, RelEventReceivedRecord record)
            throws SQLException, InterruptedException {
        SqlSession sqlSession = null;
        // -1 marks the no-session case, distinct from 0, which means the statement updated no
        // rows.
        int result = -1;
        try {
            sqlSession = getSqlSession();
            if (sqlSession == null) {
                return -1;
            }

            // The mapper's row count is returned as is once the commit succeeds.
            result = getMapper(sqlSession).updateReceivedQueue(tableName, record);
            sqlSession.commit();
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            if (sqlSession != null) {
                sqlSession.rollback();
            }
            throw e;
        } finally {
            releaseSession(sqlSession);
        }

        return result;
    }

    /**
     * 新增接收端记录
     *
     * @param tableName 表名
     * @param record    接收记录
     * @throws SQLException 执行数据库失败
     */
    public void insertReceivedQueue(String tableName, RelEventReceivedRecord record)
            throws SQLException, InterruptedException {
        SqlSession sqlSession = null;
        try {
            sqlSession = getSqlSession();
            if (sqlSession == null) {
                return;
            }

            getMapper(sqlSession).insertReceivedQueue(tableName, record);
            sqlSession.commit();
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            if (sqlSession != null) {
                sqlSession.rollback();
            }
            throw e;
        } finally {
            releaseSession(sqlSession);
        }
    }

    /**
     * 查询获取接受端（根据发送端名称分）记录及事件
     *
     * @param tableName 表名
     * @return 返回数据库中保存的记录
     * @throws SQLException 执行数据库失败
     */
    public Map<String, Map<Integer, RelEventReceivedRecord>> queryReceivedQueue(
            String tableName) throws SQLException, InterruptedException {
        SqlSession sqlSession = null;
        Map<String, Map<Integer, RelEventReceivedRecord>> result = new HashMap<>();
        try {
            sqlSession = getSqlSession();
            if (sqlSession == null) {
                // A fresh empty map, not result; both are empty at this point.
                return new HashMap<>(0);
            }

            List<RelEventReceivedRecord> queue = getMapper(sqlSession).queryReceivedQueue(tableName);

            // Groups rows by sender, then by pipe key: rows (A,1), (A,2), (B,1) give {A: {1, 2},
            // B: {1}}.
            for (RelEventReceivedRecord record : queue) {
                String sender = record.getSender();
                Map<Integer, RelEventReceivedRecord> records = result.get(sender);
                if (records == null) {
                    records = new HashMap<>();
                    result.put(sender, records);
                }
                // A later row with the same sender and pipe key replaces the earlier one, so only
                // the last row the mapper returned for that pair is kept.
                records.put(record.getPipeKey(), record);
            }
        } catch (Exception e) {
            // Read-only, so there is nothing to roll back; the error is logged and rethrown.
            LOGGER.error(e.getMessage(), e);
            throw e;
        } finally {
            releaseSession(sqlSession);
        }

        return result;
    }

    /**
     * 按发送端和队列标识删除接收记录
     *
     * @param tableName 表名
     * @param sender    发送端标识
     * @param pipeKey   队列标识
     * @throws SQLException 执行数据库失败
     */
    public void deleteReceivedEventBySender(String tableName, String sender, int pipeKey)
            throws SQLException, InterruptedException {
        SqlSession sqlSession = null;
        try {
            sqlSession = getSqlSession();
            if (sqlSession == null) {
                return;
            }

            getMapper(sqlSession).deleteReceivedEventBySender(tableName, sender, pipeKey);
            sqlSession.commit();
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            if (sqlSession != null) {
                sqlSession.rollback();
            }
            throw e;
        } finally {
            releaseSession(sqlSession);
        }
    }

    /**
     * 查询事件总数量
     *
     * @param tableName 表名
     * @param sender    发送端标识
     * @param pipeKey   队列key
     * @return 指定发送端和队列的记录总数
     * @throws SQLException 无法执行sql语句
     */
    public int queryRecordNumBySender(String tableName, String sender, int pipeKey)
            throws SQLException, InterruptedException {
        SqlSession sqlSession = null;
        // -1 again stands for the no-session case; otherwise the mapper's count is returned
        // unchanged.
        int result = -1;
        try {
            sqlSession = getSqlSession();
            if (sqlSession == null) {
                return -1;
            }

            result = getMapper(sqlSession).queryRecordNumBySender(tableName, sender, pipeKey);
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw e;
        } finally {
            releaseSession(sqlSession);
        }

        return result;
    }

    /**
     * Shorthand for the base-class lookup of ReceiverQueueMapper, used by every method except
     * table creation, which calls the base form directly.
     */
    private ReceiverQueueMapper getMapper(SqlSession sqlSession) {
        return getMapper(ReceiverQueueMapper.class, sqlSession);
    }
}
