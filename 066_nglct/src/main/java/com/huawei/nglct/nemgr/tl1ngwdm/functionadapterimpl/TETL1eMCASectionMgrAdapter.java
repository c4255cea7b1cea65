/*
 * Builds TL1 operations that query, add, delete and audit eMCA sections on a sink NE, and turns
 * query and add replies into section node objects and error records. Each builder asks the factory
 * for an operation template by command name and fills its input parts; section IDs always go out
 * prefixed with "SEC-". Adding sends one operation per node, filling NE name, board-port AID,
 * board type name and, when present, the attachment number and peer-port AID. The two handlers
 * read output messages, so they run on an operation list once its replies are in. Query handling
 * first resolves every NE name in the reply against the full NE record table in one pass, then
 * builds one node object per output message.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.functionadapterimpl;

import com.huawei.core.util.errinfo.ErrInfo;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENELdDevPkgNoticeReceiver;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.nglct.nemgr.neadapter.functionadapter.emca.TEeMCASectionIF;
import com.huawei.nglct.nemgr.neadapter.functionadapter.emca.TEeMCASectionNodeObj;
import com.huawei.nglct.ngwdm_pub.TETL1AIDTranslateRuleMgr;
import com.huawei.nglct.po.embeddednemgrmo.TENEMOPO;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Served under the TEeMCASectionIF interface name; the four command constants pick which TL1
 * template the factory returns for each request.
 */
public class TETL1eMCASectionMgrAdapter extends TETL1FunctionAapter implements TEeMCASectionIF {
    // TL1命令
    private static final String NSCMD_EMCA_GET_SECTION = "RTRV-OD-SEC";

    private static final String NSCMD_EMCA_ADD_SECTION = "ENT-OD-SEC";

    private static final String NSCMD_EMCA_DEL_SECTION = "DLT-OD-SEC";

    private static final String NSCMD_EMCA_CHECK_SECTION = "AUD-OD-SEC";

    // EMCA的section ID的标识符
    private static final String EMCA_SECID = "SEC-";

    @Override
    public String getInterfaceName() {
        return TEeMCASectionIF.class.getName();
    }

    /**
     * 查询区段功能接口
     *
     * @param sinkNe
     *            : NE实例对象
     * @param sectionID
     *            : section标识
     * @return List<Operation> : TL1命令列表
     */
    public List getQuerySectionOperList(TENE sinkNe, String sectionID) {
        // The factory may return null for this NE and command; the method then logs and returns an
        // empty list instead of throwing.
        TL1Operation oper =
                TECreateObjectFactory.getTL1Operation(sinkNe.getNEID(), NSCMD_EMCA_GET_SECTION);

        if (oper != null) {
            // Section ID "5" is sent as "SEC-5".
            oper.getInMsg().getPart("SECID").setValue(buildSectionAID(sectionID));
            ArrayList operationList = new ArrayList();
            operationList.add(oper);
            return operationList;
        } else {
            TELogFactory.getNormalLogger().error("Build NSCMD_EMCA_GET_SECTION failed for neid=" + sinkNe.getNEID() + "!");
            return new ArrayList();
        }
    }

    /**
     * 添加区段功能接口
     *
     * @param sinkNe
     *            : NE实例对象
     * @param nodeInfoList
     *            : section关联节点信息列表
     * @return List<Operation> : TL1命令列表
     */
    public List getAddSectionOperList(TENE sinkNe, List<TEeMCASectionNodeObj> nodeInfoList) {
        // 加大超时
        TIME_OUT = 40;

        // One operation per node. A node whose template or parameters cannot be built is left out
        // and only logged, so the list can be shorter than nodeInfoList, and an empty input gives
        // an empty list.
        ArrayList operationList = new ArrayList();
        for (int i = 0; i < nodeInfoList.size(); i++) {
            // 按照一个节点一条命令方式下发
            TL1Operation oper =
                    TECreateObjectFactory.getTL1Operation(sinkNe.getNEID(), NSCMD_EMCA_ADD_SECTION);
            if (oper != null) {
                oper = buildTL1AddOperation(oper, nodeInfoList.get(i));
                if (oper != null) {
                    operationList.add(oper);
                }
            } else {
                TELogFactory.getNormalLogger().error("Build NSCMD_EMCA_ADD_SECTION failed for neid=" + sinkNe.getNEID() + "!");
            }
        }
        return operationList;
    }

