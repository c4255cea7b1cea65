/*
 * Deletes a batch of marine OCAE lines end to end and reports per-line errors. handleRequest
 * checks each requested line with TEMarineOcaeLinePubFun.checkLineIsIdle and passes each idle line
 * to deleteLine, which calls delMarineLine for each end NE found in the NE list. delMarineLine
 * sends the delete to the NE through a TENEMgrInterface bean created by reflection; when the NE
 * reports success, updataNMData removes the stored TEOCAELinePO row. Each failure along the way is
 * appended to errorDetialList through setErrorCode, and handleRequest counts a line as failed when
 * that list grew while the line was processed. The task info and user ID are stored in fields by
 * handleRequest before any NE call, because delMarineLine reads them.
 */
package com.huawei.nglct.nemgr.marine.ocae.ocaelinee2e;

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
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnDetailErr;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnDetailErrList;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnNeLineStr;
import com.huawei.nglct.nemgr.f_interface.marineocaeline.AsnDeleteMarineOcaeLineReq;
import com.huawei.nglct.nemgr.f_interface.marineocaeline.AsnDeleteMarineOcaeLineRsp;
import com.huawei.nglct.nemgr.marine.slmnewlinemgr.linee2e.TEMarineLineError;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEOCAELinePO;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TEDeleteMarineOcaeLineHandler {

   private static Logger normalLogger = TELogFactory.getNormalLogger();

   /**
    * Shared error sink: setErrorCode appends to it, handleRequest measures its growth per line,
    * and getErrDetail converts it into the response. Entries accumulate for the life of the
    * handler object.
    */
   private List<TEMarineLineError> errorDetialList = new ArrayList<TEMarineLineError>();

   /**
    * Set by handleRequest; delMarineLine reads the sender IP from its message head, so it must be
    * set before any delete is sent.
    */
   private TETaskInfo info = null;

   private String userID;

   /**
    * Always returns 0; the outcome is written into rsp. With an empty line list no error is added,
    * so a new handler answers success with retCode 0.
    */
   public int handleRequest(FStruct req, FStruct rsp, TaskMgr tm, TETaskInfo info)
   {
      this.info = info;
      AsnDeleteMarineOcaeLineReq cReq = (AsnDeleteMarineOcaeLineReq)req;
      AsnDeleteMarineOcaeLineRsp cRsp = (AsnDeleteMarineOcaeLineRsp)rsp;
      userID = String.valueOf(cReq.userID);
      int idleStatus = 0;
      AsnNeLineStr neLineStr = null;
      int len = cReq.lineList.size();
      int failedLines = 0;
      for (int i = 0; i < len; i++)
      {
         neLineStr = (AsnNeLineStr)cReq.lineList.get(i);
         // This is the list size before this line is processed; if the list grows, the line counts
         // as failed. setErrorCode skips NEs that are not in the NE list, so a failure on such an
         // NE does not count.
         int errCountBefore = errorDetialList.size();
         int srcNeID = neLineStr.srcNeID.intValue();
         int snkNeID = neLineStr.snkNeID.intValue();
         int lineID = neLineStr.lineID.intValue();
         idleStatus = TEMarineOcaeLinePubFun.checkLineIsIdle(srcNeID,
                                                             snkNeID,
                                                             lineID);
         // 0 means idle and deletable. -1 records a fixed error code against the source end only.
         // Any other value is used as the error code itself.
         if (0 == idleStatus)
         {
            deleteLine(srcNeID,
                       snkNeID,
                       lineID);
         }
         else if (-1 == idleStatus)
         {
            setErrorCode(srcNeID,
                         lineID,
                         1090615104);
         }
         else
         {
            // One busy line can add two entries, one per end, so the error count may exceed the
            // line count. Failed lines are therefore counted separately for the test below.
            setErrorCode(srcNeID,
                         lineID,
                         idleStatus);
            setErrorCode(snkNeID,
                         lineID,
                         idleStatus);
         }
         if (errorDetialList.size() > errCountBefore)
         {
            failedLines++;
         }
      }

      // The response code is derived from how many lines failed compared with how many
      // lines were requested. Example: 3 lines with 3 failed gives retCode 2, 3 lines with 1 failed
      // gives retCode 1, and no errors gives 0.
      if (!errorDetialList.isEmpty()
            && cReq.lineList.size() == failedLines)
      {
         cRsp.result.isSuccess = false;
         cRsp.detailRet = getErrDetail();
         cRsp.result.retCode = BigInteger.valueOf(2);
      }
      else if (!errorDetialList.isEmpty()
               && cReq.lineList.size() != failedLines)
      {
         cRsp.result.isSuccess = false;
         cRsp.detailRet = getErrDetail();
         cRsp.result.retCode = BigInteger.valueOf(1);
      }
      else
      {
         cRsp.result.isSuccess = true;
         cRsp.result.retCode = BigInteger.valueOf(0);
      }

      return 0;
   }

   /**
    * Tries both ends independently, so a failure on the source NE does not stop the sink delete.
    * Ends missing from the NE list are skipped, and each delMarineLine call records its own
    * errors.
    */
   private void deleteLine(int srcNeID, int snkNeID, int lineID)
   {
      int errCode = 0;
      TENE srcNe = TENEListMgr.getInstance().getNE(srcNeID);
      if (srcNe != null)
      {
         errCode = delMarineLine(srcNeID, lineID);
      }
      TENE snkNe = TENEListMgr.getInstance().getNE(snkNeID);
      if (snkNe != null)
      {
         errCode = delMarineLine(snkNeID, lineID);
      }
   }

   /**
    * Builds the response error list in the order the errors were recorded; the object field is the
    * "neID-lineID" text as bytes in the platform default charset.
    */
   private AsnDetailErrList getErrDetail()
   {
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
    * Deletes a marine line on the NE and, on success, removes it from the
    * NM database.
    * 
    * @param neID
    * @param lineID
    * @return error code reported by the NE, 0 on success
    */
   private int delMarineLine(int neID, int lineID)
   {
      // A zero NE ID is treated as absent: nothing is sent and 0 is returned, as if the delete had
      // succeeded.
      int err = 0;
      if (neID == 0)
      {
         return err;
      }
      // The request carries one row with two parameters, neid and lineID, both as decimal strings.
      Datainterface din = new Datainterface();
      BussinessParams bus = new BussinessParams();
      din.setBussinessParams(bus);
      RowParams rowParam = new RowParams();
      bus.addRowParams(rowParam);
      Param p = null;
      p = new Param("neid", String.valueOf(neID));
      rowParam.addParam(p);
      p = new Param("lineID",
                    String.valueOf(lineID));
      rowParam.addParam(p);
      int sfid = 2182359;

      SubFunc subFunc = null;
      try
      {
         // If the lookup throws, the error is logged, subFunc stays null and the NE call below is
         // still made with it.
         subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
      }
      catch (Exception e1)
      {
         normalLogger.error(e1.toString());
      }
      String classMapping = null;

      TENEMgrInterface neMgrBean = null;
      try
      {
         // classMapping is null at this point, so the bean is always loaded from TENEExplorerBean
         // by reflection. If creation fails, neMgrBean stays null and the method returns 0 without
         // contacting the NE.
         if (classMapping == null)
         {
            neMgrBean = (TENEMgrInterface)Class.forName(
                  "com.huawei.nglct.explorer.TENEExplorerBean").newInstance();
         }
         else
         {
            neMgrBean = (TENEMgrInterface)Class.forName(classMapping).newInstance();
         }
      }
      catch (Exception e)
      {
         TELogFactory.getNormalLogger().error("performBussinessProcess fail!",
                                              e);
      }
      Datainterface allData = null;
      if (neMgrBean != null)
      {
         // The request's user ID and the sender IP of the incoming message are passed along with
         // the row data.
         allData = neMgrBean.performBussinessProcess(neID, subFunc, din, null,
                                                     userID,
                                                     TopoUtility.ipToString(info.getMsgHead().senderProcIP));
         // The NE's top-level error code is parsed as a decimal integer; 0 means the NE accepted
         // the delete.
         err = Integer.parseInt(allData.getErrorMessage().getErrorcode());
         if (0 != err)
         {
            // On failure, the row-level errors carry codes into the error list. If the NE
            // reports a nonzero code without row errors, the top-level code is recorded instead.
            int errCountBefore = errorDetialList.size();
            if (null != allData.getBussinessParams()
                  && allData.getBussinessParams().getRowParamsCount() > 0)
            {
               int len = allData.getBussinessParams().getRowParamsCount();
               for (int i = 0; i < len; i++)
               {
                  RowParams vRowParams = allData.getBussinessParams().getRowParams(
                        i);
                  int jLen = vRowParams.getRowErrorsCount();
                  for (int j = 0; j < jLen; j++)
                  {
                     RowErrors vRowError = vRowParams.getRowErrors(j);
                     ErrorMessage errorMessage = vRowError.getErrorMessage();
                     if (null != errorMessage.getErrorcode()
                           && !"".equals(errorMessage.getErrorcode()))
                     {
                        setErrorCode(neID,
                                     lineID,
                                     Integer.parseInt(errorMessage.getErrorcode()));
                     }
                  }
               }
            }
            if (errorDetialList.size() == errCountBefore)
            {
               setErrorCode(neID, lineID, err);
            }
         }
         else
         {
            // The stored line is removed from the database only after the NE confirms the delete.
            updataNMData(neID,
                         lineID);
         }
      }
      return err;
   }

   /**
    * Deletes the stored TEOCAELinePO rows of this NE that match both NeID and LineID, and records
    * a nonzero DAO result as an error for that end.
    */
   private void updataNMData(int neID, int lineID)
   {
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
         dbresult = TECommonDaoService.deleteByID(new int[] { neID },
                                                  TEOCAELinePO.class,
                                                  criteria);
         if (0 != dbresult.getResult())
         {
            setErrorCode(neID, lineID,dbresult.getResult());
         }
      }
      catch (Exception e)
      {
         TELogFactory.getNormalLogger().error("performBussinessProcess fail!",
                                              e);
      }
      // If deleteByID threw, dbresult is still null and only the log entry remains.
      if (null == dbresult)
      {
         return;
      }
      else
      {
         int errCode = dbresult.getResult();
         if (0 != errCode)
         {
            setErrorCode(neID,lineID,errCode);
         }
      }
   }

   private void setErrorCode(int neID,int lineID, int err)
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
