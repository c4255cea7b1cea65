package com.huawei.u2020.u2020ipcommon.cbb.export.model;

import com.huawei.bsp.deploy.util.SystemUtil;
import com.sun.javafx.binding.StringFormatter;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Description SQL configuration of a label
 */
@Setter
@Getter
@ToString
public class SqlConfigModel {
    /**
     * Label name
     */
    private String colLabelName;

    /**
     * database name
     */
    private String dbName;

    /**
     * table name
     */
    private String tableName;

    /**
     * column name
     */
    private List<String> colNames;

    /**
     * Optional SQL
     */
    private String optionalSQL;

    /**
     * Same as the label model: the stored name is a pattern filled from the "prochandle" system
     * property on each read, never a literal database name.
     */
    public String getDbName() {
        return StringFormatter.format(dbName, new Object[] {SystemUtil.getProperty("prochandle")}).getValue();
    }
}
