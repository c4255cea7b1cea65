/*
 * Describes one port, or a group of ports, of a circuit pack: its type, speed, addible type, port
 * number or port-number list, and the function blocks it supports. Each constructor fills either
 * portNo or portNoList, and the other keeps its default (-1 or null).
 * setFunBlockPropertyList(List) builds TEFunBlockProperty entries from TEStaticFBCount counts, and
 * getSupportFBPropertyList reduces that list to the function block type numbers. isOpticalPortType
 * and isElectricPortType test only the low byte of addibleType.
 */
package com.huawei.nglct.nelist.model.circuitpack;

import com.huawei.nglct.nelist.model.TEFunBlockID;
import com.huawei.nglct.nelist.model.TEFunBlockProperty;
import com.huawei.nglct.nelist.model.TEStaticFBCount;

import java.util.ArrayList;
import java.util.List;

public class TEPortProperty
{

	private int portNo = -1;
	private ArrayList portNoList = null;// Description: 用来记录不可增加端口单板的端口
	private int portType = -1;
	private int portSpeed = -1;
	/**
	 * Only its low 8 bits are read, by the optical and electric tests.
	 */
	private int addibleType = 0;
	/**
	 * Null unless a constructor or setFunBlockPropertyList(List) supplies it.
	 */
	private ArrayList funBlockPropertyList = null;
	private int portUsage = -1;
	private int signalType = -1;
	private int belongCPModel = -1;
	private String aidFrefix = "FAC";
	private int portOffset = 0;
	
	/**
	 * Starts as an empty list. Both the setter and the five-argument constructor replace the
	 * reference with the caller's list rather than copying it.
	 */
	private List<Integer> boardModeList = new ArrayList<Integer>();
	
	public List<Integer> getBoardModeList() {
		return boardModeList;
	}

	public void setBoardModeList(List<Integer> boardModeList) {
		this.boardModeList = boardModeList;
	}

	/**
	 * <p> 
	 * Description:   适用于可增加端口单板
	 * 			      </p>  
	 * @param iAddibleType 
	 * @param iPortType
	 * @param iPortSpeed
	 * @param iPortNo
	 * @param theFunblockList
	 */
	public TEPortProperty(int iAddibleType, int iPortType, int iPortSpeed, int iPortNo,
			ArrayList theFunblockList)
	{
		portType = iPortType;
		portSpeed = iPortSpeed;
		addibleType = iAddibleType;
		portNo = iPortNo;
		// The caller's list is stored as is. A later setFunBlockPropertyList(List) clears and
		// refills this same object, so the caller's list changes too.
		funBlockPropertyList = theFunblockList;
	}

	/**
	 * <p> 
	 * Description:   适用于可增加端口单板
	 * 			      </p>  
	 * @param iAddibleType
	 * @param iPortType
	 * @param iPortSpeed
	 * @param iPortNo
	 */
	public TEPortProperty(int iAddibleType, int iPortType, int iPortSpeed, int iPortNo)
	{
		portType = iPortType;
		portSpeed = iPortSpeed;
		addibleType = iAddibleType;
		portNo = iPortNo;
		funBlockPropertyList = null;
	}
	
	
	/**
	 * <p> 
	 * Description:   适用于可增加端口单板
	 * 			      </p>  
	 * @param iAddibleType
	 * @param iPortType
	 * @param iPortSpeed
	 * @param iPortNo
	 * @param boardModeList 板卡模式
	 */
	public TEPortProperty(int iAddibleType, int iPortType, int iPortSpeed, int iPortNo, List<Integer> boardModeList )
	{
		portType = iPortType;
		portSpeed = iPortSpeed;
		addibleType = iAddibleType;
		portNo = iPortNo;
		funBlockPropertyList = null;
		this.boardModeList= boardModeList;
	}

	/**
	 * <p> 
	 * Description:   适用于可增加端口单板
	 * 			      </p>  
	 * @param iAddibleType
	 * @param iPortType
	 * @param iPortSpeed
	 */
	public TEPortProperty(int iAddibleType, int iPortType, int iPortSpeed)
	{
		// portNo stays -1, and portNoList and funBlockPropertyList stay null.
		addibleType = iAddibleType;
		portType = iPortType;
		portSpeed = iPortSpeed;
	}

	public TEPortProperty(int iAddibleType, int iPortType, int iPortSpeed, ArrayList thePortNoList,
			ArrayList theFunblockList)
	{
		portType = iPortType;
		portSpeed = iPortSpeed;
		addibleType = iAddibleType;
		portNoList = thePortNoList;
		funBlockPropertyList = theFunblockList;
	}

	public TEPortProperty(int iPortType, int iPortSpeed, int iPortNo,
			ArrayList theFunblockList)
	{
		// addibleType keeps its default 0, so isElectricPortType returns true for ports built this
		// way.
		portType = iPortType;
		portSpeed = iPortSpeed;
		portNo = iPortNo;
		funBlockPropertyList = theFunblockList;
	}

	public TEPortProperty(int iPortType, int iPortSpeed, ArrayList thePortNoList,
			ArrayList theFunblockList)
	{
		portType = iPortType;
		portSpeed = iPortSpeed;
		portNoList = thePortNoList;
		funBlockPropertyList = theFunblockList;
	}

