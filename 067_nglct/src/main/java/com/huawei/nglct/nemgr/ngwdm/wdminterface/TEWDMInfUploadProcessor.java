/*
 * Uploads WDM interface information for each board of a network element. upLoad reads the NE's
 * board list and the attribute names kept in the static attribute map. It hands them, with a fixed
 * sub-function ID, to a board upload object and runs it with a worker count scaled to the number
 * of boards. The class is a lazily created singleton. Its private helpers build a per-board query
 * limited to the attributes the board's configuration model supports, and log the per-row errors
 * of a query result.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface;

import com.huawei.core.util.errinfo.ErrInfoReturn;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgNEInfo;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.e2e.task.upload.TEBoardUploadObj;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgAttribute;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;

/**
 * <上传网元各单板的WDM接口信息>
 * 
 */
public class TEWDMInfUploadProcessor {
    /**
     * E2E logger; this class writes both timing and row errors at error level.
     */
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();

    private static final int QUERY_FROM_NE = 1;

    /**
     * Created lazily by getInstance, whose class-level synchronization ensures only one instance
     * is built across threads.
     */
    private static TEWDMInfUploadProcessor instance = null;

    public static synchronized TEWDMInfUploadProcessor getInstance() {
        if (instance == null) {
            instance = new TEWDMInfUploadProcessor();
        }
        return instance;
    }

    /**
     * <上传网元各单板的WDM接口信息>
     * 
     * @param neInfo 网元
     * @return TEErrInfoReturn 执行结果
     * 
     */
    public TEErrInfoReturn upLoad(TEDataCfgNEInfo neInfo) {
        // The static map's key set names every attribute the upload may save, and it goes to the
        // upload object together with the board list.
        int neID = neInfo.getNeID();
        int sfid = getSfid();
        List<TEBoard> boardList = TEConfigurationDataMgr.getInstance().getBoardList(neID);
        Set<String> saveDbAttrs = TEWDMInfStaticData.getAttrNameObjTypeNameMap().keySet();
        ErrInfoReturn errInfoReturn = new TEErrInfoReturn();
        TEBoardUploadObj uploadObj = new TEBoardWDMUploadObjImp(neID, sfid, boardList, saveDbAttrs);
        // The worker count grows with the number of boards; see getThreadCount.
        int threadCounter = getThreadCount(boardList.size());
        // Start and end times in milliseconds bracket the upload, so their difference is its
        // duration.
        e2eLogger.error("enter + time : " + System.currentTimeMillis());
        uploadObj.upload(threadCounter);
        e2eLogger.error("end + time : " + System.currentTimeMillis());
        errInfoReturn.setResult(0);
        return (TEErrInfoReturn) errInfoReturn;
    }

    /**
     * 功能描述 根据单板数量获取线程池数量
     *
     * @param boardSize
     * @return int
     */
    private int getThreadCount(int boardSize) {
        // Up to 30 boards use 1 thread, 31 to 100 use 2, 101 to 150 use 3, and above 150 use 4.
        // For example, 120 boards give 3, and a count of 0 gives 1.
        int threadCounter = 1;
        if (boardSize <= 30) {
            threadCounter = 1;
        } else if (boardSize > 30 && boardSize <= 100) {
            threadCounter = 2;
        } else if (boardSize > 100 && boardSize <= 150) {
            threadCounter = 3;
        } else {
            threadCounter = 4;
        }
        return threadCounter;
    }

    /**
     * <根据错误码判断是否是通信错误>
     * 
     * @param errorCode
     * @return boolean
     */
    private boolean isCommuniteError(int errorCode) {
        // Codes 0, 1 and 2 are the ones logOutputDataError treats as success or per-row errors;
        // every other code counts as a communication failure.
        if (errorCode == 0 || errorCode == 1 || errorCode == 2) {
            return false;
        }
        return true;
    }

    private SubFunc createSubFunc(int neID, int sfid) {
        SubFunc subFunc = null;
        try {
            // Returns null when the factory throws, so callers must check for null.
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
        } catch (Exception e) {
            e2eLogger.error("createSubFunc: Get SubFunc fail!", e);
        }
        return subFunc;
    }

    /**
     * <获取处理Bean>
     * 
     * @param neID 网元ＩＤ
     * @param sfid sfid
     * @return TEQueryWDMInfBean 处理Bean
     * 
     */
    private TEQueryWDMInfBean getQueryWDMInfBean(int neID, int sfid) {
        TEQueryWDMInfBean processBean = null;
        // Anonymous subclass that turns off operation logging for this query.
        processBean = new TEQueryWDMInfOnIBean() {
            @Override
            public boolean isNeedOperationlog() {
                return false;
            }
        };
        // Marks the bean as running in upload mode.
        processBean.isUploadFlag = true;
        return processBean;
    }

    private int getSfid() {
        // Fixed sub-function ID that upLoad passes to the board upload object.
        return 2107410;
    }

