/*
 * Declares the network-element communication operations used by the para module: looking up an
 * element's Ethernet gateway element and its communication object, testing whether an element is a
 * gateway, and filling a transport element for communication parameters. It also reads the SBI
 * mode, port and server address. CommuInfo carries a port number and gateway type together, and
 * getEthGneIpAddrInAllNemgr hands them back through a caller-supplied map.
 */
package com.huawei.trans.communication.para.service;

import com.huawei.core.util.exception.NemgrException;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.vmf.adapter.fservice.devicemgr.model.TECommuNE;
import com.huawei.vmf.adapter.fservice.devicemgr.model.TEEthGne;

import java.util.Map;

/**
 * 
 * <NE的相关属性以及与CommuPara相似属性的转换流程>
 * 
 *
 */
public interface ITECommuNEService
{
	
	/**
	 * Pairs a port number with a gateway type. The constructor takes ints, so both values start
	 * out as non-null boxed Integers, though same-package code can still reassign the
	 * package-private fields.
	 */
	public class CommuInfo
	{
		Integer portNo;
		Integer gneType;

		public CommuInfo(int port, int iGneType) {
			portNo = port;
			gneType = iGneType;
		}
		public Integer getPortNo() {
			return portNo;
		}
		public Integer getGneType() {
			return gneType;
		}
	}

	/**
	 * 
	 * <获取网元的以太网网关网元>
	 * 
	 * @param phyId
	 * @return
	 */
	public abstract TEEthGne getEthGne(int phyId);

    TEEthGne getEthGneByPhyID(int phyID);

	/**
	 * 
	 * <获取网元的通信对象>
	 * 
	 * @param phyId
	 * @return
	 */
	public abstract TECommuNE getCommuNE(int phyId);

	/**
	 * 
	 * <根据网元id，判断网元是否为网关网元>
	 * 
	 * @param phyId
	 * @return
	 * @throws NemgrException
	 */
	public boolean isGNE(int phyId) throws NemgrException;

    /**
     * <返回当前nemgr中的以太网网关网元>
     *
     * @param neId
     * @return
     */
	public int getEthGneID(int neId);

	/**
	 * 为CommuPara填充网元的相关属性
	 * 
	 * @param teTransNe
	 */
	public void filledTranseNEForCommuPara(TETransNE teTransNe);

	/**
	 * Returns nothing, so its results reach the caller only through entries it puts into
	 * serverInfoMap, keyed by String.
	 */
	public void getEthGneIpAddrInAllNemgr(int phyId,Map<String,CommuInfo> serverInfoMap);

	public boolean isSBIMode();

	/**
	 * NumberFormatException is unchecked, so the throws clause documents the failure but does not
	 * force callers to catch it.
	 */
	int getSBIPort() throws NumberFormatException;

	/**
	 * 得到SBI模式的服务器IP地址 
	 * 
	 * @return 服务器IP
	 */
	public String getSBIIPAddress();

	public String getServerIP();
	


}
