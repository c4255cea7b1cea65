/*
 * Prepares the results of SNCP protection-pair queries on one network element so that both
 * protection units can be shown in readable rows. getOperation builds the query list and adds a
 * copy of the delay-time query, so that protectUnit 1 and protectUnit 2 are each asked for.
 * handleMessage then reads each pair output and adds board, port and subrack names to it. For
 * protectUnit 1 it renames the parts with a "p" prefix, so those values get names apart from the
 * other unit's. It then converts the operations into the inherited outputData field and drops rows
 * by error or status. encapsulataSaveAsData turns coded values into text from a language-specific
 * ini resource and joins the location parts into source, protection-source and sink strings, using
 * the inherited neid field.
 */
package com.huawei.nglct.nemgr.wdm.exc;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;

public class TESNCSaveAsBean extends TENEExplorerBean {

    /**
     * Part and param names used on the query outputs and on the converted rows; each name with a
     * "p" prefix holds the protectUnit 1 value of the matching name without it.
     */
    private final static String PROTECTUNIT = "protectUnit";
    private final static String SOURCESLOT = "sourceSlot";
    private final static String SINKSLOT = "sinkSlot";
    private final static String PSOURCEPATH = "pSourcePath";
    private final static String PSINKPATH = "pSinkPath";
    private final static String SOURCEPORT = "sourcePort";
    private final static String SINKPORT = "sinkPort";
    private final static String SOURCEPATH = "sourcePath";
    private final static String SINKPATH = "sinkPath";
    private final static String SERVICETYPE = "serviceType";
    private final static String PSOURCESLOT = "pSourceSlot";
    private final static String PSOURCEPORT = "pSourcePort";
    private final static String PSINKPORT = "pSinkPort";
    private final static String PSINKSLOT = "pSinkSlot";
    private final static String PSERVICETYPE = "pServiceType";
    private final static String SOURCEBOARD = "sourceBoard";
    private final static String SINKBOARD = "sinkBoard";
    private final static String PSOURCEBOARD = "pSourceBoard";
    private final static String PSINKBOARD = "pSinkBoard";
    private final static String PSINKPORTNAME = "pSinkPortName";
    private final static String DELAYTIME = "delayTime";
    private final static String SOURCEPORTNAME = "sourcePortName";
    private final static String SINKPORTNAME = "sinkPortName";
    private final static String PSOURCEPORTNAME = "pSourcePortName";
    private final static String PDELAYTIME = "pDelayTime";
    private final static String SNCPSTATUS = "protectStatus";
    private final static String REVERTIVEMODE = "revertivemode";
    private final static String SNCPTYPE = "protectType";
    private final static String SDENABLINGFLAG = "sdenablingflag";
    private final static String SNCPSERVICESOURCE = "serSource";
    /**
     * Values written into the serSource part: 0 for the plain pair query and 1 for the ITG pair
     * query. encapsulataSaveAsData turns them into the resource keys serviceSource0 and
     * serviceSource1.
     */
    private final static int SERVICE_SOURCE_HAND = 0;
    private final static int SERVICE_SOURCE_ITG = 1;
    /**
     * Subrack part names; the protectUnit 1 outputs use them with a "p" prefix added in front, for
     * example "psourceSubrackName".
     */
    private final static String SNK_SUBRACKNAME = "sinkSubrackName";
    private final static String SRC_SUBRACKNAME = "sourceSubrackName";
    
