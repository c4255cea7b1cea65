package com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.NameAndValueString;

import java.util.ArrayList;
import java.util.List;

/**
 * Arp 模型
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Arp {
    /**
     * ARP广播状态
     */
    @JsonProperty("poArpBroadcastState")
    public Integer poArpBroadcastState = 0;
    /**
     * ARP代理模式
     */
    @JsonProperty("poArpAgent")
    public Integer poArpAgent = 0;
    /**
     * 后备模板类型 tPOBackupProfile
     */
    @JsonProperty("poArpBackupProfile")
    public Integer poArpBackupProfile = 0;

    /**
     * OPTIONAL, 表示后备模板,当 poArpBackupProfile 为值仅为
     * PO_BACKUP_PROFILE_BACKUPWITHSPECIFICNAME 时有效
     */
    @JsonProperty("poArpBackupProfileStr")
    public String poArpBackupProfileStr = null;
    /**
     * OPTIONAL, 扩展属性列表
     */
    @JsonProperty("poExAttrList")
    public List<NameAndValueString> poExAttrList = new ArrayList<NameAndValueString>();
    /**
     * ARP代理
     */
    @JsonProperty("poArpProxy")
    public Integer poArpProxy = 0;
    /**
     * OPTIONAL, 组件操作掩码, 取值见“组件操作掩码”的说明
     */
    @JsonProperty("poCompOperMask")
    public Integer poCompOperMask = 0;
    /**
     * OPTIONAL, 流控速率kbps, 取值范围[16..256]
     */
    @JsonProperty("poRateLimit")
    public Integer poRateLimit = 0;

    /**
     * get poArpBroadcastState Notes: ARP广播状态
     *
     * @return the poArpBroadcastState
     */
    @JsonProperty("poArpBroadcastState")
    public Integer getPoArpBroadcastState() {
        return poArpBroadcastState;
    }

    /**
     * get poArpAgent Notes: ARP代理模式
     *
     * @return the poArpAgent
     */
    @JsonProperty("poArpAgent")
    public Integer getPoArpAgent() {
        return poArpAgent;
    }

    /**
     * get poArpBackupProfile Notes: 后备模板类型 tPOBackupProfile
     *
     * @return the poArpBackupProfile
     */
    @JsonProperty("poArpBackupProfile")
    public Integer getPoArpBackupProfile() {
        return poArpBackupProfile;
    }

    /**
     * get poArpBackupProfileStr Notes: 后备模板(人可理解的格式，用于界面显示), 当
     * tPOBackupProfile 的值为仅为
     * PO_BACKUP_PROFILE_BACKUPWITHSPECIFICNAME 时有效
     *
     * @return the poArpBackupProfileStr
     */
    @JsonProperty("poArpBackupProfileStr")
    public String getPoArpBackupProfileStr() {
        // Read only when poArpBackupProfile names a specific backup profile; with any other
        // profile value this string is ignored and may be null.
        return poArpBackupProfileStr;
    }

    /**
     * get poExAttrList Notes: 扩展属性列表
     *
     * @return the poExAttrList
     */
    @JsonProperty("poExAttrList")
    public List<NameAndValueString> getPoExAttrList() {
        // Initialised to an empty list, so a missing key leaves it empty rather than null; a JSON
        // null or a setter call can still make it null.
        return poExAttrList;
    }

    /**
     * get poArpProxy Notes: ARP代理
     *
     * @return the poArpProxy
     */
    @JsonProperty("poArpProxy")
    public Integer getPoArpProxy() {
        return poArpProxy;
    }

    /**
     * get poCompOperMask Notes: 组件操作掩码, 取值见“组件操作掩码”的说明
     *
     * @return the poCompOperMask
     */
    @JsonProperty("poCompOperMask")
    public Integer getPoCompOperMask() {
        // Defaults to 0, and a JSON null overrides that default, so callers that treat this as a
        // bit mask should null-check it before unboxing.
        return poCompOperMask;
    }

    /**
     * get poRateLimit Notes: 流控速率kbps, 取值范围[16..256]
     *
     * @return the poRateLimit
     */
    @JsonProperty("poRateLimit")
    public Integer getPoRateLimit() {
        // The documented range is 16 to 256 kbps, but the default is 0, which lies outside that
        // range, so 0 here means the field was not set rather than a real rate.
        return poRateLimit;
    }

    /**
     * set poArpBroadcastState Notes: ARP广播状态
     *
     * @param poArpBroadcastState
     *            the poArpBroadcastState to set
     */
    @JsonProperty("poArpBroadcastState")
    public void setPoArpBroadcastState(Integer poArpBroadcastState) {
        this.poArpBroadcastState = poArpBroadcastState;
    }

    /**
     * set poArpAgent Notes: ARP代理模式
     *
     * @param poArpAgent
     *            the poArpAgent to set
     */
    @JsonProperty("poArpAgent")
    public void setPoArpAgent(Integer poArpAgent) {
        this.poArpAgent = poArpAgent;
    }

    /**
     * set poArpBackupProfile Notes: 后备模板类型 tPOBackupProfile
     *
     * @param poArpBackupProfile
     *            the poArpBackupProfile to set
     */
    @JsonProperty("poArpBackupProfile")
    public void setPoArpBackupProfile(Integer poArpBackupProfile) {
        this.poArpBackupProfile = poArpBackupProfile;
    }

    /**
     * set poArpBackupProfileStr Notes: 后备模板(人可理解的格式，用于界面显示), 当
     * tPOBackupProfile 的值为仅为
     * PO_BACKUP_PROFILE_BACKUPWITHSPECIFICNAME 时有效
     *
     * @param poArpBackupProfileStr
     *            the poArpBackupProfileStr to set
     */
    @JsonProperty("poArpBackupProfileStr")
    public void setPoArpBackupProfileStr(String poArpBackupProfileStr) {
        this.poArpBackupProfileStr = poArpBackupProfileStr;
    }

    /**
     * set poExAttrList Notes: 扩展属性列表
     *
     * @param poExAttrList
     *            the poExAttrList to set
     */
    @JsonProperty("poExAttrList")
    public void setPoExAttrList(List<NameAndValueString> poExAttrList) {
        this.poExAttrList = poExAttrList;
    }

    /**
     * set poArpProxy Notes: ARP代理
     *
     * @param poArpProxy
     *            the poArpProxy to set
     */
    @JsonProperty("poArpProxy")
    public void setPoArpProxy(Integer poArpProxy) {
        this.poArpProxy = poArpProxy;
    }

    /**
     * set poCompOperMask Notes: 组件操作掩码, 取值见“组件操作掩码”的说明
     *
     * @param poCompOperMask
     *            the poCompOperMask to set
     */
    @JsonProperty("poCompOperMask")
    public void setPoCompOperMask(Integer poCompOperMask) {
        this.poCompOperMask = poCompOperMask;
    }

    /**
     * set poRateLimit Notes: 流控速率kbps, 取值范围[16..256]
     *
     * @param poRateLimit
     *            the poRateLimit to set
     */
    @JsonProperty("poRateLimit")
    public void setPoRateLimit(Integer poRateLimit) {
        // No range check is done here; values outside 16 to 256 are stored as given and passed on
        // unchanged.
        this.poRateLimit = poRateLimit;
    }

}
