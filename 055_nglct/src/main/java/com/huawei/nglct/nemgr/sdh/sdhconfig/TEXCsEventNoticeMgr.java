/*
 * Turns SDH cross-connect records into notification payloads and publishes create, delete,
 * activate and deactivate events for one network element. Each sender builds an event, converts
 * the working list and the related list with SDHSingleXCsC2I, and sets the NE ID and event ID.
 * Activate and deactivate always drop OSN-flagged XCs and post through TEEventMgr at once. Create
 * and delete do the same only when no TEDMPara is given; otherwise the event goes to addCfgItemMsg
 * with its OSN entries still in place. Activate, deactivate and create run setXCCopyFlag before
 * OSN removal; delete does not.
 */
package com.huawei.nglct.nemgr.sdh.sdhconfig;

import com.huawei.nglct.cbb.datamanage.TEDMPara;
import com.huawei.nglct.core.event.TEEventMgr;
import com.huawei.nglct.nemgr.sdh.sdhconfig.po.TESDHSingleXC;

import java.util.List;

public class TEXCsEventNoticeMgr
{
    /**
     * These are bit positions, not masks: the tests shift 1 left by them, so OSN_PROP 5 checks
     * mask 0x20, PGXC_PROTECT 1 checks 0x02 and 1A1MSPXC_PROTECT 6 checks 0x40.
     */
    private static final int XCFLAGBIT_SNCPXC_PROTECT = 0;//(1<<0)
	private static final int XCFLAGBIT_PGXC_PROTECT = 1;//(1<<1)
	private static final int XCFLAGBIT_OSN_PROP = 5;//(1<<5)
	private static final int XCFLAGBIT_1A1MSPXC_PROTECT = 6;//是否1:1MSP保护中相对应配置交叉
	/**
	 * setXCCopyFlag treats a PG number at or above this begin value as an SNCMP group, so
	 * 0x20000005 qualifies and 0x1FFFFFFF does not.
	 */
	private static final int QX5_SNCMP_PG_BEGINID = 0x20000000;//SNCMP保护组
	private static final int QX5_SNCMP_PG_ENDID =  0x30000000;//SNCMP保护组

	/**
	 * sendActiveXCsNtf tests only ACTIVATE_XC, so every other code, such as FULLSEND_XC 2 or
	 * BIND_XC 3, falls into the deactivate branch.
	 */
	private static final int ACTIVATE_XC = 0;
	private static final int DEACTIVATE_XC = 1;
	private static final int FULLSEND_XC = 2;
	private static final int BIND_XC = 3;
	private static final int UNBIND_XC =4;
	/**
	 * These are stored in the payload's eventID, and the create and delete IDs are also passed to
	 * addCfgItemMsg when an event is staged.
	 */
	private static final int TEEVENT_PAYLOAD_CREATE_XC = 0x100;
	private static final int TEEVENT_PAYLOAD_DELETE_XC = 0x101;
	private static final int TEEVENT_PAYLOAD_ACTIVE_XC = 0x102;
	private static final int TEEVENT_PAYLOAD_DEACTIVE_XC=0x103;
    /**
     * These are the values written through setM_bCopyXC; IS_SDH_COPY_XC is also passed as the
     * third argument of addCfgItemMsg.
     */
    private static final int IS_SDH_COPY_XC = 1;
    private static final int ISNOT_SDH_COPY_XC = 0;
    private static final int UNKNOWE_SDH_COPY_XC = 255;
    /**
     * Both branches build their payload the same way and post it at once; this method has no
     * staging path.
     */
    public static void sendActiveXCsNtf(int neID,
        List<TESDHSingleXC> singleXCList,
        List<TESDHSingleXC> relateXCList,
        int ucOpCode)
    {
        if(ucOpCode == ACTIVATE_XC) //激活业务
        {
            EventActivateXC pPara = new EventActivateXC();
            pPara.autoDel = true;
            SDHSingleXCsC2I(singleXCList, pPara.m_singleXCList);
            SDHSingleXCsC2I(relateXCList, pPara.m_releateXCList);
            //设置业务是否是纤程倒换桥接业务
            setXCCopyFlag(pPara.m_singleXCList,pPara.m_releateXCList);
            pPara.m_neID = neID;
            pPara.eventID = TEEVENT_PAYLOAD_ACTIVE_XC;
            // OSN removal runs after the copy flags are set and acts only on the converted IF
            // lists, so the caller's TESDHSingleXC lists keep their OSN entries.
            removeOsnFromXCs(pPara.m_singleXCList);
            removeOsnFromXCs(pPara.m_releateXCList);
            //发布激活业务事件
            TEEventMgr.instance().postEvent(pPara);
        }
        else //去激活业务
        {
            EventDeactiveXC pPara = new EventDeactiveXC();
            pPara.autoDel = true;
            SDHSingleXCsC2I(singleXCList, pPara.m_singleXCList);
            SDHSingleXCsC2I(relateXCList, pPara.m_releateXCList);
            setXCCopyFlag(pPara.m_singleXCList,pPara.m_releateXCList);
            pPara.m_neID = neID;
            pPara.eventID = TEEVENT_PAYLOAD_DEACTIVE_XC;
            removeOsnFromXCs(pPara.m_singleXCList);
            removeOsnFromXCs(pPara.m_releateXCList);
            //发布去激活业务事件
            TEEventMgr.instance().postEvent(pPara);
        }
    }


