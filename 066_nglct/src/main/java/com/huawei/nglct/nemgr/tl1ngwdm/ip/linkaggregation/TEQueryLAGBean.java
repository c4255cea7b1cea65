/*
 * Builds TL1 queries for port link aggregation groups from management request rows, sends them,
 * and turns the network element's replies into one output row per group. convertToTL1Operation
 * fills each named TL1 operation from each request row, using convertPartValue to build the AID
 * from port type, slot and port. It queues a second copy of the operation with FAC in the AID
 * replaced by ACC. sendMessage sends the list in one call, or one operation at a time for NE type
 * 66. handleMessage merges reply messages into LagParam objects keyed by reply AID and records
 * failed messages as error rows. It then emits the groups sorted by AID and sets an overall error
 * level of 0, 1 or 2.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.linkaggregation;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Relies on fields it inherits (neid, outputData, msgBlockFlag, cloneTL1OperationList), which its
 * methods read and overwrite during a query.
 */
public class TEQueryLAGBean extends TETL1NEExplorerBean {
    
    @Override
    public ArrayList convertToTL1Operation(SubFunc subfunc, Datainterface inputData, TL1Definitions tl1Definitions,
            ArrayList tl1OperNameList) {
        BussinessParams businessParams = inputData.getBussinessParams();
        ArrayList operList = new ArrayList();
        TL1Operation tl1Operation = null;
        InMsg inputMsg = null;
        RowParams rowParams = null;
        // Without an explicit name list, the operation names come from the subfunction's mappings,
        // in mapping order.
        ArrayList nameList = tl1OperNameList;
        if (null == tl1OperNameList) {
            nameList = new ArrayList();
            int len = subfunc.getQxMappingCount();
            for (int i = 0; i < len; i++) {
                nameList.add(subfunc.getQxMapping(i).getContent());
            }
        }
        
        boolean fillComplete = false;
        int rowlen = businessParams.getRowParamsCount();
        // The outer loop runs over request rows and the inner loop over operation names, so rows
        // times names operations can be queued. An accepted operation adds two entries.
        for (int row = 0; row < rowlen; row++) {
            rowParams = businessParams.getRowParams(row);
            int size = nameList.size();
            for (int i = 0; i < size; i++) {
                // Names that tl1Definitions does not resolve are skipped, with nothing queued for
                // them.
                tl1Operation = tl1Definitions.getTL1Operation((String) nameList.get(i));
                if (null != tl1Operation) {
                    // 重新组装TL1操作生成时先清除故障信息。
                    tl1Operation.clearCmdFaultInfo();
                    changeMod2(tl1Operation, rowParams);
                    inputMsg = tl1Operation.getInMsg();
                    // An operation without an input message has nothing to fill, so it is queued
                    // alone, with no ACC copy.
                    if (null == inputMsg) {
                        operList.add(tl1Operation);
                    } else {
                        // 根据网管请求参数，对输入消息中AID之后的信息块(STgBlock)进行填充
                        fillComplete = fillStagBlock(rowParams, inputMsg.getStagBlock());
                        if (fillComplete) {
                            // 根据网管请求参数，对输入消息中AID所在信息块(MsgBlock)进行填充
                            fillComplete = fillMsgBlock(rowParams, inputMsg.getMsgBlock());
                        }
                        // The inherited msgBlockFlag lets the operation be queued even when
                        // filling did not complete.
                        if (msgBlockFlag || fillComplete) {
                            operList.add(tl1Operation);
                            // 复制一条命令，将AID中的FAC替换为ACC后一并查询
                            TL1Operation anOther = (TL1Operation) tl1Operation.clone();
                            String aid = anOther.getInMsg().getPart("AID").getValue();
                            aid = aid.replaceAll("FAC", "ACC");
                            anOther.getInMsg().getPart("AID").setValue(aid);
                            operList.add(anOther);
                        }
                    }
                }
            }
        }
        return operList;
    }
    