    @Override
    public ArrayList getOperation(int neid, SubFunc subfunc,
        Datainterface datainterface_act, Datainterface datainterface_mem) {

        // Any exception while converting or cloning is logged and null is returned, so a caller
        // never gets a half-built list.
        try {
            ArrayList operationListSave = TEDataConverter.convertToOperation(
                subfunc, datainterface_act, neid);
            // 复制查询延时时间的Operation
            Operation operation = null;
            Operation operationClone = null;
                String operName = "";
            // The size is read once before the loop, so clones added to the end are not visited.
            // If they were, every appended delay-time clone would match again and the loop would
            // never end.
            int len = operationListSave.size();
            for (int i = 0; i < len; i++) {
                operation = (Operation) operationListSave.get(i);
                        // A clone is taken for every operation, but it is kept only for the
                        // delay-time query. It is taken before the original's protectUnit is
                        // changed.
                        operationClone = (Operation) operation.clone();
                operName = operation.getName();
                // 查询延时时间的Operation
                        if ("NSCMD_CFG_GET_SNCPS_DELAYTIME".equalsIgnoreCase(operName)) {

                    // 原Operation的protectUnit设置为1，复制后的Operation设置为2
                    operation.getInput().getPart(PROTECTUNIT).setValue("1");
                    // The original asks for protectUnit 1 and the copy for protectUnit 2, so both
                    // units' delay times come back as separate operations.
                    operationClone.getInput().getPart(PROTECTUNIT).setValue(
                        "2");
                    // The list grows by one entry per delay-time query. For example, three
                    // operations that include one delay-time query give a list of four.
                    operationListSave.add(operationClone);

                }
            }
            return operationListSave;
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }

    }

