/*
 * Wraps an slf4j logger so that every message, argument and argument array passes through
 * LogUtil.normalize or LogUtil.normalizeArray before it is written. Error-level messages also get
 * a traceId prefix taken from the current thread's TalcThreadCtxExchange. At construction,
 * reflection looks for a log4j 1.x Logger field inside the slf4j implementation. When one is
 * found, each level method builds the final text with MessageFormatter and calls log4j's log with
 * FQCN; otherwise it delegates to the slf4j method of the same level. Level checks in every method
 * go through the slf4j logger, so both paths are gated by the same enablement.
 */
package com.huawei.u2020.u2020ipcommon.cbb.log.api;

import com.huawei.talc.impl.TalcMgr;
import com.huawei.talc.impl.TalcThreadCtxExchange;
import com.huawei.u2020.u2020ipcommon.cbb.log.LogUtil;

import java.lang.reflect.Field;

import org.slf4j.helpers.FormattingTuple;
import org.slf4j.helpers.MessageFormatter;

/*
 * 对日志内容做规范化处理的日志记录类，错误日志附带traceId
 */
public class SafeLogger implements Logger {
    /**
     * Passed to log4j as the wrapper's class name, so log4j skips this class's frames when it
     * resolves the caller location (class, method, line) and reports the code that called
     * SafeLogger instead.
     */
    public static final String FQCN = SafeLogger.class.getName();

    /**
     * Used for the level checks in every case, and for writing whenever log4jImpl is null.
     */
    private final org.slf4j.Logger impl;

    /**
     * Log4j logger that getLog4j found inside impl, fixed at construction; null selects the slf4j
     * branch in each level method.
     */
    private final org.apache.log4j.Logger log4jImpl;

    public SafeLogger(org.slf4j.Logger impl) {
        this.impl = impl;
        // 取出slf4j实现中包装的log4j Logger，取不到时为null
        this.log4jImpl = getLog4j(impl);
    }

    /**
     * Scans only the fields declared on impl's runtime class, so superclass fields are not
     * visited. Returns the value of the first field typed exactly org.apache.log4j.Logger that
     * holds a log4j Logger. A reflection failure on one field is reported through impl itself, and
     * the scan moves on to the next field; if no field qualifies, null is returned and the wrapper
     * writes through slf4j.
     */
    private static org.apache.log4j.Logger getLog4j(org.slf4j.Logger impl) {
        for (Field field : impl.getClass().getDeclaredFields()) {
            Class< ? > type = field.getType();
            if (type != null && type.equals(org.apache.log4j.Logger.class)) {
                try {
                    // Needed so that get can read a private field; without it get throws
                    // IllegalAccessException, which the catch below reports.
                    field.setAccessible(true);
                    Object obj = field.get(impl);
                    // A field holding null fails this check, so the loop continues with the next
                    // matching field.
                    if (obj instanceof org.apache.log4j.Logger) {
                        return (org.apache.log4j.Logger) obj;
                    }
                } catch (IllegalArgumentException e) {
                    impl.error("Init SafeLogger fail: {}", e.toString());
                } catch (IllegalAccessException e) {
                    impl.error("Init SafeLogger fail: {}", e.toString());
                }
            }
        }
        return null;
    }

    /**
     * {@inheritDoc}
     * @see Logger#isDebugEnabled()
     */
    @Override
    public boolean isDebugEnabled() {
        return impl.isDebugEnabled();
    }

    /**
     * {@inheritDoc}
     * @see Logger#debug(String)
     */
    @Override
    public void debug(String msg) {
        // Checking the level first skips normalization and formatting entirely when DEBUG is off.
        // The log4j branch passes null as the throwable because this overload has none.
        if (isDebugEnabled()) {
            if (log4jImpl == null) {
                impl.debug(LogUtil.normalize(msg));
            } else {
                log4jImpl.log(FQCN, org.apache.log4j.Level.DEBUG, LogUtil.normalize(msg), null);
            }
        }
    }

    /**
     * {@inheritDoc}
     * @see Logger#debug(String, Object)
     */
    @Override
    public void debug(String msg, Object arg) {
        if (isDebugEnabled()) {
            if (log4jImpl == null) {
                impl.debug(LogUtil.normalize(msg), LogUtil.normalize(arg));
            } else {
                // Log4j 1.x takes a finished message, so the {} placeholder is filled here.
                // MessageFormatter also returns any Throwable it treats as the cause, and that is
                // handed on as the log4j throwable.
                FormattingTuple ft = MessageFormatter.format(LogUtil.normalize(msg),
                        LogUtil.normalize(arg));
                log4jImpl.log(FQCN, org.apache.log4j.Level.DEBUG, ft.getMessage(),
                        ft.getThrowable());
            }
        }
    }