    /** 
     * 根据网管上行Param值计算下行TL1参数值。<br/>
     * @param part TL1入参
     * @param rowparams 网管上行参数
     * @return 是否转换成功
     */
    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams) {
        // Only the AID part is rewritten; every other part is left as it is, and the method
        // returns true.
        boolean flag = true;
        Param slotIDParam = null;
        Param portIDaram = null;
        Param portTypeParam = null;
        if (part.getName().equalsIgnoreCase("AID")) {
            StringBuffer sb = new StringBuffer();
            portTypeParam = rowparams.getParam("porttype");
            slotIDParam = rowparams.getParam("slotid");
            portIDaram = rowparams.getParam("portid");
            // If any of the three request values is missing, the part is left unfilled and false
            // is returned to the caller's fill step.
            if (portTypeParam == null || slotIDParam == null || portIDaram == null) {
                return false;
            }
            sb.append(portTypeParam.getValue());
            sb.append("-");
            
            // slotid must parse as an integer, or Integer.parseInt throws NumberFormatException.
            // The NM slot is mapped to the NE's shelf-slot form for this neid. For example,
            // porttype "FAC" and portid "2" give "FAC-" + mapped shelf-slot + "-2".
            String shelfSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, Integer.parseInt(slotIDParam.getValue()));
            sb.append(shelfSlotID);
            sb.append("-").append(portIDaram.getValue());
            part.setValue(sb.toString());
        }
        return flag;
    }
    
    /** 
     * 处理TL1的output消息，将其转化为网管需要的数据结构：<br/>
     * completionCode不为0时记录错误信息；<br/>
     * completionCode为0时解析端口聚合组信息，并按聚合组AID排序后组成网管模型。<br/>
     * @param neid 网元ID
     * @param tl1OperList 网元响应
     * @param subfunc 网管下行功能
     * @param filterErrorCodeList 忽略的错误码
     */
    @Override
    public void handleMessage(int neid, ArrayList tl1OperList, SubFunc subfunc, ArrayList filterErrorCodeList) {
        
        // 用来记录执行的各个operation对应的错误信息
        List errorDataList = new ArrayList();
        RowParams rowparams = null;
        // A fresh output object is made on each call, so results from an earlier query never carry
        // over.
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        HashMap lagMap = new HashMap();
        Part temp = null;
        String errorCode = "OK";
        // Cleared here and refilled at the end of each operation's loop, so it holds one clone per
        // operation in tl1OperList order.
        cloneTL1OperationList.clear();
        int n = tl1OperList.size();
        for (int i = 0; i < n; i++) {
            TL1Operation tl1Operation = (TL1Operation) tl1OperList.get(i);
            OutMsg[] outs = tl1Operation.getOutMsg();
            int m = outs.length;
            for (int j = 0; j < m; j++) {
                rowparams = new RowParams();
                OutMsg out = outs[j];
                // Turns the completion code into text, and a nonzero code is recorded on the
                // operation as a command fault. The clone made below therefore carries these
                // faults.
                errorCode = String.valueOf(out.getFault().getCompletionCode());
                if (!"0".equals(errorCode)) {
                    tl1Operation.addCmdFault(out.getFault());
                }
                HashMap hm = TETL1CommonUtil.getOutMsgPart(out);
                // The AID sent in the query, not the reply's AID, is what names the object in an
                // error row.
                Part aidPart = tl1Operation.getInMsg().getPart("AID");
                if (out.getFault().getCompletionCode() != 0) {
                    // The error row is appended to the output at once. Error rows therefore
                    // precede all group rows, which are only added after the loop.
                    setErrorOutput(neid, errorDataList, rowparams, out, aidPart);
                } else {
                    // AID
                    Part mainPort = (Part) hm.get("AID");
                    // 聚合组信息
                    LagParam lagParam = (LagParam) lagMap.get(mainPort.getValue());
                    if (lagMap.get(mainPort.getValue()) == null) {
                        lagParam = new LagParam();
                        lagParam.setAid(mainPort.getValue());
                        lagMap.put(mainPort.getValue(), lagParam);
                        // Each distinct AID is registered with the shared container once per call,
                        // on first sight.
                        TENELAGContainer.getInstance().addLagAid(mainPort.getValue());
                    }
                    int slotid = TETL1CommonUtil.getNMSlotStr(mainPort.getValue(), neid);
                    lagParam.setSlotid(String.valueOf(slotid));
                    lagParam.setAggregationNO(mainPort.getValue());
                    // Element 0 of the parsed AID is the port kind (FAC or ACC), and element 3 the
                    // port number. Element 3 must be numeric for parseInt below.
                    String[] str = TETL1CommonUtil.parseAID(mainPort.getValue(), neid);
                    lagParam.setMainPort(getPortNameByIndex(str));
                    int portID =
                            TETL1CommonUtil.getNMPortNOFromNEPort(str[0], slotid, Integer.parseInt(str[3]), neid);
                    lagParam.setMainPortid(String.valueOf(portID));
                    
                    // 添加是否是主端口的端口聚合组状态判断
                    
                    Part branchPortPart = (Part) hm.get("LOCPORT");
                    Part state = (Part) hm.get("WORKSTATE");
                    // Nulls are compared as "". When LOCPORT equals the group AID, the message
                    // describes the group's own port: it sets the group state and merges the
                    // SLVPORTS members.
                    if (isNull(branchPortPart.getValue()).equals(isNull(mainPort.getValue()))) {
                        lagParam.setState(isNull(state.getValue()));
                        // 子端口信息
                        Part branchPortListPart = (Part) hm.get("SLVPORTS");
                        
                        // getBranchPortList returns only SLVPORTS entries not yet in the current
                        // list. They are appended to the current list, so entries seen in an
                        // earlier row for the same AID are kept.
                        List branchPortLsit = getBranchPortList(lagParam.getBranchPort(), branchPortListPart.getValue());
                        lagParam.getBranchPort().addAll(branchPortLsit);
                        
                    } else if (branchPortPart.getValue() != null) {
                        ArrayList branchPortList = (ArrayList) lagParam.getBranchPort();
                        setBrachPortState(branchPortList, branchPortPart.getValue(), isNull(state.getValue()));
                    } else {
                        // LOCPORT为空时按子端口列表处理
                        Part branchPortListPart = (Part) hm.get("SLVPORTS");
                        // 支路端口信息
                        List branchPortLsit = getBranchPortList(lagParam.getBranchPort(), branchPortListPart.getValue());
                        lagParam.getBranchPort().addAll(branchPortLsit);
                    }
                    
                    // 端口聚合名称
                    temp = (Part) hm.get("NAME");
                    // A null value becomes "" here and at the next two fields. A missing NAME,
                    // TYPE or BALANCE part is not guarded.
                    lagParam.setName(isNull(temp.getValue()));
                    // 端口聚合类型
                    temp = (Part) hm.get("TYPE");
                    lagParam.setLagType(isNull(temp.getValue()));
                    // 端口聚合的负载分担方式
                    temp = (Part) hm.get("BALANCE");
                    lagParam.setLoadSharing(isNull(temp.getValue()));
                    
                    // 端口聚合共享组的负载分担模式
                    temp = (Part) hm.get("LAGSHAREMODE");
                    String sharingtemp;
                    // A missing LAGSHAREMODE part, a null value and an empty value all end up as
                    // "-".
                    if (temp == null) {
                        sharingtemp = "";
                    } else
                        sharingtemp = isNull(temp.getValue());
                    
                    if (sharingtemp.equals(""))
                        sharingtemp = "-";
                    
                    lagParam.setSharingMode(sharingtemp);
                    
                    // LAGHOTIME缺失时显示为"-"
                    temp = (Part) hm.get("LAGHOTIME");
                    String hotime = null;
                    // Unlike the sharing mode, an empty LAGHOTIME value is kept as "", and only a
                    // missing part or a null value becomes "-".
                    if (temp != null && temp.getValue() != null)
                        hotime = temp.getValue();
                    else
                        hotime = "-";
                    
                    lagParam.setHoTime(hotime);
                }
            }
            
            // Cloned after all its messages are handled, so the copy includes the faults added
            // above.
            cloneTL1OperationList.add(tl1Operation.clone());
        }
        
        // 网元响应拼成网管模型
        List list = sortHashMap(lagMap);
        int lagCount = list.size();
        for (int i = 0; i < lagCount; i++) {
            rowparams = new RowParams();
            LagParam lamParam = (LagParam) list.get(i);
            // The same reply AID is sent both as AID and as aggregationNO.
            rowparams.addParam(new Param("AID", lamParam.getAggregationNO()));
            rowparams.addParam(new Param("slotid", lamParam.getSlotid()));
            rowparams.addParam(new Param("aggregationNO", lamParam.getAggregationNO()));
            rowparams.addParam(new Param("mainPort", lamParam.getMainPort()));
            rowparams.addParam(new Param("mainPortid", lamParam.getMainPortid()));
            rowparams.addParam(new Param("aggregationName", lamParam.getName()));
            rowparams.addParam(new Param("aggregationType", lamParam.getLagType()));
            rowparams.addParam(new Param("partakeType", lamParam.getLoadSharing()));
            
            rowparams.addParam(new Param("sharingMode", lamParam.getSharingMode()));
            rowparams.addParam(new Param("hoTime", lamParam.getHoTime()));
            
            List branchPortList = lamParam.getBranchPort();
            // Members are written as name-port-state and joined by commas with no trailing comma.
            // For example, PORT3 with port 3 and no state gives "PORT3-3-", and two members give
            // "PORT3-3-,PORT4-4-UP".
            StringBuffer portStr = new StringBuffer();
            int m = branchPortList.size();
            for (int j = 0; j < m; j++) {
                BranchPortEntry branchPort = (BranchPortEntry) branchPortList.get(j);
                portStr.append(branchPort.getBranchPortName()).append("-").append(branchPort.getBranchPort())
                .append("-").append(branchPort.getBranchPortState());
                if(j<m-1)
                    portStr.append(",");
            }
            rowparams.addParam(new Param("branchPort", portStr.toString()));
            rowparams.addParam(new Param("state", lamParam.getState()));
            outputData.getBussinessParams().addRowParams(rowparams);
            
        }
        // A placeholder that one of the three branches below always replaces.
        outputData.setErrorMessage(new ErrorMessage());
        // Level 0 means no failures, 2 means the failed count equals the number of operations, and
        // 1 covers the rest. The count is of failed reply messages, compared against the operation
        // count.
        if (errorDataList.size() != 0) {
            // 如果全失败，则需要做特别的处理，此时不能回复为成功。
            if (errorDataList.size() == tl1OperList.size()) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
            } else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1));
            }
        } else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        }
    }
    
    /** 
     * 发送TL1消息，网元类型为66时逐条发送，任一条失败即返回其错误码。<br/>
     * @param neid 网元ID
     * @param tl1OperList 输入消息对象
     * @return 发送状态
     */
    @Override
    public int sendMessage(int neid, ArrayList tl1OperList) {
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        if (null == ne) {
            TELogFactory.getNormalLogger().error("ne is null! neid->" + neid);
            // With no NE registered for neid, nothing is sent and this fixed code is returned.
            return 1090646019;
        }
        int neType = ne.getNEType();
        // For this NE type each operation goes in its own one-element list, reused between sends.
        // The first nonzero code stops the loop, so later operations are never sent. An empty list
        // returns 0.
        if (neType == 66) {
            int retCode = 0;
            ArrayList tempOperList = new ArrayList();
            int size = tl1OperList.size();
            for (int i = 0; i < size; i++) {
                tempOperList.clear();
                tempOperList.add(tl1OperList.get(i));
                retCode = super.sendMessage(neid, tempOperList);
                if (0 != retCode) {
                    return retCode;
                }
            }
            return 0;
        } else {
            // Other NE types get the whole list in a single call.
            return super.sendMessage(neid, tl1OperList);
        }
    }
    
    /**
     * Splits the "&"-separated member AIDs and returns entries only for AIDs not already in
     * branchList. The check is against branchList alone, so an AID repeated inside value produces
     * two entries. A null value yields an empty list.
     */
    private List getBranchPortList(List branchList, String value) {
        ArrayList list = new ArrayList();
        if (null == value) {
            return list;
        }
        String[] values = value.split("&");
        boolean isHas = false;
        int n = values.length;
        for (int i = 0; i < n; i++) {
            isHas = false;
            int m = branchList.size();
            for (int j = 0; j < m; j++) {
                BranchPortEntry entry = (BranchPortEntry) branchList.get(j);
                if (entry.getBranchAid().equals(values[i])) {
                    isHas = true;
                }
            }
            if (!isHas) {
                BranchPortEntry entry = new BranchPortEntry();
                // The port name and number come from the parsed member AID, and the state starts
                // as "" until a LOCPORT message sets it.
                String[] aids = TETL1CommonUtil.parseAID(values[i], neid);
                entry.setBranchAid(values[i]);
                entry.setBranchPortName(getPortNameByIndex(aids));
                entry.setBranchPort(aids[3]);
                entry.setBranchPortState("");
                list.add(entry);
            }
        }
        return list;
    }
    
    /**
     * Returns the map's values ordered by the natural ordering of their keys. Here the keys are
     * AID strings, so the order is lexicographic rather than numeric.
     */
    private List sortHashMap(HashMap hashMap) {
        List portList = new ArrayList();
        Object[] keys = null;
        keys = hashMap.keySet().toArray();
        Arrays.sort(keys);
        int n = keys.length;
        for (int i = 0; i < n; i++) {
            portList.add(hashMap.get(keys[i]));
        }
        return portList;
    }
    
    
    /**
     * Updates only the first entry whose AID matches. If no entry matches, nothing changes and no
     * new entry is created.
     */
    private void setBrachPortState(ArrayList branchPortList, String aid, String state) {
        int y = branchPortList.size();
        for (int x = 0; x < y; x++) {
            BranchPortEntry temp = (BranchPortEntry) branchPortList.get(x);
            if (temp.getBranchAid().equals(aid)) {
                temp.setBranchPortState(state);
                break;
            }
        }
    }
    
    /**
     * Maps the port kind to a display prefix, for example {"FAC", _, _, "3"} to "PORT3" and "ACC"
     * to "VCTRUNK3". Any other kind gives "".
     */
    private String getPortNameByIndex(String[] aid) {
        String portName = "";
        if (aid[0].equals("FAC")) {
            portName = "PORT" + aid[3];
        } else if (aid[0].equals("ACC")) {
            portName = "VCTRUNK" + aid[3];
        }
        return portName;
    }
    
    /**
     * Builds one error row from the reply's fault code and description, tagged with the board name
     * taken from the queried AID. It adds the row both to errorDataList, which handleMessage
     * counts, and to the output.
     */
    private void setErrorOutput(int neid, List errorDataList, RowParams rowparams, OutMsg out, Part aidPart) {
        String errorCode = out.getFault().getErrCode();
        String errorinfo = out.getFault().getErrDesc();
        ErrorMessage errorMessage = new ErrorMessage();
        Param errorparam = null;
        RowErrors errorRowparams = new RowErrors();
        errorMessage.setErrorcode(errorCode);
        errorMessage.setErrorinfo(errorinfo);
        errorRowparams.setErrorMessage(errorMessage);
        // 获取nename
        String tempAID = aidPart.getValue();
        String[] aidArr = TETL1CommonUtil.parseAID(tempAID, neid);
        String tempPort = aidArr[3];
        String aidvar = aidPart.getValue();
        // For a query over all ports, the AID is cut to its first three fields, for example
        // "FAC-1-3-ALL" to "FAC-1-3", so the name resolves to the board.
        if (tempPort.equalsIgnoreCase("ALL")) {
            StringBuffer tempsb = new StringBuffer();
            tempsb.append(aidArr[0]);
            tempsb.append("-");
            tempsb.append(aidArr[1]);
            tempsb.append("-");
            tempsb.append(aidArr[2]);
            aidvar = tempsb.toString();
        }
        String objectName = TETL1CommonUtil.getBoardStructFromAID(aidvar, neid, true);
        errorparam = new Param("nename", objectName);
        errorRowparams.addParam(errorparam);
        errorDataList.add(errorRowparams);
        rowparams.addRowErrors(errorRowparams);
        outputData.getBussinessParams().addRowParams(rowparams);
    }
    
    /**
     * Turns null into "" so later String comparisons and output values never see null.
     */
    private String isNull(String temp) {
        if (temp == null) {
            temp = "";
        }
        return temp;
    }
    
    /**
     * Collects everything known about one aggregation group across reply messages. Every field
     * starts as "" except state, which starts at "255" and keeps that value unless a message for
     * the group's own port arrives.
     */
    static class LagParam {
        private String aid = "", slotid = "", aggregationNO = "", mainPort = "", mainPortid = "",
                state = "255", name = "", lagType = "", loadSharing = "";
        
        // 共享组的负载分担模式
        private String sharingMode = "";
        
        /**
         * 端口聚合的LAGHOTIME值
         */
        private String hoTime = "";
        
        /**
         * Getter for hoTime.
         * 
         * @return the hoTime
         */
        
        public String getHoTime() {
            return hoTime;
        }
        
        /**
         * Setter for hoTime.
         * 
         * @param hoTime
         *            the hoTime to set
         */
        
        public void setHoTime(String hoTime) {
            this.hoTime = hoTime;
        }
        
        /**
         * Holds BranchPortEntry objects. handleMessage adds to it and changes it through the
         * getter, so it is the only store of member data.
         */
        private List branchPort = new ArrayList();
        
        /**
         * Getter for aid.
         * 
         * @return the aid
         */
        
        public String getAid() {
            return aid;
        }
        
        /**
         * Setter for aid.
         * 
         * @param aid
         *            the aid to set
         */
        
        public void setAid(String aid) {
            this.aid = aid;
        }
        
        /**
         * Getter for slotid.
         * 
         * @return the slotid
         */
        
        public String getSlotid() {
            return slotid;
        }
        
        /**
         * Setter for slotid.
         * 
         * @param slotid
         *            the slotid to set
         */
        
        public void setSlotid(String slotid) {
            this.slotid = slotid;
        }
        
        /**
         * Getter for aggregationNO.
         * 
         * @return the aggregationNO
         */
        
        public String getAggregationNO() {
            return aggregationNO;
        }
        
        /**
         * Setter for aggregationNO.
         * 
         * @param aggregationNO
         *            the aggregationNO to set
         */
        
        public void setAggregationNO(String aggregationNO) {
            this.aggregationNO = aggregationNO;
        }
        
        /**
         * Getter for mainPort.
         * 
         * @return the mainPort
         */
        
        public String getMainPort() {
            return mainPort;
        }
        
        /**
         * Setter for mainPort.
         * 
         * @param mainPort
         *            the mainPort to set
         */
        
        public void setMainPort(String mainPort) {
            this.mainPort = mainPort;
        }
        
        /**
         * Getter for mainPortid.
         * 
         * @return the mainPortid
         */
        
        public String getMainPortid() {
            return mainPortid;
        }
        
        /**
         * Setter for mainPortid.
         * 
         * @param mainPortid
         *            the mainPortid to set
         */
        
        public void setMainPortid(String mainPortid) {
            this.mainPortid = mainPortid;
        }
        
        /**
         * Getter for state.
         * 
         * @return the state
         */
        
        public String getState() {
            return state;
        }
        
        /**
         * Setter for state.
         * 
         * @param state
         *            the state to set
         */
        
        public void setState(String state) {
            this.state = state;
        }
        
        /**
         * Getter for branchPort.
         * 
         * @return the branchPort
         */
        
        public List getBranchPort() {
            // Returns the live list, not a copy; addAll and state updates in handleMessage act on
            // it directly.
            return branchPort;
        }
        
        /**
         * Setter for branchPort.
         * 
         * @param branchPort
         *            the branchPort to set
         */
        
        public void setBranchPort(List branchPort) {
            // Replaces the list outright, so entries gathered so far are dropped from this group.
            this.branchPort = branchPort;
        }
        
        /**
         * Getter for name.
         * 
         * @return the name
         */
        
        public String getName() {
            return name;
        }
        
        /**
         * Setter for name.
         * 
         * @param name
         *            the name to set
         */
        
        public void setName(String name) {
            this.name = name;
        }
        
        /**
         * Getter for lagType.
         * 
         * @return the lagType
         */
        
        public String getLagType() {
            return lagType;
        }
        
        /**
         * Setter for lagType.
         * 
         * @param lagType
         *            the lagType to set
         */
        
        public void setLagType(String lagType) {
            this.lagType = lagType;
        }
        
        /**
         * Getter for loadSharing.
         * 
         * @return the loadSharing
         */
        
        public String getLoadSharing() {
            return loadSharing;
        }
        
        /**
         * Setter for loadSharing.
         * 
         * @param loadSharing
         *            the loadSharing to set
         */
        
        public void setLoadSharing(String loadSharing) {
            this.loadSharing = loadSharing;
        }
        
        /**
         * Getter for sharingMode.
         * 
         * @return the sharingMode
         */
        
        public String getSharingMode() {
            return sharingMode;
        }
        
        /**
         * Setter for sharingMode.
         * 
         * @param sharingMode
         *            the sharingMode to set
         */
        
        public void setSharingMode(String sharingMode) {
            this.sharingMode = sharingMode;
        }
        
    }
    
    /**
     * One member port of a group. branchAid is its identity when checking for duplicates and when
     * applying LOCPORT states, and every field is null until set.
     */
    static class BranchPortEntry {
        private String branchPort;
        
        private String branchPortName;
        
        private String branchPortState;
        
        /**
         * The full member AID as it appears in SLVPORTS or LOCPORT. Matches use String equals, so
         * the text must match exactly.
         */
        private String branchAid;
        
        /**
         * Getter for branchAid.
         * 
         * @return the branchAid
         */
        
        public String getBranchAid() {
            return branchAid;
        }
        
        /**
         * Setter for branchAid.
         * 
         * @param branchAid
         *            the branchAid to set
         */
        
        public void setBranchAid(String branchAid) {
            this.branchAid = branchAid;
        }
        
        /**
         * Getter for branchPort.
         * 
         * @return the branchPort
         */
        
        public String getBranchPort() {
            return branchPort;
        }
        
        /**
         * Setter for branchPort.
         * 
         * @param branchPort
         *            the branchPort to set
         */
        
        public void setBranchPort(String branchPort) {
            this.branchPort = branchPort;
        }
        
        /**
         * Getter for branchPortState.
         * 
         * @return the branchPortState
         */
        
        public String getBranchPortState() {
            return branchPortState;
        }
        
        /**
         * Setter for branchPortState.
         * 
         * @param branchPortState
         *            the branchPortState to set
         */
        
        public void setBranchPortState(String branchPortState) {
            // handleMessage sets this to "" on creation, and later to the WORKSTATE value of a
            // message whose LOCPORT names this member.
            this.branchPortState = branchPortState;
        }
        
        /**
         * Getter for branchPortName.
         * 
         * @return the branchPortName
         */
        
        public String getBranchPortName() {
            return branchPortName;
        }
        
        /**
         * Setter for branchPortName.
         * 
         * @param branchPortName
         *            the branchPortName to set
         */
        
        public void setBranchPortName(String branchPortName) {
            this.branchPortName = branchPortName;
        }
        
    }
}
