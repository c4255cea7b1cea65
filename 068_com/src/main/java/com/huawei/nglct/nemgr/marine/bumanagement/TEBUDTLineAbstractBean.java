/*
 * Base for requests that add or modify a BU's DT lines, arriving either from the local client or
 * as remote ASN messages. Each of the two advice objects fills the shared inputBU with the BU name
 * and a list of DT line records. processRequest then either reports code 0 at once for an empty
 * list, or loads the stored BU by that name, passes both BUs to the subclass's processBUDTLine and
 * saves the stored BU. Checks report failures through generateResponseAndLog, and each advice's
 * generateResponse throws TEMarineOperateException for any non-zero code.
 */
package com.huawei.nglct.nemgr.marine.bumanagement;

import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnModifyBUBondDTLine;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnModifyBUBondDTLineReq;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnModifyBUBondDTLineRsp;
import com.huawei.nglct.nemgr.marine.TEMarineAbstractBean;
import com.huawei.nglct.nemgr.marine.TEMarineBeanE2EAdvice;
import com.huawei.nglct.nemgr.marine.TEMarineBeanLCTAdvice;
import com.huawei.nglct.nemgr.marine.bumanagement.budataoperation.TEBUDataOperationInterface;
import com.huawei.nglct.nemgr.marine.bumanagement.util.TEMarineBUE2EUtil;
import com.huawei.nglct.nemgr.marine.bumanagement.util.TEMarineBUUtil;
import com.huawei.nglct.nemgr.marine.exception.TEMarineOperateException;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEBUBondDTLinePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineBUPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TESLMLinePO;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * BU的DT line管理抽象基类 <br>
 */
public abstract class TEBUDTLineAbstractBean extends TEMarineAbstractBean {
    protected TENE srcNE;
    protected TENE snkNE;

    // 本局侧接口和远端接口传入的参数
    protected TEMarineBUPO inputBU;

    /**
     * 对于本局侧请求，该接口负责业务相关输入参数的提取，为inputBU赋值。
     */
    @Override
    protected void initLCTAdvice() {
        // 初始化本局侧advice
        advice = new TEMarineBeanLCTAdvice(inputData, outputData) {
            // Row 0 carries only buName, and rows 1 and up each describe one DT line, so a
            // single-row request yields an empty list.
            @Override
            public void processInputData() {
                inputBU = new TEMarineBUPO();
                inputBU.setBuName(getInputParamValue(0, "buName"));

                int rowParamsCount = inputData.getBussinessParams().getRowParamsCount();
                TEBUBondDTLinePO dtLine;
                String srcNEIDStr;
                String snkNEIDStr;
                if (rowParamsCount > 1) {
                    for (int i = 1; i < rowParamsCount; ++i) {
                        dtLine = new TEBUBondDTLinePO();
                        // Integer.valueOf throws NumberFormatException on a non-numeric field,
                        // which ends parsing of the input.
                        dtLine.setDTLineId(Integer.valueOf(getInputParamValue(i, "dtLineId")));
                        dtLine.setLineId(Integer.valueOf(getInputParamValue(i, "lineId")));
                        srcNEIDStr = getInputParamValue(i, "srcNeID");
                        snkNEIDStr = getInputParamValue(i, "snkNeID");
                        // srcNeID and snkNeID arrive as numbers and are stored after conversion
                        // through TENECommMgr.getNEID.
                        dtLine.setSrcNeID(TENECommMgr.getInstance().getNEID(Integer.valueOf(srcNEIDStr)));
                        dtLine.setSnkNeID(TENECommMgr.getInstance().getNEID(Integer.valueOf(snkNEIDStr)));
                        dtLine.setCurrentStatus(
                                Integer.valueOf(getInputParamValue(i, "currentStatus")));
                        inputBU.getBondDTLineList().add(dtLine);
                    }
                }
            }

            @Override
            public void generateResponse(int resultCode, String errorInfo) throws TEMarineOperateException {
                // The result is passed to setResultError before the throw, so a failure code is
                // set as the result even though the exception ends processing.
                setResultError(resultCode, errorInfo);
                if (resultCode != 0) {
                    throw new TEMarineOperateException(resultCode);
                }
            }
        };
    }

