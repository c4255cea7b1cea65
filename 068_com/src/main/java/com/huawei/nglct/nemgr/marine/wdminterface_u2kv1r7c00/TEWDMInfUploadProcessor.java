/*
 * Uploads data for one network element board by board. upLoad reads the element's board list. For
 * each board, createDataInterface builds one query row from fixed parameters plus the attributes
 * that are both in the static save-to-database map and supported by the board's configuration
 * model, which getSupportAtrrs supplies. Each row that carries a non-empty attrId goes to one
 * query bean and one SubFunc, both built once per call and reused for every board. The singleton
 * keeps no per-call state.
 */
package com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00;

import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgNEInfo;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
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

public class TEWDMInfUploadProcessor {
    /**
     * Sent as the "queryflag" value in every row that createDataInterface builds.
     */
    private static final int QUERY_FROM_NE = 1;

    private static final Logger e2eLogger = TELogFactory.getE2ELogger();

    private static TEWDMInfUploadProcessor instance = null;

    /**
     * Lazily creates the shared instance. The method is synchronized so that concurrent first
     * calls still create only one instance.
     */
    public static synchronized TEWDMInfUploadProcessor getInstance() {
        if (instance == null) {
            instance = new TEWDMInfUploadProcessor();
        }

        return instance;
    }


    /**
     * 上传入口函数，逐个单板查询并上传
     */
    public TEErrInfoReturn upLoad(TEDataCfgNEInfo neInfo) {
        int neID = neInfo.getNeID();
        int slotID = -1;
        // The same function ID, bean and SubFunc serve every board of this element.
        int sfid = getSfid();
        TEQueryWDMInfBean queryWDMInfBean = getQueryWDMInfBean(neID, sfid);
        // createSubFunc returns null if the factory throws, and that null is still passed on for
        // each board.
        SubFunc subFunc = createSubFunc(neID, sfid);
        Datainterface inputData = null;
        List<TEBoard> boardList = TEConfigurationDataMgr.getInstance()
                .getBoardList(neID);
        int boardType = -1;
        // The key set of the static map is the candidate attribute list. Every board is filtered
        // against this same set.
        Set<String> saveDbAttrs = TEWDMInfStaticData.getAttrNameObjTypeNameMap().keySet();
        TEErrInfoReturn teeir = new TEErrInfoReturn();
        // An empty board list skips the loop, and the method reports result 0 at once.
        for (TEBoard board : boardList) {
            boardType = board.getBoardType();
            slotID = board.getSlotID();
            inputData = createDataInterface(neID, slotID, boardType, saveDbAttrs);
            // createDataInterface always builds exactly one row, so index 0 is that row. A board
            // is skipped when no attribute passed both filters, which leaves no attrId param, or
            // when that param's value is an empty string.
            if (inputData.getBussinessParams().getRowParams() != null
                    && inputData.getBussinessParams().getRowParams()[0].getParam("attrId") != null
                    && !"".equals(inputData.getBussinessParams().getRowParams()[0].getParam("attrId").getValue())) {
                e2eLogger.info("begin upLoad the board->" + board.getSlotID() + ", neid->" + neID);
                ((TENEMgrInterface) queryWDMInfBean).performBussinessProcess(neID, subFunc, inputData, null, null, null);
                e2eLogger.info("end upLoad the board->" + board.getSlotID() + ", neid->" + neID);
            }
        }

        // The result is 0 whatever happened to the individual boards.
        teeir.setResult(0);
        return teeir;
    }

    private boolean isCommuniteError(int errorCode) {
        if (errorCode == 0 || errorCode == 1 || errorCode == 2) {
            return false;
        }

        return true;
    }

    /**
     * Any exception from the factory is logged and turned into a null result.
     */
    private SubFunc createSubFunc(int neID, int sfid) {
        SubFunc subFunc = null;
        try {
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
        } catch (Exception e) {
            e2eLogger.error("createSubFunc: Get SubFunc fail!", e);
        }

        return subFunc;
    }

    private TEQueryWDMInfBean getQueryWDMInfBean(int neID, int sfid) {
        TEQueryWDMInfBean processBean = null;
        // The anonymous subclass overrides isNeedOperationlog to return false. The neID and sfid
        // arguments are not used when the bean is built.
        processBean = new TEQueryWDMInfOnIBean(){
            @Override
            public boolean isNeedOperationlog() {
                return false;
            }
        };

        // The upload flag is set on the bean before it is returned, so every use in upLoad sees it
        // set.
        processBean.isUploadFlag = true;
        return processBean;
    }

    /**
     * 获取SFID.
     */
    private int getSfid() {
        // A fixed ID, the same for every element. It is used only to create the SubFunc.
        return 2107410;
    }

