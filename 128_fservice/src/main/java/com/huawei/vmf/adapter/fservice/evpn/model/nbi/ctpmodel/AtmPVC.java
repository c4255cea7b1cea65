package com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.model.VmfJsonObject;

/**
 * AtmPVC 模型
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AtmPVC extends VmfJsonObject {
    /**
     * ＯＰｔｉｏｎａｌ，封装方式
     */
    @JsonProperty("encapsulation")
    public Integer encapsulation = 0;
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
     * ＯＰｔｉｏｎａｌ，运行有效
     */
    @JsonProperty("poIpoA")
    public AtmIPoA poIpoA = null;
    /**
     * ＯＰｔｉｏｎａｌ，入方向ＱＯＳ策略
     */
    @JsonProperty("poQosPolicyIngress")
    public CTPQosPolicy poQosPolicyIngress = null;
    /**
     * ＯＰｔｉｏｎａｌ，指示暂时无意义 ＰＶＣ的虚通道号 注意：可以为空，否则范围[0,65534],如果为空，则该ｖｃｉ无意义
     */
    @JsonProperty("vci")
    public Integer vci = 0;
    /**
     * ＯＰｔｉｏｎａｌ，ＰＶＣ的虚通道号 注意：可以为空，否则范围[0,4095],如果为空，则该ｖｐｉ无意义
     */
    @JsonProperty("vpi")
    public Integer vpi = 0;
    /**
     * ＯＰｔｉｏｎａｌ，出方向ＱＯＳ策略
     */
    @JsonProperty("poQosPolicyEgress")
    public CTPQosPolicy poQosPolicyEgress = null;

    /**
     * get encapsulation Notes: ＯＰｔｉｏｎａｌ，封装方式
     *
     * @return the encapsulation
     */
    @JsonProperty("encapsulation")
    public Integer getEncapsulation() {
        return encapsulation;
    }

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
     * get poIpoA Notes: ＯＰｔｉｏｎａｌ，运行有效
     *
     * @return the poIpoA
     */
    @JsonProperty("poIpoA")
    public AtmIPoA getPoIpoA() {
        // Null by default; it is set only when this PVC carries IP over ATM settings.
        return poIpoA;
    }

    /**
     * get poQosPolicyIngress Notes: ＯＰｔｉｏｎａｌ，入方向ＱＯＳ策略
     *
     * @return the poQosPolicyIngress
     */
    @JsonProperty("poQosPolicyIngress")
    public CTPQosPolicy getPoQosPolicyIngress() {
        // Null by default, and each direction is set on its own, so ingress and egress can differ
        // or be absent independently.
        return poQosPolicyIngress;
    }

    /**
     * get vci Notes: ＯＰｔｉｏｎａｌ，指示暂时无意义 ＰＶＣ的虚通道号 注意：可以为空，
     * 否则范围[0,65534],如果为空，则该ｖｃｉ无意义
     *
     * @return the vci
     */
    @JsonProperty("vci")
    public Integer getVci() {
        // The documented range is 0 to 65534, and null means vci is unused. The 0 default is a
        // valid VCI, so an omitted key cannot be told apart from an explicit 0.
        return vci;
    }

    /**
     * get vpi Notes: ＯＰｔｉｏｎａｌ，ＰＶＣ的虚通道号 注意：可以为空，否则范围
     * [0,4095],如果为空，则该ｖｐｉ无意义
     *
     * @return the vpi
     */
    @JsonProperty("vpi")
    public Integer getVpi() {
        // The documented range is 0 to 4095, and null means vpi is unused. As with vci, the 0
        // default is in range, so it does not signal that no value was given.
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
     * set encapsulation Notes: ＯＰｔｉｏｎａｌ，封装方式
     *
     * @param encapsulation
     *            the encapsulation to set
     */
    @JsonProperty("encapsulation")
    public void setEncapsulation(Integer encapsulation) {
        this.encapsulation = encapsulation;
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
     * set poIpoA Notes: ＯＰｔｉｏｎａｌ，运行有效
     *
     * @param poIpoA
     *            the poIpoA to set
     */
    @JsonProperty("poIpoA")
    public void setPoIpoA(AtmIPoA poIpoA) {
        this.poIpoA = poIpoA;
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
     * set vci Notes: ＯＰｔｉｏｎａｌ，指示暂时无意义 ＰＶＣ的虚通道号 注意：可以为空，否则
     * 范围[0,65534],如果为空，则该ｖｃｉ无意义
     *
     * @param vci
     *            the vci to set
     */
    @JsonProperty("vci")
    public void setVci(Integer vci) {
        this.vci = vci;
    }

    /**
     * set vpi Notes: ＯＰｔｉｏｎａｌ，ＰＶＣ的虚通道号 注意：可以为空，否则范围
     * [0,4095],如果为空，则该ｖｐｉ无意义
     *
     * @param vpi
     *            the vpi to set
     */
    @JsonProperty("vpi")
    public void setVpi(Integer vpi) {
        // Stored without a range check, so values above 4095 or below 0 pass through unchanged.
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
