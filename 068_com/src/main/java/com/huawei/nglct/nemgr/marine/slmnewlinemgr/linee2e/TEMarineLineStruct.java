/*
 * Holds one marine line's configuration (the local NE, board slot and port positions, the peer NE
 * and LMI slot, probe and loading wave settings, test scheduling, and nested span and equipment
 * lists) and converts it between the persistence object TESLMLinePO and the ASN structures. Data
 * comes in through convertPO, which builds a fresh struct with its nested lists, or through
 * setMarineLineStr, which overwrites only a subset of fields on an existing one. It goes back to
 * the PO through convertStruct. It goes out to ASN through three independent calls: converToAsn
 * for the line itself, and spanList2AsnSpan and eqptList2AsnEqpt for the lists. The line-level ASN
 * carries no lists, so a caller must make all three calls. Equality and hashing of the outer
 * struct depend only on lineID and neID.
 */
package com.huawei.nglct.nemgr.marine.slmnewlinemgr.linee2e;

import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnEqptStruct;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnEqptStructList;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnMarineLineStruct;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnSpanStruct;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnSpanStructList;
import com.huawei.nglct.po.embeddednemgrmo.marine.TELineDevicePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TELineSpanPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TESLMLinePO;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A mutable holder with no validation. Every field starts at the Java default except remark and
 * the four test fields. The two lists stay null until a setter or convertPO fills them.
 */
public class TEMarineLineStruct {
    private int lineID;
    private long neID;
    // LMU槽位
    private long lmuSlot;
    // LMU端口
    private long lmuPort;
    // LAS槽位
    private long lasSlot;
    // LAS端口
    private long lasPort;
    // LMI槽位
    private long lmiSlot;
    // LMI端口
    private long lmiPort;
    // 对端网元ID
    private long opNeID;
    // 对端LMI槽位
    private long opLmiSlot;
    // 探测波波段
    private int probeWaveBand;
    /**
     * Filled from the PO's probe wave length getter and written back to its probe wave length
     * setter, so this index and that length are the same stored value.
     */
    private int probeWaveIndex;
    // 补偿波波段
    private int loadingWaveBand;
    // 补偿波波长
    private int loadingWaveIndex;
    // R17/R3
    private boolean isR3;
    // PLU槽位
    private long pluSlot;
    // PLU端口
    private long pluPort;
    // LDU槽位
    private long lduSlot;
    // LDU端口
    private long lduPort;
    // RAU槽位
    private long rauSlot;
    // RAU端口
    private long rauPort;
    // 补偿波波长
    private int loadingWaveIndex2;
    /**
     * Maps to the PO's third compensatory wave length in both directions and is passed unchanged
     * to the ASN loadingWaveIndex3.
     */
    private int loadingWaveIndex3;
    /**
     * Maps to the PO's fourth compensatory wave length in both directions and is passed unchanged
     * to the ASN loadingWaveIndex4.
     */
    private int loadingWaveIndex4;
    /**
     * Copied to and from the PO but not included in converToAsn.
     */
    private int direction;// 方向
    /**
     * Starts as an empty string, but convertPO replaces it with whatever the PO returns, which may
     * differ.
     */
    private String remark = "";// 备注
    /**
     * Copied from and to the PO as a separate number. Nothing here recomputes it from spanStrList,
     * so the two can disagree.
     */
    private int spanNum;// 段数
    /**
     * Like spanNum, this is carried as a stored count and is not derived from eqptStrList.
     */
    private int eqptNum;// 设备数
    private int fiberLenth;// 跨段长度

    /**
     * May be null. spanList2AsnSpan and convertStruct treat null as empty.
     */
    private List<SpanStruct> spanStrList;// 跨段列表
    /**
     * May be null. convertStruct treats null as empty, but eqptList2AsnEqpt iterates it directly
     * and so requires it to be set first.
     */
    private List<EqptStruct> eqptStrList;// 设备列表

    // 测量方式
    private int testMode = -1;
    // 单次测量方式
    private int testType = -1;
    // 测量周期
    private int testPeriod = -1;
    // 定时测量时间
    private long testStartTime = 0;

