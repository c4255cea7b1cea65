/*
 * Helper routines for the LPT configuration screens. They decide which board types can join a
 * group, turn a query's fault code into a row error, and find the MAC ports of a slot that exist
 * and support physical loopback. They also format the main-port part of a log line, drop
 * state-query operations from a result list, and map a PW index to its PW ID. The port and PW
 * lookups build Operation objects from a command template, send them to the NE in one batch and
 * read each answer back from the same objects. The only shared state is the fixed board type set,
 * filled once when the class loads.
 */
package com.huawei.nglct.nemgr.ip.sdh.lpt;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TEIPUtils {

    /**
     * Board type codes that count as group boards without any attribute lookup; filled once by the
     * static block and only read afterwards.
     */
    private static final Set<Integer> groupBoards = new HashSet<Integer>();
    
    static {
        groupBoards.add(1590);
        groupBoards.add(1589);
        groupBoards.add(1591);
        groupBoards.add(1584);
        groupBoards.add(1587);
        groupBoards.add(1585);
        groupBoards.add(2115);
        groupBoards.add(2111);
        groupBoards.add(2112);
        groupBoards.add(2121);
        groupBoards.add(2235);
        groupBoards.add(2261);
        groupBoards.add(2260);
        groupBoards.add(2082);
        groupBoards.add(2455);
        groupBoards.add(2083);
        groupBoards.add(2418);
        groupBoards.add(2417);
        groupBoards.add(2268);
        groupBoards.add(2265);
        groupBoards.add(2088);
        groupBoards.add(2087);
        groupBoards.add(2386);
        groupBoards.add(2416);
        groupBoards.add(2420);
        groupBoards.add(2411);
        groupBoards.add(2412);
        groupBoards.add(2102);

        groupBoards.add(2439);
        groupBoards.add(2490);
        groupBoards.add(2488);
        groupBoards.add(2489);
        groupBoards.add(2471);
        
        groupBoards.add(2519);
        groupBoards.add(2483);
        groupBoards.add(3552);
    }
    
    /**
     * Returns a new list holding every code in the fixed set, so callers may change it without
     * touching the set. Its order follows the HashSet, and board types that qualify only through
     * the attribute check are not included.
     */
    public static List<Integer> getSupportGroupBoards(int neid){
        List<Integer> supportBoardList = new ArrayList<Integer>();
        supportBoardList.addAll(groupBoards);
        return supportBoardList;
    }
    
    /**
     * A board type in the fixed set is accepted at once; any other type falls back to the per-type
     * attribute lookup for group board support.
     */
    public static boolean isSupportGroupBoard(int neid, int boardType){
        if (groupBoards.contains(boardType)) {
            return true;
        }
        return TESpecialAttrMgr.getInstance().isCPSupportByType(boardType, "TE_FUNC_CFG_ETH_LPT", "LPT_ATTR_SUPPORT_GROUPBOARD");
    }
    
    /**
     * 判断错误码是否为"记录不存在"类的错误。
     * <p>Title: isNoRecordError</p>
     * @param errCode 错误码
     * @return 如果是"记录不存在"类错误，则返回true；否则返回false。
     */
    static boolean isNoRecordError(String errCode){
        // Only these four codes return true; any other value, including null, returns false.
        if("38662".equals(errCode)||"38900".equals(errCode)
                ||"39182".equals(errCode)||"39174".equals(errCode)){
            return true;
        }
        else{
            return false;
        }
    }
    /**
     * 处理错误码为非0时的情况。<br>
     * MO不存在的错误码将被滤除，不在这里进行处理。<br>
     * 
     * @param output 小清单的输出。
     * @return 如果存在真正的错误码，则返回错误响应，携带的是错误码和错误描述；否则返回null。
     */
    public static RowParams handleRowError(Output output) {
        // Stays null unless the first fault carries a real error, so a null result means success
        // or a filtered code.
        RowParams errRow = null;
        String errCode = output.getFault(0).getCode();
        
        // A null code, "0" or one of the filtered codes yields no error row.
        if (null != errCode && !"0".equals(errCode)&&!isNoRecordError(errCode)){
            errRow = new RowParams();
            RowErrors err = new RowErrors();
            ErrorMessage errMsg = new ErrorMessage();
            errMsg.setErrorcode(errCode);
            // The text comes from the NE's fault value when one is present; otherwise it is looked
            // up by numeric code, so a non-empty code must then parse as an int. An empty code
            // skips the lookup and stores the fault value as it is.
            if (!errCode.equals("") && (output.getFault(0).getValue() == null
            		|| "".equals(output.getFault(0).getValue())))
                errMsg.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(Integer.parseInt(errCode)));
            else
                errMsg.setErrorinfo(output.getFault(0).getValue());
            err.setErrorMessage(errMsg);
            errRow.addRowErrors(err);
        }
        return errRow;
    }
    /**
     * @param neID int
     * @param slotID int
     * @param boardType int
     * @return ArrayList
     */
    public static ArrayList getMacPortList(int neID, int slotID, int boardType) {
        // Starts from every MAC port the board type defines, keeps those the NE reports as present
        // in the slot, then removes ports lacking the MAC physical loopback attribute.
        ArrayList<Integer> allPortList = TEConfigurationDataMgr
                .getInstance().getETHMACPort(neID, boardType);
        ArrayList<Integer> existPortList = TEIPUtils.getExistPortList(neID, slotID,
                allPortList);

        //未查询到存在的端口时使用全部端口
        if (existPortList.isEmpty()) {
            // This also covers a failed query, because getExistPortList returns an empty list when
            // the send does not return 0.
            existPortList.addAll(allPortList);
        }
        int portId = 0;

        // Iterator.remove lets entries be dropped while walking the list; the result may be empty
        // if no port has the attribute.
        for (Iterator<Integer> iter = existPortList.iterator(); iter.hasNext();) {
            portId = iter.next().intValue();
            if (!TEGenCfgDataMgr.getInstance().isSupportAttr(neID, boardType,
                    portId, "ATTR_ETHOVERSDH_MAC_PHY_LOOPBACK")) {
                iter.remove();
            }
        }

        return existPortList;
    }
    
    /**
     * Sends one port query per candidate port and returns the IDs of those the NE answered with
     * fault code 0; an empty candidate list or a failed send gives an empty list.
     */
    private static ArrayList<Integer> getExistPortList(int neID, int slotID,
            ArrayList<Integer> portList) {
        ArrayList<Operation> operationList = new ArrayList<Operation>();
        Operation oper = TECreateObjectFactory.getOperation(neID,
                "NSCMD_CFG_GET_PORT");
        Input input = oper.getInput();
        // The slot is set once on the template, so every clone made below carries it.
        Part part = input.getPart("slotID");
        part.setValue(String.valueOf(slotID));
        part = input.getPart("portID");
        int size = portList.size();
        for (int i = 0; i < size; i++) {
            // The port is written into the shared template before cloning, so each queued copy
            // keeps the port it was cloned with; this set-then-clone order is what gives every
            // operation its own port.
            part.setValue(String.valueOf(portList.get(i).intValue()));
            operationList.add((Operation) oper.clone());
        }

        ArrayList<Integer> returnList = new ArrayList<Integer>();
        // Nothing is sent when there are no candidate ports.
        if (operationList.size() == 0) {
            return returnList;
        }
        int result = TECommuNEMgr.getInstance().sendCommand(neID,
                operationList, 10, null).retCode;
        if (result == 0) {
            int len = operationList.size();
            for (int j = 0; j < len; j++) {
                Operation oOperation = operationList.get(j);
                // Answers are read from the queued operations after the send. A port is kept only
                // when its first output's first fault code is "0", and its ID is taken from the
                // reply rather than from the request.
                if (String.valueOf(0).equals(oOperation.getOutput()[0].getFault()[0].getCode())) {
                    String portId = oOperation.getOutput()[0].getPartValue("portID");
                    returnList.add(Integer.valueOf(portId));
                }
            }
        }
        return returnList;
    }
    /**
     * 
     * <p>Title: getMainPTLogInfo</p>
     * @param strBuf 添加到这里
     * @param res 资源文件
     * @param neid NE标识
     * @param slotid 主PT单板ID
     * @param port 主PT端口
     * @param mainCarryMode 主PT传送模式
     * @param mainDelayTime 主PT拖延时间
     * @return 日志描述
     */
    public static String getMainPTLogInfo(StringBuffer strBuf, TEResourceUtil res,
            int neid, String slotid, String port, String mainCarryMode, String mainDelayTime) {

        // Board and port names fall back to the raw slot and port strings when parsing or any
        // lookup throws, so the text is still built.
        String boardName = null;
        String portName = null;
        try {
            int wSlotid = Integer.parseInt(slotid);
            int wPort = Integer.parseInt(port);

            int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, wSlotid);
            boardName = TEBoardUtil.getShelfBoardName(neid, wSlotid);
            portName = TEConfigurationDataMgr.getInstance().getPortNameForPTN(
                    neid, wSlotid, boardType, wPort);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().info("Slotid or PortID is not integer.\n");
            boardName = slotid;
            portName = port;
        }

        strBuf.append(res.getString("poolSlotId") + ":");
        strBuf.append(boardName).append(",");
        strBuf.append(res.getString("poolPortId") + ":");
        strBuf.append(portName);

        // The carry mode is shown through a resource key built from the mode value, e.g. mode "1"
        // reads key mainCarryMode1; a null mode or delay time leaves that part out.
        if (mainCarryMode != null) {
            strBuf.append(",");
            strBuf.append(res.getString("mainCarryMode") + ":").append(res.getString("mainCarryMode" + mainCarryMode));
        }
        if (mainDelayTime != null) {
            strBuf.append(",");
            strBuf.append(res.getString("mainDelayTime") + ":").append(mainDelayTime);
        }
        // Returns the whole buffer, including any text the caller put there before.
        return strBuf.toString();
    }
    
    /**
     * 过滤与LPT相关的查询错误
     * <p>Title: filterQueryLPTStateError</p>
     * @param operList 从操作结果中解析出来的操作列表:Operation对象
     */
    public static void filterQueryLPTStateError(ArrayList operList){
        Operation operation = null;
        
        // Walks from the end so removing an entry does not shift the indexes still to be visited;
        // names match case-insensitively.
        for (int i = operList.size() - 1; i >= 0; i--) {
            operation = (Operation)operList.get(i);
            
            if(operation.getName().equalsIgnoreCase("NSCMD_CFG_ETHN_LPT_GET_STATE")){
                operList.remove(i);
            }
        }
    }
    /**
     * pwMap is a cache owned by the caller. A hit returns at once; otherwise one PW query is sent
     * and every successful output row is stored, so the map can gain entries other than the one
     * asked for.
     */
    public static String getLPTPW(int neID, String pwIndex, Map<String, String> pwMap) {
        String tempId = pwMap.get(pwIndex);
        if (null != tempId) {
            return tempId;
        }
        String pwID = "";
        String index = "";
        List<Operation> operationList = new ArrayList<Operation>();
        Operation oper = TECreateObjectFactory.getOperation(neID, "NSCMD_PTN_MPLS_PW_GET_PW_1");
        Input input = oper.getInput();
        input.setPartValue("pwIndex", String.valueOf(pwIndex)); 
        operationList.add((Operation)oper.clone());
        OperationResult operResult = TENECommMgr.getInstance().sendCommand(neID, operationList, 30);

        if (operResult.retCode == 0) {
            Operation tmpOper = operationList.get(0);
            operationList.clear();
            Output[] outputArr = tmpOper.getOutput();
            int len = outputArr.length; 
            for (int i = 0; i < len; i++) {
            	   Output output = outputArr[i];
                    // Only rows whose first fault code is "0" are cached.
                    if (output.getFault()[0].getCode().equals("0")) {
                        index = output.getPartValue("pwIndex");
                        pwID = output.getPartValue("pwId");
                        pwMap.put(index, pwID);
                    }
            }
        }
        tempId = pwMap.get(pwIndex);
        // When the query fails or returns no row for this index, the index itself is returned as
        // the PW ID, e.g. index "12" with no answer gives "12".
        return tempId == null ? pwIndex : tempId;
    }
    
}
