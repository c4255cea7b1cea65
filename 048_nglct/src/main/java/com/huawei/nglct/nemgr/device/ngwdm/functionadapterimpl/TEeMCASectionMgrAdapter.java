/*
 * Builds and parses QX protocol operations for eMCA sections: querying a section's nodes, adding a
 * section node by node, deleting a section, and checking a list of section IDs, each sent to the
 * sink NE. Builders get an Operation from TECreateObjectFactory by command name and fill its input
 * parts. If the operation cannot be built they log and return an empty list rather than null.
 * Reply handlers pick operations by the same command names, turn the first output's fault code
 * into ErrInfo entries, and for queries rebuild TEeMCASectionNodeObj items from every output. Add
 * and query share one encoding in which board subtype and node position above 255 travel in
 * reserved2.
 */
package com.huawei.nglct.nemgr.device.ngwdm.functionadapterimpl;

import com.huawei.core.util.errinfo.ErrInfo;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.neadapter.functionadapter.TEQXFunctionAapter;
import com.huawei.nglct.nemgr.neadapter.functionadapter.emca.TEeMCASectionIF;
import com.huawei.nglct.nemgr.neadapter.functionadapter.emca.TEeMCASectionNodeObj;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 构造并处理EMCA段查询、创建、删除及校验的QX消息。
 */
public class TEeMCASectionMgrAdapter extends TEQXFunctionAapter implements TEeMCASectionIF {

    /**
     * Returns the fully qualified name of TEeMCASectionIF, which this class implements.
     */
    public String getInterfaceName() {
        return TEeMCASectionIF.class.getName();
    }

    /**
     * Wraps a single GET_SECTION operation for the given section ID in a list; callers get an
     * empty list, never null, when the factory cannot build the operation for the sink NE.
     */
    @Override
    public List getQuerySectionOperList(TENE sinkNe, String sectionID) {
        Operation oper = TECreateObjectFactory.getOperation(sinkNe.getNEID(),
                NSCMD_EMCA_GET_SECTION);
        if (oper != null) {
            // 设置参数值
            oper.getInput().setPartValue("sessionid", sectionID);
            List<Operation> operationList = new ArrayList<Operation>();
            operationList.add(oper);
            return operationList;
        }
        TELogFactory.getNormalLogger().error(
                "Build NSCMD_EMCA_GET_SECTION failed for neid=" + sinkNe.getNEID() + "!");
        return new ArrayList<Operation>();
    }
    
    /**
     * Produces one ADD_SECTION operation per node, all addressed to the sink NE. Nodes whose
     * operation cannot be created, or whose session node NE is unknown, are left out, so the
     * result can be shorter than nodeInfoList and is empty for an empty list.
     */
    @Override
    public List getAddSectionOperList(TENE sinkNe, List<TEeMCASectionNodeObj> nodeInfoList) {
        // Assigns the inherited TIME_OUT field before building, so the value stays set on this
        // adapter for later operations as well.
        TIME_OUT = 40;
        List<Operation> operationList = new ArrayList<Operation>();
        int neID;
        for (int i = 0; i < nodeInfoList.size(); i++) {
            neID = sinkNe.getNEID();
            // 构造Operation对象
            Operation oper = TECreateObjectFactory.getOperation(neID,
                    NSCMD_EMCA_ADD_SECTION);
            if (oper != null) {
                // 设置参数值
                oper = buildQxAddOperation(neID, oper, nodeInfoList.get(i));
                // A null here means the session node NE was not found; that node is dropped
                // without an error entry.
                if(oper != null){
                    operationList.add(oper);
                }
            } else {
                TELogFactory.getNormalLogger().error(
                        "Build NSCMD_EMCA_ADD_SECTION failed for neid=" + sinkNe.getNEID() + "!");
            }
        }
        return operationList;
    }
    