	public TEPortProperty(int iPortType, int iPortSpeed, ArrayList thePortNoList)
	{
		// Leaves funBlockPropertyList null until setFunBlockPropertyList(List) is called.
		this(iPortType, iPortSpeed, thePortNoList, null);
	}

	/**
	 * <p> 
	 * Description: 返回portNoList(不可增加单板类型的portList)
	 * 			      </p>  
	 * @return Returns the portNoList.
	 */
	public ArrayList getPortNoList()
	{
		return portNoList;
	}


	/**
	 * <p> 
	 * Description: 返回portNo(可增加单板类型的端口号)
	 * 			      </p>  
	 * @return Returns the portNo.
	 */
	public int getPortNo()
	{
		return portNo;
	}

	/**
	 * Description: 返回funblockList
	 * 			      </p>  
	 * @return Returns the funBlockPropertyList.
	 */
	public ArrayList getFunBlockPropertyList()
	{
		return funBlockPropertyList;
	}

	/**
	 * funBlockPropertyList must be non-null and hold only TEFunBlockProperty objects, because each
	 * element is cast before its type is read.
	 */
	public ArrayList getSupportFBPropertyList()
	{
		TEFunBlockProperty tmpFBProperty;
		ArrayList theSupport = null;
		int fbNum = 0;
		fbNum = funBlockPropertyList.size();
		theSupport = new ArrayList(fbNum);
		for (int i = 0; i < fbNum; i++)
		{
			tmpFBProperty = (TEFunBlockProperty) funBlockPropertyList.get(i);
			theSupport.add(new Integer(tmpFBProperty.getFuctionBlockType()));
		}
		return theSupport;
	}

	public void setPortUsage(int portUsage)
	{
		this.portUsage = portUsage;
	}

    /**
     * @param aidFrefix the aidFrefix to set
     */
    public void setAidFrefix(String aidFrefix)
    {
        this.aidFrefix = aidFrefix;
    }

    /**
     * @param portOffset the portOffset to set
     */
    public void setPortOffset(int portOffset)
    {
        this.portOffset = portOffset;
    }

    public String getAidFreFix(){
        return aidFrefix;
    }
    
    public int getPortOffset(){
        return portOffset;
    }
    
    public int getPortUsage()
	{
		return portUsage;
	}

	public int getPortType()
	{
		return portType;
	}

	public int getPortSpeed()
	{
		return portSpeed;
	}

	public int getAddibleType()
	{

		return addibleType;
	}

	public boolean isOpticalPortType()
	{

		// Masks to the low byte: for example, 0x0101 gives 0x01 and counts as optical, and 0x0100
		// gives 0x00 and counts as electric. Any other low byte, such as 0x02, is neither.
		if ((addibleType & 0x000000FF) == 0x00000001)
		{
			return true;
		}

		return false;
	}

	public boolean isElectricPortType()
	{
		
		if ((addibleType & 0x000000FF) == 0x00000000)
		{
			return true;
		}

		return false;
	}

	/**
	 * 返回信号类型 (光，电... ...)
	 * @return Returns the signalType.
	 */
	public int getSignalType()
	{
		return signalType;
	}

	/**
	 * 设置信号类型  (光，电... ...)
	 * @param signalType The signalType to set.
	 */
	public void setSignalType(int signalType)
	{
		this.signalType = signalType;
	}

	/**
	 * Description: 传入的list每个元素都是TEStaticFBCount,据此生成funBlockPropertyList
	 * 			      </p>  
	 * @param funblockList
	 */
	public void setFunBlockPropertyList(List funblockList)
	{
		int tmpListSize = 0;
		
		// A null argument returns early and leaves the current list untouched.
		if (funblockList == null)
			return;

		tmpListSize = funblockList.size();

		if (this.funBlockPropertyList != null)
		{
			// Reuses the existing list object, so anyone who holds its reference sees the rebuilt
			// content.
			this.funBlockPropertyList.clear();
			this.funBlockPropertyList.ensureCapacity(tmpListSize);
		}
		else
		{
			this.funBlockPropertyList = new ArrayList(tmpListSize);
		}

		TEStaticFBCount fbcount = null;
		TEFunBlockProperty FunBlock = null;
		TEFunBlockID tmpfunID = null;

		for (int i = 0; i < tmpListSize; i++)
		{

			fbcount = (TEStaticFBCount) (funblockList.get(i));

			// Each TEStaticFBCount becomes one TEFunBlockProperty with getFunBlockTypeCount() IDs.
			// A count of 3 gives TEFunBlockID(1,0), (2,0) and (3,0), and a count of 0 gives an
			// empty ID list.
			ArrayList fbList = new ArrayList(fbcount.getFunBlockTypeCount());

			for (int j = 0; j < fbcount.getFunBlockTypeCount(); j++)
			{
				tmpfunID = new TEFunBlockID(j + 1, 0);

				fbList.add(tmpfunID);
			}

			FunBlock = new TEFunBlockProperty(fbcount.getFuctionBlockType(), fbList);

			this.funBlockPropertyList.add(FunBlock);
		}
	}

	public void setFunBlockPropertyList()
	{
	}

	/**
	 * @return Returns the belongCPModel.
	 */
	public int getBelongCPModel()
	{
		return belongCPModel;
	}

	/**
	 * @param belongCPModel The belongCPModel to set.
	 */
	public void setBelongCPModel(int belongCPModel)
	{
		this.belongCPModel = belongCPModel;
	}
}
