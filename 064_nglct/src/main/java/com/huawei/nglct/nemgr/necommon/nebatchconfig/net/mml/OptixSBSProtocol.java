/*
 * Text command session with one NE over a pooled SBS channel. connect takes a channel from
 * SBSChannelManager for the host, port and NE in OptixSBSParam. send wraps a command line in a
 * frame addressed to currentNE. receive pulls queued frames, cleans the data of cmd-0 frames,
 * collects their text in messageBuffer and hands out the requested number of characters. With the
 * filter active, two 0x01 bytes are appended to each command and frames flagged as warnings are
 * emptied. disconnect gives the channel back to the manager, which closes the shared socket once
 * no NE uses it.
 */
package com.huawei.nglct.nemgr.necommon.nebatchconfig.net.mml;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OptixSBSProtocol {
    private static final Logger logger = LoggerFactory.getLogger(OptixSBSProtocol.class);

    private static final String FAILED_TO_CONNECT = "FAILED_TO_CONNECT";

    private static final int TWO = 2;
    // 将最后3个字符12 00 00 改为空串
    private static final int THREE = 3;
    // 数据域尾部附加的字节数
    private static final int LESS_LEN = 4;
    // 一條有效的SBS數據報文的數據域最少能有16個字節。
    private static final int MIN_LEN = 16;
    // 空格字符
    private static final int LECHAR = 32;

    private OptixSBSParam param = null;

    private long currentNE = 0;

    private String host = "";

    private int port = 0;

    /**
     * Stays -1; getGatewayNEID uses it only when no channel exists.
     */
    private long gatewayNE = -1;

    /**
     * Holds text that has been received but not yet returned; it carries over between receive
     * calls.
     */
    private StringBuilder messageBuffer = new StringBuilder();

    private OptixSBSChannel channel;

    private boolean bFrameFilter = false;

    private byte[] frameTails = { 1, 1 };

    public OptixSBSProtocol(OptixSBSParam param) throws CommandLineException {
        super();
        this.param = param;
        this.param.verify();
    }

    private void initParameters() {
        // Because param is cleared here, calling the public connect() again on this instance takes
        // its error branch.
        param = null;
        currentNE = 0;
        gatewayNE = -1;
    }

    public void activateFilter() {
        bFrameFilter = true;
    }

    public void connect() throws CommandLineException {
        if (null != param) {
            connect(param.getHost(), param.getPort(), param.getNe());
        }
        else {
            String msg = "Protocol Parameter is NOT initilize!";
            logger.error(msg);
            throw new CommandLineException(FAILED_TO_CONNECT);
        }
    }

    private void connect(String ipaddr, int aport, int ne) throws CommandLineException {
        initParameters();
        // A second connect while a channel is held fails instead of replacing the channel.
        if (null != channel) {
            String msg = "Already establish connection on the socket";
            logger.error(msg);
            throw new CommandLineException(FAILED_TO_CONNECT);
        }
        SBSChannelManager channelManager = SBSChannelManager.getInstance();
        try {
            this.channel = channelManager.getChannel(ipaddr, aport, ne);
        }
        catch (IOException e) {
            this.channel = null;
            String msg = "Unable to Connect to remote host" + ipaddr;
            logger.error(msg, e);
            throw new CommandLineException(FAILED_TO_CONNECT);
        }
        catch (Exception ex) {
            this.channel = null;
            String msg = "Unable to Connect to remote host";
            logger.error(msg, ex);
            throw new CommandLineException(FAILED_TO_CONNECT);
        }
        this.host = ipaddr;
        this.port = aport;
        setCurrentNE(ne);
    }

    public void setCurrentNE(long ne) throws CommandLineException {
        logger.info("Connect to NE %d", ne);
        currentNE = ne;
    }

    /**
     * A length of 0 reads everything queued; a positive length stops draining once the buffer
     * holds that many characters. The loop also ends when the queue is empty, so fewer characters,
     * or "", may come back. For example, if the buffer holds 10 characters and length is 4, the
     * queue is not read, the first 4 are returned and 6 stay buffered. readFrame rethrows any
     * stored socket error before polling.
     */
    public String readVeryLazy(int length) throws Exception {
        while ((messageBuffer.length() < length) || (0 == length)) {
            SBSFrame frame = null;
            frame = channel.readFrame();
            // 队列是空的，则意味着没有更多数据。
            if (null == frame) {
                break;
            }

            // Only cmd 0 frames add text to the buffer; every other command is logged and dropped.
            if (frame.getCmd() == 1) {
                logger.info("ne echo: LANCMD_OSLOOP, dwGatewayNeid: 0x%08X.\n", frame.getSrc());
            }
            else if (frame.getCmd() == 2) {
                logger.info("ne echo: LANCMD_OSLOOP, dwGatewayNeid: 0x%08X.", gatewayNE);
            }
            else if (frame.getCmd() == 0) {
                // 如果设置了需要对在对端断开tcp时使，给予的告警帧进行过滤的话，从这里开始。
                if (bFrameFilter && isWarnEvent(frame)) {
                    // An emptied frame still goes through process0Inframe and adds nothing to the
                    // buffer.
                    frame.setData("");
                    // This frame was filtered;
                }
                process0Inframe(frame);
                // 假定队列中的数据是符合读取契约的。
                messageBuffer.append(frame.getDataString());
            }
            else if (frame.getCmd() == 3) {
                logger.info("LANCMD_TERMINAL.");
            }
            else if (frame.getCmd() == 4) {
                logger.info("LANCMD_DOWNLOAD");
            }
            else if (frame.getCmd() == 5) {
                logger.info("LANCMD_QX");
            }
            else {
                logger.info(String.format("Unknown command: 0x%04X", frame.getCmd()));
            }
        }

        int end = (messageBuffer.length() > length) && (length > 0) ? length : messageBuffer.length();
        String temp = messageBuffer.substring(0, end);
        // 删除end之前的字符，只保留下来end之后的字符。
        messageBuffer = messageBuffer.delete(0, end);
        return temp;
    }

    public long getGatewayNEID() {
        if (null != channel) {
            return channel.getGatewayId();
        }
        return gatewayNE;
    }

    /**
     * Scans the data for zero bytes. A zero before the last four bytes becomes a space. A zero
     * within the last four stops the scan, and then the last four bytes are dropped, or all data
     * if there are no more than four bytes. For example, with 10 bytes and a zero at index 7, 7 >=
     * 6 stops the scan and the data becomes bytes 0 to 5. With no zero in the tail, the bytes are
     * stored back with only the interior replacements.
     */
    private void process0Inframe(SBSFrame frame) {
        int index = 0;
        byte[] bytes = frame.getDataBytes();
        int length = 0;
        if (null != bytes) {
            length = bytes.length;
        }
        for (index = 0; index < length; index++) {
            if (0 == bytes[index]) {
                if (index >= (length - LESS_LEN)) {
                    logger.debug("There is '\\0' in the end of data, offset: %d/%d, take it away.", index, bytes.length);
                    break;
                }
                // Somewhere in the middle of the data, replace with a space.
                bytes[index] = LECHAR;
                logger.debug("There is '\\0' in the data, offset: %d/%d, change to space.", index, bytes.length);
            }
        }

        // Filter the last 3 characters(12000) and a LECHAR(space) as added frame feature.
        if (index < length && (length <= LESS_LEN)) {
            // 数据不超过尾部附加的长度，全部置为“”。
            frame.setData("");
        }
        else if (index < length) {
            // 过滤LESS_LEN个字符（12000_），其余字符正常。
            index = bytes.length - LESS_LEN;
            // Here bytes is non-null because index < length needs length > 0, so bytes.length
            // equals length.
            frame.setData(new String(bytes, 0, index));
        }
        else {
            frame.setData(bytes);
        }
    }

    /**
     * A length of 0 drains everything currently queued.
     */
    public String receive() throws CommandLineException {
        return receive(0);
    }

    /**
     * An IOException maps to NET_DISCONNECTED. Any other failure, including a stored socket error
     * that is not an IOException, maps to FAILED_TO_RECEIVE.
     */
    public String receive(int bytes) throws CommandLineException {
        isNull(channel);
        try {
            return readVeryLazy(bytes);
        }
        catch (IOException e) {
            logger.error("Receive message failed!", e);
            throw new CommandLineException("NET_DISCONNECTED");
        }
        catch (Exception e) {
            logger.error("Receive message failed!", e);
            throw new CommandLineException("FAILED_TO_RECEIVE");
        }
    }

    public void send(String cmd) throws CommandLineException {
        isNull(channel);
        // 发送命令前，先把旧的数据清空。因为旧的数据无法保证是有效的。
        channel.clear();
        // Validation comes after the clear, so even a rejected command discards pending replies.
        if ((null == cmd) || cmd.isEmpty()) {
            throw new CommandLineException("FAILED_TO_SEND");
        }
        // For example, "LST-NE" becomes "LST-NE\r\n" with 8 characters, or 10 with the filter's
        // two 0x01 characters.
        if (!cmd.endsWith("\r\n")) {
            cmd = cmd + "\r\n";
        }
        // 如果有过滤需要，将两个字节的0x01添加到报文的结尾
        if (bFrameFilter) {
            cmd += new String(frameTails);
        }

        // 判断报文中的数据长度是否超过上限
        if (cmd.length() > 65520) {
            String msg = String.format("cmd length %d too big, exceed the limit %d.", cmd.length(),
                    65520);
            logger.error(msg);
            throw new CommandLineException("FAILED_TO_SEND");
        }
        try {
            // currentNE addresses the frame and is also the key that disconnect uses to unbind.
            long ne = currentNE;
            SBSFrame frame = new SBSFrame(ne, 0L, 3, 0L, cmd);
            channel.sendFrame(frame);
        }
        catch (IOException e) {
            logger.error("Fail to send command", e);
            throw new CommandLineException("NET_DISCONNECTED");
        }
        catch (Exception e) {
            logger.error("Fail to send command", e);
            throw new CommandLineException("FAILED_TO_SEND");
        }
    }

    /**
     * 识别该帧是否为告警帧 length > 3 并且 告警标识 & 2 != 0 则表示为告警帧
     */
    private boolean isWarnEvent(SBSFrame frame) {
        // For example, with a length of 10 the flag is data byte 7.
        int length = frame.getLen();
        if (length > 3) {
            byte msgFlag = frame.getDataBytes()[length - 3];
            boolean flag = ((msgFlag & (0x02)) != 0);
            return flag;
        }
        return false;
    }

    /**
     * Only the first argument is used, and it must be a String.
     */
    public void send(Object... cmds) throws CommandLineException {
        String cmd = (String) cmds[0];
        send(cmd);
    }

    public void disconnect() {
        logger.info("Disconnect from remote host");
        // Releases by host, port and currentNE; the manager unbinds that NE and, if it was the
        // last, closes the shared socket.
        if (null != channel) {
            SBSChannelManager.getInstance().removeChannel(host, port, currentNE);
            channel = null;
        }
    }

    /**
     * Returns the gateway NE id, boxed, rather than received data.
     */
    public Object receiveObject() {
        return getGatewayNEID();
    }

    public void stop() {
        disconnect();
    }

    public String getLastPrompt() {
        // Always null; no prompt is tracked.
        return null;
    }

    private void isNull(Object iostream) throws CommandLineException {
        if (null == iostream) {
            throw new CommandLineException("NOT_BUILD_CONNECT");
        }
    }
}
