/*
 * Exports per-port channel attributes of an added network element as script commands. doExport
 * resets the configuration collections, then walks each board and each name from getAttrName. For
 * each name it keeps only attributes whose logical port exists on that board, builds a value
 * object whose value is read from the database, and groups the values under a
 * "neID-slot-port-path" key. writeExportDataToScript turns each group into one TEScriptCmd through
 * constractScriptCmd, which adds board, port, path and one parameter per usable value. The base
 * hooks supply empty lists and defaults, so subclasses decide which attributes are exported and
 * how they are named, filtered, converted and quoted; doImport only records the NE ID.
 */
package com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00.script;

import com.huawei.nglct.nemgr.ngwdm.wdminterface.script.TEWDMInfScriptHandler;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.script.TEScriptCmd;
import com.huawei.nglct.cbb.script.TEScriptHandler;
import com.huawei.nglct.cbb.script.TEScriptOperationMgr;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralKeyValue;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00.TEWDMInfStaticData;
import com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00.TEWDMInfUtil;
import com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00.objtypeid.TEObjTypeIDCreator;
import com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00.objtypeid.TEPartSource;
import com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00.planningdata.TEPlanninDataHander;
import com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00.planningdata.TEPlanningDataJniMethod;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenAttrObjectValue;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenObjectID;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenValue;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgFunCmd;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;

import org.eclipse.collections.impl.map.mutable.primitive.IntObjectHashMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;

public class TEWDMInfMultiAttrScriptHandler implements TEScriptHandler 
{
	protected static final Logger logger = TELogFactory.getNormalLogger();
	
	/**
	 * Starts empty in the base class; constractScriptCmd reads it for the script parameter name of
	 * every attribute it writes, so overriding init methods must add the entries.
	 */
	protected HashMap<String, String> exportKey = null; //属性名到脚本参数名的映射
	protected ArrayList convertAttrList = null; //需要转化的属性
	/**
	 * Entries have the form "attrName-value"; a value whose pair is listed is treated like an
	 * empty value and is not written.
	 */
	protected ArrayList<String> filterCode = null; //需要过滤的属性名-属性值
	protected ArrayList<String> needQuoteAttrs = null; //需要加双引号的属性
	/**
	 * Set by doImport and doExport; constractScriptCmd reads it to look up the board type, so it
	 * must be set before commands are built.
	 */
	protected int neid =-1;
	
  
	/**
	 * Each export calls all four init methods, which replace the collections and drop anything
	 * left by an earlier call.
	 */
	protected void initExportKey()
	{
		exportKey = new HashMap<String,String>();
	}
	
    protected void initFilterCode()
    {             
    	filterCode = new ArrayList<String>();    	
    }  
    
    protected void initNeedQuoteAttr()
    {
    	needQuoteAttrs = new ArrayList<String>();
    }
    
    protected void initConvertAttr()
    {
    	convertAttrList = new ArrayList();
    }
    
    @Override
	public int doImport(int neID, int item, List<TEScriptCmd> contents) 
	{
    	// Import does nothing beyond remembering the NE ID and reports success.
    	neid = neID;
    	return 0;
    }
    
    /**
     * The base list is empty, so the base class exports no commands unless a subclass supplies
     * attribute names.
     */
    protected List<String> getAttrName()
    {
    	List attrNameList = new ArrayList();
    	return attrNameList;
    }
	
