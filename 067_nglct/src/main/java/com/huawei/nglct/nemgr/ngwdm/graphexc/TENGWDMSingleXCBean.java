/*
 * Holds one cross-connection of a network element as a mutable bean and converts it to and from
 * the AsnWDMEXC wire record. The AsnWDMEXC constructor copies each transported field in, and
 * toAsnData builds a fresh record back out; these two are the way data enters and leaves.
 * makeReverseXC derives a copy with source and sink swapped. Equality is delegated to a comparator
 * that every instance shares. hashCode mixes the service level with the source and sink slot, port
 * and path, while toString prints only those six endpoint IDs.
 */
package com.huawei.nglct.nemgr.ngwdm.graphexc;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNVSList;
import com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.payload.asnngwdmpayload.AsnWDMEXC;

import java.util.ArrayList;
import java.util.List;

public class TENGWDMSingleXCBean {
    private int xcID;

    private int srcSlotID;

    private int srcPortID;

    private int srcPathID;

    private int snkSlotID;

    private int snkPortID;

    private int snkPathID;

    private int xcType;

    private int serviceLevel;

    private int timeslots;

    private int svcType;

    /**
     * Service rate held as a number; the ASN record carries it as the bytes of a decimal string,
     * which the constructor parses and toAsnData re-encodes.
     */
    private long oduflexSvcRate;

    private int activeState;

    private int pgID;

    private int pgType;

    private int otnLevel;

    private int revertMode;

    private int wtrTime;

    private int sdFlag;

    private int delayTime;

    private int belongToCircuit;

    /**
     * Lives only on the bean: neither conversion reads or writes it, and it starts as an empty
     * string rather than null.
     */
    private String circuitName = "";

    private int southPortSlotID;

    /**
     * Raw list taken by reference from the ASN source; it stays null when the source has none or
     * when the neID-only constructor is used.
     */
    private java.util.List southportAvailSlotIDList;

    private int southPort;

    private List supportSouthPortList;

    /**
     * Raw list with no element type; toAsnData does not send it, and makeReverseXC hands the same
     * list object to the reversed bean.
     */
    private java.util.ArrayList attrList;

    private int neID;

    /**
     * One comparator instance shared by every bean; equals depends on it alone.
     */
    private static TENGWDMPayloadComparator comparator = new TENGWDMPayloadComparator();

    /**
     * Filled from the ASN source only when that value is zero or more, so a negative source value
     * leaves it at 0; toAsnData never writes it back.
     */
    private int isosnexc;

    private int islock;

    /**
     * Leaves every other field at its default: ints 0, lists null and circuitName empty.
     * makeReverseXC starts from this and then sets fields one by one.
     */
    public TENGWDMSingleXCBean(int neID) {
        this.neID = neID;
    }

    /**
     * Copies the ASN record field by field, including belongToCircuit, which toAsnData does not
     * send back.
     */
    public TENGWDMSingleXCBean(AsnWDMEXC asnSingleXC, int neID) {
        this.neID = neID;

        belongToCircuit = asnSingleXC.belongToCircuit;

        this.xcID = asnSingleXC.xcID;
        this.srcSlotID = asnSingleXC.srcSlotID;
        this.srcPortID = asnSingleXC.srcPortID;
        this.srcPathID = asnSingleXC.srcPathID;
        this.snkSlotID = asnSingleXC.snkSlotID;
        this.snkPortID = asnSingleXC.snkPortID;
        this.snkPathID = asnSingleXC.snkPathID;
        this.serviceLevel = asnSingleXC.serviceLevel;
        this.timeslots = asnSingleXC.timeslots;
        // svcRate arrives as the bytes of a decimal string, decoded with the platform charset. The
        // bytes of "1250" give 1250, and null or empty bytes leave 0. Non-numeric text makes
        // Long.valueOf throw NumberFormatException, which escapes the constructor.
        long rate = 0;
        if ((asnSingleXC.svcRate != null) && (asnSingleXC.svcRate.length > 0)) {
            rate = Long.valueOf(new String(asnSingleXC.svcRate)).longValue();
        }
        this.oduflexSvcRate = rate;
        this.svcType = asnSingleXC.svcType;
        this.activeState = asnSingleXC.activeState;
        this.southPortSlotID = asnSingleXC.southportAvailSlotID;
        this.southPort = asnSingleXC.southportID;
        // The source list object itself is kept, not a copy, so later changes to it show through
        // this bean.
        if (asnSingleXC.southPortAvailList != null) {
            southportAvailSlotIDList = asnSingleXC.southPortAvailList;
        }

        this.delayTime = asnSingleXC.delayTime;
        this.pgID = asnSingleXC.pgID;
        this.pgType = asnSingleXC.pgType;
        this.otnLevel = asnSingleXC.otnlevel;
        this.revertMode = asnSingleXC.revertMode;
        this.wtrTime = asnSingleXC.wtrTime;
        this.sdFlag = asnSingleXC.sdFlag;

        this.xcType = asnSingleXC.xcType;
        if (asnSingleXC.isosnexc >= 0) {
            this.isosnexc = asnSingleXC.isosnexc;
        }

        this.islock = asnSingleXC.isLock;
    }

