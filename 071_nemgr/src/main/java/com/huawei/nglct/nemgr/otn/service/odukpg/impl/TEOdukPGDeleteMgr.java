/*
 * Deletes one ODUk protection group from a network element and from the local store.
 * performBussinessProcess converts the first input row into a sample object and looks it up in the
 * store by the fields in compareCond. Only a single match goes on to deletePG, which sends one
 * delete command. The stored group is removed only when the NE returns fault code zero, and the
 * exchange is then reported through handleMessage. Whatever the outcome, the input is rebuilt from
 * the object for the operation log.
 */
package com.huawei.nglct.nemgr.otn.service.odukpg.impl;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOdukProtectionGroup;
import com.huawei.nglct.nemgr.otn.service.odukpg.impl.mo.TEODUkPGMo;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ODU保护组删除
 *
 */
public class TEOdukPGDeleteMgr extends TENEExplorerBean {

    private final Logger logger = LoggerFactory.getLogger(TEOdukPGDeleteMgr.class);
    
    /**
     * Fields that must all match between the input row and a stored group for that group to be
     * selected: device, group index, cross-connect level, and slot, port and path of both units.
     */
    protected final static List<String> compareCond = new ArrayList<String>();
    static{
        compareCond.add("devID");
        compareCond.add("indexPGID");
        compareCond.add("xcLevel");
        compareCond.add("workUnitSlotID");
        compareCond.add("workUnitPortID");
        compareCond.add("workUnitPathID");
        compareCond.add("pctUnitSlotID");
        compareCond.add("pctUnitPortID");
        compareCond.add("pctUnitPathID");
    }

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
    	logger.info("TEOdukPGDeleteMgr performBussinessProcess start");
    	
        this.neid = neid;
        this.inputData = inputData;
        this.subfunc = subFunc;

        RowParams row = inputData.getBussinessParams().getRowParams()[0];
        TEOdukProtectionGroup ttp = TEOdukPGConvertor.convertRowParamsToObject(neid, row);
        
        // The matched stored object replaces the converted input, so fields outside compareCond
        // come from the store.
        Result<List<TEOdukProtectionGroup>> res = TEODUkPGMo.getInstance().getAllBySample(ttp, compareCond);
        if (res.isSucess()){
            // Zero matches and several matches are both refused with the same fixed error, so
            // nothing is sent to the NE unless the sample identifies exactly one group.
            if (res.getResultObj().size() == 1){
                ttp = res.getResultObj().get(0);

                deletePG(ttp);
            }
            else{
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1091633189));
            }
        }
        else{
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(res.getErrcode()));
        }

        // If the lookup failed or found other than one match, ttp is still the object built from
        // the input row, so the log shows what was requested.
        BussinessParams bp = new BussinessParams();
        bp.addRowParams(TEOdukPGConvertor.getParamFromMo(ttp));
        inputData.setBussinessParams(bp);
        
        if (isNeedOperationlog()) {
            writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
        }
        
        logger.info("TEOdukPGDeleteMgr performBussinessProcess end");
        return outputData;
    }
    
    public String getDetailStr(RowParams rowparams) {
        return TEOdukPGConvertor.getTtpDetailForLog(neid, rowparams);
    }

    /**
     * 删除ODU保护组
     */
    private void deletePG(TEOdukProtectionGroup pg) {
        // The group is addressed on the NE by its index alone.
        ArrayList<Operation> operList = new ArrayList<Operation>();
        Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ODUKPKT_DELETE_PROTPAIR");
        // 组织报文
        Input input = operation.getInput();
        Part part = input.getPart("groupId");
        part.setValue(String.valueOf(pg.getIndexPGID()));
        operList.add(operation);

        // 发送
        int result = TENECommMgr.getInstance().sendCommand(neid, operList, TIME_OUT, false).retCode;
        // Delivery alone is not enough: the first operation's fault code must also be zero before
        // the store entry is removed, so the store keeps the group if the NE refuses.
        if (result == 0) {
            // 判断主信息是否设置成功
            if (operList.get(0).getOutput(0).getFault(0).getCode().equals(String.valueOf(0))){
                // 删除数据
                doDelete(pg);
            }

            // 日志记录
            handleMessage(neid, operList, subfunc);
        } else {
            // A transport failure leaves the store untouched.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, result));
        }
    }
    
    /**
     * 结果数据删除
     * @param pg
     */
    private void doDelete(TEOdukProtectionGroup pg){
        // The store's delete takes a list, so the single group is wrapped in one.
        List<TEOdukProtectionGroup> pgList = new ArrayList<TEOdukProtectionGroup>();
        pgList.add(pg);
        TEODUkPGMo.getInstance().delPgList(pgList);
    }
    
}
