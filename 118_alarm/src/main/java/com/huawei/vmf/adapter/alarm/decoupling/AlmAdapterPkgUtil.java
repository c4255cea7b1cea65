package com.huawei.vmf.adapter.alarm.decoupling;

import com.huawei.vmf.adapter.alarm.Activator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Constants and helpers for alarm package adaptation; only static members, so the constructor is
 * private.
 */
public final class AlmAdapterPkgUtil {

    /**
     * The logger is registered under Activator, so entries show that class name rather than this
     * one.
     */
    public static final Logger logger = LoggerFactory.getLogger(Activator.class);

    /** default alarm group ID */
    public static final long DEFAULT_GROUP_ID = 268382986L;

    /** heart beat delay */
    public static final int HEART_BEAT_DELAY = 60000;

    /** timeout */
    public static final int TIME_OUT = 30;
    /** get adapted info cmd, EMLAlarmDecoupling: GET_ADAPTED_INFO */
    public static final int EML_ALARM_DECOUPLING_GET_ADAPTED_INFO = 0x830380;

    /** import alarm package cmd, EMLAlarmDecoupling: IMPORT_ALARM_PNPP */
    public static final int EML_ALARM_DECOUPLING_IMPORT_ALARM_PNPP = 0x830381;

    /** import alarm package cmd, QCMD: IMPORT_ALARM_PNPP */
    public static final int QCMD_ALARM_DECOUPLING_IMPORT_ALARM_PNPP = 0xb00eb4;

    /** get imported info cmd */
    public static final int EML_ALARM_DECOUPLING_GET_IMPORTED_INFO = 0x830389;

    /** heart beat cmd */
    public static final int EML_ALARM_DECOUPLING_HEARTBEAT = 0x83038a;

    /** cancel import cmd */
    public static final int EML_ALARM_DECOUPLING_CANCEL_IMPORT = 0x83038b;

    /** error code: check user operation failed */
    public static final long CHECK_USER_OPERATION_FAILED = 0x42008137L;

    /** default mate ID of event sender */
    public static final long EVENT_MATE_ID = 0x00000000L;

    /** UPLOAD_FILE, step 0 */
    public static final int LOAD_STEP_UPLOAD_FILE = 0;

    /** CHECK_FILE, step 2 */
    public static final int LOAD_STEP_CHECK_FILE = 2;

    /** REGISTER, step 3 */
    public static final int LOAD_STEP_REGISTER = 3;

    private AlmAdapterPkgUtil() {

    }

    /**
     * Despite the name no dialog is shown; the code is only logged in decimal.
     */
    public static void showErrorDialog(long errorcode) {
        logger.error(Long.toString(errorcode));
    }

}
