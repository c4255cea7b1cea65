package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice_v2r7c01;

import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Contract shared by both adapter implementations. TEVBInfoList forwards each call unchanged, so a
 * method added here must be added to both implementations and to the wrapper. The two
 * setPortAttribute overloads take linkid and vbid in opposite positions.
 */
public  interface TEVBInfoListIF
{

    /**
     * 清空管理器中保存的内存中的数据
     */
    public void clearMemData();

    /**
     * 获取指定VB绑定的端口列表
     * @return 指定VB绑定的端口列表
     */
    public ArrayList getLinkPortList(String vbid);

    /**
     * 增加对指定vb的绑定信息
     * @param vbid vb的ID号
     */
    public void addItem(String vbid);

    /**
     * 对指定VB增加初始化的绑定端口对象
     * @param vbid vb的ID号
     */
    public void initVBLink(String vbid, int lpCount);

    /**
     * 对指定VB增加绑定的端口
     * @param vbid vb的ID号
     * @param lpNo vb绑定的口号
     * @param linkPort 端口对象
     */
    public void addPort(String vbid, String lpNo, TELinkPortInfo linkPort);

    /**
     * 设置vb绑定端口的属性
     * @param linkid 端口的linkid
     * @param vbid vb的ID号
     * @param lpNo vb绑定的口号
     * @param portid 端口ID
     * @param direction 端口方向
     */
    public void setPortAttribute(String linkid, String vbid, String lpNo, String portid, String direction);

    /**
     * 设置vb绑定端口的属性
	 * @param linkid 端口的linkid
	 * @param vbid vb的ID号
	 * @param lpNo vb绑定的口号
	 * @param portid 端口ID
	 * @param direction 端口方向
	 * @param opertype 操作类型
	 * @param porttype 端口类型
	 * @param cvlan cvlan
	 * @param svlan svlan
     */
    public void setPortAttribute(String vbid, String linkid, String lpNo, String portid, String direction,
    									String opertype, String porttype, String cvlan, String svlan);

    /**
     * 删除vb绑定端口的属性
     * @param vbid vb的ID号
     * @param lpNo vb绑定的口号
     */
    public void delPortAttribute(String vbid, String lpNo);

    /**
     * 删除对PB端口的绑定信息
	 * @param linkid 删除的LINK ID
	 * @param vbid vb的ID号
     */
    public void delPBLink(String vbid, String linkid);

    /**
     * 删除vb
     * @param vbid vb的ID号
     */
    public void delVB(String vbid);

    /**
     * 判断指定的vb是否存在
     * @param vbid vb的ID号
     * @return 判断结果
     */
    public boolean hasVB(String vbid);

    /**
     * 判断指定的vb中是否存在绑定的端口对象
     * @param vbid vb的ID号
     * @return 判断结果
     */
    public boolean hasVBLink(String vbid);

    /**
     * 获取指定VB绑定的端口列表
     * @return 指定VB绑定的端口列表
     */
    public ArrayList getLinkPorts(String vbid);

    /**
     * 获取指定VB绑定的端口ID号列表
     * @return 指定VB绑定的端口ID号列表
     */
    public ArrayList getPortIdsByVB(String vbid);

    /**
     * 增加已使用的物理端口到列表中
     * @param linkPortId 端口id
     */
    public void addOtherLinkPort(String linkPortId);

    /**
     * 清空已使用的物理端口列表
     */
    public void clearOtherLinkPort();

   
    /**
     * 获取其余已使用的物理端口的列表
     * @return 其余已使用的物理端口的列表
     */
    public ArrayList getOtherLinkPortList();

    /**
     * 增加已使用的物理端口的LINK　ID到列表中
     * @param linkid LINK ID
     */
    public void addLinkIdList(String linkid);

    /**
     * 删除已使用的物理端口的LINK ID
     * @param linkid LINK ID
     */
    public void delLinkIdFromList(String linkid);

    /**
     * 获取某网元已使用的所有LINK　ID号的列表
     * @return 某网元已使用的LINK ID号的列表
     */
    public ArrayList getAllLinkId();

    /**
     * 根据传递的LINK可用个数，获取可用的LINK ID列表
     * @param linkCount LINK可用个数
     * @return 可用的LINK ID列表
     */
    public ArrayList getAvailableLinkId(int linkCount);

    /**
     * 根据LinkID删除对应的端口ID
     * @param vbid vb的ID号
     * @param linkPortList 要删除的端口列表
     */
	public void deleteLinkportByLinkid(String vbid, ArrayList linkPortList);

	/**
	 * 根据linkid删除PB的link
	 * @param vbid vb的ID号
	 * @param linkPortList 要删除的端口列表
	 */
	public void deletePBPortByLinkid(String vbid, ArrayList linkPortList);

    /**
     * 根据LINK ID，取得对应的端口ID号
     * @param linkId LINK ID
     * @return 端口ID号
     */
    public String getLinkPortByLinkId(String vbid, String linkId);

    /**
     * 获取所有已使用的端口列表
     * @return 所有已使用的端口列表
     */
    public ArrayList getAllUsedPort();

    /**
     * 通过端口编号取得端口信息
     * @param vbid vb的ID号
     * @param lpNo 端口编号
     * @return 端口信息
     */
    public TELinkPortInfo getLinkPortInfoByLpNo(String vbid, String lpNo);

    /**
     * 根据VB的ID号取得与之绑定的端口对应的LINK
     * @param vbid vb的ID号
     * @return LINK ID列表
     */
    public ArrayList getLinkIds(String vbid);

	/**
	 * setSlotID is part of the contract so that the wrapper can keep the adapter's slot in step
	 * with its own.
	 */
	public void setSlotID(int slotID);

	/**
	 * 从DB中获取新建vb时需要刷新的vb绑定信息，主要是获取PB端口的信息
	 * @param neID 网元ID
	 * @param slotID 槽位ID
	 * @param vbID vb的ID号
	 * @param linkPortInfoMap vb端口绑定信息
	 * @return 错误码
	 */
	public TEErrInfoReturn getTELinkPortInfoDB(int neID, int slotID, int vbID,
			Map<Integer, List<TELinkPortInfo>> linkPortInfoMap);
}
