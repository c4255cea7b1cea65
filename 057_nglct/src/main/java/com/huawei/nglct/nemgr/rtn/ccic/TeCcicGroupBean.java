/*
 * Builds one CCIC group from a device query result, decodes its packed hex member string into
 * TeCcicMember records, and turns the group into a flat row of named parameters. The constructor
 * decodes the members and, for type "1", records the adjoining NE and whether its ID resolves to a
 * logical NE here. getQueryIfParamsOpersOpers yields query operations per member, and setIfParams
 * takes results keyed by attribute and "slot-port" to fill each member's link ID, service type and
 * run mode. genOutputRowParam should run after that step, since otherwise those three columns are
 * null. Equality and hashing use only the group ID and type.
 */
package com.huawei.nglct.nemgr.rtn.ccic;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * CCIC组信息
 */
public class TeCcicGroupBean {

    /**
     * 组ID
     */
    private String groupid;

    /**
     * CCIC类型，为1时设置邻站网元
     */
    private String ccicType;

    /**
     * 本网元ID
     */
    private String localNeId;

    /**
     * 本网元Name
     */
    private String localNeName;

    /**
     * 邻站网元ID
     */
    private String adjoinNeId;

    /**
     * 邻站网元Name
     */
    private String adjoinNeName;

    /**
     * CCIC内容
     */
    private List<TeCcicMember> memberList = new ArrayList<TeCcicMember>();

    /**
     * 如果adjoinNeId没纳管在此网管，则为false
     */
    private boolean managerAdjoinNe = false;

    /**
     * groupInfo must contain groupid, ccicType and cciccontent parts. adjoinNeId and adjoinNeName
     * are kept only when ccicType is "1"; otherwise they stay null and the getters return "-".
     */
    public TeCcicGroupBean(int localNeId, Output groupInfo, String adjoinNeId, String adjoinNeName,
            Map<String, String> aidJoinSlotPort) {
        this.localNeId = String.valueOf(localNeId);
        this.localNeName = TEConfigurationDataMgr.getInstance().getNE(localNeId).getNEName();
        this.groupid = groupInfo.getPart("groupid").getValue();
        this.ccicType = groupInfo.getPart("ccicType").getValue();
        decodeCcicContent(localNeId, groupInfo.getPart("cciccontent").getValue());

        //仅当类型为1时设置邻站网元
        if ("1".equals(ccicType)) {
            int adjoinLogicNeId = -1;
            if (!StringUtils.isNumeric(adjoinNeId)) {
                this.managerAdjoinNe = false;
            }
            else {
                // A numeric ID is mapped to a logical NE ID, and a result of -1 leaves
                // managerAdjoinNe false; a null or non-numeric ID skips the lookup, so
                // Integer.valueOf never sees it.
                adjoinLogicNeId = TEConfigurationDataMgr.getInstance().getLogicNEID(Integer.valueOf(adjoinNeId));
                if (adjoinLogicNeId == -1) {
                    this.managerAdjoinNe = false;
                }
                else {
                    this.managerAdjoinNe = true;
                }
            }

            // Stored as given even when the NE is not managed here, so the row still shows it.
            this.adjoinNeId = adjoinNeId;
            this.adjoinNeName = adjoinNeName;

        }
    }

    /**
     * 创建指定槽位端口的查询命令，realSlotId为空时不创建
     */
    private void createGetLinkIdOper(String slotid, String portid, String realSlotId, String qxName,
            ArrayList queryLinkIdOpers) {
        // Only a null realSlotId suppresses the operation; every caller here passes the member's
        // own slot ID, so a member with a null slot adds nothing.
        if (realSlotId == null) {
            return;
        }
        // The operation targets the local NE, so localNeId must hold a numeric string at this
        // point.
        Operation link = TECreateObjectFactory.getOperation(Integer.valueOf(localNeId).intValue(), qxName);
        link.getInput().getPart("slotid").setValue(slotid); // 槽位
        link.getInput().getPart("port").setValue(portid); // 端口
        // Appended in call order, which fixes the order of the returned operations.
        queryLinkIdOpers.add(link);

    }