    /**
     * 设置远端advice，从ASN请求中提取业务相关输入参数
     */
    @Override
    protected void initE2EAdvice() {
        advice = new TEMarineBeanE2EAdvice(request, response) {
            @Override
            public void processInputData() {
                // The cast requires the remote request to be an AsnModifyBUBondDTLineReq; user is
                // set from the request's userID.
                AsnModifyBUBondDTLineReq addRequest = (AsnModifyBUBondDTLineReq) request;
                user = addRequest.userID.toString();
                inputBU = new TEMarineBUPO();
                // buName bytes are decoded with the platform default charset.
                inputBU.setBuName(new String(addRequest.buName));
                int length = addRequest.bondDTLineList.size();
                TEBUBondDTLinePO insertBondDTLine;
                AsnModifyBUBondDTLine asnDtLine;
                // 将AsnModifyBUBondDTLine转换为TEBUBondDTLinePO，并存入TEMarineBUPO的BondDTLineList
                for (int i = 0; i < length; ++i) {
                    asnDtLine = (AsnModifyBUBondDTLine) addRequest.bondDTLineList.get(i);
                    // Each ASN entry becomes a TEBUBondDTLinePO through TEMarineBUUtil, in request
                    // order.
                    insertBondDTLine = TEMarineBUUtil.convertAsnDTLineToPO(asnDtLine);
                    inputBU.getBondDTLineList().add(insertBondDTLine);
                }
            }

            @Override
            public void generateResponse(int resultCode, String errorInfo) throws TEMarineOperateException {
                AsnModifyBUBondDTLineRsp asnResponse = (AsnModifyBUBondDTLineRsp) response;
                // isSuccess and retCode are always set; reason is set only for non-null errorInfo,
                // encoded with the platform default charset.
                boolean isSuccess = resultCode == 0;
                asnResponse.result.isSuccess = isSuccess;
                asnResponse.result.setRetCode(resultCode);
                if (errorInfo != null) {
                    asnResponse.result.reason = errorInfo.getBytes();
                }
                if (!isSuccess) {
                    throw new TEMarineOperateException(resultCode);
                }
            }
        };
    }

    @Override
    protected void processRequest() throws TEMarineOperateException {
        // 无BU双纤需要处理
        if (inputBU.getBondDTLineList().isEmpty()) {
            // The response is code 0, and the BU is neither queried nor saved.
            logger.info("[Marine BU DTLine]: No DT line is asked to handle on BU {}. ", inputBU.getBuName());
            generateResponseAndLog(inputBU.getBuName(), 0);
        } else {
            // BU查询
            TEMarineBUPO bu = queryExsitedBU();
            // 实际进行BU双纤管理，处理内容因接口不同而不同
            processBUDTLine(inputBU, bu);
            // 保存BU数据
            saveBUToDB(bu);
        }
    }

    /**
     * 具体处理方法
     */
    protected abstract void processBUDTLine(TEMarineBUPO inputBU, TEMarineBUPO bu) throws TEMarineOperateException;

    /**
     * 查询对应BU
     */
    protected TEMarineBUPO queryExsitedBU() throws TEMarineOperateException {
        // The BU is looked up by name into buList; a query failure code or an empty list each goes
        // to generateResponseAndLog, and only the first match is returned.
        List<TEMarineBUPO> buList = new ArrayList<>();
        TEBUDataOperationInterface dbService = TEMarineBUUtil.getBUDataOperationHandler();
        int resultCode = dbService.queryBUInfoByName(inputBU.getBuName(), buList);
        if (resultCode != 0) {
            logger.warn("[Marine BU DTLine]: {} Fail to query BU. ", resultCode);
            generateResponseAndLog(inputBU.getBuName(), resultCode);
        }
        if (buList.isEmpty()) {
            logger.warn("[Marine BU DTLine]: {} {} BU doesn't exist.",
                    1090615228, inputBU.getBuName());
            generateResponseAndLog(inputBU.getBuName(), 1090615228);
        }
        return buList.get(0);
    }

    /**
     * 调用DB接口，将BU数据保存到数据库中
     */
    protected void saveBUToDB(TEMarineBUPO bu) throws TEMarineOperateException {
        TEBUDataOperationInterface dbService = TEMarineBUUtil.getBUDataOperationHandler();
        int resultCode = dbService.updateBUInfo(bu);
        if (resultCode != 0) {
            logger.warn("[Marine BU DTLine]: {} Fail to update BU. ", resultCode);
        }
        // Called with the update code even when it is 0, so a successful save also produces the
        // response.
        generateResponseAndLog(inputBU.getBuName(), resultCode);
        logger.info("[Marine BU DTLine]: BU DT line saved successfully. ");
    }

    /**
     * 检查BU对应DT LINE数据的完整性
     */
    protected void checkDTLineDataIntegrity(TEBUBondDTLinePO dtLine) throws TEMarineOperateException {
        // Only the range checks below are applied; subclasses call this for each incoming DT line
        // before comparing it with the stored ones.
        checkDataLegal(dtLine);
    }

