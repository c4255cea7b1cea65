/*
 * Downloads planning data from the database to an NE. setToNE first checks that the NE exists and
 * that the connection step succeeds. For every board and every name in attrNameArray, it then
 * collects the port attribute records for the board type and builds one value object per record.
 * Each value object reads its value from the database and addresses the NE object using a path
 * translated by getNmPath. All values go to the NE's general-config adapter in one call.
 * setToNEImpl reduces the per-attribute results, reporting a failure only when one of the codes in
 * errorCodeList appears and success otherwise. getFunCmd locates the command-file object for the
 * NE version; it is used for object type and path lookups.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface.planningdata;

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
import com.huawei.nglct.nemgr.neadapter.TENEFuntionAdapterMgr;
import com.huawei.nglct.nemgr.neadapter.functionadapter.TEGenCfgInterface;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenAttrObjectValue;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenObjectID;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenOperationResult;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenValue;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenValueResult;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.TEWDMInfStaticData;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.TEWDMInfUtil;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.objtypeid.TEObjTypeIDCreator;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.objtypeid.TEPartSource;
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

import org.eclipse.collections.impl.map.mutable.primitive.IntObjectHashMap;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;

public class TEPlanninDataHander  implements TECIPlanningDataHandler
{

/**
 * Used as the starting slot and board values in setToNE, and as the "no mapping" result checked in
 * getNePath and getNmPath.
 */
