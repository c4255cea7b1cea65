/*
 * Carries one network element's connection settings: identity fields plus a free-form
 * NECommonParamContent map, which it converts to and from NetConfPara. parseNetConfPara reads
 * typed values out of the map by fixed keys, maps the authMode text to a number, and encrypts the
 * password, private key and passphrase. parseNECommuParamDTO goes the other way, decrypting those
 * values and writing them back under the same keys into the existing content map. Both conversions
 * rely on the same key names, so renaming a key in one means renaming it in the other. The fluent
 * methods return this for chaining.
 */
package com.huawei.vmf.netconf.para.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.netconf.para.model.NetConfPara;
import com.huawei.vmf.common.tool.PlatformCipherTool;
import com.huawei.vmf.common.tool.StringUtil;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;

import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 网络设备连接配置信息
 */
public class NECommuParamDTO implements Serializable {
    /**
     * 序列号
     */
    private static final long serialVersionUID = 21324629L;
    /**
     * 私钥认证方式
     */
    private static final int PRIVATE_KEY = 2;
    /**
     * 私钥加密码认证方式
     */
    private static final int PRIVATE_KEY_PASSWORD = 3;
    /**
     * Content-map key names that both conversion methods read and write.
     */
    private static final String AUTHMODE = "authMode";
    private static final String PWD = "pwd";
    private static final Logger logger = LoggerFactory.getLogger(NECommuParamDTO.class);
    @JsonProperty("neResId")
    private String neResId = null;
    @JsonProperty("neNativeId")
    private String neNativeId = null;
    @JsonProperty("neIP")
    private String neIP = null;
    @JsonProperty("commuParamType")
    private String commuParamType = null;
    @JsonProperty("commuParamRemark")
    private String commuParamRemark = null;
    /**
     * Starts as an empty map, and both conversion methods use it without a null check, so it must
     * not be set to null before they run.
     */
    @JsonProperty("commuParamContent")
    private NECommonParamContent commuParamContent = new NECommonParamContent();

    public NECommuParamDTO neResId(String neResId) {
        this.neResId = neResId;
        return this;
    }

    /**
     * Converting to NetConf Parameter.
     * <p>Example conversion:[com.huawei.vmf.netconf.para.model.NECommuParamDTO]
     * <p>Conversion target:[com.huawei.vmf.adapter.fservice.netconf.para.model.NetConfPara]
     *
     * @return NetConfPara
     */
    public NetConfPara parseNetConfPara() {
        // Each call builds a new NetConfPara; this DTO is not changed.
        NetConfPara netConfPara = new NetConfPara();
        NECommonParamContent content =
                this.getCommuParamContent();
        // Runs before anything else, so a content map without authMode stops the conversion here.
        this.setAuthModeByCommuParam(netConfPara, content);
        try {
            // neNativeId must be non-null, because only NumberFormatException is caught. replace
            // removes every "NE=", so "NE=42" gives devID 42, while "NE=4x" or a value without
            // "NE=" is only logged and leaves devID unset.
            if (neNativeId.contains("NE=")) {
                Integer devId = Integer.parseInt(neNativeId.replace("NE=", ""));
                netConfPara.setDevID(devId);
            } else {
                logger.error("{} String can't transform to an Integer", neNativeId);
            }
        } catch (NumberFormatException e) {
            logger.error("{} String can't transform to an Integer", neNativeId);
        }
        // Each typed read casts the raw map value. A value stored under the wrong type, such as
        // the String "30" for loginTimeout, throws ClassCastException, and a missing key passes
        // null through.
        netConfPara.setLoginTimeout((Integer) content.get("loginTimeout"));

        // The blank check trims but the untrimmed text is encrypted: "  " becomes "", while " abc
        // " is encrypted with its spaces.
        if (content.get(PWD) != null && ((String) content.get(PWD)).trim().length() > 0) {
            // Text becomes UTF-8 bytes before encryption, matching the UTF-8 decoding in
            // parseNECommuParamDTO.
            netConfPara.setPassword(PlatformCipherTool.encrypt(((String) content.get(PWD)).getBytes(StandardCharsets.UTF_8)));
        } else {
            netConfPara.setPassword("");
        }

        netConfPara.setPort((Integer) content.get("port"));
        // A missing or empty private key is sent as an empty string, not null; the passphrase
        // below follows the same rule.
        if (!StringUtil.isEmpty((String) content.get("userPrivateKey"))) {
            netConfPara.setPrivateKey(PlatformCipherTool.encrypt(((String) content.get("userPrivateKey")).getBytes(StandardCharsets.UTF_8)));
        } else {
            netConfPara.setPrivateKey("");
        }

        if (!StringUtil.isEmpty((String) content.get("userPrivateKeyPwd"))) {
            netConfPara.setPasswordPhrase(PlatformCipherTool.encrypt(((String) content.get("userPrivateKeyPwd")).getBytes(StandardCharsets.UTF_8)));
        } else {
            netConfPara.setPasswordPhrase("");
        }

        netConfPara.setResponseTimeout((Integer) content.get("responseTimeout"));
        netConfPara.setUserName((String) content.get("userName"));
        // neIP is copied as it stands, with no format check.
        netConfPara.setDevIP(neIP);

        return netConfPara;
    }