    /**
     * Adds readable names to the pair-query outputs and marks the protection-unit values apart. It
     * then converts all operations into outputData and either reports the lifted error or keeps
     * only status-3 rows before localising them.
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList,
        SubFunc subfunc, ArrayList filterArrayList) {
        Part partTmp = null;
        // 源端槽位信息
        Part part_sourceslot = null;
        // 源端端口信息
        Part part_sourceport = null;
        // 源端线路
        Part part_sourcepath = null;
        // 宿端槽位
        Part part_sinkslot = null;
        // 宿端端口
        Part part_sinkport = null;
        // 宿端线路
        Part part_sinkpath = null;
        // 源端业务类型
        Part part_sourceServiceType = null;
        // Operation对应的单板
        TEBoard board_source = null;
        TEBoard board_sink = null;
        // 端口名称
        String portname = "";
        // 单板名称
        String boardname = "";
        String operNameSave = "";
        // Set again for each pair operation, so every output gets the serSource value of the
        // operation it came from. The value stays -1 only before any pair operation is seen.
        int serviceSource = -1;
        // 获取业务的端口路径信息，protectUnit为1的是保护路径
        int len = operationList.size();
        
        for (int i = 0; i < len; i++) {
            Operation operation = (Operation) operationList.get(i);
            operNameSave = operation.getName();
            // Both pair query names are handled the same way. They differ only in the serSource
            // value recorded on their outputs.
            if ("NSCMD_OPS_GET_SNCPS_PROTPAIR_XCPARA".equalsIgnoreCase(operNameSave)
                || "NSCMD_OPS_GET_ITGSNCPS_PROTPAIR_XCPARA".equalsIgnoreCase(operNameSave)){
                serviceSource = SERVICE_SOURCE_HAND;
                if ("NSCMD_OPS_GET_ITGSNCPS_PROTPAIR_XCPARA".equalsIgnoreCase(operNameSave)) {
                    serviceSource = SERVICE_SOURCE_ITG;
                }
                // Outputs with no protectUnit part, or with a null value, are skipped completely
                // and get no names and no serSource part.
                for (int j = operation.getOutputCount() - 1; j >= 0; j--) {
                    Output outputSave = operation.getOutput(j);
                    partTmp = Definitions.getParam(outputSave.getPart(),
                        PROTECTUNIT);
                    if (null == partTmp || null == partTmp.getValue()) {
                        continue;
                    }
                    // 1 是保护对
                    if (Integer.parseInt(partTmp.getValue()) == 1) {
                        // 源端槽位
                        part_sourceslot = Definitions
                            .getParam(outputSave.getPart(), SOURCESLOT);
                        // 宿端槽位
                        part_sinkslot = Definitions.getParam(
                            outputSave.getPart(), SINKSLOT);
                        // Renames the parts in place. After this, a lookup by sourceSlot or
                        // sinkSlot on this output finds nothing, so the slot values are read back
                        // through the held Part objects.
                        part_sourceslot.setName(PSOURCESLOT);
                        part_sinkslot.setName(PSINKSLOT);

                        // The raw slot value gives both a subrack name here and, in
                        // encapsulataSaveAsData, a slot ID. A non-numeric slot value makes
                        // parseInt throw, and nothing in this method catches it.
                        int srcslotID = Integer.parseInt(part_sourceslot.getValue());
                        String srcsubrackname = TEBoardUtil.getSubrackNameFromSlot(neid, srcslotID);
                        if (!"".equals(srcsubrackname)) {
                            partTmp = new Part();
                            // Gives the pSourceSubrackName part to the protection row, but only
                            // when a subrack name is found; encapsulataSaveAsData reads it as
                            // optional.
                            partTmp.setName("p" + SRC_SUBRACKNAME);
                            partTmp.setValue(srcsubrackname);
                            outputSave.addPart(partTmp);
                        }

                        int snkslotID = Integer.parseInt(part_sinkslot.getValue());
                        String snksubrackname = TEBoardUtil.getSubrackNameFromSlot(neid, snkslotID);
                        if (!"".equals(snksubrackname)) {
                            partTmp = new Part();
                            partTmp.setName("p" + SNK_SUBRACKNAME);
                            partTmp.setValue(snksubrackname);
                            outputSave.addPart(partTmp);
                        }
                        
                        // 源端端口
                        part_sourceport = Definitions.getParam(
                            outputSave.getPart(), SOURCEPORT);
                        // 宿端端口
                        part_sinkport = Definitions.getParam(
                            outputSave.getPart(), SINKPORT);
                        // 将参数名称换掉
                        part_sourceport.setName(PSOURCEPORT);
                        // The port numbers are still read below through these renamed Part objects
                        // to look up the port names.
                        part_sinkport.setName(PSINKPORT);
                        // 源端线路
                        part_sourcepath = Definitions.getParam(
                            outputSave.getPart(), SOURCEPATH);
                        // 宿端线路
                        part_sinkpath = Definitions.getParam(
                            outputSave.getPart(), SINKPATH);
                        // The path parts are renamed as well. encapsulataSaveAsData reads
                        // pSourcePath without a null check, so a protection row must carry it.
                        part_sourcepath.setName(PSOURCEPATH);
                        part_sinkpath.setName(PSINKPATH);

                        part_sourceServiceType = Definitions.getParam(
                            outputSave.getPart(), SERVICETYPE);
                        // Only the protectUnit 1 service type is renamed. encapsulataSaveAsData
                        // then reads both serviceType and pServiceType from one row.
                        part_sourceServiceType.setName(PSERVICETYPE);
                        // 获取业务信息
                        board_source = TEConfigurationDataMgr.getInstance()
                            .getBoard(neid,
                                Integer.parseInt(part_sourceslot.getValue()));
                        // The board lookup can return null. In that case no board or port-name
                        // parts are added, and getOptionalValue later puts an empty string in
                        // their place.
                        board_sink = TEConfigurationDataMgr.getInstance()
                            .getBoard(neid,
                                Integer.parseInt(part_sinkslot.getValue()));
                        // 如果源端单板不为空，则将源端单板信息加入到Operation中
                        if (null != board_source) {
                            boardname = board_source.getBoardName();
                            partTmp = new Part();
                            partTmp.setName(PSOURCEBOARD);
                            partTmp.setValue(boardname);
                            outputSave.addPart(partTmp);
                            // 将源端端口放入
                            portname = TEConfigurationDataMgr.getInstance()
                                .getPortName(neid, board_source.getSlotID(),
                                    board_source.getBoardType(),
                                    Integer.parseInt(part_sourceport.getValue()));
                            partTmp = new Part();
                            partTmp.setName(PSOURCEPORTNAME);
                            partTmp.setValue(portname);
                            outputSave.addPart(partTmp);
                        }

                        // 如果宿端单板不为空，则将宿端单板信息加入到Operation中
                        if (null != board_sink) {
                            boardname = board_sink.getBoardName();
                            partTmp = new Part();
                            partTmp.setName(PSINKBOARD);
                            partTmp.setValue(boardname);
                            outputSave.addPart(partTmp);
                            // 将宿端端口放入
                            portname = TEConfigurationDataMgr.getInstance()
                                .getPortName(neid, board_sink.getSlotID(),
                                    board_sink.getBoardType(),
                                    Integer.parseInt(part_sinkport.getValue()));
                            partTmp = new Part();
                            partTmp.setName(PSINKPORTNAME);
                            partTmp.setValue(portname);
                            outputSave.addPart(partTmp);
                        }

                    } else {

                        // 源端槽位
                        part_sourceslot = Definitions
                            .getParam(outputSave.getPart(), SOURCESLOT);
                        // 宿端槽位
                        part_sinkslot = Definitions.getParam(
                            outputSave.getPart(), SINKSLOT);

                        // protectUnit 2 outputs keep their original part names and only get parts
                        // with names that have no prefix, which mirrors the branch above.
                        int srcslotID = Integer.parseInt(part_sourceslot.getValue());
                        String srcsubrackname = TEBoardUtil.getSubrackNameFromSlot(neid, srcslotID);
                        // Adds the subrack part only when the name is non-empty;
                        // encapsulataSaveAsData reads it as optional.
                        if (!"".equals(srcsubrackname)) {
                            partTmp = new Part();
                            partTmp.setName(SRC_SUBRACKNAME);
                            partTmp.setValue(srcsubrackname);
                            outputSave.addPart(partTmp);
                        }

                        int snkslotID = Integer.parseInt(part_sinkslot.getValue());
                        String snksubrackname = TEBoardUtil.getSubrackNameFromSlot(neid, snkslotID);
                        // An empty sink subrack name adds no part, the same as on the source side.
                        if (!"".equals(snksubrackname)) {
                            partTmp = new Part();
                            partTmp.setName(SNK_SUBRACKNAME);
                            partTmp.setValue(snksubrackname);
                            outputSave.addPart(partTmp);
                        }
                        
                        // 源端端口
                        part_sourceport = Definitions.getParam(
                            outputSave.getPart(), SOURCEPORT);
                        // 宿端端口
                        part_sinkport = Definitions.getParam(
                            outputSave.getPart(), SINKPORT);
                        // 获取业务信息
                        board_source = TEConfigurationDataMgr.getInstance()
                            .getBoard(neid,
                                Integer.parseInt(part_sourceslot.getValue()));
                        board_sink = TEConfigurationDataMgr.getInstance()
                            .getBoard(neid,
                                Integer.parseInt(part_sinkslot.getValue()));
                        // 如果源端单板不为空，则将源端单板信息加入到Operation中
                        if (null != board_source) {
                            boardname = board_source.getBoardName();
                            partTmp = new Part();
                            partTmp.setName(SOURCEBOARD);
                            partTmp.setValue(boardname);
                            outputSave.addPart(partTmp);
                            // 将源端端口放入
                            portname = TEConfigurationDataMgr.getInstance()
                                .getPortName(neid, board_source.getSlotID(),
                                    board_source.getBoardType(),
                                    Integer.parseInt(part_sourceport.getValue()));
                            partTmp = new Part();
                            partTmp.setName(SOURCEPORTNAME);
                            partTmp.setValue(portname);
                            outputSave.addPart(partTmp);
                        }

                        // 如果宿端单板不为空，则将宿端单板信息加入到Operation中
                        if (null != board_sink) {
                            boardname = board_sink.getBoardName();
                            partTmp = new Part();
                            partTmp.setName(SINKBOARD);
                            partTmp.setValue(boardname);
                            outputSave.addPart(partTmp);
                            // 将宿端端口放入
                            portname = TEConfigurationDataMgr.getInstance()
                                .getPortName(neid, board_sink.getSlotID(),
                                    board_sink.getBoardType(),
                                    Integer.parseInt(part_sinkport.getValue()));
                            partTmp = new Part();
                            partTmp.setName(SINKPORTNAME);
                            partTmp.setValue(portname);
                            outputSave.addPart(partTmp);
                        }
                    }

                    // 记录业务的创建方式
                    partTmp = new Part();
                    // Added for every output that passed the protectUnit check, whichever unit it
                    // belongs to.
                    partTmp.setName(SNCPSERVICESOURCE);
                    partTmp.setValue(String.valueOf(serviceSource));
                    outputSave.addPart(partTmp);
                }
            }
            // 保护路径的延时时间参数改名为pDelayTime
            if ("NSCMD_CFG_GET_SNCPS_DELAYTIME".equalsIgnoreCase(operation.getName())) {

                for (int j = operation.getOutputCount() - 1; j >= 0; j--) {
                    Output outputSave = operation.getOutput(j);
                    partTmp = Definitions.getParam(outputSave.getPart(),
                        PROTECTUNIT);
                    if (null == partTmp || null == partTmp.getValue()) {
                        continue;
                    }
                    // Only the protectUnit 1 delay time is renamed, so the cloned query's unit-2
                    // result keeps delayTime and the two can sit side by side.
                    if (Integer.parseInt(partTmp.getValue()) == 1) {
                        partTmp = Definitions.getParam(outputSave.getPart(),
                            DELAYTIME);
                        partTmp.setName(PDELAYTIME);
                    }

                }

            }
        }
        // Converts the data first; it is localised after the error check further down, so the
        // check still sees rows that carry errors.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
            operationList, filterArrayList);
        // 如果查询返回失败，则上溯错误码
        if (!outputData.getErrorMessage().getErrorcode().equals(
            String.valueOf(0))) {

            // 遍历bp，如果某一行有错误码37926
            int len1;
            // Reached when the overall error code is anything but "0". The status filter below is
            // then not applied.
            BussinessParams bussinessParams = outputData.getBussinessParams();
            RowParams[] rowParams = bussinessParams.getRowParams();
            RowParams rowparamTmp = null;
            RowParams rowparamSave = null;
            RowErrors rowErrors = null;
            len1 = rowParams.length;
            
            for (int i = 0; i < len1; i++) {
                rowparamTmp = rowParams[i];
                // Only the first error of each row is checked against 37926; later errors on the
                // same row are ignored.
                if (0 != rowparamTmp.getRowErrorsCount()) {
                    rowErrors = rowparamTmp.getRowErrors(0);
                    if (rowErrors.getErrorMessage().getErrorcode().equals(
                        "37926")) {

                        rowparamSave = rowparamTmp;
                        // The first matching row sets the overall error message, which is looked
                        // up by that code, and the scan stops there.
                        outputData.setErrorMessage(TEErrorResourceUtil
                            .getErrorMessage(Integer
                                .parseInt("37926")));
                        // 必须将所有的子错误都删除
                        for (int j = rowparamSave.getRowErrorsCount() - 1; j >= 0; j--) {
                            // Removes the errors from the last index down, so removing one does
                            // not shift the ones not yet removed.
                            rowparamSave.removeRowErrors(rowparamSave
                                .getRowErrors(j));
                        }

                        // Returns before encapsulataSaveAsData, so outputData keeps its raw,
                        // unlocalised values and its rows in this case.
                        return ;
                    }
                }

            }
          
        } else {
            // 删除状态不为3的业务行
            for (int j = outputData.getBussinessParams().getRowParamsCount() - 1; j >= 0; j--) {
                // The row list is walked backwards so removals do not skip rows. Every row that
                // reaches here must carry a numeric protectStatus param.
                if (isAddingOrDeleting(Integer.parseInt((outputData
                    .getBussinessParams().getRowParams(j))
                    .getParam(SNCPSTATUS).getValue()))) {
                    outputData.getBussinessParams().removeRowParams(j);
                }
            }

        }
        // Reached on success and also when no row's first error is 37926. The rows that still
        // carry errors are dropped inside this call.
        outputData = encapsulataSaveAsData(outputData);
    }

    /**
     * 接口过滤掉的错误码
     * 
     * @SUPPRESS_CHECK MagicNumber
     * @return the array list
     */
    @Override
    public ArrayList getFilterErrorCodeList() {

        // A new list is built on each call, holding the two codes in this order.
        ArrayList filterArrayList = new ArrayList();
        filterArrayList.add(new Integer(39298));

        filterArrayList.add(new Integer(38662));

        return filterArrayList;
    }

