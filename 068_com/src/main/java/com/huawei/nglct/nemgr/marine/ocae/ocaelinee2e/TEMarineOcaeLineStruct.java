/*
 * Holds one marine OCAE line record (its line and NE identifiers, parent line, OPU, WSS and LMI
 * slot and port numbers, opposite NE, state, remark, test settings) together with three child
 * lists: devices, per-line info rows and wavelength rows. The static convertPO builds a struct and
 * its child structs from a TEOCAELinePO, and convertStruct builds a new PO back, turning each
 * child list into a HashSet. converToAsn and eqptList2AsnEqpt turn the line and its device list
 * into ASN objects, each number wrapped in a BigInteger and each string turned into bytes. A
 * line's identity is the pair (lineID, neID), while the nested structs compare on all of their
 * data fields.
 */
package com.huawei.nglct.nemgr.marine.ocae.ocaelinee2e;

import com.huawei.nglct.nemgr.f_interface.marineocaeline.AsnMarineOcaeLineStruct;
import com.huawei.nglct.nemgr.f_interface.marineocaeline.AsnOcaeEqptStruct;
import com.huawei.nglct.nemgr.f_interface.marineocaeline.AsnOcaeEqptStructList;
import com.huawei.nglct.nemgr.marine.ocae.util.TEMarineOcaeUtil;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEOCAELineDevicePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEOCAELineInfoPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEOCAELinePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEOCAEWavelengthInfoPO;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * <p>
 * Title: TE_MarineOcaeLineStruct
 * </p>
 * <p>
 * Description: Marine OCAS Line StrUCT
 * </p>
 */
public class TEMarineOcaeLineStruct
{

    /**
     * Together with neID, this is the only field that equals and hashCode look at, so two structs
     * with the same pair count as the same line whatever their other contents.
     */
    private int lineID;

    private long neID;

    private long parentNeID;

    private int parentLineID;

    private long opu1Slot;

    private long opu1Port;

    private long opu2Slot;

    private long opu2Port;

    private long wssSlot;

    private long wssPort;

    private long lmiSlot;

    private long lmiPort;

    /**
     * Filled from the PO's opposite-NE getters by convertPO and written back by convertStruct;
     * converToAsn does not send it, and neither does it send opLmiSlot.
     */
    private long opNeID;

    private long opLmiSlot;

    private int direction;

    /**
     * Starts as an empty string, not null, so converToAsn can call getBytes on a struct whose
     * remark was never set. A null passed to setRemark, or copied in by convertPO, makes that call
     * throw NullPointerException.
     */
    private String remark = "";

    /**
     * Sent by converToAsn along with DRValue, but neither PO conversion reads or writes either
     * field, so both come only from their setters and default to 0.
     */
    private int lineState;

    private int DRValue;

    /**
     * Copied to and from the PO as a plain number; nothing here checks it against the size of
     * eqptStrList.
     */
    private int eqptNum;

    /**
     * Reached only through its accessors; it is not part of equals, toString or any conversion.
     */
    private int serialNum;

    /**
     * The three lists stay null until set. convertPO always sets new ArrayLists, and convertStruct
     * skips a null list, but eqptList2AsnEqpt needs eqptStrList to be non-null.
     */
    private List<EqptStruct> eqptStrList;

    private List<OcaeInfoStruct> infoStrList;

    private List<waveInfoStruct> waveInfoStrList;

    /**
     * testMode and testType start at -1 and testStartTime at 0. None of the conversions copy them,
     * so a struct from convertPO keeps these initial values until its setters are called.
     */
    private int testMode = -1;

    private int testType = -1;

    private long testStartTime = 0L;

    @Override
    public String toString()
    {
        // The three lists print through List.toString, which calls each nested struct's toString;
        // a list that was never set prints as "null".
        return "TEMarineOcaeLineStruct{" + "lineID=" + lineID + ", neID=" + neID + ", parentNeID=" + parentNeID
            + ", parentLineID=" + parentLineID + ", opu1Slot=" + opu1Slot + ", opu1Port=" + opu1Port + ", opu2Slot="
            + opu2Slot + ", opu2Port=" + opu2Port + ", wssSlot=" + wssSlot + ", wssPort=" + wssPort + ", lmiSlot="
            + lmiSlot + ", lmiPort=" + lmiPort + ", opNeID=" + opNeID + ", opLmiSlot=" + opLmiSlot + ", direction="
            + direction + ", remark='" + remark + ", lineState='" + lineState + ", DRValue='" + DRValue + '\''
            + ", eqptNum=" + eqptNum + ", eqptStrList=" + eqptStrList + ", infoStrList=" + infoStrList
            + ", waveInfoStrList=" + waveInfoStrList + ", testMode=" + testMode + ", testType=" + testType
            + ", testStartTime=" + testStartTime + '}';
    }

