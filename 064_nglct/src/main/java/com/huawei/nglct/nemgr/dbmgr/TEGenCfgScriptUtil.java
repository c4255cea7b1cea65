/*
 * Builds Datainterface requests for board gen-cfg queries and sets, and runs them against a
 * network element. In the query flow, queryBoardGenCfgFromNE connects to the NE and asks
 * getAllSupportAttrListInNE which boards support which requested attributes. It then builds one
 * request per board with createQueryGenCfgInputData and sends it through TEWNEMgrBussinessProcess.
 * copyMOToSnkNE copies stored board gen-cfg MOs from one NE's DB to another's. The public
 * createInputData and createSetInputData overloads build board, port or path level requests, and
 * performSubFunc resolves a sub-function and runs such a request. All methods are static and share
 * only the logger and the fetch-mode constant.
 */
package com.huawei.nglct.nemgr.dbmgr;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginUtil;
import com.huawei.nglct.explorer.beanplugin.TEMODBMgr;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenValue;
import com.huawei.nglct.po.embeddednemgrmo.gencfg.TEWebLCTBoardGenCfgMOPO;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.errinfo.TECommonResult;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.wnemgrprocess.TEWNEMgrBussinessProcess;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.Vector;

import org.slf4j.Logger;

/**
 * 综合往返配置公共方法接口
 */
public class TEGenCfgScriptUtil
{

    /**
     * All logging in this class goes to the end-to-end log.
     */
    private static final Logger E2ELOGGER = TELogFactory.getE2ELogger();
    
    /**
     * Passed as the last argument of both performWNEMgrBussinessProcess calls in this class.
     */
    private static final int GET_DATA_FROM_NE = 1;

    /**
     * Private, so the class is used only through its static methods.
     */
    private TEGenCfgScriptUtil()
    {

    }
    
    /**
     * 配置的属性中，前续的盘是否存在给定的属性，只要一个盘有，都算支持
     * 
     * @param attrs 待查询的属性
     * @param neid neid
     * @return Map<TEBoard, List<TEBoardScriptDescrip>> 盘的列表，每个盘中支持的属性列表map
     */
    public static Map<TEBoard, Map<String, TEBoardScriptDescrip>> getAllSupportAttrListInNE(
            int neid, 
            List<TEBoardScriptDescrip> attrs)
    {
        // The result holds only boards that support at least one requested attribute. A null board
        // entry, a board with no gen-cfg model, or a board with no matching attribute is left out,
        // so an NE with none of them returns an empty map.
        Map<TEBoard, Map<String, TEBoardScriptDescrip>> attrMaps = new HashMap<>();
        
        // 获取所有盘
        TENE neObj = 
                TENEListMgr.getInstance().getNE(neid);
        Vector<TEBoard> boardVec = neObj.getBoardList();
        
        TEGenCfgModel genCfgModel = null;
        Map<String, TEBoardScriptDescrip> attrList = null;
        TEBoardScriptDescrip boardDescrip = null;
        int m=boardVec.size();
        for (int i=0; i<m; i++)
        {
            // 遍历盘，检查单板上单板属性
            TEBoard board = boardVec.get(i);
            if (null == board)
            {
                continue;
            }
            // A fresh map per board keeps each board's supported attributes separate.
            attrList = new HashMap<String, TEBoardScriptDescrip>();
            
            genCfgModel = 
                    TEGenCfgDataMgr.getInstance().getGenCfgMode(
                            board.getBoardType());
            if (null == genCfgModel)
            {
                // 当前盘不支持综合配置，直接跳过
                continue;
            }
            int n=attrs.size();
            for (int j=0; j<n; j++)
            {
                boardDescrip = attrs.get(j);
                // 只要当前盘上有一个支持此属性，那么认为该NE满足要求
                if (null != genCfgModel.getAttrFromId(boardDescrip.getDbName()))
                {
                    // Keyed by dbName, so requested descriptors with the same dbName collapse to
                    // the last one. Each stored value is a clone, so later changes to the caller's
                    // list do not reach the result. For example, attrs [A (db X), B (db Y)] on a
                    // board whose model knows only X yields {X: copy of A}.
                    attrList.put(boardDescrip.getDbName(),
                            (TEBoardScriptDescrip)boardDescrip.clone());
                }
            }
            if (!attrList.isEmpty())
            {
                // The key is a clone of the NE's board object, not the listed instance.
                attrMaps.put((TEBoard) board.clone(), attrList);
            }
        }
        return attrMaps;
    }
    
