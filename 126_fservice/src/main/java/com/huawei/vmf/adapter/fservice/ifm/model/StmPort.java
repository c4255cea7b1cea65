/*
 * Models one port record on top of PhyEntity. Each attribute has three parts: a public string
 * constant holding its name, a private field and a plain getter and setter. Coded attributes are
 * Integers, and the nested holder classes list their codes. Identity is whatever
 * PhyEntity.equals/hashCode compare plus position, so position acts as the key that separates
 * records the superclass treats as equal. VC4 entries arrive either wholesale through setVc4s or
 * incrementally through addVc4s, which creates the list on first use.
 */
package com.huawei.vmf.adapter.fservice.ifm.model;

import com.huawei.vmf.adapter.fservice.inventory.model.entity.PhyEntity;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 *          描述: StmPort数据表：<br>
 */
public class StmPort extends PhyEntity
{
    /**
     * Fixed stream version: instances serialized before a change to this value can no longer be
     * deserialized.
     */
    private static final long serialVersionUID = 8970387175946055674L;

    /**
     * 对应STM-1端口链路帧格式。
     */
    public static final String PORT_ENCAP_TYPE = "portEncapType";

    /**
     * 是否需要信道化。
     */
    public static final String PORT_CHANNELIZATION = "portChannelization";

    /**
     * 带context的逻辑堆叠槽位号。
     */
    public static final String POSITION = "position";

    /**
     * J0实际接收字节串模式。
     */
    public static final String REAL_RECV_J0_MODE = "realRecvJ0Mode";

    /**
     * J0实际接收字构成的字符串值。
     */
    public static final String REAL_RECV_J0_VALUE = "realRecvJ0Value";

    /**
     * 对应STM-1端口发送J0字节串模式。
     */
    public static final String SEND_J0_MODE = "sendJ0Mode";

    /**
     * 对应STM-1端口发送J0字节构成的字符串值。
     */
    public static final String SEND_J0_VALUE = "sendJ0Value";

    /**
     * J0期望接收字节串模式。
     */
    public static final String SHOULD_RECV_J0_MODE = "shouldRecvJ0Mode";

    /**
     * J0期望接收字构成的字符串值lines例如：“J0s3jjkKKKKK”, J0期望接收字节串越长，且代表的特征字节越多，越容易与邻端不一致。
     */
    public static final String SHOULD_RECV_J0_VALUE = "shouldRecvJ0Value";

    /**
     * 对应STM-1端口端口速率。
     */
    public static final String STMPORT_RATE = "stmportRate";

    /**
     * STM-1端口VC4id集合。
     */
    public static final String VC4S = "vc4s";

    /**
     * B1误码块比例超限门限。
     */
    public static final String B1_EXC_THRESH = "b1ExcThresh";

    /**
     * B1误码块信号劣化超限门限。
     */
    public static final String B1_SD_THRESH = "b1SdThresh";

    /**
     * B2误码块比例超限门限。
     */
    public static final String B2_EXC_THRESH = "b2ExcThresh";

    /**
     * B2误码块信号劣化超限门限。
     */
    public static final String B2_SD_THRESH = "b2SdThresh";

    /**
     * B3误码块比例超限门限。
     */
    public static final String B3_EXC_THRESH = "b3ExcThresh";

    /**
     * B3误码块信号劣化超限门限。
     */
    public static final String B3_SD_THRESH = "b3SdThresh";

    /**
     * BIP误码块比例超限门限。
     */
    public static final String BIP_EXC_THRESH = "bipExcThresh";

    /**
     * BIP误码块信号劣化超限门限。
     */
    public static final String BIP_SD_THRESH = "bipSdThresh";

    /**
     * STM-1端口的收发距离。
     */
    public static final String TRANS_DISTANCE = "transDistance";

    /**
     * STM-1端口的激光器状态。
     */
    public static final String OPT_ALS_STATE = "optAlsState";

    /**
     * STM-1端口的单向双向方向。
     */
    public static final String PORT_DIRECTION = "portDirection";

    /**
     * STM-1端口的延迟启动时间(秒)。
     */
    public static final String DEYLAY_UP_EN = "delayUpEn";

    /**
     * STM-1端口的环回模式。
     */
    public static final String STM_LOOP_MODE = "stmLoopMode";

    /**
     * STM-1端口方向。例如：“0系统侧”。
     */
    private String portDirection;

    /**
     * STM-1端口的延迟启动时间(秒)。例如：1s。
     */
    private String delayUpEn;

    /**
     * STM-1端口链路帧格式。例如：“PPP封装”。
     */
    private Integer portEncapType;

    /**
     * 带stack的逻辑堆叠槽位号。例如：“1.3.20”。
     */
    private String position;

    /**
     * 对应STM-1端口的J0字节串模式。例如：“1byte方式”。
     */
    private Integer realRecvJ0Mode;

