/*
 * Creates a new MSTP port group on an NE. performBussinessProcess parses the NE's description
 * file, builds one NSCMD_PTN_ADD_MSTPPORTGROUP operation from the input rows and sends it. On
 * success the inherited handleMessage fills outputData, and an operation log is written when
 * required. Input row 0 carries portNumber, row 1 the first member port, and each later row one
 * more port. getDetailInfo renders the port rows as localized text for the log, and getLogInfoList
 * hands the input to the inherited single-entry log builder.
 */
package com.huawei.nglct.nemgr.ptn.ethprotocolconfig_r6c02.mstp;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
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
import java.util.List;

/**
 * 创建MSTP端口组
 */
public class TECreatePGBean extends TECommonWriteLogBean
{
    /**
     * 原始xml文件
     */
    private Definitions definitions = null;

    /**
     * Subslot id 255 means the port has no subslot, so the detail text leaves out subslot and
     * subboard.
     */
    private static final int INVALID_VALUE = 0xFF;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        this.operationList = new ArrayList();
        outputData = new Datainterface();

        BussinessParams busparams = inputData.getBussinessParams();

        try
        {
            /* 解析des文件 */
            definitions = TECreateObjectFactory.parseQxDesFile(neid);
        }
        catch (Exception e)
        {
            // A parse failure is only logged. definitions keeps its earlier value, null on the
            // first call, and getCreatePGOper still runs.
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
        }

        getCreatePGOper(busparams);

        if ((null == operationList) || (0 == operationList.size()))
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));

            return this.outputData;
        }

        int reslt = this.sendMessage(neid);
        if (reslt == 0)
        {
            // handleMessage processes the sent operation list into outputData. On a send failure,
            // only the error message from the result code is set.
            this.handleMessage(neid, operationList, subFunc);
        }
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(reslt));
        }
        
    	//记录配置信息到operation日志
        if (this.isNeedOperationlog())
        {
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        }

        return this.outputData;
    }

    /**
     * 构造创建端口组的操作并加入operationList
     * @param bussinessparams
     */
    private void getCreatePGOper(BussinessParams bussinessparams)
    {
        Operation oper = definitions.getOperation("NSCMD_PTN_ADD_MSTPPORTGROUP");

        Input input = oper.getInput();
        // idFlag and portGroupID are both fixed to "0"; this operation takes no group id from the
        // input rows.
        input.setPartValue("idFlag", "0");
        input.setPartValue("portGroupID", "0");

        RowParams rowparams = null;
        rowparams = bussinessparams.getRowParams(0);
        // Row 0 supplies only portNumber, and rows 0 and 1 are read unconditionally.
        input.setPartValue("portNumber", rowparams.getParam("portNumber").getValue());

        rowparams = bussinessparams.getRowParams(1);
        input.setPartValue("slotid", rowparams.getParam("slotid").getValue());
        input.setPartValue("subslotid", rowparams.getParam("subslotid").getValue());
        input.setPartValue("port", rowparams.getParam("port").getValue());

        int len = bussinessparams.getRowParamsCount();

        // Each port from row 2 on appends slotid (int, length 2), subslotid (byte, length 1) and
        // port (int, length 2) in that order. With 3 rows, row 2 adds three parts.
        for (int i = 2; i < (len); i++)
        {
            rowparams = bussinessparams.getRowParams(i);

            Part part = new Part();
            part.setLength(2);
            part.setName("slotid");
            part.setType("int");
            part.setValue(rowparams.getParam("slotid").getValue());
            input.addPart(part);

            part = new Part();
            part.setLength(1);
            part.setName("subslotid");
            part.setType("byte");
            part.setValue(rowparams.getParam("subslotid").getValue());
            input.addPart(part);

            part = new Part();
            part.setLength(2);
            part.setName("port");
            part.setType("int");
            part.setValue(rowparams.getParam("port").getValue());
            input.addPart(part);
        }

        operationList.add(oper);
    }

    @Override
    public String getDetailInfo(RowParams[] rParamsArr)
    {
        /* 读取语言包 */
        String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

        // Selects the MSTP resource file for the current language, under ptn/res/ethprotocolconfig
        // with the platform separator.
        String MSTP_RES = "ptn" + File.separator + "res" + File.separator + "ethprotocolconfig"
                + File.separator + "MSTP_" + LANGUAGE + ".ini";

        TEResourceUtil resUtil = TEGetFilePath.getResource(neid, MSTP_RES);
        StringBuffer operDesc = new StringBuffer();
        operDesc.append(resUtil.getString("port")).append(":");

        RowParams rowprams = null;
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();

        int size = rParamsArr.length;

        /* 第一个是创建出来的portGroupID，不到rowprams中去 */
        for (int i = 1; i < size; i++)
        {
        	
            rowprams = rParamsArr[i];
            // Integer.parseInt throws NumberFormatException if slotid or subslotid is not a
            // decimal number.
            int slotid = Integer.parseInt(rowprams.getParam("slotid").getValue());
            int boardType = configurDataMgr.getBoardType(neid, slotid);
            String boardName = configurDataMgr.getBoardTypeName(neid, boardType);

            int subslotid = Integer.parseInt(rowprams.getParam("subslotid").getValue());
            // With subslot 255 a port on slot 3 renders as "3-boardName-portName ". Any other
            // subslot also inserts the subslot id and subboard name. The port name always uses the
            // main board type.
            if (INVALID_VALUE != subslotid)
            {
                int subboardType = configurDataMgr.getSubboardType(neid, slotid, subslotid);
                String subboardName = configurDataMgr.getBoardTypeName(neid, subboardType);
                String port = rowprams.getParam("port").getValue();
                String portName = configurDataMgr.getPortName(neid, slotid, boardType, Integer
                        .parseInt(port));

                operDesc.append(slotid).append("-").append(boardName).append("-").append(subslotid)
                        .append("-").append(subboardName).append("-").append(portName).append(" ");
            }
            else
            {
            	
                String port = rowprams.getParam("port").getValue();
                String portName = configurDataMgr.getPortName(neid, slotid, boardType, Integer
                        .parseInt(port));

                operDesc.append(slotid).append("-").append(boardName).append("-").append(portName).append(" ");
            }
        }
        
        // The result is the localized port label, a colon, then one space-terminated entry per row
        // from index 1 on.
        return operDesc.toString();
    }

    public List<TELogInfo> getLogInfoList(final Datainterface inputData)
    {
        // Delegates to the inherited getSingletonLogInfo with the given input.
        return this.getSingletonLogInfo(inputData);
    }
}
