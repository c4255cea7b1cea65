/*
 * Converts generic attribute values into per-board maintenance-state records, and writes and reads
 * three kinds of script commands for a network element: port names, path (TTP) names and path
 * payload-load flags. exportFunc and importFunc dispatch on command code 0x210001, 0x210002 or
 * 0x210003 to paired export and import methods. Each export sorts the element's installed circuit
 * packs, writes one annotation command, then writes one command per named port, modified path or
 * load flag; each import reads commands from a TScriptFileImpl and saves port, TTP or PPI source
 * records through CommonDaoService. Port IDs put a domain type in the upper 16 bits and the port
 * number in the lower 16, as getPortID builds them. The maintenance-state path runs from toMTAttr
 * through the attribute manager to toMTState and, when the state is still clear, through
 * getMTState to getBoardMaintainState, which reads the board's stored attributes.
 */
package com.huawei.nglct.gencfg;

import com.huawei.nglct.bscfg.installcp.TENECircuitPackInstall;
import com.huawei.nglct.bscfg.installcp.TETTPIndex;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.script.ScriptFile;
import com.huawei.nglct.cbb.script.TEScriptCmd;
import com.huawei.nglct.cbb.script.TScriptFileImpl;
import com.huawei.nglct.consts.equipment.TEDomain;
import com.huawei.nglct.db.CommonDaoService;
import com.huawei.nglct.gencfg.frame.GetDomainMethodForScriptPtr;
import com.huawei.nglct.gencfg.frame.TEEMS2GnlAttrRecord;
import com.huawei.nglct.gencfg.frame.TEGenKey;
import com.huawei.nglct.gencfg.frame.TEGenValue;
import com.huawei.nglct.gencfg.frame.TEGnlAttrMgr;
import com.huawei.nglct.gencfg.frame.TEGnlIF;
import com.huawei.nglct.gencfg.frame.TEGnlOperIF;
import com.huawei.nglct.gencfg.frame.TEObjectID;
import com.huawei.nglct.mo.TEPortInfo;
import com.huawei.nglct.mo.ttp.TETTPKey;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEFuncBlockDescription;
import com.huawei.nglct.nelist.model.TEPortDescription;
import com.huawei.nglct.nelist.model.clientitem.TEBoardInfo;
import com.huawei.nglct.po.TECircuitPack;
import com.huawei.nglct.po.TENEPO;
import com.huawei.nglct.po.TEObjectFuncMTState;
import com.huawei.nglct.po.TEOmniAttrib;
import com.huawei.nglct.po.TEPortPO;
import com.huawei.nglct.po.ttp.TETP;
import com.huawei.nglct.po.ttp.sdh.TEPPITTPSource;
import com.huawei.nglct.util.datastruct.TEReturnValue;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.sort.TEKeySorter;
import com.huawei.nglct.util.string.TEStringUtils;