    /**
     * No setXCCopyFlag pass runs on the converted XCs here, unlike the create, activate and
     * deactivate paths.
     */
    public static void sendDelXCsNtf(int neID,
        List<TESDHSingleXC> singleXCList,
        List<TESDHSingleXC> relateXCList,
        TEDMPara pDMPara)
    {
        //构造删除业务事件
        EventDeleteXC pPara = new EventDeleteXC();
        pPara.autoDel = true;
        SDHSingleXCsC2I(singleXCList, pPara.m_singleXCList);
        SDHSingleXCsC2I(relateXCList, pPara.m_releateXCList);
        pPara.m_neID = neID;
        pPara.eventID = TEEVENT_PAYLOAD_DELETE_XC;
        // Without a TEDMPara the event is filtered and posted now; with one it is staged with OSN
        // entries still in both lists.
        if (null == pDMPara)
        {
            //去除OSN业务
            removeOsnFromXCs(pPara.m_singleXCList);
            removeOsnFromXCs(pPara.m_releateXCList);
            TEEventMgr.instance().postEvent(pPara);
        }
        else
        {
            //把事件添加到数据管理暂存器中
            pDMPara.addCfgItemMsg(TEEVENT_PAYLOAD_DELETE_XC, pPara, IS_SDH_COPY_XC, 0, false);
        }
    }

    public static void sendCreateXCsNtf(int neID,
        List<TESDHSingleXC> singleXCList,
        List<TESDHSingleXC> relateXCList,
        TEDMPara pDMPara)
    {
        //构造新增业务事件
        EventCreateXC pPara = new EventCreateXC();
        pPara.autoDel = true;
        SDHSingleXCsC2I(singleXCList, pPara.m_singleXCList);
        SDHSingleXCsC2I(relateXCList, pPara.m_releateXCList);
        //设置业务是否是纤程倒换桥接业务
        setXCCopyFlag(pPara.m_singleXCList,pPara.m_releateXCList);
        pPara.m_neID = neID;
        pPara.eventID = TEEVENT_PAYLOAD_CREATE_XC;
        if (null == pDMPara)
        {
            //去除OSN业务
            removeOsnFromXCs(pPara.m_singleXCList);
            removeOsnFromXCs(pPara.m_releateXCList);
            //发布新增事件 TEEVENT_PAYLOAD_CREATE_XC
            TEEventMgr.instance().postEvent(pPara);
        }
        else
        {
            //把事件添加到数据管理暂存器中
            pDMPara.addCfgItemMsg(TEEVENT_PAYLOAD_CREATE_XC, pPara, IS_SDH_COPY_XC, 0, false);
        }
    }

    /**
     * Walks from the end so that remove(i) only shifts elements already visited; a forward loop
     * would skip the item after each removal. For example, items with flags 0x20, 0x00 and 0x20
     * leave only the middle one.
     */
    private static void removeOsnFromXCs(List<IFSingleXC> singleXCList)
    {
        for(int i = singleXCList.size() - 1; i>=0; i--)
        {
            IFSingleXC pWorkSingleXC = singleXCList.get(i);
            if ((pWorkSingleXC.getM_xcFlag() & (1 << XCFLAGBIT_OSN_PROP))!=0)  //OSN业务不通知
            {
                singleXCList.remove(i);
            }
        }
    }

