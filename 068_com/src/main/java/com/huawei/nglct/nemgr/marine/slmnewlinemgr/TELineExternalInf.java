/*
 * Loads submarine line records from the database for a list of NEs into a map the caller supplies,
 * and gathers error records per NE. getLineInfoByNeIdList queries the given NEs first, then reads
 * every map entry to collect the opposite-end NE ids and queries those as well, merging the errors
 * from both passes. TEMarineLinePubFun fills the map, and all steps share it, so its contents
 * after the first pass decide which NEs the second pass visits.
 */
package com.huawei.nglct.nemgr.marine.slmnewlinemgr;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.marine.slmnewlinemgr.linee2e.TEMarineLineError;
import com.huawei.nglct.nemgr.marine.slmnewlinemgr.linee2e.TEMarineLinePubFun;
import com.huawei.nglct.nemgr.marine.slmnewlinemgr.linee2e.TEMarineLineStruct;
import com.huawei.nglct.nemgr.marine.slmnewlinemgr.linee2e.TEQueryLineData;
import com.huawei.nglct.po.embeddednemgrmo.marine.TESLMLinePO;

import gnu.trove.list.array.TIntArrayList;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;

/**
 * 海缆光路对外接口.
 *
 */
public final class TELineExternalInf {
	/**
	 * 日志对象.
	 */
	private static final Logger normalLogger = TELogFactory.getNormalLogger();	
	
	/**
	 * 根据输入的网元列表获取指定网元上海缆光路信息.
	 * @param neidList 网元列表
	 * @param marineLineStrMap 海缆行对象
	 * @return 错误详细对象Set
	 */
    public static Set<TEMarineLineError> getLineInfoByNeIdList(
            TIntArrayList neidList,
            Map<String, TEQueryLineData> marineLineStrMap) {
        Set<TEMarineLineError> errorDetialSet = new HashSet<TEMarineLineError>();
        errorDetialSet.addAll(getMarineLine(neidList, marineLineStrMap));

        // Opposite NEs are gathered from every entry in the map after the first pass. An NE at the
        // far end of several lines is listed, and queried, once per line.
        TIntArrayList opNeList = new TIntArrayList();
        getOPNeList(opNeList, marineLineStrMap);
        errorDetialSet.addAll(getMarineLine(opNeList, marineLineStrMap));

        return errorDetialSet;
    }

    /**
     * 获取海缆配置信息.
     * @param neList 网元id列表
     * @param marineLineStrMap 海缆行对象
     * @return 错误详细对象Set
     */
    private static Set<TEMarineLineError> getMarineLine(
            TIntArrayList neList,
            Map<String, TEQueryLineData> marineLineStrMap)  {
        Set<TEMarineLineError> errorDetialSet = new HashSet<TEMarineLineError>();

        for (int i = 0; i < neList.size(); i++) {
            int neID = neList.get(i);
            int[] metadata = {neID};
            
            TEDaoOperationResult dbResult = null;
            // A thrown query is only logged. dbResult stays null, the NE adds no error record, and
            // the loop goes on to the next NE.
            try {
                dbResult = TECommonDaoService.findAll(metadata, TESLMLinePO.class);            	
            } catch (Exception e) {
                normalLogger.error(e.toString());
            }
            
            if (null == dbResult) {
                normalLogger.error("The dbResult is null!");
            } else {
                int retCode = dbResult.getResult();
                // Only result 0 fills the map; any other code becomes an error record that names
                // the NE.
                if (0 == retCode) {
                	TEMarineLinePubFun.getLineDataFromDB(dbResult.getData(), marineLineStrMap);
                } else {
                    errorDetialSet.addAll(setNEErrorInfo(neID, retCode));
                }
            }
        }

        return errorDetialSet;
    }
	
    /**
     * 获取光路对端网元列表.
     * @param neList : 网元列表
     * @param marineLineStrMap 海缆行对象
	 */
	private static void getOPNeList(
            TIntArrayList neList,
            Map<String, TEQueryLineData> marineLineStrMap) {
		Iterator<Map.Entry<String,TEQueryLineData>> itMap = marineLineStrMap.entrySet().iterator();
		Map.Entry<String,TEQueryLineData> entry;
		TEQueryLineData queryData = null;
		TEMarineLineStruct lineStr = null;
		if(!marineLineStrMap.isEmpty())
		{
		    int len = marineLineStrMap.size();
			for(int i = 0;i<len;i++)
			{
				entry = itMap.next();
				queryData = entry.getValue();
				// When the source struct has lineID 0, the entry is read from its sink struct, so
				// the opposite NE comes from whichever end holds the line.
				if(0 == queryData.getLineStrSrc().getLineID())
				{
					lineStr = queryData.getLineStrSnk();
				}
				else
				{
					lineStr = queryData.getLineStrSrc();
				}
				
				int neID = (int) lineStr.getOpNeID();
				neList.add(neID);
			}
		}
	}

    /**
     * @param neID : 网元ID
     * @param err 错误码
     * @return 错误详细对象Set
     */
    private static Set<TEMarineLineError> setNEErrorInfo(int neID, int err) {
        Set<TEMarineLineError> errorDetialSet = new HashSet<TEMarineLineError>();
        // 获取网元
        TENE neObj = TENEListMgr.getInstance().getNE(neID);
        String neName = "";
        // An NE missing from the NE list gives an empty set, so its error is dropped instead of
        // being reported without a name.
        if (null != neObj) {
            neName = neObj.getNEName();
            // 设置配置错误详细信息对象：若网元错误码对应的错误对象为网元名称

            // 设置不包含错误描述的配置错误详细信息对象并加入返回容器中
            TEMarineLineError errInfo = new TEMarineLineError();
            errInfo.setCmdID(0);
            errInfo.setErrObject(neName);
            errInfo.setErrValue(err);

            // 将错误详细信息对象加入错误详细信息对象集合
            errorDetialSet.add(errInfo);
        }
        return errorDetialSet;
    }
    
}
