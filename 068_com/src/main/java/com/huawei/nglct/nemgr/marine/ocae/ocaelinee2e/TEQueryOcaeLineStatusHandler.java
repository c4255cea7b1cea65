/*
 * Queries the state of each OCAE line listed in a request. For each entry it builds a one-row
 * request holding lineID and runs it through TEQueryOcaeLineStateBean under subfunction 2182364.
 * It then copies lineState and isDR from the reply rows into that entry and appends the entry to
 * rsp.lineStateList. Failures are gathered as TEMarineLineError objects keyed by NE id. At the end
 * they become AsnDetailErr entries, and the overall result becomes failure code 1090650126.
 * userID, lineStateList and the error list are instance state, so each instance should handle one
 * request.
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
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnDetailErr;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnDetailErrList;
import com.huawei.nglct.nemgr.f_interface.marineocaeline.AsnOcaeLineInfoList;
import com.huawei.nglct.nemgr.f_interface.marineocaeline.AsnOcaeLineInfoStruct;
import com.huawei.nglct.nemgr.f_interface.marineocaeline.AsnQueryOcaeLineStatusReq;
import com.huawei.nglct.nemgr.f_interface.marineocaeline.AsnQueryOcaeLineStatusRsp;
import com.huawei.nglct.nemgr.marine.slmnewlinemgr.linee2e.TEMarineLineError;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEOCAELineInfoPO;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

/**
 * 查询OCAE段落的状态
 *
 */
public class TEQueryOcaeLineStatusHandler
{
    private static final Logger NORMALLOGGER = TELogFactory.getNormalLogger();
    
    private String userID = null;
    
    /**
     * Errors gather here across all lines of a request; nothing in this class clears the list.
     */
    protected List<TEMarineLineError> errorDetialList = new ArrayList<TEMarineLineError>();
    
    private AsnOcaeLineInfoList lineStateList = null;
    
    /**
     * 
     * @param req 请求消息
     * @param rsp 响应消息
     * @param info task消息
     * @return 错误码 0 success 其他失败
     */
    public int handleRequest(AsnQueryOcaeLineStatusReq req, AsnQueryOcaeLineStatusRsp rsp, TETaskInfo info)
    {
        NORMALLOGGER.info(TEAsn1Util.getAsn1String(req));
        int errCode = 0;
        // The request user id is passed as the user to every bean call below.
        this.userID = String.valueOf(req.userID);
        this.lineStateList = req.lineStateList;
        // An empty list returns 0 without writing any result fields into rsp.
        if (lineStateList.isEmpty())
        {
            return errCode;
        }
        for (int i = 0; i < lineStateList.size(); i++)
        {
            AsnOcaeLineInfoStruct lineStateStruct = (AsnOcaeLineInfoStruct)lineStateList.get(i);
            // The NE id goes through a string to an int; a value outside int range throws
            // NumberFormatException.
            int neID = Integer.valueOf(String.valueOf(lineStateStruct.neID));
            String lineId = String.valueOf(lineStateStruct.lineID);
            Datainterface dataInterface = new Datainterface();
            BussinessParams bussinessParams = new BussinessParams();
            dataInterface.setBussinessParams(bussinessParams);
            
            RowParams rowParams = new RowParams();
            bussinessParams.addRowParams(rowParams);
            
            Param param = new Param("lineID", lineId);
            rowParams.addParam(param);
            int sfid = 2182364;
            SubFunc subFunc = null;
            // A lookup failure is only logged, and the bean is still called with a null subFunc.
            try
            {
                subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
            }
            catch (Exception e)
            {
                NORMALLOGGER.error("getSubFunc failed");
            }
            TEQueryOcaeLineStateBean queryBean = new TEQueryOcaeLineStateBean();
            // The sender IP comes from the task's message head and is passed to the bean as the
            // client address.
            String ip = TopoUtility.ipToString(info.getMsgHead().senderProcIP);
            Datainterface resultData = queryBean.performBussinessProcess(neID, subFunc, dataInterface, null, userID, ip);
            int errorCode = Integer.valueOf(resultData.getErrorMessage().getErrorcode());
            // For codes 1, 2 and 1090650126, getErrorDetial expands the details and returns 0, so
            // the reply rows are still read. Any other code is recorded once for the NE, and this
            // line is skipped without being added to rsp.
            if (0 != errorCode)
            {
                errCode = getErrorDetial(neID,resultData,errorCode);
                if(0 != errCode)
                {
                    setErrorDetail(neID, errCode);
                    continue;
                }
            }
            BussinessParams bp = resultData.getBussinessParams();
            // Without business params, code 38662 is recorded and the line is left out of rsp.
            if (bp == null)
            {
                setErrorDetail(neID, 38662);
            }
            else
            {
                RowParams[] params = bp.getRowParams();
                Param rpParam = null;
                for (RowParams rp : params)
                {
                    // Invalid rows and rows without params are skipped and never added to rsp.
                    if (!rp.isValid() || 0 == rp.getParamCount())
                    {
                        continue;
                    }
                    RowErrors[] res = rp.getRowErrors();
                    // Each error code on the row is recorded, but the entry is still appended at
                    // the end of the loop with state and isDR as received in the request.
                    if (res.length > 0)
                    {
                        for (RowErrors re : res)
                        {
                            if(null != re)
                            {
                                int retCode = Integer.valueOf(re.getErrorMessage().getErrorcode());
                                setErrorDetail(neID, retCode);
                            }
                        }                   
                    }
                    else
                    {
                        rpParam = rp.getParam("lineState");
                        // isInvalidParam returns true only when the param has a non-empty value,
                        // so state is overwritten only then. A non-numeric value makes new
                        // BigInteger throw.
                        if(isInvalidParam(rpParam))
                        {
                            lineStateStruct.state = new BigInteger(rpParam.getValue());
                        }    
                        rpParam = rp.getParam("isDR");
                        if(isInvalidParam(rpParam))
                        {
                            lineStateStruct.isDR = new BigInteger(rpParam.getValue());                      
                        }         
                    }
                    // The same request entry is appended once for each usable reply row, so
                    // several rows add the same object several times.
                    rsp.lineStateList.add(lineStateStruct);
                }
            }          
        }
        NORMALLOGGER.info(TEAsn1Util.getAsn1String(rsp));
        // Success and code 0 are the default; the else branch below replaces them if any error was
        // recorded.
        rsp.result.isSuccess = true;
        rsp.result.retCode = BigInteger.valueOf(0L);
        AsnDetailErrList asnErrList = rsp.detailRet;
        AsnDetailErr asnErr = null;
        if (null == errorDetialList || errorDetialList.isEmpty())
        {
        }
        else
        {
            for (TEMarineLineError errObj : errorDetialList)
            {
                asnErr = new AsnDetailErr();
                // Entries from setErrorDetail carry cmdID 0; entries from setOPErrorCode carry
                // whatever that method set.
                asnErr.cmdID = BigInteger.valueOf(errObj.getCmdID());
                // The NE id string, or the object set by setOPErrorCode, is sent as bytes in the
                // platform default charset.
                asnErr.object = errObj.getErrObject().getBytes();
                asnErr.result.isSuccess = false;
                asnErr.result.retCode = BigInteger.valueOf(errObj.getErrValue());
                asnErrList.add(asnErr);
            }
            rsp.result.isSuccess = false;
            rsp.result.retCode = BigInteger.valueOf(1090650126L);
        }    
        // The return value is 0 on every path; success or failure travels in rsp.result and
        // rsp.detailRet.
        return 0;
    }
    
