/*
 * Queries the DCN access settings of one network element for a single access type and returns one
 * row per port, or per channel for CSTM1. performBussinessProcess reads the access type from the
 * first input row, picks the boards that support it, fills dcnportmap with a default entry per
 * port or channel, builds one request row per port in newinput, and sends the operations built
 * from those rows. handleMessage copies the enable state, IP and mask, or OSPF id from each
 * successful reply into the matching map entry. handleOutData then turns every map entry into an
 * output row. adddefault must run before handleInputData, because handleInputData reads the
 * per-board port lists that adddefault stores in allBoardPorts.
 */
package com.huawei.nglct.nemgr.ptn.dcnmgr;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEImplInterface;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TESubBoard;
import com.huawei.nglct.nelist.model.circuitpack.TEPortProperty;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.nemgr.TENEInterImpl;
import com.huawei.nglct.nemgr.ptn.model.ptn_pub.TEPTNDataMgr;
import com.huawei.nglct.nemgr.ptn.model.ptn_pub.TEPTNPortNumData;
import com.huawei.nglct.nemgr.ptn.model.ptn_pub.TEPTNUtil;
import com.huawei.nglct.nemgr.ptn.util.TEGetPortRes;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.convertor.TETimeSlotConvertUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import gnu.trove.set.hash.TIntHashSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

public class TENEQueryETHaccess extends TENEExplorerBean {

    /**
     * Subboard type codes checked for CSTM1 access. getfilerBoard keeps only CD1 and TN82CD1
     * subboards, and adddefault expands only those into channels; TN82CD1 is also accepted as a
     * board type.
     */
    private static final int CD1 = 1130;
    private static final int TN82CD1 = 2073;
    /**
     * With TN82CD1, these board types let a board that has no qualifying subboards still be listed
     * for CSTM1 access in getfilerBoard.
     */
    private static final int TND1CD1 = 1624;
    private static final int BDTYPE_TND1CQ1B = 2466;
    private static final int BDTYPE_TND2CQ1B = 2528;
    /**
     * performBussinessProcess allows one base TIME_OUT for each started block of this many
     * operations.
     */
    private static final int OPERS_SIZE = 300;
    // 时隙模式, 0 表示 华为模式
    private static final int HUAWEI_MODE = 0;
    // 时隙模式 ,1表示 朗讯模式
    private static final int LANGXUN_MODE = 1;

    private Datainterface newinput = null;
    /**
     * Access type code read from the request by getaccesstype; it is compared with the accesstype
     * part of each reply and with the interface constants below.
     */
    public int accesstype = 0;
    /**
     * Result entries keyed by TEDCNPort.hashvalue(). LinkedHashMap keeps insertion order, so
     * output rows follow the board, port and channel order in which adddefault created them.
     * Replies only update entries that already exist here.
     */
    public Map dcnportmap = new LinkedHashMap();
    /**
     * Read once when the bean is created. It decides whether CSTM1 channel numbers go through
     * convertHuaweiToLangxunMode, both for default entries and for replies.
     */
    public int slotMode = TETimeSlotConvertUtil.readMode();
    private TEPTNUtil util = TEPTNUtil.instance();
    private TEGetPortRes resUtil = TEGetPortRes.getInstance();

    // 存放boardlist里面的包含的所有端口
    private List<ArrayList> allBoardPorts = new ArrayList<ArrayList>();
    // channel 不为0情况下， key --> Value
    private Map<String, String> portNameMap = new HashMap<String, String>();
    // 判断是否查询过网关IP
    private boolean isQueryFlag = false;
    /**
     * Access type codes accepted by getfilerBoard; any other value yields an empty board list and
     * an error reply.
     */
    private static final int ETHDCNIF = 0x11;
    private static final int ETHNMSIF = 0x12;
    private static final int E1DCNIF = 0x21;
    private static final int POSDCNIF = 0x31;
    private static final int CSTM1DCNIF = 0x41;
    private static final int IFDCNIF = 0x61;
    /**
     * Number of channel entries created for each CSTM1 port, numbered 1 to 63 in HUAWEI_MODE.
     */
    private static final int CSTM_CHANNEL = 63;