    /**
     * OCAS 报文 设备链表
     */
    public static class EqptStruct
    {

        /**
         * EqptStruct is one device entry of a line. convertPO fills it from a TEOCAELineDevicePO,
         * convertStruct maps it back, and convertToAsn makes it an ASN equipment entry.
         */
        private int eqptID;

        private int eqptType;

        private String eqptName;

        private String FPName;

        /**
         * Defaults to true and is left out of equals and hashCode, so two entries that differ only
         * in this flag are equal and share a hash bucket.
         */
        private boolean isConsistent = true;

        /**
         * Compares eqptID, eqptName, FPName and eqptType; a null name equals only another null.
         * The class must match exactly, so an instance of a subclass is never equal to a plain
         * EqptStruct.
         */
        @Override
        public boolean equals(Object o)
        {
            if (this == o)
            {
                return true;
            }
            if (o == null || getClass() != o.getClass())
            {
                return false;
            }

            EqptStruct other = (EqptStruct) o;
            if (eqptID != other.eqptID)
            {
                return false;
            }
            if (eqptName == null)
            {
                if (other.eqptName != null)
                {
                    return false;
                }
            }
            else if (!eqptName.equals(other.eqptName))
            {
                return false;
            }
            if (FPName == null)
            {
                if (other.FPName != null)
                {
                    return false;
                }
            }
            else if (!FPName.equals(other.FPName))
            {
                return false;
            }
            if (eqptType != other.eqptType)
            {
                return false;
            }

            return true;
        }

        /**
         * Uses the same four fields as equals, so equal entries hash alike. For example, eqptID 1,
         * eqptType 2 and both names null give 31+1=32, then 32*31=992, then 992*31=30752, then
         * 30752*31+2=953314.
         */
        @Override
        public int hashCode()
        {
            final int prime = 31;
            int result = 1;
            result = prime * result + eqptID;
            result = prime * result + (eqptName == null ? 0 : eqptName.hashCode());
            result = prime * result + (FPName == null ? 0 : FPName.hashCode());
            result = prime * result + eqptType;
            return result;
        }

        /**
         * Unlike equals, this shows isConsistent, so two equal entries can print differently.
         */
        @Override
        public String toString()
        {
            return "EqptStruct{" + "eqptID=" + eqptID + ", eqptType=" + eqptType + ", eqptName='" + eqptName + '\''
                + ", FPName='" + FPName + '\'' + ", isConsistent=" + isConsistent + '}';
        }

        public int getEqptID()
        {
            return eqptID;
        }

        public void setEqptID(int eqptID)
        {
            this.eqptID = eqptID;
        }

        public int getEqptType()
        {
            return eqptType;
        }

        public void setEqptType(int eqptType)
        {
            this.eqptType = eqptType;
        }

        public String getEqptName()
        {
            return eqptName;
        }

        public void setEqptName(String eqptName)
        {
            this.eqptName = eqptName;
        }

        public String getFPName()
        {
            return FPName;
        }

        public void setFPName(String FPName)
        {
            this.FPName = FPName;
        }

        public boolean isConsistent()
        {
            return isConsistent;
        }

        public void setConsistent(boolean consistent)
        {
            isConsistent = consistent;
        }

        /**
         * 转换为asn对象
         */
        AsnOcaeEqptStruct convertToAsn()
        {
            // Package-private; eqptList2AsnEqpt calls it once for each list entry. The ints are
            // widened into BigInteger, and the names are encoded with the platform's default
            // charset by String.getBytes.
            AsnOcaeEqptStruct asnEqpt = new AsnOcaeEqptStruct();
            asnEqpt.eqptID = BigInteger.valueOf(getEqptID());
            // Needs eqptName and FPName to be non-null: getBytes on a null throws
            // NullPointerException and no ASN object is returned.
            asnEqpt.eqptName = getEqptName().getBytes();
            asnEqpt.eqptFPName = getFPName().getBytes();
            asnEqpt.eqptType = BigInteger.valueOf(getEqptType());
            // Every entry built here gets -1, whatever the struct holds, because the struct has no
            // field for it.
            asnEqpt.isAdd = BigInteger.valueOf(-1L);
            // Inverts the flag into a number: isConsistent true gives 0, and false gives 1.
            int consistentNum = isConsistent() ? 0 : 1;
            asnEqpt.isConsistent = BigInteger.valueOf(consistentNum);
            return asnEqpt;
        }
    }