    public int getNEID() {
        return neID;
    }

    public int getSrcSlotID() {
        return srcSlotID;
    }

    public void setSrcSlotID(int srcSlotID) {
        this.srcSlotID = srcSlotID;
    }

    public int getSrcPortID() {
        return srcPortID;
    }

    public void setSrcPortID(int srcPortID) {
        this.srcPortID = srcPortID;
    }

    public int getSrcPathID() {
        return srcPathID;
    }

    public void setSrcPathID(int srcPathID) {
        this.srcPathID = srcPathID;
    }

    public int getSnkSlotID() {
        return snkSlotID;
    }

    public void setSnkSlotID(int snkSlotID) {
        this.snkSlotID = snkSlotID;
    }

    public int getSnkPortID() {
        return snkPortID;
    }

    public void setSnkPortID(int snkPortID) {
        this.snkPortID = snkPortID;
    }

    public int getSnkPathID() {
        return snkPathID;
    }

    public void setSnkPathID(int snkPathID) {
        this.snkPathID = snkPathID;
    }

    public java.util.List getSouthportAvailSlotIDList() {
        return southportAvailSlotIDList;
    }

    public void setSouthportAvailSlotIDList(java.util.List southportAvailSlotIDList) {
        this.southportAvailSlotIDList = southportAvailSlotIDList;
    }

    public int getSouthPort() {
        return southPort;
    }

    public void setSouthPort(int southPort) {
        this.southPort = southPort;
    }

    public int getSouthPortSlotID() {
        return southPortSlotID;
    }

    public void setSouthPortSlotID(int southPortSlotID) {
        this.southPortSlotID = southPortSlotID;
    }

    public void setSupportSouthPortList(List supportSouthPortList) {
        this.supportSouthPortList = supportSouthPortList;
    }

    public List getSupportSouthPortList() {
        return this.supportSouthPortList;
    }

    public int getActiveState() {
        return activeState;
    }

    public void setActiveState(int activeState) {
        this.activeState = activeState;
    }

    public void setAttrList(java.util.ArrayList argList) {
        this.attrList = argList;
    }

    public java.util.ArrayList getAttrList() {
        return this.attrList;
    }

    /**
     * Two beans are equal exactly when the shared comparator returns 0 for them; which fields that
     * covers is decided there, not here.
     */
    @Override
    public boolean equals(Object obj) {
        return comparator.compare(this, obj) == 0;
    }