    /**
     * The test fields are read through their getters, and both lists print through the nested
     * toString methods, which leave out isConsistent.
     */
    @Override
    public String toString() {
        return "TEMarineLineStruct [lineID=" + lineID + ", neID=" + neID + ", lmuSlot=" + lmuSlot + ", lmuPort="
                + lmuPort + ", lasSlot=" + lasSlot + ", lasPort=" + lasPort + ", lmiSlot=" + lmiSlot + ", lmiPort="
                + lmiPort + ", opNeID=" + opNeID + ", opLmiSlot=" + opLmiSlot + ", probeWaveBand=" + probeWaveBand
                + ", probeWaveIndex=" + probeWaveIndex + ", loadingWaveBand=" + loadingWaveBand + ", loadingWaveIndex="
                + loadingWaveIndex + ", isR3=" + isR3 + ", pluSlot=" + pluSlot + ", pluPort=" + pluPort + ", lduSlot="
                + lduSlot + ", lduPort=" + lduPort + ", rauSlot=" + rauSlot + ", rauPort=" + rauPort
                + ", loadingWaveIndex2=" + loadingWaveIndex2 + ", loadingWaveIndex3=" + loadingWaveIndex3
                + ", loadingWaveIndex4=" + loadingWaveIndex4 + ", direction=" + direction + ", remark=" + remark
                + ", spanNum=" + spanNum + ", eqptNum=" + eqptNum + ", fiberLenth=" + fiberLenth + ", spanStrList="
                + spanStrList + ", eqptStrList=" + eqptStrList + ", testMode=" + getTestMode() + ", testType="
                + getTestType() + ", testPeriod=" + getTestPeriod() + ", testStartTime=" + getTestStartTime() + "]";
    }

