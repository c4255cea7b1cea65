/*
 * Creates an ODUk protection group on a network element and records it in the local ODUk
 * protection group store. performBussinessProcess picks the lowest free group ID from the store,
 * converts the first input row into a protection group object and hands it to createPG. createPG
 * sends the create, optional OTN-layer, working-channel and protection-channel commands as one
 * batch. Only when every returned fault code is zero does it send the revertive-mode and SD
 * commands through sendAttrs and save the group. The outcome flag isMainSuccess is shared between
 * createPG and performBussinessProcess, and the rebuilt input row feeds the operation log.
 */
package com.huawei.nglct.nemgr.otn.service.odukpg.impl;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.ngwdm.exc.TEWDMEXCUtil;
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
 * ODU保护组创建
 *
 */
public class TEOdukPGCreateMgr extends TENEExplorerBean {

    private final Logger logger = LoggerFactory.getLogger(TEOdukPGCreateMgr.class);

    /**
     * Set to false by createPG when any operation in the main batch returns a non-zero fault code,
     * and read afterwards by performBussinessProcess to report failure. It starts true, so a
     * transport failure (non-zero send result) leaves it true and is reported through outputData
     * inside createPG instead.
     */
    private boolean isMainSuccess = true;
    
    /**
     * Protection type values, SNC/N and SNC/S, that make createPG send the extra OTN-layer
     * command.
     */
    protected static final int SNC_N = 3;
    protected static final int SNC_S = 4;
    /**
     * Upper bound of the ID search in getAvailPGID; the search loop stops once the candidate
     * exceeds it.
     */
    private static final int  MAXPGNUM = 1024;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
    	logger.info("TEOdukPGCreateMgr performBussinessProcess start");
    	
        this.neid = neid;
        this.inputData = inputData;
        this.subfunc = subFunc;
        
