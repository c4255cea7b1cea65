/*
 * Keeps an in-memory model of the virtual bridges on one NE slot. Each bridge id maps to a list of
 * link-port records. Alongside that map sit a sorted list of link numbers in use and a list of
 * port ids held by other bridges. A bridge must be created with addItem before its ports are
 * added, initialised or queried, because most methods fetch its list and use it directly. Link
 * numbers enter linkIdList whenever a port attribute is set and leave it when ports are cleared or
 * deleted, and getAvailableLinkId derives free numbers from the gaps in that sorted list.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice_v2r7c01;

import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.nglct.util.string.TEStringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TEVBInfoListImplOnS implements TEVBInfoListIF {

    private int neID;

    private int slotID;

    /**
     * Maps a bridge id string to the ArrayList of TELinkPortInfo records for that bridge; a
     * missing key means the bridge does not exist, which hasVB and several lookups test for.
     */
    private HashMap vbMemMap = new HashMap();

    /**
     * Holds port id strings added through addOtherLinkPort, which keeps out duplicates.
     */
    private ArrayList otherLinkPortList = new ArrayList();

    /**
     * Holds link numbers as Integer objects, ascending and without duplicates when filled through
     * addLinkIdList; getAvailableLinkId depends on that order.
     */
    private ArrayList linkIdList = new ArrayList();

    /**
     * Base for the link-port numbers generated in initVBLink.
     */
    private static final int VBPORT_FLG = 0x7000;

    /**
     * Placeholder written into both VLAN fields by the five-argument setPortAttribute.
     */
    private static final String NA_VALUESTR = "65535";

    /**
     * Link type that deleteLinkportByLinkid treats as a bidirectional bridge link, whose ports are
     * cleared in place rather than removed.
     */
    private static String Bidirection_VBLink = "4";

    public TEVBInfoListImplOnS(final int neID, final int slotID)
    {
        this.neID = neID;
        this.slotID = slotID;
    }

    public int getNeID() {
        return neID;
    }

    public void setNeID(int neID) {
        this.neID = neID;
    }

    public int getSlotID() {
        return slotID;
    }

    @Override
    public void setSlotID(int slotID) {
        this.slotID = slotID;
    }

    /**
     * 描述：删除内存数据
     *
     */
    @Override
    public void clearMemData()
    {
        // All three collections are emptied together so the link-number list never refers to ports
        // that are gone.
        vbMemMap.clear();
        otherLinkPortList.clear();
        linkIdList.clear();
    }

    /**
     * 根据虚拟网桥Id去的虚拟网桥成员
     *
     * @param vbid
     *            虚拟网桥Id
     * @return ArrayList 虚拟网桥成员(ArrayList)
     */
    @Override
    public ArrayList getLinkPortList(String vbid)
    {
        // Returns the stored list itself, so changes made by callers alter this model; null when
        // the bridge id was never added or has been deleted.
        return (ArrayList) vbMemMap.get(vbid);
    }

    /**
     * 描述：加入VB网桥
     *
     */
    @Override
    public void addItem(String vbid)
    {
        ArrayList linkPortList = new ArrayList();
        // An existing bridge with the same id is replaced by an empty list, dropping its ports.
        vbMemMap.put(vbid, linkPortList);
    }

    /**
     * 描述：按数量初始化VB网桥的链路端口
     *
     * @param vbid
     *            虚拟网桥Id
     * @param lpCount
     *            链路端口数量
     */
    @Override
    public void initVBLink(String vbid, final int lpCount)
    {

        ArrayList linkPortList = null;

        // Does nothing for an unknown bridge instead of failing on a null list.
        if (!hasVB(vbid)) {
            return;
        }
        // getLinkPorts sorts the stored list in place before the new records are appended to it.
        linkPortList = getLinkPorts(vbid);
        TELinkPortInfo linkPortInfo = null;
        int lpNo = 0;
        for (int i = 0; i < lpCount; i++) {
            linkPortInfo = new TELinkPortInfo();
            // Numbers start one above the base, so lpCount 2 yields 0x7001 and 0x7002, that is
            // 28673 and 28674.
            lpNo = (VBPORT_FLG + i) + 1;
            linkPortInfo.setLpNo(String.valueOf(lpNo));
            linkPortList.add(linkPortInfo);
        }

    }

    /**
     * 描述：加入单象限端口
     *
     * @param vbid
     * @param lpNo
     * @param linkPort
     */
    @Override
    public void addPort(String vbid, String lpNo, final TELinkPortInfo linkPort)
    {
        // The bridge must already exist; for an unknown id the list is null and the add fails.
        ArrayList linkPortList = getLinkPortList(vbid);
        linkPortList.add(linkPort);

    }

    /**
     * 描述：设定某个链路端口的属性
     *
     * @param linkid
     * @param vbid
     * @param lpNo
     * @param portid
     * @param direction
     */
    @Override
    public void setPortAttribute(String linkid, String vbid, String lpNo, String portid, String direction)
    {
        // In this overload linkid comes before vbid, the reverse of the nine-argument one; the
        // link number is recorded even when no port with lpNo is found.
        final TELinkPortInfo linkPort = getLinkPortInfoByLpNo(vbid, lpNo);
        addLinkIdList(linkid);
        if (null != linkPort) {
            // Fixed values are written for the two type fields and both VLANs get the 65535
            // placeholder, so only the link id, port number and port id come from the caller.
            linkPort.setPortAttribute(linkid, lpNo, portid, "4",
                    "2", NA_VALUESTR, NA_VALUESTR);
        }

    }

    /**
     * 描述：设定某个链路端口的属性 (初始化)
     *
     * @param linkid
     * @param lpNo
     * @param portid
     * @param opertype
     * @param direction
     * @param cvlan
     * @param svlan
     * @param vbid
     */
    @Override
    public void setPortAttribute(String vbid, String linkid, String lpNo, String portid, String direction,
            String opertype, String porttype, String cvlan, String svlan)
    {

        // Always appends a new record rather than updating one with the same lpNo, so calling
        // twice for one port leaves two entries.
        TELinkPortInfo linkPort = new TELinkPortInfo();
        addLinkIdList(linkid);
        linkPort.setPortAttribute(linkid, lpNo, portid, opertype, porttype, cvlan, svlan);
        ArrayList linkPortList = getLinkPortList(vbid);
        linkPortList.add(linkPort);

    }

    /**
     * 描述：去掉VB网桥某个端口的属性，不是删除某个端口
     *
     * @param vbid
     * @param lpNo
     */
    @Override
    public void delPortAttribute(String vbid, String lpNo)
    {
        TELinkPortInfo linkPort = getLinkPortInfoByLpNo(vbid, lpNo);
        // The link id is read before clearAllAttribute, which would otherwise lose it.
        String linkid = linkPort.getLinkid();
        linkPort.clearAllAttribute();
        // 清链路号
        if (!linkid.equals("") && !linkid.equals("0")) {
            if (linkIdList.contains(Integer.valueOf(linkid))) {
                // Passing an Integer selects remove(Object), so the value itself is removed rather
                // than the element at that index.
                linkIdList.remove(Integer.valueOf(linkid));
            }
        }

    }

    /**
     * 描述：删除穿越网桥的链路
     *
     * @param vbid
     * @param linkid
     */
    @Override
    public void delPBLink(String vbid, String linkid)
    {
        String tempLinkId = null;
        ArrayList linkPortList = getLinkPortList(vbid);
        int len = linkPortList.size();
        for (int i = 0; i < len; i++) {
            TELinkPortInfo tempLinkPort = (TELinkPortInfo) linkPortList.get(i);
            tempLinkId = tempLinkPort.getLinkid();
            // Only the first port carrying the link id is removed; breaking out also stops the
            // loop from reading past the list, which is now one shorter than len.
            if (tempLinkId.equals(linkid)) {
                linkPortList.remove(i);
                linkIdList.remove(Integer.valueOf(linkid));
                break;
            }
        }
    }

    /**
     * 描述：删除VB
     *
     * @param vbid
     */
    @Override
    public void delVB(String vbid)
    {
        // Removes only the bridge entry; link numbers its ports held stay in linkIdList.
        vbMemMap.remove(vbid);
    }

    /**
     * 描述：是否有指定的VBid
     *
     * @param vbid
     * @return true：有，false：没有
     */
    @Override
    public boolean hasVB(String vbid)
    {
        boolean retFlg = true;
        ArrayList linkPortList = getLinkPortList(vbid);
        // A bridge counts as present whenever its key maps to a list, even an empty one.
        if (null == linkPortList) {
            retFlg = false;
        }

        return retFlg;
    }

    /**
     * 描述：是否有互通链路，true：有，false：没有
     *
     * @param vbid
     * @return true：有，false：没有
     */
    @Override
    public boolean hasVBLink(String vbid)
    {
        boolean retFlg = false;
        ArrayList linkPortList = getLinkPortList(vbid);
        int listlen = linkPortList.size();
        TELinkPortInfo tempLinkPortInfo = null;
        for (int i = 0; i < listlen; i++) {
            tempLinkPortInfo = (TELinkPortInfo) linkPortList.get(i);
            // A port counts as linked when its port id is neither null, empty nor "0", and the
            // first such port ends the scan; the bridge must exist, since an unknown id gives a
            // null list.
            if (null == tempLinkPortInfo.getPortId()) {
                continue;
            }
            else if (!tempLinkPortInfo.getPortId().equals("")) {
                if (tempLinkPortInfo.getPortId().equals("0")) {
                    continue;
                }
                else {
                    retFlg = true;
                    break;
                }
            }
        }
        return retFlg;
    }

    /**
     * 描述：查找所有对应的链路端口属性
     *
     * @param vbid
     * @return 排序后的链路端口列表
     */
    @Override
    public ArrayList getLinkPorts(String vbid)
    {
        ArrayList portLists = getLinkPortList(vbid);
        // Sorts the stored list in place by the records' natural order, so the order seen through
        // getLinkPortList changes too.
        Collections.sort(portLists);
        return portLists;
    }

    /**
     * 描述：得到属于同一个VB的链路端口portId列表
     *
     * @param vbid
     * @return ArrayList
     */
    @Override
    public ArrayList getPortIdsByVB(String vbid)
    {
        String tempPortid = "0";
        ArrayList portidLists = new ArrayList();
        ArrayList portList = getLinkPorts(vbid);
        TELinkPortInfo tempLinkPort = null;
        int len = portList.size();
        for (int i = 0; i < len; i++) {
            tempLinkPort = (TELinkPortInfo) portList.get(i);
            tempPortid = tempLinkPort.getPortId();
            // Ports whose id is "0" are left out; the rest keep the sorted order from
            // getLinkPorts.
            if (!tempPortid.equals("0")) {
                portidLists.add(tempPortid);
            }
        }
        return portidLists;
    }

    /**
     * 描述：增加其他虚拟网桥的链路端口
     *
     * @param linkPortId
     */
    @Override
    public void addOtherLinkPort(String linkPortId)
    {
        // Duplicate ids are ignored, so each appears once.
        if (otherLinkPortList.contains(linkPortId)) {
            return;
        }
        otherLinkPortList.add(linkPortId);
    }

    /**
     * 描述：清空其他虚拟网桥占用的端口资源
     *
     */
    @Override
    public void clearOtherLinkPort()
    {
        otherLinkPortList.clear();
    }

    /**
     * 描述：取得其他虚拟网桥占用的端口资源
     *
     * @return ArrayList
     */
    @Override
    public ArrayList getOtherLinkPortList()
    {
        return otherLinkPortList;
    }

    /**
     * 描述：存入链路号码列表
     *
     * @param linkid
     *            存入链路号码列表
     */
    @Override
    public void addLinkIdList(String linkid)
    {
        // The link id must be a decimal number string, or Integer.valueOf throws; re-sorting after
        // each insert keeps the list ascending for getAvailableLinkId.
        if (linkIdList.contains(Integer.valueOf(linkid))) {
            return;
        }
        linkIdList.add(Integer.valueOf(linkid));
        Collections.sort(linkIdList);
    }

    /**
     * delLinkIdFromList
     *
     * @param linkid
     */
    @Override
    public void delLinkIdFromList(String linkid)
    {
        // Removes by value through remove(Object); an absent id leaves the list unchanged.
        linkIdList.remove(Integer.valueOf(linkid));
    }

    /**
     * 描述：取得所有的链路号
     *
     * @return ArrayList
     */
    @Override
    public ArrayList getAllLinkId()
    {
        // Returns the live list, so callers share it with this model.
        return linkIdList;
    }

    /**
     * 描述：分配待选链路 预生成
     *
     * @param linkCount
     * @return 可用链路号列表
     */
    @Override
    public ArrayList getAvailableLinkId(final int linkCount)
    {
        ArrayList availLinkIdList = new ArrayList();
        int count = 0;
        int dispersion = 0;
        int newlinkid = 0;
        int listlen = linkIdList.size();
        // Each adjacent pair more than one apart contributes every number strictly between them,
        // and numbers below the smallest stored id are never offered; with [2, 5, 6] the pair 2,5
        // adds 3 and 4 and sets count to 2.
        for (int i = 0; i < listlen - 1; i++) {
            newlinkid = ((Integer) linkIdList.get(i)).intValue();
            dispersion = ((Integer) linkIdList.get(i + 1)).intValue() - newlinkid;
            if (dispersion > 1) {
                count = count + dispersion - 1;
                for (int j = 0; j < dispersion - 1; j++) {
                    newlinkid = newlinkid + 1;
                    availLinkIdList.add(Integer.valueOf(newlinkid));

                }
            }
        }
        // More numbers are taken above the largest id only when the gaps fall short; in the
        // example with linkCount 3, 7 is added, giving [3, 4, 7]. When the gaps suffice, all of
        // them are returned, even if there are more than linkCount.
        if (count < linkCount) {
            if (linkIdList.isEmpty()) {
                // With no stored ids, numbering starts at 1, so linkCount 3 gives [1, 2, 3].
                newlinkid = 0;
            }
            else {
                newlinkid = ((Integer) linkIdList.get(linkIdList.size() - 1)).intValue();
            }
            for (int i = 0; i < linkCount - count; i++) {
                newlinkid = newlinkid + 1;
                availLinkIdList.add(Integer.valueOf(newlinkid));
            }
        }

        return availLinkIdList;
    }

    @Override
    public void deleteLinkportByLinkid(final String vbid, final ArrayList linkPortList)
    {
        ArrayList linkPorts = getLinkPortList(vbid);
        if (null == linkPorts) {
            return;
        }
        boolean pblinktypeflg = false;
        TELinkPortInfo tempLinkPort = null;
        int listlen = linkPorts.size();
        for (int i = 0; i < listlen; i++) {
            tempLinkPort = (TELinkPortInfo) linkPorts.get(i);
            // Bidirectional links are cleared in place so the port slot remains; linkPortList
            // holds link id strings, matched against each port's link id.
            if (tempLinkPort.getLinkType().equals(Bidirection_VBLink)) {
                // 此model支持的网桥只有互通链路
                if (linkPortList.contains(tempLinkPort.getLinkid())) {
                    linkIdList.remove(Integer.valueOf(tempLinkPort.getLinkid()));
                    tempLinkPort.clearAllAttribute();
                }
            }
            else {
                // Any other port that still has a port id sets the flag and stops the scan, after
                // which matching ports are deleted outright instead of cleared.
                if (!tempLinkPort.getPortId().equals("0")) {
                    pblinktypeflg = true;
                    break;
                }
            }
        }

        if (pblinktypeflg) {
            deletePBPortByLinkid(vbid, linkPortList);
        }
    }

    // 穿通网桥的端口删除
    @Override
    public void deletePBPortByLinkid(final String vbid, final ArrayList linkPortList)
    {
        ArrayList linkPorts = getLinkPortList(vbid);
        if (null == linkPorts) {
            return;
        }
        TELinkPortInfo tempLinkPort = null;
        // Walking backwards lets entries be removed without shifting the indexes still to be
        // visited.
        for (int i = linkPorts.size() - 1; i >= 0; i--) {
            tempLinkPort = (TELinkPortInfo) linkPorts.get(i);
            if (linkPortList.contains(tempLinkPort.getLinkid())) {
                linkIdList.remove(Integer.valueOf(tempLinkPort.getLinkid()));
                linkPorts.remove(i);
            }
        }
    }

    @Override
    public String getLinkPortByLinkId(final String vbid, final String linkId)
    {
        ArrayList linkPorts = getLinkPortList(vbid);
        // Returns an empty string when the bridge is unknown or no port carries the link id;
        // otherwise it returns the port id of the first match.
        String aportid = "";
        if (null == linkPorts) {
            return aportid;
        }
        TELinkPortInfo tempLinkPort = null;
        int listlen = linkPorts.size();
        for (int i = 0; i < listlen; i++) {
            tempLinkPort = (TELinkPortInfo) linkPorts.get(i);
            if (tempLinkPort.getLinkid().equals(linkId)) {
                aportid = tempLinkPort.getPortId();
                break;
            }
        }

        return aportid;
    }

    /**
     * 描述：取得所有已经使用的端口（包括其他服务相关的）
     *
     * @return ArrayList
     */
    @Override
    public ArrayList getAllUsedPort()
    {
        ArrayList usedPortList = new ArrayList();

        Iterator memMapIt = vbMemMap.values().iterator();
        ArrayList linkPorts = null;
        int len = 0;
        TELinkPortInfo linkPortInfo = null;
        while (memMapIt.hasNext()) {
            linkPorts = (ArrayList) memMapIt.next();
            len = linkPorts.size();
            for (int i = 0; i < len; i++) {
                linkPortInfo = (TELinkPortInfo) linkPorts.get(i);
                // Port ids of "0" are skipped, and the rest are converted to Integer and kept once
                // each across all bridges, so these ids must be numeric.
                if (!linkPortInfo.getPortId().equals("0")) {
                    if (!usedPortList.contains(Integer.valueOf(linkPortInfo.getPortId()))) {
                        usedPortList.add(Integer.valueOf(linkPortInfo.getPortId()));
                    }
                }
            }
        }
        // Entries from otherLinkPortList are merged when that list is not empty.
        if (null != otherLinkPortList && 0 != otherLinkPortList.size()) {
            // The other-bridge entries are appended as the strings they were stored as, without
            // conversion and without a duplicate check against the bridge ports.
            usedPortList.addAll(otherLinkPortList);
        }

        return usedPortList;

    }

    /**
     * 描述：根据链路端口号取得链路端口信息
     *
     * @param vbid
     * @param lpNo
     * @return 对应的链路端口信息，找不到时返回null
     */
    @Override
    public TELinkPortInfo getLinkPortInfoByLpNo(final String vbid, final String lpNo)
    {
        ArrayList linkPortList = getLinkPortList(vbid);
        if (null == linkPortList) {
            return null;
        }
        TELinkPortInfo aInfo = null;
        boolean nullflg = false;
        int listlen = linkPortList.size();
        for (int i = 0; i < listlen; i++) {
            // 挂载到同一个光纤口上的有可能多个桥
            aInfo = (TELinkPortInfo) linkPortList.get(i);
            // Returns the first record whose lpNo matches; an empty list also yields null because
            // aInfo is never set.
            if (aInfo.getLpNo().equals(lpNo)) {
                nullflg = false;
                break;
            }
            else {
                nullflg = true;
            }
        }
        if (nullflg) {
            return null;
        }
        else {
            return aInfo;
        }

    }

    @Override
    public ArrayList getLinkIds(final String vbid)
    {
        // This local list shadows the field and holds link id strings, not Integers, in sorted
        // port order with "0" ids left out.
        ArrayList linkIdList = new ArrayList();
        ArrayList portList = null;
        portList = getLinkPorts(vbid);

        int listlen = portList.size();
        TELinkPortInfo tempLinkPort = null;
        for (int i = 0; i < listlen; i++) {
            tempLinkPort = (TELinkPortInfo) portList.get(i);
            if (!tempLinkPort.getLinkid().equals("0")) {
                linkIdList.add(tempLinkPort.getLinkid());

            }
        }
        return linkIdList;
    }

    @Override
    public TEErrInfoReturn getTELinkPortInfoDB(int neID, int slotID, int vbID,
            Map<Integer, List<TELinkPortInfo>> linkPortInfoMap)
    {
        // The bridge is looked up by the decimal string of vbID and must exist, since its list is
        // used without a null check.
        ArrayList linkPortList = getLinkPortList(String.valueOf(vbID));
        TELinkPortInfo aInfo = null;
        List<TELinkPortInfo> tempLinkPortList = null;
        int listlen = linkPortList.size();
        for (int i = 0; i < listlen; i++) {
            // 挂载到同一个光纤口上的有可能多个桥
            aInfo = (TELinkPortInfo) linkPortList.get(i);
            // Records are grouped by numeric lpNo into the caller's map, appending to any list
            // already there; records with a non-numeric lpNo are left out.
            if (TEStringUtils.isNumber(aInfo.getLpNo())) {
                tempLinkPortList = linkPortInfoMap.get(Integer.parseInt(aInfo.getLpNo()));
                if (null == tempLinkPortList) {
                    tempLinkPortList = new ArrayList<TELinkPortInfo>();
                    linkPortInfoMap.put(Integer.parseInt(aInfo.getLpNo()), tempLinkPortList);
                }
                tempLinkPortList.add(aInfo);

            }
        }

        // A new TEErrInfoReturn is returned on every path that completes.
        return new TEErrInfoReturn();
    }

}
