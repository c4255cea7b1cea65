/*
 * Holds one WDM port as a managed object built on VmfMO. It carries names, FEC and mapping codes,
 * trace message fields, thresholds and a collection of OtnPortAlarmInfo children. Callers fill it
 * through setters: some turn a missing value into a placeholder ("--" for text, -1 for numbers),
 * while the rest store what they get, so a field can read null, a placeholder or a real value. The
 * public string constants name each property, and the nested holder classes list expected codes
 * and texts that the setters do not check. Equality and hashing rest on the parent's check plus
 * ifName and wdmIfName.
 */
package com.huawei.vmf.adapter.fservice.wdm.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * Each property has a public key constant whose text equals its field name, for example FEC_MODE
 * is "fecMode". The two PTN key constants reuse the texts "otuSdThreshold" and "otuSfThreshold",
 * so by key text they cannot be told apart from OTU_SD_THRESHOLD and OTU_SF_THRESHOLD, even though
 * their fields are otuSdThresholdPtn and otuSfThresholdPtn.
 */
public class WdmPort extends VmfMO {
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 5231027490864530012L;

    /**
     * 表示无效值的特殊值(0xFFFFFFFF)
     */
    private static final long INVALID_LONG = 4294967295L;

    /**
     * 接口名称
     */
    public static final String IF_NAME = "ifName";

    /**
     * 以太口名称
     */
    public static final String ETH_IF_NAME = "ethIfName";

    /**
     * FEC模式
     */
    public static final String FEC_MODE = "fecMode";

    /**
     * 接收OTU_TTI消息
     */
    public static final String RX_OTU_TTI = "rxOtuTti";

    /**
     * 接收ODU_PM_TTI消息
     */
    public static final String RX_ODU_PM_TTI = "rxOduPmTti";

    /**
     * 发送OTU_TTI消息
     */
    public static final String TX_OTU_TTI = "txOtuTti";

    /**
     * 发送ODU_PM_TTI消息
     */
    public static final String TX_ODU_PM_TTI = "txOduPmTti";

    /**
     * 期望OTU_TTI消息
     */
    public static final String OTU_TTI_EXPT = "otuTtiExpt";

    /**
     * 期望ODU_PM_TTI消息
     */
    public static final String ODU_PM_TTI_EXPT = "oduPmTtiExpt";

    /**
     * 信号劣化门限（SD）--OTU SD阈值
     */
    public static final String OTU_SD_THRESHOLD = "otuSdThreshold";

    /**
     * 信号失效门限（SF）--OTU SF阈值
     */
    public static final String OTU_SF_THRESHOLD = "otuSfThreshold";

    /**
     * 映射路径
     */
    public static final String MAP_PATH = "mapPath";

    /**
     * FEC前误码率系数
     */
    public static final String PRE_FEC_BER_COEFFICIENT = "preFecBERCoefficient";

    /**
     * FEC前误码率指数
     */
    public static final String PRE_FEC_BER_POWER = "preFecBERPower";

    /**
     * 告警信息
     */
    public static final String OTN_PORT_ALARM_INFO = "otnPortAlarmInfo";

    /**
     * WDM接口名称
     */
    public static final String WDM_IF_NAME = "wdmIfName";

    /**
     * 工作模式有效标识
     */
    public static final String MODE_VALID_FLAG = "modeValidFlag";

    /**
     * OTU_TTI消息发送的SAPI
     */
    public static final String OTU_TTI_SAPI_SENT = "otuTtiSapiSent";

    /**
     * OTU_TTI消息发送的DAPI
     */
    public static final String OTU_TTI_DAPI_SENT = "otuTtiDapiSent";

    /**
     * OTU_TTI消息发送的USER
     */
    public static final String OTU_TTI_USER_SENT = "otuTtiUserSent";

    /**
     * OTU_TTI消息期望接收的SAPI
     */
    public static final String OTU_TTI_SAPI_EXPT = "otuTtiSapiExpt";

    /**
     * OTU_TTI消息期望接收的DAPI
     */
    public static final String OTU_TTI_DAPI_EXPT = "otuTtiDapiExpt";

    /**
     * OTU_TTI消息期望接收的USER
     */
    public static final String OTU_TTI_USER_EXPT = "otuTtiUserExpt";

    /**
     * OTU_TTI消息实际接收的SAPI
     */
    public static final String OTU_TTI_SAPI_RECV = "otuTtiSapiRecv";

    /**
     * OTU_TTI消息实际接收的DAPI
     */
    public static final String OTU_TTI_DAPI_RECV = "otuTtiDapiRecv";

