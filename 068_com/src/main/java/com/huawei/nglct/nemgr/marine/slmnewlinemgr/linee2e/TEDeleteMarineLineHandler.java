/*
 * Deletes a batch of marine lines, each named by source NE, sink NE and line ID, and fills the
 * response with an overall result plus per-NE error details. handleRequest checks each line with
 * TEMarineLinePubFun.checkLineIsIdle and sends idle lines to deleteLine. For each end NE found in
 * the NE list, deleteLine calls delMarineLine, which runs the deletion through a dynamically
 * loaded NE manager bean; on success it removes the stored test records and, through updataNMData,
 * the line's database row. Every failure goes through setErrorCode into the shared
 * errorDetialList, and the caller detects a failed line by comparing that list's size before and
 * after. handleRequest sets info and userID first, and delMarineLine reads both later, so the
 * other methods rely on handleRequest running first.
 */
package com.huawei.nglct.nemgr.marine.slmnewlinemgr.linee2e;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnDeleteMarineLineReq;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnDeleteMarineLineRsp;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnDetailErr;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnDetailErrList;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnNeLineStr;
import com.huawei.nglct.otdr.TESLMOTDRDataMgr;
import com.huawei.nglct.po.embeddednemgrmo.marine.TESLMLinePO;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * <p>
 * Description: 删除marine拨测线路
 * </p>
 */

public class TEDeleteMarineLineHandler
{
    private static Logger normalLogger = TELogFactory.getNormalLogger();
    
    /**
     * Collects one entry per failing NE and line; the response compares the number of failed lines
     * with the request size to choose between all-failed and partly-failed.
     */
    private List<TEMarineLineError> errorDetialList = new ArrayList<TEMarineLineError>();;

    /**
     * Task info of the current request; delMarineLine reads its message head to pass the sender's
     * IP address to the NE manager bean.
     */
    private TETaskInfo info = null;
    
    /**
     * User ID from the request as a string, forwarded with each NE-side deletion.
     */
    private String userID;
    
    /**
     * Always returns 0; the outcome is carried only in rsp.
     */
    public int handleRequest(FStruct req, FStruct rsp, TaskMgr tm, TETaskInfo info)
    {
        this.info = info;
        
        AsnDeleteMarineLineReq cReq = (AsnDeleteMarineLineReq)req;
        AsnDeleteMarineLineRsp cRsp = (AsnDeleteMarineLineRsp)rsp;
        
        userID = String.valueOf(cReq.userID);
        
        int idleStatus = 0;
        AsnNeLineStr neLineStr = null;
        
        //校验多条线路的闲置状态
        int len = cReq.lineList.size();
        int failedLines = 0;
        for (int i = 0; i < len; i++)
        {
            // Size snapshot taken before this line is handled, so growth after deleteLine marks
            // this line as failed, e.g. 2 entries before and 3 after means at least one end
            // failed.
            int errCount = errorDetialList.size();
            neLineStr = (AsnNeLineStr)cReq.lineList.get(i);
            
            int srcNeID = neLineStr.srcNeID.intValue();
            int snkNeID = neLineStr.snkNeID.intValue();
            int lineID = neLineStr.lineID.intValue();
            
            //校验线路是否可删除
            idleStatus = TEMarineLinePubFun.checkLineIsIdle(srcNeID, snkNeID, lineID);
            // Status 0 means the line can be deleted; -1 records a fixed error code on the source
            // NE only; any other status is recorded as the error code for both ends.
            if (0 == idleStatus)
            {
                deleteLine(srcNeID, snkNeID, lineID);
                if (errorDetialList.size() > errCount)
                {
                    failedLines++;
                }
                continue;
            }
            else if (-1 == idleStatus)
            {
                setErrorCode(srcNeID, lineID, 1090615104);
            }   
            else
            {
                setErrorCode(srcNeID, lineID, idleStatus);
                setErrorCode(snkNeID, lineID, idleStatus);
            }
            // Non-idle lines count as failed even if setErrorCode recorded nothing because the NE
            // is not in the NE list.
            failedLines++;
        }
        
        //填充响应
        if (!errorDetialList.isEmpty() && (cReq.lineList.size() == failedLines))
        {
            // The branch is chosen first by whether any error entry exists, then by failedLines:
            // code 2 when every requested line failed, e.g. 3 of 3, code 1 when only some did,
            // e.g. 1 of 3, and success with code 0 when no entry was recorded.
            cRsp.result.isSuccess = false;
            cRsp.detailRet = getErrDetail();
            cRsp.result.retCode = BigInteger.valueOf(2);//全部失败
        }
        else if (!errorDetialList.isEmpty() && (cReq.lineList.size() != failedLines))
        {
            cRsp.result.isSuccess = false;
            cRsp.detailRet = getErrDetail();
            cRsp.result.retCode = BigInteger.valueOf(1);//部分失败
        }
        else
        {
            cRsp.result.isSuccess = true;
            cRsp.result.retCode = BigInteger.valueOf(0);
        }
        
        return 0;
    }
    
