/*
 * Sends trace extension records to a dedicated log, but only while the TalcConfigure switch is on.
 * Callers get the one shared manager from getInstance and pass a TalcExtInfo to saveExtInfo. That
 * method checks the switch on every call, converts the record with TalcExtInfoJson.from and writes
 * it as one JSON line. Afterwards it clears the converted list. Conversion or write failures go to
 * the cbb logger and never reach the caller.
 */
package com.huawei.u2020.frame.talcmon;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.huawei.talc.config.TalcConfigure;
import com.huawei.u2020.frame.talcmon.extinfo.TalcExtInfo;
import com.huawei.u2020.frame.talcmon.extinfo.TalcExtInfoJson;
import com.huawei.u2020.frame.talcmon.log.config.TalcExtInfoLoggerFactory;

import org.apache.log4j.Logger;

public class TalcExtInfoMgr {
    private static final Logger LOGGER = TalcExtInfoLoggerFactory.getLogger(TalcExtInfoLoggerFactory.CBB_LOG);

    private static final Logger EXTINFO_LOGGER = TalcExtInfoLoggerFactory.getLogger(TalcExtInfoLoggerFactory.TALCMON_EXTINFO_LOG);

    private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper();

    static class SingletonHolder {
        static TalcExtInfoMgr instance = new TalcExtInfoMgr();
    }

    private TalcExtInfoMgr() {
        StringBuilder startMsg = new StringBuilder("start log extinfo, is talcmon enabled? ");
        startMsg.append(TalcConfigure.getInstance().isTalcEnable() ? "true" : "false");
        LOGGER.info(startMsg.toString());
    }

    public static TalcExtInfoMgr getInstance() {
        return SingletonHolder.instance;
    }

    public void saveExtInfo(TalcExtInfo talcExtInfo) {
        if (!TalcConfigure.getInstance().isTalcEnable()) {
            return;
        }
        logTraceExtInfo(talcExtInfo);
    }

    private static boolean logTraceExtInfo(TalcExtInfo talcExtInfo) {
        boolean saved = false;
        TalcExtInfoJson talcExtInfoJson = null;
        try {
            talcExtInfoJson = TalcExtInfoJson.from(talcExtInfo);
            if (null != talcExtInfoJson) {
                // Written with error() because the factory creates this logger at ERROR level, so
                // lower levels would be dropped. Its layout prints only the message, so each
                // record becomes one JSON line.
                EXTINFO_LOGGER.error(OBJECT_MAPPER.writeValueAsString(talcExtInfoJson));
                saved = true;
            }
        } catch (Exception e) {
            LOGGER.error(e.getMessage());
        } finally {
            if (null != talcExtInfoJson) {
                talcExtInfoJson.clean();
            }
        }
        return saved;
    }
}
