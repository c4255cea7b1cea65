/*
 * Groups one or more single cross-connections into one record for display. The first entry is kept
 * as the reference entry, and comma-separated lists of the entries' positive pgNo and sdhXCID
 * values are built as entries are added. The constructors seed the list with the first entry and,
 * optionally, its reverse; addUnite appends later entries. The name getters and getPayloadType
 * read only the reference entry, count and the list size. A port or path name comes out as a range
 * from the reference value to value+count-1 when count exceeds 1.
 */
package com.huawei.nglct.nemgr.sdh.sdhconfig;

import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;

import java.util.ArrayList;

public class TESDHMultiXCs
{
 /**
  * Holds all grouped entries in insertion order: the reference entry first, then its reverse if it
  * was added, then each addUnite entry. getPayloadType compares this list's size with count.
  */
 public ArrayList singleXCArrayList = new ArrayList(64);
 /**
  * Reference entry whose slots, ports, VC4 and path numbers drive every name and payload lookup.
  * The constructors store it without a null check, and they read its fields at once, so it must be
  * non-null.
  */
 public TESDHSingleXC starSingleXC = null;
 /**
  * Sets the width of the name ranges: with count 3 and srcPort 5, the source name is "5-7". The
  * constructors set it to 1, and addUnite leaves it unchanged.
  */
 public int count = 0;
 /**
  * Set to 1 when both directions are united into this group. It is taken from the constructor
  * argument or forced to 1 by the three-argument constructor.
  */
 public int unitStatus = 0;

 /**
  * Comma-separated positive pgNo values in the order they were added, such as "3,5". It stays null
  * until the first positive value arrives, and zero or negative values are skipped.
  */
 private String pgNoString;

 private String sdhXCIDString;

 private String circuitName;
 /**
  * Stays -1 until a constructor sets it. It is used only to fetch the IF1AB board list, while the
  * board-type checks use the reference entry's own NE id.
  */
 private int m_neid = -1;
 
 /**
  * The reverse entry is added, and its numbers appended, only when uniteBothDirectStatus is 1 and
  * the reverse is not equal to data. Because the status is tested first, reverseXC is not
  * dereferenced for other statuses and may then be null. For example, status 1 with a distinct
  * reverse gives a two-entry list while count stays 1.
  */
 public TESDHMultiXCs(int neid,TESDHSingleXC data,TESDHSingleXC reverseXC,int uniteBothDirectStatus )
 {
  this.m_neid = neid;
  this.starSingleXC = data;
  this.count =1;
  singleXCArrayList.add(data);
  if(data.pgNo >0)
  {
	  if(pgNoString == null)
	  {
		  pgNoString = String.valueOf(data.pgNo);  
	  }
	  else
	  {
		  pgNoString = pgNoString +","+data.pgNo;
	  }
  }
  if(data.sdhXCID >0)
  {
	  if (sdhXCIDString == null)
	  {
		  sdhXCIDString = String.valueOf(data.sdhXCID);
	  }
	  else
	  {
		  sdhXCIDString = sdhXCIDString +","+data.sdhXCID;
	  }
  }
  this.unitStatus = uniteBothDirectStatus;
  if(unitStatus == 1 && !reverseXC.equals(data))
  {
   singleXCArrayList.add(reverseXC);
   if(reverseXC.pgNo >0)
   {
   	  if(pgNoString == null)
   	  {
   		  pgNoString = String.valueOf(reverseXC.pgNo);  
   	  }
   	  else
   	  {
   		  pgNoString = pgNoString +","+reverseXC.pgNo;
   	  }
   }
   if(reverseXC.sdhXCID >0)
   {
 	  if(sdhXCIDString == null)
 	  {
 		  sdhXCIDString = String.valueOf(reverseXC.sdhXCID);
 	  }
 	  else
 	  {
 		  sdhXCIDString = sdhXCIDString +","+reverseXC.sdhXCID;
 	  }
   }
  }
 }
 /**
  * Package-private variant that always treats the group as bidirectional. reverseXC must be
  * non-null because equals is called on it unconditionally.
  */
 TESDHMultiXCs(int neid,TESDHSingleXC data,TESDHSingleXC reverseXC)
 {
  this.m_neid = neid;
  this.starSingleXC = data;
  this.count =1;
  singleXCArrayList.add(data);
  if(data.pgNo >0)
  {
	  if(pgNoString == null)
	  {
		  pgNoString = String.valueOf(data.pgNo);  
	  }
	  else
	  {
		  pgNoString = pgNoString +","+data.pgNo;
	  }
  }
  if(data.sdhXCID >0)
  {
	  if(sdhXCIDString == null)
	  {
		  sdhXCIDString = String.valueOf(data.sdhXCID);
	  }
	  else
	  {
		  sdhXCIDString = sdhXCIDString +","+data.sdhXCID;
	  }
  }
  this.unitStatus = 1;
  // The reverse entry is added only when it differs from data, and its numbers are not appended to the
  // comma-separated lists.
  if(!reverseXC.equals(data))
  {
   singleXCArrayList.add(reverseXC);
  }
 }
 public String getpgNoString(){
 	return this.pgNoString;
 }
 public String getsdhXCIDString(){
 	return this.sdhXCIDString;
 } 
 /**
  * Replaces the accumulated list outright, and later addUnite calls append to the new value.
  * Passing null makes the next positive number start a fresh list.
  */
 public void setpgNoString(String pgNoString){
 	this.pgNoString = pgNoString;
 }
 public void setsdhXCIDString(String sdhXCIDString){
 	this.sdhXCIDString = sdhXCIDString;
 }
 
