/*
 * Creates a port protection group on up to three devices (work, protect and control) named in the
 * first input row, and rolls it back when a step fails. performBussinessProcess validates the
 * group name and picks a free group number from the numbers already used on those devices. It
 * builds two shared Operation lists: base commands first, then attribute commands. It sends to
 * devices found in the V8 NE list first and to the remaining Trans devices second, recording each
 * success in v8SendedFilter or transSendedFilter so that rollBackSend can delete them. The
 * per-device records are saved and an after-create event is published only when both stages return
 * 0.
 */
package com.huawei.nglct.nemgr.otn.service.oppg.impl;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEAttrsSpec;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEWDMPortProtectionGroup;
import com.huawei.nglct.nemgr.otn.service.TEOtnServiceCenter;
import com.huawei.nglct.nemgr.otn.service.oppg.impl.fasn.TEOppgUtil;
import com.huawei.nglct.nemgr.otn.service.oppg.impl.mo.TEOTNPortProtectionMo;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 创建Oppg
 * 
 */
public class TECreatePortProtectionGroup
    extends com.huawei.nglct.nemgr.ngwdm.portprotection_v2r7c02.TECreatePortProtectionGroup
{
    /**
     * VRP是否支持配置逆向锁定的标记
     */
    protected boolean isSupportAntilock = true;
    
    private final Logger logger = LoggerFactory.getLogger(TECreatePortProtectionGroup.class);
    
    /**
     * 保护组号
     */
    protected int pgid;
    
    /**
     * 配置抗逆模式NETCONF
     */
    protected static final String NSCMD_PPS_SET_ANTILOCK = "NSCMD_PPS_SET_ANTILOCK";
    
    /**
     *  配置抗逆向模式输入参数
     */
    protected String atniLockVal = "0";
    
    /**
     * 保存OPPG所使用的OPPG对象
     */
    protected TEWDMPortProtectionGroup oppgBase;
    
    /**
     * 保存OPPG所需要的OPPG的一些信息
     */
    protected TEAttrsSpec oppgSpec;
    
    /**
     * 保存创建OPPG成功后根据设备分化的OPPG对象
     */
    protected List<TEWDMPortProtectionGroup> toSavedOppg = new ArrayList<TEWDMPortProtectionGroup>();
    
    /**
     * 存储输入的数据
     */
    protected String workNeId;
    
    /**
     * 存储输入的数据
     */
    protected String protectNeId;
    
    /**
     * 存储输入的数据
     */
    protected String ctrlNeId;
    
    /**
     * 设备到trans下发操作返回部分失败标记
     */
    protected boolean isPartSuccess = false;
    
    /**
     * V8侧设备创建OPPG成功时缓存，用于下发失败时回滚
     */
    protected Set<Integer> v8SendedFilter = new HashSet<Integer>();
    
    /**
     * trans设备创建OPPG成功时缓存，用于下发失败时回滚
     */
    protected Set<Integer> transSendedFilter = new HashSet<Integer>();
    
    /**
     * 存储V8的设备列表 
     */
    protected Set<Integer> v8NeList;

    /**
     * @return Datainterface 返回Datainterface类型数据
     * @param neid 参数:int
     * @param subFunc 参数:SubFunc
     * @param inputData 参数:Datainterface
     * @param memeryData 参数:Datainterface
     * @param user 参数:String
     * @param ipAddress 参数:String
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData,
        final String user, final String ipAddress)
    {
        // Every path ends with the same block: a PGID row on success, an operation log, and a
        // return of outputData. Per-device errors gather in outputData rows through
        // addErroToOutPut. The summary error code is 0 when everything succeeded, 1 on partial
        // success and 2 after a rollback.
        logger.info("Start TECreatePortProtectionGroup VRP,neid="+neid);
        /**建立正则表达式***/
        String regex = "[`~!@#$%^&*()+=|{}':;',//[//].<>/?]{1,}";
        // The regex is checked with matches(), so it must cover the whole name. A name made only
        // of the listed punctuation, such as "##", is rejected, while "pg#1" passes because its
        // letters do not match.
        boolean isPGNameCheckInvalid = false;
        if(inputData.getBussinessParams()!=null && inputData.getBussinessParams().getRowParams(0)!=null
            && inputData.getBussinessParams().getRowParams(0).getParam("pgName")!=null)
        {
            String protectName = inputData.getBussinessParams().getRowParams(0).getParam("pgName").getValue();
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(protectName);
            // When the name is rejected, nothing is sent to any device, and only the new error
            // message is returned.
            if(matcher.matches()){
                isPGNameCheckInvalid = true;
                // A fresh Datainterface is built here so that the rejection does not carry data
                // from the inherited outputData.
                outputData = new Datainterface();
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1107427165));                
            }
        }
        if(!isPGNameCheckInvalid)
        {
            // These inherited fields are read later by createOperationListBase,
            // createOperationListAttrs, handleOpResultBase and the log writer, so they must be set
            // before any of those run.
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            
            // 获取下发的参赛neid wneId pneId cwneId
            workNeId = inputData.getBussinessParams().getRowParams(0).getParam("wneId").getValue();
            // wneId and pneId are read without a null check, so both parameters must be in row 0
            // whenever the name check passes.
            protectNeId = inputData.getBussinessParams().getRowParams(0).getParam("pneId").getValue();
            // With no cwneId, the control NE becomes "-2". checkIsNeedToSend and
            // getProtectionGroupID both skip "-2", so no command or group-number query goes to a
            // control device.
            if(inputData.getBussinessParams().getRowParams(0).getParam("cwneId")!=null)
            {
                ctrlNeId = inputData.getBussinessParams().getRowParams(0).getParam("cwneId").getValue();
            }
            else
            {
                ctrlNeId = String.valueOf(-2);
            }
            
            // The result's error code comes from the used-number query. A failure on any device
            // makes this call fail, and then no commands are built or sent.
            Result<Integer> queryPGResult = getProtectionGroupID(workNeId, protectNeId, ctrlNeId);     
            if(queryPGResult.isFailed())
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(queryPGResult.getErrcode()));
            }
            else
            {
                // pgid must be set before the lists are built, because every generated command
                // copies it into its groupId part.
                pgid = (Integer)queryPGResult.getResultObj();
                // The base list must be built before the attribute list. createOperationListBase
                // creates oppgBase, and the delay-time commands in createOperationListAttrs read
                // the protect and work NE IDs from oppgBase.
                ArrayList<Operation> operations = createOperationListBase();
                ArrayList<Operation> attrOperations = createOperationListAttrs();
                
                // 下发到V8设备，任何失败直接退出业务下发
                int buildV8Code = createV8NeOppg(operations, attrOperations);
                // The Trans stage starts only after every V8 device returned 0, so a V8 failure
                // never touches a Trans device.
                if(buildV8Code==0)
                {
                    //在开始处理Trans设备业务创建
                    int buildTransCode = createTransNeOppg();
                    if(buildTransCode==0)
                    {
                        // doSave runs only after both stages return 0. Attribute errors met
                        // earlier have already set isPartSuccess without stopping this path.
                        int saveRet = doSave();
                        if(saveRet!=0)
                        {
                            // A save failure does not roll back the devices. It is reported per NE
                            // and downgrades the result to partial success.
                            isPartSuccess = true;
                            addErroToOutPut(neid, saveRet);
                        }
                        
                        // isPartSuccess may have been set by attribute failures, Trans
                        // per-attribute errors or the save step. Any of them turns the summary
                        // code from 0 into 1.
                        if(isPartSuccess)
                        {
                            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
                        }
                        else
                        {
                            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                        }
                    }
                    else
                    {
                        // The Trans stage failed, so both caches are walked. Devices created in
                        // either stage get a delete command.
                        rollBackSend();
                        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
                    }
                }
                else 
                {
                    // The V8 stage failed before any Trans send in this flow. Only devices cached
                    // in the filters so far are deleted.
                    rollBackSend();
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
                }
            }
        }
        
        // The PGID row replaces the business params only when the summary code is exactly "0". On
        // code 1 or 2, the collected error rows are returned instead.
        if(outputData.getErrorMessage()!=null && outputData.getErrorMessage().getErrorcode().equals(String.valueOf(0)))
        {
            outputData.setBussinessParams(new BussinessParams());
            outputData.getBussinessParams().addRowParams(new RowParams());
            outputData.getBussinessParams().getRowParams(0).addParam(new Param());
            outputData.getBussinessParams().getRowParams(0).getParam(0).setName("PGID");
            outputData.getBussinessParams().getRowParams(0).getParam(0).setValue(String.valueOf(pgid));
        }

        /**添加日志信息***/
        if(isNeedOperationlog()){
            // The log is written only when logging is required and a user is given, so system
            // callers with a null user leave no operation log.
            if(user!=null){
            	writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        }
        logger.info("End TECreatePortProtectionGroup VRP,neid="+neid);
        return outputData;
    }
  
    /**
     * 下发OPPG到V8设备
     * @param operations
     * @param attrOperations
     * @return 返回状态
     */
    protected int createV8NeOppg(ArrayList<Operation> operations, ArrayList<Operation> attrOperations)
    {
        // The devices are tried in a fixed order (work, protect, control), and the chain stops at
        // the first non-zero code. When work and protect share an ID, for example both "5", the
        // second call returns 0 at once because 5 is already in v8SendedFilter.
        int retCode = createOppgToV8Ne(operations, attrOperations, workNeId);
        if(retCode== 0)
        {
            retCode = createOppgToV8Ne(operations, attrOperations, protectNeId);
        }
        
        if(retCode== 0)
        {
            retCode = createOppgToV8Ne(operations, attrOperations, ctrlNeId);
        }
        
        return retCode;
    }
    
    /**
     * 下发OPPG到Trans设备
     * 
     * @return 返回状态
     */
    protected int createTransNeOppg()
    {
        // The Trans stage mirrors the V8 order and stop-on-error rule. Devices already in
        // transSendedFilter, or found in the V8 list, are skipped with 0.
        int retCode = doSendCmdToTransNe(workNeId);
        if(retCode==0)
        {
            retCode = doSendCmdToTransNe(protectNeId);
        }
        
        if(retCode==0)
        {
            retCode = doSendCmdToTransNe(ctrlNeId);
        }

        return retCode;
    }
        
    /**
     * 判断给定设备neid是否需要进行下发处理
     * 
     * @param currentNeId 给定的设备ID
     * @return 返回需要处理标记
     */
    protected boolean checkIsNeedToSend(String currentNeId)
    {
        // IDs equal to "4294967295", "-1" or "-2" are never sent to and count as success (false
        // here, 0 from the callers). Any other string is later passed to Integer.parseInt.
        if(currentNeId.equals("4294967295")||String.valueOf(-1).equals(currentNeId)
            || String.valueOf(-2).equals(currentNeId))
        {
            return false;
        }
        
        return true;
    }
    
    /**
     * 下发TCLcAPS给V8设备
     * @param operations 保存OPPG配置的列表
     * @param attrOperations 配置OPPG的属性的列表
     * @param currentNeId 待下发的NE的ID
     */
    protected int createOppgToV8Ne(ArrayList<Operation> operations, ArrayList<Operation> attrOperations, String currentNeId)
    {
        // A skipped ID returns 0 so that the caller's chain goes on to the next role.
        if(!checkIsNeedToSend(currentNeId))
        {
            return 0;
        }
        
        // Non-numeric IDs that pass the sentinel check throw NumberFormatException here.
        int currentNe = Integer.parseInt(currentNeId);
        
        // Dedup by NE number: each V8 device receives the commands at most once per instance, even
        // when it holds several roles.
        if(this.v8SendedFilter.contains(currentNe))
        {
            return 0;
        }
            
        // Non-V8 devices are left for createTransNeOppg, so returning 0 here does not mean
        // anything was configured.
        if(!isV8Ne(currentNe))
        {
            return 0;
        }
        
        // 首先下发第一个OPERATION,只在第一次处理中做
        ArrayList<Operation> firstOperation = (ArrayList<Operation>) operations.clone();
        
        // 第二组任务
        ArrayList<Operation> secondOperation = (ArrayList<Operation>) attrOperations.clone();
        
        // ArrayList.clone is shallow, so both copies hold the same Operation objects as the
        // caller's lists. Setting neId on them for this device overwrites the value set for any
        // earlier device.
        return doSendCmdToV8Ne(firstOperation, secondOperation, currentNe);
    }
    
    /**
     * 下发操作到V8设备的处理
     * 
     * @param firstOperation
     * @param secondOperation
     * @param currentNeId 当前处理的设备
     */
    protected int doSendCmdToV8Ne(ArrayList<Operation> firstOperation, ArrayList<Operation> secondOperation, int currentNeId)
    {
        // 1. 填充输入参数
        for(Object obj : firstOperation)
        {
            // Every base command gets the target device's NE ID, replacing the row neId that was
            // set when the list was built.
            Operation op = (Operation)obj;
            op.getInput().getPart("neId").setValue(String.valueOf(currentNeId));
        }
        // Trans support is turned off on the shared subfunc before TEDataConverter adds its TRANS
        // operation to the list. The flag stays off for later calls that use subfunc.
        subfunc.setTransSupport(false);
        // 2. 添加TRANS操作
        TEDataConverter.addTRANSOper(currentNeId, subfunc, null, firstOperation);
        
        // 3. 下发命令
        int result = sendFirstOperation(currentNeId, firstOperation).retCode;
        // A zero retCode only means the command batch was delivered. Per-operation faults are then
        // checked by handleOpResultBase, which returns 2 if any row reports an error.
        if(result ==0)
        {
            int ret = handleOpResultBase(currentNeId, firstOperation);
            if(ret==0)
            {
                // The device is cached before the attribute commands go out, so a later rollback
                // deletes it even if its attributes failed. Attribute failures only set
                // isPartSuccess and do not change ret.
                this.v8SendedFilter.add(currentNeId);
                doSendCmdToV8NeForAttrs(secondOperation, currentNeId);
                
                // 缓存保护组信息
                TEWDMPortProtectionGroup oppgCurrent = (TEWDMPortProtectionGroup)this.oppgBase.clone();
                // Each V8 device that passes gets its own clone of oppgBase, so toSavedOppg holds
                // one record per V8 device, differing in devID.
                oppgCurrent.setDevID(currentNeId);
                this.toSavedOppg.add(oppgCurrent);
            }
            
            return ret;
        }
        else
        {   
            // A delivery failure records the transport code against the NE and returns 2, which
            // makes performBussinessProcess roll back.
            addErroToOutPut(currentNeId, result);
            return 2;
        }
    }

    /**
     * 下发配置TCLcAPS到trans设备
     * @param currentNeId 待下发的NE的ID
     */
    protected int doSendCmdToTransNe(String currentNeId)
    {
        // The same skip rules apply as on the V8 side: sentinel IDs, devices already done and
        // devices in the V8 list all return 0 without sending.
        if(!checkIsNeedToSend(currentNeId))
        {
            return 0;
        }
        
        int currentNe = Integer.parseInt(currentNeId);
        
        if(this.transSendedFilter.contains(currentNe))
        {
            return 0;
        }
        
        if(isV8Ne(currentNe))
        {
            return 0;
        }
        
        // 下发操作到TRANS设备
        Result<List<Integer>> res = TEOppgUtil.createOPPGToTrans(currentNe, this.oppgBase, this.oppgSpec);
        // Creation uses the shared oppgBase and oppgSpec. oppgSpec is null unless a switchDectTime
        // row was seen in createOperationListAttrs.
        if(res.isSucess())
        {
            // Only a full success is cached for rollback. A failed device is not in
            // transSendedFilter, so rollBackSend will not delete it.
            this.transSendedFilter.add(currentNe);
        }
        else
        {
            // With no per-attribute codes, the overall error code is returned as is, and no
            // NE-level error row is added here.
            if(res.getResultObj()==null||((List)res.getResultObj()).isEmpty())
            {
                // 没有属性错误信息，直接返回错误码
                return res.getErrcode();
            }
            
            // 记录各属性的错误码
            List<?> result = (List<Integer>)res.getResultObj();
            // Each attribute code gets its own error row naming this NE. Then partial success is
            // flagged, but the returned error code still decides whether the caller continues or
            // rolls back.
            for(Object object : result)
            {
                int attrErrCode = ((Integer)object).intValue();
                addErroToOutPut(currentNe, attrErrCode);
            }
            
            isPartSuccess = true;
        }
        
        return res.getErrcode();
    }
    
    /**
     * 下发失败时回滚缓存的设备
     */
    protected void rollBackSend()
    {
        // 删除所有已经设置成功的数据
        for(Integer sendedNeId : this.v8SendedFilter)
        {
            // V8 rollback sends a delete for pgid to each cached device. Failures only add error
            // rows and set isPartSuccess, and they do not stop the loop.
            doDeleteV8(sendedNeId);
        }
        
        for(int sendedNeId : this.transSendedFilter)
        {
            // Trans devices are deleted after all V8 devices, using the same oppgBase that created
            // them.
            doDeleteTrans(sendedNeId);
        }
    }

    /**
     * 保存OPPG并发送创建后事件
     */
    protected int doSave()
    {
        // With no V8 records (for example, when only Trans devices were involved), nothing is
        // saved, no event is sent, and 0 is returned.
        if(!this.toSavedOppg.isEmpty())
        {
            // All V8 records are saved together, and the return code reflects the whole batch.
            Result<?> result = TEOTNPortProtectionMo.getInstance().addOppgList(this.toSavedOppg);
            if(result.isSucess())
            {
                // The event carries the whole list under the key "pgObj". The same event object is
                // sent synchronously first, then asynchronously.
                MapEvent afterCreateEvent = new MapEvent("com.huawei.weblct.otn_service.AFTER_CREATE_PG_EVENT");
                afterCreateEvent.setObject("pgObj",this.toSavedOppg);
                TEOtnServiceCenter.getNemgrEventService().sendSyncEvent(afterCreateEvent);
                TEOtnServiceCenter.getNemgrEventService().sendAsyncEvent(afterCreateEvent);
            }
            else
            {
                // A failed save is only logged here. The caller turns the non-zero code into an NE
                // error row and partial success.
                this.logger.error("doSave sncp erro! ErroCode:"+result.getErrcode());
            }
            
            // 0 only when the save succeeded, since the success and failure paths both return this
            // error code.
            return result.getErrcode();
        }
        
        return 0;
    }
    
    /**
     * 执行Trans设备的删除操作
     * @param sendedNeId 已下发的设备
     */
    protected void doDeleteTrans(int sendedNeId)
    {
        // Deletion can succeed overall and still return per-attribute error codes in the result
        // list.
        Result<List<Integer>> res = TEOppgUtil.deleteOPPGToTrans(sendedNeId, this.oppgBase);
        if(res.isSucess())
        {
            // An empty or null list on success means the delete was clean, and no output is
            // touched.
            if(res.getResultObj()==null||((List)res.getResultObj()).isEmpty())
            {
                // 无错误提示
                return;
            }
            
            // Each leftover attribute code becomes an error row for this NE and marks the result
            // as partial.
            List<?> result = (List<?>)res.getResultObj();
            for(Object object : result)
            {
                int attrErrCode = ((Integer)object).intValue();
                addErroToOutPut(sendedNeId, attrErrCode);
            }
            
            isPartSuccess = true;
        }
        else
        {
            // Complete failure adds one row with the overall code. Rollback continues with the
            // next device.
            addErroToOutPut(sendedNeId, res.getErrcode());
            isPartSuccess = true;
        }
    }
    
    /**
     * 执行V8的删除操作
     * @param sendedNeId 已下发的设备
     */
    protected void doDeleteV8(int sendedNeId)
    {
        // A single delete command identifies the group by the NE ID and the current pgid, so pgid
        // must still hold the number used for creation.
        Operation operation = TECreateObjectFactory.getOperation(sendedNeId, "NSCMD_PPS_DELETE_PROTPAIR");
        Input input = operation.getInput();
        input.setPartValue("neId", String.valueOf(sendedNeId));
        input.setPartValue("groupId", String.valueOf(this.pgid));
        
        List<Operation> opList = new ArrayList<Operation>();    
        opList.add(operation);
        
        // A zero retCode only means delivery. Per-operation faults are read from each Output's
        // first fault below.
        int result = TENECommMgr.getInstance().sendCommand(sendedNeId, opList, 20, false).retCode;
        if(0==result)
        {
            for(Operation oper : opList)
            {
                for(Output out : oper.getOutput())
                {
                    // A fault code that is present and not "0" is parsed as an int and reported. A
                    // null code is treated as success.
                    if(out.getFault(0).getCode() != null && !out.getFault(0).getCode().equals(String.valueOf(0)))
                    {
                        addErroToOutPut(sendedNeId, Integer.parseInt(out.getFault(0).getCode()));
                        isPartSuccess = true;
                    }
                }
            }
        }
        else
        {
            // A failed delivery reports the transport code. The group may then remain on the
            // device.
            addErroToOutPut(sendedNeId, result);
            isPartSuccess = true;
        }
    }
    
    /**
     * 下发OPPG第二组NETCONF命令
     * @param operations 属性OPERATION列表
     * @param currentNeId 待下发的NE的ID
     */
    protected void doSendCmdToV8NeForAttrs(ArrayList<Operation> operations, int currentNeId)
    {
        // An empty attribute list sends nothing, and the device keeps only its base configuration.
        if(operations.isEmpty()) return;
        
        // The copy is shallow, so the neId assignments below change the same Operation objects
        // that other devices' calls use.
        ArrayList<Operation> secondOperation = (ArrayList<Operation>) operations.clone();
        List<Operation> filtedSecondOp = new ArrayList<Operation>();
        // Commands with cmdid 29919 are kept only when their neId already equals this device.
        // Commands with cmdid 29911 are kept only when there is no control NE (-2) or this device
        // is the control NE.
        for(Object obj : secondOperation)
        {
            Operation op = (Operation)obj;
            // 过滤不属于当前设备的命令
            if((op.getCmdid()== 29919 
                && !op.getInput().getPart("neId").getValue().equals(String.valueOf(currentNeId)))
                || (op.getCmdid()== 29911 
                && !this.ctrlNeId.equals(String.valueOf(-2)) && !this.ctrlNeId.equals(String.valueOf(currentNeId))))
            {
                continue;
            }
            
            // Commands without a neId part are dropped, because they cannot be addressed to a
            // device.
            if(op.getInput().getPart("neId")==null)
            {
                continue;
            }
            // Survivors are readdressed to this device just before sending, replacing any earlier
            // device's ID.
            op.getInput().getPart("neId").setValue(String.valueOf(currentNeId));
            filtedSecondOp.add(op);
        }
        
        // 没有第二组任务
        if(filtedSecondOp.isEmpty())
        {
            // When filtering leaves nothing, no command is sent and no error is recorded.
            return;
        }
        
        // 下发属性命令
        int result = TENECommMgr.getInstance().sendCommand(currentNeId, filtedSecondOp, 20, false).retCode;
        // Delivered batches are checked per operation. Any failure there, or in delivery itself,
        // only marks partial success, because the base group already exists.
        if(result ==0)
        {
            handleOpResultForAttrCmd(currentNeId, filtedSecondOp);
        }
        else
        {
            addErroToOutPut(currentNeId, result);
            this.isPartSuccess = true;
        }
    }
    
    /**
     * 生成V8的命令列表
     * 
     * @return NETCONF命令列表
     */
    public ArrayList<Operation> createOperationListBase()
    {
        // 建立OPPG信息对象，用于存储
        oppgBase = new TEWDMPortProtectionGroup(neid);
        // A new oppgBase is created for every call, with isosnflag cleared. The delay-time and
        // save steps later read this object.
        oppgBase.setIsosnflag(0);
        
        // Every row adds one create command plus up to three unit-parameter commands. oppgBase
        // fields are overwritten row by row, so the last row's values win.
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        ArrayList<Operation> firstOperation = new ArrayList<Operation>(rParams.length);
        
        
        Operation operation;
        Input input;
        Part part;
        for(int i=0,size=rParams.length; i<size; i++)
        {
            if(rParams[i].getParam("pgName")!= null)
            {
                oppgBase.setPgName(rParams[i].getParam("pgName").getValue());
            }
            
            // 创建保护组
            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_CREATE_PROTPAIR");
            input = operation.getInput();
            part = input.getPart("neId");
            // This neId is replaced per device in doSendCmdToV8Ne. Here it only seeds devID, which
            // is again replaced per saved clone.
            part.setValue(rParams[i].getParam("neId").getValue());
            oppgBase.setDevID(Integer.parseInt(part.getValue()));
            
            // 保护组号
            part = input.getPart("groupId");
            part.setValue(String.valueOf(this.pgid));
            oppgBase.setIndexPGID(this.pgid);
            
            // 保护组类型
            part = input.getPart("protectionType");
            part.setValue(rParams[i].getParam("protectionType").getValue());
            // protectionType must be numeric, or parseInt throws before any command is sent.
            oppgBase.setPgType(Integer.parseInt(part.getValue())); // 保护组类型
            firstOperation.add(operation);
            
            // 工作单元
            if(rParams[i].getParam("wprotectionGroupUnit") != null)
            {
                // The work unit command is added only when wprotectionGroupUnit is given. It then
                // also needs wneId, wslotId, wboardType, wportId and wpathId.
                operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_SET_PROTPAIR_BDPARA");
                input = operation.getInput();
                part = input.getPart("neId");
                part.setValue(rParams[i].getParam("neId").getValue());
                part = input.getPart("groupId");
                part.setValue(String.valueOf(this.pgid));
                
                // 工作单元
                part = input.getPart("protectionGroupUnit");
                part.setValue(rParams[i].getParam("wprotectionGroupUnit").getValue());
                
                // 工作返回NEID
                part = input.getPart("returnNeId");
                // returnNeId holds the converted physical ID rather than the input NE ID.
                // "4294967295" passes through unchanged, and unresolved IDs become it as well.
                part.setValue(convertNeIDtoPhyID(rParams[i].getParam("wneId").getValue()));
                
                // 工作单元设备槽位号
                part = input.getPart("slotId");
                part.setValue(rParams[i].getParam("wslotId").getValue());
                
                // 工作单元的BOARDTYPE
                part = input.getPart("boardType");
                part.setValue(rParams[i].getParam("wboardType").getValue());
                
                // 工作单元的PORTID
                part = input.getPart("portId");
                part.setValue(rParams[i].getParam("wportId").getValue());

                // 处理OPPG信息
                if(!input.getPart("returnNeId").getValue().equals("4294967295") && !String.valueOf(-1).equals(input.getPart("returnNeId").getValue()))
                {
                    // The stored work NE is the logical wneId from the input, not the physical ID
                    // placed in the command.
                    oppgBase.setWorkUnitNEID(Integer.parseInt(rParams[i].getParam("wneId").getValue()));
                    oppgBase.setWorkUnitSlotID(Integer.parseInt(input.getPart("slotId").getValue()));
                    oppgBase.setWorkUnitBDType(Integer.parseInt(input.getPart("boardType").getValue()));
                    oppgBase.setWorkUnitPortID(Integer.parseInt(input.getPart("portId").getValue()));
                }
                
                // 路径号
                part = input.getPart("pathId");
                part.setValue(rParams[i].getParam("wpathId").getValue());
                firstOperation.add(operation);
            }
            
            // 保护单元
            if(rParams[i].getParam("pprotectionGroupUnit") != null)
            {
                // The protect unit command follows the same pattern as the work unit, reading the
                // p-prefixed parameters and filling the protect fields of oppgBase.
                operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_SET_PROTPAIR_BDPARA");
                input = operation.getInput();
                part = input.getPart("neId");
                part.setValue(rParams[i].getParam("neId").getValue());
                part = input.getPart("groupId");
                part.setValue(String.valueOf(this.pgid));
                
                // 保护单元
                part = input.getPart("protectionGroupUnit");
                part.setValue(rParams[i].getParam("pprotectionGroupUnit").getValue());
                
                // 保护返回NEID
                part = input.getPart("returnNeId");
                // The protect NE is converted the same way. A protect NE ID that cannot be
                // resolved keeps the protect unit fields out of the saved record.
                part.setValue(convertNeIDtoPhyID(rParams[i].getParam("pneId").getValue()));
                
                // 保护单元设备槽位号
                part = input.getPart("slotId");
                part.setValue(rParams[i].getParam("pslotId").getValue());
                
                // 保护单元的BOARDTYPE
                part = input.getPart("boardType");
                part.setValue(rParams[i].getParam("pboardType").getValue());
                
                // 保护单元的PORTID
                part = input.getPart("portId");
                part.setValue(rParams[i].getParam("pportId").getValue());
                
                // 处理OPPG信息
                if(!input.getPart("returnNeId").getValue().equals("4294967295") && !String.valueOf(-1).equals(input.getPart("returnNeId").getValue()))
                {
                    // getPctUnitNEID later supplies the neId of the protect delay-time command, so
                    // this value drives which device that command targets.
                    oppgBase.setPctUnitNEID(Integer.parseInt(rParams[i].getParam("pneId").getValue()));
                    oppgBase.setPctUnitSlotID(Integer.parseInt(input.getPart("slotId").getValue()));
                    oppgBase.setPctUnitBDType(Integer.parseInt(input.getPart("boardType").getValue()));
                    oppgBase.setPctUnitPortID(Integer.parseInt(input.getPart("portId").getValue()));
                }
                
                // 路径号
                part = input.getPart("pathId");
                part.setValue(rParams[i].getParam("ppathId").getValue());
                firstOperation.add(operation);
            }
            
            // 控制单元
            if(rParams[i].getParam("cwprotectionGroupUnit") != null)
            {
                // The control unit command is built only when cwprotectionGroupUnit exists.
                // Otherwise the else branch sets the control NE to -2, matching the -2 default for
                // ctrlNeId.
                operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_SET_PROTPAIR_BDPARA");
                input = operation.getInput();
                part = input.getPart("neId");
                part.setValue(rParams[i].getParam("neId").getValue());
                part = input.getPart("groupId");
                part.setValue(String.valueOf(this.pgid));
                
                // 控制单元
                part = input.getPart("protectionGroupUnit");
                part.setValue(rParams[i].getParam("cwprotectionGroupUnit").getValue());
                
                // 控制返回NEID
                part = input.getPart("returnNeId");
                // The control NE is converted like the others. A control unit on an unresolved NE
                // adds the command but leaves the control fields of oppgBase unset.
                part.setValue(convertNeIDtoPhyID(rParams[i].getParam("cwneId").getValue()));
                
                // 控制单元设备槽位号
                part = input.getPart("slotId");
                part.setValue(rParams[i].getParam("cwslotId").getValue());
                
                // 控制单元的BOARDTYPE
                part = input.getPart("boardType");
                part.setValue(rParams[i].getParam("cwboardType").getValue());
                
                // 控制单元的PORTID
                part = input.getPart("portId");
                part.setValue(rParams[i].getParam("cwportId").getValue());
                
                // 处理OPPG信息
                if(!input.getPart("returnNeId").getValue().equals("4294967295") && !String.valueOf(-1).equals(input.getPart("returnNeId").getValue()))
                {
                    oppgBase.setCtrlUnitNEID(Integer.parseInt(rParams[i].getParam("cwneId").getValue()));
                    oppgBase.setCtrlUnitSlotID(Integer.parseInt(input.getPart("slotId").getValue()));
                    oppgBase.setCtrlUnitBDType(Integer.parseInt(input.getPart("boardType").getValue()));
                    oppgBase.setCtrlUnitPortID(Integer.parseInt(input.getPart("portId").getValue()));
                }
                
                // 路径号
                part = input.getPart("pathId");
                part.setValue(rParams[i].getParam("cwpathId").getValue());
                firstOperation.add(operation);
            }
            else
            {
                // 没有控制单元，保护组的控制单元填充-2
                oppgBase.setCtrlUnitNEID(-2);
            }
        }
        
        return firstOperation;
    }

    /**
     * 生成V8的属性配置命令列表
     * 
     * @return NETCONF属性命令列表
     */
    public ArrayList<Operation> createOperationListAttrs()
    {
        // Every attribute command also carries pgid, and several copy values into oppgBase, so
        // this method must run after createOperationListBase.
        ArrayList<Operation> secondOperation = new ArrayList<Operation>();
        
        Operation operation;
        Input input;
        Part part;
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        for(int i=0,size=rParams.length; i<size; i++)
        {
            // 恢复模式 NSCMD_PPS_SET_RESTORE_MODE
            if(rParams[i].getParam("revertiveMode") != null)
            {
                // revertiveMode requires a wtrTime parameter in the same row, and both values must
                // be numeric because they are stored in oppgBase.
                operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_SET_RESTORE_MODE");
                input = operation.getInput();
                part = input.getPart("neId");
                part.setValue(rParams[i].getParam("neId").getValue());
                part = input.getPart("groupId");
                part.setValue(String.valueOf(this.pgid));
                part = input.getPart("revertiveMode");
                part.setValue(rParams[i].getParam("revertiveMode").getValue());
                oppgBase.setRestoreMode(Integer.parseInt(part.getValue()));
                part = input.getPart("wtrTime");
                part.setValue(rParams[i].getParam("wtrTime").getValue());
                oppgBase.setWtrTime(Integer.parseInt(part.getValue()));
                secondOperation.add(operation);
            }
            
            // 设置逆向锁定OPERATION
            if(rParams[i].getParam("v8switchMode")!= null && !rParams[i].getParam("v8switchMode").getValue().equals("255"))
            {
                // Used only when v8switchMode is present and not "255". Otherwise
                // isSupportAntilock becomes false for the instance. A null operation from the
                // factory silently skips the command.
                operation = TECreateObjectFactory.getOperation(neid, NSCMD_PPS_SET_ANTILOCK);
                if(operation != null){
                    input = operation.getInput();
                    part = input.getPart("neId");
                    part.setValue(rParams[i].getParam("neId").getValue());
                    
                    part = input.getPart("groupId");
                    part.setValue(String.valueOf(this.pgid));
                    part = input.getPart("v8switchMode");
                    // The last row with a usable v8switchMode sets atniLockVal.
                    this.atniLockVal = rParams[i].getParam("v8switchMode").getValue();
                    part.setValue(this.atniLockVal);
                    secondOperation.add(operation);
                }
                
            }
            else
            {
                // 不支持配置antilock
                this.isSupportAntilock = false;
            }

            // 保护延时
            operation = TECreateObjectFactory.getOperation(neid,
                "NSCMD_PPS_SET_DELAYTIME"); 
            // The delay-time operation is obtained for every row, even without delays, because the
            // work delay below is built from its clone.
            if(rParams[i].getParam("pdelayTime") != null)
            {
                input = operation.getInput();
                part = input.getPart("neId");
                // The protect delay targets the protect unit's NE from oppgBase with
                // protectionUnit 1. For example, pdelayTime "10" with protect NE 12 gives neId
                // "12" and delayTime "10".
                part.setValue(String.valueOf(this.oppgBase.getPctUnitNEID()));
                part = input.getPart("groupId");
                part.setValue(String.valueOf(this.pgid));
                part = input.getPart("protectionUnit");
                part.setValue(String.valueOf(1));
                part = input.getPart("delayTime");
                part.setValue(rParams[i].getParam("pdelayTime").getValue());
                this.oppgBase.setPctUnitDelayTime(Integer.parseInt(part.getValue()));
                secondOperation.add(operation);
            }
            
            // 工作延时
            operation = (Operation)operation.clone();
            // The work delay works on the clone returned by Operation.clone, not on the object
            // already queued for the protect unit. It is aimed at the work unit's NE with
            // protectionUnit 2.
            if(rParams[i].getParam("wdelayTime") != null)
            {
                input = operation.getInput();
                part = input.getPart("neId");
                part.setValue(String.valueOf(this.oppgBase.getWorkUnitNEID()));
                part = input.getPart("groupId");
                part.setValue(String.valueOf(this.pgid));
                part = input.getPart("protectionUnit");
                part.setValue(String.valueOf(2));
                part = input.getPart("delayTime");
                part.setValue(rParams[i].getParam("wdelayTime").getValue());
                this.oppgBase.setWorkUnitDelayTime(Integer.parseInt(part.getValue()));
                secondOperation.add(operation);
            }
            
            // SD触发开关
            if(rParams[i].getParam("SDEnable")!= null)
            {
                // The SD flag command copies SDEnable into both the command and oppgBase, so the
                // value must parse as an int.
                operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_SET_SDFLAG");
                input = operation.getInput();
                part = input.getPart("neId");
                part.setValue(rParams[i].getParam("neId").getValue());
                part = input.getPart("groupId");
                part.setValue(String.valueOf(this.pgid));
                part = input.getPart("SDEnable");
                part.setValue(rParams[i].getParam("SDEnable").getValue());
                this.oppgBase.setSdFlag(Integer.parseInt(part.getValue()));
                secondOperation.add(operation);
            }
            
            // 设置切换等待时间
            if(rParams[i].getParam("switchDectTime")!= null)
            {
                // oppgSpec is created only here, and a new one is made for each row with
                // switchDectTime. Without that parameter it stays at its previous value, which is
                // null on first use.
                oppgSpec = new TEAttrsSpec();
                operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_SET_CONFIRMTIME");
                input = operation.getInput();
                part = input.getPart("neId");
                part.setValue(rParams[i].getParam("neId").getValue());
                part = input.getPart("groupId");
                part.setValue(String.valueOf(this.pgid));
                part = input.getPart("switchDectTime");
                part.setValue(rParams[i].getParam("switchDectTime").getValue());
                this.oppgSpec.setConfirmSwitchTime(Integer.parseInt(part.getValue()));
                secondOperation.add(operation);
            }
        }
        
        return secondOperation;
    }
    
    /**
     * 获取保护组组号
     * 
     * @param workNe
     * @param pctNe
     * @param ctrlNe
     * @return 保护组ID
     */
    protected Result<Integer> getProtectionGroupID(String workNe, String pctNe, String ctrlNe)
    {
        // Defaults to group number 1 when the query finds no used numbers or fails. On failure,
        // the error code is returned together with 1.
        int protectionGroupID = 1;
        
        // 1.收集需要查询的设备ID
        Set<Integer> ids = new HashSet<Integer>();
        // "4294967295" and "-1" are excluded for every role, and "-2" only for the control role.
        // The set also merges roles that share one NE.
        if(!workNe.equals("4294967295")&&!String.valueOf(-1).equals(workNe))
        {
            ids.add(Integer.parseInt(workNe));
        }
        
        if(!pctNe.equals("4294967295")&&!String.valueOf(-1).equals(pctNe))
        {
            ids.add(Integer.parseInt(pctNe));
        }
        
        if(!ctrlNe.equals("4294967295")&&!String.valueOf(-1).equals(ctrlNe)&&!String.valueOf(-2).equals(ctrlNe))
        {
            ids.add(Integer.parseInt(ctrlNe));
        }
        
        Result<Set<Integer>> allListResult = getAllUsedPGID(ids);
        // The search starts at 1 and stops at the first unused number. With used numbers {1, 2,
        // 4}, the result is 3.
        if(allListResult.isSucess() && !allListResult.getResultObj().isEmpty())
        {             
            // If every number from 1 to 65535 is used, the loop ends with 65536.
            for(;protectionGroupID<=65535;protectionGroupID++)
            {                    
                if(!allListResult.getResultObj().contains(protectionGroupID))
                {
                    break;
                }
            }
        }
        
        // The caller judges success from this error code, so a failed query stops creation even
        // though a number is filled in.
        Result<Integer> result = new Result<Integer>(allListResult.getErrcode());
        result.setResultObj(protectionGroupID);
        
        return result;
    }
    
    /**
     * 判断neid是否是V8设备
     *@param neId 待判断的设备
     */
    protected boolean isV8Ne(int neId)
    {
        // The V8 set is built once per instance from the NE list at first use. NEs added to the
        // list afterwards are not seen by this instance.
        if(this.v8NeList==null)
        {
            this.v8NeList = new HashSet<Integer>();
            for(int ne : TENEListMgr.getInstance().getNEIDList().toArray())
            {
                this.v8NeList.add(ne);
            }
        }
        
        return this.v8NeList.contains(neId);
    }
    
    private Result<Set<Integer>> getAllUsedPGID( Set<Integer> res)
    {
        // Used numbers from all devices are pooled into one set. V8 devices and Trans devices are
        // asked through different queries.
        Result<Set<Integer>> finalResult = new Result<Set<Integer>>();
        Set<Integer> allList = new HashSet<Integer>();
        
        Result<List<Integer>> tempListResult;
        for(int neid : res)
        {
            if(isV8Ne(neid))
            {
                tempListResult = TEOppgUtil.getV8UsedPGID(neid);
            }
            else
            {
                // 不是V8设备，走Trans设备的处理
                tempListResult = getTransUsedPGID(neid);
            }
            
            // On success, an empty list adds nothing. The union keeps duplicates out, so numbers
            // shared by two devices count once.
            if(tempListResult.isSucess())
            {
                if(!tempListResult.getResultObj().isEmpty())
                {
                    allList.addAll((Collection<Integer>) tempListResult.getResultObj());
                }
            }
            else
            {
                // The first failing device stops the scan, adds an error row for that NE, and
                // leaves the result object null. getProtectionGroupID guards against that null
                // with isSucess.
                addErroToOutPut(neid, tempListResult.getErrcode());
                finalResult.setErrcode(tempListResult.getErrcode());
                return finalResult;
            }
        }
        
        finalResult.setResultObj(allList);
        return finalResult;
    }

    /**
     * 获取trans设备已经使用的保护组组号
     *@param neid 待查询的设备
     */
    private Result<List<Integer>> getTransUsedPGID(int neid)
    {
        // Thin delegate, kept separate so the Trans branch of getAllUsedPGID can be overridden.
        return TEOppgUtil.getUsedPgidFromTrans(neid);
    }

    /**
     * 添加一个错误信息到最终的错误返回信息当中
     * 
     * @param neid 错误来源
     * @param errorCode 错误码
     */
    protected void addErroToOutPut(int neid, int errorCode)
    {
        // The error row gets an extra "nename" parameter holding the NE name, looked up for both
        // V8 and Trans devices.
        RowErrors rw = TEDataConverter.handleErrorData(errorCode);
        Param p = new Param();
        p.setName("nename");
        p.setValue(TEOppgUtil.getNeNameFromV8AndTrans(neid));
        rw.addParam(p);
        
        addErrorToBussinessParam(rw);
    }
    
    /**
     * 将错误信息添加到业务参数当中
     * 
     * @param rw
     */
    private void addErrorToBussinessParam(RowErrors rw)
    {
        // All error rows are stacked onto the first RowParams of outputData, which is created when
        // outputData has no rows yet.
        BussinessParams bp = outputData.getBussinessParams();
        if(bp == null)
        {
            bp = new BussinessParams();
        }

        RowParams rp = null;
        if(bp.getRowParamsCount() == 0)
        {
            rp = new RowParams();
            bp.addRowParams(rp);
        }
        else
        {
            rp = bp.getRowParams()[0];
        }
        
        rp.addRowErrors(rw);
        // The params are set back on outputData, which attaches a newly created BussinessParams
        // and has no effect otherwise.
        outputData.setBussinessParams(bp);
    }

    /**
     * 处理Operation列表的返回结果
     * @param currentNeid 处理的设备
     * @param operationList 第一组OPERATION
     * 
     * @return 如果有错误返回错误码
     */
    public int handleOpResultBase(int currentNeid, List<Operation> operationList)
    {
        // A null or empty list counts as success, so no base commands means the device is treated
        // as created.
        if(operationList == null || operationList.isEmpty())
        {
            return 0;
        }
        
        ArrayList<Operation> opList = new ArrayList<Operation>(operationList.size());
        for(Operation op : operationList)
        {
            opList.add(op);
        }
        
        // The Operation results are converted through the shared subfunc. Any non-"0" overall code
        // is treated as failure.
        Datainterface output = TEDataConverter.convertToDatainterface(currentNeid, subfunc, opList, null);
        if(!output.getErrorMessage().getErrorcode().equals(String.valueOf(0)))
        {
            // Only the first error of each result row is copied into outputData. Extra errors in
            // the same row are not reported.
            for (RowParams rp : output.getBussinessParams().getRowParams())
            {
                if(rp.getRowErrorsCount()!=0)
                {
                    addErrorToBussinessParam(rp.getRowErrors(0));
                }
            }
            
            // 2 is the same failure code used for delivery errors, and it leads to rollback in
            // performBussinessProcess.
            return 2;
        }
        
        return 0;
    }

    /**
     * 处理Operation列表的属性配置命令的返回结果
     * @param currentNeid 处理的设备
     * @param operationList 属性OPERATION
     * 
     */
    public void handleOpResultForAttrCmd(int currentNeid, List<Operation> operationList)
    {
        if(operationList == null || operationList.isEmpty())
        {
            return;
        }
        
        ArrayList<Operation> opList = new ArrayList<Operation>(operationList.size());
        for(Operation op : operationList)
        {
            opList.add(op);
        }
        
        // Attribute results use the same conversion, but failure only sets isPartSuccess and
        // returns nothing, so creation continues.
        Datainterface output = TEDataConverter.convertToDatainterface(currentNeid, subfunc, opList, null);
        if(!output.getErrorMessage().getErrorcode().equals(String.valueOf(0)))
        {
            for (RowParams rp : output.getBussinessParams().getRowParams())
            {
                if(rp.getRowErrorsCount()!=0)
                {
                    addErrorToBussinessParam(rp.getRowErrors(0));
                }
            }
            
            this.isPartSuccess = true;
        }
    }

    /**
     * 将第一组NETCONF提交到协议层
     * 
     * @param neid 参数:int
     * @param firstOpertaion 参数:List<Operation>
     * @return OperationResult 返回OperationResult类型数据
     */
    public OperationResult sendFirstOperation(int neid, List<Operation> firstOpertaion)
    {
        // Sends synchronously with 20 and false as the fixed send arguments, the same values used
        // by the other sends in this class.
        return TENECommMgr.getInstance().sendCommand(neid, firstOpertaion, 20, false);
    }
    
    /**
     * 系统日志到原始字符串
     * @return 字符串
     */
    public String portProtectionToString(Datainterface inputData){
    	// Builds the localized log text from the first input row. Labels are read from a
    	// language-specific .ini resource, and field values are appended in a fixed order.
    	StringBuffer strBuf =  new StringBuffer();
        Param[] params = inputData.getBussinessParams().getRowParams(0).getParam();
        int neId = Integer.parseInt(Datainterface.getParam(params, "neId").getValue());
        // The group number comes from the inherited protectionGroupId field, not from pgid.
        String groupId = String.valueOf(this.protectionGroupId);
        String neName = TEOppgUtil.getNeNameFromV8AndTrans(neId);

        StringBuffer filePath = new StringBuffer();
        filePath.append("ngwdm").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
            .append("portprotection").append(File.separator).append("portprotectionres_")
            .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");

        // res is an inherited field loaded for the inherited neid, and the label lookups below
        // read from it.
        res = TEGetFilePath.getResource(neid, filePath);

        /** 自定义前缀 */
        strBuf.append(res.getString("protection_group_name")).append(neName).append("-").append(groupId).append(res.getString("protection_type"));

        /** 获取保护类型 */
        int protectionType = Integer.parseInt(Datainterface.getParam(params, "protectionType").getValue());
        // Only protection types 4, 1 and 3 append a type label. Any other value leaves the text
        // right after the protection_type label.
        if(4 == protectionType)
        {
            strBuf.append(res.getString("line_protection"));
        }
        if(1 == protectionType)
        {
            strBuf.append(res.getString("board_protection"));
        }
        if(3 == protectionType)
        {
            strBuf.append(res.getString("client_protection"));
        }

        /** 获取恢复模式 */
        if(Datainterface.getParam(params, "revertiveMode") != null)
        {
            int revertiveMode = Integer.parseInt(Datainterface.getParam(params, "revertiveMode").getValue());
            String wtrTime = Datainterface.getParam(params, "wtrTime").getValue();
            strBuf.append(res.getString("revertive_mode"));
            // Only revertiveMode 1 appends the wait-to-restore time with its unit. Every other
            // value is written as non-revertive.
            if(1 == revertiveMode)
            {
                strBuf.append(res.getString("revertive"));
                strBuf.append(res.getString("wtr_time")).append(wtrTime).append(res.getString("time_unit"));
            }
            else
            {
                strBuf.append(res.getString("non_revertive"));
            }
        }


        /** 获取工作单元信息 */
        String workBoard = "";
        String subrackname = "";
        // A work NE of "4294967295" is written as the inherited otherDevice text, and no board
        // details are read.
        if("4294967295".equals(Datainterface.getParam(params, "wneId").getValue()))
        {
            strBuf.append(res.getString("working_unit")).append(otherDevice);
        }
        else
        {
            strBuf.append(res.getString("working_unit"));
            int wneId = Integer.parseInt(Datainterface.getParam(params, "wneId").getValue());
            String wneName = TEOppgUtil.getNeNameFromV8AndTrans(wneId);
            int wslotId = Integer.parseInt(Datainterface.getParam(params, "wslotId").getValue());

            // Slot 0 gives an empty board part, so the text ends with "name-". Otherwise, subrack
            // "S1", slot 3, board "B" and port "P" give "S1-3-B-P", with no "S1-" when the subrack
            // name is empty.
            if(wslotId ==0)
            {
                workBoard = "";
            }
            else
            {
                subrackname = Datainterface.getParam(params, "workSubrackName").getValue();
                workBoard = subrackname.isEmpty()?workBoard:subrackname + "-";
                workBoard = workBoard + TEBoardUtil.getSlotIDFromSlot(wneId, wslotId) + "-"
                    + Datainterface.getParam(params, "workBoardName").getValue() + "-"
                    + Datainterface.getParam(params, "workPortName").getValue();
            }
            strBuf.append(wneName).append("-").append(workBoard);
        }

        strBuf.append(res.getString("working_unit_delaytime"));
        int wDelaytime = 0;
        // A delay of "-" is logged as 0. Any other value must be numeric.
        if(!Datainterface.getParam(params, "wdelayTime").getValue().equals("-"))
        {
            wDelaytime = Integer.parseInt(Datainterface.getParam(params, "wdelayTime").getValue());
        }
        strBuf.append(String.valueOf(wDelaytime)).append(res.getString("time_unit"));

        /** 获取保护单元信息 */
        if("4294967295".equals(Datainterface.getParam(params, "pneId").getValue()))
        {
            strBuf.append(res.getString("protection_unit")).append(otherDevice);
        }
        else
        {
            strBuf.append(res.getString("protection_unit"));
            int pneId = Integer.parseInt(Datainterface.getParam(params, "pneId").getValue());
            String pneName = TEOppgUtil.getNeNameFromV8AndTrans(pneId);
            int pslotId = Integer.parseInt(Datainterface.getParam(params, "pslotId").getValue());

            /** if语句：根据slotId判断是否是空，不显示空单元的板卡==槽位-板卡名称 */
            /** else语句：非空单元，显示槽位号，版卡类型名称-端口号 */
            String protectBoard = "";
            if(pslotId ==0)
            {
                protectBoard = "";
            }
            else
            {
                subrackname = Datainterface.getParam(params, "protectSubrackName").getValue();
                protectBoard = subrackname.isEmpty()?protectBoard:subrackname + "-";
                protectBoard = protectBoard + TEBoardUtil.getSlotIDFromSlot(pneId, pslotId) + "-"
                    + Datainterface.getParam(params, "protectBoardName").getValue() + "-"
                    + Datainterface.getParam(params, "protectPortName").getValue();
            }
            strBuf.append(pneName).append("-").append(protectBoard);
        }


        strBuf.append(res.getString("protection_unit_delaytime"));
        int pDelaytime = 0;
        // The protect delay uses the same "-" means 0 rule as the work delay.
        if(!Datainterface.getParam(params, "pdelayTime").getValue().equals("-"))
        {
            pDelaytime = Integer.parseInt(Datainterface.getParam(params, "pdelayTime").getValue());
        }
        strBuf.append(String.valueOf(pDelaytime)).append(res.getString("time_unit"));


        /** 获取控制单元信息 */
        if(null != Datainterface.getParam(params, "cwprotectionGroupUnit"))
        {
            int cwslotId = Integer.parseInt(Datainterface.getParam(params, "cwslotId").getValue());
            /** if语句：根据slotId判断是否是空，不显示空单元的板卡==槽位-板卡名称 */
            /** else if语句：非空单元，显示槽位号，版卡类型名称-端口号 */
            String controlBoardport1 = "";
            String boardTypeName = "";
            if(cwslotId ==0)
            {
                controlBoardport1 = "";
            }
            else if(!"4294967295".equals(Datainterface.getParam(params, "cwneId").getValue()))
            {
                int cwneId = Integer.parseInt(Datainterface.getParam(params, "cwneId").getValue());
                String cwneName = TEOppgUtil.getNeNameFromV8AndTrans(cwneId);
                boardTypeName = Datainterface.getParam(params, "controlBoardName").getValue();
                subrackname = Datainterface.getParam(params, "controlSubrackName").getValue();
                controlBoardport1 = subrackname.isEmpty()?controlBoardport1:subrackname + "-";
                controlBoardport1 = controlBoardport1 + TEBoardUtil.getSlotIDFromSlot(cwneId, cwslotId)
                    + "-" + boardTypeName + "-" + Datainterface.getParam(params, "controlPortName").getValue();
                strBuf.append(res.getString("control_unit_working_path"));
                strBuf.append(cwneName).append("-").append(controlBoardport1);
            }
            else
            {
                strBuf.append(res.getString("control_unit_working_path")).append(otherDevice);
            }
        }

        /** 获取控制单元信息 */
        if(null != Datainterface.getParam(params, "dwprotectionGroupUnit"))
        {
            int dwslotId = Integer.parseInt(Datainterface.getParam(params, "dwslotId").getValue());
            int dwportId1 = Integer.parseInt(Datainterface.getParam(params, "dwportId").getValue());
            /** if语句：根据slotId判断是否是空，不显示空单元的板卡==槽位-板卡名称 */
            /** else if语句：非空单元，显示槽位号，版卡类型名称-端口号 */
            String controlBoardport1 = "";
            int dwboardType = 0;
            String boardTypeName = "";
            if(dwslotId ==0)
            {
                controlBoardport1 = "";
            }
            else if(!"4294967295".equals(Datainterface.getParam(params, "dwneId").getValue()))
            {
                int dwneId = Integer.parseInt(Datainterface.getParam(params, "dwneId").getValue());
                String dwneName = TEOppgUtil.getNeNameFromV8AndTrans(dwneId);
                dwboardType = TEConfigurationDataMgr.getInstance().getBoardType(neId, dwslotId);
                boardTypeName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neId, dwboardType);
                subrackname = TEBoardUtil.getSubrackNameFromSlot(neid, dwslotId);
                controlBoardport1 = subrackname.isEmpty()?controlBoardport1:subrackname + "-";
                controlBoardport1 = controlBoardport1 + TEBoardUtil.getSlotIDFromSlot(neid, dwslotId) + "-"
                    + boardTypeName + "-"
                    + TEConfigurationDataMgr.getInstance().getPortName(neId, dwslotId, dwboardType, dwportId1);
                strBuf.append(res.getString("control_unit_working_path"));
                strBuf.append(dwneName).append("-").append(controlBoardport1);
            }
            else
            {
                strBuf.append(res.getString("control_unit_working_path")).append(otherDevice);
            }
        }

        // SDEnable 1 is logged as enabled, and any other numeric value as disabled.
        if(Datainterface.getParam(params, "SDEnable") != null)
        {
            strBuf.append(res.getString("sd_trigger_flag"));
            int sdFlag = Integer.parseInt(Datainterface.getParam(params, "SDEnable").getValue());
            if(sdFlag ==1)
            {
                strBuf.append(res.getString("enabled"));
            }
            else
            {
                strBuf.append(res.getString("disabled"));
            }
        }

        if(Datainterface.getParam(params, "switchDectTime")!= null)
        {
            strBuf.append(res.getString("switchDectTime"));
            strBuf.append(Datainterface.getParam(params, "switchDectTime").getValue());
        }

        // switchType "0" selects the first APS mode label. Any other value selects the second and
        // requires an apsChannel parameter.
        if(Datainterface.getParam(params, "switchType")!= null)
        {
            strBuf.append(res.getString("switchType"));
            String switchType = Datainterface.getParam(params, "switchType").getValue();
            if("0".equals(switchType))
            {
                strBuf.append(res.getString("APS_MODE_0"));
            }
            else
            {
                strBuf.append(res.getString("APS_MODE_1"));
                String apsChannel = Datainterface.getParam(params, "apsChannel").getValue();
                strBuf.append(res.getString("apsChannel"));
                strBuf.append(apsChannel);
            }
        }

        return strBuf.toString();
    }
    
    /**
     * 把neid转化为对应的物理ID
     * 
     * @param inputNeValue
     * @return 物理ID
     */
    private String convertNeIDtoPhyID(String inputNeValue)
    {
        // A V8 NE maps to its real NE ID. A Trans NE maps to its physical ID when the query
        // succeeds with a non-zero value. Everything else, including the input "4294967295",
        // yields "4294967295".
        String result = "4294967295";
        if(!inputNeValue.equals("4294967295"))
        {
            int neid = Integer.parseInt(inputNeValue);
            
            TENE ne = TENEListMgr.getInstance().getNE(neid);
            if(ne != null)
            {
                // 存在V8设备，设置为要配置的值
                return String.valueOf(ne.getRealNEID());
            }
            else
            {
                Result<Integer> res = TEOppgUtil.getTransNePhyID(neid);
                // A physical ID of 0 is treated like a failed lookup, so the sentinel is returned.
                if(res.isSucess()&& res.getResultObj()!= 0)
                {
                    // 设置TRANS的一个物理ID进去
                    return res.getResultObj().toString();
                }
            }
        }
        
        return result;
    }
}