    /**
     * {@inheritDoc}
     * @see Logger#debug(String, Object, Object)
     */
    @Override
    public void debug(String msg, Object arg1, Object arg2) {
        if (isDebugEnabled()) {
            if (log4jImpl == null) {
                impl.debug(LogUtil.normalize(msg), LogUtil.normalize(arg1), LogUtil.normalize(arg2));
            } else {
                // MessageFormatter fills placeholders left to right, so the pattern a={} b={} with
                // values 1 and 2 becomes a=1 b=2; a placeholder without a value stays as a literal
                // {}.
                FormattingTuple ft = MessageFormatter.format(LogUtil.normalize(msg),
                        LogUtil.normalize(arg1), LogUtil.normalize(arg2));
                log4jImpl.log(FQCN, org.apache.log4j.Level.DEBUG, ft.getMessage(),
                        ft.getThrowable());
            }
        }
    }

    /**
     * {@inheritDoc}
     * @see Logger#debug(String, Object[])
     */
    @Override
    public void debug(String msg, Object[] args) {
        if (isDebugEnabled()) {
            if (log4jImpl == null) {
                // The array is normalized as a unit by normalizeArray; in the log4j branch
                // arrayFormat then spreads it over the placeholders.
                impl.debug(LogUtil.normalize(msg), LogUtil.normalizeArray(args));
            } else {
                FormattingTuple ft = MessageFormatter.arrayFormat(LogUtil.normalize(msg),
                        LogUtil.normalizeArray(args));
                log4jImpl.log(FQCN, org.apache.log4j.Level.DEBUG, ft.getMessage(),
                        ft.getThrowable());
            }
        }
    }

    /**
     * {@inheritDoc}
     * @see Logger#debug(String, Throwable)
     */
    @Override
    public void debug(String msg, Throwable throwable) {
        if (isDebugEnabled()) {
            if (log4jImpl == null) {
                // The throwable is passed on untouched, without normalization; only the message
                // text is normalized.
                impl.debug(LogUtil.normalize(msg), throwable);
            } else {
                log4jImpl.log(FQCN, org.apache.log4j.Level.DEBUG, LogUtil.normalize(msg), throwable);
            }
        }
    }

    /**
     * {@inheritDoc}
     * @see Logger#isInfoEnabled()
     */
    @Override
    public boolean isInfoEnabled() {
        // Like the other level checks, this asks the slf4j logger even when the writing goes to
        // log4j.
        return impl.isInfoEnabled();
    }

    /**
     * {@inheritDoc}
     * @see Logger#info(String)
     */
    @Override
    public void info(String msg) {
        // INFO mirrors DEBUG step for step; only the level check and the log4j Level differ.
        if (isInfoEnabled()) {
            if (log4jImpl == null) {
                impl.info(LogUtil.normalize(msg));
            } else {
                log4jImpl.log(FQCN, org.apache.log4j.Level.INFO, LogUtil.normalize(msg), null);
            }
        }
    }

    /**
     * {@inheritDoc}
     * @see Logger#info(String, Object)
     */
    @Override
    public void info(String msg, Object arg) {
        if (isInfoEnabled()) {
            if (log4jImpl == null) {
                impl.info(LogUtil.normalize(msg), LogUtil.normalize(arg));
            } else {
                FormattingTuple ft = MessageFormatter.format(LogUtil.normalize(msg),
                        LogUtil.normalize(arg));
                log4jImpl.log(FQCN, org.apache.log4j.Level.INFO, ft.getMessage(),
                        ft.getThrowable());
            }
        }
    }

    /**
     * {@inheritDoc}
     * @see Logger#info(String, Object, Object)
     */
    @Override
    public void info(String msg, Object arg1, Object arg2) {
        if (isInfoEnabled()) {
            if (log4jImpl == null) {
                impl.info(LogUtil.normalize(msg), LogUtil.normalize(arg1), LogUtil.normalize(arg2));
            } else {
                FormattingTuple ft = MessageFormatter.format(LogUtil.normalize(msg),
                        LogUtil.normalize(arg1), LogUtil.normalize(arg2));
                log4jImpl.log(FQCN, org.apache.log4j.Level.INFO, ft.getMessage(),
                        ft.getThrowable());
            }
        }
    }

