/*
 * Sends time-slot cross-connection commands to an NE and then builds the operation-log text for
 * them. sendMessage clones each queued Operation into m_operList before changing anything. For
 * each NSCMD_CFG_SET_TSPATH command it expands the comma- and range-based time-slot list
 * (splitFromChar, then getPortArr) and rewrites it as 4-digit hex words (createComplteHexStr). It
 * sends all operations in one multi-command call and marks failed ones with board and port names.
 * getDetailInfo later reads the clones saved in m_operList, so it yields an empty string unless
 * sendMessage ran first with at least one operation.
 */
package com.huawei.nglct.nemgr.marine.exc;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;

/**
 * 配置时隙透明交叉. <br/>
 *
 */
public class TEEXCApplyBean extends TECommonWriteLogBean {
    /**
     * Passed as the timeout argument of TENECommMgr.sendCommand.
     */
    private static final int TIME_OUT = 10;

    /**
     * Clones of the operations from the last sendMessage call, read by getDetailInfo; it stays
     * null until a call that has at least one operation.
     */
    private ArrayList m_operList = null;

    private static final String TIMESLOTLIST = "timeSlotList";  /*时隙表*/
    private static final String TIMESLOTNUMBER = "timeSlotNum";  /*时隙数*/

    

    @Override
    public int sendMessage(int neid) {
        int retCode = 0;
        Part part = null;
        ArrayList timeSlot = null;
        int timeSlotNum = 0;
        
        // The list is created only when there is something to copy; with an empty operationList
        // the loop below does not run, so it is never touched.
        if (operationList.size() > 0) {
            m_operList = new ArrayList();
        }
        int len = operationList.size();
        for (int i = 0; i < len; i++) {
            Operation operation = (Operation) operationList.get(i);
            // The clone is taken before the time-slot parts of the operation are rewritten.
            m_operList.add(operation.clone());
            
            if ("NSCMD_CFG_SET_TSPATH".equalsIgnoreCase(operation.getName())) {
                Input input = operation.getInput();
                
                /* 时隙表 */
                part = input.getPart(TIMESLOTLIST);
                timeSlot = getPortArr(part.getValue());
                
                Part timeSlotNumPart = input.getPart(TIMESLOTNUMBER);
                timeSlotNum = Integer.parseInt(timeSlotNumPart.getValue());
                // A count of 0 is kept. Any other count is replaced by the number of expanded
                // slots, so "1,3-5" with a count of 2 is sent as 4.
                if (0 == timeSlotNum) {
                    // 对时隙数进行赋值，满足底层要求,时隙数和时隙表至少存在一个数据
                    timeSlotNumPart.setValue("" + timeSlotNum);
                } else {
                    // 对时隙数进行赋值，满足底层要求,时隙数和时隙表至少存在一个数据
                    timeSlotNumPart.setValue(timeSlot.size() + "");
                }
                StringBuffer sb = new StringBuffer();
                
                int count = timeSlot.size();
                // Each slot number becomes one 4-character hex word with no separator. For example
                // [10, 300] gives "000a012c".
                for (int j = 0; j < count; j++) {
                    int intValue = (Integer) timeSlot.get(j);
                    String hexStr = Integer.toHexString(intValue);
                    sb.append(createComplteHexStr(hexStr, 4));
                }
                part.setValue(sb.toString());
            }
        }
        
        /** 调用多命令字接口 */
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT);
        if (null != result) {
            retCode = result.retCode;
        }
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        /**
         * 对执行失败的命令字，删除时隙表，加上当前的单板和端口名称
         */
        int operCount = operationList.size();
        for (int i = 0; i < operCount; i++) {
            Operation operation = (Operation) operationList.get(i);
            Input input = operation.getInput();
            // The failure test reads only the first fault of the first output, and any code other
            // than "0" counts as failed.
            if (!operation.getOutput(0).getFault(0).getCode().equals("0")) {
                /* 删除时隙信息 */
                if (null != input.getPart(TIMESLOTLIST)) {
                    input.removePart(input.getPart(TIMESLOTLIST));
                }
                // sinkSlot and sinkPort must be present and numeric here. The slot gives the board
                // type, and that type gives both the board name and the port-name lookup.
                int slotId = Integer.parseInt(input.getPartValue("sinkSlot"));
                int boardType = mgr.getBoardType(neid, slotId);
                String boardName = mgr.getBoardTypeName(neid, boardType);
                part = new Part();
                part.setName("boardName");
                part.setValue(boardName);
                input.addPart(part);
                
                int portId = Integer.parseInt(input.getPartValue("sinkPort"));
                String portName = mgr.getPortName(neid, slotId, boardType, portId);
                part = new Part();
                part.setName("portName");
                part.setValue(portName);
                input.addPart(part);
            }
        }
        return retCode;
    }
    
    /**
     * createComplteHexStr:(创建完整的16进制字符串). <br/>
     * 
     * @param hexString 原始16进制字符串
     * @param length 完整长度
     * @return 返回补零后的字符串
     */
    private String createComplteHexStr(String hexString, int length) {
        // Left-pads with zeros or keeps the last length characters. With length 4, "1a" becomes
        // "001a" and "12345" becomes "2345"; a negative int's 8-digit hex form keeps only its low
        // 4 digits.
        String returnStr = "";
        int len = hexString.length();
        if (len < length) {
            StringBuffer strBuf = new StringBuffer();
            int count = length - len;
            for (int i = 0; i < count; i++) {
                strBuf.append("0");
            }
            strBuf.append(hexString);
            returnStr = strBuf.toString();
        } else if (len == length) {
            returnStr = hexString;
        } else {
            returnStr = hexString.substring(len - length);
        }
        return returnStr;
    }
    
    /**
     * 以","分割号码段，不排序直接去除重复段
     * 
     * @param allValue 全部字符
     * @return ArrayList
     */
    private ArrayList splitFromChar(String allValue) {
        // Splits on commas and trims each piece, keeping the first time each string appears in its
        // original order. For example "1, 3-5,,1" gives ["1", "3-5"]; null input gives an empty
        // list.
        ArrayList returnList = new ArrayList();
        if (null == allValue) {
            return returnList;
        }
        StringBuffer strBuff = new StringBuffer();
        char tmpChar;
        int len = allValue.length();
        for (int i = 0; i < len; i++) {
            tmpChar = allValue.charAt(i);
            if ((tmpChar != ',')) {
                strBuff.append(tmpChar);
            } else /*当匹配到“,”的时候*/{
                if (0 != strBuff.length()) {
                    if (!returnList.contains(strBuff.toString().trim())) {
                        returnList.add(strBuff.toString().trim());
                    }
                    strBuff.delete(0, strBuff.length());
                }
            }
        }
        // The text after the last comma has no comma to end it, so it is flushed here.
        if (0 != strBuff.length()) {
            if (!returnList.contains(strBuff.toString().trim())) {
                returnList.add(strBuff.toString().trim());
            }
            strBuff.delete(0, strBuff.length());
        }
        return returnList;
    }
    
    /**
     * 根据端口或端口段计算端口,<br>
     * 统一进来的端口列表
     */
    private ArrayList getPortArr(String port_no_list) {
        
        // The elements start as Strings and are replaced in place by Integers, so the list
        // returned holds only Integers.
        ArrayList portlist = splitFromChar(port_no_list);
        String subStr = null;
        int minno = -1, maxno = -1, index = -1;
        
        // The loop runs backward so that numbers inserted when a range expands land after index i
        // and are never visited again as strings.
        for (int i = portlist.size() - 1; i >= 0; i--) {
            subStr = (String) portlist.get(i);
            index = subStr.indexOf("-");
            
            // A range needs a dash that is neither the first nor the last character, as in "3-5".
            // "-5" and "5-" fall through to the else branch.
            if ((index > 0) && (index < subStr.length() - 1)) {
                minno = Integer.parseInt(subStr.split("-")[0]);
                maxno = Integer.parseInt(subStr.split("-")[1]);
                portlist.remove(i);
                for (int start = minno; start <= maxno; start++) {
                    // The range is expanded in place at the position of its string, keeping the
                    // order: "1,3-5,8" becomes [1,3,4,5,8]. If minno is greater than maxno, the
                    // entry is removed and nothing is added.
                    portlist.add(i + (start - minno), new Integer(start));
                }
            } else {
                /* 不是端口段的去掉-号后直接转为数字 */
                subStr = subStr.replaceAll("-", "");
                portlist.remove(i);
                portlist.add(i, Integer.valueOf(subStr));
            }
        }
        
        return portlist;
    }
    
    /**
     *获取日志详细内容
     */
    public String getDetailInfo(RowParams[] rParamsArr) {
        // Each saved operation yields "<Port>:[subrack-]slot-board-port-path " and then optional
        // time-slot and mode details, all from the clones made before the send.
        StringBuffer strBuf = new StringBuffer();
        StringBuffer filePath = new StringBuffer();
        filePath.append("ngwdm")
                .append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("exc")
                .append(File.separator)
                .append("wdmexcInfo_")
                .append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        int slotid = 0;
        TEBoard board = null;
        if (m_operList != null) {
            int operSize = m_operList.size();
            for (int i = 0; i < operSize; i++) {
                Operation op = (Operation) m_operList.get(i);
                // Every saved operation must have sinkSlot, sinkPort and sinkPath parts.
                String sinkSlot = op.getInput().getPart("sinkSlot").getValue();
                String sinkPort = op.getInput().getPart("sinkPort").getValue();
                String sinkPath = op.getInput().getPart("sinkPath").getValue();
                strBuf.append(res.getString("Port") + ':');
                slotid = Integer.parseInt(sinkSlot);
                String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
                // The subrack prefix and its dash are left out when the subrack name is empty.
                if (!("".equals(subrackName))) {
                    strBuf.append(subrackName).append('-');
                }
                strBuf.append(TEBoardUtil.getSlotIDFromSlot(neid, slotid));
                board = TEConfigurationDataMgr.getInstance().getBoard(neid, slotid);
                strBuf.append('-').append(board.getBoardName());
                strBuf.append('-')
                      .append(TEConfigurationDataMgr.getInstance().getPortName(neid, slotid, board.getBoardType(),
                          Integer.parseInt(sinkPort)));
                strBuf.append('-').append(sinkPath).append(" ");
                
                // 记录时隙方向与时隙表
                if (op.getInput().getPart("timeSlotDirction") != null) {
                    String timeSlotDirction = op.getInput().getPart("timeSlotDirction").getValue();
                    String timeSlotList = op.getInput().getPart(TIMESLOTLIST).getValue();
                    // Directions 1 and 2 put the number between two TimeConfig labels, and any
                    // other value uses the TimeConfig0 label.
                    if (Integer.parseInt(timeSlotDirction) > 0 && Integer.parseInt(timeSlotDirction) < 3) {
                        strBuf.append(res.getString("TimeConfig") + timeSlotDirction + res.getString("TimeConfig")
                            + ":");
                    } else {
                        strBuf.append(res.getString("TimeConfig0") + res.getString("TimeConfig") + ":");
                    }
                    strBuf.append(timeSlotList);
                }
                
                //记录时隙模式
                if (op.getInput().getPart("timeSlotsMode") != null) {
                	String timeSlotsMode = op.getInput().getPart("timeSlotsMode").getValue();
                	strBuf.append(res.getString("timeSlotsMode") + ":");
                	// Only "1" counts as automatic, and any other value is logged as manual.
                	if (timeSlotsMode.equals("1")) {
                		strBuf.append(res.getString("automode"));
                	}
                	else {
                		strBuf.append(res.getString("manualmode"));
                	}
                }
                strBuf.append(" ");
                
            }
            
        }
        return strBuf.toString();
    }
}
