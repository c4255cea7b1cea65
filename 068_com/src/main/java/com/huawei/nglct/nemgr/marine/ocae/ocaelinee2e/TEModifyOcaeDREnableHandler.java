/*
 * Turns 1+1 protection on or off for one ocean-cable line on one NE and maps the device's answer
 * into the response. handleRequest puts lineID and isDR into a single parameter row and sends it
 * through TEModifyOcaeDREnableBean with sub-function 2182365. The top-level error message sets the
 * result, and then row-level errors can replace it. The private saveDB looks up the line-info
 * record by NeID and LineID, then either creates it from the request struct or updates the first
 * match.
 */
package com.huawei.nglct.nemgr.marine.ocae.ocaelinee2e;

import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.marineocaeline.AsnModifyDREnableReq;
import com.huawei.nglct.nemgr.f_interface.marineocaeline.AsnModifyDREnableRsp;
import com.huawei.nglct.nemgr.f_interface.marineocaeline.AsnOcaeLineInfoStruct;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEOCAELineInfoPO;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;

/**
 * 修改海洋光缆线路1+1保护功能使能
 */
public class TEModifyOcaeDREnableHandler  
{
    private static final Logger NORMALLOGGER = TELogFactory.getNormalLogger();

    /**
     * 修改海洋光缆线路1+1保护功能使能
     * @param req 入参
     * @param rsp 出参
     * @param info 任务信息
     * @return 消息处理结果
     */
    public int handleRequest(AsnModifyDREnableReq req, AsnModifyDREnableRsp rsp, TETaskInfo info)
    {
        TEModifyOcaeDREnableBean queryBean = null;
        NORMALLOGGER.info(TEAsn1Util.getAsn1String(req));
        AsnOcaeLineInfoStruct lineInfoStruct = req.lineInfoStruct;
        String userID = String.valueOf(req.userID);
        // 网元id
        int neID = Integer.valueOf(String.valueOf(lineInfoStruct.neID));
        // 线路id
        String lineID = String.valueOf(lineInfoStruct.lineID);
        // 1+1保护启动状态
        String isDR = String.valueOf(lineInfoStruct.isDR);
        if (neID <= 0)
        {
            return 0;
        }

        Datainterface dataInterface = new Datainterface();
        BussinessParams bussinessParams = new BussinessParams();
        dataInterface.setBussinessParams(bussinessParams);
        RowParams rowParams = new RowParams();
        bussinessParams.addRowParams(rowParams);
        // The NE ID is not put in the row; it is passed to the bean call directly.
        Param param = new Param("lineID", lineID);
        rowParams.addParam(param);
        param = new Param("isDR", isDR);
        rowParams.addParam(param);

        // 业务调用 参数为网元id
        int sfid = 2182365;
        // If getSubFunc throws, only a log line is written and a null subFunc is still passed to
        // the bean.
        SubFunc subFunc = null;
        try
        {
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
        }
        catch (Exception e1)
        {
            NORMALLOGGER.error("getSubFunc failed");
        }

        queryBean = new TEModifyOcaeDREnableBean();
        String ip = TopoUtility.ipToString(info.getMsgHead().senderProcIP);
        Datainterface resultData = queryBean.performBussinessProcess(neID, subFunc, dataInterface, null, userID, ip);
        // 获取返回结果
        int errorCode = Integer.valueOf(resultData.getErrorMessage().getErrorcode());

        // The line ID is echoed in every response that gets past the NE ID check.
        rsp.lineID = lineInfoStruct.lineID;
        // On success the reason is an empty byte array. On failure it is the bean's error text
        // encoded with the platform default charset.
        if (0 == errorCode)
        {
            AsnSingleReturn bigErrCode = new AsnSingleReturn();
            bigErrCode.isSuccess = true;
            bigErrCode.retCode = BigInteger.valueOf( errorCode);
            rsp.result = bigErrCode;
            rsp.result.reason = "".getBytes();
        }
        else
        {
            AsnSingleReturn bigErrCode = new AsnSingleReturn();
            bigErrCode.isSuccess = false;
            bigErrCode.retCode = BigInteger.valueOf(errorCode);
            rsp.result = bigErrCode;
            rsp.result.reason = resultData.getErrorMessage().getErrorinfo().getBytes();
        }

        // Every non-null row error replaces rsp.result, so the last one wins. For example, rows
        // failing with codes A and then B leave B in the response, marked as failed, even when the
        // top-level code was 0. Rows that are invalid or have no parameters are skipped.
        BussinessParams bp = resultData.getBussinessParams();
        RowParams[] params = bp.getRowParams();
        for (RowParams rp : params)
        {
            if (rp.isValid() && 0 != rp.getParamCount())
            {
                RowErrors[] res = rp.getRowErrors();
                for (RowErrors re : res)
                {
                    AsnSingleReturn curErr = new AsnSingleReturn();
                    if (null != re)
                    {
                        curErr.isSuccess = false;
                        curErr.retCode = BigInteger.valueOf(Integer.valueOf(re.getErrorMessage().getErrorcode()));
                        rsp.result = curErr;
                        rsp.result.reason = re.getErrorMessage().getErrorinfo().getBytes();
                    }
                }
            }
        }

        NORMALLOGGER.info(TEAsn1Util.getAsn1String(rsp));
        return 0;
    }

    /**
     * 保存海洋光缆1+1保护信息
     * 
     * @param lineInfoStruct 海洋光缆1+1保护信息
     */
    private void saveDB(AsnOcaeLineInfoStruct lineInfoStruct)
    {
        // The metadata array selects the NE's store. If no record matches, a new one is built from
        // the struct's NE ID, direction, isDR, line ID and state. Otherwise only the first
        // returned record is updated. Exceptions are only logged.
        try
        {
            int[] metadata =
            { lineInfoStruct.neID.intValue() };
            List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();
            TEDaoNameValuePair neIDPair = new TEDaoNameValuePair();
            TEDaoNameValuePair lineIDPair = new TEDaoNameValuePair();
            neIDPair.setName("NeID");
            neIDPair.setValue(String.valueOf(lineInfoStruct.neID));
            criteria.add(neIDPair);
            lineIDPair.setName("LineID");
            lineIDPair.setValue(String.valueOf(lineInfoStruct.lineID));
            criteria.add(lineIDPair);
            TEDaoOperationResult dbResult = TECommonDaoService.findByID(metadata, TEOCAELineInfoPO.class, criteria);
            List<Object> data = dbResult.getData();
            if (data.isEmpty())
            {
                TEOCAELineInfoPO lineInfoPO = new TEOCAELineInfoPO();
                lineInfoPO.setNeID(lineInfoStruct.neID.longValue());
                lineInfoPO.setDirection(lineInfoStruct.direction.intValue());
                lineInfoPO.setIsDR(lineInfoStruct.isDR.intValue());
                lineInfoPO.setLineID(lineInfoStruct.lineID.intValue());
                lineInfoPO.setLineStatus(lineInfoStruct.state.intValue());
                TECommonDaoService.create(metadata, lineInfoPO);
            }
            else
            {
                Iterator iterator = data.iterator();
                if (iterator.hasNext())
                {
                    Object obj = iterator.next();
                    TEOCAELineInfoPO tmpPO = (TEOCAELineInfoPO) obj;
                    tmpPO.setLineStatus(lineInfoStruct.isDR.intValue());
                    TECommonDaoService.update(metadata, tmpPO);
                }

            }
        }
        catch (Exception e)
        {
            NORMALLOGGER.error(e.toString());
        }
    }

}