    /**
     * {@inheritDoc}
     * @see Logger#info(String, Object[])
     */
    @Override
    public void info(String msg, Object[] args) {
        if (isInfoEnabled()) {
            if (log4jImpl == null) {
                impl.info(LogUtil.normalize(msg), LogUtil.normalizeArray(args));
            } else {
                FormattingTuple ft = MessageFormatter.arrayFormat(LogUtil.normalize(msg),
                        LogUtil.normalizeArray(args));
                log4jImpl.log(FQCN, org.apache.log4j.Level.INFO, ft.getMessage(),
                        ft.getThrowable());
            }
        }
    }

    /**
     * {@inheritDoc}
     * @see Logger#info(String, Throwable)
     */
    @Override
    public void info(String msg, Throwable throwable) {
        if (isInfoEnabled()) {
            if (log4jImpl == null) {
                impl.info(LogUtil.normalize(msg), throwable);
            } else {
                log4jImpl.log(FQCN, org.apache.log4j.Level.INFO, LogUtil.normalize(msg), throwable);
            }
        }
    }

    /**
     * {@inheritDoc}
     * @see Logger#isWarnEnabled()
     */
    @Override
    public boolean isWarnEnabled() {
        return impl.isWarnEnabled();
    }

    /**
     * {@inheritDoc}
     * @see Logger#warn(String)
     */
    @Override
    public void warn(String msg) {
        // WARN follows the same pattern, and its messages carry no traceId, unlike ERROR.
        if (isWarnEnabled()) {
            if (log4jImpl == null) {
                impl.warn(LogUtil.normalize(msg));
            } else {
                log4jImpl.log(FQCN, org.apache.log4j.Level.WARN, LogUtil.normalize(msg), null);
            }
        }
    }

    /**
     * {@inheritDoc}
     * @see Logger#warn(String, Object)
     */
    @Override
    public void warn(String msg, Object arg) {
        if (isWarnEnabled()) {
            if (log4jImpl == null) {
                impl.warn(LogUtil.normalize(msg), LogUtil.normalize(arg));
            } else {
                FormattingTuple ft = MessageFormatter.format(LogUtil.normalize(msg),
                        LogUtil.normalize(arg));
                log4jImpl.log(FQCN, org.apache.log4j.Level.WARN, ft.getMessage(),
                        ft.getThrowable());
            }
        }
    }

    /**
     * {@inheritDoc}
     * @see Logger#warn(String, Object, Object)
     */
    @Override
    public void warn(String msg, Object arg1, Object arg2) {
        if (isWarnEnabled()) {
            if (log4jImpl == null) {
                impl.warn(LogUtil.normalize(msg), LogUtil.normalize(arg1), LogUtil.normalize(arg2));
            } else {
                FormattingTuple ft = MessageFormatter.format(LogUtil.normalize(msg),
                        LogUtil.normalize(arg1), LogUtil.normalize(arg2));
                log4jImpl.log(FQCN, org.apache.log4j.Level.WARN, ft.getMessage(),
                        ft.getThrowable());
            }
        }
    }

    /**
     * {@inheritDoc}
     * @see Logger#warn(String, Object[])
     */
    @Override
    public void warn(String msg, Object[] args) {

        if (isWarnEnabled()) {
            if (log4jImpl == null) {
                impl.warn(LogUtil.normalize(msg), LogUtil.normalizeArray(args));
            } else {
                FormattingTuple ft = MessageFormatter.arrayFormat(LogUtil.normalize(msg),
                        LogUtil.normalizeArray(args));
                log4jImpl.log(FQCN, org.apache.log4j.Level.WARN, ft.getMessage(),
                        ft.getThrowable());
            }
        }
    }

    /**
     * {@inheritDoc}
     * @see Logger#warn(String, Throwable)
     */
    @Override
    public void warn(String msg, Throwable throwable) {
        if (isWarnEnabled()) {
            if (log4jImpl == null) {
                impl.warn(LogUtil.normalize(msg), throwable);
            } else {
                log4jImpl.log(FQCN, org.apache.log4j.Level.WARN, LogUtil.normalize(msg), throwable);
            }
        }
    }

