/*
 * Builds the database table names for buffered outgoing events and for received events, with a
 * suffix that ties each table to one process or service instance. For a sideName whose first
 * dot-separated segment matches IMAP, the name is parsed by IMapSender or IMapReceiver and
 * suffixed with its procID and procHandle as numbers. For one matching NCE, it is parsed by
 * SvcEventHandler and suffixed with its instance ID unless that is -1. Anything else keeps the
 * base name. The ProcessInfo overload suffixes both process IDs for non-null info, and get
 * resolves a base name without regard to case.
 */
package com.huawei.commextend.impl.reliableevent.enums;

import com.huawei.commextend.impl.reliableevent.model.SvcEventHandler;
import com.huawei.commextend.impl.reliableevent.receiver.model.IMapReceiver;
import com.huawei.commextend.reliableevent.sender.model.IMapSender;
import com.huawei.communicate.core.info.ProcessInfo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Title: RelEventTableName
 * Description: 表名称
 */
public enum RelEventTableName {

    TBL_RELEVENTBUFFER("tbl_RelEventBuffer") {
        @Override
        public String tableName(final String sideName) {
            // ServiceType.is compares only the text before the first dot and ignores case, so a
            // sideName starting with "imap." takes this branch.
            if (ServiceType.IMAP.is(sideName)) {
                IMapSender imapSender = new IMapSender();
                imapSender.parse(sideName);
                // The casts make the IDs print as numbers; for IDs 7 and 3 the result is
                // tbl_RelEventBuffer_7_3.
                return "tbl_RelEventBuffer_"
                        + (int) imapSender.getProcID() + "_"
                        + (int) imapSender.getProcHandle();
            } else if (ServiceType.NCE.is(sideName)) {
                SvcEventHandler svcHandler = new SvcEventHandler();
                svcHandler.parse(sideName);
                // An instance ID of -1 gets no suffix and falls through to the base name; instance
                // ID 4 gives tbl_RelEventBuffer_4.
                if (svcHandler.getInstanceID() != -1) {
                    return "tbl_RelEventBuffer_" + svcHandler.getInstanceID();
                }
            }
            return "tbl_RelEventBuffer";
        }
    }
    , TBL_RELRECEIVEDEVENT("tbl_RelReceivedEvent") {
        @Override
        public String tableName(final String sideName) {
            // Same parsing as the buffer table but through IMapReceiver, giving for example
            // tbl_RelReceivedEvent_7_3.
            if (ServiceType.IMAP.is(sideName)) {
                IMapReceiver imapReceiver = new IMapReceiver();
                imapReceiver.parse(sideName);
                return "tbl_RelReceivedEvent_"
                        + (int) imapReceiver.getProcID() + "_"
                        + (int) imapReceiver.getProcHandle();
            } else if (ServiceType.NCE.is(sideName)) {
                SvcEventHandler svcHandler = new SvcEventHandler();
                svcHandler.parse(sideName);
                if (svcHandler.getInstanceID() != -1) {
                    return "tbl_RelReceivedEvent_" + svcHandler.getInstanceID();
                }
            }
            return "tbl_RelReceivedEvent";
        }
    }
    , UNKNOWN("") {
        @Override
        public String tableName(final String sideName) {
            return "";
        }
    };

    private static final Logger LOGGER = LoggerFactory.getLogger(RelEventTableName.class);
    private String tableName;
    /**
     * Null info yields an empty string instead of a name. Otherwise the stored base name gets both
     * IDs as numbers: procID 7 and handle 3 on TBL_RELRECEIVEDEVENT give tbl_RelReceivedEvent_7_3,
     * and on UNKNOWN the result is just _7_3.
     */
    public String tableName(final ProcessInfo info) {
        if (null == info) {
            return "";
        }
        return this.tableName + "_"
                + (int) info.getProcID().charValue() + "_"
                + (int) info.getProcHandle().charValue();
    }
    public abstract String tableName(final String sideName);
    public boolean is(final String tableName) {
        return this.tableName.equalsIgnoreCase(tableName);
    }
    /**
     * Only the stored base name is compared, so get("tbl_RelEventBuffer_7_3") logs an error and
     * returns UNKNOWN, while get("TBL_RELEVENTBUFFER") returns TBL_RELEVENTBUFFER; a null name
     * never matches and is logged.
     */
    public static RelEventTableName get(final String name) {
        for (RelEventTableName tableName : RelEventTableName.values()) {
            if (tableName.tableName.equalsIgnoreCase(name)) {
                return tableName;
            }
        }
        LOGGER.error("The table name is not valid. The name of the table is {}", name);
        return RelEventTableName.UNKNOWN;
    }
    private RelEventTableName(final String tableName) {
        this.tableName = tableName;
    }
}