    /**
     * 解析出MIMO组CCIC配置内容，每12个字符为一个成员
     * 
     * @param ccicConnent ccic内容
     */
    private void decodeCcicContent(int neid, String ccicConnent) {

        if (ccicConnent == null) {
            return;
        }
        // Each 12-hex-character record is one member, so the content is expected to be a multiple
        // of 12 long; null or empty content leaves the list empty.
        for (int i = 0; i < ccicConnent.length(); i = i + 12) {
            TeCcicMember member = new TeCcicMember();
            // Members are numbered from 1 in record order: offset 0 is member 1, offset 12 is
            // member 2.
            int order = i / 12 + 1;
            member.setNum(String.valueOf(order));

            // Example record "01000A000302": position "01" gives 1, slot "000A" gives 10, "00" is
            // skipped, port "03" gives 3, direction "02" gives 2, all stored as decimal strings.
            String ccicTemp = ccicConnent.substring(i, i + 12);
            int start = 0;
            // 第1个字节为要读取的位置
            // 第2、3个字节为要读取的槽位
            int portion = Integer.parseInt(ccicTemp.substring(start, start + 2), 16);
            member.setPostion(String.valueOf(portion));
            start = start + 2;
            int slotID = Integer.parseInt(ccicTemp.substring(start, start + 4), 16);
            member.setSlotID(String.valueOf(slotID));

            // 第4字节跳过
            start = start + 4;
            // Characters 6 and 7 of the record are not decoded.
            start = start + 2;

            // 第5字节为要读取的端口
            int port = Integer.parseInt(ccicTemp.substring(start, start + 2), 16);
            member.setPortID(String.valueOf(port));

            // 第6字节为要读取的端口的方向
            start = start + 2;
            // Reads from offset 10 to the end of the record, which is its last two characters.
            int direction = Integer.parseInt(ccicTemp.substring(start), 16);
            member.setDirection(String.valueOf(direction));

            this.memberList.add(member);
        }

    }

    /**
     * 设置相应的rowParams字段
     * 
     * @return
     */
    public RowParams genOutputRowParam() {
        RowParams rowParams = new RowParams();
        // Any exception, for example from parsing a non-numeric ID, is logged and the row is
        // returned with whatever parameters were added before it.
        try {
            // 设置公共部分
            //设置网元ID
            rowParams.addParam("neid", localNeId);
            rowParams.addParam("groupid", groupid);
            rowParams.addParam("ccicType", ccicType);
            // The local NE ID is written under both neid and localNeId.
            rowParams.addParam("localNeId", localNeId);
            rowParams.addParam("localNeName", localNeName);
            // These use the raw fields rather than getAdjoinNeId and getAdjoinNeName, so for types
            // other than "1" they are null instead of "-".
            rowParams.addParam("adjoinNeId", adjoinNeId);
            rowParams.addParam("adjoinNeName", adjoinNeName);
            for (TeCcicMember member : memberList) {
                // Member keys are prefixed by number, so member 2's slot goes under
                // "member2_slotId".
                String preFix = getCcicMemberPrefix(member);
                rowParams.addParam(preFix + "postion", member.getPostion());
                rowParams.addParam(preFix + "slotId", member.getSlotID());
                int logicNeId = Integer.parseInt(localNeId);
                int slotId = Integer.parseInt(member.getSlotID());
                int portId = Integer.parseInt(member.getPortID());
                // Board name, board type and port name come from configuration data for the local
                // NE and the member's slot, not from the device query.
                TEBoard board = TEBoardConfigurationDataMgr.getInstance().getBoard(logicNeId, slotId);
                rowParams.addParam(preFix + "boardName", board.getBoardName());
                rowParams.addParam(preFix + "boardType", String.valueOf(board.getBoardType()));
                rowParams.addParam(preFix + "portId", member.getPortID());
                String portName = TEConfigurationDataMgr.getInstance().getPortNameByPortType(logicNeId, slotId,
                        board.getBoardType(), portId, 1802);
                rowParams.addParam(preFix + "portName", portName);
                // For type "2" the direction is shifted by 20 before output, so direction 2
                // becomes role "22"; other types output it unchanged.
                if (ccicType.equals("2")) {
                    rowParams.addParam(
                            preFix + "role",
                            String.valueOf(Integer.parseInt(member.getDirection())
                                    + 20));
                }
                else {
                    rowParams.addParam(preFix + "role", member.getDirection());
                }
                // These three stay null unless setIfParams found a value for this member.
                rowParams.addParam(preFix + "radioLinkID", member.getLinkID());
                rowParams.addParam(preFix + "serviceType", member.getServiceType());
                rowParams.addParam(preFix + "runmode", member.getRunmode());
            }
        }
        catch (Exception e) {
            TELogFactory.getNormalLogger().error("TeCcicGroupBean genOutputRowParam error", e);
        }

        return rowParams;
    }

