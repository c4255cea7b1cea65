/*
 * Works out how the board in a given NE slot is running. Part of the answer comes from local
 * configuration data, and part comes from Qx operations sent to the NE through TENECommMgr, whose
 * reply fault codes and part values are then read. getBoardMode adds two results: getBoardSyncMode
 * gives SYNC_MODE or 0, and queryBoardMode gives the sub-board type read from the device. For
 * example, a synchronous board reporting 0x00bc yields 0x01bc. The other methods run separate
 * queries for port work modes, encapsulation service type and grey mode. All members are static.
 */
package com.huawei.trans.gnlcfg.fservice.workmode;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgAttribute;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TEGetBoardMode {
    /**
     * Evaluates to 0, so for an asynchronous board getBoardMode returns the plain sub-board type.
     */
    public static final int ASYNC_MODE = 0x0100 - 0x0100;

    public static final int SYNC_MODE = 0x0100;
    
    /**
     * Read once, when the class is initialised. Only getTSPServiceType uses it; the other commands
     * pass a literal 10.
     */
    public static final int TIME_OUT =
            TESysManagerBean.getInstance().getExplorerBeanTimeout();

    /**
     * Compared both with the sub-board type the device reports and with the domain list of the
     * model attribute.
     */
    public static final int GREY_MODE = 0x00bc;
    /**
     * 需要查询单板模式的单板类型.
     */
    private static final List<Integer> NEED_QUERY_BOARDMODES = new ArrayList<Integer>();
    static {
        // Board types for which queryBoardMode asks the device even when the model has no
        // W32BD_ATTR_SUBBDTYPE attribute.
        NEED_QUERY_BOARDMODES.add(0x0654);
        NEED_QUERY_BOARDMODES.add(0x0D20);
    }

    /**
     * 获取板卡的工作模式
     * 
     * Description:得到board单板的工作模式
     */
    public static int getBoardMode(int neId, int slotId) {
        // 加上同步or异步模式 0x0100
        return (getBoardSyncMode(neId, slotId) + queryBoardMode(neId, slotId));
    }

    
    /**
     * get LP port and port mode
     * 
     * Description:获取lp端口号和端口工作模式
     */
    public static Map<String, String> getLPPortAndPortMode(int neid, int slotID) {
        // Created before the try block so that, on any exception, the entries collected so far are
        // still returned.
        Map<String, String> lPPortAndPortMode = new HashMap<String, String>();
        try {
            Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PORTMODE");
            // If no operation is defined for this NE, an empty map is returned.
            if (null != oper) {
                ArrayList<Operation> operationList = new ArrayList<Operation>();
                oper.getInput().setPartValue("slotid", String.valueOf(slotID));
                operationList.add(oper);
                // retCode 0 means the command exchange succeeded; each output still carries its
                // own fault code.
                int result = TENECommMgr.getInstance().sendCommand(neid, operationList, 10).retCode;
                if (0 == result) {
                    oper = operationList.get(0);
                    Output[] output = oper.getOutput();
                    int size = output.length;
                    for (int i = 0; i < size; i++) {
                        // If a fault code is not numeric, parseInt throws, and the catch block
                        // below returns the partial map.
                        result = Integer.parseInt(output[i].getFault(0).getCode());
                        if (0 == result) {
                            String port = output[i].getPartValue("port");
                            String portWorkMode = output[i].getPartValue("portworkmodel");
                            // When several outputs report the same port, the first one wins.
                            if (!lPPortAndPortMode.containsKey(port)) {
                                lPPortAndPortMode.put(port, portWorkMode);
                            }
                        }
                    }
                }
            }

            return lPPortAndPortMode;
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("[TEGetBoardMode]getLPPortAndPortMode() failed", e);
            return lPPortAndPortMode;
        }
    }

    /**
     * get the encapsulation service type
     * 
     * Description:获取exval的封装类型
     */
    public static String getTSPServiceType(int neid, int slotId, int boardMode) {
        // "0" is returned whenever the mode is 0 or unknown, or when the command or its fault
        // check fails.
        String serviceType = "0";
        Operation oper = null;
        // 如果没有选择工作模式，返回默认值
        if (boardMode == 0) {
            return serviceType;
        }
        // Mode 172 uses the EX command on port 251 and reads SERVICETYPE_2; mode 173 uses EX2 on
        // port 1 and reads SERVICETYPE_3.
        if (boardMode == 172) {
            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_ENCAPSULATION_EX");
        } else if (boardMode == 173) {
            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_ENCAPSULATION_EX2");
        }

        ArrayList<Operation> operationList = new ArrayList<Operation>();
        if (oper == null) {
            // Any mode other than 172 or 173 leaves oper null.
            return serviceType;
        }
        Input input = oper.getInput();
        // Both slotID and slotid are set to the same slot. Each part must exist in the operation,
        // because the returned Part is used without a null check.
        Part part = input.getPart("slotID");
        part.setValue(String.valueOf(slotId));

        input.getPart("slotid").setValue(String.valueOf(slotId));

        if (boardMode == 172) {
            input.getPart("port").setValue(String.valueOf(251));
        } else if (boardMode == 173) {
            input.getPart("port").setValue(String.valueOf(1));
        }
        input.getPart("path").setValue("1");

        operationList.add(oper);

        // This is the only command in the class that uses the configured TIME_OUT.
        int resualt = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT).retCode;

        if (resualt == 0) {
            Output operationOutput =
                    operationList.get(0).getOutput()[0];
            if (operationOutput.getFault()[0].getCode().equals(String.valueOf(0))) {
                if (boardMode == 172) {
                    // oper is the same object held in operationList, so this reads the reply that
                    // was just checked.
                    serviceType =
                            oper.getOutput(0)
                                    .getPartValue("W32PORT_ATTR_ST_SERVICETYPE_2");
                } else if (boardMode == 173) {
                    serviceType =
                            oper.getOutput(0)
                                    .getPartValue("W32PORT_ATTR_ST_SERVICETYPE_3");
                }
                // An empty part value is turned into the default "0".
                if (serviceType.equals("")) {
                    serviceType = "0";
                }
            }
        }
        return serviceType;
    }

    /**
     * 获取单板是同步模式还是异步模式
     * 
     * Description:得到board单板同步还是异步
     */
    public static int getBoardSyncMode(int neId, int slotId) {
        int boardMode = 0;
        TEConfigurationDataMgr cfgMgr = TEConfigurationDataMgr.getInstance();
        /**
         * 判断此单板是否是同步机制单板.
         */
        TECircuitPackDescription cpDescription = TECircuitPackDescription.getInstance();
        // A board type that does not support synchronisation skips all the checks below and gets
        // 0.
        boolean boolIsSync = cpDescription.isCPSupportSYNC(cfgMgr.getBoardType(neId, slotId));

        if (boolIsSync) {
            /**
             * 收集本网元所有有同步机制的单板信息.
             */
            List<TEBoard> boardList = cfgMgr.getBoardList(neId, 1569);
            // Adds boards of eight fixed types. If the queried board is one of them, it matches
            // its own subrack in the loop below.
            boardList.addAll(cfgMgr.getBoardList(neId, 2215));
            boardList.addAll(cfgMgr.getBoardList(neId, 1570));
            boardList.addAll(cfgMgr.getBoardList(neId, 1601));
            boardList.addAll(cfgMgr.getBoardList(neId, 1602));
            boardList.addAll(cfgMgr.getBoardList(neId, 2325));
            boardList.addAll(cfgMgr.getBoardList(neId, 2329));
            boardList.addAll(cfgMgr.getBoardList(neId, 2116));
            // The NE must be known to TENEListMgr, because its type is read from the result
            // without a null check.
            TENE tene = TENEListMgr.getInstance().getNE(neId);
            int neType = tene.getNEType();
            int subrackType = TEBoardUtil.getLogicSubrackType(neId, neType, slotId);
            // These four logical subrack types are always SYNC_MODE, so the list scan is skipped.
            if (subrackType == 84 || subrackType == 74
                    || subrackType == 97
                    || subrackType == 98) {
                return SYNC_MODE;
            }
            /**
             * 取同一子架上的单板.
             */
            TEBoard board = null;

            for (int j = 0, m = boardList.size(); j < m; j++) {
                board = boardList.get(j);

                int subrackID = TEBoardUtil.getSubrackIDFromSlot(neId, board.getSlotID());
                // 1 子架号相同表示位于同一子架.
                if (subrackID == TEBoardUtil.getSubrackIDFromSlot(neId, slotId)) {
                    boardMode = SYNC_MODE;
                    break;
                }
            }
            // Stays 0 when no listed board shares the subrack.
            return boardMode;
        }
        return boardMode;
    }

    /**
     * 获取单板SUBBDTYPE.
     * 
     * Description:获取单板SUBBDTYPE
     */
    public static int queryBoardMode(int neId, int slotId) {
        TEGenCfgModel genCfgModel =
                TEGenCfgDataMgr.getInstance().getGenCfgMode(
                        TEConfigurationDataMgr.getInstance().getBoardType(neId, slotId));
        // The device is left unqueried, with 0 returned, only when the model lacks the attribute
        // and the board type is also not in NEED_QUERY_BOARDMODES.
        if (null == genCfgModel || null == genCfgModel.getAttrFromId("W32BD_ATTR_SUBBDTYPE")) {
            if (!NEED_QUERY_BOARDMODES.contains(TEConfigurationDataMgr.getInstance().getBoardType(neId,
                slotId))) {
                return 0;
            }
        }
        Operation oper = TECreateObjectFactory.getOperation(neId, "NSCMD_CFG_GET_SUBBDTYPE");
        if (null != oper) {
            ArrayList<Operation> operationList = new ArrayList<Operation>();
            oper.getInput().setPartValue("slotid", String.valueOf(slotId));
            operationList.add(oper);
            int result =
                    TENECommMgr.getInstance().sendCommand(neId, operationList, 10).retCode;
            if (0 == result) {
                oper = operationList.get(0);
                Output output = oper.getOutput(0);
                result = Integer.parseInt(output.getFault(0).getCode());
                if (0 == result) {
                    // A non-numeric part value throws NumberFormatException out of this method.
                    // Every other failure path falls through to 0.
                    return Integer.parseInt(output
                            .getPartValue("W32BD_ATTR_SUBBDTYPE"));
                }
            }
        }
        // Also the result for asynchronous mode, so getBoardMode cannot tell a failed query from a
        // real type of 0.
        return 0;
    }

    /**
     * check the Board Mode
     * 
     * Description:检查单板灰度模式
     */
    public static boolean isGreyBoardMode(int neId, int slotId) {
        TEGenCfgModel genCfgModel =
                TEGenCfgDataMgr.getInstance().getGenCfgMode(
                        TEConfigurationDataMgr.getInstance().getBoardType(neId, slotId));
        if (null == genCfgModel) {
            return false;
        }
        TEGenCfgAttribute teGenCfgAttribute =
                genCfgModel.getAttrFromId("W32BD_ATTR_SUBBDTYPE");
        if (null == teGenCfgAttribute || null == teGenCfgAttribute.getDomainList()) {
            return false;
        }
        // The device is asked only when the attribute's domain list contains GREY_MODE. Because
        // the attribute exists, queryBoardMode always sends its command.
        if (teGenCfgAttribute.getDomainList().parallelStream()
                .anyMatch(value -> value.intValue() == GREY_MODE)) {
            // Example: a domain list with GREY_MODE and a device reply of GREY_MODE gives true;
            // any other reply, including the failure value 0, gives false.
            return (queryBoardMode(neId, slotId) == GREY_MODE);
        }
        return false;
    }
}
