/*
 * Builds one result row per usable port of a slot for linkage. The board type in that slot decides
 * the source of the ports. Boards with dynamic ports are asked through a sub-board port command,
 * keeping ports whose logic port type is not CPRI_TYPE. Other boards take the configured ports of
 * port type 1799. Each row carries the slot, the board name, the port id and the port name, and
 * the error message reports success only when at least one port was found. This operation writes
 * no operation log.
 */
package com.huawei.nglct.nemgr.rtn.interfreinterface_u2kv1r3c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

/**
 * Queries the usable ports of a slot for linkage.
 */
public class TEQueryRPTPortsForLinkage implements TENEMgrInterface
{
    /**
     * Passed as the timeout of the single command sent to the NE in getUseablePort.
     */
    private static final int TIME_OUT = 10;

    /**
     * Ports whose logic port type equals this value are left out of the dynamic-port list.
     */
    private static final String CPRI_TYPE = "30";

    private final Logger logger = TELogFactory.getNormalLogger();

    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        Datainterface data = new Datainterface();
        boolean isDynPortBoardType = false;

        //由slot获取端口号的list
        Param[] params = inputData.getBussinessParams().getRowParams(0).getParam();
        // Only the first input row is read, and its "slotid" must be a decimal integer.
        int slotid = Integer.parseInt(Datainterface.getParam(params, "slotid").getValue());

        int boardType = TEConfigurationDataMgr.getInstance().getBoard(neid, slotid).getBoardType();
        isDynPortBoardType = TEConfigurationDataMgr.getInstance().isDynPortBoardType(neid, boardType);

        List portList = null;

        if (isDynPortBoardType)
        {
            portList = getUseablePort(neid, slotid);
        }
        else
        {
            portList= TEConfigurationDataMgr.getInstance().getPortListFromPortType(neid, boardType, 1799);
        }

        // An empty port list sets error message 2 and still returns an empty parameter set; any
        // other size sets message 0 below.
        if (portList.size() == 0)
        {
            data.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
        }

        BussinessParams bParams = new BussinessParams();

        int len = portList.size();
        for (int i = 0; i < len; i++)
        {
            // Entries are turned into text and then into an int, so both the string port ids from
            // getUseablePort and the entries of the configured list are accepted.
            int portid = Integer.valueOf(String.valueOf(portList.get(i)));
            RowParams rowParams = genPortRowParams(neid, slotid, boardType, portid);
            bParams.addRowParams(rowParams);
        }
        data.setBussinessParams(bParams);
        if (portList.size() != 0)
        {
            data.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        }
        return data;
    }

    private RowParams genPortRowParams(int neid, int slotid, int boardType, int portid)
    {
        RowParams rowParams = new RowParams();
        String portName = TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid, slotid, boardType, portid);
        Param param = new Param("slotid", slotid + "");
        rowParams.addParam(param);
        //-----add board name to request params
        param = new Param("boardtype", TEConfigurationDataMgr.getInstance().getBoardName(neid, slotid));
        rowParams.addParam(param);
        //-----add port id to request params
        param = new Param("portid", portid + "");
        rowParams.addParam(param);

        param = new Param("portname", portName);
        rowParams.addParam(param);
        return rowParams;
    }

    /**
     * 通过子卡查询可用的端口
     * 
     * @param neid
     * @param slotid
     * @return list[String: port id]
     */
    private List getUseablePort(int neid, int slotid)
    {
        List portIdList = new ArrayList();
        // The query uses the given slot and port "0".
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SUBBD_GET_PORT_WBID");
        if (null == oper)
        {
            logger.info("Can not get Operation for get sub port");
            return portIdList;
        }
        Input input = oper.getInput();
        Part part = input.getPart("slotid");
        part.setValue(String.valueOf(slotid));
        part = input.getPart("port");
        part.setValue("0");
        List<Operation> operationList = new ArrayList<Operation>();
        operationList.add(oper);
        // Outputs are read only when the send returns code 0; any other code gives an empty list.
        int result = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT).retCode;
        //---handle parse result
        if (result == 0)
        {
            for (Output output : oper.getOutput())
            {
                // Only the first fault of each output is checked, and an output counts as a port
                // only when that code is "0".
                if ("0".equals(output.getFault()[0].getCode()))
                {

                    Part portType = output.getPart("ATTR_ETHOVERPTN_LOGIC_PORTTYPE");
                    // An output without the logic port type part is skipped as well as one of the
                    // excluded type.
                    if (portType != null && !CPRI_TYPE.equals(portType.getValue()))
                    {
                        portIdList.add(output.getPartValue("port"));
                    }

                }
            }
        }
        return portIdList;
    }

    /**
     * 网元同步界面是否要记录操作日志
     */
    public boolean isNeedOperationlog()
    {
        return false;
    }
    
}