    /**
     * 判断业务是增加中或者删除中.
     * 
     * @param connectStatus 连接状态。
     * @return the boolean
     */
    public boolean isAddingOrDeleting(int connectStatus) {
        // Only status 3 returns false, so handleMessage keeps just the rows whose status is 3.
        if (connectStatus == 3) {
            return false;
        }
        return true;
    }

    // save as不需要记录操作日志
    @Override
    public boolean isNeedOperationlog() {
        return false;
    }

    /**
     * 封装save as 数据.
     * 
     * @param outputData 原始数据。
     * @return the datainterface
     */
    public Datainterface encapsulataSaveAsData(Datainterface outputData) {
        // The resource path is built as wdm, a separator, RESOURCE_PROFILE_PATH, then exc. No
        // separator is added between RESOURCE_PROFILE_PATH and "exc". For language "en" it ends in
        // exc, a separator and sncp_en.ini.
        StringBuffer filePath = new StringBuffer();
        filePath.append("wdm").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
            .append("exc").append(File.separator).append("sncp_").append(
                TESysManagerBean.getInstance().getlanguage()).append(".ini");
        // Uses the inherited neid field, so the resource is looked up for the element this object
        // was last set to.
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);

        RowParams rowparam = null;
        Param param = null;
        String key = "";

