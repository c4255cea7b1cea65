/*
 * Holds one network element's identity and version strings, mapped to JSON keys that match the
 * field names in camel case. The fields and the annotated getters and setters bind to the same
 * keys, so Jackson sees one property per field. Every field starts as null and keeps that value
 * when its key is missing from the input. No size or range rule applies to any of them. Unknown
 * keys are ignored.
 */
package com.huawei.vmf.adapter.inventory.rest.model;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.validation.Valid;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE,
        setterVisibility = JsonAutoDetect.Visibility.NONE)
public class NeInfo {

    /**
     * Integer rather than int lets a missing devID stay null, so callers must check for null
     * before unboxing.
     */
    @Valid
    @JsonProperty("devID")
    private Integer devID = null;

    @Valid
    @JsonProperty("devIP")
    private String devIP = null;

    @Valid
    @JsonProperty("devName")
    private String devName = null;

    /**
     * Like devID, the type and version IDs are boxed and can be null after parsing.
     */
    @Valid
    @JsonProperty("devTypeID")
    private Integer devTypeID = null;

    @Valid
    @JsonProperty("devVersionID")
    private Integer devVersionID = null;

    @Valid
    @JsonProperty("devProductName")
    private String devProductName = null;

    /**
     * The platform, product, patch and real product versions are separate free-form strings, and
     * nothing here relates them or checks them against each other.
     */
    @Valid
    @JsonProperty("devPlatformVersion")
    private String devPlatformVersion = null;

    @Valid
    @JsonProperty("devProductVersion")
    private String devProductVersion = null;

    @Valid
    @JsonProperty("devPatchVersion")
    private String devPatchVersion = null;

    @Valid
    @JsonProperty("realProductVersion")
    private String realProductVersion = null;

    /**
     * The class sets no inclusion rule, so a default-configured mapper writes a null domain, or
     * any other null field, as JSON null rather than leaving it out.
     */
    @Valid
    @JsonProperty("domain")
    private String domain = null;

    /**
     * 获取devID
     *
     * @return devID
     **/
    @JsonProperty("devID")

    public Integer getDevID() {
        // Returns the stored value as it is, with no default substituted for null.
        return devID;
    }

    /**
     * 获取devIP
     *
     * @return devIP
     **/
    @JsonProperty("devIP")

    public String getDevIP() {
        return devIP;
    }

    /**
     * 获取devName
     *
     * @return devName
     **/
    @JsonProperty("devName")

    public String getDevName() {
        return devName;
    }

    /**
     * 获取devTypeID
     *
     * @return devTypeID
     **/
    @JsonProperty("devTypeID")

    public Integer getDevTypeID() {
        return devTypeID;
    }

    /**
     * 获取devVersionID
     *
     * @return devVersionID
     **/
    @JsonProperty("devVersionID")

    public Integer getDevVersionID() {
        return devVersionID;
    }

    /**
     * 获取devProductName
     *
     * @return devProductName
     **/
    @JsonProperty("devProductName")

    public String getDevProductName() {
        return devProductName;
    }

    /**
     * 获取devPlatformVersion
     *
     * @return devPlatformVersion
     **/
    @JsonProperty("devPlatformVersion")

    public String getDevPlatformVersion() {
        return devPlatformVersion;
    }

    /**
     * 获取devProductVersion
     *
     * @return devProductVersion
     **/
    @JsonProperty("devProductVersion")

    public String getDevProductVersion() {
        return devProductVersion;
    }

    /**
     * 获取devPatchVersion
     *
     * @return devPatchVersion
     **/
    @JsonProperty("devPatchVersion")

    public String getDevPatchVersion() {
        return devPatchVersion;
    }

    /**
     * 获取realProductVersion
     *
     * @return realProductVersion
     **/
    @JsonProperty("realProductVersion")

    public String getRealProductVersion() {
        return realProductVersion;
    }

    /**
     * 获取domain
     *
     * @return domain
     **/
    @JsonProperty("domain")

    public String getDomain() {
        return domain;
    }

    /**
     * 设置 devID
     *
     * @param devID
     *            devID
     **/
    @JsonProperty("devID")
    public void setDevID(Integer devID) {
        // Setters do no checking, so a value stored here is validated only when a validator runs
        // over the whole object.
        this.devID = devID;
    }

    /**
     * 设置 devIP
     *
     * @param devIP
     *            devIP
     **/
    @JsonProperty("devIP")
    public void setDevIP(String devIP) {
        this.devIP = devIP;
    }

    /**
     * 设置 devName
     *
     * @param devName
     *            devName
     **/
    @JsonProperty("devName")
    public void setDevName(String devName) {
        this.devName = devName;
    }

    /**
     * 设置 devTypeID
     *
     * @param devTypeID
     *            devTypeID
     **/
    @JsonProperty("devTypeID")
    public void setDevTypeID(Integer devTypeID) {
        this.devTypeID = devTypeID;
    }

    /**
     * 设置 devVersionID
     *
     * @param devVersionID
     *            devVersionID
     **/
    @JsonProperty("devVersionID")
    public void setDevVersionID(Integer devVersionID) {
        this.devVersionID = devVersionID;
    }

    /**
     * 设置 devProductName
     *
     * @param devProductName
     *            devProductName
     **/
    @JsonProperty("devProductName")
    public void setDevProductName(String devProductName) {
        this.devProductName = devProductName;
    }

    /**
     * 设置 devPlatformVersion
     *
     * @param devPlatformVersion
     *            devPlatformVersion
     **/
    @JsonProperty("devPlatformVersion")
    public void setDevPlatformVersion(String devPlatformVersion) {
        this.devPlatformVersion = devPlatformVersion;
    }

    /**
     * 设置 devProductVersion
     *
     * @param devProductVersion
     *            devProductVersion
     **/
    @JsonProperty("devProductVersion")
    public void setDevProductVersion(String devProductVersion) {
        this.devProductVersion = devProductVersion;
    }

    /**
     * 设置 devPatchVersion
     *
     * @param devPatchVersion
     *            devPatchVersion
     **/
    @JsonProperty("devPatchVersion")
    public void setDevPatchVersion(String devPatchVersion) {
        this.devPatchVersion = devPatchVersion;
    }

    /**
     * 设置 realProductVersion
     *
     * @param realProductVersion
     *            realProductVersion
     **/
    @JsonProperty("realProductVersion")
    public void setRealProductVersion(String realProductVersion) {
        this.realProductVersion = realProductVersion;
    }

    /**
     * 设置 domain
     *
     * @param domain
     *            domain
     **/
    @JsonProperty("domain")
    public void setDomain(String domain) {
        // Setting any field to null makes it indistinguishable from a key that was absent in the
        // input.
        this.domain = domain;
    }

}
