/*
 * Wraps a shared frame channel to a network element behind a gateway, turning text commands into
 * frames and received frames back into text. Connecting gets a channel from the SBSChannelManager
 * singleton for the parameter's host, port and NE, and disconnecting removes it again; all send
 * and receive methods work through that channel field, so they belong between the two calls.
 * Outgoing commands become SBSFrame or, for ":EQXCommand:" text, SBSEQXFrame objects addressed to
 * currentNE. Incoming frames are read until the channel returns null, EQX frames are acknowledged,
 * and command-0 frames are cleaned by process0Inframe and added to the reply. When the filter,
 * inspect and unlock flags are all set, each sent command carries an index suffix and receive
 * keeps only frames ending with it.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.optixsbs;

import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.common.MsgOperation;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.constants.ProtocolType;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.exception.CommException;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.impl.ANetProtocol;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.inf.ICallback;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.inf.IProtocolMonitor;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.inf.IProtocolParam;
import com.huawei.uflight.necomm.ssl.SSLIntializtionException;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.util.common.CommonMethod;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import javax.net.ssl.SSLHandshakeException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OptixSBSProtocol extends ANetProtocol {

    /**
     * Milliseconds to wait after connectEqxFirst before send(Object...) drains the pending frames.
     */
    private static final int SLEEP_TIEM_FOR_FIRSTEQX = 500;

    /**
     * Milliseconds slept between polls in receiveHfcpData, receiveFrameData and receiveFrame when
     * no usable frame arrived.
     */
    private static final int SLEEP_TIEM_FOR_HFCP = 5;

    /**
     * Length of the ":EQXCommand:" prefix (12 characters) that send(String) strips before building
     * an EQX frame.
     */
    private static final int EQX_KEYWORD_LENGTH = 12;

    private static final Logger logger = LoggerFactory.getLogger(OptixSBSProtocol.class.getName());

    private static final int LESS_LEN = 4;

    private static final String SEMICOLON = ";";

    private static final int ONE = 1;

    private static final int TWO = 2;

    private static final int THREE = 3;

    /**
     * Polling window in milliseconds (20 seconds) for receiveHfcpData, receiveFrameData and
     * receiveFrame.
     */
    private static final long DELYTIME = 20000L;

    private static final int MIN_LEN = 16;

    private static final int LECHAR = 32;

    private static final int TWIN = 2;

    /**
     * 待发送指令索引数组最大长度
     */
    private static final int INDEX_SIZE = 62 * 62;
    
    /**
     * Position of the next index suffix in indexed mode; send(String, char[]) resets it to 0 once
     * it reaches INDEX_SIZE, so it runs 0 to 3843 (62 * 62 = 3844) and then wraps.
     */
    private int index = 0;
    
    /**
     * Binary text of the last index suffix sent, compared in readDataFromFrameByIndex with the
     * binary of the last two characters of each frame.
     */
    private String cmdIndex;
    
    /**
     * One of three flags, with bFrameFilter and inspectSwitch, that must all be true for indexed
     * sending and receiving.
     */
    private boolean unlockIndex;

    /**
     * Returned by receiveData; no code in this class assigns it, so that call yields null.
     */
    private static byte[] nullbyteArrays = null;

    private OptixSBSParam param = null;

    // 缓存已接收的帧数据
    private StringBuilder messageBuffer = new StringBuilder();

    /**
     * 序号集合
     */
    private Set<Long> sequenceNumbersSet;

    /**
     * 巡检反控开关
     */
    private boolean inspectSwitch = false;
    
	/**
	 * Destination NE for every outgoing frame; set from the parameter's NE on connect and also the
	 * key used when the channel is removed from the manager.
	 */
	private long currentNE = 0L;

	private String host = "";

	private int port = 0;

	/**
	 * Fallback gateway ID returned while no channel is held, and the value printed in
	 * LANCMD_OSLOOP log lines.
	 */
	private long gatewayNE = -1L;

	private OptixSBSChannel channel;

	/**
	 * When true, command-0 frames flagged as event frames have their data emptied before they
	 * reach a reply.
	 */
	private boolean bFrameFilter = false;

	/**
	 * Set by readDataFromFrameByIndex when a frame's control character marks the end of the reply;
	 * both receive variants reset it to false first.
	 */
	private boolean isComplete = false;

	/**
	 * Output keys sent to the monitor around connecting; setGateWayValue swaps both to the
	 * backup-gateway keys.
	 */
	private String connGateWay = "CONNECTTING_GATEWAY";
	
	private String connGateWaySuccess = "CONNECT_GATEWAY_SUCCESS";

	private ICallback callbackFunction;

	/**
	 * Identifier handed to MsgOperation.saveMsg when a long reply is written to a file.
	 */
	private String connectID;

    /**
     * Accepts only an OptixSBSParam whose verify() returns true; any other type, null, or a failed
     * check ends in CommException code 26. The callback is copied from the parameter so
     * getCallback works before setCallback is called.
     */
    public OptixSBSProtocol(IProtocolParam param) throws CommException {
        if (param instanceof OptixSBSParam) {
            this.param = (OptixSBSParam) param;
            this.callbackFunction = ((OptixSBSParam) param).getCallback();
            if (this.param.verify()) {
                return;
            }
        }
        logger.error("The protocol parameter(s) is incorrect.");
        throw new CommException(26, "PROTOCOL_PARAM_ERROR");
    }

    public void activateFilter() {
        bFrameFilter = true;
    }

    public void disabledFilter() {
        bFrameFilter = false;
    }

    @Override
    public void connect() throws CommException {
        // 网络状态监控
      	if (null != netMonitor) {
      		HashMap<String, Object> map = new HashMap<>();
      		netMonitor.connect(map);
      	}
      	
        // Without a parameter no connection is tried and code 11 is raised. The private connect
        // raises its own mapped errors, so the success output and log line run only once a channel
        // was obtained; a failure leaves the monitor with just the connecting message.
        if (param != null) {
            String ipaddr = param.getHost();
            int aport = param.getPort();
            int ne = param.getNe();
            refreshOutputInfo(connGateWay, ipaddr);
            connect(param);
            refreshOutputInfo(connGateWaySuccess, ipaddr);
            String info = String.format("OptixSBSProtocol.tryConnectHosts: connect [host: %s, port: %s, NE: %d] successful.",
				ipaddr, Integer.valueOf(aport), Integer.valueOf(ne));
            logger.info(info);
            return;
        }
        String msg = "Protocol Parameter is not initilize!";
        logger.error(msg);

        throw new CommException(11, "FAILED_TO_CONNECT");
    }

    public void setCurrentNE(long ne) throws CommException {
        this.currentNE = ne;
    }

    /**
     * Prefers the channel's gateway ID; before connect or after disconnect it returns gatewayNE,
     * which starts at -1.
     */
    public long getGatewayNEID() {
        if (channel != null) {
            return channel.getGatewayId();
        }
        return gatewayNE;
    }

    /**
     * Read data from opened frame until the buffered data reaches the input length
     * or no more frame is received. If the buffered data is longer than the input
     * length then only data of that length is returned.
     * @param length - length of the data, 0 for all available data.
     * @return received data, otherwise blank data.
     * @throws IOException - Exception implementation on java.io.* classes.
     */
    public String readVeryLazy(int length) throws IOException {
        IFrame frame = null;
        int count = 0;
        List<String> frameSrcList = new ArrayList<String>(10);
        List<String> gatewayNEList = new ArrayList<String>(10);
        // With length 0 the loop reads until the channel returns no frame; otherwise it also stops
        // as soon as messageBuffer holds length characters. count can only reach 1, because a null
        // frame ends the loop.
        while ((this.messageBuffer.length() < length) || (length == 0)) {
            frame = channel.readFrame();
            if (frame == null) {
                count++;
                break;
            }
            frame.setCharset(charset);
            // Only command-0 frames add text; loop-back commands 1 and 2 are gathered for one
            // summary log line each, and commands 3 to 5 or unknown ones are only logged.
            if (frame.getCmd() == ONE) {
                frameSrcList.add(String.format("dwGatewayNeid: 0x%08X.", Long.valueOf(frame.getSrc())));
            } else if (frame.getCmd() == TWO) {
                gatewayNEList.add(String.format("dwGatewayNeid: 0x%08X.", Long.valueOf(this.gatewayNE)));
            } else if (frame.getCmd() == 0) {
                if ((this.bFrameFilter) && (frame.isEventFrameFlag())) {
                    frame.setData("");
                }
                process0Inframe(frame);
                messageBuffer.append(frame.getDataStringWithCharset(charset));
            } else if (frame.getCmd() == THREE) {
                logger.info("LANCMD_TERMINAL.");
            } else if (frame.getCmd() == 4) {
                logger.info("LANCMD_DOWNLOAD");
            } else if (frame.getCmd() == 5) {
                logger.info("LANCMD_QX");
            } else {
                logger.info(String.format("Unknown command: 0x%04X", new Object[] { Integer.valueOf(frame.getCmd()) }));
            }

        }

        if (count >= 1) {
            logger.debug("No ne frame was received. Count=={}", Integer.valueOf(count));
        }
        if (!(frameSrcList.isEmpty())) {
            logger.info("ne echo: LANCMD_NELOOP " + frameSrcList);
        }
        if (!(gatewayNEList.isEmpty())) {
            logger.info("ne echo: LANCMD_OSLOOP " + gatewayNEList);
        }
        // Example: messageBuffer "abcdef" with length 4 returns "abcd" and keeps "ef" for the next
        // call; with length 0 or a shorter buffer everything is returned and the buffer is
        // emptied.
        int end;
        if ((this.messageBuffer.length() > length) && (length > 0))
            end = length;
        else {
            end = this.messageBuffer.length();
        }
        String temp = this.messageBuffer.substring(0, end);
        this.messageBuffer = this.messageBuffer.delete(0, end);
        return temp;
    }

    /**
     * 接收消息返回 报文原样消息字符串
     * @param cmd the command the message belongs to
     * @param msgMode message mode, "small" or "big"
     * @param path path of the big message file
     * @param pattern patterns of sensitive data to replace
     * @param replaceString replacement for sensitive data
     * @return message mode, message text or saved path, and the last frame text
     * @throws CommException Object - Object of communication exception
     */
    @Override
    public String[] receive(String cmd, String msgMode, String path, List<Pattern> pattern, String replaceString) throws CommException {
        // 判断是否已经建立连接
        isNull(channel);
        // 重置指令集结束标识
        isComplete = false;
        // IOException maps to NET_DISCONNECTED (34); everything else, including the
        // SAVE_BIGMSG_ERROR CommException raised while saving a long reply, is rethrown as
        // FAILED2RECEIVE (30).
        try {
            String[] receiveMsg = readDataFromFrame(cmd, msgMode, path, pattern, replaceString);
            return receiveMsg;
        } catch (IOException e) {
            logger.error("Receive message failed!");
            throw new CommException(34, "NET_DISCONNECTED");
        } catch (Exception e) {
            logger.error("Receive message failed!", e);
            throw new CommException(30, "FAILED2RECEIVE");
        }
    }

    /**
     * Writing character data to an opened socket stream.
     * 
     * @param cmd
     *            - the orders to be sent to the device
     * @throws CommException
     *             - Object of communication exception
     */
    public void send(String cmd) throws CommException {
        // channel.clear() runs before the empty check, so it runs even when the command is then
        // rejected.
        isNull(channel);

        channel.clear();
        if ((cmd == null) || (cmd.isEmpty())) {
            throw new CommException(20, "FAILED2SEND");
        }
        // The CRLF is added before the length check, so the 65520-character limit counts it.
        if (!(cmd.endsWith("\r\n"))) {
            cmd = cmd + "\r\n";
        }
        if (cmd.length() > 65520) {
            String msg = String.format("cmd length %d too big, exceed the limit %d.", new Object[] {
                    Integer.valueOf(cmd.length()), Integer.valueOf(65520) });
            logger.error(msg);
            throw new CommException(20, "FAILED2SEND");
        }

        try {
            long ne = this.currentNE;

            // Example: ":EQXCommand:ABC\r\n" becomes "ABC\r\n" and goes out as an EQX frame with
            // transaction and per-NE sequence numbers taken from the channel; any other text goes
            // out as a plain SBSFrame with command 3.
            if (cmd.startsWith(":EQXCommand:")) {
                cmd = cmd.substring(EQX_KEYWORD_LENGTH, cmd.length());
                SBSEQXFrame frame = new SBSEQXFrame(ne, 0L, 5, 0L, cmd, charset,
                        channel.getEqxTransactionNumber(), channel.getEqxSequenceNumber(ne),
                        0);
                channel.sendFrame(frame);
            } else {
                SBSFrame frame = new SBSFrame(ne, 0L, 3, 0L, cmd, charset);
                channel.sendFrame(frame);
            }

        } catch (IOException e) {
            logger.error("Fail to send command");
            // A write error or broken connection, recognised from the exception message, maps to
            // MML_CONNECTION_RESET (77); other I/O failures map to NET_DISCONNECTED (34).
            if (e.getMessage().toLowerCase().contains("socket write error")
                    || e.getMessage().toLowerCase().contains("broken")) {
                throw new CommException(77, "MML_CONNECTION_RESET");
            }
            throw new CommException(34, "NET_DISCONNECTED");
        } catch (Exception e) {
            logger.error("Fail to send command", e);
            throw new CommException(20, "FAILED2SEND");
        }
    }

    @Override
    public void send(Object... cmds) throws CommException {
        // Only the first element is used and it must be a String. Before the first EQX command to
        // the current NE, the channel opens its EQX session, the method waits 500 ms and reads
        // pending frames through receive(), discarding their text. With no channel the EQX setup
        // is skipped and send(cmd) performs the channel check.
        String cmd = ((String) cmds[0]);

        if ((channel != null) && (!(channel.isHaveEqx(currentNE))) && (cmd.startsWith(":EQXCommand:"))) {
            long ne = this.currentNE;
            channel.connectEqxFirst(ne);
            try {
                CommonMethod.delay(SLEEP_TIEM_FOR_FIRSTEQX);
            } catch (InterruptedException e) {
                logger.error(e.getMessage());
            }
            receive();
        }

        send(cmd);
    }

    @Override
    public void disconnect() {
        logger.info("Disconnect from remote host");
        // The EQX session is closed and the EQX send-queue thread interrupted only if the current
        // NE has one; the channel is then removed from the manager under the host, port and NE
        // recorded at connect, and the field is cleared so later calls fail the channel check and
        // a new connect is allowed.
        if (null != channel) {
            if (channel.isHaveEqx(currentNE)) {
                long ne = this.currentNE;
                channel.disconnectWithEQX(ne);
                channel.eqxSendFrameQueueThreadInterrupt();
            }
            SBSChannelManager.getInstance().removeChannel(host, port, currentNE);
            channel = null;
        }
        // 网络状态监控
      	if (null != netMonitor) {
      		HashMap<String, Object> map = new HashMap<>();
      		netMonitor.disconnect(map);
      	}
    }

    /**
     * Returns the gateway NE ID as a Long, not received data.
     */
    @Override
    public Object receiveObject() {
        return getGatewayNEID();
    }

    @Override
    public void stop() {
        disconnect();
    }
    
	@Override
	public String getLastPrompt() {
		return null;
	}

    @Override
    public ProtocolType getProtocolType() {
        return ProtocolType.OptixSBS;
    }

    @Override
    public IProtocolParam getProtocolParam() {
        return param;
    }

    /**
     * Refuses a second connect while a channel is held, so disconnect must run first. Manager
     * failures are mapped: an SSL handshake ending with exactly the handshake_failure alert gives
     * 45, other handshake or SSL setup errors give 41, a CommException keeps 41 or becomes 11,
     * anything else becomes 11. host, port and currentNE change only on success.
     */
    private boolean connect(OptixSBSParam optixSBSParam) throws CommException {
        if (this.channel != null) {
            String msg = "Already establish connection on the socket";
            logger.error(msg);

            throw new CommException(11, "FAILED_TO_CONNECT");
        }

        String ipaddr = optixSBSParam.getHost();
        int aport = optixSBSParam.getPort();
        int ne = optixSBSParam.getNe();
        SBSChannelManager channelManager = SBSChannelManager.getInstance();
        try {
            this.channel = channelManager.getChannel(optixSBSParam);
        } catch (SSLHandshakeException e) {
            this.channel = null;
            String msg = String.format("Failed connect host: %s, port: %s, NE ID: %s.", new Object[] {
                    ipaddr, Integer.valueOf(aport), Integer.valueOf(ne) });
            logger.error(msg, e);
            if ("Received fatal alert: handshake_failure".equals(e.getMessage())) {
                throw new CommException(45, "HANDSHAKE_FAILURE");
            }
            throw new CommException(41, "SSL_FAILED_CERTIFICATE_VALID");
        } catch (SSLIntializtionException e) {
            this.channel = null;
            String msg = String.format("Failed connect host: %s, port: %s, NE ID: %s.", new Object[] {
                    ipaddr, Integer.valueOf(aport), Integer.valueOf(ne) });
            logger.error(msg, e);
            throw new CommException(41, "SSL_CERTIFICATE_WRONG");
        } catch (CommException e) {
            this.channel = null;
            String msg = String
                    .format("Failed connect host: %s, port: %s, NE ID: %s.", new Object[] { ipaddr, Integer.valueOf(aport), Integer.valueOf(ne) });
            logger.error(msg, e);
            if (e.getErrorCode() == 41) {
                throw new CommException(41, "FAILED_TO_CONNECT");
            }
            throw new CommException(11, "FAILED_TO_CONNECT");
        } catch (Exception e) {
            this.channel = null;
            String msg = String.format("Failed connect host: %s, port: %s, NE ID: %s.", new Object[] {
                    ipaddr, Integer.valueOf(aport), Integer.valueOf(ne) });
            logger.error(msg);
            throw new CommException(11, "FAILED_TO_CONNECT");
        }
        this.host = ipaddr;
        this.port = aport;
        setCurrentNE(ne);
        return true;
    }
    
	/**
	 * The monitor key text is used as the format string, with the host as argument.
	 */
	private void refreshOutputInfo(String outline, String hostIp) {
    	if (null != netMonitor) {
    		netMonitor.outputInfo(String.format(outline, hostIp));
    	}
    }

	/**
	 * Returns {mode, text or file path, last frame text}. In "small" mode the reply stays in
	 * memory and slot 1 gets the text once no more frames arrive; in "big" mode, or after
	 * messageGroupManage switched to it, slot 1 is a file path and any remaining buffered text is
	 * saved before returning.
	 */
	private String[] readDataFromFrame(String cmd, String msgMode, String path, List<Pattern> pattern, String replaceString) throws IOException, CommException {
    	String[] msgResult = new String[3];
    	msgResult[0] = msgMode;
    	if (msgMode.equals("big")) {
    		msgResult[1] = path;
    	}
        IFrame frame = null;
        StringBuilder buffer = new StringBuilder();
        while (true) {
            frame = channel.readFrame();

            if (frame == null) {
                if (msgResult[0].equals("small")) {
                	msgResult[1] = buffer.toString();
                } else {
                	String[] saveResult = null;
                	if(buffer.length() != 0) {
                    	// The name passed to saveMsg is the part of the path between the last
                    	// separator and ".txt"; with "/" as separator, "out/reply1.txt" gives
                    	// "reply1", so the path must contain ".txt" after its last separator. An
                    	// empty remaining buffer skips the save and keeps the path.
                    	saveResult = MsgOperation.saveMsg(buffer.toString(), connectID, msgResult[1].substring(msgResult[1].lastIndexOf(File.separator) + 1, msgResult[1].lastIndexOf(".txt")), true);
						if (!saveResult[0].equals("success")) {
							logger.error("save big message error...");
							CommException e = new CommException(63, "SAVE_BIGMSG_ERROR");
							throw e;
						}
						msgResult[1] = saveResult[1];
                	}
                }
                return msgResult;
            } else if (frame instanceof SBSEQXFrame) {

                // the last EQX packet
                if (((SBSEQXFrame) frame).getPacketType() == 6) {
                    // A packet-type-6 frame is handed to the channel for removal instead of being
                    // acknowledged; either way the frame continues below and is processed like any
                    // other.
                    channel.removeSBSEQXFrame((SBSEQXFrame) frame);
                } else {
                    // The acknowledgement swaps the frame's dest and src order, as
                    // readDataFromFrame() does, so both paths send acks back to the sending NE.
                    SBSEQXFrame ackFrame = new SBSEQXFrame(
                            ((SBSEQXFrame) frame).getSrc(), ((SBSEQXFrame) frame).getDest(),
                            ((SBSEQXFrame) frame).getCmd(), ((SBSEQXFrame) frame).getReserved(), "",
                            Charset.forName("gbk"), ((SBSEQXFrame) frame).getTransactionNumber(),
                            ((SBSEQXFrame) frame).getSequenceNumber(),
                            6);
                    channel.sendEQXFrame(ackFrame);
                }
            }

            // Every non-null frame, EQX or not, reaches messageGroupManage with the protocol
            // charset set; the returned builder replaces buffer because filtering and spilling
            // create new builders.
            frame.setCharset(charset);
            buffer = messageGroupManage(cmd, msgResult, frame, buffer, pattern, replaceString);
        }
    }

    /**
     * Handles one frame of a cmd/msgMode receive. Command-0 frames are cleaned, appended, and the
     * whole buffer is run through the sensitive-data patterns again; slot 2 receives this frame's
     * text. Other commands are only logged.
     */
    private StringBuilder messageGroupManage(String cmd, String[] msgResult, IFrame frame, StringBuilder buffer, List<Pattern> pattern, String replaceString) throws CommException {
        if (frame.getCmd() == ONE) {
            logger.info(String.format("ne echo: LANCMD_NELOOP, dwGatewayNeid: 0x%08X.", Long.valueOf(frame.getSrc())));
        }
        else if (frame.getCmd() == TWO) {
            logger.info(String.format("ne echo: LANCMD_OSLOOP, dwGatewayNeid: 0x%08X.", Long.valueOf(this.gatewayNE)));
        }
        else if (frame.getCmd() == 0) {
            if ((this.bFrameFilter) && (frame.isEventFrameFlag())) {
                frame.setData("");
            }
            process0Inframe(frame);
            buffer.append(frame.getDataStringWithCharset(charset));
            buffer = replaceSensitiveData(buffer, pattern, replaceString);
    		msgResult[2] = frame.getDataStringWithCharset(charset);
    		logger.debug("one frame mml msg=[" + frame.getDataStringWithCharset(charset) + "]");
            // 处理大对超值问题
            if (buffer.length() > 40960) {
            	String[] saveResult = null;
            	if (msgResult[0].equals("small")) {
                	saveResult = MsgOperation.saveMsg(buffer.toString(), connectID, cmd + String.valueOf(System.currentTimeMillis()), false);
            	} else {
                	saveResult = MsgOperation.saveMsg(buffer.toString(), connectID, msgResult[1].substring(msgResult[1].lastIndexOf(File.separator) + 1, msgResult[1].lastIndexOf(".txt")), true);
            	}
            	if (!saveResult[0].equals("success")) {
            		logger.error("save big message error...");
                	CommException e = new CommException(63, "SAVE_BIGMSG_ERROR");
                	throw e;
            	}
            	msgResult[0] = "big";
            	msgResult[1] = saveResult[1]; // 储存路径
            	buffer =  new StringBuilder();
            }
        } else if (frame.getCmd() == THREE) {
            logger.info("LANCMD_TERMINAL.");
        } else if (frame.getCmd() == 4) {
            logger.info("LANCMD_DOWNLOAD");
        } else if (frame.getCmd() == 5) {
            logger.info("LANCMD_QX");
        } else {
            logger.info(String.format("Unknown command: 0x%04X", new Object[] { Integer.valueOf(frame.getCmd()) }));
        }
        return buffer;
    }
    
    /**
     * Cleans the payload of non-EQX frames: zero bytes before the last four positions of the array
     * from getDataBytes become spaces (32), and a zero within the last four stops the scan.
     * Example with length 10: a zero at index 2 becomes a space, a zero at index 7 stops the loop,
     * and as length exceeds 4 the data is cut to bytes.length - 4 bytes. With no stopping zero the
     * bytes are set back whole; with length 4 or less and a zero the data becomes empty; null data
     * becomes "".
     */
    private void process0Inframe(IFrame frame) {
        if (null == frame) {
            return;
        }
        if (frame instanceof SBSEQXFrame) {
            return;
        }
        int findex = 0;
        byte[] bytes = frame.getDataBytes();
        if (null == bytes) {
            frame.setData("");
            return;
        }
        int length = frame.getLen();
        int i = 0;
        for (findex = i; i < length; findex = ++i) {
            if (bytes[findex] == 0) {
                if (findex < length - 4)
                    bytes[findex] = 32;
                else {
                    break;
                }
            }
        }

        if ((findex < length) && (length <= 4)) {
            frame.setData("");
        } else if (findex < length) {
            findex = bytes.length - 4;
            byte[] tmpbytes = new byte[findex];
            System.arraycopy(bytes, 0, tmpbytes, 0, findex);
            frame.setData(tmpbytes);
        } else {
            frame.setData(bytes);
        }
    }

    /**
     * Get the command sequence status
     * 
     * @return complete/not complete
     */
    @Override
    public boolean getComplete() {
        return isComplete;
    }

    /**
     * Set the command sequence status
     * 
     * @param complete
     *            the status of command sequence
     */
    @Override
    public void setComplete(boolean complete) {
        isComplete = complete;
    }

    /**
     * Raw bytes go out as a command-3 frame to the current NE without clearing the channel first,
     * unlike send(String).
     */
    @Override
    public void sendData(byte[] data) throws CommException {
        // 判断是否已经建立连接
        isNull(channel);
        try {
            long ne = this.currentNE;

            SBSFrame frame = new SBSFrame(ne, 0L, 3, 0L, data);
            channel.sendFrame(frame);

        } catch (IOException e) {
            logger.error("Fail to send command");
            throw new CommException(34, "NET_DISCONNECTED");
        } catch (Exception e) {
            logger.error("Fail to send command", e);
            throw new CommException(20, "FAILED2SEND");
        }
    }
    
    /**
     * Like sendData, but the caller picks the frame command.
     */
    public void sendEQXData(byte[] data, int cmd) throws CommException {
        // 判断是否已经建立连接
        isNull(channel);
        try {
            SBSFrame frame = new SBSFrame(currentNE, 0L, cmd, 0L, data);
            channel.sendFrame(frame);
        } catch (IOException e) {
            logger.error("Fail to send command");
            throw new CommException(34, "NET_DISCONNECTED");
        } catch (Exception e) {
            logger.error("Fail to send command", e);
            throw new CommException(20, "FAILED2SEND");
        }
    }

    /**
     * Clears the channel and sends the raw bytes as a command-0 frame.
     */
    public void sendFrameData(byte[] data) throws CommException {
        isNull(channel);
        channel.clear();
        try {
            long ne = this.currentNE;
            SBSFrame frame = new SBSFrame(ne, 0L, 0, 0L, data);
            channel.sendFrame(frame);
        } catch (IOException e) {
            logger.error("Fail to send command");
            throw new CommException(34, "NET_DISCONNECTED");
        } catch (Exception e) {
            logger.error("Fail to send command", e);
            throw new CommException(20, "FAILED2SEND");
        }
    }

    @Override
    public byte[] receiveData() throws CommException {
        return nullbyteArrays;
    }
    
    /**
     * Counts above 1 switch both keys to the backup-gateway text; nothing switches them back, and
     * connect reads them, so this must run before connect to take effect.
     */
    public void setGateWayValue(int gateWayCount) {
    	if (gateWayCount > 1) {
    		connGateWay = "CONNECTTING_BACKUPGATEWAY";
    		connGateWaySuccess = "CONNECT_BACKUPGATEWAY_SUCCESS";
    	}
    }

    /**
     * 同send(String)，但是是通过密文方式下发命令
     * @param cmdContent 命令内容
     * @param password 密文
     * @throws CommException
     */
    @Override
	public void send(String cmdContent, char[] password) throws CommException {
		// 判断是否已经建立连接
		isNull(channel);
		// cmdString keeps the text as given; the indexed branch builds from it, so an indexed
		// command carries no added CRLF.
		String cmdString = cmdContent;
        channel.clear();
		if ((cmdContent == null) || (cmdContent.isEmpty())) {
            throw new CommException(20, "FAILED2SEND");
        }
		if (!(cmdContent.endsWith("\r\n"))) {
			cmdContent += "\r\n";
        }
		
		// Example: with index 5, "ABC;" becomes "ABC;" plus Indexing.getIndex(5), while "ABC"
		// first gets a ";". cmdIndex stores the suffix's characters in binary with spaces removed,
		// for matching replies, and index then advances.
		if (bFrameFilter && inspectSwitch && unlockIndex) {
			if (index == INDEX_SIZE) {
				index = 0;
			}
			if (cmdString.endsWith(SEMICOLON)) {
				cmdContent = cmdString + Indexing.getIndex(index);
			} else {
				cmdContent = cmdString + SEMICOLON + Indexing.getIndex(index);
			}
			cmdIndex = strToBinstr(Indexing.getIndex(index)).trim().replaceAll(" ", "");
			index++;
        }

		// 网络状态监控
		if (null != netMonitor) {
			// The monitor sees the final command text, index suffix included, before the length
			// check can reject it.
			HashMap<String, Object> hashMap = new HashMap<String, Object>();
			hashMap.put("cmd", cmdContent);
			netMonitor.send(hashMap);
		}

		if (cmdContent.length() > 65520) {
			String info = String.format("cmd length %d too big, exceed the limit %d.",
					new Object[] { Integer.valueOf(cmdContent.length()), Integer.valueOf(65520) });
			logger.error(info);
			throw new CommException(20, "FAILED2SEND");
		}
		// The frame is built with the password characters, and its data bytes are cleared in
		// finally whether sending succeeded or failed.
		SBSFrame sheft = null;
		try {
			long ne = this.currentNE;
			sheft = new SBSFrame(ne, 0L, 3, 0L, cmdContent, password, this.charset);
			channel.sendFrame(sheft);

		} catch (IOException e) {
			logger.error("Fail to send command");
			throw new CommException(34, "NET_DISCONNECTED");
		} catch (Exception e) {
			logger.error("Fail to send command", e);
			throw new CommException(20, "FAILED2SEND");
		} finally {
            if (null != sheft) {
                sheft.clearDataBytes();
            }
        }
	}

	@Override
	public void send(char[] cmds) throws CommException {
	}

	@Override
	public String sendCmdNGetMsg(List<Object> list) throws CommException {
		return null;
	}

	@Override
	public IProtocolMonitor getRegisterMonitor() {
		return netMonitor;
	}

	@Override
	public ICallback getCallback() {
		return this.callbackFunction;
	}

	public void setCallback(ICallback callback) {
		this.callbackFunction = callback;
	}

	@Override
	public String[] sendCmdNGetMsg(String cmd, ArrayList<String> regexRules, ICallback callback,
			double timeout, int matchTimes, double sleepTime, double continuedTime, double intervalTime,
			double waitTime, List<Pattern> pattern, String replaceString) throws CommException {
		return null;
	}
	
	@Override
	public void setConnectID(String connectID) {
		this.connectID = connectID;
	}

    /**
     * Uses index-matched reading only when inspectSwitch, bFrameFilter and unlockIndex are all
     * true; the monitor gets the text before it is returned. IOException maps to 34 and all other
     * failures to 30.
     */
    public String receive() throws CommException {
        // 判断是否已经建立连接
        isNull(channel);
        // 重置指令集结束标识
        isComplete = false;
        String receiveMsg = "";
        try {
            if (inspectSwitch && bFrameFilter && unlockIndex) {
                receiveMsg = readDataFromFrameByIndex();
            } else {
            	receiveMsg = readDataFromFrame();
        	}
        	
            // 网络状态监控
        	if (null != netMonitor) {
        		HashMap<String, Object> map = new HashMap<String, Object>();
        		map.put("msg", receiveMsg);
        		netMonitor.receive(map);
        	}
        	return receiveMsg;
        } catch (IOException e) {
            logger.error("Receive message failed!", e);
            throw new CommException(34, "NET_DISCONNECTED");
        } catch (Exception e) {
            logger.error("Receive message failed!", e);
            throw new CommException(30, "FAILED2RECEIVE");
        }
    }

    /**
     * Reads until the channel has no frame, acknowledging EQX frames as the cmd/msgMode variant
     * does, and collects command-0 text through filterFrame so repeated EQX sequence numbers are
     * not appended twice.
     */
    private String readDataFromFrame() throws IOException {
        IFrame frame = null;
        StringBuilder buffer = new StringBuilder();
        while (true) {
            frame = channel.readFrame();

            if (frame == null) {
                logger.debug("No ne frame was received.");
                break;
            }

            else if (frame instanceof SBSEQXFrame) {

                // the last EQX packet
                if (((SBSEQXFrame) frame).getPacketType() == 6) {
                    channel.removeSBSEQXFrame((SBSEQXFrame) frame);
                } else {
                    SBSEQXFrame ackFrame = new SBSEQXFrame(
                            ((SBSEQXFrame) frame).getSrc(), ((SBSEQXFrame) frame).getDest(),
                            ((SBSEQXFrame) frame).getCmd(), ((SBSEQXFrame) frame).getReserved(), "",
                            Charset.forName("gbk"), ((SBSEQXFrame) frame).getTransactionNumber(),
                            ((SBSEQXFrame) frame).getSequenceNumber(),
                            6);
                    channel.sendEQXFrame(ackFrame);
                }
            }

            frame.setCharset(charset);
            if (frame.getCmd() == ONE) {
                logger.info(String.format("ne echo: LANCMD_NELOOP, dwGatewayNeid: 0x%08X.", Long.valueOf(frame.getSrc())));
            } else if (frame.getCmd() == TWO) {
                logger.info(String.format("ne echo: LANCMD_OSLOOP, dwGatewayNeid: 0x%08X.", Long.valueOf(this.gatewayNE)));
            } else if (frame.getCmd() == 0) {
                if ((this.bFrameFilter) && (frame.isEventFrameFlag())) {
                    frame.setData("");
                }
                process0Inframe(frame);
                filterFrame(frame, buffer);
            } else if (frame.getCmd() == THREE) {
                logger.info("LANCMD_TERMINAL.");
            } else if (frame.getCmd() == 4) {
                logger.info("LANCMD_DOWNLOAD");
            } else if (frame.getCmd() == 5) {
                logger.info("LANCMD_QX");
            } else {
                logger.info(String.format("Unknown command: 0x%04X", new Object[] { Integer.valueOf(frame.getCmd()) }));
            }
        }
        return buffer.toString();
    }

    /**
     * When a sequence set was supplied, an EQX frame whose sequence number is already in it adds
     * nothing, and a new number is recorded and its text appended. Non-EQX frames, or all frames
     * when no set is given, are appended directly. The set is held by reference and grows across
     * calls.
     */
    private void filterFrame(IFrame frame, StringBuilder buffer) {
        if ((null != this.sequenceNumbersSet) && (frame instanceof SBSEQXFrame)) {
            logger.debug("frame id " + ((SBSEQXFrame) frame).getSequenceNumber());
            logger.debug("frame msg " + frame.getDataStringWithCharset(charset));
            if (this.sequenceNumbersSet.contains(Long
                    .valueOf(((SBSEQXFrame) frame).getSequenceNumber()))) {
                logger.debug("frame same id " + ((SBSEQXFrame) frame).getSequenceNumber());
                buffer.append("");
            } else {
                sequenceNumbersSet.add(((SBSEQXFrame) frame).getSequenceNumber());
                buffer.append(frame.getDataStringWithCharset(charset));
            }
        } else {
            buffer.append(frame.getDataStringWithCharset(charset));
        }
    }

    /**
     * Unlike the other readers, EQX frames are not acknowledged here. Command-0 frames are matched
     * by their last two characters against cmdIndex before any cleaning, and mismatches are
     * skipped with their text dropped. A matched frame is cleaned and appended; reading ends early
     * with isComplete set when the third-last character's binary form ends in 0 (an even code),
     * otherwise it runs until no frame arrives.
     */
    private String readDataFromFrameByIndex() throws IOException {
        IFrame frame = null;
        StringBuilder buffer = new StringBuilder();
        while (true) {
            frame = channel.readFrame();

            if (frame == null) {
                logger.debug("No ne frame was received.");
                break;
            }

            frame.setCharset(charset);
            
            processFrame(frame);

            if (frame.getCmd() == 0) {
                if ((this.bFrameFilter) && (frame.isEventFrameFlag())) {
                    frame.setData("");
                }
                
                // Example: "ok1AB" gives five groups; the last two, "1000001" and "1000010", form
                // frameIndex, and '1' gives the control group "110001", which ends in 1, so
                // reading continues. An emptied event frame yields one empty group, fewer than
                // three, and is skipped.
                String binary = strToBinstr(frame.getDataStringWithCharset(charset)).trim();
                String[] binarys = binary.split(" ");
                
                // 帧末尾两个字符为指令索引
                String frameIndex = null;
                if (binarys.length >= TWIN + 1) {
                	frameIndex = binarys[binarys.length - TWO] + binarys[binarys.length - 1];
                }
                logger.debug("msg:" + frame.getDataStringWithCharset(charset));
                logger.debug("msg binary:" + binary);
                logger.debug("msg index:" + frameIndex);
                
                if ((null == frameIndex) || (!frameIndex.equals(cmdIndex))) {
                	continue;
                }
                
                process0Inframe(frame);
                filterFrame(frame, buffer);
                
                String controlPost = binarys[binarys.length - THREE];
                
                logger.info("MML OptixSBSProtocol receive frame msg ", frame.getDataStringWithCharset(charset));

                if (controlPost.substring(controlPost.length() - 1).equals("0")) {
                	isComplete = true;
                	break;
                }
            } else {
                logger.info(String.format("Unknown command: 0x%04X", new Object[] { Integer.valueOf(frame.getCmd()) }));
            }
        }
        return buffer.toString();
    }

    /**
     * Writes each char's binary digits without leading zeros, separated and followed by a space;
     * for example "AB" gives "1000001 1000010 ".
     */
    private String strToBinstr(String str) {   
        char[] strChar = str.toCharArray();
        StringBuilder result = new StringBuilder();   
        for(int i=0;i<strChar.length;i++){   
            result.append(Integer.toBinaryString(strChar[i])).append(" ");   
        }   
        return  result.toString();  
    }    
    
    /**
     * Only logs the non-data commands 1 to 5; command 0 and unknown commands pass silently, as the
     * caller handles them.
     */
    private void processFrame(IFrame frame) {
        if (frame.getCmd() == ONE) {
            logger.info(String.format("ne echo: LANCMD_NELOOP, dwGatewayNeid: 0x%08X.", Long.valueOf(frame.getSrc())));
        } else if (frame.getCmd() == TWO) {
            logger.info(String.format("ne echo: LANCMD_OSLOOP, dwGatewayNeid: 0x%08X.", Long.valueOf(this.gatewayNE)));
        } else if (frame.getCmd() == THREE) {
            logger.info("LANCMD_TERMINAL.");
        } else if (frame.getCmd() == 4) {
            logger.info("LANCMD_DOWNLOAD");
        } else if (frame.getCmd() == 5) {
            logger.info("LANCMD_QX");
        }
    }
    
    /**
     * Polls the channel for up to 20 seconds, sleeping 5 ms after each read that is not an
     * SBSFrame, and returns the first SBSFrame's data bytes, or null on timeout. I/O errors
     * propagate as IOException rather than CommException.
     */
    public byte[] receiveHfcpData() throws CommException, IOException {
        IFrame frame = null;
        byte[] hfcpData = null;
        long readTime = System.currentTimeMillis();
        long readDelayTime = DELYTIME;
        while (readTime + readDelayTime >= System.currentTimeMillis()) {
            frame = channel.readFrame();

            if (!(frame instanceof SBSFrame)) {
                try {
                    CommonMethod.delay(SLEEP_TIEM_FOR_HFCP);
                } catch (InterruptedException e) {
                    logger.error(e.getMessage());
                }
            } else {
                hfcpData = frame.getDataBytes();
                break;
            }
        }

        return hfcpData;
    }

    /**
     * Same polling as receiveHfcpData, but it stops when the channel is gone and wraps IOException
     * in CommException code 0.
     */
    public byte[] receiveFrameData() throws CommException {
        try {
            IFrame frame = null;
            long readTime = System.currentTimeMillis();
            while ((readTime + DELYTIME >= System.currentTimeMillis()) && (channel != null)) {
                frame = channel.readFrame();

                if ((frame instanceof SBSFrame)) {
                    return frame.getDataBytes();
                }
                try {
                    CommonMethod.delay(SLEEP_TIEM_FOR_HFCP);
                } catch (InterruptedException e) {
                    logger.error(e.getMessage());
                }
            }

            return null;
        } catch (IOException e) {
            throw new CommException(0, "");
        }
    }

    /**
     * Returns the first frame of any type within 20 seconds, or null on timeout or when no channel
     * is held.
     */
    public IFrame receiveFrame() throws CommException {
        try {
            IFrame frame = null;
            long readTime = System.currentTimeMillis();
            while ((readTime + DELYTIME >= System.currentTimeMillis()) && (channel != null)) {
                frame = channel.readFrame();

                if (frame != null) {
                    return frame;
                }
                try {
                    CommonMethod.delay(SLEEP_TIEM_FOR_HFCP);
                } catch (InterruptedException e) {
                    logger.error(e.getMessage());
                }
            }

            return null;
        } catch (IOException e) {
            throw new CommException(0, "");
        }
    }
    
    /**
     * Returns a new builder holding the filtered text, so the caller must keep the returned
     * builder.
     */
    private StringBuilder replaceSensitiveData(StringBuilder data, List<Pattern> pattern, String replaceString) {
        StringBuilder result = null;
        String tempData = data.toString();
        tempData = getFilterMsg(tempData, pattern, replaceString);
        result = new StringBuilder();
        return result.append(tempData);
    }

    /**
     * Applies each pattern's source text with String.replaceAll, so replaceString is a replacement
     * template in which $ and backslash are special; a null or empty list returns the message
     * unchanged.
     */
    private String getFilterMsg(String msg, List<Pattern> pattern, String replaceString) {
        String newMsg = msg;
        if ((null != pattern) && (0 < pattern.size())) {
            for (Pattern p : pattern) {
                newMsg = newMsg.replaceAll(p.pattern(), replaceString);
            }
            return newMsg;
        }
        return msg;
    }

	/**
	 * Delegates to readVeryLazy, where 0 means all available text; I/O errors map to 34 and the
	 * rest to 30.
	 */
	public String receive(int bytes) throws CommException {
        isNull(channel);

        try {
            return this.readVeryLazy(bytes);
        } catch (IOException e) {
            logger.error("Receive message failed!", e);
            throw new CommException(34, "NET_DISCONNECTED");
        } catch (Exception e) {
            logger.error("Receive message failed!", e);
            throw new CommException(30, "FAILED2RECEIVE");
        }
	}

	@Override
	public String receive(List<Pattern> pattern, String replaceString, boolean disabledFilter) throws CommException {
		return null;
	}

	@Override
	public String[] expect(ArrayList<String> regexRules, long timeout, long intervalTime,
			List<Pattern> pattern, String replaceString) throws CommException {
		return null;
	}

	@Override
	public String receiveMsg(ArrayList<String> regexRules, double timeout, int matchTimes, double sleepTime,
			double continualTime, double intervalTimeOptixsbs, double waitTime, List<Pattern> pattern, String replaceString) throws CommException {
		return null;
	}

	@Override
	public String sendCmdNGetMsg(String cmdOptixsbs, ArrayList<String> regexRules, double timeoutOptixsbs,
			int matchTimes, double sleepTimeOptixsbs, double continualTime, double intervalTimeOptixsbs,
			double waitTime, List<Pattern> pattern, String replaceString) throws CommException {
		return null;
	}
	
	/**
	 * The set is kept by reference and updated by filterFrame; null turns duplicate filtering off.
	 */
	public void setSequenceNumbersSet(Set<Long> sequenceNumbersSet) {
        this.sequenceNumbersSet = sequenceNumbersSet;
    }
}
