/*
 * Holds one measurement test instance as a VmfMO tagged with FeatureName.Y1731. It bundles the
 * identifying endpoint settings, per-measurement send and receive switches and intervals, and
 * result mode and status codes. It also keeps separate collections of gathered two-way, single,
 * one-way, dual and synthetic measurement records. Identity rests only on the superclass state
 * plus testId, so equals and hashCode ignore every setting and every collected record. The string
 * constants name each property's key, and the nested holder classes give the small integer codes
 * that the mode, status and interval fields can carry. The record collections stay null until a
 * setter or an add method fills them, and the add methods accumulate records across calls.
 */
package com.huawei.vmf.adapter.fservice.ethoam.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class TestInstance extends VmfMO{
    private static final long serialVersionUID = -6866090790693744817L;
    /**
     * Each key string equals the name of the field it labels, for example TEST_ID is "testId".
     * Nothing in this class ties the two together, so a renamed field needs its key string changed
     * by hand.
     */
    public static final String TEST_ID = "testId";
    public static final String DESCRIPTION = "description";
    public static final String MD_NAME = "mdName";
    public static final String MA_NAME = "maName";
    public static final String MEP_ID = "mepId";
    public static final String RMEP_ID = "rmepId";
    public static final String RMEP_MAC = "rmepMAC";
    public static final String PRIORITY = "priority";
    public static final String PEER_IP = "peerIp";
    public static final String VC_ID = "vcId";
    public static final String ONE_WAY_DM_SEND_INTERVAL = "oneWayDmSendInterval";
    public static final String ONE_WAY_DM_SEND_SEND_ENABLED = "oneWayDmSendSendEnabled";
    public static final String IS_CONTINUE = "isContinue";
    public static final String ONE_WAY_DM_RECV_RECEIVE_ENABLED = "oneWayDmRecvReceiveEnabled";
    public static final String TWO_WAY_DM_SEND_INTERVAL = "twoWayDmSendInterval";
    public static final String TWO_WAY_DM_SEND_SEND_ENABLED = "twoWayDmSendSendEnabled";
    public static final String TWO_WAY_DM_RECV_RECEIVE_ENABLED = "twoWayDmRecvReceiveEnabled";
    public static final String SINGLE_LM_SEND_INTERVAL = "singleLmSendInterval";
    public static final String SINGLE_LM_SEND_SEND_ENABLED = "singleLmSendSendEnabled";
    public static final String SINGLE_LM_RECV_RECEIVE_ENABLED = "singleLmRecvReceiveEnabled";
    public static final String ENABLED = "enabled";
    public static final String ONE_WAY_DM_SEND_RESULT_MEASURE_MODE = "oneWayDmSendResultMeasureMode";
    public static final String ONE_WAY_DM_SEND_RESULT_STATUS = "oneWayDmSendResultStatus";
    public static final String TWO_WAY_DM_RESULT_MEASURE_MODE = "twoWayDmResultMeasureMode";
    public static final String TWO_WAY_DM_RESULT_STATUS = "twoWayDmResultStatus";
    public static final String SINGLE_LM_RESULT_MEASURE_MODE = "singleLmResultMeasureMode";
    public static final String SINGLE_LM_RESULT_STATUS = "singleLmResultStatus";
    public static final String TWO_WAY_DM_DATAS = "twoWayDmDatas";
    public static final String SINGLE_LM_DATAS = "singleLmDatas";
    public static final String ONE_WAY_DM_DATAS = "oneWayDmDatas";
    public static final String DUAL_LM_DATAS = "dualLmDatas";
    public static final String SYNTHETIC_LM_SEND_INTERVAL = "syntheticLmSendInterval";
    /**
     * Here the constant name and its string differ: the values "syntheticLmSendSendEnabled" and
     * "syntheticLmSendSendCount" are the real field names, so it is the value, not the constant
     * name, that matches the field.
     */
    public static final String SYNTHETIC_LM_SEND_ENABLED = "syntheticLmSendSendEnabled";
    public static final String SYNTHETIC_LM_SEND_COUNT = "syntheticLmSendSendCount";
    public static final String SYNTHETIC_LM_SEND_TIME_OUT = "syntheticLmSendTimeOut";
    public static final String SYNTHETIC_LM_RECV_RECEIVE_ENABLED = "syntheticLmRecvReceiveEnabled";
    public static final String SYNTHETIC_LM_RECV_TIME_OUT = "syntheticLmRecvTimeOut";
    public static final String SYNTHETIC_LM_RLT_MEASURE_MODE = "syntheticLmRltMeasureMode";
    public static final String SYNTHETIC_LM_RLT_STATUS = "syntheticLmRltStatus";
    public static final String SYNTHETIC_LM_DATAS = "syntheticLmDatas";
    public static final String MEASURE_TYPR = "measureType";
    public static final String END_TYPE = "endType";
    public static final String SEND_COUNT = "sendCount";
    public static final String INTERVAL = "interval";
    public static final String TEST_FILE_ENABLE = "testFileEnable";

    /**
     * These codes are 0 for WORKING and 1 for FINISHED, the same numbering as the other status
     * holders at the end of the class, so a stored 1 reads as FINISHED against any of them.
     */
    public static final class SYNTHETIC_LM_RLT_STATUS_ENUM {
        public static final Integer WORKING = 0;
        public static final Integer FINISHED = 1;
    }
    public static final class SYNTHETIC_LM_RLT_MEASURE_MODE_ENUM {
        public static final Integer ON_DEMAND = 0;
        public static final Integer PROACTIVE = 1;
    }

    /**
     * The values are ordinal codes, not millisecond counts, so 1 selects INTERVAL10000MS rather
     * than a 1 ms period. Unlike the SINGLE_LM, TWO_WAY_DM and ONE_WAY_DM interval holders below,
     * which go up to code 2, this holder defines only 0 and 1.
     */
    public static final class SYNTHETIC_LM_SEND_INTERVAL_ENUM {
        public static final Integer INTERVAL1000MS = 0;
        public static final Integer INTERVAL10000MS = 1;
    }

    /**
     * testId is the only field of this class that takes part in equals and hashCode.
     */
    private Long testId;

    private String description;

    private String mdName;

    private String maName;

    private Integer mepId;

    private Integer rmepId;

    private String rmepMAC;

    private Integer priority;

    private String peerIp;

    private Long vcId;

    /**
     * Interval fields are plain Integers whose setters do no range check. Codes such as those in
     * the interval holders (0, 1, 2) fit them, and null means not set.
     */
    private Integer oneWayDmSendInterval;

    /**
     * These Boolean wrappers are three-valued: null (never set) is distinct from false, so
     * unboxing one into a boolean without a null check throws NullPointerException.
     */
    private Boolean oneWayDmSendSendEnabled;

    private Boolean isContinue;

    private Boolean oneWayDmRecvReceiveEnabled;

    private Integer twoWayDmSendInterval;

    private Boolean twoWayDmSendSendEnabled;

    private Boolean twoWayDmRecvReceiveEnabled;

    private Integer singleLmSendInterval;

    private Boolean singleLmSendSendEnabled;

    private Boolean singleLmRecvReceiveEnabled;

    private Boolean enabled;

    /**
     * Mode and status fields are unchecked Integers. The nested holders give 0 and 1 for ON_DEMAND
     * and PROACTIVE, and 0 and 1 for WORKING and FINISHED.
     */
    private Integer oneWayDmSendResultMeasureMode;

    private Integer oneWayDmSendResultStatus;

    private Integer twoWayDmResultMeasureMode;

    private Integer twoWayDmResultStatus;

    private Integer singleLmResultMeasureMode;

    private Integer singleLmResultStatus;

    /**
     * The record collections start null and stay null until a setter or a non-empty add call fills
     * them, so readers of their getters must handle null as well as empty.
     */
    private Collection<TwoWayDmData> twoWayDmDatas;

    private Collection<SingleLmData> singleLmDatas;

    private Collection<OneWayDmData> oneWayDmDatas;

    private Collection<DualLmData> dualLmDatas;

    private Integer syntheticLmSendInterval;

    private Boolean syntheticLmSendSendEnabled;

    private Integer syntheticLmSendSendCount;

    private Integer syntheticLmSendTimeOut;

    private Boolean syntheticLmRecvReceiveEnabled;

    private Integer syntheticLmRecvTimeOut;

    private Integer syntheticLmRltMeasureMode;

    private Integer syntheticLmRltStatus;

    private Collection<SyntheticLmData> syntheticLmDatas;
    
    /**
     * measureType, endType, sendCount and interval have no code holders in this class and no
     * validation in their setters. Any Integer, including null or a negative value, is stored as
     * given.
     */
    private Integer measureType;

    private Integer endType;

    private Integer sendCount;

    private Integer interval;

    private Boolean testFileEnable;

    @Override
    public FeatureName getFeatureName() {
        // Returns FeatureName.Y1731 for every instance, whichever measurement fields are set.
        return FeatureName.Y1731;
    }
    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Folds testId into the superclass hash with the multiplier 31: for superclass hash h the
        // result is 31*h plus testId.hashCode(), and a null testId adds 0. It must use exactly the
        // fields equals compares. Changing testId while the object sits in a HashSet or serves as
        // a HashMap key changes its hash and leaves it unfindable there.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((testId == null) ? 0 : testId.hashCode());
        return result;
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        // Checks run in order: identity, superclass equality, exact runtime class, then testId.
        // Two instances with the same testId and equal superclass state are equal even when their
        // settings and collected records differ entirely. Because getClass is compared rather than
        // instanceof, a subclass instance never equals a plain TestInstance.
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        TestInstance other = (TestInstance) obj;
        return Objects.equals(this.testId, other.testId);
    }

    /**
     * Appends rather than replaces. Null or empty input returns early, since
     * CollectionUtils.isEmpty treats both as empty, and leaves the field untouched and possibly
     * still null. Otherwise the field is created as an ArrayList on first use and every element is
     * added, duplicates kept. Example: with the field null, adding [a, b] gives [a, b], and a
     * second add of [b] gives [a, b, b].
     */
    public void addTwoWayDmDatas(Collection<TwoWayDmData> twoWayDmDatas) {
        if (CollectionUtils.isEmpty(twoWayDmDatas)) {
            return;
        }
        // If the field was set through setTwoWayDmDatas, addAll below writes into the caller's own
        // collection, and an unmodifiable collection throws UnsupportedOperationException.
        if (null == this.twoWayDmDatas) {
            this.twoWayDmDatas = new ArrayList<TwoWayDmData>();
        }
        this.twoWayDmDatas.addAll(twoWayDmDatas);
    }

    /**
     * Same append logic as addTwoWayDmDatas for the singleLmDatas collection: empty or null input
     * is a no-op, and duplicates are kept.
     */
    public void addSingleLmDatas(Collection<SingleLmData> singleLmDatas) {
        if (CollectionUtils.isEmpty(singleLmDatas)) {
            return;
        }
        if (null == this.singleLmDatas) {
            this.singleLmDatas = new ArrayList<SingleLmData>();
        }
        this.singleLmDatas.addAll(singleLmDatas);
    }

    /**
     * Same append logic as addTwoWayDmDatas for oneWayDmDatas, including writing into a collection
     * that came in through its setter.
     */
    public void addOneWayDmDatas(Collection<OneWayDmData> oneWayDmDatas) {
        if (CollectionUtils.isEmpty(oneWayDmDatas)) {
            return;
        }
        if (null == this.oneWayDmDatas) {
            this.oneWayDmDatas = new ArrayList<OneWayDmData>();
        }
        this.oneWayDmDatas.addAll(oneWayDmDatas);
    }

    /**
     * Same append logic as addTwoWayDmDatas for dualLmDatas. The list is created lazily, so the
     * field stays null if every call passes empty input.
     */
    public void addDualLmDatas(Collection<DualLmData> dualLmDatas) {
        if (CollectionUtils.isEmpty(dualLmDatas)) {
            return;
        }
        if (null == this.dualLmDatas) {
            this.dualLmDatas = new ArrayList<DualLmData>();
        }
        this.dualLmDatas.addAll(dualLmDatas);
    }

    /**
     * Same append logic as addTwoWayDmDatas for syntheticLmDatas. Repeated calls with the same
     * records store them again, because nothing checks for duplicates.
     */
    public void addSyntheticLmDatas(Collection<SyntheticLmData> syntheticLmDatas) {
        if (CollectionUtils.isEmpty(syntheticLmDatas)) {
            return;
        }
        if (null == this.syntheticLmDatas) {
            this.syntheticLmDatas = new ArrayList<SyntheticLmData>();
        }
        this.syntheticLmDatas.addAll(syntheticLmDatas);
    }
    public Long getTestId() {
        return testId;
    }

    public String getDescription() {
        return description;
    }

    public String getMdName() {
        return mdName;
    }

    public String getMaName() {
        return maName;
    }

    public Integer getMepId() {
        return mepId;
    }

    public Integer getRmepId() {
        return rmepId;
    }

    public String getRmepMAC() {
        return rmepMAC;
    }

    public Integer getPriority() {
        return priority;
    }

    public String getPeerIp() {
        return peerIp;
    }

    public Long getVcId() {
        return vcId;
    }

    public Integer getOneWayDmSendInterval() {
        return oneWayDmSendInterval;
    }

    public Boolean getOneWayDmSendSendEnabled() {
        return oneWayDmSendSendEnabled;
    }

    public Boolean getIsContinue() {
        return isContinue;
    }

    public Boolean getOneWayDmRecvReceiveEnabled() {
        return oneWayDmRecvReceiveEnabled;
    }

    public Integer getTwoWayDmSendInterval() {
        return twoWayDmSendInterval;
    }

    public Boolean getTwoWayDmSendSendEnabled() {
        return twoWayDmSendSendEnabled;
    }

    public Boolean getTwoWayDmRecvReceiveEnabled() {
        return twoWayDmRecvReceiveEnabled;
    }

    public Integer getSingleLmSendInterval() {
        return singleLmSendInterval;
    }

    public Boolean getSingleLmSendSendEnabled() {
        return singleLmSendSendEnabled;
    }

    public Boolean getSingleLmRecvReceiveEnabled() {
        return singleLmRecvReceiveEnabled;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public Integer getOneWayDmSendResultMeasureMode() {
        return oneWayDmSendResultMeasureMode;
    }

    public Integer getOneWayDmSendResultStatus() {
        return oneWayDmSendResultStatus;
    }

    public Integer getTwoWayDmResultMeasureMode() {
        return twoWayDmResultMeasureMode;
    }

    public Integer getTwoWayDmResultStatus() {
        return twoWayDmResultStatus;
    }

    public Integer getSingleLmResultMeasureMode() {
        return singleLmResultMeasureMode;
    }

    public Integer getSingleLmResultStatus() {
        return singleLmResultStatus;
    }

    /**
     * Collection getters return the stored reference, not a copy, so changing a returned
     * collection changes this instance's data. The result may be null.
     */
    public Collection<TwoWayDmData> getTwoWayDmDatas() {
        return twoWayDmDatas;
    }

    public Collection<SingleLmData> getSingleLmDatas() {
        return singleLmDatas;
    }

    public Collection<OneWayDmData> getOneWayDmDatas() {
        return oneWayDmDatas;
    }

    public Collection<DualLmData> getDualLmDatas() {
        return dualLmDatas;
    }

    public Integer getSyntheticLmSendInterval() {
        return syntheticLmSendInterval;
    }

    public Boolean getSyntheticLmSendSendEnabled() {
        return syntheticLmSendSendEnabled;
    }

    public Integer getSyntheticLmSendSendCount() {
        return syntheticLmSendSendCount;
    }

    public Integer getSyntheticLmSendTimeOut() {
        return syntheticLmSendTimeOut;
    }

    public Boolean getSyntheticLmRecvReceiveEnabled() {
        return syntheticLmRecvReceiveEnabled;
    }

    public Integer getSyntheticLmRecvTimeOut() {
        return syntheticLmRecvTimeOut;
    }

    public Integer getSyntheticLmRltMeasureMode() {
        return syntheticLmRltMeasureMode;
    }

    public Integer getSyntheticLmRltStatus() {
        return syntheticLmRltStatus;
    }

    public Collection<SyntheticLmData> getSyntheticLmDatas() {
        return syntheticLmDatas;
    }

    public Integer getMeasureType() {
        return measureType;
    }

    public Integer getEndType() {
        return endType;
    }

    public Integer getSendCount() {
        return sendCount;
    }

    public Integer getInterval() {
        return interval;
    }

    public Boolean getTestFileEnable() {
        return testFileEnable;
    }

    /**
     * testId drives equals and hashCode, so set it before placing the instance in a hashed
     * collection and leave it unchanged while it is there.
     */
    public void setTestId(Long testId) {
        this.testId = testId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMdName(String mdName) {
        this.mdName = mdName;
    }

    public void setMaName(String maName) {
        this.maName = maName;
    }

    public void setMepId(Integer mepId) {
        this.mepId = mepId;
    }

    public void setRmepId(Integer rmepId) {
        this.rmepId = rmepId;
    }

    public void setRmepMAC(String rmepMAC) {
        this.rmepMAC = rmepMAC;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public void setPeerIp(String peerIp) {
        this.peerIp = peerIp;
    }

    public void setVcId(Long vcId) {
        this.vcId = vcId;
    }

    public void setOneWayDmSendInterval(Integer oneWayDmSendInterval) {
        this.oneWayDmSendInterval = oneWayDmSendInterval;
    }

    public void setOneWayDmSendSendEnabled(Boolean oneWayDmSendSendEnabled) {
        this.oneWayDmSendSendEnabled = oneWayDmSendSendEnabled;
    }

    public void setIsContinue(Boolean isContinue) {
        this.isContinue = isContinue;
    }

    public void setOneWayDmRecvReceiveEnabled(Boolean oneWayDmRecvReceiveEnabled) {
        this.oneWayDmRecvReceiveEnabled = oneWayDmRecvReceiveEnabled;
    }

    public void setTwoWayDmSendInterval(Integer twoWayDmSendInterval) {
        this.twoWayDmSendInterval = twoWayDmSendInterval;
    }

    public void setTwoWayDmSendSendEnabled(Boolean twoWayDmSendSendEnabled) {
        this.twoWayDmSendSendEnabled = twoWayDmSendSendEnabled;
    }

    public void setTwoWayDmRecvReceiveEnabled(Boolean twoWayDmRecvReceiveEnabled) {
        this.twoWayDmRecvReceiveEnabled = twoWayDmRecvReceiveEnabled;
    }

    public void setSingleLmSendInterval(Integer singleLmSendInterval) {
        this.singleLmSendInterval = singleLmSendInterval;
    }

    public void setSingleLmSendSendEnabled(Boolean singleLmSendSendEnabled) {
        this.singleLmSendSendEnabled = singleLmSendSendEnabled;
    }

    public void setSingleLmRecvReceiveEnabled(Boolean singleLmRecvReceiveEnabled) {
        this.singleLmRecvReceiveEnabled = singleLmRecvReceiveEnabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setOneWayDmSendResultMeasureMode(Integer oneWayDmSendResultMeasureMode) {
        this.oneWayDmSendResultMeasureMode = oneWayDmSendResultMeasureMode;
    }

    public void setOneWayDmSendResultStatus(Integer oneWayDmSendResultStatus) {
        this.oneWayDmSendResultStatus = oneWayDmSendResultStatus;
    }

    public void setTwoWayDmResultMeasureMode(Integer twoWayDmResultMeasureMode) {
        this.twoWayDmResultMeasureMode = twoWayDmResultMeasureMode;
    }

    public void setTwoWayDmResultStatus(Integer twoWayDmResultStatus) {
        this.twoWayDmResultStatus = twoWayDmResultStatus;
    }

    public void setSingleLmResultMeasureMode(Integer singleLmResultMeasureMode) {
        this.singleLmResultMeasureMode = singleLmResultMeasureMode;
    }

    public void setSingleLmResultStatus(Integer singleLmResultStatus) {
        this.singleLmResultStatus = singleLmResultStatus;
    }

    /**
     * Stores the given collection by reference and drops any records gathered by earlier add
     * calls. Passing null clears the field, and a later add then starts a new ArrayList.
     */
    public void setTwoWayDmDatas(Collection<TwoWayDmData> twoWayDmDatas) {
        this.twoWayDmDatas = twoWayDmDatas;
    }

    public void setSingleLmDatas(Collection<SingleLmData> singleLmDatas) {
        this.singleLmDatas = singleLmDatas;
    }

    public void setOneWayDmDatas(Collection<OneWayDmData> oneWayDmDatas) {
        this.oneWayDmDatas = oneWayDmDatas;
    }

    public void setDualLmDatas(Collection<DualLmData> dualLmDatas) {
        this.dualLmDatas = dualLmDatas;
    }

    public void setSyntheticLmSendInterval(Integer syntheticLmSendInterval) {
        this.syntheticLmSendInterval = syntheticLmSendInterval;
    }

    public void setSyntheticLmSendSendEnabled(Boolean syntheticLmSendSendEnabled) {
        this.syntheticLmSendSendEnabled = syntheticLmSendSendEnabled;
    }

    public void setSyntheticLmSendSendCount(Integer syntheticLmSendSendCount) {
        this.syntheticLmSendSendCount = syntheticLmSendSendCount;
    }

    public void setSyntheticLmSendTimeOut(Integer syntheticLmSendTimeOut) {
        this.syntheticLmSendTimeOut = syntheticLmSendTimeOut;
    }

    public void setSyntheticLmRecvReceiveEnabled(Boolean syntheticLmRecvReceiveEnabled) {
        this.syntheticLmRecvReceiveEnabled = syntheticLmRecvReceiveEnabled;
    }

    public void setSyntheticLmRecvTimeOut(Integer syntheticLmRecvTimeOut) {
        this.syntheticLmRecvTimeOut = syntheticLmRecvTimeOut;
    }

    public void setSyntheticLmRltMeasureMode(Integer syntheticLmRltMeasureMode) {
        this.syntheticLmRltMeasureMode = syntheticLmRltMeasureMode;
    }

    public void setSyntheticLmRltStatus(Integer syntheticLmRltStatus) {
        this.syntheticLmRltStatus = syntheticLmRltStatus;
    }

    /**
     * Replaces the synthetic records by reference, like the other collection setters, and bypasses
     * the empty-input check that addSyntheticLmDatas applies.
     */
    public void setSyntheticLmDatas(Collection<SyntheticLmData> syntheticLmDatas) {
        this.syntheticLmDatas = syntheticLmDatas;
    }

    public void setMeasureType(Integer measureType) {
        this.measureType = measureType;
    }

    public void setEndType(Integer endType) {
        this.endType = endType;
    }

    public void setSendCount(Integer sendCount) {
        this.sendCount = sendCount;
    }

    public void setInterval(Integer interval) {
        this.interval = interval;
    }

    public void setTestFileEnable(Boolean testFileEnable) {
        this.testFileEnable = testFileEnable;
    }

    /**
     * Integer.valueOf(0) and a literal 0 give the same boxed value, so these codes match the
     * holders declared near the top of the class. Compare them with equals or intValue, because ==
     * on Integer only works by chance for small cached values.
     */
    public static final class SINGLE_LM_RESULT_STATUS_ENUM {
        private static final long serialVersionUID = 1L;
        public static final Integer WORKING = Integer.valueOf(0);
        public static final Integer FINISHED = Integer.valueOf(1);
    }

    /**
     * Measure-mode codes: 0 is ON_DEMAND and 1 is PROACTIVE, the same numbering as
     * SYNTHETIC_LM_RLT_MEASURE_MODE_ENUM.
     */
    public static final class SINGLE_LM_RESULT_MEASURE_MODE_ENUM {
        private static final long serialVersionUID = 1L;
        public static final Integer ON_DEMAND = Integer.valueOf(0);
        public static final Integer PROACTIVE = Integer.valueOf(1);
    }

    /**
     * Status codes: 0 is WORKING and 1 is FINISHED, matching every other status holder here.
     */
    public static final class TWO_WAY_DM_RESULT_STATUS_ENUM {
        private static final long serialVersionUID = 1L;
        public static final Integer WORKING = Integer.valueOf(0);
        public static final Integer FINISHED = Integer.valueOf(1);
    }

    /**
     * Measure-mode codes with the same 0 and 1 numbering as the other mode holders.
     */
    public static final class TWO_WAY_DM_RESULT_MEASURE_MODE_ENUM {
        private static final long serialVersionUID = 1L;
        public static final Integer ON_DEMAND = Integer.valueOf(0);
        public static final Integer PROACTIVE = Integer.valueOf(1);
    }

    /**
     * Status codes with the same 0 and 1 numbering as the other status holders.
     */
    public static final class ONE_WAY_DM_SEND_RESULT_STATUS_ENUM {
        private static final long serialVersionUID = 1L;
        public static final Integer WORKING = Integer.valueOf(0);
        public static final Integer FINISHED = Integer.valueOf(1);
    }

    /**
     * Measure-mode codes with the same 0 and 1 numbering as the other mode holders.
     */
    public static final class ONE_WAY_DM_SEND_RESULT_MEASURE_MODE_ENUM {
        private static final long serialVersionUID = 1L;
        public static final Integer ON_DEMAND = Integer.valueOf(0);
        public static final Integer PROACTIVE = Integer.valueOf(1);
    }

    /**
     * Interval codes 0, 1 and 2 follow the order of the named periods. Code 2 (INTERVAL30000MS)
     * exists here and in the two holders below, but not in SYNTHETIC_LM_SEND_INTERVAL_ENUM.
     */
    public static final class SINGLE_LM_SEND_INTERVAL_ENUM {
        private static final long serialVersionUID = 1L;
        public static final Integer INTERVAL1000MS = Integer.valueOf(0);
        public static final Integer INTERVAL10000MS = Integer.valueOf(1);
        public static final Integer INTERVAL30000MS = Integer.valueOf(2);
    }

    /**
     * Same three interval codes as SINGLE_LM_SEND_INTERVAL_ENUM.
     */
    public static final class TWO_WAY_DM_SEND_INTERVAL_ENUM {
        private static final long serialVersionUID = 1L;
        public static final Integer INTERVAL1000MS = Integer.valueOf(0);
        public static final Integer INTERVAL10000MS = Integer.valueOf(1);
        public static final Integer INTERVAL30000MS = Integer.valueOf(2);
    }

    /**
     * Same three interval codes as SINGLE_LM_SEND_INTERVAL_ENUM.
     */
    public static final class ONE_WAY_DM_SEND_INTERVAL_ENUM {
        private static final long serialVersionUID = 1L;
        public static final Integer INTERVAL1000MS = Integer.valueOf(0);
        public static final Integer INTERVAL10000MS = Integer.valueOf(1);
        public static final Integer INTERVAL30000MS = Integer.valueOf(2);
    }
}
