/*
 * Holds static helpers shared by the DAO code. They classify database exceptions by searching the
 * messages along the cause chain, and tryExecute uses the deadlock test to retry an action with
 * rollback and a configured pause. The class also escapes LIKE wildcards, removes duplicate query
 * conditions, and batch-inserts rows over the session's JDBC connection.
 */
package com.huawei.vmf.adapter.framework.dao;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.syncdata.impl.SyncConfigInfoMgr;

import java.math.BigInteger;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.hibernate.StatelessSession;
import org.hibernate.engine.jdbc.spi.JdbcCoordinator;
import org.hibernate.internal.AbstractSharedSessionContract;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public abstract class DaoUtils {

    /**
     * A collection of exactly this size cannot hold duplicates, so filterSame returns it
     * unchanged.
     */
    public static final int NO_REPEAT_LENGTH = 1;

    private static final Logger LOGGER = LoggerFactory.getLogger(DaoUtils.class);

    private static final String DEAD_LOCK_KEY_WORD_EN = "deadlock";

    private static final String DEAD_LOCK_KEY_WORD_ZH = "死锁";

    private static final String IO_KEY_WORD_EN = "ioexception";

    private static final String IO_KEY_WORD_ZH = "io异常";

    private static final int MAX_CHECK_DEAD_LOCK_STACK_DEPTH = 5;

    // like关键字多个字符匹配通配符
    public static final String LIKE_MULTI_CHAR_MATCHER = "%";

    // like关键字单个字符匹配通配符
    public static final String LIKE_SINGLE_CHAR_MATCHER = "_";

    // like关键字特殊字符转义
    public static final String LIKE_ENCODE_START = "[";

    public static final String LIKE_ENCODE_END = "]";

    /**
     * Matching is on message text: English keywords ignore case, Chinese keywords match exactly.
     */
    public static boolean isDeadLock(Exception dbEx) {
        if (null == dbEx) {
            return false;
        }

        // At most five throwables are checked: the exception itself and up to four causes.
        int checkDepth = MAX_CHECK_DEAD_LOCK_STACK_DEPTH;
        Throwable tmpEx = dbEx;
        do {
            checkDepth--;
            if (isContainDeadLock(tmpEx.getMessage()) || isContainDeadLock(tmpEx.getLocalizedMessage())) {
                return true;
            }

            tmpEx = tmpEx.getCause();
        } while (checkDepth > 0 && null != tmpEx);

        return false;
    }

    public static boolean isIOException(Exception dbEx) {
        if (null == dbEx) {
            return false;
        }

        int checkDepth = MAX_CHECK_DEAD_LOCK_STACK_DEPTH;
        Throwable tmpEx = dbEx;
        do {
            checkDepth--;
            if (isContainIOException(tmpEx.getMessage()) || isContainIOException(tmpEx.getLocalizedMessage())) {
                return true;
            }

            tmpEx = tmpEx.getCause();
        } while (checkDepth > 0 && null != tmpEx);

        return false;
    }

    private static boolean isContainIOException(String errMessage) {
        return null != errMessage
                && (errMessage.toLowerCase(Locale.ENGLISH).contains(IO_KEY_WORD_EN) || errMessage.contains(IO_KEY_WORD_ZH));
    }

    private static boolean isContainDeadLock(String errMessage) {
        return null != errMessage
                && (errMessage.toLowerCase(Locale.ENGLISH).contains(DEAD_LOCK_KEY_WORD_EN) || errMessage.contains(DEAD_LOCK_KEY_WORD_ZH));
    }

    public static <T> T tryExecute(IRollbackableAction<T> action) throws VMFException {
        if (action == null) {
            return null;
        }
        T result = null;
        // retryTimes is decremented before each attempt and a retry needs it to stay at least 0,
        // so a configured maximum of 3 allows 4 attempts in all, and the fourth deadlock is
        // rethrown.
        int retryTimes = SyncConfigInfoMgr.getInstance().getMaxRetryUpdateDBTimes();
        do {
            try {
                retryTimes--;
                result = action.execute();
                return result;
            } catch (VMFException e) {
                result = null;
                // Exceptions that are not deadlocks are rethrown at once, without calling
                // rollback.
                if (retryTimes >= 0 && isDeadLock(e)) {
                    LOGGER.warn("merge DB deadlock error. retryTimes={}...", retryTimes);
                    action.rollback();
                    retrySleep();
                } else {
                    throw e;
                }
            }
        } while (true);
    }

    public static void retrySleep() {
        try {
            TimeUnit.MILLISECONDS.sleep(SyncConfigInfoMgr.getInstance().getRetryUpdateDBInterval());
        } catch (InterruptedException e) {
            // An interrupt ends the pause early and the retry loop goes on.
            LOGGER.error("retrySleep error.", e);
        }
    }

    /**
     * attrValue must not be null. Brackets are escaped first so the brackets added around "%" and
     * "_" are not escaped again: "a%_[b" becomes "a[%][_][[]b".
     */
    public static String encodeLikeKeyWords(String attrValue) {
        String tmpAttrValue = attrValue.replaceAll(StringUtil.encodeReKeyWord(LIKE_ENCODE_START), encodeLikeKeyWord(LIKE_ENCODE_START));

        tmpAttrValue = tmpAttrValue.replaceAll(LIKE_MULTI_CHAR_MATCHER, encodeLikeKeyWord(LIKE_MULTI_CHAR_MATCHER));

        return tmpAttrValue.replaceAll(LIKE_SINGLE_CHAR_MATCHER, encodeLikeKeyWord(LIKE_SINGLE_CHAR_MATCHER));
    }

    public static <T> Collection<T> filterSame(Collection<T> conditions) {
        if (CollectionUtils.isEmpty(conditions) || NO_REPEAT_LENGTH == conditions.size()) {
            return conditions;
        }

        // Keeps the first occurrence of each element, judged by equals, in the original order.
        return new LinkedHashSet<>(conditions);
    }

    private static String encodeLikeKeyWord(String likeKeyWord) {
        return LIKE_ENCODE_START + likeKeyWord + LIKE_ENCODE_END;
    }

    /**
     * 批量插入数据，只设置前availableIdentifierLength列的值，返回批处理的语句数。
     */
    @SuppressWarnings("deprecation")
    public static int batchInsert(StatelessSession session, String insertSql, Object[][] datas, int availableIdentifierLength) throws SQLException {
        // Stays -1 only if the method throws, since the catch block always rethrows.
        int affectRowCount = -1;
        PreparedStatement preparedStatement = null;
        Connection connection = null;
        try {
            AbstractSharedSessionContract sessionImpl = (AbstractSharedSessionContract) session;
            JdbcCoordinator jdbcCoordinator = sessionImpl.getJdbcCoordinator();
            // Uses the session's own physical connection; only the statement is closed in the
            // finally block, and the connection is left to the session.
            connection = jdbcCoordinator.getLogicalConnection().getPhysicalConnection();
            preparedStatement = connection.prepareStatement(insertSql);
            // With auto-commit off, the whole batch commits once below, so the rollback in the
            // catch block can undo it.
            connection.setAutoCommit(false);

            for (int i = 0; i < datas.length; i++) {
                Object[] value = datas[i];
                for (int j = 0; j < value.length; j++) {
                    // Columns at or beyond availableIdentifierLength are never bound.
                    if (j < availableIdentifierLength) {
                        if (value[j] instanceof BigInteger) {
                            // Converts BigInteger to long inside the caller's array, so the caller
                            // sees the change afterwards.
                            value[j] = ((BigInteger) value[j]).longValue();
                        }
                        preparedStatement.setObject(j + 1, value[j]);
                    }
                }
                preparedStatement.addBatch();
            }
            int[] arr = preparedStatement.executeBatch();
            connection.commit();
            // This is the number of statements in the batch, one per row of datas, not a sum of
            // the update counts.
            affectRowCount = arr.length;
        } catch (Exception e) {
            if (connection != null) {
                connection.rollback();
            }
            throw e;
        } finally {
            if (preparedStatement != null) {
                preparedStatement.close();
            }
        }

        return affectRowCount;
    }

}
