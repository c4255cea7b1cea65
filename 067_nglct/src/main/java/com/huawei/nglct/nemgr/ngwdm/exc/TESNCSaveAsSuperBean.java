/*
 * Reads SNCP protection-pair and delay-time query replies for one NE, tags each reply output as
 * working or protecting, and turns the replies into a Datainterface that a subclass reshapes for
 * saving. handleMessage first walks the operation list, renaming protecting-unit parameters with a
 * p prefix and adding board and port-name parts, plus service-source parts when the subclass
 * supports them; only then does it convert. After conversion there are three outcomes. A failed
 * result with a row carrying error 37926 takes that error and is returned as is. A successful
 * result loses its rows whose status is not 3. Any other failed result passes through unchanged.
 * In the last two cases outputData then goes to encapsulataSaveAsData. Subclasses supply that
 * reshaping and the isSupportSerSource switch.
 */
package com.huawei.nglct.nemgr.ngwdm.exc;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

/**
 * @description SNCP 批量数据模板类
 */
public abstract class TESNCSaveAsSuperBean extends TENEExplorerBean {

    /**
     * An output whose protectUnit parses to 1 is treated as the protecting unit and any other
     * number as the working unit; outputs without this part are skipped.
     */
    protected static final String PROTECTUNIT = "protectUnit";

    protected static final String SOURCESLOT = "sourceSlot";

    protected static final String SINKSLOT = "sinkSlot";

    protected static final String SOURCEPORT = "sourcePort";

    protected static final String SINKPORT = "sinkPort";

    protected static final String SOURCEPATH = "sourcePath";

    protected static final String SINKPATH = "sinkPath";

    protected static final String SERVICETYPE = "serviceType";

    /**
     * These p-prefixed names replace the plain ones on protecting-unit outputs, so the working and
     * protecting values of one pair end up under different parameter names.
     */
    protected static final String PSOURCESLOT = "pSourceSlot";

    protected static final String PSINKSLOT = "pSinkSlot";

    protected static final String PSOURCEPORT = "pSourcePort";

    protected static final String PSINKPORT = "pSinkPort";

    protected static final String PSOURCEPATH = "pSourcePath";

    protected static final String PSINKPATH = "pSinkPath";

    protected static final String PSERVICETYPE = "pServiceType";

    /**
     * Board and port-name parameters are appended as new parts from the NE configuration lookup:
     * plain names for working outputs, p-prefixed names for protecting ones.
     */
    protected static final String SOURCEBOARD = "sourceBoard";

    protected static final String SINKBOARD = "sinkBoard";

    protected static final String PSOURCEBOARD = "pSourceBoard";

    protected static final String PSINKBOARD = "pSinkBoard";

    protected static final String SOURCEPORTNAME = "sourcePortName";

    protected static final String SINKPORTNAME = "sinkPortName";

    protected static final String PSOURCEPORTNAME = "pSourcePortName";

    protected static final String PSINKPORTNAME = "pSinkPortName";

    /**
     * Renamed to pDelayTime on delay-time outputs whose protectUnit is 1.
     */
    protected static final String DELAYTIME = "delayTime";

    protected static final String PDELAYTIME = "pDelayTime";

    /**
     * Parsed as an integer for each converted row; after a successful query only status 3 keeps
     * the row.
     */
    protected static final String SNCPSTATUS = "protectStatus";

    // 服务来源字段
    protected static final String SNCPSERVICESOURCE = "serSource";

    // 服务来源：普通
    protected static final int SERVICE_SOURCE_HAND = 0;

    // 服务来源：ITG
    protected static final int SERVICE_SOURCE_ITG = 1;

    /**
     * @description 倒换模式
     */
    protected static final String REVERTIVEMODE = "revertivemode";

    /**
     * @description 保护类型
     */
    protected static final String SNCPTYPE = "protectType";

    /**
     * @description 门限使能标记
     */
    protected static final String SDENABLINGFLAG = "sdenablingflag";

