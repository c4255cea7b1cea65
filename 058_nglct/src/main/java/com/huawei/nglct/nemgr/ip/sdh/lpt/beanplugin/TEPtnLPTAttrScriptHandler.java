/*
 * Exports an NE's LPT attributes as script commands. doExport looks the NE up, loads its P2P LPT
 * records, its PTM LPT records and one shared list of extension parameters, then writes one
 * command per record through the script operation manager, P2P records first. Each command carries
 * root parameters and attributes. Where a carry, root or leaf type is 5, a matching extension
 * entry is nested under "l2netpara". Import does nothing and reports 0.
 */
package com.huawei.nglct.nemgr.ip.sdh.lpt.beanplugin;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.script.TEScriptCmd;
import com.huawei.nglct.cbb.script.TEScriptHandler;
import com.huawei.nglct.cbb.script.TEScriptOperationMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.po.embeddednemgrmo.lpt.TEP2PLPTMOPO;
import com.huawei.nglct.po.embeddednemgrmo.lpt.TEPTNLPTExtParaMOPO;
import com.huawei.nglct.po.embeddednemgrmo.lpt.TEPTNPTMLPTLeafMOPO;
import com.huawei.nglct.po.embeddednemgrmo.lpt.TEPTNPTMLPTMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TEPtnLPTAttrScriptHandler implements TEScriptHandler{

	/**
	 * Indexed by a record's enable state, so 0 gives "disable" and 1 gives "enable"; the state
	 * must be 0 or 1.
	 */
	public String[] enableState = {"disable", "enable"};     
	@Override 
	public int doExport(int neID, int item) 
	{
		// Stays 0 when the NE is missing or both lists are empty, so those cases are reported the
		// same as a successful export.
		int result=0;

		//1.判断网元信息是否存在
		TENE ne = TENEListMgr.getInstance().getNE(neID);
		if (ne == null)
		{
			String tipStr = "TEPtnLPTAttrScriptHandler NE is Not Exist!";
			tipStr += String.format("[neID:%d]", neID);
			TELogFactory.getE2ELogger().info(tipStr);
			return result;
		}
		
		//2.组装PTN导出数据
		List<TEPTNLPTExtParaMOPO> extList = TEPtnLPTUtil.getPTNLPTExtParaList(neID);
		TEErrInfoReturn errReturn = new TEErrInfoReturn();
		List<TEP2PLPTMOPO> p2pList = TEP2PLPTDBMgr.getAllP2PLptsFromDB(neID, errReturn);
		List<TEPTNPTMLPTMOPO> PTNPTMLPTList = TEPtnLPTUtil.getPTNPTMLPTList(neID);
		// The header comment is written only when both lists have entries; if only one list has
		// entries, its commands are written without it.
		if ((null != p2pList) && (!p2pList.isEmpty()) 
		   && (null != PTNPTMLPTList) && (!PTNPTMLPTList.isEmpty()))
		{
			TEScriptOperationMgr.getInstance().writeComment(neID, item, "// PTN LPT Attribute");
		}
		if ((null != p2pList) && (!p2pList.isEmpty()))
		{
			int len = p2pList.size();
			TEPTNLPTExtParaMOPO extmopo = null;
			TEScriptCmd cmd = null;
			for(int i = 0; i < len; i++)
			{
				// Only a carry type of 5 can find an extension entry; for any other type extmopo
				// is null and the command gets no "l2netpara".
				extmopo = getLptExtPara(extList,
								   p2pList.get(i).getCarryType(), 
								   p2pList.get(i).getParam1(), 
								   p2pList.get(i).getParam2(), 
								   p2pList.get(i).getParam3());
				cmd = constractPTPLPTAttr(p2pList.get(i), extmopo, item);
				// A non-zero result stops this loop and skips the PTM export below, so the
				// P2P write failure is returned.
				result = TEScriptOperationMgr.getInstance().writeCommand(neID, item, cmd);
				if (0 != result)
				{
					break;
				}
			}
		}
		// The PTM loop runs only if every P2P write returned 0 or there were no P2P records.
		if ((0 == result) && (null != PTNPTMLPTList) && (!PTNPTMLPTList.isEmpty()))
		{
			int len = PTNPTMLPTList.size();
			TEScriptCmd cmd = null;
			for(int i = 0; i < len; i++)
			{
				// The whole extension list is passed because one PTM record can need one lookup
				// for its root and one for each of its leaves.
				cmd = constractPTMLPTAttr(PTNPTMLPTList.get(i), extList, item);
				result = TEScriptOperationMgr.getInstance().writeCommand(neID, item, cmd);
				if (0 != result)
				{
					break;
				}
			}
		}
		return result;
	}
	
	/**
	 * The root type is written as the fixed value 4, whatever the record's carry type. The slot,
	 * subcard and port become the three root parameters. A found extension is nested as a
	 * one-element list.
	 */
	private TEScriptCmd constractPTPLPTAttr(TEP2PLPTMOPO tep2plptmopo, TEPTNLPTExtParaMOPO extmopo, int item)
	{
		TEScriptCmd cmd = new TEScriptCmd();
		cmd.setCmdCode(item);     
		cmd.addPara("roottype", 4, false, false);		                    
		cmd.addPara("rootpara1", String.valueOf(tep2plptmopo.getSlotID()), false, false);                          
		cmd.addPara("rootpara2", String.valueOf(tep2plptmopo.getSubCardID()), false, false);                               
		cmd.addPara("rootpara3", String.valueOf(tep2plptmopo.getPortID()), false, false);                               
		cmd.addPara("enablestate", enableState[tep2plptmopo.getEnableState()], false, false);                                    
		cmd.addPara("wtrtime", tep2plptmopo.getWtrtime(), false, false);                                                 
		cmd.addPara("delaytime", tep2plptmopo.getDelaytime(), false, false);                                               
		cmd.addPara("switchmode", tep2plptmopo.getSwitchmode(), false, false);                                             
		cmd.addPara("oamtype", tep2plptmopo.getOamtype(), false, false);                                                
		cmd.addPara("oamperiod", tep2plptmopo.getOamperiod(), false, false); 
		if (extmopo != null)
		{
			List<TEScriptCmd> listext = new ArrayList<TEScriptCmd>();		
			listext.add(convertScriptCmd(item, extmopo));
			cmd.addPara("l2netpara", listext);		
		}
		return cmd;
	}
	
	/**
	 * Builds the nested command with the same command code as its parent. Numeric parameters are
	 * turned into strings, and the send slot, subslot and port are written under the nni names.
	 */
	private TEScriptCmd convertScriptCmd(int item,TEPTNLPTExtParaMOPO extmopo)
	{
		TEScriptCmd extcmd = new TEScriptCmd();
		extcmd.setCmdCode(item); 
		extcmd.addPara("localtype", extmopo.getCarryType(), false, false); 
		extcmd.addPara("localpara1", String.valueOf(extmopo.getParam1()), false,false); 
		extcmd.addPara("localpara2", String.valueOf(extmopo.getParam2()), false,false); 
		extcmd.addPara("localpara3", String.valueOf(extmopo.getParam3()), false,false); 
		extcmd.addPara("peertype", extmopo.getPeerCarryMode(), false, false);
		extcmd.addPara("peerpara1", String.valueOf(extmopo.getPeerParam1()), false, false);
		extcmd.addPara("peerpara2", String.valueOf(extmopo.getPeerParam2()), false, false);
		extcmd.addPara("peerpara3", String.valueOf(extmopo.getPeerParam3()), false, false);            
		extcmd.addPara("vlanid", extmopo.getVlanId(), false, false);              
		extcmd.addPara("nniboard", extmopo.getSendSlotId(), false, false);    
		extcmd.addPara("nnisubbd", extmopo.getSendSubSlotId(), false, false); 
		extcmd.addPara("nniport", extmopo.getSendPort(), false, false);  
		return extcmd;
	}
	
	/**
	 * Does a linear scan and returns the first entry whose carry type and all three parameters
	 * equal the arguments; it returns null when nothing matches or the type is not 5. Example:
	 * type 5 with params (3, 1, 2) returns the first entry holding 5, 3, 1, 2, while type 4
	 * returns null without scanning.
	 */
	private TEPTNLPTExtParaMOPO getLptExtPara(List<TEPTNLPTExtParaMOPO> extList,int carrytype,long param1,long param2,long param3)
	{
		TEPTNLPTExtParaMOPO extMOPO = null;
		if (carrytype == 5)
		{
			int len = extList.size();
			for(int i = 0; i < len; i++)
			{
				if ((extList.get(i).getCarryType() == carrytype)
					&& (extList.get(i).getParam1() == param1)
				    && (extList.get(i).getParam2() == param2)
					&& (extList.get(i).getParam3() == param3))
				{
					extMOPO = extList.get(i);
					return extMOPO;
				}
			}
			return extMOPO;
		}
		return extMOPO;
	}
	
	/**
	 * Sets the same attributes as the P2P command, but the root type and parameters come from the
	 * record. Extension commands are gathered root first, then leaves in list order. Example: root
	 * type 5 with a match, plus two type-5 leaves of which one matches, gives two nested commands.
	 */
	public TEScriptCmd constractPTMLPTAttr(TEPTNPTMLPTMOPO ptmlptmopo,List<TEPTNLPTExtParaMOPO> extList,int item)
	{
		TEPTNLPTExtParaMOPO extmopo = null;
		TEScriptCmd cmd = new TEScriptCmd();
		cmd.setCmdCode(item);		 
		cmd.addPara("roottype", ptmlptmopo.getRootType(), false, false);		                   
		cmd.addPara("rootpara1", String.valueOf(ptmlptmopo.getRootPara1()), false, false);                    
		cmd.addPara("rootpara2", String.valueOf(ptmlptmopo.getRootPara2()), false, false);                 
		cmd.addPara("rootpara3", String.valueOf(ptmlptmopo.getRootPara3()), false, false);          
		cmd.addPara("enablestate", enableState[ptmlptmopo.getEnableState()], false, false);     
		cmd.addPara("wtrtime", ptmlptmopo.getWtrtime(), false, false);                  
		cmd.addPara("delaytime", ptmlptmopo.getDelaytime(), false, false);               
		cmd.addPara("switchmode", ptmlptmopo.getSwitchmode(), false, false);             
		cmd.addPara("oamtype", ptmlptmopo.getOamtype(), false, false);                
		cmd.addPara("oamperiod", ptmlptmopo.getOamperiod(), false, false);  
		
		List<TEScriptCmd> listext = new ArrayList<TEScriptCmd>();		
		if (ptmlptmopo.getRootType() == 5)
		{
			extmopo = getLptExtPara(extList, 
					ptmlptmopo.getRootType(), 
					ptmlptmopo.getRootPara1(), 
					ptmlptmopo.getRootPara2(), 
					ptmlptmopo.getRootPara3());
			
			 
			if (extmopo != null)
			{
				listext.add(convertScriptCmd(item, extmopo));
			}
		}
		// The leaf list must not be null, because isEmpty is called on it directly.
		if ((ptmlptmopo.getLeafType() == 5) 
			&&(!ptmlptmopo.getPtmLptLeafList().isEmpty()))
		{
			Iterator<TEPTNPTMLPTLeafMOPO> iterator = ptmlptmopo.getPtmLptLeafList().iterator();
			TEPTNPTMLPTLeafMOPO leafmopo = null;
			while (iterator.hasNext())
			{
				leafmopo = iterator.next();
				// Leaves are looked up with the record's single leaf type and each leaf's own
				// three parameters.
				extmopo = getLptExtPara(extList,
						ptmlptmopo.getLeafType(),
						leafmopo.getLeafpara1(),
						leafmopo.getLeafpara2(),
						leafmopo.getLeafpara3());
				if (extmopo != null)
				{
					listext.add(convertScriptCmd(item, extmopo));
				}
			}
		}
		// "l2netpara" is added only when at least one lookup matched, so the root lookup and the
		// leaf lookups together decide whether it appears.
		if(!listext.isEmpty())
		{
			cmd.addPara("l2netpara", listext);
		}
		return cmd;
		
	}
	
	/**
	 * Ignores the commands it receives and always returns 0.
	 */
	@Override
	public int doImport(int neID, int item, List<TEScriptCmd> contents) {
		return 0;
	}
}
