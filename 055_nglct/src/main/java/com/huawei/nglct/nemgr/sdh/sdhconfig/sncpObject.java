/*
 * Holds one SNCP setup: a sink and two sources (src and psrc), each given as slot, port, VC4 and
 * path, plus level, PG number, revert mode, WTR, delay and type.
 */
package com.huawei.nglct.nemgr.sdh.sdhconfig;

public class sncpObject
{
    /**
	 * 源侧工作或保护源时隙对象
	 */
	public int srcSlotID;//源侧工作时隙对象
	public int srcPortID;//源侧工作时隙对象
	public int srcVC4ID;//源侧工作时隙对象
	public int srcPathID;//源侧工作时隙对象
	public int snkSlotID;//源侧工作或保护宿时隙对象
	public int snkPortID;//源侧工作或保护宿时隙对象
	public int snkVC4ID;//源侧工作或保护宿时隙对象
	public int snkPathID;//源侧工作或保护宿时隙对象
	public int psrcSlotID;
	public int psrcPortID;
	public int psrcVC4ID;
	public int psrcPathID;

	//业务级别
	public int xcLevel;
	//PG编号
	public int pgNo;
	//倒换方式
	public int revertMode;
	//WTR时间
	public int wtrTime;
	//保护倒换延时时间
	public int delayTime;
	public int sncpType;

    /**
     * Positions start at 0, the other parameters at -1 and sncpType at 1, so a fresh object with
     * all positions still 0 makes isSrcSnkSame return true.
     */
    public sncpObject()
    {
        srcSlotID=0;
	    srcPortID=0;
	    srcVC4ID=0;
	    srcPathID=0;
        snkSlotID=0;
	    snkPortID=0;
	    snkVC4ID=0;
	    snkPathID=0;
        psrcSlotID=0;
	    psrcPortID=0;
	    psrcVC4ID=0;
	    psrcPathID=0;
		xcLevel=-1;
		pgNo=-1;
		revertMode=-1;
		wtrTime=-1;
		delayTime=-1;
		sncpType=1;
    };

    //对象源宿对是否含有源
	public boolean isSrcSnkSame()
    {
		// True when the sink equals either source on all four of slot, port, VC4 and path. For
		// example, src 1/2/3/4 with sink 1/2/3/4 matches, and so does sink 1/2/3/5 with psrc
		// 1/2/3/5.
		if(((srcSlotID==snkSlotID) && (srcPortID==snkPortID)
            && (srcVC4ID==snkVC4ID) && (srcPathID==snkPathID))
            || ((snkSlotID==psrcSlotID) && (snkPortID==psrcPortID)
            && (snkVC4ID==psrcVC4ID) && (snkPathID==psrcPathID)))
        {
			return true;
        }
		return false;
    }
}