 /**
  * Appends one more entry without changing count or the reference entry, so getPayloadType's
  * count-versus-size test counts it as an extra entry.
  */
 public void addUnite(TESDHSingleXC singleXC)
 {
  this.singleXCArrayList.add(singleXC);
  if(singleXC.pgNo >0)
  {
	  if(pgNoString == null)
	  {
		  pgNoString = String.valueOf(singleXC.pgNo);  
	  }
	  else
	  {
		  pgNoString = pgNoString +","+singleXC.pgNo;
	  }
  }
  if(singleXC.sdhXCID >0)
  {
	  if(sdhXCIDString == null)
	  {
		  sdhXCIDString = String.valueOf(singleXC.sdhXCID);
	  }
	  else
	  {
		  sdhXCIDString = sdhXCIDString +","+singleXC.sdhXCID;
	  }
  }
 }
 
 /**
  * Appends a forward and reverse pair in that order with no equality check, so identical entries
  * are both kept.
  */
 public void addUnite(TESDHSingleXC singleXC, TESDHSingleXC reversedXC)
 {
  this.singleXCArrayList.add(singleXC);
  this.singleXCArrayList.add(reversedXC);
  // the numbers of both directions are appended to the comma-separated lists
  if(singleXC.pgNo >0)
  {
	  if(pgNoString == null)
	  {
		  pgNoString = String.valueOf(singleXC.pgNo);  
	  }
	  else
	  {
		  pgNoString = pgNoString +","+singleXC.pgNo;
	  }
  }
  if(singleXC.sdhXCID >0)
  {
	  if(sdhXCIDString == null)
	  {
		  sdhXCIDString = String.valueOf(singleXC.sdhXCID);
	  }
	  else
	  {
		  sdhXCIDString = sdhXCIDString +","+singleXC.sdhXCID;
	  }
  }
  if(reversedXC.pgNo >0)
  {
	  if(pgNoString == null)
	  {
		  pgNoString = String.valueOf(reversedXC.pgNo);  
	  }
	  else
	  {
		  pgNoString = pgNoString +","+reversedXC.pgNo;
	  }
  }
  if(reversedXC.sdhXCID >0)
  {
	  if(sdhXCIDString == null)
	  {
		  sdhXCIDString = String.valueOf(reversedXC.sdhXCID);
	  }
	  else
	  {
		  sdhXCIDString = sdhXCIDString +","+reversedXC.sdhXCID;
	  }
  }
 }
 
