package com.huawei.nglct.nemgr.ip.ptn.ipping;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the NE's ARP IP address reply into one output row per address for the queried slot and
 * port.
 */
public class TEQueryArpIPAddressBean extends TECommonWriteLogBean {
    /**
     * Prototype IP is 8 characters long.
     */
    private static final int PROTOTYPE_IP_LONG = 8;

    @Override
    public void handleMessage(final int neid, final ArrayList operationList, final SubFunc subfunc, final ArrayList filterErrorCodeList) {
        /*
         * 解析参数
         */
        List<String> ipList = parseOperationList(operationList);


        // 结构对象赋值
        outputData = createOutput(neid, ipList);
    }

    /**
     * Parse the operation list returned from NE.
     *
     * @param operationList the operation list returned from NE.
     *
     * @return Will not return null.
     */
    private List<String> parseOperationList(final List<Operation> operationList) {
        String ipstr = "";
        Operation oper = null;
        List<String> ipList = new ArrayList<String>();

        final int len = operationList.size();
        for (int i = 0; i < len; i++) {
            oper = operationList.get(i);
            // Only the first output's first fault code is checked; a failed operation contributes
            // no addresses, and its outputs are never read.
            if (oper.getOutput(0).getFault(0).getCode().equals(String.valueOf(0))) { // FaultID=0, 网元返回成功，其他返回错误情况过滤处理
                final int lenj = oper.getOutputCount();
                for (int j = 0; j < lenj; j++) {
                    // 获取IP地址数量
                    final int num = Integer.parseInt(oper.getOutput(j).getPartValue("num"));

                    // 将结果添加到出参map
                    ipstr = oper.getOutput(j).getPartValue("ip");
                    // Addresses keep the NE's order across operations and outputs; the row index
                    // in createOutput depends on this order.
                    ipList.addAll(parseIPString(num, ipstr));
                }
            }
        }

        return ipList;
    }

    /**
     * Create output data.
     *
     * @param neid   NE ID.
     * @param ipList IP list.
     *
     * @return Will not return null. See <code>Datainterface</code> for more information.
     */
    private Datainterface createOutput(final int neid, final List<String> ipList) {
        // Slot and port come only from the first input row, so every output row carries that one
        // slot and port.
        int slotid = Integer.parseInt(inputData.getBussinessParams()
                .getRowParams(0)
                .getParam("slotid")
                .getValue());
        int port = Integer.parseInt(inputData.getBussinessParams()
                .getRowParams(0)
                .getParam("port")
                .getValue());

        Datainterface outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));

        TEConfigurationDataMgr dataMgr = TEConfigurationDataMgr.getInstance();
        RowParams rowparams = null;

        // Board and port names are looked up once, outside the loop, because every row shares the
        // same slot and port.
        String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
        int boardType = dataMgr.getBoardType(neid, slotid);
        String boardName = dataMgr.getBoardName(neid, slotid);
        String portName = dataMgr.getPortName(neid, slotid, boardType, port);

        // 一行为一个结点参数
        final int len = ipList.size(); // IP地址的总条目数
        // An empty address list yields no rows but still a success message, built from error code
        // 0.
        for (int i = 0; i < len; i++) {
            rowparams = new RowParams();
            rowparams.addParam("neid", String.valueOf(neid));
            if (subrackName != null && !subrackName.equals("")) {
                rowparams.addParam("subrackname", subrackName);
            }
            rowparams.addParam("slotid", String.valueOf(slotid));
            rowparams.addParam("boardname", boardName);
            rowparams.addParam("portid", String.valueOf(port));
            rowparams.addParam("portname", portName);
            // Index is 1-based: the third address gets index "3".
            rowparams.addParam("index", String.valueOf(i + 1));
            rowparams.addParam("ip", ipList.get(i));

            outputData.getBussinessParams().addRowParams(rowparams);
        }

        return outputData;
    }

    /**
     * Convert number of IPs and prototype IP string to user can see IP list.
     *
     * @param num   the number of IP addresses.
     * @param strIP prototype IP addresses string, its length must equal to specified number multiply PROTOTYPE_IP_LONG.
     *
     * @return Will not return null.
     */
    private List<String> parseIPString(final int num, final String strIP) {
        List<String> ipList = new ArrayList<String>(num);
        int perLength = PROTOTYPE_IP_LONG;

        // Each address takes PROTOTYPE_IP_LONG characters; for num = 3 the string must hold 24,
        // and a shorter one makes substring throw.
        for (int i = 0; i < num; i++) {
            // 对ip地址进行元字节到字符串的转换
            ipList.add(IPAddressUtil.convertIPPrototypeToStr(strIP.substring(i * perLength, (i + 1) * perLength)));
        }

        return ipList;
    }
}
