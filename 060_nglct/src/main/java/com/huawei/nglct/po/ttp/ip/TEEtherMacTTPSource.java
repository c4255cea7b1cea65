package com.huawei.nglct.po.ttp.ip;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.po.TEOmniAttrib;
import com.huawei.nglct.po.ttp.TETrailTTPSource;

import gnu.trove.TIntArrayList;
import gnu.trove.map.hash.TIntObjectHashMap;

import java.util.ArrayList;
import java.util.List;

/**
 * MAC TTP PO
 */
public class TEEtherMacTTPSource extends TETrailTTPSource
{
	/**
     * 当前开销STPCost <0-200000000>
     * 对应参数：usCurrentCost
     */
	private int pathCost;
	
	/**
     * Change Omission Detection Delay STP配置
     * idx10： 1 - 延迟传送；0 - 停止延迟传送
     */
	private int changeDetectionEnable;
	
	/**
     * forward Priority
     * 对应参数：usForwardPriority
     */
	private int forwardPriority;
	
	/**
     * Port Priority<0-255>,只能是16的倍数
     */
	private int portPriority;
	
	/**
     * 端口当前STP配置标识
     * 
     * 00110000：STP配置全部有效
     */
	private int STPPortEnable;
		
	private int flowType;
	
	private int flowEnable;
	
	/**
     * 业务端口
     */
	private String LPTPorts;
	
	/**
     * 请求端口 .端口接收，作为请求端口  0,  1,  2
     */
	private int LPTDir;
	
	/**
     * 用于接收处理的帧格式，以；分隔
     * 对应参数：NQueueList
     * 0 业务帧非接收帧：0，业务帧接收：1
     */
	private String ethIFList;	
	
	/**
     * LPT去使能延迟启动的时间
     */
	private int LPTHoldTime;
	
	/**
	 * 端口别名
	 */
	private String portLabel;
	
	/**
	 * 端口持有者
	 */
	private String portOwner;
	
	/**
     * TTP 的具体配置器件端口参数
     */
	public String m_strPhyPortPara;
	
	/**
     * 请求端口流控标识
     * 
     * 0 不使能 1 使能
     */
	public int	m_ucPortRPause;
	
	/**
     * 业务模式： 0 TRANSPARENT, 1 PORT, 2 VLAN 
     */
	private int	serviceMode;
	
	/**
     * 对应该 Channel 的通道ID
     */
	public TIntArrayList m_TrailOIDList = new TIntArrayList();
	
	/**
     * 共享类型
     */
	public int	m_ShareType;
	
	public TEEtherMacTTPSource()
	{		
		portLabel = "";
		portOwner = "";
		LPTDir = 0;
		m_ShareType = 0;
	}

	public int getServiceMode()
	{
		return serviceMode;
	}

	public void setServiceMode(int serviceMode)
	{
		this.serviceMode = serviceMode;
	}

	/**
	 * @return the pathCost
	 */
	public int getPathCost()
	{
		return pathCost;
	}

	/**
	 * @param pathCost the pathCost to set
	 */
	public void setPathCost(int pathCost)
	{
		this.pathCost = pathCost;
	}

	/**
	 * @return the changeDetectionEnable
	 */
	public int getChangeDetectionEnable()
	{
		return changeDetectionEnable;
	}

	/**
	 * @param changeDetectionEnable the changeDetectionEnable to set
	 */
	public void setChangeDetectionEnable(int changeDetectionEnable)
	{
		this.changeDetectionEnable = changeDetectionEnable;
	}

	/**
	 * @return the forwardPriority
	 */
	public int getForwardPriority()
	{
		return forwardPriority;
	}

	/**
	 * @param forwardPriority the forwardPriority to set
	 */
	public void setForwardPriority(int forwardPriority)
	{
		this.forwardPriority = forwardPriority;
	}

	/**
	 * @return the portPriority
	 */
	public int getPortPriority()
	{
		return portPriority;
	}

	/**
	 * @param portPriority the portPriority to set
	 */
	public void setPortPriority(int portPriority)
	{
		this.portPriority = portPriority;
	}

	/**
	 * @return the sTPPortEnable
	 */
	public int getSTPPortEnable()
	{
		return STPPortEnable;
	}

	/**
	 * @param portEnable the sTPPortEnable to set
	 */
	public void setSTPPortEnable(int portEnable)
	{
		STPPortEnable = portEnable;
	}

