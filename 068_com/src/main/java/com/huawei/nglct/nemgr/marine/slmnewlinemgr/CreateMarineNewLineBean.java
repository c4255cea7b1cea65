/*
 * Creates a line on a network element in up to three stages and reports the result for each
 * command. sendMessage sends operation 0 alone. Only when both its transport code and fault code
 * are 0 does sendSecondCmd send operations 1 to 4 as one batch. Only when that batch succeeds and
 * operation 4 gives a non-zero eqptNum does sendThirdCmd send one operation per equipment,
 * starting at index 5. On failure, and after the third stage, the shared operationList is replaced
 * with the batches sent so far, with transport failures written into their fault codes, so
 * handleMessage can turn each non-zero fault into an error row and an overall code.
 */
package com.huawei.nglct.nemgr.marine.slmnewlinemgr;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.marine.gencfg.TEWaveLengthInfoStaticData;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * <create line bean >
 * 
 */
public class CreateMarineNewLineBean extends TENEExplorerBean
{
    /**
     * 指令在operationList中的下标
     */
    private static final int OPERATION_CMD1 = 1;
    
    /**
     * Indexes 1 to 4 form the second batch; index 4 carries the eqptNum input that sendSecondCmd
     * reads.
     */
    private static final int OPERATION_CMD2 = 2;
    
    private static final int OPERATION_CMD3 = 3;
    
    private static final int OPERATION_CMD4 = 4;
    
    private static final int OPERATION_CMD5 = 5;
    
