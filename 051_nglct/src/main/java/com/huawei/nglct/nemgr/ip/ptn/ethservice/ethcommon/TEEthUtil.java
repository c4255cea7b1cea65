/*
 * Static helpers for Ethernet service screens on network elements: they hand out wrapping local
 * IDs, build and send protocol Operation objects for ports, QoS, PW and VLAN settings, and reshape
 * query output into RowParams tables. The main query path is onQueryAlvailablePorts. It gathers
 * board and sub-board ports through getEthPorts and strips ports already used by interfaces or
 * protection through the removePort family. It then merges and sorts the TEUsableResource lists
 * and converts them into option rows. setVlanFilter and setVlanTag choose a bitmap or a chunked
 * list encoding through buildVlanFilterTagOper and wrap the commands in a transaction begin/end
 * pair before sending. The four ID seeds are static, shared by all callers, and advance on each
 * next* call.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.TESubBoard;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.necommon.rtn.pla.TEPLAPortBean;
import com.huawei.nglct.nemgr.necommon.rtn.pla.TERtnPlaFilter;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.command.TESMsgUtil;
import com.huawei.nglct.util.device.port.TEVirtualPortUtil;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * 
 * <p>
 * Title: TEEthUtil
 * </p>
 * <p>
 * Description: Eth业务工具类
 * </p>
 * 
 */
public class TEEthUtil {
    /**
     * Command name for the query that lists protection-side ports; onQueryAlvailablePorts adds it
     * to its batch only when the factory returns an operation for this element.
     */
    private final static String NSCMD_PTN_CFG_GET_RADIO_1J1PG = "NSCMD_PTN_CFG_GET_RADIO_1J1PG";
    /**
     * Upper bound for nextEthIndex: the seed is reset to 1 once it reaches this value, so returned
     * indexes run from 1 to 0xFFFFFFFD and then start again at 1.
     */
    public final static long MAX_ETH_INDEX = 0xFFFFFFFEl;

    // 范围为0~65535
    public final static long MAX_VUNI_ID = 0xFFFFl;

    /**
     * Next Ethernet index to hand out; being static, one sequence serves the whole process, and
     * nextUniID and nextNniID also read it.
     */
    static long ethIndexSeed = 1;

    /**
     * Next VUNI ID, advanced only by nextUniID.
     */
    static int vuniIDSeed = 0;

    /**
     * Next VNNI ID, advanced only by nextNniID.
     */
    static int vnniIDSeed = 0;

    /**
     * Next VLAN ID, advanced only by nextVLanID.
     */
    static int vlanIDSeed = 0;

    /**
     * Operation type strings; splitDelSetAddRows compares the second column of a row against the
     * same three literal values.
     */
    public static final String DELETE_OPERATION = "delete";

    public static final String ALTER_OPERATION = "alter";

    public static final String CREATE_OPERATION = "create";

    /**
     * Relative resource path built once when the class is initialised, so the language suffix is
     * whatever TESysManagerBean reports at that moment; for a language value "en" the file name
     * ends in elinemgrres_en.ini.
     */
    public static final String RES_FILE_PATH = "ip" + File.separator + "ptn" + File.separator + "res" + File.separator
        + File.separator + "ethservice" + File.separator + "eline" + File.separator + "elinemgrres_"
        + TESysManagerBean.getInstance().getlanguage() + ".ini";

    /**
     * Encapsulation value read back from the encapType input part; createSetPortAttriOpers builds
     * no tag or default VLAN command for it.
     */
    private static final String ENCAP_TYPE_NULL = "0";

    /**
     * Encapsulation value for which createSetPortAttriOpers also builds the default VLAN ID
     * command after the tag command.
     */
    private static final String ENCAP_TYPE_8021Q = "1";

    /**
     * Tag type value that makes removePortTagSetOperation drop every tag-setting command.
     */
    private static final String SVC_TAG_TYPE_NULL = "0";

    /**
     * Maximum tag IDs per list-form VLAN command; buildDispatchVlanFilterOper splits longer lists
     * into chunks of this size.
     */
    public static final int TAG_NUM_LIMIT = 127;

    /**
     * Byte length of the bitmap form of a tag list: 512 bytes hold 4096 bits, one per tag, written
     * by getUniTagWithBit as 1024 hex characters.
     */
    public static final int ETH_SRV_TAG_BYTE_LEN = 512;

    /**
     * Not instantiable; every member is static.
     */
    private TEEthUtil() {

    }

    /**
     * Returns the current seed and then advances it. Example: with the seed at 0xFFFFFFFD the call
     * returns 0xFFFFFFFD and leaves 0xFFFFFFFE, so the next call resets the seed and returns 1.
     */
    public static long nextEthIndex() {

        if (ethIndexSeed >= MAX_ETH_INDEX) {
            ethIndexSeed = 1;
        }

        return ethIndexSeed++;

    }

    /**
     * Hands out VUNI IDs counting up from 0 and wrapping to 0 once the seed reaches 0xFFFF, with
     * one adjustment tied to the Ethernet index seed.
     */
    public static int nextUniID() {

        if (vuniIDSeed >= MAX_VUNI_ID) {
            vuniIDSeed = 0;
        }

        // When the value after the current seed equals ethIndexSeed, the seed is advanced once
        // first. Example: vuniIDSeed 4 and ethIndexSeed 5 give 4 + 1 == 5, so the seed becomes 5,
        // the call returns 5 and leaves the seed at 6.
        if ((vuniIDSeed + 1 == ethIndexSeed) && (vuniIDSeed + 1 <= MAX_VUNI_ID)) {
            ++vuniIDSeed;
        }

        return vuniIDSeed++;
    }

    /**
     * Same scheme as nextUniID, applied to the separate VNNI seed, including the adjustment
     * against ethIndexSeed.
     */
    public static int nextNniID() {

        if (vnniIDSeed >= MAX_VUNI_ID) {
            vnniIDSeed = 0;
        }

        if ((vnniIDSeed + 1 == ethIndexSeed) && (vnniIDSeed + 1 <= MAX_VUNI_ID)) {
            ++vnniIDSeed;
        }

        return vnniIDSeed++;
    }

    /**
     * Plain wrapping counter: returns 0, 1, and so on up to 0xFFFE, then 0 again, with no check
     * against the Ethernet index.
     */
    public static int nextVLanID() {

        if (vlanIDSeed >= MAX_VUNI_ID) {
            vlanIDSeed = 0;
        }

        return vlanIDSeed++;
    }

    /**
     * Resolves a temporary index to the value the element returned: the first part of the first
     * output of the mapped operation, parsed as a long. The key must be present and the operation
     * already answered, otherwise the lookups throw; a non-numeric value throws
     * NumberFormatException.
     */
    public static long getRealIndex(Map<Long, Operation> mapping, long tmpIndex) {
        Operation oper = mapping.get(tmpIndex);
        Output output = oper.getOutput(0);
        Part part = output.getPart(0);
        return Long.parseLong(part.getValue());
    }

    /**
     * Integer counterpart of getRealIndex, with the same preconditions on the map and the answered
     * operation.
     */
    public static int getRealID(Map<Integer, Operation> mapping, int tmpIndex) {
        Operation oper = mapping.get(tmpIndex);
        Output output = oper.getOutput(0);
        Part part = output.getPart(0);
        return Integer.parseInt(part.getValue());
    }

    /**
     * 
     * <p>
     * Description: 构造QoS设置命令。
     * </p>
     * 
     * @param neID
     *            网元ID
     * @param inputData
     *            输入数据
     * @return 各事务的队列列表
     * @see
     */
    public static List<TEBatchOperations> creatQosSettingOpers(int neID, Datainterface inputData) {

        // 获取命令传递的参数
        BussinessParams businessparams = inputData.getBussinessParams();

        // One transaction is built for each row found under the forward-type command in the
        // business parameters.
        List<RowParams> rows = TESMsgUtil.getParamRows(businessparams, "NSCMD_PTN_QOS_SET_VUNI_FORWARDTYPE");

        // These two operations are never sent; splitQosRow only reads their input part counts to
        // know how many columns each piece of a row takes.
        Operation oper1 = TECreateObjectFactory.getOperation(neID, 32567);
        Operation oper2 = TECreateObjectFactory.getOperation(neID, 32568);

        List<TEBatchOperations> batches = new ArrayList<TEBatchOperations>(rows.size());

        for (int i = 0, iSize = rows.size(); i < iSize; i++) {
            RowParams row = rows.get(i);

            // 拆分row
            List<RowParams> splideds = splitQosRow(row, oper1, oper2);

            // 一个row，构造一个TRANSATION
            TEBatchOperations oneTransac = new TEBatchOperations(true);

            for (int j = 0, jSize = splideds.size(); j < jSize; j++) {
                RowParams splided = splideds.get(j);

                // Pieces alternate by position: indexes 0 and 2 become forward-type commands, 1
                // and 3 QoS policy commands, matching the order splitQosRow produces.
                Operation oper = TESMsgUtil.createOperation(splided, neID,
                    (j % 2 == 0) ? ("NSCMD_PTN_QOS_SET_VUNI_FORWARDTYPE") : ("NSCMD_PTN_QOS_SET_VUNI_QOSPOLICY"));

                // Pieces that TESMsgUtil cannot turn into an operation are dropped, so a
                // transaction may hold fewer than four commands.
                if (oper != null) {
                    oneTransac.operations.add(oper);
                }
            }

            // The transaction is added even when it holds no commands, so the result has exactly
            // one entry per input row.
            batches.add(oneTransac);
        }

        return batches;

    }

    /**
     * Removes, in place, port options that a dynamic-port board does not currently list as logical
     * ports, and deletes rows left with no port options. Each row must carry slotid, portid and
     * portname params whose options run in parallel order, the shape convert produces.
     */
    public static void filterDynPort(int neid, List<List<RowParams>> ports) {
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();

        for (int i = 0, len = ports.size(); i < len; i++) {
            List<RowParams> avaiPorts = ports.get(i);
            Iterator<RowParams> iter = avaiPorts.iterator();

            while (iter.hasNext()) {
                RowParams row = iter.next();
                // Parsed before the slot 0xFFFF check, so slotid must be numeric on every row.
                int tmpslotid = Integer.parseInt(row.getParam("slotid").getValue());
                Option[] ops = row.getParam("portid").getOption();
                Option[] opNames = row.getParam("portname").getOption();

                int portCount = ops.length;

                // 根板
                if (tmpslotid == 0xFFFF) {
                    // Rows for slot 0xFFFF are kept unchanged; the continue also skips the
                    // empty-row check below.
                    continue;
                }

                // 单板
                TEBoard tmpBoard = mgr.getBoard(neid, tmpslotid);
                // Only dynamic-port board types are filtered; rows for other boards keep all their
                // options.
                if (mgr.isDynPortBoardType(neid, tmpBoard.getBoardType())) {
                    ArrayList portlist = mgr.getLogicPortList(neid, tmpBoard.getSlotID());

                    // Walks backwards by index and removes the option at the same index from both
                    // params, keeping port IDs and names aligned.
                    for (int k = portCount - 1; k >= 0; --k) {
                        Option tmpOp = ops[k];
                        Option tmpOpName = opNames[k];
                        int tmpPortID = Integer.parseInt(tmpOp.getValue());

                        // contains autoboxes the int to Integer, so the logical port list must
                        // hold Integer values for a port to be kept.
                        if (!portlist.contains(tmpPortID)) {
                            row.getParam("portid").removeOption(tmpOp);
                            row.getParam("portname").removeOption(tmpOpName);
                        }
                    }
                }

                // 如果删除后，该行无option，则去除该行。
                if (row.getParam("portid").getOptionCount() == 0) {
                    // Removal goes through the iterator so the enclosing loop can keep walking the
                    // same list.
                    iter.remove();
                }
            }

        }
    }

