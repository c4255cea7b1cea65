/*
 * Keeps tables that translate TTP keys (function block, port ID and TTP IDs) into numeric path IDs
 * and back, plus tables that map STS/VT timeslots to ports for each circuit-pack type. Each
 * addPathIDMap call builds one record with a forward and a reverse map, from computed path IDs or
 * from a supplied list, and appends it under its (NE type, circuit-pack type) key. Port domains
 * registered earlier with addCPPortDomain are folded into the stored port IDs. Lookups try the
 * NE's own key, then the TYPE_UNKNOWN key, and walk the records in insertion order, filtering by
 * shelf type and NE version. When no record matches, the non-Ex lookups fall back to an arithmetic
 * model built from the port and function-block descriptions.
 */
package com.huawei.nglct.nelist.model;

import com.huawei.nglct.bscfg.equipment.TEConfigUtil;
import com.huawei.nglct.mo.ttp.TETTPKey;
import com.huawei.nglct.nelist.model.circuitpack.TEInstallCPPortRecord;
import com.huawei.nglct.util.datastruct.TEReturnValue;
import com.huawei.nglct.util.device.port.TEPortUtil;
import com.huawei.trans.util.pnp.AbstractSDMgrImpl;

import gnu.trove.list.array.TIntArrayList;
import gnu.trove.set.hash.TIntHashSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TEPathIDConverDescriptionImpl extends AbstractSDMgrImpl 
{
	/**
	 * Records for 1- and 2-level TTP keys, keyed by (NE type, circuit-pack type); several records
	 * per key differ by shelf type or version window, and lookups take the first one that matches.
	 */
	private Map<TEPathKey, List<TESDPathIDConverRecord>> m_CPPathIDMap = new HashMap<TEPathKey, List<TESDPathIDConverRecord>>();
	/**
	 * Records from addPathIDMapEx, whose TTP keys pack two sub-levels into the low TTP ID; only
	 * getTTPPathIDEx reads this map.
	 */
	private Map<TEPathKey, List<TESDPathIDConverRecord>> m_CPPathIDMapEx = new HashMap<TEPathKey, List<TESDPathIDConverRecord>>();
	/**
	 * Circuit-pack type to its list of port/STS/VT entries; duplicates are kept, and lookups
	 * return the first match in insertion order.
	 */
	private Map<Integer, List<TESONETTsKey>> m_Port2TsMap = new HashMap<Integer, List<TESONETTsKey>>();
	/**
	 * Domain per (circuit-pack type, raw port number); addPathIDMap reads it while building
	 * records, so domains must be registered before the path maps are added.
	 */
	private Map<TECPPortKsy, Integer> m_CPDomainMap = new HashMap<TECPPortKsy, Integer>();

	/**
	 * Port ID that getPathIDByModel treats as "no port", taking the high TTP ID itself as the path
	 * ID.
	 */
	public static final int PORTID_NULL = 0xffff;
	public static final int TTPID_NULL = 0xffff;
	/**
	 * NE type used as a fallback key when no record exists for the exact NE type.
	 */
	public static final int TYPE_UNKNOWN = 2047;
	/**
	 * Shelf type meaning the record applies to any shelf.
	 */
	public static final int ST_INVALID = 0xFF;

	public TEPathIDConverDescriptionImpl() 
	{

	}

	/**
	 * Builds one record from the cross product of ports and TTP IDs and appends it to
	 * m_CPPathIDMap. An empty pathIDList means path IDs are computed from the largest TTP IDs;
	 * otherwise they are taken from the list in order. Sorting changes the caller's lists. Each
	 * port gets the domain registered for (cpType, port), or the function block's domain if none
	 * is registered. Duplicate TTP keys or path IDs overwrite earlier entries in the same record.
	 */
	public void addPathIDMap(int neType, int cpType, TESDPathIDConverRecord record, int fb, TIntArrayList portList, 
			TIntArrayList ttp1List, TIntArrayList ttp2List, TIntArrayList pathIDList)
	{
		TEPathKey key = new TEPathKey(neType, cpType);


		TESDPathIDConverRecord tmpRecord = new TESDPathIDConverRecord();
		tmpRecord.minVer = record.minVer;
		tmpRecord.maxVer = record.maxVer;
		tmpRecord.shelfType = record.shelfType;
		
		TETTPKey ttp = null;  
		TEFBKey fbKey = null;
		int portID = 0;
		int portDomain = 0;
		int pathID = 0;
		int ttp1Max = 0;
		int ttp2Max = 0;
		TEReturnValue ret = null;

		int fbDomain = TEFuncBlockDescription.getInstance().getDomainOfFB(fb);

		int i = 0;
		int m = 0;
		int j = 0;
		int n = 0;
		int k = 0;
		int mn = 0;
		int s = 0;
		int t = 0;

		// With no first-level TTP IDs, nothing is stored. An empty portList still appends a
		// record, with empty maps.
		if(0 == ttp1List.size()){
			return;
		}

		if(0 == ttp2List.size())
		{
			if(0 == pathIDList.size())
			{
				// Path IDs are derived from the port number and the largest TTP ID
				ttp1List.sort();
				ttp1Max = ttp1List.get(ttp1List.size() - 1);
				m = portList.size();
				for(; i < m; i++) 
				{
					portID = portList.get(i);
					n = ttp1List.size();
					for(j = 0; j < n; j++)
					{
						ttp = new TETTPKey();
						int ttp1 = ttp1List.get(j);
						
						// Callers treat errorCode 0 as meaning a domain was registered for this
						// raw port number.
						ret = getCPPortDomain(cpType, portID);
						if(0 == ret.errorCode)
						{
							portDomain = ret.intValue;
							ttp.setPara(fb, TEPortUtil.getPortID(portDomain, portID), ttp1, 0);
						}
						else
						{
							ttp.setPara(fb, TEPortUtil.getPortID(fbDomain, portID), ttp1, 0);
						}

						// The same path ID goes into both maps, so getPortIDFromPathID can reverse
						// what getTTPPathID finds.
						tmpRecord.ttpKeytoPathIDMap.put(ttp, (((portID - 1 ) * ttp1Max) + ttp1) );
						
						fbKey = new TEFBKey();
						fbKey.fbType = fb;
						fbKey.pathID = (((portID - 1) * ttp1Max) + ttp1);
						tmpRecord.pathIDtoTTPKeyMap.put(fbKey, ttp);
					}
				}
			}
			else
			{
				// Supplied path IDs are consumed one per (port, TTP) pair in port-major order.
				// Both loops stop once the list runs out, so extra pairs get no entry and extra
				// IDs are ignored.
				j = 0;
				m = portList.size();
				n = pathIDList.size();

				for(i = 0; i < m && j < n; i++) 
				{
					portID = portList.get(i);
					k = 0;
					mn = ttp1List.size();
					for(k = 0; k < mn && j < n;)
					{
						ttp = new TETTPKey();
						int ttp1 = ttp1List.get(k);
						
						ret = getCPPortDomain(cpType, portID);
						if(0 == ret.errorCode)
						{
							portDomain = ret.intValue;
							ttp.setPara(fb, TEPortUtil.getPortID(portDomain, portID), ttp1, 0);
						}
						else
						{
							ttp.setPara(fb, TEPortUtil.getPortID(fbDomain, portID), ttp1, 0);
						}

						pathID = pathIDList.get(j);

						tmpRecord.ttpKeytoPathIDMap.put(ttp, pathID);
						
						fbKey = new TEFBKey();
						fbKey.fbType = fb;
						fbKey.pathID = pathID;
						tmpRecord.pathIDtoTTPKeyMap.put(fbKey, ttp);

						j++;
						k++;
					}
				}

			}

		}
		else
		{
			if(0 == pathIDList.size())
			{
				ttp1List.sort();
				ttp2List.sort();
				// Two-level numbering. Example: ttp1Max 3, ttp2Max 7, port 2, ttp1 1, ttp2 4 give
				// pathID1 = 1*3+0 = 3 and pathID2 = 3*7+4 = 25.
				ttp1Max = ttp1List.get(ttp1List.size() - 1);
				ttp2Max = ttp2List.get(ttp2List.size() - 1);
				m = portList.size();
				for(; i < m; i++) 
				{
					portID = portList.get(i);
					n = ttp1List.size();
					for(j = 0; j < n; j++)
					{
						int ttp1 = ttp1List.get(j);
						int pathID1 = (portID - 1 ) * ttp1Max + (ttp1 - 1);
						mn = ttp2List.size();
						for(k = 0; k < mn; k++)
						{
							ttp = new TETTPKey();
							int ttp2 = ttp2List.get(k);
							ret = getCPPortDomain(cpType, portID);
							if(0 == ret.errorCode)
							{
								portDomain = ret.intValue;
								ttp.setPara(fb, TEPortUtil.getPortID(portDomain, portID), ttp1, ttp2);
							}
							else
							{
								ttp.setPara(fb, TEPortUtil.getPortID(fbDomain, portID), ttp1, ttp2);
							}

							int pathID2 = (pathID1 * ttp2Max + ttp2);
							tmpRecord.ttpKeytoPathIDMap.put(ttp, pathID2);
							
							fbKey = new TEFBKey();
							fbKey.fbType = fb;
							fbKey.pathID = pathID2;
							tmpRecord.pathIDtoTTPKeyMap.put(fbKey, ttp);
						}
					}
				}
			}	
			else
			{
				// Supplied path IDs are consumed in port, ttp1, ttp2 order, and every loop stops
				// when the list is exhausted.
				j = 0;
				m = portList.size();
				n = pathIDList.size();

				for(i = 0; i < m && j < n; i++) 
				{
					portID = portList.get(i);
					mn = ttp1List.size();
					for(k = 0; k < mn && j < n; k++)
					{
						int ttp1 = ttp1List.get(k);
						s = 0;
						t = ttp2List.size();
						for(s = 0; s < t && j < n;)
						{
							ttp = new TETTPKey();
							int ttp2 = ttp2List.get(s);
							
							ret = getCPPortDomain(cpType, portID);
							if(0 == ret.errorCode)
							{
								portDomain = ret.intValue;
								ttp.setPara(fb, TEPortUtil.getPortID(portDomain, portID), ttp1, ttp2);
							}
							else
							{
								ttp.setPara(fb, TEPortUtil.getPortID(fbDomain, portID), ttp1, ttp2);
							}

							pathID = pathIDList.get(j);

							tmpRecord.ttpKeytoPathIDMap.put(ttp, pathID);
							
							fbKey = new TEFBKey();
							fbKey.fbType = fb;
							fbKey.pathID = pathID;
							tmpRecord.pathIDtoTTPKeyMap.put(fbKey, ttp);
							
							j++;
							s++;
						}
					}
				}
			}	
		}

		// Records accumulate under the key rather than replacing earlier ones, so the order of the
		// add calls decides which record a lookup sees first.
		if(m_CPPathIDMap.containsKey(key))
		{
			m_CPPathIDMap.get(key).add(tmpRecord);
		}
		else
		{
			List<TESDPathIDConverRecord> list = new ArrayList<TESDPathIDConverRecord>();
			list.add(tmpRecord);
			m_CPPathIDMap.put(key, list);
		}
	}

	/**
	 * Three-level variant stored in m_CPPathIDMapEx. All three TTP lists must be non-empty, or
	 * nothing is stored. ttp2 and ttp3 are packed into the low TTP ID, so ttp3 must stay below 256
	 * for the two parts to stay apart.
	 */
	public void addPathIDMapEx(int neType, int cpType, TESDPathIDConverRecord record, int fb, TIntArrayList portList, 
			TIntArrayList ttp1List, TIntArrayList ttp2List, TIntArrayList ttp3List, TIntArrayList pathIDList)
	{
		if(0 == ttp1List.size() || 0 == ttp2List.size() || 0 == ttp3List.size())
		{
			return;
		}
		
		TEPathKey key = new TEPathKey(neType, cpType);


		TESDPathIDConverRecord tmpRecord = new TESDPathIDConverRecord();
		tmpRecord.minVer = record.minVer;
		tmpRecord.maxVer = record.maxVer;
		tmpRecord.shelfType = record.shelfType;
		
		TETTPKey ttp = null;  
		TEFBKey fbKey = null;
		int portID = 0;
		int portDomain = 0;
		int ttp1 = 0;
		int ttp2 = 0;
		int ttp3 = 0;
		int ttpLow = 0;
		int pathID = 0;
		int pathID1 = 0;
		int pathID2 = 0;
		int ttp1Max = 0;
		int ttp2Max = 0;
		int ttp3Max = 0;
		TEReturnValue ret = null;

		int fbDomain = TEFuncBlockDescription.getInstance().getDomainOfFB(fb);

		int i = 0;
		int m = 0;
		int j = 0;
		int n = 0;
		int k = 0;
		int mn = 0;
		int s = 0;
		int t = 0;
		int ii = 0;
		int mm = 0;

		{
			// Computed numbering nests three times. Example: ttp1Max 3, ttp2Max 7, ttp3Max 4, port
			// 1, ttp1 2, ttp2 3, ttp3 4 give pathID1 = 0+2 = 2, pathID2 = 1*7+3 = 10, a final ID
			// of 9*4+4 = 40, and a low TTP ID of 3*256+4 = 772.
			if(0 == pathIDList.size())
			{
				ttp1List.sort();
				ttp2List.sort();
				ttp3List.sort();
				ttp1Max = ttp1List.get(ttp1List.size() - 1);
				ttp2Max = ttp2List.get(ttp2List.size() - 1);
				ttp3Max = ttp3List.get(ttp3List.size() - 1);
				m = portList.size();
				for(; i < m; i++) 
				{
					portID = portList.get(i);
					n = ttp1List.size();
					for(j = 0; j < n; j++)
					{
						ttp1 = ttp1List.get(j);
						pathID1 = ((portID - 1) * ttp1Max) + ttp1;
						mn = ttp2List.size();
						for(k = 0; k < mn; k++)
						{
							ttp2 = ttp2List.get(k);
							pathID2 = ((pathID1 - 1) * ttp2Max) + ttp2;
							t = ttp3List.size();
							for(s = 0; s < t; s++)
							{
								ttp = new TETTPKey();
								ttp3 = ttp3List.get(s);
								// ttp2 goes into the upper byte, ttp3 into the lower byte
								ttpLow = (ttp2 << 8) + ttp3;

								ret = getCPPortDomain(cpType, portID);
								if(0 == ret.errorCode)
								{
									portDomain = ret.intValue;
									ttp.setPara(fb, TEPortUtil.getPortID(portDomain, portID), ttp1, ttpLow);
								}
								else
								{
									ttp.setPara(fb, TEPortUtil.getPortID(fbDomain, portID), ttp1, ttpLow);
								}

								tmpRecord.ttpKeytoPathIDMap.put(ttp, ((pathID2 - 1 ) * ttp3Max) + ttp3);
																
								fbKey = new TEFBKey();
								fbKey.fbType = fb;
								fbKey.pathID = (((pathID2 - 1 ) * ttp3Max) + ttp3);
								tmpRecord.pathIDtoTTPKeyMap.put(fbKey, ttp);
							}
						}
					}
				}
			}	
			else
			{
				// Supplied path IDs are handed out in port, ttp1, ttp2, ttp3 order until the list
				// runs out.
				j = 0;
				m = portList.size();
				n = pathIDList.size();
				for(i = 0; i < m && j < n; i++) 
				{
					portID = portList.get(i);
					mn = ttp1List.size();
					for(k = 0; k < mn && j < n; k++)
					{
						ttp1 = ttp1List.get(k);
						t = ttp2List.size();
						for(s = 0; s < t && j < n; s++)
						{
							ttp2 = ttp2List.get(s);
							ii = 0;
							mm = ttp3List.size();
							for(; ii < mm && j < n;)
							{
								ttp = new TETTPKey();
								ttp3 = ttp3List.get(ii);
								ttpLow = (ttp2 << 8) + ttp3;

								ret = getCPPortDomain(cpType, portID);
								if(0 == ret.errorCode)
								{
									portDomain = ret.intValue;
									ttp.setPara(fb, TEPortUtil.getPortID(portDomain, portID), ttp1, ttpLow);
								}
								else
								{
									ttp.setPara(fb, TEPortUtil.getPortID(fbDomain, portID), ttp1, ttpLow);
								}

								pathID = pathIDList.get(j);
							
								tmpRecord.ttpKeytoPathIDMap.put(ttp, pathID);
								
								fbKey = new TEFBKey();
								fbKey.fbType = fb;
								fbKey.pathID = pathID;
								tmpRecord.pathIDtoTTPKeyMap.put(fbKey, ttp);

								j++;
								ii++;
							}
						}
					}
				}		
			}	

		}

		if(m_CPPathIDMapEx.containsKey(key))
		{
			m_CPPathIDMapEx.get(key).add(tmpRecord);
		}
		else
		{
			List<TESDPathIDConverRecord> list = new ArrayList<TESDPathIDConverRecord>();
			list.add(tmpRecord);
			m_CPPathIDMapEx.put(key, list);
		}
	}

	/**
	 * Computes a path ID from port descriptions instead of the tables. It returns 0 and writes
	 * pathID[0] on success, and returns the shared error code if the function block has no class
	 * name or no installed port of cpType holds the port.
	 */
	public int getPathIDByModel(int[] pathID, int neType, int cpType, TETTPKey ttp)
	{
		int retCode = 1090646016;
		if(PORTID_NULL == ttp.getPortID())
		{
			pathID[0] = ttp.getTTPHigh();
			return 0;
		}

		int count = 0;
		TEPortDescription pPortDes = TEPortDescription.getInstance();
		TEFuncBlockDescription pFBDes = TEFuncBlockDescription.getInstance();
		TECircuitPackDescription pCPDes = TECircuitPackDescription.getInstance();

		TIntHashSet fbs = new TIntHashSet();
		// A count of 0 means no unidirectional types were found, so the TTP type is used as is;
		// otherwise the first type the set yields is taken.
		count = pFBDes.getFBTypeByBiType(ttp.getTTPType(), fbs);
		int fbTmp = 0;
		if(0 == count)
		{
			fbTmp = ttp.getTTPType();
		}
		else
		{
			fbTmp = fbs.toArray()[0];
		}
		String strFBName = pFBDes.getFBClassName(fbTmp);
		if("".equals(strFBName))
		{
			return 1090646016;
		}

		TEInstallCPPortRecord record = null;
		List<TEInstallCPPortRecord> portList = pCPDes.getInstallCPPort(cpType);
		int m = portList.size();
		for(int i = 0; i < m; i++)
		{
			record = portList.get(i);
			// Port types that carry their own MO class name are skipped here.
			if(!"".equals(pPortDes.getPortMOClassName(record.portType)))
			{
				continue;
			}
			if(record.portIDList.contains(ttp.getPortID()))
			{
				count = pPortDes.getPortContainMONumByName(record.portType, record.interfaceLevel, strFBName);
				// Example: 63 contained objects per port, port number 2 and high TTP ID 5 give
				// 63*1+5 = 68; getPortIDByModel reverses this.
				pathID[0] = count * (TEPortUtil.getPortNo(ttp.getPortID()) - 1) + ttp.getTTPHigh();
				retCode = 0;
				break;
			}
		}

		return retCode;
	}

	/**
	 * Looks up the path ID in the table records and writes it to pathID[0]. If no record matches,
	 * it defers to getPathIDByModel, whose return code it passes on.
	 */
	public int getTTPPathID(int[] pathID, int neID, int neType, int cpType, TETTPKey ttp)
	{
		TEPathKey key = new TEPathKey(neType, cpType);

		// Falls back to the TYPE_UNKNOWN key only when the exact key is missing; if both are
		// missing, the model is used directly.
		if(!m_CPPathIDMap.containsKey(key))
		{
			key.neType = TYPE_UNKNOWN;
		}

		int retCode = 0;
		boolean bGetNEPara = false;
		int shelfType = ST_INVALID;
		int neVer = 0;
		// The copy keeps the caller's key intact while its type is swapped for the bidirectional
		// function-block type.
		TETTPKey ttpKey = new TETTPKey(ttp);
		ttpKey.setTTPType(TEFuncBlockDescription.getInstance().getBidirFBType(ttp.getTTPType()));
		TESDPathIDConverRecord tmp = null;
		List<TESDPathIDConverRecord> list = null;

		if(m_CPPathIDMap.containsKey(key))
		{
			list = m_CPPathIDMap.get(key);
			if(null != list)
			{
				int m = list.size();

				for(int i = 0; i < m; i++)
				{
					tmp = list.get(i);
					// NE parameters are fetched at most once, and only when some record limits the
					// shelf or version. Index 0 is a return code, 2 the shelf type and 3 the
					// version. When no record sets a limit, shelfType stays ST_INVALID and neVer
					// stays 0.
					if((ST_INVALID != tmp.shelfType || 0 != tmp.maxVer || 0 != tmp.minVer) && !bGetNEPara)
					{
						int[] nepara = TEConfigUtil.getNEPara(neID);
						retCode = nepara[0];
						if(0 != retCode)
						{
							return retCode;
						}
						shelfType = nepara[2];
						neVer = nepara[3];
						bGetNEPara = true;
					}

					if(ST_INVALID != tmp.shelfType && tmp.shelfType != shelfType)
					{
						continue;
					}

					// A 0/0 window accepts any version; otherwise both bounds are exclusive.
					// Example: minVer 10, maxVer 20 accept versions 11 to 19 only.
					if((0== tmp.minVer && 0 == tmp.maxVer) || (neVer > tmp.minVer && neVer < tmp.maxVer) )
					{
						if(tmp.ttpKeytoPathIDMap.containsKey(ttpKey))
						{
							pathID[0] = tmp.ttpKeytoPathIDMap.get(ttpKey);
							return 0;
						}
					}
				}

			}
		}

		return getPathIDByModel(pathID, neType, cpType, ttp);
	}

	/**
	 * Same record search as getTTPPathID over the three-level records, but with no model fallback:
	 * a miss returns the shared error code.
	 */
	public int getTTPPathIDEx(int[] pathID, int neID, int neType, int cpType, TETTPKey ttp)
	{
		TEPathKey key = new TEPathKey(neType, cpType);

		if(!m_CPPathIDMapEx.containsKey(key))
		{
			key.neType = TYPE_UNKNOWN;
		}

		TETTPKey ttpKey = new TETTPKey(ttp);
		ttpKey.setTTPType(TEFuncBlockDescription.getInstance().getBidirFBType(ttp.getTTPType()));
		int retCode = 0;
		boolean bGetNEPara = false;
		int shelfType = ST_INVALID;
		int neVer = 0;
		TESDPathIDConverRecord tmp = null;
		List<TESDPathIDConverRecord> list = null;

		if(m_CPPathIDMapEx.containsKey(key))
		{
			list = m_CPPathIDMapEx.get(key);
			if(null != list)
			{
				int m = list.size();

				for(int i = 0; i < m; i++)
				{
					tmp = list.get(i);
					if((ST_INVALID != tmp.shelfType || 0 != tmp.maxVer || 0 != tmp.minVer) && !bGetNEPara)
					{
						int[] nepara = TEConfigUtil.getNEPara(neID);
						retCode = nepara[0];
						if(0 != retCode)
						{
							return retCode;
						}
						shelfType = nepara[2];
						neVer = nepara[3];
						bGetNEPara = true;
					}

					if(ST_INVALID != tmp.shelfType && tmp.shelfType != shelfType)
					{
						continue;
					}

					if((0== tmp.minVer && 0 == tmp.maxVer) || (neVer > tmp.minVer && neVer < tmp.maxVer) )
					{
						if(tmp.ttpKeytoPathIDMap.containsKey(ttpKey))
						{
							pathID[0] = tmp.ttpKeytoPathIDMap.get(ttpKey).intValue();
							return 0;
						}
					}
				}

			}
		}
		return 1090646016;
	}

	/**
	 * Reverse lookup: it fills the caller's ttp with the port and TTP IDs stored for
	 * (bidirectional fb, pathID) and sets its type to the fb passed in. If no record matches, it
	 * falls back to getPortIDByModel.
	 */
	public int getPortIDFromPathID(TETTPKey ttp, int neID, int neType, int cpType, int fb, int pathID)
	{
		TEPathKey key = new TEPathKey(neType, cpType);

		if(!m_CPPathIDMap.containsKey(key))
		{
			key.neType = TYPE_UNKNOWN;
		}

		int retCode = 0;
		boolean bGetNEPara = false;
		int shelfType = ST_INVALID;
		int neVer = 0;


		if(m_CPPathIDMap.containsKey(key))
		{
			TEFBKey fbKey = new TEFBKey(TEFuncBlockDescription.getInstance().getBidirFBType(fb), pathID);
			TESDPathIDConverRecord tmp = null;
			List<TESDPathIDConverRecord> list = m_CPPathIDMap.get(key);
			if(null != list)
			{
				int m = list.size();

				for(int i = 0; i < m; i++)
				{
					tmp = list.get(i);
					if((ST_INVALID != tmp.shelfType || 0 != tmp.maxVer || 0 != tmp.minVer) && !bGetNEPara)
					{
						int[] nepara = TEConfigUtil.getNEPara(neID);
						retCode = nepara[0];
						if(0 != retCode)
						{
							return retCode;
						}
						shelfType = nepara[2];
						neVer = nepara[3];
						bGetNEPara = true;
					}

					if(ST_INVALID != tmp.shelfType && tmp.shelfType != shelfType)
					{
						continue;
					}


					if((0== tmp.minVer && 0 == tmp.maxVer) || (neVer > tmp.minVer && neVer < tmp.maxVer) )
					{
						if(tmp.pathIDtoTTPKeyMap.containsKey(fbKey))
						{
							TETTPKey found = tmp.pathIDtoTTPKeyMap.get(fbKey);
							ttp.portID = found.portID;
							ttp.ttpID = found.ttpID;
							ttp.setTTPType(fb);
							return 0;
						}
					}
				}

			}
		}
		return getPortIDByModel(ttp, neID, neType, cpType, fb, pathID);
	}

	/**
	 * Inverse of getPathIDByModel. It uses the first installed port of cpType that contains any
	 * object of the function block, without checking which port the path belongs to.
	 */
	public int getPortIDByModel(TETTPKey ttp, int neID, int neType, int cpType, int fb, int pathID)
	{
		int retCode = 0;
		int count = 0;
		TEPortDescription pPortDes = TEPortDescription.getInstance();
		TEFuncBlockDescription pFBDes = TEFuncBlockDescription.getInstance();
		TECircuitPackDescription pCPDes = TECircuitPackDescription.getInstance();

		TIntHashSet fbs = new TIntHashSet();
		count = pFBDes.getFBTypeByBiType(fb, fbs);
		int fbTmp = 0;
		if(0 == count)
		{
			fbTmp = fb;
		}
		else
		{
			fbTmp = fbs.toArray()[0];
		}
		String strFBName = pFBDes.getFBClassName(fbTmp);
		if("".equals(strFBName))
		{
			return 1090646016;
		}

		int portID = 0;
		int ttpID = 0;
		TEInstallCPPortRecord record = null;
		List<TEInstallCPPortRecord> portList = pCPDes.getInstallCPPort(cpType);
		int m = portList.size();
		for(int i = 0; i < m; i++)
		{
			record = portList.get(i);
			count = pPortDes.getPortContainMONumByName(record.portType, record.interfaceLevel, strFBName);
			if(0 == count)
			{
				continue;
			}

			// For port types with their own MO class, the whole path ID becomes the TTP ID and the
			// port is set to the null ID.
			if(!"".equals(pPortDes.getPortMOClassName(record.portType)))
			{
				portID = TTPID_NULL;
				ttpID = pathID;
			}
			else
			{
				// Example: count 63 and path ID 68 give port (67/63)+1 = 2 and TTP (67%63)+1 = 5;
				// the port number is then combined with the port type's domain.
				portID = (pathID - 1)/ count + 1;
				ttpID = ((pathID - 1)% count) + 1;
				portID = TEPortUtil.getPortID(pPortDes.getPortDomain(record.portType), portID);
			}

			ttp.fbType = fb;
			ttp.portID = portID;
			ttp.ttpID = ttpID;
			return retCode;
		}

		return 1090646016;
	}

	/**
	 * Returns the timeslot for the first entry of cpType whose port number matches. The domain is
	 * stripped from portID first, because entries hold plain port numbers. If nothing matches, it
	 * returns an all-zero struct.
	 */
	public TESONETTsStruct getTsByPortID(int cpType, int portID, int eLevel, int ucRevert)
	{
		TESONETTsKey tsKey = null;
		portID = TEPortUtil.getPortNo(portID);
		if(m_Port2TsMap.containsKey(cpType))
		{
			List<TESONETTsKey> list = m_Port2TsMap.get(cpType);
			int m = list.size();
			for(int i = 0; i < m; i++)
			{
				tsKey = list.get(i);
				if(portID == tsKey.portID)
				{
					int ucVT = 0;
					int usSTS = tsKey.m_usSTS;
					int ucVTG = 0;
					// Example at level 8193: a stored VT of 10 gives VT (9%4)+1 = 2 in group
					// (9/4)+1 = 3. At levels other than 8193 and 8194, VT and group stay 0 and
					// only the STS is returned.
					if(eLevel == 8193)
					{
						// four VTs per VT group
						ucVT = ((tsKey.m_ucVT - 1) % 4) + 1;
						ucVTG = ((tsKey.m_ucVT - 1)/ 4) + 1;
					}
					else if(eLevel == 8194)
					{
						// three VTs per VT group
						ucVT = ((tsKey.m_ucVT - 1) % 3) + 1;
						ucVTG =((tsKey.m_ucVT - 1) / 3) + 1;
					}
					return new TESONETTsStruct(usSTS, ucVTG, ucVT, eLevel);
				}

			}
		}

		return new TESONETTsStruct(0, 0, 0, 0);
	}

	/**
	 * Inverse of getTsByPortID. The group and VT are folded back into one VT number, and the
	 * result is matched on STS and VT. The port is returned combined with domain 2, or 0 when
	 * nothing matches.
	 */
	public int getPortIDByTs(int cpType, TESONETTsStruct ts, int ucRevert)
	{
		int ucVT = 0;
		int eLevel = ts.m_eLevel;
		if(eLevel == 8193)
		{
			// Example: group 3, VT 2 give (3-1)*4+2 = 10. At other levels ucVT stays 0, which
			// matches entries added without a VT list.
			ucVT = (ts.m_ucVTG - 1) * 4 + ts.m_ucVT;
		}
		else if(eLevel == 8194)
		{
			ucVT = (ts.m_ucVTG - 1) * 3 + ts.m_ucVT;
		}

		TESONETTsKey tsKey = null;
		if(m_Port2TsMap.containsKey(cpType))
		{
			List<TESONETTsKey> list = m_Port2TsMap.get(cpType);
			int m = list.size();
			for(int i = 0; i < m; i++)
			{
				tsKey = list.get(i);
				if(ts.m_usSTS == tsKey.m_usSTS && ucVT == tsKey.m_ucVT)
				{
					return TEPortUtil.getPortID(2, tsKey.portID);
				}

			}
		}

		return 0;
	}

	/**
	 * Appends one port/STS/VT entry; an entry with the same values is added again rather than
	 * replaced.
	 */
	public void addPortTranslate(int cpType, int stsNo, int vtNo, int portID)
	{
		List<TESONETTsKey> list = null;

		TESONETTsKey tts = new TESONETTsKey(portID, stsNo, vtNo);
		if(m_Port2TsMap.containsKey(cpType))
		{
			list = m_Port2TsMap.get(cpType);
			list.add(tts);
		}
		else
		{
			list = new ArrayList<TESONETTsKey>();
			list.add(tts);
			m_Port2TsMap.put(cpType, list);
		}


	}

	public void addPortTranslate(int cpType, TIntArrayList listSTS, TIntArrayList listVT, TIntArrayList listPort)
	{
		// The port list must hold exactly one port per STS/VT combination, or one per STS when
		// there are no VTs. Any mismatch adds nothing.
		int nVT = listVT.isEmpty()?1 : listVT.size(); 
		if(listPort.size() != listSTS.size() * nVT)
		{
			return;
		}

		int j = 0;
		int m = 0;
		int n = 0;
		int k = 0;
		int mn = 0;
		int portIndex = 0;
		if(listVT.isEmpty())
		{
			// Without VTs, each STS pairs with the port at the same index and is stored with VT 0.
			for(j = 0, m = listSTS.size(), n = listPort.size(); j < m && j < n; j++)
			{
				addPortTranslate(cpType, listSTS.get(j), 0, listPort.get(j));
			}
		}
		else
		{
			// one port per STS/VT pair, taken in order
			for(j= 0, m = listSTS.size(); j < m; j++)
			{
				// portIndex carries across STS values. Example: STS {1,2}, VT {1,2,3} map
				// (1,1),(1,2),(1,3),(2,1),(2,2),(2,3) to ports 0 through 5.
				for(k= 0, n = listVT.size(), mn = listPort.size(); k < n && portIndex < mn; k++, portIndex++)
				{
					addPortTranslate(cpType, listSTS.get(j), listVT.get(k), listPort.get(portIndex));
				}
			}

		}

	}
	/**
	 * A later call for the same (cpType, port) replaces the earlier domain. It only affects
	 * records added afterwards.
	 */
	public void addCPPortDomain(int cpType, int port, int domain)
	{
		TECPPortKsy key = new TECPPortKsy(cpType, port);
		m_CPDomainMap.put(key,domain);
	}

	/**
	 * On a hit it sets bValue and intValue. On a miss it sets bValue false and errorCode to the
	 * shared error code, which callers test to fall back to the function block's domain.
	 */
	public TEReturnValue getCPPortDomain(int cpType, int port)
	{
		TEReturnValue ret= new TEReturnValue();

		int domain = 255;
		TECPPortKsy key = new TECPPortKsy(cpType, port);
		if(m_CPDomainMap.containsKey(key))
		{
			domain = m_CPDomainMap.get(key);
			ret.bValue = true;
			ret.intValue = domain;
			return ret;
		}
		else
		{
			ret.bValue = false;
			ret.errorCode = 1090646016;
			return ret;
		}

	} 

	
}
