/*
 * Singleton implementation of the Qx5 protocol. It hands out command serials and turns received
 * byte payloads into TEQx5Message objects via initMessage. It also serializes outgoing messages
 * into one byte buffer, which TEQxCommuMgr sends over the NE's connection. A map from report
 * command keys to adapters is kept alongside, and lookups go through getReportCommandAdapter.
 */
package com.huawei.uflight.qxprotocol.qx5adapter;

import com.huawei.uflight.necomm.IOStreamConvertor;
import com.huawei.uflight.necomm.TECommInfo;
import com.huawei.uflight.qxprotocol.TEMessage;
import com.huawei.uflight.qxprotocol.TEMessageAdapter;
import com.huawei.uflight.qxprotocol.TENEInfo;
import com.huawei.uflight.qxprotocol.TEProtocolImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.LoggerFactory;

public class TEQx5ProtocolImpl extends TEProtocolImpl
{
    /**
     * pInstance 单例实例
     */
    private static TEQx5ProtocolImpl pInstance = null;

    /**
     * Filled and emptied at run time by addQx5ReportCmdAdapter and deleteQx5ReportCmdAdapter. A
     * missing key yields null from getReportCommandAdapter.
     */
    private Map<Integer, TEMessageAdapter> rptCmdAdapterMap = new HashMap<>();

    /**
     * 命令序列号
     */
    private long ulCmdSerial;

    TEQx5ProtocolImpl()
    {
    }

    /***
     * 单例模式
     *
     * @return QX5ProtocolImpl 单例
     */
    public synchronized static TEQx5ProtocolImpl instance()
    {
        if (pInstance == null)
        {
            pInstance = new TEQx5ProtocolImpl();
        }
        return pInstance;
    }

    /**
     * Synchronized so that concurrent callers get distinct serials. Values run from 0 to 65534:
     * when the counter reaches 0xFFFF it is reset before use. For example, after 65534 is returned
     * the counter holds 65535, so the next call returns 0.
     */
    public synchronized long requireSerial()
    {
        long ulSerial = 0;
        if (0xFFFF == ulCmdSerial)
        {
            ulCmdSerial = 0;
        }

        ulSerial = ulCmdSerial++;

        return ulSerial;
    }

    /*
     * 消息有效性校验
     */
    @Override
    public int checkMessageValid(byte[] bufVec, int offset, long size)
    {
        // Validation is delegated entirely to TEQxCommuMgr.
        return TEQxCommuMgr.instance().checkMessageValid(bufVec, offset, size);
    }

    @Override
    public TEMessage handleInput(TENEInfo neInfo, byte[] bufVec)
    {
        // A parsing failure returns null, so no partially filled message escapes.
        TEQx5Message pMessage = new TEQx5Message(false);
        if (pMessage.initMessage(bufVec) != 0)
        {
            LoggerFactory.getLogger(this.getClass())
                    .info("TEQx5ProtocolImpl::HandleInput, del msg 0x%x, class type is %s."
                            + System.lineSeparator() + pMessage.getClass().toString());
            return null;
        }
        return pMessage;
    }

    /**
     * Returns 2 for a non-Qx5 message, -98296 without a connection handle, -98289 for an empty
     * command list and -10 when sending is refused. Sending proceeds when comm info exists and
     * either its comm type is 2 or TEQxCommuMgr says the handle can send.
     */
    @Override
    public int sendMessage(TEMessage pMessage)
    {
        if (!(pMessage instanceof TEQx5Message))
        {
            LoggerFactory.getLogger(this.getClass())
                    .info("TEQx5ProtocolImp1 | sendMessage | the message type is wrong!");
            return 2;
        }
        // 获取qx5协议封装的消息
        TEQx5Message pMsg = (TEQx5Message) pMessage;
        // 获取网元ID
        long ulNeId = pMsg.getNEID();
        // 获取设备连接
        TENEInfo handle = TEQxCommuMgr.instance().getNECommuInfo(ulNeId);
        if (handle == null)
        {
            LoggerFactory.getLogger(this.getClass())
                    .info(" TEQx5ProtocolImp1 sendMessage: Get Handle error! ");
            return -98296;
        }

        List<TEQx5Command> pCmdList = pMsg.getQx5CommandList();
        if (pCmdList.isEmpty())
        {

            LoggerFactory.getLogger(this.getClass())
                    .info("TEQx5ProtocolImp1 sendMessage: Qx5 msg has no cmd! ");
            return -98289;
        }

        TECommInfo commInfo = TEQxCommuMgr.instance().getCommInfo(ulNeId);
        if (null != commInfo && (2 == commInfo.getCommType() || TEQxCommuMgr.instance().canSendMessage(handle)))
        {

            // 发送消息
            return this.sendMessage(handle, pMsg);
        }

        LoggerFactory.getLogger(this.getClass())
                .info("TEQx5ProtocolImpl sendMessage:Apply for NM ID Fail,can not send message! neID: " + ulNeId
                        + " |commInfo=" + commInfo);

        return -10;
    }