    /**
     * Builds one row. The row always holds four fixed params, then one "attrId" param for each
     * saved attribute the board supports, in the order the saved set iterates. For example, saved
     * {A,B,C} and supported {B,C,D} give attrId params B and C.
     */
    private Datainterface createDataInterface(int neID, int slotID, int boardType,
                                              Set<String> saveDbAttrs) {
        Set<String> supportAtrrs = getSupportAtrrs(neID, boardType);

        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);
        RowParams rowparams = new RowParams();
        Param param = null;
        param = new Param("queryflag", String.valueOf(QUERY_FROM_NE));
        rowparams.addParam(param);
        param = new Param("neid", String.valueOf(neID));
        rowparams.addParam(param);
        param = new Param("slotid", String.valueOf(slotID));
        rowparams.addParam(param);
        param = new Param("srcObjType", "ID_OBJECT_TYPE_NE_BOARD");
        rowparams.addParam(param);
        Iterator<String> iter = saveDbAttrs.iterator();
        while (iter.hasNext()) {
            String attrID = iter.next();
            if (supportAtrrs.contains(attrID)) {
                param = new Param("attrId", attrID);
                rowparams.addParam(param);
            }
        }

        bussiness.addRowParams(rowparams);
        return inputData;
    }

    private static void logOutputDataError(int neID, int soltID, Datainterface outputData) {
        int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        String errorTipStr = null;
        String errorCodeStr = null;
        String objectName = "";
        String objectID = null;
        if (errorCode == 0) {
            return;
        }
        if (errorCode == 2 || errorCode == 1) {
            String portID = "-1";
            String pathID = "-1";
            int len = outputData.getBussinessParams().getRowParamsCount();
            for (int i = 0; i < len; i++) {
                RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(i).getRowErrors();
                if (rowErrors.length != 0) {
                    for (RowErrors rowError : rowErrors) {
                        errorCodeStr = rowError.getErrorMessage().getErrorcode();
                        if (null != errorCodeStr && !errorCodeStr.isEmpty() && !errorCodeStr.equals(String.valueOf(38669))) { //OMU上38669等同于NE上0，不作为错误记录
                            if (rowError.getParam("port") != null && rowError.getParam("port").getValue() != null) {
                                portID = rowError.getParam("port").getValue();
                            }
                            if (rowError.getParam("path") != null && rowError.getParam("path").getValue() != null) {
                                pathID = rowError.getParam("path").getValue();
                            }
                            if(rowError.getParam("attrId") != null&& rowError.getParam("attrId").getValue()!=null
                                    && !"subCardId".equalsIgnoreCase(rowError.getParam("attrId").getValue())){
                                objectName = rowError.getParam("attrId").getValue();
                            }
                            objectID = String.format("[neID:%d, soltID:%d, portID:%s, pathID:%s]", neID,
                                    soltID, portID, pathID);
                            errorTipStr = String.format("obejectID: %s, objectName: %s, errCode: %s ", objectID, objectName,
                                    errorCodeStr);
                            e2eLogger.error(errorTipStr);
                        }
                    }
                }
            }
        } else {
            objectID = String
                    .format("[neID:%d, soltID:%d]", neID, soltID);
            errorTipStr = String.format("obejectID: %s,  errCode: %d ", objectID,
                    errorCode);
            e2eLogger.error(errorTipStr);
        }
    }

    /**
     * The element's type and displayed version select which attributes of the board type's
     * configuration model apply. If there is no model for the board type, or its list is null or
     * empty, the set is empty. The board then gets no attrId param and upLoad skips it.
     */
    private Set<String> getSupportAtrrs(int neID, int boardType) {
        TENE neObj = TENEListMgr.getInstance().getNE(neID);
        int neType = neObj.getNEType();
        String neVersion = neObj.getShowNEVersion();

        Set<String> supportAttrs = new HashSet<String>();
        TEGenCfgModel genCfgModel = TEGenCfgDataMgr
                .getInstance().getGenCfgMode(boardType);
        if (null != genCfgModel) {
            ArrayList supportAttrList = genCfgModel.getSupportAttrList(neType,
                    neVersion);
            if (null != supportAttrList && !supportAttrList.isEmpty()) {
                TEGenCfgAttribute genCfgAttribute = null;
                int size = supportAttrList.size();
                for (int i = 0; i < size; i++) {
                    genCfgAttribute = (TEGenCfgAttribute) supportAttrList
                            .get(i);
                    supportAttrs.add(genCfgAttribute.getAttrId());
                }
            }
        }

        return supportAttrs;
    }
}
