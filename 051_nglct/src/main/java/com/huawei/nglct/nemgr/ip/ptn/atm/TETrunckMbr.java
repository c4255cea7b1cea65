/*
 * Base model of one trunk member, holding its NE, slot, trunk id, level text, direction text and
 * bound paths, and turning them into a RowParams row for display. Direction strings are matched
 * against a per-language resource file whose path is built from the system language when the class
 * loads. Each constructor computes the trunk name in vctrunck once. equals and hashCode use the
 * same field set, while isEqualTrunck compares only the computed names.
 */
package com.huawei.nglct.nemgr.ip.ptn.atm;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

import org.slf4j.Logger;

public class TETrunckMbr {
    
    protected static Logger log = TELogFactory.getNormalLogger();


    protected static final String LANGUAGE = TESysManagerBean.getInstance()
            .getlanguage();

    /**
     * The language is read once in a static initializer, so a later language change doesn't alter
     * this path.
     */
    protected static final String STRING_SOURCE = "ip"+ File.separator +"ptn"+ File.separator +"res"+ File.separator +"imamanagement"+ File.separator +
    "imamanagement_"+ LANGUAGE +".ini";

    TEResourceUtil resourceUtil;

    public String level;

    // 通道成员属性 （UPLINK , DOWNLINK , BIDIRECTION)
    public String direction;

    public String vctrunck;
    
    public ArrayList<Integer> boundPaths = new ArrayList<Integer>();

    public int numBoundPaths;

    public int boundSlotID;

    public int neid;

    public int slotid;

    public int trunckid;
    
    public TETrunckMbr(int neid, int slotid, int trunckid, String level,
            String direction) {
        this.neid = neid;
        // The resource lookup is tied to this member's NE, so direction texts are resolved per NE.
        this.resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        this.slotid = slotid;
        this.trunckid = trunckid;
        this.level = level;
        this.direction = direction;
        this.vctrunck = TEImamgrUtils.getTrunckName(neid, slotid, this.trunckid);
    }
    
    /**
     * Builds '<board description>-<port name>' from the configuration data for the given slot and
     * trunk id.
     */
    public static String getTrunckName(int neid, int slotid, int trunckid){
        TEBoard teboard = TEConfigurationDataMgr.getInstance().getBoard(neid, slotid);
        String portname = TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid,
                slotid,
                teboard.getBoardType(),
                trunckid);
        