    /**
     * Mixes lineID with both 32-bit halves of neID, keeping it consistent with equals. Example:
     * lineID 7, neID 0x100000005; neID ^ (neID >>> 32) is 0x100000004, and the int cast gives 4.
     * The result is then 31 * (31 + 7) + 4 = 1182.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + lineID;
        result = prime * result + (int) (neID ^ (neID >>> 32));
        return result;
    }

    /**
     * Two lines are equal when they share lineID and neID, whatever their ports, waves or lists.
     * The getClass check means an instance of a subclass never equals an instance of this class.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        TEMarineLineStruct other = (TEMarineLineStruct) obj;
        if (lineID != other.lineID) {
            return false;
        }
        if (neID != other.neID) {
            return false;
        }
        return true;
    }

    public int getLineID() {
        return lineID;
    }

    public void setLineID(int lineID) {
        this.lineID = lineID;
    }

    public long getNeID() {
        return neID;
    }

    public void setNeID(long neID) {
        this.neID = neID;
    }

    public long getLmuSlot() {
        return lmuSlot;
    }

    public void setLmuSlot(long lmuSlot) {
        this.lmuSlot = lmuSlot;
    }

    public long getLmuPort() {
        return lmuPort;
    }

    public void setLmuPort(long lmuPort) {
        this.lmuPort = lmuPort;
    }

    public long getLasSlot() {
        return lasSlot;
    }

    public void setLasSlot(long lasSlot) {
        this.lasSlot = lasSlot;
    }

    public long getLasPort() {
        return lasPort;
    }

    public void setLasPort(long lasPort) {
        this.lasPort = lasPort;
    }

    public long getLmiSlot() {
        return lmiSlot;
    }

    public void setLmiSlot(long lmiSlot) {
        this.lmiSlot = lmiSlot;
    }

    public long getLmiPort() {
        return lmiPort;
    }

    public void setLmiPort(long lmiPort) {
        this.lmiPort = lmiPort;
    }

    public long getOpNeID() {
        return opNeID;
    }

    public void setOpNeID(long opNeID) {
        this.opNeID = opNeID;
    }

    public long getOpLmiSlot() {
        return opLmiSlot;
    }

    public void setOpLmiSlot(long opLmiSlot) {
        this.opLmiSlot = opLmiSlot;
    }

    public int getProbeWaveBand() {
        return probeWaveBand;
    }

    public void setProbeWaveBand(int probeWaveBand) {
        this.probeWaveBand = probeWaveBand;
    }

    public int getProbeWaveIndex() {
        return probeWaveIndex;
    }

    public void setProbeWaveIndex(int probeWaveIndex) {
        this.probeWaveIndex = probeWaveIndex;
    }

    public int getLoadingWaveBand() {
        return loadingWaveBand;
    }

    public void setLoadingWaveBand(int loadingWaveBand) {
        this.loadingWaveBand = loadingWaveBand;
    }

    public int getLoadingWaveIndex() {
        return loadingWaveIndex;
    }

    public void setLoadingWaveIndex(int loadingWaveIndex) {
        this.loadingWaveIndex = loadingWaveIndex;
    }

    public boolean isR3() {
        return isR3;
    }

    public void setR3(boolean isR3) {
        this.isR3 = isR3;
    }

    public long getPluSlot() {
        return pluSlot;
    }

    public void setPluSlot(long pluSlot) {
        this.pluSlot = pluSlot;
    }

    public long getPluPort() {
        return pluPort;
    }

    public void setPluPort(long pluPort) {
        this.pluPort = pluPort;
    }

    public long getLduSlot() {
        return lduSlot;
    }

    public void setLduSlot(long lduSlot) {
        this.lduSlot = lduSlot;
    }

    public long getLduPort() {
        return lduPort;
    }

    public void setLduPort(long lduPort) {
        this.lduPort = lduPort;
    }

    public long getRauSlot() {
        return rauSlot;
    }

    public void setRauSlot(long rauSlot) {
        this.rauSlot = rauSlot;
    }

    public long getRauPort() {
        return rauPort;
    }

    public void setRauPort(long rauPort) {
        this.rauPort = rauPort;
    }

    public int getLoadingWaveIndex2() {
        return loadingWaveIndex2;
    }

    public void setLoadingWaveIndex2(int loadingWaveIndex2) {
        this.loadingWaveIndex2 = loadingWaveIndex2;
    }

    public int getLoadingWaveIndex3() {
        return loadingWaveIndex3;
    }

    public void setLoadingWaveIndex3(int loadingWaveIndex3) {
        this.loadingWaveIndex3 = loadingWaveIndex3;
    }

    public int getLoadingWaveIndex4() {
        return loadingWaveIndex4;
    }

    public void setLoadingWaveIndex4(int loadingWaveIndex4) {
        this.loadingWaveIndex4 = loadingWaveIndex4;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getSpanNum() {
        return spanNum;
    }

    public void setSpanNum(int spanNum) {
        this.spanNum = spanNum;
    }

    public int getEqptNum() {
        return eqptNum;
    }

    public void setEqptNum(int eqptNum) {
        this.eqptNum = eqptNum;
    }

    public int getFiberLenth() {
        return fiberLenth;
    }

    public void setFiberLenth(int fiberLenth) {
        this.fiberLenth = fiberLenth;
    }

    public List<SpanStruct> getSpanStrList() {
        return spanStrList;
    }

    public void setSpanStrList(List<SpanStruct> spanStrList) {
        this.spanStrList = spanStrList;
    }

    public List<EqptStruct> getEqptStrList() {
        return eqptStrList;
    }

    public void setEqptStrList(List<EqptStruct> eqptStrList) {
        this.eqptStrList = eqptStrList;
    }

    public int getTestMode() {
        return testMode;
    }

    public void setTestMode(int testMode) {
        this.testMode = testMode;
    }

    public int getTestType() {
        return testType;
    }

    public void setTestType(int testType) {
        this.testType = testType;
    }

    public int getTestPeriod() {
        return testPeriod;
    }

    public void setTestPeriod(int testPeriod) {
        this.testPeriod = testPeriod;
    }

    public long getTestStartTime() {
        return testStartTime;
    }

    public void setTestStartTime(long testStartTime) {
        this.testStartTime = testStartTime;
    }

    /**
     * Refreshes only the identity, the LMU/LAS/LMI positions, the probe and loading wave, and
     * direction from the PO. The peer fields, R3 flag, PLU/LDU/RAU positions, extra loading waves,
     * remark, counts, test fields and lists keep their previous values. Use convertPO when a
     * complete copy is needed.
     */
    public void setMarineLineStr(TESLMLinePO marineLine) {
        this.lineID = marineLine.getLineID();
        this.neID = marineLine.getNeID();
        this.lmuSlot = marineLine.getLMUSlot();
        this.lmuPort = marineLine.getLMUPort();
        this.lasSlot = marineLine.getLASSlot();
        this.lasPort = marineLine.getLASPort();
        this.lmiSlot = marineLine.getLMISlot();
        this.lmiPort = marineLine.getLMIPort();
        this.probeWaveBand = marineLine.getProbeWaveBand();
        this.probeWaveIndex = marineLine.getProbeWaveLenth();
        this.loadingWaveBand = marineLine.getCompensatoryWaveBand();
        this.loadingWaveIndex = marineLine.getCompensatoryWaveLenth();
        this.direction = marineLine.getDirection();
    }

