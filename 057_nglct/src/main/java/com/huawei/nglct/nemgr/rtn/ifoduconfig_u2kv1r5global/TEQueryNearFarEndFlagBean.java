/*
 * Works out which of two given NEs is the far end for one-step commissioning and returns its ID as
 * a single output row named farneid, along with an error message. When the system is in single
 * status, the answer comes from the gateway flags of the two NEs. If neither NE is a gateway, it
 * may also log in through the local NE's gateway and run a distance judgment. Otherwise it asks
 * the JNI hop service and falls back to the opposite NE. Both paths end in generateOutputXML,
 * which replaces the business params of the inherited outputData.
 */
package com.huawei.nglct.nemgr.rtn.ifoduconfig_u2kv1r5global;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.jni.hop.TEHopNearFarSideService;
import com.huawei.nglct.jni.hop.TEJniHopResult;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.rtn.hopmgr.JudgeResult;
import com.huawei.nglct.nemgr.rtn.hopmgr.TEJudgeNEDistanceInLCT;
import com.huawei.nglct.nemgr.rtn.oppositeneauosearch.TERtnNeAutoLogin;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

/**
 * 一段式调测查询远端站点的bean
 *
 */
public class TEQueryNearFarEndFlagBean extends TENEExplorerBean {
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {

        // Both IDs are read from the first input row only, and neither the row nor the params are
        // checked for null.
        String localSideNeID = inputData.getBussinessParams().getRowParams(0).getParam("localNeID").getValue();
        String oppositeSideNeID = inputData.getBussinessParams().getRowParams(0).getParam("oppositeNeID").getValue();

        TELogFactory.getNormalLogger().info("LocalSideNeID = " + localSideNeID);
        TELogFactory.getNormalLogger().info("OppositeSideNeID = " + oppositeSideNeID);

        // A non-numeric or empty ID throws NumberFormatException here, before any output is
        // written.
        int iLocalSideNeID = Integer.parseInt(localSideNeID);
        int iOppositeSideNeID = Integer.parseInt(oppositeSideNeID);

        if (TESysManagerConstants.SYS_SINGLE_STATUS == TESysManagerBean.getInstance().getSysStauts()) {
            processSysSingleStatus(iLocalSideNeID, iOppositeSideNeID);
        } else {
            TEJniHopResult result = TEHopNearFarSideService.getFarNeID(iLocalSideNeID, iOppositeSideNeID);
            // In this branch the error code passed on is always 0, so a failed hop query is not
            // reported to the caller.
            if (result.isAllSuccess()) {
                generateOutputXML(result.getFarNeID(), 0);
            } else {
                //子网模式下，对端网元就默认为远端网元
                generateOutputXML(iOppositeSideNeID, 0);
            }
        }

        return outputData;
    }

    private static boolean isGateWayNE(TENE ne) {
        // Only a flag value of exactly 1 counts as a gateway; any other value is treated as a
        // non-gateway NE.
        return ne.getNEGateWay() == 1;
    }

    private void generateOutputXML(int _neid, int errorcode) {
        RowParams rowParams = new RowParams();
        rowParams.addParam(new Param("farneid", String.valueOf(_neid)));
        // A new BussinessParams is created, so any rows already in outputData are dropped and the
        // output holds exactly one farneid row.
        outputData.setBussinessParams(new BussinessParams());
        outputData.getBussinessParams().addRowParams(rowParams);
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(errorcode));
    }

    /**
     * The far end is chosen from the gateway flags. If both NEs or only the local NE are gateways,
     * the opposite ID is returned. If only the opposite NE is a gateway, the local ID is returned.
     * Only when neither is a gateway does the method log in and run the distance judgment.
     */
    private void processSysSingleStatus(int localSideNeID, int oppositeSideNeID) {
        TENE localNE = TENEListMgr.getInstance().getNE(localSideNeID);
        TENE oppositeNE = TENEListMgr.getInstance().getNE(oppositeSideNeID);
        int errorcode = 0;
        // The value stays -1 when the gateway lookup, the login or the judgment fails, so the
        // caller gets farneid -1 together with a non-zero error code.
        int outputFarSideNeId = -1;
        if (isGateWayNE(localNE) && isGateWayNE(oppositeNE)) {
            TELogFactory.getNormalLogger().info("Both sides are gateway NEs");
            outputFarSideNeId = oppositeSideNeID;
        } else if (isGateWayNE(localNE) && !isGateWayNE(oppositeNE)) {
            TELogFactory.getNormalLogger().info("The local side is gateway NE and the opposite side is not.");
            outputFarSideNeId = oppositeSideNeID;
        } else if (!isGateWayNE(localNE) && isGateWayNE(oppositeNE)) {
            TELogFactory.getNormalLogger().info("The op[oiste side is gateway NE and the local side is not.");
            outputFarSideNeId = localSideNeID;
        } else {
            TELogFactory.getNormalLogger().info("Both sides are not gateway NEs.");
            // The gateway is found from the local NE's gateway address only; the opposite NE's
            // address is not consulted.
            String gatewayNEAddress = localNE.getNEGWAddress();
            TENE gatewayNE = TENEListMgr.getInstance().getGateWayNEByIP(gatewayNEAddress);
            if (gatewayNE == null) {
                TELogFactory.getNormalLogger().info("The gateway ip address of opposite side is null");
                errorcode = 1090615122;
            } else {
                TELogFactory.getNormalLogger().info("The gateway ip address of opposite side exists");
                try {
                    // Login must succeed before the distance judgment runs; a non-zero login code
                    // skips the judgment and is reported unchanged.
                    errorcode = TERtnNeAutoLogin.autoAddNeAndLogin(localNE, gatewayNE.getRealNEID());
                    if (errorcode == 0) {
                        TELogFactory.getNormalLogger().info("Successfully login on the opposite ne.");
                        JudgeResult jr = TEJudgeNEDistanceInLCT.getInstance().
                                getDistanceNeid(localNE, oppositeNE, gatewayNE);
                        // The judgment's result code becomes the reported error code, and the far
                        // NE ID is taken from it only when that code is 0.
                        errorcode = jr.getResultCode();
                        if (errorcode == 0) {
                            TELogFactory.getNormalLogger().info("Successfully checked out the far end terminal.");
                            outputFarSideNeId = jr.getFarneid();
                        } else {
                            TELogFactory.getNormalLogger().info("Failed ot checked out the far end terminal.");
                        }
                    } else {
                        TELogFactory.getNormalLogger().info("Unfortunately login failed.");
                    }
                } catch (Exception e) {
                    TELogFactory.getNormalLogger().error("An exception occured in TEQueryNearFarEndFlagBean", e);
                    outputFarSideNeId = 1091043331;
                }
            }
        }

        generateOutputXML(outputFarSideNeId, errorcode);
    }
}