    /**
     * 分步向网元下发创建线路的指令
     * 
     * @param neid
     *            neid 网元ID
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public int sendMessage(int neid)
    {
        OperationResult result = null;
        
        int retCode = 0;
        // 第一条指令
        ArrayList operationList1 = new ArrayList();// 第一条指令
        // 一下步骤，为发下第一条指令：获取下发的空Operation
        operationList1.add(operationList.get(0));
        // Only operation 0 goes out first; its fault code is then read back from that same
        // Operation object.
        result = TENECommMgr.getInstance().sendCommand(neid,
                operationList1,
                getTimeOut());
        if (null != result)
        {
            retCode = result.retCode;
        }
        
        // The fault code is read before retCode is checked, so the operation must carry an output
        // fault even when sending failed.
        String errorCode = ((Operation) operationList1.get(0)).getOutput(0)
                .getFault(0)
                .getCode();
        // Both codes must be 0 to continue; e.g. retCode 0 with fault "0" moves on, while retCode
        // 0 with fault "17" stops here and returns 17.
        if (0 == retCode && 0 == Integer.parseInt(errorCode))
        {
            // 成功则开始下发第二条指令
            sendSecondCmd(operationList1);
        }
        else
        {
            // 若第一条指令下发不成功：则直接返回错误码
            if (0 != retCode)
            {
                // A transport failure overwrites the fault code, so the single value returned and
                // later shown by handleMessage is the transport code.
                errorCode = retCode + "";
                ((Operation) operationList1.get(0)).getOutput(0)
                        .getFault(0)
                        .setCode(errorCode);
            }
            operationList.clear();
            operationList.addAll(operationList1);
        }
        // On the success path errorCode is still the first operation's "0", so the return value is
        // 0 whatever the later stages do; their failures show only in the operations' fault codes.
        retCode = Integer.parseInt(errorCode);
        return retCode;
        
    }
    
    /**
     * 创建marine新线路时第一条指令发送成功时，开始发送第二条指令
     * 
     * @param operationList1
     *            marine新建复合光层指令记录
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private void sendSecondCmd(List operationList1)
    {
        int retCode = 0;
        // 获取第二条指令:步骤2、3、4、5为第二条指令集合
        ArrayList operationList2 = new ArrayList();
        // Operations 1 to 4 of the prepared list are sent together in one call as the second
        // batch.
        operationList2.add(operationList.get(OPERATION_CMD1));
        operationList2.add(operationList.get(OPERATION_CMD2));
        operationList2.add(operationList.get(OPERATION_CMD3));
        operationList2.add(operationList.get(OPERATION_CMD4));
        
        if (operationList2.isEmpty())
        {
            // 第二条指令集为空，则返回错误码，并且不下发第三条指令
            operationList.clear();
            operationList.addAll(operationList1);
        }
        else
        {
            // 下发第二条指令集合
            retCode = TENECommMgr.getInstance().sendCommand(neid,
                    operationList2,
                    getTimeOut()).retCode;
            // A transport failure marks every operation of the batch with the transport code, so
            // handleMessage reports each of them.
            if (0 != retCode)
            {
                // 若第二条指令集失败，则修改retcode值为errcode
                int len = operationList2.size();
                for (int i = 0; i < len; i++)
                {
                    ((Operation) operationList2.get(i)).getOutput(0)
                            .getFault(0)
                            .setCode(retCode + "");
                }
                // The shared list then holds the first operation and the failed batch; the third
                // stage is skipped below because retCode is non-zero.
                operationList.clear();
                operationList.addAll(operationList1);
                operationList.addAll(operationList2);
            }
            
            // 获取pmd光设备数量
            Operation oper = (Operation) operationList2.get(3);
            // Batch index 3 is operation 4 of the whole list, whose eqptNum input counts the
            // equipment commands that follow from index 5.
            Input inPut = oper.getInput();
            // A non-numeric eqptNum throws NumberFormatException here.
            int eqptNum = Integer.valueOf(inPut.getPart("eqptNum")
                    .getValue());
            // With eqptNum 0 no third stage runs, and operationList is left as it was prepared.
            if (0 == retCode && 0 != eqptNum)
            {
                // 当第二条指令集全部成功且有pmd节点时，则开始发送第三条指令
                sendThirdCmd(operationList1, operationList2, eqptNum);
            }
        }
    }
    
    /**
     * 发送第三条指令
     * 
     * @param operationList1
     *            第一条指令记录
     * @param operationList2
     *            第二条指令集记录
     * @param eqptNum
     *            pmd光设备数量
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private void sendThirdCmd(List operationList1, List operationList2, int eqptNum)
    {
        int retCode = 0;
        // 获取第三条指令并发送——operationList3
        ArrayList operationList3 = new ArrayList();
        // 第五条指令以后的指令为pmd节点设置光设备的指令
        String errorCode = ((Operation) operationList2.get(2)).getOutput(0)
                .getFault(0)
                .getCode();
        
        // 判断第二条指令记录集第三条指令的错误码是否为成功：如果成功则添加pmd节点的指令集记录到指令三
        if (0 == Integer.parseInt(errorCode))
        {
            // Equipment commands are added only when batch index 2 (list index 3) returned fault
            // 0; with eqptNum 2 the loop takes list indexes 5 and 6, so the prepared list must
            // hold at least 5 + eqptNum operations.
            for (int i = 5; i < 5 + eqptNum; i++)
            {
                operationList3.add(operationList.get(i));
            }
        }
        // If that operation failed, nothing more is sent and the shared list keeps only the first
        // two stages.
        if (operationList3.isEmpty())
        {
            // 若第三条指令集为空: 只返回前两条指令集的记录
            operationList.clear();
            operationList.addAll(operationList1);
            operationList.addAll(operationList2);
        }
        else
        {
            // 下发第三条指令集
            retCode = TENECommMgr.getInstance().sendCommand(neid,
                    operationList3,
                    getTimeOut()).retCode;
            // Unlike the second stage, only the first equipment operation gets the transport code,
            // so a failed batch yields one error row rather than one per equipment.
            if (0 != retCode)
            {
                // 第三条指令集有失败：则将错误码赋值给指令记录中的第一个指令记录（只用一条指令记录报错）
                ((Operation) operationList3.get(0)).getOutput(0)
                        .getFault(0)
                        .setCode(retCode + "");
            }
            
            // 返回指令响应，合并所有指令集
            operationList.clear();
            // The merged order is the first command, then the second batch, then the equipment
            // batch, and handleMessage reports errors in this order.
            operationList.addAll(operationList1);
            operationList.addAll(operationList2);
            operationList.addAll(operationList3);
        }
    }
    
    /**
     * Handle message created when receiving return from NE.
     * 
     * @param neid
     *            neid 网元ID
     * 
     * @param operationList
     *            operation list 指令记录
     * 
     * @param filterErrorCodeList
     *            filtered Id list 过滤id列表
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        // Together with successFlag this gives the overall code through getOutPutErr.
        boolean failFlag = false;// 用于标识是否有指令失败
        
        boolean successFlag = false;
        String id = "";
        RowParams row = new RowParams();
        Param param = null;
        TEResourceUtil res = null;
        // ../..../funcdesres_zh-CN.ini
        // 资源文件名
        StringBuffer filePath = new StringBuffer(TEPathManager.RESOURCE_PROFILE_PATH).append("funcdesres_")
                .append(TESysManagerBean.getInstance()
                        .getlanguage())
                .append(".ini");
        // The resource file is chosen by the NE's type and host version, so neid must name an NE
        // known to TENEListMgr.
        TENE ne = TENEListMgr.getInstance()
                .getNE(neid);
        int neType = ne.getNEType();
        String hostVersion = ne.getHostVersion();
        // 资源文件路径
        String fileName = TEGetFilePath.getFilePath(neType,
                hostVersion,
                filePath.toString());
        // 加载资源文件
        res = TEResourceUtil.getInstance(fileName);
        // A fresh BussinessParams replaces any earlier output params; all error rows go into the
        // one RowParams added after the loop.
        BussinessParams bus = new BussinessParams();
        outputData.setBussinessParams(bus);
        
        // The loop walks the parameter list, which shadows the field of the same name.
        int len = operationList.size();
        
        for (int i = 0; i < len; i++)
        {
            Operation oper = (Operation) operationList.get(i);
            Output out = oper.getOutput(0);
            // Each operation needs a numeric fault code at output 0; a non-numeric one throws
            // NumberFormatException.
            int errCode = Integer.valueOf(out.getFault(0)
                    .getCode());
            if (0 == errCode)
            {
                successFlag = true;
            }
            else
            {
                failFlag = true;// 只要有一个指令失败就置位
                // 获取每条指令
                int cmdCode = oper.getCmdid();
                RowErrors rowerror = new RowErrors();
                ErrorMessage errorMessage = new ErrorMessage();
                errorMessage.setErrorcode(out.getFault(0)
                        .getCode());
                rowerror.setErrorMessage(errorMessage);
                
                param = new Param("cmdCode", String.valueOf(cmdCode));
                rowerror.addParam(param);
                id = getIDfromInput(oper);
                // The message text comes from key CREAT_LINE_<cmdCode>; e.g. NE 7 with an
                // equipment command whose eqptID is 3 gives "7-3" followed by that text, and other
                // commands give "7-" followed by it.
                String resKey = res.getString("CREAT_LINE_" + cmdCode);
                StringBuffer stringbuf = new StringBuffer();
                stringbuf.append(neid)
                        .append("-")
                        .append(id)
                        .append(resKey);
                // This param is keyed by the command code itself, next to the separate cmdCode
                // param, and holds the text built above.
                param = new Param(String.valueOf(cmdCode), stringbuf.toString());
                rowerror.addParam(param);
                // 添加到RowParams
                row.addRowErrors(rowerror);
            }
        }
        
        outputData.getBussinessParams()
                .addRowParams(row);
        
        // The overall code is stored separately from the per-command error rows.
        int err = getOutPutErr(successFlag, failFlag);
        
        ErrorMessage errorMessage = new ErrorMessage();
        errorMessage.setErrorcode(String.valueOf(err));
        
        outputData.setErrorMessage(errorMessage);
    }
    
    /***************************************************************************
     * getOutPutErr:<获取输出的错误码>
     * 
     * @param successFlag
     *            有指令执行成功的标志
     * @param failFlag
     *            有指令执行失败的标志
     * @return 返回错误码
     ***************************************************************************/
    private int getOutPutErr(boolean successFlag, boolean failFlag)
    {
        
        // e.g. faults 0, 5, 0 set both flags and give 1; faults 5, 5 give 2; all zeros give 0, as
        // does an empty list.
        if (!failFlag)
        {
            // 标志位为NOFAILURE=0
            return 0;
        }
        else if (!successFlag)
        {
            // 标志位为ALLFAILURE=2
            return 2;
        }
        else
        {
            // 标志位为SOMEFAILURE=1
            return 1;
        }
        
    }
    