    /**
     * Fills the ADD_SECTION input from one node; returns null, after logging, when the node's
     * session node ID does not map to an NE in TENEListMgr.
     */
    private Operation buildQxAddOperation(int neID, Operation addoper, TEeMCASectionNodeObj nodeInfo){
        addoper.getInput().setPartValue("sessionid", nodeInfo.getSectionID());
        addoper.getInput().setPartValue("totalNum", String.valueOf(nodeInfo.getTotalNum()));
        addoper.getInput().setPartValue("nodeType", String.valueOf(nodeInfo.getNodeType()));
        
        // The lookup uses the sink NE's ID; when isNESupport returns false, large values are
        // repacked into reserved2 below, otherwise nodePos and bySubBdType are sent as they are,
        // even above 255.
        boolean isNotSupport = TESpecialAttrMgr.getInstance().isNESupport(neID,
                "TE_FUNC_OTN_NE_MGR", "NE_ATTR_NOTSUPPORT_EMCA_ADD_SECTION");
        int nodePos = nodeInfo.getNodePos();
        int bySubBdType = nodeInfo.getBySubBdType();
        addoper.getInput().setPartValue("nodePos", String.valueOf(nodePos));
        addoper.getInput().setPartValue("bySubBdType", String.valueOf(bySubBdType));
        if(!isNotSupport) {
            // 超过一个字节的值放入reserved2：高16位为子板类型，低16位为节点位置
            int temp = 0;
            // Example: bySubBdType 300 and nodePos 400 give temp 300 << 16 = 19660800, then
            // reserved2 19660800 + 400 = 19661200, and both byte fields are sent as 0. If only
            // nodePos exceeds 255, temp stays 0 and reserved2 is just nodePos.
            if(bySubBdType > 255){
                temp = nodeInfo.getBySubBdType() << 16;
                addoper.getInput().setPartValue("reserved2", String.valueOf((temp)));
                addoper.getInput().setPartValue("bySubBdType", String.valueOf(0));
            }
            if(nodePos > 255){
                addoper.getInput().setPartValue("reserved2", String.valueOf((temp + nodeInfo.getNodePos())));
                addoper.getInput().setPartValue("nodePos", String.valueOf(0));
            }
        }
        // The node holds an internal NE ID; the device receives the real NE ID from the NE list
        // instead.
        TENE ne = TENEListMgr.getInstance().getInterNE((int)nodeInfo.getSessionNodeId());
        if(ne == null){
            TELogFactory.getNormalLogger().error("neID is null.");
            return null;
        }
        addoper.getInput().setPartValue("sessionNodeId", String.valueOf(ne.getRealNEID()));
        addoper.getInput().setPartValue("wSlot", String.valueOf(nodeInfo.getwSlot()));
        addoper.getInput().setPartValue("wPort", String.valueOf(nodeInfo.getwPort()));
        addoper.getInput().setPartValue("wBdtype", String.valueOf(nodeInfo.getwBdtype()));
        // reserved1 carries the node's other-end port.
        addoper.getInput().setPartValue("reserved1", String.valueOf(nodeInfo.getOtherEndPort()));
        
        return addoper;
    }

    /**
     * Same shape as the query builder: one DEL_SECTION operation for the section ID, or an empty
     * list when it cannot be built.
     */
    @Override
    public List getDelSectionOperList(TENE sinkNe, String sectionID) {
        Operation oper = TECreateObjectFactory.getOperation(sinkNe.getNEID(), NSCMD_EMCA_DEL_SECTION);
        if (oper != null) {
            oper.getInput().setPartValue("sessionid", sectionID);
            List<Operation> operationList = new ArrayList<Operation>();
            operationList.add(oper);
            return operationList;
        }
        TELogFactory.getNormalLogger().error(
                "Build NSCMD_EMCA_DEL_SECTION failed for neid=" + sinkNe.getNEID() + "!");
        return new ArrayList<Operation>();
    }