    /**
     * 查询板综合配置
     * 
     * @param neID NE ID
     * @param attrList 待查询的属性
     * @param cmdID 命令ID
     * @return 错误码
     */
    public static int queryBoardGenCfgFromNE(
            int neID, 
            List<TEBoardScriptDescrip> attrList,
            int cmdID)
    {
        // 尝试连接到NE上
        int retCode = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neID);
        // A non-zero connect result ends the query before any board is read and is returned to the
        // caller.
        if (0 != retCode)
        {
            logError(neID, retCode, " BoardGenCfgUploadSync End Login ne fail!");
            return retCode;
        }
        // Only boards that support at least one attribute of attrList get a request, one request
        // per board carrying that board's attributes.
        Map<TEBoard, Map<String, TEBoardScriptDescrip>> attrMap = 
                getAllSupportAttrListInNE(neID, attrList);
        
        Iterator<Entry<TEBoard, Map<String, TEBoardScriptDescrip>>> iterator = 
                attrMap.entrySet().iterator();
        while (iterator.hasNext())
        {
            // 输入指针
            Entry<TEBoard, Map<String, TEBoardScriptDescrip>> entry = iterator.next();
            // 输入数据
            TEBoard board = entry.getKey();
            Datainterface inputData = createQueryGenCfgInputData(
                    neID,
                    board.getSlotID(),
                    entry.getValue());
            // The sub-function is created for each board from neID and cmdID. If it cannot be
            // created, the method returns 0 without querying the remaining boards.
            SubFunc subFunc = TEBeanPluginUtil.createSubFunc(
                    neID,
                    cmdID);
            if (null == subFunc)
            {
                logError(neID, retCode, "cmmand id is" + cmdID + " subFunc is null!");
                return 0;
            }
            
            Datainterface memeryData = new Datainterface();
            // 输出数据
            Datainterface allData = null;
            int errorCode = 0;
            
            // An exception from the NE call leaves allData null, so that board's result is skipped
            // and the loop moves to the next board.
            try {
                allData = 
                        TEWNEMgrBussinessProcess.performWNEMgrBussinessProcess(
                                neID,
                                subFunc,
                                inputData,
                                memeryData,
                                null,
                                null,
                                GET_DATA_FROM_NE);
            }
            catch (Exception e)
            {
                // 有任何异常，都认为不是通信成功，则不进行后续的保存操作
                logError(neID, retCode, "performWNEMgrBussinessProcess fail!");
            }
            
            // Each board's NE error code is only logged and does not change the return value.
            // After a successful connect the method returns 0 whatever the per-board outcomes.
            if (allData != null) {
                errorCode = Integer
                        .parseInt(allData.getErrorMessage().getErrorcode());
                logError(neID, errorCode, " BoardGenCfgUploadSync End!");
            }
        }
        return 0;
    }
    
    /**
     * Builds a single-row board-level query: neid, slotid, srcObjType ID_OBJECT_TYPE_NE_BOARD,
     * then one attrId parameter per descriptor, so the attrId name repeats once per attribute. An
     * empty map gives a request with only the three base parameters.
     */
    private static Datainterface createQueryGenCfgInputData(
            int neID,
            int slotID, 
            Map<String, TEBoardScriptDescrip> attrMap)
    {
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        RowParams rowparams = new RowParams();
        inputData.setBussinessParams(bussiness);
        bussiness.addRowParams(rowparams);
        // 配置基本参数
        Param param = new Param("neid", String.valueOf(neID));
        rowparams.addParam(param);
        param = new Param("slotid", String.valueOf(slotID));
        rowparams.addParam(param);
        // 配置需要查询的属性
        param = new Param("srcObjType",
                "ID_OBJECT_TYPE_NE_BOARD");
        rowparams.addParam(param);
        Iterator<Entry<String, TEBoardScriptDescrip>> iterator = 
                attrMap.entrySet().iterator();
        while (iterator.hasNext())
        {
            // 输入指针
            param = new Param("attrId", 
                    iterator.next().getValue().getDbName());
            rowparams.addParam(param);
        }
        return inputData;
    }

    /**
     * Appends the ids to the message. For example, errorInfo "X" with neID 5 and retCode 3 logs
     * "X[neID:5, retCode:3]".
     */
    private static void logError(int neID, int retCode, String errorInfo)
    {
        String tipStr = errorInfo;
        tipStr += String.format("[neID:%d, retCode:%d]", neID, retCode);
        E2ELOGGER.error(tipStr);
    }
    
    /**
     * 拷贝单板综合配置属性到另一个网元上
     * 
     * @param srcNEID 源NE ID
     * @param snkNeID 宿NE ID
     * @param attrList 需要拷贝的属性名
     * @return 错误码
     */
    public static int copyMOToSnkNE(
            int srcNEID, 
            int snkNeID,
            Set<String> attrList)
    {
        // 获取所有盘
        TENE neObj = 
                TENEListMgr.getInstance().getNE(srcNEID);
        Vector<TEBoard> boardVec = neObj.getBoardList();
        // Holds the code of the last failure, or 0 if nothing failed; a later success does not
        // reset it.
        int result = 0;
        
        TEMODBMgr<TEWebLCTBoardGenCfgMOPO> modbMgr = 
                new TEMODBMgr<TEWebLCTBoardGenCfgMOPO>();
        // 查询每个盘的数据
        int m=boardVec.size();
        for (int i=0; i<m; i++)
        {
            TEBoard board = boardVec.get(i);
            // 从DB中读取源网元的数据
            TECommonResult<List<TEWebLCTBoardGenCfgMOPO>> resultList = 
                    modbMgr.getMOFromDB(srcNEID, 
                            board.getSlotID(),
                            TEWebLCTBoardGenCfgMOPO.class);
            // A DB read failure on any board stops the whole copy and returns that code.
            if (resultList.getErrInfoRet().getResult() != 0)
            {
                result = resultList.getErrInfoRet().getResult();
                logError(srcNEID, result, " Copy BoardGenCfg QueryMOFrom DB Fail!");
                break;
            }
            // Boards with no stored MOs are skipped.
            if ((resultList.getReturnObject() == null) || (resultList.getReturnObject().isEmpty()) )
            {
                continue;
            }
            
            // 配置到别的网元上
            int lenj = resultList.getReturnObject().size();
            for (int j=0; j<lenj; j++)
            {
                TEWebLCTBoardGenCfgMOPO mopo = resultList.getReturnObject().get(j);
                // Only MOs whose attribute name is in attrList are copied, so an empty set copies
                // nothing.
                if (!attrList.contains(mopo.getAttrName()))
                {
                    continue;
                }
                // Each MO object read from the source is written to the sink NE under its own slot
                // id, so the sink gets the source's slot numbering.
                TEErrInfoReturn errReturn =
                        modbMgr.createMOToDB(snkNeID, 
                                mopo.getSlotId(),
                                mopo);
                // A write failure stops copying this board's remaining MOs, but the outer loop
                // goes on to the next board. For example, a failure on slot 2 followed by clean
                // copies on slot 3 still returns slot 2's code.
                if (errReturn.getResult() != 0)
                {
                    result = errReturn.getResult();
                    logError(snkNeID, result, " Copy BoardGenCfg Fail!");
                    break;
                }
            }
        }
        
        return result;
    }

    /**
     * 创建盘级别的输入数据
     *
     * @param neID NE ID
     * @param slotID 槽位号
     * @param portID port ID
     * @param genValueList Collection
     * @return 输入数据
     */
    public static Datainterface createInputData(int neID,
            int slotID,
            int portID,
            List<TEGenValue> genValueList)
    {
        // Board-level query request: srcObjType is always ID_OBJECT_TYPE_NE_BOARD, even when a
        // port is given. Each TEGenValue contributes only its attribute name as an attrId
        // parameter, and its value is not used.
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        RowParams rowparams = new RowParams();
        inputData.setBussinessParams(bussiness);
        bussiness.addRowParams(rowparams);
        // 配置基本参数
        Param param = new Param("neid", String.valueOf(neID));
        rowparams.addParam(param);
        param = new Param("slotid", String.valueOf(slotID));
        rowparams.addParam(param);
        // Any non-zero portID, negatives included, adds the same number under both port and
        // portid, so portID -1 still adds port=-1. Only 0 means no port.
        if (portID != 0)
        {
            param = new Param("port", String.valueOf(portID));
            rowparams.addParam(param);
            param = new Param("portid", String.valueOf(portID));
            rowparams.addParam(param);
        }
        // 配置需要查询的属性
        param = new Param("srcObjType", "ID_OBJECT_TYPE_NE_BOARD");
        rowparams.addParam(param);
        Iterator<TEGenValue> iterator = genValueList.iterator();
        TEGenValue teGenValue = null;
        while (iterator.hasNext())
        {
            teGenValue = iterator.next();
            param = new Param("attrId", teGenValue.getAttrName());
            rowparams.addParam(param);
        }
        return inputData;
    }
    
    /**
     * 创建盘级别的输入数据
     *
     * @param neID NE ID
     * @param slotID 槽位号
     * @param portID port ID
     * @param pathID Path ID
     * @param genValueList Collection
     * @return 输入数据
     */
    public static Datainterface createInputData(int neID,
            int slotID,
            int portID,
            int pathID,
            List<TEGenValue> genValueList)
    {
        // Unlike the four-argument overload, srcObjType follows the most specific positive id
        // given.
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        RowParams rowparams = new RowParams();
        inputData.setBussinessParams(bussiness);
        bussiness.addRowParams(rowparams);
        // 配置基本参数
        Param param = new Param("neid", String.valueOf(neID));
        rowparams.addParam(param);
        param = new Param("slotid", String.valueOf(slotID));
        rowparams.addParam(param);
        String srcObjType = "ID_OBJECT_TYPE_NE_BOARD";
        // Only positive ids count, and path is checked after port, so it wins. Port 3 with path 0
        // gives ID_OBJECT_TYPE_NE_BOARD_PORT, and port 3 with path 2 gives
        // ID_OBJECT_TYPE_NE_BOARD_PORT_PATH. Port 0 with path 2 gives the path type with no port
        // parameter.
        if (portID > 0)
        {
            param = new Param("port", String.valueOf(portID));
            rowparams.addParam(param);
            param = new Param("portid", String.valueOf(portID));
            rowparams.addParam(param);
            srcObjType = "ID_OBJECT_TYPE_NE_BOARD_PORT";
        }
        if (pathID > 0)
        {
            param = new Param("path", String.valueOf(pathID));
            rowparams.addParam(param);
            param = new Param("pathid", String.valueOf(pathID));
            rowparams.addParam(param);
            srcObjType = "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH";
        }
        // 配置需要查询的属性
        param = new Param("srcObjType", srcObjType);
        rowparams.addParam(param);
        Iterator<TEGenValue> iterator = genValueList.iterator();
        TEGenValue teGenValue = null;
        while (iterator.hasNext())
        {
            teGenValue = iterator.next();
            param = new Param("attrId", teGenValue.getAttrName());
            rowparams.addParam(param);
        }
        return inputData;
    }

    /**
     * 创建盘级别的设置输入数据
     *
     * @param neID NE ID
     * @param slotID 槽位号
     * @param portID port ID
     * @param genValueList Collection
     * @return 输入数据
     */
    public static Datainterface createSetInputData(int neID,
            int slotID,
            int portID,
            List<TEGenValue> genValueList)
    {
        // Board-level set request: port and portid are always added, even when portID is 0, and
        // srcObjType stays ID_OBJECT_TYPE_NE_BOARD.
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        RowParams rowparams = new RowParams();
        inputData.setBussinessParams(bussiness);
        bussiness.addRowParams(rowparams);
        // 配置基本参数
        Param param = new Param("neid", String.valueOf(neID));
        rowparams.addParam(param);
        param = new Param("slotid", String.valueOf(slotID));
        rowparams.addParam(param);
        param = new Param("port", String.valueOf(portID));
        rowparams.addParam(param);
        param = new Param("portid", String.valueOf(portID));
        rowparams.addParam(param);
        // 配置需要设置的属性
        param = new Param("srcObjType", "ID_OBJECT_TYPE_NE_BOARD");
        rowparams.addParam(param);
        Iterator<TEGenValue> iterator = genValueList.iterator();
        TEGenValue teGenValue = null;
        while (iterator.hasNext())
        {
            teGenValue = iterator.next();
            // For sets, the attribute name is the parameter name and its value the parameter
            // value. For example, name A with value 1 gives the parameter A=1 rather than
            // attrId=A.
            param = new Param(teGenValue.getAttrName(), teGenValue.getValue());
            rowparams.addParam(param);
        }
        return inputData;
    }
    
    /**
     * 创建盘级别的设置输入数据
     *
     * @param neID NE ID
     * @param slotID 槽位号
     * @param portID port ID
     * @param pathID Path ID
     * @param genValueList Collection
     * @return 输入数据
     */
    public static Datainterface createSetInputData(int neID,
            int slotID,
            int portID,
            int pathID,
            List<TEGenValue> genValueList)
    {
        // Ids are handled as in the five-argument createInputData: only positive ids count and the
        // path type overrides the port type. Attributes are written as name=value pairs.
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        RowParams rowparams = new RowParams();
        inputData.setBussinessParams(bussiness);
        bussiness.addRowParams(rowparams);
        // 配置基本参数
        Param param = new Param("neid", String.valueOf(neID));
        rowparams.addParam(param);
        param = new Param("slotid", String.valueOf(slotID));
        rowparams.addParam(param);
        String srcObjType = "ID_OBJECT_TYPE_NE_BOARD";
        if (portID > 0)
        {
            param = new Param("port", String.valueOf(portID));
            rowparams.addParam(param);
            param = new Param("portid", String.valueOf(portID));
            rowparams.addParam(param);
            srcObjType = "ID_OBJECT_TYPE_NE_BOARD_PORT";
        }
        if (pathID > 0)
        {
            param = new Param("path", String.valueOf(pathID));
            rowparams.addParam(param);
            param = new Param("pathid", String.valueOf(pathID));
            rowparams.addParam(param);
            srcObjType = "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH";
        }
        // 配置需要设置的属性
        param = new Param("srcObjType", srcObjType);
        rowparams.addParam(param);
        Iterator<TEGenValue> iterator = genValueList.iterator();
        TEGenValue teGenValue = null;
        while (iterator.hasNext())
        {
            teGenValue = iterator.next();
            param = new Param(teGenValue.getAttrName(), teGenValue.getValue());
            rowparams.addParam(param);
        }
        return inputData;
    }

    /**
     * 执行功能
     * @param neID : neID
     * @param sfid : sfid
     * @param inputData : inputData
     * @return Datainterface : Datainterface
     */
    public static Datainterface performSubFunc(int neID, int sfid, Datainterface inputData)
    {
        // Returns one of three things: the NE's output, null when no sub-function exists for sfid,
        // or a built error result when the call throws. Callers must handle all three.
        Datainterface allData = null;
        SubFunc subFunc = null;
        try
        {
            // An NE-specific definition is tried first, and the NE-independent definition for sfid
            // is used only if none exists.
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
            if (null == subFunc)
            {
                subFunc = TECreateObjectFactory.getSubFunc(sfid);
                if (null == subFunc) {
                    E2ELOGGER.info("Don't found subfunction(sfid = " + sfid + ") description in Functions description file！");
                    return null;
                }
            }
            Datainterface memeryData = new Datainterface();
            // 输出数据
            allData = TEWNEMgrBussinessProcess.performWNEMgrBussinessProcess(neID, subFunc, inputData, 
                    memeryData, null, null, TEGenCfgScriptUtil.GET_DATA_FROM_NE);            
        }
        catch (Exception e)
        {
            // Any exception is turned into a result with empty business params and a fixed error
            // message for this NE, so callers read the failure from the error message instead of
            // catching an exception.
            E2ELOGGER.error("performWNEMgrBussinessProcess Failed, function sfid:" + sfid + ",neid=" + neID, e);
            allData = new Datainterface();
            allData.setBussinessParams(new BussinessParams());
            allData.setErrorMessage(new ErrorMessage());
            allData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID,
                    1090646019));
        }
        return allData;
    }
    
}