    /**
     * 对应STM-1端口J0字节构成的字符串串最大可输入长度为64。
     */
    private String realRecvJ0Value;

    /**
     * 对应STM-1端口发送J0字节串模式。例如：“1byte方式”。
     */
    private Integer sendJ0Mode;

    /**
     * 对应STM-1端口发送J0字节构成的字符串值。最大长度为64。例如：“SDH”。
     */
    private String sendJ0Value;

    /**
     * STM-1端口J0期望接收字节串模式。例如：“1byte方式”。
     */
    private Integer shouldRecvJ0Mode;

    /**
     * STM-1端口J0期望接收字构成的字符串值。最大长度为64。例如：“DUMMY”。
     */
    private String shouldRecvJ0Value;

    /**
     * 对应STM-1端口端口速率。例如：“STM-4”。
     */
    private Integer stmportRate;

    /**
     * Access Type：get 。内容:STM-1端口可划分的VC4id列表。例如：index[0]:2 index[1]:1 index[2]:3。
     */
    private Collection<Vc4> vc4s;

    /**
     * 是否需要信道化。例如：“是”。
     */
    private Integer portChannelization;

    /**
     * B1误码块比例超限门限。例如：“10^-6 ”。
     */
    private String b1ExcThresh;

    /**
     * B1误码块信号劣化超限门限。例如：“10^-5”。
     */
    private String b1SdThresh;

    /**
     * B2误码块比例超限门限。例如：“10^-6”。
     */
    private String b2ExcThresh;

    /**
     * B2误码块信号劣化超限门限。例如：“10^-5”。
     */
    private String b2SdThresh;

    /**
     * B3误码块比例超限门限。例如：“10^-6”。
     */
    private String b3ExcThresh;

    /**
     * B3误码块信号劣化超限门限。例如：“10^-5”。
     */
    private String b3SdThresh;

    /**
     * BIP误码块比例超限门限。例如：“10^-6”。
     */
    private String bipExcThresh;

    /**
     * BIP误码块信号劣化超限门限。例如：“10^-5”。
     */
    private String bipSdThresh;

    /**
     * STM-1端口的环回模式。例如：“内环”。
     */
    private Integer stmLoopMode;

    /**
     * 追加VC4集合，空集合时不做处理。
     *
     * @param vc4s
     *            待追加的VC4集合
     */
    public void addVc4s(final Collection<Vc4> vc4s)
    {
        // Spring's isEmpty is true for both null and an empty collection, so either input leaves
        // the field exactly as it was, including staying null if nothing was ever added.
        if (CollectionUtils.isEmpty(vc4s))
        {
            return;
        }

        // Created on first use because the field starts null; without this, addAll below would
        // throw NullPointerException on a fresh port.
        if (null == this.vc4s)
        {
            this.vc4s = new ArrayList<Vc4>();
        }

        // Appends to whatever collection the field holds, which may be one handed in through
        // setVc4s and is then modified in place; with the list created above, order is kept and
        // duplicates are not removed.
        this.vc4s.addAll(vc4s);
    }

    /**
     * Must stay in step with hashCode: both combine the superclass result with position only.
     */
    @Override
    public boolean equals(final Object obj)
    {
        // Same reference short-circuits all further comparison.
        if (this == obj)
        {
            return true;
        }
        // The superclass decides equality on its own fields first; obj is dereferenced only after
        // it has accepted obj, so a null argument has to be rejected there.
        if (!super.equals(obj))
        {
            return false;
        }
        // Exact class match rather than instanceof, so a subclass instance with the same position
        // is never equal, keeping equals symmetric.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        StmPort other = (StmPort) obj;

        // Objects.equals is null-tolerant: two null positions match, but null against "1.3.20"
        // does not.
        return Objects.equals(position, other.position);
    }

    @Override
    public FeatureName getFeatureName()
    {
        // Ties the port to the DEVM feature; TdmIf and TimedelayTest in this package report IFMTDM
        // instead.
        return FeatureName.DEVM;
    }

    @Override
    public int hashCode()
    {
        // Standard 31-multiplier combination over the same fields equals uses, so equal ports
        // always hash alike.
        final int prime = 31;
        int result = super.hashCode();
        // Null position contributes 0, matching equals treating two nulls as equal; e.g. super
        // hash 7 and null position give 31*7+0 = 217.
        result = prime * result + ((position == null) ? 0 : position.hashCode());
        return result;
    }

    /** getter */
    public String getPortDirection()
    {
        return this.portDirection;
    }

    /** getter */
    public String getDelayUpEn()
    {
        return this.delayUpEn;
    }

    /** getter */
    public Integer getPortEncapType()
    {
        return this.portEncapType;
    }

    /** getter */
    public String getPosition()
    {
        return this.position;
    }

