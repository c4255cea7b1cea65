/*
 * Holds one SNCP cross-connect: a protection group number, a cross-connect level, three endpoint
 * groups (src, psrc, snk), and the switching state that the switch notice handler writes into
 * cached instances by matching pgNo. The name getters turn endpoint fields into display strings
 * such as "VC4:2:15". They look up board type and branch status through TEConfigurationDataMgr and
 * the IF1 board list through TESDHQueryDataCache. makeSrcTUG and makeSnkTUG split a 1-based
 * channel number into TUG-3, TUG-2 and TU-12 indices according to xcLevel, so xcLevel has to be
 * set before they are called. clone returns a field-for-field copy.
 */
package com.huawei.nglct.nemgr.sdh.sdhconfig;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;

import java.util.ArrayList;

public class TESNCPSingleXC implements Cloneable
{
	/**
	 * Protection group number; TESNCPSwitchStatusReportEventNoticeHandler updates every cached
	 * entry whose pgNo equals the pgno part of a notice.
	 */
	public int pgNo = 0;
	/* xcLevel: 
	 * 0：无
	 * 4097（0x1001）:VC12 
	 * 4099（0x1003）:VC3 
	 * 4864（0x1300）VC4 
	 * 4865（0x1301）VC4_4C 
	 * 4868（0x1304）:VC4_8C 
	 * 4872（0x1308）:VC4_16C 
	 * 4880（0x1310）VC4_64C 
	 * 4928（0x1340）VC4_256C*/
	public int xcLevel = 0;
	/**
	 * Source endpoint fields; the psrc and snk groups below hold the same items, suffix for
	 * suffix, for the other two endpoints.
	 */
	public int srcTTpType = 0;
	public int srcBoardType = 0;
	public int srcSlotID = 0;
	public int srcPortID = 0;
	public int srcVC4ID = 0;
	public int srcPathID = 0;
	public int srcNO = 0;
	/**
	 * Written by makeSrcTUG from a channel number; all three stay 0 for the VC4 codes, and only
	 * srcTug3 is non-zero for VC3.
	 */
	public int srcTug3 = 0;
	public int srcTug2 = 0;
	public int srcTu12 = 0;

	public int psrcTTpType = 0;
	public int psrcBoardType = 0;
	public int psrcSlotID = 0;
	public int psrcPortID = 0;
	public int psrcVC4ID = 0;
	public int psrcPathID = 0;
	public int psrcNO = 0;
	public int psrcTug3 = 0;
	public int psrcTug2 = 0;
	public int psrcTu12 = 0;

	public int snkTTpType = 0;
	public int snkBoardType = 0;
	public int snkSlotID = 0;
	public int snkPortID = 0;
	public int snkVC4ID = 0;
	public int snkPathID = 0;
	public int snkNO = 0;
	public int snkTug3 = 0;
	public int snkTug2 = 0;
	public int snkTu12 = 0;
	
	public String srcBoard = null;
	public String snkBoard = null;
	public String psrcBoard = null;
	
	
	public int wtrTime = 600;
	/**
	 * The state fields start at -1; interpretEvent overwrites mainPathState, backupPathState,
	 * switchState and currentWorkPath, while interpretEvent2 writes only switchState.
	 */
	public int revertMode = -1;
	public int neID = -1; 
	public int currentWorkPath = -1;
	public int mainPathState = -1;
	public int backupPathState = -1;
	public int switchState=-1;
	public int delayTime = -1;
	public int pdelayTime = -1;
	public int sncpType = 1;
	public int watchConditions = 0;
	public int pwatchConditions = 0;
	
	
    /**
     * Codes compared against xcLevel by the name getters and getLevelStr; these are separate from
     * the 0x1xxx codes listed at xcLevel, which makeSrcTUG and makeSnkTUG switch on.
     */
    private static final int VC12 = 0x6;

    private static final int VC4 = 0x1;

    private static final int VC4_4C = 0x2;

    private static final int VC4_8C = 0x3;

    private static final int VC4_16C = 0x4;

    private static final int VC4_64C = 0x5;
    