    /**
     * 一个Oper成分1到多行，每一行脱胎于oper的一个输出
     * 
     * @param neID
     *            网元id
     * @param producer
     *            解析数据的对象
     * @param needFlag
     *            是否需要加block字段
     * @param oper
     *            命令对象（1到多行的行头）
     * @param opers
     *            其它多种命令对象
     * @return 1到多行【行列表】，可能作为构造table的数据
     * @see
     */
    public static List<RowParams> createBlock(int neID, TEOutbackRowProducer producer, boolean needFlag, Operation oper,
        Operation... opers) {

        // oper命令的输出个数
        int outCnt = oper.getOutputCount();

        // oper命令名字
        String cmdName = oper.getName();

        // 结果列表
        List<RowParams> rows = new ArrayList<RowParams>(outCnt);

        // Every output is paired with the full set of extra operations, so the producer can join
        // data from them into one row.
        for (int i = 0; i < outCnt; i++) {
            // 每一项输出都需要剩下的所有信息
            RowParams row = producer.createRow(neID, oper.getOutput(i), opers);

            // Rows the producer rejects with null are skipped, so the row count can be below the
            // output count.
            if (row != null) {
                rows.add(row);
            }
        }

        // The block param goes in front of the first row only, and nothing is tagged when there
        // are no rows. Example: a command named X with three outputs gives three rows, the first
        // starting with block=X.
        if (needFlag && !rows.isEmpty()) {
            // 为第一行增加block项，标识该块属于哪个命令
            RowParams row = rows.get(0);
            Param param = new Param("block", cmdName);
            row.addParam(0, param);
        }

        return rows;
    }

    /**
     * Returns the trimmed fourth part of the first output with fault code 0 whose first three
     * parts, trimmed, equal slot, subCard and portNum; returns an empty string when none matches.
     * Each output needs a first fault, and matching outputs need parts 0 to 3.
     */
    public static String findPortAttr(Output[] outputs, String slot, String subCard, String portNum) {
        // 遍历所有Output，一个Output对应一个端口属性串，
        for (int i = 0; i < outputs.length; i++) {

            // 错误码为0，且槽位、子卡、端口均匹配
            if (String.valueOf(0).equals(outputs[i].getFault(0).getCode()) && slot.equals(outputs[i].getPart(0).getValue().trim())
                && subCard.equals(outputs[i].getPart(1).getValue().trim()) && portNum.equals(outputs[i].getPart(2).getValue().trim())) {

                return outputs[i].getPart(3).getValue().trim();
            }
        }

        return "";
    }

    /**
     * 
     * <p>
     * Description: 查找端口属性
     * </p>
     * 
     * @param outputs
     *            命令查询结果
     * @param slot
     *            槽位号
     * @param subCard
     *            子卡号
     * @param portNum
     *            端口号
     * @param attrName
     *            端口属性名称
     * @return 端口属性值
     * @see
     */
    public static String findPortAttr(Output[] outputs, String slot, String subCard, String portNum, String attrName) {
        // 遍历所有Output，一个Output对应一个端口属性串，
        for (int i = 0; i < outputs.length; i++) {

            // 错误码为0，且槽位、子卡、端口均匹配
            if (String.valueOf(0).equals(outputs[i].getFault(0).getCode()) && slot.equals(outputs[i].getPart(0).getValue().trim())
                && subCard.equals(outputs[i].getPart(1).getValue().trim()) && portNum.equals(outputs[i].getPart(2).getValue().trim())) {

                // Same matching rule as the other overload; only the returned value is looked up
                // by part name instead of by position 3.
                return outputs[i].getPartValue(attrName).trim();
            }
        }

        return "";
    }

    /**
     * 
     * <p>
     * Description: 将显示的表格分为vuni，vnni两张表
     * </p>
     * 
     * @param bp
     *            业务参数
     * @return vuni行列表与vnni行列表
     * @see
     */
    public static List<List<RowParams>> splitVUniVNniRows(BussinessParams bp) {
        // Both lists are always returned, in the fixed order VUNI then VNNI, even when bp is null.
        List<List<RowParams>> rows = new ArrayList<List<RowParams>>();

        List<RowParams> vuniRows = new ArrayList<RowParams>();
        List<RowParams> vnniRows = new ArrayList<RowParams>();

        rows.add(vuniRows);
        rows.add(vnniRows);

        if (bp == null) {
            return rows;
        }

        for (int i = 0, count = bp.getRowParamsCount(); i < count; i++) {
            RowParams row = bp.getRowParams(i);

            Param param = row.getParam(0);

            // Column 0 holds the interface type: 1 goes to the VUNI list, 2 to the VNNI list, and
            // any other number drops the row; a non-numeric value throws NumberFormatException.
            int vniType = Integer.parseInt(param.getValue().trim());

            if (vniType == 1) {
                vuniRows.add(row);
            } else if (vniType == 2) {
                vnniRows.add(row);
            }
        }

        return rows;
    }

    /**
     * 将表格分为删除、编辑、创建
     * 
     * @param oriRows
     *            原始数据
     * @return List&lt;List&lt;RowParams&gt;&gt;
     * @see
     */
    public static List<List<RowParams>> splitDelSetAddRows(List<RowParams> oriRows) {
        // Always returns three lists in the order delete, alter, create, all empty when oriRows is
        // null.
        List<List<RowParams>> rows = new ArrayList<List<RowParams>>();

        List<RowParams> delRows = new ArrayList<RowParams>();
        List<RowParams> setRows = new ArrayList<RowParams>();
        List<RowParams> addRows = new ArrayList<RowParams>();

        rows.add(delRows);// delete序
        rows.add(setRows);// alter序
        rows.add(addRows);// create序

        if (oriRows == null) {
            return rows;
        }

        for (int i = 0, size = oriRows.size(); i < size; i++) {
            RowParams row = oriRows.get(i);

            // 类型， 编辑|删除|新建
            Param param = row.getParam(1);

            // Column 1 is compared after trimming; rows with any other type value end up in none
            // of the three lists.
            String type = param.getValue().trim();

            if ("delete".equals(type)) {
                delRows.add(row);
            } else if ("alter".equals(type)) {
                setRows.add(row);
            } else if ("create".equals(type)) {
                addRows.add(row);
            }

        }

        return rows;
    }

    /**
     * Appends to row a new Param with the same name and value as oriRow's; returns false and
     * changes nothing when any argument is null.
     */
    public static boolean addOneParam(RowParams oriRow, RowParams row, String paramName) {
        if (oriRow == null || row == null || paramName == null) {
            return false;
        }

        Param oriParam = oriRow.getParam(paramName);

        Param param = new Param(paramName, oriParam.getValue());

        row.addParam(param);

        return true;
    }

    /**
     * 
     * <p>
     * Description: 创建设置端口属性命令。
     * </p>
     * 
     * @param neID
     *            网元ID
     * @param rows
     *            参数
     * @return List&lt;Operation&gt;
     * @see
     */
    public static List<Operation> createSetPortAttriOpers(int neID, List<RowParams> rows) {
        // For each row the port setting commands are built in a fixed order: enable, work mode,
        // encapsulation, then tag and default VLAN depending on the encapsulation value.
        int size = rows.size();

        List<Operation> opers = new ArrayList<Operation>(size);

        for (int i = 0; i < size; i++) {

            Operation oper;

            RowParams row = rows.get(i);

            // Each createOperation result is added only when non-null, so a row may yield only
            // some of the commands.
            oper = TESMsgUtil.createOperation(row, neID, "NSCMD_PTNETH_SET_ENABLE_EX");

            if (oper != null) {
                opers.add(oper);
            }

            oper = TESMsgUtil.createOperation(row, neID, "NSCMD_PTNETY_SET_WORKMODE_EX");

            if (oper != null) {
                opers.add(oper);
            }

            oper = TESMsgUtil.createOperation(row, neID, "NSCMD_L2PORTBASE_SET_ENCAPTYPE_EX");

            if (oper != null) {
                opers.add(oper);

                // The encapsulation value is read from the built command's input, so it reflects
                // what TESMsgUtil put into the command rather than the raw row.
                String encapType = oper.getInput().getPart("encapType").getValue();

                // 无此属性
                if (encapType.equals(ENCAP_TYPE_NULL)) {
                    // continue ends work on this row, so no tag or default VLAN command follows an
                    // encapsulation of "0".
                    continue;
                }

                // The tag command is tried only when the encapsulation command was built;
                // encapsulation "1" adds the default VLAN command as well, other values stop after
                // the tag.
                oper = TESMsgUtil.createOperation(row, neID, "NSCMD_PTNETH_SET_TAG_EX");

                if (oper != null) {
                    opers.add(oper);

                    // 如果是802.1Q封装，则设置缺省VLAN ID
                    if (encapType.equals(ENCAP_TYPE_8021Q)) {

                        oper = TESMsgUtil.createOperation(row, neID, "NSCMD_PTNETH_SET_DEFVLANID_EX");

                        if (oper != null) {
                            opers.add(oper);
                        }
                    }
                }
            }

        }

        return opers;

    }