    /**
     * Returns null when the node's NE is not in the NE list or its board type has no name, which
     * makes the caller drop the node. Parts already written stay on that discarded operation.
     */
    private TL1Operation buildTL1AddOperation(TL1Operation addoper, TEeMCASectionNodeObj nodeInfo) {
        String sectionAID = buildSectionAID(nodeInfo.getSectionID());
        addoper.getInMsg().getPart("SECID").setValue(sectionAID);
        // 填充TL1下行消息具体内容
        addoper.getInMsg().getPart("NODESNUM").setValue(String.valueOf(nodeInfo.getTotalNum()));
        addoper.getInMsg().getPart("NODETYPE").setValue(nodeInfo.getBoardTye(nodeInfo.getNodeType()));
        addoper.getInMsg().getPart("NODEPOS").setValue(String.valueOf(nodeInfo.getNodePos()));

        // 获取网元名称
        int neId = (int) nodeInfo.getSessionNodeId();
        TENE ne = TENEListMgr.getInstance().getInterNE(neId);
        if (ne == null) {
            TELogFactory.getNormalLogger().error("neID = " + nodeInfo.getSessionNodeId() + " is null.");
            return null;
        }
        addoper.getInMsg().getPart("NEID").setValue(ne.getNEName());

        // 获取单板端口的AID和单板名称
        int cpType = nodeInfo.getwBdtype();
        // Path -1 keeps a path segment out of the board-port AID.
        String bdPortAID = combineAID(ne.getNEID(), nodeInfo.getwSlot(), nodeInfo.getwPort(), -1, cpType);
        addoper.getInMsg().getPart("BDPORT").setValue(bdPortAID);
        String bdName = TEBoardConfigurationDataMgr.getInstance().getBoardTypeName(ne.getNEID(), cpType);
        if (bdName.isEmpty()) {
            TELogFactory.getNormalLogger()
                    .error("SlotID = " + nodeInfo.getwSlot() + " neID = " + ne.getNEID() + " have no Board.");
            return null;
        }
        addoper.getInMsg().getPart("BDTYPE").setValue(bdName);
        int subBdType = nodeInfo.getBySubBdType();
        // ATTACHNO is written only for a non-zero sub-board type; zero leaves the template's part
        // unset.
        if (subBdType != 0) {
            addoper.getInMsg().getPart("ATTACHNO").setValue(String.valueOf(nodeInfo.getBySubBdType()));
        }

        // createAID returns an empty string unless the node has a positive other-end port, so RES1
        // is filled only when a peer port exists.
        String aid = createAID(nodeInfo);
        if (!aid.isEmpty()) {
            addoper.getInMsg().getPart("RES1").setValue(aid);
        }
        return addoper;
    }

    /**
     * Builds "<prefix>-<shelf/slot>[-<port>][-<path>]". A port below 1 uses prefix "SLOT" and adds
     * no port; otherwise the prefix comes from the common util, falling back to "FAC" when that is
     * empty. A path from 1 to 1200 is appended as is, a larger one is translated by board type and
     * left out when the translation is empty, and zero or a negative path adds nothing. Example:
     * port 0, path -1 gives "SLOT-" plus the NE shelf/slot string.
     */
    private String combineAID(int neid, int slot, int port, int path, int boardType) {
        StringBuffer sb = new StringBuffer();
        String aidPre = "";

        if (port < 1) {
            aidPre = "SLOT";
        } else {
            aidPre = TETL1CommonUtil.getAIDFrefix(neid, slot, port, boardType);
        }
        if (aidPre.isEmpty()) {
            aidPre = "FAC";
        }
        String neSlot = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, slot);