    /**
     * OTU_TTI消息实际接收的USER
     */
    public static final String OTU_TTI_USER_RECV = "otuTtiUserRecv";

    /**
     * ODU_TTI消息发送的SAPI
     */
    public static final String ODU_TTI_SAPI_SENT = "oduTtiSapiSent";

    /**
     * ODU_TTI消息发送的DAPI
     */
    public static final String ODU_TTI_DAPI_SENT = "oduTtiDapiSent";

    /**
     * ODU_TTI消息发送的USER
     */
    public static final String ODU_TTI_USER_SENT = "oduTtiUserSent";

    /**
     * ODU_TTI消息期望接收的SAPI
     */
    public static final String ODU_TTI_SAPI_EXPT = "oduTtiSapiExpt";

    /**
     * ODU_TTI消息期望接收的DAPI
     */
    public static final String ODU_TTI_DAPI_EXPT = "oduTtiDapiExpt";

    /**
     * ODU_TTI消息期望接收的USER
     */
    public static final String ODU_TTI_USER_EXPT = "oduTtiUserExpt";

    /**
     * ODU_TTI消息实际接收的SAPI
     */
    public static final String ODU_TTI_SAPI_RECV = "oduTtiSapiRecv";

    /**
     * ODU_TTI消息实际接收的DAPI
     */
    public static final String ODU_TTI_DAPI_RECV = "oduTtiDapiRecv";

    /**
     * ODU_TTI消息实际接收的USER
     */
    public static final String ODU_TTI_USER_RECV = "oduTtiUserRecv";

    /**
     * 检测OTU_TTI消息的方式
     */
    public static final String TTI_OTU_CHECK_MODE = "ttiOtuCheckMode";

    /**
     * 检测ODU_TTI消息的方式
     */
    public static final String TTI_ODU_CHECK_MODE = "ttiOduCheckMode";

    /**
     * OTU SD阈值
     */
    public static final String OTU_SD_THRESHOLD_PTN = "otuSdThreshold";

    /**
     * OTU SF阈值
     */
    public static final String OTU_SF_THRESHOLD_PTN = "otuSfThreshold";

    /**
     * 接口
     */
    private String ifName;

    /**
     * 以太接口名称
     */
    private String ethIfName;

    /**
     * FEC模式
     */
    private Integer fecMode;

    /**
     * 接收OTU_TTI消息
     */
    private String rxOtuTti;

    /**
     * 接收ODU_PM_TTI消息
     */
    private String rxOduPmTti;

    /**
     * 发送OTU_TTI消息
     */
    private String txOtuTti;

    /**
     * 发送ODU_PM_TTI消息
     */
    private String txOduPmTti;

    /**
     * 期望OTU_TTI消息
     */
    private String otuTtiExpt;

    /**
     * 期望ODU_PM_TTI消息
     */
    private String oduPmTtiExpt;

    /**
     * 信号劣化门限（SD）--OTU_SD阈值
     */
    private Long otuSdThreshold;

    /**
     * 信号失效门限（SF）--OTU_SF阈值
     */
    private Long otuSfThreshold;

    /**
     * 映射路径
     */
    private Integer mapPath;

    /**
     * FEC前误码率系数
     */
    private Long preFecBERCoefficient;

    /**
     * FEC前误码率指数
     */
    private Long preFecBERPower;

    /**
     * 告警信息
     */
    private Collection<OtnPortAlarmInfo> otnPortAlarmInfo;

    /**
     * WDM接口名称
     */
    private String wdmIfName;

    /**
     * 工作模式有效标识 valid/invalid
     */
    private String modeValidFlag;

    /**
     * The sent, expected and received parts of the OTU trace are kept as three separate triples.
     * Their setters store the argument unchanged, so unlike txOtuTti or otuTtiExpt these read null
     * rather than "--" when no value was given.
     */
    private String otuTtiSapiSent;

    private String otuTtiDapiSent;

    private String otuTtiUserSent;

    private String otuTtiSapiExpt;

    private String otuTtiDapiExpt;

    private String otuTtiUserExpt;

    private String otuTtiSapiRecv;

    private String otuTtiDapiRecv;

    private String otuTtiUserRecv;

    /**
     * The ODU triples mirror the OTU ones field for field and are likewise stored unchanged, null
     * included.
     */
    private String oduTtiSapiSent;

    private String oduTtiDapiSent;

    private String oduTtiUserSent;

