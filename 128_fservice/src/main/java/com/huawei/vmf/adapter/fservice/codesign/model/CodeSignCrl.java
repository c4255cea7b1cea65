/*
 * Holds one certificate revocation list entry of the code-signing feature as a DeployableMO: a
 * slot number, publisher, revocation date, validity flag, owning file name and switch mode. Each
 * field has a public key string whose value equals the field's name. Values are stored and
 * returned exactly as given, with no checks or conversion, and getFeatureName always reports
 * CODESIGN. Nested constant holders give the string and integer codes for the switch mode and the
 * string codes for validity.
 */
package com.huawei.vmf.adapter.fservice.codesign.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * 签名管理配置-数字证书吊销列表配置
 *
 */
public class CodeSignCrl extends DeployableMO {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 5581042799488979452L;

    /**
     * 匹配 script code yang
     */
    public static final String SLOT = "slot";

    /**
     * 匹配 script code yang
     */
    public static final String PUBLISHER = "publisher";

    /**
     * 匹配 script code yang
     */
    public static final String DATE = "date";

    /**
     * 匹配 script code yang
     */
    public static final String VALID = "valid";
    /**
     * 匹配 script code yang
     */
    public static final String CRL_NAME = "crlName";
    /**
     * 匹配 script code yang
     */
    public static final String SWITCH_MODE = "switchMode";

    /**
     * slot编号
     */
    private Integer slot;
    /**
     * 发布组织
     */
    private String publisher;
    /**
     * 吊销日期
     */

    private String date;

    /**
     * 有效性
     */

    private String valid;

    /**
     * 所属文件名称
     */
    private String crlName;

    /**
     * 开关模式
     */
    private String switchMode;


    /**
     * 返回业务特性类型
     * @return CODESIGN
     */
    public FeatureName getFeatureName() {
        return FeatureName.CODESIGN;
    }

    /**
     * Prints only devID and vrID, which come from inherited getters, plus switchMode; slot,
     * publisher, date, valid and crlName do not appear in the text.
     */
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("CodeSignCrl [devID=");
        builder.append(this.getDevID());
        builder.append(", vrID=");
        builder.append(this.getVrID());
        builder.append(", switchMode=");
        builder.append(this.getSwitchMode());
        return builder.toString();
    }

    public Integer getSlot() {
        return this.slot;
    }

    public String getPublisher() {
        return this.publisher;
    }

    public String getDate() {
        return this.date;
    }

    public String getValid() {
        return this.valid;
    }

    public String getCrlName() {
        return this.crlName;
    }

    public String getSwitchMode() {
        return this.switchMode;
    }

    public void setSlot(Integer slot) {
        this.slot = slot;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setValid(String valid) {
        this.valid = valid;
    }

    public void setCrlName(String crlName) {
        this.crlName = crlName;
    }

    public void setSwitchMode(String switchMode) {
        this.switchMode = switchMode;
    }


    /**
     * String spellings of the switch mode, the same type as the switchMode field.
     */
    public static final class SWITCH_MODE_STR_ENUM {

        private static final long serialVersionUID = 1L;
        public static final String DEFAULT = "default";

        public static final String ON = "on";

        public static final String OFF = "off";
    }

    /**
     * Integer switch mode codes here are 0, 1 and 2 for default, on and off. CodeSignSwitch uses
     * -1, 1 and 0 for the same names, so a code must be read against the class it comes from.
     */
    public static final class SWITCH_MODE_ENUM {

        private static final long serialVersionUID = 1L;
        public static final Integer DEFAULT = 0;

        public static final Integer ON = 1;

        public static final Integer OFF = 2;

    }

    /**
     * Validity codes are strings, so they can be compared directly with the String valid field,
     * for example CRL_TYPE_ENUM.Valid.equals(getValid()).
     */
    public static final class CRL_TYPE_ENUM {

        private static final long serialVersionUID = 1L;
        public static final String Valid = "1";

        public static final String Invalid = "0";

    }

}