    /**
     * {@inheritDoc}
     * @see Logger#isErrorEnabled()
     */
    @Override
    public boolean isErrorEnabled() {
        return impl.isErrorEnabled();
    }

    /**
     * {@inheritDoc}
     * @see Logger#error(String)
     */
    @Override
    public void error(String msg) {
        // Only the ERROR methods prepend the traceId. They do it before normalize, so the prefix
        // and its comma are normalized together with the caller's text.
        if (isErrorEnabled()) {
            if (log4jImpl == null) {
                // For msg "load failed" on a thread whose trace ID is abc, addTraceId yields
                // "traceId:abc,load failed", which is then normalized.
                impl.error(LogUtil.normalize(addTraceId(msg)));
            } else {
                log4jImpl.log(FQCN, org.apache.log4j.Level.ERROR, LogUtil.normalize(addTraceId(msg)),
                        null);
            }
        }
    }

    /**
     * {@inheritDoc}
     * @see Logger#error(String, Object)
     */
    @Override
    public void error(String msg, Object arg) {
        if (isErrorEnabled()) {
            if (log4jImpl == null) {
                impl.error(LogUtil.normalize(addTraceId(msg)), LogUtil.normalize(arg));
            } else {
                // The prefix becomes part of the formatting pattern, and the argument fills the
                // placeholders that follow it.
                FormattingTuple ft = MessageFormatter.format(LogUtil.normalize(addTraceId(msg)),
                        LogUtil.normalize(arg));
                log4jImpl.log(FQCN, org.apache.log4j.Level.ERROR, ft.getMessage(),
                        ft.getThrowable());
            }
        }
    }

    /**
     * {@inheritDoc}
     * @see Logger#error(String, Object, Object)
     */
    @Override
    public void error(String msg, Object arg1, Object arg2) {
        if (isErrorEnabled()) {
            if (log4jImpl == null) {
                impl.error(LogUtil.normalize(addTraceId(msg)), LogUtil.normalize(arg1),
                        LogUtil.normalize(arg2));
            } else {
                FormattingTuple ft = MessageFormatter.format(LogUtil.normalize(addTraceId(msg)),
                        LogUtil.normalize(arg1), LogUtil.normalize(arg2));
                log4jImpl.log(FQCN, org.apache.log4j.Level.ERROR, ft.getMessage(),
                        ft.getThrowable());
            }
        }
    }

    /**
     * {@inheritDoc}
     * @see Logger#error(String, Object[])
     */
    @Override
    public void error(String msg, Object[] args) {
        if (isErrorEnabled()) {
            if (log4jImpl == null) {
                impl.error(LogUtil.normalize(addTraceId(msg)), LogUtil.normalizeArray(args));
            } else {
                FormattingTuple ft = MessageFormatter.arrayFormat(LogUtil.normalize(addTraceId(msg)),
                        LogUtil.normalizeArray(args));
                log4jImpl.log(FQCN, org.apache.log4j.Level.ERROR, ft.getMessage(),
                        ft.getThrowable());
            }
        }
    }

    /**
     * {@inheritDoc}
     * @see Logger#error(String, Throwable)
     */
    @Override
    public void error(String msg, Throwable throwable) {
        if (isErrorEnabled()) {
            if (log4jImpl == null) {
                // The throwable bypasses addTraceId and normalize; only the message text receives
                // the prefix.
                impl.error(LogUtil.normalize(addTraceId(msg)), throwable);
            } else {
                log4jImpl.log(FQCN, org.apache.log4j.Level.ERROR, LogUtil.normalize(addTraceId(msg)),
                        throwable);
            }
        }
    }

    /**
     *增加traceId
     * @param message 日志内容
     * @return 带有当前线程traceId前缀的日志内容
     */
    public String addTraceId(String message) {
        // Reads the context object that TalcMgr's thread-local holds for the calling thread and
        // casts it. The trace ID therefore reflects whatever context the thread carries at the
        // moment of logging.
        TalcThreadCtxExchange ctx = (TalcThreadCtxExchange) TalcMgr.getInstance().getThreadLocal().get();
        StringBuilder strBuilder = new StringBuilder();
        // The result has the form traceId:<id>,<message>. StringBuilder writes a null message or a
        // null id as the text null.
        strBuilder.append("traceId:").append(ctx.getTraceID()).append(",").append(message);
        return strBuilder.toString();
    }
}
