/*
 * Keeps PFE bindings consistent along chains of BUs joined by cables, and reads the live voltage,
 * current and polarity of a PFE network element over TL1. reBindPFE walks a BU's port-to-PFE map
 * and maps each port through the BU's primary optical line to its linked port. It hands that port
 * to resetBindingPFE, which follows BU-to-BU cables, writes the PFE name onto the far port and
 * recurses while the far BU passes the line on to another port. getPFEVoltageHandler stands apart:
 * it connects to the PFE, sends two TL1 queries in one batch and fills a caller-supplied map,
 * returning 0 on success and 2 on any failure.
 */
package com.huawei.nglct.nemgr.marine.bumanagement.util;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.marine.bumanagement.budataoperation.TEBUDataOperationInterface;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEBUPortPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineBUPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineCablePO;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.uflight.tl1.OperationResult;
import com.huawei.uflight.tl1.TETL1NECommMgr;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.MsgBlock;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * define an object representing the marine operation of pfe.
 */
public final class TEBUPFEOperations {

    private TEBUPFEOperations() {
    }

    /**
     * Re-bind PFE of BU
     *
     * @param bu
     *            BU information
     * @return the result of the operation
     */
    public static int reBindPFE(final TEMarineBUPO bu) {
        // A null BU or an empty binding map returns 0, the same code as success.
        int ret = 0;
        if (null == bu) {
            return ret;
        }

        Map<String, String> bindPFEMap = bu.getBindPFEMap();
        if (bindPFEMap.isEmpty()) {
            return ret;
        }

        Iterator<Map.Entry<String, String>> pfeMapIt = bindPFEMap.entrySet().iterator();
        List<TEMarineCablePO> cableList = new ArrayList<TEMarineCablePO>();
        // The full cable list is loaded once and reused by every resetBindingPFE call, including
        // its recursion, so cables are not re-queried per hop.
        ret = TEMarineBUE2EUtil.getBUE2EUtilInstance().getAllCables(cableList);
        if (0 != ret || cableList.isEmpty()) {
            return ret;
        }

        String buName = bu.getBuName();
        String bindPFEName = "";
        String linkPortName = "";
        // ret is overwritten on each pass, so the method returns the code of the last port
        // processed; later ports are still attempted after one fails.
        while (pfeMapIt.hasNext()) {
            //bindPFEMap : key = portName ; value = PFEName
            Map.Entry<String, String> entry = pfeMapIt.next();
            // The PFE bound to a port is pushed out through the port it is optically linked to,
            // e.g. with primary line AB a binding on port A is propagated via the cable on port B.
            linkPortName = getLinkedBUPortName(bu, entry.getKey());
            // if the linked port is earth, bind it to sea earth.
            bindPFEName = (TEBUCommonConstants.BUPORT_EARTH == bu.getPortByName(linkPortName).getIsEarth()) ?
                    TEBUCommonConstants.SEA_EARTH : entry.getValue();

            ret = resetBindingPFE(buName, linkPortName, bindPFEName, cableList);
        }

        return ret;
    }

    // Use the optical switch primary line, get the current linked ports name
    private static String getLinkedBUPortName(final TEMarineBUPO bu, final String curPortName) {
        int primaryLine = bu.getPrimaryLine();
        String linkedPortName = curPortName;
        switch (primaryLine) {
            case TEBUCommonConstants.BUPRIMARYLINE_ALL_EARTH:
                break;
            case TEBUCommonConstants.BUPRIMARYLINE_AB:
                String primaryPort0 = TEBUCommonConstants.BUPORTA_NAME;
                String primaryPort1 = TEBUCommonConstants.BUPORTB_NAME;
                if (curPortName.equals(primaryPort0) || curPortName.equals(primaryPort1)) {
                    linkedPortName = (curPortName.equals(primaryPort0)) ? primaryPort1 : primaryPort0;
                }
                break;
            case TEBUCommonConstants.BUPRIMARYLINE_AC:
                primaryPort0 = TEBUCommonConstants.BUPORTA_NAME;
                primaryPort1 = TEBUCommonConstants.BUPORTC_NAME;
                if (curPortName.equals(primaryPort0) || curPortName.equals(primaryPort1)) {
                    linkedPortName = (curPortName.equals(primaryPort0)) ? primaryPort1 : primaryPort0;
                }
                break;
            case TEBUCommonConstants.BUPRIMARYLINE_BC:
                primaryPort0 = TEBUCommonConstants.BUPORTB_NAME;
                primaryPort1 = TEBUCommonConstants.BUPORTC_NAME;
                if (curPortName.equals(primaryPort0) || curPortName.equals(primaryPort1)) {
                    linkedPortName = (curPortName.equals(primaryPort0)) ? primaryPort1 : primaryPort0;
                }
                break;
            default:
                // Any other primary line value gives an empty port name instead of the input name.
                linkedPortName = "";
                break;
        }
        return linkedPortName;
    }

