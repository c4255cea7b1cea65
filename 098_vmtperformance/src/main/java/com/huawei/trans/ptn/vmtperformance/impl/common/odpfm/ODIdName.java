package com.huawei.trans.ptn.vmtperformance.impl.common.odpfm;

/**
 * Id, name and path flag of one event; isNeedPathInfo is kept as an int, not a boolean, and is not
 * interpreted here.
 */
public class ODIdName {

    private int id;
    private String name;
    private int isNeedPathInfo;

    /**
     * Leaves id and isNeedPathInfo at 0 and name at null until the setters are called.
     */
    public ODIdName() {

    }

    public ODIdName(int id, String name ,int isNeedPathInfo) {
        this.id = id;
        this.name = name;
        this.isNeedPathInfo = isNeedPathInfo;
    }
    /**
     * @return the id
     */
    public int getId() {
        return id;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @return the isNeedPathInfo
     */
    public int getIsNeedPathInfo() {
        return isNeedPathInfo;
    }

    /**
     * id.
     * @param id the id to set
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * name.
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * isNeedPathInfo.
     * @param isNeedPathInfo the isNeedPathInfo to set
     */
    public void setIsNeedPathInfo(int isNeedPathInfo) {
        this.isNeedPathInfo = isNeedPathInfo;
    }
}
