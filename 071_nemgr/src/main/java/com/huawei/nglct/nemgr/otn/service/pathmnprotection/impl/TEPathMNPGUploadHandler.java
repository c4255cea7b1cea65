/*
 * Reads a network element's path protection groups and their units during a configuration data
 * upload. upLoad connects to the NE, checks that the version-specific query sub-function exists,
 * then calls queryAllPG, which runs TEQueryPathMNPGBean with pgid 0 and on success reads the
 * groups back from TEPathMNPGMo. queryAllPU then runs TEQueryPathMNPUBean once per group. The
 * query beans receive input rows built by createDataInterface; their outputs are not read here,
 * apart from the group query's error code.
 */
package com.huawei.nglct.nemgr.otn.service.pathmnprotection.impl;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECIUpLoadHandler;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECfgItem;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgNEInfo;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgUploadPara;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.otn.service.pathmnprotection.impl.mo.TEPathMNPGMo;
import com.huawei.nglct.nemgr.otn.service.pathmnprotection.model.TEOTNPathMNPG;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 路径分集保护数据上传处理类
 */
public class TEPathMNPGUploadHandler implements TECIUpLoadHandler {

    /** 上传接口项名称 */
    private static final String ITEM_UPLOAD_NAME = "pathmnpg_datamgr";

    /**
     * 标签：路径分集命令
     */
    private static final int ITEM_UPLOAD_ID = 589858;

    /**
     * 日志
     */
    private static final Logger logger = LoggerFactory.getLogger(TEPathMNPGUploadHandler.class);

    /**
     * 上传网元的路径分集保护组及保护单元数据
     *
     * @param pPara 上传参数
     * @return 返回码
     */
    public int upLoad(TEDataCfgUploadPara pPara) {
        //  网元信息
        TEDataCfgNEInfo neInfo = pPara.getOldNEInfo();
        //  网元id
        int neID = neInfo.getNeID();
        // The connection comes first; a nonzero code is returned unchanged and nothing is queried.
        int retCode = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neID);
        if (0 != retCode) {
            logger.error("upload TEPathMNPGUploadHandler End Login ne fail!", retCode);
            return retCode;
        }

        int neType = neInfo.getNeType();
        String neVersion = neInfo.getNeVersion();
        //  子功能号
        int sfid = 2191270;
        SubFunc subFunc = null;
        try {
            // The sub-function is looked up by NE type and version; an exception is logged and
            // leaves subFunc null.
            subFunc = TECreateObjectFactory.getSubFuncByVer(neID, sfid, neType, neVersion);
        } catch (Exception e1) {
            TELogFactory.getNormalLogger().error(e1.getMessage());
        }
        if (null == subFunc) {
            TELogFactory.getNormalLogger().info("Not Find Query MPN path protection subFunc!");
            // A missing sub-function returns 0, so the upload counts as successful with nothing
            // queried.
            return 0;
        }

        logger.info("Upload PathMNPG begin. neID->" + neID);

        // A null or empty group list skips the unit queries.
        List<TEOTNPathMNPG> pgList = queryAllPG(neID);
        if (null != pgList && pgList.size() > 0) {
            queryAllPU(pgList);
        }
        // Returns 0 once connected, whatever the queries found.
        return 0;
    }

    /**
     * 查询各保护组下的保护单元
     *
     * @param pgList 保护组列表
     */
    private void queryAllPU(List<TEOTNPathMNPG> pgList) {

        for (int index = 0; index < pgList.size(); index++) {
            TEOTNPathMNPG pg = pgList.get(index);
            int pgid = pg.getIndexPGID();
            // Each query uses the group's own DevID and index id.
            int neid = pg.getDevID();
            int sfid = 2191275;
            SubFunc subFunc = createSubFunc(neid, sfid);
            if (null == subFunc) {
                // Returns instead of continuing, so one failed sub-function lookup stops the
                // queries for all remaining groups.
                return;
            }
            TEQueryPathMNPUBean inst = new TEQueryPathMNPUBean();
            Datainterface inputData = null;
            inputData = createDataInterface(neid, pgid);
            // The unit bean is run with no memory data, user or IP address, and its output is
            // discarded.
            inst.performBussinessProcess(neid, subFunc, inputData, null, null, null);
        }
    }

    /**
     * 查询网元的所有保护组，查询成功后从数据库读取
     *
     * @param neID 网元id
     * @return 保护组列表，失败时为null
     */
    private List<TEOTNPathMNPG> queryAllPG(int neID) {
        int sfid = 2191270;
        SubFunc subFunc = createSubFunc(neID, sfid);
        if (null == subFunc) {
            return null;
        }
        TEQueryPathMNPGBean inst = new TEQueryPathMNPGBean();
        Datainterface inputData = null;
        int pgid = 0; //设置查询所有
        inputData = createDataInterface(neID, pgid);
        Datainterface op = inst.performBussinessProcess(neID, subFunc, inputData, null, null, null);

        String errorCode = null;
        if (null != op.getErrorMessage() && (null != op.getErrorMessage().getErrorcode())) {
            errorCode = op.getErrorMessage().getErrorcode();
            // Only error code "0" leads to the database read; the list returned comes from
            // getPGByID(neID), not from the query output.
            if (errorCode.equals(String.valueOf(0))) {
                Result<List<TEOTNPathMNPG>> result = TEPathMNPGMo.getInstance().getPGByID(neID);
                if ((result.isSucess()) && (null != result.getResultObj())) {
                    List<TEOTNPathMNPG> pglist = result.getResultObj();
                    return pglist;
                }
            }
        }
        // Null on any failure, so upLoad skips the unit queries.
        return null;
    }

    /**
     * 创建子功能对象
     *
     * @param neID 网元id
     * @param sfid 子功能号
     * @return 子功能对象，失败时为null
     */
    private SubFunc createSubFunc(int neID, int sfid) {

        SubFunc subFunc = null;

        try {
            // Any exception is logged and the method returns null, which its callers check for.
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
        } catch (Exception e) {
            logger.error("createSubFunc: Get SubFunc fail!", e);
        }

        return subFunc;
    }

    /**
     * 构造查询输入数据
     *
     * @param neid 网元id
     * @param pgid 保护组id
     * @return 输入数据
     */
    private Datainterface createDataInterface(int neid, int pgid) {
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);
        RowParams rowparams = new RowParams();

        Param param = null;
        // Each query gets one row with "neId", "pgid" and "isLogFlag" set to "0".
        param = new Param("neId", String.valueOf(neid));
        rowparams.addParam(param);
        param = new Param("pgid", String.valueOf(pgid));
        rowparams.addParam(param);
        param = new Param("isLogFlag", "0");
        rowparams.addParam(param);

        bussiness.addRowParams(rowparams);
        return inputData;
    }

    /**
     * 获取上传项id
     *
     * @return 上传项id
     */
    public int getItemID() {
        return ITEM_UPLOAD_ID;
    }

    /**
     * 获取上传项名称
     *
     * @return 上传项名称
     */
    public String getItemName() {
        return ITEM_UPLOAD_NAME;
    }

    public TECfgItem getOperIF(int OperType) {
        // Returns null for every operation type.
        return null;
    }

}