    /**
     * Clears the output list first, dropping its old contents, then appends one new IFSingleXC per
     * input in the same order; an empty input gives an empty output.
     */
    private static void SDHSingleXCsC2I(
        List<TESDHSingleXC>  singleXCList,
        List<IFSingleXC>     ifXCList)
    {
        ifXCList.clear();

        int size = singleXCList.size();
        for(int i = 0; i<size; i++)
        {
            IFSingleXC pWorkIFXC = new IFSingleXC();

            TESDHSingleXC workSingleXC = singleXCList.get(i);
            SDHSingleXCC2I(workSingleXC,pWorkIFXC);
			ifXCList.add(pWorkIFXC);
        }
	}

    /**
     * Copies the fields one to one: each time slot's VC4 number becomes the high-order path number
     * and its getNo() the low-order path number.
     */
    private static void SDHSingleXCC2I(
        TESDHSingleXC singleXC,
        IFSingleXC ifXC)
    {
        ifXC.setM_singleXCID(singleXC.getSdhxcid());
        ifXC.setM_srcLgcID(singleXC.getSrcLogicSysId());
        ifXC.setM_srcSlotID(singleXC.getSrcSlotId());
        ifXC.setM_srcPortID(singleXC.getSrcPortId());
        ifXC.setM_srcTTpType(singleXC.getSrcTtpType());
        ifXC.setM_srcHPathNo(singleXC.getSrcTs().m_usVC4);
        ifXC.setM_srcLPathNo(singleXC.getSrcTs().getNo());

        ifXC.setM_snkLgcID(singleXC.getSnkLogicSysId());
        ifXC.setM_snkSlotID(singleXC.getSnkSlotId());
        ifXC.setM_snkPortID(singleXC.getSnkPortId());
        ifXC.setM_snkTTpType(singleXC.getSnkTtpType());
        ifXC.setM_snkHPathNo(singleXC.getSnkTs().m_usVC4);
        ifXC.setM_snkLPathNo(singleXC.getSnkTs().getNo());

        ifXC.setM_nPGNo(singleXC.getPgno());
        ifXC.setM_nBindGroupNo(singleXC.getBindGroupNo());
        ifXC.setM_activateState(singleXC.getActivateState());
        ifXC.setM_xcLevel(singleXC.getLevel());
        ifXC.setM_xcFlag(singleXC.getXcflag());
    }

    //设置业务是否是纤程倒换桥接业务
    private static void setXCCopyFlag(List<IFSingleXC> workXCList,List<IFSingleXC> copyXCList)
    {
        // The three passes must run in this order. Work XCs get 1 only when their PG number is at
        // least QX5_SNCMP_PG_BEGINID and flag bit 1 is set, otherwise 0. Every related XC then
        // gets 1. Last, any work XC with flag bit 6 is forced to 1, overriding the first pass.
        // Examples: PG 0x20000005 with flag 0x02 gives 1; PG 5 with flag 0x40 gets 0, then 1; PG 5
        // with flag 0 stays 0.
        IFSingleXC workXC = null;
		int size = workXCList.size();
        for (int i = 0; i < size; i++)
        {
            workXC = workXCList.get(i);
            //SNCMP保护组中的保护交叉
            if (workXC.getM_nPGNo() >= QX5_SNCMP_PG_BEGINID
                && (workXC.getM_xcFlag() & (1 << XCFLAGBIT_PGXC_PROTECT))!=0)
            {
                workXC.setM_bCopyXC(IS_SDH_COPY_XC);
            }
            else
            {
                workXC.setM_bCopyXC(ISNOT_SDH_COPY_XC);
            }
        }

        size = copyXCList.size();
        for (int i = 0; i < size; i++)
        {
            workXC = copyXCList.get(i);
            workXC.setM_bCopyXC(IS_SDH_COPY_XC);
        }

        size = workXCList.size();
        for (int i = 0; i < size; i++)
        {
            workXC = workXCList.get(i);
            if((workXC.getM_xcFlag() & (1 << XCFLAGBIT_1A1MSPXC_PROTECT))!=0)
            {
                workXC.setM_bCopyXC(IS_SDH_COPY_XC);
            }
        }
    }
}
