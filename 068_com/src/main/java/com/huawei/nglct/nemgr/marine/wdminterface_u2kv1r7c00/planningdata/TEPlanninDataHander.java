/*
 * Pushes stored planning attributes for every board of a network element down to the element in
 * one batch. setToNE first checks the element and its southbound connection. It then takes each
 * board and each name in attrNameArray, flattens the port attributes held for that board type, and
 * builds one value object per port attribute through constructAttrValue, optionally dropping
 * entries flagged old by isOldData. constructAttrValue maps the path through getNmPath, reads the
 * current value from the database and wraps it with its attribute ID. setToNEImpl hands the whole
 * list to the element's general-config adapter and reduces the per-object results to one code,
 * using a lazily filled list of codes that stop the scan.
 */
package com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00.planningdata;

import com.huawei.nglct.cbb.datamanage.integration.handler.TECIPlanningDataHandler;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECfgItem;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgDownloadPara;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralKeyValue;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00.TEWDMInfStaticData;
import com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00.TEWDMInfUtil;
import com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00.objtypeid.TEObjTypeIDCreator;
import com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00.objtypeid.TEPartSource;
import com.huawei.nglct.nemgr.neadapter.TENEFuntionAdapterMgr;
import com.huawei.nglct.nemgr.neadapter.functionadapter.TEGenCfgInterface;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenAttrObjectValue;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenObjectID;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenOperationResult;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenValue;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenValueResult;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.po.embeddednemgrmo.TENEMOPO;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgCmdFactory;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgFunCmd;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgFunAttr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.collections.impl.map.mutable.primitive.IntObjectHashMap;
import org.slf4j.Logger;

/**
 * 实现与配置管理相关的规划数据的处理逻辑<p>
 * 
 */
public class TEPlanninDataHander implements TECIPlanningDataHandler {
    /**
     * 无效整型值
     */
    private static final int INVALID_INT_VALUE = -1;
    
    private static final Logger normalLoger = TELogFactory.getNormalLogger();
    
    /**
     * setToNE filters out old-style entries only when the config item's extend-MDS value equals
     * this value.
     */
    private static final int EXTENDMDSFLAG = 2;
    
    /**
     * 需要下发到网元的规划属性名列表
     */
    public static final String attrNameArray[] = new String[]{
            "W32PORT_ATTR_ST_SERVICETYPE",
            "W32PORT_ATTR_ST_SERVICETYPE_2", "W32BRD_ATTR_CAPACITY",
            "W32PORT_ATTR_ST_SERVICEMODE", "W32PORT_ATTR_LINE_CAPACITY",
            "W32PORT_ATTR_FECTYPE","W32PORT_ATTR_FECENABLE",
            "W32PORT_ATTR_OTN_ODUTSMODE", "W32PORT_ATTR_DCMVALUE_SND1",
            "W32PORT_ATTR_DCMVALUE_SND2", "W32PORT_ATTR_DCMVALUE_SND3",
            "W32PORT_ATTR_DCMVALUE_SND4", "W32PORT_ATTR_DCMVALUE_RCV1",
            "W32PORT_ATTR_DCMVALUE_RCV2", "W32PORT_ATTR_DCMVALUE_RCV3",
            "W32PORT_ATTR_DCMVALUE_RCV4"};
    
    /**
     * Codes that make setToNEImpl stop and report; filled on first use by initErrorCodeList and
     * kept for the life of the instance.
     */
    private ArrayList<Integer> errorCodeList = new ArrayList<Integer>();
	
	/**
	 * Returns null for every operation type; getItemName and getItemID likewise return fixed
	 * values, null and 0.
	 */
	@Override
	public TECfgItem getOperIF(int OperType) {
		return null;
	}

	@Override
	public String getItemName() {
		return null;
	}

	@Override
	public int getItemID() {
		return 0;
	}

	/**
	 * Returns a nonzero code early when the NE is not in the NE list or the connection check
	 * fails; otherwise returns the whole error code of the batched write.
	 */
	@Override
	public int setToNE(TEDataCfgDownloadPara pPara) {
	    normalLoger.info("Set planning data to ne begin.");
		int neID = pPara.getTmpNEInfo().getNeID();
		TENE ne = TENEListMgr.getInstance().getNE(neID);
		
		// A missing NE ends the call with a fixed code before any database or connection work is
		// done.
		if(null==ne){
		    return 1090596385;
		}
		// The connection check must pass before any attributes are collected; its nonzero code is
		// passed on unchanged.
		int errorCode = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neID); 
		if(0!=errorCode)
		{
		    return errorCode;
		}
		
