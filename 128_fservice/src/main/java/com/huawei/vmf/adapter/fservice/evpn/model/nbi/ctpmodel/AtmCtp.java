package com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.NameAndValueString;
import com.huawei.vmf.adapter.fservice.model.VmfJsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * AtmCtp 模型
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AtmCtp extends VmfJsonObject {
    /**
     * ＯＰｔｉｏｎａｌ，ｔｙｐｅ为ＰＯ＿ＣＴＰ＿Ｔｙｐｅ＿Ａｔｍ，运行屏蔽码 atmCtp定义：
     */
    @JsonProperty("poOperMask")
    public Integer poOperMask = 0;
    /**
     * ＯＰｔｉｏｎａｌ，运行屏蔽码指示对应运行有效的时候，ＰＶＣ列表，即指示哪些ＰＶＣ是有效的，此列表为有序的，如果有空的索例，应该有个预定义行例标明这个索例没有对象，例如：假设运行屏蔽码是0xf，即PVC相关操作都是有效的，现在PVC的列表组为从索引0开始放则列表组的ＬｉｓｔＳｉｚｅ要大于等于４，即第３个索引里应该放个预订义行例标明之，列表组的这个索引内，不能什么都不放
     */
    @JsonProperty("poPVCList")
    public List<AtmPVC> poPVCList = new ArrayList<AtmPVC>();
    /**
     * ＯＰｔｉｏｎａｌ，运行屏蔽码指示对应运行有效的时候，ＰＶＰ列表，即指示哪些ＰＶＰ是有效的，此列表为有序的，如果有空的索例，应该有个预定义行例标明这个索例没有对象，例如：假设运行屏蔽码是0 x 5，即PVC相关操作都是有效的，现在PVC的列表组为从索引0开始放则列表组的ＬｉｓｔＳｉｚｅ要大于等于３，即第２个索引里应该放个预订义行例标明之，列表组的这个索引内，不能什么都不放
     */
    @JsonProperty("poPVPList")
    public List<AtmPVP> poPVPList = new ArrayList<AtmPVP>();
    /**
     * ＯＰｔｉｏｎａｌ， 运行有效
     */
    @JsonProperty("type")
    public Integer type = 0;
    /**
     * ＯＰｔｉｏｎａｌ， 运行有效
     */
    @JsonProperty("poAttrNVSList")
    public List<NameAndValueString> poAttrNVSList = new ArrayList<NameAndValueString>();

    /**
     * get poOperMask Notes: ＯＰｔｉｏｎａｌ，ｔｙｐｅ为ＰＯ＿ＣＴＰ＿Ｔｙｐｅ
     * ＿Ａｔｍ，运行屏蔽码 atmCtp定义：
     *
     * @return the poOperMask
     */
    @JsonProperty("poOperMask")
    public Integer getPoOperMask() {
        // The mask controls which entries of poPVCList and poPVPList are acted on; it defaults to
        // 0 when absent.
        return poOperMask;
    }

    /**
     * get poPVCList Notes: ＯＰｔｉｏｎａｌ，运行屏蔽码指示对应运行有效的时候，ＰＶＣ列
     * 表，即指示哪些ＰＶＣ是有效的，此列表为有序的，如果有空的索例，应该有个预定义行例标明这个索例没有对
     * 象，例如：假设运行屏蔽码是0xf，即PVC相关操作都是有效的，现在PVC的列表组为从索引0开始放则列表组的
     * ＬｉｓｔＳｉｚｅ要大于等于４，即第３个索引里应该放个预订义行例标明之，列表组的这个索引内，不能什么都不
     * 放
     *
     * @return the poPVCList
     */
    @JsonProperty("poPVCList")
    public List<AtmPVC> getPoPVCList() {
        // Positions in this list line up with the bits set in poOperMask, so the list must not be
        // re-sorted or compacted. An unused position takes a placeholder entry rather than being
        // skipped. For example, with mask 0xf the list needs at least 4 entries, and index 3 must
        // hold a placeholder if it has nothing real.
        return poPVCList;
    }

    /**
     * get poPVPList Notes: ＯＰｔｉｏｎａｌ，运行屏蔽码指示对应运行有效的时候，ＰＶＰ列
     * 表，即指示哪些ＰＶＰ是有效的，此列表为有序的，如果有空的索例，应该有个预定义行例标明这个索例没有对象，
     * 例如：假设运行屏蔽码是0 x 5，即PVC相关操作都是有效的，现在PVC的列表组为从索引0开始放则列表组的
     * ＬｉｓｔＳｉｚｅ要大于等于３，即第２个索引里应该放个预订义行例标明之，列表组的这个索引内，不能什么都不
     * 放
     *
     * @return the poPVPList
     */
    @JsonProperty("poPVPList")
    public List<AtmPVP> getPoPVPList() {
        // Follows the same positional rule as poPVCList. For example, mask 0x5 sets bits 0 and 2,
        // so the list needs at least 3 entries, with index 2 filled and not left empty.
        return poPVPList;
    }

    /**
     * get type Notes: ＯＰｔｉｏｎａｌ， 运行有效
     *
     * @return the type
     */
    @JsonProperty("type")
    public Integer getType() {
        return type;
    }

    /**
     * get poAttrNVSList Notes: ＯＰｔｉｏｎａｌ， 运行有效
     *
     * @return the poAttrNVSList
     */
    @JsonProperty("poAttrNVSList")
    public List<NameAndValueString> getPoAttrNVSList() {
        return poAttrNVSList;
    }

    /**
     * set poOperMask Notes: ＯＰｔｉｏｎａｌ，ｔｙｐｅ为ＰＯ＿ＣＴＰ＿Ｔｙｐｅ＿Ａｔｍ，运
     * 行屏蔽码 atmCtp定义：
     *
     * @param poOperMask
     *            the poOperMask to set
     */
    @JsonProperty("poOperMask")
    public void setPoOperMask(Integer poOperMask) {
        this.poOperMask = poOperMask;
    }

    /**
     * set poPVCList Notes: ＯＰｔｉｏｎａｌ，运行屏蔽码指示对应运行有效的时候，ＰＶＣ列
     * 表，即指示哪些ＰＶＣ是有效的，此列表为有序的，如果有空的索例，应该有个预定义行例标明这个索例没有对
     * 象，例如：假设运行屏蔽码是0xf，即PVC相关操作都是有效的，现在PVC的列表组为从索引0开始放则列表组的
     * ＬｉｓｔＳｉｚｅ要大于等于４，即第３个索引里应该放个预订义行例标明之，列表组的这个索引内，不能什么都不
     * 放
     *
     * @param poPVCList
     *            the poPVCList to set
     */
    @JsonProperty("poPVCList")
    public void setPoPVCList(List<AtmPVC> poPVCList) {
        // Replacing the list must keep each index aligned with its bit in poOperMask; passing null
        // also removes the empty default.
        this.poPVCList = poPVCList;
    }

    /**
     * set poPVPList Notes: ＯＰｔｉｏｎａｌ，运行屏蔽码指示对应运行有效的时候，ＰＶＰ列
     * 表，即指示哪些ＰＶＰ是有效的，此列表为有序的，如果有空的索例，应该有个预定义行例标明这个索例没有对象，
     * 例如：假设运行屏蔽码是0 x 5，即PVC相关操作都是有效的，现在PVC的列表组为从索引0开始放则列表组的
     * ＬｉｓｔＳｉｚｅ要大于等于３，即第２个索引里应该放个预订义行例标明之，列表组的这个索引内，不能什么都不
     * 放
     *
     * @param poPVPList
     *            the poPVPList to set
     */
    @JsonProperty("poPVPList")
    public void setPoPVPList(List<AtmPVP> poPVPList) {
        this.poPVPList = poPVPList;
    }

    /**
     * set type Notes: ＯＰｔｉｏｎａｌ， 运行有效
     *
     * @param type
     *            the type to set
     */
    @JsonProperty("type")
    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * set poAttrNVSList Notes: ＯＰｔｉｏｎａｌ， 运行有效
     *
     * @param poAttrNVSList
     *            the poAttrNVSList to set
     */
    @JsonProperty("poAttrNVSList")
    public void setPoAttrNVSList(List<NameAndValueString> poAttrNVSList) {
        this.poAttrNVSList = poAttrNVSList;
    }

}
