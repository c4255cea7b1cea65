package com.huawei.nglct.otdr.appletgraph.core.util.table;

import java.util.Vector;

/**
 * <p/>
 * TECustomable<br>
 * 说明 :  Customable for JTable
 */
public interface TECustomable
{
    /**
     * customShow void
     * @param result result
     */
    public void customShow(Vector result);

    /**
     * getConfigFile
     * @return String
     */
    public String getConfigFile();

    /**
     * getConfigArea
     * @return String
     */
    public String getConfigArea();

    /**
     * getColumnNames
     * @return Vector
     */
    public Vector getColumnNames();
}
