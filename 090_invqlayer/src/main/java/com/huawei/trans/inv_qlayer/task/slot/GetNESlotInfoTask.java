/*
 * Answers a request for slot data on a list of NEs by reading stored boards, slots and sub-cards
 * for those NEs and turning them into response slot and subslot entries. executeTask fixes the
 * order: it sorts boards and slots by chassis then slot, collects each NE's inconsistency report
 * into a field, then calls encode. That field is read by getIncBoard during encode, so the report
 * query must run first. When empty slots are requested, entries follow slots; otherwise they
 * follow boards. Progress goes 1, 10, 20, 30, then up to 90 across the NEs, then 100.
 */
package com.huawei.trans.inv_qlayer.task.slot;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.trans.asn.base.data.configuration.ASNGetNESlotInfoRsp;
import com.huawei.trans.asn.base.data.configuration.AsnGetNeSlotInfoReq;
import com.huawei.trans.asn.base.data.configuration.AsnNESlotInfo;
import com.huawei.trans.asn.base.data.configuration.AsnNESlotInfoList;
import com.huawei.trans.asn.base.data.configuration.AsnNESubSlotInfo;
import com.huawei.trans.asn.base.data.configuration.AsnNESubSlotInfoList;
import com.huawei.trans.asn.common.AsnOneReturn;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.common.progressmgr.TETaskProgressMgr;
import com.huawei.trans.devadp.common.QueryNEInventoryDataMgr;
import com.huawei.trans.devadp.util.TEDaoUtility;
import com.huawei.trans.devadp.util.TEUtility;
import com.huawei.trans.inv_qlayer.servicemgr.TEServiceCenter;
import com.huawei.vmf.adapter.common.utilty.IpAddressUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.PhyEntity;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Slot;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetNESlotInfoTask extends AbstractQTask<AsnGetNeSlotInfoReq, ASNGetNESlotInfoRsp>
{
	private static final Logger LOGGER = LoggerFactory.getLogger(GetNESlotInfoTask.class);
	
    private QueryNEInventoryDataMgr<?> queryNEInventoryDataMgr = null;
    
    /**
     * Progress reporter for the current mission, assigned in executeTask and also used by
     * queryInCosistentBoardList, so that method needs executeTask to have set it.
     */
    private TETaskProgressMgr progressMgr;
    
    /**
     * Per NE ID, the report map fetched from that NE, keyed by the physical or logical list name;
     * an NE whose login failed or whose query threw has no key here.
     */
    private Map<Integer,Map<String, List<TETransBoard>>> incboardListMap;
    
    /**
     * Runs the stages in a fixed order: fetch and sort inventory, query NE reports, encode, then
     * final progress and cleanup of the mission's progress manager.
     */
    @Override
	protected void executeTask(AsnGetNeSlotInfoReq req,
			ASNGetNESlotInfoRsp rsp, Task task) {
    	int missionID = req.missionID.intValue();
		progressMgr = TETaskProgressMgr.getTaskProgressMgr(missionID, task);
    	// Marks the response successful at the start; no later step in this class sets it to
    	// false.
    	initRspResult(rsp);
    	progressMgr.sendProgress(null,1,0,0);
        // A value of 1 gives one entry per slot, including empty slots; any other value gives one
        // entry per board.
        int needEmptySlot = req.emptySlot.intValue();
        List<Integer> neIDList = TEUtility.convertNEIDList(req.neIDList);
        Collection<Board> nmboardMos = TEDaoUtility.doQueryBoardInfo(neIDList);
        List<Board> nmBoardList = new ArrayList<Board>();
        nmBoardList.addAll(nmboardMos);
        // The sort decides the order of entries within each NE in the response.
        Collections.sort(nmBoardList, new BoardComparator());
        progressMgr.sendProgress(null, 10, 0, 0);
        Collection<Slot> nmSlotMos = TEDaoUtility.doQuerySlotInfo(neIDList);
        List<Slot> nmSlotList =  new ArrayList<Slot>();
        nmSlotList.addAll(nmSlotMos);
        Collections.sort(nmSlotList, new SlotComparator());
        progressMgr.sendProgress(null, 20, 0, 0);
        // Sub-cards are not sorted, so their entries follow the collection's own order.
        Collection<SubCard> nmsubCardMos = TEDaoUtility.doQuerySubCardsInfo(neIDList);
        progressMgr.sendProgress(null, 30, 0, 0);
        // The method assigns the field itself as well; storing its return value again changes
        // nothing.
        incboardListMap = queryInCosistentBoardList(neIDList);
        encode(neIDList, rsp, needEmptySlot, nmSlotList,
				nmBoardList, nmsubCardMos);
        progressMgr.sendProgress(null,100,0,0);
        progressMgr.unregisterProgressCancel(task, missionID);
        TETaskProgressMgr.clearTaskProgressMgr(missionID);
        getLogger().info("executeTask success");
	}
    
    /**
     * Writes one operation log per distinct NE ID found in the response, using the request
     * sender's IP as location; logNeMap only serves to skip NE IDs already logged, since one NE
     * can have many slot entries.
     */
    private void writeLog(Task task, BigInteger userID, ASNGetNESlotInfoRsp rsp) {
        AsnNESlotInfoList neSlotInfoList = rsp.neSlotInfoList;
        HashMap<Integer, String> logNeMap = new HashMap<Integer, String>();

        Iterator<AsnNESlotInfo> e = neSlotInfoList.iterator();
        while (e.hasNext()) {
            AsnNESlotInfo slotInfo = e.next();
            int neId = slotInfo.neID;
            if(logNeMap.containsKey(neId)) {
                continue;
            }
            logNeMap.put(neId, new String(slotInfo.neName));
            
            TELogInfo loginfo = new TELogInfo();
            loginfo.setResult(0);
            loginfo.setCmdID(2105354);
            // The sender IP comes as an int and IpAddressUtil turns it into address text.
            int ip = task.getMsg().mheader.getSenderIP();
            loginfo.setLocation(IpAddressUtil.longAsIp(ip));
            loginfo.setUserID(userID.intValue());
            loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
            String neName = new String(slotInfo.neName);
            loginfo.setOperateName(neName);
            loginfo.setOperateObject(neName);

            TELogMgr.writeLog(loginfo);
        }
    }

    /**
     * For each NE, logs in with its current user and password and, only on result 0, stores the
     * report the NE returns; login failures and exceptions are logged and leave that NE out, so
     * getIncBoard later finds nothing for its boards.
     */
    private Map<Integer,Map<String, List<TETransBoard>>> queryInCosistentBoardList(List<Integer> neIDList)
    {
        
        incboardListMap = new HashMap<Integer,Map<String, List<TETransBoard>>>();
        // proNum counts finished NEs to spread progress over 30 to 90; with 4 NEs the steps are
        // 45, 60, 75, 90, and integer division with 7 NEs makes the first step 30+60/7=38.
        int proNum = 1;
        for(Integer devid : neIDList)
        {
            Map<String, List<TETransBoard>> inBraodMap = new HashMap<String, List<TETransBoard>>();
            try
            {
                TENE ne = TENEListMgr.getInstance().getNE(devid.intValue());
                int result = ne.login(ne.getCurUser(), ne.getCurUserPassword(), 0);
                if(result == 0)
                {
                    inBraodMap = TEServiceCenter.getCPService().queryInCosisBoardReportFromNE(devid.intValue());
                    incboardListMap.put(devid, inBraodMap);
                }
                else
                {
                    getLogger().error("queryInCosistentBoardList failed. NE not login, the neID = {}", devid);
                }
            }
            catch(Exception e)
            {
                getLogger().error("queryInCosistentBoardList exception.",e);
            }

            // Sent whether or not this NE succeeded, so the last NE always reports 90; with an
            // empty list the loop never runs and nothing is divided.
            progressMgr.sendProgress(null, 30+(60*proNum)/(neIDList.size()), 0, 0);
            proNum++;
        }
                
        return incboardListMap;
    }

    /**
     * Looks up the stored report of the board's NE and returns the first entry in the physical or
     * logical list that TETransBoard.equals matches; returns null when the NE has no report or
     * nothing matches.
     */
    private TETransBoard getIncBoard(TETransBoard boardIndex, boolean isPhy)
    {
        String mapKeyStr;
        if(isPhy)
        {
            mapKeyStr = "inConsisPhyBoardList";
        }
        else
        {
            mapKeyStr = "inConsisLogicBoardList";
        }
        
        List<TETransBoard> phyBoardList;
        if(!incboardListMap.containsKey(boardIndex.getDevID()))
        {
            return null;
        }
        else
        {
            // The report map may lack this key, which leaves phyBoardList null and gives no match.
            phyBoardList = incboardListMap.get(boardIndex.getDevID()).get(mapKeyStr);
            if(null == phyBoardList)
            {
                return null;
            }
        }
        
        // A linear scan; the first equal entry wins.
        for(TETransBoard teboard : phyBoardList)
        {
            if(teboard.equals(boardIndex))
            {
                return teboard;        
            }    
        }
            
        return null;
    }

    /**
     * Adds a single error code entry with ID zero and success set, not one per NE.
     */
    private void initRspResult(ASNGetNESlotInfoRsp rsp) {
    	rsp.result.isSuccess = true;
    	rsp.neErrCodeList.add(initNeErrCode());
    }

    /**
     * Builds entries NE by NE in neIDList order, then appends every sub-card; the slot and board
     * collections must already be sorted for entries to come out by chassis and slot.
     */
    private void encode(List<Integer> neIDList,ASNGetNESlotInfoRsp rsp, int needEmptySlot, Collection<Slot> nmslotMos, Collection<Board> nmboardMos, Collection<SubCard> nmsubCardMos) {
        // Only the subslot list is created here when absent; sub-card entries are added to it at
        // the end.
        if (rsp.neSubSlotInfoList == null) {
            rsp.neSubSlotInfoList = new AsnNESubSlotInfoList();
        }
        // Each pass scans the full slot or board collection and keeps only items of this NE, so
        // entries are grouped by NE; an NE ID listed twice yields its entries twice.
        for(Integer integer : neIDList){
        	
        	int neID = integer.intValue();
        	if(needEmptySlot == 1) { //填充空槽位
                for (Slot nmslotInfo : nmslotMos) {
                	if(nmslotInfo.getDevID().intValue() == neID) {
                		// Starts as an empty slot: all types 0 and state 0xFE, which remain if no
                		// board sits in this slot.
                		AsnNESlotInfo asnNESlotInfo = new AsnNESlotInfo();
                		DevSysInfo neInfo = TEDaoUtility.doQueryNeInfo(nmslotInfo.getDevID(), true);
                		asnNESlotInfo.neName = StringUtil.globalByte(neInfo.getDevName());
                        asnNESlotInfo.neType = neInfo.getDevTypeID();
                        asnNESlotInfo.neID = neInfo.getDevID();
                        asnNESlotInfo.slotID = nmslotInfo.getSlotID();
                        asnNESlotInfo.nePhyCPType = 0;
                        asnNESlotInfo.nmCPType = 0;
                        asnNESlotInfo.neLogicCPType = 0;
                        asnNESlotInfo.cpARState = 0xFE;
                        // Every board matching this NE and slot overwrites the fields, so if
                        // several match, the last in sorted order decides.
                        for (Board nmboardInfo : nmboardMos) {
                        	if ((nmboardInfo.getDevID().intValue() == neInfo.getDevID()) && (nmboardInfo.getSlotID().intValue() == nmslotInfo.getSlotID())) {
                        		TETransBoard teboard = new TETransBoard(nmboardInfo);
                                // A board in physical state gives its own type as physical type;
                                // otherwise the type comes from the NE's physical report entry,
                                // staying 0 if none is found.
                                if(teboard.isPhyicBoardState())
                                {
                                    asnNESlotInfo.nePhyCPType = nmboardInfo.getBoardType();
                                }
                                else
                                {
                                    //逻辑状态需要从NE上查询物理类型填充
                                    TETransBoard phyBoard = getIncBoard(teboard, true);
                                    if(null != phyBoard)
                                    {
                                        asnNESlotInfo.nePhyCPType = phyBoard.getType();
                                    }
                                }
                                /*无论网元是否在线，都设置逻辑类型；设置逻辑，物理，网管类型，由板卡状态决定*/
                                asnNESlotInfo.neLogicCPType = nmboardInfo.getBoardType();
                                asnNESlotInfo.nmCPType = nmboardInfo.getBoardType();
                                
                                // 0 means physical state, 0x01 offline, 0xFE not installed; any
                                // other non-physical state keeps the default 0xFE set above,
                                // whereas the per-board branch uses 0xFF for that case.
                                if(teboard.isPhyicBoardState())
                                {
                                    asnNESlotInfo.cpARState = 0;
                                }
                                else
                                {
                                    if(teboard.isOffLine())     // 离线
                                    {
                                        asnNESlotInfo.cpARState = 0x01;
                                    }
                                    else if(teboard.isNotInstall())     // 未配置
                                    {
                                        asnNESlotInfo.cpARState = 0xFE;
                                        //未配置但板卡在位，需要设置物理类型但不设置逻辑类型
                                        asnNESlotInfo.nePhyCPType = nmboardInfo.getBoardType();
                                        asnNESlotInfo.neLogicCPType = 0; // 都设置为0
                                        asnNESlotInfo.nmCPType = 0;
                                    }
                                }    
                            }
                        }
                        
                		asnNESlotInfo.isMutID = 0;
                		// The slot's own name is used here, while the per-board branch uses the
                		// board's name.
                		asnNESlotInfo.phyCPName=StringUtil.globalByte(nmslotInfo.getName());
                		rsp.neSlotInfoList.add(asnNESlotInfo);
                	}
                }
        		
        	}else { //不填充空槽位
                // Only slots holding a board of this NE get an entry, one per board.
                for (Board nmboardInfo : nmboardMos) {
                	if (nmboardInfo.getDevID().intValue() == neID) {
                		AsnNESlotInfo asnNESlotInfo = new AsnNESlotInfo();
                		DevSysInfo neInfo = TEDaoUtility.doQueryNeInfo(nmboardInfo.getDevID(), true);
                		asnNESlotInfo.neName = StringUtil.globalByte(neInfo.getDevName());
                        asnNESlotInfo.neType = neInfo.getDevTypeID();
                        asnNESlotInfo.neID = neInfo.getDevID();
                        asnNESlotInfo.slotID = nmboardInfo.getSlotID();
                        TETransBoard teboard = new TETransBoard(nmboardInfo);
                        
                        if(teboard.isPhyicBoardState())
                        {
                            asnNESlotInfo.nePhyCPType = nmboardInfo.getBoardType();
                        }
                        else
                        {
                            //逻辑状态需要从NE上查询物理类型填充
                            TETransBoard phyBoard = getIncBoard(teboard, true);
                            if(null != phyBoard)
                            {
                                asnNESlotInfo.nePhyCPType = phyBoard.getType();
                            }
                        }
                        /*无论网元是否在线，都设置逻辑类型；设置逻辑，物理，网管类型，由板卡状态决定*/
                        asnNESlotInfo.neLogicCPType = nmboardInfo.getBoardType();
                        asnNESlotInfo.nmCPType = nmboardInfo.getBoardType();
                		asnNESlotInfo.isMutID = 0;
                		asnNESlotInfo.phyCPName=StringUtil.globalByte(nmboardInfo.getName());
                        // The state checks come after the types are set so the not-installed and
                        // missing cases can override them.
                        if(teboard.isPhyicBoardState())      // 物理状态
                        {
                            asnNESlotInfo.cpARState = 0;
                        }
                        else
                        {
                            if(teboard.isOffLine())     // 离线
                            {
                                asnNESlotInfo.cpARState = 0x01;
                            }
                            else if(teboard.isNotInstall())     // 未配置
                            {
                                asnNESlotInfo.cpARState = 0xFE;
                                //未配置但板卡在位，需要设置物理类型但不设置逻辑类型
                                asnNESlotInfo.nePhyCPType = nmboardInfo.getBoardType();
                                asnNESlotInfo.neLogicCPType = 0; // 都设置为0
                                asnNESlotInfo.nmCPType = 0;
                            }
                            else  //缺失
                            {
                                // A board that is neither physical, offline nor not installed
                                // lands here and has all three types reset to 0 despite the values
                                // set above.
                                asnNESlotInfo.cpARState = (short) 0xFF;
                                //缺失的设置类型为0
                                asnNESlotInfo.nePhyCPType = 0;
                                asnNESlotInfo.neLogicCPType = 0;
                                asnNESlotInfo.nmCPType = 0;
                            }
                        }    
                		rsp.neSlotInfoList.add(asnNESlotInfo);
                	}
                }
        	}
        }
        // Sub-cards are not filtered by NE here; only the DAO query with neIDList limits them, and
        // they follow all slot entries.
        for (SubCard nmsubCardInfo : nmsubCardMos) {
        	AsnNESubSlotInfo asnNESubSlotInfo = new AsnNESubSlotInfo();
        	DevSysInfo neInfo = TEDaoUtility.doQueryNeInfo(nmsubCardInfo.getDevID(), true);
        	asnNESubSlotInfo.neName = StringUtil.globalByte(neInfo.getDevName());
        	asnNESubSlotInfo.neType = neInfo.getDevTypeID();
        	asnNESubSlotInfo.neID = neInfo.getDevID();
        	asnNESubSlotInfo.slotID = nmsubCardInfo.getSlotID();
        	asnNESubSlotInfo.subSlotID = nmsubCardInfo.getSubSlotID();
        	// All three types take the sub-card type, with no lookup in the NE reports.
        	asnNESubSlotInfo.nePhyCPType = nmsubCardInfo.getSubCardType();
        	asnNESubSlotInfo.neLogicCPType = nmsubCardInfo.getSubCardType();
        	asnNESubSlotInfo.nmCPType = nmsubCardInfo.getSubCardType();
        	// Only NORMAL operational status gives state 0; every other status gives 0xFE.
        	if(nmsubCardInfo.getOperStatus().intValue() == PhyEntity.ENT_OPER_STATE_ENUM.NORMAL.intValue()){
        		asnNESubSlotInfo.cpARState = 0;
        	}else{
        		asnNESubSlotInfo.cpARState = 0xFE;
        	}
        	rsp.neSubSlotInfoList.add(asnNESubSlotInfo);
        }
        
    }
    
    /**
     * Builds a success return with ID zero for the response's error code list.
     */
    private AsnOneReturn initNeErrCode() {
    	AsnOneReturn asnOneReturn = new AsnOneReturn();
    	asnOneReturn.id = BigInteger.ZERO;
    	asnOneReturn.ret.isSuccess =true;
    	return asnOneReturn;
	}
}