    private String getCcicMemberPrefix(TeCcicMember member) {
        //    member1_
        return "member" + member.getNum() + "_";
    }

    /**
     * Returns "-" for any type other than "1", "/" when a type-1 group has no adjoining ID,
     * otherwise the ID.
     */
    public String getAdjoinNeId() {
        if (!ccicType.equals("1")) {
            return "-";
        }
        if (adjoinNeId == null) {
            return "/";
        }
        return adjoinNeId;
    }

    /**
     * Same rules as getAdjoinNeId, with surrounding whitespace trimmed from the name.
     */
    public String getAdjoinNeName() {
        if (!ccicType.equals("1")) {
            return "-";
        }
        if (adjoinNeName == null) {
            return "/";
        }
        return adjoinNeName.trim();
    }

    /**
     * Null maps to "/" here and in the next three getters, for display.
     */
    public String getGroupid() {
        if (groupid == null) {
            return "/";
        }
        return groupid;
    }

    /**
     * @return 返回 localNeId
     */
    public String getLocalNeId() {
        if (localNeId == null) {
            return "/";
        }
        return localNeId;
    }

    /**
     * @return 返回 localNeName
     */
    public String getLocalNeName() {
        if (localNeName == null) {
            return "/";
        }
        return localNeName;
    }

    public String getCcicType() {
        if (ccicType == null) {
            return "/";
        }
        return ccicType;
    }

    /**
     * 创建查询各成员LinkID、运行模式和业务类型的命令
     * @return
     */
    public ArrayList getQueryIfParamsOpersOpers() {
        // Each member contributes three operations in a fixed order: link ID, running mode,
        // service type, so a two-member group yields six.
        ArrayList<Operation> queryLinkIdOpers = new ArrayList<Operation>();
        try {
            for (TeCcicMember ccicPortAndSlot : memberList) {
                // Position "1" selects NSCMD_CFG_GET_RADIO_ADJOIN_LINKID; any other position,
                // including null, selects NSCMD_CFG_GET_RADIO_LINKID.
                if ("1".equals(ccicPortAndSlot.getPostion())) {
                    // 查询邻站LinkID
                    createGetLinkIdOper(ccicPortAndSlot.getSlotID(), ccicPortAndSlot.getPortID(),
                            ccicPortAndSlot.getSlotID(), "NSCMD_CFG_GET_RADIO_ADJOIN_LINKID", queryLinkIdOpers);
                }
                else {
                    //查询本对站Linkid
                    createGetLinkIdOper(ccicPortAndSlot.getSlotID(), ccicPortAndSlot.getPortID(),
                            ccicPortAndSlot.getSlotID(), "NSCMD_CFG_GET_RADIO_LINKID", queryLinkIdOpers);
                }
                //查询运行模式
                createGetLinkIdOper(ccicPortAndSlot.getSlotID(), ccicPortAndSlot.getPortID(),
                        ccicPortAndSlot.getSlotID(), "NSCMD_CFG_GET_IF_RUNNINGMODE", queryLinkIdOpers);
                //查询业务类型
                createGetLinkIdOper(ccicPortAndSlot.getSlotID(), ccicPortAndSlot.getPortID(),
                        ccicPortAndSlot.getSlotID(), "NSCMD_CFG_GET_RADIO_SERVICETYPE_WBID", queryLinkIdOpers);
            }
        }
        catch (Exception e) {

            // On an exception the operations built so far are still returned.
            TELogFactory.getNormalLogger().error("create mimo error , create set link id opers error", e);
        }
        return queryLinkIdOpers;
    }