import gnu.trove.TIntArrayList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class TEGnlcfgMgrImpl extends TEGnlcfgMgrIF {

	/**
	 * Passes the first element of objID to the attribute manager, which fills attrRecord; toMTAttr
	 * treats any non-zero result as failure and then leaves attrRecord unused.
	 */
	int getComAttrID(int attrID, TEObjectID objID, TEEMS2GnlAttrRecord attrRecord) {
		return TEGnlAttrMgr.getInstance().gnlAttrID2EMSAttrID(attrID, objID.get(0), attrRecord);		
	}
	
	/**
	 * Each of six class IDs maps to a fixed function ID in ret.intValue. Three classes count a
	 * non-zero value as set (0x107, 0x305, 0x205) and three count zero as set (0x31A, 0x306,
	 * 0x213). Any other class returns false and leaves ret untouched. Example: class 0x31A with
	 * value 0 gives function 0x02 and bValue true, while value 5 gives bValue false.
	 */
	boolean toMTState(int classID, int iValue, TEReturnValue ret) {
		switch (classID){
		case 0x107:
			ret.intValue = 0x21;
			ret.bValue = 0 != iValue;
			break;
		case 0x31A:
			ret.intValue = 0x02;
			ret.bValue = 0 == iValue;
			break;
		case 0x305:
			ret.intValue = 0x01;
			ret.bValue = 0 != iValue;
			break;
		case 0x306:
			ret.intValue = 0x03;
			ret.bValue = 0 == iValue;
			break;
		case 0x205:
			ret.intValue = 0x11;
			ret.bValue = 0 != iValue;
			break;
		case 0x213:
			ret.intValue = 0x12;
			ret.bValue = 0 == iValue;
			break;
		default:
			return false;
		}
		
		return true;
	}
	
	/**
	 * Builds one record from objID, where element 1 is the NE, element 2 the slot and the optional
	 * element 3 the port. It returns false if the attribute cannot be mapped, usage flag bit 0x02
	 * is clear, the value type is not 0, or toMTState does not know the class. It returns true in
	 * every other case, including when nothing is added.
	 */
	@Override
	public boolean toMTAttr(int attrID, TEObjectID objID, TEGenValue inValue, List<TEObjectFuncMTState> outData) {		
		TEObjectFuncMTState MTdata = new TEObjectFuncMTState();
		MTdata.setNeID(objID.get(1));
		MTdata.setSlotID(objID.get(2));
		
		if(objID.size() >= 4)
			MTdata.setPortID(objID.get(3));

		
		MTdata.state = 0;
		
		int classID = 0;		// 属性对应的分类
		int fb = 0xFF;
		
		TEEMS2GnlAttrRecord attrRecord = new TEEMS2GnlAttrRecord();
		if (0 != getComAttrID(attrID, objID, attrRecord))
			return false;
		
		
		classID = attrRecord.emsAttrID;
		fb = attrRecord.fbType;
		
		// Only bit 0x02 of the usage flag is tested; if it is clear, the method returns false and
		// outData is left unchanged.
		int flag = TEGnlAttrMgr.getInstance().getEmsAttrUsedFlag(classID, fb);
	
	
		if (0 == (flag & 0x02))
			return false;
	
		int iValue = 0;
		int valueType = TEGnlAttrMgr.getInstance().getAttrValueType(attrID);
		if (0 == valueType) 
			iValue = inValue.iValue;
		else 
			return false;
		
		TEReturnValue ret = new TEReturnValue();
		if(!toMTState(classID, iValue, ret))
			return false;
		MTdata.setFuncID(ret.intValue);
		MTdata.state = ret.bValue ? 1 : 0;
		
		if (outData.contains(MTdata))		// 同一板的不同端口只需设置一次
			return true;
		
				
		if(MTdata.state != 0)				// 状态已置位时直接上报
		{		
			outData.add(MTdata);
			return true;
		}
		
		// getMTState writes to this same MTdata object, so any state it raises from stored board
		// values is the state that gets added.
		if (getMTState(classID, MTdata))
			outData.add(MTdata);		// 查询其他属性值，最终决定状态
		
		return true;
	}
	
	
	/**
	 * Groups the generic attributes of EMS class classID (kind 2) by MO class name, skipping empty
	 * names, then checks each group until one sets the state. The board lookup runs only when the
	 * function ID has bit 0x20 set. Of the IDs toMTState produces, only 0x21 (0b100001) has that
	 * bit, so only class 0x107 reaches getBoardMaintainState; other classes leave state at 0.
	 */
	boolean getMTState(int classID, TEObjectFuncMTState MTdata){
		List<TEEMS2GnlAttrRecord> attrList = new ArrayList<>();
		TEGnlAttrMgr.getInstance().getGnlAttrsByEmsAttr(attrList, classID, 2);	// 分类2的属性
		
		
		TIntArrayList value = null;
		
		/*通过属性列表得到MO分类下相应的属性*/
		Map<String, TIntArrayList> moAttrMap = new HashMap<String, TIntArrayList>();	// <mo名，属性集合>
		
		int m = attrList.size();
		for (int i = 0; i < m; i++) {
			TEEMS2GnlAttrRecord tmp = attrList.get(i);
			String strName = TEGnlOperIF.getInstance().getAttrMOClassName(tmp.gnlAttrID, tmp.objType);
			// The first attribute seen for an MO name creates that name's list, and later
			// attributes for the same name are appended to it.
			if(strName.length() > 0) {
				if (moAttrMap.containsKey(strName)) {
					value = moAttrMap.get(strName);
					value.add(tmp.gnlAttrID);
				} else {
					value = new TIntArrayList();
					value.add(tmp.gnlAttrID);	
					moAttrMap.put(strName, value);
				}
			}
		}	
		
		int mtAttr = MTdata.getFuncID();
		
		Map.Entry<String, TIntArrayList> entry = null;	
    	Iterator<Map.Entry<String, TIntArrayList>> iter = moAttrMap.entrySet().iterator();
    	while (iter.hasNext()){
    		entry = iter.next();
    		
    		if((mtAttr&0x20) != 0)
    			getBoardMaintainState(classID, MTdata, entry.getKey(), entry.getValue());	
    		
    		if(MTdata.state != 0)		// 只要有一个状态置位，就跳出
    			break;
    	}
    	
    	return true;
	}
	
	
	/**
	 * Loads the circuit pack for the record's NE and slot, and returns with no change if it is not
	 * stored. Each listed attribute value is parsed as an integer and passed through toMTState for
	 * the same class. The state follows the last value checked, and the loop stops at the first
	 * value that counts as set. Example for class 0x107: values "0" then "3" set state 0, then set
	 * it to 1 and stop.
	 */
	void getBoardMaintainState(int classID, TEObjectFuncMTState MTdata, String strMoName, TIntArrayList attrList) {
		TECircuitPack cp = new TECircuitPack(MTdata.getNeID(), MTdata.getSlotID());
		cp = CommonDaoService.getById(TECircuitPack.class, cp);	
		if (null == cp) 
			return;
	
		
		
		List<TEOmniAttrib> result = new ArrayList<TEOmniAttrib>();
		// getAttrib is passed the gnu.trove.list.array list type, so the IDs are copied into one
		// through a native array.
		cp.getAttrib(new gnu.trove.list.array.TIntArrayList(attrList.toNativeArray()), result);
		
		TEOmniAttrib attr = null;
		
		int m = result.size();
		for (int i = 0; i < m; i++) {
			attr = result.get(i);
			TEReturnValue ret = new TEReturnValue();
			toMTState(classID, Integer.parseInt(attr.getValue()), ret);
			
			MTdata.state = ret.bValue ? 1 : 0;
			if(ret.bValue)
				break;
			
		}
		
	}

	

	/**
	 * Returns the parent type's name, not this class's name.
	 */
	@Override
	public String getName() {
		return "TEGnlcfgMgrIF";
	}

	


	
	/**
	 * Reports no function as supported, whatever NE or board is given.
	 */
	@Override
	public boolean isSupported(int funcID, TENEPO ne, TECircuitPack board) {
		return false;
	}



	
	/**
	 * Unknown command codes are only logged here and return 0, whereas importFunc returns an error
	 * code for them.
	 */
	@Override
	public int exportFunc(int neID, int cmdID, ScriptFile scriptObj) {
		int retCode = 0;
		
		switch(cmdID)
		{
			case 0x210001:
				retCode = exportPortName(neID, scriptObj);
				break;
			case 0x210002:
				retCode = exportPathName(neID, scriptObj);
				break;
			case 0x210003:
				retCode = exportPathPayindct(neID, scriptObj);
				break;
			default:
				TELogFactory.getNormalLogger().trace(String.format("Unknown ScriptCmd when call gnlcfg Export module.cmdID:%d\n", cmdID));
		}
	
		return retCode;
	}
	

	/**
	 * An unknown code is logged and returns 1090614024, so the caller sees a failure instead of a
	 * silent skip.
	 */
	@Override
	public int importFunc(int neID, int cmdID, ScriptFile scriptObj) {
		int retCode = 0;
		switch(cmdID)
		{
			case 0x210001:
				retCode = importPortName(neID, scriptObj);
				break;
			case 0x210002:
				retCode = importPathName(neID, scriptObj);
				break;
			case 0x210003:
				retCode = importPathPayindct(neID, scriptObj);
				break;
			default:
				retCode = 1090614024;
				TELogFactory.getNormalLogger().trace(String.format("Unknown ScriptCmd when Call gnlcfg Import Module.CmdID:%d\n", cmdID));
		}
			
	
		return retCode;
	}
	
	
	/**
	 * @ingroup TEGnlCFGCBB
	 * @par Description：设置逻辑端口名称。
	 * @param neID int [IN] 网元ID
	 * @param scriptObj		脚本对象
	 * @return int, 0：成功。错误码：1090614027，脚本数据解析出错
	 * @attention 默认端口名称不导入。
	 * @see #exportPortName
	 */
	public int importPortName(int neID, ScriptFile scriptObj) {
		int retCode = 0;
		TScriptFileImpl fileImpl = (TScriptFileImpl)scriptObj;
		List<TEScriptCmd> hook = new ArrayList<TEScriptCmd>(1);
		// If no command can be read, the method returns 0 and nothing is changed.
		if(!fileImpl.getOneCommand(hook)) {
			return retCode;
		}
		
		TEScriptCmd cmd = hook.get(0);
		List<String> strHook = new ArrayList<String>(1);
		TEBoardInfo board = new TEBoardInfo();
		// The board parameter gives slot, port and board type. The type named in the script must
		// equal the type installed in that slot, otherwise 1090594855 is returned.
		if (cmd.getPara("board", strHook, false)
				&& TEBoardUtil.str2BoardInfo(strHook.get(0), board, neID, 3)) {
			int bdType[] = new int[1];
			retCode = TEBoardUtil.getBoardType(neID, board.slot, bdType);
			if (0 != retCode)
				return retCode;
			if (bdType[0] != board.bdtype) {
				return 1090594855;
			}
		} else {
			return 1090614027;
		} 
		
		strHook.clear();
		if (!cmd.getPara("name", strHook, false)) {
			return  1090614027;
		} 
		TECircuitPack cp = new TECircuitPack(neID, board.slot);
		cp = CommonDaoService.getById(TECircuitPack.class, cp);
		
		// Names without "&" that match a default port name are skipped, and the method still
		// reports success.
		if (!isNeedImport(cp, board.port, strHook.get(0), fileImpl)) {
			return 0;
		}
		
		TEDomain portDomain = new TEDomain();
		StringBuffer portName = new StringBuffer(); 
		if (!getPortInfoFromStrName(cp, board.port, strHook.get(0), portDomain, portName, fileImpl)) {
			return 1090593051;
		}
		
		// Example: domain 1 and port 3 give (1 << 16) + 3 = 0x10003.
		int portID = (portDomain.domainType << 16) + (board.port);
		TEPortPO port = new TEPortPO(neID, board.slot, portID);
		port = CommonDaoService.getById(TEPortPO.class, port);
		// If no port record is stored for this key, a new one with the same key is created, so the
		// name is saved in both cases.
		if (null == port) {
			port = new TEPortPO(neID, board.slot, portID);
		}
		
		
		port.setName(portName.toString());
		CommonDaoService.save(port);
		
		return retCode;
	}

	/**
	 * @ingroup TEGnlCFGCBB
	 * @par Description：设置通道名称。
	 * @param neID int [IN] 网元ID
	 * @param scriptObj		脚本对象
	 * @return int, 0：成功。错误码：1090614027，脚本数据解析出错
	 * @see #exportPathName
	 */
	public int importPathName(int neID, ScriptFile scriptObj) {
		int retCode = 0;
		TScriptFileImpl fileImpl = (TScriptFileImpl)scriptObj;
		List<TEScriptCmd> cmdHook = new ArrayList<TEScriptCmd>(1);
		if(!fileImpl.getOneCommand(cmdHook)) {
			return retCode;
		}
		
		TEScriptCmd cmd = cmdHook.get(0);
		List<String> strHook = new ArrayList<String>(1);
		int cpType[] = new int[1];
		// The NE ID is set before parsing because str2TTPInfo uses it to resolve the board type
		// name.
		TETTPIndex ttpIndex = new TETTPIndex();
		ttpIndex.m_neID = neID;
		if (cmd.getPara("path", strHook, false)
				&& str2TTPInfo(strHook.get(0), ttpIndex, cpType)) {
			int mo_cpType[] = new int[1];
			retCode = TEBoardUtil.getBoardType(neID, ttpIndex.m_slotID, mo_cpType);
			if (0 != retCode)
				return retCode;
			
			if (mo_cpType[0] != cpType[0]) {
				return 1090594855;
			}
		} else {
			return 1090614027;
		} 
		
		strHook.clear();
		if (!cmd.getPara("type", strHook, false)) {
			return  1090614027;
		} 
		
		// The script's type text is turned back into a function-block type ID, which completes the
		// TTP key used for the lookup.
		ttpIndex.m_TTP.setTTPType(TEFuncBlockDescription.getInstance().getFBTypeByName(strHook.get(0)));
		
		strHook.clear();
		if (!cmd.getPara("name", strHook, false)) {
			return  1090614027;
		} 
		
		// If no TTP is stored for the parsed key, the method returns 0 without saving anything.
		TETP ttp = CommonDaoService.getById(TETP.class, ttpIndex);
		if (null == ttp) {
			return retCode;
		}

		ttp.setName(strHook.get(0));
		CommonDaoService.save(ttp);

		return retCode;
	}

	/**
	 * @ingroup TEGnlCFGCBB
	 * @par Description：设置通道净荷加载标志。
	 * @param neID int [IN] 网元ID
	 * @param scriptObj		脚本对象
	 * @return int, 0：成功。错误码：1090614027，脚本数据解析出错；其它见错误码
	 * @see #exportPathPayindct
	 */
	public int importPathPayindct(int neID, ScriptFile scriptObj) {
		int retCode = 0;
		TScriptFileImpl fileImpl = (TScriptFileImpl)scriptObj;
		List<Integer> cmdCode = new ArrayList<Integer>(1);
		List<TEScriptCmd> cmdHook = new ArrayList<TEScriptCmd>(1);
		// Values are collected in a map sorted by TEKeySorter, so a repeated key keeps its last
		// value. Nothing is saved until every consecutive payload command has parsed; any parse
		// error returns before the save loop.
		Map<TEGenKey, TEGenValue> allData = new TreeMap<TEGenKey, TEGenValue>(new TEKeySorter());
		// Consumes consecutive commands with code 0x210003 and stops at the first command with a
		// different code.
		while (fileImpl.getCmdCodeOfCurrCmd(cmdCode)
				&& 0x210003 == cmdCode.get(0)) {
			fileImpl.getOneCommand(cmdHook);
			
			TEScriptCmd cmd = cmdHook.get(0);
			List<String> strHook = new ArrayList<String>(1);
			TEBoardInfo boardinfo = new TEBoardInfo();
			int bdtype[] = new int[1];
			List<Integer> intHook = new ArrayList<Integer>(1);
			if (!(cmd.getPara("board", strHook, false)
					&& TEBoardUtil.str2BoardInfo(strHook.get(0), boardinfo, neID, 3))) {
				return 1090614027;
			}
			
			retCode = TEBoardUtil.getBoardType(neID, boardinfo.slot, bdtype);
			if (0 != retCode)
				return retCode;
			if (bdtype[0] != boardinfo.bdtype) {
				return 1090594855;
			}

			if (!cmd.getPara("payloadloadflag", false, intHook)) {
				return 1090614027;
			}

			// Only the ordinals of INDICATION_UNLOAD and INDICATION_LOAD are accepted. Any other
			// value returns 0 immediately, before the collected entries reach the save loop.
			if ((TEBoardUtil.TEINDICATIONAttr.INDICATION_UNLOAD.ordinal() != intHook.get(0))
					&& (TEBoardUtil.TEINDICATIONAttr.INDICATION_LOAD.ordinal() != intHook.get(0))) {
				return 0;
			}
			
			TEGenKey genKey = new TEGenKey();
			genKey.objectID.add(0xf003);
			genKey.objectID.add(neID);
			genKey.objectID.add(boardinfo.slot);
			// The key's port ID uses domain 1 and the lower 16 bits of the script port; for
			// example, port 2 becomes 0x10002.
			genKey.objectID.add(getPortID(1, boardinfo.port & 0xFFFF));
			genKey.attrID = 0x33004;
			TEGenValue genValue = new TEGenValue();
			genValue.iValue = intHook.get(0);
			allData.put(genKey, genValue);

			// Clearing cmdCode after the advance means get(0) in the loop condition cannot read
			// the previous command's code.
			fileImpl.getNextCmdCode(cmdCode);
			cmdCode.clear();
		}

		Iterator<Map.Entry<TEGenKey, TEGenValue>> it = allData.entrySet().iterator();
		while(it.hasNext()) {
			Map.Entry<TEGenKey, TEGenValue> entry = it.next();
			TEGenKey genKey = entry.getKey();
			TEGenValue genValue = entry.getValue();
			int slotID = genKey.objectID.get(2);
			int portID = genKey.objectID.get(3);
			int loadValue = genValue.iValue;
			
			// If no PPI source is stored under this key, a new one with the same key is created,
			// so the flag is saved in both cases.
			TEPPITTPSource ppiSource = new TEPPITTPSource(neID, slotID, portID, 45, 1);
			ppiSource = CommonDaoService.getById(TEPPITTPSource.class, ppiSource);
			if (ppiSource == null) {
				ppiSource = new TEPPITTPSource(neID, slotID, portID, 45, 1);
			}
			
			TEOmniAttrib attrTmp = new TEOmniAttrib();
			List<TEOmniAttrib> portpay = new ArrayList<TEOmniAttrib>(1);
			attrTmp.setAttribId(0x33004);
			attrTmp.setValue(Integer.toString(loadValue));
			portpay.add(attrTmp);
			// The flag is stored as attribute 0x33004 in its decimal string form.
			ppiSource.setAttrib(portpay);
        	
        	CommonDaoService.save(ppiSource);
		}
		

		return retCode;
	}
	
	/**
	 * Returns true for any name containing "&". A name without "&" is rejected when the script
	 * version is above 33619968. It is also rejected when it equals "TYPE-n" for one of the five
	 * listed types, where n is the script's port number or the number of any port already on the
	 * board. Example: for port 3, the name "PPI-3" returns false, while "Line A" from an older
	 * script returns true.
	 */
	public boolean isNeedImport(TECircuitPack cp, int portNo, String strName, TScriptFileImpl scriptObj) {
		int findPos = strName.indexOf("&");
		
		// 名称中不含&时，只处理自定义的端口名称，默认名称不处理
		if (findPos == -1) {
			// 高于该版本的脚本不导入不含&的名称
			if (scriptObj.getVersion() > 33619968) {
				return false;
			}

			List<String> defnames = new ArrayList<String>();
			defnames.add("SPI");
			defnames.add("PPI");
			defnames.add("SDH");
			defnames.add("SDH_TU");
			defnames.add("FAC");
			Iterator<String> itS = defnames.iterator();
			while (itS.hasNext()) {
				String name = itS.next();
				if(strName.equals(getDefaultPortName(portNo, name))) {
					return false;
				}
				
				Iterator<TEPortPO> it = cp.getPortes().iterator();
				while (it.hasNext()) {
					if (strName.equals(getDefaultPortName(it.next().getPortNo(), name))) {
						return false;
					}
				}
			}
		}
		
		return true;
	}
	
	// 按端口类型生成默认端口名称
	public String getDefaultPortName(int portid, String porttype) {
		// Only the lower 16 bits are used, so domain bits are dropped; portid 0x10005 with type
		// "SDH" gives "SDH-5".
		String portname = TEStringUtils.snprintf(1023, "%s-%d", porttype, portid&0xFFFF);
		return portname;
	}
	
	/**
	 * @brief 根据域名从域名字符串名称中获取信息。
	 * @param portDomain  out 域信息
	 * @param inStrName  in  域名字符串名称
	 * @param outStrName  out  域名字符串里面的实际名称，不包括域名部分
	 * @return 是否解析出端口域。
	 */
	public boolean getPortInfoFromStrName(TECircuitPack cp, int portNo, String inStrName, TEDomain portDomain, StringBuffer outStrName, TScriptFileImpl scriptObj) {
		// 255 means no domain has been resolved, and the return statement reports whether that
		// value was replaced.
		portDomain.domainType = 255;
		String domainStr;
		int findPos = inStrName.indexOf("&");
		if (findPos == -1) {	// 不包含自定义名称
			domainStr = inStrName;
			outStrName.append(inStrName);
			// Scripts below version 33619968 skip domain matching and use domain 1 with the whole
			// string as the name. At exactly that version or above, the whole string is also used
			// as the domain text for matching.
			if (scriptObj.getVersion() < 33619968) {
				portDomain.domainType = 1;
				return  true;				
			}
		} else {
			// Example: "PPI&Line A" gives domain text "PPI" and name "Line A". Only the first "&"
			// splits, so the name itself may contain more.
			domainStr = inStrName.substring(0, findPos);
			outStrName.append(inStrName.substring(findPos+1));
		}
		
		TEPortDescription portDes = TEPortDescription.getInstance();
		Set<Integer> setDomain = new HashSet<Integer>();
		Set<Integer> setDomainEx = new HashSet<Integer>();
		Map<Integer, String> allSDPortMap = portDes.getAllPort(); 
		TEGnlOperIF gnlIF = TEGnlOperIF.getInstance();
		
		// Every port kind whose name can be updated adds its domain to setDomainEx. The domain
		// also goes into setDomain when the kind's name appears in the domain text, or when the
		// kind's script matcher accepts that text.
		Iterator<Map.Entry<Integer, String>> it = allSDPortMap.entrySet().iterator();
		while(it.hasNext()) {
			Map.Entry<Integer, String> entry = it.next();
			if (false == portDes.isNameUpdable(entry.getKey())) {
				continue;
			}
			
			setDomainEx.add(portDes.getPortDomain(entry.getKey()));
			if (domainStr.indexOf(entry.getValue()) == -1) {
				GetDomainMethodForScriptPtr methodPtr = null;
				methodPtr = gnlIF.getDomainMethodForScript(entry.getKey());
				if (null != methodPtr && methodPtr.judge(domainStr)) {
					setDomain.add(portDes.getPortDomain(entry.getKey()));
				}
			} else {
				setDomain.add(portDes.getPortDomain(entry.getKey()));
			}
		}
		
		// 解析不出域时，只有一个可选端口域则直接使用该域
		if (0 == setDomain.size()) {
			if (1 == setDomainEx.size()) {
				portDomain.domainType = setDomainEx.iterator().next();
			} else {
				// 按端口实际类型及出入名称匹配域
				TEPortInfo portInfo = new TEPortInfo();
				TECircuitPackDescription cpd = TECircuitPackDescription.getInstance();
				Iterator<Integer> itS = setDomainEx.iterator();
				boolean found = false;
				while (itS.hasNext()) {
					Integer domain = itS.next();
					// A non-zero result means the board has no port at this domain and number, so
					// that domain is passed over.
					if (0 != cp.getCPPort(getPortID(domain, portNo), portInfo)) {
						continue;
					}
					if (!portDes.isNameUpdable(portInfo.m_Type)) {
						continue;
					}
					
					// Every domain that has a real, renamable port is collected here. If no in or
					// out name matches, the check below can still pick a domain when exactly one
					// was collected.
					setDomain.add(domain);
					String inName = cpd.getCPPortINName(cp.getTypeId(), getPortID(domain, portNo));
					String outName = cpd.getCPPortOUTName(cp.getTypeId(), getPortID(domain, portNo));
					if ((null != inName) && (0 != inName.length()) && (domainStr.indexOf(inName) != -1) 
							|| ((null != outName) && (0 != outName.length()) && (domainStr.indexOf(outName) != -1))) {
						portDomain.domainType = domain;
						found = true;
						break;
					}
				}
				// 只有单域才支持导入
				if (!found && 1 == setDomain.size()) {
					portDomain.domainType = setDomain.iterator().next();
				}
			}
		}
		else if (1 == setDomain.size()) {
			portDomain.domainType = setDomain.iterator().next();
		} else {
			TEPortInfo portInfo = new TEPortInfo();
			Iterator<Integer> itS = setDomain.iterator();
			while (itS.hasNext()) {
				Integer domain = itS.next();
				if (0 != cp.getCPPort(getPortID(domain, portNo), portInfo)) {
					continue;
				}
				if (portDes.isNameUpdable(portInfo.m_Type)) {
					portDomain.domainType = domain;
					break;
				}
			}
		}
		
		return (255 != portDomain.domainType);
	}
	
	/**
	 * @brief 根据从处理中读的条目构造TTP和板卡编号。
	 * @param strTTPOjb  in  脚本描述的端口信息
	 * @param ttpIndex   out TTP入参
	 * @param cpType     out 板卡类型入参
	 * @return 是否成功构造。
	 */
	public boolean str2TTPInfo(String strTTPOjb, TETTPIndex ttpIndex, int[] cpType) {
		// Low defaults to 0, so a path without a fifth token has no low part. Tokens are
		// dash-separated: slot, board type name, port, high index and low index, and any extra
		// tokens are ignored. Example: "5-BOARD-1-3-2" gives slot 5, port 1, high 3 and low 2. An
		// unknown board type name returns false.
		ttpIndex.m_TTP.setTTPLow(0);
		String[] tokens = strTTPOjb.split("-");
		for(int i = 0; i < tokens.length; ++i) {
			switch(i) {
			case 0:
				ttpIndex.m_slotID = Integer.parseInt(tokens[i]);
				break;
			case 1:
				cpType[0] = TEBoardUtil.getBoardTypeFromName(tokens[i], ttpIndex.m_neID, ttpIndex.m_slotID);
				if (0 == cpType[0]) {
					return  false;
				}
				break;
			case 2:
				ttpIndex.m_TTP.setPortID(Integer.parseInt(tokens[i]));
				break;
			case 3:
				ttpIndex.m_TTP.setTTPHigh(Integer.parseInt(tokens[i]));
				break;
			case 4:
				ttpIndex.m_TTP.setTTPLow(Integer.parseInt(tokens[i]));
				break;
			default:
				break;
			}
			
		}
		
		return true;
	}

	/**
	 * @ingroup TEGnlCFGCBB
	 * @par Description：获取端口的名称。
	 * @param neID int [IN] 网元ID
	 * @param scriptObj		脚本对象
	 * @return int, 0：成功；其它见错误码
	 * @see #importPortName
	 */
	public int exportPortName(int neID, ScriptFile scriptObj) {
		int retCode = 0;
		TScriptFileImpl fileImpl = (TScriptFileImpl)scriptObj;
		List<TENECircuitPackInstall> cps = new ArrayList<TENECircuitPackInstall>();
		retCode = TEBoardUtil.getAllCPs(neID, cps, true);
		if (0 != retCode) {
			return retCode;
		}

		// Sorting the boards here, and the ports later, fixes the order in which commands are
		// written.
		Collections.sort(cps);

		TEScriptCmd cmd = new TEScriptCmd();
		// The annotation is written once as its own command. The same cmd object is then reused
		// with code 0x210001, and its parameters are cleared after each write.
		cmd.addPara("annotation", "// Port Name\n", false, true);
		scriptObj.writeCommand(cmd);
		cmd.deleteAllPara();
		cmd.setCmdCode(0x210001);
		
		List<TEPortPO> ports = new ArrayList<TEPortPO>();
		Map<Integer, String> portNameMap = new HashMap<Integer, String>();
		TEPortDescription portDes = TEPortDescription.getInstance();
		Map<Integer, Object> portInfo = new HashMap<Integer, Object>();
		Iterator<TENECircuitPackInstall> itCP = cps.iterator();
		while (itCP.hasNext()) {
			TENECircuitPackInstall one = itCP.next();
			TECircuitPack cp = new TECircuitPack(neID, one.getM_SlotID());
			cp = CommonDaoService.getById(TECircuitPack.class, cp);
			portNameMap.clear();
			
			cp.getCPPorts(ports, 0, 0, false);
			Collections.sort(ports);
			Iterator<TEPortPO> itP = ports.iterator();
			while (itP.hasNext()) {
				TEPortPO port = itP.next();
				if (port == null) {					
					continue;
				}
				if (false == portDes.isNameUpdable(port.getPortType())) {
					continue;
				}
				portInfo.clear();
				port.getPortInfo(portInfo, false);
				
				// When both values exist, the line is "<521 value>&<515 value>", which
				// getPortInfoFromStrName splits at "&" on import. When only one exists, that one
				// is written alone.
				if ((null != portInfo.get(515))
						&& (null != portInfo.get(521))) {
					String strTmp = (String)(portInfo.get(521));
					strTmp += ("&" + (String)(portInfo.get(515)));
					portNameMap.put(port.getPortNo(), strTmp);
				} else if (null != portInfo.get(515)) {
					portNameMap.put(port.getPortNo(), (String)(portInfo.get(515)));
				} else if (null != portInfo.get(521)) {
					portNameMap.put(port.getPortNo(), (String)(portInfo.get(521)));
				}
			}
			Iterator<Map.Entry<Integer, String>> itName = portNameMap.entrySet().iterator();
			while (itName.hasNext()) {
				Map.Entry<Integer, String> entry = itName.next();
				// Only the lower 16 bits of the port number are passed, so domain bits do not
				// appear in the board string; the string is then uppercased.
				String strBDName = TEBoardUtil.board2Str(neID, one.getM_SlotID(), one.getM_CircuitPackType(), entry.getKey()&0xFFFF, "");
				strBDName = strBDName.toUpperCase();
				
				cmd.addPara("board", strBDName, false, true);
				cmd.addPara("name", entry.getValue(), true, true);
				fileImpl.writeCommand(cmd);
				cmd.deleteAllPara();
			}
		}
		
		return retCode;
	}
	
	/**
	 * @ingroup TEGnlCFGCBB
	 * @par Description：获取通道净荷加载标志。
	 * @param neID int [IN] 网元ID
	 * @param scriptObj		脚本对象
	 * @return int, 0：成功；其它见错误码
	 * @see #importPathPayindct
	 */
	public int exportPathPayindct(int neID, ScriptFile scriptObj) {
		int retCode = 0;
		List<TENECircuitPackInstall> cps = new ArrayList<TENECircuitPackInstall>();
		retCode = TEBoardUtil.getAllCPs(neID, cps, true);
		if (0 != retCode) {
			return retCode;
		}
		
		Collections.sort(cps);
		TEScriptCmd cmd = new TEScriptCmd();
		cmd.addPara("annotation", "// Payloadloadflag\n", false, true);
		scriptObj.writeCommand(cmd);
		cmd.deleteAllPara();
		cmd.setCmdCode(0x210003);	
		Iterator<TENECircuitPackInstall> it = cps.iterator();
		while (it.hasNext()) {
			TENECircuitPackInstall one = it.next();
			// 只处理非以太网的TU板卡
			if (!TEBoardUtil.isTUCircuitPack(one.getM_CircuitPackType()) || TEBoardUtil.isEthernetBoard(one.getM_CircuitPackType())) {
				continue;
			}
			Map<Integer, TEBoardUtil.TEINDICATIONAttr> portAttrMap = new HashMap<Integer, TEBoardUtil.TEINDICATIONAttr>();
			TIntArrayList attribs = new TIntArrayList();
			attribs.add(0x33004);
			TEObjectID operObject = new TEObjectID(); 
			operObject.add(0xf002);
			operObject.add(neID);
			operObject.add(one.getM_SlotID());
			Map<TEGenKey, TEGenValue> allResult = new TreeMap<TEGenKey, TEGenValue>(new TEKeySorter());
			// Result 1090595041 skips this board and resets the code to 0; any other non-zero
			// result ends the whole export with that code.
			retCode = TEGnlIF.getAttrib(operObject, attribs, 0x202803, allResult, false, 1);
			if (1090595041 == retCode) {
				retCode = 0;
				continue;
			}
			if (0 != retCode) {				
				return retCode;
			}
			
			Iterator<Map.Entry<TEGenKey, TEGenValue>> itAttr = allResult.entrySet().iterator();
			while (itAttr.hasNext()) {
				Map.Entry<TEGenKey, TEGenValue> entry = itAttr.next();
				// Only entries for attribute 0x33004 whose object ID starts with 0xf003 (the
				// object type importPathPayindct builds its keys with) and whose access and
				// errCode are both 0 are kept. Value 0 becomes INDICATION_UNLOAD and any other
				// value becomes INDICATION_LOAD, so the import check accepts the written ordinal.
				if ((0x33004 == entry.getKey().attrID)
						&& (0xf003 == entry.getKey().objectID.get(0))
						&& (0 == entry.getValue().access)
						&& ((0 == entry.getValue().errCode))) {
					TEBoardUtil.TEINDICATIONAttr loadvalue = (0 == entry.getValue().iValue)?TEBoardUtil.TEINDICATIONAttr.INDICATION_UNLOAD:TEBoardUtil.TEINDICATIONAttr.INDICATION_LOAD;
					portAttrMap.put(entry.getKey().objectID.get(3), loadvalue);
				}
			}
			
			Iterator<Map.Entry<Integer, TEBoardUtil.TEINDICATIONAttr>> itportAttr = portAttrMap.entrySet().iterator();
			while (itportAttr.hasNext()) {
				Map.Entry<Integer, TEBoardUtil.TEINDICATIONAttr> oneAttr = itportAttr.next();
				String strBDName = TEBoardUtil.board2Str(neID, one.getM_SlotID(), one.getM_CircuitPackType(), oneAttr.getKey(), "");
				strBDName = strBDName.toUpperCase();
				cmd.addPara("board", strBDName, false, true);
				cmd.addPara("payloadloadflag", oneAttr.getValue().ordinal(), false, true);
				scriptObj.writeCommand(cmd);
				cmd.deleteAllPara();
			}	
		}
		
		return retCode;
	}

	
	/**
	 * @ingroup TEGnlCFGCBB
	 * @par Description：获取修改过的通道名称。
	 * @param neID int [IN] 网元ID
	 * @param scriptObj		脚本对象
	 * @return int, 0：成功；其它见错误码
	 * @see #importPathName
	 */
	public int exportPathName(int neID, ScriptFile scriptObj) {
		int retCode = 0;
		List<TENECircuitPackInstall> cps = new ArrayList<TENECircuitPackInstall>();
		retCode = TEBoardUtil.getAllCPs(neID, cps, true);
		if (0 != retCode) {
			return retCode;
		}

		Collections.sort(cps);

		TEScriptCmd cmd = new TEScriptCmd();
		cmd.addPara("annotation", "// Path Name\n", false, true);
		scriptObj.writeCommand(cmd);
		cmd.deleteAllPara();
		cmd.setCmdCode(0x210002);
		
		// TPs from the board and from each of its ports share one map, so a key found in both
		// places is written once. Only TPs with a modified name are kept.
		Map<TETTPKey, String> ttpNameMap = new HashMap<TETTPKey, String>();
		Iterator<TENECircuitPackInstall> itCP = cps.iterator();
		while (itCP.hasNext()) {
			TENECircuitPackInstall one = itCP.next();
			ttpNameMap.clear();
			TECircuitPack cp = new TECircuitPack(neID, one.getM_SlotID());
			cp = CommonDaoService.getById(TECircuitPack.class, cp);
			
			Set<TETP> tps = cp.getTps();
			Iterator<TETP> tpIt = tps.iterator(); 
			while (tpIt.hasNext()) {
				TETP tp = tpIt.next();
				if (!tp.isNameModify()) {
					continue;
				}
				TETTPKey ttpKey = new TETTPKey();
				tp.toKey(ttpKey);
				ttpNameMap.put(ttpKey, tp.getName());
			}
			
			Set<TEPortPO> ports = cp.getPortes();
			Iterator<TEPortPO> itPort = ports.iterator();
			while (itPort.hasNext()) {
				TEPortPO port = itPort.next();
				Set<TETP> portTTPs = port.getTps();
				// Ports with no TP set are skipped.
				if (portTTPs == null) {
					continue;
				}
				tpIt = portTTPs.iterator(); 
				while (tpIt.hasNext()) {
					TETP tp = tpIt.next();
					if (!tp.isNameModify()) {
						continue;
					}
					TETTPKey ttpKey = new TETTPKey();
					tp.toKey(ttpKey);
					ttpNameMap.put(ttpKey, tp.getName());
				}
			}
			
			Iterator<Map.Entry<TETTPKey, String>> itName = ttpNameMap.entrySet().iterator();
			while (itName.hasNext()) {
				Map.Entry<TETTPKey, String> entry = itName.next();
				StringBuffer strTmp = new StringBuffer();
				// The path text comes from ttpObj2Str. The type is written as the function-block
				// name, which importPathName maps back with getFBTypeByName.
				ttpObj2Str(neID, one.getM_SlotID(), one.getM_CircuitPackType(), entry.getKey(), strTmp);
				cmd.addPara("path", strTmp.toString(), false, true);
				strTmp.setLength(0);
				strTmp.append(TEFuncBlockDescription.getInstance().getFBTypeName(entry.getKey().getTTPType()));
				cmd.addPara("type", strTmp.toString(), true, false);
				cmd.addPara("name", entry.getValue(), true, false);

				scriptObj.writeCommand(cmd);
				cmd.deleteAllPara();			
			}
		}
		
		return retCode;
	}
	
	
	/**
	 * Appends the board string for the lower 16 bits of the port ID, with "-high", or "-high-low"
	 * when low is non-zero, as the suffix. It then uppercases the whole buffer, including any
	 * earlier contents. Example: high 3 and low 0 give the suffix "-3".
	 */
	public static void ttpObj2Str(int neID, int slotID, int cpType, TETTPKey ttpKey, StringBuffer strTTPObj) {
		String strPath; 
		if (0 != ttpKey.getTTPLow()) {
			strPath = TEStringUtils.snprintf(19, "-%d-%d", ttpKey.getTTPHigh(), ttpKey.getTTPLow());
		} else {
			strPath = TEStringUtils.snprintf(19, "-%d", ttpKey.getTTPHigh());
		}
		
		strTTPObj.append(TEBoardUtil.board2Str(neID, slotID, cpType, ttpKey.getPortID()&0xFFFF, strPath));
		String upperPath = strTTPObj.toString().toUpperCase();
		strTTPObj.setLength(0);
		strTTPObj.append(upperPath);
	}
	
	/**
	 * Example: domain 2 and port 7 give 0x20007. Domain bits above 16 and port bits above 16 are
	 * dropped by the masks.
	 */
	protected int getPortID(int domain, int portNo) {
		return ((domain<<16)&0xFFFF0000) + (portNo&0x0000FFFF);
	}

}