        int len = outputData.getBussinessParams().getRowParamsCount();

        // 遍历该bp，将业务维护中数据加入到明细中
        for (int i = len - 1; i >= 0; i--) {
            // Rows are walked from the last index down, so removing a row that has errors does not
            // shift the rows still to be visited.
            rowparam = outputData.getBussinessParams().getRowParams(i);
            if (rowparam.getRowErrorsCount() > 0) {
                outputData.getBussinessParams().removeRowParams(i);
                continue;
            }

            // 业务分类
            param = rowparam.getParam(SERVICETYPE);

            // Trimmed values are joined onto the prefix: a serviceType of " 2 " gives the key
            // "serviceType2".
            key = SERVICETYPE + param.getValue().trim();
            param.setValue(res.getString(key));

            // 保护路径的业务分类
            param = rowparam.getParam(PSERVICETYPE);

            // The protection service type is looked up with the same "serviceType" prefix, not
            // with "pServiceType". Both units therefore share the same text entries.
            key = SERVICETYPE + param.getValue().trim();
            param.setValue(res.getString(key));

            // 恢复模式
            param = rowparam.getParam(REVERTIVEMODE);

            // The key prefix "revertiveMode" differs in case from the param name "revertivemode".
            // A value of 1 gives "revertiveMode1".
            key = "revertiveMode" + param.getValue().trim();
            param.setValue(res.getString(key));
            // 保护倒换类型
            param = rowparam.getParam(SNCPTYPE);
            key = SNCPTYPE + param.getValue().trim();
            param.setValue(res.getString(key));
            // SD使能标志
            param = rowparam.getParam(SDENABLINGFLAG);
            key = SDENABLINGFLAG + param.getValue().trim();
            param.setValue(res.getString(key));

            // sncp创建方式
            param = rowparam.getParam(SNCPSERVICESOURCE);
            // The serSource value written in handleMessage becomes "serviceSource0" or
            // "serviceSource1". A -1 there would give "serviceSource-1".
            key = "serviceSource" + param.getValue().trim();
            param.setValue(res.getString(key));
            // WTR时间（分钟）转换为HH:mm格式
            if (rowparam.getParam("WTRtime") != null && !rowparam.getParam("WTRtime").getValue().isEmpty()) {
                // Skipped when the param is missing or empty, and the value is then left as it is.
                // Any other non-numeric value makes parseInt throw.
                int WTRtime = Integer.parseInt(rowparam.getParam("WTRtime").getValue());
                // Converts the minute count to milliseconds and formats it as a clock time in UTC,
                // so the HH:mm text equals the duration on any host.
                long wtrTime = WTRtime * 60L * 1000;
                // For example, 90 minutes gives 5,400,000 ms, which formats as "01:30". From 1440
                // minutes up the hours wrap, so 1500 gives "01:00".
                SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
                formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
                rowparam.getParam("WTRtime").setValue(formatter.format(wtrTime));
            }

            // 服务源
            String soruceSLotID = rowparam.getParam(SOURCESLOT).getValue();
            // The source slot ID below is used for the working source path; the protection source
            // and the sink path use their own slots.
            String slotid = String.valueOf(TEBoardUtil.getSlotIDFromSlot(neid, Integer.parseInt(soruceSLotID)));
            // Each location is built as subrack-slot-board-port-path. A row with no subrack name
            // or board, a slot that maps to 3 and path 5 gives "-3---5".
            StringBuffer srcPath = new StringBuffer();
            srcPath.append(getOptionalValue(rowparam, SRC_SUBRACKNAME)).append("-");
            srcPath.append(slotid).append("-");
            srcPath.append(getOptionalValue(rowparam, SOURCEBOARD)).append("-");
            srcPath.append(getOptionalValue(rowparam, SOURCEPORTNAME)).append("-");
            // The path param is read without a null check, so every row must carry sourcePath.
            srcPath.append(rowparam.getParam(SOURCEPATH).getValue());

            param = new Param("servicesource", srcPath.toString());
            rowparam.addParam(param);
            // 保护路径的服务源
            srcPath = new StringBuffer();
            // Builds the protection source from pSourceSubrackName and pSourceSlot.
            srcPath.append(getOptionalValue(rowparam, "p" + SRC_SUBRACKNAME)).append("-");
            // The protection slot is mapped to a slot ID the same way as the working one.
            // pSourceSlot must be present and numeric.
            srcPath.append(TEBoardUtil.getSlotIDFromSlot(neid, Integer.parseInt(rowparam.getParam(PSOURCESLOT).getValue()))).append("-");
            srcPath.append(getOptionalValue(rowparam, PSOURCEBOARD)).append("-");
            srcPath.append(getOptionalValue(rowparam, PSOURCEPORTNAME)).append("-");
            srcPath.append(rowparam.getParam(PSOURCEPATH).getValue());
            param = new Param("pservicesource", srcPath.toString());
            rowparam.addParam(param);
            // 服务宿
            StringBuffer snkPath = new StringBuffer();
            snkPath.append(getOptionalValue(rowparam, SNK_SUBRACKNAME)).append("-");
            // The sink uses sinkSlot and the sink-side names that have no prefix; no
            // protection-sink string is built.
            snkPath.append(TEBoardUtil.getSlotIDFromSlot(neid, Integer.parseInt(rowparam.getParam(SINKSLOT).getValue()))).append("-");
            snkPath.append(getOptionalValue(rowparam, SINKBOARD)).append("-");
            snkPath.append(getOptionalValue(rowparam, SINKPORTNAME)).append("-");
            snkPath.append(rowparam.getParam(SINKPATH).getValue());
            
            param = new Param("servicesink", snkPath.toString());
            rowparam.addParam(param);

        }


        // Returns the same object it was given, now changed in place: rows with errors are removed
        // and three location params are added to each remaining row.
        return outputData;
    }

    /**
     * The board and port names exist only when the query found a board, so a missing one is
     * left empty.
     */
    private static String getOptionalValue(RowParams row, String name) {
        // A present param whose value is null yields null, which StringBuffer.append writes as the
        // text "null".
        Param p = row.getParam(name);
        return p == null ? "" : p.getValue();
    }

}