    // Use cables to reset connected BU binding PFE info
    private static int resetBindingPFE(final String buName, final String linkedPortName, final String pfeName,
                                final List<TEMarineCablePO> cableList) {
        // Returns 0 when there is nothing to propagate, that is no cable on the port or a cable
        // with a non-BU endpoint on either side; otherwise it returns the code of the query or
        // update at this hop.
        int queryRst = 0;
        TEMarineCablePO cable = TEMarineBUE2EUtil.getBUE2EUtilInstance()
                .getUsedCableByBUName(buName, linkedPortName, cableList);
        if ((null == cable) || (TEBUCommonConstants.MARINE_CABLE_ENDPOINT_BU != cable.SrcType)
            || (TEBUCommonConstants.MARINE_CABLE_ENDPOINT_BU != cable.SinkType)) {
            return queryRst;
        }
        // The far end is the side of the cable that is not this BU's port: if the source side
        // matches both buName and the port, the sink is taken, otherwise the source.
        String oppBuName = (cable.SrcNodeName.equals(buName) && cable.SrcBuPortName.equals(linkedPortName))
                ? cable.SinkNodeName : cable.SrcNodeName;
        String oppPortName = (cable.SrcNodeName.equals(buName) && cable.SrcBuPortName.equals(linkedPortName))
                ? cable.SinkBuPortName : cable.SrcBuPortName;

        TEBUDataOperationInterface buOperSrv = TEMarineBUUtil.getBUDataOperationHandler();
        List<TEMarineBUPO> buSet = new ArrayList<TEMarineBUPO>();
        // The opposite BU is re-read from the data store, and only the first match is used.
        queryRst =  buOperSrv.queryBUInfoByName(oppBuName, buSet);
        if (0 != queryRst || buSet.isEmpty()) {
            return queryRst;
        }

        TEMarineBUPO oppBU = buSet.get(0);
        TEBUPortPO oppPort = oppBU.getPortByName(oppPortName);
        // A missing port on the opposite BU leaves queryRst as the successful query code, so
        // nothing is changed and the walk stops there.
        if (null != oppPort) {
            oppPort.setBondPFE(pfeName);

            queryRst = buOperSrv.updateBUInfo(oppBU);

            if ((0 == queryRst)) {
                // Propagation continues only after the update succeeds: the far BU's own primary
                // line picks the port that carries the line onward, and if that port differs the
                // same PFE name is pushed across its cable. The recursive call's return value is
                // not kept, so the result reflects only this hop.
                String linkPortName = getLinkedBUPortName(oppBU, oppPortName);
                if (!linkPortName.equals(oppPortName)) {
                    resetBindingPFE(oppBuName, linkPortName, pfeName, cableList);
                }
            }
        }

        return queryRst;
    }

