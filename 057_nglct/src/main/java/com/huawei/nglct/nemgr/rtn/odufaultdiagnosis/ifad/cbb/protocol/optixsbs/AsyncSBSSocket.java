/*
 * Holds one connection to an SBS gateway and the frame writing over it. connect opens a TCP
 * socket, builds a dispatcher and a receiver that reads the socket, sends one handshake frame and
 * waits for the receiver to report the gateway NE id. A negative id aborts with CommException;
 * otherwise the receiver is marked connected and run on its own executor, and a timer repeats the
 * handshake. All frames, handshakes included, go through writeFrame under one lock, which splices
 * a decrypted section into frames carrying an <encrypt> marker and may reconnect once for a failed
 * lognew frame. Handshake failures are kept for ocurrError, and per-NE EQX sequence numbers and
 * flags are tracked alongside.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.optixsbs;

import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.exception.CommException;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.ssl.Configurator;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.ssl.Context;
import com.huawei.uflight.necomm.ssl.SSLIntializtionException;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.util.encryt.ReversibleEncryt;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.util.encryt.StrCharArrayUtil;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.util.file.FileOperation;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.util.file.SafeFileUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AsyncSBSSocket extends TimerTask
{
    
    /**
     * Byte length of the random transaction number created in the constructor.
     */
    private static final int EQX_TRANSACTION_NUMBER_LENGTH = 2;

    /**
     * logger
     */
    private static final Logger logger = LoggerFactory.getLogger(AsyncSBSSocket.class.getName());
    
    /**
     * Default shake hand interval (millis).<br>
     */
    private static final int SHAKEHAND_INTERVAL = 10000;

    /**
     * Read timeout set on the plain socket in connect, so a read on its input stream blocks at
     * most 500 ms before a SocketTimeoutException.
     */
    private static final int BLOCK_TIMEOUT = 500;

    private static final int BLOCK_TIMEOUT_SSL = 2000;

    private static final int COMMON_CONNECT_MODE = 31;

    /**
     * Guards writeFrame so frames from the handshake timer thread and from callers never
     * interleave on the stream, and so a reconnect happens under the same lock.
     */
    private final Object lock = new Object();
    
    /**
     * Connection ID.<br>
     */
    private String cid;
    
    /**
     * Created in connect and set to null by disconnect; ocurrError and getGatewayId treat null as
     * a closed connection.
     */
    private SBSReceiver receiver;

    /**
     * Receives NE-to-channel bindings through bind and unbind, and exists only after connect.
     */
    private SBSDispatcher dispatcher;

    /**
     * Socket of stream.<br>
     */
    private Socket socket = null;

    /**
     * Set only by dealSSLScoket, which also assigns it to socket.
     */
    private SSLSocket sslSocket = null;
    
    /**
     * Replaced by writeFrame when it reconnects; writeFrame skips writing while it is null.
     */
    private OutputStream os;
    
    /**
     * Passed to the receiver, and replaced along with os on reconnect.
     */
    private InputStream istream;
    
    /**
     * Timer to shake hand periodically.<br>
     */
    private Timer shakeHandTimer = null;
    
    /**
     * Kept only for the handshake log line.
     */
    private String remoteHost = "";

    /**
     * Used as both the first delay and the period of the handshake timer.
     */
    private int shakeHandInterval = SHAKEHAND_INTERVAL;
    
    /**
     * Specified to shake hand ne.
     */
    private long shakeHandNE = 0;
    
    /**
     * Starts at -1 and is set from the receiver in connect, where a negative value means no
     * gateway answered the handshake.
     */
    private long gatewayNE = -1;
    
    /**
     * Set by run when a periodic handshake fails and cleared on a successful reconnect. ocurrError
     * reports it before the receiver's own error.
     */
    private IOException thrException = null;
    
    /**
     * Keys are the NE id as a decimal string; an absent key reads as false in isHaveEqx.
     */
    private Map<String, Boolean> haveEqxMap = new HashMap<String, Boolean>();

    /**
     * <DT>EQX3.0: </DT>Transaction number of 2 bytes, randomly initialized.
     */
    private byte[] eqxTransactionNumber;

    /**
     * <DT>EQX3.0: </DT>
     * Sequence number, starting with 0 for each ne.
     * <br>To manage the sequence number of all neid in dispatcher.
     */
    private Map<String, Integer> eqxSequenceNumberMap = new HashMap<String, Integer>();

    /**
     * Saved by connect so writeFrame can reopen a socket to the same host and port.
     */
    private OptixSBSParam optixSBSParam = null;

    /**
     * Constructor.<br>
     * 
     * @param connectionid
     */
    public AsyncSBSSocket(String connectionid)
    {
        this.cid = connectionid;
        // Each socket instance gets its own random 2-byte transaction number.
        this.eqxTransactionNumber = FrameCommon.genRandBytes(EQX_TRANSACTION_NUMBER_LENGTH);
    }
    
    /**
     * Connect to specified NE by host and port. <br>
     * @param optixSBSParam
     * the parameters of the SBS protocol
     * @throws IOException
     *             if failed to connect
     * @throws CommException
     */
    public void connect(OptixSBSParam optixSBSParam) throws IOException, CommException, SSLIntializtionException
    {
        // Stored before anything can fail, so a later reconnect in writeFrame has the host and
        // port.
        this.optixSBSParam = optixSBSParam;
        int port = optixSBSParam.getPort();
        String host = optixSBSParam.getHost();
        this.remoteHost = host;
        logger.info("Establish SBS connection to %s:%d", host, port);
        // The Socket constructor connects at once and throws IOException if the host is
        // unreachable or refuses the connection.
        this.socket = new Socket(host, port);
        this.istream = socket.getInputStream();
        this.os = socket.getOutputStream();

        this.socket.setSoTimeout(BLOCK_TIMEOUT);
        this.socket.setKeepAlive(true);
        // SO_LINGER off lets close return without waiting, and turning Nagle off with
        // setTcpNoDelay sends small frames such as handshakes without delay.
        this.socket.setSoLinger(false, 0);
        this.socket.setTcpNoDelay(true);
        
        // Create receiver and goto receive mode.
        this.dispatcher = new SBSDispatcher(this.cid);
        // The receiver gets the input stream before the first handshake is sent, because
        // fetchGateway reads the reply through it.
        this.receiver = new SBSReceiver(this.dispatcher);
        this.receiver.setInput(this.istream);
        
        //Shake hand at first for response of gateway.
        shakeHand(shakeHandNE);
        //Wait for shake hand back response from gateway.
        this.gatewayNE = this.receiver.fetchGateway();
        
        // A negative id from fetchGateway means the peer did not answer as a gateway. Code 40 is
        // thrown here, before the receiver is started or the timer scheduled.
        if(0 > this.gatewayNE)
        {
            String info = String.format("Remote %s:%d is NOT OptiX NE, unable to communicate.", host, port);
            logger.error(info);
            throw new CommException(40, "FAILED_TO_CONNECT");
        }
        
        // Only after the gateway check is the receiver marked connected and submitted to a new
        // single-thread executor, where it keeps reading in the background.
        this.receiver.setConnectState(true);
        
        Executors.newSingleThreadExecutor().submit(this.receiver);
        
        // Start shake hand at gateway.
        startShakeHand(shakeHandNE);
    }

	/**
	 * Builds an SSL socket from the certificate directory and its option.xml. It re-applies the
	 * socket's enabled cipher suites and wraps the socket's streams in buffered data streams,
	 * which is why writes need the flush that writeFrame does. On an IOException, CommException or
	 * SSLIntializtionException it closes the SSL socket and both stream fields, then rethrows the
	 * same exception.
	 */
	private void dealSSLScoket(String host, int port) throws IOException, CommException, SSLIntializtionException {
		try
		{
			String certPath = getCertPath();
			logger.info("SSL connect(): " + certPath);

			Context context = new Context();
			Configurator config = new Configurator(certPath, "option.xml");
			// Fails with code 41 before context.init when a configured key store or trust
			// certificate file is missing.
			isCertificateFileValid(config);
			context.init(config);
             
			SSLSocketFactory sf = (SSLSocketFactory) context.createSocketFactory();
			sslSocket = (SSLSocket) sf.createSocket(host, port);
			String[] supported = sslSocket.getEnabledCipherSuites();
			sslSocket.setEnabledCipherSuites(supported);
			socket = sslSocket;
			istream = new DataInputStream(new BufferedInputStream(sslSocket.getInputStream()));
			os = new DataOutputStream(new BufferedOutputStream(sslSocket.getOutputStream()));
		}catch(IOException e){
		    logger.error("dealSSLScoket() IOException");
		    closeSSLSocket();
			throw e;
		}catch(CommException e){
		    logger.error(e.getMessage(), e);
			closeSSLSocket();
			throw e;
		}catch (SSLIntializtionException e) {
	        logger.error(e.getMessage(), e);
	        closeSSLSocket();
	        throw e;
		}
	}

	/**
	 * A null or empty path counts as not configured and passes; only a non-empty path to a file
	 * that does not exist throws code 41.
	 */
	private void isCertificateFileValid(Configurator config) throws CommException {
		String keystore_file = config.getKeyStore();
		String trust_cert_file = config.getTrustCert();
		if((keystore_file != null && !"".equals(keystore_file) && !SafeFileUtil.newFile(keystore_file).exists())
		|| (trust_cert_file != null && !"".equals(trust_cert_file) && !SafeFileUtil.newFile(trust_cert_file).exists())){
			throw new CommException(41, "FAILED_TO_CONNECT");
		}
	}

	/**
	 * Close errors are only logged. istream and os are closed through FileOperation and set to
	 * null, whatever socket they came from.
	 */
	private void closeSSLSocket()
	{
		if(sslSocket != null){
			try {
				sslSocket.close();
			} catch (IOException e1) {
				logger.error("closeSSLSocket() IOException");
			}
		}
		FileOperation.closeStream(istream);
		istream = null;
		FileOperation.closeStream(os);
		os = null;
	}

	private String getCertPath() throws CommException {
		// Resolves to the user directory followed by app, ifad.app.collect, etc and certificate,
		// joined by the platform separator; a missing directory throws code 41.
		String filePath = FileOperation.getUserDir()
				+ File.separator
				+ "app"
				+ File.separator
				+ "ifad.app.collect" +File.separatorChar
				+ "etc" + File.separatorChar
				+ "certificate";
		
		if(!SafeFileUtil.newFile(filePath).exists()){
			throw new CommException(41, "FAILED_TO_CONNECT");
		}
		
		return filePath;
	}

    /**
     * Start a timer to send shake hand periodically to gateway ne.<br> 
     * 
     * @param ne
     */
    public void startShakeHand(long ne)
    {
        // The target NE is updated on every call, but the timer is created only when none exists,
        // so a call while it runs only changes the NE for the next tick.
        this.shakeHandNE = ne;
        if(null == this.shakeHandTimer)
        {
            this.shakeHandTimer = new Timer();

            // Schedules a fresh task that delegates to run(), since a TimerTask cannot be
            // scheduled twice.
            this.shakeHandTimer.schedule(new TimerTask()
            {
                @Override
                public void run()
                {
                    AsyncSBSSocket.this.run();
                }
            }, this.shakeHandInterval, this.shakeHandInterval);
        }
    }
    
    /**
     * Associating for 'neid' to specified channel. 
     *  
     * @param neid
     * @param channel
     */
    public void bind(long neid, OptixSBSChannel channel)
    {
        // Needs connect to have created the dispatcher first.
        this.dispatcher.touch(neid, channel);
    }
    
    /**
     * Unbound for 'neid'.
     * @param neid
     */
    public void unbind(long neid)
    {
        // Does nothing before connect, while dispatcher is still null.
        if(null != this.dispatcher)
        {
            this.dispatcher.distouch(neid);
        }
    }
    
    /**
     * Disconnect from sbs host.<br>
     */
    public void disconnect()
    {
        logger.info("AsyncSBSSocket.disconnect: Disconnect from SBS host");
        try
        {
            // The timer is stopped first so no handshake is written while the socket is closing.
            // Once receiver is null, ocurrError throws and getGatewayId returns -1.
            if(null != this.shakeHandTimer)
            {
                this.shakeHandTimer.cancel();
                this.shakeHandTimer = null;
            }
            
            if(null != this.receiver)
            {
                this.receiver.setConnectState(false);
                this.receiver = null;
            }
            
            if(null != this.socket && !this.socket.isClosed())
            {
                this.socket.close();
                this.socket = null;
            }
        }
        catch(IOException e)
        {
            // A close failure is logged here and not rethrown.
            logger.error("AsyncSBSSocket.disconnect");
        }
    }
    
    /**
     * Check occur any errors in receiving frame.<br>
     * @throws IOException if the socket is already closed.
     */
    public IOException ocurrError() throws IOException
    {
        // Returns null when neither a handshake failure nor a receiver error is known. A null
        // receiver means disconnect ran or connect never finished, and this is reported by
        // throwing.
        if(null != this.receiver)
        {
            if (null != this.thrException)
            {
                return this.thrException;
            }
            return this.receiver.ocurException();
        }
        else
        {
            logger.error("AsyncSBSSocket.ocurrError: Socket is already closed.");
            throw new IOException("Socket is already closed");
        }
    }
    
    /**
     * Complete handshake
     * 
     * @param ne the specific NE to shakehand
     */
    public void shakeHand(long ne) throws IOException
    {
        // A frame with only its destination set serves as the handshake; sending it through
        // writeFrame keeps it under the same lock as other frames.
        SBSFrame frame = new SBSFrame();
        frame.setDest(ne);
        
        try
        {
            this.writeFrame(frame);
            logger.info("Shake hand:" + this.remoteHost);
        } catch (IOException e)
        {
            logger.error("Send shake hand command failed!");
            throw e;
        }
    }
    
    /* (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    @Override
    public void run()
    {
        
        try
        {
            // Runs on the timer thread. socket is null after disconnect, and that case takes the
            // same failure path as a write error.
            if(null == this.socket)
            {
                throw new IOException("Socket is already closed.");
            }
            shakeHand(this.shakeHandNE);
        }
        catch(IOException e)
        {
            logger.error("Communication Errors ocurr at sending shake hands frame. the exception is IOException");
            // Kept so the next ocurrError call reports it even if the receiver saw nothing.
            this.thrException = e;
            // Cancels the timer, so periodic handshakes stop after the first failure until
            // startShakeHand schedules them again.
            Timer timer = this.shakeHandTimer;
            if(null != timer)
            {
                timer.cancel();
            }
            this.shakeHandTimer = null;
        }
    }
    
    /**
     * Get gateway NE id.<br>
     * 
     * @return gateway NE
     */
    public long getGatewayId()
    {
        // Reads the id from the receiver, not from gatewayNE, so it is -1 after disconnect even
        // though gatewayNE keeps its value.
        if(null != this.receiver)
        {
            return this.receiver.getGatewayNE();
        }
        else
        {
            return -1;
        }
    }

    /**
     * Write frame to output stream.<br>
     * When writing a lognew frame fails because of a socket error, reconnects once
     * and re-sends the frame.<br>
     * @param frame
     * 
     * @throws IOException IOException
     */
    public void writeFrame(IFrame frame) throws IOException
    {
        // The lock is held for the whole loop, including a reconnect and the second attempt.
        synchronized (lock)
        {
            // Allows one retry only; the flag is cleared before reconnecting so that a second
            // failure is rethrown.
            boolean reWriteFrame = true;   
            while(true)
            {
                try 
                {
                    // Without an output stream the frame is dropped and the method returns without
                    // error.
                    if(null != this.os)
                    {
                        byte[] data_bytes = frame.getBytes();
                        String flag = "<encrypt>"; // 加密标志
                        byte[] cmd_bytes = frame.getDataBytes();
                        if(checkCmdNull(flag, cmd_bytes))
                        {
                            String temStrCmd = (new String(cmd_bytes,frame.getCharset()));
                            // 直接硬编码截取
                            char[] tempStrPwd = null;
                            // The secret lies between the first and last marker; for example, data
                            // a<encrypt>S<encrypt>b gives head a, S passed to
                            // ReversibleEncryt.decrypt, and end b. The marker must occur at least
                            // twice.
                            tempStrPwd = ReversibleEncryt.decrypt(temStrCmd.substring(temStrCmd.indexOf(flag) + flag.length(),temStrCmd.lastIndexOf(flag)).toCharArray());
                            char[] cmdHead = temStrCmd.substring(0,temStrCmd.indexOf(flag)).toCharArray();
                            char[] cmdEnd = temStrCmd.substring(temStrCmd.lastIndexOf(flag) + flag.length()).toCharArray();
                            // Joins head, decrypted characters and end into one char array,
                            // without building a String that holds the decrypted text.
                            char[] tempCmdData = this.setTempCMDDate(tempStrPwd,cmdHead,cmdEnd);
                            // The decrypted characters are wiped as soon as they are copied.
                            StrCharArrayUtil.clearCharArray(tempStrPwd);
                            /*使用utf-8编码，将char[]转byte[]*/ 
                            Charset cs = Charset.forName("UTF-8"); 
                            CharBuffer cb= CharBuffer.allocate(tempCmdData.length); 
                            cb.put(tempCmdData); 
                            cb.flip(); 
                            ByteBuffer bb= cs.encode(cb);
                            // array returns the whole backing array of the encoded buffer, which
                            // can be longer than the bytes encoded and then ends in zero bytes.
                            byte[] tempCmdByte = bb.array();
                            StrCharArrayUtil.clearCharArray(tempCmdData);
                            /* 去掉最后一个字节为空的情况 */
                            int len = tempCmdByte.length;
                            // Trims those trailing zeros; for example, an 11-byte array holding 10
                            // encoded bytes gives len 10.
                            while(tempCmdByte[len-1] == 0)
                            {
                            	len--;
                            }
                            byte[] cmdBytes = new byte[len];
                            for(int i = 0 ; i < len ; i++)
                            {
                            	cmdBytes[i] = tempCmdByte[i];
                            }
                            // The header takes the first getMinLen bytes, which getHeadByte fills
                            // using the payload length, and the payload is copied right after it.
                            byte[] allCmdBytes = new byte[frame.getMinLen() + cmdBytes.length];
                            frame.getHeadByte(allCmdBytes, cmdBytes.length);
                            Arrays.fill(tempCmdByte, (byte)0x00);
                            System.arraycopy(cmdBytes, 0, allCmdBytes, frame.getMinLen(), cmdBytes.length);
                            os.write(allCmdBytes);
                            os.flush();
                            
                            // 清空数组
                            Arrays.fill(data_bytes, (byte)0x00);
                            // Every copy of the plain frame is zeroed once the flush is done.
                            Arrays.fill(cmd_bytes, (byte)0x00);
                            Arrays.fill(allCmdBytes, (byte)0x00);
                            Arrays.fill(cmdBytes, (byte)0x00);
                        }
                        else
                        {
                            // Without a marker, the encoded frame is written as is. For frames
                            // whose data mentions login or lognew, the byte array is zeroed once
                            // written.
                            os.write(data_bytes);
                            String temStr = frame.getDataString();
                            if (null != temStr && (temStr.indexOf("login") != -1 || temStr.indexOf("lognew") != -1))
                            {
                                Arrays.fill(data_bytes, (byte)0x00);
                            }
                            os.flush();
                        }
                        // Both branches return after one write, so the loop repeats only through
                        // continue in the catch.
                        return;
                    }
                    else
                    {
                        return;
                    }
                }
                catch (IOException cause)
                {
                    // Only a lognew frame failing with a socket write error or broken pipe is
                    // retried; a null exception message or data string is not retried.
                    String dataString = frame.getDataString();
                    String causeMessage = cause.getMessage();
                    if(reWriteFrame && null != dataString && null != causeMessage && dataString.toLowerCase().contains("lognew") && (causeMessage.toLowerCase().contains("socket write error") || causeMessage.toLowerCase().contains("broken")))
                    {
                        reWriteFrame = false;
                        try
                        {
                            // Opens a new plain socket to the host and port saved by connect, and
                            // points the existing receiver at its input stream.
                            socket = new Socket(optixSBSParam.getHost(), optixSBSParam.getPort());
                            istream = socket.getInputStream();
                            os = socket.getOutputStream();
                            receiver.setInput(istream);
                            // Errors of the broken connection are cleared so ocurrError does not
                            // report them after recovery.
                            thrException = null;
                            receiver.setError(null);
                            receiver.setConnectState(true);
                            // The receiver is restarted on a new executor, and startShakeHand
                            // rebuilds the timer if run had cancelled it.
                            Executors.newSingleThreadExecutor().submit(receiver);
                            startShakeHand(shakeHandNE);
                           // Repeats the whole write, encoding the frame again from scratch.
                           continue;
                        }
                        catch (Exception createSocketException)
                        {
                            // If the reconnect fails, the caller sees the original write error,
                            // not the reconnect error.
                            throw cause;
                        }
                        
                    }
                    else
                    {
                        throw cause;
                    }
                }
            }
        }
    }
    
    /**
     * The result holds head, secret and end in that order; for example, lengths 3, 2 and 1 fill
     * indexes 0 to 2, 3 to 4, and 5.
     */
    private char[] setTempCMDDate(char[] tempStrPwd,char[] cmdHead,char[] cmdEnd)
    {
        // 数组复制的方式替换原来的字符串截取
        char[] tempCmdData = new char[cmdHead.length + tempStrPwd.length + cmdEnd.length];
        for(int i = 0;i < cmdHead.length;i++)
        {
            tempCmdData[i] = cmdHead[i];
        }
        for(int i = 0;i < tempStrPwd.length;i++)
        {
            tempCmdData[cmdHead.length + i] = tempStrPwd[i];
        }
        for(int i = 0;i < cmdEnd.length;i++)
        {
            tempCmdData[cmdHead.length + tempStrPwd.length + i] = cmdEnd[i];
        }
        return tempCmdData;
    }
    
    private boolean checkCmdNull(String flag,byte[] cmd_bytes)
    {
        if(null != cmd_bytes)
        {
            // Returns false for null input. Decodes with the platform default charset, while
            // writeFrame decodes the same bytes with the frame charset.
            String temStr = new String(cmd_bytes);
            if(temStr.indexOf(flag) != -1)
            {
                return true;
            }
        }
        return false;
    }

    public byte[] getEqxTransactionNumber()
    {
        // Returns the stored array itself, not a copy.
        return eqxTransactionNumber;
    }
    
    public void setEqxTransactionNumber(byte[] eqxTransactionNumber)
    {
        this.eqxTransactionNumber = eqxTransactionNumber;
    }
    
    public int getEqxSequenceNumber(long ne)
    {
        int eqxSequenceNumber = 0;
        
        // The first time not found ne.
        if(null == this.eqxSequenceNumberMap.get(String.valueOf(ne)))
        {
            this.eqxSequenceNumberMap.put(String.valueOf(ne), eqxSequenceNumber);
            return eqxSequenceNumber;
        }
        
        // N-th time the next after exist ne equipment.
        eqxSequenceNumber = this.eqxSequenceNumberMap.get(String.valueOf(ne)) + 1;
        this.eqxSequenceNumberMap.put(String.valueOf(ne), eqxSequenceNumber);
        return eqxSequenceNumber;
    }

    public boolean isHaveEqx(long neID)
    {
        // NE ids never set through setHaveEqx read as false.
        if (null == haveEqxMap.get(String.valueOf(neID)))
        {
            return false;
        }
        return haveEqxMap.get(String.valueOf(neID));
    }
    
    public void setHaveEqx(long ne, boolean haveEqx)
    {
        this.haveEqxMap.put(String.valueOf(ne), haveEqx);
    }
}