    /**
    * <p>Description: 删除线路</p> 
    */
    
    private void deleteLine(int srcNeID, int snkNeID, int lineID)
    {
        int errCode = 0;
        
        //删除线路近端
        TENE srcNe = TENEListMgr.getInstance().getNE(srcNeID);
        // Each end is handled on its own, so a failure at the source end does not stop deletion at
        // the sink end; an end whose NE is not in the NE list is skipped without an error entry.
        if (null != srcNe)
        {
            // Test records are removed only when the NE-side deletion returned 0; errCode from the
            // source end is overwritten for the sink end and serves only this check.
            errCode = delMarineLine(srcNeID, lineID);
            if (0 == errCode)
            {
                //删除NM拨测数据
                TESLMOTDRDataMgr.deleteTestRecord(srcNeID, lineID);
            }
        }
            
        //删除线路远端
        TENE snkNe = TENEListMgr.getInstance().getNE(snkNeID);
        if (null != snkNe)
        {
            errCode = delMarineLine(snkNeID, lineID);
            if (0 == errCode)
            {
                //删除NM拨测数据
                TESLMOTDRDataMgr.deleteTestRecord(snkNeID, lineID);
            }
        }
    }
    
    /**
    * <p>Description: 获取错误信息</p> 
    */
    private AsnDetailErrList getErrDetail()
    {
        // Every entry is marked failed and keeps the cmdID and error value set by setErrorCode;
        // the "neID-lineID" text becomes the object bytes in the platform default charset.
        AsnDetailErrList asnErrList = new AsnDetailErrList();
        AsnDetailErr asnErr = null;
        for (TEMarineLineError errObj : errorDetialList)
        {
            asnErr = new AsnDetailErr();
            asnErr.cmdID = BigInteger.valueOf(errObj.getCmdID());
            asnErr.object = errObj.getErrObject().getBytes();
            asnErr.result.isSuccess = false;
            asnErr.result.retCode = BigInteger.valueOf(errObj.getErrValue());
            asnErrList.add(asnErr);
        }
        return asnErrList;
    }
    
