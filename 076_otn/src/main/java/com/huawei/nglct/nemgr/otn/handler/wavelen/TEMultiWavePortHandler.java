/*
 * Answers a multi-wave port request for each circuit pack in it. For each pack it finds the board
 * in the slot and derives a set of sub-port IDs, either from the live flex rates of ports 1 and 2
 * or from the board's grade. If the set is non-empty, it adds one entry mapping main port 1 to
 * those sub-ports. Packs whose board lookup fails or returns null are skipped.
 */
package com.huawei.nglct.nemgr.otn.handler.wavelen;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnCPIndex;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetMultiWavePortRsp;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetPortTipInfoReq;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnSub2MainPort;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.circuitpack.TEInstallCPPortRecord;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.otn.TEOtnQLayerServiceCenter;
import com.huawei.nglct.nemgr.otn.handler.portattr.TEQAsnGetPortInfoForVRPTaskExtPointImpl;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.util.convert.TEDomainMgr;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TEMultiWavePortHandler extends
        TEAbstractTaskHandler<QAsnGetPortTipInfoReq, QAsnGetMultiWavePortRsp> {
    
    public TEMultiWavePortHandler(int cmdcode) {
        super(cmdcode);
    }

    @Override
    protected Result<Object> executeTask(QAsnGetPortTipInfoReq req,
            QAsnGetMultiWavePortRsp rsp, Task task) {
		
		for (Object asn : req.cpList)
		{
			QAsnCPIndex asnCP = (QAsnCPIndex)asn;

            // A null shelfID becomes 0 for the board lookup, but fillToPortIndex copies the
            // request's original shelfID, which may still be null.
            int shelfID = asnCP.shelfID==null?0:asnCP.shelfID;

			Result<TETransBoard> cpRet = TEOtnQLayerServiceCenter.getTEMOService().getBoardBySlot(asnCP.neID, shelfID, asnCP.slotID);
			if(cpRet.isFailed() || (null == cpRet.getResultObj()))
			{
			    continue;
			}
			
			TETransBoard board = cpRet.getResultObj();

			// An empty set means the pack adds no entry to the response.
			Set<Integer> portList = getCPMultiWavePortList(board.getType(), asnCP);
			if(!portList.isEmpty())
			{
			    QAsnSub2MainPort mainSub = new QAsnSub2MainPort();

			    // The main port is always port 1, converted to an absolute port the same way as
			    // the sub-ports.
			    fillToPortIndex(mainSub.mainPortIndex, asnCP, 1);
			    for(int portID : portList)
			    {
			        QAsnPortIndex asnPort = new QAsnPortIndex();
			        fillToPortIndex(asnPort, asnCP, portID);
			        mainSub.subPortIndexList.add(asnPort);
			    }
			    rsp.sub2MainPortList.add(mainSub);
			}
			
		}
		
		// Success is reported even when every pack was skipped and sub2MainPortList stays empty.
		rsp.result.result = 0;
        return Result.SUCESS();

    }
	
	private void fillToPortIndex(QAsnPortIndex asn, QAsnCPIndex asnCP, int portID)
	{
        asn.neID = asnCP.neID;
		asn.shelfID = asnCP.shelfID;
		asn.slotID = asnCP.slotID;
		// neID, shelfID and slotID are copied unchanged; only the port ID goes through
		// getAbsolutPort with the fixed argument 3.
		asn.portID = TEDomainMgr.getAbsolutPort(3, portID);

	}
	
	private Set<Integer> getCPMultiWavePortList(int cpType, QAsnCPIndex asnCP)
	{
        Set<Integer> portList = new HashSet<Integer>();
		
		// Boards flagged for flex-rate use the live port rates below; all other boards fall back
		// to the grade check.
		boolean isSupportRateMode = TESpecialAttrMgr.getInstance().isCPSupportByType(cpType, "TE_FUNC_CFG_WDM_UNIT", "PORT_ATTR_SURPPORT_FLEXRATE");
		if (isSupportRateMode) {
		    List<TEInstallCPPortRecord> recordlist = TECircuitPackDescription.getInstance().getInstallCPPort(cpType);
	        int neID    = asnCP.neID;
		    int shelfID = asnCP.shelfID == null ? 0 : asnCP.shelfID;
		    int slotID  = asnCP.slotID;
		    int iflexrate1 = 0;
		    int iflexrate2 = 0;
		    int rflexrate1 = 0;
		    int rflexrate2 = 0;
		    for (TEInstallCPPortRecord record : recordlist) {
		        List<Integer> portIDList = record.getPortIDList();
		        // Any record with at least two port IDs triggers a query of ports 1 and 2 of the
		        // slot, whatever IDs the record lists. Repeated records repeat the same query, and
		        // the Set keeps port 2 only once.
		        if(portIDList.size() >=2){
		            
                    TETransPort port1 = new TETransPort(neID, shelfID, slotID, 255, 1);
		            TETransPort port2 = new TETransPort(neID, shelfID, slotID, 255, 2);
		            Result<?> flexRet1 = port1.getDynamicAttr("cPortFlexrate");
		            Result<?> flexRet2 = port2.getDynamicAttr("cPortFlexrate");
		            
		            if(flexRet1 != null && flexRet1.isSucess() &&  flexRet2 != null && flexRet2.isSucess()){
		                
		                // Both rates arrive as strings; a non-numeric value throws
		                // NumberFormatException out of this method.
		                iflexrate1 = Integer.parseInt((String) flexRet1.getResultObj());
		                iflexrate2 = Integer.valueOf((String) flexRet2.getResultObj());
		                rflexrate1 = rate2oxucn(iflexrate1);
		                rflexrate2 = rate2oxucn(iflexrate2);
		               
		                // Example: if port 1 has rate 4, rate2oxucn gives class 4, and if port 2
		                // has rate 8 it falls to the default and gives 0, so port 2 is added. If
		                // port 1 has rate 1, it gives class 1 and nothing is added.
		                if(rflexrate1 >=4 && rflexrate2 == 0){
		                    portList.add(2);
		                }
		            }
		        }
		    }
		} else {
		    // In this branch only grade 8 boards yield ports; any other grade returns an empty
		    // set.
		    int grade = TEOTNModelDataMgr.getInstance().getGradeFromBoard(cpType);
    		if(8 == grade)	{
    		    List<TEInstallCPPortRecord> recordlist = TECircuitPackDescription.getInstance().getInstallCPPort(cpType);
    			for (TEInstallCPPortRecord record : recordlist)	{
    			    List<Integer> portIDList = record.getPortIDList();
                    for(int portID : portIDList) {
						// A new helper instance is created for each port only to call isNP800BD.
						TEQAsnGetPortInfoForVRPTaskExtPointImpl teQAsnGetVRPPort = new TEQAsnGetPortInfoForVRPTaskExtPointImpl();
                        //在NP800B上,有的TCM板支持多波
                        if(portID == 1 && false == teQAsnGetVRPPort.isNP800BD(cpType)) {
                            continue;
                        }                        
                        portList.add(portID);
                    }                       
            	}			
	            
    		}
    	}
		return portList;
	}
	// maps a flex rate code to its OxU capacity class, 0 for unknown rates
	private int rate2oxucn(int rate){
        int oxucn=0;
      
        // Example: rate 24 gives 5, rate 10 gives 6, rate 19 gives 3, and rate 8 hits the default
        // and gives 0.
        switch(rate){
          case 1  : 
          case 21 : 
          case 26 : oxucn=1;break;

          case 2  : 
          case 3  : 
          case 6  : 
          case 9  : 
          case 11 : 
          case 12 : 
          case 16 : 
          case 17 : 
          case 25 : 
          case 28 : 
          case 29 : oxucn=2;break;

          case 4  : 
          case 5  : 
          case 7  : 
          case 13 : 
          case 14 : 
          case 15 : 
          case 18 : 
          case 23 : 
          case 27 : 
          case 31 : oxucn=4;break;
          
          case 10 : 
          case 20 : 
        	  oxucn=6;break;
			
	      case 24 : oxucn=5;break;
	        
          case 19 : 
          case 22 : oxucn=3; break;

          default:oxucn=0;
        }

        return oxucn;
	}
}