    private String oduTtiSapiExpt;

    private String oduTtiDapiExpt;

    private String oduTtiUserExpt;

    private String oduTtiSapiRecv;

    private String oduTtiDapiRecv;

    private String oduTtiUserRecv;

    /**
     * Free text: its setter does not check it against WDM_OTN_TTI_CHECK_MODE_ENUM, so any string,
     * including null, is kept as given.
     */
    private String ttiOtuCheckMode;

    private String ttiOduCheckMode;

    /**
     * OTU SD阈值
     */
    private String otuSdThresholdPtn;

    /**
     * OTU SF阈值
     */
    private String otuSfThresholdPtn;

    /**
     * Codes expected in fecMode, from 0 to 4. setFecMode turns null into -1, which is none of
     * these codes, so code that switches over these values sees -1 fall through every case.
     */
    public static final class FEC_MODE_ENUM {
        public static final Integer STANDARD = 0;

        public static final Integer NONE = 1;

        public static final Integer ENHANCED = 2;

        public static final Integer ENHANCED_I_4 = 3;

        public static final Integer ENHANCED_I_7 = 4;

    }

    /**
     * Codes expected in mapPath, from 0 to 3. setMapPath stores -1 for null, which is outside this
     * range, and stores other out-of-range integers without rejecting them.
     */
    public static final class MAP_PATH_ENUM {
        public static final Integer NO_CONFIGURABLE = 0;

        public static final Integer OPU2_STANDARD = 1;

        public static final Integer OPU2_NON_STANDARD = 2;

        public static final Integer OPU2E = 3;
    }

    /**
     * 接口工作模式/映射协议类型是否可用标识
     */
    public static final class WDM_PORT_MODE_VALID_TYPE {
        /**
         * setModeValidFlag stores any string, so nothing in this class keeps modeValidFlag limited
         * to these two texts.
         */
        public static final String VALID = "valid";

        public static final String INVALID = "invalid";
    }

    /**
     * OTN TTI检测方式
     */
    public static final class WDM_OTN_TTI_CHECK_MODE_ENUM {
        /**
         * Texts expected in ttiOtuCheckMode and ttiOduCheckMode. They contain hyphens and mixed
         * case, and a String.equals comparison against them is case-sensitive, so "only-sapi"
         * would not match ONLY_SAPI.
         */
        public static final String NO_DETECTION = "No-Detection";

        public static final String ONLY_SAPI = "Only-SAPI";

        public static final String ONLY_DAPI = "Only-DAPI";

        public static final String SAPI_AND_DAPI = "SAPI-and-DAPI";
    }

    /**
     * SD THRESHOLD ENUM
     */
    public static final class WDM_SD_THRESHOLD_TYPE {
        /**
         * Threshold texts kept as strings, the same type as otuSdThresholdPtn rather than the Long
         * otuSdThreshold. This class has no conversion between the two forms.
         */
        public static final String E_5 = "1.E-5";

        public static final String E_6 = "1.E-6";

        public static final String E_7 = "1.E-7";

        public static final String E_8 = "1.E-8";

        public static final String E_9 = "1.E-9";
    }

    /**
     * SF THRESHOLD ENUM
     */
    public static final class WDM_SF_THRESHOLD_TYPE {
        /**
         * E_5 has the same text here and in the SD holder, so the text alone does not show whether
         * a threshold came from the SD set or the SF set.
         */
        public static final String E_3 = "1.E-3";

        public static final String E_4 = "1.E-4";

        public static final String E_5 = "1.E-5";
    }

    /**
     * Leaves every field null. The placeholders "--" and -1 only appear once the matching setter
     * is called, so a freshly built port reads null from getIfName, getFecMode and the rest.
     */
    public WdmPort() {
    }

    /**
     * Appends the given alarms, creating an ArrayList on first use. A null or empty argument
     * returns before the allocation, so the field stays null if it was null. Duplicates are kept.
     * After setOtnPortAlarmInfo, new elements go into the collection passed there, so that
     * collection must accept additions.
     */
    public void addOtnPortAlarmInfo(Collection<OtnPortAlarmInfo> childrenMos) {
        if (CollectionUtils.isEmpty(childrenMos)) {
            return;
        }
        if (null == otnPortAlarmInfo) {
            otnPortAlarmInfo = new ArrayList<>();
        }
        // addAll keeps the caller's element order and accumulates across calls; for example, two
        // calls with lists of 2 and 3 alarms leave 5 elements.
        otnPortAlarmInfo.addAll(childrenMos);
    }