    /**
     * Maps the authMode text to a numeric code: "User" to 1, "PrivateKey" to 2 and
     * "PrivateKeyPassword" to 3. Matching is exact and case-sensitive, and any other text leaves
     * the code unset. A null value throws NullPointerException from the String switch.
     */
    private void setAuthModeByCommuParam(NetConfPara netConfPara, NECommonParamContent content) {
        String authMode = (String) content.get(AUTHMODE);
        switch (authMode) {
            case "User":
                netConfPara.setAuthMode(1);
                break;
            case "PrivateKey":
                netConfPara.setAuthMode(PRIVATE_KEY);
                break;
            case "PrivateKeyPassword":
                netConfPara.setAuthMode(PRIVATE_KEY_PASSWORD);
                break;
            default:
                break;
        }
    }

    /**
     * 数据转换，将 NetConfPara 数据模型转为 NECommuParamDTO 数据模型
     *
     * @param netConf 待转换的 NetConf 连接参数
     */
    public void parseNECommuParamDTO(NetConfPara netConf) {
        // Writes into the current content map rather than a new one, so extra keys not written
        // below keep their old values; neResId and neNativeId are not touched.
        NECommonParamContent paramContent = this.getCommuParamContent();
        this.neIP = netConf.getDevIP();
        Integer authMode = netConf.getAuthMode();
        // Unboxing for the switch makes a null auth mode throw NullPointerException. Codes other
        // than 1, 2 and 3 leave any earlier authMode entry in place.
        switch (authMode) {
            case 1:
                paramContent.put(AUTHMODE, "User");
                break;
            case 2:
                paramContent.put(AUTHMODE, "PrivateKey");
                break;
            case 3:
                paramContent.put(AUTHMODE, "PrivateKeyPassword");
                break;
            default:
                break;
        }

        paramContent.put("loginTimeout", netConf.getLoginTimeout());
        // Like the private key below, a password that decrypts to null is stored empty.
        byte[] pwdDecrypt = PlatformCipherTool.decrypt(netConf.getPassword());
        paramContent.put(PWD, null == pwdDecrypt ? "" : new String(pwdDecrypt, StandardCharsets.UTF_8));
        paramContent.put("port", netConf.getPort());
        // A password login has no private key (stored empty, as parseNetConfPara reads it back)
        byte[] userPrivateKeyDecrypt = PlatformCipherTool.decrypt(netConf.getPrivateKey());
        paramContent.put("userPrivateKey",
            null == userPrivateKeyDecrypt ? "" : new String(userPrivateKeyDecrypt, StandardCharsets.UTF_8));
        // Unlike the password and private key, a passphrase that decrypts to null is stored as the
        // marker "---" rather than an empty string.
        byte[] userPrivateKeyPwdDecrypt = PlatformCipherTool.decrypt(netConf.getPasswordPhrase());
        if (userPrivateKeyPwdDecrypt != null) {
            paramContent.put("userPrivateKeyPwd", new String(userPrivateKeyPwdDecrypt, StandardCharsets.UTF_8));
        } else {
            paramContent.put("userPrivateKeyPwd", "---");
        }

        paramContent.put("responseTimeout", netConf.getResponseTimeout());
        paramContent.put("userName", netConf.getUserName());
    }