        sb.append(aidPre);
        sb.append("-");
        sb.append(neSlot);

        if (port > 0) {
            int nePort = TETL1CommonUtil.getAIDPortNo(neid, slot, port, boardType);
            sb.append("-");
            sb.append(nePort);
        }

        if (path > 0 && path <= 1200) {
            sb.append("-");
            sb.append(path);
        } else if (path > 1200) {
            // 大于1200的通道号需按单板类型转换为TL1通道
            String tl1Path = TETL1AIDTranslateRuleMgr.getInstance().getTL1Path(boardType, String.valueOf(path));
            if (!tl1Path.isEmpty()) {
                sb.append("-");
                sb.append(tl1Path);
            }
        }

        return sb.toString();
    }

    /**
     * The peer port is addressed on the same NE and slot as the node's own port.
     */
    private String createAID(TEeMCASectionNodeObj node) {
        int neid = (int) node.getSessionNodeId();
        int slotid = node.getwSlot();
        int otherPort = node.getOtherEndPort();
        String aid = "";
        if (otherPort > 0) {
            aid = combineAID(neid, slotid, otherPort);
        }
        return aid;
    }

    /**
     * Unlike the five-argument overload, the prefix is always "FAC" and the port number is
     * appended without translation, e.g. port 3 gives "FAC-<shelf/slot>-3". A non-positive port
     * gives an empty string.
     */
    private String combineAID(int neid, int slotid, int otherPort) {
            StringBuffer sb = new StringBuffer();
            String aidPre = "FAC";

            String neSlot = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, slotid);

            sb.append(aidPre);
            sb.append("-");
            sb.append(neSlot);
            if(otherPort > 0) {
            sb.append("-");
            sb.append(otherPort);
            } else {
                return "";
            }

            return sb.toString();
    }

    /**
     * 删除区段功能接口
     *
     * @param sinkNe
     *            : NE实例对象
     * @param SECID
     *            : section标识
     * @return List<Operation> : TL1命令列表
     */
    public List getDelSectionOperList(TENE sinkNe, String SECID) {
        // Same pattern as the query builder, with the delete command; a missing template yields an
        // empty list.
        TL1Operation oper =
                TECreateObjectFactory.getTL1Operation(sinkNe.getNEID(), NSCMD_EMCA_DEL_SECTION);
        if (oper != null) {
            oper.getInMsg().getPart("SECID").setValue(buildSectionAID(SECID));
            ArrayList operationList = new ArrayList();
            operationList.add(oper);
            return operationList;
        } else {
            TELogFactory.getNormalLogger().error("Build NSCMD_EMCA_DEL_SECTION failed for neid=" + sinkNe.getNEID() + "!");
            return new ArrayList();
        }
    }

    /**
     * Looks only at RTRV-OD-SEC operations and their first output. A non-zero completion code
     * becomes an ErrInfo carrying the fault description; code zero leads to parsing all output
     * messages into the caller's node list, and a parse error code is recorded the same way.
     * Operations with no first output add nothing.
     */
    public void handleQuerySectionOperList(List<?> oper, int sequenceid, List<TEeMCASectionNodeObj> getSectionNodeObjList,
            List<ErrInfo> getSectionErrInfoList) {
        for (int i = 0; i < oper.size(); i++) {
            int errorCodeInt = 0;
            TL1Operation getOper = (TL1Operation) oper.get(i);
            if (getOper.getName().equalsIgnoreCase(NSCMD_EMCA_GET_SECTION)) {
                OutMsg output = getOper.getOutMsg(0);
                if (output != null) {
                    errorCodeInt = output.getFault().getCompletionCode();
                    if (errorCodeInt == 0) {
                        errorCodeInt = handleQueryOperOutputParam(getSectionNodeObjList, getOper);
                        if (errorCodeInt != 0) {
                            ErrInfo errorInfo = new ErrInfo(sequenceid, errorCodeInt);
                            errorInfo.setStrOperDesc(output.getFault().getErrDesc());
                            errorInfo.setErrorCode(errorCodeInt);
                            getSectionErrInfoList.add(errorInfo);
                        }
                    } else {
                        ErrInfo errorInfo = new ErrInfo(sequenceid, errorCodeInt);
                        errorInfo.setStrOperDesc(output.getFault().getErrDesc());
                        errorInfo.setErrorCode(errorCodeInt);
                        getSectionErrInfoList.add(errorInfo);
                    }
                }
            }
        }
    }

    /**
     * 按照输出分析参数信息，创建区段信息
     *
     * @param getSectionNodeObjList
     *            : 区段关联的节点信息列表
     * @param getOper
     *            : TL1命令实例
     * @return 错误码，0表示成功
     */
    private int handleQueryOperOutputParam(List<TEeMCASectionNodeObj> getSectionNodeObjList, TL1Operation getOper) {
        // 先收集所有网元名称，统一查询网元
        List<String> neNameList = new ArrayList();
        // Names are collected first so the NE record table is read once, not once per message.
        for (int j = 0; j < getOper.getOutMsgCount(); j++) {
            OutMsg output = getOper.getOutMsg(j);
            neNameList.add(output.getMsgBlock().getPart("NEID").getValue());
        }
        
        // 根据neNameList获取所有区段关联的ne信息
        Map<String, TENE> name2NEMap = getNEsByNENameList(neNameList);
        
        for (int j = 0; j < getOper.getOutMsgCount(); j++) {
            OutMsg output = getOper.getOutMsg(j);
            // A per-message failure, such as a non-numeric NODEPOS, is logged and only that node
            // is skipped; the method still returns 0.
            try {
                TEeMCASectionNodeObj nodeObj = new TEeMCASectionNodeObj();
                // sectionid
                nodeObj.setSectionID(output.getMsgBlock().getPart("SECID").getValue());
                // 区段包含节点数目
                int totalNum = Integer.parseInt(output.getMsgBlock().getPart("NODESNUM").getValue());
                // Every message's NODESNUM must equal the number of output messages. With three
                // messages and NODESNUM 4 the method returns this code at the first mismatch, and
                // nodes added from earlier messages stay in the caller's list.
                if (totalNum != getOper.getOutMsgCount()) {
                    return 1090650123;
                }
                nodeObj.setTotalNum(totalNum);
                // 区段某节点单板类型
                nodeObj.setNodeType(nodeObj.getBoardName(output.getMsgBlock().getPart("NODETYPE").getValue()));
                // 区段某节点位置
                nodeObj.setNodePos(Integer.parseInt(output.getMsgBlock().getPart("NODEPOS").getValue()));

                // 根据网元名称得到网元标识
                TENE ne = name2NEMap.get(output.getMsgBlock().getPart("NEID").getValue());
                // For an unknown NE name the node is still added, but its session node ID, slot,
                // board type and port stay unset.
                if (ne != null) {
                    nodeObj.setSessionNodeId(ne.getNEID());

                    String PortAID = output.getMsgBlock().getPart("BDPORT").getValue();
                    // The slot comes from the BDPORT AID in NM numbering; the board type is then
                    // looked up for that slot in the configuration data.
                    int slotID = TETL1CommonUtil.getNMSlotStr(PortAID, ne.getNEID());

                    // 获取单板slotID和portID
                    nodeObj.setwSlot(slotID);
                    int wBdtype = TEConfigurationDataMgr.getInstance().getBoardType(ne.getNEID(), slotID);
                    nodeObj.setwBdtype(wBdtype);
                    nodeObj.setwPort(TETL1CommonUtil.getPortIDFromAID(PortAID, ne.getNEID()));
                }
                // NSCMD_EMCA_GET_SECTION定义部分参数可能为空,暂时只设置非空的参数
                if (output.getMsgBlock().getPart("ATTACHNO").getValue() != null) {
                    try {
                        nodeObj.setBySubBdType(Integer.parseInt(output.getMsgBlock().getPart("ATTACHNO").getValue()));
                    } catch (Exception e) {
                        nodeObj.setBySubBdType(0);
                    }
                }
                // 区段结点关联单板对端端口
                if (output.getMsgBlock().getPart("RES1").getValue() != null) {
                    try {
                        // The RES1 port is parsed with the node's session node ID, which is only
                        // set when the NE name matched.
                        int resPort = TETL1CommonUtil.getPortIDFromAID(output.getMsgBlock().getPart("RES1").getValue(),
                                (int) nodeObj.getSessionNodeId());
                        nodeObj.setOtherEndPort(resPort);
                    } catch (Exception e) {
                        nodeObj.setOtherEndPort(0);
                    }
                }

                getSectionNodeObjList.add(nodeObj);
            } catch (Exception e) {
                TELogFactory.getNormalLogger().error("build sectionNode failed!", e);
            }
        }
        return 0;

    }

    /**
     * Records an ErrInfo for each ENT-OD-SEC operation whose first output carries a non-empty
     * error code, using the completion code as the number. An entry the list already contains, by
     * ErrInfo's own equality, is not added again. Operations without output or without a fault add
     * nothing.
     */
    public void handleAddSectionOperList(List<?> oper, int sequenceid, List<ErrInfo> getSectionErrInfoList) {
        for (int i = 0; i < oper.size(); i++) {
            int errorCodeInt = 0;
            TL1Operation getOper = (TL1Operation) oper.get(i);
            if (getOper.getName().equalsIgnoreCase(NSCMD_EMCA_ADD_SECTION)) {
                if (getOper.getOutMsg().length != 0) {
                    OutMsg output = getOper.getOutMsg(0);
                    if ((output != null) && (output.getFault() != null)) {
                        if ((!output.getFault().getErrCode().isEmpty())) {
                            errorCodeInt = output.getFault().getCompletionCode();
                            ErrInfo errorInfo = new ErrInfo(sequenceid, errorCodeInt);
                            errorInfo.setStrOperDesc(output.getFault().getErrDesc());
                            errorInfo.setErrorCode(errorCodeInt);
                            if (!getSectionErrInfoList.contains(errorInfo)) {
                                getSectionErrInfoList.add(errorInfo);
                            }
                        }
                    }
                }
            }
        }
    }
    
    // sectionIDListStr: 输入区段使用状况检查的section ID列表
    public List getCheckSectionOperList(TENE sinkNe, List<String> sectionIDListStr) {
        // 加大超时
        TIME_OUT = 40;
        // A single AUD-OD-SEC covers every requested section ID.
        ArrayList operationList = new ArrayList();

        TL1Operation oper =
                TECreateObjectFactory.getTL1Operation(sinkNe.getNEID(), NSCMD_EMCA_CHECK_SECTION);
        if (oper != null) {
            String sectionListStr = convertSectionID(sectionIDListStr);
            oper = buildCheckTL1Operation(oper, sectionListStr);
            operationList.add(oper);
        } else {
            TELogFactory.getNormalLogger().error("Build AUD-OD-SEC failed for neid=" + sinkNe.getNEID() + "!");
        }

        return operationList;
    }
 
    private TL1Operation buildCheckTL1Operation(TL1Operation oper, String sectionListStr) {
        oper.getInMsg().getPart("SECIDLIST").setValue(sectionListStr);
        return oper;
    }
    
    /**
     * Joins the IDs with "&", each prefixed: ["1", "7"] gives "SEC-1&SEC-7", and an empty list
     * gives "". Each element must be a String because of the cast.
     */
    private String convertSectionID(List secList) {

        StringBuffer sectionIDBuf = new StringBuffer();
        int size = secList.size();
        for (int i = 0; i < size; i++) {

            String sectionNode = (String) secList.get(i);
            sectionIDBuf.append(EMCA_SECID);
            sectionIDBuf.append(sectionNode);
            if (i != (size - 1)) {
                sectionIDBuf.append("&");
            }
        }
        return sectionIDBuf.toString();
    }
    
    private String buildSectionAID(String sectionID) {
        return EMCA_SECID + sectionID;
    }
    
    /**
     * Loads all NE records and matches each requested name by exact equality. A repeated name maps
     * once, a name shared by several records keeps the last match, and unmatched names are absent.
     * A failed DAO result or an exception is logged and yields an empty or partial map. A record
     * whose conversion returns null is stored as null, which callers see the same as a missing
     * name.
     */
    private Map<String, TENE> getNEsByNENameList(List<String> neNameList) {
        Map<String, TENE> name2NEMap = new HashMap<String, TENE>(neNameList.size());

        try {
            // 查询所有的网元po
            TEDaoOperationResult drb = TECommonDaoService.findAll(TENEMOPO.class);
            if (0 != drb.getResult()) {
                TELogFactory.getNormalLogger().error("getNEByNEName Get all ne mo failed!");
            } else {
                List<Object> cmgrNEList = drb.getData();
                TENEMOPO nepo = null;
                if (cmgrNEList.isEmpty()) {
                    TELogFactory.getNormalLogger().info("getNEByNEName The size of neList is 0.");
                }
                
                for (String neName : neNameList) {
                    // 遍历所有po数据，找到匹配的网元
                    for (Object obj : cmgrNEList) {
                        nepo = (TENEMOPO) obj;
                        // 匹配网元
                        if (nepo.getName().equals(neName)) {
                            TENE subNE = convertTENEPO2TENE(nepo);
                            name2NEMap.put(neName, subNE);
                        }
                    }
                }
                // 清空po数据，释放内存
                cmgrNEList.clear();
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("getNEsByNENameList error", e);
        }
        return name2NEMap;
    }
    
    /**
     * The logical NE type is mapped to a physical type; a non-positive result returns null. The
     * physical type selects a TENE subclass name, created reflectively with its no-arg
     * constructor. A null class name or a failed instantiation also returns null; otherwise NE ID,
     * physical ID, physical type and name are copied from the record.
     */
    private static TENE convertTENEPO2TENE(TENEMOPO nepo) {
        // 网元id,物理id,网元类型,网元name
        int neID = (int) nepo.getNEID();
        int phyID = (int) nepo.getPhyID();
        int logicNEType = nepo.getType();
        int phyNEType = TEGetNEDomainVersion.getInstance().getNeType(logicNEType);
        if (phyNEType <= 0) {
        	return null;
        }
        String subClassName = TENELdDevPkgNoticeReceiver.getSubNEClass(phyNEType);
        String neName = nepo.getName();
        
        TELogFactory.getNormalLogger().info("TETL1eMCASectionMgrAdapter.convertTENEPO2TENE().subClassName is:" + subClassName);
        
        TENE subNE = null;
        if (null == subClassName) {
        	TELogFactory.getNormalLogger().info("TETL1eMCASectionMgrAdapter:subClassName is null! " + 
            		"neid is: " + neID + "logicNEType: " + logicNEType);
        } else {
	        try {
	            subNE = (TENE) Class.forName(subClassName).newInstance();
	        } catch (Exception e) {
	            TELogFactory.getNormalLogger().error("Class.forName error", e);
	        }
	
	        if (null != subNE) {
	            subNE.setNEID(neID);
	            subNE.setRealNEID(phyID);
	            subNE.setNEType(phyNEType);
	            subNE.setNEName(neName);
	        }
        }

        return subNE;
    }
}