	@Override
	public int doExport(int neID, int item) 
	{
		logger.info("Marine export cable to script begin.");
		this.neid = neID;
		// The init calls run before the NE checks, so every call starts from fresh collections,
		// including calls that return early.
		initExportKey();
		initFilterCode();
		initConvertAttr();
		initNeedQuoteAttr();
		// An NE that is not added counts as nothing to export and returns 0, while a null NE for
		// an added ID returns the nonzero error code.
		if(!TENEListMgr.getInstance().isAddedNE(neID))
		{
			return 0;
		}
		TENE ne = TENEListMgr.getInstance().getNE(neID);
		if (null == ne)
		{
            return 1090596385;
		}
		
		int slotID = -1; //子板槽位
		int boardType = -1;
		TEGenAttrObjectValue attrValue = null;
		IntObjectHashMap<List<TEGenCfgPortAttribute>> portAttrMap = null;
		List<TEBoard> boardList = TEPlanningDataJniMethod.getBoardList(neID);

		TEGenCfgFunCmd funCmd = TEPlanninDataHander.getFunCmd(ne);
		// When no function command exists, the export is skipped and still reports success.
		if(funCmd == null)//某些特性不支持
		{
			return 0;
		}

		List<TEGenCfgPortAttribute> attributeList = null;
		List<TEGenAttrObjectValue> attrValueList = null;
		// Values for different attribute names on the same port and path share one key, so they
		// are written as parameters of a single command.
		HashMap<String,List<TEGenAttrObjectValue>> attrValueMap = new HashMap<String,List<TEGenAttrObjectValue>>();//支持多个属性同时导出
		for (TEBoard board : boardList)
		{
			//获取子板的槽位和类型
			slotID = board.getSlotID();
			boardType = board.getBoardType();
			List<String> attrNameList = getAttrName();
			for(String attrName : attrNameList)
			{
				if(!isSupportExport(board,attrName))//是否支持导出
				{
					continue;
				}
				//获取通道属性列表信息
				portAttrMap = TEGenCfgDataMgr.getInstance().
					getPortAttrMap(neID, attrName, boardType);
				attributeList = TEPlanninDataHander.constructAttributeList(portAttrMap);

                /*
				 * 只保留当前子板存在的逻辑端口的数据
				 */
				Set<Integer> logicPortIDSet = TEWDMInfScriptHandler.getLogicPortIDList(neID, slotID, boardType);
				//构造属性参数并对通道属性列表进行遍历
				for (TEGenCfgPortAttribute attribute : attributeList)
				{
				    // The port set comes from the current board's slot and type, so port
				    // attributes not present on this board are dropped.
				    if (!logicPortIDSet.contains(attribute.getPort()))
                    {
                        continue;
                    }
					//获取属性参数
					attrValue = constructAttrValue(neID, slotID, funCmd, attrName, attribute);
					//获取Port
					int portID = attribute.getPort();
					//获取Path
					int pathID = attribute.getPath();

					//拼装key
					StringBuffer keyValueSB = new StringBuffer();
					// For example, NE 5, slot 3, port 1 and path 2 give the key "5-3-1-2"; the
					// path is the raw attribute path, not the one returned by getNmPath.
					keyValueSB.append(neID).append("-");
					keyValueSB.append(slotID).append("-");
					keyValueSB.append(portID).append("-");
					keyValueSB.append(pathID);
					String keyValue = keyValueSB.toString();
					
					List<TEGenAttrObjectValue> tmpKeyList = attrValueMap.get(keyValue);
					
					// The first value for a key creates the list and later values are appended, so
					// each list follows the order of the names from getAttrName.
					if(null != tmpKeyList)
					{
						tmpKeyList.add(attrValue);
					}
					else
					{
						attrValueList = new ArrayList<TEGenAttrObjectValue>();
						attrValueList.add(attrValue);
						attrValueMap.put(keyValue, attrValueList);
					}
				}				
			}
		}

		// Hook that runs after collection and before writing, so a subclass can add or change
		// groups; the base does nothing.
		addDataToMap(neID,item,attrValueMap);
		
		//将导出数据写入到脚本中
		int result = writeExportDataToScript(attrValueMap,neID,item);
		logger.info("Set planning data to ne end.");
		return result;
    }

	protected boolean isSupportExport(TEBoard board,String attrName)
	{
		return true;
	}
	/**
	 * 向map中添加其它数据
	 * @param neID
	 * @param item
	 * @param attrMap
	 */
	protected void addDataToMap(int neID, int item,HashMap<String,List<TEGenAttrObjectValue>> attrMap)
	{		
	}
		