    /**
     * Returns outputData with an error message and no rows when no board supports the access type
     * or no operation is built. Otherwise the rows come from handleMessage, or the message comes
     * from the sendMessage result.
     */
    public Datainterface performBussinessProcess(final int ne_id,
            final SubFunc subFunc, final Datainterface inputData,
            final Datainterface memeryData, final String user,
            final String ip_adress) {

        // TIME_OUT is reset on every call because it is scaled from the operation count further
        // down.
        TIME_OUT = 30;
        this.subfunc = subFunc;
        this.inputData = inputData;
        this.neid = ne_id;
        // newinput holds the request rows built by handleInputData and is what getOperation turns
        // into device operations; the caller's inputData is only read for the access type.
        this.newinput = new Datainterface();
        final BussinessParams businessParam = new BussinessParams();
        this.newinput.setBussinessParams(businessParam);
        this.outputData = new Datainterface();

        // The access type must be known before filtering boards, since getfilerBoard picks its
        // board set by it.
        this.accesstype = getaccesstype();
        ArrayList ethboadlist = getfilerBoard();

        // Default entries are made before the empty check and before handleInputData, which needs
        // the allBoardPorts lists filled here.
        adddefault(ethboadlist);
        if (ethboadlist.size() <= 0) {
            this.outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(neid, 0));
            return this.outputData;
        }

