package com.huawei.nglct.po.embeddednemgrmo.ptn.bfd;

import java.io.Serializable;

/**
 * BFD原子对象PO对象类，通过build模式构建
 *
 */
public class TEPTNBfdSessionObjMOPO implements Serializable,
        Comparable<TEPTNBfdSessionObjMOPO> {

    /**
     * BFD会话表示
     */
    private long BFDIndex;

    /**
     * Leaves every field at its declared default, for example VrfIndex 0xFFFFFFFFL, PwType 0x15
     * and SessionName "".
     */
    public TEPTNBfdSessionObjMOPO() {
    }

    /**
     * BFD会话ID 0 缺省
     */
    private long BFDSessionID = 0L;

    /**
     * 本地发送id 0 缺省
     */
    private long LocalID = 0L;

    /**
     * 本地接受id 0 缺省
     */
    private long RemoteID = 0L;

    /**
     * BFD类型 static：0 ,dynamic：1 , dcn：2, aps：3, pw：4, oam：5 , el-aps：6 , el-oam：7 缺省0
     */
    private short SessionType = 0;

    /**
     * BFD补货路 0, 收包路 1, 转包路 2 缺省0
     */
    private short SessionStatus = 0;

    /**
     * BFD发包单板 缺省0
     */
    private long SlotID = 0L;

    /**
     * BFD发包端口
     */
    private long PortID = 0L;

    /**
     * BFD单板（最小或者平均的专家测试消息发送周期 单位（MS）
     */
    private long TxInterval = 0L;

    /**
     * BFD最小的专家测试消息 接受周期
     */
    private long RxInterval = 0L;

    /**
     * BFD探测时间乘数
     */
    private long DetectMult = 0L;

    /**
     * BFD检测故障详细信息
     */
    private short DiagWord = (short) 0x0000;

    /**
     * BFD发包目的IP
     */
    private long DestIpAddress = 0x00000000L;

    /**
     * BFD发包源IP
     */
    private long SrcIpAddress = 0x00000000L;

    /**
     * BFD VRF实例ID
     */
    private long VrfID = 0L;

    /**
     * BFD VRF索引
     */
    private long VrfIndex = 0xFFFFFFFFL;

    /**
     * BFD对应PW对象的索引
     */
    private long PwIndex = 0L;

    /**
     * PW类型
     */
    private short PwType = 0x15;

    /**
     * PW实例ID
     */
    private long PwID = 0L;

    /**
     * BFD会话名称
     */
    private String SessionName = "";

    /**
     * PW主备
     */
    private short PwRole = 0;

    /**
     * 对端IP
     */
    private long RemotePeerIp = 0L;

    /**
     * TTL模式
     */
    private short TtlMode = 0;

    /**
     * TTL
     */
    private int TtlNumber = 0;

    /**
     * TOS/EXP
     */
    private int TosExp = 0;

    /**
     * WTR
     */
    private int Wtr = 0;

    /**
     * BfdState
     */
    private short BfdState = 0;

    /**
     * This flag is not part of equals, hashCode or updateByNewPo. Copying a session through
     * updateByNewPo keeps the old flag.
     */
    private boolean isSupportVrf = false;

    public boolean isSupportVrf() {
        return isSupportVrf;
    }

    public void setSupportVrf(boolean isSupportVrf) {
        this.isSupportVrf = isSupportVrf;
    }

    /**
     * <pre>
     * 构建BFD对象模式，实现流式编程
     * </pre>
     * 
     */
    public static class BFDPOBuilder {
        /**
         * Index and session ID are final and come only from the constructor. Every other builder
         * field has a default.
         */
        private final long bfdIndex;
        private final long bfdSessionID;

        private long localID = 0L;
        private long remoteID = 0L;
        /**
         * The builder defaults differ from the plain field defaults. sessionType, sessionStatus,
         * detectMult and diagWord start at -1, and both IP addresses start at 0xFFFFFFFFL. A built
         * object with nothing set is therefore not equal to one made with the no-arg constructor.
         */
        private short sessionType = -1;
        private short sessionStatus = -1;
        private long slotID = 0L;
        private long portID = 0L;

        private long txInterval = 0L;
        private long rxInterval = 0L;
        private long detectMult = -1L;

        private short diagWord = -1;
        private long destIpAddress = 0xFFFFFFFFL;
        private long srcIpAddress = 0xFFFFFFFFL;

        private long vrfId = 0L;
        /**
         * Matches the field default. In both paths an unset vrfIndex ends up as 0xFFFFFFFFL.
         */
        private long vrfIndex = 0xFFFFFFFFL;

        public BFDPOBuilder(long bfdIndex, long bfdSessionID) {
            this.bfdIndex = bfdIndex;
            this.bfdSessionID = bfdSessionID;
        }

        /**
         * @param val
         *            to set
         */
        public BFDPOBuilder localID(final long val) {
            localID = val;
            return this;
        }

        /**
         * @param val
         *            to set
         */
        public BFDPOBuilder remoteID(final long val) {
            remoteID = val;
            return this;
        }

        /**
         * @param val
         *            to set
         */
        public BFDPOBuilder sessionType(final short val) {
            sessionType = val;
            return this;
        }

        /**
         * @param val
         *            to set
         */
        public BFDPOBuilder sessionStatus(final short val) {
            sessionStatus = val;
            return this;
        }

        /**
         * @param val
         *            to set
         */
        public BFDPOBuilder slotID(final long val) {
            slotID = val;
            return this;
        }

        /**
         * @param val
         *            to set
         */
        public BFDPOBuilder portID(final long val) {
            portID = val;
            return this;
        }

        /**
         * @param val
         *            to set
         */
        public BFDPOBuilder txInterval(final long val) {
            txInterval = val;
            return this;
        }

        /**
         * @param val
         *            to set
         */
        public BFDPOBuilder rxInterval(final long val) {
            rxInterval = val;
            return this;
        }

        /**
         * @param val
         *            to set
         */
        public BFDPOBuilder detectMult(final long val) {
            detectMult = val;
            return this;
        }

        /**
         * @param val
         *            to set
         */
        public BFDPOBuilder diagWord(final short val) {
            diagWord = val;
            return this;
        }

        /**
         * @param val
         *            to set
         */
        public BFDPOBuilder destIpAddress(final long val) {
            destIpAddress = val;
            return this;
        }

        /**
         * @param val
         *            to set
         */
        public BFDPOBuilder srcIpAddress(final long val) {
            srcIpAddress = val;
            return this;
        }

        /**
         * @param val
         *            to set
         */
        public BFDPOBuilder vrfId(final long val) {
            vrfId = val;
            return this;
        }

        /**
         * @param val
         *            to set
         */
        public BFDPOBuilder vrfIndex(final long val) {
            vrfIndex = val;
            return this;
        }

        /**
         * Each call returns a new object. The builder can be reused, and later setter calls do not
         * affect objects already built.
         */
        public TEPTNBfdSessionObjMOPO build() {
            return new TEPTNBfdSessionObjMOPO(this);
        }
    }

    /**
     * 通过构建器构造
     * 
     * @param builderInstance
     *            构建器
     */
    public TEPTNBfdSessionObjMOPO(BFDPOBuilder builderInstance) {
        BFDIndex = builderInstance.bfdIndex;
        BFDSessionID = builderInstance.bfdSessionID;
        LocalID = builderInstance.localID;
        RemoteID = builderInstance.remoteID;
        SessionType = builderInstance.sessionType;
        SessionStatus = builderInstance.sessionStatus;
        SlotID = builderInstance.slotID;
        PortID = builderInstance.portID;
        TxInterval = builderInstance.txInterval;
        RxInterval = builderInstance.rxInterval;
        DetectMult = builderInstance.detectMult;
        DiagWord = builderInstance.diagWord;
        DestIpAddress = builderInstance.destIpAddress;
        SrcIpAddress = builderInstance.srcIpAddress;
        VrfID = builderInstance.vrfId;
        VrfIndex = builderInstance.vrfIndex;
    }

    /**
     * @return the bFDIndex
     */
    public long getBFDIndex() {
        return BFDIndex;
    }

    /**
     * @return the bFDSessionID
     */
    public long getBFDSessionID() {
        return BFDSessionID;
    }

    /**
     * @return the localID
     */
    public long getLocalID() {
        return LocalID;
    }

    /**
     * @return the remoteID
     */
    public long getRemoteID() {
        return RemoteID;
    }

    /**
     * @return the sessionType
     */
    public short getSessionType() {
        return SessionType;
    }

    /**
     * @return the sessionStatus
     */
    public short getSessionStatus() {
        return SessionStatus;
    }

    /**
     * @return the slotID
     */
    public long getSlotID() {
        return SlotID;
    }

    /**
     * @return the portID
     */
    public long getPortID() {
        return PortID;
    }

    /**
     * @return the txInterval
     */
    public long getTxInterval() {
        return TxInterval;
    }

    /**
     * @return the rxInterval
     */
    public long getRxInterval() {
        return RxInterval;
    }

    /**
     * @return the detectMult
     */
    public long getDetectMult() {
        return DetectMult;
    }

    /**
     * @return the diagWord
     */
    public short getDiagWord() {
        return DiagWord;
    }

    /**
     * @return the destIpAddress
     */
    public long getDestIpAddress() {
        return DestIpAddress;
    }

    /**
     * @return the srcIpAddress
     */
    public long getSrcIpAddress() {
        return SrcIpAddress;
    }

    /**
     * @return the vrfId
     */
    public long getVrfID() {
        return VrfID;
    }

    /**
     * @return the vrfIndex
     */
    public long getVrfIndex() {
        return VrfIndex;
    }

    /**
     * @param bFDIndex
     *            the bFDIndex to set
     */
    public void setBFDIndex(final long bFDIndex) {
        BFDIndex = bFDIndex;
    }

    /**
     * @param bFDSessionID
     *            the bFDSessionID to set
     */
    public void setBFDSessionID(final long bFDSessionID) {
        BFDSessionID = bFDSessionID;
    }

    /**
     * @param localID
     *            the localID to set
     */
    public void setLocalID(final long localID) {
        LocalID = localID;
    }

    /**
     * @param remoteID
     *            the remoteID to set
     */
    public void setRemoteID(final long remoteID) {
        RemoteID = remoteID;
    }

    /**
     * @param sessionType
     *            the sessionType to set
     */
    public void setSessionType(final short sessionType) {
        SessionType = sessionType;
    }

    /**
     * @param sessionStatus
     *            the sessionStatus to set
     */
    public void setSessionStatus(final short sessionStatus) {
        SessionStatus = sessionStatus;
    }

    /**
     * @param slotID
     *            the slotID to set
     */
    public void setSlotID(final long slotID) {
        SlotID = slotID;
    }

    /**
     * @param portID
     *            the portID to set
     */
    public void setPortID(final long portID) {
        PortID = portID;
    }

    /**
     * @param txInterval
     *            the txInterval to set
     */
    public void setTxInterval(final long txInterval) {
        TxInterval = txInterval;
    }

    /**
     * @param rxInterval
     *            the rxInterval to set
     */
    public void setRxInterval(final long rxInterval) {
        RxInterval = rxInterval;
    }

    /**
     * @param detectMult
     *            the detectMult to set
     */
    public void setDetectMult(final long detectMult) {
        DetectMult = detectMult;
    }

    /**
     * @param diagWord
     *            the diagWord to set
     */
    public void setDiagWord(final short diagWord) {
        DiagWord = diagWord;
    }

    /**
     * @param destIpAddress
     *            the destIpAddress to set
     */
    public void setDestIpAddress(final long destIpAddress) {
        DestIpAddress = destIpAddress;
    }

    /**
     * @param srcIpAddress
     *            the srcIpAddress to set
     */
    public void setSrcIpAddress(final long srcIpAddress) {
        SrcIpAddress = srcIpAddress;
    }

    /**
     * @param vrfId
     *            the vrfId to set
     */
    public void setVrfID(final long vrfId) {
        VrfID = vrfId;
    }

    /**
     * @param vrfIndex
     *            the vrfIndex to set
     */
    public void setVrfIndex(final long vrfIndex) {
        VrfIndex = vrfIndex;
    }

    /**
     * @return the pwIndex
     */
    public long getPwIndex() {
        return PwIndex;
    }

    /**
     * @param pwIndex
     *            the pwIndex to set
     */
    public void setPwIndex(long pwIndex) {
        PwIndex = pwIndex;
    }

    /**
     * @return the pwType
     */
    public short getPwType() {
        return PwType;
    }

    /**
     * @param pwType
     *            the pwType to set
     */
    public void setPwType(short pwType) {
        PwType = pwType;
    }

    /**
     * @return the pwID
     */
    public long getPwID() {
        return PwID;
    }

    /**
     * @param pwID
     *            the pwID to set
     */
    public void setPwID(long pwID) {
        PwID = pwID;
    }

    /**
     * @return the sessionName
     */
    public String getSessionName() {
        return SessionName;
    }

    /**
     * @param sessionName
     *            the sessionName to set
     */
    public void setSessionName(String sessionName) {
        SessionName = sessionName;
    }

    /**
     * @return the pwRole
     */
    public short getPwRole() {
        return PwRole;
    }

    /**
     * @param pwRole
     *            the pwRole to set
     */
    public void setPwRole(short pwRole) {
        PwRole = pwRole;
    }

    /**
     * @return the remotePeerIp
     */
    public long getRemotePeerIp() {
        return RemotePeerIp;
    }

    /**
     * @param remotePeerIp
     *            the remotePeerIp to set
     */
    public void setRemotePeerIp(long remotePeerIp) {
        RemotePeerIp = remotePeerIp;
    }

    /**
     * @return the ttlMode
     */
    public short getTtlMode() {
        return TtlMode;
    }

    /**
     * @param ttlMode
     *            the ttlMode to set
     */
    public void setTtlMode(short ttlMode) {
        TtlMode = ttlMode;
    }

    /**
     * @return the ttlNumber
     */
    public int getTtlNumber() {
        return TtlNumber;
    }

    /**
     * @param ttlNumber
     *            the ttlNumber to set
     */
    public void setTtlNumber(int ttlNumber) {
        TtlNumber = ttlNumber;
    }

    /**
     * @return the tosExp
     */
    public int getTosExp() {
        return TosExp;
    }

    /**
     * @param tosExp
     *            the tosExp to set
     */
    public void setTosExp(int tosExp) {
        TosExp = tosExp;
    }

    /**
     * @return the wtr
     */
    public int getWtr() {
        return Wtr;
    }

    /**
     * @param wtr
     *            the wtr to set
     */
    public void setWtr(int wtr) {
        Wtr = wtr;
    }

    /**
     * @return the bfdState
     */
    public short getBfdState() {
        return BfdState;
    }

    /**
     * @param bfdState
     *            the bfdState to set
     */
    public void setBfdState(short bfdState) {
        BfdState = bfdState;
    }

    /**
     * Compares every field except BFDSessionID, SrcIpAddress and isSupportVrf. Throws
     * NullPointerException when the other object's SessionName is null.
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
        final TEPTNBfdSessionObjMOPO compTo = (TEPTNBfdSessionObjMOPO) obj;
        // PwType, PwID, TosExp and Wtr checks share a line with their neighbours. Keep them when
        // you edit this chain.
        if (compTo.getBFDIndex() == BFDIndex
                && compTo.getDestIpAddress() == DestIpAddress
                && compTo.getDetectMult() == DetectMult
                && compTo.getDiagWord() == DiagWord
                && compTo.getLocalID() == LocalID
                && compTo.getPortID() == PortID
                && compTo.getRemoteID() == RemoteID
                && compTo.getRxInterval() == RxInterval
                && compTo.getSessionStatus() == SessionStatus
                && compTo.getSessionType() == SessionType
                && compTo.getSlotID() == SlotID
                && compTo.getTxInterval() == TxInterval
                && compTo.getVrfID() == VrfID
                && compTo.getVrfIndex() == VrfIndex
                && compTo.getPwIndex() == PwIndex
                && compTo.getPwType() == PwType && compTo.getPwID() == PwID
                && compTo.getSessionName().equals(SessionName)
                && compTo.getPwRole() == PwRole
                && compTo.getRemotePeerIp() == RemotePeerIp
                && compTo.getTtlMode() == TtlMode
                && compTo.getTtlNumber() == TtlNumber
                && compTo.getTosExp() == TosExp && compTo.getWtr() == Wtr
                && compTo.getBfdState() == BfdState) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Hashes BFDSessionID and BFDIndex only, seeded with 17 and multiplied by 37, each folded from
     * long to int.
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = 37 * result + (int) (BFDSessionID ^ BFDSessionID >>> 32);
        result = 37 * result + (int) (BFDIndex ^ BFDIndex >>> 32);
        return result;
    }

    /**
     * Orders by BFDIndex in descending order. With indexes 5 and 3, the object with 5 sorts first.
     * A null argument returns -1, so null sorts after every object.
     */
    @Override
    public int compareTo(TEPTNBfdSessionObjMOPO arg0) {
        if (null == arg0) {
            return -1;
        }
        // Compares with relational operators rather than subtraction, so large long indexes cannot
        // overflow into a wrong sign.
        return arg0.BFDIndex < BFDIndex ? -1 : arg0.BFDIndex == BFDIndex ? 0 : 1;
    }

    /**
     * 更新操作
     */
    public void updateByNewPo(TEPTNBfdSessionObjMOPO newPo) {
        // Does nothing when the indexes differ, so a session is only ever overwritten by data for
        // the same index.
        if (this.BFDIndex != newPo.BFDIndex) {
            return;
        }

        this.BFDSessionID = newPo.BFDSessionID;
        this.DestIpAddress = newPo.DestIpAddress;
        this.DetectMult = newPo.DetectMult;
        this.DiagWord = newPo.DiagWord;
        this.LocalID = newPo.LocalID;
        this.PortID = newPo.PortID;
        this.RemoteID = newPo.RemoteID;
        this.RxInterval = newPo.RxInterval;
        this.SessionStatus = newPo.SessionStatus;
        this.SessionType = newPo.SessionType;
        this.SlotID = newPo.SlotID;
        this.SrcIpAddress = newPo.SrcIpAddress;
        this.TxInterval = newPo.TxInterval;
        this.VrfID = newPo.VrfID;
        this.VrfIndex = newPo.VrfIndex;
        this.PwIndex = newPo.PwIndex;
        this.PwType = newPo.PwType;
        this.PwID = newPo.PwID;
        // Shares the String reference. Strings are immutable, so the two objects cannot affect
        // each other through it.
        this.SessionName = newPo.SessionName;
        this.PwRole = newPo.PwRole;
        this.RemotePeerIp = newPo.RemotePeerIp;
        this.TtlMode = newPo.TtlMode;
        this.TtlNumber = newPo.TtlNumber;
        this.TosExp = newPo.TosExp;
        this.Wtr = newPo.Wtr;
        this.BfdState = newPo.BfdState;
    }
}