	/**
	 * 将要导出的数据写入到脚本命令中
	 */
	protected int writeExportDataToScript(
			HashMap<String,List<TEGenAttrObjectValue>> attrValueMap,int neID, int item)
	{		
		// Stays 0 when the map is empty or every group is skipped.
		int result = 0;
		
		//拼装脚本命令对象TEScriptCmd
		TEScriptCmd cmd = null;
		Iterator<Map.Entry<String,List<TEGenAttrObjectValue>>> it = attrValueMap.entrySet().iterator();
		while(it.hasNext())
		{
			// Each group gets its own command, and the command code is the item passed in.
			cmd = new TEScriptCmd();
			cmd.setCmdCode(item);
			List<TEGenAttrObjectValue> attrValueList = it.next().getValue();
			if (attrValueList.isEmpty())
			{
				continue;
			}
			constractScriptCmd(cmd,attrValueList);
			// constractScriptCmd adds no parameters when every value is empty or filtered, and
			// such commands are not written.
			if(cmd.getSize() == 0)
			{
				continue;
			}
			result = TEScriptOperationMgr.getInstance().writeCommand(
						neID, item, cmd);
			// The first nonzero write result stops the loop and is returned. Because HashMap order
			// is unspecified, which groups were already written is not fixed.
			if(0 != result)
			{
				break;
			}
		}
		return result;
	}
	
	//增加子板号，默认不添加，由子类实现
	protected void addSubborad(TEScriptCmd cmd)
    {
    }
    
    /**
     * The base ignores boardType and returns the same list for every board.
     */
    protected ArrayList<String> getFilterCode(int boardType)
    {
    	//返回需要过滤的属性名-属性值组合
    	return filterCode;
    }  

	/**
	 * 拼装脚本命令
	 * @param cmd 命令实体
	 * @param attrValueList 属性值信息	 
	 */
	protected void constractScriptCmd(TEScriptCmd cmd,
			List<TEGenAttrObjectValue> attrValueList)
	{
		//获取子板及端口信息
		TEGenObjectID objID = attrValueList.get(0).getObjectID();
		// These values are read back from the first value's object ID, which constructAttrValue
		// built using the path returned by getNmPath. All values in a group share one key, so the
		// first one stands for the group.
		int slotID = objID.getSlotIDInInt();
		int portID = objID.getPortIDInInt();
		int pathID = objID.getPathIDInInt();
		
		int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
		// The first pass uses the same skip test as the second loop. For example, with two values,
		// one empty and one filtered, nullCount is 2, which equals the size, so the method returns
		// and the command stays empty.
		int nullCount=0;	
		for (TEGenAttrObjectValue attrValue : attrValueList)
		{	
			TEGenValue genValue = (TEGenValue) attrValue.getAttrIDList().get(0);
			String attrName = genValue.getAttrName();
			//获取属性值
			String valueStr = genValue.getValue();
			if(null==valueStr || valueStr.isEmpty() || getFilterCode(boardType).contains(attrName + "-" + valueStr))
			{	
				nullCount++;
			}
		}
		
		if(attrValueList.size() ==nullCount)
		{
		    return;
		}		
		
		//拼装子板信息
		cmd.addPara("board", slotID, false, false);
		// Runs right after the board parameter, so any sub-board parameter sits between board and
		// port.
		addSubborad(cmd);
		
		//拼装端口信息
		cmd.addPara("port", portID, false, false);
		
		// Ports that support the simple mode get the path as a quoted path string; other ports get
		// the numeric path ID.
		if(isPrintPath())
		{
		    //支持化简模式的端口使用路径字符串
		    if(TEOTNModelDataMgr.getInstance().isSupportSimpleModePort(boardType, portID))
		    {
		        String pathstr = TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(pathID);
                cmd.addPara("pathstr", pathstr, true, true);
		    }
		    else
		    {
		        cmd.addPara("path", pathID, false, false);
		    }
		}
			
		//拼装属性值信息
		for (TEGenAttrObjectValue attrValue : attrValueList)
		{
			TEGenValue genValue = (TEGenValue) attrValue.getAttrIDList().get(0);
			String attrName = genValue.getAttrName();
			//获取属性值
			String value = genValue.getValue();
			
			//过滤指定的属性名-属性值组合
			if(null==value || value.isEmpty() || getFilterCode(boardType).contains(attrName + "-" + value))
			{
				continue;
			}
			
			//判断XML里面index对应的值是否需要转化
			if(isNeedConvertAttr(attrName))
			{
				// Only names listed in convertAttrList are converted, and the base conversion
				// returns the value unchanged.
				value = convertAttrValue(attrName, value);
			}
			
			//不是字符串类型
			boolean needQuote = false;
			//定义需要加双引号的属性名
			if(needQuoteAttrs.contains(attrName))
			{	
				// Only names listed in needQuoteAttrs are quoted; all other values are added
				// without quotes.
				needQuote = true;
			}
			
			cmd.addPara(exportKey.get(attrName), value, needQuote, false);
		}
	}
	
