/*
 * Queries the Ethernet interface attributes of one board slot on a network element.
 * performBussinessProcess finds the NE and reads slotid from the first input row. It then loads
 * the attribute-to-command mapping and a resource file for the current language, builds and
 * filters the query operations, and sends them in batches between the abstract doBeforeQuery and
 * doAfterQuery hooks. handleMessage removes outputs whose direction or loopback type does not
 * match, lets the parent fill outputData, and for four board type codes adds portModel,
 * portSpeedLevel and boardMode to each port row from a second per-port query. The inherited fields
 * set in performBussinessProcess (neid, slotId, outputData, operationList) are read later by
 * getQueryOperationList and handleMessage, so that method must run first.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethinterface;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TEPortParaRecord;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.io.TEFileUtil;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgCmdFactory;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgFunCmd;
import com.huawei.trans.gnlcfg.fservice.workmode.TEGetBoardMode;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgQueryBean;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply only the two hooks that run before and after the batched query is sent.
 */
public abstract class TEQueryEthInfBean extends TEGenCfgQueryBean {
    
    /**
     * 非ETH、ETH时隙有关的错误码
     */
    private static final int SLOTOVER = 0x9901;
    
    /**
     * ETH板以太口流控模式错误码
     */
    private static final int FLOWCTRLMODE = 0x9afe;
    
    /**
     * Compared with the "direct" part of each successful output of the up-direction LCAS threshold
     * command; outputs with any other value are removed.
     */
    private static final String ALMTHR_UP = "1";
    
    /**
     * Direction value kept for the down-direction LCAS threshold command; removeSpilthALMTHR drops
     * successful outputs whose "direct" differs from it.
     */
    private static final String ALMTHR_DOWN = "2";
    
    /**
     * A loopBackType value of "1" marks an output as MAC loopback, so a PHY loopback attribute
     * part on it is treated as out of place.
     */
    private static final String MAC_LOOPBACK_TYPE = "1";
    
    /**
     * A loopBackType value of "2" marks PHY loopback, so an output that carries the MAC loopback
     * attribute part is removed.
     */
    private static final String PHY_LOOPBACK_TYPE = "2";
    
    /**
     * Added to the list of filtered error codes that handleMessage receives.
     */
    private static final int PORT_TYRE_ERROR = 0x9b0b;
    
    /**
     * Returns outputData in every case; each failure step sets an error message and returns early,
     * so later steps run only when all earlier ones succeeded.
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
                                                 Datainterface inputData, Datainterface memeryData, String user,
                                                 String ipAddress) {
        // These inherited fields must be set before getQueryOperationList runs, because it reads
        // neid from this object rather than from a parameter.
        this.neid = neid;
        this.subFunc = subFunc;
        this.inputData = inputData;
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        outputData = new Datainterface();
        
        // With no NE object, nothing is queried and only the error message is returned.
        if (null == neObj) {
            log.info("Get ne object fail!");
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090596385));
            return outputData;
        }
        
        // slotid comes from the first business row; Integer.parseInt throws NumberFormatException
        // if the text is not a decimal integer.
        slotId = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue());
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotId);
        /** 获取属性特有数据 */
        String fileName = subFunc.getGenCfgAttrDesPath().getContent();
        // The mapping file path is resolved under the "nemgr" folder of the resource root, e.g.
        // "nemgr" + separator + the configured attribute path.
        StringBuffer funCmdFilePath = new StringBuffer("nemgr").append(File.separator).append(fileName);
        String path = TEResourceManager.getPath() + funCmdFilePath.toString();
        // A null command means the mapping file could not be parsed, and no query is sent.
        TEGenCfgFunCmd funCmd = TEGenCfgCmdFactory.getInstance().getFunCmd(path);
        
        if (null == funCmd) {
            log.info("Parse atrribute To qx mapping file fail!");
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
            return outputData;
        }
        
