/*
 * Post-processes the NE reply to a BFD session query before it is returned. handleMessage converts
 * the reply into a Datainterface and drops rows whose slot or port can't be parsed. It fills board
 * and port names from the NE's board list, or from a port-name query to the NE for slots of 255
 * and above, and gives each row a bindtype. Each row bound to a tunnel sends one more query
 * through queryTunnelInfo, which adds the tunnel id and IP. getTunnelType places an index in its
 * range, and the reply code picks the overall error message.
 */
package com.huawei.nglct.nemgr.ip.ptn.bfdmanagement;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Vector;

/**
 * <p>
 * 描述: [业务处理类]
 *
 */
public class TEQueryBFD extends TENEExplorerBean {
    private static final int INVALID_SLOTID = 255;
    public static final long MPLSTUNNELSTARTINDEX = 1L;
    /**
     * Tunnel indexes fall into fixed ranges: 1 to 16777216 are MPLS, 16777217 to 33554432 are GRE,
     * and everything else is IP, as getTunnelType applies them.
     */
    public static final long GRETUNNELSTARTINDEX = 16777217L;
    public static final long IPTUNNELSTARTINDEX = 33554433L;
    /**
     * Ports at or above this number are named as VEther ports by queryPortName; lower ports are
     * offset from MLPPP_PORT instead.
     */
    private static final int VETHNET_PORT = 10240;
   /*
    * MLPPP端口起始号
    */
   private static final int MLPPP_PORT = 4096; //MLPPP端口起始号
    /**
     * The values getTunnelType returns.
     */
    public static final int MPLS = 0;
    public static final int GRE = 1;
    public static final int IP = 2;

    @Override
    public void handleMessage(int neid, ArrayList operationList,
                              SubFunc subfunc, ArrayList filterErrorCodeList) {
        // The codes from getFilterErrorCodeList are passed into the conversion together with the
        // raw operations.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
                operationList, filterErrorCodeList);
        BussinessParams bussiness = outputData.getBussinessParams();
        boolean allSucc = true;
        boolean allFail = true;
        TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        // Read once and scanned for every row to match its slot number.
        Vector logBoardList = neObj.getBoardList();

