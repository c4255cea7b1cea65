/*
 * Holds one row of a static multicast VLAN learning table: slot, VB, VLAN, destination MAC, and
 * the count and list of physical ports. Two rows are equal and hash alike when MAC, slot, VB and
 * VLAN match. portnum and portlist never take part, so rows that differ only in their ports
 * collapse into one entry in a hashed set. toRowParams turns the row into six string params.
 */
package com.huawei.nglct.nemgr.necommon.ethmodule;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;

/**
 * 静态组播VLAN学习表
 *
 */
public class TEStaticMulticCastTbl {
    /**
     * 端口槽位号
     */
    private int slotid;
    /**
     * VB号
     */
    private int vbid;

    /**
     * 基于VLAN的组播VLANID
     */
    private int vlanid;
    /**
     * 物理端口数
     */
    private int portnum;
    /**
     * 目的MAC
     */
    private String mac;
    /**
     * 物理端口
     */
    private String portlist;

    /**
     * 设置vlan组播必要条件
     */
    public TEStaticMulticCastTbl(int slotid, int vbid, int vlanid, String mac) {
        // Leaves portnum at 0 and portlist null, so toRowParams emits "0" and an empty string for
        // them.
        this.slotid = slotid;
        this.vbid = vbid;
        this.vlanid = vlanid;
        this.mac = mac;
    }

    /**
     * 静态vlan组播表
     */
    public TEStaticMulticCastTbl(int slotid, int vbid, int vlanid, int portnum, String mac, String portlist) {
        this.slotid = slotid;
        this.vbid = vbid;
        this.vlanid = vlanid;
        this.portnum = portnum;
        this.mac = mac;
        this.portlist = portlist;
    }

    @Override
    public int hashCode() {
        // For example, a null mac with slotid 1, vbid 2 and vlanid 3 gives 31, then 962, then
        // 29824, then 924547.
        final int PRIME = 31;
        int result = 1;
        result = PRIME * result + ((this.mac == null) ? 0 : this.mac.hashCode());
        result = PRIME * result + this.slotid;
        result = PRIME * result + this.vbid;
        result = PRIME * result + this.vlanid;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        // Requires an exact class match, so an instance of a subclass is never equal to an
        // instance of this class.
        if (this.getClass() != obj.getClass()) return false;
        TEStaticMulticCastTbl other = (TEStaticMulticCastTbl) obj;
        // A null mac equals only another null mac.
        if (this.mac == null) {
            if (other.mac != null) {
                return false;
            }
        }
        else if (!this.mac.equals(other.mac)) {
            return false;
        }
        if (this.slotid == other.slotid && this.vbid == other.vbid && this.vlanid == other.vlanid) {
            return true;
        }

        return false;

    }

    /**
     * 参数转换
     */
    public RowParams toRowParams() {
        RowParams rowParams = new RowParams();
        rowParams.addParam(new Param("slotid", String.valueOf(this.slotid)));
        rowParams.addParam(new Param("vbid", String.valueOf(this.vbid)));
        rowParams.addParam(new Param("vlanid", String.valueOf(this.vlanid)));
        // mac is handed to Param unchanged, so a null mac stays null. portlist is different: a
        // null portlist becomes "".
        rowParams.addParam(new Param("mac", this.mac));
        rowParams.addParam(new Param("portnum", String.valueOf(this.portnum)));
        rowParams.addParam(new Param("portlist", this.portlist == null ? "" : this.portlist));
        return rowParams;
    }

    /* 获取/设置节点属性 */
    /**
     * getSlotid:(获取SlotID值).
     */
    public int getSlotid() {
        return this.slotid;
    }

    /**
     * getVbid:(获取VB号).
     */
    public int getVbid() {
        return this.vbid;
    }

    /**
     * getVlanid:(获取VLANID).
     */
    public int getVlanid() {
        return this.vlanid;
    }

    /**
     * getPortnum:(获取端口数).
     */
    public int getPortnum() {
        return this.portnum;
    }

    /**
     * getMac:(获取MAC).
     */
    public String getMac() {
        return this.mac;
    }

    /**
     * getPortlist:(获取端口列表).
     */
    public String getPortlist() {
        return this.portlist;
    }

    /**
     * setSlotid:(设置SlotID属性).
     */
    public void setSlotid(int slotid) {
        // slotid, vbid, vlanid and mac feed hashCode, so change them only on rows that are not
        // stored as keys in a hashed collection.
        this.slotid = slotid;
    }

    /**
     * setVbid:(设置VB号).
     */
    public void setVbid(int vbid) {
        this.vbid = vbid;
    }

    /**
     * setVlanid:(设置VLANID).
     */
    public void setVlanid(int vlanid) {
        this.vlanid = vlanid;
    }

    /**
     * setPortnum:(设置端口数).
     */
    public void setPortnum(int portnum) {
        this.portnum = portnum;
    }

    /**
     * setMac:(设置MAC).
     */
    public void setMac(String mac) {
        this.mac = mac;
    }

    /**
     * setPortlist:(设置端口列表).
     */
    public void setPortlist(String portlist) {
        this.portlist = portlist;
    }
}