        // getParentPath is applied three times to the attribute path, and the result is the base
        // folder for the language-specific attribres_<language>.ini resource loaded into res.
        String parentPath = TEFileUtil.getParentPath(fileName);
        parentPath = TEFileUtil.getParentPath(parentPath);
        parentPath = TEFileUtil.getParentPath(parentPath);
        StringBuffer filePath = new StringBuffer("nemgr");
        filePath.append(File.separator).append(parentPath).append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append("gencfg").append(File.separator).append("attribres_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        res = TEResourceUtil.getInstance(filePath.toString());

        /** 获取查询命令集 */
        operationList = getQueryOperationList(funCmd, inputData);
        
        // Both a null list and an empty list end with the same error before any filtering.
        if ((null == operationList) || operationList.isEmpty()) {
            log.info("The operationlist is null!");
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090597951));
            return outputData;
        }
        
        // Any return value is ignored; the emptiness check below reads the same list object after
        // filtering.
        filterOperationList(operationList, this.slotId, boardType);
        /** 如果过滤后命令集为空则报错 */
        if (operationList.isEmpty()) {
            log.info("Filter result:The operationlist is null!");
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090593051));
            return outputData;
        }
        
        // The before-hook runs only after the list has passed both checks. The after-hook runs
        // only if every batch returned code 0, because a failed send returns first.
        doBeforeQuery(funCmd, boardType);
        
        /** 下发命令集 */
        if (!operationList.isEmpty()) {
            // Sent in batches of 200; the result is that of the last batch that was sent.
            OperationResult result = sendBatCommand(this.neid, operationList);
            // A nonzero code is mapped straight to an error message, and handleMessage is then
            // skipped.
            if (0 != result.retCode) {
                log.debug("send command fail!The errorCode is :" + result.retCode);
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result.retCode));
                return outputData;
            }
            log.debug("send command success!");
        }
        doAfterQuery(funCmd, boardType);
        /** 处理返回信息 */
        ArrayList filterErrorCodeList = getFilterErrorCodeList();
        handleMessage(neid, subFunc, operationList, filterErrorCodeList);

        // The operation log is written after handleMessage, so it sees the finished outputData; it
        // is skipped when no user is given.
        if (this.isNeedOperationlog() && null != user) {
            writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
        }
        return outputData;
    }
    
    /**
     * 分批下发命令，每批200条，批间间隔100毫秒；某批失败则停止
     * @param neID
     * @param allOperList
     * @return 最后一批的下发结果
     */
    protected OperationResult sendBatCommand(int neID, List<Operation> allOperList) {
        // Stays null if allOperList is empty, because then no batch is sent;
        // performBussinessProcess calls this only with a non-empty list.
        OperationResult result = null;
        ArrayList operList = null;
        
        // Batch size. For 450 operations i takes 0, 200 and 400, giving slices 0–199, 200–399 and
        // 400–449.
        int m = 200;
        int n = allOperList.size();
        for (int i = 0; i < n; i += m) {
            operList = new ArrayList();
            // The last slice is cut at n, so subList never goes past the end of the list.
            if ((i + m) > n) {
                operList.addAll(allOperList.subList(i, n));
            } else {
                operList.addAll(allOperList.subList(i, i + m));
            }
            // Each batch is copied into a new list and sent with the timeout from getTimeOut().
            result = TENECommMgr.getInstance().sendCommand(neID, operList, getTimeOut());
            // The first batch with a nonzero code stops the loop, so later batches are never sent
            // and that failed result is returned.
            if (0 != result.retCode) {
                break;
            }
            // A 100 ms pause follows every successful batch, the last one included; if the pause
            // is interrupted, the interrupt is logged and sending goes on.
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                log.error("TEGenCfgQueryBean thread sleep error! ", e);
            }
        }
        return result;
    }

    /**
     * 查询命令下发前的处理
     *
     * @param funCmd
     * @param boardType
     */
    protected abstract void doBeforeQuery(TEGenCfgFunCmd funCmd, int boardType);

    /**
     * 查询命令下发后的处理
     *
     * @param funCmd
     * @param boardType
     */
    protected abstract void doAfterQuery(TEGenCfgFunCmd funCmd, int boardType);

    /**
     * 展开对象
     *
     * @Description: ETH接口类属性需要展开
     * @param attrId
     * @return boolean
     */
    public boolean isNeedExpandOperObj(String attrId) {
        // Returns true for every attribute id, so every Ethernet interface attribute is expanded.
        return true;
    }

    /**
     * getFilterErrorCodeList
     *
     * @Description: 过滤错误码列表
     * @return ArrayList
     */
    public ArrayList getFilterErrorCodeList() {
        // Returns a new list of five Integer codes on each call.
        ArrayList temp = new ArrayList();
        /** 参考字段和其它时隙有关,非ETH、ETH时隙 */
        temp.add(Integer.valueOf(SLOTOVER));
        /*** 参考字段和以太端口流控模式有关 */
        temp.add(Integer.valueOf(FLOWCTRLMODE));

        /** 参考字段该板子没有ETH端口 */
        temp.add(Integer.valueOf(39170));
        // Added as given, next to 39170, as a further filtered code.
        temp.add(Integer.valueOf(40004));
        // The int constant is autoboxed to Integer like the other entries.
        temp.add(PORT_TYRE_ERROR);
        return temp;
    }

    /**
     * handleMessage
     *
     * @Description: 处理返回信息，并为部分板类型补充端口模式、速率等级和板模式
     * @param neid
     * @param subfunc
     * @param operationList
     * @param filterErrorCodeList
     */
    @Override
    public void handleMessage(int neid, SubFunc subfunc, ArrayList operationList, ArrayList filterErrorCodeList) {
        // 移除与方向不符的上下门限值数据
        Operation operation = null;
        // The first pass runs before super.handleMessage, so outputs removed here never reach the
        // parent's processing.
        int m = operationList.size();
        for (int k = 0; k < m; k++) {
            operation = (Operation) operationList.get(k);
            // Operations are dispatched by exact command name; other operations are left
            // unchanged.
            if (operation.getName().equals("NSCMD_ETHN_GET_LCAS_ALMTHR_UP")) {
                removeSpilthALMTHR(operation, ALMTHR_UP);
            } else if (operation.getName().equals("NSCMD_ETHN_GET_LCAS_ALMTHR_DOWN")) {
                removeSpilthALMTHR(operation, ALMTHR_DOWN);
            } else if (operation.getName().equals("NSCMD_ETHN_GET_ETHLOOP")) {
                // Only the first matching output of the loopback command is removed, because each
                // removal is followed by break.
                if (operation.getOutputCount() > 0) {
                    // 过滤GetETHLOOP的Output结果，比如MAC回环的，就删除掉PHY回环由来的
                    int len = operation.getOutputCount();
                    for (int j = 0; j < len; j++) {
                        Output tmpOut = operation.getOutput(j);
                        // An output reporting MAC loopback (type "1") that also carries the PHY
                        // loopback attribute part is removed. The PHY case below is the mirror
                        // image.
                        if (tmpOut.getPart("loopBackType") != null
                            && tmpOut.getPart("loopBackType").getValue() != null
                            && tmpOut.getPart("loopBackType").getValue().equals(MAC_LOOPBACK_TYPE)
                            && tmpOut.getPart("ATTR_ETHOVERSDH_MAC_PHY_LOOPBACK") != null) {
                            operation.removeOutput(j);
                            break;
                        }
                        if (tmpOut.getPart("loopBackType") != null
                            && tmpOut.getPart("loopBackType").getValue() != null
                            && tmpOut.getPart("loopBackType").getValue().equals(PHY_LOOPBACK_TYPE)
                            && tmpOut.getPart("ATTR_ETHOVERSDH_MAC_MAC_LOOPBACK") != null) {
                            operation.removeOutput(j);
                            break;
                        }
                    }
                }
            }
        }
        // The parent fills outputData; the port rows read below exist only after this call.
        super.handleMessage(neid, subfunc, operationList, filterErrorCodeList);

        // The board type is read again using the slotId that performBussinessProcess stored.
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotId);
        // Only board type 0x8e0 queries the real board mode; rows of the other three types get
        // "-1".
        int boardMode = -1;
        if (boardType == 0x8e0) {
            boardMode = TEGetBoardMode.queryBoardMode(neid, slotId);
        }
        // Only these four board type codes get the extra per-port columns and the follow-up query.
        if (boardType == 0x8e0 || boardType == 0x83d || boardType == 0x8f4 || boardType == 0xbbd) {
            // 每个端口行的portSpeedLevel、portModel先填“-”，再按板类型下发端口查询命令填实际值
            RowParams[] rowParamses = outputData.getBussinessParams().getRowParams();
            RowParams rowParams = null;
            Param param = null;
            int portId = -1;
            ArrayList operList = new ArrayList();
            // Rows are visited from last to first, so operList is built in reverse row order; the
            // port handlers match by port id, so this order does not affect the result.
            for (int i = rowParamses.length - 1; i >= 0; i--) {
                rowParams = rowParamses[i];
                if (rowParams.getParam("port") != null) {
                    // The port id is parsed only to build commands; the handlers later compare it
                    // as text.
                    portId = Integer.parseInt(rowParams.getParam("port").getValue());
                    ArrayList tmpList = new ArrayList();
                    // Each builder returns an empty list for ports outside its range, but the row
                    // still gets the three placeholder params below.
                    if (boardType == 0x8e0 || boardType == 0xbbd) {
                        // LEM18、0xbbd下发两条命令，NSCMD_CFG_GET_PORT和NSCMD_CFG_GET_PAYLOADTYPE
                        tmpList = this.createLEM18OperationList(neid, String.valueOf(slotId), String.valueOf(portId));
                    }
                    if (boardType == 0x83d) {
                        // LEM24下发NSCMD_CFG_GET_PORT命令
                        tmpList = this.createLEM24OperationList(neid, String.valueOf(slotId), String.valueOf(portId));
                    }
                    if (boardType == 0x8f4) {
                        // TEM28下发NSCMD_CFG_GET_PORT命令
                        tmpList = this.createTEM28OperationList(neid, String.valueOf(slotId), String.valueOf(portId));
                    }
                    operList.addAll(tmpList);
                    // portModel
                    param = new Param("portModel", "-");
                    rowParams.addParam(param);
                    // portSpeedLevel
                    param = new Param("portSpeedLevel", "-");
                    rowParams.addParam(param);
                    // boardMode
                    param = new Param("boardMode", String.valueOf(boardMode));
                    rowParams.addParam(param);
                }
            }
            if (!operList.isEmpty()) {
                // All per-port commands go out in one send with timeout 20, without batching; on a
                // nonzero code the placeholders are left as they are and nothing is logged.
                OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operList, 20);
                if (result.retCode == 0) {
                    // LEM18
                    if (boardType == 0x8e0 || boardType == 0xbbd) {
                        handlePortMessageForLEM18(operList, rowParamses);
                    }
                    // LEM24
                    if (boardType == 0x83d) {
                        handlePortMessageForLEM24(operList, rowParamses);
                    }
                    // TEM28
                    if (boardType == 0x8f4) {
                        handlePortMessageForTEM28(operList, rowParamses);
                    }
                }
            }
        }
    }

    /**
     * createLEM18OperationList
     *
     * @Description: 创建LEM18命令集
     * @param neid
     * @param slotId
     * @param portId
     * @return ArrayList
     */
    private ArrayList createLEM18OperationList(int neid, String slotId, String portId) {
        // Only ports 5 to 32767 get commands. For port "5" the list holds a GET_PORT and a
        // GET_PAYLOADTYPE operation; for port "4" it is empty.
        ArrayList operList = new ArrayList();
        if (Integer.parseInt(portId) > 4 && Integer.parseInt(portId) < 32768) {
            Operation operation = null;
            Input input = null;
            // GET_PORT identifies the port with "portID", while GET_PAYLOADTYPE below uses "port"
            // and sets "path" to "1".
            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PORT");
            input = operation.getInput();
            input.setPartValue("slotid", slotId);
            input.setPartValue("portID", portId);
            // The list holds a clone of each configured operation.
            operList.add(operation.clone());

            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PAYLOADTYPE");
            // The payload-type command is added only when the factory returns an operation for
            // this NE, so a port may have only GET_PORT.
            if (operation != null) {
                input = operation.getInput();
                input.setPartValue("slotid", slotId);
                input.setPartValue("port", portId);
                input.setPartValue("path", "1");
                operList.add(operation.clone());
            }
        }
        return operList;
    }

    /**
     * createTEM28OperationList
     *
     * @Description: 创建TEM28命令集
     * @param neid
     * @param slotId
     * @param portId
     * @return ArrayList
     */
    private ArrayList createTEM28OperationList(int neid, String slotId, String portId) {
        ArrayList operList = new ArrayList();
        // Only ports 7 to 30 get a GET_PORT command; all other ports get an empty list.
        if (Integer.parseInt(portId) >= 7 && Integer.parseInt(portId) <= 30) {
            Operation operation = null;
            Input input = null;
            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PORT");
            input = operation.getInput();
            input.setPartValue("slotid", slotId);
            input.setPartValue("portID", portId);
            operList.add(operation.clone());
        }
        return operList;
    }

    /**
     * createLEM24OperationList
     *
     * @Description: 创建LEM24命令集
     * @param neid
     * @param slotId
     * @param portId
     * @return ArrayList
     */
    private ArrayList createLEM24OperationList(int neid, String slotId, String portId) {
        ArrayList operList = new ArrayList();
        // The range is 7 to 28 (0x1c); other ports, 5 and 6 included, get no command.
        if (Integer.parseInt(portId) >= 7 && Integer.parseInt(portId) <= 0x1c) {
            Operation operation = null;
            Input input = null;
            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PORT");
            input = operation.getInput();
            input.setPartValue("slotid", slotId);
            input.setPartValue("portID", portId);
            operList.add(operation.clone());
        }
        return operList;
    }

    /**
     * handlePortMessageForLEM18
     *
     * @Description: 处理LEM18消息
     * @param operList
     * @param rowParamses
     */
    private void handlePortMessageForLEM18(ArrayList operList, RowParams[] rowParamses) {
        // Command ids are compared with each operation's getCmdid() to tell the port and
        // payload-type responses apart.
        int NSCMD_CFG_GET_PORT = 28771;
        int NSCMD_CFG_GET_PAYLOADTYPE = 34827;
        RowParams rowParams = null;
        int len = rowParamses.length;
        // For every row with a port, every queued operation is scanned, and outputs are matched on
        // the port id in their first output.
        for (int i = 0; i < len; i++) {
            rowParams = rowParamses[i];
            if (rowParams.getParam("port") != null) {
                String portid = rowParams.getParam("port").getValue();
                // portModel
                // LEM18端口0~4不下发命令
                int size = operList.size();
                for (int j = 0; j < size; j++) {
                    Operation operation = (Operation) operList.get(j);
                    if (operation.getCmdid() == NSCMD_CFG_GET_PORT) {
                        // Port "0" never gets a portModel from the board.
                        if (!portid.equals("0")) {
                            if (portid.equals(operation.getOutput(0).getPartValue("portID"))) {
                                String temp = operation.getOutput(0).getPartValue("portType");
                                rowParams.getParam("portModel").setValue(temp);
                            }
                        }
                    } else if (operation.getCmdid() == NSCMD_CFG_GET_PAYLOADTYPE) {
                        // portSpeedLevel,W32PORT_ATTR_ST_SERVICETYPE
                        // portId 3/4的能力等级不从板子上获取，直接填值“258”
                        if (portid.equals("3") || portid.equals("4")) {
                            rowParams.getParam("portSpeedLevel").setValue("258");
                        } else if (portid.equals("0")) {
                        } else if (portid.equals(operation.getOutput(0).getPartValue("port"))) {
                            // The speed level is read from the W32PORT_ATTR_ST_SERVICETYPE part of
                            // the matching payload-type output.
                            String temp = operation.getOutput(0).getPartValue("W32PORT_ATTR_ST_SERVICETYPE");
                            rowParams.getParam("portSpeedLevel").setValue(temp);
                        }
                    }
                }
            }
        }
    }

    /**
     * handlePortMessageForLEM24
     *
     * @Description: 处理LEM24消息
     * @param operList
     * @param rowParamses
     */
    private void handlePortMessageForLEM24(ArrayList operList, RowParams[] rowParamses) {
        // Only GET_PORT responses are read, and one matching output sets both portModel and
        // portSpeedLevel.
        int NSCMD_CFG_GET_PORT = 28771;
        RowParams rowParams = null;
        int len = rowParamses.length;
        for (int i = 0; i < len; i++) {
            rowParams = rowParamses[i];
            if (rowParams.getParam("port") != null) {
                String portid = rowParams.getParam("port").getValue();
                // portModel
                // portSpeedLevel
                int size = operList.size();
                for (int j = 0; j < size; j++) {
                    Operation operation = (Operation) operList.get(j);
                    if (operation.getCmdid() == NSCMD_CFG_GET_PORT) {
                        // 5,6号端口的能力等级不从板子上获取，直接填值“258”
                        if (portid.equals("5") || portid.equals("6")) {
                            rowParams.getParam("portSpeedLevel").setValue("258");
                        }
                        if (!(portid.equals("0"))) {
                            if (portid.equals(operation.getOutput(0).getPartValue("portID"))) {
                                String temp = operation.getOutput(0).getPartValue("portType");
                                rowParams.getParam("portModel").setValue(temp);
                                // For ports with a matching output, speedLevel from the board
                                // replaces the "-" placeholder.
                                temp = operation.getOutput(0).getPartValue("speedLevel");
                                rowParams.getParam("portSpeedLevel").setValue(temp);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * handlePortMessageForTEM28
     *
     * @Description: 处理TEM28消息
     * @param operList
     * @param rowParamses
     */
    private void handlePortMessageForTEM28(ArrayList operList, RowParams[] rowParamses) {
        // Same matching rule as for LEM24, except that the fixed "258" covers ports 3 to 6.
        int NSCMD_CFG_GET_PORT = 28771;
        RowParams rowParams = null;
        int len = rowParamses.length;
        for (int i = 0; i < len; i++) {
            rowParams = rowParamses[i];
            if (rowParams.getParam("port") != null) {
                String portid = rowParams.getParam("port").getValue();
                // portModel
                // portSpeedLevel
                int size = operList.size();
                for (int j = 0; j < size; j++) {
                    Operation operation = (Operation) operList.get(j);
                    if (operation.getCmdid() == NSCMD_CFG_GET_PORT) {
                        // 3,4,5,6号端口的能力等级不从板子上获取，直接填值“258”
                        if (portid.equals("3") || portid.equals("4") || portid.equals("5") || portid.equals("6")) {
                            // Ports 3 to 6 lie outside the 7–30 command range, so no output can
                            // match them and the "258" value stays.
                            rowParams.getParam("portSpeedLevel").setValue("258");
                        }
                        if (!(portid.equals("0"))) {
                            if (portid.equals(operation.getOutput(0).getPartValue("portID"))) {
                                // portType and speedLevel come from the first output of the
                                // GET_PORT operation for the same port.
                                String temp = operation.getOutput(0).getPartValue("portType");
                                rowParams.getParam("portModel").setValue(temp);
                                temp = operation.getOutput(0).getPartValue("speedLevel");
                                rowParams.getParam("portSpeedLevel").setValue(temp);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * removeSpilthALMTHR
     *
     * @Description: 移除成功返回但方向不符的门限值输出
     * @param operation
     * @param direction
     */
    private void removeSpilthALMTHR(Operation operation, String direction) {
        // Only outputs whose first fault code is "0" are checked; failed outputs are kept whatever
        // their direction.
        Output output = null;
        // The loop bound is read again each pass because removal shrinks the list.
        for (int i = 0; i < operation.getOutputCount(); i++) {
            output = operation.getOutput(i);
            if (output.getFault(0).getCode().equals("0")) {
                if (!output.getPartValue("direct").equals(direction)) {
                    operation.removeOutput(i);
                    // Stepping i back re-checks the output that moved into the removed slot. With
                    // directions [1,2,1] and direction "1", index 1 is removed and the former
                    // index 2 is checked next.
                    i--;
                }
            }
        }
    }

    /**
     * Runs inside performBussinessProcess after neid has been set, and filters the parent's
     * operations by board type and subrack type.
     */
    @Override
    public ArrayList getQueryOperationList(TEGenCfgFunCmd funCmd, Datainterface inputData) {
        ArrayList operList = super.getQueryOperationList(funCmd, inputData);
        /** 根据板类型、子架类型过滤该板类型不支持的命令 */
        TEConfigurationDataMgr cfgMgr = TEConfigurationDataMgr.getInstance();
        // Reads the inherited neid field, which is set at the start of performBussinessProcess.
        int neType = cfgMgr.getNE(neid).getNEType();
        // slotid is parsed again from the first input row rather than taken from the slotId field.
        int slotId = Integer.valueOf(inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue());
        int boardType = cfgMgr.getBoardType(neid, slotId);
        // The subrack type is passed through getDevType, and that result is what is compared with
        // each port's board mode list.
        int subrackType = TEGetNEDomainVersion.getInstance().getDevType(TEBoardUtil.getSubrackType(neid, neType, slotId));
        Part part = null;
        Operation oper = null;
        // Walking backwards lets remove(i) run without skipping the element that shifts into
        // position i.
        for (int i = operList.size() - 1; i >= 0; i--) {
            oper = (Operation) operList.get(i);
            part = oper.getInput().getPart("port");
            if (null != part) {
                // A port record is looked up for each operation from the board type and the
                // operation's "port" input value.
                TEPortParaRecord record = TECircuitPackDescription.getInstance().getCPPortPara(boardType, Integer.valueOf(part.getValue()));
                // Operations with no port part, no record or no mode list are kept; only those
                // whose list lacks the subrack type are removed.
                if (null != record && null != record.boardModeList) {
                    if (!record.boardModeList.contains(subrackType)) {
                        operList.remove(i);
                    }
                }
            }
        }
        return operList;
    }
}
