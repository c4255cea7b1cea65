package com.huawei.commextend.impl.reliableevent.dao;

import com.huawei.commextend.impl.reliableevent.ISqlSessionProxy;
import com.huawei.commextend.impl.reliableevent.mapper.ReliableEventMapper;

import java.sql.SQLException;

import org.apache.ibatis.session.SqlSession;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base for DAOs: every borrowed session must be released in finally so the pool slot frees up even
 * when the query fails.
 */
public class AbstractDao {
    private static final Logger LOG = LoggerFactory.getLogger(AbstractDao.class);

    protected ISqlSessionProxy sqlSessionProxy;

    /**
     * Constructor with SqlSessionProxy
     * 
     * @param sqlSessionProxy Session proxy
     */
    public AbstractDao(ISqlSessionProxy sqlSessionProxy) {
        this.sqlSessionProxy = sqlSessionProxy;
    }

    /**
     * Whether the table exists
     * 
     * @Title existTable
     * @param dbName DB name
     * @param tableName Table name
     * @return the mapper's existence result, or -1 if no session is available
     * @throws SQLException if query fails
     * @throws InterruptedException if thread is interrupted
     */
    public int existTable(String dbName, String tableName) throws SQLException, InterruptedException {
        SqlSession sqlSession = null;

        try {
            sqlSession = getSqlSession();
            if (null == sqlSession) {
                // -1 signals that no session was available, as distinct from whatever the mapper
                // returns.
                return -1;
            }
            return getRelEventMapper(sqlSession).existTable(dbName, tableName);
        } catch (Exception e) {
            LOG.error(e.getMessage(), e);
            throw e;
        } finally {
            // Runs after the early return as well; a null session is ignored by the proxy.
            releaseSession(sqlSession);
        }
    }

    private ReliableEventMapper getRelEventMapper(SqlSession sqlSession) {
        return getMapper(ReliableEventMapper.class, sqlSession);
    }

    /**
     * Get mapper class
     * 
     * @param mapper mapper file
     * @param sqlSession Session
     * @return mybatis's mapper class according to mapper file<T>
     */
    protected <T> T getMapper(Class<T> mapper, SqlSession sqlSession) {
        // Returns null instead of throwing, so callers that pass a null session get a null mapper.
        if (null == sqlSession) {
            return null;
        }

        return sqlSession.getMapper(mapper);
    }

    protected SqlSession getSqlSession() throws SQLException, InterruptedException {
        return sqlSessionProxy.getSqlSession();
    }

    protected void releaseSession(SqlSession sqlSession) {
        sqlSessionProxy.releaseSqlSession(sqlSession);
    }

}