    /** getter */
    public Integer getRealRecvJ0Mode()
    {
        return this.realRecvJ0Mode;
    }

    /** getter */
    public String getRealRecvJ0Value()
    {
        return this.realRecvJ0Value;
    }

    /** getter */
    public Integer getSendJ0Mode()
    {
        return this.sendJ0Mode;
    }

    /** getter */
    public String getSendJ0Value()
    {
        return this.sendJ0Value;
    }

    /** getter */
    public Integer getShouldRecvJ0Mode()
    {
        return this.shouldRecvJ0Mode;
    }

    /** getter */
    public String getShouldRecvJ0Value()
    {
        return this.shouldRecvJ0Value;
    }

    /** getter */
    public Integer getStmportRate()
    {
        return this.stmportRate;
    }

    /** getter */
    public Collection<Vc4> getVc4s()
    {
        // Returns the stored collection itself, null until setVc4s or a non-empty addVc4s call;
        // changes a caller makes through it change this port.
        return this.vc4s;
    }

    /** getter */
    public Integer getPortChannelization()
    {
        return this.portChannelization;
    }

    /** getter */
    public String getB1ExcThresh()
    {
        return this.b1ExcThresh;
    }

    /** getter */
    public String getB1SdThresh()
    {
        return this.b1SdThresh;
    }

    /** getter */
    public String getB2ExcThresh()
    {
        return this.b2ExcThresh;
    }

    /** getter */
    public String getB2SdThresh()
    {
        return this.b2SdThresh;
    }

    /** getter */
    public String getB3ExcThresh()
    {
        return this.b3ExcThresh;
    }

    /** getter */
    public String getB3SdThresh()
    {
        return this.b3SdThresh;
    }

    /** getter */
    public String getBipExcThresh()
    {
        return this.bipExcThresh;
    }

    /** getter */
    public String getBipSdThresh()
    {
        return this.bipSdThresh;
    }

    /** getter */
    public Integer getStmLoopMode()
    {
        return this.stmLoopMode;
    }

    /** setter */
    public void setPortDirection(String portDirection)
    {
        // Stored as given, with no format checking.
        this.portDirection = portDirection;
    }

    /** setter */
    public void setDelayUpEn(String delayUpEn)
    {
        this.delayUpEn = delayUpEn;
    }

    /** setter */
    public void setPortEncapType(Integer portEncapType)
    {
        // PORT_ENCAP_TYPE_ENUM lists 0 NULL, 1 PPP and 2 ATM; the setter itself accepts any
        // Integer, null included.
        this.portEncapType = portEncapType;
    }

    /** setter */
    public void setPosition(String position)
    {
        // Position feeds equals and hashCode, so changing it while the port sits in a HashSet or
        // as a HashMap key leaves the entry unreachable under its old hash.
        this.position = position;
    }

    /** setter */
    public void setRealRecvJ0Mode(Integer realRecvJ0Mode)
    {
        // Codes from REAL_RECV_J0_MODE_ENUM run 0 to 3, with 3 being PROHIBITED; nothing here
        // enforces that range.
        this.realRecvJ0Mode = realRecvJ0Mode;
    }

    /** setter */
    public void setRealRecvJ0Value(String realRecvJ0Value)
    {
        this.realRecvJ0Value = realRecvJ0Value;
    }

    /** setter */
    public void setSendJ0Mode(Integer sendJ0Mode)
    {
        // SEND_J0_MODE_ENUM stops at 2, with no PROHIBITED code unlike the two receive modes, and
        // the setter does not check the value.
        this.sendJ0Mode = sendJ0Mode;
    }

    /** setter */
    public void setSendJ0Value(String sendJ0Value)
    {
        this.sendJ0Value = sendJ0Value;
    }

    /** setter */
    public void setShouldRecvJ0Mode(Integer shouldRecvJ0Mode)
    {
        // SHOULD_RECV_J0_MODE_ENUM uses the same 0 to 3 codes as the real-receive mode, which lets
        // the expected and the actual mode be compared code for code.
        this.shouldRecvJ0Mode = shouldRecvJ0Mode;
    }

    /** setter */
    public void setShouldRecvJ0Value(String shouldRecvJ0Value)
    {
        this.shouldRecvJ0Value = shouldRecvJ0Value;
    }

    /** setter */
    public void setStmportRate(Integer stmportRate)
    {
        // STMPORT_RATE_ENUM defines 0 for STM_1 and 1 for STM_4 only.
        this.stmportRate = stmportRate;
    }

    /** setter */
    public void setVc4s(Collection<Vc4> vc4s)
    {
        // Replaces the whole collection by reference; later addVc4s calls append into this same
        // object.
        this.vc4s = vc4s;
    }

    /** setter */
    public void setPortChannelization(Integer portChannelization)
    {
        // STMPORT_CHANNELIZATION_ENUM maps 1 to YES and 0 to NO.
        this.portChannelization = portChannelization;
    }

