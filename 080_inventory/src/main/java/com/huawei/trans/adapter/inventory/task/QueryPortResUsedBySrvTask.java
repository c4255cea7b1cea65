/*
 * Reports which ports of one network element are occupied by services of the requested type, and
 * adds one port resource entry per occupied port to the response. queryMoInfo loads the element's
 * interfaces into a map keyed by name. It then asks the inventory helper for the names of
 * interfaces used by CES, E-Line/VPLS or L3VPN services and passes both to the matching encoder.
 * The CES encoder builds channel resources from the serial interface name. The Ethernet and L3VPN
 * encoders fold each sub-interface onto its parent and emit each parent only once. Entries go
 * straight into rsp.portResList, so the framework's result hook is left empty.
 */
package com.huawei.trans.adapter.inventory.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetPortResUsedBySrvReq;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetPortResUsedBySrvRsp;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnCesUniRes;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnCesUniResList;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnEthUniRes;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnEthUniResList;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortRes;
import com.huawei.trans.adapter.inventory.util.InventoryUtilExtPoint;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.fdn.SerialResIDParser;
import com.huawei.vmf.adapter.common.global.U2KInterfaceTypeMapping;
import com.huawei.vmf.adapter.framework.task.AbstractQQueryTask;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.springframework.util.CollectionUtils;