    protected boolean isPrintPath()
    {
        return true;
    }
    
	protected String convertAttrValue(String attrName,String attrValue)
	{		
		return attrValue;	
	}
	
	protected boolean isNeedConvertAttr(String attrName)
	{
		boolean flag=false;
		if(convertAttrList.contains(attrName))
		{
			flag = true;
		}
		return flag;
	}
		
	/**
	 * 根据属性名称和通道属性列表，构造TEGenAttrObjectValue对象。
	 * @param neID
	 * @param slotID
	 * @param funCmd
	 * @param attrName
	 * @param attribute
	 * @return
	 */
	public static TEGenAttrObjectValue constructAttrValue(int neID, int slotID,
			TEGenCfgFunCmd funCmd, String attrName, TEGenCfgPortAttribute attribute)
	{
		//获取端口ID
		int portID = attribute.getPort();
		//获取路径ID
		int pathID = attribute.getPath();
		// The object ID uses the path returned by getNmPath, but the database read further down
		// rebuilds the part source with the original attribute path.
		pathID = TEPlanninDataHander.getNmPath(neID, slotID, portID, pathID, funCmd, attrName);
		String objTypeStr = TEWDMInfUtil.getObjTypeByAttr(funCmd,attrName);
		//获取对象部件号
		TEPartSource partSource = TEPlanninDataHander.constructPartSource(slotID, portID, pathID);
		
		//获取对象ID
		int intObjectID = (Integer) TEWDMInfStaticData.getObjTypeNameIDMap().get(objTypeStr);
		TEGenObjectID objectID = new TEGenObjectID(TEObjTypeIDCreator.getInstance().createObjectID(neID,intObjectID, partSource));
		// 设置对象值
		TEGenAttrObjectValue attrValue = new TEGenAttrObjectValue();
		attrValue.setObjectID(objectID);		
		
		//获取attrID
		int attrID = TEWDMInfUtil.getAttrID(attrName,neID);
		partSource = TEPlanninDataHander.constructPartSource(slotID, portID, attribute.getPath());
		String value = getAttrValueFromDB(neID,attrName,objTypeStr, partSource, attrID);
		
		// 属性信息
		TEGenValue teGgenValue = new TEGenValue();
		teGgenValue.setAttrID(attrID);
		teGgenValue.setAttrName(attrName);
		teGgenValue.setValue(value);
		List<TEGenValue> attrIDList = new ArrayList<TEGenValue>();
		attrIDList.add(teGgenValue);
		attrValue.setAttrIDList(attrIDList);				
		// 锁定类型(暂时缺省为0)
		attrValue.setMitLockType((byte) 0);	
		return attrValue;
	}
	
	 /**
	 * 从DB中读取属性值（不加锁）
	 * @param neID
	 * @param attrName
	 * @param objTypeStr
	 * @param partSrc
	 * @param attrID
	 * @return
	 */
	protected static String getAttrValueFromDB(int neID,String attrName,
            String objTypeStr,TEPartSource partSrc, int attrID)
	{
	    //拼装属性ID
        TEGeneralKeyValue genKkey = new TEGeneralKeyValue();
        genKkey.setAttrID(attrID);

        // The object type ID is resolved from the attribute name, object type and part source,
        // then combined with the NE ID into the key's object ID; the value is read through the
        // no-lock accessor.
        int intObjectID = TEObjTypeIDCreator.getInstance().getObjTypeID(
                neID, attrName, objTypeStr, partSrc);
        genKkey.setTeObjectID(TEObjTypeIDCreator.getInstance().createObjectID(
                neID, intObjectID, partSrc));       
                
        //从DB中读取属性值
        String value = TEWDMInfUtil.getAttrValueFromDB_NoLock(genKkey);
        return value;
	}
}
