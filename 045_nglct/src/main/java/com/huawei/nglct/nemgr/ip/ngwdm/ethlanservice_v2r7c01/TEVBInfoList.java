package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice_v2r7c01;

import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * VB连接信息管理类 该管理类中包含vb所有的LINK与端口信息
 */
public class TEVBInfoList implements TEVBInfoListIF
{
    /**
     * 网元ID号
     */
    private int neID;

    /**
     * 槽位ID
     */
    private int slotID;

    /**
     * Every public method forwards to this adapter. The constructor picks the adapter once and it
     * is never replaced.
     */
    private TEVBInfoListIF adapter = null;

    /**
     * 构造函数
     * @param neID 网元ID
     * @param slotID 槽位ID
     */
    public TEVBInfoList(int neID, int slotID)
    {
        this.neID = neID;
        this.slotID = slotID;
        // The integrated-status flag selects TEVBInfoListImplOnI; otherwise TEVBInfoListImplOnS is
        // used. The flag is read only here, so a later change of status is not seen by an existing
        // instance.
        if (TESysManagerBean.getInstance().isIntegratedStatus())
        {
        	adapter = new TEVBInfoListImplOnI(neID, slotID);
        }
        else
        {
        	adapter = new TEVBInfoListImplOnS(neID, slotID);
        }
    }

    /**
     * 取得网元ID号
     * @return 网元ID号
     */
    public int getNeID()
    {
        return this.neID;
    }

    /**
     * 设置网元ID号
     * @param neID 网元ID号
     */
    public void setNeID(int neID)
    {
        // This changes only this field. The adapter keeps the NE ID it was built with, unlike
        // setSlotID, which updates both.
        this.neID = neID;
    }

    /**
     * 取得槽位ID
     * @return 槽位ID
     */
    public int getSlotID()
    {
        return this.slotID ;
    }

    public void setSlotID(int slotID)
    {
    	this.slotID = slotID;
    	// The slot is also pushed into the adapter so that its DB queries use the new slot.
    	this.adapter.setSlotID(slotID);
    }

    /**
     * 清空管理器中保存的内存中的数据
     */
    public void clearMemData()
    {
    	adapter.clearMemData();
    }

    /**
     * 获取指定VB绑定的端口列表
     * @return 指定VB绑定的端口列表
     */
    public ArrayList getLinkPortList(String vbid)
    {
    	return adapter.getLinkPortList(vbid);
    }

    /**
     * 增加对指定vb的绑定信息
     * @param vbid vb的ID号
     */
    public void addItem(String vbid)
    {
    	adapter.addItem(vbid);
    }

    /**
     * 对指定VB增加初始化的绑定端口对象
     * @param vbid vb的ID号
     */
    public void initVBLink(String vbid, int lpCount)
    {
        adapter.initVBLink(vbid, lpCount);
    }

    /**
     * 对指定VB增加绑定的端口
     * @param vbid vb的ID号
     * @param lpNo vb绑定的口号
     * @param linkPort 端口对象
     */
    public void addPort(String vbid, String lpNo, TELinkPortInfo linkPort)
    {
        adapter.addPort(vbid, lpNo, linkPort);
    }

    /**
     * 设置vb绑定端口的属性
     * @param linkid 端口的linkid
     * @param vbid vb的ID号
     * @param lpNo vb绑定的口号
     * @param portid 端口ID
     * @param direction 端口方向
     */
    public void setPortAttribute(String linkid, String vbid, String lpNo, String portid, String direction)
    {
    	// This overload takes linkid first and vbid second. The nine-argument overload takes vbid
    	// first. All arguments are strings, so swapped positions compile without error.
    	adapter.setPortAttribute(linkid, vbid, lpNo, portid, direction);
    }
    
    /**
     * 设置vb绑定端口的属性
	 * @param linkid 端口的linkid
	 * @param vbid vb的ID号
	 * @param lpNo vb绑定的口号
	 * @param portid 端口ID
	 * @param direction 端口方向
	 * @param opertype 操作类型
	 * @param porttype 端口类型
	 * @param cvlan c vlan
	 * @param svlan s vlan
     */
    public void setPortAttribute(String vbid, String linkid, String lpNo, String portid, String direction,
    									String opertype, String porttype, String cvlan, String svlan)
    {
    	// vbid comes first here, the reverse of the five-argument overload.
    	adapter.setPortAttribute(vbid, linkid, lpNo, portid, direction,
				opertype, porttype, cvlan, svlan);
    }

    /**
     * 删除vb绑定端口的属性
     * @param vbid vb的ID号
     * @param lpNo vb绑定的口号
     */
    public void delPortAttribute(String vbid, String lpNo)
    {
    	adapter.delPortAttribute(vbid, lpNo);
    }

    /**
     * 删除对PB端口的绑定信息
	 * @param linkid 删除的LINK ID
	 * @param vbid vb的ID号
     */
    public void delPBLink(String vbid, String linkid)
    {
    	adapter.delPBLink(vbid, linkid);
    }