    /**
     * Only GET_SECTION operations count, and only when the first output carries a non-empty fault
     * code. A nonzero code becomes an ErrInfo; a zero code leads to parsing all outputs. When the
     * fault is absent or its code is empty, nothing is added for that operation.
     */
    @Override
    public void handleQuerySectionOperList(List<?> oper, int sequenceid,
            List<TEeMCASectionNodeObj> getSectionNodeObjList, List<ErrInfo> getSectionErrInfoList) {
        // Clearing here limits the per-NE attribute cache to one call, so lookups are repeated on
        // the next query.
        isNotSupportMap.clear();
        for (int i = 0; i < oper.size(); i++) {
            Operation getOper = (Operation) oper.get(i);
            if (!getOper.getName().equalsIgnoreCase(NSCMD_EMCA_GET_SECTION)) {
                continue;
            }
            Output output = getOper.getOutput()[0];
            // 不是错误消息，不进行转化处理
            if ((output.getFault(0) != null) && !output.getFault(0).getCode().isEmpty()) {
                // A non-numeric fault code makes parseInt throw out of this method.
                int errorCodeInt = Integer.parseInt(output.getFault(0).getCode());
                if (errorCodeInt != 0) {
                    // 将一条记录加入错误列表中
                    getSectionErrInfoList.add(new ErrInfo(sequenceid, errorCodeInt));
                } else {
                    errorCodeInt = handleQueryOperOutputParam(getSectionNodeObjList, getOper, output);
                    if(errorCodeInt != 0){
                        getSectionErrInfoList.add(new ErrInfo(sequenceid, errorCodeInt));
                    }
                }
            }
        }
    }

    /**
     * Cache from NE ID, decoded from each node's session node ID, to the isNESupport result;
     * filled by handleQueryOperOutputParam.
     */
    private final Map<Integer, Boolean> isNotSupportMap = new HashMap<Integer, Boolean>();
    
    /**
     * Turns every output of one GET_SECTION reply into a node object and returns 0, or stops at
     * the first bad output with an error code. Nodes added before that stop remain in the list,
     * and the output parameter is overwritten on each pass.
     */
    private int handleQueryOperOutputParam(List<TEeMCASectionNodeObj> getSectionNodeObjList, Operation getOper, Output output) {
        for (int j = 0; j < getOper.getOutputCount(); j++) {
            output = getOper.getOutput()[j];
            try {
                TEeMCASectionNodeObj nodeObj = new TEeMCASectionNodeObj();
                String sessionID = output.getPart("sessionId").getValue();
                nodeObj.setSectionID(sessionID);
                int totalNum = -1;
                String totalNumValue = output.getPart("totalNum").getValue();
                if(totalNumValue != null && TEStringUtils.isNumber(totalNumValue)){
                    totalNum = Integer.parseInt(totalNumValue);
                }
                // Each output must report totalNum equal to the number of outputs; a reply with 3
                // outputs where one says 2, or where totalNum is missing or not a number (left at
                // -1), returns 1090650123.
                if(totalNum != getOper.getOutputCount()){
                    return 1090650123;
                }
                nodeObj.setTotalNum(totalNum);
                nodeObj.setNodeType(Integer.parseInt(output.getPart("nodeType").getValue()));
                // The session node ID is hexadecimal text, so "1A" becomes 26.
                nodeObj.setSessionNodeId(Integer.parseInt(output.getPart("sessionNodeId").getValue(),16));
                nodeObj.setwSlot(Integer.parseInt(output.getPart("wSlot").getValue()));
                nodeObj.setBySubCard(Integer.parseInt(output.getPart("bySubCard").getValue()));
                nodeObj.setwPort(Integer.parseInt(output.getPart("wPort").getValue()));
                nodeObj.setwBdtype(Integer.parseInt(output.getPart("wBdtype").getValue()));
                int neid = (int)nodeObj.getSessionNodeId();
                
                boolean isNotSupport = false;
                if(isNotSupportMap.containsKey(neid)){
                    isNotSupport = isNotSupportMap.get(neid);
                }else{
                    isNotSupport = TESpecialAttrMgr.getInstance().isNESupport(neid,
                            "TE_FUNC_OTN_NE_MGR", "NE_ATTR_NOTSUPPORT_EMCA_ADD_SECTION");
                    isNotSupportMap.put(neid, isNotSupport);
                }
                int nodePos = Integer.parseInt(output.getPart("nodePos").getValue());
                int bySubBdType = Integer.parseInt(output.getPart("bySubBdType").getValue());
                nodeObj.setNodePos(nodePos);
                nodeObj.setBySubBdType(bySubBdType);
                // Reverses the add-side packing: a zero byte field means the value is in
                // reserved2. With reserved2 19661200 and both fields 0, bySubBdType becomes
                // 19661200 >> 16 = 300 and nodePos becomes 19661200 - (300 << 16) = 400. If
                // bySubBdType is nonzero, temp stays 0 and nodePos takes all of reserved2.
                if(!isNotSupport) {
                    // 从reserved2中还原子板类型（高16位）和节点位置（低16位）
                    int temp = 0;
                    if(bySubBdType == 0){
                        temp = Integer.parseInt(output.getPart("reserved2").getValue()) >> 16;
                        nodeObj.setBySubBdType(temp);
                    }
                    if(nodePos == 0){
                        temp = Integer.parseInt(output.getPart("reserved2").getValue()) - (temp << 16);
                        nodeObj.setNodePos(temp);
                    }
                }
                getSectionNodeObjList.add(nodeObj);
            } catch (Exception e) {
                TELogFactory.getNormalLogger().error("build sectionNode failed!", e);
                return 1090646027;
            }

        }
        return 0;
    }

