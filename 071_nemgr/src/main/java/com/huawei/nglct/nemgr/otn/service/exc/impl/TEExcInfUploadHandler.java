/*
 * Uploads cross-connection data for one network element: after logging in to the element it runs a
 * cross-connection query through TEExcQueryMgr with a fixed sub-function, refreshes path capacity
 * when that query reports code "0", and then reads RTU data from the element and stores it.
 * getItemID and getItemName identify this upload item, and getOperIF offers no operation
 * interface.
 */
package com.huawei.nglct.nemgr.otn.service.exc.impl;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECIUpLoadHandler;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECfgItem;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgNEInfo;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgUploadPara;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEWDMEXC;
import com.huawei.nglct.nemgr.otn.service.exc.impl.mo.TEOTNExcMo;
import com.huawei.nglct.nemgr.otn.service.rtu.TERTUServiceImpl;
import com.huawei.nglct.nemgr.otn.service.rtu.model.TERTU;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * OTN交叉上报处理类
 */
public class TEExcInfUploadHandler implements TECIUpLoadHandler {
    /** 数据库保存的数据名*/
    private static final String ITEM_UPLOAD_NAME = "wdmexc_datamgr";

    /**
     * Returned by getItemID to identify this upload item.
     */
    private static final int ITEM_UPLOAD_ID = 589857;

    /** 日志句柄. */
    private static final Logger logger = LoggerFactory.getLogger(TEExcInfUploadHandler.class);

    /**
     * Returns the login code when login fails and 0 on every other path, including when the
     * sub-function cannot be created, in which case the query, the path refresh and the RTU upload
     * are all skipped.
     */
    @Override
    public int upLoad(TEDataCfgUploadPara pPara) {
        // 获取网元建模信息
        TEDataCfgNEInfo neInfo = pPara.getOldNEInfo();
        int neID = neInfo.getNeID();

        // 登录网元
        int retCode = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neID);
        if (0 != retCode) {
            logger.error(" BoardGenCfgUploadSync End Login ne fail! retCode->{}", retCode);
            return retCode;
        }

        logger.info("Upload EXC begin. neID->" + neID);
        // 获得子功能号
        int sfid = getSfid();

        SubFunc subFunc = createSubFunc(neID, sfid);

        if (subFunc == null) {
            return 0;
        }

        TEExcQueryMgr inst = new TEExcQueryMgr();

        Datainterface inputData = null;

        inputData = createDataInterface(neID);

        // Memory data, user and IP address are passed as null; the single request row names the
        // element, slot 0 and isLogFlag "0".
        Datainterface op = inst.performBussinessProcess(neID, subFunc, inputData, null, null, null);

        // 上报成功，刷新几个路径的剩余容量
        if (op.getErrorMessage() != null && op.getErrorMessage().getErrorcode() != null
            && op.getErrorMessage().getErrorcode().equals(String.valueOf(0))) {
            refreshPathData(neID);
        }
        // 交叉上报后继续上报RTU
        logger.info("Upload TERTU begin. neID->{}", neID);
        // The RTU upload runs whether or not the cross-connection query succeeded; its results are
        // stored only when valid.
        Result<List<TERTU>> rtuRet = TERTUServiceImpl.getRTUFromNE(neID);
        if (rtuRet.isValid()) {
            // The store call takes a map keyed by element ID, so the single result is wrapped with
            // neID as its key.
            Map<Integer, Result<List<TERTU>>> tmp = new HashMap<>(1);
            tmp.put(neID, rtuRet);
            TERTUServiceImpl.updateToDBAndConvertErrCode(tmp);
            logger.info("Save TERTU end. neID->{}", neID);
        }

        return 0;
    }

    /**
     * 通道交叉上报后，刷新受影响路径的剩余容量。
     * @param neID
     */
    private void refreshPathData(int neID) {
        // Reads every stored cross-connection of the element and splits them by active state:
        // state 0 goes to deletion, any other value to refresh.
        Result<List<TEWDMEXC>> res = TEOTNExcMo.getInstance().getAll(neID);
        if (res.isSucess()) {
            List<TEWDMEXC> toDel = new ArrayList<TEWDMEXC>();
            List<TEWDMEXC> toRef = new ArrayList<TEWDMEXC>();
            for (TEWDMEXC exc : res.getResultObj()) {
                if (exc.getActiveState() == 0) {
                    toDel.add(exc);
                } else {
                    toRef.add(exc);
                }
            }
            if (!toDel.isEmpty()) {
                // 删除未激活的交叉
                TEOTNExcMo.getInstance().delExcList(neID, toDel);
                // 减去已删除交叉占用的路径容量
                TEOTNExcMo.getInstance().updateExcPathCapacity(toDel, -1);
            }
            if (!toRef.isEmpty()) {
                // 刷新路径容量
                TEOTNExcMo.getInstance().updateExcPathCapacity(toRef, -1);
                // Active records are passed first with -1 and then with 1, the same pair of calls
                // used to take off and re-apply their path capacity; the -1 call has to come
                // first.
                TEOTNExcMo.getInstance().updateExcPathCapacity(toRef, 1);
            }
        }
    }

    /**
     * 创建查询交叉子功能类
     * 
     * @param neID
     * @param sfid
     * @return
     */
    private SubFunc createSubFunc(int neID, int sfid) {
        // Any exception from the factory is logged and turned into null, which upLoad treats as
        // nothing to upload.
        SubFunc subFunc = null;
        try {
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
        } catch (Exception e) {
            logger.error("createSubFunc: Get SubFunc fail!", e);
        }
        return subFunc;
    }

    /**
     * 创建查询输入接口
     * 
     * @param neid
     * @return
     */
    private Datainterface createDataInterface(int neid) {
        // Slot 0 is sent as the slot ID of the query row.
        int slotID = 0;
        Datainterface inputData = new Datainterface();

        BussinessParams bussiness = new BussinessParams();

        inputData.setBussinessParams(bussiness);

        RowParams rowparams = new RowParams();

        Param param = null;

        param = new Param("neid", String.valueOf(neid));
        rowparams.addParam(param);

        param = new Param("slotid", String.valueOf(slotID));
        rowparams.addParam(param);

        param = new Param("isLogFlag", "0");
        rowparams.addParam(param);

        bussiness.addRowParams(rowparams);

        return inputData;
    }

    /**
     * 获取执行的子功能号
     * 
     * @return
     */
    private int getSfid() {
        // Fixed sub-function number used for the cross-connection query.
        return 2139394;
    }

    @Override
    public TECfgItem getOperIF(int OperType) {
        // No operation interface is offered for this item.
        return null;
    }

    @Override
    public int getItemID() {
        return ITEM_UPLOAD_ID;
    }

    @Override
    public String getItemName() {
        return ITEM_UPLOAD_NAME;
    }

}