        portname = TEImamgrUtils.buildBoardDes(neid, slotid) + "-" + portname;
        return portname;
    }

    public TETrunckMbr(int neid, int slotid, int trunckid, String level,
            String direction, int boundSlotID, ArrayList<Integer> boundPaths) {
        this.neid = neid;
        this.resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        this.slotid = slotid;
        this.trunckid = trunckid;
        this.level = level;
        this.direction = direction;
        this.boundSlotID = boundSlotID;
        // The list is stored by reference, so later changes made by the caller are seen by this
        // member.
        this.boundPaths = boundPaths;
        this.vctrunck = TEImamgrUtils.getTrunckName(neid, slotid, this.trunckid);
    }


    public boolean isEqualPort(int boundSlotID, int portID, int upChannelID) {
        return false;
    }
    
    /**
     * boundpathnum is twice the number of bound paths, so three paths give '6'. direction is
     * replaced by its resource text.
     */
    public RowParams parserTrunckMbrToRowParams() {
        RowParams row = new RowParams();
        row.addParam("vctrunck", vctrunck);
        row.addParam("level", level);
        row.addParam("direction", resourceUtil.getString(direction));
        row.addParam("boundpath", this.buildBoundPathString());
        row.addParam("boundpathnum", String.valueOf(2*boundPaths.size()));
        row.addParam("pathListNum", this.buildBoundPathList());
        return row;
    }
    
    public String buildBoundPathString() {
        return "";
    }
    
    /**
     * 将ArrayList<Integer> 连接为 逗号连接
     * @return String
     * @Method: buildBoundPathList
     */
    protected String buildBoundPathList() {
        // Example: paths [3, 5, 7] give '3,5,7', and an empty list gives an empty string; no comma
        // follows the last element.
        StringBuffer pathList = new StringBuffer("");
        for (int i = 0; i < this.boundPaths.size(); i++) {
            pathList.append(this.boundPaths.get(i).intValue());
            if (i != this.boundPaths.size() - 1) {
                pathList.append(",");
            }
        }
        return pathList.toString();
    }

    /**
     * 初始化上报通道路径列表
     * @param pathListStr
     * @Method: addPathList
     */
    public void addPathList(String pathListStr) {
        
    }
    
    /**
     * 将创建的trunck转化为仿真界面转换模型
     * @return
     * @Method: getQxTrunckPathList
     */
    public ArrayList<TEQxTrunckMbr> getQxTrunckPathList() {
        return null;
    }

    /**
     * Combines boundPaths, boundSlotID, direction, level, neid and numBoundPaths, the same fields
     * equals checks, so equal members hash alike; slotid, trunckid and vctrunck are not part of
     * identity.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result
                + ((this.boundPaths == null) ? 0 : this.boundPaths.hashCode());
        result = prime * result + this.boundSlotID;
        result = prime * result
                + ((this.direction == null) ? 0 : this.direction.hashCode());
        result = prime * result
                + ((this.level == null) ? 0 : this.level.hashCode());
        result = prime * result + this.neid;
        result = prime * result + this.numBoundPaths;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires an exact class match, so members of different subclasses never compare equal
        // even with the same fields.
        if (this.getClass() != obj.getClass()) {
            return false;
        }
        TETrunckMbr other = (TETrunckMbr) obj;
        if (this.boundPaths == null) {
            if (other.boundPaths != null) {
                return false;
            }
        } else if (!this.boundPaths.equals(other.boundPaths)) {
            return false;
        }
        if (this.boundSlotID != other.boundSlotID) {
            return false;
        }
        if (this.direction == null) {
            if (other.direction != null) {
                return false;
            }
        } else if (!this.direction.equals(other.direction)) {
            return false;
        }
        if (this.level == null) {
            if (other.level != null) {
                return false;
            }
        } else if (!this.level.equals(other.level)) {
            return false;
        }
        if (this.neid != other.neid) {
            return false;
        }
        if (this.numBoundPaths != other.numBoundPaths) {
            return false;
        }
        return true;
    }
    
    public ArrayList<TEQxTrunckMbr> getLoseBoundPathList(TETrunckMbr otherTrunck) {
        return null;
    }

    public ArrayList<TEQxTrunckMbr> getMoreBoundPathList(TETrunckMbr otherTrunck) {
        return null;
    }
    
    //0-双向 1-下行 2-上行
    public int parserDirection() {
        // The direction text is compared case-insensitively with the localized UPLINK and DOWNLINK
        // strings: UPLINK gives 2, DOWNLINK gives 1, and anything else gives BIDIRECTION, 0. A
        // null direction throws.
        if (direction.equalsIgnoreCase(resourceUtil.getString("UPLINK"))) {
            return TEQxTrunckMbr.BIDIRECTION + 2;
        } else if (direction.equalsIgnoreCase(resourceUtil.getString("DOWNLINK"))) {
            return TEQxTrunckMbr.BIDIRECTION + 1;
        }
        return TEQxTrunckMbr.BIDIRECTION;
    }
    
    public int getTrunckid() {
        return trunckid;
    }
    
    // 按vctrunck名称比较是否为同一通道
    public boolean isEqualTrunck(TETrunckMbr other) {
        // Case-insensitive, so names that differ only in letter case count as the same trunk.
        if (this.vctrunck.equalsIgnoreCase(other.vctrunck)) {
            return true;
        }
        return false;
    }
}
