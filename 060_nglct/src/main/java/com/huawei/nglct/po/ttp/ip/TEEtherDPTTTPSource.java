package com.huawei.nglct.po.ttp.ip;

import com.huawei.nglct.po.TEOmniAttrib;
import com.huawei.nglct.po.ttp.TETrailTTPSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Source side of the Ethernet DPT termination point; both initialize overloads set the same STP
 * and priority defaults.
 */
public class TEEtherDPTTTPSource extends TETrailTTPSource
{               
	/**
     * 端口当前STP配置标识
     */
	private int STPPortEnable;	

	/**
     * 节点ID 0-255
     */
	private int nodeID;	

	/**
     * 节点名称 待定
     */
	private String nodeName;

	/**
     * SRP使能
     */
	private int SRPEnable;	

	/**
     * 保护倒换时等待从SDH接收一个确认字节时间
     */
	private int waitSDHTime;		

	/**
     * 在改变环回多收获端口后等待的时间
     */
	private int WTRTime;		

	/**
     * 老化时间
     */
	private int ageingTime;			

	/**
     * 优先级切分
     */
	private int prioritySplit;	

	/**
     * 优先级匹配方式
     */
	private int mapMode;	

	/**
     * 优先级指示VLAN TPID映射到COS
     */
	private String priMapVLAN;

	/**
     * 优先级指示TOS DSCP映射到COS
     */
	private String priMapTOS;	

	/**
     * Path Cost
     */
	private int pathCost;		

	/**
     * Change Omission Detection Delay
     */
	private int changeDetectionEnable;		

	/**
     * Port Priority
     */
	private int portPriority;		

	/**
     * TTP 的具体配置器件端口参数
     */
	public String m_strPhyPortPara;

	/**
     * 关联的用户ID
     */
	private int userID;	

	/**
     * Constructor
     */
	public TEEtherDPTTTPSource()
	{
		/**
	     * 默认属性值: SCS共享类型 401511 = 1 */
		TEOmniAttrib omi = new TEOmniAttrib();
		// The attribute list is local and dropped on return, so this default is not kept on the
		// object.
		omi.setAttribId(401511);
		omi.setValue("1");
		List<TEOmniAttrib> omis = new ArrayList<TEOmniAttrib>();
		omis.add(omi);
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
	 * @return the nodeID
	 */
	public int getNodeID()
	{
		return nodeID;
	}

	/**
	 * @param nodeID the nodeID to set
	 */
	public void setNodeID(int nodeID)
	{
		this.nodeID = nodeID;
	}

	/**
	 * @return the nodeName
	 */
	public String getNodeName()
	{
		return nodeName;
	}

	/**
	 * @param nodeName the nodeName to set
	 */
	public void setNodeName(String nodeName)
	{
		this.nodeName = nodeName;
	}

	public int getSRPEnable()
	{
		return SRPEnable;
	}

	public void setSRPEnable(int enable)
	{
		SRPEnable = enable;
	}

	public int getWaitSDHTime()
	{
		return waitSDHTime;
	}

	public void setWaitSDHTime(int waitSDHTime)
	{
		this.waitSDHTime = waitSDHTime;
	}

	public int getWTRTime()
	{
		return WTRTime;
	}

	public void setWTRTime(int time)
	{
		WTRTime = time;
	}

	public int getAgeingTime()
	{
		return ageingTime;
	}

	public void setAgeingTime(int ageingTime)
	{
		this.ageingTime = ageingTime;
	}

	public int getPrioritySplit()
	{
		return prioritySplit;
	}

	public void setPrioritySplit(int prioritySplit)
	{
		this.prioritySplit = prioritySplit;
	}

	public int getMapMode()
	{
		return mapMode;
	}

	public void setMapMode(int mapMode)
	{
		this.mapMode = mapMode;
	}

	public String getPriMapVLAN()
	{
		return priMapVLAN;
	}

	public void setPriMapVLAN(String priMapVLAN)
	{
		this.priMapVLAN = priMapVLAN;
	}

	public String getPriMapTOS()
	{
		return priMapTOS;
	}

	public void setPriMapTOS(String priMapTOS)
	{
		this.priMapTOS = priMapTOS;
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
	 * @return the userID
	 */
	public int getUserID()
	{
		return userID;
	}

	/**
	 * @param userID the userID to set
	 */
	public void setUserID(int userID)
	{
		this.userID = userID;
	}

	/**
	 * Resets every field; unlike the three-argument form, m_strPhyPortPara and STPPortEnable are
	 * set inline here.
	 */
	@Override
	public void initialize(int fbType, int ttpID)
	{
		super.initialize(fbType, ttpID);
		// Defaults: node 255 is the top of the 0-255 range, WTR 60, ageing 24, path cost 19, port
		// priority 128.
		nodeID = 255;
		nodeName = "";
		SRPEnable = 0;
		waitSDHTime = 0;
		WTRTime = 60;
		ageingTime = 24;
		prioritySplit = 3;
		mapMode = 1;
		// VLAN map holds eight comma-separated entries and the TOS map five.
		priMapVLAN = "0,1,2,3,4,5,6,7";
		priMapTOS = "3,3,3,3,3";
		pathCost = 19;
		changeDetectionEnable = 1;
		portPriority = 128;
		m_strPhyPortPara="";
		// -1 marks the STP enable flag as not yet configured.
		STPPortEnable = -1;
	}
	
	public void initialize(int usID,int neType,int usBDType)
    {
		// The function block type is fixed at 0; usID becomes the TTP id.
		super.initialize(0,usID);
		nodeID = 255;
		nodeName = "";
		SRPEnable = 0;
		waitSDHTime = 0;
		WTRTime = 60;
		ageingTime = 24;
		prioritySplit = 3;
		mapMode = 1;
		priMapVLAN = "0,1,2,3,4,5,6,7";
		priMapTOS = "3,3,3,3,3";
		pathCost = 19;
		changeDetectionEnable = 1;
		portPriority = 128;
		// Must run after the defaults; it sets the two port fields the defaults above leave out.
		setData(usID,neType,usBDType);
    }
	
	/**
     * this is a function to  reset the parameter STP
     */
	public void initializeForResetSTP()
	{
		// Restores only the three STP values; all other fields keep their current settings.
		pathCost = 19;
		changeDetectionEnable = 1;
		portPriority = 128;
	}

	/**
	 * Parameters are ignored; only the port parameter string and STP flag are reset.
	 */
	public void setData(int usID,int neType,int usBDType)
	{
		m_strPhyPortPara = "";
		STPPortEnable = -1;
	}
}