        handleInputData(ethboadlist);
        this.operationList = getOperation(ne_id, subFunc, newinput, memeryData);
        if (operationList.size() <= 0) {
            this.outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(neid, 0));
            return this.outputData;
        }

        // Example: 650 operations give 650 / 300 = 2 by integer division, so TIME_OUT becomes (2 +
        // 1) * 30 = 90; up to 299 operations keep 30.
        TIME_OUT = (this.operationList.size() / OPERS_SIZE + 1) * TIME_OUT;
        final int result = this.sendMessage(ne_id);
        // Zero means the send succeeded. Any other value is turned into the error message, and no
        // rows are added.
        if (result == 0) {
            handleMessage(ne_id, this.operationList, subFunc);
        } else {
            this.outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(result));
        }
        // The log records the caller's inputData, not the rebuilt newinput.
        if (this.isNeedOperationlog()) {
            writeLog(ne_id, subFunc, inputData, user, ip_adress, this.outputData);
        }
        return this.outputData;
    }

    /**
     * Merges every reply into dcnportmap and then emits all map entries. A reply is skipped when
     * its first fault code is nonzero, its access type differs, or its key has no map entry; those
     * ports keep their default values.
     */
    public void handleMessage(final int ne_id,
            final ArrayList operations, final SubFunc subfunc) {
        this.outputData.setBussinessParams(new BussinessParams());
        for (int i = 0; i < operations.size(); i++) {
            final Operation operation = (Operation) operations.get(i);
            final String cmdid = operation.getName();
            final Output outputArr[] = operation.getOutput();
            final int len = outputArr.length;

            for (int j = 0; j < len; j++) {
                Output output = outputArr[j];
                // Only the first fault of an output is checked; zero means the output carries
                // data.
                int retCode = new Integer(output.getFault()[0].getCode());
                if (retCode == 0) {
                    final String slotid = output.getPartValue("slotid");
                    final String subboardid = output.getPartValue("subboardid");
                    final String portid = output.getPartValue("portid");

                    String channel =null;
                    
                        channel = output.getPartValue("channel");
                        
                        // In LANGXUN_MODE the CSTM1 reply channel is converted the same way
                        // adddefault converted the default entries' channels, so it matches the
                        // channel stored there. Other access types keep the channel as returned.
                        if (slotMode == LANGXUN_MODE && this.accesstype == CSTM1DCNIF) {

                            channel =
                                    String.valueOf(TETimeSlotConvertUtil
                                            .convertHuaweiToLangxunMode(Integer
                                                    .parseInt(channel)));

                        }

                    final int actype = Integer.parseInt(output
                            .getPartValue("accesstype"));
                    if (actype == this.accesstype) {
                        // Key built from slot, subboard, port and channel. A reply updates an
                        // entry only if this string equals that entry's hashvalue().
                        final String hashvalue = slotid + "-" + subboardid
                                + "-" + portid + "-" + channel;
                        // Each command fills different fields of the same entry: the enable state
                        // here, IP and mask in the next branch, and the OSPF id in the last. Other
                        // command names are ignored.
                        if (cmdid.equalsIgnoreCase("NSCMD_DCN_GET_DCNIFENABLE")
                                || cmdid.equalsIgnoreCase("NSCMD_DCN_GET_DCNIFENABLE_EX")) {

                            final int enable = Integer.parseInt(output
                                    .getPartValue("accesssta"));
                            final Object o = this.dcnportmap.get(hashvalue);
                            if (o != null) {
                                final TEDCNPort dcnport = (TEDCNPort) o;
                                dcnport.accesssta = enable;
                            }

                        } else if (cmdid.equalsIgnoreCase("NSCMD_DCN_GET_NMSIFIP")
                                || cmdid.equalsIgnoreCase("NSCMD_DCN_GET_NMSIFIP_EX")) {

                            // Parsed as long so that unsigned 32-bit values above
                            // Integer.MAX_VALUE fit; convertNumToIpaddr formats them for output.
                            final long accessip = Long.parseLong(output
                                    .getPartValue("accessip"));
                            final long maskcode = Long.parseLong(output
                                    .getPartValue("maskcode"));
                            final Object o = this.dcnportmap.get(hashvalue);
                            if (o != null) {
                                final TEDCNPort dcnport = (TEDCNPort) o;
                                dcnport.accessip = accessip;
                                dcnport.maskcode = maskcode;
                            }

                        } else if (cmdid.equalsIgnoreCase("NSCMD_DCN_GET_OSPFID")) {
                            final Object o = this.dcnportmap.get(hashvalue);
                            if (o != null) {
                                final TEDCNPort dcnport = (TEDCNPort) o;
                                dcnport.ospfid = Integer.valueOf(output
                                        .getPartValue("ospfid"));
                            }

                        }
                    }
                }
            }
        }
        // Rows are built only after all operations are merged, so each entry appears once however
        // many commands answered it.
        handleOutData();
    }

    // 将map 里面的数据放到 outputData里面
    private void handleOutData() {
        // Iterates in map insertion order. Every entry gives a row, including entries that no
        // reply updated.
        final Iterator I = this.dcnportmap.values().iterator();
        while (I.hasNext()) {
            final RowParams rtnRowParams = new RowParams();
            final TEDCNPort dcnport = (TEDCNPort) I.next();
            rtnRowParams.addParam("channel", dcnport.channel + "");
            rtnRowParams.addParam("portid", dcnport.portid + "");
            rtnRowParams.addParam("soltid", dcnport.soltid + "");
            rtnRowParams.addParam("subboardid", dcnport.subboardid + "");
            rtnRowParams.addParam("accesssta", dcnport.accesssta + "");
            rtnRowParams.addParam("accessip",
                    convertNumToIpaddr(dcnport.accessip));
            rtnRowParams.addParam("maskcode",
                    convertNumToIpaddr(dcnport.maskcode));

            // The key leaves out the channel, so all channels of one CSTM1 port share one cached
            // name.
            String key = dcnport.soltid + "-" + dcnport.subboardid + "-" + dcnport.portid;
            String portName;
            //判断是否需要整合端口名称
            if (portNameMap.get(key) == null) {
                // For the first entry of a port, the full name comes from getportname, and its
                // channel-free part is cached for later entries.
                portName = dcnport.getportname(neid);
                
                portNameMap.put(key, dcnport.portNameWithoutChannel);
            } else {
                // Example: a cached name N with channel 5 gives N-5, while channel 0 uses N as is.
                if (dcnport.channel != 0) {
                    portName = portNameMap.get(key) + "-" + dcnport.channel;
                } else {
                    portName = portNameMap.get(key);
                }
            }
            rtnRowParams.addParam("portname", portName);
            
            
            rtnRowParams.addParam("ospfid", dcnport.ospfid + "");
            // neIP is added only in system integration status while isQueryFlag is false, and
            // queryGateIP is called again for each such row.
            if (this.isInterrationStatus() && !isQueryFlag) {
                String neIP = this.queryGateIP();
                rtnRowParams.addParam(new Param("neIP", neIP));
            }
            this.outputData.getBussinessParams().addRowParams(rtnRowParams);
        }
        // The same code-0 message used by the early returns is set after the rows are added.
        this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                neid, 0));
    }

    // 遍历boardlist
    private void adddefault(final ArrayList boardlist) {
        final TENE ne = TEConfigurationDataMgr.getInstance().getNE(this.neid);
        final int neType = ne.getNEType();
        final List<TEPTNPortNumData> portNumBoardList = TEPTNDataMgr
                .getInstance().getPortNumList(neType);
        // CSTM1 access expands each port into CSTM_CHANNEL channel entries; other access types get
        // one entry per port with no channel set.
        if (this.accesstype == CSTM1DCNIF) {
            for (int i = 0; i < boardlist.size(); i++) {
                final TEBoard board = (TEBoard) boardlist.get(i);
                final int slotid = board.getSlotID();
                List li = board.getSubBoardList();
                ArrayList<TEPortProperty> ports = null;
                TEPortProperty port = null;
                // Boards that kept CD1 or TN82CD1 subboards in getfilerBoard are expanded per
                // subboard. A board with no subboards left falls to the else branch and is queried
                // with subboard slot 255.
                if (!li.isEmpty()) {
                    TESubBoard subboard = null;
                    for (int j = 0; j < li.size(); j++) {
                        subboard = (TESubBoard) li.get(j);
                        ports = resUtil.getAllPorts(neid, slotid, subboard.getSubSlotID(),
                                subboard.getSubBoardType());

                        for (int k = 0; k < ports.size(); k++) {
                            port = ports.get(k);
                            // The subboard type is checked again for each port, so any other
                            // subboard type adds no entries.
                            if ((subboard.getSubBoardType() == CD1)
                                    || (subboard.getSubBoardType()) == TN82CD1) {

                                for (int l = 0; l < CSTM_CHANNEL; l++) {

                                    final TEDCNPort dcnport = new TEDCNPort();
                                    dcnport.soltid = slotid;
                                    dcnport.subboardid = subboard.getSubSlotID();
                                    dcnport.portid = port.getPortNo();
                                    // Example: in HUAWEI_MODE, loop index 0 gives channel 1 and
                                    // index 62 gives channel 63; otherwise the same number is
                                    // passed through convertHuaweiToLangxunMode.
                                    if (this.slotMode == HUAWEI_MODE) {
                                        dcnport.channel = l + 1;
                                    } else {
                                        dcnport.channel =
                                                TETimeSlotConvertUtil
                                                        .convertHuaweiToLangxunMode(l + 1);
                                    }
                                    this.dcnportmap.put(dcnport.hashvalue(), dcnport);

                                }

                            }
                        }
                    }
                } else {
                    // 255 is passed as the subboard slot for a board without subboards. Unlike the
                    // subboard branch, these entries get no subboardid.
                    ports = resUtil.getAllPorts(neid, slotid, 255, board.getBoardType());
                    for (int k = 0; k < ports.size(); k++) {
                        port = ports.get(k);
                        for (int l = 0; l < CSTM_CHANNEL; l++) {
                            final TEDCNPort dcnport = new TEDCNPort();
                            dcnport.soltid = slotid;
                            dcnport.portid = port.getPortNo();
                            if (this.slotMode == HUAWEI_MODE) {
                                dcnport.channel = l + 1;
                            } else {
                                dcnport.channel =
                                        TETimeSlotConvertUtil
                                                .convertHuaweiToLangxunMode(l + 1);

                            }

                            this.dcnportmap.put(dcnport.hashvalue()  , dcnport);
                        }
                    }

                }

            }
        } else {

            for (int i = 0; i < boardlist.size(); i++) {
                final TEBoard board = (TEBoard) boardlist.get(i);
                final int slotid = board.getSlotID();
                final int boardType = board.getBoardType();
                // This invalid-port lookup is repeated identically in handleInputData. Both must
                // agree, or the requests and the default entries would cover different ports.
                boolean hasInvalidPort = false;
                Set<Integer> invalid_portlist = new HashSet<Integer>();
                if (null != portNumBoardList) {
                    for (TEPTNPortNumData portNumData : portNumBoardList) {
                        // An entry applies when it names this slot and board type and the board in
                        // its processing slot exists with a listed type. The first such entry
                        // wins.
                        if (slotid == portNumData.getCur_cpslotID()
                                && portNumData.getCur_cptype_list().contains(boardType)) {
                            TEBoard processBoard = ne.getBoard(portNumData.getPcp_slotID());
                            if (null != processBoard
                                    && portNumData.getPcp_type_list().contains(
                                            processBoard.getBoardType())) {
                                hasInvalidPort = true;
                                invalid_portlist = portNumData.getInvalid_portlist();
                                break;
                            }
                        }
                    }
                }
                final ArrayList<TEPortProperty> portList =
                        resUtil.getAllPorts(neid, slotid, 255, boardType);
                // Stored once per board at index i, whether or not any port passes the filter
                // below, so handleInputData can read allBoardPorts.get(i) for the same board.
                allBoardPorts.add(portList);
                final int len = portList.size();
                for (int j = 0; j < len; j++) {
                    final TEPortProperty portProperty = portList.get(j);
                    final int id = portProperty.getPortNo();
                    // && binds tighter than ||. A port is skipped when the access type is E1DCNIF
                    // and its type is not 0x705, when the access type is Ethernet and its type is
                    // neither 0x707 nor 0x401, or when it is in the invalid list. POSDCNIF and
                    // IFDCNIF ports are only checked against the invalid list.
                    if ((this.accesstype == E1DCNIF)
                            && (portProperty.getPortType() != 0x705)
                            || ((this.accesstype == ETHNMSIF || this.accesstype == ETHDCNIF)
                                    && portProperty.getPortType() != 0x707 && portProperty
                                    .getPortType() != 0x401)
                            || (hasInvalidPort && invalid_portlist.contains(id))) {
                        continue;
                    }
                    final TEDCNPort dcnport = new TEDCNPort();
                    dcnport.soltid = slotid;
                    dcnport.portid = id;
                    this.dcnportmap.put(dcnport.hashvalue() , dcnport);
                }
            }

        }
    }

    // 筛选支持当前访问类型的单板
    private ArrayList getfilerBoard() {
        TIntHashSet boardtypeset = null;
        final ArrayList DCNboardlist = new ArrayList();
        // attrName stays empty except for CSTM1 access, where it names the special attribute
        // passed to isCPSupport.
        String attrName = "";
        if (this.accesstype == ETHNMSIF) {
            boardtypeset = this.util.getFilterBoardsSet(this.neid, "TE_ETH_PORTS");
        } else if (this.accesstype == ETHDCNIF) {
            boardtypeset = this.util.getFilterBoardsSet(this.neid, "TE_ETH_PORTS");
        } else if (this.accesstype == E1DCNIF) {
            boardtypeset =
                    this.util.getFilterBoardsSet(this.neid, "DCN_QUERY_E1DCNIF");
        } else if (this.accesstype == POSDCNIF) {
            boardtypeset =
                    this.util.getFilterBoardsSet(this.neid, "DCN_QUERY_POSDCNIF");
        } else if (this.accesstype == CSTM1DCNIF) {
            attrName = "DCN_ATTR_SUPPORT_CSTM1DCNIF";
            boardtypeset =
                    this.util.getFilterBoardsSet(this.neid, "DCN_QUERY_CSTM1DCNIF");
        } else if (this.accesstype == IFDCNIF) {
            boardtypeset = this.util.getFilterBoardsSet(this.neid, "DCN_QUERY_IFDCNIF");
        } else {
            return DCNboardlist;
        }
        final TENE ne = TENEListMgr.getInstance().getNE(this.neid);

        Vector boardList = null;
        boardList = ne.getClonedBoardList();
        final int len = boardList.size();

        for (int i = 0; i < len; i++) {
            final TEBoard board = (TEBoard) boardList.get(i);
            final int boardtype = board.getBoardType();
            // A board qualifies either by a type in the filter set or by isCPSupport for its slot.
            if (boardtypeset.contains(boardtype)
                    || TESpecialAttrMgr.getInstance().isCPSupport(neid, board.getSlotID(),
                            "TE_FUNC_PTN_DCNMGR", attrName)) {
                if (this.accesstype == CSTM1DCNIF) {
                    // For CSTM1, subboards other than CD1 and TN82CD1 are removed through the
                    // iterator before the board is cloned. The board is then kept if any subboards
                    // remain.
                    List l = board.getSubBoardList();
                    if (!l.isEmpty()) {
                        Iterator it = l.iterator();
                        for (; it.hasNext();) {
                            TESubBoard subboard = (TESubBoard) it.next();
                            int type = subboard.getSubBoardType();
                            if (type != CD1 && type != TN82CD1) {
                                it.remove();
                            }
                        }
                        if (board.getSubBoardList().size() > 0) {
                            DCNboardlist.add((TEBoard) board.clone());
                            continue;
                        }
                    }

                    // A board with no subboards left qualifies only by one of these board types or
                    // by the CSTM1 special attribute.
                    if ((board.getBoardType() == TND1CD1)
                            || (board.getBoardType()) == TN82CD1
                            || BDTYPE_TND1CQ1B == board.getBoardType()
                            || BDTYPE_TND2CQ1B == board.getBoardType()
                            || (TESpecialAttrMgr.getInstance().isCPSupport(neid,
                                    board.getSlotID(), "TE_FUNC_PTN_DCNMGR",
                                    "DCN_ATTR_SUPPORT_CSTM1DCNIF"))) {
                        DCNboardlist.add((TEBoard) board.clone());

                    }
                } else {
                    DCNboardlist.add((TEBoard) board.clone());
                }
            }

        }

        return DCNboardlist;

    }

    /**
     * Builds the request rows in newinput: slot, subboard, port and access type for each port,
     * with no channel.
     */
    private void handleInputData(final ArrayList boardlist) {
        final TENE ne = TEConfigurationDataMgr.getInstance().getNE(this.neid);
        final int neType = ne.getNEType();
        final List<TEPTNPortNumData> portNumBoardList = TEPTNDataMgr
                .getInstance().getPortNumList(neType);
        for (int i = 0; i < boardlist.size(); i++) {
            final TEBoard board = (TEBoard) boardlist.get(i);
            final int slotid = board.getSlotID();
            // 255 is sent as the subboard id for boards without subboards.
            int subboardid = 255;
            // Boards with subboards send every port of every subboard, with no port-type or
            // invalid-port filtering.
            if (board.getSubBoardList().size() > 0) {
                final List li = board.getSubBoardList();
                for (int j = 0; j < li.size(); j++) {
                    final TESubBoard subboard = (TESubBoard) li.get(j);
                    final ArrayList<TEPortProperty> portList =
                            resUtil.getAllPorts(neid, slotid, subboard.getSubSlotID(),
                                    subboard.getSubBoardType());
                    TEPortProperty port = null;
                    final int len = portList.size();
                    for (int k = 0; k < len; k++) {
                        port = portList.get(k);
                        final RowParams rtnRowParams = new RowParams();
                        rtnRowParams.addParam("slotid", slotid + "");
                        rtnRowParams.addParam("subboardid", subboard.getSubSlotID() + "");
                        rtnRowParams.addParam("portid", "" + port.getPortNo());
                        rtnRowParams.addParam("accesstype", this.accesstype + "");
                        this.newinput.getBussinessParams().addRowParams(rtnRowParams);
                    }
                }
            } else {
                final int boardType = board.getBoardType();
                boolean hasInvalidPort = false;
                Set<Integer> invalid_portlist = new HashSet<Integer>();
                if (null != portNumBoardList) {
                    for (TEPTNPortNumData portNumData : portNumBoardList) {
                        if (slotid == portNumData.getCur_cpslotID()
                                && portNumData.getCur_cptype_list().contains(boardType)) {
                            TEBoard processBoard = ne.getBoard(portNumData.getPcp_slotID());
                            if (null != processBoard
                                    && portNumData.getPcp_type_list().contains(
                                            processBoard.getBoardType())) {
                                hasInvalidPort = true;
                                invalid_portlist = portNumData.getInvalid_portlist();
                                break;
                            }
                        }
                    }
                }
                // Non-CSTM1 access reuses the port list that adddefault stored at the same index
                // i. This relies on boardlist being the same list, in the same order, that
                // adddefault walked.
                if (this.accesstype != CSTM1DCNIF) {
                    final int len = allBoardPorts.get(i).size();
                    for (int j = 0; j < len; j++) {
                        final TEPortProperty portProperty =
                                (TEPortProperty) allBoardPorts.get(i).get(j);
                        final int portid = portProperty.getPortNo();
                        if ((this.accesstype == E1DCNIF)
                                && (portProperty.getPortType() != 0x705)
                                || ((this.accesstype == ETHNMSIF || this.accesstype == ETHDCNIF)
                                        && portProperty.getPortType() != 0x707 && portProperty
                                        .getPortType() != 0x401)
                                || (hasInvalidPort && invalid_portlist.contains(portid))) {
                            continue;
                        }
                        final RowParams rtnRowParams = new RowParams();
                        rtnRowParams.addParam("slotid", slotid + "");
                        rtnRowParams.addParam("subboardid", subboardid + "");
                        rtnRowParams.addParam("portid", "" + portid);
                        rtnRowParams.addParam("accesstype", this.accesstype + "");
                        this.newinput.getBussinessParams().addRowParams(rtnRowParams);
                    }
                } else {
                    // For CSTM1 the ports are fetched again. Only the invalid-port clause of the
                    // filter can apply, since the access type is neither E1DCNIF nor an Ethernet
                    // type.
                    final ArrayList<TEPortProperty> portList =
                            resUtil.getAllPorts(neid, slotid, 255, boardType);
                    final int len = portList.size();
                    for (int k = 0; k < len; k++) {
                        final TEPortProperty portProperty = portList.get(k);
                        final int portid = portProperty.getPortNo();
                        if ((this.accesstype == E1DCNIF)
                                && (portProperty.getPortType() != 0x705)
                                || ((this.accesstype == ETHNMSIF || this.accesstype == ETHDCNIF)
                                        && portProperty.getPortType() != 0x707 && portProperty
                                        .getPortType() != 0x401)
                                || (hasInvalidPort && invalid_portlist.contains(portid))) {
                            continue;
                        }
                        final RowParams rtnRowParams = new RowParams();
                        rtnRowParams.addParam("slotid", slotid + "");
                        rtnRowParams.addParam("subboardid", subboardid + "");
                        rtnRowParams.addParam("portid", "" + portid);
                        rtnRowParams.addParam("accesstype", this.accesstype + "");
                        this.newinput.getBussinessParams().addRowParams(rtnRowParams);
                    }
                }
            }
        }

    }

    // 获得访问类型值
    private int getaccesstype() {
        // Only the first input row is read. A zero-length row array throws
        // ArrayIndexOutOfBoundsException, and a non-numeric value throws NumberFormatException.
        final RowParams rowparas[] = this.inputData.getBussinessParams()
                .getRowParams();
        final Param para = rowparas[0].getParam("accesstype");
        return new Integer(para.getValue()).intValue();

    }

    // 将uint32 型的ip类型的int number 转换为ip字符串格式
    public String convertNumToIpaddr(final long longparam) {
        final String hex = Long.toHexString(longparam);
        String stadandstr = "";
        // For values wider than 32 bits, or negative ones, the hex form has more than 8 digits, so
        // add is negative, nothing is padded, and only the first 8 digits are read.
        final int add = 8 - hex.length();
        final StringBuffer str = new StringBuffer();
        for (int i = 0; i < add; i++) {
            str.append(0);
        }

        str.append(hex);
        stadandstr = str.toString();

        final StringBuffer restr = new StringBuffer();
        int first = 0;
        for (int j = 0; j < 4; j++) {
            final int num = Integer.parseInt(stadandstr.substring(first, first + 2), 16);
            first += 2;
            restr.append(num).append(".");
        }

        // Drops the trailing dot left by the loop.
        return restr.substring(0, restr.length() - 1);
    }

    /**
     * Builds a new TENEInterImpl for this network element on each call and returns its getNeIp
     * result.
     */
    private String queryGateIP() {
        final TENEImplInterface neImplInterface = new TENEInterImpl(this.neid);
        return neImplInterface.getNeIp();
    }

    /**
     * True when TESysManagerBean reports the integration status constant; handleOutData checks it
     * for each row.
     */
    public boolean isInterrationStatus() {
        return TESysManagerConstants.SYS_INTEGRATION_STATUS == TESysManagerBean
                .getInstance().getSysStauts();
    }
}
