/*
 * Queries each NE's nominal, current and mean-saved power consumption and encodes it into an
 * AsnQueryPowConsumptRsp. For one neID, execute calls queryNEPower, which sends a single neid row
 * through TENEExplorerBean. encodeRsp turns the returned rows into one AsnNEPowConsumpt and
 * appends it to the shared response under a lock. getOperNEs takes the NE ids straight from the
 * request, and afterExecute marks the response as one successful package.
 */
package com.huawei.nglct.nemgr.otn.flayer.power;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.trans.common.taskmgr.AbstractParallelProcessor;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_power.AsnNEPowConsumpt;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_power.AsnQueryPowConsumptReq;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_power.AsnQueryPowConsumptRsp;

import java.math.BigInteger;
import java.util.List;

/**
 * 网元功率查询任务
 * 
 * 
 */
public class TEQueryNEPowerConsumptionTask extends
  AbstractParallelProcessor<AsnQueryPowConsumptReq, AsnQueryPowConsumptRsp, Task> {

 public TEQueryNEPowerConsumptionTask() {
  // The same number is passed to getSubFunc in queryNEPower.
  super(2172632);
 }

 @Override
 protected void execute(int neID, AsnQueryPowConsumptReq reqAsn, AsnQueryPowConsumptRsp rspAsn) {
  Datainterface outputData = null;
  // The user id must be set before queryNEPower, which reads it back from TaskContext. A null
  // result adds no entry for this NE.
  TaskContext.setUserID(reqAsn.userID.intValue());
  
  this.updateProgress("", 10, 10, 0);
                
  outputData = queryNEPower(neID);
  if (null != outputData) {
   encodeRsp(neID, outputData, rspAsn);
  }

 }

 /**
  * 查询网元功率指令下发
  * 
  * @param neId
  *            网元id
  * @return 网元返回的数据，获取子功能失败时为null
  */
 private Datainterface queryNEPower(int neId) {
  SubFunc subFunc = null;
  try {
   // A thrown exception and a null sub-function are both logged and returned as null.
   subFunc = TECreateObjectFactory.getSubFunc(neId, 2172632);
  } catch (Exception e) {
   this.getLogger().info("Don't found subfunction(sfid = 2172632) description in Functions description file!");
   return null;
  }
  if (null == subFunc) {
   this.getLogger().info("Don't found subfunction(sfid = 2172632) description in Functions description file!");
   return null;
  }

  // 构建报文
  Datainterface inputData = new Datainterface();
  BussinessParams bussinessParams = new BussinessParams();
  RowParams rowparams = new RowParams();
  rowparams.addParam("neid", String.valueOf(neId));
  bussinessParams.addRowParams(rowparams);
  inputData.setBussinessParams(bussinessParams);
  
  this.updateProgress("", 20, 10, 0);  
  
  Datainterface outputData = new TENEExplorerBean().performBussinessProcess(
    neId, subFunc, inputData, null, String.valueOf(TaskContext.getUserID()),
    this.getClientIP());
  
  this.updateProgress("", 80, 60, 0);
  
  return outputData;
 }

 /**
  * 对结果进行编码
  * 
  * @param neId
  *            网元id
  * @param outputData
  *            网元功率数据集合
  * @param rsp 网元功率查询结果   
  */
 private void encodeRsp(int neId, Datainterface outputData,
   AsnQueryPowConsumptRsp rsp) {
  // execute filters out a null outputData, so encodeRsp dereferences it without a check.
  AsnNEPowConsumpt asnNEPower = new AsnNEPowConsumpt();
  asnNEPower.neID = BigInteger.valueOf(neId);
  asnNEPower.neName = AsnUtil.getBytes(TEConfigurationDataMgr.getInstance().getNEName(neId));

  //获取附加错误信息
  int errorCode = TEPowerConstants.getDetailErrorCode(outputData);
  //设置网元整体结果
  asnNEPower.result.isSuccess = 0 == errorCode;
  asnNEPower.result.retCode = BigInteger.valueOf(errorCode);

  // 网元功率属性默认值是0
  asnNEPower.neNomConsumpt = BigInteger.valueOf(0L);
  asnNEPower.neCurConsumpt = BigInteger.valueOf(0L);
  asnNEPower.neMeanSaved = BigInteger.valueOf(0L);
  
  
  // Every row with at least one param overwrites all three values and the result, so the last such
  // row decides what is reported. Rows with no params are ignored; if none qualify, the zeros
  // above and the getDetailErrorCode result stand.
  if (null != outputData.getBussinessParams()) {
   Param param = null;
   int logPower= 0;
   int phyPower = 0;
   int meanSavePower = 0;
   for (RowParams rowParam : outputData.getBussinessParams()
     .getRowParams()) {
    if (0 != rowParam.getParamCount()) {
     
     //获取子错误码
     errorCode = 0;
     // Only the first RowErrors entry is read; a row with no row errors counts as success.
     if (rowParam.getRowErrorsCount() > 0) {
         errorCode = Integer.parseInt(rowParam.getRowErrors(0).getErrorMessage().getErrorcode());
     }

     // 网元返回值除以功率放大因子后向上返回
     logPower = 0;
     param = rowParam.getParam("neNomConsumpt");
     if (null != param) {
      logPower = Integer.parseInt(param.getValue());
      // Integer division by 1000 truncates toward zero: 12345 gives 12, 999 gives 0, and -1500
      // gives -1.
      logPower = logPower/TEPowerConstants.DEFAULT_POWER_QUOTIETY;
     }

     // 网元返回值除以功率放大因子后向上返回
     phyPower = 0;
     param = rowParam.getParam("neCurConsumpt");
     if (null != param) {
      phyPower = Integer.parseInt(param.getValue());
      phyPower = phyPower/TEPowerConstants.DEFAULT_POWER_QUOTIETY;
     }

     // 网元返回值除以功率放大因子后向上返回
     meanSavePower = 0;
     param = rowParam.getParam("neMeanSaved");
     if (null != param) {
      meanSavePower = Integer.parseInt(param.getValue());
      meanSavePower = meanSavePower/TEPowerConstants.DEFAULT_POWER_QUOTIETY;
     }

     asnNEPower.neNomConsumpt = BigInteger.valueOf(logPower);
     asnNEPower.neCurConsumpt = BigInteger.valueOf(phyPower);
     asnNEPower.neMeanSaved = BigInteger.valueOf(meanSavePower);
     // The row code replaces the overall code, so a row without errors reports success even if
     // getDetailErrorCode returned nonzero. For example, overall 7 with an error-free row gives
     // retCode 0 and isSuccess true.
     asnNEPower.result.retCode = BigInteger.valueOf(errorCode);
     asnNEPower.result.isSuccess = 0 == errorCode;
    }
   }
  }
  //把数据添加到列表
  synchronized (rsp) {
   // Locked on rsp so this append cannot interleave with another per-NE call that locks the same
   // response.
   rsp.nePowConsumptList.add(asnNEPower);
  }
  //该任务结束
  this.updateProgress("", 100, 20, 0);

 }

 @Override
 protected void afterExecute(AsnQueryPowConsumptReq req,AsnQueryPowConsumptRsp rsp, Task task) {
    // After the base handling, the response is set to one package of one and its overall result to
    // success; per-NE outcomes stay in each entry.
    super.afterExecute(req, rsp, task);
    /*
     * 分包信息直接提供默认值。
     */
    rsp.curPackageNo = BigInteger.valueOf(TEPowerConstants.PACKAGE_NO);
    rsp.totalPackageNo = rsp.curPackageNo;
    rsp.result.isSuccess = true;
 }

 @Override
 protected List<Integer> getOperNEs(AsnQueryPowConsumptReq req) {
     // convertNEIDList narrows each id with intValue and keeps request order.
     return TEPowerConstants.convertNEIDList(req.neNeIDList);
 }

 @Override
 protected int getMissionID(AsnQueryPowConsumptReq req) {
   return req.missionID.intValue();
 }
}