    /***************************************************************************
     * getIDfromInput:<获取每个指令id>
     * 
     * @param oper
     *            指令记录
     * @return 指令id
     ***************************************************************************/
    private String getIDfromInput(Operation oper)
    {
        int cmdCode = oper.getCmdid();
        String id = "";
        
        // Only commands with id 30444 take their id from the eqptID input; every other command
        // gets an empty id.
        if (30444 == cmdCode)
        {
            id = oper.getInput()
                    .getPartValue("eqptID");
        }
        
        return id;
    }
    
    /**
     * 输入参数修改过程
     * 
     * @param rowparams1
     *            输入参数列表
     * @return 显示信息串
     */
    @Override
    public String getDetailStr(RowParams rowparams1)
    {
        
        // The rowparams1 argument is used only for the parent's text; the rows described here are
        // all rows of inputData.
        StringBuilder detailStr = new StringBuilder(super.getDetailStr(rowparams1)).append(' ');
        // The labels come from the line-manager resource for the current language, located through
        // the bean's neid.
        StringBuffer filePath = new StringBuffer("marine").append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("slmlinemgr_u2kv1r3c00")
                .append(File.separator)
                .append("slmlinemgr_")
                .append(TESysManagerBean.getInstance()
                        .getlanguage())
                .append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(this.neid,
                filePath);
        int len = inputData.getBussinessParams()
                .getRowParamsCount();
        TEWaveLengthInfoStaticData waveLengthDataInstance;
        String lmiMap;
        int lmiSlotId;
        String loaMap;
        int loaSlotId;
        String lmuMap;
        int lmuSlotId;
        for (int i = 0; i < len; i++)
        {
            RowParams rowparams = inputData.getBussinessParams()
                    .getRowParams(i);
            // Every input row is marked isNoLog=1 as it is described, which changes inputData
            // itself.
            rowparams.addParam("isNoLog", "1");
            // Rows with a neid param describe the line itself; rows without one describe a piece
            // of equipment.
            if (rowparams.getParam("neid") != null)
            {
                // 获取网元名
                int neid = Integer.parseInt(rowparams.getParam("neid")
                        .getValue());
                TENE ne = TENEListMgr.getInstance()
                        .getNE(neid);
                // If the row's NE is unknown, nothing is written for that row.
                if (null != ne)
                {
                    String neName = ne.getNEName();
                    detailStr.append(res.getString("NE"))
                            .append(neName)
                            .append(";");
                    // 获取线路ID
                    detailStr.append(res.getString("LINE_ID"))
                            .append(rowparams.getParam("lineID")
                                    .getValue())
                            .append(',');
                    
                    // 获取PLU信息
                    if (null != rowparams.getParam("pluSlot"))
                    {
                        // 获取PLU信息
                        int pluSlotId = Integer.parseInt(rowparams.getParam("pluSlot")
                                .getValue());
                        // A slot reference is the NE name and slot joined by '-', e.g. NE A and
                        // slot 5 give "A-5"; the PLU, LDU and RAU slots are optional.
                        String pluMap = neName + "-" + pluSlotId;
                        detailStr.append(res.getString("PLU_MAP"))
                                .append(pluMap)
                                .append(',');
                        
                    }
                    
                    // 获取LDU信息
                    if (null != rowparams.getParam("lduSlot"))
                    {
                        int lduSlotId = Integer.parseInt(rowparams.getParam("lduSlot")
                                .getValue());
                        String lduMap = neName + "-" + lduSlotId;
                        detailStr.append(res.getString("LDU_MAP"))
                                .append(lduMap)
                                .append(',');
                        
                    }
                    
                    // 获取信息LMU、LOA、LMI信息
                    lmuSlotId = Integer.parseInt(rowparams.getParam("lmuSlot")
                            .getValue());
                    lmuMap = neName + "-" + lmuSlotId;
                    // The LMU, LAS and LMI slot params and lasPort must all be present, since
                    // their values are read without a null check.
                    loaSlotId = Integer.parseInt(rowparams.getParam("lasSlot")
                            .getValue());
                    // The LAS reference adds the port, e.g. NE A, slot 4, port 1 gives
                    // "A-4-LAS-1".
                    loaMap = neName + "-" + loaSlotId + "-" + "LAS" + "-"
                            + rowparams.getParam("lasPort")
                                    .getValue();
                    lmiSlotId = Integer.parseInt(rowparams.getParam("lmiSlot")
                            .getValue());
                    lmiMap = neName + "-" + lmiSlotId;
                    detailStr.append(res.getString("LMU_MAP"))
                            .append(lmuMap)
                            .append(',')
                            .append(res.getString("LOA_MAP"))
                            .append(loaMap)
                            .append(',')
                            .append(res.getString("LMI_MAP"))
                            .append(lmiMap)
                            .append(',');
                    // 获取RAU信息
                    if (null != rowparams.getParam("rauSlot"))
                    {
                        int rauSlotId = Integer.parseInt(rowparams.getParam("rauSlot")
                                .getValue());
                        String rauMap = neName + "-" + rauSlotId;
                        detailStr.append(res.getString("RAU_MAP"))
                                .append(rauMap)
                                .append(',');
                        
                    }
                    
                    // 获取波长信息
                    int iprobeWaveType = Integer.parseInt(rowparams.getParam("probeWaveBand")
                            .getValue());
                    // The band is shown by its resource name WaveBand<n>, while the wavelength
                    // number is looked up by band and index in TEWaveLengthInfoStaticData.
                    String probeWaveType = res.getString("WaveBand" + iprobeWaveType);
                    waveLengthDataInstance = TEWaveLengthInfoStaticData.getInstance();
                    int iprobeWaveNo = Integer.parseInt(rowparams.getParam("probeWaveIndex")
                            .getValue());
                    String probeWaveNo = waveLengthDataInstance.getNumberWaveLengthFrequency(iprobeWaveType,
                            iprobeWaveNo);
                    
                    int iloadingWaveType = Integer.parseInt(rowparams.getParam("loadingWaveBand")
                            .getValue());
                    String loadingWaveType = res.getString("WaveBand"
                            + rowparams.getParam("loadingWaveBand")
                                    .getValue());
                    int iloadingWaveNo = Integer.parseInt(rowparams.getParam("loadingWaveIndex")
                            .getValue());
                    StringBuilder loadingWaveNosb = new StringBuilder();
                    loadingWaveNosb.append(waveLengthDataInstance.getNumberWaveLengthFrequency(iloadingWaveType,
                            iloadingWaveNo));
                    // Extra loading wavelengths are shown only when indexes 2, 3 and 4 are all
                    // present, joined by ';' and all using the first loading band; if only some
                    // are present, just the first wavelength is shown.
                    if (rowparams.getParam("loadingWaveIndex2") != null && rowparams.getParam("loadingWaveIndex3") != null
                            && rowparams.getParam("loadingWaveIndex4") != null)
                    {
                        iloadingWaveNo = Integer.parseInt(rowparams.getParam("loadingWaveIndex2")
                                .getValue());
                        loadingWaveNosb.append(";")
                                .append(waveLengthDataInstance.getNumberWaveLengthFrequency(iloadingWaveType,
                                        iloadingWaveNo));
                        iloadingWaveNo = Integer.parseInt(rowparams.getParam("loadingWaveIndex3")
                                .getValue());
                        loadingWaveNosb.append(";")
                                .append(waveLengthDataInstance.getNumberWaveLengthFrequency(iloadingWaveType,
                                        iloadingWaveNo));
                        iloadingWaveNo = Integer.parseInt(rowparams.getParam("loadingWaveIndex4")
                                .getValue());
                        loadingWaveNosb.append(";")
                                .append(waveLengthDataInstance.getNumberWaveLengthFrequency(iloadingWaveType,
                                        iloadingWaveNo));
                    }
                    
                    detailStr.append(res.getString("probeWaveType"))
                            .append(probeWaveType)
                            .append(',')
                            .append(res.getString("probeWaveNo"))
                            .append(probeWaveNo)
                            .append(',')
                            .append(res.getString("loadingWaveType"))
                            .append(loadingWaveType)
                            .append(',')
                            .append(res.getString("loadingWaveNo"))
                            .append(loadingWaveNosb)
                            .append(',');
                    // 获取线路SpanNum
                    String spanNum = rowparams.getParam("spanNum")
                            .getValue();
                    // 获取线路描述
                    String lineRemark = rowparams.getParam("lineRemark")
                            .getValue();
                    // 获取配置设备数量
                    int eqptNum = Integer.parseInt(rowparams.getParam("eqptNum")
                            .getValue());
                    
                    // Each line row ends with ';', which separates it from the next row's text.
                    detailStr.append(res.getString("SEGMENT_NUM"))
                            .append(spanNum)
                            .append(',')
                            .append(res.getString("REMARK"))
                            .append(lineRemark)
                            .append(',')
                            .append(res.getString("buEquipmentNum"))
                            .append(eqptNum)
                            .append(';');
                    
                }
            }
            else
            {
                // 获取PMD单元信息，需显示光设备类型、光设备名称、所处段ID和位置
                String eqptType = res.getString("eqptType_"
                        + rowparams.getParam("eqptType")
                                .getValue());
                // The equipment type label is looked up under the key eqptType_<value>.
                String eqptName = rowparams.getParam("eqptName")
                        .getValue();
                String spanId = rowparams.getParam("spanId")
                        .getValue();
                String eqptDistance = rowparams.getParam("eqptDistance")
                        .getValue();
                
                // The distance is divided by 10 for display, e.g. "125" prints as 12.5.
                detailStr.append(res.getString("eqptType"))
                        .append(eqptType)
                        .append(',')
                        .append(res.getString("eqptName"))
                        .append(eqptName)
                        .append(',')
                        .append(res.getString("spanId"))
                        .append(spanId)
                        .append(',')
                        .append(res.getString("eqptPos"))
                        .append(Float.parseFloat(eqptDistance) / 10.0F)
                        .append(';');
            }
        }
        return detailStr.toString();
    }
    
    /**
     * 获取本地资源文件对象
     * 
     * @return 资源文件对象
     */
    private TEResourceUtil getRes()
    {
        TEResourceUtil res = null;
        
        // ../..../funcdesres_zh-CN.ini
        // 资源文件名
        StringBuffer filePath = new StringBuffer(TEPathManager.RESOURCE_PROFILE_PATH).append("funcdesres_")
                .append(TESysManagerBean.getInstance()
                        .getlanguage())
                .append(".ini");
        
        // this.neid must name an NE known to TENEListMgr, because that NE's type and host version
        // pick the funcdesres file for the current language.
        TENE ne = TENEListMgr.getInstance()
                .getNE(this.neid);
        int neType = ne.getNEType();
        String hostVersion = ne.getHostVersion();
        
        // 资源文件路径
        String fileName = TEGetFilePath.getFilePath(neType,
                hostVersion,
                filePath.toString());
        
        // 加载资源文件
        res = TEResourceUtil.getInstance(fileName);
        return res;
    }
    
}
