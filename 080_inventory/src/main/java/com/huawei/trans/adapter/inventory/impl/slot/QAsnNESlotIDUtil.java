/*
 * Writes installed, logical and physical circuit-pack names into the slot entries of a response,
 * using boards fetched from the MO service for one NE slot request. The public fillQAsnSlotInfo
 * first resolves the request into a board list through getBoardList, which picks a whole-NE,
 * one-subrack or per-slot query. It then indexes those boards by slot ID and writes names only
 * into response slots whose NE matches the board's device. Note that getBoardList can change the
 * caller's shelfID. The singleton holds only a logger, so one instance serves all callers.
 */
package com.huawei.trans.adapter.inventory.impl.slot;

import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnSlotIDList;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnNESlotID;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnNESlotInfo;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnSlotInfo;
import com.huawei.trans.adapter.inventory.TEServiceCenter;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.vmf.adapter.common.exception.VMFException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class QAsnNESlotIDUtil {
    /**
     * volatile makes the double-checked locking publish a fully built instance to other threads.
     */
    private static volatile QAsnNESlotIDUtil uniqueInstance = null;
    private final Logger logger = LoggerFactory.getLogger(QAsnNESlotIDUtil.class);

    private QAsnNESlotIDUtil(){
    }

    public static QAsnNESlotIDUtil getInstance(){
    	// The outer check skips locking once the instance exists. The inner check, made under the
    	// lock, stops two threads that both saw null from each creating an instance.
    	if (null == uniqueInstance) {
    		synchronized (QAsnNESlotIDUtil.class) {
    			if (null == uniqueInstance) { 
    				uniqueInstance = new QAsnNESlotIDUtil();

    			}
    		}
    	}
    	return uniqueInstance;    	
    }
    public void fillQAsnSlotInfo(QAsnNESlotID asn,Collection<?> neSlotInfoRsp) throws VMFException{
        Result<List<TETransBoard>> result = getInstance().getBoardList(asn);
        // A failed lookup is logged and rethrown as a VMFException with the result's error code. A
        // successful lookup with no boards or no response entries returns with nothing changed.
        if(result.isSucess()){
            if (result.getResultObj()==null || CollectionUtils.isEmpty(neSlotInfoRsp) ||
                    CollectionUtils.isEmpty(result.getResultObj())){
                return;
            }
            // The map is keyed by slot ID alone, so when two boards share a slot ID the later one
            // in the list replaces the earlier.
            Map<Integer, TETransBoard> mapLogicBoard = new HashMap<Integer, TETransBoard>();
            for (TETransBoard logicBoard : result.getResultObj()) {
                mapLogicBoard.put(logicBoard.getSlotid(),logicBoard);
            }
            // Each response element is cast to QAsnNESlotInfo, so any other element type throws
            // ClassCastException.
            for (Object slotInfo : neSlotInfoRsp) {
                QAsnNESlotInfo asn1 = (QAsnNESlotInfo)slotInfo;
                int neid = asn1.neID;
               if (CollectionUtils.isEmpty(asn1.slotInfoList))
            	   continue;
               int size = asn1.slotInfoList.size();
 	           for (int index = 0; index < size; index++) {
	               QAsnSlotInfo slot = (QAsnSlotInfo) asn1.slotInfoList.get(index);
	               if (mapLogicBoard.containsKey(slot.slotID) == false)
	               {
	            	   continue;
	               }
	               TETransBoard teBoard = mapLogicBoard.get(slot.slotID);
	               // Names are written only when the board's device ID equals this entry's neID,
	               // so entries for other NEs in a shared response stay untouched.
	               if (teBoard.getDevID().intValue()== neid)
	                   getInstance().fillQAsnSlotInfo(slot, teBoard);
	           }
            }
        }else{
        	logger.info("Failed to fillQAsnSlotInfo for:"+neSlotInfoRsp.toString()+" adn result:"+result.toString());
        	throw new VMFException(result.getErrcode());
        }

    }

    private void fillQAsnSlotInfo(QAsnSlotInfo slotQAsn,TETransBoard teboard){
        // The name is the vendor type followed by the type in parentheses, so "X" with type 12
        // gives "X(12)", encoded in the platform default charset. The logical and physical names
        // are set only when their state flags are true, while nmInstallCP is always set.
        byte[] boardName = String.format("%s(%d)",teboard.getVendorType(),teboard.getType()).getBytes();
        if (teboard.isLogicBoardState())
        	slotQAsn.neLogicCP = boardName;
        if (teboard.isPhyicBoardState())
        	slotQAsn.nePhysicCP = boardName;
        slotQAsn.nmInstallCP = boardName;

    }
    private Result<List<TETransBoard>> getBoardList(QAsnNESlotID asn){
    	
    	// This changes the caller's request object. When slot IDs are given, a null shelf becomes
    	// 0, which counts as a valid chassis ID.
    	if (asn.shelfID == null && !CollectionUtils.isEmpty(asn.slotIDList))
    		asn.shelfID = 0;
        // Whole-NE query when there are no slots and the shelf is invalid (null, negative or
        // Integer.MAX_VALUE), or when any slot ID is Integer.MAX_VALUE, whatever the shelf. No
        // slots with a valid shelf queries that subrack, and anything else goes slot by slot.
        if ((CollectionUtils.isEmpty(asn.slotIDList) && !isValidChassisID(asn.shelfID)) ||
                isAllSlotID(asn.slotIDList))
            return TEServiceCenter.getTEMOService().getBoardByNe(asn.neID);

        if (CollectionUtils.isEmpty(asn.slotIDList))
            return TEServiceCenter.getTEMOService().getBoardBySubrack(asn.neID,asn.shelfID);

        List<TETransBoard> getBoardList = new ArrayList<TETransBoard>();
        // Because a null shelf with slots was already turned into 0, only a negative or
        // Integer.MAX_VALUE shelf reaches this error. The caller turns the returned code into a
        // VMFException.
        if (!isValidChassisID(asn.shelfID)){
            logger.error("Input param is error,because shelfID is null,but slot id is not empty "+
                    asn.neID+".");
            return new Result<List<TETransBoard>>(1090614027);
        }
        // Null slot IDs are skipped and slots whose lookup fails are dropped, so the list can be
        // shorter than the request while the result still reports success.
        for (Object slotID : asn.slotIDList) {
        	if (null == slotID)
        		continue;
        	Result<TETransBoard> boardResult =TEServiceCenter.getTEMOService().getBoardBySlot(asn.neID, asn.shelfID, (Integer)slotID);
            if (boardResult.isSucess())
                getBoardList.add(boardResult.getResultObj());
        }
        return Result.SUCESS(getBoardList);
    }
    /**
     * Valid means non-null, non-negative and not Integer.MAX_VALUE, so 0 is valid and -1 is not.
     */
    public boolean isValidChassisID(Integer chassisID) {
        if (null != chassisID && Integer.MAX_VALUE != chassisID && chassisID >= 0)
            return true;
        return false;
    }
    /**
     * A null list returns false. Any element equal to Integer.MAX_VALUE acts as an all-slots
     * wildcard.
     */
    public boolean isAllSlotID(QAsnSlotIDList slotIDList) {
        if (slotIDList == null) {
            return false;
        }
    	for(Object slotID : slotIDList) {
            if (Integer.MAX_VALUE == ((Integer)slotID).intValue()) {
                return true;
            }
        }
        return false;
    }
}