private static final int INVALID_INT_VALUE = -1;
   
   /**
    * 日志打印
    */
   private static final Logger normalLoger = TELogFactory.getNormalLogger();
   
   /**
    * When the config item's extend-MDS value equals this, setToNE skips records that isOldData
    * reports as old.
    */
   private static final int EXTENDMDSFLAG = 2;
   
   /**
    * setToNE walks these names in this order for every board, and each name drives one port
    * attribute lookup per board type.
    */
   public static final String[] attrNameArray = {  "W32PORT_ATTR_ST_SERVICETYPE",// 业务类型
       "W32PORT_ATTR_ST_SERVICETYPE_2",// 业务类型
       "W32BRD_ATTR_CAPACITY", //盘容量类型
       "W32PORT_ATTR_ST_SERVICEMODE", //业务帧类型
       "W32PORT_ATTR_LINE_CAPACITY", //线路容量类型
       "W32PORT_ATTR_FECTYPE", //FEC类型
       "W32PORT_ATTR_FECENABLE",//FEC开关
       "W32PORT_ATTR_OTN_ODUTSMODE",//ODU带宽
       "W32PORT_ATTR_DCMVALUE_SND1",//波长色散
       "W32PORT_ATTR_DCMVALUE_SND2",//波长色散-2
       "W32PORT_ATTR_DCMVALUE_SND3",//波长色散-3
       "W32PORT_ATTR_DCMVALUE_SND4",//波长色散-4
       "W32PORT_ATTR_DCMVALUE_RCV1",//波长色散-1
       "W32PORT_ATTR_DCMVALUE_RCV2",//波长色散-2
       "W32PORT_ATTR_DCMVALUE_RCV3",//波长色散-3
       "W32PORT_ATTR_DCMVALUE_RCV4" //波长色散-4
};
/**
* 设置结果中出现这些错误码时，以该错误码作为整体结果返回
*/
private ArrayList<Integer> errorCodeList = new ArrayList<Integer>();


	public TECfgItem getOperIF(int OperType) {
		return null;
	}

	public String getItemName() {
		
		return null;
	}
	
	public int getItemID() {
		return 0;
	}
	
	 /**
     * The entrance of setting planning data to ne.
     * 
     * @param pPara download parameter
     * @return set data to ne result,it's error code.
     */
 public int setToNE(TEDataCfgDownloadPara pPara){
	        
        normalLoger.info("Set planning data to ne begin.");
        int neID = pPara.getTmpNEInfo().getNeID();
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        
        // An unknown NE returns a fixed error code before any connection handling or database
        // reads.
        if (null == ne)
        {
            return 1090596385;
        }
        
		// Any non-zero result from the connection step is returned as is, and nothing is sent.
		int errorCode = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neID);
		if (0 != errorCode)
		{
			return errorCode;
		}
		
        int slotID = INVALID_INT_VALUE;
        int boardType = INVALID_INT_VALUE;
        TEGenAttrObjectValue attrValue = null;
        IntObjectHashMap<List<TEGenCfgPortAttribute>> portAttrMap = null;
        List<TEBoard> boardList = TEPlanningDataJniMethod.getBoardList(neID);
        // May be null when no SubFunc is found; getNmPath then keeps the input path.
        TEGenCfgFunCmd funCmd = getFunCmd(ne);
        List<TEGenCfgPortAttribute> attributeList = null;
        List<TEGenAttrObjectValue> attrValueList = new ArrayList<TEGenAttrObjectValue>();
        // Computed once, so the same skip rule applies to every board and attribute.
        boolean extendValue = pPara.getCfgItem().getExtendMDS() == EXTENDMDSFLAG;
        for(TEBoard board : boardList)
        {
            slotID = board.getSlotID();
            boardType = board.getBoardType();
      
            for(String attrName : attrNameArray)
            {
            	portAttrMap = TEGenCfgDataMgr.getInstance().getPortAttrMap(neID, attrName,boardType);
            	// Flattens the map so that records under every key of the board type's map are
            	// sent for this slot.
            	attributeList = constructAttributeList(portAttrMap);
            	for(TEGenCfgPortAttribute attribute : attributeList)
            	{
            		//扩展MDS时，旧版本数据不下发
            		if(extendValue && isOldData( neID,slotID,funCmd,attrName, attribute))
            		{
            			continue;
            		}
            		
                	attrValue = constructAttrValue(neID, slotID, funCmd, attrName, attribute);
                	attrValue.setNeedSaveDB(false);
                	attrValueList.add(attrValue);
            	}

            }

        }
        
        // Values from all boards go out in a single call. An empty list yields a success result
        // with code 0.
        TEGenOperationResult result = setToNEImpl(neID, attrValueList);

        normalLoger.info("Set planning data to ne end.");
        
        return result.getWholeErrorCode();
    }
	
	/**
	 * 返回是否为旧版本数据，即对象类型的万能属性值为"1"
	 */
	protected boolean isOldData(int neID,int slotID,TEGenCfgFunCmd funCmd,String attrName, TEGenCfgPortAttribute attribute)
	{
		// Maps the attribute to its object type name, then to that type's omnipotent attribute,
		// and reads that attribute at the same slot, port and path. A value of "1" marks the data
		// as old.
		String objTypeStr = (String) TEWDMInfStaticData.getAttrNameObjTypeNameMap().get(attrName);  
		String newAttrName = TEWDMInfStaticData.getOmnipotentAttr(objTypeStr);
		TEGenAttrObjectValue attrValue = constructAttrValue(neID, slotID ,funCmd,
				newAttrName, attribute);
		List<TEGenValue> list = attrValue.getAttrIDList();
		
		if(list.size() >= 1)
		{
			TEGenValue genvalue = list.get(0);
			return genvalue.getValue().equals("1");
		}
		
		return false;
	}
	
	/**
	 * 根据map构造属性列表，value为对象的属性列表
	 * @param portAttrMap 属性映射
	 */
	public static List<TEGenCfgPortAttribute> constructAttributeList(IntObjectHashMap<List<TEGenCfgPortAttribute>> portAttrMap)
	{
		List<TEGenCfgPortAttribute> attributeList = new ArrayList<TEGenCfgPortAttribute>();
		// Order follows the hash map's iteration order, not key order. An empty map gives an empty
		// list.
		Object[] attributeListArr = portAttrMap.values().toArray();
		for( Object attrList : attributeListArr)
		{
			attributeList.addAll((List<TEGenCfgPortAttribute> )attrList);
		}
		return attributeList;
	}
	
	public static TEGenAttrObjectValue constructAttrValue(int neID,int slotID,TEGenCfgFunCmd funCmd,String attrName, TEGenCfgPortAttribute attribute)
    {
        int portID = attribute.getPort();
        int pathID = attribute.getPath();
    	
        // Only the object ID sent to the NE uses the translated path. The database read below
        // still uses attribute.getPath().
        pathID = getNmPath(neID,slotID,portID,pathID,funCmd,attrName);
        
        String objTypeStr = TEWDMInfUtil.getObjTypeByAttr(funCmd, attrName); //由attrName得到objTypeStr
    	TEPartSource partSource = TEPlanninDataHander.constructPartSource(slotID, portID, pathID);
        int intObjectID = (Integer) TEWDMInfStaticData.getObjTypeNameIDMap().get(objTypeStr);
        TEGenObjectID objectID = new TEGenObjectID(
		TEObjTypeIDCreator.getInstance().createObjectID(neID, intObjectID, partSource));
        //attrValue成员变量初始化
        TEGenAttrObjectValue attrValue = new TEGenAttrObjectValue();
        attrValue.setObjectID(objectID);
        
        // The same attribute ID is written into the database key and into the value sent to the
        // NE.
        int attrID = TEWDMInfUtil.getAttrID(attrName, neID);
        // 按原始路径读取数据库中的值
        partSource = TEPlanninDataHander.constructPartSource(slotID, portID, attribute.getPath());
        String value = getAttrValueFromDB(neID, attrName,objTypeStr,partSource,attrID);
        TEGenValue genValue = new TEGenValue();
        genValue.setAttrID(attrID);
        genValue.setAttrName(attrName);
        genValue.setValue(value);
        List<TEGenValue> attrIDList = new ArrayList<TEGenValue>();
        attrIDList.add(genValue);
        attrValue.setAttrIDList(attrIDList);
        attrValue.setMitLockType((byte)0);

        return attrValue;
    }
    
    
    private static String getAttrValueFromDB(int neID, String attrName,String objTypeStr,TEPartSource partSource,int attrID) 
    {
        // The key pairs the attribute ID with an object ID built from the type ID resolved for
        // this attribute and object type. The read goes through the no-lock accessor.
        TEGeneralKeyValue key = new TEGeneralKeyValue();
        key.setAttrID(attrID);
        int intObjectID = TEObjTypeIDCreator.getInstance().getObjTypeID(neID,
            attrName,
            objTypeStr,
             partSource);
        key.setTeObjectID(TEObjTypeIDCreator.getInstance().createObjectID(neID, intObjectID, partSource));
        String value = TEWDMInfUtil.getAttrValueFromDB_NoLock(key);
        return value;
    }
    
    public static TEPartSource constructPartSource(int slotID,int portID,int pathID)
    {
   
    	// Part names "slotid", "port" and "path" match those read by the object-type ID creators,
    	// and values are decimal strings. For example, slot 2, port 1 and path 5 give parts "2",
    	// "1" and "5".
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
     * 取得网元命令字总对象
     */
    public static TEGenCfgFunCmd getFunCmd(TENE ne)
    {
    	
    	// Returns null when no SubFunc is found. Otherwise the path is the resource root followed
    	// by "nemgr", the platform separator and the command file name, with no separator inserted
    	// after the resource root.
    	int neID = ne.getNEID();
    	TEGenCfgFunCmd funCmd;
        SubFunc subFunc = getSubFunc(neID, ne);
        if (subFunc == null)
        {
            return null;
        }

        // 取得网元所对应的命令字文件
        String fileName = subFunc.getGenCfgAttrDesPath().getContent();
        StringBuffer funCmdFilePath = new StringBuffer("nemgr").append(File.separator)// 基础配置平台路径
            .append(fileName); // 网元版本决定的命令字文件路径
        String path = TEResourceManager.getPath() + funCmdFilePath.toString();

        // 从命令字工厂添加命令字总对象
        funCmd = TEGenCfgCmdFactory.getInstance().getFunCmd(path);
    	
    	return funCmd;
    }
    
    public static boolean isNewOtnModeBoard(int neID,int slotID)
    {
        TEOTNModelDataMgr otnModelMgr = TEOTNModelDataMgr.getInstance();
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
        // The board type is looked up per call from the NE and slot, so this reflects the board
        // currently configured there.
        return otnModelMgr.isSimpleModelBoard(boardType);
    }
    
    /**
     * 通过维护信息模型盘ATTR_ID得到实际网元时盘的ATTR_ID
     * @param nmPath 维护信息模型盘ATTR_ID
     * @return 实际网元时盘的ATTR_ID，如果为-1则返回的属性值为nmPath
     */
    public static int getNePath(int neID,int slotID,int nmPath)
    {
        TEOTNModelDataMgr otnModelMgr = TEOTNModelDataMgr.getInstance();
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
        // For example, if the model gives -1 for nmPath 5, the method returns 5 unchanged.
        int nepath = otnModelMgr.getNePath(nmPath, boardType);
        if(nepath == INVALID_INT_VALUE)
        {
            nepath = nmPath;
        }
        
        return nepath;
    }
    
    /**
     * 通过网元ATTR_ID属性值得到维护信息模型盘的ATTR_ID
     * @param path 实际网元ATTR_ID
     * @return 维护信息模型盘的ATTR_ID，如果转换结果为-1则返回path
     */
    public static int getNmPath(int neID,int slotID,int port,int path,TEGenCfgFunCmd funCmd,String attrName)
    {

    	// The input path is returned unchanged unless the board supports the simple model on this
    	// port and a "query" attribute is found. In that case the layer comes from the attribute's
    	// ptcode and the grade from the board. For example, path 3 becomes 7 if the model maps it
    	// to 7, and stays 3 if the model returns -1.
    	int nmPath = path;
    	
        TEOTNModelDataMgr otnModelMgr = TEOTNModelDataMgr.getInstance();
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
        int grade = otnModelMgr.getGradeFromBoard(boardType);
        
        if(otnModelMgr.isSupportSimpleModePort(boardType, port))
        {
        	TEGenCfgFunAttr funAttr = (funCmd == null) ? null : funCmd.getGenCfgFunAttr(attrName,"query");
            if (funAttr == null)
            {
            	// A missing command object or attribute is only logged, and the path stays
            	// untranslated.
            	normalLoger.info("Get attr("+attrName+") for query TEGenCfgFunAttr failed!");
            }
            else
            {
            	String operationName = funAttr.getPtcode();
                int layer =  otnModelMgr.getLayerFromAttrID(operationName);
            	int tmpPath = otnModelMgr.getNmPath(layer, grade, path, boardType);
                if (tmpPath != INVALID_INT_VALUE)
                {
                    nmPath = tmpPath;
                }
            }

        }
        
        return nmPath;
    }
    
    /**
     * 获取网元对应命令字
     *  
     * @return NE对应命令字
     * 
     */
    private static SubFunc getSubFunc(int neID, TENE ne)
    {
        // Returns null when the NE's managed object is missing or any exception occurs; both cases
        // are logged.
        SubFunc subFunc = null;
        try
        {
            int neType = ne.getNEType();
            TENEMOPO nemopo = TEPlanningDataJniMethod.getTENEPO(neID);

            if (nemopo == null)
            {
                TELogFactory.getNormalLogger().error("ne mo is not exist! neID->" + neID);
                return subFunc;
            }
            // The numeric NE version is converted to its string form, which the factory uses
            // together with NE ID and type.
            String hostVersion = TEConvertUtil.neVersionToString((int)nemopo.getVersion());
            subFunc =
                (SubFunc)TECreateObjectFactory.getSubFunc(neID,
                    neType,
                    hostVersion,
                    2107410);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("", e);
        }
        return subFunc;
    }

	private TEGenOperationResult setToNEImpl(int neID,List<TEGenAttrObjectValue> attrValueList)
    {
        //初始化错误码集合
        this.initErrorCodeList();
        //保存最终的操作结果
        TEGenOperationResult result = null;

        TENEFuntionAdapterMgr adapterMgr = TENEFuntionAdapterMgr.getInstance();
        TEGenCfgInterface adpaterIF =
            (TEGenCfgInterface)adapterMgr.findFunctionInterface(neID,
                TEGenCfgInterface.class.getName());
        int tempError = 0;
        // An empty list skips the adapter call entirely and falls through to success.
        if (!attrValueList.isEmpty())
        {
            List<TEGenOperationResult> resultList =
                adpaterIF.setAttribListToNE(adpaterIF.getWDMInterfaceCmdFilePath(), attrValueList);

            if (null != resultList)
            {
                for (TEGenOperationResult attrResult : resultList)
                {
                    boolean isexit = false;
                    // For each failed result, the sub-results are scanned for the first code in
                    // errorCodeList. The first result with such a code is returned with its whole
                    // code overwritten. Other failures, and a null result list, end in success.
                    if (attrResult.getWholeErrorCode() != 0)
                    {
                        Iterator iterator = attrResult.getGenResultList().iterator();
                        while (iterator.hasNext())
                        {
                            TEGenValueResult genValueResul = (TEGenValueResult) iterator.next();
                            if (this.errorCodeList.contains(genValueResul.errorCode))
                            {
                                tempError = genValueResul.errorCode;
                                isexit = true;
                                break;
                            }
                        }
                    }
                    if (isexit)
                    {
                        attrResult.setWholeErrorCode(tempError);
                        return attrResult;
                    }
                }
            }
        }
        //返回成功结果
        result = new TEGenOperationResult();
        result.setErrorInfo(TEErrorResourceUtil.getErrCodeResWithDot(0));
        result.setWholeErrorCode(0);
        return result;
    }
	
    private void initErrorCodeList()
    {
        // Fills the list only while it is empty, so repeated calls on the same handler add no
        // duplicates.
        if (this.errorCodeList.isEmpty())
        {
            this.errorCodeList.add(0x41020008);
            this.errorCodeList.add(0x4B1);
            this.errorCodeList.add(0x9426);
        }
    }
}