    /**
     * Lists Ethernet ports on an element as TEUsableResource entries, one per board or sub-board
     * with ports. Sub-boards contribute their ports of type 1799. Boards without sub-boards use
     * getPorts and are recorded with sub-slot 255 and an empty sub-board name. If the element
     * supports the NMS port attribute, one more entry is appended with slot 0xffff and port
     * 0x9001.
     */
    public static List<TEUsableResource> getEthPorts(int neID) {
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        Vector boards = ne.getBoardList();
        List<TEUsableResource> usables = new ArrayList<TEUsableResource>();
        // A null board list gives an empty result, and the NMS entry is then not added either.
        if (boards == null) {
            return usables;
        }

        TEConfigurationDataMgr dataMgrs = TEConfigurationDataMgr.getInstance();
        TEPort port = null;
        TESubBoard tmpsubBoard = null;
        int subBdId = 255;
        String subBdName = "";
        for (int i = 0, size = boards.size(); i < size; i++) {
            TEBoard board = (TEBoard) boards.get(i);
            int slotID = board.getSlotID();
            int bdType = board.getBoardType();
            String bdName = board.getBoardName();
            int portID = 0;
            // 判断是否为分插复用单板
            List subBoards = board.getSubBoardList();
            int subBdCnt = subBoards.size();
            if (subBdCnt > 0) // 解析子卡端口；
            {
                for (int j = 0; j < subBdCnt; j++) {
                    tmpsubBoard = (TESubBoard) subBoards.get(j);
                    subBdId = tmpsubBoard.getSubSlotID();
                    int subBdType = tmpsubBoard.getSubBoardType();
                    // 获取端口列表
                    List tmpPorts = new ArrayList();
                    tmpPorts.addAll(dataMgrs.getPortListFromPortType(neID, subBdType, 1799));
                    List<PortRes> portLists = new ArrayList<PortRes>(tmpPorts.size());

                    for (int k = 0, leng = tmpPorts.size(); k < leng; k++) {
                        port = (TEPort) tmpPorts.get(k);
                        portID = port.getPortNo();
                        // Port names are resolved with the board's slot ID together with the
                        // sub-board type.
                        String tmpportName = dataMgrs.getPortNameForPTN(neID, slotID, subBdType, portID);
                        PortRes portres = new PortRes(portID, tmpportName);
                        portLists.add(portres);

                    }
                    // 只有在有端口的情况下，才能添加
                    if (!portLists.isEmpty()) {
                        // An entry is added only for sub-boards with at least one port, and only
                        // if no equal entry is present; equality is whatever
                        // TEUsableResource.equals defines.
                        subBdName = dataMgrs.getBoardTypeName(neID, subBdType);
                        TEUsableResource tmpusableRes = new TEUsableResource(slotID, bdName, subBdId, subBdName, portLists);
                        if (!usables.contains(tmpusableRes)) {
                            usables.add(tmpusableRes);
                        }

                    }
                }
            } else
            // 单板本身的端口；
            {
                // Sub-slot 255 and an empty name mark ports that sit on the board itself.
                subBdId = 255;
                subBdName = "";

                // 获取端口列表
                List tmpPorts = getPorts(neID, slotID, bdType);
                List<PortRes> portLists = new ArrayList<PortRes>(tmpPorts.size());

                for (int j = 0, leng = tmpPorts.size(); j < leng; j++) {
                    portID = (Integer) tmpPorts.get(j);

                    String tmpportName = dataMgrs.getPortNameForPTN(neID, slotID, bdType, portID);

                    PortRes portres = new PortRes(portID, tmpportName);
                    portLists.add(portres);

                    // 只有在有端口的情况下，才能添加
                    if (!portLists.isEmpty()) {

                        TEUsableResource usableRes = new TEUsableResource(slotID, bdName, subBdId, subBdName, portLists);

                        if (!usables.contains(usableRes)) {
                            usables.add(usableRes);
                        }
                    }
                }
            }
        }

        // Appended after all boards without the contains check; onQueryAlvailablePorts then passes
        // the list to removeNmsPort, which keeps this entry only under the ELAN conditions.
        boolean isSupport = TESpecialAttrMgr.getInstance().isNESupport(neID, "TE_FUNC_MSTP_CFG_ETHER_ELAN",
            "PTN_ATTR_SUPPORT_NMSPORT");
        if (isSupport) {
            PortRes portres = new PortRes(0x9001, "");
            List<PortRes> portLists = new ArrayList<PortRes>(1);
            portLists.add(portres);
            TEUsableResource usableRes = new TEUsableResource(0xffff, "NMS-1", 0xff, "", portLists);
            usables.add(usableRes);
        }

        return usables;
    }

    /**
     * Builds a query for all virtual interfaces of one kind by setting ethType, serviceIndex and
     * the ID part to "0". The ID part is vuniID for the two VUNI query names and vnniID for any
     * other qxID, so the command template must contain the chosen part.
     */
    public static Operation createQueryVniOper(int neID, String qxID) {
        // 查询所有虚拟接口
        Operation oper = TECreateObjectFactory.getOperation(neID, qxID);
        Input input = oper.getInput();
        Part part = input.getPart("ethType");
        part.setValue("0");

        part = input.getPart("serviceIndex");
        part.setValue("0");

        if ("NSCMD_SERVICE_GET_ETHVUNI_EX".equals(qxID)
            || "NSCMD_CFG_SERVICE_GET_ETHPBVUNI_EX".equals(qxID)) {
            part = input.getPart("vuniID");
        } else {
            part = input.getPart("vnniID");
        }

        part.setValue("0");

        return oper;
    }

    /**
     * 构造以太业务QoS策略查询命令
     * 
     * @param neID
     *            网元ID
     * @param type
     *            QoS策略类型
     * @return 命令对象
     * @see
     */
    public static Operation createQueryQosPolicyOper(int neID, int type) {
        // policyType and policyScope receive the same number. Example: type 2 sets both parts to
        // "2".
        Operation oper = TECreateObjectFactory.getOperation(neID, 32544);
        Input input = oper.getInput();

        // 策略类型
        Part part = input.getPart("policyType");
        part.setValue(Integer.toString(type));

        // 策略作用域
        part = input.getPart("policyScope");
        part.setValue(Integer.toString(type));

        return oper;
    }

    /**
     * Sends one QoS policy query and turns each output into a row of five params: policyType,
     * policyScope, streamShareType, wfqID and policyDesc, in that order.
     */
    public static List<RowParams> onQueryAlvailableQosPolicy(int neID, int ethType, SubFunc subFunc, Datainterface inputData) {
        List<Operation> opers = new ArrayList<Operation>(1);

        // 查询所有虚拟接口
        Operation oper = createQueryQosPolicyOper(neID, ethType);

        opers.add(oper);

        // Rows are built from the outputs present after the send; neither the send result nor the
        // output faults are read.
        TECommuNEMgr.getInstance().sendCommand(neID, (ArrayList) opers, 50, subFunc);

        Output output;
        Part part;
        int size = oper.getOutputCount();
        List<RowParams> qoses = new ArrayList<RowParams>(size);
        for (int i = 0; i < size; i++) {
            output = oper.getOutput(i);

            RowParams qos = new RowParams();
            qoses.add(qos);

            part = output.getPart("policyType");
            Param param = new Param("policyType", part.getValue());
            qos.addParam(param);

            part = output.getPart("policyScope");
            param = new Param("policyScope", part.getValue());
            qos.addParam(param);

            part = output.getPart("streamShareType");
            param = new Param("streamShareType", part.getValue());
            qos.addParam(param);

            part = output.getPart("wfqID");
            param = new Param("wfqID", part.getValue());
            qos.addParam(param);

            part = output.getPart("policyDesc");
            param = new Param("policyDesc", part.getValue());
            qos.addParam(param);

        }

        return qoses;

    }

    /**
     * Returns two tables of ports still free for a new Ethernet service: index 0 for the UNI side,
     * index 1 for the other list. Starting from getEthPorts, it drops the NMS entry when not
     * allowed, protection-side ports, ports carried by VNNIs in the roles below, and ports of
     * VUNIs with no tags. It then merges, sorts and filters PLA slave ports before converting to
     * rows.
     */
    public static List<List<RowParams>> onQueryAlvailablePorts(int neID, int ethType, SubFunc subFunc, Datainterface inputData) {
        List<List<RowParams>> filtered = new ArrayList<List<RowParams>>(2);
        List<TEUsableResource> availables;
        List<TEUsableResource> uniAvailables;

        availables = new ArrayList<TEUsableResource>();
        uniAvailables = new ArrayList<TEUsableResource>();

        List<Operation> opers = new ArrayList<Operation>(3);

        availables.addAll(TEEthUtil.getEthPorts(neID));

        // Runs before the queries, so the NMS entry is already gone from the list both result
        // tables are built from.
        removeNmsPort(inputData, neID, availables);

        // 查询所有虚拟接口(分别查询UNI口和NNI口）
        Operation vuni = createQueryVniOper(neID, "NSCMD_SERVICE_GET_ETHVUNI_EX");
        Operation vnni = createQueryVniOper(neID, "NSCMD_SERVICE_GET_EVNNI_EX");
        // This query is optional: it joins the batch only when the factory knows the command for
        // this element.
        Operation nj1Oper = TECreateObjectFactory.getOperation(neID, NSCMD_PTN_CFG_GET_RADIO_1J1PG);
        if (nj1Oper != null) {
            opers.add(nj1Oper);
        }
        // Both interface queries go out in the same send as the optional protection query.
        opers.add(vuni);
        opers.add(vnni);
        OperationResult result = TECommuNEMgr.getInstance().sendCommand(neID, (ArrayList) opers,
            50, subFunc);
        // A non-zero return code yields two empty tables; a null result is treated as success and
        // the outputs are read.
        if (null != result && 0 != result.retCode) {
            filtered.add(new ArrayList<RowParams>(0));
            filtered.add(new ArrayList<RowParams>(0));
            return filtered;
        }
        if (nj1Oper != null) {
            int size = nj1Oper.getOutputCount();
            for (int i = 0; i < size; i++) {
                Output output = nj1Oper.getOutput(i);
                // Only outputs with fault code 0 are used; each names one protection-side port,
                // which is removed from availables.
                if (output.getFault(0).getCode().equals(String.valueOf(0))) {
                    // 保护侧单板上的端口
                    int slot, subSlot, portNum = -1;
                    slot = getIntParamValue(output.getPart("protectionSlotId"));
                    subSlot = getIntParamValue(output.getPart("protectionSubSlotId"));
                    portNum = getIntParamValue(output.getPart("protectionPortId"));
                    removePort(availables, slot, subSlot, portNum);
                }
            }
        }
        int size = vnni.getOutputCount();
        for (int i = 0; i < size; i++) {
            Output output = vnni.getOutput(i);
            if (output.getFault(0).getCode().equals(String.valueOf(0))) {
                Part part = output.getPart("role");
                int role = Integer.parseInt(part.getValue());
                part = output.getPart("carrierType");
                int portType = Integer.parseInt(part.getValue());
                // 当该VNNI的处于ENNI角色时， 只有carrier为合并口才能过滤，去除掉该口或者端口，否则不过滤，可以继续对该口或者端口进行ETH的创建
                if ((role != 1 || portType == 3) && (role != 2 || portType != 1)) {
                    // The VNNI output's carrier IDs give the slot, sub-slot and port to remove.
                    removePort(availables, output);
                }
            }
        }

        int iSize = vuni.getOutputCount();
        for (int i = 0; i < iSize; i++) {
            Output output = vuni.getOutput(i);
            if (output.getFault(0).getCode().equals("0")) {
                Part part = output.getPart("tagNum");
                // VUNIs with one or more tags leave their port in the list, so such a port can
                // still be offered.
                if (Integer.parseInt(part.getValue()) == 0) {
                    // 删除没有VLAN的VUNI口
                    removeVuniPort(availables, output);
                }
            }
        }
        // uniAvailables is still empty here, so addPort copies every remaining entry of availables
        // into it.
        addPort(uniAvailables, availables);
        // Port lists in both collections are sorted in place before conversion.
        comparePortList(uniAvailables);
        comparePortList(availables);
        // 过滤工控1+1slave端口
        List<TEPLAPortBean> port = TERtnPlaFilter.getInstance().getPLASlaveUsedPortList(neID);

        for (int i = 0, len = uniAvailables.size(); i < len; i++) {
            TEUsableResource temp = uniAvailables.get(i);
            int slotid = temp.getSlotID();
            int subslotid = temp.getSubslotID();
            // 端口列表
            List portList = temp.getPortLists();
            // Walks each port list from the end, since removePort may delete entries from it.
            for (int j = portList.size() - 1; j >= 0; j--) {
                int portId = Integer.valueOf(((PortRes) portList.get(j)).getPortid());
                //过滤被保护的端口
                if (TERtnPlaFilter.getInstance().isPortUseable(port, String.valueOf(slotid), String.valueOf(portId))) {
                    removePort(uniAvailables, slotid, subslotid, portId);
                }
            }
        }
        // convert sorts each list in place before building its rows.
        filtered.add(convert(uniAvailables));
        filtered.add(convert(availables));
        return filtered;
    }

