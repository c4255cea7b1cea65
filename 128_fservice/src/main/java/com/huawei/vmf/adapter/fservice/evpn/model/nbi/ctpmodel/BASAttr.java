package com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.NameAndValueString;
import com.huawei.vmf.adapter.fservice.model.VmfJsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * BasInfAttr 模型
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BASAttr extends VmfJsonObject {
    /**
     * 认证用户名
     */
    @JsonProperty("postrAccUserName")
    public String postrAccUserName = null;
    /**
     * 认证密码
     */
    @JsonProperty("postrAccPwd")
    public String postrAccPwd = null;
    /**
     * [OPTIONAL, 运行屏蔽码，iAccountingCopy、postrAccountingCopyRadiusSvr、strAuthDefaultDomain
     * 指示对应运行有效的时候才需要
     */
    @JsonProperty("poOperMask")
    public Integer poOperMask = 0;
    /**
     * 指示是否提供拷贝报文的计费服务器
     */
    @JsonProperty("poiAccountingCopy")
    public Integer poiAccountingCopy = 0;
    /**
     * 指示配置一个缺省的认证域名
     */
    @JsonProperty("strAuthDefaultDomain")
    public String strAuthDefaultDomain = null;

    /**
     * 指示拷贝报文的计费服务器
     */
    @JsonProperty("postrAccountingCopyRadiusSvr")
    public String postrAccountingCopyRadiusSvr = null;
    /**
     * [OPTIONAL, 如果运行屏蔽码 poOperMask 的 BASATTROPERMASK_USER_TYPE
     * 有效，需要提供本参数，无效则不需要提供 PPPOE = 1, IP, = 2,
     * BOTH，上面两者都配 = 0
     */
    @JsonProperty("iAccUserType")
    public Integer iAccUserType = 0;
    /**
     * [OPTIONAL, 业务端口类型，上层创建虚端口时必须指明端口的业务类型，下层要区分二层端口和三层端口，有些协议只能运行在某一种类型的端口上
     * 参见“业务端口类型” 例如，上层指明端口提供PPPOE业务，则创建的虚端口就是一个用户的某个QinQ 对
     */
    @JsonProperty("poiAccPortType")
    public Integer poiAccPortType = 0;
    /**
     * [OPTIONAL, 扩展属性列表
     */
    @JsonProperty("poExAttrList")
    public List<NameAndValueString> poExAttrList = new ArrayList<NameAndValueString>();
    /**
     * OPTIONAL, BasInfAttr所绑定的BAS接口名称
     */
    @JsonProperty("postrBasName")
    public String postrBasName = null;

    /**
     * get postrAccUserName Notes: 认证用户名
     *
     * @return the postrAccUserName
     */
    @JsonProperty("postrAccUserName")
    public String getPostrAccUserName() {
        return postrAccUserName;
    }

    /**
     * get postrAccPwd Notes: 认证密码
     *
     * @return the postrAccPwd
     */
    @JsonProperty("postrAccPwd")
    public String getPostrAccPwd() {
        // Holds the account password as plain text in a public field with a getter, so it is
        // serialised along with the rest of this object and shows up in any JSON dump or log of
        // it.
        return postrAccPwd;
    }

    /**
     * get poOperMask Notes: [OPTIONAL, 运行屏蔽码，iAccountingCopy、
     * postrAccountingCopyRadiusSvr、strAuthDefaultDomain 指示对应运行有效的时候才需要
     *
     * @return the poOperMask
     */
    @JsonProperty("poOperMask")
    public Integer getPoOperMask() {
        // Controls whether the accounting-copy flag, the copy server and the default domain are
        // applied; those three fields matter only when their bits are set.
        return poOperMask;
    }

    /**
     * get poiAccountingCopy Notes: 指示是否提供拷贝报文的计费服务器
     *
     * @return the poiAccountingCopy
     */
    @JsonProperty("poiAccountingCopy")
    public Integer getPoiAccountingCopy() {
        // Paired with postrAccountingCopyRadiusSvr and applied only when poOperMask marks it
        // valid; the 0 default means no value was provided.
        return poiAccountingCopy;
    }

    /**
     * get strAuthDefaultDomain Notes: 指示配置一个缺省的认证域名
     *
     * @return the strAuthDefaultDomain
     */
    @JsonProperty("strAuthDefaultDomain")
    public String getStrAuthDefaultDomain() {
        return strAuthDefaultDomain;
    }

    /**
     * get postrAccountingCopyRadiusSvr Notes: 指示拷贝报文的计费服务器
     *
     * @return the postrAccountingCopyRadiusSvr
     */
    @JsonProperty("postrAccountingCopyRadiusSvr")
    public String getPostrAccountingCopyRadiusSvr() {
        return postrAccountingCopyRadiusSvr;
    }

    /**
     * get iAccUserType Notes: [OPTIONAL,
     * 如果运行屏蔽码poOperMask的BASATTROPERMASK_USER_TYPE有效， 需要提供本参数，无效则不需要提供
     * PPPOE = 1, IP, = 2, BOTH，上面两者都配 = 0
     *
     * @return the iAccUserType
     */
    @JsonProperty("iAccUserType")
    public Integer getIAccUserType() {
        // Valid values are 1 for PPPoE, 2 for IP and 0 for both, read only when the user-type bit
        // in poOperMask is set. The 0 default therefore means both when that bit is set.
        return iAccUserType;
    }

    /**
     * set iAccUserType Notes: [OPTIONAL,
     * 如果运行屏蔽码poOperMask的BASATTROPERMASK_USER_TYPE有效， 需要提供本参数，无效则不需要提供
     * PPPOE = 1, IP, = 2, BOTH，上面两者都配 = 0
     *
     * @param iAccUserType
     *            the iAccUserType to set
     */
    public void setIAccUserType(Integer iAccUserType) {
        // Unlike the other setters, this one has no @JsonProperty. Jackson's default naming for
        // getIAccUserType/setIAccUserType may not match the "iAccUserType" key, so binding relies
        // on the annotated public field.
        this.iAccUserType = iAccUserType;
    }

    /**
     * get poiAccPortType Notes: [OPTIONAL, 业务端口类型，
     * 上层创建虚端口时必须指明端口的业务类型，下层要区分二层端口和三层端口，
     * 有些协议只能运行在某一种类型的端口上，
     * 参见“业务端口类型”例如，上层指明端口提供PPPOE业务，则创建的虚端口就是一个用户的某个QinQ 对
     *
     * @return the poiAccPortType
     */
    @JsonProperty("poiAccPortType")
    public Integer getPoiAccPortType() {
        // The upper layer must set this when it creates a virtual port, because the lower layer
        // uses it to tell layer-2 ports from layer-3 ports; the 0 default is not a chosen type.
        return poiAccPortType;
    }

    /**
     * get poExAttrList Notes: [OPTIONAL, 扩展属性列表
     *
     * @return the poExAttrList
     */
    @JsonProperty("poExAttrList")
    public List<NameAndValueString> getPoExAttrList() {
        return poExAttrList;
    }

    /**
     * get postrBasName Notes: OPTIONAL, BasInfAttr所绑定的BAS接口名称
     *
     * @return the postrBasName
     */
    @JsonProperty("postrBasName")
    public String getPostrBasName() {
        // Names the BAS interface this attribute set is bound to; it is optional and null when
        // absent.
        return postrBasName;
    }

    /**
     * set postrAccUserName Notes: 认证用户名
     *
     * @param postrAccUserName
     *            the postrAccUserName to set
     */
    @JsonProperty("postrAccUserName")
    public void setPostrAccUserName(String postrAccUserName) {
        this.postrAccUserName = postrAccUserName;
    }

    /**
     * set postrAccPwd Notes: 认证密码
     *
     * @param postrAccPwd
     *            the postrAccPwd to set
     */
    @JsonProperty("postrAccPwd")
    public void setPostrAccPwd(String postrAccPwd) {
        this.postrAccPwd = postrAccPwd;
    }

    /**
     * set poOperMask Notes: [OPTIONAL, 运行屏蔽码，iAccountingCopy、
     * postrAccountingCopyRadiusSvr、strAuthDefaultDomain 指示对应运行有效的时候才需要
     *
     * @param poOperMask
     *            the poOperMask to set
     */
    @JsonProperty("poOperMask")
    public void setPoOperMask(Integer poOperMask) {
        this.poOperMask = poOperMask;
    }

    /**
     * set poiAccountingCopy Notes: 指示是否提供拷贝报文的计费服务器
     *
     * @param poiAccountingCopy
     *            the poiAccountingCopy to set
     */
    @JsonProperty("poiAccountingCopy")
    public void setPoiAccountingCopy(Integer poiAccountingCopy) {
        this.poiAccountingCopy = poiAccountingCopy;
    }

    /**
     * set strAuthDefaultDomain Notes: 指示配置一个缺省的认证域名
     *
     * @param strAuthDefaultDomain
     *            the strAuthDefaultDomain to set
     */
    @JsonProperty("strAuthDefaultDomain")
    public void setStrAuthDefaultDomain(String strAuthDefaultDomain) {
        this.strAuthDefaultDomain = strAuthDefaultDomain;
    }

    /**
     * set postrAccountingCopyRadiusSvr Notes: 指示拷贝报文的计费服务器
     *
     * @param postrAccountingCopyRadiusSvr
     *            the postrAccountingCopyRadiusSvr to set
     */
    @JsonProperty("postrAccountingCopyRadiusSvr")
    public void setPostrAccountingCopyRadiusSvr(
            String postrAccountingCopyRadiusSvr) {
        this.postrAccountingCopyRadiusSvr = postrAccountingCopyRadiusSvr;
    }

    /**
     * set poiAccPortType Notes: [OPTIONAL, 业务端口类型，
     * 上层创建虚端口时必须指明端口的业务类型，下层要区分二层端口和三层端口，
     * 有些协议只能运行在某一种类型的端口上， 参见“业务端口类型”
     * 例如，上层指明端口提供PPPOE业务，则创建的虚端口就是一个用户的某个QinQ 对
     *
     * @param poiAccPortType
     *            the poiAccPortType to set
     */
    @JsonProperty("poiAccPortType")
    public void setPoiAccPortType(Integer poiAccPortType) {
        this.poiAccPortType = poiAccPortType;
    }

    /**
     * set poExAttrList Notes: [OPTIONAL, 扩展属性列表
     *
     * @param poExAttrList
     *            the poExAttrList to set
     */
    @JsonProperty("poExAttrList")
    public void setPoExAttrList(List<NameAndValueString> poExAttrList) {
        this.poExAttrList = poExAttrList;
    }

    /**
     * set postrBasName Notes: OPTIONAL, BasInfAttr所绑定的BAS接口名称
     *
     * @param postrBasName
     *            the postrBasName to set
     */
    @JsonProperty("postrBasName")
    public void setPostrBasName(String postrBasName) {
        this.postrBasName = postrBasName;
    }

}