    private boolean isInvalidParam(Param param)
    {
        // Returns false for a null param, a null value or an empty string, and true otherwise. For
        // example, "" gives false and "3" gives true.
        boolean result = true;
        if(null == param 
            || null == param.getValue()
            || param.getValue().isEmpty())
        {
            result = false;
        }
        return result;
    }
        
    /**
     * 获取错误码
     * 
     * @param neid
     * @param allData
     * @param err
     * @return
     */
    protected int getErrorDetial(int neid,Datainterface allData, int err)
    {
        // Codes 1, 2 and 1090650126 are expanded by setOPErrorCode into detail entries, and 0 is
        // returned to mark them handled. Any other code is returned unchanged, for the caller to
        // record with setErrorDetail.
        if ((2 == err) || (1 == err)|| (1090650126 == err))
        {
            List<TEMarineLineError> errorDetailList = TEMarineOcaeLinePubFun.setOPErrorCode(neid,allData,err,false);
            errorDetialList.addAll(errorDetailList);
            return 0;
        }
        else
        {
            return err;
        }
    }
    
    /**
     * 设置错误
     * 
     * @param neid
     * @param err
     */
    protected void setErrorDetail(int neid,int err)
    {
        // The entry gets cmdID 0, the NE id as a decimal string as its object, and err as its
        // value.
        TEMarineLineError errInfo = new TEMarineLineError();
        errInfo.setCmdID(0);
        errInfo.setErrObject(String.valueOf(neid));
        errInfo.setErrValue(err);
        errorDetialList.add(errInfo);
    }
    
    private void saveDB(AsnOcaeLineInfoStruct lineInfoStruct)
    {
        try
        {
            // The NE id goes to the DAO as metadata and also serves as a delete criterion together
            // with LineID.
            int[] metadata = {lineInfoStruct.neID.intValue()};

            List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();
            TEDaoNameValuePair neIDPair = new TEDaoNameValuePair();
            TEDaoNameValuePair lineIDPair = new TEDaoNameValuePair();
            neIDPair.setName("NeID");
            neIDPair.setValue(String.valueOf(lineInfoStruct.neID));
            criteria.add(neIDPair);
            lineIDPair.setName("LineID");
            lineIDPair.setValue(String.valueOf(lineInfoStruct.lineID));
            criteria.add(lineIDPair);
            TEDaoOperationResult dbResult = TECommonDaoService.deleteByID(metadata, TEOCAELineInfoPO.class, criteria);
            // A failed delete records the DAO result code as an error for the NE and creates no
            // new row.
            if (0 != dbResult.getResult())
            {
                setErrorDetail(lineInfoStruct.neID.intValue(),dbResult.getResult());
            }
            else
            {
                // A new row is built from the struct fields. A null neID, direction, isDR, lineID
                // or state throws, and the catch below only logs it.
                TEOCAELineInfoPO lineInfoPO = new TEOCAELineInfoPO();
                lineInfoPO.setNeID(lineInfoStruct.neID.longValue());
                lineInfoPO.setDirection(lineInfoStruct.direction.intValue());
                lineInfoPO.setIsDR(lineInfoStruct.isDR.intValue());
                lineInfoPO.setLineID(lineInfoStruct.lineID.intValue());
                lineInfoPO.setLineStatus(lineInfoStruct.state.intValue());
                TECommonDaoService.create(metadata,lineInfoPO);   
            }        
        }
        catch (Exception e)
        {
            NORMALLOGGER.error(e.toString());
        }
    }
}
