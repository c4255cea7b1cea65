/*
 * Represents one Qx5 protocol message as an ordered list of TEQx5Command objects, together with
 * the network element ID and version the message belongs to. Outgoing requests (type 1) can be
 * wrapped in transaction start and submit commands and are then handed to TEQx5ProtocolAdapter for
 * sending. Incoming bytes are parsed by initMessage into commands, and the message is typed as a
 * response (2) or a report (3). Responses are matched by serial through TEAdapterManager to the
 * waiting request and collected into a sink message until the last one arrives; the collected
 * commands then go to the request's adapter. Report commands go to their report adapters.
 */
package com.huawei.uflight.qxprotocol.qx5adapter;

import com.huawei.uflight.necomm.IOStreamConvertor;
import com.huawei.uflight.qxprotocol.TEAdapterManager;
import com.huawei.uflight.qxprotocol.TEFunSrvDataQx5MessageAdapter;
import com.huawei.uflight.qxprotocol.TEMessage;
import com.huawei.uflight.qxprotocol.TEMessageAdapter;
import com.huawei.uflight.qxprotocol.TEMessageInfo;
import com.huawei.uflight.qxprotocol.TEMessageUnit;
import com.huawei.uflight.qxprotocol.TEProtocolAdapter;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEQx5Message extends TEMessage
{

    /**
     * Command key that fillTransBegin inserts at the front of a transactional message to open the
     * transaction.
     */
    public final static int TRANS_START_CMD = 0x7036;

    /**
     * Command key that fillTransEnd appends at the end of a transactional message to submit the
     * transaction.
     */
    public final static int TRANS_SUBMIT_CMD = 0x7038;

    /**
     * 日志
     */
    private static Logger log = LoggerFactory.getLogger(TEQx5Message.class);

    /**
     * 网元ID
     */
    public long ulNeId = 0;

    /**
     * 网元版本号
     */
    public long ulVersion = 0;

    /**
     * 事物标识
     */
    private boolean blTransFlag = false;

    /**
     * 命令列表
     */
    private List<TEQx5Command> commandList = new ArrayList<>();

    /**
     * A transactional message takes a fresh serial from TEQx5ProtocolImpl.requireSerial, and
     * fillTransBegin later stamps that serial on the start command. Other messages keep serial 0.
     * The flag is kept locally, where it drives the wrapping in handleMessage, and is also passed
     * to the base class.
     */
    public TEQx5Message(boolean isTrans)
    {
        super(TEQx5ProtocolAdapter.instance(),
                1,
                60000,
                false);
        this.blTransFlag = isTrans;
        super.setTransFlag(isTrans);
        if (isTrans)
        {
            ulMessageSerial = TEQx5ProtocolImpl.instance().requireSerial();
        }
        else
        {
            ulMessageSerial = 0;
        }

    }

    /**
     * 报文处理
     */
    @Override
    public int handleMessage()
    {

        TEProtocolAdapter pProtocolAdapter = this.protocolInstance();
        // Without a protocol adapter nothing can be sent or dispatched, so the method returns -10
        // before any type-specific work.
        if (pProtocolAdapter == null)
        {
            this.log.info("TEQx5Message handleMessage: ProtocolAdapter is null.");
            return -10;
        }
        // 消息处理
        switch (this.getType())
        {
            case 1:
            {
                // Wrapping happens at send time around whatever commands are in the list at that
                // moment: the start command goes to index 0 and the submit command goes last. Each
                // call on a transactional message inserts a new pair.
                if (blTransFlag)
                {
                    this.fillTransBegin();
                    this.fillTransEnd();
                }
                // For type 1 the adapter routes the message on to TEQx5ProtocolImpl.sendMessage.
                return pProtocolAdapter.handleMessage(this);
            }

            // 应答命令处理
            case 2:
            {
                int ret = 0;
                // An empty or missing list counts as success. Every command is handled even when
                // an earlier one fails; failures are only logged and the last command's result is
                // returned. For example, an error on the first of two commands followed by a
                // success yields 0.
                List<TEQx5Command> pCmdList = this.getQx5CommandList();
                if (pCmdList == null || pCmdList.isEmpty())
                {
                    this.log.info("TEQx5Message handleMessage: Qx5 msg has no command! ");
                    return 0;
                }

                // 所有相应的命令处理

                for (TEQx5Command cmd : pCmdList)
                {

                    ret = handleResponse(this.getVersion(), this.getNEID(), cmd);
                    if (0 != ret)
                    {
                        this.log.info(
                                "TEQx5Message handleMessage: handle Qx5 response message error   "
                                        + ret);
                    }

                }

                return ret;
            }

            // 上报命令处理
            case 3:
            {
                // Report messages never reach the request-matching path; each report command is
                // dispatched to its report adapter.
                return handleReportMessage();
            }

            default:
            {
                this.log.info("TEQx5Message handleMessage:  Message type error "
                        + this.getType());
                // Returned for any type other than 1, 2 or 3.
                return -98290;
            }
        }

    }

    /**
     * Matches one response command to its pending request, using a lookup unit keyed by the
     * command's serial and protocol type 3. An unknown serial is ignored and returns 0.
     */
    protected int handleResponse(long version, long neId, TEQx5Command pQx5Cmd)
    {
        TEAdapterManager adapterManager = TEAdapterManager.instance();
        TEMessageUnit m_SinkMsgUnit = new TEMessageUnit();

        m_SinkMsgUnit.ulMessageSerial = pQx5Cmd.getSerial();
        m_SinkMsgUnit.protocolType = 3;

        TEMessageUnit unitIt = adapterManager.findSrcMsgUnit(m_SinkMsgUnit);
        if (null == unitIt)
        {
            return 0;
        }

        TEMessageInfo infoIt = adapterManager.findSrcMsgInfo(unitIt);
        // The unit is still known but its request info is gone, so the response is treated as
        // expired. Only the unit entry is removed.
        if (null == infoIt)
        {
            // 应答已过时,从unitMap中删除
            adapterManager.eraseFromUnitMap(m_SinkMsgUnit);
            return 0;
        }
        else
        {
            // 将该应答消息添加到message后
            TEQx5Message pSinkMessage = (TEQx5Message) infoIt.pSinkMessage;
            // The sink message is created on the first response and tagged with that response's NE
            // ID and version. Later responses to the same request are appended to this same
            // instance.
            if (pSinkMessage == null)
            {
                infoIt.pSinkMessage = new TEQx5Message(false);
                pSinkMessage = (TEQx5Message) infoIt.pSinkMessage;
                // 设置相应信息
                pSinkMessage.setNEID(neId);
                pSinkMessage.setVersion(version);
            }
            pSinkMessage.addQx5Command(pQx5Cmd);
            boolean bLastResponseFlag = false;
            // Only the command flagged as the end removes this serial from the info's sink entries
            // and from the unit map. Responses that arrive before it leave the request pending.
            if (pQx5Cmd.isCommandEnd())
            {
                log.info("pQx5Cmd is end , pSource=" + infoIt.pSrcMessage);
                // 所有的应答都到达,从sinkMap中删除应答列表
                infoIt.deleteSinkMessage(m_SinkMsgUnit);

                // 从unitMap中删除应答
                adapterManager.eraseFromUnitMap(m_SinkMsgUnit);
            }

            int iResult = 0;
            // The adapter is called once, when no sink entries remain for the request, so a
            // request with several outstanding serials waits for all of them. bLastResponseFlag is
            // therefore always true when it is passed. The sink's commands are cleared after
            // delivery so they are not handed over again.
            if (infoIt.getSinkMessageCount() == 0)
            {
                bLastResponseFlag = true;

                if (infoIt.pMessageAdapter == null)
                {
                    // 命令不为空,但是adapter为空,说明有问题，以TEFunSrvDataQx5MessageAdapter类代替响应
                    log.info("infoIt.m_pMessageAdapter is null, pQx5Cmd: " + pQx5Cmd.getCommandKey());
                    infoIt.pMessageAdapter = TEFunSrvDataQx5MessageAdapter.instance();
                }
                // 调用处理函数
                iResult = infoIt.pMessageAdapter.handleResponse(pSinkMessage,
                        infoIt.pSrcMessage,
                        infoIt.pData,
                        bLastResponseFlag);
                // 清除所有的命令信息
                pSinkMessage.clearCommand();
            }

            if (infoIt.getSinkMessageCount() == 0)
            {
                // The count is checked again after the adapter call, and the info entry is removed
                // only while nothing is pending.
                adapterManager.eraseFromInfoMap(unitIt);
            }
            return iResult;
        }

    }

    /**
     * Always returns 0; adapter errors are only logged.
     */
    private int handleReportMessage()
    {
        long neId = this.getNEID();

        // 获取命令列表
        List<TEQx5Command> pCmdList = this.getQx5CommandList();

        if (!pCmdList.isEmpty())
        {
            // 第一条命令为特殊上报命令时,整个命令列表交给其adapter处理
            TEQx5Command pCmd = pCmdList.get(0);
            int ret = 0;
            TEMessageAdapter pMsgAdapter = null;

            // When the first command has key 28497 and a report adapter, that adapter receives the
            // whole list in one call and per-command dispatch is skipped. Without an adapter the
            // code falls through to per-command handling.
            if (28497 == pCmd.getCommandKey())
            {
                // 获取adapter
                pMsgAdapter = pCmd.getReportMessageAdapter();
                if (pMsgAdapter != null)
                {
                    // 处理 特殊上报信息
                    ret = pMsgAdapter.handleReportCommand(neId, pCmdList);
                    if (ret != 0)
                    {
                        this.log.info("TEQx5Message handleReportMessage: Qx5 Handle report msg error."
                                + ret + pCmd.getCommandKey());
                    }
                    // 处理结束
                    return 0;
                }
                else
                {
                    this.log.info(
                            "TEQx5Message handleReportMessage: Assert! Qx5 rpt msg has no adpter."
                                    + pCmd.getCommandKey());
                }
            }
        }
        // 逐条处理上报命令
        int size = pCmdList.size();
        // Each command goes to its own report adapter; a command without one is logged and
        // skipped.
        for (int i = 0; i < size; i++)
        {

            // 获取命令
            int ret = 0;
            TEQx5Command pCmd = pCmdList.get(i);

            // 获取adapter
            TEMessageAdapter pMsgAdapter = pCmd.getReportMessageAdapter();

            if (pMsgAdapter == null)
            {
                this.log.info(
                        "TEQx5Message handleReportMessage: Qx5 rpt msg has no adpter " + pCmd.getCommandKey());
            }
            else
            {
                // 处理 不同上报信息
                ret = pMsgAdapter.handleReportCommand(neId, pCmd);
                if (ret != 0)
                {
                    this.log.info("TEQx5Message handleReportMessage: Qx5 Handle report msg error "
                            + ret + pCmd.getCommandKey());
                }
            }
        }
        return 0;
    }

    /**
     * Layout read: a 4-byte NE version; then for each command a 4-byte serial, 2-byte control,
     * 2-byte code, 4-byte parameter length, a 2-byte result code for non-report commands only, and
     * the parameter bytes; then one 0 end byte. Example: a response with parameter length 6 takes
     * 12 + 2 + 4 = 18 bytes, so a one-command buffer is 4 + 18 + 1 = 23 bytes. Returns 0 on
     * success, 22 for a bad length or end byte, and -98284 on overrun.
     */
    protected int initMessage(byte[] bufVec)
    {

        int uEndOffset = bufVec.length;
        int nOffset = 0;
        int nBufLen = 0;
        // 命令头信息
        TEQx5CmdHead cmdHead = null;
        int nCmdCount = 0;
        TEQx5Command pCmd;
        this.log.info(
                "TEQX5Message initMessage: handle Qx5 Command Message,data size is " + bufVec.length);
        // 前四字为ne版本号

        long ulNeVersion = IOStreamConvertor.readUnsignedInt(bufVec, nOffset);

        this.setVersion(ulNeVersion);

        nOffset += 4;

        this.setType(2);

        // 多条命令处理
        nBufLen = bufVec.length;
        // The loop stops one byte short of the end so that the final byte is left for the end flag
        // checked after the loop.
        while ((nOffset) < ((nBufLen) - 1))
        {
            cmdHead = new TEQx5CmdHead();
            cmdHead.ulSerial = IOStreamConvertor.readUnsignedInt(bufVec, nOffset);
            nOffset += 4;
            // 之后是control 2字节,2个字节cmdKey以及4字节命令参数长度
            cmdHead.usControl = IOStreamConvertor.readUnsignedShort(bufVec, nOffset);
            nOffset += 2;
            cmdHead.usCmdCode = IOStreamConvertor.readUnsignedShort(bufVec, nOffset);
            nOffset += 2;

            cmdHead.ulParaLen = IOStreamConvertor.readUnsignedInt(bufVec, nOffset);
            int iCmdParaLen = (int) cmdHead.ulParaLen;

            nOffset += 4;

            // 错误码,上报命令不含该字段
            int usResult = 0;
            // Report commands carry no result code, so their header is 2 bytes shorter.
            if (!TEQx5Command.isReportCommand(cmdHead.usCmdCode))
            {
                usResult = IOStreamConvertor.readUnsignedShort(bufVec, nOffset);

                nOffset += 2;
            }

            // 保存在命令列表中
            pCmd = new TEQx5Command(2);
            // 前四个字节为serial
            pCmd.setSerial(cmdHead.ulSerial);

            // 之后是control 二字节
            pCmd.setAckMode(cmdHead.usControl);

            // 2个字节cmdKey以及4个字节的参数长度 长度已经包含错误码,需要减去两个字节
            pCmd.setCommandKey(cmdHead.usCmdCode);
            pCmd.setExecResult(usResult);
            // Only the first command decides whether the whole message is a response (2) or a
            // report (3). Later commands are parsed under that type even if their own code says
            // otherwise.
            if (nCmdCount == 0)
            {
                if (TEQx5Command.isReportCommand(pCmd.getCommandKey()))
                {
                    this.setType(3);
                }
                else
                {
                    this.setType(2);
                }
            }

            // For responses the declared length already counts the 2-byte result code, so it must
            // be at least 2 and at most 64 KiB.
            if (this.getType() == 2)
            {

                // 长度校验,长度不会超过,64K,且至少包含错误码
                if (iCmdParaLen < 2 || iCmdParaLen > 64 * 1024)
                {
                    this.log.info("Qx5 cmd length error" + iCmdParaLen + " ,ulSerial is "
                            + cmdHead.ulSerial + " , cmd is " + cmdHead.usCmdCode
                            + ", cur nOffset is " + nOffset);
                    return 22;
                }

                // Only iCmdParaLen - 2 more bytes must fit, because the result code has already
                // been consumed.
                if ((nOffset) + (iCmdParaLen - 2) > uEndOffset)
                {
                    this.log.info("Message Data is exceed." + iCmdParaLen + " ,ulSerial is "
                            + cmdHead.ulSerial + " , cmd is " + cmdHead.usCmdCode
                            + ", cur nOffset is " + nOffset);
                    return -98284;
                }

                // The stored data starts 2 bytes back, at the result code, and spans iCmdParaLen
                // bytes. For example, a length of 6 stores the code plus 4 parameter bytes.
                pCmd.setResultData(nOffset - 2, iCmdParaLen, bufVec);

                nOffset += iCmdParaLen - 2;
            }
            else
            {
                // Report commands have no result code, so the full declared length must fit after
                // the header.
                if (nOffset + cmdHead.ulParaLen > uEndOffset)
                {
                    return -98284;
                }

                pCmd.setResultData(nOffset, (int) cmdHead.ulParaLen, bufVec);

                nOffset += cmdHead.ulParaLen;
            }

            commandList.add(pCmd);

            nCmdCount++;
        }

        // After the loop the offset must point inside the buffer at a byte holding 0. Reaching the
        // end means the end flag is missing.
        if (nOffset >= uEndOffset)
        {
            this.log.info("TEQX5Message initMessage: Qx5 package has no endflg, cur nOffset is " + nOffset);
            return 22;
        }

        if (bufVec[nOffset] != 0)
        {

            this.log.info("TEQX5Message initMessage: Qx5 package endflg error  "
                    + bufVec[nOffset]);
            return 22;
        }

        return 0;
    }

    /**
     * Returns -98289 and adds nothing when the list is empty. Otherwise inserts at index 0 a start
     * command that carries the message serial and a single data byte of 1.
     */
    private int fillTransBegin()
    {
        int cmdCount = this.getQx5CommandCount();
        if (cmdCount <= 0)
        {
            this.log.info("TEQX5Message initMessage: Qx5 Trans has no cmd " + cmdCount);
            return -98289;
        }

        TEQx5Command pCmd = new TEQx5Command(TRANS_START_CMD);

        pCmd.setSerial(ulMessageSerial);

        byte[] cmdCountbyte =
        { 1 };
        pCmd.setData(0, 1, cmdCountbyte, true);

        commandList.add(0, pCmd);
        return 0;
    }

    /**
     * Appends a submit command that has its own serial from requireSerial, with the UTF-8 bytes of
     * a fixed text passed to setData at offset 0 with length 255.
     */
    private int fillTransEnd()
    {
        TEQx5Command pCmd = new TEQx5Command(TRANS_SUBMIT_CMD);
        pCmd.requireSerial();
        String comment = "NGLCT";
        pCmd.setData(0, 255, comment.getBytes(StandardCharsets.UTF_8), true);

        commandList.add(pCmd);
        return 0;

    }

    public int getQx5CommandCount()
    {
        return commandList.size();
    }

    public void clearCommand()
    {
        this.commandList.clear();
    }

    /**
     * Always null. For responses the adapter is taken from TEMessageInfo in handleResponse
     * instead.
     */
    @Override
    public TEMessageAdapter getMessageAdapter()
    {
        return null;
    }

    public long getNEID()
    {
        return ulNeId;
    }

    public void setNEID(long lNEID)
    {
        this.ulNeId = lNEID;
    }

    /**
     * Returns the field itself, not a copy, so changes made through it, for example by
     * TEQx5ProtocolImpl, alter this message.
     */
    public List<TEQx5Command> getQx5CommandList()
    {
        return commandList;
    }

    public void addQx5Command(TEQx5Command pQx5Cmd)
    {
        commandList.add(pQx5Cmd);
    }

    public void addQx5CommandList(List<TEQx5Command> pQx5CmdList)
    {
        commandList.addAll(pQx5CmdList);
    }

    public void setVersion(long iVersion)
    {
        ulVersion = iVersion;
    }

    public long getVersion()
    {
        return ulVersion;
    }

    public long getSetError()
    {
        return getError();
    }

    /**
     * Returns the first non-zero command result plus 21; for example, result 5 gives 26. Returns 0
     * when every command succeeded or the list is empty.
     */
    public long getError()
    {
        int size = commandList.size();

        for (int i = 0; i < size; i++)
        {

            // 命令
            TEQx5Command it = commandList.get(i);
            // 错误码非0时为错误
            int usResult = it.getExecResult();
            if (usResult != 0)
            {
                return usResult + 21;
            }
        }
        // 无错误
        return 0;

    }

}
