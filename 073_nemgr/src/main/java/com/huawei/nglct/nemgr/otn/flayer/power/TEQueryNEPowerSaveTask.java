/*
 * Queries each NE's power-saving mode and reports it as a management-side mode code in an
 * AsnQueryNePowSaveRsp. For one neID, execute calls queryNESaveMode, which sends a single neid row
 * through TENEExplorerBean. encodeRsp converts any neSaveMode value with convertSaveModeNE2NM into
 * an attribute named by IDleNe_State. It then appends one AsnNEPowerSave to the shared response
 * under a lock. afterExecute marks the response as one successful package.
 */
package com.huawei.nglct.nemgr.otn.flayer.power;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.trans.common.taskmgr.AbstractParallelProcessor;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_power.AsnAttribNameAndValue;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_power.AsnNEPowerSave;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_power.AsnQueryNePowSaveReq;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_power.AsnQueryNePowSaveRsp;

import java.math.BigInteger;
import java.util.List;

/**
 * 网元节能查询任务
 * 
 *
 */
public class TEQueryNEPowerSaveTask extends AbstractParallelProcessor<AsnQueryNePowSaveReq, AsnQueryNePowSaveRsp, Task> {

    /**
     * 构造函数。
     */
    public TEQueryNEPowerSaveTask() {
        super(2172634);
    }

    @Override
    protected void execute(int neID, AsnQueryNePowSaveReq reqAsn, AsnQueryNePowSaveRsp rspAsn) {
        Datainterface outputData = null;
        // Set before queryNESaveMode, which reads the user id back from TaskContext; a null result
        // adds no entry for this NE.
        TaskContext.setUserID(reqAsn.userID.intValue());
        this.updateProgress("", 10, 10, 0);  
        outputData = queryNESaveMode(neID);
        if (null != outputData) {
            encodeRsp(neID, outputData, rspAsn);
        }
    }

    /**
     * 查询网元节能模式指令下发
     * 
     * @param neId 网元id
     * @return 网元返回的数据，获取子功能失败时为null
     */
    private Datainterface queryNESaveMode(int neId) {
        SubFunc subFunc = null;
        try {
            // Failure to obtain the sub-function, by exception or by a null result, is logged and
            // ends the query with null.
            subFunc = TECreateObjectFactory.getSubFunc(neId, 2172633);
        } catch (Exception e) {
            this.getLogger().info("Don't found subfunction(sfid = 2172633) description in Functions description file!");
            return null;
        }
        if (null == subFunc) {
            this.getLogger().info("Don't found subfunction(sfid = 2172633) description in Functions description file!");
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
     * @param neId 网元id
     * @param outputData 网元节能数据集合
     * @param rsp 网元节能查询结果
     */
    private void encodeRsp(int neId, Datainterface outputData, AsnQueryNePowSaveRsp rsp) {
        AsnNEPowerSave asnNEPower = new AsnNEPowerSave();
        asnNEPower.neID = BigInteger.valueOf(neId);
        // The NE result starts from getDetailErrorCode but is overwritten by each row in the loop
        // below. It stays as set here only when there are no business params or no rows.
        int errorCode = TEPowerConstants.getDetailErrorCode(outputData);
        asnNEPower.result.isSuccess = 0 == errorCode;
        asnNEPower.result.retCode = BigInteger.valueOf(errorCode);
        //处理业务数据
        if (null != outputData.getBussinessParams()) {
            Param param = null;
            AsnAttribNameAndValue asnAttrPair = null;
            int mode = 0;
            // Each row's first RowErrors code, or 0 if it has none, becomes the NE result, so the
            // last row decides it. For example, rows with codes 6 then 0 leave the NE reported as
            // successful.
            for (RowParams rowParam : outputData.getBussinessParams().getRowParams()) {
                //先设置默认的子错误码，默认成功
                errorCode = 0;
                if (rowParam.getRowErrorsCount() > 0) {
                    errorCode = Integer.parseInt(rowParam.getRowErrors(0).getErrorMessage().getErrorcode());
                }
                param = rowParam.getParam("neSaveMode");

                // An attribute is added only when neSaveMode is present with a value. NE mode 3 is
                // reported as 1, 4 as 2, and 2 or any other value as 0. A non-numeric value makes
                // Integer.valueOf throw before the NE entry is appended.
                if (null != param && null != param.getValue()) {
                    asnAttrPair = new AsnAttribNameAndValue();
                    // getBytes uses the platform default charset.
                    asnAttrPair.name = TEPowerConstants.IDleNe_State.getBytes();
                    mode = Integer.valueOf(param.getValue());
                    asnAttrPair.value = BigInteger.valueOf(TEPowerConstants.convertSaveModeNE2NM(mode));
                    asnAttrPair.result.retCode = BigInteger.valueOf(errorCode);
                    asnAttrPair.result.isSuccess =  0 == errorCode;
                    asnNEPower.attribNameAndValueList.add(asnAttrPair);
                }
                
                //当前子错误码作为网元错误码
                asnNEPower.result.retCode = BigInteger.valueOf(errorCode);
                asnNEPower.result.isSuccess = 0 == errorCode;
            }
        }
        synchronized (rsp) {
            // The append holds rsp's monitor, so another per-NE call locking the same response
            // cannot change the list at the same time.
            rsp.nePowerSaveList.add(asnNEPower);
        }
        
        //该任务结束
        this.updateProgress("", 100, 20, 0);
    }

 @Override
 protected void afterExecute(AsnQueryNePowSaveReq req, AsnQueryNePowSaveRsp rsp,Task task) {
  // After the base handling, packaging is fixed to one package of one and the overall result to
  // success; failures are reported per NE.
  super.afterExecute(req, rsp, task);
  /*
     * 分包信息直接提供默认值。
     */
    rsp.curPackageNo = BigInteger.valueOf(TEPowerConstants.PACKAGE_NO);
    rsp.totalPackageNo = rsp.curPackageNo;
    rsp.result.isSuccess = true;
 }

 @Override
 protected List<Integer> getOperNEs(AsnQueryNePowSaveReq req) {
     // NE ids come from neNeIDList through convertNEIDList, narrowed with intValue, in request
     // order.
     return TEPowerConstants.convertNEIDList(req.neNeIDList);
 }

 @Override
 protected int getMissionID(AsnQueryNePowSaveReq req) {
  // intValue keeps only the low 32 bits of the mission id.
  return req.missionID.intValue();
 }
}