public class QueryPortResUsedBySrvTask
		extends AbstractQQueryTask<QAsnGetPortResUsedBySrvReq, QAsnGetPortResUsedBySrvRsp>
{
	/**
	 * Link resource type codes written to linkUniResType: CES_UNI_RES for CES ports, and
	 * ETH_UNI_RES for both Ethernet and L3VPN ports.
	 */
	private int CES_UNI_RES = 1;

	private int ETH_UNI_RES = 3;
	
	/**
	 * CES level codes chosen by setCesUniRes: CES_TYPE_64K when the parser yields a channel set,
	 * otherwise CES_TYPE_VC12_E1.
	 */
	private int CES_TYPE_64K =3;
	
	private int CES_TYPE_VC12_E1 = 2;

	/**
	 * Values written to entirePortOccupied; each encoder sets one of them per entry according to
	 * its own rule.
	 */
	private int NSHARE = 1;

	private int SHARE = 2;

	/**
	 * Service type codes compared with req.seviceType; E-Line and VPLS share one branch.
	 */
	private int SERVER_TYPE_ELINE = 19;

	private int SERVER_TYPE_VPLS = 32;

	private int SERVER_TYPE_L3VPN = 48;

	private int SERVER_TYPE_CES = 18;
	
	/**
	 * Reported in place of a missing VC4 or VC12 number in a CES resource.
	 */
	private int DEFAULT_INT = 0;
	
	/**
	 * VLAN type stamped on every VLAN entry built from a sub-interface.
	 */
	private int CVLAN = 1;

	/**
	 * Turns an Interface into the portIndex reported in each entry.
	 */
	private InterfaceFdnParser ifFdnParser = new InterfaceFdnParser();

	QueryPortResUsedBySrvTask()
	{}

    /**
     * parse slot
     * @param sslot slot
     * @return ArrayList
     */	
	public static ArrayList<Integer> parseSlot(String sslot)
	{
		// A null string yields an empty list rather than null, but a null returned by
		// parseTimeSlot for malformed text is passed through.
		if (null == sslot) {
			return new ArrayList<Integer>();
		}
        char[] ch = sslot.toCharArray();
        // A string longer than one character must end in a digit, else an empty list is returned;
        // so "1-3,7" is parsed but "[1-3]" gives nothing.
        if (ch.length > 1) {
            if (ch[ch.length-1] < '0' || ch[ch.length-1] > '9') {
                return new ArrayList<Integer>();
            }
        }
		return parseTimeSlot(sslot);
	}
	
    /**
     * Expands numbers and ranges into single values. Digits build cur, '-' moves cur into last as
     * a range start, and ',' or the end of text flushes either the range or the single number.
     * Brackets are ignored, and any other character returns null. Example: "1-3,7" adds 1, 2, 3 at
     * the comma, then adds 7 at the end, giving [1, 2, 3, 7].
     */
    @SuppressWarnings("null")
	private static ArrayList<Integer> parseTimeSlot(String timeSlot) {
		ArrayList<Integer> hs = new ArrayList<Integer>();
		// -1 in cur or last means "no number yet", since parsed values are never negative.
		int cur = -1;
		int last = -1;
		char[] ch = timeSlot.toCharArray();
		for (int i = 0; i < ch.length; i++) {
			if (ch[i] >= '0' && ch[i] <= '9')
			{
				if (-1 == cur)
				{
					cur = 0;
				}
				cur = cur * 10 + (ch[i] - '0');
			}
			else
			{
				if (',' == ch[i])
				{
					if ((-1 != last) && (-1 != cur))
					{
						int min = 0, max = 0;
						// A reversed range is emitted high to low, so "5-3" adds 5, 4, 3; values
						// repeated across items are kept.
						if (last > cur)
						{
							min = cur;
							max = last;
							for (int point = max; point >= min; point--)
							{
								hs.add(point);
							}
						}
						else
						{
							min = last;
							max = cur;
							for (int point = min; point <= max; point++)
							{
								hs.add(point);
							}
						}
					} 
					else 
					{
						// A comma with no pending number, as in ",5", "1,,2" or "1-,2", makes the
						// whole string invalid.
						if (-1 == cur) 
						{
							return null;
						}
						hs.add(cur);
					}
					last = -1;
					cur = -1;
				}
				else if ('-' == ch[i]) 
				{
					// A '-' is allowed only after a number and only once per item; "-3" and
					// "1-2-3" both return null.
					if ((-1 == last) && (-1 != cur)) 
					{
						last = cur;
						cur = -1;
					} 
					else 
					{
						return null;
					}
				}
				else if (!(('[' == ch[i]) || (']' == ch[i]))) 
				{
					// [ ]
					return null;
				}
			}
		}
		// Flushes the final item the same way a comma would.
		if ((-1 != last) && (-1 != cur)) 
		{
			int min = 0, max = 0;
			if (last > cur) 
			{
				min = cur;
				max = last;
				for (int point = max; point >= min; point--)
				{
					hs.add(point);
				}
			}
			else 
			{
				min = last;
				max = cur;
				for (int point = min; point <= max; point++)
				{
					hs.add(point);
				}
			}
		} 
		else
		{
			if (-1 != cur)
			{
				hs.add(cur);
			}
		}
		return hs;
	}
			

	@Override
	protected void handleErrorResult(VMFException vmfEx, QAsnGetPortResUsedBySrvRsp rsp)
	{
		handleErrorResult(vmfEx, rsp.result);
	}

	@Override
	protected void initRspResult(QAsnGetPortResUsedBySrvRsp rsp)
	{
		initRspResult(rsp.result);
	}

	@Override
	protected Collection<?> queryMoInfo(QAsnGetPortResUsedBySrvReq req, QAsnGetPortResUsedBySrvRsp rsp,
			Task task) throws VMFException
	{
		int devID = req.neID;
		int seviceType = req.seviceType;
		InventoryUtilExtPoint inventoryUtil = new InventoryUtilExtPoint();
		
		// The flag passed to the port lookup is true only for E-Line and VPLS requests.
		boolean isELineOrVPLS = (SERVER_TYPE_ELINE == seviceType || SERVER_TYPE_VPLS == seviceType);
		Collection<Interface> ifmList = inventoryUtil.getPortInfosByDevID(devID, isELineOrVPLS);
		// Lets the encoders match used-port names to interfaces; if a name repeats, the last
		// interface with that name wins.
		HashMap<String, Interface> ifmMap = new HashMap<String, Interface>();
		if(!CollectionUtils.isEmpty(ifmList))
		{
			for (Interface ifInfo : ifmList) 
			{
				ifmMap.put(ifInfo.getIfName(), ifInfo);
			}
		}
		
		// At most one branch runs because the service codes differ; an unknown type leaves
		// portResList unchanged.
		if (SERVER_TYPE_CES == seviceType)
		{
			Collection<String> pwe3NameList = inventoryUtil.getOperationUsedPortForPWE3List(devID);
			encodeCES(pwe3NameList, ifmMap, rsp);
		}
		
		if (SERVER_TYPE_ELINE == seviceType || SERVER_TYPE_VPLS == seviceType)
		{
			Collection<String> vplsNameList =inventoryUtil.getOperationUsedPortForVPLSList(devID);
			Collection<String> pwe3NameList = inventoryUtil.getOperationUsedPortForPWE3List(devID);
			Collection<String> ethNameList = new ArrayList<String>();
			// VPLS and PWE3 names are merged; a name found in both lists is encoded once, because
			// encodeETH skips main interfaces it has already seen.
			if(!CollectionUtils.isEmpty(vplsNameList))
			{
				ethNameList = vplsNameList;
			}
			
			if(!CollectionUtils.isEmpty(pwe3NameList))
			{
				ethNameList.addAll(pwe3NameList);
			}
			
			encodeETH(ethNameList, ifmMap, rsp);
		}

		if (SERVER_TYPE_L3VPN == seviceType)
		{
			Collection<String> l3vpnIfNameList = inventoryUtil.getOperationUsedPortForL3VPNList(devID);
			encodeL3VPN(l3vpnIfNameList, ifmMap, rsp);
		}
		
		// Null is returned because the encoders have already filled rsp.portResList, and
		// setQueryResults below ignores its input.
		return null;
	}

	@Override
	protected void setQueryResults(Collection<?> queryAsns, QAsnGetPortResUsedBySrvRsp rsp) 
	{}

	private void encodeCES(Collection<String> cesNameList, HashMap<String, Interface> ifmMap,
			QAsnGetPortResUsedBySrvRsp rsp)
	{
		// Nothing is added when either collection is empty; names with no matching interface are
		// skipped.
		if (CollectionUtils.isEmpty(cesNameList) || CollectionUtils.isEmpty(ifmMap))
		{
			return;
		}
		String portifName;
		HashMap<Interface, QAsnPortRes> ifKeyMap = new HashMap<Interface, QAsnPortRes>();
		for (Iterator<String>it = cesNameList.iterator(); it.hasNext();) 
		{
			portifName = it.next();
			if (ifmMap.containsKey(portifName)) 
			{
				QAsnPortRes portRes = new QAsnPortRes();
				Interface ifInfo = ifmMap.get(portifName);

				// skip unsupported interface types
				if (65543 != ifInfo.getiQIfType().intValue())
				{
					continue;
				}

				// calculate full or half
				SerialResIDParser serialParser = new SerialResIDParser(ifInfo.getDevID(), ifInfo.getIfName());
				// The entry is NSHARE only if the name resolves to a VC4, a VC12 and a channel
				// set; if any of them is missing it is SHARE.
				if ((null != serialParser.getiVc4()) && (null != serialParser.getiVc12()) && (null != serialParser.getiChannelSet()))
				{
					portRes.entirePortOccupied = NSHARE;
				} 
				else 
				{
					portRes.entirePortOccupied = SHARE;
				}
				
				// get CES interface
				if(ifmMap.containsKey(portifName)) 
				{
					ifInfo = ifmMap.get(portifName);
				}
				
				// An interface already seen adds another CES resource to its first entry instead
				// of creating a new port entry; that entry keeps the occupancy flag and index it
				// was first given.
				if (ifKeyMap.containsKey(ifInfo))
				{
					setCesUniRes(ifKeyMap.get(ifInfo), serialParser);
				} 
				else 
				{
					ifKeyMap.put(ifInfo, portRes);
					portRes.portIndex = ifFdnParser.getUniResID(ifInfo);
					portRes.linkUniResType = CES_UNI_RES;
					setCesUniRes(portRes, serialParser);
					rsp.portResList.add(portRes);
				}
			}
		} 
	}

	private void encodeETH(Collection<String> ethNameList, HashMap<String, Interface> ifmMap,
			QAsnGetPortResUsedBySrvRsp rsp) 
	{
		if (CollectionUtils.isEmpty(ethNameList) || CollectionUtils.isEmpty(ifmMap))
		{
			return;
		}
		String portifName;

		// Holds the main interfaces already reported, so a port is emitted once even when several
		// of its sub-interfaces are in use; only the first sub-interface's VLANs are kept.
		Set<Interface> mainIfList = new HashSet<Interface>();
		for (Iterator<String>it = ethNameList.iterator(); it.hasNext();) 
		{
			portifName = it.next();
			if (ifmMap.containsKey(portifName)) 
			{
				QAsnPortRes portRes = new QAsnPortRes();
				Interface ifInfo = ifmMap.get(portifName);
				// skip unsupported interface types
				if (1025 != ifInfo.getiQIfType().intValue() && 65559 != ifInfo.getiQIfType().intValue()) 
				{
					continue;
				}
				// Treated as NSHARE unless the interface turns out to be a sub-interface below.
				portRes.entirePortOccupied = NSHARE;

				// get main Interface
				if (U2KInterfaceTypeMapping.getSubInterfaceType().contains(ifInfo.getiQIfType())) 
				{
					// VLANs are read from the sub-interface before ifInfo is switched to its
					// parent, which is looked up by name in the same map.
					portRes.poethUniResList = getEthUniResList(ifInfo);
					ifInfo = ifmMap.get(ifInfo.getIfParentIfName());
					portRes.entirePortOccupied = SHARE;
				} 
				
				if (mainIfList.contains(ifInfo))
				{
					continue;
				}
				else
				{
					mainIfList.add(ifInfo);
				}
				
				portRes.portIndex = ifFdnParser.getUniResID(ifInfo);
				portRes.linkUniResType = ETH_UNI_RES;
				rsp.portResList.add(portRes);
			}
		}
	}

	private void encodeL3VPN(Collection<String> l3vpnIfNameList, HashMap<String, Interface> ifmMap,
			QAsnGetPortResUsedBySrvRsp rsp) 
	{
		if (CollectionUtils.isEmpty(l3vpnIfNameList) || CollectionUtils.isEmpty(ifmMap))
		{
			return;
		}
		String portifName;

		// Same parent folding and de-duplication as encodeETH, but with no interface type filter
		// and no VLAN list.
		Set<Interface> mainIfList = new HashSet<Interface>();
		for (Iterator<String>it = l3vpnIfNameList.iterator(); it.hasNext();) 
		{
			portifName = it.next();
			if (ifmMap.containsKey(portifName)) 
			{
				QAsnPortRes portRes = new QAsnPortRes();
				Interface ifInfo = ifmMap.get(portifName);
				portRes.entirePortOccupied = NSHARE;

				// get main Interface
				if (U2KInterfaceTypeMapping.getSubInterfaceType().contains(ifInfo.getiQIfType())) 
				{
					ifInfo = ifmMap.get(ifInfo.getIfParentIfName());
					portRes.entirePortOccupied = SHARE;
				} 
				
				if (mainIfList.contains(ifInfo))
				{
					continue;
				}
				else
				{
					mainIfList.add(ifInfo);
				}
				
				portRes.portIndex = ifFdnParser.getUniResID(ifInfo);
				portRes.linkUniResType = ETH_UNI_RES;
				rsp.portResList.add(portRes);
			}
		}
	}
	
	private QAsnEthUniResList getEthUniResList(Interface ifInfo) 
	{
		// Returns null, not an empty list, when there is no EthSubIf reference or no VLAN could be
		// parsed; parseSlot's null result counts as empty in the check below.
		QAsnEthUniResList resultList = null;
		if (null != ifInfo && !CollectionUtils.isEmpty(ifInfo.getKeyRefMos(EthSubIf.class)))
		{
			// Only the first referenced EthSubIf is read.
			EthSubIf subIfList = (EthSubIf) ifInfo.getKeyRefMos(EthSubIf.class).iterator().next();
			String dot1qBitmapToDb = subIfList.getDot1qBitmapToDb();
			// Each value from the dot1q string becomes one CVLAN-typed entry; for example, "10-12"
			// yields VLANs 10, 11 and 12.
			List<Integer> dot1qBitmapToDbListList =parseSlot(dot1qBitmapToDb);
			if (!CollectionUtils.isEmpty(dot1qBitmapToDbListList))
			{
				resultList = new QAsnEthUniResList();
				for (Integer vlan : dot1qBitmapToDbListList)
				{
					QAsnEthUniRes ethRes = new QAsnEthUniRes();
					ethRes.vlanID = vlan;
					ethRes.vlanType = CVLAN;
					resultList.add(ethRes);
				}
			}
			return resultList;
		} 
		return resultList;
	}
	
	@SuppressWarnings("unused")
	private String getSTMName(Interface serail)
	{
		if( null != serail && null != serail.getIfName() && !serail.getIfName().isEmpty())
		{
			String[] ifNames =serail.getIfName().split(":");
			String mainName=ifNames[0];
			String position =FDNUtil.getPostionFromIfName(mainName);
			InventoryUtilExtPoint inventoryUtil = new InventoryUtilExtPoint();
			return inventoryUtil.getIfNameByPosition(serail.getDevID(), serail.getVrID(), position);
		}
		return null;
	}
	
	/**
	 * Adds exactly one CES resource per call, and does nothing if either argument is null.
	 */
	private void setCesUniRes(QAsnPortRes portRes, SerialResIDParser serialParser)
	{
		if (null != portRes && null != serialParser)
		{
			QAsnCesUniRes	ces = new QAsnCesUniRes();
			if (null != serialParser.getiChannelSet())
			{
				ces.level = CES_TYPE_64K;
			}
			else
			{
				ces.level = CES_TYPE_VC12_E1;
			}
			
			// A missing VC4 or VC12 number is reported as 0.
			ces.highPath = (null != serialParser.getiVc4() ? serialParser.getiVc4() : DEFAULT_INT);
			ces.lowPath = (null != serialParser.getiVc12() ? serialParser.getiVc12() : DEFAULT_INT);
			if (null != serialParser.getiChannelSet())
			{
				// The time slot list holds only the single channel set value.
				QAsnTinyIntList potimeSlot =new QAsnTinyIntList();
				potimeSlot.add(serialParser.getiChannelSet());
				ces.potimeSlotList = potimeSlot;
			}
			// The list is created on first use, so later calls for the same port append to it.
			if (null == portRes.pocesUniResList)
			{
				portRes.pocesUniResList = new QAsnCesUniResList();
			}
			
			portRes.pocesUniResList.add(ces);
		}
	}
}