    /**
     * Checks replies to both ADD_SECTION and DEL_SECTION. Each nonzero fault code on a first
     * output is added once, with duplicates detected through ErrInfo's equals; zero, empty or
     * absent codes are ignored.
     */
    @Override
    public void handleAddSectionOperList(List<?> oper, int sequenceid, List<ErrInfo> getSectionErrInfoList) {
        for (int i = 0; i < oper.size(); i++) {
            Operation getOper = (Operation) oper.get(i);
            if (!(getOper.getName().equalsIgnoreCase(NSCMD_EMCA_ADD_SECTION)) && !(getOper.getName().equalsIgnoreCase(NSCMD_EMCA_DEL_SECTION))) {
                continue;
            }
            Output output = getOper.getOutput()[0];
            // 不是错误消息，不进行转化处理
            if ((output.getFault(0) != null) && !output.getFault(0).getCode().isEmpty()) {
                int errorCodeInt = Integer.parseInt(output.getFault(0).getCode());
                if (errorCodeInt == 0) {
                    continue;
                }
                // 将一条记录加入错误列表中
                ErrInfo errorInfo = new ErrInfo(sequenceid, errorCodeInt);
                if (!getSectionErrInfoList.contains(errorInfo)) {
                    getSectionErrInfoList.add(errorInfo);
                }
            }
        }
    }

    /**
     * Builds one CHECK_SECTION_ID operation carrying the count and the IDs joined with no
     * separator, so ["01", "02"] is sent as sectioncount 2 and sectionidlist "0102"; an empty list
     * sends 0 and an empty string.
     */
    @Override
    public List getCheckSectionOperList(TENE sinkNe, List<String> sectionIDListStr) {
        Operation oper = TECreateObjectFactory.getOperation(sinkNe.getNEID(),
        		NSCMD_EMCA_CHECK_SECTION_ID);
        if (oper != null) {
            // 设置参数值
        	int size = sectionIDListStr.size();
            oper.getInput().setPartValue("sectioncount", String.valueOf(size));
        	StringBuffer sb = new StringBuffer();
        	for (int i = 0; i < size; i++) {
        		String sectionID = sectionIDListStr.get(i);
        		sb.append(sectionID);
			}
            oper.getInput().setPartValue("sectionidlist", sb.toString());
            List<Operation> operationList = new ArrayList<Operation>();
            operationList.add(oper);
            return operationList;
        }
        TELogFactory.getNormalLogger().error(
                "Build NSCMD_EMCA_CHECK_SECTION_ID failed for neid=" + sinkNe.getNEID() + "!");
        return new ArrayList<Operation>();
    }
    
    /**
     * Command names serve both to create operations through the factory and to pick replies by
     * name, compared ignoring case.
     */
    private static final String NSCMD_EMCA_GET_SECTION = "NSCMD_EMCA_GET_SECTION";

    private static final String NSCMD_EMCA_ADD_SECTION = "NSCMD_EMCA_ADD_SECTION";

    private static final String NSCMD_EMCA_CHECK_SECTION_ID = "NSCMD_EMCA_CHECK_SECTION_ID";
    
    private static final String NSCMD_EMCA_DEL_SECTION = "NSCMD_EMCA_DEL_SECTION";

}
