/*
 * Holds a column's name, id and length as public, unchecked fields.
 */
package com.huawei.nglct.nemgr.rtn.maintenance;

class ColInfoBean {
    public String colName;
    public String id;
    public int colLen;
}
