package com.huawei.trans.ptn.qos.qlayer.model;

import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.ptn.qos.qlayer.util.PTNQosQlayerCommon;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;

import java.io.Serializable;

import org.apache.commons.lang3.StringUtils;

/**
 * PTN Qos Profile信息
 * <p>
 * <strong> 基本功能：
 * <li> 1、封装Profile相关信息</li>
 * <li>2、提供profile的属性操作接口</li> <p/>
 */
public class PTNQosProfileEntity implements Serializable {
    /**
     * The constant serialVersionUID.
     */
    private static final long serialVersionUID = -8177265631146001187L;

    /**
     * 业务类型
     */
    private int iBusinessType;

    /**
     * 操作用户ID
     */
    private int iUserID;

    /**
     * 设备ID（如果是复杂参数集，则为第一个设备ID）
     */
    private int iDevID;

    /**
     * profile类型
     */
    private int iProfileType;

    /**
     * profile名称
     */
    private String profileName;

    /**
     * 设备类型
     */
    private int devType;

    /**
     * 此参数集主要是为了定位Profile是参数集A，还是其他类型
     */
    private PTNProfileParaSetType enuProfileParaSetType;

    /**
     * Profile的原始参数集，防止参数集类型转换导致的错误
     */
    private transient PTNQosProfileParaSet qosCommandParaSet;

    /**
     * 错误信息
     */
    private ErrorInfo errorInfo;

    /**
     * Gets profile type.
     *
     * @return the profile type
     */
    public int getProfileType() {
        return iProfileType;
    }

    /**
     * Sets profile type.
     *
     * @param iProfileType the p profile type
     */
    public void setProfileType(int iProfileType) {
        this.iProfileType = iProfileType;
    }

    /**
     * Gets i user id.
     *
     * @return the i user id
     */
    public int getiUserID() {
        return iUserID;
    }

    /**
     * Sets i user id.
     *
     * @param iUserID the i user id
     */
    public void setiUserID(int iUserID) {
        this.iUserID = iUserID;
    }

    /**
     * 获取命令集类型的参数集
     */
    public PTNQosProfileParaSet getQosCommandParaSet() {
        return qosCommandParaSet;
    }

    /**
     * 设置命令集类型参数集
     */
    public void setQosCommandParaSet(PTNQosProfileParaSet qosCommandParaSet) {
        this.qosCommandParaSet = qosCommandParaSet;
        // The type is copied from the set right away, so a null argument throws
        // NullPointerException.
        this.setEnuProfileParaSetType(qosCommandParaSet.getProfileParaSetType());
    }

    /**
     * 初始化参数
     *
     * @param qosCommandParaSet 命令集参数集对象
     */
    public void initParams(PTNQosProfileParaSet qosCommandParaSet) {
        // The set must be in place before the lookups below, which all read through it.
        this.setQosCommandParaSet(qosCommandParaSet);
        int ibusinessType = -1;
        int iDevType = 0;

        Pair<Boolean, Integer> bParaContain = this.checkParaKeyValid("BusinessType");
        if (bParaContain.getKey()) {
            // Reads at the depth where the key was found, so a key held only in a nested set of a
            // C set is still read.
            ibusinessType = this.getParaIntValue("BusinessType", bParaContain.getValue());
        }

        bParaContain = this.checkParaKeyValid("DevType");
        if (bParaContain.getKey()) {
            iDevType = this.getParaIntValue("DevType", bParaContain.getValue());
        }
        this.setiBusinessType(ibusinessType);
        this.setDevType(iDevType);
        // The profile type depends on both business type and device type, so both must be resolved
        // first; defaults are -1 and 0 when either key is absent.
        this.setProfileType(PTNQosQlayerCommon.getInstance().getQosProfileType(ibusinessType, iDevType));

        bParaContain = this.checkParaKeyValid("iUserId");
        if (bParaContain.getKey()) {
            this.setiUserID(this.getParaIntValue("iUserId", bParaContain.getValue()));
        }
        this.setiDevID(this.qosCommandParaSet.getFrontNeID());
        this.setEnuProfileParaSetType(this.qosCommandParaSet.getProfileParaSetType());
    }

    /**
     * 获取参数的整数值，不存在时返回-1
     *
     * @param keyName the key name
     * @return the para int value
     */
    public int getParaIntValue(String keyName) {
        return this.getParaIntValue(keyName, -1);
    }

    /**
     * 获取指定深度参数的整数值，不存在时返回-1
     *
     * @param keyName the key name
     * @param depth   the depth
     * @return the para int value
     */
    public int getParaIntValue(String keyName, int depth) {
        // -1 means absent or empty, so a stored value of "-1" cannot be told apart from a missing
        // key.
        int intValue = -1;
        String strValue = this.getParaStringValue(keyName, depth);
        if (StringUtils.isNotEmpty(strValue)) {
            // A non-numeric value throws NumberFormatException instead of giving -1.
            intValue = Integer.parseInt(strValue);
        }
        return intValue;
    }

    /**
     * 获取参数的字符串值，不存在时返回空串
     *
     * @param keyName the key name
     * @return the para string value
     */
    public String getParaStringValue(String keyName) {
        return getParaStringValue(keyName, -1);
    }