 /**
  * Builds the source-side name. For a branch board other than board types 1176 and 1177, the name
  * is the port number or port range. Otherwise it takes the path, VC4:path or VC4 form, chosen by
  * whether any IF1AB board of this NE reports PDH mode for the source slot and whether xcLevel is
  * 1.
  */
 public String getSrcVC12Name()
 {
  int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(this.starSingleXC.getNeID(), starSingleXC.getSrcSlotID());
  if(TEConfigurationDataMgr.getInstance().isBranchBoard(this.starSingleXC.getNeID(),starSingleXC.getSrcSlotID()) 
		  && boardtype != 1176 && boardtype != 1177)
  {
   if(count>1)
   {
    return this.starSingleXC.srcPort+"-"+(this.starSingleXC.srcPort+count-1);
   }
   return ""+this.starSingleXC.srcPort;
  }
  else
  {
   TESDHQueryDataCache xcCacheInstance = TESDHQueryDataCache.getInstance();
   ArrayList ifboardList = xcCacheInstance.getIF1ABList(m_neid);
   boolean IF1InPDHMode = false;
   // A null board list leaves PDH mode off, so one of the VC4 forms is used.
   if (ifboardList != null)
   {
   	int isize = ifboardList.size();
    for (int i=0; i<isize; i++)
    {
     TESDHIF1ABBoard ifboard = (TESDHIF1ABBoard)(ifboardList.get(i));
     if (ifboard.isPDHMode(starSingleXC.getSrcSlotID()))
     {
     	IF1InPDHMode = true;
     	break;
     }
    }
   }
   if(count>1)
   {
   	if (IF1InPDHMode)
   	{
     return this.starSingleXC.srcPathID+"-"+(this.starSingleXC.srcPathID+count-1);
   	}
   	else if (starSingleXC.xcLevel != 1)
   	{
   		// For example, srcVC4 2, srcPathID 10 and count 3 give "VC4:2:10-12".
   		return "VC4:" + this.starSingleXC.srcVC4 + ":" + this.starSingleXC.srcPathID+"-"+(this.starSingleXC.srcPathID+count-1);
   	}
   	else
   	{
   		// With xcLevel 1 the range runs over VC4 numbers instead: srcVC4 2 and count 3 give
   		// "VC4:2-4".
   		return "VC4:" + this.starSingleXC.srcVC4+"-"+(this.starSingleXC.srcVC4+count-1);
   	}
   }
   if (IF1InPDHMode)
   {
    return ""+this.starSingleXC.srcPathID;
   }
   else if (starSingleXC.xcLevel != 1)
   {
   	return "VC4:" + this.starSingleXC.srcVC4 + ":" + this.starSingleXC.srcPathID;
   }
   else
   {
   	return "VC4:" + this.starSingleXC.srcVC4;
   }
  }
 }

 /**
  * Mirrors getSrcVC12Name but uses the sink slot, port, VC4 and path fields, so both names share
  * the same count-based range width.
  */
 public String getSnkVC12Name()
 {
  int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(this.starSingleXC.getNeID(), starSingleXC.getSnkSlotID());
  if(TEConfigurationDataMgr.getInstance().isBranchBoard(this.starSingleXC.getNeID(),starSingleXC.getSnkSlotID())
		   && boardtype != 1176 && boardtype != 1177)
  {
   if(count>1)
   {
    return this.starSingleXC.snkPort+"-"+(this.starSingleXC.snkPort+count-1);
   }
   return ""+this.starSingleXC.snkPort;
  }
  else
  {
   TESDHQueryDataCache xcCacheInstance = TESDHQueryDataCache.getInstance();
   ArrayList ifboardList = xcCacheInstance.getIF1ABList(m_neid);
   boolean IF1InPDHMode = false;
   if (ifboardList != null)
   {
   	int isize = ifboardList.size();
    for (int i=0; i<isize; i++)
    {
     TESDHIF1ABBoard ifboard = (TESDHIF1ABBoard)(ifboardList.get(i));
     if (ifboard.isPDHMode(starSingleXC.getSnkSlotID()))
     {
      IF1InPDHMode = true;
      break;
     }
    }
   }
   if(count>1)
   {
   	if (IF1InPDHMode)
   	{
     return this.starSingleXC.snkPathID+"-"+(this.starSingleXC.snkPathID+count-1);
   	}
   	else if (starSingleXC.xcLevel != 1)
   	{
   		return "VC4:" + this.starSingleXC.snkVC4 + ":" + this.starSingleXC.snkPathID+"-"+(this.starSingleXC.snkPathID+count-1);
   	}
   	else
   	{
   		return "VC4:" + this.starSingleXC.snkVC4+"-"+(this.starSingleXC.snkVC4+count-1);
   	}
   }
   if (IF1InPDHMode)
   {
    return ""+this.starSingleXC.snkPathID;
   }
   else if (starSingleXC.xcLevel != 1)
   {
   	return "VC4:" + this.starSingleXC.snkVC4+":" + this.starSingleXC.snkPathID;
   }
   else
   {
   	return "VC4:" + this.starSingleXC.snkVC4;
   }
  }
 }
 