    /**
    * <p>Description: 删除单条Marine线路</p> 
    */
    private int delMarineLine(int neID, int lineID)
    {
        int err = 0;
        // NE ID 0 is treated as no NE: nothing is sent and 0 is returned, as if the deletion
        // succeeded.
        if (0 == neID)
        {
            return err;
        }
        
        
        Datainterface din = new Datainterface();    
        BussinessParams bus = new BussinessParams();
        din.setBussinessParams(bus);    
        
        // The request carries one row with two parameters: the NE ID under "neid" and the line ID
        // under TEMarineCommonData.LINEIDSTR.
        RowParams rowParam3 = new RowParams();
        bus.addRowParams(rowParam3);
        
        Param p = null;
        p = new Param("neid", String.valueOf(neID));
        rowParam3.addParam(p);
        p = new Param(TEMarineCommonData.LINEIDSTR, String.valueOf(lineID));
        rowParam3.addParam(p);
        
        // Fixed sub-function ID used to look up this NE's deletion entry point.
        int sfid = 2179384;
        SubFunc subFunc = null;
        
        //动态调用删除线路入口
        try
        {
            // An exception here is only logged; subFunc stays null and the method returns 2
            // after adding an error entry.
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
        }
        catch (Exception e1)
        {
            normalLogger.error(e1.toString());
        }
        if (null == subFunc)
        {
            setErrorCode(neID, lineID, 2);
            return 2;
        }
        String classMapping = subFunc.getClassMapping();
        TENEMgrInterface neMgrBean = null;
        try
        {
            // With no class mapping the default explorer bean is used; if the class cannot be
            // loaded the bean stays null, an error entry is added and 2 is returned.
            if (classMapping == null)
            {
                neMgrBean = (TENEMgrInterface)Class.forName("com.huawei.nglct.explorer.TENEExplorerBean").newInstance();
            }
            else
            {
                neMgrBean = (TENEMgrInterface)Class.forName(classMapping).newInstance();
            }
        }
        catch (Exception e)
        {            
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
        }
        if (null == neMgrBean)
        {
            setErrorCode(neID, lineID, 2);
            return 2;
        }
        
        Datainterface allData = null;
        if (null != neMgrBean)
        {
            // The NE manager bean performs the deletion and returns its error code as a string,
            // which is parsed to an int where 0 means success.
            allData = neMgrBean.performBussinessProcess(neID, 
                    subFunc, 
                    din, 
                    null,
                    userID,
                    TopoUtility.ipToString(info.getMsgHead().senderProcIP));
            err = Integer.parseInt(allData.getErrorMessage().getErrorcode());
            if (0 != err)
            {
                // Snapshot so that the overall code is added only when no row-level error was
                // recorded.
                int errCount = errorDetialList.size();
                if ((null != allData.getBussinessParams()) && (allData.getBussinessParams().getRowParamsCount() > 0))
                {
                    int len = allData.getBussinessParams().getRowParamsCount();
                    for (int i = 0; i < len; i++)
                    {
                        RowParams vRowParams = allData.getBussinessParams().getRowParams(i);
                        int jLen = vRowParams.getRowErrorsCount();
                        for (int j = 0; j < jLen; j++)
                        {
                            RowErrors vRowError = vRowParams.getRowErrors(j);
                            ErrorMessage errorMessage = vRowError.getErrorMessage();
                            // Only row errors with a non-empty code are recorded; a nonzero
                            // overall code with no row errors adds one entry with that code.
                            if (null != errorMessage.getErrorcode() && !"".equals(errorMessage.getErrorcode()))
                            {
                                setErrorCode(neID, lineID, Integer.parseInt(errorMessage.getErrorcode()));
                            }
                        }
                    }
                }
                if (errorDetialList.size() == errCount)
                {
                    setErrorCode(neID, lineID, err);
                }
            }
            else
            {
                // The line's database record is removed only after the NE confirmed the deletion.
                updataNMData(neID, lineID);
            }
        }
        return err;
    }
    
    /**
    * <p>Description: 删除网管数据库中的线路记录</p> 
    */
    
    private void updataNMData(int neID, int lineID)
    {
        // Rows are matched on both NeID and LineID, so only this line's record on this NE is
        // deleted.
        List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();

        TEDaoNameValuePair neIDPair = new TEDaoNameValuePair();
        TEDaoNameValuePair lineIDPair = new TEDaoNameValuePair();
        
        neIDPair.setName("NeID");
        neIDPair.setValue(String.valueOf(neID));
        criteria.add(neIDPair);
        
        lineIDPair.setName("LineID");
        lineIDPair.setValue(String.valueOf(lineID));
        criteria.add(lineIDPair);
        
        TEDaoOperationResult dbresult = null;
        try
        {
            dbresult = TECommonDaoService.deleteByID(new int[]
            { neID }, TESLMLinePO.class, criteria);
            
            if (0 != dbresult.getResult())
            {
                setErrorCode(neID, lineID, dbresult.getResult());
            }
        }
        catch (Exception e)
        {
            // An exception is only logged; dbresult then stays null and no error entry is added.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
        }
        
        if (null != dbresult)
        {
            int errCode = dbresult.getResult();
            if (0 != errCode)
            {
                setErrorCode(neID, lineID, errCode);
            }
        }
    }
    
    private void setErrorCode(int neID, int lineID, int err)
    {
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        if (null != ne)
        {
            TEMarineLineError errInfo = new TEMarineLineError();
            errInfo.setCmdID(30394);
            errInfo.setErrObject(neID + "-" + lineID);
            errInfo.setErrValue(err);
            errorDetialList.add(errInfo);
        }
    }
}
