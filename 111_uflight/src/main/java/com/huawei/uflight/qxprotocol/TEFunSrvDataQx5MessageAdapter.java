/*
 * Translates function-interface requests into Qx5 protocol commands and translates the NE's
 * replies back. handleMessage turns each Operation's input parts into one packed TEQx5Command,
 * writes the command serial onto the Operation, registers the source-to-command mapping with
 * TEAdapterManager and then sends the TEQx5Message. handleResponse matches each returned command
 * to its Operation by command id and serial, decodes the result bytes into a cloned Output and
 * hands the source message to TETaskManager. Report commands from the NE are decoded the same way
 * into a report Operation taken from TETaskManager and passed to report listeners. Slot and
 * subrack IDs are re-encoded between the NE's packed form and the NM form on both paths.
 */
package com.huawei.uflight.qxprotocol;

import com.huawei.uflight.necomm.IOStreamConvertor;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;
import com.huawei.uflight.qxprotocol.qx5adapter.TEQx5Command;
import com.huawei.uflight.qxprotocol.qx5adapter.TEQx5Message;
import com.huawei.uflight.qxprotocol.qx5adapter.TEQx5ProtocolAdapter;
import com.huawei.uflight.util.SecurityUtil;

import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEFunSrvDataQx5MessageAdapter extends TEMessageAdapter
{
    private static Logger log = LoggerFactory.getLogger(TEFunSrvDataQx5MessageAdapter.class);
    /**
     * Created on first call to instance(); the constructor is public, so other adapters can also
     * be built directly.
     */
    private static TEFunSrvDataQx5MessageAdapter instanceObj = null;

    /**
     * Multiplier for the shelf number in an NM-side slot or subrack ID: NM ID = shelf * 65536 +
     * slot, so shelf 2 slot 3 is 131075.
     */
    private static final int SLOTCONSTATNS = 0x10000;

    public TEFunSrvDataQx5MessageAdapter(TEProtocolAdapter pSrcProtocol, TEProtocolAdapter pSinkProtocol)
    {
        super(pSrcProtocol, pSinkProtocol);
    }

    /**
     * Synchronized lazy singleton whose source side is the function-interface protocol and whose
     * sink side is the Qx5 protocol; TEFunSrvObjectMessage uses this instance as its adapter.
     */
    public synchronized static TEFunSrvDataQx5MessageAdapter instance()
    {
        if (instanceObj == null)
        {
            instanceObj = new TEFunSrvDataQx5MessageAdapter(TEFunInterfaceProtocolAdapter.instance(), TEQx5ProtocolAdapter.instance());
        }
        return instanceObj;
    }

    /**
     * Casts pMessage to TEFunSrvObjectMessage, so any other message type fails here. Returns the
     * Qx5 send result, or the fixed error code when a parameter string cannot be encoded for the
     * NE.
     */
    protected int handleMessage(TEMessage pMessage, boolean isWriteLog)
    {
        TEQx5Message pQx5Msg = new TEQx5Message(pMessage.isTransFlag());
        TEFunSrvObjectMessage funMsg = (TEFunSrvObjectMessage) pMessage;
        pQx5Msg.ulNeId = funMsg.getNeId();
        pQx5Msg.ulVersion = funMsg.getVersion();
        pQx5Msg.setWriteLog(isWriteLog);

        List<Operation> list = funMsg.funInterfaceObject.operationList;
        List<TEQx5Command> cmdList = null;
        int nRet = 0;
        try
        {
            // Must run before the commands are added and registered: it stamps each Operation with
            // its command's serial, which fillReturnData later needs to match replies. Returns
            // null for a null or empty operation list.
            cmdList = (List<TEQx5Command>) convertOperationToQxCmd(list, pQx5Msg.ulNeId);

            funMsg.funInterfaceObject.initSerial();

            pQx5Msg.addQx5CommandList(cmdList);

            // register list of current private timed out message
            registerPrivateMessage(pMessage, this, null, pMessage.timeOut);
            // Registration happens before pQx5Msg.handleMessage() sends anything, so the mapping
            // from each command serial to this source message exists before any command leaves.
            registerMessage(pMessage, pQx5Msg);

            nRet = pQx5Msg.handleMessage();
        }
        catch (CharacterCodingException e)
        {
            // When the exception comes from conversion, nothing has been registered or sent yet;
            // the failure is reported through the interface object by setting messageInsignal and
            // storing the same code as operResult.retCode.
            nRet = -1090615065;

            funMsg.funInterfaceObject.messageInsignal = true;
            funMsg.funInterfaceObject.operResult.retCode = nRet;
        }

        return nRet;
    }

    /**
     * 转换interface中的operation对象到协议对象
     * 
     */
    private List<?> convertOperationToQxCmd(List<Operation> operationList, long neid)
        throws CharacterCodingException
    {
        // Null or empty input only logs and yields null, not an empty list.
        if (operationList == null || operationList.isEmpty())
        {
            log.info("TEFunSrvDataQx5MessageAdapter convertOperationToQxCmd:No Data.");
            return null;
        }

        List<TEQx5Command> cmdList = new ArrayList<TEQx5Command>();
        List<TEQx5Command> cmdListtmp = new ArrayList<TEQx5Command>();
        // Each Operation becomes one command whose Input parts are packed back to back, the offset
        // growing by each part's encoded byte count; for BYTE, INT and LONG parts the offsets are
        // 0, 1 and 3, and a following part would start at 7.
        for (Operation curOper : operationList)
        {
            TEQx5Command cmd = new TEQx5Command(curOper.getCmdid());
            // set as needAck, Nack
            cmd.setAckMode(curOper.getAckMode());
            // Stores the new command's serial on the Operation; fillReturnData fills an Operation
            // only when both its command id and this serial match the reply.
            curOper.setCmdSerial(cmd.getSerial());
            Input partList = curOper.getInput();
            int paraLength = 0;
            int offSetPosition = 0;

            for (int paraIndex = 0; paraIndex < partList.getPartCount(); paraIndex++)
            {
                Part curPara = partList.getPart(paraIndex);
                byte[] paraByte = getParaByte(curPara,neid);
                if (null != paraByte)
                {
                    paraLength = paraByte.length;
                }
                else
                {
                    // A part whose type or value is null contributes zero bytes, so the offset
                    // does not move and the next part lands at the same position.
                    paraLength = 0;
                }
                boolean preFill = curPara.getPrefilled();
                cmd.setData(offSetPosition, paraLength, paraByte, preFill);
                offSetPosition += paraLength;
            }
            cmdList.add(cmd);
            cmdListtmp.add(cmd);
            
            // Commands are logged in batches of 100 to keep each log line bounded; with 250
            // operations the lists logged hold 100, 100 and finally 50.
            final int maxSize = 100;
            if (cmdListtmp.size() >= maxSize)
            {
                log.info("convertOperationToQxCmd: {}", cmdListtmp);
                cmdListtmp.clear();
            }
        }
        
        // Logs only the commands added since the last batch was logged, with the NE id; the
        // returned cmdList still holds every command.
        log.info("convertOperationToQxCmd: {},neID= {}", cmdListtmp,neid);

        return cmdList;
    }

    /**
     * 从Para节点取得内容字节数组
     * 
     */
    private byte[] getParaByte(Part pPara,long neid)
        throws CharacterCodingException
    {
        // The declared length is used only by the prototype and FIXED branches, where it sizes the
        // output buffer; BYTE, INT and LONG ignore it.
        int paraLength = pPara.getLength(); // 长度
        String paraType = pPara.getType();
        String paraValue = pPara.getValue();
        // A missing type or value yields null, which convertOperationToQxCmd treats as a
        // zero-length part.
        if (null == paraType || null == paraValue)
        {
            log.info("paraType or paraValue is null!");
            return null;
        }
        boolean slotFlag = pPara.getSlotConvertFlag(); // slot转换标志
        boolean neFlag = pPara.getNEConvertFlag(); // NE转换标志
        boolean subrackFlag = pPara.getSubrackConvertFlag();
        // Numeric types parse the value as decimal text; a NumberFormatException is not caught
        // here, and handleMessage catches only CharacterCodingException.
        if ("BYTE".equalsIgnoreCase(paraType)) // 单字节转换
        {
            int intValue = Integer.parseInt(paraValue);
            // 如果slot转换标志已设置，则从NM侧转换为NE侧
            if (slotFlag)
            {
                intValue = slotIDNMToNE(intValue);
            }
            byte[] intByte = IOStreamConvertor.unsignedShort2Bytes(intValue); // 转换为双字节长度
            // 截取低八位，做为单字节数组返回
            byte[] byteByte = new byte[1];
            // Keeps only the second of the two bytes from unsignedShort2Bytes; for example NM slot
            // 131075 first becomes NE slot 67, which fits in that byte.
            System.arraycopy(intByte, 1, byteByte, 0, 1);
            return byteByte;
        }
        else if ("INT".equalsIgnoreCase(paraType)) // 双字节转换
        {
            int tempValue = Integer.parseInt(paraValue);
            int intValue = tempValue;
            // 如果slot转换标志已设置，则从NM侧转换为NE侧
            if (slotFlag)
            {
                intValue = slotIDNMToNE(tempValue);
            }

            // Both conversions start from tempValue, so when the slot and subrack flags are both
            // set the subrack result wins: NM 131075 becomes 515 here instead of the slot form 67.
            if (subrackFlag)
            {
                intValue = subrackIDNMToNE(tempValue);
            }

            byte[] intByte = IOStreamConvertor.unsignedShort2Bytes(intValue); // 转换为双字节长度
            return intByte;
        }
        else if ("LONG".equalsIgnoreCase(paraType)) // 四字节转换
        {
            // Parsed as a long but written as a 4-byte int, so only the low 32 bits are sent; only
            // positive IDs go through the TENECommMgr mapping, zero and negatives pass unchanged.
            long longValue = Long.parseLong(paraValue);
            // 如果NE转换标志已设置，则从逻辑ID转换为物理ID
            if (neFlag && (longValue > 0))
            {
                longValue = TENECommMgr.getInstance().getNEID((int) longValue);
            }
            byte[] longByte = IOStreamConvertor.int2Bytes((int) longValue); // 转换为四字节长度
            return longByte;
        }
        else if ("VAR".equalsIgnoreCase(paraType)) // 直接填充VAR数据
        {
            // Encrypted VAR values are decrypted and returned as is, with no charset conversion
            // and no length check.
            if (pPara.getEncryptflag())
                return SecurityUtil.decryptStrToByte(paraValue);

            // The buffer is sized from the NE-specific charset conversion that fills it.
            byte[] srcByte = TECharsetConverter.convertStringToByte(neid,paraValue);
            byte[] stringByte = new byte[srcByte.length];
            System.arraycopy(srcByte, 0, stringByte, 0, srcByte.length);
            return stringByte;
        }
        else if ("prototype".equalsIgnoreCase(paraType)) // 该类型不作进一步转换处理
        {
            // A declared length of 0 means use the source length; otherwise the result is exactly
            // the declared length, zero-padded when the source is shorter and cut when longer.
            // Declared 8 with 5 source bytes gives those 5 bytes plus 3 zeros; declared 3 gives
            // the first 3.
            byte[] srcByte = IOStreamConvertor.getByteArrayFromString(paraValue);
            if (paraLength == 0)
            {
                paraLength = srcByte.length;
            }
            byte[] stringByte = new byte[paraLength];
            if (paraLength > srcByte.length)
            {
                paraLength = srcByte.length;
            }
            System.arraycopy(srcByte, 0, stringByte, 0, paraLength);
            return stringByte;
        }
        else
        // 其他FIXED类型数据填充
        {
            // Unlike prototype, a declared length of 0 here gives an empty array whatever the
            // value; otherwise the same pad-or-cut rule applies to the decrypted or
            // charset-converted bytes.
            byte[] stringByte = new byte[paraLength];
            byte[] srcByte;
            if (pPara.getEncryptflag())

            {
                srcByte = SecurityUtil.decryptStrToByte(paraValue);
            }
            else
            {
                srcByte = TECharsetConverter.convertStringToByte(neid,paraValue);
            }

            if (paraLength > srcByte.length)
            {
                paraLength = srcByte.length;
            }

            System.arraycopy(srcByte, 0, stringByte, 0, paraLength);
            return stringByte;
        }
    }

    /**
     * Returns -1 for any pair other than a TEQx5Message reply with a TEFunSrvObjectMessage source.
     * The NE error is copied onto the source first, so it is set even when operationList is null
     * and nothing is dispatched.
     */
    @SuppressWarnings("unchecked")
    @Override
    public int handleResponse(TEMessage rspResult, TEMessage rspSource, byte[] pData, boolean bLastFlag)
    {
        if (rspResult instanceof TEQx5Message && rspSource instanceof TEFunSrvObjectMessage)
        {
            TEQx5Message pResult = (TEQx5Message) rspResult;
            TEFunSrvObjectMessage pSource = (TEFunSrvObjectMessage) rspSource;
            pSource.setResult(pResult.getError());

            List<Operation> operationList = pSource.funInterfaceObject.operationList;
            if (operationList == null)
                return 0;

            List<TEQx5Command> cmdList = pResult.getQx5CommandList();
            log.info("getQx5CommandList count: {},rspSource={}", cmdList.size(), rspSource);
            for (TEQx5Command qxCmd : cmdList)
            {
                // Each command is filled on its own; an exception from one is logged and the
                // remaining commands are still processed.
                try
                {
                    fillReturnData(pSource.funInterfaceObject.neID, operationList, qxCmd);
                }
                catch (Exception ex)
                {
                    log.error("fillReturnData() fail!", ex);
                }
            }

            // Removes output 0 of every operation that has one, matched by a reply or not, the
            // same add-then-remove step fillReportData performs after adding its filled clone.
            for (Operation oper : operationList)
            {
                if (oper.getOutputCount() == 0)
                {
                    log.info("oper.getOutputCount(): {}", oper.getCmdid());
                    continue;
                }
                Output delOutput = oper.getOutput(0);
                oper.removeOutput(delOutput);
            }

            // Dispatch happens once per response, after every returned command has been decoded.
            TETaskManager.instance().dispatchMessage(pSource);

            return 0;
        }
        return -1;
    }

    private void fillReturnData(long neid, List<Operation> operList, TEQx5Command qxCmd)
    {
        // Only the first Operation whose command id and serial both match is filled; when nothing
        // matches, the list is left untouched.
        int size = operList.size();
        for (int i = 0; i < size; i++)
        {
            Operation oper = operList.get(i);
            if (oper.getCmdid() == qxCmd.getCommandKey() && oper.getCmdSerial() == qxCmd.getSerial())
            {
                if (oper.getOutputCount() == 0)
                {
                    log.info("outputCount is zero: " + qxCmd);
                    return;
                }
                // Works on a clone of output 0 so the template's part values stay intact; the
                // template must carry at least one Fault, whose code receives the command's
                // execution result as text.
                Output tmpOutPut = (Output) oper.getOutput(0).clone();
                int operResult = qxCmd.getExecResult(); // 执行成功失败
                Fault operFault = tmpOutPut.getFault(0);
                operFault.setCode(String.valueOf(operResult));
                // Reply data is read from byte 2, whereas fillReportData starts at 0. The offset
                // advances by each part's declared length, not by what was read, so BYTE, INT and
                // LONG parts must declare 1, 2 and 4: an INT at 2, then a LONG read at 4, and the
                // next part starts at 8.
                int cmdOffsetPosition = 2;
                int paraLen = tmpOutPut.getPartCount();
                for (int paraIndex = 0; paraIndex < paraLen; paraIndex++)
                {
                    Part curPart = tmpOutPut.getPart(paraIndex);
                    String paraType = curPart.getType();
                    int len = curPart.getLength();
                    boolean slotFlag = false;
                    boolean neFlag = false;
                    boolean subrackFlag = false;
                    slotFlag = curPart.getSlotConvertFlag();
                    neFlag = curPart.getNEConvertFlag();
                    subrackFlag = curPart.getSubrackConvertFlag();

                    String strValue;
                    if ("BYTE".equalsIgnoreCase(paraType)) // 单字节转换
                    {
                        byte[] byteValue = qxCmd.getByte(cmdOffsetPosition);
                        // A missing field stops decoding: later parts keep the clone's template
                        // values, and the partly filled output is still added.
                        if (null == byteValue)
                            break;
                        int value = IOStreamConvertor.readUnsignedByte(byteValue[0]);
                        // 如果slot转换标志已设置，则从NE侧转换为NM侧
                        if (slotFlag)
                        {
                            value = slotIDNEToNM(value);
                        }
                        strValue = String.valueOf(value);
                    }
                    else if ("INT".equalsIgnoreCase(paraType)) // 双字节转换
                    {
                        byte[] intByte = qxCmd.getWord(cmdOffsetPosition);
                        if (intByte == null)
                            break;
                        int tempValue = IOStreamConvertor.readUnsignedShort(intByte, 0);
                        int value = tempValue;
                        // 如果slot转换标志已设置，则从NE侧转换为NM侧
                        if (slotFlag)
                        {
                            value = slotIDNEToNM(tempValue);
                        }

                        if (subrackFlag)
                        {
                            // As in getParaByte, subrack wins when both flags are set; NE 515
                            // gives 131075 by the subrack rule but 3 by the slot rule.
                            value = subrackIDNEToNM(tempValue);
                        }

                        strValue = String.valueOf(value);
                    }
                    else if ("LONG".equalsIgnoreCase(paraType)) // 四字节转换
                    {
                        byte[] intByte = qxCmd.getDword(cmdOffsetPosition);
                        if (intByte == null)
                            break;
                        long value = IOStreamConvertor.readUnsignedInt(intByte, 0);
                        // 如果NE转换标志已设置，则从物理ID转换为逻辑ID
                        if (neFlag && (value > 0))
                        {
                            value = TENECommMgr.getInstance().getLogicNEID((int) value);
                        }
                        strValue = String.valueOf(value);
                    }
                    else if ("VAR".equalsIgnoreCase(paraType)) // 直接取VAR数据
                    {
                        // VAR is read from the current offset without a length and decoded with
                        // the NE's own charset, or re-encrypted when the part is flagged.
                        byte[] srcByte = qxCmd.getResultData(cmdOffsetPosition);
                        if (srcByte == null)
                            break;
                        if (curPart.getEncryptflag())
                            strValue = SecurityUtil.encryptByteToStr(srcByte);
                        else
                        // 将字节数组转换为字符串
                        strValue = TECharsetConverter.convertByteToString(neid,srcByte);
                    }
                    else if ("prototype".equalsIgnoreCase(paraType)) // 该类型不作进一步转换处理
                    {
                        byte[] intByte = null;

                        // 不带长度
                        if (0 == len)
                        {
                            // With a declared length of 0 the read has no length limit, and the
                            // offset does not advance either, so a following part starts at the
                            // same byte.
                            intByte = qxCmd.getResultData(cmdOffsetPosition);
                        }
                        // 带长度
                        else
                        {
                            intByte = qxCmd.getResultData(cmdOffsetPosition, len);
                        }

                        if (intByte == null)
                        {
                            break;
                        }

                        //将0-255 转换为  0 - F F 字符串返回给外部（包括16 进制）
                        strValue = IOStreamConvertor.hexChangToString(intByte);
                    }
                    else
                    // 其他FIXED类型数据拷贝
                    {
                        byte[] intByte = qxCmd.getResultData(cmdOffsetPosition, len);
                        if (intByte == null)
                            break;
                        if (curPart.getEncryptflag())
                            strValue = SecurityUtil.encryptByteToStr(intByte);
                        else
                            strValue = TECharsetConverter.convertByteToString(neid,intByte);
                    }
                    cmdOffsetPosition += len;

                    curPart.setValue(strValue);
                }

                // Adds the filled clone; handleResponse then removes output 0 from each operation.
                oper.addOutput(tmpOutPut);

                return;
            }
        }
    }

    /**
     * Decodes parts the same way as fillReturnData, except that data starts at offset 0, no fault
     * code is set, and VAR and FIXED text is decoded as UTF-8 instead of with the NE charset.
     * Nothing happens unless the Operation's command id equals the command key, and output 0 must
     * exist.
     */
    private void fillReportData(Operation oper, TEQx5Command qxCmd)
    {
        if (oper.getCmdid() == qxCmd.getCommandKey())
        {
            Output tmpOutPut = (Output) oper.getOutput(0).clone();
            int cmdOffsetPosition = 0;

            int paraLen = tmpOutPut.getPartCount();
            for (int paraIndex = 0; paraIndex < paraLen; paraIndex++)
            {
                Part curPart = tmpOutPut.getPart(paraIndex);
                String paraType = curPart.getType();
                int len = curPart.getLength();
                boolean slotFlag = false;
                boolean neFlag = false;
                boolean subrackFlag = false;
                slotFlag = curPart.getSlotConvertFlag();
                neFlag = curPart.getNEConvertFlag();
                subrackFlag = curPart.getSubrackConvertFlag();

                String strValue;
                if ("BYTE".equalsIgnoreCase(paraType)) // 单字节转换
                {
                    byte[] byteValue = qxCmd.getByte(cmdOffsetPosition);
                    if (null == byteValue)
                        break;
                    int value = IOStreamConvertor.readUnsignedByte(byteValue[0]);
                    // 如果slot转换标志已设置，则从NE侧转换为NM侧
                    if (slotFlag)
                    {
                        value = slotIDNEToNM(value);
                    }
                    strValue = String.valueOf(value);
                }
                else if ("INT".equalsIgnoreCase(paraType)) // 双字节转换
                {
                    byte[] intByte = qxCmd.getWord(cmdOffsetPosition);
                    if (intByte == null)
                        break;
                    int tempValue = IOStreamConvertor.readUnsignedShort(intByte, 0);
                    int value = tempValue;
                    // 如果slot转换标志已设置，则从NE侧转换为NM侧
                    if (slotFlag)
                    {
                        value = slotIDNEToNM(tempValue);
                    }

                    if (subrackFlag)
                    {
                        value = subrackIDNEToNM(tempValue);
                    }

                    strValue = String.valueOf(value);
                }
                else if ("LONG".equalsIgnoreCase(paraType)) // 四字节转换
                {
                    byte[] intByte = qxCmd.getDword(cmdOffsetPosition);
                    if (intByte == null)
                        break;
                    long value = IOStreamConvertor.readUnsignedInt(intByte, 0);
                    // 如果NE转换标志已设置，则从物理ID转换为逻辑ID
                    if (neFlag && (value > 0))
                    {
                        value = TENECommMgr.getInstance().getLogicNEID((int) value);
                    }
                    strValue = String.valueOf(value);
                }
                else if ("VAR".equalsIgnoreCase(paraType)) // 直接取VAR数据
                {
                    byte[] intByte = qxCmd.getResultData(cmdOffsetPosition);
                    if (intByte == null)
                        break;
                    if (curPart.getEncryptflag())
                        strValue = SecurityUtil.encryptByteToStr(intByte);
                    else
                        // 将字节数组转换为字符串
                        strValue = new String(intByte, StandardCharsets.UTF_8);
                }
                else if ("prototype".equalsIgnoreCase(paraType)) // 该类型不作进一步转换处理
                {
                    byte[] intByte = null;
                    // 不带长度
                    if (0 == len)
                    {
                        intByte = qxCmd.getResultData(cmdOffsetPosition);
                    }
                    // 带长度
                    else
                    {
                        intByte = qxCmd.getResultData(cmdOffsetPosition, len);
                    }

                    if (intByte == null)
                    {
                        break;
                    }
                    strValue = IOStreamConvertor.hexChangToString(intByte);

                }
                else
                // 其他FIXED类型数据拷贝
                {
                    byte[] intByte = qxCmd.getResultData(cmdOffsetPosition, len);
                    if (intByte == null)
                        break;
                    if (curPart.getEncryptflag())
                        strValue = SecurityUtil.encryptByteToStr(intByte);
                    else
                        strValue = new String(intByte, StandardCharsets.UTF_8);
                }
                cmdOffsetPosition += len;

                curPart.setValue(strValue);
            }

            oper.addOutput(tmpOutPut);

            // 需要移除,避免累积
            Output tmpOutput = oper.getOutput(0);
            oper.removeOutput(tmpOutput);
        }
    }

    /**
     * 处理网元上报消息
     * 
     */
    @Override
    public int handleReportCommand(long neId, TECommand cmd)
    {
        // Only Qx5 commands are handled. The report Operation is looked up by command key from
        // TETaskManager and filled in place before the listeners for neId are called, so they see
        // the decoded values on that Operation.
        if (!(cmd instanceof TEQx5Command))
            return -1;

        TEQx5Command qxCmd = (TEQx5Command) cmd;
        int cmdKey = qxCmd.getCommandKey();
        Operation oper = TETaskManager.instance().getReportOperation(cmdKey);
        fillReportData(oper, qxCmd);

        log.info("enter report command: neid = " + neId + ", cmd = " + cmdKey);
        TETaskManager.instance().dispatchReportListener(neId, oper);
        log.info("exit report command: neid = " + neId + ", cmd = " + cmdKey);

        return 0;
    }

    @Override
    public int handleReportCommand(long neID, List<?> pCmdList)
    {
        // Non-Qx5 entries are skipped and the per-command results are ignored; the method always
        // returns 0.
        int size = pCmdList.size();
        for (int i = 0; i < size; i++)
        {
            if (!(pCmdList.get(i) instanceof TEQx5Command))
                continue;

            TEQx5Command cmd = (TEQx5Command) pCmdList.get(i);
            handleReportCommand(neID, cmd);
        }

        return 0;
    }

    /**
     * 注册消息
     * 
     */
    @Override
    public int registerMessage(TEMessage pSource, TEMessage pSink)
    {
        // Defaults to an empty list, so a sink that is not a TEQx5Message takes the no-command
        // path and registers nothing.
        List<TEQx5Command> pCmdList = new ArrayList<TEQx5Command>();
        if (pSink instanceof TEQx5Message)
        {
            pCmdList = ((TEQx5Message) pSink).getQx5CommandList();
        }

        if (pCmdList.isEmpty())
        {
            log.info("RegisterMessage: Qx5 msg has no command! ");
            return 0;
        }

        TEMessageUnit msgSrcUnit;
        TEMessageUnit msgSinkUnit;
        TEMessageInfo msgInfo;
        TEQx5Command qx5Cmd;
        int size = pCmdList.size();
        // One source unit (source serial plus source protocol type) collects a sink unit per
        // command. If no info exists for that source, the first command creates and stores it and
        // later commands append to it. Three commands with serials 11, 12 and 13 give one info
        // holding three sinks, plus three sink-to-source entries.
        for (int i = 0; i < size; i++)
        {
            qx5Cmd = pCmdList.get(i);
            msgSrcUnit = new TEMessageUnit(pSource.getMessageSerial(), pSource.protocolInstance().getType());
            // 3: Qx5 protocol type
            msgSinkUnit = new TEMessageUnit(qx5Cmd.getSerial(), 3);
            msgInfo = TEAdapterManager.instance().findSrcMsgInfo(msgSrcUnit);
            if (msgInfo == null)
            {
                log.info("msgSrcUnit: " + msgSrcUnit.ulMessageSerial + ", Type: " + pSource.protocolInstance().getType()
                        + "qx5Cmd: " + qx5Cmd.getCommandKey());
                log.info("Register null message adatper! qx5Cmd? " + qx5Cmd.getCommandKey());
                msgInfo = new TEMessageInfo();
                msgInfo.pSrcMessage = pSource;
                msgInfo.addSinkMessage(msgSinkUnit);

                TEAdapterManager.instance().insertToInfoMap(msgSrcUnit, msgInfo);
            }
            else
            {
                msgInfo.addSinkMessage(msgSinkUnit);
            }
            // The reverse entry from sink unit to source unit is added for every command, whether
            // the info was new or already existed.
            TEAdapterManager.instance().insertToUnitMap(msgSinkUnit, msgSrcUnit);
        }

        return 0;
    }

    public TEProtocolAdapter srcProtocolInstance()
    {
        return m_pSrcProtocol;
    }

    public TEProtocolAdapter sinkProtocolInstance()
    {
        return m_pSinkProtocol;
    }

    /**
     * Accepts every message; the argument is not examined.
     */
    public boolean isVersionSupport(TEFunSrvObjectMessage srvObjectMessage)
    {
        return true;
    }

    /**
     * NE侧SLOTID转EM上的SLOTID
     * 
     */
    private int slotIDNEToNM(int slotID)
    {
        // NE slot byte: low 5 bits are the slot, the next 3 bits the shelf. NE 67 (0x43) gives
        // slot 3 and shelf 2, so NM 2 * 65536 + 3 = 131075.
        int slot = slotID & 0x1F; // slotID取低5位
        int shelfID = slotID & 0xE0; // shelfID取高3位
        shelfID = shelfID >>> 5; // 右移5位
        slot += shelfID * SLOTCONSTATNS; // 组合为NM上的slotID
        return slot;
    }

    /**
     * EM上的SLOTID转NE侧SLOTID
     * 
     */
    private int slotIDNMToNE(int slotID)
    {
        // Inverse of slotIDNEToNM: 131075 splits into shelf 2 and slot 3, giving (2 << 5) + 3 =
        // 67; this round-trips for slots 0 to 31.
        int shelfID = slotID / SLOTCONSTATNS;
        shelfID = shelfID << 5; // 左移5位
        int slot = slotID % SLOTCONSTATNS;
        slot = shelfID + slot; // 组合为NE侧的slotID
        return slot;
    }

    private int subrackIDNEToNM(int slotID)
    {
        // NE word: low 8 bits are the slot, high 8 bits the shelf. NE 515 (0x0203) gives slot 3
        // and shelf 2, so NM 131075.
        int slot = slotID & 0xff;
        int shelfID = slotID & 0xFF00;
        shelfID = shelfID >>> 8; // 右移8位
        slot += shelfID * SLOTCONSTATNS; // 组合为NM上的slotID
        return slot;
    }

    /**
     * EM上的SLOTID转NE侧SLOTID
     * 
     */
    private int subrackIDNMToNE(int slotID)
    {
        // Inverse of subrackIDNEToNM: 131075 gives (2 << 8) + 3 = 515; this round-trips for slots
        // 0 to 255.
        int shelfID = slotID / SLOTCONSTATNS;
        shelfID = shelfID << 8; // 左移8位
        int slot = slotID % SLOTCONSTATNS;
        slot = shelfID + slot; // 组合为NE侧的slotID
        return slot;
    }
}