    /**
     * Converts each equipment entry in list order through EqptStruct.convertToAsn. The list must
     * be non-null, and each entry must have a non-null name.
     */
    public AsnEqptStructList eqptList2AsnEqpt() {
        AsnEqptStructList asnEqptList = new AsnEqptStructList();
        for (EqptStruct eqptObj : getEqptStrList()) {
            asnEqptList.add(eqptObj.convertToAsn());
        }
        return asnEqptList;
    }

    /**
     * A null span list yields an empty ASN list rather than null. Entries keep their list order.
     */
    public AsnSpanStructList spanList2AsnSpan() {
        AsnSpanStructList asnSpanList = new AsnSpanStructList();
        if (null != getSpanStrList()) {
            for (SpanStruct spanObj : getSpanStrList()) {
                asnSpanList.add(spanObj.convertToAsn());
            }
        }
        return asnSpanList;
    }

    /**
     * Slots, waves and the R3 flag are copied as they are, but most port IDs are not taken from
     * the port fields. They are fixed by whether neID is zero: with neID 0 they are all 0, and
     * otherwise LMU, PLU and LDU get port 1 while LMI and RAU get port 2. Example: neID 12 with
     * lmuPort 5 sends lmuPortID 1. Only lasPortID uses its field. The peer NE, peer LMI slot,
     * direction, remark, counts, test fields and lists are not sent.
     */
    public AsnMarineLineStruct converToAsn() {
        AsnMarineLineStruct asnMarineLine = new AsnMarineLineStruct();
        // neID is read once so that it is the same value for every port decision below.
        long tmpNeID = getNeID();
        asnMarineLine.neID = BigInteger.valueOf(tmpNeID);
        asnMarineLine.lineID = BigInteger.valueOf(getLineID());
        asnMarineLine.lmuSlotID = BigInteger.valueOf(getLmuSlot());
        asnMarineLine.lmuPortID = BigInteger.valueOf(0L == tmpNeID ? 0 : 1);
        asnMarineLine.lasSlotID = BigInteger.valueOf(getLasSlot());
        asnMarineLine.lasPortID = BigInteger.valueOf(getLasPort());
        asnMarineLine.lmiSlotID = BigInteger.valueOf(getLmiSlot());
        asnMarineLine.lmiPortID = BigInteger.valueOf(0L == tmpNeID ? 0 : 2);
        asnMarineLine.probeWaveBand = BigInteger.valueOf(getProbeWaveBand());
        asnMarineLine.probeWaveIndex = BigInteger.valueOf(getProbeWaveIndex());
        asnMarineLine.loadingWaveBand = BigInteger.valueOf(getLoadingWaveBand());
        asnMarineLine.loadingWaveIndex = BigInteger.valueOf(getLoadingWaveIndex());

        asnMarineLine.isR3 = isR3();

        asnMarineLine.pluSlotID = BigInteger.valueOf(getPluSlot());
        asnMarineLine.pluPortID = BigInteger.valueOf(0L == tmpNeID ? 0 : 1);
        asnMarineLine.lduSlotID = BigInteger.valueOf(getLduSlot());
        asnMarineLine.lduPortID = BigInteger.valueOf(0L == tmpNeID ? 0 : 1);
        asnMarineLine.rauSlotID = BigInteger.valueOf(getRauSlot());
        asnMarineLine.rauPortID = BigInteger.valueOf(0L == tmpNeID ? 0 : 2);
        asnMarineLine.loadingWaveIndex2 = BigInteger.valueOf(getLoadingWaveIndex2());
        asnMarineLine.loadingWaveIndex3 = BigInteger.valueOf(getLoadingWaveIndex3());
        asnMarineLine.loadingWaveIndex4 = BigInteger.valueOf(getLoadingWaveIndex4());

        return asnMarineLine;
    }

