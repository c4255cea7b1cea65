/*
 * Lists the BCP file names the receiver recognises, with a column count for each, and resolves a
 * file name to its constant ignoring case. A lookup that matches nothing logs an error and yields
 * UNKNOWN, whose column count is -1.
 */
package com.huawei.commextend.impl.reliableevent.receiver.enums;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 接受端对接数据库BCP文件名称
 */
public enum RelEventBcp {
    /**
     * MCDB..tbl_SubscribEvent.bcp
     */
    TBL_SUBSCRIBEVENT("MCDB..tbl_SubscribEvent.bcp", 6),

    /**
     * MCDB..tbl_RelEventFilt.bcp
     */
    TBL_RELEVENTFILT("MCDB..tbl_RelEventFilt.bcp", 3),

    /**
     * BCP文件名称未知
     */
    UNKNOWN("", -1),
    ;

    private static final Logger LOGGER = LoggerFactory.getLogger(RelEventBcp.class);

    private String fileName = "";

    private int totalColumns = -1;

    public String fileName() {
        return fileName;
    }

    public boolean is(String fileName) {
        // A null argument gives false, as String.equalsIgnoreCase does.
        return this.fileName.equalsIgnoreCase(fileName);
    }

    /**
     * 根据文件名获取BCP文件类型（忽略大小写）
     *
     * @param fileName BCP文件名
     * @return BCP文件类型，未匹配时为UNKNOWN
     */
    public static RelEventBcp get(String fileName) {
        // Example: "mcdb..TBL_RELEVENTFILT.BCP" returns TBL_RELEVENTFILT; null matches no
        // constant, so it is logged and UNKNOWN is returned.
        for (RelEventBcp instance : values()) {
            if (instance.fileName.equalsIgnoreCase(fileName)) {
                return instance;
            }
        }
        LOGGER.error("The name of this BCP file is illegal. The name is {}", fileName);
        return RelEventBcp.UNKNOWN;
    }

    RelEventBcp(String fileName, int totalColumns) {
        this.fileName = fileName;
        this.totalColumns = totalColumns;
    }

    /**
     * 6 for TBL_SUBSCRIBEVENT, 3 for TBL_RELEVENTFILT and -1 for UNKNOWN.
     */
    public int getTotalColumns() {
        return totalColumns;
    }
}
