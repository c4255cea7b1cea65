/*
 * Exports and imports the port records of one network element as script command 2162692. Export
 * writes one annotation line, then walks each board of the NE and each port on it. One TEScriptCmd
 * is cleared and refilled for every port, and ports whose entIndex is null are not written. Import
 * reads one command and builds a new TETransPort through parserPort. It then adds that port if
 * isPortExit reports it absent, or renames the existing one. A non-empty name that does not look
 * like a Vp port is also recorded through TEPortModelConfigurationDataMgr.
 * TEBoardIndexScriptHandler links both sides, turning a board into a script parameter and
 * resolving it back.
 */
package com.huawei.trans.adapter.inventory.script;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.adapter.inventory.TEServiceCenter;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.scriptservice.impl.TEBoardIndexScriptHandler;
import com.huawei.trans.scriptservice.inf.TECmdIndex;
import com.huawei.trans.scriptservice.inf.TEScriptHandlerInf;
import com.huawei.trans.scriptservice.model.TECmdNameConvert;
import com.huawei.trans.scriptservice.model.TEScriptCmd;
import com.huawei.trans.scriptservice.model.TEScriptFile;
import com.huawei.trans.scriptservice.service.TEFAsnErrorInfoContext;
import com.huawei.trans.scriptservice.util.TEScriptDataConstants;
import com.huawei.vmf.adapter.common.utilty.Pair;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TETransPortScriptHandler implements TEScriptHandlerInf {
    private final Logger logger = LoggerFactory.getLogger(TETransPortScriptHandler.class);

    @Override
    public int doExport(int neID, int item, TEScriptFile scriptFile) {
        // Any item other than 2162692 exports nothing and reports success with 0.
        switch (item) {
            case 2162692:
                return exportPortAttr(neID, scriptFile);

            default:
                return 0;
        }
    }

    private int exportPortAttr(int neID, TEScriptFile scriptFile) {
        // Failing to list boards aborts with that error code. A failure for one board's ports is
        // recorded through TEFAsnErrorInfoContext, then the loop moves on and the method still
        // returns 0.
        Result<List<TETransBoard>> boardResult = TEServiceCenter.getTEMOService().getBoardByNe(neID);
        if (boardResult.isFailed()) {
            return boardResult.getErrcode();
        }
        List<TETransBoard> boardList = (List<TETransBoard>) boardResult.getResultObj();
        TEScriptCmd cmd = new TEScriptCmd();
        // The annotation uses code -1 and carries only getComment's text; it is written once,
        // before any port, even when boardList is empty.
        cmd.setCmdCode(-1);
        cmd.addPara("annotation", getComment(2162692), false, true);
        scriptFile.writeAnnotationCommand(cmd);
        for (TETransBoard teboard : boardList) {
            Result<List<TETransPort>> portResult = TEServiceCenter.getTEMOService().getPortBySlot(teboard);
            if (portResult.isFailed()) {
                // 错误处理
                logger.error("Get port failed:" + portResult.toString());
                String cmdName = TECmdNameConvert.cmdNameMap.get(2162692);
                TEFAsnErrorInfoContext.addExportErrorInfo(neID, 2162692, cmdName,
                    portResult.getErrcode(), "");
                continue;
            }
            List<TETransPort> portList = (List<TETransPort>) portResult.getResultObj();
            for (TETransPort teport : portList) {
                boolean isNullEntIndex = false;
                // The same cmd object is reused: deleteAllPara drops the annotation or previous
                // port's parameters, and the code is switched from -1 to 2162692.
                cmd.deleteAllPara();
                cmd.setCmdCode(2162692);
                // On import, parserPort looks for a parameter named "board" and resolves it with
                // getBoardFromScript.
                Pair<String, String> boardPara = TEBoardIndexScriptHandler.getInstance().getBoardParam(teboard);
                cmd.addPara(boardPara.getKey(), boardPara.getValue(), true, true);
                cmd.addPara("subbd", teport.getSubSlotid(), false, true);
                cmd.addPara("portno", teport.getPortid(), false, true);
                cmd.addPara("porttype", teport.getPortType(), false, true);
                // entIndex is unboxed with intValue, so null is caught first; such a port is still
                // filled but never written, and only a log line records it. parserPort requires
                // entindex, so a command without it could not be imported anyway.
                if (teport.getEntIndex() != null) {
                    cmd.addPara("entindex", teport.getEntIndex().intValue(), false, true);
                } else {
                    logger.error("Export port for:" + teport.toString() + " entIndex is null");
                    isNullEntIndex = true;
                }
                cmd.addPara("entname", teport.getEntName(), true, true);
                cmd.addPara("name", teport.getName(), true, true);
                // A null vendor type only drops entVendorType from the command; parserPort then
                // defaults it to "".
                if (teport.getVendorType() != null) {
                    cmd.addPara("entVendorType", teport.getVendorType(), true, true);
                } else {
                    logger.error("Export port for:" + teport.toString() + " VendorType is null");
                }
                if (!isNullEntIndex) {
                    scriptFile.writeCommand(cmd);
                }
            }
        }
        return 0;
    }

    @Override
    public int doImport(int neID, int item, TEScriptFile scriptFile) {
        // Reads exactly one command; no command, or a code other than 2162692, returns 1090614027,
        // the same code parserPort uses for bad input.
        List<TEScriptCmd> cmdList = new ArrayList<TEScriptCmd>();
        if (!scriptFile.getOneCommand(cmdList)) {
            return 1090614027;
        }
        TEScriptCmd cmd = cmdList.get(0);
        if (cmd.getCmdCode() != 2162692) {
            return 1090614027;
        }
        Result<TETransPort> result = parserPort(neID, cmd);
        if (result.isSucess()) {
            // isPortExit chooses between adding and renaming; if that check fails, it is logged
            // and its error code returned, with nothing added or renamed.
            Result<Boolean> exitResult = TEServiceCenter.getTEMOService().isPortExit(result.getResultObj());
            if (exitResult.isSucess()) {
                TETransPort tePort = result.getResultObj();
                String name = tePort.getName();
                // An absent port is added with every parsed attribute; addPort's result does not
                // change the return value, which is 0 from this branch.
                if (!exitResult.getResultObj().booleanValue()) {
                    List<TETransPort> portList = new ArrayList<TETransPort>();
                    portList.add(result.getResultObj());
                    TEServiceCenter.getTEMOService().addPort(portList);
                } else {
                    if (name != null && !"".equals(name)) {
                        // For an existing port only the name is applied, between startModify and
                        // save(false); an empty name leaves it untouched.
                        tePort.startModify();
                        tePort.setName(name);
                        tePort.save(false);
                    }
                }
                // 记录端口名称修改
                if (name != null && !"".equals(name) && !isVpPort(tePort)) {
                    // Runs for both new and renamed ports except Vp ports. The slot argument is
                    // built by TEBoardUtil.neToSlotIDNM from subrack and slot, and the third
                    // argument is fixed at 0.
                    tePort.setDynamicAttr("W32PORT_ATTR_NAME", name);
                    TEPortModelConfigurationDataMgr.getInstance().fillModifyPortName(tePort.getDevID(),
                        TEBoardUtil.neToSlotIDNM(tePort.getSubrackid(), tePort.getSlotid()), 0, tePort.getPortid(), name);
                }
                return 0;
            }
            logger.error("Failed to add port to DB:" + exitResult.toString());
            return exitResult.getErrcode();
        }
        return result.getErrcode();
    }

    /**
     * Requires board, subbd, portno, porttype and entindex, read in that nested order; entname,
     * name and entVendorType are optional and default to "". E.g. a board in subrack 1 slot 4 with
     * subbd "0" and portno "3" yields port (ne, 1, 4, 0, 3).
     */
    private Result<TETransPort> parserPort(int neID, TEScriptCmd cmd) {
        List<String> strParams = new ArrayList<String>();
        if (cmd.getPara("board", strParams, true)) {
            TETransBoard teboard = TEBoardIndexScriptHandler.getInstance().getBoardFromScript(neID, strParams.get(0));
            // Board text that no longer resolves to a board of neID fails the whole import with
            // 1090614027.
            if (teboard == null) {
                logger.error("Failed to get board from " + strParams.get(0));
                return new Result<TETransPort>(1090614027);
            }
            strParams.clear();
            int subSlotID = 0;
            if (cmd.getPara("subbd", strParams, true)) {
                // Each numeric field is parsed in its own try, so a malformed value such as subbd
                // "a" is logged with its field name and returned as 1090614027 instead of thrown.
                try {
                    subSlotID = Integer.parseInt(strParams.get(0));
                } catch (NumberFormatException e) {
                    logger.error("Import port subslot id failed.", e);
                    return new Result<TETransPort>(1090614027);
                }
                strParams.clear();
                int portNO = 0;
                if (cmd.getPara("portno", strParams, true)) {
                    try {
                        portNO = Integer.parseInt(strParams.get(0));
                    } catch (NumberFormatException e) {
                        logger.error("Import port no failed.", e);
                        return new Result<TETransPort>(1090614027);
                    }
                    strParams.clear();
                    int portType = 0;
                    if (cmd.getPara("porttype", strParams, true)) {
                        try {
                            portType = Integer.parseInt(strParams.get(0));
                        } catch (NumberFormatException e) {
                            logger.error("Import port type failed.", e);
                            return new Result<TETransPort>(1090614027);
                        }
                        strParams.clear();
                        int entIndex = 0;
                        if (cmd.getPara("entindex", strParams, true)) {
                            try {
                                entIndex = Integer.parseInt(strParams.get(0));
                            } catch (NumberFormatException e) {
                                logger.error("Import port index failed.", e);
                                return new Result<TETransPort>(1090614027);
                            }
                            strParams.clear();
                            String entName = "";
                            if (cmd.getPara("entname", strParams, true)) {
                                entName = strParams.get(0);
                            }
                            strParams.clear();
                            String name = "";
                            if (cmd.getPara("name", strParams, true)) {
                                name = strParams.get(0);
                            }
                            strParams.clear();
                            String entVendorType = "";
                            if (cmd.getPara("entVendorType", strParams, true)) {
                                entVendorType = strParams.get(0);
                            }
                            // NE, subrack and slot come from the resolved board rather than from
                            // the script.
                            TETransPort teport = new TETransPort(teboard.getNeid(), teboard.getSubrackid(),
                                teboard.getSlotid(), subSlotID, portNO);
                            teport.setPortType(portType);
                            teport.setEntIndex(entIndex);
                            teport.setEntName(entName);
                            teport.setName(name);
                            teport.setVendorType(entVendorType);
                            return Result.SUCESS(teport);
                        }
                        // These trailing returns each close one missing-parameter branch, from
                        // entindex outward to board.
                        return new Result<TETransPort>(1090614027);
                    }
                    return new Result<TETransPort>(1090614027);
                }
                return new Result<TETransPort>(1090614027);
            }
            return new Result<TETransPort>(1090614027);
        }
        return new Result<TETransPort>(1090614027);
    }

    @Override
    public List<TECmdIndex> getSupportCmdList(int scriptType) {
        List<TECmdIndex> cmdList = new ArrayList<TECmdIndex>();
        // Only NE configuration scripts list command 2162692; any other script type gets an empty
        // list.
        if (TEScriptDataConstants.SCRIPT_TYPE.ST_NECFG.getValue() == scriptType) {
            TECmdIndex cmdIndex = new TECmdIndex(2162692, 33, scriptType);
            cmdList.add(cmdIndex);
        }
        return cmdList;
    }

    @Override
    public int getSequence() {
        // Fixed value 32; the subrack handler returns 10.
        return 32;
    }

    /**
     * <pre>
     * 判断端口是否是Vp口,是就返回true
     * </pre>
     */
    private boolean isVpPort(TETransPort transPort) {
        // Matches only subslot-0 ports whose name contains "Vp" (case-sensitive); e.g. "Vp1" on
        // subslot 1 returns false, as does "vp1" on subslot 0.
        if (transPort.getSubSlotid() == 0 && transPort.getName() != null && (transPort.getName().indexOf("Vp") != -1)) {
            return true;
        }
        return false;
    }

    private String getComment(int item) {
        // Any item other than 2162692 gives an empty string; exportPortAttr only ever passes
        // 2162692.
        switch (item) {
            case 2162692: {
                return "// Port Information";
            }
            default: {
                return "";
            }
        }
    }
}
