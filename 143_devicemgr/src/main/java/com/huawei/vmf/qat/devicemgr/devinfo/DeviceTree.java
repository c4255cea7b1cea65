/*
 * Groups one LR device node with the list of VR nodes under it and a flag telling whether LR and
 * VR are partitioned (false means not). The class is a plain value holder: equals, hashCode and
 * toString all use the same three fields, so two trees built from equal nodes, equal lists and the
 * same flag compare equal and hash alike.
 */
package com.huawei.vmf.qat.devicemgr.devinfo;

import com.huawei.vmf.qat.extendpoint.devmgr.domain.DeviceNodeInfo;

import java.util.List;

/**
 * 设备树：LR设备及其VR列表.
 */
public class DeviceTree {
    /**
     * lr
     */
    private DeviceNodeInfo lrDev;

    /**
     * vr
     */
    private List<DeviceNodeInfo> vrList;

    /**
     * 是否LRVR分开，false表示未分开
     */
    private boolean isLRVRPartition = false;

    /**
     * 构造函数
     * 
     * @param lrDev
     *            lrDev
     * @param vrList
     *            vrList
     * @param isLRVRPartition
     *            isLRVRPartition
     */
    public DeviceTree(DeviceNodeInfo lrDev, List<DeviceNodeInfo> vrList, boolean isLRVRPartition) {
        super();
        this.lrDev = lrDev;
        // The caller's list is kept as the same reference, so later changes to it by the caller
        // show up in this tree and in its hashCode.
        this.vrList = vrList;
        this.isLRVRPartition = isLRVRPartition;
    }

    /**
     * 重写equals方法
     */
    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }

        // instanceof also returns false for a null argument, and it lets a subclass instance
        // compare equal to a DeviceTree.
        if (!(obj instanceof DeviceTree)) {
            return false;
        }

        DeviceTree deviceTree = (DeviceTree) obj;

        // Each field is compared null-safely, so two trees whose vrList and lrDev are both null
        // are equal if their flags match.
        return ((null == this.vrList) ? (null == deviceTree.vrList) : this.vrList.equals(deviceTree.vrList))
                && ((null == this.lrDev) ? (null == deviceTree.lrDev) : this.lrDev.equals(deviceTree.lrDev))
                && this.isLRVRPartition == deviceTree.isLRVRPartition;
    }

    /**
     * 重写hashCode方法
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false; the fields
        // hashed match the ones equals compares.
        result = prime * result + (isLRVRPartition ? 1231 : 1237);
        result = prime * result + ((lrDev == null) ? 0 : lrDev.hashCode());
        result = prime * result + ((vrList == null) ? 0 : vrList.hashCode());
        return result;
    }

    /**
     * @return boolean 是否LRVR分开
     */
    public boolean isLRVRPartition() {
        return isLRVRPartition;
    }

    /**
     * @param isLRVRPartition
     *            isLRVRPartition
     *            <p>
     *            setter method
     */
    public void setLRVRPartition(boolean isLRVRPartition) {
        this.isLRVRPartition = isLRVRPartition;
    }

    /**
     * 重写toString方法
     * 
     * @return String
     */
    @Override
    public String toString() {
        StringBuffer strOutput = new StringBuffer();
        strOutput.append("[lr: ");
        strOutput.append(this.lrDev);
        strOutput.append(",");

        strOutput.append("vrList:");

        // A null vrList prints nothing after "vrList:". Otherwise each VR is followed by a comma,
        // so two VRs A and B give "vrList:A,B,isLRVRPartition:false]".
        if (null != this.vrList) {
            for (DeviceNodeInfo vrNode : this.vrList) {
                strOutput.append(vrNode.toString());
                strOutput.append(",");
            }
        }

        strOutput.append("isLRVRPartition:");
        strOutput.append(this.isLRVRPartition);
        strOutput.append("]");

        return strOutput.toString();
    }

    /**
     * @return lrDev getter method
     */
    public DeviceNodeInfo getLrDev() {
        return lrDev;
    }

    /**
     * @param lrDev
     *            lrDev
     *            <p>
     *            setter method
     */
    public void setLrDev(DeviceNodeInfo lrDev) {
        this.lrDev = lrDev;
    }

    /**
     * @return List<DeviceNodeInfo> getter method
     */
    public List<DeviceNodeInfo> getVrList() {
        // Returns the stored list itself, so mutating it changes this tree's equality and hash.
        return vrList;
    }

    /**
     * @param vrList
     *            vrList
     *            <p>
     *            setter method
     */
    public void setVrList(List<DeviceNodeInfo> vrList) {
        this.vrList = vrList;
    }

}