    /**
     * 获取指定深度参数的字符串值，不存在时返回空串
     *
     * @param keyName the key name
     * @param depth   the depth
     * @return the para string value
     */
    public String getParaStringValue(String keyName, int depth) {
        // Null and empty values both come back as "", so this method never returns null.
        String value = this.qosCommandParaSet.getByKeyName(keyName, depth);
        if (StringUtils.isNotEmpty(value)) {
            return value;
        } else {
            return "";
        }
    }

    /**
     * 获取profile个数，不存在时返回-1
     *
     * @return the profile count
     */
    public int getProfileCount() {
        int iOperatorCount = -1;
        // Read at depth -1 only, so a count held only in a nested set is not seen.
        if (StringUtils.isNotEmpty(this.getParaStringValue("ProfileCount"))) {
            iOperatorCount = Integer.parseInt(this.getParaStringValue("ProfileCount"));
        }

        return iOperatorCount;
    }

    /**
     * Gets dev id.
     *
     * @return the iDevID
     */
    public int getDevID() {
        return iDevID;
    }

    /**
     * 获取业务类型
     *
     * @return the business type
     */
    public int getBusinessType() {
        return this.iBusinessType;
    }

    /**
     * 获取指定序号的profile私有信息
     *
     * @param index the index
     * @return the private info
     */
    public String getPrivateInfo(int index) {
        String privateInfo = "";
        // getParaStringValue never returns null, so this check always passes and a missing entry
        // gives "".
        if (null != this.getParaStringValue("{PrivateInfo}" + index)) //Profile私有信息
        {
            // The key is the literal prefix followed by the index, e.g. index 2 reads
            // "{PrivateInfo}2".
            privateInfo = this.getParaStringValue("{PrivateInfo}" + index);
        }
        return privateInfo;
    }

    /**
     * 返回参数集个数
     */
    public int getParaSetCount() {
        return qosCommandParaSet.getParaSetCount();
    }

    /**
     * 获取指定序号的ProfileName
     */
    public String getProfileName(int index) {
        String profileName = "";
        if (null != this.getParaStringValue("{ProfileName}" + index)) {
            // The key is the literal prefix followed by the index, e.g. index 0 reads
            // "{ProfileName}0".
            profileName = this.getParaStringValue("{ProfileName}" + index);
        }
        return profileName;
    }

    /**
     * 向参数集中添加key-value
     */
    public void setParaPathValue(String key, String value) {
        this.setParaPathValue(key, value, -1);
    }

    /**
     * 添加参数集key-value
     */
    public void setParaPathValue(String key, String value, int depth) {
        // Depth -1 writes the flat pairs; for a C set another depth makes a nested set if needed.
        this.qosCommandParaSet.setParaValue(key, value, depth);
    }

    /**
     * 判断参数集中是否存在
     */
    public Pair<Boolean, Integer> checkParaKeyValid(String keyName) {
        return this.qosCommandParaSet.isContained(keyName);
    }

    /**
     * Gets i business type.
     *
     * @return the i business type
     */
    public int getiBusinessType() {
        return iBusinessType;
    }

    /**
     * Sets i business type.
     *
     * @param iBusinessType the p i business type
     */
    public void setiBusinessType(int iBusinessType) {
        this.iBusinessType = iBusinessType;
    }

    /**
     * Gets i profile type.
     *
     * @return the i profile type
     */
    public int getiProfileType() {
        return iProfileType;
    }

    /**
     * Sets i profile type.
     *
     * @param iProfileType the p i profile type
     */
    public void setiProfileType(int iProfileType) {
        this.iProfileType = iProfileType;
    }

    /**
     * Gets dev sys info.
     *
     * @return the dev sys info
     */
    public DevSysInfo getDevSysInfo() {
        // Looks up the first NE ID of the set each time rather than the stored iDevID, so the two
        // can differ if the set changes.
        int devID = this.qosCommandParaSet.getFrontNeID();
        return TEDeviceCache.getInstance().getDevice(devID);
    }

    /**
     * Sets i dev id.
     *
     * @param iDevID the i dev id
     */
    public void setiDevID(int iDevID) {
        this.iDevID = iDevID;
    }

    /**
     * Getter method
     *
     * @return the iDevID
     */
    public int getiDevID() {
        return iDevID;
    }

    /**
     * Gets dev type.
     *
     * @return the dev type
     */
    public int getDevType() {
        return devType;
    }

    /**
     * Sets dev type.
     *
     * @param devType the p dev type
     */
    public void setDevType(int devType) {
        this.devType = devType;
    }

    /**
     * Getter method
     *
     * @return the profileName
     */
    public String getProfileName() {
        return profileName;
    }

    /**
     * Setter method
     *
     * @param profileName the profileName to set
     */
    public void setProfileName(String profileName) {
        this.profileName = profileName;
    }

    /**
     * Getter method
     *
     * @return the enuProfileParaSetType
     */
    public PTNProfileParaSetType getEnuProfileParaSetType() {
        return enuProfileParaSetType;
    }

    /**
     * Setter method
     *
     * @param enuProfileParaSetType the enuProfileParaSetType to set
     */
    public void setEnuProfileParaSetType(PTNProfileParaSetType enuProfileParaSetType) {
        this.enuProfileParaSetType = enuProfileParaSetType;
    }

    /**
     * Gets error info.
     *
     * @return the error info
     */
    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    /**
     * Sets error info.
     *
     * @param errorInfo the error info
     */
    public void setErrorInfo(ErrorInfo errorInfo) {
        this.errorInfo = errorInfo;
    }

}
