/*
 * Sets the member ports of an existing MSTP port group on an NE. performBussinessProcess parses
 * the NE's description file, builds one NSCMD_PTN_SET_MSTPPORTMEMBER operation from the input rows
 * and sends it. On success the inherited handleMessage turns the replies into outputData, and an
 * operation log is written when required. Input row 0 carries portGroupID and portNumber, row 1
 * the first port, and each later row one more port. getDetailStr renders one port row as localized
 * text for the log.
 */
package com.huawei.nglct.nemgr.ptn.ethprotocolconfig_r6c02.mstp;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;

/**
 * 设置MSTP端口组的成员端口
 */
public class TEConfigPGBean extends TENEExplorerBean
{
    /**
     * Subslot id 255 means the port has no subslot, so the detail text leaves out subslot and
     * subboard.
     */
    private static final int INVALID_VALUE = 0xFF;

    /**
     * 原始xml文件
     */
    private Definitions definitions = null;

    @Override
    public Datainterface performBussinessProcess(int neID, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        this.inputData = inputData;
        this.neid = neID;
        this.subfunc = subFunc;
        this.operationList = new ArrayList();
        outputData = new Datainterface();

        BussinessParams businessparams = inputData.getBussinessParams();

        try
        {
            /* 解析des文件 */
           definitions = TECreateObjectFactory.parseQxDesFile(neID);
        }
        catch (Exception e)
        {
            // A parse failure is only logged. definitions keeps its earlier value, null on the
            // first call, and getCreatePGOper still runs.
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
        }

        getCreatePGOper(businessparams);

        if ((null == operationList) || (0 == operationList.size()))
        {
            // 直接返回成功，因为没有下发的数据
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));

            return this.outputData;
        }

        int result = this.sendMessage(neID);
        if (0 == result)
        {
            // handleMessage receives the sent operation list and fills outputData. When sending
            // fails, the error message is built from the send result code instead.
            handleMessage(neID, operationList, subFunc);
        }
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }

        if (isNeedOperationlog())
        {
            writeLog(neID, subfunc, inputData, user, ipAddress, outputData);
        }

        return this.outputData;
    }

    /**
     * 构造设置端口组成员端口的操作并加入operationList
     * @param bussinessparams
     */
    private void getCreatePGOper(BussinessParams bussinessparams)
    {
        // Rows 0 and 1 are read unconditionally, so the input needs at least two rows. idFlag is
        // fixed to 0, and portGroupID and portNumber come from row 0.
        Operation oper = definitions.getOperation("NSCMD_PTN_SET_MSTPPORTMEMBER");

        Input input = oper.getInput();
        input.setPartValue("idFlag", "0");
        input.setPartValue("portGroupID", bussinessparams.getRowParams(0).getParam("portGroupID").getValue());

        RowParams rowparas = null;

        rowparas = bussinessparams.getRowParams(0);
        input.setPartValue("portNumber", rowparas.getParam("portNumber").getValue());

        rowparas = bussinessparams.getRowParams(1);
        // The first port fills the operation's predefined slotid, subslotid and port parts.
        input.setPartValue("slotid", rowparas.getParam("slotid").getValue());
        input.setPartValue("subslotid", rowparas.getParam("subslotid").getValue());
        input.setPartValue("port", rowparas.getParam("port").getValue());

        int len = bussinessparams.getRowParamsCount();
        // Each port from row 2 on appends three parts in order: slotid (int, length 2), subslotid
        // (byte, length 1) and port (int, length 2). With 4 rows, rows 2 and 3 add six parts.
        for (int i = 2; i < (len); i++)
        {
            rowparas = bussinessparams.getRowParams(i);

            Part part = new Part();
            part.setLength(2);

            part.setName("slotid");
            part.setType("int");
            part.setValue(rowparas.getParam("slotid").getValue());
            input.addPart(part);

            part = new Part();
            part.setLength(1);

            part.setName("subslotid");
            part.setType("byte");
            part.setValue(rowparas.getParam("subslotid").getValue());
            input.addPart(part);

            part = new Part();
            part.setLength(2);

            part.setName("port");
            part.setType("int");
            part.setValue(rowparas.getParam("port").getValue());
            input.addPart(part);
        }

        operationList.add(oper);
    }

    @Override
    public String getDetailStr(RowParams rowparams)
    {
        /* 读取语言包 */
        String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

        // Selects the MSTP resource file for the current language. For a language value "en" the
        // path is ptn/res/ethprotocolconfig/MSTP_en.ini, using the platform separator.
        String MSTP_RES = "ptn" + File.separator + "res" + File.separator + "ethprotocolconfig"
                + File.separator + "MSTP_" + LANGUAGE + ".ini";

        TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, MSTP_RES);
        StringBuffer operDesc = new StringBuffer();
        operDesc.append(resourceUtil.getString("port")).append(":");

        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
        // Integer.parseInt throws NumberFormatException if slotid or subslotid is not a decimal
        // number.
        int slotid = Integer.parseInt(rowparams.getParam("slotid").getValue());
        int boardType = configurDataMgr.getBoardType(neid, slotid);
        String boardName = configurDataMgr.getBoardTypeName(neid, boardType);

        int subslotid = Integer.parseInt(rowparams.getParam("subslotid").getValue());

        // With a subslot the text is slot-board-subslot-subboard-portName, otherwise
        // slot-board-portName. In both branches the port name is looked up with the main board
        // type, and a trailing space follows.
        if (INVALID_VALUE != subslotid)
        {
            int subboardType = configurDataMgr.getSubboardType(neid, slotid, subslotid);
            String subboardName = configurDataMgr.getBoardTypeName(neid, subboardType);
            String port = rowparams.getParam("port").getValue();
            String portName = configurDataMgr.getPortName(neid, slotid, boardType, Integer
                    .parseInt(port));

            operDesc.append(slotid).append("-").append(boardName).append("-").append(subslotid)
                    .append("-").append(subboardName).append("-").append(portName).append(" ");
        }
        else
        {
            String port = rowparams.getParam("port").getValue();
            String portName = configurDataMgr.getPortName(neid, slotid, boardType, Integer
                    .parseInt(port));

            operDesc.append(slotid).append("-").append(boardName).append("-").append(portName)
                    .append(" ");
        }

        return operDesc.toString();
    }
}
