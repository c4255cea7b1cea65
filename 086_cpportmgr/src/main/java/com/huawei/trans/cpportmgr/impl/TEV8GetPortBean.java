/*
 * Narrows a network element's transport ports by their enable state, finds a port's default name,
 * and collects ports from NETCONF logic ports and NE proxy replies, all through one lazily created
 * instance. Port lists come from the TE MO service and are filtered on the cEnable dynamic
 * attribute, where only the value "0" marks a port as disabled. The four-argument slot query also
 * reads stored cEnable rows through the DAO. It keeps ports above 200 whose partner port reports
 * cPortMode 260. Proxy ports go into a list that a receiver callback fills.
 */
package com.huawei.trans.cpportmgr.impl;

import com.huawei.communicate.multipkg.AbstractMultiPkgCommHandle;
import com.huawei.communicate.multipkg.AbstractMultiPkgReceiver;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TESDCircuitPackRecord;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.port.TEPortUtil;
import com.huawei.trans.basemoadapter.fservice.model.TEPortAttr;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.cpportmgr.TEServiceCenter;
import com.huawei.trans.cpportmgr.impl.netconf.TELogicEntityNetconf;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_commonfunc.AsnCPPortIndex;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_commonfunc.AsnCPPortIndexList;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_commonfunc.AsnGetAvailableFitPortsRsp;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_commonfunc.AsnOneAttrNEsListGenAV;
import com.huawei.trans.util.task.TaskHelper;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.LogicPort;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEV8GetPortBean {
  
  private final Logger logger = LoggerFactory.getLogger(TEV8GetPortBean.class);
  // 单例实现
  private static volatile TEV8GetPortBean uniqueInstance = null;
  private static final String ENABLE = "1";
  private TEV8GetPortBean() {
  }

  /**
   * Double-checked locking: the outer check skips the lock once the instance exists, the inner
   * check stops two racing threads from each building one, and the volatile field lets other
   * threads see the instance fully constructed.
   */
  public static TEV8GetPortBean getInstance() {
    if (null == uniqueInstance) {
      synchronized (TEV8GetPortBean.class) {
        if (null == uniqueInstance) {
          uniqueInstance = new TEV8GetPortBean();
        }
      }
    }
    return uniqueInstance;
  }

  
  /**
   * Returns a new success result holding only the ports that isPortEnable accepts; a null result,
   * a failed one or one with a null port list is passed back unchanged.
   */
  public Result<List<TETransPort>> getEnablePortListByNE(int neid) {
    Result<List<TETransPort>> teportRe = TEServiceCenter.getTEMOService().getPortByNe(neid);
    if (teportRe != null && teportRe.isSucess() && teportRe.getResultObj() != null) {
      return Result.SUCESS(getEnablePortList(teportRe.getResultObj()));
    }
    return teportRe;
  }
  
  /**
   * Keeps ports not recorded as disabled. Ports recorded with cEnable "0" are removed, unless they
   * are numbered above 200 and the port 200 lower reports cPortMode "260"; those stay and are
   * marked cEnable "1". The MO service result is returned also when it failed.
   */
  public Result<List<TETransPort>> getEnablePortListBySlot(int neid, int subrackid, int slotid,
	      int subslotid) {
    Result<List<TETransPort>> teportRe = TEServiceCenter.getTEMOService().getPortBySlot(neid, subrackid, subslotid, slotid);
    // Holds the slot's ports whose stored cEnable value is "0", read from the DAO even when the MO
    // lookup failed.
    List<TETransPort> enablePortList = getEnablePortListBatch(neid, subrackid,subslotid,slotid);
    logger.info("PFM | getEnablePortList | size {}", enablePortList.size());
    List<TETransPort> portlist = teportRe.getResultObj();
    if (teportRe.isSucess() && teportRe.getResultObj() != null) {
    	// The index advances only when a port is kept, because remove(i) shifts the next port into
    	// position i; contains compares with TETransPort.equals against ports built from the
    	// stored rows.
    	for (int i = 0; i < teportRe.getResultObj().size();) {
    		if(enablePortList.contains(teportRe.getResultObj().get(i))){
    			TETransPort teport = portlist.get(i);
    			// Example: port 205 builds port 5 on the same NE, subrack, slot and subslot; if
    			// port 5 reads cPortMode "260", port 205 stays with cEnable "1", otherwise control
    			// falls through to the removal.
    			if(teport.getPortid() > 200){
	    	    		TETransPort tp = new TETransPort(teport.getDevID(), teport.getSubrackid(), teport.getSlotid(),teport.getSubSlotid(), teport.getPortid() - 200);
		    		Result<String> res =tp.getDynamicAttr("cPortMode");
		    		if(res.isSucess() && res.getResultObj() != null && String.valueOf(260).equals(res.getResultObj())){
		    			teport.setDynamicAttr("cEnable", "1");
		    			i++;
		    			continue;
		    		}
	    		
	    	  }
    			teportRe.getResultObj().remove(i);
    		}
    		else{
    			i++;
    		}
    	}
    }
	return teportRe;
}
  
  /**
   * Queries stored TEPortAttr rows that match the NE, the given slot, chassis 0, subslot 255 and
   * attribute name cEnable. It turns each row whose value is "0" into a port. A VMFException from
   * the query is logged and an empty list is returned.
   */
  public List<TETransPort> getEnablePortListBatch(int neid,int subrackid,int subslotid,int slotid) {	
	  List<TETransPort> resultPortList = new ArrayList<TETransPort>();
	  Context ctx = new Context();
	  IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
	  String[] fieldNames = { "devID", "slotID", "subSlotID", "chassisID", "name"};
	  TEPortAttr portAttr = new TEPortAttr();
	  portAttr.setDevID(neid);
	  portAttr.setChassisID(0);
	  portAttr.setSlotID(slotid);
	  portAttr.setSubSlotID(255);
	  portAttr.setName("cEnable");
	  Collection<TEPortAttr> fieldCond = new ArrayList<>();
	  fieldCond.add(portAttr);
	  try {
		  Collection<TEPortAttr> portAttrs = dao.queryByFields(TEPortAttr.class, fieldNames, fieldCond, false);
		  for (TEPortAttr tePortAttr: portAttrs) {
			  if (tePortAttr.getValue() != null && "0".equals(tePortAttr.getValue())){
				  // Uses the row's own chassis, subslot and port IDs, so the ports carry the
				  // stored values, not the method arguments.
				  TETransPort tmpPort = new TETransPort(tePortAttr.getDevID().intValue(), tePortAttr.getChassisID().intValue(),tePortAttr.getSlotID().intValue(),tePortAttr.getSubSlotID().intValue(),tePortAttr.getPortID().intValue());
				  resultPortList.add(tmpPort);
			  }
	        }
		} catch (VMFException e) {
			logger.error("get enable Port failed! for neid=" + neid + " slotid=" + slotid, e);
		}
	  return resultPortList;
  }

  /**
   * Filters the board's ports with isPortEnable alone, with no DAO lookup and no rule for ports
   * above 200; a failed lookup or a null list is returned as is.
   */
  public Result<List<TETransPort>> getEnablePortListBySlot(int neid, int subrackid, int slotid) {
    Result<List<TETransPort>> teportRe =
		TEServiceCenter.getTEMOService().getPortBySlot(new TETransBoard(neid, subrackid, slotid));
    if (teportRe.isSucess() && teportRe.getResultObj() != null) {
      return Result.SUCESS(getEnablePortList(teportRe.getResultObj()));
    }
    return teportRe;
  }
  
  /**
   * A port counts as enabled unless its cEnable attribute reads exactly "0"; a failed read or a
   * null value also counts as enabled.
   */
  public boolean isPortEnable(TETransPort teport)
  {
	  Result<String> result = teport.getDynamicAttr("cEnable");
		if (result.isSucess() && result.getResultObj() != null) {
			if (result.getResultObj().equals("0"))
				return false;
		}
		return true;
  }
  
  private List<TETransPort> getEnablePortList(List<TETransPort> teportList) {
    List<TETransPort> enablePortList = new ArrayList<TETransPort>();
    for (TETransPort teport : teportList) {
      if(isPortEnable(teport)) {
        enablePortList.add(teport);
      }
    }
    return enablePortList;
  }
  
	/**
	 * Only boards whose circuit-pack record supports dynamic port types are queried; others, and a
	 * failed NETCONF query, give an empty list. Returned logic ports are kept only if their
	 * chassis and slot match the board.
	 */
	public List<TETransPort> getDynamicPortByBoard(TETransBoard teboard) {
		List<TETransPort> installPortList = new ArrayList<TETransPort>();
		TESDCircuitPackRecord record = TECircuitPackDescription.getInstance().getCPRecord(teboard.getType());
		if (record != null && record.isSupportDynPortType()) {
			try {
				Result<Collection<LogicPort>> result = TELogicEntityNetconf.getInstance().queryLogicPort(
						teboard.getNeid(), teboard.getSubrackid(), teboard.getSlotid());
				if(result.isSucess() && result.getResultObj() != null){
					Collection<LogicPort> logicPortCo = result.getResultObj();
					Iterator<LogicPort> logicPortIt = logicPortCo.iterator();
					while (logicPortIt.hasNext()) {
						LogicPort logicport = logicPortIt.next();
						if (logicport.getChassisID().intValue() == teboard.getSubrackid()
								&& logicport.getSlotID().intValue() == teboard.getSlotid()) {
							TETransPort teport = new TETransPort(logicport);
							installPortList.add(teport);
						}
					}
				}
				else{
					logger.error("TEV8GetPortBean.getDynamicPortByBoard failed to get logicport:"+ result.toString() +" by "+teboard.toString());
				}
			} catch (VMFException e) {
				logger.error("TEV8GetPortBean.getDynamicPortByBoard", e);
			}
		}
		logger.info("TEV8GetPortBean.getDynamicPortByBoard():"+installPortList.toString());
		return installPortList;
	}
  
  /**
   * Takes the board type from the port's slot. With V8 status on and the type flagged for
   * OTN_ATTR_SUPPORT_PORT_REMOVABLE_FOR_LINE_OR_CLIENT_SWITCH, the V8 default name is used, with
   * the slot converted to its NM form. Otherwise the name comes from the model's port type.
   * Returns null when the board is not found.
   */
  public String getPortDefaultName(TETransPort teport)
  {
	    Result<TETransBoard> boardResult = TEServiceCenter.getTEMOService().getBoardBySlot(teport.getDevID(),teport.getSubrackid(),teport.getSlotid());
	    if (boardResult.isSucess() && boardResult.getResultObj() != null){
	      int cptype = boardResult.getResultObj().getType();
	      if (TESysManagerBean.getInstance().isV8Status()
	              && TESpecialAttrMgr.getInstance().isCPSupportByType(cptype, "TE_FUNC_CFG_WDM_OPPG", "OTN_ATTR_SUPPORT_PORT_REMOVABLE_FOR_LINE_OR_CLIENT_SWITCH"))
	      {
		      return TEPortModelConfigurationDataMgr.getInstance().getPortNameV8Default(teport.getDevID(), TEBoardUtil.neToSlotIDNM(teport.getSubrackid(),teport.getSlotid()), cptype, teport.getPortid());
	      }else
	      {
	    	  int portType = TEPortModelConfigurationDataMgr.getInstance().getPortType(teport.getDevID(), cptype, teport.getPortid());
	    	  // A port whose own type is 82 is named as port type 1025, whatever the model
	    	  // configuration returned.
	    	  if(teport.getPortType() == 82)
	    	  {
	    		  portType = 1025;
	    	  }
	          return TEConfigurationDataMgr.getInstance().getPortDefaultName(portType, teport.getPortid(), cptype);
	      }
	    }else {
	    	logger.error("Unkown board for "+teport);
	    }
	    return null;
  }
  
  /**
   * A null or empty NE list returns an empty success result without contacting the proxy. A null
   * oneID is sent as zero, and the attribute ID and every NE ID go into the request as
   * BigIntegers.
   */
  public Result<List<TETransPort>> getPortListFromNeProxy(List<Integer> neidList ,int portsupportattr, Integer oneID) {
		List<TETransPort> portList = new ArrayList<>(); 
		if(neidList == null || neidList.isEmpty())
		{
			return Result.SUCESS(portList);
		}
		// 1. 拼装请求参数
		AsnOneAttrNEsListGenAV req = new AsnOneAttrNEsListGenAV();
		if(oneID == null)
		{
			req.oneID = BigInteger.ZERO;
		}else {
			req.oneID = BigInteger.valueOf(oneID.intValue());
		}
		req.attrID = BigInteger.valueOf(portsupportattr);
		int size = neidList.size();
		for(int i = 0; i < size; i++)
		{
			req.neIDList.add(BigInteger.valueOf(neidList.get(i).intValue()));
		}
		
		return getPortListForOneNEFromNeProxy(neidList, req);
	}
  
	/**
	 * The anonymous receiver appends decoded ports to portList, the same list this method returns.
	 * When no handle is obtained nothing is sent and the result is an empty success.
	 */
	private Result<List<TETransPort>> getPortListForOneNEFromNeProxy(List<Integer> neidList , AsnOneAttrNEsListGenAV req) {
		List<TETransPort> portList = new ArrayList<>(); 
		// 2.  获取当前的通信句柄，并初始化
		logger.info(req.getClass().getName() + "=" + AsnUtil.toString(req, AsnUtil.getRequestAsnPrintTruncateSize()));
		AbstractMultiPkgCommHandle handler =
				TaskHelper.getMDPProxy().getCommHandle(2171582, req, new AbstractMultiPkgReceiver() {
		    /**
		             * 3.报文收发过程，以及报文解码后的信息校验
		             */
					@Override
					protected boolean checkDataIntegrity() {
						// Runs per response package. A decode failure logs the response and adds
						// nothing from it. Otherwise slotID splits into subrack and slot, and
						// portID into subslot, domain and port number. Both paths return the
						// handle's hasReqUnfinished state.
						AsnGetAvailableFitPortsRsp rsp = new AsnGetAvailableFitPortsRsp();
						int result = commHandle.getCurrRsp(rsp);
						if (result != 0) {
							logger.error("Get portList Decode Error!");
							logger.info(rsp.getClass().getName() + "=" + AsnUtil.toString(rsp, AsnUtil.getRequestAsnPrintTruncateSize()));
							return commHandle.hasReqUnfinished();
						}
						AsnCPPortIndexList asnportList = rsp.portList;
						int size = asnportList.size();
						for(int i = 0; i < size; i++)
						{
							AsnCPPortIndex asnPortIndex = (AsnCPPortIndex)asnportList.get(i);
							int subrackID = TEBoardUtil.getSubrackIDFromSlot(asnPortIndex.slotID.intValue());
							int slotID = TEBoardUtil.getSlotIDFromSlot(asnPortIndex.slotID.intValue());
							int subslotID = TEBoardUtil.getSubSlotIDbyPortID(asnPortIndex.portID.intValue());
							int domain = TEPortUtil.getDomain(asnPortIndex.portID.intValue());
							int portID = TEPortUtil.getPortNo(asnPortIndex.portID.intValue());
							TETransPort teport = new TETransPort(asnPortIndex.neID.intValue(), subrackID, slotID, subslotID, portID);
							teport.setDomain(domain);
							portList.add(teport);
						}
						return commHandle.hasReqUnfinished();
					}

					@Override
					protected void messageReceived() {
					}
           
				}, neidList, null, 1);

		if (null != handler) {
			// The wait strategy is set before send so that it applies to this exchange.
			handler.setWaitStrategy(0);
			handler.send();
		}

		return Result.SUCESS(portList);
	}
}