	/**
	 * @return the flowType
	 */
	public int getFlowType()
	{
		return flowType;
	}

	/**
	 * @param flowType the flowType to set
	 */
	public void setFlowType(int flowType)
	{
		this.flowType = flowType;
	}

	/**
	 * @return the flowEnable
	 */
	public int getFlowEnable()
	{
		return flowEnable;
	}

	/**
	 * @param flowEnable the flowEnable to set
	 */
	public void setFlowEnable(int flowEnable)
	{
		this.flowEnable = flowEnable;
	}

	/**
	 * @return the lPTPorts
	 */
	public String getLPTPorts()
	{
		return LPTPorts;
	}

	/**
	 * @param ports the lPTPorts to set
	 */
	public void setLPTPorts(String ports)
	{
		LPTPorts = ports;
	}

	/**
	 * @return the lPTDir
	 */
	public int getLPTDir()
	{
		return LPTDir;
	}

	/**
	 * @param dir the lPTDir to set
	 */
	public void setLPTDir(int dir)
	{
		LPTDir = dir;
	}
	
	/**
	 * @return the ethIFList
	 */
	public String getEthIFList()
	{
		return ethIFList;
	}

	/**
	 * @param ethIFList the ethIFList to set
	 */
	public void setEthIFList(String ethIFList)
	{
		this.ethIFList = ethIFList;
	}

	/**
	 * @return the lPTHoldTime
	 */
	public int getLPTHoldTime()
	{
		return LPTHoldTime;
	}

	/**
	 * @param holdTime the lPTHoldTime to set
	 */
	public void setLPTHoldTime(int holdTime)
	{
		LPTHoldTime = holdTime;
	}
	
	/**
	 * @return the portLabel
	 */
	public String getPortLabel()
	{
		return portLabel;
	}

	/**
	 * @param portLabel the portLabel to set
	 */
	public void setPortLabel(String portLabel)
	{
		this.portLabel = portLabel;
	}

	/**
	 * @return the portOwner
	 */
	public String getPortOwner()
	{
		return portOwner;
	}

	/**
	 * @param portOwner the portOwner to set
	 */
	public void setPortOwner(String portOwner)
	{
		this.portOwner = portOwner;
	}

	/**
     * 初始化函数，初始化基本属性，与创建此类对象时的属性一致
     */
	public void initialize(int usID,int neType,int usPBDType,int usIBDType)
	{
		// Function block type 49 is fixed for this class.
		super.initialize(49,usID);
		// setData runs before the STP defaults; the two touch disjoint fields, so order does not
		// matter here.
		setData(usID,neType,usPBDType,usIBDType);
		pathCost=19;
		portPriority=128;
		changeDetectionEnable=1;
		flowType = 0;
		flowEnable = 0;
		portLabel = "";
	    portOwner = "";
		LPTDir = 0;
		// -1 is the unset hold time.
		LPTHoldTime = -1;
	}
	
	@Override
	public void initialize(int fbType, int ttpID)
	{
		super.initialize(fbType, ttpID);
		pathCost = 19;
		portPriority = 128;
		changeDetectionEnable = 1;
		flowType = 0;
		flowEnable = 0;
		m_strPhyPortPara = "";
		forwardPriority = 0;
		// (byte)-1 widens back to int -1.
		m_ucPortRPause = (byte)-1;
		serviceMode = 0;
		STPPortEnable = (byte)-1;
		ethIFList = "";
		portLabel = "";
	    portOwner = "";
	    LPTDir = 0;
	    LPTHoldTime = -1;
	}
	
