/*
 * Maps WDM attributes and request parts to object type IDs and builds the integer arrays that
 * identify managed objects. A lazily created singleton holds two registries that are filled once.
 * One is keyed by object type ID and points to subclasses that build ID arrays; the other is keyed
 * by board type and points to creators with board-specific type rules. getObjTypeID resolves the
 * board type from the slot, asks a board-specific creator first and otherwise falls back to the
 * default rules. createObjectID dispatches to the registered creator's createObjTypeIDImpl.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface.objtypeid;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.TEWDMInfStaticData;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.uflight.qxprotocol.definitions.Part;

import gnu.trove.map.hash.TIntObjectHashMap;

import org.slf4j.Logger;

/**
 * 根据属性器群生成ObjectType ID
 * 
 */
public class TEObjTypeIDCreator
{
	/**
	 * 标识日志
	 */
	private Logger logger = TELogFactory.getNormalLogger();

	/**
	 * 对象类型ID Creator的Map
	 */
	private TIntObjectHashMap<TEObjTypeIDCreator> creatorMap = new TIntObjectHashMap<TEObjTypeIDCreator>();
	
	// 单板类型ID CREATOR
	private TIntObjectHashMap<TEObjTypeIDCreator> creatorObjTypeMap = new TIntObjectHashMap<TEObjTypeIDCreator>();
    
    /**
     * 单例对象
     */
    private static TEObjTypeIDCreator instance = null;

    // 单板类型
    private final static int BDTYPE_TNF5UNS4 = 3373;
    /**
     * Board types whose object type rules come from TEPIDBoardObjTypeCreator; they are registered
     * in initCreator.
     */
    private final static int BDTYPE_TNF5UNS4E = 3375;
    private final static int BDTYPE_TN54NPS4E = 3617;
    private final static int BDTYPE_TN54NPS4 = 3618;
    
	/**
	 * 默认构造函数
	 */
	protected TEObjTypeIDCreator()
	{
	    
	}

    /**
     * 初始化对象类型及单板类型的创建者映射
     */
	private void initCreator(){
	    // 初始化creatorMap
	    if(creatorMap.isEmpty()){
	        // Keys are the object type IDs that each builder writes as its first array entry, for
	        // example 61442 for boards and 61505 for monitoring wavelengths. The isEmpty guard
	        // keeps a repeated call from replacing existing creators.
	        creatorMap.put(61442, new TEBoardObjTypeIDCreator());
	        creatorMap.put(61443, new TEPortObjTypeIDCreator());
	        creatorMap.put(61509,
                    new TEPathObjTypeIDCreator());
	        creatorMap.put(61512,
                    new TEOdu2ObjTypeIDCreator());
	        creatorMap.put(61505, new TEMonWaveLenIDCreator());
	    }
	    // 初始化creatorObjTypeMap
	    if(creatorObjTypeMap.isEmpty()){
	        // Board types 2427 and 2428 plus the four named constants share one rule set, and each
	        // entry gets its own instance.
	        creatorObjTypeMap.put(2427, new TEPIDBoardObjTypeCreator());
	        creatorObjTypeMap.put(2428, new TEPIDBoardObjTypeCreator());
            creatorObjTypeMap.put(BDTYPE_TNF5UNS4, new TEPIDBoardObjTypeCreator());
            creatorObjTypeMap.put(BDTYPE_TNF5UNS4E, new TEPIDBoardObjTypeCreator());
            creatorObjTypeMap.put(BDTYPE_TN54NPS4E, new TEPIDBoardObjTypeCreator());
            creatorObjTypeMap.put(BDTYPE_TN54NPS4, new TEPIDBoardObjTypeCreator());
	    }
	}
	
	/**
	 * Creation is lazy and synchronized. initCreator runs only here, so creators built as
	 * subclasses keep empty registries of their own.
	 */
	public static synchronized  TEObjTypeIDCreator getInstance() {
        if(null == instance){
            instance = new TEObjTypeIDCreator();
            instance.initCreator();
        }
	    return instance;
	}
	
	/**
	 * 根据对象类型生成对应的对象ID
	 * 
	 * <p>
	 * 功能描述
	 * 
	 * @param objectTypeID 对象类型
	 * @param Part 属性器群
	 * @param boardType 单板类型
	 * @param vPort 上游端口
	 * @return 对象ID
	 */
    public int[] createObjectID(int neID, int objectTypeID, TEPartSource partSource,
            int boardType, TEPort vPort) {

        // 1.根据对象类型获取对应的创建者
        TEObjTypeIDCreator objTypeCreator = getCreator(objectTypeID);
        // An unknown object type yields null rather than an exception; getCreator has already
        // logged the miss.
        if (null == objTypeCreator) {
            return null;
        }

        // 2.调用对应对象类型的creator实现创建
        return objTypeCreator.createObjTypeIDImpl(neID, partSource, boardType, vPort);
    }
	
    /**
     * 根据对象类型生成对应的对象ID，单板类型由槽位查询
     */
    public int[] createObjectID(int neID, int objectTypeID, TEPartSource partSource) {
        // 1.根据对象类型获取对应的创建者
        TEObjTypeIDCreator objTypeCreator = getCreator(objectTypeID);
        if (null == objTypeCreator) {
            return null;
        }

        // 2.调用对应对象类型的creator实现创建
        return objTypeCreator.createObjTypeIDImpl(neID, partSource);
    }

