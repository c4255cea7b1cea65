/*
 * Describes one circuit pack type. Public fields hold its type number, names, port count, WDM
 * data, slot use and many lists, and a private list of TEPortProperty entries is filled through
 * addPort. getFunBlockPropertyList merges the board's own function blocks with those of its ports.
 * The two getPortProperty overloads search the TEInstallCPPortRecord entries that the
 * TECircuitPackDescription singleton returns for this cpType, one by port number and one by aid
 * prefix. The board capability tests read bit flags in addibleBoardType.
 */
package com.huawei.nglct.nelist.model.circuitpack;

import com.huawei.nglct.nelist.model.TECircuitPackDescription;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * This module is used to description circuit pack related message,this class is used in
 * TECircuitPackDesciption model for Circuit Pack related information management.
 * 
 */
public class TESDCircuitPackRecord
{

	public int cpType = 0;

	public String moClassName = null;

	public String cpTypeName = null;

	public String cpName = "";

	public int dynamicType = 0;

	public int portNumber = 0;

	public int wdmType = 0;

	public int m_usWDMFuncType = 0; // 表示单板的光层速率类型。如STM1，STM4，OC3等。

	public boolean isWDMBoard = false; // 表示是否为WDM单板。

	public int subCPNumber = 0;

	public int occupySlotNumber = 1;
	
	public int positionNum = 1;

	/**
	 * Starts at -1, which has every bit set, so all four flag tests return true until it changes.
	 * Nothing in this class assigns it again.
	 */
	private int addibleBoardType = -1;

	private ArrayList portPropertyList = new ArrayList();// 处理可增加端口单板类型

	/**
	 * Maps a boxed Integer dynamic port ID to an ArrayList, which is how
	 * getSupportDynPortNoList(int) reads each value.
	 */
	public HashMap hm_supportedDynPortList = new HashMap();

	public ArrayList dynPortList = new ArrayList();

	public ArrayList installPortList = new ArrayList();

	public int wdmCpLogoType = 0;

	public ArrayList containFBList = new ArrayList();

	public ArrayList funBlockPropertyList = new ArrayList();

	public ArrayList supportLevelList = new ArrayList();

	public ArrayList portParaList = new ArrayList();

	public ArrayList portExcLevel = new ArrayList();

	public ArrayList xcStaticList = new ArrayList();
	
	public  ArrayList autoExcList = new ArrayList();
	
    public TESDCircuitPackRecord()
    {
        
    }
    
	/**
	 * macroName is stored in cpTypeName and typeName in cpName; positionNum keeps its default of
	 * 1.
	 */
	public TESDCircuitPackRecord(int cpType, String moClassName, String macroName, String typeName,
	        int portNum, int wdmType, int dynType, int slotNum, int subCPNumber)
	{
		this.cpType = cpType;
		this.moClassName = moClassName;
		this.cpTypeName = macroName;
		this.cpName = typeName;
		this.portNumber = portNum;
		this.wdmType = wdmType;
		this.dynamicType = dynType;
		this.occupySlotNumber = slotNum;
		this.subCPNumber = subCPNumber;
	}

    public TESDCircuitPackRecord(int cpType, String moClassName, String macroName, String typeName,
            int portNum, int wdmType, int dynType, int slotNum, int subCPNumber, int positionNum)
    {
        this.cpType = cpType;
        this.moClassName = moClassName;
        this.cpTypeName = macroName;
        this.cpName = typeName;
        this.portNumber = portNum;
        this.wdmType = wdmType;
        this.dynamicType = dynType;
        this.occupySlotNumber = slotNum;
        this.subCPNumber = subCPNumber;
        this.positionNum = positionNum;
    }
    
	public ArrayList getsupportLevelList()
	{
		return supportLevelList;
	}

	public ArrayList getContainFBList()
	{
		return containFBList;
	}

	public ArrayList getPortPropertyList()
	{
		return portPropertyList;
	}

	int getPortNum()
	{
		return portNumber;
	}

	/**
	 * Builds a new list on each call, with the board's own blocks first and then every port's
	 * blocks, so edits to the result do not reach these fields.
	 */
	public ArrayList getFunBlockPropertyList()
	{
		// 合并该单板本身支持的功能块和包含端口支持的功能块。
		ArrayList funBlockList = new ArrayList(funBlockPropertyList.size());

		funBlockList.addAll(funBlockPropertyList);
		funBlockList.addAll(getPortFunBlockPropertyList());

		return funBlockList;
	}

	/**
	 * 目前总是返回空列表
	 */
	public List getSupportedFunBlockTypeList()
	{
		return new ArrayList();
	}

	public List getPortFunBlockPropertyList()
	{
		ArrayList portFunBlockList = new ArrayList();

		int nPortSize = portPropertyList.size();
		TEPortProperty tmpPortProperty = null;

		for (int i = 0; i < nPortSize; i++)
		{
			tmpPortProperty = (TEPortProperty) portPropertyList.get(i);
			// Each added port must have a non-null function block list, because addAll(null)
			// throws a NullPointerException.
			portFunBlockList.addAll(tmpPortProperty.getFunBlockPropertyList());
		}
		return portFunBlockList;
	}