    /**
     * Builds a new struct from every PO field this class holds, including the nested span and
     * equipment lists. The PO's span and device collections must be non-null, because their size
     * is read before iterating.
     */
    public static TEMarineLineStruct convertPO(TESLMLinePO linePO) {
        TEMarineLineStruct lineStr = new TEMarineLineStruct();
        lineStr.setDirection(linePO.getDirection());
        lineStr.setNeID(linePO.getNeID());
        lineStr.setLineID(linePO.getLineID());
        lineStr.setLmuSlot(linePO.getLMUSlot());
        lineStr.setLmuPort(linePO.getLMUPort());
        lineStr.setLasSlot(linePO.getLASSlot());
        lineStr.setLasPort(linePO.getLASPort());
        lineStr.setLmiSlot(linePO.getLMISlot());
        lineStr.setLmiPort(linePO.getLMIPort());
        lineStr.setOpNeID(linePO.getOppositeNEID());
        // The peer LMI slot is filled from the PO's opposite LMI slot getter.
        lineStr.setOpLmiSlot(linePO.getOppositeLMISlot());
        lineStr.setLoadingWaveBand(linePO.getCompensatoryWaveBand());
        lineStr.setLoadingWaveIndex(linePO.getCompensatoryWaveLenth());
        lineStr.setProbeWaveBand(linePO.getProbeWaveBand());
        lineStr.setProbeWaveIndex(linePO.getProbeWaveLenth());

        // The PO stores the flag as a number where 0 means R3. Any other value, for example 1,
        // gives false. convertStruct writes the same encoding back.
        lineStr.setR3(linePO.getIsR3() == 0);
        lineStr.setPluSlot(linePO.getPLUSlot());
        lineStr.setPluPort(linePO.getPLUPort());
        lineStr.setLduSlot(linePO.getLDUSlot());
        lineStr.setLduPort(linePO.getLDUPort());
        lineStr.setRauSlot(linePO.getRAUSlot());
        lineStr.setRauPort(linePO.getRAUPort());
        lineStr.setLoadingWaveIndex2(linePO.getCompensatoryWaveLenth2());
        lineStr.setLoadingWaveIndex3(linePO.getCompensatoryWaveLenth3());
        lineStr.setLoadingWaveIndex4(linePO.getCompensatoryWaveLenth4());

        lineStr.setRemark(linePO.getRemark());
        lineStr.setSpanNum(linePO.getSpanNum());
        lineStr.setEqptNum(linePO.getEqptNum());

        lineStr.setTestMode(linePO.getTestMode());
        lineStr.setTestType(linePO.getTestType());
        lineStr.setTestPeriod(linePO.getTestPeriod());
        lineStr.setTestStartTime(linePO.getTestStartTime());

        // Presized to the PO's span count. Entries follow the iteration order of the PO's
        // collection.
        List<SpanStruct> spanStrList = new ArrayList<>(linePO.getSpanList().size());
        SpanStruct spanStr;
        for (TELineSpanPO spanObj : linePO.getSpanList()) {
            spanStr = new SpanStruct();
            spanStr.setSpanID(spanObj.getSpanID());
            spanStr.setFiberType(spanObj.getFiberType());
            // Both refractiveIndex and atteCoefficient receive the PO's attenuation coefficient,
            // as the field comment on refractiveIndex states. The PO's own refractive index is not
            // read here.
            spanStr.setrefractiveIndex(spanObj.getAtteCoefficient());
            spanStr.setFiberLenth(spanObj.getFiberLenth());
            spanStr.setAtteCoefficient(spanObj.getAtteCoefficient());
            // isConsistent is not set from the PO, so every converted span keeps its default of
            // true.
            spanStrList.add(spanStr);
        }
        lineStr.setSpanStrList(spanStrList);

        // Presized to the PO's device count, in the order that collection yields.
        List<EqptStruct> eqptStrList = new ArrayList<EqptStruct>(linePO.getDeviceList().size());
        EqptStruct eqptStr;
        for (TELineDevicePO eqptObj : linePO.getDeviceList()) {
            eqptStr = new EqptStruct();
            eqptStr.setEqptID(eqptObj.getDeviceID());
            eqptStr.setEqptSpan(eqptObj.getSpanID());
            eqptStr.setEqptType(eqptObj.getDeviceType());
            // The equipment name comes from the device remark and the position comes from the
            // device distance. convertStruct maps them back the same way.
            eqptStr.setEqptName(eqptObj.getRemark());
            eqptStr.setEqptPos(eqptObj.getDistance());
            eqptStrList.add(eqptStr);
        }
        lineStr.setEqptStrList(eqptStrList);

        return lineStr;
    }