	@Override
	public void getTTPInfo(TIntObjectHashMap mp)
	{
		// Adds the entry for key 773 from attribute 401495, falling back to 401496 when it is 0 or
		// not a single value.
		super.getTTPInfo(mp);
		
		List<TEOmniAttrib> vals = new ArrayList<TEOmniAttrib>();
		int rst = -1;
		rst = getAttrib(401495, vals);
		if (rst == 0)
		{
			if (vals.size() == 1)
			{
				// Integer.valueOf throws NumberFormatException on a non-numeric value.
				int mode = Integer.valueOf(vals.get(0).getValue());
				if (mode == 0)
				{
					vals.clear();
					rst = getAttrib(401496, vals);
					if (rst == 0)
					{
						if (vals.size() == 1)
						{
							mode = Integer.valueOf(vals.get(0).getValue());
						}
					}
				}
				// Stored even when the fallback lookup fails, in which case it stays 0.
				mp.put(773, mode);
			}
			else 
			{
				vals.clear();
				rst = getAttrib(401496, vals);
				if (rst == 0)
				{
					if (vals.size() == 1)
					{
						int mode = Integer.valueOf(vals.get(0).getValue());
						mp.put(773, mode);
					}
				}
			}
		}
		
		vals.clear();
		rst = getAttrib(401491, vals);
		if (rst == 0)
		{
			if (vals.size() == 1)
			{
				int isConfirm = Integer.valueOf(vals.get(0).getValue());
				// Key 775 is written only for a confirmed value of 1; otherwise the map keeps what
				// the superclass put.
				if (isConfirm == 1)
				{
					mp.put(775, 2);
				}
			}
		}
	}
	
	/**
	 * Only 401487 yields a value, the name; every other id leaves the list empty. Always returns
	 * 0.
	 */
	public int getAttrib(int attribId,List<TEOmniAttrib> value)
	{		
		TEOmniAttrib attrTmp = new TEOmniAttrib();
		attrTmp.setAttribId(attribId);
			
		switch(attribId)
		{						
			case 401487:
				attrTmp.setValue(getName());			
				attrTmp.setAttribId(attribId);
				value.add(attrTmp);
				break;			
			default:			
				break;		
		}
		
		return 0;
	}
	
	/**
	 * Only 401487 is applied, as the name; other ids are ignored silently.
	 */
	public void setAttrib(List<TEOmniAttrib> value)
	{
		TEOmniAttrib attrTmp=null;
		int m = value.size(); 
		for (int i=0; i<m; i++)
		{
			attrTmp=value.get(i);
			switch (attrTmp.getAttribId())
			{
				case 401487:
					this.setName(attrTmp.getValue());
					break;			
				default:
					break;
			}
		}
	}
	
	/**
     * this is a function to  reset the parameter STP
     */
	public void initializeForResetSTP()
	{
		pathCost=19;
		portPriority=128;
		changeDetectionEnable=1;
	}
	
	public void setData(int usID,int neType,int usPBDType,int usIBDType)
	{
		m_strPhyPortPara="";
		forwardPriority = 0;
		m_ucPortRPause=(byte)-1;	
		serviceMode = 0;
		STPPortEnable = (byte)-1;
		ethIFList = "";
	}
	
	/**
	 * @return the m_TrailOIDList
	 */
	public TIntArrayList getTrailOIDList()
	{
		return m_TrailOIDList;
	}

	/**
	 * @param trailList the OIDs to add to m_TrailOIDList
	 */
	public void setTrailOIDList(TIntArrayList trailList)
	{
		// Appends, like setTrailOID, instead of replacing the list.
		this.m_TrailOIDList.add(trailList.toNativeArray());
	}

	/**
	 * @return the m_ShareType
	 */
	public int getShareType()
	{
		return m_ShareType;
	}

	/**
	 * @param sharetype the m_ShareType to set
	 */
	public void setShareType(int sharetype)
	{
		this.m_ShareType = sharetype;
	}
	
	/**
     * @return the PE_TYPE
     */
	public int getPEType()
	{
		List<TEOmniAttrib> value = new ArrayList<TEOmniAttrib>();
		// 401505 yields no value from getAttrib, so this falls through to return 0.
		int rst = getAttrib(401505, value);
		
		if (rst == 0)
		{
			if (value.size() == 1)
			{
				return Integer.valueOf(value.get(0).getValue());
			}
		}
		
		return 0;
	}

	/**
     * 不再使用，始终返回 0，请使用 m_TrailOIDList
     */
	public int getTrailOID() 
	{
		TELogFactory.getNormalLogger().debug("MAC TTP used m_TrailOIDList.");
		return 0;
	}
	
	public void setTrailOID(int trailOID)
	{
		this.m_TrailOIDList.add(trailOID);
	}
	
	/**
     * 判断该 Channel 是否被 Trail 或 Vcg 使用
     * @return 当前始终返回 false
     */	
	public boolean isUsedByTrail()
	{
		// The loop body is empty, so the result is always false.
		for (int i = m_TrailOIDList.size() - 1; i >= 0; i--)
		{
		}
		return false;
	}
}