	public int getBoardType()
	{
		return cpType;
	}

	public String getBoardTypeName()
	{
		return cpTypeName;
	}

	public int getOccupiedSlotNum()
	{
		return occupySlotNumber;
	}

	public void setSupportedDynPortList()
	{
	}

	/**
	 * Returns the stored list itself when one exists, so edits reach the map. A missing ID or a
	 * null map gives a new empty list instead.
	 */
	public ArrayList getSupportDynPortNoList(int dynPortID)
	{
		ArrayList result = null;
		
		if( null != hm_supportedDynPortList )
		{
			result = (ArrayList) hm_supportedDynPortList.get( new Integer(dynPortID) );
		}
		
		if(null == result)
		{
			result = new ArrayList();
		}
		
		return result;
	}

	/**
	 * Returns the live map, so callers can change this record through it.
	 */
	public HashMap getSupportDynPortNoList()
	{
		if( null != hm_supportedDynPortList )
		{
			return hm_supportedDynPortList;
		}
		
		return new HashMap();
	}

	void setPortList()
	{
	}

	void addPort(TEPortProperty _port)
	{
		portPropertyList.add(_port);
	}

	void setFunctionBlockList()
	{
	}

	void setStaticFunblockDataList()
	{
	}

	int getBoardWDMFunType()
	{
		return wdmType;
	}

	
	void setBoardWDMFunType(int funType)
	{
		this.wdmType = funType;
	}

	/**
	 * Flag bits in addibleBoardType: 0x08 for this test, 0x02 interface, 0x01 process and 0x20
	 * dynamic port. For example, 0x28 makes this test and isSupportDynPortType true, and the
	 * interface and process tests false.
	 */
	public boolean isMutativeBoardType()
	{
		if ((addibleBoardType & 0x00000008) != 0)
		{
			return true;
		}
		return false;
	}

	boolean isIntefaceBoardType()
	{
		if ((addibleBoardType & 0x00000002) != 0)
			return true;
		return false;
	}

	boolean isProcessBoardType()
	{
		if ((addibleBoardType & 0x00000001) != 0)
		{
			return true;
		}
		return false;
	}

	public boolean isSupportDynPortType()
	{
		if ((addibleBoardType & 0x00000020) != 0)
		{
			return true;
		}
		return false;
	}

	boolean isDWDMBoardType()
	{
		return isWDMBoard;
	}

	/**
	 * 
	 * <p>
	 * Description:提供功能块对应单板配置信息的标准接口。 输入参数为单板对应的光端口号， 输出为TEInstallCPPortRecord。
	 * </P>
	 */
	public TEInstallCPPortRecord getPortProperty(int portNo)
	{
		// Returns the first installed-port record whose port ID list contains portNo, in list
		// order, or null when none does.
		List portList = TECircuitPackDescription.getInstance().getInstallCPPort(cpType);
		int size = portList.size();

		for (int i = 0; i < size; i++)
		{
			TEInstallCPPortRecord tmpPort = (TEInstallCPPortRecord) portList.get(i);

			// portNo is boxed so that contains() compares it with Integer elements through equals.
			if (tmpPort.getPortIDList().contains(new Integer(portNo)))
				return tmpPort;
		}
		return null;
	}

	public ArrayList getAutoexcList() {
		return autoExcList;
	}

	public void setAutoexcList(ArrayList autoExcList) {
		this.autoExcList=autoExcList;
	}

	public ArrayList getDynPropertyList() {
		return dynPortList;
	}

	
	/**
	 * 
	 *  <p>
	 *   Description: 根据aid的前缀得到对应的port property.   
	 *                      </p>
	 *  @param aidFrefix
	 */
	public TEInstallCPPortRecord getPortProperty(String aidFrefix)
	{
		  List portList = TECircuitPackDescription.getInstance().getInstallCPPort(cpType);
		  int size = 0 ;
		  
		  // For cpType 60010 a matching prefix counts only when portOffset is nonzero. For every
		  // other type the first record with an equal prefix is returned.
		  if (cpType == 60010){
		      size = portList.size();
		      
	          for (int i = 0; i < size; i++){
	              TEInstallCPPortRecord tmpPort = (TEInstallCPPortRecord) portList.get(i);
	              // Each record's aidFrefix must be non-null, because equals is called on it.
	              if(tmpPort.aidFrefix.equals(aidFrefix) && tmpPort.portOffset != 0)
	              {
	                  return tmpPort;
	              }              
	          }
		   }else{
		      size = portList.size();
		      for (int i = 0; i < size; i++){                     
		          TEInstallCPPortRecord tmpPort = (TEInstallCPPortRecord) portList.get(i);
		          if(tmpPort.aidFrefix.equals(aidFrefix))
		          {
		              return tmpPort;
		          }
		      }
		  }
		   
		  return null; 
	}
    
    /**
     * Sets the port exec level.
     * @param portExcLevel The port exec level to set.
     *
     */
    public void setPortExcLevel(ArrayList portExcLevel)
    {
        this.portExcLevel = portExcLevel;
    }
    
    /**
     * Returns the port exec level.
     * @return Returns the port exec level.
     */
    public ArrayList getPortExcLevel()
    {
        return portExcLevel;
    }
}