    /**
     * Fills outputData from the replies. The operation list is changed in place before conversion,
     * so the converter reads the renamed and added parts. filterArrayList is passed straight to
     * the converter.
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterArrayList)
            {
        Operation operation = null;
        Output output = null;
        Part part = null;
        String operName = "";
        // Stays -1 unless the subclass supports service source, in which case it is set for each
        // matching operation; it is written into outputs only under that same condition.
        int serviceSource = -1;
        int len = operationList.size();
        for (int i = 0; i < len; i++) {
            operation = (Operation) operationList.get(i);
            operName = operation.getName();
            if ("NSCMD_OPS_GET_SNCPS_PROTPAIR_XCPARA".equalsIgnoreCase(operName)
                    || "NSCMD_OPS_GET_ITGSNCPS_PROTPAIR_XCPARA".equalsIgnoreCase(operName)) {
                // 处理输出参数
                if (isSupportSerSource()) {
                    // The plain query gives SERVICE_SOURCE_HAND (0) and the ITG variant gives
                    // SERVICE_SOURCE_ITG (1).
                    serviceSource = SERVICE_SOURCE_HAND;
                    if ("NSCMD_OPS_GET_ITGSNCPS_PROTPAIR_XCPARA".equalsIgnoreCase(operName)) {
                        serviceSource = SERVICE_SOURCE_ITG;
                    }
                }
                handleOperationOutput(neid, operation, serviceSource);
            }

            if ("NSCMD_CFG_GET_SNCPS_DELAYTIME".equalsIgnoreCase(operation.getName())) {
                // Only the delay-time part is renamed here; the other parts of these outputs keep
                // their names.
                for (int j = operation.getOutputCount() - 1; j >= 0; j--) {
                    output = operation.getOutput(j);

                    // protectUnit区分工作线路和保护线路的延时配置
                    part = Definitions.getParam(output.getPart(), PROTECTUNIT);
                    if (null == part || null == part.getValue()) {
                        continue;
                    }

                    // protectUnit must be numeric text; otherwise parseInt throws
                    // NumberFormatException and the whole message handling stops.
                    if (Integer.parseInt(part.getValue()) == 1) {
                        // 保护线路保护单元
                        part = Definitions.getParam(output.getPart(), DELAYTIME);
                        part.setName(PDELAYTIME);
                    }
                }
            }
        }

        // 进行转换
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterArrayList);

        // 处理返回结果,如果命令执行不成功,单独获取错单的原因
        if (!outputData.getErrorMessage().getErrorcode().equals("0")) {
            // Reached only when the converted error code is not "0"; the rows' errors are examined
            // in row order.
            BussinessParams bussinessParams = outputData.getBussinessParams();

            RowParams[] rowParams = bussinessParams.getRowParams();
            RowParams rowparam = null;
            RowErrors rowErrors = null;
            for (int i = 0, len1 = rowParams.length; i < len1; i++) {
                rowparam = rowParams[i];
                // Rows without errors are skipped, and for any other row only its first error is
                // compared.
                if (0 == rowparam.getRowErrorsCount()) {
                    continue;
                }

                rowErrors = rowparam.getRowErrors(0);

                // The first row whose first error is 37926 decides the outcome: the whole result
                // takes that error, the row's own errors are dropped, and later rows are not
                // examined.
                if (rowErrors.getErrorMessage().getErrorcode().equals("37926")) {
                    // 以37926作为整体错误信息返回
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(Integer.parseInt("37926")));
                    // 将错误信息清空
                    for (int j = rowparam.getRowErrorsCount() - 1; j >= 0; j--) {
                        // Errors are removed from the last index down, so the indices still to
                        // visit stay valid.
                        rowparam.removeRowErrors(rowparam.getRowErrors(j));
                    }
                    // Returning here skips encapsulataSaveAsData, so the caller gets the converted
                    // rows without subclass reshaping. If no row matches, execution falls through
                    // to the reshaping with the original error kept.
                    return;
                }

            }

        }
        else {
            // On success, rows still being created or deleted are dropped before reshaping.
            handleAddOrDeleteXC();
        }

        // The subclass reshapes the converted data here, after the error check, which must still
        // see rows that carry errors.
        outputData = encapsulataSaveAsData(outputData);
    }

    /**
     * @description 移除处于新建或删除中状态的SNCP行
     */
    private void handleAddOrDeleteXC() {
        // Walks backwards so that removing row k does not shift rows not yet checked. For example,
        // statuses [3, 1, 3] remove index 1 and keep two rows. Every row must carry a numeric
        // protectStatus.
        for (int k = outputData.getBussinessParams().getRowParamsCount() - 1; k >= 0; k--) {
            if (isAddingOrDeleting(Integer.parseInt(outputData.getBussinessParams().getRowParams(k).getParam(SNCPSTATUS)
                .getValue()))) {
                outputData.getBussinessParams().removeRowParams(k);
            }
        }
    }

