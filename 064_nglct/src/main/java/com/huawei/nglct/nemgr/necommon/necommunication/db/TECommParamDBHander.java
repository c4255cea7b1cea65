/*
 * Stores an NE's communication parameters, taken from an output Datainterface, as the single
 * attribute record in that NE's container. saveCommParamToDB calls saveCommParamToDBImpl. That
 * method uses constructCommParam to build a TENEAtrribMOPO from the first row's IP, gateway, mask,
 * eID and nsap values. It then loads the container or creates a new one, replaces the container's
 * attribute list with that one record, and saves it through TECommParamDBCUtil. A non-zero result
 * is reported back through constructErrCode as a row error in the same output data.
 */
package com.huawei.nglct.nemgr.necommon.necommunication.db;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.po.embeddednemgrmo.TENEAtrriContainerMOPO;
import com.huawei.nglct.po.embeddednemgrmo.TENEAtrribMOPO;

import org.slf4j.Logger;

/**
 * NE通信参数DB操作
 *
 */
public final class TECommParamDBHander {
    // 日志基础组件
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();
    
    private TECommParamDBHander() {}

    /**
     *
     * 保存通信参数到DB
     *
     */
    public static void saveCommParamToDB(int neID, Datainterface inputData, Datainterface outputData) {
        e2eLogger.info("save Commnication Params To DB: begin.");
        // Only outputData is converted and stored; inputData is used only to describe the failing
        // row if the save fails.
        int result = saveCommParamToDBImpl(neID, outputData);
        // Any non-zero code triggers error reporting, whether it comes from the DAO or from the
        // helper's own codes.
        if (0 != result) {
            String tipStr = "saveEVPLToDB: saveEVPLToDBImpl fail! ";
            tipStr += String.format("[neID:%d,result:%d]", neID, result);
            e2eLogger.error(tipStr);
            constructErrCode(inputData, outputData, result);
        }
        e2eLogger.info("saveEVPLToDB: end.");
    }

    /**
     *
     * 构造错误码
     *
     */
    private static void constructErrCode(Datainterface inputData, Datainterface outputData, int result) {
        // The error message carries the save result as a string, for example "2" after a DAO
        // exception.
        ErrorMessage errorMessage = new ErrorMessage();
        errorMessage.setErrorcode(String.valueOf(result));
        RowErrors rowErrors = new RowErrors();
        rowErrors.setErrorMessage(errorMessage);
        // The failing row's parameters are copied from the input's first row, so the error shows
        // which request failed.
        rowErrors.setParam(inputData.getBussinessParams().getRowParams(0).getParam());

        // Integer.parseInt throws NumberFormatException if the output's existing error code is not
        // numeric.
        int retCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        // If the output still reports success ("0"), its top-level code becomes "1" and a new row
        // holding the row error is inserted at index 0. For example, result 2 yields code "1" plus
        // a row error with code "2".
        if (0 == retCode) {
            errorMessage = outputData.getErrorMessage();
            errorMessage.setErrorcode(String.valueOf(1));
            RowParams rowParam = new RowParams();
            rowParam.addRowErrors(rowErrors);
            outputData.getBussinessParams().addRowParams(0, rowParam);
        } else {
            // If the output already carries an error, the row error is appended to its existing
            // first row instead.
            outputData.getBussinessParams().getRowParams(0).addRowErrors(rowErrors);
        }
    }

    /**
     *
     * 保存通信参数到DB内部实现
     *
     */
    private static int saveCommParamToDBImpl(int neID, Datainterface data) {
        e2eLogger.info("saveCommParamToDBImpl: begin.");
        TENEAtrribMOPO teneAttribMOPO = constructCommParam(neID, data);
        // When nothing can be built from the data, 0 is returned, so the caller reports no error.
        if (teneAttribMOPO == null) {
            String tipStr = "saveCommParamToDBImpl: The teneAttribMOPO is null! ";
            tipStr += String.format("[neID:%d]", neID);
            e2eLogger.info(tipStr);
            e2eLogger.info("saveCommParamToDBImpl: end.");
            return 0;
        }
        // 获取容器
        TENEAtrriContainerMOPO container = TECommParamDBCUtil.getContainer(neID);
        // With no stored container, a fresh one is created and saved through the same update call.
        if (null == container) {
            String tipStr = "saveCommParamToDBImpl: The container is null! create new one. ";
            tipStr += String.format("[neID:%d]", neID);
            e2eLogger.info(tipStr);
            container = new TENEAtrriContainerMOPO();
        }
        // 添加网元属性
        container.getNEAtrribList().clear();
        container.getNEAtrribList().add(teneAttribMOPO);

        // 将容器保存到数据库
        int retCode = TECommParamDBCUtil.saveContainerToDB(neID, container);
        e2eLogger.info("save CommParamToDBImpl: end.");
        return retCode;
    }

    /**
     *
     * obj转dao
     *
     */
    private static TENEAtrribMOPO constructCommParam(int neID, Datainterface data) {
        // Null data, null business params or zero rows each yield null, which the caller treats as
        // nothing to save.
        if (null == data) {
            e2eLogger.error("construct TENEAtrribMOPO: data is null!");
            return null;
        }
        BussinessParams bussiness = data.getBussinessParams();
        if (null == bussiness) {
            e2eLogger.error("construct TENEAtrribMOPO: bussiness is null!");
            return null;
        }
        TENEAtrribMOPO neAttribMOPO = null;
        if (bussiness.getRowParamsCount() == 0) {
            e2eLogger.error("construct TENEAtrribMOPO: bussiness content is null!");
            return null;
        }

        RowParams rowparams = bussiness.getRowParams(0);
        // Each value is parsed from its string form, and a parse failure throws
        // NumberFormatException. No catch exists on this path, so the exception reaches the caller
        // of saveCommParamToDB.
        long neIP = Long.parseLong(rowparams.getParam("IP").getValue());
        long gateway = Long.parseLong(rowparams.getParam("gateway").getValue());
        long mask = Long.parseLong(rowparams.getParam("mask").getValue());

        // eID must fit a short (-32768 to 32767) or Short.parseShort throws; its value is stored
        // through setSubnet.
        short extendID = Short.parseShort(rowparams.getParam("eID").getValue());
        String nsap = rowparams.getParam("nsap").getValue();

        neAttribMOPO = new TENEAtrribMOPO();
        neAttribMOPO.setGateway(gateway);
        neAttribMOPO.setNEID(neID);
        neAttribMOPO.setNEIP(neIP);
        neAttribMOPO.setNsapAddr(nsap);
        neAttribMOPO.setSubnet(extendID);
        neAttribMOPO.setSubnetMask(mask);

        return neAttribMOPO;
    }

}
