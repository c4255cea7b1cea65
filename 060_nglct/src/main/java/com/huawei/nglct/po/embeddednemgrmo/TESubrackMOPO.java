/*
 * Holds the attributes of one subrack record as plain mutable fields, each read and written
 * through a matching getter and setter with no validation and no derived values. No field has an
 * initializer, so numeric fields read 0 and String fields read null until a setter runs. Callers
 * may set fields in any order.
 */
package com.huawei.nglct.po.embeddednemgrmo;

public class TESubrackMOPO {
    /**
     * Field names start with an upper-case letter while setter parameters start lower-case, and
     * Java treats them as different names, which is why each setter can assign without this.
     * Renaming a parameter to exactly match its field would turn the assignment into a
     * self-assignment that leaves the field unchanged.
     */
    private int SubrackID;
    private long SubrackType;
    private String SubrackName;
    private String SubrackNo;
    private String SubrackPosition;
    private String SubrackMemo;
    private long ServiceType;
    private long XCCapacity;
    private int ServiceTypeCount;
    private int XCCapacityCount;
    /**
     * Stored as a short, so a caller holding an int must cast, and values outside -32768 to 32767
     * wrap on that cast; for example 40000 becomes -25536.
     */
    private short SubrackXCMode;
    private int SubrackClusterFlg;

    public int getSubrackID() {
        return SubrackID;
    }

    public void setSubrackID(int subrackID) {
        SubrackID = subrackID;
    }

    public long getSubrackType() {
        return SubrackType;
    }

    public void setSubrackType(long subrackType) {
        SubrackType = subrackType;
    }

    public String getSubrackName() {
        return SubrackName;
    }

    public void setSubrackName(String subrackName) {
        SubrackName = subrackName;
    }

    public String getSubrackNo() {
        return SubrackNo;
    }

    public void setSubrackNo(String subrackNo) {
        SubrackNo = subrackNo;
    }

    public String getSubrackPosition() {
        return SubrackPosition;
    }

    public void setSubrackPosition(String subrackPosition) {
        SubrackPosition = subrackPosition;
    }

    public String getSubrackMemo() {
        return SubrackMemo;
    }

    public void setSubrackMemo(String subrackMemo) {
        SubrackMemo = subrackMemo;
    }

    public long getServiceType() {
        return ServiceType;
    }

    public void setServiceType(long serviceType) {
        ServiceType = serviceType;
    }

    public long getXCCapacity() {
        return XCCapacity;
    }

    public void setXCCapacity(long xCCapacity) {
        XCCapacity = xCCapacity;
    }

    public int getServiceTypeCount() {
        return ServiceTypeCount;
    }

    public void setServiceTypeCount(int serviceTypeCount) {
        ServiceTypeCount = serviceTypeCount;
    }

    public int getXCCapacityCount() {
        return XCCapacityCount;
    }

    public void setXCCapacityCount(int xCCapacityCount) {
        XCCapacityCount = xCCapacityCount;
    }

    public short getSubrackXCMode() {
        return SubrackXCMode;
    }

    public void setSubrackXCMode(short subrackXCMode) {
        SubrackXCMode = subrackXCMode;
    }

    public int getSubrackClusterFlg() {
        return SubrackClusterFlg;
    }

    public void setSubrackClusterFlg(int subrackClusterFlg) {
        SubrackClusterFlg = subrackClusterFlg;
    }

}