    /**
     * @param neid 网元ID operation 命令里对应的节点 serviceSource 服务来源
     * @description 处理operation输出
     */
    private void handleOperationOutput(int neid, Operation operation, int serviceSource) {
        // Parts are renamed and appended in place on each Output object of the operation, one
        // output per working or protecting unit record.
        Output output;
        for (int j = operation.getOutputCount() - 1; j >= 0; j--) {
            output = operation.getOutput(j);
            Part part = Definitions.getParam(output.getPart(), PROTECTUNIT);
            if (null == part || null == part.getValue()) {
                continue;
            }

            // For a protecting unit, the slot, port, path and service-type parts are renamed
            // before the board lookup; the lookup still reads their values through the same, now
            // renamed, part objects.
            if (Integer.parseInt(part.getValue()) == 1) {
                // 保护线路保护单元

                // 源信号的slotid
                Part part_sourceslot = Definitions.getParam(output.getPart(), SOURCESLOT);
                // 宿信号的slotid
                Part part_sinkslot = Definitions.getParam(output.getPart(), SINKSLOT);
                // 源信号的slotid
                part_sourceslot.setName(PSOURCESLOT);
                // 宿信号的slotid
                part_sinkslot.setName(PSINKSLOT);

                Part part_sourceport = Definitions.getParam(output.getPart(), SOURCEPORT);
                Part part_sinkport = Definitions.getParam(output.getPart(), SINKPORT);
                part_sourceport.setName(PSOURCEPORT);
                part_sinkport.setName(PSINKPORT);

                Part part_sourcepath = Definitions.getParam(output.getPart(), SOURCEPATH);
                Part part_sinkpath = Definitions.getParam(output.getPart(), SINKPATH);
                part_sourcepath.setName(PSOURCEPATH);
                part_sinkpath.setName(PSINKPATH);

                Part part_sourceServiceType = Definitions.getParam(output.getPart(), SERVICETYPE);
                part_sourceServiceType.setName(PSERVICETYPE);

                // When the configuration has no board in a slot, the lookup yields null and no
                // board or port-name parts are added for that side.
                TEBoard board_source = TEConfigurationDataMgr.getInstance().getBoard(neid,
                    Integer.parseInt(part_sourceslot.getValue()));
                TEBoard board_sink = TEConfigurationDataMgr.getInstance().getBoard(neid,
                    Integer.parseInt(part_sinkslot.getValue()));
                if (null != board_source) {
                    // 得到单板名称
                    String boardname = board_source.getBoardName();
                    part = new Part();
                    part.setName(PSOURCEBOARD);
                    part.setValue(boardname);
                    output.addPart(part);
                    // 添加源信号的槽位下的端口名称
                    String portname = TEConfigurationDataMgr.getInstance().getPortName(neid,
                        board_source.getSlotID(), board_source.getBoardType(), Integer.parseInt(part_sourceport.getValue()));
                    // The port name comes from the board's slot ID and board type together with
                    // the reply's port number parsed as an integer.
                    part = new Part();
                    part.setName(PSOURCEPORTNAME);
                    part.setValue(portname);
                    output.addPart(part);
                }
                if (null != board_sink) {
                    // 得到单板名称
                    String boardname = board_sink.getBoardName();
                    part = new Part();
                    part.setName(PSINKBOARD);
                    part.setValue(boardname);
                    output.addPart(part);

                    // 添加sink信号的槽位下的端口名称
                    String portname = TEConfigurationDataMgr.getInstance().getPortName(neid,
                        board_sink.getSlotID(), board_sink.getBoardType(), Integer.parseInt(part_sinkport.getValue()));
                    part = new Part();
                    part.setName(PSINKPORTNAME);
                    part.setValue(portname);
                    output.addPart(part);
                }

            }
            else {
                // 工作线路保护单元，字段名称不需变更

                // 源信号的slotid
                Part part_sourceslot = Definitions.getParam(output.getPart(), SOURCESLOT);
                // 宿信号的slotid
                Part part_sinkslot = Definitions.getParam(output.getPart(), SINKSLOT);

                Part part_sourceport = Definitions.getParam(output.getPart(), SOURCEPORT);
                Part part_sinkport = Definitions.getParam(output.getPart(), SINKPORT);

                // Working-unit outputs keep their slot and port names; here they are read only to
                // look up the boards.
                TEBoard board_source = TEConfigurationDataMgr.getInstance().getBoard(neid,
                    Integer.parseInt(part_sourceslot.getValue()));
                TEBoard board_sink = TEConfigurationDataMgr.getInstance().getBoard(neid,
                    Integer.parseInt(part_sinkslot.getValue()));
                if (null != board_source) {
                    // 得到单板名称
                    String boardname = board_source.getBoardName();
                    part = new Part();
                    part.setName(SOURCEBOARD);
                    part.setValue(boardname);
                    output.addPart(part);
                    // 添加源信号的槽位下的端口名称
                    String portname = TEConfigurationDataMgr.getInstance().getPortName(neid,
                        board_source.getSlotID(), board_source.getBoardType(), Integer.parseInt(part_sourceport.getValue()));
                    part = new Part();
                    part.setName(SOURCEPORTNAME);
                    part.setValue(portname);
                    output.addPart(part);
                }
                if (null != board_sink) {
                    // 得到单板名称
                    String boardname = board_sink.getBoardName();
                    part = new Part();
                    part.setName(SINKBOARD);
                    part.setValue(boardname);
                    output.addPart(part);

                    // 添加sink信号的槽位下的端口名称
                    String portname = TEConfigurationDataMgr.getInstance().getPortName(neid,
                        board_sink.getSlotID(), board_sink.getBoardType(), Integer.parseInt(part_sinkport.getValue()));
                    part = new Part();
                    part.setName(SINKPORTNAME);
                    part.setValue(portname);
                    output.addPart(part);
                }
            }

            // 增加服务来源字段
            if (isSupportSerSource()) {
                // Appended to every processed output, working or protecting, with the 0 or 1
                // chosen in handleMessage.
                part = new Part();
                part.setName(SNCPSERVICESOURCE);
                part.setValue(String.valueOf(serviceSource));
                output.addPart(part);
            }
        }
    }

    /**
     * 需过滤的错误码
     *
     */
    @Override
    public ArrayList getFilterErrorCodeList() {
        // Builds a new list on each call, holding the two codes as Integer objects.
        ArrayList filterArrayList = new ArrayList();
        filterArrayList.add(Integer.valueOf(39298));
        filterArrayList.add(Integer.valueOf(38662));
        return filterArrayList;
    }

    /**
     * 判断业务是否处于新建或删除中的状态
     *
     */
    public boolean isAddingOrDeleting(int connectStatus) {
        // Only status 3 returns false; for example 0, 1 or 4 all return true, and such rows are
        // removed.
        if (connectStatus == 3) {
            // 状态3之外均视为新建或删除中
            return false;
        }
        else {
            return true;
        }

    }

    @Override
    public boolean isNeedOperationlog() {
        // Always false for these beans.
        return false;
    }

    /**
     * 由各子类组织另存为的数据.
     */
    public abstract Datainterface encapsulataSaveAsData(Datainterface outputData);

    /**
     * @description 是否支持服务来源
     * @return 是/否
     */
    protected abstract boolean isSupportSerSource();

}
