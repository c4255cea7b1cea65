package com.huawei.trans.scriptservice.model;

/**
 * Key value of EnumivalMap. cmdID, parameter name and extension
 *
 */
public class TEEnumMapKey {
    /**
     * The command ID.
     */
    private int cmdID;

    /**
     * The parameter's name.
     */
    private String strParaName = "";
    /**
     * Extension value, distinguishing enumeration tables for the same parameter in the same command.
     */
    private int extend;

    /**
     * Constructor.
     */
    public TEEnumMapKey() {
        cmdID = 0;
        extend = 0;
    }

    /**
     * Get the hash value for the key word.
     *
     * @return the hash value
     */

    @Override
    public int hashCode() {
        // Hash of the concatenated text, so keys like (1,"2",3) and (12,"",3) share a hash; equals
        // still tells them apart.
        StringBuffer buf = new StringBuffer();
        buf.append(cmdID);
        buf.append(strParaName);
        buf.append(extend);
        return (buf.toString()).hashCode();
    }

    /**
     * Compares the specified object with this Item for equality.
     *
     * @param obj
     *            Object to be compared with this
     * @return true if the specified object is equal to this,false if not
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof TEEnumMapKey)) {
            return false;
        }

        TEEnumMapKey another = (TEEnumMapKey) obj;

        // Fields compared here must match those fed to hashCode, or HashMap lookups on this key
        // break. A null strParaName from the three-argument constructor makes equals and hashCode
        // behave unevenly.
        return ((this.cmdID == another.cmdID) && (this.strParaName.equals(another.strParaName)) && (this.extend == another.extend));
    }

    /**
     * Constructor.
     *
     * @param cmdID
     *            command ID
     * @param strParaName
     *            parameter name
     * @param extend
     *            extension
     */
    public TEEnumMapKey(int cmdID, String strParaName, int extend) {
        this.cmdID = cmdID;
        this.strParaName = strParaName;
        this.extend = extend;
    }
}
