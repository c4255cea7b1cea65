/*
 * Bean tying a label name to a database name and its table names, with Lombok accessors except the
 * database-name getter.
 */
package com.huawei.u2020.u2020ipcommon.cbb.export.model;

import com.huawei.bsp.deploy.util.SystemUtil;
import com.sun.javafx.binding.StringFormatter;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Description Label identification
 */
@Setter
@Getter
public class LabelModel {
    /**
     * label name
     */
    private String colLabelName;

    /**
     * database name
     */
    private String dbName;

    /**
     * table name
     */
    private List<String> tables;

    /**
     * Replaces the Lombok getter: the stored name is used as a format pattern whose one argument
     * is the prochandle system property, read again on each call.
     */
    public String getDbName() {
        return StringFormatter.format(dbName, new Object[] {SystemUtil.getProperty("prochandle")}).getValue();
    }
}
