package com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.model.VmfJsonObject;

/**
 * AtmPVP 模型
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AtmPVP extends VmfJsonObject {

    /**
     * ＯＰｔｉｏｎａｌ，运行掩码
     */
    @JsonProperty("poOperMask")
    public Integer poOperMask = 0;
    /**
     * ＯＰｔｉｏｎａｌ，优先级
     */
    @JsonProperty("poPriority")
    public Integer poPriority = 0;
    /**
     * ＯＰｔｉｏｎａｌ，入方向ＱＯＳ策略
     */
    @JsonProperty("poQosPolicyIngress")
    public CTPQosPolicy poQosPolicyIngress = null;
    /**
     * ＰＶＰ的虚通道标识 注意：可以为空，否则取值范围[0,4095],如果为空，则该ｖｐｉ无意义
     */
    @JsonProperty("vpi")
    public Integer vpi = 0;
    /**
     * ＯＰｔｉｏｎａｌ，出方向ＱＯＳ策略
     */
    @JsonProperty("poQosPolicyEgress")
    public CTPQosPolicy poQosPolicyEgress = null;

    /**
     * get poOperMask Notes: ＯＰｔｉｏｎａｌ，运行掩码
     *
     * @return the poOperMask
     */
    @JsonProperty("poOperMask")
    public Integer getPoOperMask() {
        return poOperMask;
    }

    /**
     * get poPriority Notes: ＯＰｔｉｏｎａｌ，优先级
     *
     * @return the poPriority
     */
    @JsonProperty("poPriority")
    public Integer getPoPriority() {
        return poPriority;
    }

    /**
     * get poQosPolicyIngress Notes: ＯＰｔｉｏｎａｌ，入方向ＱＯＳ策略
     *
     * @return the poQosPolicyIngress
     */
    @JsonProperty("poQosPolicyIngress")
    public CTPQosPolicy getPoQosPolicyIngress() {
        // Null unless a policy is given; ingress and egress are independent and either one may be
        // absent.
        return poQosPolicyIngress;
    }

    /**
     * get vpi Notes: ＰＶＰ的虚通道标识 注意：可以为空，否则取值范围 [0,4095],如果为空，则该ｖｐｉ无意义
     *
     * @return the vpi
     */
    @JsonProperty("vpi")
    public Integer getVpi() {
        // The range is 0 to 4095, with null meaning unused; the 0 default is a valid VPI, so a
        // missing value cannot be detected from 0.
        return vpi;
    }

    /**
     * get poQosPolicyEgress Notes: ＯＰｔｉｏｎａｌ，出方向ＱＯＳ策略
     *
     * @return the poQosPolicyEgress
     */
    @JsonProperty("poQosPolicyEgress")
    public CTPQosPolicy getPoQosPolicyEgress() {
        return poQosPolicyEgress;
    }

    /**
     * set poOperMask Notes: ＯＰｔｉｏｎａｌ，运行掩码
     *
     * @param poOperMask
     *            the poOperMask to set
     */
    @JsonProperty("poOperMask")
    public void setPoOperMask(Integer poOperMask) {
        this.poOperMask = poOperMask;
    }

    /**
     * set poPriority Notes: ＯＰｔｉｏｎａｌ，优先级
     *
     * @param poPriority
     *            the poPriority to set
     */
    @JsonProperty("poPriority")
    public void setPoPriority(Integer poPriority) {
        this.poPriority = poPriority;
    }

    /**
     * set poQosPolicyIngress Notes: ＯＰｔｉｏｎａｌ，入方向ＱＯＳ策略
     *
     * @param poQosPolicyIngress
     *            the poQosPolicyIngress to set
     */
    @JsonProperty("poQosPolicyIngress")
    public void setPoQosPolicyIngress(CTPQosPolicy poQosPolicyIngress) {
        this.poQosPolicyIngress = poQosPolicyIngress;
    }

    /**
     * set vpi Notes: ＰＶＰ的虚通道标识 注意：可以为空，否则取值范围[0,4095],如果为空，则该ｖｐｉ无意义
     *
     * @param vpi
     *            the vpi to set
     */
    @JsonProperty("vpi")
    public void setVpi(Integer vpi) {
        // No range check is done; null is accepted and means the VPI carries no meaning.
        this.vpi = vpi;
    }

    /**
     * set poQosPolicyEgress Notes: ＯＰｔｉｏｎａｌ，出方向ＱＯＳ策略
     *
     * @param poQosPolicyEgress
     *            the poQosPolicyEgress to set
     */
    @JsonProperty("poQosPolicyEgress")
    public void setPoQosPolicyEgress(CTPQosPolicy poQosPolicyEgress) {
        this.poQosPolicyEgress = poQosPolicyEgress;
    }

}