 /**
  * Binds the entry to a network element; every board lookup in the name getters and getPayloadType
  * uses neID.
  */
 public TESNCPSingleXC(int _neID)
	{
		neID = _neID;
		
	}
 /**
  * Leaves neID at -1 until setNeID is called, so lookups made before that use -1.
  */
 public TESNCPSingleXC()
	{
	 	
	}

    /**
     * Builds "slot-board" when the subrack ID is below 0, otherwise "subrackName-slot-board", then
     * appends "-port"; e.g. slot 7 with no subrack, board name B and port name P gives "7-B-P". It
     * uses the neid and slotid arguments, not this object's fields.
     */
    public String getBoardName(int neid, int slotid, int port){  
    	
    	 int subrackid = TEBoardUtil.getSubrackIDFromSlot(neid, slotid);
    	 
    	 int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid,slotid); 
    	 
    	 String boardname = TEConfigurationDataMgr.getInstance().getBoardTypeName(
    			 neid,boardtype);        
         String portname = TEConfigurationDataMgr.getInstance().getPortName(neid,
                 slotid,  boardtype,port);  
    	   	 
    	 String name = "";
    	 if(subrackid<0)
    	 {
    		 name = slotid + "-" + boardname;
    	 }
    	 else
    	 {
    		 // The subrack form takes its slot number from getSlotIDFromSlot rather than the raw
    		 // slotid.
    		 name = TEBoardUtil.getSubrackNameFromSlot(neid,slotid) + "-" + TEBoardUtil.getSlotIDFromSlot(neid,slotid)+ "-" + boardname;
    	 }
    	 // board types 1030 and 1031 get no port suffix
    	 if(boardtype!=1030&&boardtype!=1031)
    	 {
    		 name = name + "-" + portname;
    	 }
         return name; 
    }

    /**
     * super.clone already copies every field, including neID, pwatchConditions and the board name
     * strings that the assignments below leave out, so the result matches this object field for
     * field.
     */
    public Object clone()
    {
        try {
            TESNCPSingleXC result = (TESNCPSingleXC)super.clone();
            result.pgNo = pgNo;
            result.xcLevel = xcLevel;
            result.backupPathState = this.backupPathState;
            result.currentWorkPath = this.currentWorkPath;
            result.mainPathState = this.mainPathState;
            result.revertMode = this.revertMode;
            result.wtrTime = this.wtrTime;
            result.switchState = this.switchState;
            result.delayTime = this.delayTime;
            result.pdelayTime = this.pdelayTime;
            
            result.sncpType = this.sncpType;
            result.watchConditions = this.watchConditions;
            
            result.srcNO = this.srcNO;
            result.srcSlotID = this.srcSlotID;
            result.srcBoardType = this.srcBoardType;
            result.srcTTpType = this.srcTTpType;
            result.srcPortID = this.srcPortID;
            result.srcVC4ID = this.srcVC4ID;
            result.srcTug3 = this.srcTug3;
            result.srcTug2 = this.srcTug2;
            result.srcTu12 = this.srcTu12;
            result.srcPathID = this.srcPathID;
            
            result.psrcNO = this.psrcNO;
            result.psrcSlotID = this.psrcSlotID;
            result.psrcBoardType = this.psrcBoardType;
            result.psrcTTpType = this.psrcTTpType;
            result.psrcPortID = this.psrcPortID;
            result.psrcVC4ID = this.psrcVC4ID;
            result.psrcTug3 = this.psrcTug3;
            result.psrcTug2 = this.psrcTug2;
            result.psrcTu12 = this.psrcTu12;
            result.psrcPathID = this.psrcPathID;
            
            result.snkNO = this.snkNO;
            result.snkSlotID = this.snkSlotID;
            result.snkBoardType = this.snkBoardType;
            result.snkTTpType = this.snkTTpType;
            result.snkPortID = this.snkPortID;
            result.snkVC4ID = this.snkVC4ID;
            result.snkTug3 = this.snkTug3;
            result.snkTug2 = this.snkTug2;
            result.snkTu12 = this.snkTu12;
            result.snkPathID = this.snkPathID;
            return (result);
        } catch (CloneNotSupportedException ex) {
            // CloneNotSupportedException is logged and rethrown as InternalError, so callers never
            // handle a checked exception.
            TELogFactory.getNormalLogger().error("TESNCPSingleXC.clone() fail!",ex);
            throw new InternalError();
        }
       
    }
   
  /**
   * Returns the port ID alone when the source slot holds a branch board of any type but 1622;
   * otherwise formats by xcLevel. For example, VC4 with srcVC4ID 2 gives "VC4:2", and VC4_8C with
   * srcVC4ID 3 gives "VC4-8C:3".
   */
  public String getSrcVC12Name()
  {
    	 int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neID,srcSlotID);
    	 if(TEConfigurationDataMgr.getInstance().isBranchBoard(neID,this.srcSlotID) && boardtype != 1622)
    	 {
    		 return String.valueOf(this.srcPortID);
    	 }
 		if(this.xcLevel == VC4)
 		{
 		 return "VC4:"+this.srcVC4ID;
 		}
		else if (this.xcLevel == VC12)
 		{
 			// Whether or not the source slot appears in the IF1 board list, this branch returns
 			// "VC4:<srcVC4ID>:<srcPathID>", e.g. "VC4:2:15".
 			TESDHQueryDataCache xcCacheInstance = TESDHQueryDataCache.getInstance();
 			ArrayList IF1BoardList = xcCacheInstance.getIF1ABList(this.neID);
 			if (IF1BoardList != null)
 			{
 				int isize = IF1BoardList.size();
 				for (int i = 0; i < isize; i++)
 				{
 					TESDHIF1ABBoard if1board = (TESDHIF1ABBoard) IF1BoardList.get(i);
 					if (this.srcSlotID == if1board.boardSlotID)
 					{
 						return "VC4:" + this.srcVC4ID +":"+this.srcPathID;

 					}
 				}

 				return "VC4:" + this.srcVC4ID +":"+this.srcPathID;
 			}
 			else
 			{
 				return "VC4:" + this.srcVC4ID +":"+this.srcPathID;
 			}
 		}
		else if(this.xcLevel == VC4_4C ||this.xcLevel == VC4_8C ||this.xcLevel == VC4_16C ||this.xcLevel == VC4_64C)
		{
			return getLevelStr(this.xcLevel)+this.srcVC4ID;
		}
		else
		{
 			// Any other level, including 0, gives "VC4:<id>" with ":<path>" added only for a
 			// positive srcPathID, so path 0 yields "VC4:2".
 			String tmp = "VC4:" + this.srcVC4ID;
 			if(this.srcPathID>0)
 			{
 				tmp += ":"+this.srcPathID;
 			}
 			return tmp;
 		 }
  }
  

  /**
   * Same formatting rules as getSrcVC12Name, driven by the psrc fields and the board lookup for
   * psrcSlotID.
   */
  public String getpSrcVC12Name()
  {
  		int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(this.neID,this.psrcSlotID);
   		 if(TEConfigurationDataMgr.getInstance().isBranchBoard(neID,psrcSlotID) && boardtype != 1622)
   		 {
   			 return String.valueOf(this.psrcPortID);
   		 }
   			 if(this.xcLevel == VC4)
   			 {
   			 return "VC4:"+this.psrcVC4ID;
   			 }
   			 else if (this.xcLevel == VC12)
   			 {
   				 TESDHQueryDataCache xcCacheInstance = TESDHQueryDataCache.getInstance();
   				 ArrayList IF1BoardList = xcCacheInstance.getIF1ABList(this.neID);
   				 if (IF1BoardList != null)
   				 {
   					 int isize = IF1BoardList.size();
   					 for (int i = 0; i < isize; i++)
   					 {
   						 TESDHIF1ABBoard if1board = (TESDHIF1ABBoard) IF1BoardList.get(i);
   						 if (this.psrcSlotID == if1board.boardSlotID)
   						 {
   							 return "VC4:" + this.psrcVC4ID +":"+this.psrcPathID;

   						 }
   					 }

   					 return "VC4:" + this.psrcVC4ID +":"+this.psrcPathID;
   				 }
   				 else
   				 {
   					 return "VC4:" + this.psrcVC4ID +":"+this.psrcPathID;
   				 }
   			 }
   			 else if(this.xcLevel == VC4_4C ||this.xcLevel == VC4_8C ||this.xcLevel == VC4_16C ||this.xcLevel == VC4_64C)
   			 {
   				 return getLevelStr(this.xcLevel)+this.psrcVC4ID;
   			 }
   			 else
   			 {
   				 String tmp = "VC4:" + this.psrcVC4ID;
   				 if(this.psrcPathID>0)
   				 {
   					 tmp += ":"+this.psrcPathID;
   				 }
   				 return tmp;
   			 }
  }   
  
  
  /**
   * Same formatting rules as getSrcVC12Name, driven by the snk fields and the board lookup for
   * snkSlotID.
   */
  public String getSnkVC12Name()
  {
 		int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(this.neID,this.snkSlotID);
    	 if(TEConfigurationDataMgr.getInstance().isBranchBoard(neID,this.snkSlotID) && boardtype != 1622)
    	 {
    		 return String.valueOf(this.snkPortID);
    	 }
 		if(this.xcLevel == VC4)
 		{
 		 return "VC4:"+this.snkVC4ID;
 		}
		else if (this.xcLevel == VC12)
 		{
 			TESDHQueryDataCache xcCacheInstance = TESDHQueryDataCache.getInstance();
 			ArrayList IF1BoardList = xcCacheInstance.getIF1ABList(this.neID);
 			if (IF1BoardList != null)
 			{
 				int isize = IF1BoardList.size();
 				for (int i = 0; i < isize; i++)
 				{
 					TESDHIF1ABBoard if1board = (TESDHIF1ABBoard) IF1BoardList.get(i);
 					if (this.snkSlotID == if1board.boardSlotID)
 					{
 						return "VC4:" + this.snkVC4ID +":"+this.snkPathID;

 					}
 				}

 				return "VC4:" + this.snkVC4ID +":"+this.snkPathID;
 			}
 			else
 			{
 				return "VC4:" + this.snkVC4ID +":"+this.snkPathID;
 			}
 		}
		else if(this.xcLevel == VC4_4C ||this.xcLevel == VC4_8C ||this.xcLevel == VC4_16C ||this.xcLevel == VC4_64C)
		{
			return getLevelStr(this.xcLevel)+this.snkVC4ID;
		}
		else
		{
 			String tmp = "VC4:" + this.snkVC4ID;
 			if(this.snkPathID>0)
 			{
 				tmp += ":"+this.snkPathID;
 			}
 			return tmp;
 		 }
 }   