		int slotID = INVALID_INT_VALUE;
		int boardType = INVALID_INT_VALUE;
		TEGenAttrObjectValue attrValue = null;
		IntObjectHashMap<List<TEGenCfgPortAttribute>> portAttrMap = null;
		
		List<TEBoard> boardList = TEPlanningDataJniMethod.getBoardList(neID);
		// The description file is parsed once per call and shared by every attribute; it may be
		// null, in which case getNmPath skips path mapping.
		TEGenCfgFunCmd funCmd = getFunCmd(ne);
		List<TEGenCfgPortAttribute> attributeList = null;		
		List<TEGenAttrObjectValue> attrValueList = new ArrayList<TEGenAttrObjectValue>();
		// Old-style entries are filtered out only when the item's extend-MDS value equals
		// EXTENDMDSFLAG (2); any other value keeps every entry.
		boolean extendValue = pPara.getCfgItem().getExtendMDS() == EXTENDMDSFLAG; 
		for (TEBoard board : boardList) {
		    slotID = board.getSlotID();
		    boardType = board.getBoardType();
		    for (String attrName : attrNameArray) {
		        // Port attributes are looked up by NE, attribute name and board type, so two
		        // boards of the same type yield the same list, told apart only by the slotID in
		        // the built values.
		        portAttrMap = TEGenCfgDataMgr.getInstance().getPortAttrMap(neID, attrName, boardType);
				attributeList = constructAttributeList(portAttrMap);
				for (TEGenCfgPortAttribute attribute : attributeList) {
					if (extendValue) {
						if (isOldData(neID, slotID, funCmd, attrName, attribute)) {							
							continue;
						}
					}
					attrValue = constructAttrValue(neID, slotID, funCmd,
							attrName, attribute);
					// The values were just read from the database, so they are marked not to be
					// stored back; they are only written to the NE.
					attrValue.setNeedSaveDB(false);
					attrValueList.add(attrValue);
				}
			}
		}
		// All boards' values go out in a single call; with no boards or no port attributes the
		// list is empty and setToNEImpl reports success without contacting the adapter.
		TEGenOperationResult result = setToNEImpl(neID, attrValueList);
		normalLoger.info("Set planning data to ne end.");
		return result.getWholeErrorCode();
	}

	/**
	 * 判断规划数据是否为旧的繁杂业务属性已经被废弃
	 * @param neID 网元ID
	 * @param slotID 单板槽位号
	 * @param funCmd 解析描述文件
	 * @param attrName 属性名
	 * @param attribute TE内部规划属性对象
	 * @return true:过渡的文件是老的(不需要读库和写网元)
	 */
    protected boolean isOldData(int neID, int slotID, TEGenCfgFunCmd funCmd,
			String attrName, TEGenCfgPortAttribute attribute) {
		// Maps the attribute name to its object type and then to the attribute that
		// getOmnipotentAttr gives for that type; the database value of that attribute at the same
		// slot, port and path decides the outcome.
		String objTypeStr = (String) TEWDMInfStaticData.getAttrNameObjTypeNameMap()
		        .get(attrName);
		String newAttrName = TEWDMInfStaticData.getOmnipotentAttr(objTypeStr);
		TEGenAttrObjectValue attrValue = constructAttrValue(neID, slotID, funCmd,
				newAttrName, attribute);		
		List<TEGenValue> list = attrValue.getAttrIDList();
		// Only the first value counts: exactly "1" marks the entry as old and setToNE skips it,
		// while an empty list or any other value keeps it.
		if (list.size() >= 1) {
			TEGenValue genvalue = list.get(0);
			return genvalue.getValue().equals("1");
		}
		return false;
	}

	/**
	 * 通过IntObjectHashMap类创建配置TE对象的PortAttrObjectList
	 * @param portAttrMap int类的attr属性的哈希表  
	 * @return list列表
	 */
	public static List<TEGenCfgPortAttribute> constructAttributeList(
			IntObjectHashMap<List<TEGenCfgPortAttribute>> portAttrMap) {
		// Concatenates every list in the map into one list in the map's iteration order; for
		// example {1: [a, b], 2: [c]} gives a, b and c, with the order between keys not tied to
		// key order. An empty map gives an empty list.
		List<TEGenCfgPortAttribute> attributeList = new ArrayList<TEGenCfgPortAttribute>();
		Object[] attributeListArr = portAttrMap.values().toArray();
        for (Object attrList : attributeListArr) {
            attributeList.addAll((List<TEGenCfgPortAttribute>) attrList);
        }
		return attributeList;
	}
	
	/**
	 * 根据TEGenCfgFunCmd创建配置规划TE层的属性值对象
	 * @param neID 网元ID
	 * @param slotID  槽位号
	 * @param funCmd 描述文件解析对象
	 * @param attrName 属性字符型名字 
	 * @param attribute 属性值对象 
	 * @return TEGenAttrObjectValue对象
	 */
	public static TEGenAttrObjectValue constructAttrValue(int neID,
			int slotID, TEGenCfgFunCmd funCmd,
			String attrName, TEGenCfgPortAttribute attribute) {
		// The object ID is built with the management path from getNmPath, while the database key
		// below uses the attribute's raw path; for example, raw path 3 mapped to management path 1
		// gives an object ID with path 1 but reads the value stored under path 3.
		int portID = attribute.getPort();
		int pathID = attribute.getPath();
		pathID = getNmPath(neID, slotID, portID, pathID,
				funCmd, attrName);
		
		String objTypeStr = TEWDMInfUtil.getObjTypeByAttr(funCmd, attrName);
		TEPartSource partSource = constructPartSource(slotID, portID, pathID); 
		// The object type name must be a key in getObjTypeNameIDMap; otherwise unboxing the
		// missing entry throws.
		int intObjectID = (Integer) TEWDMInfStaticData.getObjTypeNameIDMap().get(objTypeStr);
		TEGenObjectID objectID = new TEGenObjectID(TEObjTypeIDCreator.getInstance().createObjectID(
				neID, intObjectID, partSource));
		TEGenAttrObjectValue attrValue = new TEGenAttrObjectValue();
		attrValue.setObjectID(objectID);
		int attrID = TEWDMInfUtil.getAttrID(attrName, neID);
		partSource = constructPartSource(slotID, portID, attribute.getPath());
		/**
		 * 获取DB中对应对象的值
		 */
		String value = getAttrValueFromDB(neID, attrName, objTypeStr,
				partSource, attrID);	
		
		// The result holds exactly one TEGenValue, which isOldData relies on when it reads element
		// 0.
		TEGenValue genValue = new TEGenValue();
		genValue.setAttrID(attrID);
		genValue.setAttrName(attrName);
		genValue.setValue(value);
		List<TEGenValue> attrIDList = new ArrayList<TEGenValue>();
		attrIDList.add(genValue);
		
		
		attrValue.setAttrIDList(attrIDList);
		attrValue.setMitLockType((byte) 0);
		
		return attrValue;
	}

    /**
     * 根据条件是DB中获取对应的值
     * @param neID  网元ID 
     * @param attrName 属性字符串值
     * @param objTypeStr 对象类型字符串
     * @param partSource 输入实例对象
     * @param attrID 属性ID 
     * @return 属性对应值
     */
    private static String getAttrValueFromDB(int neID, String attrName,
            String objTypeStr, TEPartSource partSource, int attrID) {
        TEGeneralKeyValue key = new TEGeneralKeyValue();
		key.setAttrID(attrID);
		// Unlike constructAttrValue, which takes the type ID from the static name map, this method
		// gets the key's type ID from TEObjTypeIDCreator.getObjTypeID, which also receives the
		// attribute name and the part source.
		int intObjectID = TEObjTypeIDCreator.getInstance().getObjTypeID(neID,	attrName, objTypeStr, partSource);
		key.setTeObjectID(TEObjTypeIDCreator.getInstance().createObjectID(neID, intObjectID, partSource));
		// The read goes through the non-locking accessor.
		String value = TEWDMInfUtil.getAttrValueFromDB_NoLock(key);
        return value;
    }
	
	/**
	 * 创建输入对象
	 * @param slotID 槽位号
	 * @param portID 端口号
	 * @param pathID 管理层的path
	 * @return TEPartSource 输入对象
	 */
	public static TEPartSource constructPartSource(int slotID, int portID, int pathID) {
		// Builds the input with parts named slotid, port and path in that order, each value a
		// decimal string; slot 3, port 1, path 0 gives "3", "1", "0".
		Input input = new Input();
		Part part = new Part();
		part.setName("slotid");
		part.setValue(String.valueOf(slotID));
		input.addPart(part);
		
		part = new Part();
		part.setName("port");
		part.setValue(String.valueOf(portID));
		input.addPart(part);
		
		part = new Part();
		part.setName("path");
		part.setValue(String.valueOf(pathID));
		input.addPart(part);
		TEPartSource partSource = new TEPartSource(input);
		return partSource;
	}

	
	/**
	 * 获取描述文件的分析对象
	 * @param ne 网元
	 * @return TEGenCfgFunCmd 网元配置规划相关的描述文件解析结果
	 */
	public static TEGenCfgFunCmd getFunCmd(TENE ne) {
		
		// Returns null when no SubFunc is found for the NE, so callers receive a null funCmd.
		SubFunc subFunc = getSubFunc(ne.getNEID(), ne);
		if (subFunc == null) {
			return null;
		}
		String fileName = subFunc.getGenCfgAttrDesPath().getContent();
		// The resource root is followed directly by nemgr, the platform separator and the file
		// name from the SubFunc, for example nemgr/x.xml appended on a system using '/'; no
		// separator is inserted after the root.
		StringBuffer funCmdFilePath = new StringBuffer(
				"nemgr").append(File.separator).append(fileName);
		String path = TEResourceManager.getPath() + funCmdFilePath.toString();
		TEGenCfgFunCmd funCmd = TEGenCfgCmdFactory.getInstance().getFunCmd(path);
		return funCmd;
	}

	/**
	 * 根据网元与槽位号来判断对应单板是否是新OTN模型单板
	 * @param neID 网元ID
	 * @param slotID 单板槽位号
	 * @return true:指定的单板是新OTN模型单板
	 */
	public static boolean isNewOtnModeBoard(int neID, int slotID){
    	 // Looks up the board type for the slot and asks the OTN model manager whether it is a
    	 // simple-model board.
    	 TEOTNModelDataMgr otnModelMgr = TEOTNModelDataMgr.getInstance();
      	int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
      	return otnModelMgr.isSimpleModelBoard(boardType);
      }
	

	/**
	 * 根据管理型path创建网元型的path
	 * @param neID 网元ID
	 * @param slotID 槽位号
	 * @param nmPath 管理层path
	 * @return 网元层的path
	 */
    public static int getNePath(int neID, int slotID, int nmPath) {
        TEOTNModelDataMgr otnModelMgr = TEOTNModelDataMgr.getInstance();
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID,
                slotID);
        // A result of -1 means no mapping, and the management path is returned unchanged; for
        // example, nmPath 5 with no mapping gives 5.
        int nepath = otnModelMgr.getNePath(nmPath, boardType); 
        if (nepath == -1) {
            nepath = nmPath;
        }
        return nepath;
    }
	
	
	/**
     * 通过网元ID和端口的通道路径ID（网元型），获取管理型的通道路径
	 * @param neID 网元ID
	 * @param slotID 单板槽位ID
	 * @param port 端口的物理ID
	 * @param path 端口ODUTS通道路径ID（网元型）
	 * @param funCmd 描述文件
	 * @param attrName 属性名字符串
	 * @return 管理型的通道路径
	 */
	public static int getNmPath(int neID, int slotID, int port, int path,
			TEGenCfgFunCmd funCmd, String attrName) {
		int nmPath = path;
		TEOTNModelDataMgr otnModelMgr = TEOTNModelDataMgr.getInstance();
	    int boardType = TEConfigurationDataMgr.getInstance().getBoardType(
	            neID,
				slotID);
		int grade = otnModelMgr.getGradeFromBoard(boardType);
		// Mapping only happens when the board supports simple mode on this port and a query
		// definition exists for the attribute; the layer comes from that definition's ptcode. In
		// every other case, or when the mapped value is -1, the input path is returned.
		if (otnModelMgr.isSupportSimpleModePort(boardType, port)) {
			TEGenCfgFunAttr funAttr = (funCmd == null) ? null : funCmd.getGenCfgFunAttr(attrName,
					"query");
			if (funAttr == null) {
				normalLoger.info("Get attr("+attrName+") for query TEGenCfgFunAttr failed!");
			} else {
				String operationName = funAttr.getPtcode();
				int layer = otnModelMgr.getLayerFromAttrID(operationName);
				int tmpPath = otnModelMgr.getNmPath(layer, grade, path,
						boardType);
				if (tmpPath != -1) {
					nmPath = tmpPath;
				}
			}
		}
		return nmPath;
	}

	/**
	 * 获取描述文件
	 * @param neID 网元ID
	 * @param ne 网元对象
	 * @return 描述文件分析基类
	 */
	private static SubFunc getSubFunc(int neID, TENE ne) {
		SubFunc subFunc = null;
		// Any exception is logged and null returned, as is a missing NE managed object; the
		// version passed on is the MO's numeric version converted to a string by TEConvertUtil.
		try {
			int neType = ne.getNEType();
			TENEMOPO nemopo = TEPlanningDataJniMethod.getTENEPO(neID);
			if(nemopo == null) {
				TELogFactory.getNormalLogger().error("ne mo is not exist! neID->" + neID);
				return subFunc;
			}
			String hostVersion = TEConvertUtil.neVersionToString(
					(int)nemopo.getVersion());
			subFunc = TECreateObjectFactory.getSubFunc(
					neID, neType, hostVersion, 2107410);
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("", e);
		}
		return subFunc;
	}
	
    /**
     * 设置规划数据到网元
     * @param neID 网元ID
     * @param attrValueList 配置对象参数
     * @return 操作结果
     */
	private TEGenOperationResult setToNEImpl(int neID,
			List<TEGenAttrObjectValue> attrValueList) {
	    
	    // Fills the stop-code list on the first call on this instance; later calls reuse it.
	    initErrorCodeList();
	    
	    TEGenOperationResult result = null;
		TENEFuntionAdapterMgr adapterMgr = TENEFuntionAdapterMgr.getInstance();
		// The adapter is looked up per NE by interface name and is used only when there is
		// something to send.
		TEGenCfgInterface adpaterIF = (TEGenCfgInterface) adapterMgr
				.findFunctionInterface(neID, TEGenCfgInterface.class.getName());
		int tempError = 0;
		if (!attrValueList.isEmpty()) {
		    List<TEGenOperationResult> resultList = adpaterIF.setAttribListToNE(
                    adpaterIF.getWDMInterfaceCmdFilePath(), attrValueList);
		    // A null result list produces a result built with 2 and an empty string instead of a
		    // success.
		    if (resultList == null) {
		        result = new TEGenOperationResult(2, "");
		        
		        return result;
		    }
            // Results are scanned in order; the first one with a nonzero whole code that contains
            // a value result whose code is in errorCodeList is returned with its whole code
            // replaced by that value code. Nonzero results without such a code do not stop the
            // scan.
            for (TEGenOperationResult attrResult : resultList) {
                boolean isexit = false;
                if (attrResult.getWholeErrorCode() != 0) {
                    for (TEGenValueResult genValueResul : attrResult.getGenResultList()) {
                        if (this.errorCodeList.contains(genValueResul.errorCode)) {
                            tempError = genValueResul.errorCode;
                            isexit = true;
                            break;
                        }
                    }
                }
                if (isexit) {
                    attrResult.setWholeErrorCode(tempError);
                    return attrResult;
                }
            }
		}
		// Reached when nothing was sent or no result matched a stop code; a fresh result with code
		// 0 and the message text for code 0 is returned.
		if (null == result) {
			result = new TEGenOperationResult();
	        result.setErrorInfo(TEErrorResourceUtil.getErrCodeResWithDot(0));
	        result.setWholeErrorCode(0);
		}
		
		return result;
	}

    /**
     * Adds the three stop codes only when the list is empty, so repeated calls do not add
     * duplicates.
     */
    private void initErrorCodeList() {
        if (this.errorCodeList.isEmpty()) {
            this.errorCodeList.add(Integer.valueOf(1090650120));
            this.errorCodeList.add(Integer.valueOf(1201));
            this.errorCodeList.add(Integer.valueOf(37926));
        }
    }
	
	
}