    /**
     * 删除vb
     * @param vbid vb的ID号
     */
    public void delVB(String vbid)
    {
    	adapter.delVB(vbid);
    }

    /**
     * 判断指定的vb是否存在
     * @param vbid vb的ID号
     * @return 判断结果
     */
    public boolean hasVB(String vbid)
    {
    	return adapter.hasVB(vbid);
    }

    /**
     * 判断指定的vb中是否存在绑定的端口对象
     * @param vbid vb的ID号
     * @return 判断结果
     */
    public boolean hasVBLink(String vbid)
    {
    	return adapter.hasVBLink(vbid);
    }

    /**
     * 获取指定VB绑定的端口列表
     * @return 指定VB绑定的端口列表
     */
    public ArrayList getLinkPorts(String vbid)
    {
    	return adapter.getLinkPorts(vbid);
    }

    /**
     * 获取指定VB绑定的端口ID号列表
     * @return 指定VB绑定的端口ID号列表
     */
    public ArrayList getPortIdsByVB(String vbid)
    {
    	return adapter.getPortIdsByVB(vbid);
    }

    /**
     * 增加已使用的物理端口到列表中
     * @param linkPortId 端口id
     */
    public void addOtherLinkPort(String linkPortId)
    {
    	adapter.addOtherLinkPort(linkPortId);
    }

    /**
     * 清空已使用的物理端口列表
     */
    public void clearOtherLinkPort()
    {
    	adapter.clearOtherLinkPort();
    }

   
    /**
     * 获取其余已使用的物理端口的列表
     * @return 其余已使用的物理端口的列表
     */
    public ArrayList getOtherLinkPortList()
    {
    	return adapter.getOtherLinkPortList();
    }

    /**
     * 增加已使用的物理端口的LINK　ID到列表中
     * @param linkid LINK ID
     */
    public void addLinkIdList(String linkid)
    {
    	adapter.addLinkIdList(linkid);
    }

    /**
     * 删除已使用的物理端口的LINK ID
     * @param linkid LINK ID
     */
    public void delLinkIdFromList(String linkid)
    {
    	adapter.delLinkIdFromList(linkid);

    }

    /**
     * 获取某网元已使用的所有LINK　ID号的列表
     * @return 某网元已使用的LINK ID号的列表
     */
    public ArrayList getAllLinkId()
    {
    	return adapter.getAllLinkId();
    }

    /**
     * 根据传递的LINK可用个数，获取可用的LINK ID列表
     * @param linkCount LINK可用个数
     * @return 可用的LINK ID列表
     */
    public ArrayList getAvailableLinkId(int linkCount)
    {
    	return adapter.getAvailableLinkId(linkCount);

    }

    /**
     * 根据LinkID删除对应的端口ID
     * @param vbid vb的ID号
     * @param linkPortList 要删除的端口列表
     */
	public void deleteLinkportByLinkid(String vbid, ArrayList linkPortList)
    {
		adapter.deleteLinkportByLinkid(vbid, linkPortList);
    }

	/**
	 * 根据linkid删除PB的link
	 * @param vbid vb的ID号
	 * @param linkPortList 要删除的端口列表
	 */
	public void deletePBPortByLinkid(String vbid, ArrayList linkPortList)
	{
		adapter.deletePBPortByLinkid(vbid, linkPortList);
	}

    /**
     * 根据LINK ID，取得对应的端口ID号
     * @param linkId LINK ID
     * @return 端口ID号
     */
    public String getLinkPortByLinkId(String vbid, String linkId)
    {
    	return adapter.getLinkPortByLinkId(vbid, linkId);
    }

    /**
     * 获取所有已使用的端口列表
     * @return 所有已使用的端口列表
     */
    public ArrayList getAllUsedPort()
    {
    	return adapter.getAllUsedPort();
    }

    /**
     * 通过端口编号取得端口信息
     * @param vbid vb的ID号
     * @param lpNo 端口编号
     * @return 端口信息
     */
    public TELinkPortInfo getLinkPortInfoByLpNo(String vbid, String lpNo)
    {
    	return adapter.getLinkPortInfoByLpNo(vbid, lpNo);
    }

    /**
     * 根据VB的ID号取得与之绑定的端口对应的LINK
     * @param vbid vb的ID号
     * @return LINK ID列表
     */
    public ArrayList getLinkIds(String vbid)
    {
    	return adapter.getLinkIds(vbid);
    }

	public TEErrInfoReturn getTELinkPortInfoDB(int neID, int slotID,
			int vbID, Map<Integer, List<TELinkPortInfo>> linkPortInfoMap) {
		// neID and slotID are passed explicitly and can differ from this object's fields. The
		// caller creates the map, and the adapter fills it keyed by vb port number.
		return adapter.getTELinkPortInfoDB(neID, slotID, vbID, linkPortInfoMap);
	}
}