/**
 * ucNo is a 1-based channel; for VC12 it is split over 3 TUG-3 × 7 TUG-2 × 3 TU-12 = 63 slots,
 * e.g. ucNo 25 gives 2, 2, 1 and ucNo 63 gives 3, 7, 3. srcVC4ID changes only for the VC4 codes,
 * and levels not listed, including 0, leave every field untouched.
 */
void  makeSrcTUG( int ucNo)
  {
  	 switch (xcLevel)
  	 {
  	 case 0x1300:
  	 case 0x1301:
  	 case 0x1304:
  	 case 0x1308:
  	 case 0x1310:
  	 case 0x1340:
  	 srcTug3 =0;srcTug2=0;srcTu12=0;srcVC4ID = ucNo;
  	 break;
  	 case 0x1001://VC12
  	     // For ucNo 0, truncating division and a negative remainder give TUG-3 1, TUG-2 1, TU-12
  	     // 0; values above 63 push TUG-3 past 3.
  	     srcTug3 =(ucNo - 1)/(3*7)+1;
  	     srcTug2 =(((ucNo - 1)%(3*7))/3)+1;
  	     srcTu12 =((ucNo - 1)%(3*7))%3+1;	    
  	 break;
  	 case 0x1003://VC3
  	     srcTu12 = 0;
  	     srcTug2 = 0;
  	     srcTug3 = ucNo;
  	 break;
  	 }  	 
  }
