/*
 * Builds the single NE operation that creates an MSTP port group from several ports at once, with
 * the group ID sent as 0 and idFlag "0". getOperation puts the port count from row 0 and the first
 * port from row 1 into the command's existing parts. It then appends slotid, subslotid and port
 * parts for each further row. Logging is done as one entry for the whole request, described by
 * getSinleDetailInfo.
 */
package com.huawei.nglct.nemgr.ip.sdh.mstp;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;

/**
 * 创建组接口。因为协议要求一条协议下发多个端口作为一组分配组ID
 */
public class TECreatePGBean extends TECommonWriteLogBean {
    /**
     * A subslot ID of 255 marks a port without a subcard, which shortens its description.
     */
    private static final int INVALID_VALUE = 255;

    /**
     * {@inheritDoc}
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc,
                    Datainterface inputData, Datainterface memeryData) {
        BussinessParams bussinessparams = inputData.getBussinessParams();
        ArrayList operationList = new ArrayList();
        RowParams rowparams = null;
        Operation oper = TECreateObjectFactory.getOperation(neid,
                 "NSCMD_PTN_ADD_MSTPPORTGROUP");
        Input inputtemp = oper.getInput();
        inputtemp.setPartValue("idFlag", "0");
        inputtemp.setPartValue("portGroupID", "0");
        // 获取定长部分的数据
        rowparams = bussinessparams.getRowParams(0);
        // portNumber is taken from row 0 as given and is not compared with the number of port
        // rows.
        inputtemp.setPartValue("portNumber", rowparams.getParam(
                "portNumber").getValue());
        // 获取第一个端口
        rowparams = bussinessparams.getRowParams(1);
        inputtemp.setPartValue("slotid", rowparams.getParam(
                "slotid").getValue());
        inputtemp.setPartValue("subslotid",
                rowparams.getParam("subslotid").getValue());
        inputtemp.setPartValue("port", rowparams
                .getParam("port").getValue());
        // 对变长部分的数据进行处理
        int len = bussinessparams.getRowParamsCount();
        // Parts are appended in row order after the template's parts, so the ports follow the
        // order the rows arrive in. Each port adds three parts: slotid and subslotid as one-byte
        // values and port as a two-byte int. Example: four rows (the header plus three ports) give
        // one operation whose input ends with six added parts for the second and third ports.
        for (int i = 2; i < len; i++) {
            rowparams = bussinessparams.getRowParams(i);
            Part part = new Part();
            part.setLength(1);
            part.setName("slotid");
            part.setType("byte");
            part.setValue(rowparams.getParam(
                    "slotid").getValue());
            inputtemp.addPart(part);
            part = new Part();
            part.setLength(1);
            part.setName("subslotid");
            part.setType("byte");
            part.setValue(rowparams.getParam(
                    "subslotid").getValue());
            inputtemp.addPart(part);
            part = new Part();
            part.setLength(2);
            part.setName("port");
            part.setType("int");
            part.setValue(rowparams.getParam("port").getValue());
            inputtemp.addPart(part);
        }
        // Exactly one operation is returned, whatever the number of rows.
        operationList.add(oper);
        return operationList;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean isSingletonLog() {
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getSinleDetailInfo(RowParams[] rParamsArr) {
        // The text is the "port" label and a colon followed by one entry per row from index 1.
        // Unlike TEConfigPGBean, the board name comes from getBoardName by slot rather than from
        // the board type.
        final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
        final String MSTP_RES = "ip"
                + File.separator
                + "sdh" + File.separator + "res" + File.separator + "MSTP_"
                + LANGUAGE + ".ini";
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, MSTP_RES);
        StringBuffer operDescStr = new StringBuffer();
        operDescStr.append(resourceUtil.getString("port")).append(
                ':');
        RowParams rowparams = null;
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr
                .getInstance();
        // 对变长部分的数据进行处理
        int len = rParamsArr.length;
        // Row 0 is the header with portNumber, so port rows begin at index 1.
        for (int i = 1; i < len; i++) {
            rowparams = rParamsArr[i];
            // <!-- 获取槽位、子槽位、端口描述 -->
            int slotid = Integer.parseInt(rowparams.getParam(
                    "slotid").getValue());
            int boardType = configurDataMgr.getBoardType(neid, slotid);
            String boardName = configurDataMgr.getBoardName(neid, slotid);
            int subslotid = Integer.parseInt(rowparams.getParam(
                    "subslotid").getValue());
            // With subslot 255 the entry is "slot-board-port "; otherwise it is
            // "slot-board-subslot-subboard-port ". For example, slot 2 and subslot 1 give
            // "2-B-1-S-P " for board name B, subboard name S and port name P. The port name always
            // uses the main board's type.
            if (INVALID_VALUE != subslotid) {
                int subbdType = configurDataMgr.getSubboardType(neid, slotid,
                        subslotid);
                String subbdName = configurDataMgr.getBoardTypeName(neid,
                        subbdType);
                // 端口信息
                String port = rowparams.getParam("port").getValue();
                String portName = configurDataMgr.getPortName(neid, slotid,
                        boardType, Integer.parseInt(port));
                operDescStr.append(slotid).append('-')
                        .append(boardName).append('-')
                        .append(subslotid).append('-')
                        .append(subbdName).append('-')
                        .append(portName).append(' ');
            } else {
                String port = rowparams.getParam("port").getValue();
                String portName = configurDataMgr.getPortName(neid, slotid,
                        boardType, Integer.parseInt(port));
                operDescStr.append(slotid).append('-')
                           .append(boardName).append('-')
                           .append(portName).append(' ');
            }
        }
        return operDescStr.toString();
    }
}