    /**
     * get PFE Voltage from PFE1670
     *
     * @param pfeName String
     * @param pfeMap  Map
     * @return the result of the operation
     */
    public static int getPFEVoltageHandler(final String pfeName, final Map pfeMap) {

        int uncommunite = 0;
        int pfeVoltage = 0;
        int pfeCurrent = 0;
        ArrayList operationList = new ArrayList();
        int pfeNEID = TETL1NECommMgr.getInstance().getLogicNEID(pfeName);
        TENE phyPFENE = TENEListMgr.getInstance().getNE(pfeNEID);
        // A communication status of 0 is treated as unreachable.
        if (null == phyPFENE || uncommunite == phyPFENE.getComStarus()) {
            TELogFactory.getNormalLogger().info("BUSwitch:TEMarineBUVoltageUtil::getPFEVoltageHandler() " +
                "isConnect false");
            TELogFactory.getNormalLogger().info("TEQueryPFEPolarityHandler: Query PFE result from PFE1670:"
                + pfeNEID + " failed! uncommunite failed");
            return 2;
        }

        // pfeNEID and pfeName are stored before connecting, so they stay in the map even when a
        // later step returns 2.
        pfeMap.put("pfeNEID", BigInteger.valueOf(pfeNEID));
        pfeMap.put("pfeName", pfeName);

        // The SBI connection is opened before any TL1 command is built.
        boolean isConnect = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter(pfeNEID);
        // 链接网元
        if (!isConnect) {
            TELogFactory.getNormalLogger().info("TEQueryPFEPolarityHandler: Query PFE result from PFE1670:"
                + pfeNEID + " failed! SBI connect failed");
            return 2;
        }
        try {
            // parse 定义文件
            TL1Definitions definitions = TECreateObjectFactory.parseTL1DesFile(pfeNEID);
            TL1Operation oper1 = null;
            oper1 = definitions.getTL1Operation("RTRV-SYS");
            operationList.add(oper1);

            TL1Operation oper2 = null;

            oper2 = definitions.getTL1Operation("RTRV-PM-EQPT");
            InMsg inputMsg1 = oper2.getInMsg();
            MsgBlock msgblock1 = inputMsg1.getMsgBlock();
            // The performance query is narrowed through its tmper part to the 15-MIN period and
            // through its aid part to SLOT-5.
            msgblock1.getPart("tmper").setValue("15-MIN");
            StringBuffer sb1 = new StringBuffer();
            sb1.append("SLOT-5");
            inputMsg1.getPart("aid").setValue(sb1.toString());
            operationList.add(oper2);

            // 发送TL1指令
            OperationResult result = TETL1NECommMgr.getInstance().sendCommand(pfeNEID, operationList, 20);
            // 判断执行结果
            if (0 != result.retCode) {
                // Both operations go out in one sendCommand call, so a non-zero batch return code
                // fails the whole query before any output is read.
                TELogFactory.getNormalLogger().info("TEQueryPFEPolarityHandler: Query PFE result from PFE1670:"
                    + pfeNEID + " failed! Result code is " + result);
                return 2;
            }
            String pfeVoltageStr = null;
            String pfeCurrentStr = null;
            oper2 = (TL1Operation) operationList.get(1);
            int len = oper2.getOutMsgCount();
            // Each output message of the performance query carries one monitored value: montype
            // PFEVOL-CUR supplies the voltage and PFECV-CUR the current. Other types are ignored,
            // messages with a non-zero completion code are skipped, and if several messages share
            // a type the last one wins.
            for (int index = 0; index < len; index++) {
                OutMsg outMsg = oper2.getOutMsg(index);

                if (0 != outMsg.getFault().getCompletionCode()) {
                    TELogFactory.getNormalLogger().info("TEQueryPFEPolarityHandler: Query PFE result from PFE1670:"
                        + pfeNEID + " failed! Result CompletionCode is "
                        + outMsg.getFault().getCompletionCode());
                    continue;
                }

                HashMap hm = TETL1CommonUtil.getOutMsgPart(outMsg);

                String tmpValue = ((Part) hm.get("montype")).getValue();
                if ("PFEVOL-CUR".equals(tmpValue)) {
                    pfeVoltageStr = ((Part) hm.get("monval")).getValue();
                    // An empty value leaves the number at 0 but still counts as present for the
                    // check below; a non-numeric value throws and ends in the catch, returning 2.
                    if (null != pfeVoltageStr && !pfeVoltageStr.isEmpty()) {
                        pfeVoltage = Integer.valueOf(pfeVoltageStr);
                    }

                } else if ("PFECV-CUR".equals(tmpValue)) {
                    pfeCurrentStr = ((Part) hm.get("monval")).getValue();
                    if (null != pfeCurrentStr && !pfeCurrentStr.isEmpty()) {
                        pfeCurrent = Integer.valueOf(pfeCurrentStr);
                    }
                }
            }

            // Both monitored types must have appeared at least once; otherwise the result is
            // incomplete and 2 is returned.
            if (null == pfeVoltageStr || null == pfeCurrentStr) {
                TELogFactory.getNormalLogger().info("TEQueryPFEPolarityHandler: Query PFE result from PFE1670:"
                    + pfeNEID + " failed! nePolarity/pfeVoltageStr/pfeCurrentStr is null");
                return 2;
            }

            oper1 = (TL1Operation) operationList.get(0);
            // Only the first output message of RTRV-SYS is read, for its POLARITY part.
            OutMsg outMsg = oper1.getOutMsg(0);

            if (0 != outMsg.getFault().getCompletionCode()) {
                TELogFactory.getNormalLogger().info("TEQueryPFEPolarityHandler: Query PFE result from PFE1670:"
                    + pfeNEID + " failed! Result CompletionCode is "
                    + outMsg.getFault().getCompletionCode());
                // A failed polarity query returns 2 without storing voltage, current or polarity.
                return 2;
            }

            HashMap hm = TETL1CommonUtil.getOutMsgPart(outMsg);
            String nePolarity = ((Part) hm.get("POLARITY")).getValue();

            if (nePolarity != null && nePolarity.equals(TEBUCommonConstants.NEGATIVE_POLARITY)) {
                // Negative polarity flips the sign of the stored voltage, e.g. a reading of 48
                // with polarity N is stored as -48; any other or null polarity keeps it as read.
                pfeVoltage = 0 - pfeVoltage;
            }

            // The results are stored as BigInteger values next to the raw polarity string.
            pfeMap.put("pfeVoltage", BigInteger.valueOf(pfeVoltage));
            pfeMap.put("pfeCurrent", BigInteger.valueOf(pfeCurrent));
            pfeMap.put("polarity", nePolarity);
            return 0;

        } catch (Exception e) {
            // Any runtime error while building, sending or parsing, such as a missing part in a
            // reply, is logged and mapped to the same failure code 2.
            TELogFactory.getNormalLogger().error("TEQueryPFEPolarityHandler: Query PFE result from PFE1670:"
                + pfeNEID + " failed! ");
            return 2;
        }
    }
}