    /**
     * Builds a new PO from the struct passed as linePO, mirroring convertPO field for field. The
     * R3 flag is written as 0 for true and 1 for false, so an R3 line survives a round trip. Null
     * span or equipment lists become empty sets.
     */
    public static TESLMLinePO convertStruct(TEMarineLineStruct linePO) {
        TESLMLinePO lineStr = new TESLMLinePO();
        lineStr.setDirection(linePO.getDirection());
        lineStr.setNeID(linePO.getNeID());
        lineStr.setLineID(linePO.getLineID());
        lineStr.setLMUSlot(linePO.getLmuSlot());
        lineStr.setLMUPort(linePO.getLmuPort());
        lineStr.setLASSlot(linePO.getLasSlot());
        lineStr.setLASPort(linePO.getLasPort());
        lineStr.setLMISlot(linePO.getLmiSlot());
        lineStr.setLMIPort(linePO.getLmiPort());
        lineStr.setOppositeNEID(linePO.getOpNeID());
        lineStr.setOppositeLMISlot(linePO.getOpLmiSlot());
        lineStr.setCompensatoryWaveBand(linePO.getLoadingWaveBand());
        lineStr.setCompensatoryWaveLenth(linePO.getLoadingWaveIndex());
        lineStr.setProbeWaveBand(linePO.getProbeWaveBand());
        lineStr.setProbeWaveLenth(linePO.getProbeWaveIndex());

        lineStr.setIsR3(linePO.isR3() ? 0 : 1);
        lineStr.setPLUSlot(linePO.getPluSlot());
        lineStr.setPLUPort(linePO.getPluPort());
        lineStr.setLDUSlot(linePO.getLduSlot());
        lineStr.setLDUPort(linePO.getLduPort());
        lineStr.setRAUSlot(linePO.getRauSlot());
        lineStr.setRAUPort(linePO.getRauPort());
        lineStr.setCompensatoryWaveLenth2(linePO.getLoadingWaveIndex2());
        lineStr.setCompensatoryWaveLenth3(linePO.getLoadingWaveIndex3());
        lineStr.setCompensatoryWaveLenth4(linePO.getLoadingWaveIndex4());

        lineStr.setRemark(linePO.getRemark());
        lineStr.setSpanNum(linePO.getSpanNum());
        lineStr.setEqptNum(linePO.getEqptNum());

        lineStr.setTestMode(linePO.getTestMode());
        lineStr.setTestType(linePO.getTestType());
        lineStr.setTestPeriod(linePO.getTestPeriod());
        lineStr.setTestStartTime(linePO.getTestStartTime());

        // Collected into a HashSet, so the list order is not kept in the PO.
        Set<TELineSpanPO> spanStrList = new HashSet<>();
        TELineSpanPO spanStr;
        if (linePO.getSpanStrList() != null) {
            for (SpanStruct spanObj : linePO.getSpanStrList()) {
                spanStr = new TELineSpanPO();
                spanStr.setSpanID(spanObj.getSpanID());
                spanStr.setFiberType(spanObj.getFiberType());
                // Mirrors convertPO: the PO's refractive index is written from the span's
                // attenuation coefficient, not from its refractiveIndex field.
                spanStr.setRefractiveIndex(spanObj.getAtteCoefficient());
                spanStr.setFiberLenth(spanObj.getFiberLenth());
                spanStr.setAtteCoefficient(spanObj.getAtteCoefficient());
                spanStrList.add(spanStr);
            }
        }
        lineStr.setSpanList(spanStrList);

        // Equipment goes into a HashSet as well, and the isConsistent flags are not written to the
        // PO.
        Set<TELineDevicePO> EqptStrList = new HashSet<>();
        TELineDevicePO eqptStr;
        if (linePO.getEqptStrList() != null) {
            for (EqptStruct eqptObj : linePO.getEqptStrList()) {
                eqptStr = new TELineDevicePO();
                eqptStr.setDeviceID(eqptObj.getEqptID());
                eqptStr.setSpanID(eqptObj.getEqptSpan());
                eqptStr.setDeviceType(eqptObj.getEqptType());
                eqptStr.setRemark(eqptObj.getEqptName());
                eqptStr.setDistance(eqptObj.getEqptPos());
                EqptStrList.add(eqptStr);
            }
        }
        lineStr.setDeviceList(EqptStrList);

        return lineStr;
    }