    public boolean isManagerAdjoinNe() {
        return managerAdjoinNe;
    }

    public void setAdjoinNeId(String adjoinNeId) {
        this.adjoinNeId = adjoinNeId;
    }

    public void setAdjoinNeName(String adjoinNeName) {
        this.adjoinNeName = adjoinNeName;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    /**
     * 根据查询结果设置各成员的LinkID、业务类型和运行模式
     * @param qxParams 属性名到"槽位-端口"取值映射的映射
     */
    public void setIfParams(Map<String, Map<String, String>> qxParams) {
        // Each inner map is keyed by "slot-port", so slot 10 port 3 is "10-3"; an absent attribute
        // map leaves the member's field as it was, while an absent key overwrites it with null.
        // The position test matches the one used when building the queries, so each member reads
        // the link ID attribute its query asked for.
        for (TeCcicMember ccicPortAndSlot : memberList) {
            //获取LinkID
            if ("1".equals(ccicPortAndSlot.getPostion())) {
                if (qxParams.get("W32PORT_ATTR_ADJOINLINKID") != null) {
                    String adjoniLinkID = qxParams.get("W32PORT_ATTR_ADJOINLINKID").get(
                            ccicPortAndSlot.getSlotID() + "-" + ccicPortAndSlot.getPortID());
                    ccicPortAndSlot.setLinkID(adjoniLinkID);
                }
            }
            else {
                if (qxParams.get("W32PORT_ATTR_RADIOLINKID") != null) {
                    String linkID = qxParams.get("W32PORT_ATTR_RADIOLINKID").get(
                            ccicPortAndSlot.getSlotID() + "-" + ccicPortAndSlot.getPortID());
                    ccicPortAndSlot.setLinkID(linkID);
                }
            }
            //获取业务类型
            if (qxParams.get("IFPORT_ATTR_SERVICETYPE") != null) {
                String serviceType = qxParams.get("IFPORT_ATTR_SERVICETYPE").get(
                        ccicPortAndSlot.getSlotID() + "-" + ccicPortAndSlot.getPortID());
                ccicPortAndSlot.setServiceType(serviceType);
            }
            //获取运行模式
            if (qxParams.get("W32PORT_ATTR_IFRUNNINGMODE") != null) {
                String runmode = qxParams.get("W32PORT_ATTR_IFRUNNINGMODE").get(
                        ccicPortAndSlot.getSlotID() + "-" + ccicPortAndSlot.getPortID());
                ccicPortAndSlot.setRunmode(runmode);
            }
        }

    }

    public void setLocalNeId(String localNeId) {
        this.localNeId = localNeId;
    }

    public void setLocalNeName(String localNeName) {
        this.localNeName = localNeName;
    }

    public void setManagerAdjoinNe(boolean managerAdjoinNe) {
        this.managerAdjoinNe = managerAdjoinNe;
    }

    public void setCcicType(String ccicType) {
        this.ccicType = ccicType;
    }

    /**
     * Returns the live list, so changes made by the caller affect later queries and rows.
     */
    public List<TeCcicMember> getMemberList() {
        return memberList;
    }

    /**
     * Replaces the decoded members; later queries, setIfParams and rows use the new list.
     */
    public void setMemberList(List<TeCcicMember> memberList) {
        this.memberList = memberList;
    }

    /**
     * Built from ccicType and groupid only, the same two fields equals compares.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = (prime * result) + ((ccicType == null) ? 0 : ccicType.hashCode());
        result = (prime * result) + ((groupid == null) ? 0 : groupid.hashCode());
        return result;
    }

    /**
     * Two groups are equal when type and group ID both match, with null equal to null; NE IDs,
     * names and members are ignored.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        TeCcicGroupBean other = (TeCcicGroupBean) obj;
        if (ccicType == null) {
            if (other.ccicType != null) {
                return false;
            }
        }
        else if (!ccicType.equals(other.ccicType)) {
            return false;
        }
        if (groupid == null) {
            if (other.groupid != null) {
                return false;
            }
        }
        else if (!groupid.equals(other.groupid)) {
            return false;
        }
        return true;
    }

}