    /**
     * Builds a fresh AsnWDMEXC on every call. No list or array of the bean is handed over, and
     * isosnexc and circuitName are not sent.
     */
    public AsnWDMEXC toAsnData() {
        AsnWDMEXC asnSingleXC = new AsnWDMEXC();

        asnSingleXC.xcID = getXcID();
        asnSingleXC.srcSlotID = getSrcSlotID();
        asnSingleXC.srcPortID = getSrcPortID();
        asnSingleXC.srcPathID = getSrcPathID();
        asnSingleXC.snkSlotID = getSnkSlotID();
        asnSingleXC.snkPortID = getSnkPortID();
        asnSingleXC.snkPathID = getSnkPathID();

        asnSingleXC.serviceLevel = getServiceLevel();
        asnSingleXC.timeslots = getTimeSlots();
        asnSingleXC.svcType = getSvcType();
        // Re-encodes the rate as decimal text bytes in the platform charset, so 1250 becomes the
        // bytes of "1250", the form the constructor parses.
        asnSingleXC.svcRate = String.valueOf(getOduflexSvcRate()).getBytes();
        asnSingleXC.activeState = getActiveState();

        asnSingleXC.pgID = getPgID();
        asnSingleXC.southportID = getSouthPort();
        asnSingleXC.southportAvailSlotID = getSouthPortSlotID();
        asnSingleXC.xcType = getXcType();

        // The attribute list is always sent empty; the bean's own attrList is not carried over.
        asnSingleXC.attrList = new AsnNVSList();
        // belongToCircuit is always sent as 0, whatever value the bean holds.
        asnSingleXC.belongToCircuit = 0;
        asnSingleXC.pgType = this.pgType;
        asnSingleXC.otnlevel = this.otnLevel;

        asnSingleXC.sdFlag = this.sdFlag;
        asnSingleXC.delayTime = this.getDelayTime();
        asnSingleXC.revertMode = getRevertMode();
        asnSingleXC.wtrTime = this.wtrTime;
        asnSingleXC.southportAvailSlotID = this.southPortSlotID;
        asnSingleXC.southportID = this.southPort;
        asnSingleXC.isLock = getIslock();
        return asnSingleXC;
    }

    /**
     * Mixes serviceLevel and the six source and sink slot, port and path IDs with seed 17 and
     * factor 37, wrapping on int overflow. For example, serviceLevel 1 first gives 17*37+1 = 630,
     * which is then multiplied by 37 and added to six more times. Since equals uses the
     * comparator, beans it calls equal need equal values in these seven fields for hash-based
     * collections to find them.
     */
    @Override
    public int hashCode() {
        int hashValue = 17;
        hashValue = hashValue * 37 + serviceLevel;
        hashValue = hashValue * 37 + srcSlotID;
        hashValue = hashValue * 37 + srcPortID;
        hashValue = hashValue * 37 + srcPathID;
        hashValue = hashValue * 37 + snkSlotID;
        hashValue = hashValue * 37 + snkPortID;
        hashValue = hashValue * 37 + snkPathID;
        return hashValue;
    }

    /**
     * Prints only the endpoints: source slot 1, port 2, path 3 and sink 4-5-6 give "src1-2-3
     * snk4-5-6", with three spaces between the two parts.
     */
    @Override
    public String toString() {
        StringBuffer strBuffer = new StringBuffer();

        strBuffer.append("src");
        strBuffer.append(getSrcSlotID() + "-" + getSrcPortID() + "-" + getSrcPathID());
        strBuffer.append("   ");
        strBuffer.append("snk");
        strBuffer.append(getSnkSlotID() + "-" + getSnkPortID() + "-" + getSnkPathID());

        return strBuffer.toString();
    }

    /**
     * @return the belongToCircuit
     */
    public int getBelongToCircuit() {
        return belongToCircuit;
    }

    /**
     * @param belongToCircuit the belongToCircuit to set
     */
    public void setBelongToCircuit(int belongToCircuit) {
        this.belongToCircuit = belongToCircuit;
    }

    /**
     * @return the circuitName
     */
    public String getCircuitName() {
        return circuitName;
    }

    /**
     * @param circuitName the circuitName to set
     */
    public void setCircuitName(String circuitName) {
        this.circuitName = circuitName;
    }