    /**
     * 跨段
     */
    public static class SpanStruct {
        /**
         * Key for the span. In convertStruct it becomes the TELineSpanPO span ID, and it is also
         * the value an EqptStruct's eqptSpan refers to.
         */
        private int spanID;// 跨段ID
        private String fiberType;// 光纤类型
        /**
         * Filled with the attenuation coefficient by both conversions in this file, so it normally
         * equals atteCoefficient.
         */
        private int refractiveIndex;// 光纤折射率，设值使用衰减系数
        private int atteCoefficient;// 光纤衰减系数
        private int fiberLenth;// 光纤长度
        /**
         * Defaults to true and is not carried to or from the PO. converToAsn sends true as 0 and
         * false as 1.
         */
        private boolean isConsistent = true;// 光纤连接关系是否正确

        public int getSpanID() {
            return spanID;
        }

        public void setSpanID(int spanID) {
            this.spanID = spanID;
        }

        public String getFiberType() {
            return fiberType;
        }

        public void setFiberType(String fiberType) {
            this.fiberType = fiberType;
        }

        public int getRefractiveIndex() {
            return refractiveIndex;
        }

        /**
         * Sets the same field as setRefractiveIndex below. convertPO calls this lower-case
         * spelling.
         */
        public void setrefractiveIndex(int refractiveIndex) {
            this.refractiveIndex = refractiveIndex;
        }

        public int getAtteCoefficient() {
            return atteCoefficient;
        }

        public void setAtteCoefficient(int atteCoefficient) {
            this.atteCoefficient = atteCoefficient;
        }

        public int getFiberLenth() {
            return fiberLenth;
        }

        public void setFiberLenth(int fiberLenth) {
            this.fiberLenth = fiberLenth;
        }

        public boolean isConsistent() {
            return isConsistent;
        }

        public void setConsistent(boolean isConsistent) {
            this.isConsistent = isConsistent;
        }

        /**
         * Same effect as setrefractiveIndex. Either spelling can be used.
         */
        public void setRefractiveIndex(int refractiveIndex) {
            this.refractiveIndex = refractiveIndex;
        }

        /**
         * Uses all six fields, including isConsistent, and encodes the boolean as 1231 or 1237.
         * Changing any field, even through setConsistent, changes the hash, so a span must not be
         * modified while it sits in a hash-based collection.
         */
        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + atteCoefficient;
            result = prime * result + fiberLenth;
            result = prime * result + ((fiberType == null) ? 0 : fiberType.hashCode());
            result = prime * result + (isConsistent ? 1231 : 1237);
            result = prime * result + refractiveIndex;
            result = prime * result + spanID;
            return result;
        }

        /**
         * Compares the same six fields as hashCode. A null fiberType equals only another null
         * fiberType.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            SpanStruct other = (SpanStruct) obj;
            if (atteCoefficient != other.atteCoefficient) {
                return false;
            }
            if (fiberLenth != other.fiberLenth) {
                return false;
            }
            if (fiberType == null) {
                if (other.fiberType != null) {
                    return false;
                }
            } else if (!fiberType.equals(other.fiberType)) {
                return false;
            }
            if (isConsistent != other.isConsistent) {
                return false;
            }
            if (refractiveIndex != other.refractiveIndex) {
                return false;
            }
            if (spanID != other.spanID) {
                return false;
            }
            return true;
        }

        /**
         * Omits isConsistent, so two spans that differ only in that flag print the same but are
         * not equal.
         */
        @Override
        public String toString() {
            return "SpanStruct [atteCoefficient=" + atteCoefficient + ", fiberLenth=" + fiberLenth + ", fiberType="
                    + fiberType + ", refractiveIndex=" + refractiveIndex + ", spanID=" + spanID + "]";
        }