    /** setter */
    public void setB1ExcThresh(String b1ExcThresh)
    {
        // Threshold values are kept as plain strings; no numeric parsing or range check happens in
        // this class.
        this.b1ExcThresh = b1ExcThresh;
    }

    /** setter */
    public void setB1SdThresh(String b1SdThresh)
    {
        this.b1SdThresh = b1SdThresh;
    }

    /** setter */
    public void setB2ExcThresh(String b2ExcThresh)
    {
        this.b2ExcThresh = b2ExcThresh;
    }

    /** setter */
    public void setB2SdThresh(String b2SdThresh)
    {
        this.b2SdThresh = b2SdThresh;
    }

    /** setter */
    public void setB3ExcThresh(String b3ExcThresh)
    {
        this.b3ExcThresh = b3ExcThresh;
    }

    /** setter */
    public void setB3SdThresh(String b3SdThresh)
    {
        this.b3SdThresh = b3SdThresh;
    }

    /** setter */
    public void setBipExcThresh(String bipExcThresh)
    {
        this.bipExcThresh = bipExcThresh;
    }

    /** setter */
    public void setBipSdThresh(String bipSdThresh)
    {
        this.bipSdThresh = bipSdThresh;
    }

    /** setter */
    public void setStmLoopMode(Integer stmLoopMode)
    {
        // STM_LOOP_MODE_ENUM gives 0 NOLOOP, 1 INLOOP and 2 OUTLOOP; any other Integer is stored
        // unchanged.
        this.stmLoopMode = stmLoopMode;
    }

    /**
     *          描述: PORT_ENCAP_TYPE_ENUM：<br>
     */
    public static final class PORT_ENCAP_TYPE_ENUM
    {
        /**
         * NULL
         */
        public static final Integer NULL = 0;

        /**
         * PPP
         */
        public static final Integer PPP = 1;

        /**
         * ATM
         */
        public static final Integer ATM = 2;
    }

    /**
     *          描述: REAL_RECV_J0_MODE_ENUM：<br>
     */
    public static final class REAL_RECV_J0_MODE_ENUM
    {
        /**
         * SDH
         */
        public static final Integer SDH = 0;

        /**
         * SDHCRC
         */
        public static final Integer SDHCRC = 1;

        /**
         * SINGLE_OCTET
         */
        public static final Integer SINGLE_OCTET = 2;

        /**
         * PROHIBITED
         */
        public static final Integer PROHIBITED = 3;
    }

    /**
     * 对应STM-1端口发送J0字节串模式。例如：“1byte方式”。
     *          描述: SEND_J0_MODE_ENUM：<br>
     */
    public static final class SEND_J0_MODE_ENUM
    {
        /**
         * SDH
         */
        public static final Integer SDH = 0;

        /**
         * SDHCRC
         */
        public static final Integer SDHCRC = 1;

        /**
         * SINGLE_OCTET
         */
        public static final Integer SINGLE_OCTET = 2;
    }

    /**
     * STM-1端口J0期望接收字节串模式。例如：“1byte方式”。
     *          描述: SHOULD_RECV_J0_MODE_ENUM：<br>
     */
    public static final class SHOULD_RECV_J0_MODE_ENUM
    {
        /**
         * SDH
         */
        public static final Integer SDH = 0;

        /**
         * SDHCRC
         */
        public static final Integer SDHCRC = 1;

        /**
         * SINGLE_OCTET
         */
        public static final Integer SINGLE_OCTET = 2;

        /**
         * PROHIBITED
         */
        public static final Integer PROHIBITED = 3;
    }

    /**
     * 对应STM-1端口端口速率。例如：“STM-4”。
     *          描述: STMPORT_RATE_ENUM：<br>
     */
    public static final class STMPORT_RATE_ENUM
    {
        /**
         * STM_1
         */
        public static final Integer STM_1 = 0;

        /**
         * STM_4
         */
        public static final Integer STM_4 = 1;
    }

    /**
     * 是否需要信道化。例如：“是”。
     *          描述: STMPORT_CHANNELIZATION_ENUM：<br>
     */
    public static final class STMPORT_CHANNELIZATION_ENUM
    {
        /**
         * YES
         */
        public static final Integer YES = 1;

        /**
         * NO
         */
        public static final Integer NO = 0;
    }

    /**
     * STM-1端口的环回模式。例如：“内环”。
     *          描述: STM_LOOP_MODE_ENUM：<br>
     */
    public static final class STM_LOOP_MODE_ENUM
    {
        /**
         * NOLOOP
         */
        public static final Integer NOLOOP = 0;

        /**
         * INLOOP
         */
        public static final Integer INLOOP = 1;

        /**
         * OUTLOOP
         */
        public static final Integer OUTLOOP = 2;
    }
}
