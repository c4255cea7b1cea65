/*
 * Orders single cross-connections for sorting by comparing integer fields one key at a time and
 * returning the first nonzero difference. The keys are xcLevel, source slot, sink slot and source
 * port, followed by a tail that depends on whether xc2's sink slot is a branch board on xc2's NE.
 * Any pair in which either object is not a TESDHSingleXC returns -1.
 */
package com.huawei.nglct.nemgr.sdh.sdhconfig;

import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;

import java.util.Comparator;

public class TESDHPayloadComparator implements Comparator
{
    public TESDHPayloadComparator()
    {
    }

    public int compare(Object o1, Object o2)
    {
        if(o1 instanceof TESDHSingleXC && o2 instanceof TESDHSingleXC)
        {
            TESDHSingleXC xc1 = (TESDHSingleXC) o1;
            TESDHSingleXC xc2 = (TESDHSingleXC) o2;
            return compareAsSrcIsTU(xc1,xc2);
        }
        else
        {
            return -1;
        }
    }

    private int compareAsSrcIsTU(TESDHSingleXC xc1,TESDHSingleXC xc2)
    {
        return compareTUAsSrcMAsSrc(xc1,xc2);
    }

    private int compareTUAsSrcMAsSrc(TESDHSingleXC xc1,TESDHSingleXC xc2)
    {
   	 // Differences are signed, so xcLevel 1 against 2 gives -1 and the lower value sorts first.
   	 int resultXcLevel = xc1.xcLevel - xc2.xcLevel;
        if (resultXcLevel != 0)
            return resultXcLevel;
        
   	 int resultSrcSlotNo = xc1.srcSlotID - xc2.srcSlotID;
   	 if (resultSrcSlotNo != 0)
   	  return resultSrcSlotNo;
   	 
   	 int resultSnkSlotNo = xc1.snkSlotID - xc2.snkSlotID;
   	 if (resultSnkSlotNo != 0)
   	  return resultSnkSlotNo;

       int resultSrcPortNo = xc1.srcPort - xc2.srcPort;
       if(resultSrcPortNo !=0)
           return resultSrcPortNo;
       
      // a tributary sink compares its port last
      if(TEConfigurationDataMgr.getInstance().isBranchBoard(xc2.getNeID(),xc2.snkSlotID)) 
      {       	
       // For a branch-board sink, the VC4s and the source path decide before the sink port, and
       // the sink path ID is never compared.
       int resultSrcVC4No = xc1.srcVC4 - xc2.srcVC4;
       if(resultSrcVC4No !=0)
           return resultSrcVC4No;

       int resultSnkVC4No = xc1.snkVC4 - xc2.snkVC4;
       if (resultSnkVC4No !=0) return resultSnkVC4No;
       
       int resultSrcPathNo = xc1.srcPathID - xc2.srcPathID;
       if(resultSrcPathNo !=0)
           return resultSrcPathNo;

       return xc1.snkPort - xc2.snkPort;
      }
      else
      {       	
       // For a line-board sink, the sink port is compared right after the source port. Two entries
       // equal up to the source port with snkPort 1 and 3 give -2, so xc1 sorts first.
       int resultSnkPortNo = xc1.snkPort - xc2.snkPort;
       if(resultSnkPortNo !=0)
           return resultSnkPortNo;

       int resultSrcVC4No = xc1.srcVC4 - xc2.srcVC4;
       if(resultSrcVC4No !=0)
           return resultSrcVC4No;

       int resultSnkVC4No = xc1.snkVC4 - xc2.snkVC4;
       if(resultSnkVC4No !=0)
           return resultSnkVC4No;

       int resultSrcPathNo = xc1.srcPathID - xc2.srcPathID;
       if(resultSrcPathNo !=0)
           return resultSrcPathNo;

       return xc1.snkPathID - xc2.snkPathID;
      }
    }
}
