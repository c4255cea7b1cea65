package com.huawei.nglct.po.embeddednemgrmo.marine;

/**
 * Base of the undersea devices and their subdevices (amplifiers, filters): a name, a memo and the
 * device ID each kind takes from its own ID field.
 */
public abstract class TEASNAbstractSubDevPO {
    /**
     * Name and Memo are public, so they can be written directly as well as through the setters.
     * Neither path checks anything.
     */
    public String Name;
    public String Memo;

    public String getName() {
        return Name;
    }
    public void setName(String name) {
        Name = name;
    }
    public String getMemo() {
        return Memo;
    }
    public void setMemo(String memo) {
        Memo = memo;
    }

    /**
     * @return the ID of the device within its kind
     */
    public abstract int getDevID();
}