    /**
     * 根据参数类型ID转化成ObjectTypeID
     * 
     * <p>
     * 功能描述
     * 
     * @param Part 属性器群
     * @return ObjectTypeID
     */
    public int getObjTypeID(int neID, String attrName, String objTypeStr,
            TEPartSource partSource) {
        // 0.先获取单板类型
        Part slotidPart = partSource.getPart("slotid");
        // Without a slot the board type cannot be resolved, so -1 is returned, the same failure
        // value that createObjTypeID uses.
        if (slotidPart == null) {
            TELogFactory.getNormalLogger().error("get objtype error->" + objTypeStr);
            return -1;
        }
        int slotID = -1;
        try {
            slotID = Integer.parseInt(slotidPart.getValue());
        } catch (NumberFormatException e) {
            logger.error(
                    this.getClass().getName() + " getObjTypeID slotidPart -> " + slotidPart
                            .getValue());
             return -1;
        }
        // The board type chooses an optional board-specific creator and, for FEC attributes,
        // decides whether the port supports simple mode.
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);

        return getObjTypeID(neID, attrName, objTypeStr, partSource, boardType);
    }

    /**
     * 根据参数类型ID转化成ObjectTypeID
     * 
     * <p>
     * 功能描述
     * 
     * @param neID
     * @param attrName
     * @param objTypeStr
     * @param partSource
     * @param boardType
     * @return
     */
    public int getObjTypeID(int neID, String attrName, String objTypeStr,
            TEPartSource partSource, int boardType) {
        // 搜索单板类型创造器(光口独立通道)
        TEObjTypeIDCreator onjTypeCreator = getObjTypeCreator(boardType);
        // Board-specific creators such as TEPIDBoardObjTypeCreator override createObjTypeID and
        // fall back to these default rules through super.
        if (onjTypeCreator != null) {
            return onjTypeCreator.createObjTypeID(attrName, objTypeStr, partSource, boardType);
        }

        // 不存在特殊单板的情况
        return createObjTypeID(attrName, objTypeStr, partSource, boardType);

    }

    /**
     * 创建objectTypeID
     * 
     * <p>
     * 功能描述
     * 
     * @param Part 属性器群
     * @return ObjectTypeID
     */
    protected int createObjTypeID(String attrName, String objTypeStr, TEPartSource partSource,
            int boardType) {
        Integer objIDType = null;
        // 1.如果存在Path为1则为端口
        // 电口则为PORT（对应POTN的CTP层），光口则为PATH
        if ("W32PORT_ATTR_FECENABLE".equals(attrName)
                || "W32PORT_ATTR_FECTYPE".equals(attrName)) {
            // 如果不存在PATH属性（这里仅FECENABLE是例外），则判断是否为电口决定对象ID
            Part part = partSource.getPart("path");
            // FEC attributes need a numeric "port" part. A missing part throws
            // NullPointerException, and non-numeric text throws NumberFormatException.
            int portID = Integer.parseInt(partSource.getPart("port").getValue());
            // Case order matters. A simple-mode port below 51 is a path (61509) even when the path
            // part is "1". Otherwise a path of "1" means the port object 61443, and any other
            // value, including no path part, means 61509. For example, port 60 with path "1" gives
            // 61443.
            if (TEOTNModelDataMgr.getInstance().isSupportSimpleModePort(boardType, portID)
                    && portID < 51) {
                objIDType = 61509;
            } else if (part != null && "1".equals(part.getValue())) {
                objIDType = 61443;
            } else {
                objIDType = 61509;
            }
        }
        else if (boardType == 3779
                && "W32BRD_ATTR_LPTENABLE".equals(attrName)) {
            // 该单板的LPTENABLE统一为PATH对象
            objIDType = 61509;
        }
        // 2.其他默认在配置中查找
        else {
            // Every other attribute uses the configured name-to-ID table, keyed by the object type
            // string. An unknown name gives null and falls through to the logged -1.
            objIDType = TEWDMInfStaticData.getObjTypeNameIDMap().get(objTypeStr);
        }

        // 3.最终判断是否获取了值
        if (null != objIDType) {
            return objIDType.intValue();
        }

        // 4.否则记录日志并且返回-1
        TELogFactory.getNormalLogger().error("get objtype error->" + objTypeStr);
        return -1;
    }
  
    private TEObjTypeIDCreator getCreator(int objectTypeID)
	{
    	TEObjTypeIDCreator creator = creatorMap.get(objectTypeID);
    	
    	if(null == creator)
    	{
    		logger.error("Get objectTypeID Creator fail! objectTypeID" + objectTypeID);
    	}
    	
    	
    	return creator;
	}
    
    /**
     * Board-specific creators are optional, so a miss is not logged here, unlike in getCreator.
     */
    private TEObjTypeIDCreator getObjTypeCreator(int boardType)
	{
    	TEObjTypeIDCreator creator = creatorObjTypeMap.get(boardType);
		return creator;
	}
	
    /**
     * 根据属性器群典型生成对应的ObjectTypeID，子类需要重载？
     * 
     * <p>
     * 功能描述
     * 
     * @param Part 属性器群
     * @param boardType 单板类型
     * @param vPort 虚拟 上游端口
     * @return ObjectTypeID
     */
    protected int[] createObjTypeIDImpl(int neID, TEPartSource partSource, int boardType,
            TEPort vPort) {
        // The default returns null; only the subclasses registered in creatorMap build real ID
        // arrays.
        return null;
    }
    
    protected int[] createObjTypeIDImpl(int neID, TEPartSource partSource) {
        return null;
    }
}