    /**
     * Fixed tag for this type; it does not depend on any field.
     */
    public FeatureName getFeatureName() {
        return FeatureName.WDM;
    }

    /**
     * Null becomes "--", so once this setter has run getIfName never returns null. Because ifName
     * feeds equals and hashCode, changing it on a port already held in a HashSet or used as a
     * HashMap key leaves that entry filed under its old hash.
     */
    public void setIfName(String ifName) {
        if (null == ifName) {
            this.ifName = "--";
        } else {
            this.ifName = ifName;
        }
    }

    /**
     * Same null-to-"--" rule as setIfName, but ethIfName takes no part in equals or hashCode.
     */
    public void setEthIfName(String ethIfName) {
        if (null == ethIfName) {
            this.ethIfName = "--";
        } else {
            this.ethIfName = ethIfName;
        }
    }

    /**
     * Null becomes -1, a value outside FEC_MODE_ENUM. Any other Integer, even one outside 0 to 4,
     * is stored unchanged.
     */
    public void setFecMode(Integer fecMode) {
        if (null == fecMode) {
            this.fecMode = -1;
        } else {
            this.fecMode = fecMode;
        }
    }

    /**
     * Besides null, the text "null" is also mapped to "--", so an input that arrived as the word
     * null reads the same as one that was absent. setTxOtuTti and setOtuTtiExpt do not apply this
     * second check.
     */
    public void setRxOtuTti(String rxOtuTti) {
        if (null == rxOtuTti || "null".equals(rxOtuTti)) {
            this.rxOtuTti = "--";
        } else {
            this.rxOtuTti = rxOtuTti;
        }
    }

    /**
     * Same two checks as setRxOtuTti: null and the text "null" both give "--".
     */
    public void setRxOduPmTti(String rxOduPmTti) {
        if (null == rxOduPmTti || "null".equals(rxOduPmTti)) {
            this.rxOduPmTti = "--";
        } else {
            this.rxOduPmTti = rxOduPmTti;
        }
    }

    /**
     * Only a real null becomes "--"; the text "null" is stored as it is.
     */
    public void setTxOtuTti(String txOtuTti) {
        if (null == txOtuTti) {
            this.txOtuTti = "--";
        } else {
            this.txOtuTti = txOtuTti;
        }
    }

    /**
     * Same rule as setTxOtuTti: only null becomes "--".
     */
    public void setTxOduPmTti(String txOduPmTti) {
        if (null == txOduPmTti) {
            this.txOduPmTti = "--";
        } else {
            this.txOduPmTti = txOduPmTti;
        }
    }

    /**
     * Only null becomes "--", whereas setOduPmTtiExpt further down stores null unchanged.
     */
    public void setOtuTtiExpt(String otuTtiExpt) {
        if (null == otuTtiExpt) {
            this.otuTtiExpt = "--";
        } else {
            this.otuTtiExpt = otuTtiExpt;
        }
    }

    /**
     * Both null and 4294967295 (0xFFFFFFFF, the largest unsigned 32-bit value) become -1L, while
     * 4294967294 or any negative value is kept. The comparison with INVALID_LONG unboxes the Long,
     * which works only because null is tested first; swapping the two tests would throw
     * NullPointerException on a null argument.
     */
    public void setOtuSdThreshold(Long otuSdThreshold) {
        if (null == otuSdThreshold || INVALID_LONG == otuSdThreshold) {
            this.otuSdThreshold = -1L;
        } else {
            this.otuSdThreshold = otuSdThreshold;
        }
    }

    /**
     * Same rule as setOtuSdThreshold: null or 4294967295 gives -1L, and the null test must stay
     * first.
     */
    public void setOtuSfThreshold(Long otuSfThreshold) {
        if (null == otuSfThreshold || INVALID_LONG == otuSfThreshold) {
            this.otuSfThreshold = -1L;
        } else {
            this.otuSfThreshold = otuSfThreshold;
        }
    }

    /**
     * Null becomes -1, which is outside MAP_PATH_ENUM. Unlike the Long setters, there is no
     * 0xFFFFFFFF check here.
     */
    public void setMapPath(Integer mapPath) {
        if (null == mapPath) {
            this.mapPath = -1;
        } else {
            this.mapPath = mapPath;
        }
    }

    /**
     * Null or 4294967295 gives -1L. The null test must stay first because the comparison with
     * INVALID_LONG unboxes the argument.
     */
    public void setPreFecBERCoefficient(Long preFecBERCoefficient) {
        if (null == preFecBERCoefficient || INVALID_LONG == preFecBERCoefficient) {
            this.preFecBERCoefficient = -1L;
        } else {
            this.preFecBERCoefficient = preFecBERCoefficient;
        }
    }