    public int getDelayTime() {
        return this.delayTime;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public int getSdFlag() {
        return this.sdFlag;
    }

    public void setSdFlag(int sdFlag) {
        this.sdFlag = sdFlag;
    }

    public int getServiceLevel() {
        return this.serviceLevel;
    }

    public void setServiceLevel(int serviceLevel) {
        this.serviceLevel = serviceLevel;
    }

    public void setTimeSlots(int timeslots) {
        this.timeslots = timeslots;
    }

    public int getTimeSlots() {
        return this.timeslots;
    }

    public int getWtrTime() {
        return this.wtrTime;
    }

    public void setWtrTime(int wtrTime) {
        this.wtrTime = wtrTime;
    }

    /**
     * Decimal text of wtrTime, the same form that setWtrTime(String) reads back.
     */
    public String getFormatWtrTime() {
        return String.valueOf(wtrTime);
    }

    /**
     * Integer.parseInt throws NumberFormatException for null, empty or non-numeric text, and
     * wtrTime then stays unchanged.
     */
    public void setWtrTime(String wtrTime) {
        this.wtrTime = Integer.parseInt(wtrTime);
    }

    public int getXcID() {
        return xcID;
    }

    public void setXcID(int xcID) {
        this.xcID = xcID;
    }

    public int getXcType() {
        return xcType;
    }

    public void setXcType(int xcType) {
        this.xcType = xcType;
    }

    public int getPgID() {
        return pgID;
    }

    public void setPgID(int pgID) {
        this.pgID = pgID;
    }

    public int getRevertMode() {
        return revertMode;
    }

    public void setRevertMode(int revertMode) {
        this.revertMode = revertMode;
    }

    public int getPgType() {
        return pgType;
    }

    public void setPgType(int pgType) {
        this.pgType = pgType;
    }

    public int getOtnLevel() {
        return otnLevel;
    }

    public void setOtnLevel(int otnLevel) {
        this.otnLevel = otnLevel;
    }

    public int getIsosnexc() {
        return isosnexc;
    }

    public void setIsosnexc(int isosnexc) {
        this.isosnexc = isosnexc;
    }

    public int getIslock() {
        return islock;
    }

    public void setIslock(int islock) {
        this.islock = islock;
    }

    public long getOduflexSvcRate() {
        return oduflexSvcRate;
    }

    public void setOduflexSvcRate(long oduflexSvcRate) {
        this.oduflexSvcRate = oduflexSvcRate;
    }

    public int getSvcType() {
        return svcType;
    }

    public void setSvcType(int svcType) {
        this.svcType = svcType;
    }

    /**
     * Builds the opposite-direction cross-connection of sourceXC, not of this bean; only neID is
     * taken from this. For source 1-2-3 and sink 4-5-6 the result has source 4-5-6 and sink 1-2-3.
     * The south-port fields, supportSouthPortList, circuitName, isosnexc and islock are not copied
     * and stay at their defaults, and attrList is the same list object as in sourceXC.
     */
    public TENGWDMSingleXCBean makeReverseXC(TENGWDMSingleXCBean sourceXC) {

        TENGWDMSingleXCBean singleXC = new TENGWDMSingleXCBean(this.neID);
        singleXC.setXcID(sourceXC.getXcID());
        singleXC.setSrcSlotID(sourceXC.getSnkSlotID());// 交叉方向反转
        singleXC.setSrcPortID(sourceXC.getSnkPortID());// 交叉方向反转
        singleXC.setSrcPathID(sourceXC.getSnkPathID());// 交叉方向反转
        singleXC.setSnkSlotID(sourceXC.getSrcSlotID());// 交叉方向反转
        singleXC.setSnkPortID(sourceXC.getSrcPortID());// 交叉方向反转
        singleXC.setSnkPathID(sourceXC.getSrcPathID());// 交叉方向反转
        singleXC.setServiceLevel(sourceXC.getServiceLevel());
        singleXC.setTimeSlots(sourceXC.getTimeSlots());
        singleXC.setSvcType(sourceXC.getSvcType());
        singleXC.setOduflexSvcRate(sourceXC.getOduflexSvcRate());
        singleXC.setActiveState(sourceXC.getActiveState());
        singleXC.setPgID(sourceXC.getPgID());
        singleXC.setSdFlag(sourceXC.getSdFlag());
        singleXC.setAttrList(sourceXC.getAttrList());
        singleXC.setDelayTime(sourceXC.getDelayTime());
        singleXC.setPgType(sourceXC.getPgType());
        singleXC.setOtnLevel(sourceXC.getOtnLevel());
        singleXC.setRevertMode(sourceXC.getRevertMode());
        singleXC.setWtrTime(sourceXC.getWtrTime());
        singleXC.setXcType(sourceXC.getXcType());
        singleXC.setBelongToCircuit(sourceXC.getBelongToCircuit());
        return singleXC;
    }
}
