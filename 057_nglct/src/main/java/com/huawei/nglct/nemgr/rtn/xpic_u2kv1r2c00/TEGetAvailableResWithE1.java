/*
 * Builds the per-port XPIC resource list for one network element, together with bandwidth,
 * calculation modes and E1 capacity read from the device. getOperation first rebuilds
 * availableResList from board and port configuration. It then adds one neid/slotid/port row per
 * entry to the input's business params and hands off to the superclass. handleMessage walks the
 * replies in processAfterSendMessage, writing values into the matching entries, and stores the
 * rows from constructRtnData in outputData. The list field carries state between the two calls, so
 * getOperation must run before handleMessage on the same instance.
 */
package com.huawei.nglct.nemgr.rtn.xpic_u2kv1r2c00;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class TEGetAvailableResWithE1 extends TENEExplorerBean {

	/**
	 * Entries keyed by element, slot and port; rebuilt on each getOperation, then updated and read
	 * by handleMessage.
	 */
	List<TEAvailableRes> availableResList = new ArrayList<TEAvailableRes>();
	
	@Override
	public ArrayList getOperation(int neid,
			SubFunc subFunc, Datainterface inputData,
			Datainterface memeryData) {
		
		// Fills availableResList before the request rows below are built from it.
		getAllResource(neid);
		// Rows are appended to the params taken from inputData before the superclass builds its
		// operations from that input.
		BussinessParams bps = inputData.getBussinessParams();
		int len = availableResList.size();
		for (int i = 0; i < len; i++) {
			RowParams vRowParams = new RowParams();
			
			vRowParams.addParam("neid", String.valueOf(neid));
			
			vRowParams.addParam("slotid", String.valueOf(availableResList.get(i).getSlotID()));
			
			vRowParams.addParam("port", String.valueOf(availableResList.get(i).getPortID()));
			
			bps.addRowParams(vRowParams);
		}
		return super.getOperation(neid, subFunc, inputData, memeryData);
	}
	
	@Override
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,
			ArrayList filterErrorCodeList) {
		processAfterSendMessage(neid, operationList, subfunc);
		// outputData is an inherited field; its rows are built after the replies have updated the
		// entries.
		outputData = constructRtnData(availableResList);
	}

	private void processAfterSendMessage(int neid, List<Operation> operationList,
            SubFunc subfunc) {
		// Operations are handled in list order. The max E1 lookup further down matches on
		// bandwidth and calculation mode, so it finds an entry only when its channel-space and ACM
		// replies came earlier in this same list. A reply whose first fault code isn't "0" leaves
		// its entry untouched, and a non-numeric part value makes Integer.valueOf throw
		// NumberFormatException.
		Iterator<Operation> iter = operationList.iterator();
		while(iter.hasNext()){
			Operation oper = iter.next();
			
			TEAvailableRes res = null;
			// The channel-space value goes into bandwidth on the first entry with this slot.
			if ("NSCMD_PTN_CFG_GET_IF_CHANNELSPACE".equals(oper.getName())) {
				Output out = oper.getOutput(0);
				if (out.getFault(0).getCode().equals("0")) {
					
					int slotid = Integer.valueOf(out.getPartValue("slotid"));
					
					int bandwidth = Integer.valueOf(out.getPartValue("W32PORT_ATTR_CHANNELSPACE"));
					
					res = getRes(neid, slotid);
					
					if(null != res){
						res.setBandwidth(bandwidth);
					}
				}
			}
			// The three mode values are stored as gucalmode, fullcalmode and manucalmode.
			if ("NSCMD_PTN_CFG_GET_ACM_PARAM".equals(oper.getName())) {
				Output out = oper.getOutput(0);
				if (out.getFault(0).getCode().equals("0")) {
					
					int slotid = Integer.valueOf(out.getPartValue("slotid"));
					
					int W32PORT_ATTR_ENSURECALMODE = Integer.valueOf(out.getPartValue("W32PORT_ATTR_ENSURECALMODE"));
					
					int W32PORT_ATTR_ALLCALMODE = Integer.valueOf(out.getPartValue("W32PORT_ATTR_ALLCALMODE"));
					
					int W32PORT_ATTR_MANUALMODE = Integer.valueOf(out.getPartValue("W32PORT_ATTR_MANUALMODE"));
					
					res = getRes(neid, slotid);
					
					if(null != res){
						res.setGucalmode(W32PORT_ATTR_ENSURECALMODE);
						res.setFullcalmode(W32PORT_ATTR_ALLCALMODE);
						res.setManucalmode(W32PORT_ATTR_MANUALMODE);
					}
				}
			}
			if ("NSCMD_CFG_GET_HYBRID_CAPACITY_FORXPIC".equals(oper.getName())) {
				Output out = oper.getOutput(0);
				if (out.getFault(0).getCode().equals("0")) {
					
					int slotid = Integer.valueOf(out.getPartValue("slotid"));
					
					int hybridnum = Integer.valueOf(out.getPartValue("hybridnum"));
					
					res = getRes(neid, slotid);
					
					if(null != res){
						res.setCure1num(hybridnum);
					}
				}
			}			
			// This reply may carry several outputs; each is checked on its own fault code and
			// matched by slot, bandwidth and mode. A null output array skips the operation.
			if ("NSCMD_RTN_CFG_GET_ALL_MAX_E1NUM_WITH_XPIC".equals(oper.getName())) {
				Output[] outs = oper.getOutput();
				if(null == outs ){
					continue;
				}
				
				int len = outs.length;
				for (int i = 0; i < len; i++) {
					Output out = outs[i];
					if (out.getFault(0).getCode().equals("0")) {
						
						int slotid = Integer.valueOf(out.getPartValue("slotid"));
						
						int bandwidth_xpic = Integer.valueOf(out.getPartValue("bandwidth_xpic"));
						
						int calmode_xpic = Integer.valueOf(out.getPartValue("calmode_xpic"));
						
						int e1capacity_xpic = Integer.valueOf(out.getPartValue("e1capacity_xpic"));
						
						res = getRes(neid, slotid,bandwidth_xpic,calmode_xpic);
						
						if(null != res){
							res.setMaxe1num(e1capacity_xpic);
						}
					} 
				}
			}		
		}
	}
	
	/**
	 * Returns the first entry in list order with this element and slot, ignoring the port, or null
	 * if none matches.
	 */
	private TEAvailableRes getRes(int neid,int slotid){
		
		Iterator<TEAvailableRes> it = availableResList.iterator();
		
		while (it.hasNext()) {
			
			TEAvailableRes res = it.next();
			if(neid == res.getNeid() 
					&& slotid == res.getSlotID()){
				return res;
			}
		}
		return null;
	}
	
	/**
	 * Stricter match: the stored bandwidth must also equal the given one, and the mode must equal
	 * gucalmode or manucalmode, while fullcalmode is not compared. Example: an entry with slot 3,
	 * bandwidth 28, gucalmode 5 and manucalmode 7 matches (neid, 3, 28, 7) but not (neid, 3, 28,
	 * 6).
	 */
	private TEAvailableRes getRes(int neid,int slotid,int bandwidth,int calmode){
		
		Iterator<TEAvailableRes> it = availableResList.iterator();
		
		while (it.hasNext()) {
			
			TEAvailableRes res = it.next();
			if(neid == res.getNeid() && slotid == res.getSlotID()
					&& bandwidth == res.getBandwidth()
					&& (calmode == res.getGucalmode()
					|| calmode == res.getManucalmode())){
				return res;
			} 
		}
		return null;
	}
	
    private void getAllResource(int neid) {
    	// Clears first so each call starts from the current boards only.
    	availableResList.clear();
    	TENE ne = TENEListMgr.getInstance().getNE(neid);
        Vector boardList = ne.getClonedBoardList();
        Collections.sort(boardList);
        int len = boardList.size();
        for (int i = 0; i < len; i++) {
            TEAvailableRes availableRes = null;
        	
        	TEBoard board = (TEBoard) boardList.get(i);
            int slotId = board.getSlotID();
            int boardType = board.getBoardType();
            String boardName = board.getBoardTypeName();
            if (1175  == boardType
                	|| 2080 == boardType
                	|| 2267 == boardType
                	|| 2475 == boardType
                	|| 2468 == boardType
                	|| TESpecialAttrMgr.getInstance().isCPSupportByType(boardType, "TE_FUNC_RTN_CFG_HOPMGR",
                          "TE_ATTR_RTN_HOPMGR_BOARD_SUPPORT_XPIC")) {
            	
            	// Ports are looked up by port-type code 2817 first, and by 1802 only if that finds
            	// none. Each port found becomes its own entry, so a qualifying board with no port
            	// of either type adds nothing.
            	List<Integer> ifPortList = TEConfigurationDataMgr.getInstance().getPortListFromPortType(neid, boardType, 2817);
            	if(ifPortList.isEmpty()){
            		ifPortList = TEConfigurationDataMgr.getInstance().getPortListFromPortType(neid, boardType, 1802);
            	}
            	
            	for (int portid : ifPortList) {
            		availableRes = new TEAvailableRes(neid,slotId,boardType,boardName,portid);
            		if(null != availableRes){
            			availableResList.add(availableRes);
            		}
				}
            }          
        }
        
    }
    
    /**
     * The parameter hides the field of the same name; handleMessage passes the field.
     */
    private Datainterface constructRtnData(List<TEAvailableRes> availableResList) {
    	
		TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
    	
    	Datainterface datainterface = new Datainterface();
        BussinessParams bParams = new BussinessParams();

        int size = availableResList.size();
        for (int i = 0; i < size; i++) {
        	TEAvailableRes res = (TEAvailableRes)availableResList .get(i);
            RowParams rParams = new RowParams();
            Param param = null;

            param = new Param("neId",  String.valueOf(res.getNeid()));
            rParams.addParam(param);

            param = new Param("neName", mgr.getNE( res.getNeid() ).getNEName());
            rParams.addParam(param);

            param = new Param("slotId", String.valueOf(res.getSlotID()));
            rParams.addParam(param);
            
            param = new Param("boardType", String.valueOf( res.getBoardType()));
            rParams.addParam(param);
            
            param = new Param("boardName", res.getBoardName());
            rParams.addParam(param);

            param = new Param("portid", String.valueOf(res.getPortID()));
            rParams.addParam(param);
            
            // The port name is always looked up with type 1802, even for ports found under 2817.
            param = new Param("portname", 
            		mgr.getPortNameByPortType(res.getNeid(), 
            				res.getSlotID(), res.getBoardType(), res.getPortID(),1802));
            rParams.addParam(param);
            // curE1Num and maxE1Num are added only when a max E1 reply has set maxe1num; otherwise
            // the row carries just the seven location fields above.
            if(-1 != res.getMaxe1num()){
	            param = new Param("curE1Num", String.valueOf(res.getCure1num()));
	            rParams.addParam(param);
	            param = new Param("maxE1Num", String.valueOf(res.getMaxe1num()));
	            rParams.addParam(param);
            }
            
            bParams.addRowParams(rParams);
        }

        datainterface.setBussinessParams(bParams);
        datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        return datainterface;
    }

    @Override
    public boolean isNeedOperationlog() {
        return false;
    }

}