    /**
     * OcaeInfoStruct is one info row of a line. convertPO builds it from a TEOCAELineInfoPO and
     * convertStruct turns it back; it has no ASN conversion.
     */
    public static class OcaeInfoStruct
    {

        private long neID;

        private int lineID;

        private int direction;

        private int isDR;

        private int lineStatus;

        private String remark;

        /**
         * Compares all six data fields, neID, lineID, direction, isDR, lineStatus and remark, with
         * a null remark equal only to null.
         */
        @Override
        public boolean equals(Object o)
        {
            if (this == o)
            {
                return true;
            }
            if (o == null || getClass() != o.getClass())
            {
                return false;
            }

            OcaeInfoStruct other = (OcaeInfoStruct) o;
            if (neID != other.neID)
            {
                return false;
            }
            if (lineID != other.lineID)
            {
                return false;
            }
            if (direction != other.direction)
            {
                return false;
            }
            if (isDR != other.isDR)
            {
                return false;
            }
            if (lineStatus != other.lineStatus)
            {
                return false;
            }
            if (remark == null)
            {
                if (other.remark != null)
                {
                    return false;
                }
            }
            else if (!remark.equals(other.remark))
            {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode()
        {
            final int prime = 31;
            int result = 1;
            // Folds the long into an int by XOR-ing its high 32 bits into its low 32. For example,
            // neID 4294967301 (high word 1, low word 5) becomes 5 XOR 1 = 4, so IDs that differ
            // only in the high word can share a hash.
            result = prime * result + (int) (neID ^ (neID >>> 32));
            result = prime * result + lineID;
            result = prime * result + direction;
            result = prime * result + isDR;
            result = prime * result + lineStatus;
            result = prime * result + (remark == null ? 0 : remark.hashCode());
            return result;
        }

        @Override
        public String toString()
        {
            return "OcaeInfoStruct{" + "neID=" + neID + ", lineID=" + lineID + ", direction=" + direction + ", isDR=" + isDR + ", lineStatus="
                + lineStatus + ", remark='" + remark + '\'' + '}';
        }

        public void setNeID(long neID)
        {
            this.neID = neID;
        }

        public long getNeID()
        {
            return neID;
        }

        public int getLineID()
        {
            return lineID;
        }

        public void setLineID(int lineID)
        {
            this.lineID = lineID;
        }

        public int getDirection()
        {
            return direction;
        }

        public void setDirection(int direction)
        {
            this.direction = direction;
        }

        public int getIsDR()
        {
            return isDR;
        }

        public void setIsDR(int isDR)
        {
            this.isDR = isDR;
        }

        public int getLineStatus()
        {
            return lineStatus;
        }

        public void setLineStatus(int lineStatus)
        {
            this.lineStatus = lineStatus;
        }

        public String getRemark()
        {
            return remark;
        }

        public void setRemark(String remark)
        {
            this.remark = remark;
        }
    }

    /**
     * waveInfoStruct is one wavelength row, with a source side (src) and a sink side (sin), each a
     * slot, port, band and wavelength. Its fields are public and also have accessors; both
     * conversions go through the accessors.
     */
    public static class waveInfoStruct
    {

        public waveInfoStruct()
        {
        }

        /**
         * These fields are public, so any code can change them directly without the setters.
         * Changing one while the object sits in a hash-based collection leaves it in the wrong
         * bucket, since equals and hashCode read every field.
         */
        public long neID;

        public int lineID;

        public int direction;

        public long srcSlot;

        public long srcPort;

        public long srcBand;

        public int srcWavelength;

        public long sinSlot;

        public long sinPort;

        public long sinBand;

        public int sinWavelength;

        public String remark;

        /**
         * Compares all twelve fields, the numeric ones first and then remark, where a null remark
         * equals only null. The class must match exactly.
         */
        @Override
        public boolean equals(Object o)
        {
            if (this == o)
            {
                return true;
            }
            if (o == null || getClass() != o.getClass())
            {
                return false;
            }

            waveInfoStruct other = (waveInfoStruct) o;
            if (neID != other.neID)
            {
                return false;
            }
            if (lineID != other.lineID)
            {
                return false;
            }
            if (direction != other.direction)
            {
                return false;
            }
            if (srcSlot != other.srcSlot)
            {
                return false;
            }
            if (srcPort != other.srcPort)
            {
                return false;
            }
            if (srcBand != other.srcBand)
            {
                return false;
            }
            if (srcWavelength != other.srcWavelength)
            {
                return false;
            }
            if (sinSlot != other.sinSlot)
            {
                return false;
            }
            if (sinPort != other.sinPort)
            {
                return false;
            }
            if (sinBand != other.sinBand)
            {
                return false;
            }
            if (sinWavelength != other.sinWavelength)
            {
                return false;
            }
            if (remark == null)
            {
                if (other.remark != null)
                {
                    return false;
                }
            }
            else if (!remark.equals(other.remark))
            {
                return false;
            }

            return true;
        }

        /**
         * Hashes the same twelve fields that equals compares, so equal rows hash alike. Each long
         * is folded the same way as in OcaeInfoStruct.
         */
        @Override
        public int hashCode()
        {
            final int prime = 31;
            int result = 1;
            result = prime * result + (int) (neID ^ (neID >>> 32));
            result = prime * result + lineID;
            result = prime * result + direction;
            result = prime * result + (int) (srcSlot ^ (srcSlot >>> 32));
            result = prime * result + (int) (srcPort ^ (srcPort >>> 32));
            result = prime * result + (int) (srcBand ^ (srcBand >>> 32));
            result = prime * result + srcWavelength;
            result = prime * result + (int) (sinSlot ^ (sinSlot >>> 32));
            result = prime * result + (int) (sinPort ^ (sinPort >>> 32));
            result = prime * result + (int) (sinBand ^ (sinBand >>> 32));
            result = prime * result + sinWavelength;
            result = prime * result + (remark == null ? 0 : remark.hashCode());
            return result;
        }

        @Override
        public String toString()
        {
            return "waveInfoStruct{" + "neID=" + neID + ", lineID=" + lineID + ", direction=" + direction + ", srcSlot=" + srcSlot
                + ", srcPort=" + srcPort + ", srcBand=" + srcBand + ", srcWavelength=" + srcWavelength + ", sinSlot=" + sinSlot
                + ", sinPort=" + sinPort + ", sinBand=" + sinBand + ", sinWavelength=" + sinWavelength + ", remark='" + remark + '\''
                + '}';
        }

        public long getNeID()
        {
            return neID;
        }

        public void setNeID(long neID)
        {
            this.neID = neID;
        }

        public int getLineID()
        {
            return lineID;
        }

        public void setLineID(int lineID)
        {
            this.lineID = lineID;
        }

        public int getDirection()
        {
            return direction;
        }

        public void setDirection(int direction)
        {
            this.direction = direction;
        }

        public long getSrcSlot()
        {
            return srcSlot;
        }

        public void setSrcSlot(long srcSlot)
        {
            this.srcSlot = srcSlot;
        }

        public long getSrcPort()
        {
            return srcPort;
        }

        public void setSrcPort(long srcPort)
        {
            this.srcPort = srcPort;
        }

        public long getSrcBand()
        {
            return srcBand;
        }

        public void setSrcBand(long srcBand)
        {
            this.srcBand = srcBand;
        }

        public int getSrcWavelength()
        {
            return srcWavelength;
        }

        public void setSrcWavelength(int srcWavelength)
        {
            this.srcWavelength = srcWavelength;
        }

        public long getSinSlot()
        {
            return sinSlot;
        }

        public void setSinSlot(long sinSlot)
        {
            this.sinSlot = sinSlot;
        }

        public long getSinPort()
        {
            return sinPort;
        }

        public void setSinPort(long sinPort)
        {
            this.sinPort = sinPort;
        }

        public long getSinBand()
        {
            return sinBand;
        }

        public void setSinBand(long sinBand)
        {
            this.sinBand = sinBand;
        }

        public int getSinWavelength()
        {
            return sinWavelength;
        }

        public void setSinWavelength(int sinWavelength)
        {
            this.sinWavelength = sinWavelength;
        }

        public String getRemark()
        {
            return remark;
        }

        public void setRemark(String remark)
        {
            this.remark = remark;
        }

    }

    /**
     * Hashes only lineID and neID, to match equals. For example, lineID 3 and neID 0 give 31*1+3 =
     * 34, then 34*31 + 0 = 1054.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + lineID;
        result = prime * result + (int) (neID ^ (neID >>> 32));
        return result;
    }

    /**
     * Two structs with the same lineID and neID are equal even if their slots, remark or lists
     * differ. In a HashSet, or as a map key, the second such struct is treated as a duplicate of
     * the first.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        TEMarineOcaeLineStruct other = (TEMarineOcaeLineStruct) obj;
        if (lineID != other.lineID)
        {
            return false;
        }
        if (neID != other.neID)
        {
            return false;
        }
        return true;
    }

    public int getLineID()
    {
        return lineID;
    }

    public void setLineID(int lineID)
    {
        this.lineID = lineID;
    }

    public long getNeID()
    {
        return neID;
    }

    public void setNeID(long neID)
    {
        this.neID = neID;
    }

    public long getParentNeID()
    {
        return parentNeID;
    }

    public void setParentNeID(long parentNeID)
    {
        this.parentNeID = parentNeID;
    }

    public int getParentLineID()
    {
        return parentLineID;
    }

    public void setParentLineID(int parentLineID)
    {
        this.parentLineID = parentLineID;
    }

    public long getOpu1Slot()
    {
        return opu1Slot;
    }

    public void setOpu1Slot(long opu1Slot)
    {
        this.opu1Slot = opu1Slot;
    }

    public long getOpu1Port()
    {
        return opu1Port;
    }

    public void setOpu1Port(long opu1Port)
    {
        this.opu1Port = opu1Port;
    }

    public long getOpu2Slot()
    {
        return opu2Slot;
    }

    public void setOpu2Slot(long opu2Slot)
    {
        this.opu2Slot = opu2Slot;
    }

    public long getOpu2Port()
    {
        return opu2Port;
    }

    public void setOpu2Port(long opu2Port)
    {
        this.opu2Port = opu2Port;
    }

    public long getWssSlot()
    {
        return wssSlot;
    }

    public void setWssSlot(long wssSlot)
    {
        this.wssSlot = wssSlot;
    }

    public long getWssPort()
    {
        return wssPort;
    }

    public void setWssPort(long wssPort)
    {
        this.wssPort = wssPort;
    }

    public long getLmiSlot()
    {
        return lmiSlot;
    }

    public void setLmiSlot(long lmiSlot)
    {
        this.lmiSlot = lmiSlot;
    }

    public long getLmiPort()
    {
        return lmiPort;
    }

    public void setLmiPort(long lmiPort)
    {
        this.lmiPort = lmiPort;
    }

    public long getOpNeID()
    {
        return opNeID;
    }

    public void setOpNeID(long opNeID)
    {
        this.opNeID = opNeID;
    }

    public long getOpLmiSlot()
    {
        return opLmiSlot;
    }

    public void setOpLmiSlot(long opLmiSlot)
    {
        this.opLmiSlot = opLmiSlot;
    }

    public int getDirection()
    {
        return direction;
    }

    public void setDirection(int direction)
    {
        this.direction = direction;
    }

    public String getRemark()
    {
        return remark;
    }

    public void setRemark(String remark)
    {
        this.remark = remark;
    }

    public int getLineState()
    {
        return lineState;
    }

    public void setLineState(int lineState)
    {
        this.lineState = lineState;
    }

    public int getDRValue()
    {
        return DRValue;
    }

    public void setDRValue(int DRValue)
    {
        this.DRValue = DRValue;
    }

    public int getEqptNum()
    {
        return eqptNum;
    }

    public void setEqptNum(int eqptNum)
    {
        this.eqptNum = eqptNum;
    }

    public int getSerialNum()
    {
        return serialNum;
    }

    public void setSerialNum(int serialNum)
    {
        this.serialNum = serialNum;
    }

    public List<EqptStruct> getEqptStrList()
    {
        return eqptStrList;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes the caller makes to that list
     * show up here and in eqptList2AsnEqpt.
     */
    public void setEqptStrList(List<EqptStruct> eqptStrList)
    {
        this.eqptStrList = eqptStrList;
    }

    public List<OcaeInfoStruct> getInfoStrList()
    {
        return infoStrList;
    }

    public void setInfoStrList(List<OcaeInfoStruct> infoStrList)
    {
        this.infoStrList = infoStrList;
    }

    public List<waveInfoStruct> getWaveInfoStrList()
    {
        return waveInfoStrList;
    }

    public void setWaveInfoStrList(List<waveInfoStruct> waveInfoStrList)
    {
        this.waveInfoStrList = waveInfoStrList;
    }

    public int getTestMode()
    {
        return testMode;
    }

    public void setTestMode(int testMode)
    {
        this.testMode = testMode;
    }

    public int getTestType()
    {
        return testType;
    }

    public void setTestType(int testType)
    {
        this.testType = testType;
    }

    public long getTestStartTime()
    {
        return testStartTime;
    }

    public void setTestStartTime(long testStartTime)
    {
        this.testStartTime = testStartTime;
    }

    /**
     * Copies thirteen fields, the IDs, parent IDs, slots, ports and direction, from the PO into
     * this existing instance. Unlike convertPO, it leaves remark, eqptNum, the opposite-NE fields,
     * the lists, lineState, DRValue and the test fields as they were. A null ocaeLine throws
     * NullPointerException on the first getter.
     */
    public void setMarineOcaeLineStr(TEOCAELinePO ocaeLine)
    {
        this.setLineID(ocaeLine.getLineID());
        this.setNeID(ocaeLine.getNeID());
        this.setParentNeID(ocaeLine.getParentNeID());
        this.setParentLineID(ocaeLine.getParentLineID());
        this.setOpu1Slot(ocaeLine.getOPU1Slot());
        this.setOpu1Port(ocaeLine.getOPU1Port());
        this.setOpu2Slot(ocaeLine.getOPU2Slot());
        this.setOpu2Port(ocaeLine.getOPU2Port());
        this.setWssSlot(ocaeLine.getWSSSlot());
        this.setWssPort(ocaeLine.getWSSPort());
        this.setLmiSlot(ocaeLine.getLMISlot());
        this.setLmiPort(ocaeLine.getLMIPort());
        this.setDirection(ocaeLine.getDirection());
    }

    /**
     * 链表转成asn
     * 
     * @return AsnOcaeEqptStructList
     */
    public AsnOcaeEqptStructList eqptList2AsnEqpt()
    {
        // Builds the equipment part of the ASN message separately from converToAsn, which does not
        // include the device list.
        AsnOcaeEqptStructList asnEqptList = new AsnOcaeEqptStructList();

        // Needs getEqptStrList to be non-null. An empty list gives an empty ASN list, and entries
        // are added in list order; any entry with a null name stops the loop with an exception.
        for (EqptStruct eqptObj : getEqptStrList())
        {
            asnEqptList.add(eqptObj.convertToAsn());
        }

        return asnEqptList;
    }

    /**
     * 转换为asn对象
     */
    public AsnMarineOcaeLineStruct converToAsn()
    {
        // Each numeric field is wrapped with BigInteger.valueOf, so ints and longs keep their
        // values, negative ones included.
        AsnMarineOcaeLineStruct asnMarineOcaeLine = new AsnMarineOcaeLineStruct();
        // neID is read once and used twice: as the NE ID, and to choose the LMI port value below.
        long tmpNeID = this.getNeID();

        asnMarineOcaeLine.neID = BigInteger.valueOf(tmpNeID);
        asnMarineOcaeLine.lineID = BigInteger.valueOf(this.getLineID());

        asnMarineOcaeLine.parentNeID = BigInteger.valueOf(this.getParentNeID());
        asnMarineOcaeLine.parentLineID = BigInteger.valueOf(this.getParentLineID());

        asnMarineOcaeLine.opu1SlotID = BigInteger.valueOf(this.getOpu1Slot());
        asnMarineOcaeLine.opu1PortID = BigInteger.valueOf(this.getOpu1Port());
        asnMarineOcaeLine.opu2SlotID = BigInteger.valueOf(this.getOpu2Slot());
        asnMarineOcaeLine.opu2PortID = BigInteger.valueOf(this.getOpu2Port());
        asnMarineOcaeLine.wssSlotID = BigInteger.valueOf(this.getWssSlot());
        asnMarineOcaeLine.wssPortID = BigInteger.valueOf(this.getWssPort());
        // The stored lmiPort field is not read here; the ASN LMI port comes only from neID. For
        // example, neID 0 gives lmiPortID 0, and neID 7 gives 2.
        asnMarineOcaeLine.lmiSlotID = BigInteger.valueOf(this.getLmiSlot());

        // 2 是端口号，lmi的物理端口号，非道板端口号， 0 代表本地
        asnMarineOcaeLine.lmiPortID =
            BigInteger.valueOf(0L == tmpNeID ? 0L : 2L);

        asnMarineOcaeLine.lineState = BigInteger.valueOf(this.getLineState());
        asnMarineOcaeLine.DRValue = BigInteger.valueOf(this.getDRValue());
        // The remark is encoded with the platform's default charset; a null remark throws
        // NullPointerException here, after all the other fields are filled.
        asnMarineOcaeLine.remark = this.getRemark().getBytes();

        return asnMarineOcaeLine;
    }

    /**
     * Builds a new struct and new child structs from a PO; the PO's objects are not stored in the
     * result.
     */
    public static TEMarineOcaeLineStruct convertPO(TEOCAELinePO linePO)
    {
        TEMarineOcaeLineStruct lineStr = new TEMarineOcaeLineStruct();
        // Copies seventeen scalar fields. lineState, DRValue, serialNum and the test fields are
        // not set, so they keep 0, 0, 0 and -1, -1, 0.
        lineStr.setDirection(linePO.getDirection());
        lineStr.setNeID(linePO.getNeID());
        lineStr.setLineID(linePO.getLineID());
        lineStr.setParentNeID(linePO.getParentNeID());
        lineStr.setParentLineID(linePO.getParentLineID());
        lineStr.setOpu1Slot(linePO.getOPU1Slot());
        lineStr.setOpu1Port(linePO.getOPU1Port());
        lineStr.setOpu2Slot(linePO.getOPU2Slot());
        lineStr.setOpu2Port(linePO.getOPU2Port());
        lineStr.setWssSlot(linePO.getWSSSlot());
        lineStr.setWssPort(linePO.getWSSPort());
        lineStr.setLmiSlot(linePO.getLMISlot());
        lineStr.setLmiPort(linePO.getLMIPort());
        // A null PO remark is stored as null, replacing the empty-string default, and would then
        // make converToAsn throw.
        lineStr.setRemark(linePO.getRemark());
        lineStr.setEqptNum(linePO.getEqptNum());
        lineStr.setOpNeID(linePO.getOppositeNEID());
        lineStr.setOpLmiSlot(linePO.getOppositeLMISlot());

        // Calls getDeviceList().size() with no null check, so each of the PO's three child
        // collections must be non-null. The list is presized, and its order is whatever order the
        // PO collection's iterator gives.
        List<EqptStruct> eqptStrList = new ArrayList<>(linePO.getDeviceList().size());
        for (TEOCAELineDevicePO eqptObj : linePO.getDeviceList())
        {
            EqptStruct eqptStr = new EqptStruct();
            eqptStr.setEqptID(eqptObj.getDeviceID());
            eqptStr.setEqptType(eqptObj.getDeviceType());
            // The device's remark becomes the entry's eqptName, and convertStruct writes eqptName
            // back into the device remark, so this pair round-trips.
            eqptStr.setEqptName(eqptObj.getRemark());
            // Turns the PO's FP name into the struct's String form through the utility;
            // convertStruct uses the reverse call, coverFPNameToInt.
            eqptStr.setFPName(TEMarineOcaeUtil.coverInttoFPName(eqptObj.getFPName()));
            eqptStrList.add(eqptStr);
        }
        lineStr.setEqptStrList(eqptStrList);

        // Each info row is copied field by field, all six fields, into a new OcaeInfoStruct.
        List<OcaeInfoStruct> infoStrList = new ArrayList<>(linePO.getLineInfoList().size());
        for (TEOCAELineInfoPO infoObj : linePO.getLineInfoList())
        {
            OcaeInfoStruct infoStr = new OcaeInfoStruct();
            infoStr.setNeID(infoObj.getNeID());
            infoStr.setLineID(infoObj.getLineID());
            infoStr.setDirection(infoObj.getDirection());
            infoStr.setIsDR(infoObj.getIsDR());
            infoStr.setLineStatus(infoObj.getLineStatus());
            infoStr.setRemark(infoObj.getRemark());

            infoStrList.add(infoStr);

        }
        lineStr.setInfoStrList(infoStrList);

        // Each wavelength row is copied field by field through the setters; the public fields of
        // the new waveInfoStruct end up with the same twelve values.
        List<waveInfoStruct> waveInfoStrList = new ArrayList<>(linePO.getWavelengthInfoList().size());
        for (TEOCAEWavelengthInfoPO waveObj : linePO.getWavelengthInfoList())
        {
            waveInfoStruct waveStr = new waveInfoStruct();
            waveStr.setDirection(waveObj.getDirection());
            waveStr.setLineID(waveObj.getLineID());
            waveStr.setNeID(waveObj.getNeID());
            waveStr.setSrcSlot(waveObj.getSrcSlot());
            waveStr.setSrcPort(waveObj.getSrcPort());
            waveStr.setSrcBand(waveObj.getSrcBand());
            waveStr.setSrcWavelength(waveObj.getSrcWavelength());
            waveStr.setSinSlot(waveObj.getSinSlot());
            waveStr.setSinPort(waveObj.getSinPort());
            waveStr.setSinBand(waveObj.getSinBand());
            waveStr.setSinWavelength(waveObj.getSinWavelength());
            waveStr.setRemark(waveObj.getRemark());

            waveInfoStrList.add(waveStr);

        }
        lineStr.setWaveInfoStrList(waveInfoStrList);
        return lineStr;
    }

    /**
     * Builds a new PO from the struct; it copies the same seventeen scalar fields that convertPO
     * reads, so state and test fields do not reach the PO.
     */
    public static TEOCAELinePO convertStruct(TEMarineOcaeLineStruct lineStr)
    {
        TEOCAELinePO linePO = new TEOCAELinePO();
        linePO.setDirection(lineStr.getDirection());
        linePO.setNeID(lineStr.getNeID());
        linePO.setLineID(lineStr.getLineID());
        linePO.setParentNeID(lineStr.getParentNeID());
        linePO.setParentLineID(lineStr.getParentLineID());
        linePO.setOPU1Slot(lineStr.getOpu1Slot());
        linePO.setOPU1Port(lineStr.getOpu1Port());
        linePO.setOPU2Slot(lineStr.getOpu2Slot());
        linePO.setOPU2Port(lineStr.getOpu2Port());
        linePO.setWSSSlot(lineStr.getWssSlot());
        linePO.setWSSPort(lineStr.getWssPort());
        linePO.setLMISlot(lineStr.getLmiSlot());
        linePO.setLMIPort(lineStr.getLmiPort());
        linePO.setRemark(lineStr.getRemark());
        linePO.setEqptNum(lineStr.getEqptNum());
        linePO.setOppositeNEID(lineStr.getOpNeID());
        linePO.setOppositeLMISlot(lineStr.getOpLmiSlot());

        // The struct's lists become HashSets. A null list gives an empty set, list order is lost,
        // and entries that the PO classes treat as equal collapse into one.
        Set<TEOCAELineDevicePO> eqptStrList = new HashSet<>();
        if (lineStr.getEqptStrList() != null)
        {
            for (EqptStruct eqptObj : lineStr.getEqptStrList())
            {
                TEOCAELineDevicePO eqptStr = new TEOCAELineDevicePO();
                eqptStr.setDeviceID(eqptObj.getEqptID());
                eqptStr.setDeviceType(eqptObj.getEqptType());
                eqptStr.setRemark(eqptObj.getEqptName());
                // Reverses the FP name conversion done by convertPO, turning the String back into
                // the PO's form through the utility.
                eqptStr.setFPName(TEMarineOcaeUtil.coverFPNameToInt(eqptObj.getFPName()));
                eqptStrList.add(eqptStr);
            }
        }


        linePO.setDeviceList(eqptStrList);

        // Same pattern as the device set: skipped when the list is null, otherwise each row is
        // copied into a new TEOCAELineInfoPO.
        Set<TEOCAELineInfoPO> infoStrList = new HashSet<>();
        if (lineStr.getInfoStrList() != null)
        {
            for (OcaeInfoStruct infoObj : lineStr.getInfoStrList())
            {
                TEOCAELineInfoPO infoStr = new TEOCAELineInfoPO();
                infoStr.setNeID(infoObj.getNeID());
                infoStr.setLineID(infoObj.getLineID());
                infoStr.setDirection(infoObj.getDirection());
                infoStr.setIsDR(infoObj.getIsDR());
                infoStr.setLineStatus(infoObj.getLineStatus());
                infoStr.setRemark(infoObj.getRemark());

                infoStrList.add(infoStr);

            }
        }
        linePO.setLineInfoList(infoStrList);

        // Same pattern for wavelength rows: twelve fields are copied into each new
        // TEOCAEWavelengthInfoPO.
        Set<TEOCAEWavelengthInfoPO> waveInfoStrList = new HashSet<>();
        if (lineStr.getWaveInfoStrList() != null)
        {
            for (waveInfoStruct waveObj : lineStr.getWaveInfoStrList())
            {
                TEOCAEWavelengthInfoPO waveStr = new TEOCAEWavelengthInfoPO();
                waveStr.setDirection(waveObj.getDirection());
                waveStr.setLineID(waveObj.getLineID());
                waveStr.setNeID(waveObj.getNeID());
                waveStr.setSrcSlot(waveObj.getSrcSlot());
                waveStr.setSrcPort(waveObj.getSrcPort());
                waveStr.setSrcBand(waveObj.getSrcBand());
                waveStr.setSrcWavelength(waveObj.getSrcWavelength());
                waveStr.setSinSlot(waveObj.getSinSlot());
                waveStr.setSinPort(waveObj.getSinPort());
                waveStr.setSinBand(waveObj.getSinBand());
                waveStr.setSinWavelength(waveObj.getSinWavelength());
                waveStr.setRemark(waveObj.getRemark());
                waveInfoStrList.add(waveStr);

            }
        }
        // The PO always gets three non-null sets here, so its result can be passed straight back
        // to convertPO, whose size calls need non-null collections.
        linePO.setWavelengthInfoList(waveInfoStrList);
        return linePO;
    }

}