    /**
     * Writes a 4-byte NE version; then for each command a 4-byte serial, 2-byte control, 2-byte
     * key, 4-byte parameter length and the parameter bytes; then a trailing 0. This matches the
     * layout initMessage parses, except for the result code, which only responses carry.
     */
    private int sendMessage(TENEInfo handle, TEQx5Message pMsg)
    {
        TEQx5Command pCmd = null;
        int nOffset = 0;
        // 判断pCmdList队列为空

        // 获取命令队列
        List<TEQx5Command> pCmdList = pMsg.getQx5CommandList();
        if (pCmdList == null || pCmdList.isEmpty())
        {
            LoggerFactory.getLogger(this.getClass()).info(" Qx5 command list is null " + System.lineSeparator());
            return -98289;
        }

        // 是否写日志
        boolean isWriteLog = TEQxCommuMgr.instance().isWriteLog(pCmdList);

        long ulNeVersion;
        // 命令头报文长度
        int cmdHeadSize = 0;

        // 前四字节为ne版本号,

        ulNeVersion = pMsg.getVersion();

        byte[] neVesionByte = IOStreamConvertor.int2Bytes((int) ulNeVersion);

        // 多条命令处理
        nOffset = 0;

        // 计算所有命令的总长度
        int size = pCmdList.size();
        // The buffer size is summed first, as getQx5CommandSize plus the parameter size for each
        // command. The allocation then adds 4 bytes for the version and 1 for the end byte.
        for (int i = 0; i < size; i++)
        {

            pCmd = pCmdList.get(i);

            long ulCmdLen = pCmd.getParaSize();
            cmdHeadSize += pCmd.getQx5CommandSize() + (int) ulCmdLen;

        }

        // 命令字符串
        byte[] msgVec = new byte[4 + cmdHeadSize + 1]; /* 最后需要一个字节 00 作为指令结束符 */
        // 4个字节的版本号
        System.arraycopy(neVesionByte, 0, msgVec, nOffset, 4);
        nOffset += 4;

        // 多条命令处理
        int size1 = pCmdList.size();
        for (int i = 0; i < size1; i++)
        {
            pCmd = pCmdList.get(i);
            // 32bit命令序列号
            long ulSerial = 0;
            int usAckMode = 0;
            int usCmdName = 0;
            long ulCmdLen = pCmd.getParaSize();
            // 32bit命令序列号
            ulSerial = pCmd.getSerial();
            byte[] dataByte = IOStreamConvertor.int2Bytes((int) ulSerial);
            System.arraycopy(dataByte, 0, msgVec, nOffset, 4);
            nOffset += 4;

            // 16bit control
            usAckMode = pCmd.getAckMode();
            dataByte = IOStreamConvertor.unsignedShort2Bytes(usAckMode);
            System.arraycopy(dataByte, 0, msgVec, nOffset, 2);
            nOffset += 2;

            // 16bit命令cmdKey 命令名
            usCmdName = pCmd.getCommandKey();
            dataByte = IOStreamConvertor.unsignedShort2Bytes(usCmdName);
            System.arraycopy(dataByte, 0, msgVec, nOffset, 2);
            nOffset += 2;

            // 后四字节为命令内容长度
            long cmdLen = ulCmdLen;

            dataByte = IOStreamConvertor.int2Bytes((int) ulCmdLen);

            System.arraycopy(dataByte, 0, msgVec, nOffset, 4);
            nOffset += 4;

            // A null parameter copies nothing, but the offset still advances by the declared
            // length, which leaves those bytes as the array's initial zeros.
            dataByte = pCmd.getPara();
            // 命令内容
            if (dataByte == null)
            {
                LoggerFactory.getLogger(this.getClass()).debug("TEQx5ProtocolImpl : no para");
            }
            else
            {
                System.arraycopy(pCmd.getPara(), 0, msgVec, nOffset, (int) cmdLen);
            }

            nOffset += (int) cmdLen;

        }

        // 结束标识符
        // 00
        msgVec[msgVec.length - 1] = 0;

        // The length handed to TEQxCommuMgr is the whole buffer, including the version and the end
        // byte.
        long msgVecLen = msgVec.length;
        // 调用实际的发送报文函数,发送信息
        return TEQxCommuMgr.instance().sendMessage(handle, msgVec, msgVecLen, isWriteLog);
    }

    /**
     * 获取命令的adapter
     *
     * @param usCmdKey
     *          命令KEY
     * @return 命令对应的adapter
     */
    public TEMessageAdapter getReportCommandAdapter(int usCmdKey)
    {
        // Returns null when no adapter is registered for the key.
        TEMessageAdapter it = rptCmdAdapterMap.get(usCmdKey);
        return it;
    }

    /**
     * 添加运行时特殊上报的命令和adapter
     *
     * @param usCmdCode
     *          命令
     * @param pQx5MsgAdapter
     *          adapter消息
     */
    public void addQx5ReportCmdAdapter(int usCmdCode, TEMessageAdapter pQx5MsgAdapter)
    {
        rptCmdAdapterMap.put(usCmdCode, pQx5MsgAdapter);
    }

    /**
     * 删除特殊上报的命令和adapter
     *
     * @param usCmdCode
     *          命令
     */
    public void deleteQx5ReportCmdAdapter(int usCmdCode)
    {
        rptCmdAdapterMap.remove(usCmdCode);
    }
}
