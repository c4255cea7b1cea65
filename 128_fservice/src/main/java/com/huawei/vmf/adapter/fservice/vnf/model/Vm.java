/*
 * Describes a virtual machine: its names and IDs, type, run state, resource sizes, usage figures,
 * uptime and the collection of its virtual Ethernet ports. Ports can be replaced wholesale through
 * setVEthPorts or appended with addVEthPorts, which creates the list on first use. Equality and
 * hashing use only the superclass state plus vmName, so the port collection and every metric are
 * ignored when comparing machines. RUN_STATE_ENUM holds the codes for runState.
 */
package com.huawei.vmf.adapter.fservice.vnf.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class Vm extends VmfMO {

    private static final long serialVersionUID = 2059150908493328498L;

    // 属性名称
    public static final String VM_NAME = "vmName"; // 虚拟机名称

    public static final String LOGIC_VMID = "logicVMID"; // 逻辑ID

    public static final String VM_ID = "vmID"; // 虚拟机ID

    public static final String PHY_VMID = "phyVMID"; // HOST的逻辑ID

    public static final String VM_TYPE_NAME = "vmTypeName"; // 虚拟机类型

    public static final String RUN_STATE = "runState"; // 运行状态

    public static final String MEMORY_SIZE = "memorySize"; // 虚拟内存大小

    public static final String STORAGE_SIZE = "storageSize"; // 虚拟存储大小

    public static final String CPU_RESOURCE = "cpuResource"; // 虚拟CPU数

    public static final String MEMORY_USAGE = "memoryUsage"; // 内存占用率

    public static final String CPU_USAGE = "cpuUsage"; // CPU占用率

    public static final String STORAGE_USAGE = "storageUsage"; // 存储占用率

    public static final String UP_TIME = "upTime"; // 持续可用时长

    public static final String V_ETH_PORTS = "vEthPorts"; // 虚拟端口列表

    // Fields
    private String vmName; // 虚拟机名称

    private Integer logicVMID; // 逻辑ID

    private String vmID; // 虚拟机ID

    private String phyVMID; // HOST的逻辑ID

    private String vmTypeName; // 虚拟机类型

    private Integer runState; // 运行状态

    private Long memorySize; // 虚拟内存大小

    private Long storageSize; // 虚拟存储大小

    private Integer cpuResource; // 虚拟CPU数

    private Integer memoryUsage; // 内存占用率

    private Integer cpuUsage; // CPU占用率

    private Integer storageUsage; // 存储占用率

    private Long upTime; // 持续可用时长

    /**
     * May stay null until setVEthPorts or addVEthPorts assigns it. getVEthPorts returns this same
     * reference, so callers must handle null, and any changes they make alter this Vm's ports.
     */
    private Collection<VEthPort> vEthPorts; // 虚拟端口列表

    public Collection<VEthPort> getVEthPorts() {
        return vEthPorts;
    }

    /**
     * Stores the caller's collection itself. A later addVEthPorts appends into it, so it must
     * support addAll.
     */
    public void setVEthPorts(Collection<VEthPort> vEthPorts) {
        this.vEthPorts = vEthPorts;
    }

    /**
     * Appends all given ports, ignoring a null or empty argument via CollectionUtils.isEmpty, and
     * creates an ArrayList only when none is held yet. Duplicates are kept, so adding [p1, p2] to
     * a null list gives [p1, p2], and then adding [p1] gives [p1, p2, p1].
     */
    public void addVEthPorts(Collection<VEthPort> vEthPorts) {
        if (CollectionUtils.isEmpty(vEthPorts)) {
            return;
        }
        if (null == this.vEthPorts) {
            this.vEthPorts = new ArrayList<>();
        }
        this.vEthPorts.addAll(vEthPorts);
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.VNF;
    }

    /**
     * Folds only vmName into the superclass hash with multiplier 31, null counting as 0, matching
     * the single field that equals compares.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((vmName == null) ? 0 : vmName.hashCode());
        return result;
    }

    /**
     * After the identity and superclass checks, getClass excludes subclasses and vmName alone
     * decides the result, null-safely through Objects.equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        Vm other = (Vm) obj;
        return Objects.equals(vmName, other.vmName);
    }

    public String getVmName() {
        return vmName;
    }

    public void setVmName(String vmName) {
        this.vmName = vmName;
    }

    public Integer getLogicVMID() {
        return logicVMID;
    }

    public void setLogicVMID(Integer logicVMID) {
        this.logicVMID = logicVMID;
    }

    public String getVmID() {
        return vmID;
    }

    public void setVmID(String vmID) {
        this.vmID = vmID;
    }

    public String getPhyVMID() {
        return phyVMID;
    }

    public void setPhyVMID(String phyVMID) {
        this.phyVMID = phyVMID;
    }

    public String getVmTypeName() {
        return vmTypeName;
    }

    public void setVmTypeName(String vmTypeName) {
        this.vmTypeName = vmTypeName;
    }

    public Integer getRunState() {
        return runState;
    }

    public void setRunState(Integer runState) {
        this.runState = runState;
    }

    public Long getMemorySize() {
        return memorySize;
    }

    public void setMemorySize(Long memorySize) {
        this.memorySize = memorySize;
    }

    public Long getStorageSize() {
        return storageSize;
    }

    public void setStorageSize(Long storageSize) {
        this.storageSize = storageSize;
    }

    public Integer getCpuResource() {
        return cpuResource;
    }

    public void setCpuResource(Integer cpuResource) {
        this.cpuResource = cpuResource;
    }

    public Integer getMemoryUsage() {
        return memoryUsage;
    }

    public void setMemoryUsage(Integer memoryUsage) {
        this.memoryUsage = memoryUsage;
    }

    public Integer getCpuUsage() {
        return cpuUsage;
    }

    public void setCpuUsage(Integer cpuUsage) {
        this.cpuUsage = cpuUsage;
    }

    public Integer getStorageUsage() {
        return storageUsage;
    }

    public void setStorageUsage(Integer storageUsage) {
        this.storageUsage = storageUsage;
    }

    public Long getUpTime() {
        return upTime;
    }

    public void setUpTime(Long upTime) {
        this.upTime = upTime;
    }

    /**
     * Run state codes for Vm. The numbers 0 to 2 mean ABNORMAL, NORMAL and STOP here but DOWN, UP
     * and ADMIN_DOWN in VEthPort.RUN_STATE_ENUM, so a code must be read against the class it came
     * from.
     */
    public static final class RUN_STATE_ENUM {

        private static final long serialVersionUID = 1L;

        public static final Integer ABNORMAL = 0;

        public static final Integer NORMAL = 1;

        public static final Integer STOP = 2;
    }

}
