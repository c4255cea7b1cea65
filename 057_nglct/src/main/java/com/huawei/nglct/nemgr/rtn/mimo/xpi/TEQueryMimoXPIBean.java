/*
 * Builds the MIMO XPI query table for a network element: one row per reported port, for the local
 * end and for the adjacent (peer) end. performBussinessProcess first checks whether the element
 * supports a separate different-plane XPI value. If it does, it switches the query to the extended
 * command and adds a "differfacexpi" output before running the inherited processing. handleMessage
 * then sorts the returned operations, turns each successful XPI output into a row with names
 * resolved from local configuration data, and setXpiValue converts the raw readings to one-decimal
 * display values.
 */
package com.huawei.nglct.nemgr.rtn.mimo.xpi;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.Param;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.nglct.nemgr.rtn.mimo.TEQueryMimoGroupBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TEQueryMimoXPIBean extends TEQueryMimoGroupBean {

    /**
     * Raw readings equal to either of these sentinels are shown as "/" instead of a number, for
     * both xpi and differfacexpi.
     */
    private static final String INVALID_XPI_1 = "32767";
    private static final String INVALID_XPI_2 = "65535";

    private boolean isSupportDifferentPlaneXPI = false;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        // The support flag is looked up fresh on every call, so it always reflects the element
        // being queried now.
        isSupportDifferentPlaneXPI = TESpecialAttrMgr.getInstance().isNESupport(neid,
                "TE_FUNC_RTN_LINKCONFIG",
                "ATTR_SUPPORT_MIMO_DIFFERENT_PLANE_XPI");
        if (isSupportDifferentPlaneXPI) {
            // The extended command replaces the content of Qx mapping 1, and the extra int output
            // lets the reply carry the different-plane value that setXpiValue reads.
            subFunc.getQxMapping(1).setContent("NSCMD_CFG_GET_MIMO_XPI_EXT");
            Param param = new Param();
            param = new Param();
            param.setType("int");
            param.setName("differfacexpi");
            subFunc.getOutput().addParam(param);
        }
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
        Operation querxpiOper = null;
        Operation queryAdjoinNeOper = null;

        // A fresh result is built on every call and starts with the message for error code 0; rows
        // are added to it below.
        outputData = new Datainterface();
        BussinessParams bussinessParams = new BussinessParams();
        outputData.setBussinessParams(bussinessParams);
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));

        // If several operations share a name, the last one in the list is kept; either XPI command
        // name is accepted, so the same code handles both the plain and the extended query.
        for (Object oper : operationList) {
            if (((Operation) oper).getName().equals("NSCMD_CFG_GET_MIMO_XPI")
                    || ((Operation) oper).getName().equals("NSCMD_CFG_GET_MIMO_XPI_EXT")) {
                querxpiOper = (Operation) oper;
            } else if (((Operation) oper).getName().equals("NSCMD_CFG_GET_MIMO_ADJNEINFO")) {
                queryAdjoinNeOper = (Operation) oper;
            }
        }
        // Filled from the adjacent-NE reply and read below with keys of the form slotId + "-" +
        // portId, giving the peer board type.
        Map<String, String> adjoinSlotPort = new HashMap<String, String>();
        decodeQueryAdjoinNeOper(queryAdjoinNeOper, adjoinSlotPort);
        if (querxpiOper != null) {
            RowParams rowParams = null;
            for (Output xpiOutput : querxpiOper.getOutput()) {
                if (isOutputSuccess(xpiOutput)) {
                    rowParams = new RowParams();
                    // An output with no nePos value is skipped entirely; the continue bypasses the
                    // addRowParams call, so no row is added for it.
                    if (null == xpiOutput.getPart("nePos")
                            || null == xpiOutput.getPart("nePos").getValue()) {
                        continue;
                    }
                    // nePos "0" marks the local element; any other value is handled as the peer
                    // end.
                    if (String.valueOf(0)
                            .equals(xpiOutput.getPart("nePos").getValue())) {
                        // 本端
                        rowParams.addParam("neName",
                                TEConfigurationDataMgr.getInstance().getNE(neid).getNEName());
                        String slotId = xpiOutput.getPart("slotId").getValue();
                        rowParams.addParam("slotId", slotId);
                        String portId = xpiOutput.getPart("portId").getValue();
                        rowParams.addParam("portId", portId);
                        TEBoard board = TEBoardConfigurationDataMgr.getInstance().getBoard(neid,
                                Integer.valueOf(slotId));
                        // Without a board in the local configuration at that slot, the row is
                        // dropped.
                        if (board == null) {
                            continue;
                        }

                        rowParams.addParam("boardName", board.getBoardName());

                        rowParams.addParam("portName",
                                TEConfigurationDataMgr.getInstance().getPortNameByPortType(neid,
                                        Integer.valueOf(slotId), board.getBoardType(), Integer.valueOf(portId),
                                        1802));

                        // Ports on boards that lack MIMO support are dropped even though their
                        // names were already filled in.
                        if (!TESpecialAttrMgr.getInstance().isCPSupport(neid, Integer.parseInt(slotId),
                                "TE_NEMGR_SUPPORT_FUNC_MIMO",
                                "TE_NEMGR_SUPPORT_MIMO_BOARD")) {
                            continue;
                        }
                        setXpiValue(rowParams, xpiOutput, neid);
                    } else {
                        // 对端
                        if (this.adjoinNeId == null) {
                            continue;
                        }
                        rowParams.addParam("neName", this.adjoinNeName);
                        String slotId = xpiOutput.getPart("slotId").getValue();
                        rowParams.addParam("slotId", slotId);
                        String portId = xpiOutput.getPart("portId").getValue();
                        rowParams.addParam("portId", portId);
                        setXpiValue(rowParams, xpiOutput, neid);

                        int logicNeId = TEConfigurationDataMgr.getInstance().getLogicNEID(Integer.valueOf(adjoinNeId));

                        // Example: slot "3" and port "1" give the key "3-1"; if the map has no
                        // such entry, both the board name and the port name fall back below.
                        String boardType = adjoinSlotPort.get(slotId + "-" + portId);

                        if (boardType == null) {
                            // 根据时隙号和端口号无法查询到槽位类型
                            rowParams.addParam("boardName", "/");
                        } else {
                            rowParams.addParam("boardName",
                                    TEBoardConfigurationDataMgr.getInstance().getBoardTypeName(-1,
                                            Integer.valueOf(boardType)));
                        }

                        // A port name from configuration needs both a resolved logical NE (not -1)
                        // and a board type; otherwise it is built from the port number alone, e.g.
                        // port "2" becomes "2(IF2)".
                        if (logicNeId != -1 && boardType != null) {
                            rowParams.addParam("portName",
                                    TEConfigurationDataMgr.getInstance().getPortNameByPortType(logicNeId,
                                            Integer.valueOf(slotId), Integer.valueOf(boardType), Integer.valueOf(portId),
                                            1802));
                        } else {
                            rowParams.addParam("portName", portId + "(IF" + portId + ")");
                        }
                    }
                }
                // 不论成功或者失败，都维护在表格中显示
                outputData.getBussinessParams().addRowParams(rowParams);
            }
        }
    }

    /**
     * Both values go through the same steps: sentinel or empty text becomes "/", and any other
     * value is read as a 16-bit signed number and divided by 10. Example: "255" gives 25.5, and
     * "65526" becomes -10 and then -1.0.
     */
    private void setXpiValue(RowParams rowParams, Output xpiOutput, int neid) {
        String xpi = xpiOutput.getPart("xpi").getValue();
        // The sentinel check must come before conversion, because 65535 would otherwise turn into
        // -1 and be shown as -0.1.
        if (INVALID_XPI_1.equals(xpi) || INVALID_XPI_2.equals(xpi)) {
            rowParams.addParam("xpi", "/");
        } else {
            if ((xpi != null) && !("".equals(xpi))) {
                rowParams.addParam("xpi", String.valueOf(
                        Float.valueOf(getIntValueFromUnint(xpi)).floatValue() / 10.0));
            } else {
                rowParams.addParam("xpi", "/");
            }
        }
        // The support attribute is checked again here, so differfacexpi is read only when the
        // extended command was used.
        if (TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_RTN_LINKCONFIG",
                "ATTR_SUPPORT_MIMO_DIFFERENT_PLANE_XPI")) {
            String differfacexpi = xpiOutput.getPart("differfacexpi").getValue();
            if (INVALID_XPI_1.equals(differfacexpi) || INVALID_XPI_2.equals(differfacexpi)) {
                rowParams.addParam("differfacexpi", "/");
            } else {
                if ((differfacexpi != null) && !("".equals(differfacexpi))) {
                    rowParams.addParam("differfacexpi",
                            String.valueOf(Float.valueOf(getIntValueFromUnint(differfacexpi)).floatValue()
                                    / 10.0));
                } else {
                    rowParams.addParam("differfacexpi", "/");
                }
            }
        }
    }

    private static String getIntValueFromUnint(String uint) {
        // intValue keeps the low 32 bits and the short cast keeps the low 16 bits in two's
        // complement, so values above 32767 become negative. Non-numeric text throws
        // NumberFormatException.
        int temp = new BigInteger(uint).intValue();
        short value = (short) temp;
        return String.valueOf(value);
    }
}
