/*
 * Queries a network element for a policy's action points and keeps only those whose direction fits
 * the requested policy type. For each point it sends follow-up queries that turn the service index
 * into a service ID and the VUNI id into a "slot-board-port[vlans]" label. performBussinessProcess
 * runs both rounds of sendCommand, then reads the first-round operation back. Outputs are removed
 * from that operation and parts rewritten or faults added in place before one RowParams per good
 * output is built. typeMatch does the direction filter and parseEncapsValueList turns tag lists
 * into ranges; inherited fields such as neid, subfunc, inputData and outputData are overwritten on
 * every call.
 */
package com.huawei.nglct.nemgr.ip.ptn.policy.vunipolicy;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public class TEQueryVuniActpointBean extends TENEExplorerBean{
    
    /**
     * Direction code read from actpoint4; typeMatch pairs it with policy type 2.
     */
    private static int INGRESS = 1; //PTN对应的流量类型之：入流量
    
    /**
     * Direction code that typeMatch pairs with policy type 3.
     */
    private static int EGRESS = 2; //PTN对应的流量类型之：出流量
    
    //对应的查询命令字
    private static final int UNI_INFO = 0x8489;
    
    /**
     * Command id compared with getCmdid of each follow-up result; its output names the port part
     * "portid" and the tag part "tagID", where UNI_INFO results use "port" and "tagIds".
     */
    private static final int PBUNI_INFO = 0x8D16;
 
    /**
     * Configuration data used to turn slot, subslot and port numbers into the board and port names
     * in the VUNI label.
     */
    private TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
    
    @Override    
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
        
        int resultCode = 0;
        subfunc = subFunc;
        this.neid = neid;
        this.inputData = inputData;
        outputData = new Datainterface();
        // After sending, outputs are read from operationList.get(0), so the first operation in
        // this list must be the action point query.
        operationList = getOperation(neid, subFunc, inputData, memeryData);
        StringBuffer uniInfo = null;
        
        // 解析输入
        String policyType = inputData.getBussinessParams().getRowParams()[0].getParam("policyType").getValue();// 流量类型
        
        // 查询VUNI ID对应的serviceIndex和序vuniid，后续又见也会用到
        OperationResult resultObj = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT);
        if (null != resultObj) {
            resultCode = resultObj.retCode;
        }
        // Rows are collected here and always set on outputData, so any failed or empty round
        // returns an empty parameter set rather than null.
        BussinessParams bussiness = new BussinessParams();
        // Gets up to five follow-up operations per kept action point: ELINE, ELAN, aggregation,
        // VUNI and PB-VUNI, with ELAN and PB-VUNI only when the factory supplies them.
        ArrayList queryServIDOPList = new ArrayList();
        if (0 == resultCode) {
            // 根据结果，查询每个id的具体内容(需要单独处理下错误情况)
            Operation operTmp = (Operation) operationList.get(0);

            // 过滤掉不需要的方向
            int count = operTmp.getOutputCount();
            // Walks backwards so removeOutput(i) cannot shift the outputs not yet visited; a
            // forward loop would skip the entry after each removal.
            for (int i = count - 1; i >= 0; i--) {
                Output output = operTmp.getOutput(i);
                // Only outputs whose fault code is "0" are filtered or queried; faulted ones stay
                // in the operation and are skipped again by the same check when rows are built.
                if (output.getFault()[0].getCode().equals("0")) {
                    String dir = output.getPartValue("actpoint4");
                    // Integer.valueOf inside typeMatch throws NumberFormatException if policyType
                    // or actpoint4 is null or not a decimal number.
                    if (!typeMatch(policyType, dir)) {
                        operTmp.removeOutput(i);
                    } else {
                        // 详细信息
                        String indexID = output.getPartValue("actpoint1");
                        // ELINE
                        Operation elineInfoOp = TECreateObjectFactory.getOperation(neid,
                                "NSCMD_SERVICE_GET_ELINEINFO");
                        // actpoint1 is sent as the service index to every service-type query; the
                        // result loop later skips the codes it marks as having no service of that
                        // type.
                        Input elineInfoInput = elineInfoOp.getInput();
                        elineInfoInput.setPartValue("serviceIndex", indexID);
                        queryServIDOPList.add(elineInfoOp.clone());
                        // ELAN
                        Operation elanInfoOp = TECreateObjectFactory.getOperation(neid,
                                "NSCMD_SERVICE_GET_ELANINFO_EX");
                        // getOperation may return null for this command on this element, and then
                        // no ELAN query is queued.
                        if (null != elanInfoOp) {
                            Input elanInfoInput = elanInfoOp.getInput();
                            elanInfoInput.setPartValue("serviceIndex", indexID);
                            queryServIDOPList.add(elanInfoOp.clone());
                        }
                        // EAGGRING
                        Operation eAgressInfoOp = TECreateObjectFactory.getOperation(neid,
                                "NSCMD_SERVICE_GET_EAGGRINFO");
                        Input eAgressInfoInput = eAgressInfoOp.getInput();
                        eAgressInfoInput.setPartValue("serviceIndex", indexID);
                        queryServIDOPList.add(eAgressInfoOp.clone());

                        // VUNI信息
                        Operation vuniInfoOp = TECreateObjectFactory.getOperation(neid, "NSCMD_SERVICE_GET_ETHVUNI");
                        Input vuniInfoOpInput = vuniInfoOp.getInput();
                        // This query takes the index as "servIndex", the part name the UNI_INFO
                        // branch compares; the VUNI id comes from actpoint2.
                        vuniInfoOpInput.setPartValue("servType", "0");
                        vuniInfoOpInput.setPartValue("servIndex", indexID);
                        vuniInfoOpInput.setPartValue("vuniId", output.getPartValue("actpoint2"));
                        queryServIDOPList.add(vuniInfoOp.clone());
                        
                        // VUNI信息
                        Operation pbvuniInfoOp = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SERVICE_GET_ETHPBVUNI_EX");
                        if(null != pbvuniInfoOp)
                        {
                            Input pbvuniInfoOpInput = pbvuniInfoOp.getInput();
                            pbvuniInfoOpInput.setPartValue("servType", "0");
                            // This query takes the index as "serviceIndex", the part name the
                            // PBUNI_INFO branch compares.
                            pbvuniInfoOpInput.setPartValue("serviceIndex", indexID);
                            pbvuniInfoOpInput.setPartValue("vuniId", output.getPartValue("actpoint2"));
                            queryServIDOPList.add(pbvuniInfoOp.clone());
                        }
                        
                    }
                }
            }

            // If no output matched the direction, nothing is sent and bussiness stays empty.
            if (queryServIDOPList.size() > 0) {
                resultCode = 0;
                resultObj = TENECommMgr.getInstance().sendCommand(neid, queryServIDOPList, TIME_OUT);
                if (null != resultObj) {
                    resultCode = resultObj.retCode;
                }
                // 存数据
                if (resultCode == 0) {
                    RowParams rParams = null;

                    // Reads the filtered first-round operation, so rows exist only for outputs of
                    // the requested direction, in the element's order.
                    Operation operIndex = (Operation) operationList.get(0);
                    int indexCount = operIndex.getOutputCount();
                    for (int opIndex = 0; opIndex < indexCount; opIndex++) {
                        rParams = new RowParams();
                        Output indexOuput = operIndex.getOutput(opIndex);
                        if (indexOuput.getFault()[0].getCode().equals("0")) {
                            rParams.addParam("index1", indexOuput.getPartValue("actpoint1"));
                            rParams.addParam("index2", indexOuput.getPartValue("actpoint2"));
                            rParams.addParam("index3", indexOuput.getPartValue("actpoint3"));
                            rParams.addParam("index4", indexOuput.getPartValue("actpoint4"));
                            // The original index and VUNI id are kept here because the loop below
                            // may overwrite actpoint1 and actpoint2, and later matches must
                            // compare against the raw values.
                            String servIndexStr = indexOuput.getPartValue("actpoint1");
                            String VUNIID = indexOuput.getPartValue("actpoint2");
                            Operation idOp = null;
                            // Every follow-up result is scanned for every action point and matched
                            // by its input parts, so the cost grows as points times queries.
                            Iterator iter = queryServIDOPList.iterator();
                            while (iter.hasNext()) {
                                idOp = (Operation) iter.next();
                                Output outputTmp = idOp.getOutput(0);
                                // The fault code string is parsed as a decimal integer and
                                // replaces resultCode, which is no longer the round's return code
                                // from here on.
                                resultCode = Integer.valueOf(outputTmp.getFault(0).getCode());
                                // These two codes skip the result for every action point and mark
                                // no fault.
                                if ((0x9751 == resultCode)
                                        || (0xA57E == resultCode)
                                ) // 没有此类型业务，继续下次查询
                                {
                                    continue;
                                } else {
                                    Input inputTmp = idOp.getInput();
                                    // UNI_INFO and PBUNI_INFO results build a VUNI label for
                                    // actpoint2; any other command is a service-type query whose
                                    // serviceID goes into actpoint1.
                                    if (UNI_INFO == idOp.getCmdid()) {
                                        // uni类vuni信息结果解析
                                        if (0 != resultCode) {
                                            continue;
                                        }
                                        int slotid = Integer.valueOf(outputTmp.getPartValue("slotid"));
                                        int boardType = cfgDataMgr.getBoardType(neid, slotid);
                                        String boardName = cfgDataMgr.getBoardTypeName(neid, boardType);

                                        int subslotid = Integer.valueOf(outputTmp.getPartValue("subslotid"));
                                        String subboardName = "";
                                        String portName = "";
                                        // A new buffer is filled for each successful result, even
                                        // one whose indexes do not match this action point.
                                        uniInfo = new StringBuffer();

                                        int port = Integer.valueOf(outputTmp.getPartValue("port"));
                                        // Subslot 0xFF selects the main-board format
                                        // "slot-board-port[", naming the port by board type; any
                                        // other subslot gives "slot-board-subslot-subboard-port["
                                        // with the sub-board type.
                                        if (0xFF != subslotid) // newboard is
                                        // subboard
                                        {
                                            int subboardType = cfgDataMgr.getSubboardType(neid, slotid, subslotid);
                                            subboardName = cfgDataMgr.getBoardTypeName(neid, subboardType);

                                            portName = cfgDataMgr.getPortNameForPTN(neid, slotid, subboardType, port);
                                            uniInfo.append(slotid).append("-").append(boardName).append("-")
                                                    .append(subslotid).append("-").append(subboardName).append("-")
                                                    .append(portName).append("[");
                                        } else {
                                            portName = cfgDataMgr.getPortNameForPTN(neid, slotid, boardType, port);
                                            uniInfo.append(slotid).append("-").append(boardName).append("-")
                                                    .append(portName).append("[");
                                        }

                                        // classofvlan
                                        String vlanArray = outputTmp.getPartValue("tagIds");
                                        // tagIds holds tagNum tags as 8 hex digits each; for
                                        // example "0000000A00000014" with tagNum 2 gives "10,20",
                                        // and tagNum 0 leaves the buffer empty.
                                        StringBuffer vlanBuf = new StringBuffer();
                                        int vlanNumber = Integer.valueOf(outputTmp.getPartValue("tagNum"));
                                        if (0 < vlanNumber) {
                                            vlanBuf.append(Integer.valueOf(vlanArray.substring(0, 8), 16));
                                        }
                                        for (int i = 1; i < vlanNumber; i++) {
                                            vlanBuf.append(",").append(
                                                    Integer.valueOf(vlanArray.substring(i * 8, (i + 1) * 8), 16));
                                        }
                                        // Sorts the tags and joins consecutive values into ranges,
                                        // e.g. "10,11,12,20" becomes "10-12,20".
                                        String vlans = parseEncapsValueList(vlanBuf.toString());
                                        uniInfo.append(vlans);
                                        uniInfo.append("]");
                                        // The label replaces actpoint2 only when both the service
                                        // index and VUNI id of this query equal the values
                                        // captured for the action point.
                                        if (inputTmp.getPart("servIndex").getValue().equals(servIndexStr)
                                                && inputTmp.getPart("vuniId").getValue().equals(VUNIID)
                                                && outputTmp.getFault(0).getCode().equals("0")) {
                                            indexOuput.setPartValue("actpoint2", uniInfo.toString());
                                        }
                                        
                                    }
                                    else if (PBUNI_INFO == idOp.getCmdid()) {
                                        // uni类vuni信息结果解析
                                        if (0 != resultCode) {
                                            continue;
                                        }
                                        int slotid = Integer.valueOf(outputTmp.getPartValue("slotid"));
                                        int boardType = cfgDataMgr.getBoardType(neid, slotid);
                                        String boardName = cfgDataMgr.getBoardTypeName(neid, boardType);

                                        int subslotid = Integer.valueOf(outputTmp.getPartValue("subslotid"));
                                        String subboardName = "";
                                        String portName = "";
                                        uniInfo = new StringBuffer();

                                        // This command reports the port as "portid"; the rest of
                                        // the parsing matches the UNI_INFO branch.
                                        int port = Integer.valueOf(outputTmp.getPartValue("portid"));
                                        if (0xFF != subslotid) // newboard is
                                        // subboard
                                        {
                                            int subboardType = cfgDataMgr.getSubboardType(neid, slotid, subslotid);
                                            subboardName = cfgDataMgr.getBoardTypeName(neid, subboardType);

                                            portName = cfgDataMgr.getPortNameForPTN(neid, slotid, subboardType, port);
                                            uniInfo.append(slotid).append("-").append(boardName).append("-")
                                                    .append(subslotid).append("-").append(subboardName).append("-")
                                                    .append(portName).append("[");
                                        } else {
                                            portName = cfgDataMgr.getPortNameForPTN(neid, slotid, boardType, port);
                                            uniInfo.append(slotid).append("-").append(boardName).append("-")
                                                    .append(portName).append("[");
                                        }

                                        // classofvlan
                                        String vlanArray = outputTmp.getPartValue("tagID");
                                        StringBuffer vlanBuf = new StringBuffer();
                                        int vlanNumber = Integer.valueOf(outputTmp.getPartValue("tagNum"));
                                        if (0 < vlanNumber) {
                                            vlanBuf.append(Integer.valueOf(vlanArray.substring(0, 8), 16));
                                        }
                                        for (int i = 1; i < vlanNumber; i++) {
                                            vlanBuf.append(",").append(
                                                    Integer.valueOf(vlanArray.substring(i * 8, (i + 1) * 8), 16));
                                        }
                                        String vlans = parseEncapsValueList(vlanBuf.toString());
                                        uniInfo.append(vlans);
                                        uniInfo.append("]");
                                        // Matched through "serviceIndex", the part name the
                                        // PB-VUNI query was given.
                                        if (inputTmp.getPart("serviceIndex").getValue().equals(servIndexStr)
                                                && inputTmp.getPart("vuniId").getValue().equals(VUNIID)
                                                && outputTmp.getFault(0).getCode().equals("0")) {
                                            indexOuput.setPartValue("actpoint2", uniInfo.toString());
                                        }
                                        
                                    }
                                    else {
                                        // Service-type queries are matched by service index alone;
                                        // a success puts serviceID into actpoint1, and any other
                                        // unskipped code is attached to this output as a fault.
                                        if (inputTmp.getPart("serviceIndex").getValue().equals(servIndexStr)) {
                                            if(outputTmp.getFault(0).getCode().equals("0"))
                                            {
                                                String servID = outputTmp.getPartValue("serviceID");
                                                indexOuput.setPartValue("actpoint1", servID);
                                            }   
                                            else{
                                                // The fault is added after the fault check that
                                                // admitted this output, so the row is still built,
                                                // with actpoint1 left as the raw index.
                                                indexOuput.addFault(0,outputTmp.getFault(0));
                                            }
                                        }
                                    }
                                }
                            }
                            // Values are read after the rewrites; if no query matched, the row
                            // keeps the raw index and VUNI id.
                            rParams.addParam("actpoint1", indexOuput.getPartValue("actpoint1"));
                            rParams.addParam("actpoint2", indexOuput.getPartValue("actpoint2"));
                            bussiness.addRowParams(rParams);
                        }
                    }
                }
            }
        } else {
            // Only a failed first round sets an error message; a failed second round returns no
            // rows and no message.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(resultCode));
        }

        // The operation log is written whether the queries succeeded or failed.
        if (isNeedOperationlog()) {
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        }
        outputData.setBussinessParams(bussiness);
        return outputData;
    }
    
    /**
     * Returns true only for policy type 2 with direction INGRESS or policy type 3 with direction
     * EGRESS; for example "3" with "1" gives false, and every other policy type always gives
     * false.
     */
    private boolean typeMatch(String policyType, String direction){
        boolean ret = false;
        int poliType = Integer.valueOf(policyType);
        int dir = Integer.valueOf(direction);
        if((poliType == 2) && (dir == INGRESS)){// IN流
            ret = true;
        }
        else if((poliType == 3) && (dir == EGRESS)){// OUT流
            ret = true;
        }
        return ret;
    }

    @Override    
    public ArrayList getFilterErrorCodeList() {
        ArrayList errorList = new ArrayList();
        errorList.add(Integer.valueOf(0xA552));
        errorList.add(Integer.valueOf(0xA560));
        errorList.add(Integer.valueOf(0xA57E));
        errorList.add(Integer.valueOf(0xA45F));
        return errorList;
    }
    /**
     * Turns a comma list of decimal integers into a sorted list with runs of consecutive values as
     * ranges; for example "5,3,4,9,10,12" sorts to 3,4,5,9,10,12 and becomes "3-5,9-10,12".
     */
    private String parseEncapsValueList(String str) {
        // An empty string, as produced when tagNum is 0, comes back unchanged; a value that is not
        // an integer makes Integer.valueOf throw.
        if ("".equals(str)) {
            return str;
        }
        String[] stringArray = str.split(",");
        int[] intArray = new int[stringArray.length];
        int len = stringArray.length;
        for (int j = 0; j < len; j++) {
            intArray[j] = Integer.valueOf(stringArray[j]).intValue();
        }
        // Numeric sort is needed because runs are found only between neighbours; unsorted input
        // would split ranges.
        Arrays.sort(intArray);
        ArrayList encapsValue = new ArrayList();
        int len1 = stringArray.length;
        for (int j = 0; j < len1; j++) {
            encapsValue.add((intArray[j] + ""));
        }
        String result = "";
        // A single value is returned as is; two or more go through run detection.
        if (encapsValue.size() >= 2) {
            Iterator it = encapsValue.iterator();
            int curNum = Integer.valueOf((String) it.next());
            int offset = 0;
            StringBuffer temp = new StringBuffer(String.valueOf(curNum));
            int tmpNum = -1;
            while (it.hasNext()) {
                int nextNum = Integer.valueOf((String) it.next());
                // offset counts how far the current run extends past curNum; a duplicate breaks
                // the run, so "3,3,4" gives "3,3-4".
                if (nextNum == curNum + offset + 1) {
                    offset++;
                } else {
                    // A run longer than one value is closed as "start-end" before the new value
                    // starts the next one.
                    if (offset != 0) {
                        tmpNum = curNum + offset;
                        temp.append("-").append(tmpNum);
                        temp.append(",").append(nextNum);
                    } else {
                        temp.append(",").append(nextNum);
                    }
                    // reset offset
                    offset = 0;
                    curNum = nextNum;
                }
            }
            // The last run has no following value to close it, so it is finished here.
            if (offset > 0) {
                tmpNum = curNum + offset;
                temp.append("-").append(tmpNum);
            }
            result = temp.toString();

        } else if (encapsValue.size() == 1) {
            result = encapsValue.get(0).toString();
        }
        return result;
    }
    
}