        /**
         * fiberType must be non-null, since its bytes are taken with the platform default charset.
         * The consistency flag is sent as a number, 0 for consistent and 1 for not.
         */
        AsnSpanStruct convertToAsn() {
            AsnSpanStruct asnSpan = new AsnSpanStruct();
            asnSpan.spanID = BigInteger.valueOf(getSpanID());
            asnSpan.fiberType = getFiberType().getBytes();
            asnSpan.refractiveIndex = BigInteger.valueOf(getRefractiveIndex());
            asnSpan.fiberLenth = BigInteger.valueOf(getFiberLenth());
            asnSpan.atteCoefficient = BigInteger.valueOf(getAtteCoefficient());
            int consistentNum = isConsistent() ? 0 : 1;
            asnSpan.isConsistent = BigInteger.valueOf(consistentNum);
            return asnSpan;
        }
    }

    /**
     * 设备
     */
    public static class EqptStruct {
        /**
         * Mapped to the device ID of TELineDevicePO in both directions.
         */
        private int eqptID;// 设备ID
        private int eqptType;// 设备类型
        private String eqptName;// 设备名称
        /**
         * Holds a span number, which convertStruct copies into the device PO's span ID.
         */
        private int eqptSpan;// 设备所在跨段号
        /**
         * Comes from the device PO's distance and is sent to ASN unchanged.
         */
        private int eqptPos;// 设备在光纤上的位置
        /**
         * Unlike in SpanStruct, this flag is left out of equals and hashCode, so it can change
         * without affecting set membership.
         */
        private boolean isConsistent = true;// 设备连接关系是否正确

        /**
         * Hashes ID, name, position, span and type, which are the same five fields equals
         * compares.
         */
        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + eqptID;
            result = prime * result + ((eqptName == null) ? 0 : eqptName.hashCode());
            result = prime * result + eqptPos;
            result = prime * result + eqptSpan;
            result = prime * result + eqptType;
            return result;
        }

        /**
         * Two entries are equal when ID, name, position, span and type match. Consistency is
         * ignored.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            EqptStruct other = (EqptStruct) obj;
            if (eqptID != other.eqptID) {
                return false;
            }
            if (eqptName == null) {
                if (other.eqptName != null) {
                    return false;
                }
            } else if (!eqptName.equals(other.eqptName)) {
                return false;
            }
            if (eqptPos != other.eqptPos) {
                return false;
            }
            if (eqptSpan != other.eqptSpan) {
                return false;
            }
            if (eqptType != other.eqptType) {
                return false;
            }
            return true;
        }

        /**
         * Omits isConsistent, which matches equals and hashCode for this class.
         */
        @Override
        public String toString() {
            return "EqptStruct [eqptID=" + eqptID + ", eqptName=" + eqptName + ", eqptPos=" + eqptPos + ", eqptSpan="
                    + eqptSpan + ", eqptType=" + eqptType + "]";
        }

        public int getEqptID() {
            return eqptID;
        }

        public void setEqptID(int eqptID) {
            this.eqptID = eqptID;
        }

        public int getEqptType() {
            return eqptType;
        }

        public void setEqptType(int eqptType) {
            this.eqptType = eqptType;
        }

        public String getEqptName() {
            return eqptName;
        }

        public void setEqptName(String eqptName) {
            this.eqptName = eqptName;
        }

        public int getEqptSpan() {
            return eqptSpan;
        }

        public void setEqptSpan(int eqptSpan) {
            this.eqptSpan = eqptSpan;
        }

        public int getEqptPos() {
            return eqptPos;
        }

        public void setEqptPos(int eqptPos) {
            this.eqptPos = eqptPos;
        }

        public boolean isConsistent() {
            return isConsistent;
        }

        public void setConsistent(boolean isConsistent) {
            this.isConsistent = isConsistent;
        }

        /**
         * Passes ID, span, position and type through. eqptName must be non-null, because its bytes
         * are taken with the platform default charset.
         */
        AsnEqptStruct convertToAsn() {
            AsnEqptStruct asnEqpt = new AsnEqptStruct();
            asnEqpt.eqptID = BigInteger.valueOf(getEqptID());
            asnEqpt.eqptSpan = BigInteger.valueOf(getEqptSpan());
            // 可创建的光纤长度，默认为800
            asnEqpt.fiberLenth = BigInteger.valueOf(800);
            asnEqpt.eqptName = getEqptName().getBytes();
            asnEqpt.eqptPos = BigInteger.valueOf(getEqptPos());
            asnEqpt.eqptType = BigInteger.valueOf(getEqptType());
            // isAdd is always sent as -1, whatever the entry holds.
            asnEqpt.isAdd = BigInteger.valueOf(-1);
            // Encoded the same way as for spans: 0 when consistent and 1 otherwise.
            int consistentNum = isConsistent() ? 0 : 1;
            asnEqpt.isConsistent = BigInteger.valueOf(consistentNum);
            return asnEqpt;
        }
    }

}
