/*
 * Keeps an in-memory model of the VBs on one NE slot: vbMemMap maps each vbid to a map from port
 * number (lpNo) to TELinkPortInfo, linkIdListTemp holds every recorded linkid in ascending order,
 * and otherLinkPortList holds port IDs used by other VBs. addItem must create a VB's port map
 * before addPort, setPortAttribute, delPortAttribute, hasVBLink or getLinkPortInfoByLpNo touch it,
 * because those read the map without a null check. setPortAttribute feeds the sorted linkid list
 * that getAvailableLinkId scans for free ids. getAllUsedPort merges the assigned port IDs of every
 * VB with the other-VB list, and clearMemData resets all three collections.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice;

import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.nglct.util.string.TEStringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TEVBInfoListImplOnS implements TEVBInfoListIF
{
    /**
     * Base for generated port numbers: addItem numbers ports from VBPORT_FLG + 1 upward, so
     * lpCount 3 yields "28673", "28674" and "28675".
     */
    private static final int VBPORT_FLG = 28672;

    // VB与每个VB对应的端口信息
    private HashMap vbMemMap = new HashMap();

    // 记录其他VB占用的链路端口
    private ArrayList otherLinkPortList = new ArrayList();

    // 记录linkid集合的变量，linkid按升序排列
    private ArrayList linkIdListTemp = new ArrayList();

    /**
     * neIDValue and slotIDValue are only stored and returned by their accessors; no other method
     * in this class reads them.
     */
    private int neIDValue;

    private int slotIDValue;

    public TEVBInfoListImplOnS(int neID, int slotID)
    {
        this.neIDValue = neID;
        this.slotIDValue = slotID;
    }

    public int getNeID()
    {
        return neIDValue;
    }

    public void setNeID(int neID)
    {
        this.neIDValue = neID;
    }

    public int getSlotID()
    {
        return this.slotIDValue;
    }

    @Override
    public void setSlotID(int slotID)
    {
        this.slotIDValue = slotID;
    }

    @Override
    public void clearMemData()
    {
        // Empties every collection but leaves the NE and slot IDs as they are, so the same object
        // can be refilled for the same board.
        linkIdListTemp.clear();
        vbMemMap.clear();
        otherLinkPortList.clear();
    }

    /**
     * 得到一个VB对应的端口信息
     * 
     * @param vbid String
     * @return HashMap
     */
    @Override
    public HashMap getPortMap(String vbid)
    {
        // Returns null for an unknown vbid; the map returned is the stored one, so a caller that
        // puts into it changes this VB directly.
        return (HashMap) vbMemMap.get(vbid);
    }

    /**
     * 添加一个VB数据项
     * 
     * @param vbid String
     * @param lpCount int
     */
    @Override
    public void addItem(String vbid, int lpCount)
    {
        // Builds a fresh map and replaces any existing entry for vbid, which discards that VB's
        // earlier port attributes; with lpCount 0 the VB exists but has no ports.
        HashMap linkPortMap = new HashMap();

        TELinkPortInfo linkPortInfo = null;
        int lpNo = 0;

        for (int i = 0; i < lpCount; i++)
        {
            linkPortInfo = new TELinkPortInfo();
            lpNo = TEVBInfoListImplOnS.VBPORT_FLG + i + 1;

            // Both the key and the lpNo are the decimal string of the number, the same form that
            // the lookups by lpNo use.
            linkPortInfo.setLpNo(String.valueOf(lpNo));
            linkPortMap.put(String.valueOf(lpNo), linkPortInfo);
        }
        vbMemMap.put(vbid, linkPortMap);
    }

    /**
     * 向内存中的VB添加一个端口
     * 
     * @param vbid String
     * @param lpNo String
     * @param linkPort TELinkPortInfo
     */
    @Override
    public void addPort(String vbid, String lpNo, TELinkPortInfo linkPort)
    {
        // 取出VB对应的端口信息
        HashMap linkPortMap = getPortMap(vbid);

        // vbid must already have been added by addItem, otherwise getPortMap returns null and this
        // put throws; an existing port with the same lpNo is replaced.
        linkPortMap.put(lpNo, linkPort);
    }

    /**
     * 设置 VB数据信息对象的端口相关信息
     * 
     * @param linkid String
     * @param vbid String
     * @param lpNo String
     * @param portid String
     * @param direction String
     */
    @Override
    public void setPortAttribute(String linkid, String vbid, String lpNo, String portid, String direction)
    {
        // 取出VB对应的端口信息
        TELinkPortInfo linkPort = (TELinkPortInfo) getPortMap(vbid).get(lpNo);

        // 记录linkid
        addLinkIdList(linkid);

        // 设置链路对应的具体端口信息
        linkPort.setPortAttribute(linkid, lpNo, portid, direction);
    }

    /**
     * 删除端口信息
     * 
     * @param vbid String
     * @param lpNo String
     */
    @Override
    public void delPortAttribute(String vbid, String lpNo)
    {
        // 取出VB对应的端口信息
        TELinkPortInfo linkPort = (TELinkPortInfo) getPortMap(vbid).get(lpNo);

        // 清除端口的所有属性，linkid集合不变
        linkPort.clearAllAttribute();
    }

    /**
     * 删除内存中的VB
     * 
     * @param vbid String
     */
    @Override
    public void delVB(String vbid)
    {
        // Removes only the port map; the linkids this VB recorded stay in linkIdListTemp, so
        // getAvailableLinkId still treats them as taken until clearMemData runs.
        vbMemMap.remove(vbid);
    }

    /**
     * 内存中是否有该VB
     * 
     * @param vbID String
     * @return boolean
     */
    @Override
    public boolean hasVB(String vbID)
    {
        // A VB added with zero ports still counts as present, since only a missing map yields
        // false.
        HashMap vbMap = getPortMap(vbID);
        if (null == vbMap)
        {
            return false;
        }

        return true;
    }

    /**
     * VB中是否有端口ID不为空的链路端口
     * 
     * @param vbid String
     * @return boolean
     */
    @Override
    public boolean hasVBLink(String vbid)
    {
        // 取出VB对应的端口信息
        HashMap linkPortMap = getPortMap(vbid);

        // 遍历VB的每个端口信息
        Iterator linkPortIt = linkPortMap.values().iterator();
        // Stops at the first port whose port ID is not null; vbid must exist, because a missing
        // map makes the values() call above throw.
        while (linkPortIt.hasNext())
        {
            TELinkPortInfo tempLinkPort = (TELinkPortInfo) linkPortIt.next();
            if (null != tempLinkPort.getPortId())
            {
                return true;
            }
        }

        return false;
    }

    /**
     * 返回一个VB对应的端口信息集合（已排序），包括空闲端口信息
     * 
     * @param vbid String
     * @return ArrayList
     */
    @Override
    public ArrayList getLinkPorts(String vbid)
    {
        ArrayList ports = new ArrayList();

        HashMap linkPortMap = getPortMap(vbid);
        if (linkPortMap == null)
        {
            // An unknown vbid yields an empty list rather than null, so getPortIdsByVB and
            // getLinkIds also return empty lists for it.
            return ports;
        }

        Iterator linkPortIt = linkPortMap.values().iterator();
        while (linkPortIt.hasNext())
        {
            TELinkPortInfo tempLinkPort = (TELinkPortInfo) linkPortIt.next();

            ports.add(tempLinkPort);
        }

        // Collections.sort uses the natural ordering of TELinkPortInfo, so the order callers see
        // comes from its compareTo and not from HashMap iteration order.
        Collections.sort(ports);

        return ports;
    }

    /**
     * 返回一个VB已分配的端口ID，剔除端口ID为0的空闲端口
     * 
     * @param vbid String
     * @return ArrayList
     */
    @Override
    public ArrayList getPortIdsByVB(String vbid)
    {
        ArrayList newports = new ArrayList();

        ArrayList ports = getLinkPorts(vbid);

        int len = ports.size();
        TELinkPortInfo tempLinkPort = null;

        // 遍历一个VB的端口
        for (int i = 0; i < len; i++)
        {
            tempLinkPort = (TELinkPortInfo) ports.get(i);
            // A port whose ID is the string "0" counts as unassigned and is skipped; the ID is
            // compared with equals, so every port of the VB needs a non-null port ID when this
            // runs.
            if (!tempLinkPort.getPortId().equals("0"))
            {
                newports.add(tempLinkPort.getPortId());
            }
        }

        return newports;
    }

    /**
     * 记录其他VB占用的链路端口
     * 
     * @param linkPortId String
     */
    @Override
    public void addOtherLinkPort(String linkPortId)
    {
        // Appends without a duplicate check, so an ID recorded twice appears twice in
        // getAllUsedPort.
        otherLinkPortList.add(linkPortId);
    }

    /**
     * 返回其他VB占用的链路端口集合
     * 
     * @return ArrayList
     */
    @Override
    public ArrayList getOtherLinkPortList()
    {
        // Returns the internal list itself, so changes made by the caller alter what
        // getAllUsedPort merges.
        return otherLinkPortList;
    }

    /**
     * 记录linkid并按升序排序
     * 
     * @param linkid String
     */
    @Override
    public void addLinkIdList(String linkid)
    {
        // setPortAttribute calls this for every port it fills. The string is parsed as a decimal
        // integer, and a non-numeric linkid throws NumberFormatException. Duplicates are kept, and
        // the full re-sort after each insert keeps the ascending order that getAvailableLinkId
        // relies on.
        linkIdListTemp.add(new Integer(linkid));
        Collections.sort(linkIdListTemp);
    }

    /**
     * 得到所有已记录的linkid
     * 
     * @return ArrayList
     */
    @Override
    public ArrayList getAllLinkId()
    {
        // Returns the live sorted list, not a copy.
        return linkIdListTemp;
    }

    /**
     * 得到可用的linkid，先填补已有linkid之间的空缺，不足时在最大linkid之后补齐
     * 
     * @param linkCount int
     * @return ArrayList
     */
    @Override
    public ArrayList getAvailableLinkId(int linkCount)
    {
        ArrayList availLinkIdList = new ArrayList();

        int count = 0;
        int dispersion = 0;
        int newlinkid = 0;
        // Worked example: with recorded ids [1, 2, 5] and linkCount 3, the gap between 2 and 5
        // gives 3 and 4 (count becomes 2). One more id is then taken after the maximum 5, so the
        // result is [3, 4, 6].
        int listlen = linkIdListTemp.size();

        // 遍历已占用的linkid
        for (int i = 0; i < listlen - 1; i++)
        {
            newlinkid = Integer.parseInt(String.valueOf(linkIdListTemp.get(i)));
            dispersion = Integer.parseInt(String.valueOf(linkIdListTemp.get(i + 1))) - newlinkid;

            // A difference of 1 means adjacent ids and 0 means a duplicate, so only larger steps
            // leave a gap. Every gap is filled in full, so [1, 5] with linkCount 1 returns [2, 3,
            // 4].
            if (dispersion > 1)
            {
                count = count + (dispersion - 1);

                // 在分散处补linkid
                for (int j = 0; j < dispersion - 1; j++)
                {
                    newlinkid = newlinkid + 1;
                    availLinkIdList.add(Integer.valueOf(newlinkid));
                }
            }
        }
        // 未补满
        if (count < linkCount)
        {
            // With no recorded ids the tail starts after 0, so linkCount 2 returns [1, 2]; with a
            // single recorded id the gap loop does not run and the tail starts after that id.
            if (linkIdListTemp.isEmpty())
            {
                newlinkid = 0;
            }
            else
            {
                // 取集合中最大linkid
                newlinkid = Integer.parseInt(String.valueOf(linkIdListTemp.get(linkIdListTemp.size() - 1)));
            }

            // 在尾部补linkid
            for (int i = 0; i < linkCount - count; i++)
            {
                newlinkid = newlinkid + 1;
                availLinkIdList.add(Integer.valueOf(newlinkid));
            }
        }

        return availLinkIdList;
    }

    /**
     * 清除VB中linkid属于指定集合的端口属性
     * 
     * @param vbid String
     * @param linkPortList ArrayList
     */
    @Override
    public void deleteLinkportByLinkid(String vbid, ArrayList linkPortList)
    {
        // 取出VB对应的端口信息
        HashMap linkPortMap = getPortMap(vbid);
        // An unknown vbid is ignored rather than raising an error.
        if (null == linkPortMap)
        {
            return;
        }

        Iterator linkPortIt = linkPortMap.values().iterator();
        while (linkPortIt.hasNext())
        {
            // Matching uses contains, hence equals, so the list entries must be of the same type
            // as the values getLinkid returns; matched ports stay in the map with their attributes
            // cleared.
            TELinkPortInfo tempLinkPort = (TELinkPortInfo) linkPortIt.next();

            // 查到linkid，清除端口属性
            if (linkPortList.contains(tempLinkPort.getLinkid()))
            {
                tempLinkPort.clearAllAttribute();
            }
        }

    }

    /**
     * 得到当前所有已使用端口，包括其他VB占用的端口
     * 
     * @return ArrayList
     */
    @Override
    public ArrayList getAllUsedPort()
    {
        ArrayList usedPortList = new ArrayList();

        // Port IDs from all VBs are gathered as Integer objects parsed from their decimal strings,
        // and IDs equal to "0" are skipped.
        Iterator memMapIt = vbMemMap.values().iterator();
        HashMap linkPortMap = null;
        Iterator linkPortIt = null;
        TELinkPortInfo linkPortInfo = null;

        // 遍历所有VB的端口
        while (memMapIt.hasNext())
        {
            linkPortMap = (HashMap) memMapIt.next();

            linkPortIt = linkPortMap.values().iterator();

            while (linkPortIt.hasNext())
            {
                linkPortInfo = (TELinkPortInfo) linkPortIt.next();

                // 端口ID为0时代表未分配
                if (!linkPortInfo.getPortId().equals("0"))
                {
                    usedPortList.add(new Integer(linkPortInfo.getPortId()));
                }
            }
        }

        // 合并其他VB占用的端口
        if ((null != otherLinkPortList) && (0 != otherLinkPortList.size()))
        {
            // Other-VB entries are appended as addOtherLinkPort stored them, without parsing or
            // removing duplicates, so one ID can appear more than once.
            usedPortList.addAll(otherLinkPortList);
        }

        return usedPortList;
    }

    /**
     * 根据LP NO取得linkportInfo对象
     * 
     * @param vbid String
     * @param lpNo String
     * @return TELinkPortInfo
     */
    @Override
    public TELinkPortInfo getLinkPortInfoByLpNo(String vbid, String lpNo)
    {
        // 取出VB对应的端口信息
        HashMap temp = getPortMap(vbid);

        // Returns null when lpNo is not in the VB; an unknown vbid leaves temp null and makes this
        // call throw.
        TELinkPortInfo tempLink = (TELinkPortInfo) temp.get(lpNo);

        return tempLink;
    }

    /**
     * 返回已占用的链路id
     * 
     * @param vbid String
     * @return ArrayList
     */
    @Override
    public ArrayList getLinkIds(String vbid)
    {
        ArrayList linkIdList = new ArrayList();

        ArrayList portList = getLinkPorts(vbid);

        int listlen = portList.size();
        TELinkPortInfo tempLinkPort = null;

        // 遍历一个VB的端口
        for (int i = 0; i < listlen; i++)
        {
            tempLinkPort = (TELinkPortInfo) portList.get(i);
            // Linkids equal to the string "0" are dropped, and the result keeps the sorted port
            // order of getLinkPorts.
            if (!tempLinkPort.getLinkid().equals("0"))
            {
                linkIdList.add(tempLinkPort.getLinkid());
            }
        }

        return linkIdList;
    }

    /**
     * 组装以太网接口数据
     * 
     * @param neID 网元ID
     * @param slotID 单板ID
     * @param vbID vbID
     * @param linkPortInfoMap 包装的以太网接口数据
     * @return TEErrInfoReturn 错误信息
     */
    @Override
    public TEErrInfoReturn getTELinkPortInfoDB(int neID, int slotID, int vbID,
            Map<Integer, List<TELinkPortInfo>> linkPortInfoMap)
    {
        // Each port with a numeric lpNo is appended to the list stored under that number in
        // linkPortInfoMap, and the list is created on first use. Calls for two VBs that both have
        // port "28673" leave two entries in that key's list.
        ArrayList linkPortList = getLinkPorts(String.valueOf(vbID));
        TELinkPortInfo aInfoTemp = null;
        List<TELinkPortInfo> tempLinkPortList = null;
        int listlen = linkPortList.size();
        for (int i = 0; i < listlen; i++)
        {
            aInfoTemp = (TELinkPortInfo) linkPortList.get(i);
            // 端口号为数字，才具备其他属性
            if ((true == TEStringUtils.isNumber(aInfoTemp.getLpNo())))
            {
                tempLinkPortList = linkPortInfoMap.get(Integer.parseInt(aInfoTemp.getLpNo()));
                if (null == tempLinkPortList)
                {
                    tempLinkPortList = new ArrayList<TELinkPortInfo>();
                    linkPortInfoMap.put(Integer.parseInt(aInfoTemp.getLpNo()),
                            tempLinkPortList);
                }
                tempLinkPortList.add(aInfoTemp);
            }
        }
        // Always returns a new TEErrInfoReturn, because no step in this method reports a failure.
        return new TEErrInfoReturn();
    }

}
