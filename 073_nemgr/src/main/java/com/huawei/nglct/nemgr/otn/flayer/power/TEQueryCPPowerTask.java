/*
 * Queries per-slot board power figures from NEs and encodes them into an AsnQueryCPPowerRsp.
 * getOperNEs lists the NE ids found in the request's neSlotIDList. For a single neID, execute
 * finds that NE's slot entry, and queryNEBoardPower builds one business row per slot and sends it
 * through TENEExplorerBean. encodeRsp turns the returned rows into one AsnNECPPower, with a board
 * entry per returned slot, and appends it to the shared response under a lock. afterExecute then
 * marks the response as a single, successful package.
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
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_power.AsnCPPower;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_power.AsnNECPPower;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_power.AsnQueryCPPowerReq;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_power.AsnQueryCPPowerRsp;
import com.huawei.trans.fasn.asn_common.ems_common.AsnNESlots;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * 单板节能查询任务
 * 
 */
public class TEQueryCPPowerTask extends
 AbstractParallelProcessor<AsnQueryCPPowerReq, AsnQueryCPPowerRsp, Task> {

    /**
     * 构造函数
     */
    public TEQueryCPPowerTask() {
        // The same number is passed to TECreateObjectFactory.getSubFunc in queryNEBoardPower.
        super(2106496);
    }

    
    /**
     * Sets the thread's user id first, because queryNEBoardPower reads it back from TaskContext
     * for the NE call. Only the first slot entry whose neID matches is processed; if none matches,
     * nothing is added to the response for this NE.
     */
    @Override
    protected void execute(int neID, AsnQueryCPPowerReq reqAsn, AsnQueryCPPowerRsp rspAsn) {
        Datainterface outputData = null;
        TaskContext.setUserID(reqAsn.userID.intValue());
        AsnNESlots asnNESlots = null; 
        int size = reqAsn.neSlotIDList.size();
        for (int i = 0; i < size; i++) {
            asnNESlots = (AsnNESlots) reqAsn.neSlotIDList.get(i);
            if (asnNESlots.neID.intValue() == neID) {
                this.updateProgress("", 10, 10, 0);
                outputData = queryNEBoardPower(neID, asnNESlots);
                encodeRsp(neID, outputData, rspAsn);
                break;
            }
            
        }
        
    }
        
        
    /**
     * 查询单板节能指令下发
     * 
     * @param neId 网元id 
     * @param asnNESlots 网元槽位信息
     * @return 数据接口
     */
    private Datainterface queryNEBoardPower(int neId, AsnNESlots asnNESlots) {
        SubFunc subFunc = null;
        try {
            // A thrown exception and a null result are both logged and turned into a null return,
            // which encodeRsp treats as adding nothing for this NE.
            subFunc = TECreateObjectFactory.getSubFunc(neId, 2106496);
        } catch (Exception e) {
            this.getLogger().info("Don't found subfunction(sfid = 2106496) description in Functions description file!");
            return null;
        }
        if (null == subFunc) {
            this.getLogger().info("Don't found subfunction(sfid = 2106496) description in Functions description file!");
            return null;
        }

        // 构建报文
        Datainterface inputData = new Datainterface();
        BussinessParams bussinessParams = new BussinessParams();
        RowParams rowparams = null;
        // Builds one row per requested slot, each carrying neid and slotId; a null or empty slot
        // list sends a single row with slotId 0 instead. Example: slots [3, 5] for NE 9 give rows
        // (9, 3) and (9, 5).
        if (null != asnNESlots.slotIDList && !asnNESlots.slotIDList.isEmpty()) {
            int slotId = 0;
            int size = asnNESlots.slotIDList.size();
            for (int i = 0; i < size; i++) {
                slotId = ((BigInteger) asnNESlots.slotIDList.get(i)).intValue();
                rowparams = new RowParams();
                rowparams.addParam("neid", String.valueOf(neId));
                rowparams.addParam("slotId", String.valueOf(slotId));
                bussinessParams.addRowParams(rowparams);
            }
        } else {
            rowparams = new RowParams();
            rowparams.addParam("neid", String.valueOf(neId));
            rowparams.addParam("slotId", "0");
            bussinessParams.addRowParams(rowparams);
        }
        inputData.setBussinessParams(bussinessParams);
        
        this.updateProgress("", 20, 10, 0);
               
        // The user id string is the TaskContext value set in execute.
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
     * @param outputData 数据接口
     * @param rsp 单板节能查询结果
     */
    private void encodeRsp(int neId, Datainterface outputData, AsnQueryCPPowerRsp rsp) {
        // A null result, from a missing sub-function, leaves the response without an entry for
        // this NE and skips the final progress update.
        if (null == outputData) {
            return;
        }

        AsnNECPPower asnNECPPower = new AsnNECPPower();
        asnNECPPower.neID = BigInteger.valueOf(neId);
        asnNECPPower.neName = AsnUtil.getBytes(TEConfigurationDataMgr.getInstance()
                .getNEName(neId));
        //缺省功率放大因子
        asnNECPPower.poQuotiety = BigInteger.valueOf(TEPowerConstants.DEFAULT_POWER_QUOTIETY);

        //获取附加错误信息
        int errorCode = TEPowerConstants.getDetailErrorCode(outputData);
        //设置网元整体结果
        asnNECPPower.result.isSuccess = 0 == errorCode;
        // The NE-level result comes from getDetailErrorCode: 0 means success, and any other value
        // is reported as the return code.
        asnNECPPower.result.retCode = BigInteger.valueOf(errorCode);

        // 处理业务数据
        if (null != outputData.getBussinessParams()) {

            AsnCPPower asnCPPower = null;
            Param param = null;
            int slotId = 0;
            int logicBdType = 0;
            int phyBdType = 0;
            int logPower = 0;
            int phyPower = 0;
            // errorCode is reset for each row so one board's failure is not carried over to the
            // next; only the row's first RowErrors entry is read.
            for (RowParams rowParam : outputData.getBussinessParams().getRowParams()) {
                // 先设置单板返回code，默认是成功为0
                errorCode = 0;
                
                //获取各行的错误码
                if (rowParam.getRowErrorsCount() > 0) {
                    errorCode = Integer.parseInt(rowParam.getRowErrors(0).getErrorMessage()
                            .getErrorcode());
                }

                param = rowParam.getParam("slotId");
                if (null != param) {
                    slotId = Integer.parseInt(param.getValue());
                } else {
                    // A row without slotId is skipped entirely, so the NE entry can hold fewer
                    // boards than the rows returned.
                    continue;
                }

                //默认值表示不支持
                logicBdType = 0;
                param = rowParam.getParam("logicBdType");
                if (null != param) {
                    // A missing type or power param leaves 0. A present but non-numeric value
                    // makes parseInt throw out of encodeRsp before the NE entry is appended.
                    logicBdType = Integer.parseInt(param.getValue());
                }

                phyBdType = 0;
                param = rowParam.getParam("phyBdType");
                if (null != param) {
                    phyBdType = Integer.parseInt(param.getValue());
                }

                //默认值表示不支持
                logPower = 0;
                param = rowParam.getParam("nomConsumpt");
                if (null != param) {
                    logPower = Integer.parseInt(param.getValue());
                }

                //默认值表示不支持
                phyPower = 0;
                param = rowParam.getParam("curConsumpt");
                if (null != param) {
                    phyPower = Integer.parseInt(param.getValue());
                }

                // Power values are copied as returned, without dividing by DEFAULT_POWER_QUOTIETY.
                // cpLogState is always set to LOGIC_BOARD_ACTIVE, whatever the NE returned.
                asnCPPower = new AsnCPPower();
                asnCPPower.slotID = BigInteger.valueOf(slotId);
                asnCPPower.cpLogType = BigInteger.valueOf(logicBdType);
                asnCPPower.cpLogState = BigInteger.valueOf(TEPowerConstants.LOGIC_BOARD_ACTIVE);//默认激活状态
                asnCPPower.cpPhyType = BigInteger.valueOf(phyBdType);
                asnCPPower.cpLogPower = BigInteger.valueOf(logPower);
                asnCPPower.cpPhyPower = BigInteger.valueOf(phyPower);
                encodeOtherAttrs(asnCPPower);

                //如果没有子错误码，表示错误码为0
                asnCPPower.result.isSuccess = 0 == errorCode;

                // Only isSuccess is set on the board result; its retCode is not filled here.
                asnNECPPower.cpPowerList.add(asnCPPower);

            }
        }
        
        //把数据添加到列表
        synchronized (rsp) {
            // Holding rsp's monitor keeps this append from interleaving with any other per-NE call
            // that locks the same response.
            rsp.neCPPowerList.add(asnNECPPower);
        }
        
        //该任务结束
        this.updateProgress("", 100, 20, 0);
    }
    
    
    /**
     * Returns one id per neSlotIDList entry, in request order with duplicates included; execute
     * later matches on these ids.
     */
    @Override
    protected List<Integer> getOperNEs(AsnQueryCPPowerReq req) {
        AsnNESlots asnNESlots = null; 
        int size = req.neSlotIDList.size();
        List<Integer> neIdList = new ArrayList<Integer>(size);
        for (int i = 0; i < size; i++) {
            asnNESlots = (AsnNESlots) req.neSlotIDList.get(i);
            neIdList.add(asnNESlots.neID.intValue());
        }
        return neIdList;
    }

    @Override
    protected void afterExecute(AsnQueryCPPowerReq req, AsnQueryCPPowerRsp rsp, Task task) {
        // Runs the base handling first. It then fixes the packaging to one package of one and sets
        // the overall result to success regardless of per-NE outcomes, which stay in each NE
        // entry.
        super.afterExecute(req, rsp, task);
        /*
         * 分包信息直接提供默认值。
         */
        rsp.curPackageNo = BigInteger.valueOf(TEPowerConstants.PACKAGE_NO);
        rsp.totalPackageNo = rsp.curPackageNo;
        rsp.result.isSuccess = true;
    }


 /**
  * Fills the fields this query does not read from the NE with NOT_SUPPORT_VALUE (-1).
  */
 private void encodeOtherAttrs(AsnCPPower asnCPPower) {
  // 逻辑单板额定功率,默认值表示不支持
  asnCPPower.cpLogRatedPower = BigInteger.valueOf(TEPowerConstants.NOT_SUPPORT_VALUE);
  // 物理单板额定功率,默认值表示不支持
  asnCPPower.cpPhyRatedPower = BigInteger.valueOf(TEPowerConstants.NOT_SUPPORT_VALUE);
  // 热备份使能状态,默认值表示不支持
  asnCPPower.cpStandByEnable = BigInteger.valueOf(TEPowerConstants.NOT_SUPPORT_VALUE);
  // 热备份状态,默认值表示不支持
  asnCPPower.cpStandByStatus = BigInteger.valueOf(TEPowerConstants.NOT_SUPPORT_VALUE);
  // 备份类型,默认值表示不支持
  asnCPPower.cpStandByTypeI = BigInteger.valueOf(TEPowerConstants.NOT_SUPPORT_VALUE);
 }


 @Override
 protected int getMissionID(AsnQueryCPPowerReq req) {
  // intValue keeps only the low 32 bits of the mission id.
  return req.missionID.intValue();
 }
}