    /**
     * <创建Datainterface对象>
     * 
     * @param neID 网元ID
     * @param slotID 槽位ID
     * @param boardType 单板类型
     * @return Datainterface 数据结构定义
     */
    private Datainterface createDataInterface(int neID, int slotID, int boardType, Set<String> saveDbAttrs) {
        // 获取当前板卡数据支持的属性
        Set<String> supportAtrrs = getSupportAtrrs(neID, boardType);
        // A single row of parameters describes the whole board: query from the NE (queryflag 1),
        // NE, slot and source object type, then one attrId parameter per requested attribute.
        Datainterface inputData = new Datainterface();
        // 设置广义传入参数
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);
        RowParams rowparams = new RowParams();
        Param param = new Param("queryflag", String.valueOf(QUERY_FROM_NE));
        rowparams.addParam(param);
        param = new Param("neid", String.valueOf(neID));
        rowparams.addParam(param);
        param = new Param("slotid", String.valueOf(slotID));
        rowparams.addParam(param);
        param = new Param("srcObjType", "ID_OBJECT_TYPE_NE_BOARD");
        rowparams.addParam(param);
        // Only attributes that are both saved to the database and supported by this board's model
        // are requested; an unknown NE yields no attrId parameters at all.
        Iterator<String> iter = saveDbAttrs.iterator();
        while (iter.hasNext()) {
            String attrID = iter.next();
            // 判断当前属性是否支持
            if (supportAtrrs.contains(attrID)) {
                param = new Param("attrId", attrID);
                rowparams.addParam(param);
            }
        }
        bussiness.addRowParams(rowparams);
        return inputData;
    }

    /**
     * <记录数错误日志>
     * 
     * @param neID 网元ｉｄ
     * @param soltID 槽位ｉｄ
     * @param outputData 输出数据
     * 
     */
    private static void logOutputDataError(int neID, int soltID, Datainterface outputData) {
        // The top-level code must be numeric or parseInt throws; code 0 means success and nothing
        // is logged.
        int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        String errorTipStr = null;
        String errorCodeStr = null;
        String attrId = "";
        String objectID = null;
        if (errorCode == 0) {
            // 成功
            return;
        } else if (errorCode == 2 || errorCode == 1) {

            // These start as -1 and are logged that way until a row error carries port or path
            // parameters.
            String portID = "-1";
            String pathID = "-1";
            int len = outputData.getBussinessParams().getRowParamsCount();
            for (int i = 0; i < len; i++) {
                RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(i).getRowErrors();
                if (rowErrors.length == 0) {
                    continue;
                }

                for (RowErrors rowError : rowErrors) {
                    errorCodeStr = rowError.getErrorMessage().getErrorcode();
                    // Row errors with an empty code or code 38669 are not logged.
                    if (null == errorCodeStr || errorCodeStr.isEmpty()
                        || errorCodeStr.equals(String.valueOf(38669))) {
                        continue;
                    }
                    if (rowError.getParam("port") != null
                        && null != rowError.getParam("port").getValue()) {
                        portID = rowError.getParam("port").getValue();
                    }
                    if (rowError.getParam("path") != null
                        && null != rowError.getParam("path").getValue()) {
                        pathID = rowError.getParam("path").getValue();
                    }

                    if (rowError.getParam("attrId") != null
                        && null != rowError.getParam("attrId").getValue()) {
                        // A subCardId attribute is not used as the logged object name, so attrId
                        // keeps its earlier value.
                        if (!"subCardId"
                            .equalsIgnoreCase(rowError.getParam("attrId").getValue())) {
                            attrId = rowError.getParam("attrId").getValue();
                        }
                    }

                    objectID = String.format("[neID:%d, soltID:%d, portID:%s, pathID:%s]", neID, soltID, portID,
                        pathID);
                    errorTipStr = String.format("obejectID: %s, objectName: %s, errCode: %s ", objectID, attrId,
                        errorCodeStr);
                    e2eLogger.error(errorTipStr);
                }
            }
        } else {
            // 记录错误日志
            objectID = String.format("[neID:%d, soltID:%d]", neID, soltID);
            // Any other code is treated as a board-level failure and is logged once with only the
            // NE and slot.
            errorTipStr = String.format("obejectID: %s,  errCode: %d ", objectID, errorCode);
            e2eLogger.error(errorTipStr);
        }

    }

    /**
     * <获取当前网元，当前单板支持的属性Id>
     * 
     * @param neID 网元ID
     * @param boardType 单板类型
     * @return Set<String> 当前单板支持的属性Id列表
     * 
     */
    private Set<String> getSupportAtrrs(int neID, int boardType) {
        // Always returns a set, which is empty when the NE is unknown, the board type has no
        // general configuration model, or the model lists no attributes.
        Set<String> supportAttrs = new HashSet<String>();
        // 获取NE信息
        TENE neObj = TENEListMgr.getInstance().getNE(neID);
        if (neObj == null) {
            return supportAttrs;
        }
        int neType = neObj.getNEType();
        String neVersion = neObj.getShowNEVersion();
        // 获取单板类型对应通用配置模型
        TEGenCfgModel genCfgModel = TEGenCfgDataMgr.getInstance().getGenCfgMode(boardType);
        if (null != genCfgModel) {
            // 根据网元类型模型获取支持属性
            ArrayList supportAttrList = genCfgModel.getSupportAttrList(neType, neVersion);
            if ((null != supportAttrList) && !supportAttrList.isEmpty()) {
                TEGenCfgAttribute genCfgAttribute = null;
                int size = supportAttrList.size();
                for (int i = 0; i < size; i++) {
                    genCfgAttribute = (TEGenCfgAttribute) supportAttrList.get(i);
                    supportAttrs.add(genCfgAttribute.getAttrId());
                }
            }
        }
        return supportAttrs;
    }
}
