/*
 * Saves the clock and orderwire page for an NE into the fast-configuration singleton as a
 * five-element string array. When an orderwire value is given, it also queries the NE for the line
 * ports in use and stores their text in the array too. An empty orderwire stores an empty port
 * text and sends no query. The query replaces the inherited operation list with one operation,
 * sends it with sendMessage and reads the outputs back from that list.
 */
package com.huawei.nglct.nemgr.rtn.fastconfig;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * 用于保存时钟与公务字配置页面的配置信息Bean
 * 
 */
public class TERTNSaveClockOrderwireConfigurationBean extends TENEExplorerBean {
    /**
     * 此实例的描述：cfgBean
     */
    TERTNFastConfigureSingletonBean cfgBean = TERTNFastConfigureSingletonBean.getInstance();

    /**
     * 保存时钟与公务字配置信息
     * @param neid neid
     * @param subFunc subFunc
     * @param inputData inputData
     * @param memeryData memeryData
     * @param user user
     * @param ipAddress ipAddress
     * @return Datainterface
     * @see com.huawei.nglct.explorer.TENEExplorerBean#performBussinessProcess(int, com.huawei.nglct.common.functions.SubFunc, com.huawei.nglct.common.datainterface.Datainterface, com.huawei.nglct.common.datainterface.Datainterface, java.lang.String, java.lang.String)
     */
    @Override
    public Datainterface performBussinessProcess(int neid,
            SubFunc subFunc, Datainterface inputData, Datainterface memeryData,
            String user, String ipAddress)
    {
        /** 取出配置信息,放到 String对象中 */
        RowParams rowparams = inputData.getBussinessParams().getRowParams(0);
        // Array layout passed to setClockOrderWireInfo: [0] clock level 1, [1] clock level 2, [2]
        // orderwire, [3] orderwire port text, [4] clock level 3. The positions do not follow the
        // order in which the fields are read.
        String[] clockorderwire = new String[5];
        String clocklevel1 = rowparams.getParam("clocklevel1").getValue();
        clockorderwire[0] = clocklevel1;
        String clocklevel2 = rowparams.getParam("clocklevel2").getValue();
        clockorderwire[1] = clocklevel2;
        String clocklevel3 = rowparams.getParam("clocklevel3").getValue();
        clockorderwire[4] = clocklevel3;
        String orderwire = rowparams.getParam("orderwire").getValue();
        clockorderwire[2] = orderwire;

        /** 下发Operation读公务字配置 */
        if ("".equals(orderwire)) {
            clockorderwire[3] = "";
        } else {
            // This is the only call that talks to the NE. It yields "" when the query fails or no
            // port qualifies.
            clockorderwire[3] = getOrderwirePort(neid);
        }

        /** 调用单例对象存取配置信息 */
        cfgBean.setClockOrderWireInfo(neid, clockorderwire);
        // The caller gets no reply data.
        return null;

    }

    /**
     * 获取公务字端口。
     *
     * @param neid neid
     * @return String
     */
    private String getOrderwirePort(int neid) {
        // Each port is appended as slot-board-port followed by four spaces: slot 5, board name X
        // and port 2 give "5-X-2    ".
        StringBuffer orderwirePort = new StringBuffer("");
        Operation operation = TECreateObjectFactory.getOperation("NSCMD_CFG_GET_LINESRL_USED");
        Input input = operation.getInput();
        input.setPartValue("orderwireslotid", "21");
        // A new list is assigned so that this operation is the only one sent. Any operations left
        // in the inherited list are dropped.
        operationList = new ArrayList<Operation>();
        operationList.add(operation);
        // Outputs are read only when the result is 0. Any other result skips parsing, and "" is
        // returned.
        int result = sendMessage(neid);
        if (0 == result) {

            // The operation is taken back from the list after sending, because its outputs are
            // read from there.
            operation = (Operation) operationList.get(0);
            Output output = null;
            String slotid = "";
            String port = "";
            String boardName = "";
            String portenable = "";
            TEConfigurationDataMgr data = TEConfigurationDataMgr.getInstance();
            int boardType;
            int len = operation.getOutputCount();
            int errorCode;
            for (int i = 0; i < len; i++) {
                output = operation.getOutput(i);

                /** 返回数据的判空处理 */
                if (null == output) {
                    // A null output is skipped and does not stop the scan.
                    continue;
                }
                
                /** 错误码判断处理 */
                errorCode = Integer.parseInt(output.getFault(0).getCode());
                if (0 != errorCode) {
                    // The first non-zero fault code ends the scan. Ports appended from earlier
                    // outputs are kept.
                    break;
                }
                
                portenable = output.getPartValue("portenable");
                // Only outputs whose portenable is "0" can contribute a port.
                if ("0".equals(portenable)) {
                    slotid = output.getPartValue("slotid");
                    boardType = data.getBoardType(neid, Integer.parseInt(slotid));
                    boardName = data.getBoardTypeName(neid, boardType);
                    // Ports on boards that are not interface boards are left out of the text.
                    if (TEConfigurationDataMgr.getInstance().isIFboard(
                            boardType)) {
                        port = output.getPartValue("port");
                        orderwirePort.append(slotid).append("-").append(
                                boardName).append("-").append(port).append("    ");
                    }
                }
            }
        }

        // The result is "" when no output matched.
        return orderwirePort.toString();
    }

}