    /**
     * BU对应DT LINE数据的合法性检查
     */
    private void checkDataLegal(TEBUBondDTLinePO dtLine) throws TEMarineOperateException {
        // 检查双纤ID范围
        int id = dtLine.getDTLineId();
        // Valid IDs are exactly 1 to 4; 0 or 5, for example, give 1090615369.
        if (id != 1 && id != 2 &&
                id != 3 && id != 4) {
            logger.warn("[Marine BU DTLine]: {} The DT line ID {} is illegal.",
                    1090615369, id);
            generateResponseAndLog(inputBU.getBuName(), 1090615369);
        }
        // 检查BU双纤当前状态取值范围
        int currentStatus = dtLine.getCurrentStatus();
        // The status must also be 1 to 4, otherwise the code is 1090615370.
        if (currentStatus != 1 &&
                currentStatus != 2 &&
                currentStatus != 3 &&
                currentStatus != 4) {
            logger.warn("[Marine BU DTLine]: {} The current status {} is illegal.",
                    1090615370, currentStatus);
            generateResponseAndLog(inputBU.getBuName(), 1090615370);
        }
    }

    /**
     * 通过logicNeID获得对应网元信息，不存在则会生成响应结果
     */
    private TENE checkAndGetDTLineNE(int logicNEID) throws TEMarineOperateException {
        if (logicNEID == -1 || logicNEID == 0) {
            return null;
        }
        TENE ne = TENEListMgr.getInstance().getNE(logicNEID);
        // 根据网元ID查询平台确定网元存在性，网元必须被平台管理
        if (null == ne) {
            String errorInfo = TEMarineBUUtil.getErrorCodeDescString(1090615364,
                    String.valueOf(logicNEID));
            addLogInfo(2,
                    inputBU.getBuName(), getOperateDesc(), 1090615364,
                    errorInfo);
            logger.warn("[Marine BU DTLine]: {} Marine NE {} doesn't exist.",
                    1090615364, logicNEID);
            generateResponse(1090615364, String.valueOf(logicNEID));
        }
        return ne;
    }

    protected String getLineIDStr(TENE srcNE, TENE snkNE, int lineID) {
        StringBuilder lineIDStr = new StringBuilder();
        if (srcNE != null) {
            lineIDStr.append(srcNE.getNEName()).append("-");
        }
        if (snkNE != null) {
            lineIDStr.append(snkNE.getNEName()).append("-");
        }
        lineIDStr.append(lineID);
        return lineIDStr.toString();
    }

    /**
     * BU是否位于海缆上 <br>
     */
    protected boolean isBUOnTheSubmarineLine(TESLMLinePO localEnd, TESLMLinePO peerEnd) {
        // && binds tighter than ||, so this is true when either non-null end lists a device with
        // the BU's name.
        return localEnd != null && localEnd.hasDevice(inputBU.getBuName()) ||
                peerEnd != null && peerEnd.hasDevice(inputBU.getBuName());
    }

    /**
     * 用于动作日志显示
     */
    @Override
    protected String getOperateDesc() {
        // Yields "<BU_NAME>:bu1" and, only when DT lines are present, ",<dtline>:[d1, d2]", where
        // each d is built by getDTLineDesc and Arrays.toString adds the brackets and comma-space
        // separators.
        TEResourceUtil res = TEMarineBUE2EUtil.getBUE2EUtilInstance().getLogRes();
        StringBuilder sb = new StringBuilder(res.getString("BU_NAME"))
                .append(':').append(inputBU.getBuName());
        if (!inputBU.getBondDTLineList().isEmpty()) {
            sb.append(',').append(res.getString("dtline")).append(':');
            List<String> dtLineDescs = new ArrayList<>(inputBU.getBondDTLineList().size());
            for (TEBUBondDTLinePO dtLine : inputBU.getBondDTLineList()) {
                dtLineDescs.add(getDTLineDesc(dtLine));
            }
            sb.append(Arrays.toString(dtLineDescs.toArray()));
        }
        return sb.toString();
    }

    /**
     * 获取双纤信息描述
     */
    private String getDTLineDesc(TEBUBondDTLinePO dtLine) {
        // Gives "<dtlineid>:1,<dtstatus>:<status text>", where TEMarineBUUtil turns the numeric
        // status into text.
        TEResourceUtil res = TEMarineBUE2EUtil.getBUE2EUtilInstance().getLogRes();
        StringBuilder sb = new StringBuilder();
        sb.append(res.getString("dtlineid"))
                .append(':').append(dtLine.getDTLineId()).append(',');
        sb.append(res.getString("dtstatus")).append(':')
                .append(TEMarineBUUtil.getBUOpticalStatusString(dtLine.getCurrentStatus()));
        return sb.toString();
    }
}
