/*
 * Prefixes audit log details with the current thread's trace ID when a properties flag turns this
 * on. The flag is read once, at class load, from auditlog.properties under the application root.
 * addTraceIdtoDetail and getTraceIdPrefixSize both read the ID from the thread-local context and
 * skip the values 0 and -99. As a result, the size reported always matches the prefix actually
 * added.
 */
package com.huawei.bsp.biz.audit.util;

import com.huawei.bsp.deploy.util.DefaultEnvUtil;
import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.talc.impl.TalcMgr;
import com.huawei.talc.impl.TalcThreadCtxExchange;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Locale;
import java.util.Optional;
import java.util.Properties;

import org.apache.commons.lang3.StringUtils;

/**
 * 对日志详情添加调用链ID工具类
 */

public class TraceIdUtil {
    private static final OssLog logger = OssLogFactory.getLogger(TraceIdUtil.class);

    private static final String TRACEID_ZH_CN = "调用链ID： %s。";

    private static final String TRACEID_EN_US = "Trace ID: %s.";

    private static final String EN_US = "en_us";

    private static final String RECORD_TRACEID_CONFIG = "recordTraceId";

    // 调用链ID配置文件路径
    private static final String TRACE_ID_CONFIG_PATH = DefaultEnvUtil.getAppRoot() + File.separator + "etc"
            + File.separator + "auditlog" + File.separator + "auditlog.properties";

    // 是否开启调用链记录
    private static boolean recordTraceId = isRecordTraceId();

    /**
     * Because this runs once, for the static field, a later change to the file has no effect until
     * the class loads again.
     */
    private static boolean isRecordTraceId() {

        File traceIdConfigFile = new File(TRACE_ID_CONFIG_PATH);

        if (!traceIdConfigFile.exists()) {
            return false;
        }

        try (FileInputStream fileInputStream = new FileInputStream(traceIdConfigFile)) {
            Properties properties = new Properties();
            // 读取调用链配置文件
            properties.load(fileInputStream);
            // 获取调用链配置信息
            String recoTraceId = properties.getProperty(RECORD_TRACEID_CONFIG);

            if (StringUtils.isNotEmpty(recoTraceId)) {
                // Boolean.valueOf yields true only for the word true in any letter case, so values
                // such as yes or 1 turn the prefix off; a missing file, an empty value or a read
                // error also gives false.
                return Boolean.valueOf(recoTraceId.trim());
            }
        } catch (FileNotFoundException e) {
            logger.error("The property file is not exist");
        } catch (IOException e) {
            logger.error("Get properties from file error");
        }

        return false;
    }

    public static String addTraceIdtoDetail(String detail) {
        /**
         * 1、如果配置不开启调用链ID记录，直接返回详情 2、TraceID 为0或-99时，返回详情
         */
        if (!recordTraceId) {
            return detail;
        }

        long traceId = gerTraceId();

        if (traceId == 0 || traceId == -99) {
            return detail;
        }

        // After the prefix, a null detail becomes an empty string, but when recording is off or
        // the ID is skipped, a null detail is returned as is.
        return createTraceIdPrefix(traceId) + Optional.ofNullable(detail).orElse("");
    }

    private static String createTraceIdPrefix(long traceId) {

        Locale defaultLocale = DefaultEnvUtil.getOssLocale();

        // Any casing of en_US selects the English template, and every other locale gets the
        // Chinese one; Locale.ENGLISH keeps the number in ASCII digits.
        if (defaultLocale.toString().equalsIgnoreCase(EN_US)) {
            return String.format(Locale.ENGLISH, TRACEID_EN_US, traceId);
        }

        return String.format(Locale.ENGLISH, TRACEID_ZH_CN, traceId);
    }

    // 获取调用链ID
    private static long gerTraceId() {
        TalcThreadCtxExchange ctx = (TalcThreadCtxExchange) TalcMgr.getInstance().getThreadLocal().get();

        return ctx.getTraceID();
    }

    public static int getTraceIdPrefixSize() {
        if (!recordTraceId) {
            return 0;
        }

        long traceId = gerTraceId();

        if (traceId == 0 || traceId == -99) {
            return 0;
        }

        // For ID 12345 under en_US the prefix is Trace ID: 12345. and the size is 16.
        return createTraceIdPrefix(traceId).length();
    }
}