        String errorCode = outputData.getErrorMessage().getErrorcode();
        if ("0".equals(errorCode)) // 如果报文错误为0，
        {
            allFail = false;
            RowParams[] rowParams = bussiness.getRowParams();
            for (int i = rowParams.length - 1; i >= 0; i--) // 循环，查询结果表数据行
            {
                RowParams rowParam = rowParams[i];
                int slotId = 0;
                int portId = 0;

                try {
                    // A row that lacks either field, or holds non-numeric text, throws here; that
                    // row is removed from the result instead of failing the whole query.
                    slotId = Integer.parseInt(rowParam.getParam("sourceboard").getValue());
                    portId = Integer.parseInt(rowParam.getParam("frontport").getValue());
                } catch (Exception ex) {
                    bussiness.removeRowParams(rowParam);
                    continue;
                }
                //端口信息
                if (slotId >= 255) {
                    // Slots of 255 and above get their port name from the NE through
                    // queryPortName; a board matched in the loop below still replaces it.
                    rowParam.addParam("frontportName", queryPortName(slotId, portId));
                }
                int len = logBoardList.size();
                // Each board on the matching slot sets the board type name and the configured port
                // name; with no match, the row gets no bdName.
                for (int j = 0; j < len; j++) {
                    TEBoard board = (TEBoard) logBoardList.get(j);
                    int boardType = board.getBoardType();
                    int boardSlot = board.getSlotID();
                    if (boardSlot == slotId) {
                        String boardName = cfgDataMgr.getBoardTypeName(neid,
                                boardType);

                        rowParam.addParam("bdName", boardName);
                        String portName = cfgDataMgr.getPortName(neid, slotId,
                                boardType, portId);
                        rowParam.addParam("frontportName", portName);
                    }
                }
                // bindtype: "4294967295" gives 1 with no tunnel lookup, a null or empty index
                // gives 3, and any other index goes to queryTunnelInfo, which sets 1 or 2.
                String tunnelIndex = rowParam.getParam("tunnelindex")
                        .getValue();
                //绑定类型
                if (tunnelIndex != null && !tunnelIndex.equals("")) {
                    //普通绑定
                    if ("4294967295".equals(tunnelIndex)) {
                        rowParam.addParam("bindtype", "1");
                        continue;
                    }
                    //查询隧道类型
                } else {

                    rowParam.addParam("bindtype", "3");
                    continue;
                }
                queryTunnelInfo(tunnelIndex, rowParam);

            }
        } else {
            allSucc = false;
        }
        // With a reply code of "0", allSucc stays true and message 0 is set; otherwise allFail
        // stays true and message 2 is set.
        if (allSucc) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        } else if (allFail) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
        } else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
        }

        outputData.setBussinessParams(bussiness);
    }

    /**
     * Description:根据隧道ID查询隧道信息
     * Input:
     *   tunnelIndex：隧道ID
     * Returns:void
     * Exception:
     */
    private void queryTunnelInfo(String tunnelIndex, RowParams rowParam) {
        // tunnelIndex must parse as a long. An index in the GRE range picks the GRE tunnel command
        // and bindtype 1, and any other index picks the IP tunnel command and bindtype 2; for
        // example, 20000000 lies between 16777217 and 33554432, so it is GRE.
        String cmdCode = "";
        if (getTunnelType(Long.parseLong(tunnelIndex)) == 1) {//GRE隧道
            cmdCode = "NSCMD_CFG_GRE_TNL_GET_TUNNEL_EX";
            rowParam.addParam("bindtype", String.valueOf(1));
        } else {
            cmdCode = "NSCMD_CFG_IP_TNL_GET_TUNNEL_EX";
            rowParam.addParam("bindtype", String.valueOf(2));
        }
        Operation operation = TECreateObjectFactory.getOperation(neid, cmdCode);
        // When no operation exists for this NE and command, the row keeps only its bindtype.
        if (null == operation) {
            return;
        }
        operation.getInput().getPart("tunnelindex").setValue(tunnelIndex);
        ArrayList<Operation> list = new ArrayList<>();
        list.add(operation);
        // On a result of 0, the tunnelid and ip of the first output become row fields; a non-zero
        // result is stored as the output's error message.
        int result = sendMessage(neid, list);
        if (result == 0) {
            rowParam.addParam("tunnelid",
                operation.getOutput(0).getPart("tunnelid").getValue());
            rowParam.addParam("ip", operation.getOutput(0).getPart("ip").getValue());
        } else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }
    }

    /**
     * Description:判断隧道类型（MPLS  GRE  IP）
     * Input:
     *   tunnelIndex：隧道ID
     * Returns:
     *   隧道类型
     * Exception:
     */
    public int getTunnelType(long tunnelIndex) {
        int tunnelType  = -1;
        // The ranges are half-open, so 16777216 is MPLS and 16777217 is GRE; 0, negative values
        // and 33554433 upward all fall to IP.
        if (MPLSTUNNELSTARTINDEX <= tunnelIndex
                && tunnelIndex < GRETUNNELSTARTINDEX) {
            tunnelType = MPLS;
        } else if (GRETUNNELSTARTINDEX <= tunnelIndex
                && tunnelIndex < IPTUNNELSTARTINDEX) {
            tunnelType = GRE;
        } else {
            tunnelType = IP;
        }
        return tunnelType;
    }

    @Override
    public ArrayList getFilterErrorCodeList() {
        // Holds one filter code, 38662, which handleMessage receives as filterErrorCodeList.
        ArrayList filterErrorCodeList = new ArrayList(1);
        filterErrorCodeList.add(Integer.valueOf("38662"));
        return filterErrorCodeList;
    }

    /*
     * 查询端口信息，端口名称
     */
    private String queryPortName(int slotid, int port) {
        // Sends NSCMD_PTN_PORT_GET_NAME_EX for the given slot and port, with the subslot fixed at
        // "255", and then reads portName from the first output after sendCommand returns within
        // TIME_OUT.
        ArrayList operationList = new ArrayList();
        //构造查询命令
        Operation oper = TECreateObjectFactory.getOperation(neid,
              "NSCMD_PTN_PORT_GET_NAME_EX");
        Input input2 = oper.getInput();

        input2.setPartValue("slotid", slotid + "");

        input2.setPartValue("subslotid", "255");
        input2.setPartValue("port", port + "");

        operationList.add(oper);
        //发送查询命令
        TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT);
        //获取查询结果
        String portName =
            ((Operation) operationList.get(0)).getOutput()[0]
                .getPartValue("portName").trim();
        // The name is built as the offset, then a type tag and the returned name, and the offset
        // stands in for a blank name: port 10241 with an empty name gives "1(VEther-1)", and port
        // 4100 named "x" gives "4(MP-x)".
        if (port >= VETHNET_PORT) {
            portName = portName == null || "".equals(portName.trim()) ? Integer.valueOf(
                    port - VETHNET_PORT).toString() : portName.trim();
            portName = (port - VETHNET_PORT) + "(VEther-" + portName + ")";
        } else {
            portName = portName == null || "".equals(portName.trim()) ? Integer.valueOf(
                port - MLPPP_PORT).toString() : portName.trim();
            portName = (port - MLPPP_PORT) + "(MP-" + portName + ")";
        }

        return portName;
    }
}