    /**
     * 网源ID
     *
     * @return neResId
     **/
    @JsonProperty("neResId")
    @Valid
    public String getNeResId() {
        return neResId;
    }

    public NECommuParamDTO neNativeId(String neNativeId) {
        this.neNativeId = neNativeId;
        return this;
    }

    /**
     * 网元IP地址
     *
     * @return neIP
     **/
    @JsonProperty("neIP")
    @Valid
    public String getNeIP() {
        return neIP;
    }

    public NECommuParamDTO neIP(String neIP) {
        this.neIP = neIP;
        return this;
    }

    /**
     * 网元ID
     *
     * @return neNativeId
     **/
    @JsonProperty("neNativeId")
    @Valid
    public String getNeNativeId() {
        return neNativeId;
    }

    public NECommuParamDTO commuParamType(String commuParamType) {
        this.commuParamType = commuParamType;
        return this;
    }

    /**
     * 通信协议类型
     *
     * @return commuParamType
     **/
    @JsonProperty("commuParamType")
    @Valid
    public String getCommuParamType() {
        return commuParamType;
    }

    public NECommuParamDTO commuParamRemark(String commuParamRemark) {
        this.commuParamRemark = commuParamRemark;
        return this;
    }

    /**
     * 备注
     *
     * @return commuParamRemark
     **/
    @JsonProperty("commuParamRemark")
    @Valid
    public String getCommuParamRemark() {
        return commuParamRemark;
    }

    public NECommuParamDTO commuParamContent(NECommonParamContent commuParamContent) {
        this.commuParamContent = commuParamContent;
        return this;
    }

    /**
     * 连接参数
     *
     * @return commuParamContent
     **/
    @JsonProperty("commuParamContent")
    @Valid
    public NECommonParamContent getCommuParamContent() {
        return commuParamContent;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class NECommuParamDTO {\n");

        sb.append("    neResId: ").append(toIndentedString(neResId)).append("\n");
        sb.append("    neIP:    ").append(toIndentedString(neIP)).append("\n");
        sb.append("    neNativeId: ").append(toIndentedString(neNativeId)).append("\n");
        sb.append("    commuParamType: ").append(toIndentedString(commuParamType)).append("\n");
        sb.append("    commuParamRemark: ").append(toIndentedString(commuParamRemark)).append("\n");
        // The content map prints through NECommonParamContent.toString, so the password and key
        // entries are left out of this output.
        sb.append("    commuParamContent: ").append(toIndentedString(commuParamContent)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        // Indents continuation lines, turning "a\nb" into "a\n    b", so nested objects line up
        // inside the enclosing braces.
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * 网源ID
     *
     * @param neResId 网源ID
     */
    @JsonProperty("neResId")
    public void setNeResId(String neResId) {
        this.neResId = neResId;
    }

    /**
     * 网元ID
     *
     * @param neNativeId 网元ID
     */
    @JsonProperty("neNativeId")
    public void setNeNativeId(String neNativeId) {
        this.neNativeId = neNativeId;
    }

    /**
     * 网元IP地址
     *
     * @param neIP 网元IP地址
     */
    @JsonProperty("neIP")
    public void setNeIP(String neIP) {
        this.neIP = neIP;
    }

    /**
     * 通信协议类型
     *
     * @param commuParamType 通信协议类型
     */
    @JsonProperty("commuParamType")
    public void setCommuParamType(String commuParamType) {
        this.commuParamType = commuParamType;
    }

    /**
     * 备注
     *
     * @param commuParamRemark 备注
     */
    @JsonProperty("commuParamRemark")
    public void setCommuParamRemark(String commuParamRemark) {
        this.commuParamRemark = commuParamRemark;
    }

    /**
     * 连接参数
     *
     * @param commuParamContent 连接参数
     */
    @JsonProperty("commuParamContent")
    public void setCommuParamContent(NECommonParamContent commuParamContent) {
        this.commuParamContent = commuParamContent;
    }
}
