/*
 * Sends the TL1 operations held in the inherited operationList to one NE, then writes
 * operation-log entries for the outcome. sendMessage first clones every operation into m_operList.
 * For each NSCMD_CFG_SET_TSPATH operation it expands the comma-and-range time slot text through
 * splitFromChar and getPortArr and packs each slot number into two bytes before sending. After the
 * send, each failed operation gets boardName and portName parts in place of timeSlotList. writeLog
 * turns the frontend result into log entries whose description comes from operationDescribtion,
 * which reads the clones, so sendMessage must run first on the same instance for that description
 * to be non-empty.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.exc;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;
import com.huawei.uflight.tl1.OperationResult;
import com.huawei.uflight.tl1.TETL1NECommMgr;

import java.io.File;
import java.util.ArrayList;

public class TEEXCApplyBean extends TENEExplorerBean
{

    /* TL1指令超时时间 */
    private static final int TIME_OUT = 10;

    private static final String TIMESLOTLIST = "timeSlotList";

    private static final String TIMESLOTNUMBER = "timeSlotNum";

    /**
     * Clones of the last sent operations, read only by operationDescribtion. It is replaced only
     * when operationList is non-empty, so a call with an empty list keeps the clones from an
     * earlier call.
     */
    private ArrayList m_operList = null;

    /**
     * 发送TL1指令
     * 
     * @param neid ne的id
     * @return int 返回操作结果
     */
    public int sendMessage(int neid)
    {
        int retCode = 0;
        Part part = null;
        ArrayList timeSlot = null;
        int timeSlotNum = 0;

        // The list is created here, so the loop below, which only runs when there is at least one
        // operation, always has a list to add to.
        if (operationList.size() > 0)
        {
            m_operList = new ArrayList();
        }

        for (int i = 0, len = operationList.size(); i < len; i++)
        {
            Operation operation = (Operation) operationList.get(i);
            // 复制指令
            m_operList.add(operation.clone());
            // Only this command's input carries the timeSlotList and timeSlotNum parts that are
            // rewritten below. The clone is added before they are rewritten, and every other
            // operation is sent unchanged.
            if ("NSCMD_CFG_SET_TSPATH".equalsIgnoreCase(operation.getName()))
            {
                Input input = operation.getInput();
                part = input.getPart(TIMESLOTLIST);
                // 将","分开的数据转成整数列表
                timeSlot = getPortArr(part.getValue());
                Part part11 = input.getPart(TIMESLOTNUMBER);
                // A timeSlotNum that is not a number throws NumberFormatException out of
                // sendMessage before anything is sent.
                timeSlotNum = Integer.parseInt(part11.getValue());
                /*
                 * 对于手动配置zp，先设置zp池，然后再修改此zp的属性，<br>
                 * 故在修改zp时，调用配置zp的指令夹带有timeSlotList属性，<br>
                 * 但时隙数属性为0，所以此框中设置时隙数为0时，时隙字段置空
                 */
                byte[] tempByte = null;
                int count = 0;
                // A count of zero marks a later edit of an already-configured zp. The count stays
                // 0 and the buffer is 2 bytes; the copy loop fills only as many slots as it holds.
                if (0 == timeSlotNum)
                {
                    part11.setValue(timeSlotNum + "");
                    tempByte = new byte[2];
                }
                else
                {
                    // A non-zero count is replaced by the number of expanded slots, not the number
                    // the frontend sent. For example, timeSlotList "1-3,5" expands to [1,2,3,5],
                    // so timeSlotNum becomes "4" and the buffer gets 8 bytes.
                    part11.setValue(timeSlot.size() + "");
                    tempByte = new byte[timeSlot.size() * 2];
                }

                // 每个时隙号转成两个字节
                for (int j = 0, l = Math.min(timeSlot.size(), tempByte.length / 2); j < l; j++)
                {
                    int intValue = ((Integer) timeSlot.get(j)).intValue();
                    byte[] intByte = IOStreamConvertor.unsignedShort2Bytes(intValue);
                    System.arraycopy(intByte, 0, tempByte, count, intByte.length);
                    count += intByte.length;
                }

                // The packed bytes become a String using the platform default charset, so
                // timeSlotList now holds binary slot numbers rather than the comma text.
                String tempStr = new String(tempByte);
                part.setValue(tempStr);
            }
        }
        // 调用接口发送TL1指令
        OperationResult result = TETL1NECommMgr.getInstance().sendCommand(neid, operationList,
            TIME_OUT);
        // With no result, the method returns 0.
        if (null != result)
        {
            retCode = result.retCode;
        }

        // 记录板件类型和端口类型给异常记录数据
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();

        // Runs after the send and reads each operation's reply in place. It needs every operation
        // to have at least one output with at least one fault, because getOutput(0).getFault(0) is
        // read with no check.
        for (int i = 0, m = operationList.size(); i < m; i++)
        {
            Operation operation = (Operation) operationList.get(i);
            Input input = operation.getInput();
            // 返回操作失败，记录槽位类型和端口
            if (!operation.getOutput(0).getFault(0).getCode().equals("0"))
            {
                // 记录槽位类型和端口类型给异常记录数据
                if (null != input.getPart("timeSlotList"))
                {
                    // Drops the packed byte string so it is not carried into the error data
                    // alongside the names added below.
                    input.removePart(input.getPart("timeSlotList"));
                }
                // 记录槽位类型给错误信息
                int slotId = Integer.parseInt(input.getPartValue("sinkSlot"));
                // The board type found from sinkSlot feeds both the board name and the port name
                // lookup, so both names describe the same slot.
                int boardType = mgr.getBoardType(neid, slotId);
                String boardName = mgr.getBoardTypeName(neid, boardType);
                part = new Part();
                part.setName("boardName");
                part.setValue(boardName);
                input.addPart(part);

                // 记录端口类型给错误信息
                int portId = Integer.parseInt(input.getPartValue("sinkPort"));
                String portName = mgr.getPortName(neid, slotId, boardType, portId);
                part = new Part();
                part.setName("portName");
                part.setValue(portName);
                input.addPart(part);
            }
        }

        // Only the communication result's code is returned. Per-operation failures are recorded
        // only through the parts added above.
        return retCode;
    }

    /**
     * 把从页面上得到的字符串以'，'分隔，保存到ArrayList中，作返回用
     * 
     * @param allValue 字符窜
     * @return ArrayList
     */
    private ArrayList splitFromChar(String allValue)
    {
        ArrayList returnList = new ArrayList();
        // Null input gives an empty list, and getPortArr then returns an empty list too.
        if (null == allValue)
        {
            return returnList;
        }
        StringBuffer strBuff = new StringBuffer();
        char tmpChar;
        for (int i = 0, len = allValue.length(); i < len; i++)
        {
            tmpChar = allValue.charAt(i);
            // 不为','时，添加到stringBuff；为','时，判断stringBuff的长度是否为0，
            // 不为0则添加到ArrayList中，并清空StringBuff
            if (tmpChar != ',')
            {
                strBuff.append(tmpChar);
            }
            else if (0 != strBuff.length())
            {
                // Tokens are trimmed, and a trimmed value already in the list is skipped. For
                // example, "1, 2,,1" gives ["1","2"]: the empty token between the two commas is
                // dropped, and the second "1" is a duplicate.
                if (!returnList.contains(strBuff.toString().trim()))
                {
                    returnList.add(strBuff.toString().trim());
                }
                strBuff.delete(0, strBuff.length());
            }

        }
        // Adds the text after the last comma, which the loop above never reaches a comma for.
        if (0 != strBuff.length())
        {
            if (!returnList.contains(strBuff.toString().trim()))
            {
                returnList.add(strBuff.toString().trim());
            }
            strBuff.delete(0, strBuff.length());
        }

        return returnList;
    }

    /**
     * 将用，隔开的数据转成整数列表，"a-b"形式展开为区间内的每个值
     * 
     * @param port_no_list
     * @return 整数列表
     */
    private ArrayList getPortArr(String port_no_list)
    {
        ArrayList portlist = splitFromChar(port_no_list);

        int minno = -1;
        int maxno = -1;
        int index = -1;
        String subStr = null;

        // Walks backwards so that replacing item i with several values only shifts items already
        // handled, never the lower indexes still to visit.
        for (int i = portlist.size() - 1; i >= 0; i--)
        {
            subStr = (String) portlist.get(i);
            index = subStr.indexOf("-");
            // Treated as a range only when the dash is neither first nor last, so "-5" and "5-"
            // fall to the else branch. Values are not deduplicated across tokens, so "1-3,2" gives
            // [1,2,3,2].
            if (index > 0 && index < subStr.length() - 1)
            {
                minno = Integer.parseInt((subStr.split("-"))[0]);
                maxno = Integer.parseInt((subStr.split("-"))[1]);
                portlist.remove(i);
                // Each value goes after the ones already inserted, so a range comes out in
                // ascending order. For example, "1-3" gives [1,2,3].
                for (int start = minno; start <= maxno; start++)
                {
                    portlist.add(i + (start - minno), new Integer(start));
                }
            }
            else
            {
                // All dashes are stripped before parsing, so "5-" becomes 5. Text that is still
                // not numeric throws NumberFormatException.
                subStr = subStr.replaceAll("-", "");
                portlist.remove(i);
                portlist.add(i, Integer.valueOf(subStr));
            }
        }

        return portlist;
    }

    /*
     * <p>Description:写入日志</p>
     * 
     * @param neid ne的id
     * 
     * @param subFunc 传入功能码对象
     * 
     * @param inputData 前台传入到服务器的原始数据
     * 
     * @param user 用户ID
     * 
     * @param ipAddress 用户ip地址
     * 
     * @param outputData 操作返回结果
     */
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user,
            String ipAddress, Datainterface outputData)
    {
        try
        {
            // A missing or non-numeric error code throws. The outer catch below logs it, and no
            // entry is written.
            int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            ArrayList loginfoList = new ArrayList();
            TELogInfo loginfo = null;
            int userID = 0;
            // 在单机版取不到userID，写日志在NET端，该ID在框中不可设置。
            if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance()
                .getSysStauts())
            {
                try
                {
                    userID = Integer.parseInt(user);
                }
                catch (Exception e)
                {
                    userID = 0;
                }
            }

            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            String operObj = "";
            if (null == neObj)
            {
                operObj = String.valueOf(neid);
            }
            else
            {
                operObj = neObj.getNEName();
            }

            // Code 0 gives one success entry. Codes 1 and 2 give one entry per result row. Any
            // other code gives a single entry with result 2.
            if (errorCode == 0)
            {
                loginfo = new TELogInfo();
                loginfo.setResult(0);
                loginfo.setErrCode(0);
                loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                loginfoList.add(loginfo);

            }
            else if (errorCode == 2 || errorCode == 1)
            {
                // 获取每一行错误信息
                int len = outputData.getBussinessParams().getRowParamsCount();
                for (int i = 0; i < len; i++)
                {
                    RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(i)
                        .getRowErrors();

                    loginfo = new TELogInfo();
                    loginfo.setResult(errorCode);
                    // Only the first error of each row is logged, and a row with no errors throws,
                    // which the outer catch handles.
                    loginfo.setErrCode(Integer.parseInt(rowErrors[0].getErrorMessage().getErrorcode()));
                    loginfo.setErrInfo(rowErrors[0].getErrorMessage().getErrorinfo());
                    loginfoList.add(loginfo);
                }

            }
            else
            {
                loginfo = new TELogInfo();
                loginfo.setResult(2);
                loginfo.setErrCode(errorCode);
                loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                loginfoList.add(loginfo);
            }

            // Fields shared by every entry are filled here. operationDescribtion is rebuilt for
            // each entry, so all entries get the same text.
            for (int i = 0, size = loginfoList.size(); i < size; i++)
            {

                loginfo = (TELogInfo) loginfoList.get(i);
                loginfo.setCmdID(subfunc.getCode());
                loginfo.setLocation(ipAddress);
                loginfo.setUserID(userID);
                loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
                String operateName = subfunc.getSubFuncDes(neid);
                loginfo.setOperateName(operateName);
                loginfo.setOperateObject(operObj);
                loginfo.setOperateDesc(operationDescribtion());
                // 写日志
                TELogMgr.writeLog((TELogInfo) loginfoList.get(i));
            }

        }
        catch (Exception e)
        {
            // Any failure stops further entries from being written. Entries already written stay,
            // and nothing is rethrown.
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
    }

    // 返回操作描述
    private String operationDescribtion()
    {
        StringBuffer strBuf = new StringBuffer();
        StringBuffer filePath = new StringBuffer();
        // With language code xx, the path resolves to RESOURCE_PROFILE_PATH followed by
        // config/exc/wdmexcInfo_xx.ini.
        filePath.append(TEPathManager.RESOURCE_PROFILE_PATH).append("config").append(
            File.separator).append("exc").append(File.separator).append(
            "wdmexcInfo_").append(
            TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        // 循环所有下发的指令
        if (m_operList != null)
        {
            for (int i = 0, isize = m_operList.size(); i < isize; i++)
            {
                Operation op = (Operation) m_operList.get(i);
                // Every clone must carry sinkSlot, sinkPort and sinkPath parts. For slot 3, port 1
                // and path 2 this appends the localized labels as Slot:3,Port:1,Path:2, with a
                // comma after each value.
                String sinkSlot = op.getInput().getPart("sinkSlot").getValue();
                String sinkPort = op.getInput().getPart("sinkPort").getValue();
                String sinkPath = op.getInput().getPart("sinkPath").getValue();
                strBuf.append(res.getString("Slot")).append(":");
                strBuf.append(sinkSlot).append(",");
                strBuf.append(res.getString("Port")).append(":");
                strBuf.append(sinkPort).append(",");
                strBuf.append(res.getString("Path")).append(":");
                strBuf.append(sinkPath).append(",");
                // 拼时隙配置
                if (op.getInput().getPart("timeSlotDirction") != null)
                {
                    String timeSlotDirction = op.getInput().getPart("timeSlotDirction").getValue();
                    String timeSlotList = op.getInput().getPart(TIMESLOTLIST).getValue();
                    // Directions 1 and 2 pick the keys TimeConfig1 and TimeConfig2, and any other
                    // number picks TimeConfig0. A non-numeric direction throws.
                    if (Integer.parseInt(timeSlotDirction) > 0
                            && Integer.parseInt(timeSlotDirction) < 3)
                    {
                        strBuf.append(
                            res.getString("TimeConfig" + timeSlotDirction)).append(
                            res.getString("TimeConfig")).append(":");
                    }
                    else
                    {
                        strBuf.append(res.getString("TimeConfig0")).append(
                            res.getString("TimeConfig")).append(":");
                    }
                    strBuf.append(timeSlotList);
                }
                // 时隙模式
                if (op.getInput().getPart("timeSlotsMode") != null)
                {
                    String timeSlotsMode = op.getInput().getPart("timeSlotsMode").getValue();
                    strBuf.append(res.getString("timeSlotsMode")).append(":");
                    // Only "1" reads as automatic mode, and every other value reads as manual.
                    if (timeSlotsMode.equals("1"))
                    {
                        strBuf.append(res.getString("automode"));
                    }
                    else
                    {
                        strBuf.append(res.getString("manualmode"));
                    }
                }
                // A space separates the text of one operation from the next.
                strBuf.append(" ");
            }
        }
        return strBuf.toString();
    }
}
