/*
 * Formats epoch times as UTC with a chosen DateTimeFormat. The formatter is the one passed in, or
 * else one read from the current HTTP request, or else a default built from the JVM locale and
 * time zone. Every format overload goes through the three-argument one, which returns the fallback
 * text when the time is invalid or no formatter is found.
 */
package com.huawei.u2020.u2020ipcommon.cbb.dst;

import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.bsp.roa.common.HttpContext;
import com.huawei.cloudsop.sys.util.time.DateTimeFormat;
import com.huawei.cloudsop.sys.util.time.DateTimeFormatConfig;
import com.huawei.cloudsop.sys.util.time.FormatException;
import com.huawei.u2020.u2020ipcommon.cbb.httpclientutil.HttpContextContainer;

import java.util.Locale;
import java.util.Optional;
import java.util.TimeZone;

import javax.servlet.http.HttpServletRequest;

/**
 * 夏令时相关时间格式化工具类
 * <p/>
 * <pre>
 * DST = Daylight Saving Time
 * UTC = Coordinated Universal Time
 * 入参时间按UTC处理，格式化时按请求中的配置或默认配置展示（含DST信息）
 * </pre>
 *
 */
public final class DSTUtil {
    /** 日志打印器 */
    private final static Logger LOGGER = OssLogFactory.getLogger(DSTUtil.class);

    private DSTUtil() {
        /** 工具类不开放构造 */
    }

    /**
     * 采用现场匹配模式获取Format结果集，如果以固定的一个模式重复使用，请转而使用 {@link #format(long, DateTimeFormat)}
     *
     * @param time 时间点
     * @param defaultFormatRet 默认格式化结果集
     * @return 格式化结果集
     */
    public static String format(long time, String defaultFormatRet) {
        return format(time, defaultFormatRet, null);
    }

    /** 返回默认format结果值的format方法 */
    public static String format(long time) {
        return format(time, "--", null);
    }

    /**
     * 采用特定指定写入的格式化对象格式化入参时间
     *
     * @param time 时间点
     * @param formater 格式化对象, 若为null, 使用当前请求或默认的格式化对象
     * @return 格式化结果, 时间无效或无法格式化时返回"--"
     */
    public static String format(long time, DateTimeFormat formater) {
        return format(time, "--", formater);
    }

    /**
     * 使用指定的格式化对象，格式化入参时间
     *
     * @param time 时间点
     * @param defaultFormatRet 时间无效或无法格式化时的返回值
     * @param formater 格式化对象, 若为null, 使用当前请求或默认的格式化对象
     * @return 无法格式化时，返回defaultFormatRet
     */
    public static String format(long time, String defaultFormatRet, DateTimeFormat formater) {
        // Zero and negative times count as unset, so format(0) returns "--" without building a
        // formatter.
        if (time <= 0) { // 时间无效时直接返回默认结果
            return defaultFormatRet;
        }
        // A null formater starts a fresh lookup on every call, so callers reusing one pattern
        // should pass their own.
        DateTimeFormat temFormater = null != formater ? formater : getFormater();
        // temFormater can still be null here because getDefaultFormater returns null when its
        // config fails.
        return null != temFormater ? temFormater.formatUTC(time) : defaultFormatRet;
    }

    /**
     * 获取被用以格式化展现的formater对象; <br>
     * 从httpcontext中获取HttpServletRequest，再据此获取formater <br>
     *
     */
    public static DateTimeFormat getFormater() {
        HttpContext context = HttpContextContainer.getContext();
        // A missing context or a context without a request gives null, which the overload below
        // handles.
        HttpServletRequest req = (HttpServletRequest) Optional.ofNullable(context)
                                                              .map(HttpContext::getHttpServletRequest)
                                                              .orElse(null);

        return getFormater(req);
    }

    /**
     * 根据request获取当前format对象
     *
     * @return 请求无cookie或解析失败时返回默认formater
     */
    public static DateTimeFormat getFormater(HttpServletRequest req) {
        // A request without cookies skips fromHttpRequest and goes straight to the default.
        boolean containCookie = null != req && null != req.getCookies();
        if (containCookie) {
            try {
                return DateTimeFormat.fromHttpRequest(req);
            } catch (FormatException e) {
                LOGGER.warn("Get DateTimeFormat by HttpServletRequest fail!", e);
            } catch (Exception e) {
                // Other exceptions are logged by message only, and they too fall through to the
                // default formatter instead of propagating.
                LOGGER.warn("Get DateTimeFormat by HttpServletRequest fail with unknown exception! {}", e.getMessage());
            }
        }
        return getDefaultFormater();
    }

    /**
     * 获取默认formater
     *
     * @return 默认formater, 创建失败时返回null
     */
    private static DateTimeFormat getDefaultFormater() {
        DateTimeFormatConfig.Builder configBuilder = new DateTimeFormatConfig.Builder();
        // Shows the DST marker and offset but not the zone name, using the JVM default locale and
        // zone, so the output depends on server settings.
        DateTimeFormatConfig conf = configBuilder.showDST(true)
                                                 .showTimeZone(false)
                                                 .locale(Locale.getDefault())
                                                 .timeZone(TimeZone.getDefault())
                                                 .showDstOffset(true)
                                                 .build();
        try {
            return DateTimeFormat.fromCustomConfig(conf);
        } catch (FormatException e) {
            // This null makes the format methods return their defaultFormatRet when no usable
            // formatter exists.
            return null;
        }
    }
}
