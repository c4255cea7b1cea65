/*
 * Identifies one CPU for FeatureName.CGN by frame, slot and CPU index, together with a CPU name.
 * Identity rests on the three Integer indexes: both equals and hashCode combine them with the
 * parent's result, and cpuName plays no part in either. Each string constant names one of the four
 * fields.
 */
package com.huawei.vmf.adapter.fservice.cgn.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class DisVSUFBoardTable extends VmfMO {
    
    private static final long serialVersionUID = 5621620760780627229L;
    
    public FeatureName getFeatureName() {
        return FeatureName.CGN;
    }
    
    /**
     * Two entries with the same indexes are equal even when their cpuName values differ; a null
     * argument or a different runtime class gives false.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        DisVSUFBoardTable other = (DisVSUFBoardTable) obj;
        // Objects.equals lets unset indexes match each other.
        return Objects.equals(this.frameIndex, other.frameIndex)
                && Objects.equals(this.slotIndex, other.slotIndex)
                && Objects.equals(this.cpuIndex, other.cpuIndex);
    }
    
    @Override
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        // Example: a parent hash of 0 with frame 1, slot 3 and CPU 0 gives 1, then 34, then 1054.
        result = prime * result + ((frameIndex == null) ? 0 : frameIndex.hashCode());
        result = prime * result + ((slotIndex == null) ? 0 : slotIndex.hashCode());
        result = prime * result + ((cpuIndex == null) ? 0 : cpuIndex.hashCode());
        return result;
    }
    
    /**
     * 槽位所在框号
     */
    public static final String FRAME_INDEX = "frameIndex";
    
    /**
     * 槽位号
     */
    public static final String SLOT_INDEX = "slotIndex";
    
    /**
     * CPU 编号
     */
    public static final String CPU_INDEX = "cpuIndex";
    
    
    /**
     * Adapter_CPU
     */
    public static final String CPU_NAME = "cpuName";
    
    /**
     * 槽位所在框号
     */
    private Integer frameIndex;
    
    /**
     * 槽位号
     */
    private Integer slotIndex;
    
    /**
     * CPU 编号
     */
    private Integer cpuIndex;
    
    /**
     * Adapter_CPU
     */
    private String cpuName;
    
    /**
     * 获取 槽位所在框号
     * 
     * @return 槽位所在框号
     */
    public Integer getFrameIndex() {
        return frameIndex;
    }
    
    /**
     * 获取 槽位号
     * 
     * @return 槽位号
     */
    public Integer getSlotIndex() {
        return slotIndex;
    }
    
    /**
     * 获取 CPU 编号
     * 
     * @return CPU 编号
     */
    public Integer getCpuIndex() {
        return cpuIndex;
    }
    
    /**
     * 获取 Adapter_CPU
     * 
     * @return Adapter_CPU
     */
    public String getCpuName() {
        // cpuName is returned here but ignored by equals and hashCode.
        return cpuName;
    }
    
    /**
     * 设置 槽位所在框号
     * 
     * @param frameIndex
     *            槽位所在框号
     */
    public void setFrameIndex(Integer frameIndex) {
        // Index setters change the hash, so set them before the entry goes into a hash-based
        // collection.
        this.frameIndex = frameIndex;
    }
    
    /**
     * 设置 槽位号
     * 
     * @param slotIndex
     *            槽位号
     */
    public void setSlotIndex(Integer slotIndex) {
        this.slotIndex = slotIndex;
    }
    
    /**
     * 设置 CPU 编号
     * 
     * @param cpuIndex
     *            CPU 编号
     */
    public void setCpuIndex(Integer cpuIndex) {
        this.cpuIndex = cpuIndex;
    }
    
    /**
     * 设置 Adapter_CPU
     * 
     * @param cpuName
     *            Adapter_CPU
     */
    public void setCpuName(String cpuName) {
        // The name can change freely without affecting equality or the hash.
        this.cpuName = cpuName;
    }
}