        // The ID is chosen before the row is converted; if the store query failed, the request
        // stops here with that query's error and nothing is sent to the NE.
        Result<Integer> pgidRes = getAvailPGID(neid);
        if (pgidRes.isFailed()){
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(pgidRes.getErrcode()));
            return outputData;
        }
        
        // Only the first input row is handled, so one request creates one group.
        RowParams row = inputData.getBussinessParams().getRowParams()[0];
        TEOdukProtectionGroup ttp = TEOdukPGConvertor.convertRowParamsToObject(neid, row);
        ttp.setIndexPGID(pgidRes.getResultObj());

        createPG(ttp);
        
        // 结果处理
        if (!isMainSuccess){
            // Error 2 for this NE is reported when the NE rejected a main command; a transport
            // failure has already set its own message inside createPG.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
        }

        // The input is replaced by a row built from the object, which now carries the assigned
        // group ID, so the operation log and getDetailStr describe the group as created.
        BussinessParams bp = new BussinessParams();
        bp.addRowParams(TEOdukPGConvertor.getParamFromMo(ttp));
        inputData.setBussinessParams(bp);
        
        if (isNeedOperationlog()) {
            writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
        }
        
        logger.info("TEOdukPGCreateMgr performBussinessProcess end");
        return outputData;
    }
    
    public String getDetailStr(RowParams rowparams) {
        return TEOdukPGConvertor.getTtpDetailForLog(neid, rowparams);
    }

    /**
     * 创建ODU保护组
     */
    private void createPG(TEOdukProtectionGroup pg) {
        // Builds the main batch in a fixed order: create the group, then set the OTN layer for
        // SNC/N or SNC/S, then the working unit, then the protection unit. Every command addresses
        // the group by the same index chosen in getAvailPGID.
        ArrayList<Operation> operList = new ArrayList<Operation>();
        Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ODUKPKT_CREATE_PROTPAIR");
        // 组织报文
        Input input = operation.getInput();
        Part part = input.getPart("groupId");
        part.setValue(String.valueOf(pg.getIndexPGID()));
        part = input.getPart("protectionType");
        part.setValue(String.valueOf(pg.getPgType()));
        operList.add(operation);
        
        // SNC/N、SNC/S类型,设置OTN电平
        if (pg.getPgType() == SNC_N || pg.getPgType() == SNC_S){
            operation = TECreateObjectFactory.getOperation(neid,"NSCMD_ODUKPKT_SET_OTNLAYER");
            input = operation.getInput();
            part = input.getPart("groupId");
            part.setValue(String.valueOf(pg.getIndexPGID()));
            part = input.getPart("xclevel");
            part.setValue(String.valueOf(pg.getXcLevel()));
            part = input.getPart("otnlevel");
            part.setValue(String.valueOf(pg.getOtnLevel()));
            operList.add(operation);
        }
        
        // 设置工作通道信息
        operation = TECreateObjectFactory.getOperation(neid,"NSCMD_ODUKPKT_SET_PROTPAIR_BDPARA_EX");
        input = operation.getInput();
        part = input.getPart("groupId");
        part.setValue(String.valueOf(pg.getIndexPGID()));
        part = input.getPart("protectionGroupUnit");
        // Unit 2 marks the working channel here, and unit 1 marks the protection channel in the
        // next command.
        part.setValue(String.valueOf(2));
        part = input.getPart("xclevel");
        part.setValue(String.valueOf(pg.getXcLevel()));
        part = input.getPart("slotId");
        part.setValue(String.valueOf(pg.getWorkUnitSlotID()));
        part = input.getPart("portId");
        part.setValue(String.valueOf(pg.getWorkUnitPortID()));
        part = input.getPart("pathId");
        // The stored path ID goes through convertPathIDNM2Ne together with its slot and port, and
        // the NE receives the converted value.
        int wsendPathID = TEWDMEXCUtil.convertPathIDNM2Ne(neid, pg.getWorkUnitSlotID(),
            pg.getWorkUnitPortID(), pg.getWorkUnitPathID());
        part.setValue(String.valueOf(wsendPathID));
        operList.add(operation);

        // 设置保护通道信息
        operation = TECreateObjectFactory.getOperation(neid,"NSCMD_ODUKPKT_SET_PROTPAIR_BDPARA_EX");
        input = operation.getInput();
        part = input.getPart("groupId");
        part.setValue(String.valueOf(pg.getIndexPGID()));
        part = input.getPart("protectionGroupUnit");
        part.setValue(String.valueOf(1));
        part = input.getPart("xclevel");
        part.setValue(String.valueOf(pg.getXcLevel()));
        part = input.getPart("slotId");
        part.setValue(String.valueOf(pg.getPctUnitSlotID()));
        part = input.getPart("portId");
        part.setValue(String.valueOf(pg.getPctUnitPortID()));
        part = input.getPart("pathId");
        int psendPathID = TEWDMEXCUtil.convertPathIDNM2Ne(neid, pg.getPctUnitSlotID(),
            pg.getPctUnitPortID(), pg.getPctUnitPathID());
        part.setValue(String.valueOf(psendPathID));
        operList.add(operation);
        
        // 透传添加
        TEDataConverter.addTRANSOper(neid, subfunc, null, operList);

        // 发送
        int result = TENECommMgr.getInstance().sendCommand(neid, operList, TIME_OUT, false).retCode;
        // A zero retCode means the batch was delivered; the per-command fault codes still have to
        // be checked.
        if (result == 0) {
            // 判断主信息是否设置成功
            for (Operation oper : operList) {
                // Any non-zero fault code, including one from the transparent operations appended
                // above, marks the whole creation as failed, and the loop stops at the first such
                // code.
                if (!oper.getOutput(0).getFault(0).getCode().equals(String.valueOf(0))){
                    this.isMainSuccess = false;
                    break;
                }
            }
            // Follow-up attributes and saving happen only after all main commands succeed, so a
            // group the NE refused is not saved. sendAttrs runs before handleMessage because it
            // appends its delivered commands to operList, and so they are reported too.
            if (this.isMainSuccess){
                // 设置其它属性
                sendAttrs(operList, pg);
                // 保存数据
                doSave(pg);
            }
            
            // 日志记录
            handleMessage(neid, operList, subfunc);
        } else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, result));
        }
    }

    /**
     * 后续命令下发
     */
    private void sendAttrs(List<Operation> mainOperList,TEOdukProtectionGroup pg){
        // Sends revertive mode and SD enable as a second batch once the group exists; its outcome
        // does not change isMainSuccess or stop the save.
        ArrayList<Operation> operList = new ArrayList<Operation>();
        Operation operation;
        Input input;
        Part part;
        
        // 回切模式
        operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ODUKPKT_SET_RESTORE_MODE");
        input = operation.getInput();
        part = input.getPart("groupId");
        part.setValue(String.valueOf(pg.getIndexPGID()));
        part = input.getPart("revertiveMode");
        part.setValue(String.valueOf(pg.getRestoreMode()));
        part = input.getPart("wtrTime");
        // A wait-to-restore time is sent only in revertive mode 1. Any other mode sends 0; for
        // example, mode 0 with a stored WTR of 300 still sends wtrTime 0.
        if (pg.getRestoreMode() == 1){
            part.setValue(String.valueOf(pg.getWtrTime()));
        }
        else{
            part.setValue(String.valueOf(0));
        }
        operList.add(operation);
        
        // 设置SD
        operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ODUKPKT_SET_SDFLAG");
        input = operation.getInput();
        part = input.getPart("groupId");
        part.setValue(String.valueOf(pg.getIndexPGID()));
        part = input.getPart("SDEnable");
        part.setValue(String.valueOf(pg.getSdFlag()));
        operList.add(operation);

        int result = TENECommMgr.getInstance().sendCommand(neid, operList, TIME_OUT, false).retCode;
        // Only a delivered follow-up batch is added to the caller's list, which handleMessage
        // later reports.
        if (result == 0){
            mainOperList.addAll(operList);
        }
    }
    
    /**
     * 结果数据保存
     * @param pg
     */
    private void doSave(TEOdukProtectionGroup pg){
        // The store takes a list, so the single group is wrapped in one.
        List<TEOdukProtectionGroup> pgList = new ArrayList<TEOdukProtectionGroup>();
        pgList.add(pg);
        TEODUkPGMo.getInstance().addPgList(pgList);
    }
    
    /**
     * 获取可用的ODUK保护组ID
     * @param neid
     */
    private Result<Integer> getAvailPGID(int neid){
        List<Integer> usedGroupIdList = new ArrayList<Integer>();
        Result<List<TEOdukProtectionGroup>> res = TEODUkPGMo.getInstance().getAll(neid);
        
        // The search starts at 1 and climbs past each used ID: with used IDs 1, 2 and 4 the loop
        // stops at 3. With an empty store or a failed query, the value stays 1.
        int protectionGroupID = 1;
        // The Result carries the query's error code, which is how a store failure reaches the
        // isFailed check in performBussinessProcess.
        Result<Integer> result = new Result<Integer>(res.getErrcode());
        if (res.isSucess()){
            for (TEOdukProtectionGroup o : res.getResultObj()) {
                usedGroupIdList.add(o.getIndexPGID());
            }
            if (!usedGroupIdList.isEmpty()){
                while (protectionGroupID <= MAXPGNUM && usedGroupIdList.contains(protectionGroupID)){
                    protectionGroupID++;
                }
            }
        }
        result.setResultObj(protectionGroupID);
        return result;
        
    }

}