 /**
  * Picks a payload constant from which ends sit on branch boards. In each case, count equal to the
  * list size gives the one-way constant, and a larger list gives the two-way or repeated one. For
  * example, one entry plus a distinct reverse, with both ends on line boards sharing slot, port
  * and VC4, gives BI_LINE_LOOPBACK_PAYLOAD_REP.
  */
 public int getPayloadType()
 {
  if(TEConfigurationDataMgr.getInstance().isBranchBoard(this.starSingleXC.getNeID(),starSingleXC.getSrcSlotID()) )
  {
   if(TEConfigurationDataMgr.getInstance().isBranchBoard(this.starSingleXC.getNeID(),starSingleXC.getSnkSlotID()) )
   {
    if(count==this.singleXCArrayList.size())
    {
     return TESDHPayloadConstants.TRIBUTARY_LOOPBACK_PAYLOAD;  //支路到支路
    }
    else
    {
     return TESDHPayloadConstants.BI_TRIBUTARY_TO_TRIBUTARY_PAYLOAD; // 双向支路到支路
    }
   }
   //single uni or unite uni
   if(count==this.singleXCArrayList.size())
   {
    return TESDHPayloadConstants.UP_LINE_PAYLOAD;    //上支路
   }
   else
   {
    return TESDHPayloadConstants.TRIBUTARY_LINE_TRIBUTARY_PAYLOAD;  //支路-线路-支路
   }
  }
  else if(TEConfigurationDataMgr.getInstance().isBranchBoard(this.starSingleXC.getNeID(),starSingleXC.getSnkSlotID()))
  {
   if(count==this.singleXCArrayList.size())
   {
    return TESDHPayloadConstants.DOWN_TRIBUTARY_PAYLOAD;      //下支路
   }
   else
   {
    return TESDHPayloadConstants.TRIBUTARY_LINE_TRIBUTARY_PAYLOAD;
   }
  }
  //single through or through
  else if(this.starSingleXC.srcSlotID == this.starSingleXC.snkSlotID
		  && this.starSingleXC.srcPort == this.starSingleXC.snkPort
		  && this.starSingleXC.srcVC4 == this.starSingleXC.snkVC4)
  {
   if(count==this.singleXCArrayList.size())
   {
    return TESDHPayloadConstants.LINE_LOOPBACK_PAYLOAD;     //单向路口回
   }
   else
   {
    return TESDHPayloadConstants.BI_LINE_LOOPBACK_PAYLOAD_REP;   //双向路口回重复
   }
  }
  else
  {
   if(count==this.singleXCArrayList.size())
   {
    return TESDHPayloadConstants.UNI_THROUGH_PAYLOAD;  //单向通道
   }
   else
   {
    return TESDHPayloadConstants.BI_THROUGH_PAYLOAD_REP; //双向通道重复
   }
  }
 }

/**
 * Returns the name attached by callers through setCircuitName, or null until one is set.
 */
public String getCircuitName() {
	return circuitName;
}

public void setCircuitName(String value) {
	this.circuitName = value;
}

}