/**
 * Sink counterpart of makeSrcTUG: the same splitting, written to the snk fields.
 */
void  makeSnkTUG( int ucNo)
{
	 switch (xcLevel)
	 {
	 case 0x1300:
	 case 0x1301:
	 case 0x1304:
	 case 0x1308:
	 case 0x1310:
	 case 0x1340:
	 snkTu12 =0;snkTug2=0;snkTug3=0;snkVC4ID = ucNo;
	 break;
	 case 0x1001://VC12
	     snkTug3 =(ucNo - 1)/(3*7)+1;
	     snkTug2 =(((ucNo - 1)%(3*7))/3)+1;
	     snkTu12 =((ucNo - 1)%(3*7))%3+1;	    
	 break;
	 case 0x1003://VC3
	     snkTu12 = 0;
	     snkTug2 = 0;
	     snkTug3 = ucNo;
	 break;
	 }  	 
}
	/*
	 * Classifies the cross-connect by whether source and sink sit on
	 * tributary boards, and whether both ends share slot, port and VC4.
	 */
	public int getPayloadType() {
		// Result codes: 6 when both ends are on branch boards, 1 for source only, 0 for sink only;
		// otherwise 5 when slot, port and VC4 all match and 3 when any differs.
		if(TEConfigurationDataMgr.getInstance().isBranchBoard(neID,this.srcSlotID)) {
			if(TEConfigurationDataMgr.getInstance().isBranchBoard(neID,this.snkSlotID))
				return 6;
			else
		    	return 1;	
		}
		else
		{
			if(TEConfigurationDataMgr.getInstance().isBranchBoard(neID,this.snkSlotID))
				return 0;
			else if(this.srcSlotID == this.snkSlotID && this.srcPortID == this.snkPortID && this.srcVC4ID == this.snkVC4ID)
				return 5;
			else
				return 3;
		}
	}
	public String getSrcBoardName()
	{
		return srcBoard;
	}
	public String getSnkBoardName()
	{
		return snkBoard;
	}
	public void setSrcBoardName(String srcBoard)
	{
		this.srcBoard = srcBoard;
	}
	public void setSnkBoardName(String snkBoard)
	{
		this.snkBoard = snkBoard;
	}
	
	public int getWTRTime()
	{
		return wtrTime;
	}
	public void setWTRTime(int time)
	{
		wtrTime = time;	
	}
	public int getSwitchState()
	{
		return switchState;
	}
	public void setSwitchState(int state)
	{
		switchState = state;	
	}
	
	public int getCurrentWorkPath()
	{
		return currentWorkPath;
	}
	public void setCurrentWorkPath(int currentWorkPath)
	{
		this.currentWorkPath = currentWorkPath;
	}

	public int getMainPathState()
	{
		return mainPathState;
	}
	public void setMainPathState(int mainPathState)
	{
		this.mainPathState = mainPathState;
	}
	
	public int getBackupPathState()
	{
		return backupPathState;
	}
	public void setBackupPathState(int backupPathState)
	{
		this.backupPathState = backupPathState;
	}
	public int getxcLevel()
	{
		return xcLevel;
	}
	public void setxcLeve(int level)
	{
		this.xcLevel = level;
	}
	public int getNeID() { return neID; }
	public void setNeID(int id) { this.neID = id;}
	
	 /**
	  * Maps the concatenated levels to their prefix, and any other level falls back to "VC4:";
	  * callers append the VC4 number directly after it.
	  */
	 private String getLevelStr(int level)
	  {
		  String str = "VC4:";
		  switch(level)
		  {
		  case VC4_4C:
			  str = "VC4-4C:";
			  break;
		  case VC4_8C:
			  str = "VC4-8C:";
			  break;
		  case VC4_16C:
			  str = "VC4-16C:";
			  break;
		  case VC4_64C:
			  str = "VC4-64C:";
			  break;
		  }
		  return str;
	  }
}
