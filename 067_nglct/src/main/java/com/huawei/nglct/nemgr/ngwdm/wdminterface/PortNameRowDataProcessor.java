/*
 * Normalizes a port's protocol name, held in the param named by attributeName, together with the
 * combined "portname" param of the form "port(name)". A non-empty name is written back and
 * portname is rebuilt from it. An empty name is looked up from configuration data by slot, board
 * type and port, keeping only the text inside the parentheses. Special cases for NE type 67 and
 * board types 1324 and 3364 may then rewrite the names or remove the whole row from outputData.
 * isNewNeVersion decides the board type 1324 case from the third dot-separated field of the host
 * version.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.necommon.workmode.QueryWDMMode;
import com.huawei.nglct.util.io.IOStreamConvertor;

public class PortNameRowDataProcessor implements WdmInterfaceRowDataProcessorIF {

    /**
     * Key of the param read and rewritten for each row; set once in the constructor.
     */
    private String attributeName;

    public String getAttrubeName() {
        return attributeName;
    }

    // 构造方法，传递参数 attrbuiteName，取出bean中指定属性的值。
    public PortNameRowDataProcessor(final String attriString) {
        attributeName = attriString;
    }

    @Override
    public void specialProcessRowData(Datainterface outputData, int neid, int rowPosition) {
        RowParams rowParams = outputData.getBussinessParams().getRowParams(rowPosition);
        // A row without this param is left untouched.
        if (null == rowParams.getParam(attributeName)) {
            return;
        }
        String portName = rowParams.getParam(attributeName).getValue();

        portName = IOStreamConvertor.replaceSpecialStr(portName);
        // Stays 0 when the name is non-empty, because the board type is only fetched in the lookup
        // branch.
        int boardtype = 0;
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        String neVersion = neObj.getHostVersion();

        if ("".equals(portName)) {
            int port = Integer.parseInt((rowParams.getParam("port")).getValue());
            int slotid = Integer.parseInt((rowParams.getParam("slotid")).getValue());
            // 1.1.1根据slotid和port查找board_type， 根据board_type, port, slotid查找映射表，找到对应的portname。
            boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);

            portName = TEConfigurationDataMgr.getInstance().getPortName(neid, slotid, boardtype, port);
            // "3(LINE1)" gives "LINE1"; with no '(' indexOf returns -1, so only the last character
            // is dropped.
            if (null != portName && !portName.equals("")) {
                portName = portName.substring(portName.indexOf('(') + 1, portName.length() - 1);
            }
            // 1.1.2将1.1.1得到的映射表的portname值set到port的相关协议名中。
            (rowParams.getParam(attributeName)).setValue(portName);
            // For NE type 67 an UNKNOWN name drops the row. Otherwise both names are cleared, so
            // portname becomes e.g. "5()".
            if ("UNKNOWN".equals(portName)) {
                if (neObj.getNEType() == 67) {
                    // Return at once, because rowParams is no longer part of outputData and later
                    // writes would go to a removed row.
                    outputData.getBussinessParams().removeRowParams(rowPosition);

                    return;
                }
                portName = "";
                rowParams.getParam(attributeName).setValue(portName);
                // PortName 值 设置为port(Vname)， Vname为对应槽位和port所为的协议别名，如英特里卡单板的2(TC2)
                rowParams.getParam("portname")
                    .setValue(rowParams.getParam("port").getValue() + "(" + portName + ")");
            }

            // 不同机型，不同板型，portName 以及对应的映射表不一样
            if (boardtype == 1324) {
                // On older versions, ports above 3 are removed; ports 1 to 3 keep the names set
                // above.
                if (!isNewNeVersion(neObj.getNEType(), neVersion)) {
                    if (port > 3) {
                        outputData.getBussinessParams().removeRowParams(rowPosition);

                        return;
                    }
                    return;
                } else {
                    String boardSubType = QueryWDMMode.queryBoardMode(neid, slotid);
                    if ("DAITONG_MODE".equals(boardSubType)) {
                        Param mr1portname = rowParams.getParam("portname");
                        // In DAITONG_MODE, port 2 becomes "RC2/TC2" with portname "2(RC2/TC2)",
                        // and port 4 becomes "LINE2/LINE2". Any other port is only logged and
                        // keeps the looked-up name.
                        switch (port) {
                            case 1:
                            case 2:
                                // (TC) / (RC)
                                portName = "RC" + port + "/TC" + port;
                                mr1portname.setValue(port + "(" + portName + ")");
                                break;
                            case 3:
                            case 4:
                                portName = "LINE" + (port - 2) + "/LINE" + (port - 2);
                                mr1portname.setValue(port + "(" + portName + ")");
                                break;
                            default:
                                TELogFactory.getNormalLogger()
                                        .info("TEQueryWDMInterBean.handleMessage() port_id:"
                                                + port + " not in case!");
                                break;
                        }

                        (rowParams.getParam(attributeName)).setValue(portName);

                    }
                }

            } else if (boardtype == 3364) {
                // On board type 3364, ports above 3 are removed; other rows keep the looked-up
                // name.
                if (port > 3) {
                    outputData.getBussinessParams().removeRowParams(rowPosition);
                }
                return;
            }
        } else {
            (rowParams.getParam(attributeName)).setValue(portName);
            // PortName 值 设置为port(Vname)， Vname为对应槽位和port所为的协议别名，如英特里卡单板的2(TC2)
            rowParams.getParam("portname")
                .setValue(rowParams.getParam("port").getValue() + "(" + portName + ")");

        }

    }

    // 根据网元类型和主机版本判断是否为新版本网元
    public static boolean isNewNeVersion(int neType, String version) {

        // The version needs at least three dot-separated fields, or ver[2] throws
        // ArrayIndexOutOfBoundsException. With "5.51.01", NE type 67 is old; NE type 51 is old for
        // "01" to "04"; every other NE type counts as new.
        String[] ver = version.split("\\.");
        if (neType == 67 && ver[2].equals("01")) {
            return false;
        }
        if (neType == 51 && (ver[2].equals("01") || ver[2].equals("02") || ver[2].equals("03") || ver[2].equals("04"))) {
            return false;
        }

        return true;
    }
}