    /**
     * 移除NMS端口
     *
     * @param inputData
     * @param neID
     * @param availables
     */
    public static void removeNmsPort(Datainterface inputData, int neID, List<TEUsableResource> availables) {
        //判断是否从elan创建界面进入
        boolean isFromElanFunction = false;
        // Reads function_origin from the first business row, so the business params must hold at
        // least one row.
        Param param = inputData.getBussinessParams().getRowParams(0).getParam("function_origin");
        if ((param != null) && ("elan".equals(param.getValue()))) {
            isFromElanFunction = true;
        }
        //判断网元下是否包含特殊的单板
        boolean containSupportElanSCCBoard = false;
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        Iterator<TEBoard> it = ne.getBoardList().iterator();
        while (it.hasNext()) {
            TEBoard bd = it.next();
            // Any of these board types, or the ATTR_SUPPORT_NMSPORT_FOR_BOARD attribute checked
            // below, counts as board support; the first match ends the scan.
            if ((bd.getBoardType() == 0x09F2) || (bd.getBoardType() == 0x0BB2)
                    || (bd.getBoardType() == 0x0BB3) || (bd.getBoardType() == 0x0D37)
                    || (bd.getBoardType() == 0x0D19) || (bd.getBoardType() == 0x0BF2)
                    || (bd.getBoardType() == 0x0D54) || (bd.getBoardType() == 0x0DCB)
                    || (bd.getBoardType() == 0x0DC8) || (bd.getBoardType() == 0x1006)
                    || (bd.getBoardType() == 0x1068)) {
                containSupportElanSCCBoard = true;
                break;
            }
        }
        //增加特性开关支持： TE_FUNC_MSTP_CFG_ETHER_ELAN/ATTR_SUPPORT_NMSPORT_FOR_BOARD
        boolean isSupport = TESpecialAttrMgr.getInstance().isNESupport(neID, "TE_FUNC_MSTP_CFG_ETHER_ELAN",
            "ATTR_SUPPORT_NMSPORT_FOR_BOARD");
        if (isSupport) {
            containSupportElanSCCBoard = true;
        }
        //如果是不是从elan创建界面进入
        if (!isFromElanFunction
                || !TESpecialAttrMgr.getInstance().isNESupport(neID, "TE_FUNC_MSTP_CFG_ETHER_ELAN",
                "ETHER_ELAN_NMSPORT_SUPPORT_CREATEVLAN") || !containSupportElanSCCBoard) {
            // The NMS entry is recognised by slot 0xFFFF. It is kept only when all three hold: the
            // request came from the ELAN screen, the element supports
            // ETHER_ELAN_NMSPORT_SUPPORT_CREATEVLAN, and board support was found. If any one
            // fails, every slot 0xFFFF entry is removed.
            Iterator<TEUsableResource> iterator = availables.iterator();
            while (iterator.hasNext()) {
                TEUsableResource nextObj = iterator.next();
                if (nextObj.getSlotID() == 0xFFFF) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * 过滤非统计之后的端口进行创建
     *
     * @param uniAvailables
     * @param availables
     */
    public static void addPort(List<TEUsableResource> uniAvailables,
                               List<TEUsableResource> availables) {

        // Merges availables into uniAvailables. With uniAvailables empty, every entry of
        // availables is appended as is. Otherwise an entry whose slot and sub-slot already exist
        // in uniAvailables has its ports appended there, and the rest are collected once each in
        // templist and appended at the end.
        List templist = new ArrayList();
        //如果是第一次建 把所有可用资源放在templist中
        if (uniAvailables.isEmpty()) {
            templist.addAll(availables);
        }
        for (int i = 0, size = uniAvailables.size(); i < size; i++) {
            TEUsableResource existed = uniAvailables.get(i);
            for (int j = 0, len = availables.size(); j < len; j++) {
                TEUsableResource temp = availables.get(j);
                if (existed.getSlotID() == temp.getSlotID()
                        && existed.getSubslotID() == temp.getSubslotID()) {

                    //把VNNI可用资源存在在VUNI可用资源
                    existed.getPortLists().addAll(temp.getPortLists());
                } else {
                    //找到uniAvailables 和temp有无相同板卡
                    boolean isBoardExist = isBoardExist(uniAvailables, temp);
                    //没有相同板卡才添加
                    if (!isBoardExist && !isBoardExist(templist, temp)) {
                        templist.add(temp);
                    }
                }
            }
        }
        uniAvailables.addAll(templist);
    }

    /**
     * 对可用资源端口进行排序
     *
     * @param reseources
     */
    public static void comparePortList(List<TEUsableResource> reseources) {

        // Sorts each entry's port list in place by the natural ordering of its elements, which
        // must be mutually comparable.
        for (int i = 0, size = reseources.size(); i < size; i++) {
            TEUsableResource resource = reseources.get(i);
            Collections.sort(resource.getPortLists());
        }

    }


    /**
     * Matches on slot and sub-slot only; board names and ports are ignored.
     */
    public static boolean isBoardExist(List<TEUsableResource> uniAvailables, TEUsableResource resource) {

        for (int i = 0, size = uniAvailables.size(); i < size; i++) {
            TEUsableResource existed = uniAvailables.get(i);
            if (existed.getSlotID() == resource.getSlotID() && existed.getSubslotID() == resource.getSubslotID()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds one row per entry after sorting availables in place by TEUsableResource's natural
     * ordering, so the caller's list order changes. Columns are slotid, boardName, subslotid,
     * subBoardName, portid and portname, the names filterDynPort reads.
     */
    public static List<RowParams> convert(List<TEUsableResource> availables) {
        if (availables == null) {
            return new ArrayList<RowParams>(0);
        }

        // 一个可用资源是一行
        List<RowParams> rows = new ArrayList<RowParams>(availables.size());
        Collections.sort(availables);

        for (int i = 0, size = availables.size(); i < size; i++) {
            TEUsableResource available = availables.get(i);
            RowParams row = new RowParams();
            Param param = new Param("slotid", Integer.toString(available.getSlotID()));
            row.addParam(param);

            param = new Param("boardName", available.getBoardName());
            row.addParam(param);

            param = new Param("subslotid", Integer.toString(available.getSubslotID()));
            row.addParam(param);

            param = new Param("subBoardName", available.getSubboardName());
            row.addParam(param);

            // 端口
            List<PortRes> templist = available.getPortLists();
            List portIDs = new ArrayList();

            for (int m = 0, msize = templist.size(); m < msize; m++) {
                portIDs.add(Integer.valueOf(templist.get(m).getPortid()));
            }

            // The portid value is the first port, or "0" when the entry has no ports; every port
            // is also added as an option.
            if (portIDs.isEmpty()) {
                param = new Param("portid", "0");
            } else {
                param = new Param("portid", portIDs.get(0).toString());
            }

            row.addParam(param);

            // 端口的选项
            for (int j = 0, leng = portIDs.size(); j < leng; j++) {
                Option option = new Option(portIDs.get(j).toString());
                param.addOption(option);
            }

            List portNames = new ArrayList();

            for (int m = 0, msize = templist.size(); m < msize; m++) {
                portNames.add(templist.get(m).getPortNameForPTN());
            }

            // With no ports the portname value falls back to the literal "portname"; names become
            // options in the same order as the IDs, so option indexes line up.
            if (portNames.isEmpty()) {
                param = new Param("portname", "portname");
            } else {
                param = new Param("portname", portNames.get(0).toString());
            }

            row.addParam(param);

            // 端口的选项
            for (int j = 0, leng = portNames.size(); j < leng; j++) {
                Option option = new Option(portNames.get(j).toString());
                param.addOption(option);
            }

            rows.add(row);

        }

        return rows;
    }

    /**
     * Removes the port named by a VNNI output's carrierID1, carrierID2 and carrierID3 parts, which
     * must all be numeric.
     */
    public static TEUsableResource removePort(List<TEUsableResource> availabes, Output output) {
        Part part = output.getPart("carrierID1");
        int slot = Integer.parseInt(part.getValue());

        part = output.getPart("carrierID2");
        int subSlot = Integer.parseInt(part.getValue());

        part = output.getPart("carrierID3");
        int portNum = Integer.parseInt(part.getValue());

        return removePort(availabes, slot, subSlot, portNum);
    }

    /**
     * Removes the port named by a VUNI output's slotid, subslotid and portid parts, which must all
     * be numeric.
     */
    public static TEUsableResource removeVuniPort(List<TEUsableResource> availabes, Output output) {
        Part part = output.getPart("slotid");
        int slot = Integer.parseInt(part.getValue());

        part = output.getPart("subslotid");
        int subSlot = Integer.parseInt(part.getValue());

        part = output.getPart("portid");
        int portNum = Integer.parseInt(part.getValue());

        return removePort(availabes, slot, subSlot, portNum);
    }

    /**
     * Removes one port from the matching entry nearest the end of the list. Returns a new entry
     * holding just that port, or a sentinel with slot -1 and null lists when nothing was removed.
     * addTo ignores that sentinel, so the result can be passed straight to it.
     */
    public static TEUsableResource removePort(List<TEUsableResource> availables, int slot, int subSlot, int portNum) {

        TEUsableResource usable = new TEUsableResource(-1, null, -1, null, null);

        if (availables == null) {
            return usable;
        }

        // Only the first matching entry with a non-null port list is examined; the inner block
        // returns whether or not the port was found.
        for (int i = availables.size() - 1; i >= 0; i--) {
            TEUsableResource available = availables.get(i);
            if ((available.getSlotID() == slot) && (available.getSubslotID() == subSlot)) {
                List portLists = available.getPortLists();
                if (portLists != null) {
                    for (int j = portLists.size() - 1; j >= 0; --j) {
                        // Port IDs are compared as ints after Integer.valueOf on getPortid.
                        if (portNum == Integer.valueOf(((PortRes) portLists.get(j)).getPortid())) {
                            List tempPortLists = new ArrayList();
                            tempPortLists.add(portLists.remove(j));

                            usable = new TEUsableResource(slot, available.getBoardName(), subSlot, available
                                .getSubboardName(), tempPortLists);
                            return usable;
                        }
                    }

                    // When the port is not found and the entry's port list is empty, the entry
                    // itself is dropped from availables.
                    if (portLists.isEmpty()) {
                        availables.remove(i);
                    }

                    return usable;
                }
            }
        }

        return usable;
    }

    /**
     * Builds one unsent query batch per successful output of a VUNI or VNNI query. A VUNI output
     * gets five port attribute queries, plus a VLAN filter query when supported, and is named
     * slot:subslot:port. For a VNNI output, part 4 decides: 3 queries the carrier port the same
     * way, 1 queries the PW in carrierID3 and names the batch by PW index.
     */
    public static List<TEBatchOperations> createQueryPortAttrsOpers(int neID, Operation oper, boolean isVUni) {
        List<TEBatchOperations> batches = new ArrayList<TEBatchOperations>();

        int count = oper.getOutputCount();
        String serviceIndex = "0";
        String vuniID = "0";
        StringBuilder builder = new StringBuilder();
        //增加查询接口开关值
        boolean isSupportVlanFilter = TESpecialAttrMgr.getInstance().isNESupport(neID,
            "TECMDCODE_IPPTN_ETHSRV_GET_ELAN_V_UNI", "RTN_ATTR_SUPPORT_VLANFILTER");
        for (int i = 0; i < count; i++) {
            List<Operation> operations = new ArrayList<Operation>();
            Output out = oper.getOutput(i);
            // Outputs with a non-zero first fault code produce no batch.
            if (!out.getFault(0).getCode().equals(String.valueOf(0))) {
                continue;
            }

            if (isVUni) {
                String slot = out.getPart("slotid").getValue();
                String subSlot = out.getPart("subslotid").getValue();
                String portID = out.getPart("portid").getValue();
                operations.add(createQueryPortAttrsOper(neID, "NSCMD_PTNETH_GET_ENABLE_EX", slot, subSlot, portID));
                operations.add(createQueryPortAttrsOper(neID, "NSCMD_PTNETY_GET_WORKMODE_EX", slot, subSlot, portID));
                operations
                        .add(createQueryPortAttrsOper(neID, "NSCMD_L2PORTBASE_GET_ENCAPTYPE_EX", slot, subSlot, portID));
                operations.add(createQueryPortAttrsOper(neID, "NSCMD_PTNETH_GET_TAG_EX", slot, subSlot, portID));
                operations.add(createQueryPortAttrsOper(neID, "NSCMD_PTNETH_GET_DEFVLANID_EX", slot, subSlot, portID));
                //仅在支持VLANFILTER时查询
                if (isSupportVlanFilter) {
                    // serviceIndex and vuniID are read only in this case; queryVlanFilterInfo adds
                    // nothing when either is empty.
                    serviceIndex = out.getPart("serviceIndex").getValue();//业务ID
                    vuniID = out.getPart("vuniID").getValue();//VUNI接口索引
                    operations.addAll(queryVlanFilterInfo(neID, serviceIndex, vuniID));//增加VLANFILTER查询
                }
                // The builder is reused across outputs and setLength(0) clears the previous name.
                // Example: slot 3, subslot 255 and port 1 give the name 3:255:1.
                builder.setLength(0);
                builder.append(slot);
                builder.append(":");
                builder.append(subSlot);
                builder.append(":");
                builder.append(portID);
            } else {
                // Part 4 is read by position and parsed as an int; the values 3 and 1 select the
                // two blocks below, at most one per output.
                Part part = out.getPart(4);
                if (Integer.parseInt(part.getValue()) == 3) {
                    String slot = out.getPart("carrierID1").getValue();
                    String subSlot = out.getPart("carrierID2").getValue();
                    String portID = out.getPart("carrierID3").getValue();
                    operations.add(createQueryPortAttrsOper(neID, "NSCMD_PTNETH_GET_ENABLE_EX", slot, subSlot, portID));
                    operations.add(createQueryPortAttrsOper(neID, "NSCMD_PTNETY_GET_WORKMODE_EX", slot, subSlot, portID));
                    operations.add(createQueryPortAttrsOper(neID, "NSCMD_L2PORTBASE_GET_ENCAPTYPE_EX", slot,
                        subSlot, portID));
                    operations.add(createQueryPortAttrsOper(neID, "NSCMD_PTNETH_GET_TAG_EX", slot, subSlot, portID));
                    operations
                            .add(createQueryPortAttrsOper(neID, "NSCMD_PTNETH_GET_DEFVLANID_EX", slot, subSlot, portID));
                    builder.setLength(0);
                    builder.append(slot);
                    builder.append(":");
                    builder.append(subSlot);
                    builder.append(":");
                    builder.append(portID);
                }

                if (Integer.parseInt(part.getValue()) == 1) {
                    String pwIndex = out.getPart("carrierID3").getValue();
                    operations.add(createQueryPwOper(neID, "NSCMD_PTN_MPLS_PW_GET_PW", pwIndex));
                    operations.add(createQueryPwOper(neID, "NSCMD_PTN_MPLS_PW_GET_ETH_TPID", pwIndex));
                    operations.add(createQueryPwOper(neID, "NSCMD_PTN_QOS_GET_PW_QOSINFO", pwIndex));
                    operations.add(createQueryPwOper(neID, "NSCMD_PTN_MPLS_PW_GET_ENABLE", pwIndex));
                    operations.add(createQueryPwOper(neID, "NSCMD_PTN_MPLS_PW_GET_EGRESS_TNL", pwIndex));
                    builder.setLength(0);
                    builder.append(pwIndex);
                }
            }

            // Every successful output adds a batch, even one with no operations; findBatch locates
            // batches by the name given here.
            batches.add(new TEBatchOperations(false, operations, builder.toString()));
        }

        return batches;
    }

    /**
     * Works like the PW case of createQueryPortAttrsOpers, but only PW carriers produce batches.
     * Nothing is built when isVUni is true or part 4 is not 1. Each batch is named by the PW index
     * from carrierID3.
     */
    public static List<TEBatchOperations> createQueryPwOpers(int neID, Operation oper,
        boolean isVUni) {
        List<TEBatchOperations> batches = new ArrayList<TEBatchOperations>();

        int count = oper.getOutputCount();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            List<Operation> opers = new ArrayList<Operation>();
            Output out = oper.getOutput(i);
            if (!out.getFault(0).getCode().equals(String.valueOf(0))) {
                continue;
            }

            if (!isVUni) {
                Part part = out.getPart(4);
                if (Integer.parseInt(part.getValue()) == 1) {
                    String pwIndex = out.getPart("carrierID3").getValue();
                    opers.add(createQueryPwOper(neID, "NSCMD_PTN_MPLS_PW_GET_PW", pwIndex));
                    opers.add(createQueryPwOper(neID, "NSCMD_PTN_MPLS_PW_GET_ETH_TPID", pwIndex));
                    opers.add(createQueryPwOper(neID, "NSCMD_PTN_QOS_GET_PW_QOSINFO", pwIndex));
                    opers.add(createQueryPwOper(neID, "NSCMD_PTN_MPLS_PW_GET_ENABLE", pwIndex));
                    opers.add(createQueryPwOper(neID, "NSCMD_PTN_MPLS_PW_GET_EGRESS_TNL", pwIndex));
                    builder.setLength(0);
                    builder.append(pwIndex);

                    batches.add(new TEBatchOperations(false, opers, builder.toString()));
                }
            }

        }

        return batches;
    }

    /**
     * Sets pwIndex on a new query; the QoS information query also needs its direction part set to
     * "0".
     */
    private static Operation createQueryPwOper(int neID, String qxID, String pwIndex) {
        Operation oper = TECreateObjectFactory.getOperation(neID, qxID);
        Input input = oper.getInput();
        Part part = input.getPart("pwIndex");
        part.setValue(pwIndex);

        if ("NSCMD_PTN_QOS_GET_PW_QOSINFO".equals(qxID)) {
            part = input.getPart("direction");
            part.setValue("0");
        }
        return oper;
    }

    /**
     * Fills slotid and subslotid, then the port; some command templates name the port part portid
     * and others port, so the lookup falls back to port when portid is absent.
     */
    public static Operation createQueryPortAttrsOper(int neID, String qxID, String slot, String subSlot, String port) {
        Operation operation = TECreateObjectFactory.getOperation(neID, qxID);
        Input input = operation.getInput();
        Part part = input.getPart("slotid");
        part.setValue(slot);

        part = input.getPart("subslotid");
        part.setValue(subSlot);

        part = input.getPart("portid");
        if (null == part) {
            part = input.getPart("port");
        }

        part.setValue(port);

        return operation;
    }

    /**
     * Returns the first batch whose name equals the given name, or null for null arguments or no
     * match; unnamed batches are skipped. The scan starts at index 1, so the batch at index 0 is
     * never returned.
     */
    public static TEBatchOperations findBatch(List<TEBatchOperations> batches, String name) {
        if (batches == null || name == null) {
            return null;
        }

        TEBatchOperations batch;
        for (int i = 1, size = batches.size(); i < size; i++) {
            batch = batches.get(i);

            if (batch.name == null) {
                continue;
            }

            if (name.equals(batch.name))

            {
                return batch;
            }
        }

        return null;
    }

    /**
     * 拆分策略关联行数据；
     * 
     * @param row
     *            策略行数据;
     * @param oper1
     *            转发类型命令;
     * @param oper2
     *            QOS策略命令;
     * @return 拆分后的行列表
     */
    private static List<RowParams> splitQosRow(RowParams row, Operation oper1, Operation oper2) {
        List<RowParams> rows = new ArrayList<RowParams>();

        Param[] params = row.getParam();

        Input input1 = oper1.getInput();
        Input input2 = oper2.getInput();

        // 拆成4份
        int start = 0;

        // Columns are taken consecutively as forward-type, QoS policy, forward-type, QoS policy,
        // each as wide as its command input. Example: with 3 forward-type parts and 2 policy
        // parts, pieces take columns 0-2, 3-4, 5-7 and 8-9. A 7-column row yields only the first
        // two, since the later ones run past the end.
        RowParams row1 = createOneRow(input1, params, start);
        start += input1.getPartCount();

        RowParams row2 = createOneRow(input2, params, start);
        start += input2.getPartCount();

        RowParams row3 = createOneRow(input1, params, start);
        start += input1.getPartCount();

        RowParams row4 = createOneRow(input2, params, start);

        // Pieces that do not fit are left out rather than added as null.
        if (row1 != null) {
            rows.add(row1);
        }

        if (row2 != null) {
            rows.add(row2);
        }

        if (row3 != null) {
            rows.add(row3);
        }

        if (row4 != null) {
            rows.add(row4);
        }

        return rows;
    }

    /**
     * Copies params[start] through params[start + partCount - 1] into a new row, or returns null
     * when the row has too few params for that range.
     */
    private static RowParams createOneRow(Input input, Param[] params, int start) {
        // 参数不全
        if (start + input.getPartCount() > params.length) {
            return null;
        }

        RowParams tmpRow = new RowParams();
        int size = input.getPartCount();
        for (int i = start; i < start + size && i >= 0; i++) {
            tmpRow.addParam(params[i]);
        }

        return tmpRow;
    }

    /**
     * 根据单板的槽位号，获取该槽位单板上的逻辑/物理端口
     * 
     * @param neID
     *            网元Id
     * @param slotid
     *            单板的槽位号
     * @param boardType
     *            单板的类型
     * @return List 端口号的ArrayList
     */
    @SuppressWarnings("unchecked")
    private static List getPorts(int neID, int slotid, int boardType) {
        // Collects port numbers on one slot from three port types, plus logical ports of type
        // 63213 on MSOTN boards, then keeps the first occurrence of each number in list order.
        TEConfigurationDataMgr cfgMgr = TEConfigurationDataMgr.getInstance();

        List portList = new ArrayList();

        portList.addAll(cfgMgr.getPortList(neID, slotid, 1802));

        // MBW 口
        portList.addAll(cfgMgr.getPortList(neID, slotid, 1808));

        // 物理口
        portList.addAll(cfgMgr.getPortList(neID, slotid, 1799));

        if (TEVirtualPortUtil.isMSOTNBoard(neID, slotid)) {
            portList.addAll(cfgMgr.getLogicPortList(neID, slotid, 63213));
        }

        // 去除重复端口
        List existPortList = new ArrayList();

        // Port numbers are autoboxed into Integer, so the result is a list of Integer that
        // getEthPorts casts back.
        for (int i = 0, m = portList.size(); i < m; ++i) {
            int tempPort = ((TEPort) portList.get(i)).getPortNo();

            if (existPortList.contains(tempPort)) {
                continue;
            }

            existPortList.add(tempPort);
        }

        return existPortList;
    }

    /**
     * Merges a removed port back: removePort sentinels with slot -1 are ignored, an entry with the
     * same slot and sub-slot gets the ports appended, and otherwise the entry itself is added.
     */
    public static void addTo(List<TEUsableResource> availables, TEUsableResource available) {
        // 默认值
        if (available.getSlotID() == -1) {
            return;
        }

        for (int i = 0, size = availables.size(); i < size; i++) {
            TEUsableResource existed = availables.get(i);
            if ((existed.getSlotID() == available.getSlotID()) && (existed.getSubslotID() == available.getSubslotID())) {
                existed.getPortLists().addAll(available.getPortLists());

                return;
            }
        }

        availables.add(available);

    }

    /**
     * 根据接收的标签方式移除对应的端口设置.
     * 
     * @param opers
     *            命令列表
     * @param svcTagType
     *            标签方式
     */
    public static void removePortTagSetOperation(List<Operation> opers, String svcTagType) {
        // Does nothing for a null or empty list, or unless svcTagType equals "0"; then every
        // command named NSCMD_PTNETH_SET_TAG_EX is removed through the iterator.
        if (opers == null || opers.isEmpty()) {
            return;
        }

        if (svcTagType == null || !SVC_TAG_TYPE_NULL.equals(svcTagType)) {
            return;
        }

        Iterator<Operation> it = opers.iterator();

        while (it.hasNext()) {
            Operation operation = it.next();

            if ("NSCMD_PTNETH_SET_TAG_EX".equals(operation.getName())) {
                it.remove();
            }
        }
    }

    /**
     * 将用户输入的10进制的VUNI入口Tag列表转换为16进制的字符串.
     *
     * @param tagListString 字符串
     */
    public static String convertVuniTagList(String tagListString) {

        // An empty input gives eight zeros; tagListString must not be null.
        if (tagListString.equals("")) {
            return "00000000";
        }

        StringBuffer tagID = new StringBuffer();
        //去掉字符串首尾两端可能存在点空格
        String orgTagID = tagListString.trim();

        //根据',' 号分割再进行转换
        String[] tmptagIDs = orgTagID.split(",");

        // A string of only spaces trims to empty, splits into one empty element, and is treated as
        // tag 0, which also gives 00000000.
        if ((1 == tmptagIDs.length) && (tmptagIDs[0].isEmpty())) {
            tmptagIDs[0] = "0";
        }

        int tmpIntId = 0;
        String tmpID = "";

        for (int i = 0; i < tmptagIDs.length; i++) {
            // Each element must parse as a decimal int; spaces around commas are not trimmed, so
            // "1, 2" throws NumberFormatException.
            tmpIntId = Integer.parseInt(tmptagIDs[i]);
            tmpID = Integer.toHexString(tmpIntId);

            // 补零
            String addstr = "0";
            int len = 8 - tmpID.length();
            for (int j = 1; j < len; j++) {
                addstr = addstr + "0";
            }

            tagID.append(addstr).append(tmpID);
        }

        return tagID.toString();
    }

    /**
     * 通过工作PW的索引号获取对应PW的保护PW
     * <p>
     *
     * @param neid      网元ID
     * @param workPwIndex 工作pw
     * @return String 保护pw
     */

    public static String getProtectPwIndexByWorkPwIndex(int neid, String workPwIndex) {

        // Queries APS pairs, APS groups and, when supported, PW redundancy, then returns protectpw
        // from the first output whose workpw equals workPwIndex; returns null when the send fails
        // or nothing matches.
        String protectPwIndex = null;
        OperationResult result;
        ArrayList<Operation> opers = createPWAPSPtGpOpers(neid);
        result = TECommuNEMgr.getInstance().sendCommand(neid, opers, 20, null);
        boolean isexist = false;
        if (result.retCode == 0) {
            // isexist stops the outer loop after a match, so a command earlier in the list takes
            // precedence over later ones.
            for (int i = 0, len = opers.size(); i < len && !isexist; i++) {
                Operation oper = opers.get(i);
                // A command whose first output has a non-zero fault is skipped entirely.
                if (!oper.getOutput(0).getFault(0).getCode().equals(String.valueOf(0))) {
                    continue;
                }
                for (int j = 0, jlen = oper.getOutputCount(); j < jlen; j++) {
                    Output output = oper.getOutput(j);
                    if (workPwIndex.equals(output.getPartValue("workpw"))) {
                        protectPwIndex = output.getPartValue("protectpw");
                        isexist = true;
                        break;
                    }
                }
            }
        }

        return protectPwIndex;
    }

    /**
     * 创建查询PW可用APS成员的命令
     * <p>
     * @param neid
     *          ID
     * @return 命令列表
     */
    private static ArrayList<Operation> createPWAPSPtGpOpers(int neid) {
        // The APS pair and APS group queries are always included; the redundancy query is added
        // only when the element supports PW redundancy and the factory built the command.
        boolean isSupportPwRedundancy = TESpecialAttrMgr.getInstance().isNESupport(neid,
            "TE_FUNC_PTN_CFG_CREATCES", "TE_ATTR_SUPPORT_PWREDUNDANCY");
        Operation apsPairOper = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_PWAPS_GET_APSPAIR");
        Operation pwApsOper = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_PWAPS_GET_APSPG");
        Operation pwRedundancyOper = TECreateObjectFactory.getOperation(neid,
            "NSCMD_PTN_MPLS_PW_GET_REDUNDANCY_EX");

        ArrayList<Operation> opers = new ArrayList<Operation>();
        opers.add(apsPairOper);
        opers.add(pwApsOper);

        if (isSupportPwRedundancy && pwRedundancyOper != null) {
            opers.add(pwRedundancyOper);
        }

        return opers;
    }

    /**
     * 根据工作PW和保护PW的索引号获取对应PW的保护APSID
     * <p>
     * Description:
     * </p>
     * @param neid
     *          ID
     * @param workPwIndex
     *      工作pw
     * @param protectPwIndex
     *      保护pw
     * @return String
     */

    public static String getApsIDByPwIndex(int neid, String workPwIndex, String protectPwIndex) {

        // Same query and scan as getProtectPwIndexByWorkPwIndex, but an output must match both
        // workpw and protectpw, and its apsid is returned.
        String apsId = null;
        ArrayList<Operation> operations = createPWAPSPtGpOpers(neid);

        OperationResult result = TECommuNEMgr.getInstance().sendCommand(neid, operations, 20,
            null);
        boolean isexist = false;
        if (result.retCode == 0) {
            for (int i = 0, len = operations.size(); i < len && !isexist; i++) {
                Operation oper = operations.get(i);
                if (!oper.getOutput(0).getFault(0).getCode().equals(String.valueOf(0))) {
                    continue;
                }
                for (int j = 0, jlen = oper.getOutputCount(); j < jlen; j++) {
                    Output output = oper.getOutput(j);
                    if (workPwIndex.equals(output.getPartValue("workpw"))
                            && protectPwIndex.equals(output.getPartValue("protectpw"))) {
                        apsId = output.getPartValue("apsid");
                        isexist = true;
                        break;
                    }
                }
            }
        }

        return apsId;
    }

    /**
     * 找到outputs中pwAttr对应的value
     *
     * @param outputs  Output[]
     * @param pwAttr   String
     * @return String
     */
    public static String findPwAttr(Output[] outputs, String pwAttr) {

        // Returns the trimmed value of the named part from the first output with fault code 0 that
        // has it, or "-" when none does; the part's own trimmed name must also equal pwAttr.
        for (int i = 0; i < outputs.length; i++) {
            if (String.valueOf(0).equals(outputs[i].getFault(0).getCode())
                    && (null != outputs[i].getPart(pwAttr)
                    && pwAttr.equals(outputs[i].getPart(pwAttr).getName().trim()))) {
                return outputs[i].getPart(pwAttr).getValue().trim();
            }
        }
        return "-";
    }

    /**
     * 找到output中pwAttr对应的value
     *
     * @param output Output
     * @param pwAttr String
     * @return String 属性值
     */
    public static String findAttr(Output output, String pwAttr) {
        // Unlike findPwAttr, no fault code is checked and a miss returns an empty string.
        if (null != output.getPart(pwAttr) && pwAttr.equals(output.getPart(pwAttr).getName().trim())) {
            return output.getPart(pwAttr).getValue().trim();
        }
        return "";
    }

    /**
     * 获取指定槽位单板上全部存在的端口号.
     *
     * @param neID   网元ID
     * @param slotid 槽位号
     * @return 端口列表
     */
    public static List getExistPorts(int neID, int slotid) {
        // Queries the ports on one slot with sub-slot 0xFF and port 0, and collects the port part
        // of each output with fault code 0 as an Integer. Any exception, including a non-numeric
        // port value, gives an empty list.
        try {
            List<Operation> opers = new ArrayList<Operation>(1);

            Operation oper = TECreateObjectFactory.getOperation(neID, 28719);
            Input input = oper.getInput();

            Part part = input.getPart("slotid");
            part.setValue(String.valueOf(slotid));

            input.setPartValue("subslotid", Integer.toString(0xFF));
            input.setPartValue("port", "0");

            opers.add(oper);

            List<Integer> rets = new ArrayList<Integer>();
            if (opers.isEmpty()) {
                return rets;
            }

            // Sent through TENECommMgr; a non-zero retCode returns the empty list.
            int result = TENECommMgr.getInstance().sendCommand(neID, (ArrayList) opers,
                10).retCode;
            if (result == 0) {
                Output[] outputs = oper.getOutput();

                for (int i = 0, len = outputs.length; i < len; i++) {
                    if (!String.valueOf(0).equals(outputs[i].getFault()[0].getCode())) {
                        continue;
                    }

                    String portId = outputs[i].getPartValue("port");

                    rets.add(Integer.valueOf(portId));
                }
            }

            return rets;
        } catch (Exception e) {
            return new ArrayList<Integer>();
        }

    }

    /**
     * 构造调度VLANFILTER的命令.
     *
     * @param neID         网元ID
     * @param vlanFilterRow 参数行
     * @return 命令列表
     */
    private static ArrayList buildDispatchVlanFilterOper(int neID, RowParams vlanFilterRow, String qxID) {

        // Builds list-form VLAN commands for one row. IDs parsed from tagID or vlanID are encoded
        // as eight hex digits each. They go out as one set command when they fit in TAG_NUM_LIMIT,
        // or else as a set command followed by add commands of up to 127 IDs each.
        String setCMD = "NSCMD_SERVICE_SET_ETHVUNITAG";
        String addCMD = "NSCMD_SERVICE_ADD_ETHVUNITAG";
        ArrayList operList = new ArrayList();

        if (vlanFilterRow == null) {
            return operList;
        }

        int vlanNum = 0;
        String orgVlanID = "";

        // The tag branch is taken when qxID is a suffix of NSCMD_SERVICE_SET_ETHVUNITAG, for
        // example that exact name; any other qxID uses the VLAN filter commands and columns.
        if ("NSCMD_SERVICE_SET_ETHVUNITAG".endsWith(qxID)) {

            setCMD = "NSCMD_SERVICE_SET_ETHVUNITAG";
            addCMD = "NSCMD_SERVICE_ADD_ETHVUNITAG";
            vlanNum = Integer.parseInt(vlanFilterRow.getParam("tagNum").getValue());
            orgVlanID = vlanFilterRow.getParam("tagID").getValue().trim();
        } else {

            setCMD = "NSCMD_SERVICE_SET_VLANFILTER";
            addCMD = "NSCMD_SERVICE_ADD_VLANFILTER";

            vlanNum = Integer.parseInt(vlanFilterRow.getParam("vlanNum").getValue());
            orgVlanID = vlanFilterRow.getParam("vlanID").getValue().trim();
        }

        Operation vlanFliterOper = TECreateObjectFactory.getOperation(neID, setCMD);

        List<Integer> tagIDs = new ArrayList();

        TEStringUtils.strToNumList(orgVlanID, tagIDs);

        // The count read from the row is replaced by the number of IDs actually parsed from the ID
        // string.
        vlanNum = tagIDs.size();

        // 位数
        int tmpIntId = 0;
        StringBuffer vlanIDBuffer = new StringBuffer();

        for (int i = 0; i < vlanNum; i++) {
            tmpIntId = tagIDs.get(i);
            // Example: IDs 10 and 20 encode as 0000000a00000014.
            vlanIDBuffer.append(getHexString(tmpIntId, 8));
        }
        String vlanID = vlanIDBuffer.toString();

        Input vlanFliterInput = vlanFliterOper.getInput();

        // VLAN数量不超过VLAN最大限制，则原来的一条命令表识不需要拆分。
        if (vlanNum <= TEEthUtil.TAG_NUM_LIMIT) {
            vlanFliterInput.setPartValue("serviceIndex", vlanFilterRow.getParam("serviceIndex").getValue());
            vlanFliterInput.setPartValue("vuniID", vlanFilterRow.getParam("vuniID").getValue());

            if ("NSCMD_SERVICE_SET_ETHVUNITAG".endsWith(qxID)) {
                vlanFliterInput.setPartValue("tagNum", String.valueOf(vlanNum));
                vlanFliterInput.setPartValue("tagID", vlanID);
            } else {
                vlanFliterInput.setPartValue("vlanNum", String.valueOf(vlanNum));
                vlanFliterInput.setPartValue("vlanID", vlanID);
            }
            // The list holds a clone rather than the template operation itself.
            operList.add(((Operation) vlanFliterOper).clone());
        } else {
            // setCMD
            vlanFliterInput.setPartValue("serviceIndex", vlanFilterRow.getParam("serviceIndex").getValue());
            vlanFliterInput.setPartValue("vuniID", vlanFilterRow.getParam("vuniID").getValue());
            if ("NSCMD_SERVICE_SET_ETHVUNITAG".endsWith(qxID)) {
                vlanFliterInput.setPartValue("tagNum", String.valueOf(TEEthUtil.TAG_NUM_LIMIT));
                vlanFliterInput.setPartValue("tagID", getSplitVlanFilter(vlanID, 0, TEEthUtil.TAG_NUM_LIMIT));

            } else {
                vlanFliterInput.setPartValue("vlanNum", String.valueOf(TEEthUtil.TAG_NUM_LIMIT));
                vlanFliterInput.setPartValue("vlanID", getSplitVlanFilter(vlanID, 0, TEEthUtil.TAG_NUM_LIMIT));
            }

            operList.add(((Operation) vlanFliterOper).clone());

            // The add commands share one operation whose input is rewritten per chunk, so each is
            // cloned before it is stored.
            vlanFliterOper = TECreateObjectFactory.getOperation(neID, addCMD);
            vlanFliterInput = vlanFliterOper.getInput();

            // Worked example with 300 IDs: the set command takes IDs 0-126. Count 1 sees 300 > 254
            // and adds IDs 127-253. Count 2 sees 300 <= 381 and adds the last 46, IDs 254-299.
            // Count 3 fails the loop test, giving one set and two add commands.
            for (int count = 1; vlanNum > TEEthUtil.TAG_NUM_LIMIT * count; count++) {
                vlanFliterInput.setPartValue("serviceIndex", vlanFilterRow.getParam("serviceIndex").getValue());
                vlanFliterInput.setPartValue("vuniID", vlanFilterRow.getParam("vuniID").getValue());
                if (vlanNum > TEEthUtil.TAG_NUM_LIMIT * (count + 1)) {
                    if ("NSCMD_SERVICE_SET_ETHVUNITAG".endsWith(qxID)) {
                        vlanFliterOper.getInput().setPartValue("tagNum", String.valueOf(TEEthUtil.TAG_NUM_LIMIT));
                        vlanFliterOper.getInput().setPartValue("tagID",
                            getSplitVlanFilter(vlanID, TEEthUtil.TAG_NUM_LIMIT * count, TEEthUtil.TAG_NUM_LIMIT));
                    } else {
                        vlanFliterOper.getInput().setPartValue("vlanNum", String.valueOf(TEEthUtil.TAG_NUM_LIMIT));
                        vlanFliterOper.getInput().setPartValue("vlanID",
                            getSplitVlanFilter(vlanID, TEEthUtil.TAG_NUM_LIMIT * count, TEEthUtil.TAG_NUM_LIMIT));
                    }
                    operList.add(vlanFliterOper.clone());
                } else {
                    if ("NSCMD_SERVICE_SET_ETHVUNITAG".endsWith(qxID)) {
                        vlanFliterOper.getInput().setPartValue("tagNum",
                            String.valueOf(vlanNum - TEEthUtil.TAG_NUM_LIMIT * count));
                        vlanFliterOper.getInput().setPartValue("tagID", getSplitVlanFilter(vlanID,
                            TEEthUtil.TAG_NUM_LIMIT * count, vlanNum - TEEthUtil.TAG_NUM_LIMIT * count));
                    } else {
                        vlanFliterOper.getInput().setPartValue("vlanNum",
                            String.valueOf(vlanNum - TEEthUtil.TAG_NUM_LIMIT * count));
                        vlanFliterOper.getInput().setPartValue("vlanID", getSplitVlanFilter(vlanID,
                            TEEthUtil.TAG_NUM_LIMIT * count, vlanNum - TEEthUtil.TAG_NUM_LIMIT * count));
                    }
                    operList.add(vlanFliterOper.clone());
                }
            }
        }

        return operList;
    }

    /**
     * 将前numLimit个tag按照VUNI接口的Tag生成规则，每个tag生成8位16进制字符并拼接成一个字符串.
     *
     * @param tagIDs   前limitNum个Tag id的一个列表
     * @param numLimit 限制的tag个数
     * @return 16进制字符串
     */
    public static String getLimitNumTagStr(List<Integer> tagIDs, int numLimit) {

        // 位数
        int tmpIntId = 0;
        // Encodes the first numLimit IDs as eight hex digits each, so the list must hold at least
        // numLimit entries; the final substring spans the whole encoded string and returns it
        // unchanged.
        StringBuffer vlanIDBuffer = new StringBuffer();

        for (int i = 0; i < numLimit; i++) {
            tmpIntId = tagIDs.get(i);
            vlanIDBuffer.append(getHexString(tmpIntId, 8));
        }
        String vlanID = vlanIDBuffer.toString();

        return getSplitVlanFilter(vlanID, 0, numLimit);
    }

    /**
     * 从计算好的vlanfilter中截取出
     *
     * @param valn     String
     * @param startPos int
     * @param lenth    int
     * @return String
     */
    public static String getSplitVlanFilter(String valn, int startPos, int lenth) {

        // Positions count in IDs of eight hex characters each. Example: startPos 127 and lenth 3
        // return characters 1016 to 1039.
        return valn.substring(startPos * 8, (startPos + lenth) * 8);

    }

    /**
     * 配置vlanFilter.
     *
     * @param neID              网元ID
     * @param vlanFilterRowList vlan列表
     * @return 配置结果
     */
    public static int setVlanFilter(int neID, List<RowParams> vlanFilterRowList) {

        // Builds VLAN filter commands for every row, wraps them in a transaction begin and end,
        // sends them, and returns the first non-zero code found, or 0.
        int retCode = 0;

        ArrayList operList = new ArrayList();

        for (int i = 0, m = vlanFilterRowList.size(); i < m; i++) {
            RowParams rowParams = vlanFilterRowList.get(i);

            ArrayList oneRowOperList = buildVlanFilterTagOper(neID, rowParams, "NSCMD_SERVICE_SET_VLANFILTER");

            operList.addAll(oneRowOperList);
        }
        int timeout = 50;
        // The timeout depends on the command count taken before the transaction markers are added:
        // up to 20 gives 50, 21 to 29 give 90, 30 or more give 120.
        if (operList.size() > 20 && operList.size() < 30) {
            timeout = 90;
        } else if (operList.size() >= 30) {
            timeout = 120;
        }

        if ((null == operList) || (operList.isEmpty())) {
            return retCode;
        }

        Operation oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_TRANSACTION_BEGIN");
        // Clones of the begin and end commands bracket the list, so the end command is always the
        // last element checked below.
        operList.add(0, ((Operation) oper).clone());

        oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_TRANSACTION_END");
        operList.add(((Operation) oper).clone());

        // A non-zero overall return code is returned at once, without reading any output faults.
        OperationResult result = TENECommMgr.getInstance().sendCommand(neID, operList, null, timeout, false);

        if (null != result && 0 != result.retCode) {
            retCode = result.retCode;

            return retCode;
        }

        // By default only the faults of the last command, the transaction end, decide the result.
        Operation lastOper = (Operation) operList.get(operList.size() - 1);

        Operation tempOper = (Operation) operList.get(operList.size() - 2);

        // 增加RTN950UF的VLAN入口卡，删除无标签封装的VLANFILTER，只需要下发NSCMD_SERVICE_SET_VLANFILTER_EXT，区别于其他RTN
        if ((isRTN950UF(neID)) && (tempOper.getName().trim().equals("NSCMD_SERVICE_SET_VLANFILTER_EXT"))) {
            // On an RTN950UF element, when the command before the end is the bitmap VLAN filter
            // command, that command's faults are checked instead.
            lastOper = tempOper;
        }

        Output[] outputArr = lastOper.getOutput();

        for (Output output : outputArr) {

            Fault[] faultArr = output.getFault();
            for (Fault fault : faultArr) {
                String code = fault.getCode();

                // Fault codes must be numeric strings; the first non-zero one is returned.
                if (Integer.parseInt(code) != 0) {
                    retCode = Integer.parseInt(code);

                    return retCode;
                }
            }

        }

        return retCode;
    }

    /**
     * 判断是否为RTN950UF设备
     *
     * @param neID
     * @return boolean
     */
    public static boolean isRTN950UF(int neID) {
        // Returns true when either slot 7 or slot 8 holds board type 0x1000.
        final int MAIN_CONTROL_SLOT1 = 7;
        final int MAIN_CONTROL_SLOT2 = 8;
        int slot7BoardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, MAIN_CONTROL_SLOT1);
        int slot8BoardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, MAIN_CONTROL_SLOT2);
        return (slot7BoardType == 0x1000) || (slot8BoardType == 0x1000);
    }

    /**
     * 配置VLAN Tag.
     *
     * @param neID              网元ID
     * @param vlanTagRowList vlan列表
     * @return 配置结果
     */
    public static int setVlanTag(int neID, List<RowParams> vlanTagRowList) {

        // Same flow as setVlanFilter for VUNI tags, except that the faults of the transaction end
        // command are always the ones checked.
        int retCode = 0;

        ArrayList operList = new ArrayList();

        for (int i = 0, m = vlanTagRowList.size(); i < m; i++) {
            RowParams rowParams = vlanTagRowList.get(i);

            ArrayList oneRowOperList = buildVlanFilterTagOper(neID, rowParams, "NSCMD_SERVICE_SET_ETHVUNITAG");

            operList.addAll(oneRowOperList);
        }
        int timeout = 50;
        if (operList.size() > 20 && operList.size() < 30) {
            timeout = 90;
        } else if (operList.size() >= 30) {
            timeout = 120;
        }

        if ((null == operList) || (operList.isEmpty())) {
            return retCode;
        }

        Operation oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_TRANSACTION_BEGIN");
        operList.add(0, ((Operation) oper).clone());

        oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_TRANSACTION_END");
        operList.add(((Operation) oper).clone());

        OperationResult result = TENECommMgr.getInstance().sendCommand(neID, operList, null, timeout, false);

        if (null != result && 0 != result.retCode) {
            retCode = result.retCode;

            return retCode;
        }

        Operation lastOper = (Operation) operList.get(operList.size() - 1);

        Output[] outputArr = lastOper.getOutput();

        for (Output output : outputArr) {

            Fault[] faultArr = output.getFault();
            for (Fault fault : faultArr) {
                String code = fault.getCode();

                if (Integer.parseInt(code) != 0) {
                    retCode = Integer.parseInt(code);

                    return retCode;
                }
            }

        }

        return retCode;
    }

    /**
     * 构建设置VLAN TAG或者VLANFILTER的命令对象
     *
     * @param neID          所操作的网元ID
     * @param vlanFilterRow 所操作的VLAN数据
     * @param commandType 命令类型
     * @return 构建好的VLAN TAG或VLANFILTER命令
     * @see
     */
    public static ArrayList buildVlanFilterTagOper(int neID, RowParams vlanFilterRow, String commandType) {

        // Elements that pass isSupportCmdWithBit get one bitmap-form command per row; the others
        // get list-form commands, possibly split into chunks.
        if (isSupportCmdWithBit(neID)) {
            return buildVlanFilterOperWithBit(neID, vlanFilterRow, commandType);
        }
        return buildDispatchVlanFilterOper(neID, vlanFilterRow, commandType);

    }

    /**
     * 判断网元是否支持NSCMD_SERVICE_SET_ETHVUNITAG_EXT
     * NSCMD_SERVICE_SET_VLANFILTER_EXT命令,通过网元类型和版本判断
     *
     * @param neID 网元ID
     * @return true 支持 false 不支持
     */
    public static boolean isSupportCmdWithBit(int neID) {
        // Compares the element type and its host version, converted to an int, against a minimum
        // per type; any element with the TE_ATTR_SUPPORT_VLANFILTER_EXT_CMD attribute also
        // qualifies. The element must be known to TENEListMgr.
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        int neType = ne.getNEType();

        int ulVersion = TEConvertUtil.convertVerStrToInt(ne.getHostVersion());
        if (((76 == neType) || (77 == neType)) && (ulVersion >= TEConvertUtil.neVersion(5, 76, 5, 20))) {
            return true;
        }

        if ((83 == neType) && (ulVersion >= TEConvertUtil.neVersion(5, 83, 5, 20))) {
            return true;
        }
        if ((92 == neType) && (ulVersion >= TEConvertUtil.neVersion(5, 92, 1, 10))) {
            return true;
        }
        if ((115 == neType) && (ulVersion >= TEConvertUtil.neVersion(5, 115, 1, 10))) {
            return true;
        }
        if ((180 == neType) && (ulVersion >= TEConvertUtil.neVersion(5, 115, 1, 10))) {
            return true;
        }
        if ((95 == neType) && (ulVersion >= TEConvertUtil.neVersion(5, 95, 5, 20))) {
            return true;
        }
        if ((114 == neType) && (ulVersion >= TEConvertUtil.neVersion(5, 114, 5, 20))) {
            return true;
        }
        if (TESpecialAttrMgr.getInstance().isNESupport(neID, "TE_FUNC_MSTP_CFG_ETHER_ELAN", "TE_ATTR_SUPPORT_VLANFILTER_EXT_CMD")) {
            return true;
        }
        return false;
    }

    /**
     * 将用户的输入的tag列表转换为带位显示的VLANFILTER.
     *
     * @param tagValue 用户的输入的tag列表值
     * @return 带位显示的VLANFILTER
     * @see
     */
    public static String getUniTagWithBit(String tagValue) {

        // Encodes a tag list as a 4096-bit map of 512 bytes written as 1024 hex characters, with
        // tag n at bit n - 1 and the lowest tag of each byte in its most significant bit.
        BitSet vlanSet = new BitSet(4096);

        // Null or empty input gives 1024 zeros.
        if ((tagValue == null) || (tagValue.isEmpty())) {
            StringBuffer defaultBuffer = new StringBuffer();
            for (int i = 0; i < TEEthUtil.ETH_SRV_TAG_BYTE_LEN; i++) {
                defaultBuffer.append("00");
            }
            return defaultBuffer.toString();
        }

        StringBuffer bitTagBuffer = new StringBuffer();

        List<Integer> tagIDs = new ArrayList<Integer>();
        TEStringUtils.strToNumList(tagValue, tagIDs);

        int tagNums = tagIDs.size();
        int tmpIntId = 0;

        // 用户输入的标签从1开始，而BitSet的下标从0开始
        for (int k = 0; k < tagNums; k++) {
            tmpIntId = tagIDs.get(k);
            // Tag 0 gives index -1, which BitSet rejects with IndexOutOfBoundsException; tags
            // above 4096 set bits that the loop below never reads.
            vlanSet.set(tmpIntId - 1, true);
        }

        for (int i = 0; i < TEEthUtil.ETH_SRV_TAG_BYTE_LEN; i++) {
            int byteValue = 0;
            for (int j = 0; j < 8; j++) {
                // Example: tags 1 and 10 set bits 0 and 9, so byte 0 becomes 0x80 and byte 1
                // becomes 0x40; the string starts 8040 and the rest is zeros.
                byteValue = byteValue + (((vlanSet.get(8 * i + j)) ? 1 : 0) << (7 - j));

            }
            String tmpID = getHexString(byteValue, 2);
            bitTagBuffer.append(tmpID);
        }

        return bitTagBuffer.toString();
    }

    /**
     * Left-pads the lowercase hex form with zeros up to paddingLen; longer values are returned
     * whole, not cut. Example: 10 with length 8 gives 0000000a, 255 with length 2 gives ff.
     */
    public static String getHexString(int intValue, int paddingLen) {
        String tmpID = Integer.toHexString(intValue);

        StringBuffer tagBuffer = new StringBuffer();
        String paddingdstr = "0";
        for (int j = 0, len = paddingLen - tmpID.length(); j < len; j++) {
            tagBuffer.append(paddingdstr);
        }
        tagBuffer.append(tmpID);

        return (tagBuffer.toString());
    }

    /**
     * Builds a single bitmap-form command for one row; no chunking is needed because the bitmap
     * has a fixed length whatever the tag count.
     */
    private static ArrayList buildVlanFilterOperWithBit(int neID, RowParams vlanFilterRow, String qxID) {

        ArrayList operList = new ArrayList();

        if (vlanFilterRow == null) {
            return operList;
        }

        String setCMD = "NSCMD_SERVICE_SET_ETHVUNITAG_EXT";
        if ("NSCMD_SERVICE_SET_ETHVUNITAG".endsWith(qxID)) {
            setCMD = "NSCMD_SERVICE_SET_ETHVUNITAG_EXT";
        } else {
            setCMD = "NSCMD_SERVICE_SET_VLANFILTER_EXT";
        }

        Operation vlanFliterOper = TECreateObjectFactory.getOperation(neID, setCMD);

        Input vlanFliterInput = vlanFliterOper.getInput();

        // setCMD
        vlanFliterInput.setPartValue("serviceIndex", vlanFilterRow.getParam("serviceIndex").getValue());
        vlanFliterInput.setPartValue("vuniID", vlanFilterRow.getParam("vuniID").getValue());
        if ("NSCMD_SERVICE_SET_ETHVUNITAG".endsWith(qxID)) {
            String vlanID = vlanFilterRow.getParam("tagID").getValue();
            List<Integer> tagIDs = new ArrayList();
            TEStringUtils.strToNumList(vlanID, tagIDs);
            // tagNum carries the count of parsed IDs, while tagID carries the bitmap built from
            // the same string.
            vlanFliterInput.setPartValue("tagNum", String.valueOf(tagIDs.size()));

            vlanFliterInput.setPartValue("tagID", getUniTagWithBit(vlanID));

        } else {
            String vlanID = vlanFilterRow.getParam("vlanID").getValue();
            String vuniID = vlanFilterRow.getParam("vuniID").getValue();
            List<Integer> tagIDs = new ArrayList();
            TEStringUtils.strToNumList(vlanID, tagIDs);
            vlanFliterInput.setPartValue("vuniID", vuniID);
            vlanFliterInput.setPartValue("vlanNum", String.valueOf(tagIDs.size()));
            vlanFliterInput.setPartValue("vlanID", getUniTagWithBit(vlanID));
        }
        operList.add(vlanFliterOper);
        return operList;
    }
    /**
     * 设置更新VLANFILTER查询命令.
     *
     * @param neid
     *          网元ID
     * @param serviceIndex
     *          serviceIndex
     * @param vuniID
     *          vuniID
     * @return 查询命令列表
     */
    private static List<Operation> queryVlanFilterInfo(int neid, String serviceIndex, String vuniID) {

        // Returns an empty list when either key is null or empty, otherwise one VLAN filter query
        // built on a clone of the factory operation.
        ArrayList<Operation> operationList = new ArrayList<Operation>();
        if (null == serviceIndex || "".equals(serviceIndex) || null == vuniID || "".equals(vuniID)) {
            return operationList;
        }
        Operation oper = (Operation) TECreateObjectFactory.getOperation(
            neid, "NSCMD_SERVICE_GET_VLANFILTER").clone();
        oper.getInput().setPartValue("serviceIndex", serviceIndex);
        oper.getInput().setPartValue("vuniID", vuniID);
        operationList.add(oper);
        return operationList;
    }

    /**
     * 获取指定的参数对应的详细值.
     *
     * @param param 参数
     * @return 参数的整数值，无值时为-1
     */
    public static int getIntParamValue(Part param) {

        // Returns -1 for a null part, null value or empty value; otherwise the value must parse as
        // a decimal int or NumberFormatException is thrown.
        int result = -1;

        if ((null != param) && (null != param.getValue()) && (!param.getValue().isEmpty())) {
            result = Integer.parseInt(param.getValue());
        }

        return result;
    }
}