    /**
     * Same rule as the coefficient setter. Coefficient and power are normalised separately, so one
     * can be -1L while the other holds a real value.
     */
    public void setPreFecBERPower(Long preFecBERPower) {
        if (null == preFecBERPower || INVALID_LONG == preFecBERPower) {
            this.preFecBERPower = -1L;
        } else {
            this.preFecBERPower = preFecBERPower;
        }
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Adds the two name hashes to 31 times the parent's hash, counting null as 0; for example,
        // a parent hash of 2 with both names null gives 62. Because the two name hashes are
        // summed, swapping the ifName and wdmIfName values leaves the hash unchanged, which is
        // allowed because equals still tells such ports apart.
        result = prime * result + (ifName == null ? 0 : ifName.hashCode())
                + (wdmIfName == null ? 0 : wdmIfName.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The parent check runs first, so ports that differ in whatever VmfMO.equals compares are
        // unequal regardless of ifName and wdmIfName.
        if (!super.equals(obj)) {
            return false;
        }
        // Requires the exact same class, so a subclass instance never equals a plain WdmPort, even
        // with the same names.
        if (getClass() != obj.getClass()) {
            return false;
        }
        WdmPort other = (WdmPort) obj;
        // Objects.equals treats two nulls as equal. Since setIfName turns null into "--", ifName
        // is null only if its setter never ran, while wdmIfName has no such mapping.
        return Objects.equals(this.ifName, other.ifName) && Objects.equals(this.wdmIfName, other.wdmIfName);
    }

    /**
     * <get wdmIfName>
     *
     * @return String wdmIfName
     */
    public String getWdmIfName() {
        // wdmIfName is one of the two fields used by equals and hashCode.
        return wdmIfName;
    }

    /**
     * <get modeValidFlag>
     *
     * @return String modeValidFlag
     */
    public String getModeValidFlag() {
        // May hold any string or null; WDM_PORT_MODE_VALID_TYPE lists the expected texts.
        return modeValidFlag;
    }

    /**
     * <get otuTtiSapiSent>
     *
     * @return String otuTtiSapiSent
     */
    public String getOtuTtiSapiSent() {
        return otuTtiSapiSent;
    }

    /**
     * <get otuTtiDapiSent>
     *
     * @return String otuTtiDapiSent
     */
    public String getOtuTtiDapiSent() {
        return otuTtiDapiSent;
    }

    /**
     * <get otuTtiUserSent>
     *
     * @return String otuTtiUserSent
     */
    public String getOtuTtiUserSent() {
        return otuTtiUserSent;
    }

    /**
     * <get otuTtiSapiExpt>
     *
     * @return String otuTtiSapiExpt
     */
    public String getOtuTtiSapiExpt() {
        return otuTtiSapiExpt;
    }

    /**
     * <get otuTtiDapiExpt>
     *
     * @return String otuTtiDapiExpt
     */
    public String getOtuTtiDapiExpt() {
        return otuTtiDapiExpt;
    }

    /**
     * <get otuTtiUserExpt>
     *
     * @return String otuTtiUserExpt
     */
    public String getOtuTtiUserExpt() {
        return otuTtiUserExpt;
    }

    /**
     * <get otuTtiSapiRecv>
     *
     * @return String otuTtiSapiRecv
     */
    public String getOtuTtiSapiRecv() {
        return otuTtiSapiRecv;
    }

    /**
     * <get otuTtiDapiRecv>
     *
     * @return String otuTtiDapiRecv
     */
    public String getOtuTtiDapiRecv() {
        return otuTtiDapiRecv;
    }

    /**
     * <get otuTtiUserRecv>
     *
     * @return String otuTtiUserRecv
     */
    public String getOtuTtiUserRecv() {
        return otuTtiUserRecv;
    }

    /**
     * <get oduTtiSapiSent>
     *
     * @return String oduTtiSapiSent
     */
    public String getOduTtiSapiSent() {
        return oduTtiSapiSent;
    }

    /**
     * <get oduTtiDapiSent>
     *
     * @return String oduTtiDapiSent
     */
    public String getOduTtiDapiSent() {
        return oduTtiDapiSent;
    }

    /**
     * <get oduTtiUserSent>
     *
     * @return String oduTtiUserSent
     */
    public String getOduTtiUserSent() {
        return oduTtiUserSent;
    }

    /**
     * <get oduTtiSapiExpt>
     *
     * @return String oduTtiSapiExpt
     */
    public String getOduTtiSapiExpt() {
        return oduTtiSapiExpt;
    }

    /**
     * <get oduTtiDapiExpt>
     *
     * @return String oduTtiDapiExpt
     */
    public String getOduTtiDapiExpt() {
        return oduTtiDapiExpt;
    }

    /**
     * <get oduTtiUserExpt>
     *
     * @return String oduTtiUserExpt
     */
    public String getOduTtiUserExpt() {
        return oduTtiUserExpt;
    }

    /**
     * <get oduTtiSapiRecv>
     *
     * @return String oduTtiSapiRecv
     */
    public String getOduTtiSapiRecv() {
        return oduTtiSapiRecv;
    }

    /**
     * <get oduTtiDapiRecv>
     *
     * @return String oduTtiDapiRecv
     */
    public String getOduTtiDapiRecv() {
        return oduTtiDapiRecv;
    }

    /**
     * <get oduTtiUserRecv>
     *
     * @return String oduTtiUserRecv
     */
    public String getOduTtiUserRecv() {
        return oduTtiUserRecv;
    }

    /**
     * <get ttiOtuCheckMode>
     *
     * @return String ttiOtuCheckMode
     */
    public String getTtiOtuCheckMode() {
        return ttiOtuCheckMode;
    }

    /**
     * <get ttiOduCheckMode>
     *
     * @return String ttiOduCheckMode
     */
    public String getTtiOduCheckMode() {
        // Returns ttiOduCheckMode exactly as stored, null included, with no placeholder.
        return ttiOduCheckMode;
    }

    /**
     * <get otuSdThresholdPtn>
     *
     * @return String otuSdThresholdPtn
     */
    public String getOtuSdThresholdPtn() {
        return otuSdThresholdPtn;
    }

    /**
     * <get otuSfThresholdPtn>
     *
     * @return String otuSfThresholdPtn
     */
    public String getOtuSfThresholdPtn() {
        // Returns the text form of the SF threshold; the numeric form, with its -1L placeholder,
        // is read through getOtuSfThreshold.
        return otuSfThresholdPtn;
    }

    /**
     * <get ifName>
     *
     * @return String ifName
     */
    public String getIfName() {
        return ifName;
    }

    /**
     * <get ethIfName>
     *
     * @return String ethIfName
     */
    public String getEthIfName() {
        return ethIfName;
    }

    /**
     * <get fecMode>
     *
     * @return Integer fecMode
     */
    public Integer getFecMode() {
        // Returns null before setFecMode runs, -1 if it ran with null, and otherwise the stored
        // code.
        return fecMode;
    }

    /**
     * <get rxOtuTti>
     *
     * @return String rxOtuTti
     */
    public String getRxOtuTti() {
        // Returns "--" if the setter got null or the text "null", and null if the setter never
        // ran.
        return rxOtuTti;
    }

    /**
     * <get rxOduPmTti>
     *
     * @return String rxOduPmTti
     */
    public String getRxOduPmTti() {
        return rxOduPmTti;
    }

    /**
     * <get txOtuTti>
     *
     * @return String txOtuTti
     */
    public String getTxOtuTti() {
        return txOtuTti;
    }

    /**
     * <get txOduPmTti>
     *
     * @return String txOduPmTti
     */
    public String getTxOduPmTti() {
        return txOduPmTti;
    }

    /**
     * <get otuTtiExpt>
     *
     * @return String otuTtiExpt
     */
    public String getOtuTtiExpt() {
        return otuTtiExpt;
    }

    /**
     * <get oduPmTtiExpt>
     *
     * @return String oduPmTtiExpt
     */
    public String getOduPmTtiExpt() {
        return oduPmTtiExpt;
    }

    /**
     * <get otuSdThreshold>
     *
     * @return Long otuSdThreshold
     */
    public Long getOtuSdThreshold() {
        // Returns -1L if the setter got null or 0xFFFFFFFF, and null if it never ran.
        return otuSdThreshold;
    }

    /**
     * <get otuSfThreshold>
     *
     * @return Long otuSfThreshold
     */
    public Long getOtuSfThreshold() {
        return otuSfThreshold;
    }

    /**
     * <get mapPath>
     *
     * @return Integer mapPath
     */
    public Integer getMapPath() {
        return mapPath;
    }

    /**
     * <get preFecBERCoefficient>
     *
     * @return Long preFecBERCoefficient
     */
    public Long getPreFecBERCoefficient() {
        return preFecBERCoefficient;
    }

    /**
     * <get preFecBERPower>
     *
     * @return Long preFecBERPower
     */
    public Long getPreFecBERPower() {
        return preFecBERPower;
    }

    /**
     * <get otnPortAlarmInfo>
     *
     * @return Collection otnPortAlarmInfo
     */
    public Collection<OtnPortAlarmInfo> getOtnPortAlarmInfo() {
        // Returns the held collection itself, not a copy, so changes made through the result also
        // change this port. It is null until addOtnPortAlarmInfo adds something or
        // setOtnPortAlarmInfo stores a collection.
        return otnPortAlarmInfo;
    }

    /**
     * <set wdmIfName>
     *
     * @param wdmIfName wdmIfName
     */
    public void setWdmIfName(String wdmIfName) {
        // Stores the value as given, null included. Because wdmIfName is part of equals and
        // hashCode, changing it on a port already kept in a HashSet or used as a HashMap key
        // leaves that entry under its old hash.
        this.wdmIfName = wdmIfName;
    }

    /**
     * <set modeValidFlag>
     *
     * @param modeValidFlag modeValidFlag
     */
    public void setModeValidFlag(String modeValidFlag) {
        // No check against WDM_PORT_MODE_VALID_TYPE: any text or null is kept.
        this.modeValidFlag = modeValidFlag;
    }

    /**
     * <set otuTtiSapiSent>
     *
     * @param otuTtiSapiSent otuTtiSapiSent
     */
    public void setOtuTtiSapiSent(String otuTtiSapiSent) {
        // Stored unchanged with no placeholder, as for every trace part setter from here through
        // setOduTtiUserRecv.
        this.otuTtiSapiSent = otuTtiSapiSent;
    }

    /**
     * <set otuTtiDapiSent>
     *
     * @param otuTtiDapiSent otuTtiDapiSent
     */
    public void setOtuTtiDapiSent(String otuTtiDapiSent) {
        this.otuTtiDapiSent = otuTtiDapiSent;
    }

    /**
     * <set otuTtiUserSent>
     *
     * @param otuTtiUserSent otuTtiUserSent
     */
    public void setOtuTtiUserSent(String otuTtiUserSent) {
        this.otuTtiUserSent = otuTtiUserSent;
    }

    /**
     * <set otuTtiSapiExpt>
     *
     * @param otuTtiSapiExpt otuTtiSapiExpt
     */
    public void setOtuTtiSapiExpt(String otuTtiSapiExpt) {
        this.otuTtiSapiExpt = otuTtiSapiExpt;
    }

    /**
     * <set otuTtiDapiExpt>
     *
     * @param otuTtiDapiExpt otuTtiDapiExpt
     */
    public void setOtuTtiDapiExpt(String otuTtiDapiExpt) {
        this.otuTtiDapiExpt = otuTtiDapiExpt;
    }

    /**
     * <set otuTtiUserExpt>
     *
     * @param otuTtiUserExpt otuTtiUserExpt
     */
    public void setOtuTtiUserExpt(String otuTtiUserExpt) {
        this.otuTtiUserExpt = otuTtiUserExpt;
    }

    /**
     * <set otuTtiSapiRecv>
     *
     * @param otuTtiSapiRecv otuTtiSapiRecv
     */
    public void setOtuTtiSapiRecv(String otuTtiSapiRecv) {
        this.otuTtiSapiRecv = otuTtiSapiRecv;
    }

    /**
     * <set otuTtiDapiRecv>
     *
     * @param otuTtiDapiRecv otuTtiDapiRecv
     */
    public void setOtuTtiDapiRecv(String otuTtiDapiRecv) {
        this.otuTtiDapiRecv = otuTtiDapiRecv;
    }

    /**
     * <set otuTtiUserRecv>
     *
     * @param otuTtiUserRecv otuTtiUserRecv
     */
    public void setOtuTtiUserRecv(String otuTtiUserRecv) {
        this.otuTtiUserRecv = otuTtiUserRecv;
    }

    /**
     * <set oduTtiSapiSent>
     *
     * @param oduTtiSapiSent oduTtiSapiSent
     */
    public void setOduTtiSapiSent(String oduTtiSapiSent) {
        // The ODU part setters follow the same plain-store rule as the OTU ones.
        this.oduTtiSapiSent = oduTtiSapiSent;
    }

    /**
     * <set oduTtiDapiSent>
     *
     * @param oduTtiDapiSent oduTtiDapiSent
     */
    public void setOduTtiDapiSent(String oduTtiDapiSent) {
        this.oduTtiDapiSent = oduTtiDapiSent;
    }

    /**
     * <set oduTtiUserSent>
     *
     * @param oduTtiUserSent oduTtiUserSent
     */
    public void setOduTtiUserSent(String oduTtiUserSent) {
        this.oduTtiUserSent = oduTtiUserSent;
    }

    /**
     * <set oduTtiSapiExpt>
     *
     * @param oduTtiSapiExpt oduTtiSapiExpt
     */
    public void setOduTtiSapiExpt(String oduTtiSapiExpt) {
        this.oduTtiSapiExpt = oduTtiSapiExpt;
    }

    /**
     * <set oduTtiDapiExpt>
     *
     * @param oduTtiDapiExpt oduTtiDapiExpt
     */
    public void setOduTtiDapiExpt(String oduTtiDapiExpt) {
        this.oduTtiDapiExpt = oduTtiDapiExpt;
    }

    /**
     * <set oduTtiUserExpt>
     *
     * @param oduTtiUserExpt oduTtiUserExpt
     */
    public void setOduTtiUserExpt(String oduTtiUserExpt) {
        this.oduTtiUserExpt = oduTtiUserExpt;
    }

    /**
     * <set oduTtiSapiRecv>
     *
     * @param oduTtiSapiRecv oduTtiSapiRecv
     */
    public void setOduTtiSapiRecv(String oduTtiSapiRecv) {
        this.oduTtiSapiRecv = oduTtiSapiRecv;
    }

    /**
     * <set oduTtiDapiRecv>
     *
     * @param oduTtiDapiRecv oduTtiDapiRecv
     */
    public void setOduTtiDapiRecv(String oduTtiDapiRecv) {
        this.oduTtiDapiRecv = oduTtiDapiRecv;
    }

    /**
     * <set oduTtiUserRecv>
     *
     * @param oduTtiUserRecv oduTtiUserRecv
     */
    public void setOduTtiUserRecv(String oduTtiUserRecv) {
        this.oduTtiUserRecv = oduTtiUserRecv;
    }

    /**
     * <set ttiOtuCheckMode>
     *
     * @param ttiOtuCheckMode ttiOtuCheckMode
     */
    public void setTtiOtuCheckMode(String ttiOtuCheckMode) {
        // No check against WDM_OTN_TTI_CHECK_MODE_ENUM; the same holds for setTtiOduCheckMode.
        this.ttiOtuCheckMode = ttiOtuCheckMode;
    }

    /**
     * <set ttiOduCheckMode>
     *
     * @param ttiOduCheckMode ttiOduCheckMode
     */
    public void setTtiOduCheckMode(String ttiOduCheckMode) {
        this.ttiOduCheckMode = ttiOduCheckMode;
    }

    /**
     * <set otuSdThresholdPtn>
     *
     * @param otuSdThresholdPtn otuSdThresholdPtn
     */
    public void setOtuSdThresholdPtn(String otuSdThresholdPtn) {
        // Stores the text as given. It is a separate field from the Long otuSdThreshold, and
        // setting one does not change the other.
        this.otuSdThresholdPtn = otuSdThresholdPtn;
    }

    /**
     * <set otuSfThresholdPtn>
     *
     * @param otuSfThresholdPtn otuSfThresholdPtn
     */
    public void setOtuSfThresholdPtn(String otuSfThresholdPtn) {
        this.otuSfThresholdPtn = otuSfThresholdPtn;
    }

    /**
     * <set oduPmTtiExpt>
     *
     * @param oduPmTtiExpt oduPmTtiExpt
     */
    public void setOduPmTtiExpt(String oduPmTtiExpt) {
        // Unlike setOtuTtiExpt, a null argument is stored as null instead of "--".
        this.oduPmTtiExpt = oduPmTtiExpt;
    }

    /**
     * <set otnPortAlarmInfo>
     *
     * @param otnPortAlarmInfo otnPortAlarmInfo
     */
    public void setOtnPortAlarmInfo(Collection<OtnPortAlarmInfo> otnPortAlarmInfo) {
        // Replaces the whole collection, null included, and keeps the caller's reference, so later
        // addOtnPortAlarmInfo calls add into the caller's collection. Passing null lets the next
        // non-empty add start a new ArrayList.
        this.otnPortAlarmInfo = otnPortAlarmInfo;
    }

}
