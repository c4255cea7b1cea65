package com.huawei.nglct.report;

/**
 * A bean contains the information of a column.
 *
 */
public class TETableHeadInfoBean {
    /**
     * the id attribute of a 'col' tag.
     */
    public String id = "";

    /**
     * The name attribute of a 'col' tag.
     */
    public String name = "";

    /**
     * The width attribute of a 'col' tag.
     */
    public String width = "";

    /**
     * Whether the column is time column or not.
     */
    public boolean isTimeColumn = false;
}
