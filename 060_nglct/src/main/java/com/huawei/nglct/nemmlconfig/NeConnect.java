/*
 * Manages one link to a network element, over either a TCP socket or a serial COM port as chosen
 * by connectType, and turns the replies into HTML text for display. createConnect opens the
 * transport and wraps its streams, and sendDataPacket writes command packets after a wait on this
 * object's monitor. recvData reads whatever bytes are available and puts any leftover partial
 * packet from the last read in front of them. For TCP it splits the bytes into 16-byte-header
 * packets through processRecvBuff and processRevPack; serial bytes go straight to
 * processDispalyInfo. Text collects in displayInfo through putInfo, which also raises isReceive
 * for isLoginReceive to poll, and closeConnect releases everything and clears the login flag.
 */
package com.huawei.nglct.nemmlconfig;

import com.fazecast.jSerialComm.SerialPort;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.io.IOStreamConvertor;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.Locale;
import java.util.zip.DataFormatException;

public class NeConnect
{

	// 连接NE类型 
	private int connectType = 1;
	
    private InetSocketAddress sockAddr = null;

    private Socket socket = null;
    // 串口连接 
    private SerialPort port = null;
    // 通信速率 
    private int baudrate = 9600;
    // 数据位 
    private static final int dataBits = 8;
    
    private DataInputStream inStream = null;

    private DataOutputStream outStream = null;

    private boolean loginStatus = false;

    /**
     * Bytes from the end of the last read that did not form a whole packet; recvData puts them in
     * front of the next read. Guarded by m_PrevBuff_lock.
     */
    private byte[] m_PrevBuff;

    private StringBuffer m_PrevInfo;

    /**
     * Guards displayInfo and the HTML conversion in isSuccessful.
     */
    private Object m_PrevInfo_lock = new Object();

    private Object m_PrevBuff_lock = new Object();

    private Object conectObj = new Object();

    private int completeCmdIndex = 0;

    /**
     * A line feed at the start of a text payload is dropped by processRevPack.
     */
    private static final byte changeLine = (byte) 0x0a;

    /**
     * HTML text collected from replies, each chunk ending in "</br>"; emptied by clearInfo.
     */
    private StringBuffer displayInfo = new StringBuffer(0);

    /**
     * Set by putInfo when text arrives and cleared by sendData just before each write; polled by
     * isLoginReceive.
     */
    private boolean isReceive = false;

    private String neAddress;

    private String srcIP;

    private int nePort;

    /**
     * While this is zero, sendDataPacket sends nothing and returns -1.
     */
    private int cmdNum = 0;

    private String strUserName = "";

    /**
     * Milliseconds used as the TCP connect timeout, the socket read timeout and the serial
     * semi-blocking read timeout.
     */
    public static final int CONNECT_TIMEOUT = 20000;

    private static final String errSpanStart = "<span style='color:red'>";

    private static final String errSpanEnd = "</span>";

    /**
     * Lower-case substrings; if any appears in a reply, isSuccessful wraps the reply in the red
     * span.
     */
    private static final CharSequence[] errLabels =
    { "not login", "failed", "error", "missing para", "extra para",
            "bad para", "unregistered command" };

    /**
     * Number of one-second polls made by isLoginReceive.
     */
    private static final int LOGIN_TIMEOUT = 5;


    /**
     * Stores the TCP target only; nothing is opened until createConnect is called.
     */
    public NeConnect(String szNeIp, int lNePort)
    {
        this.neAddress = szNeIp;
        this.nePort = lNePort;
    }
    public NeConnect(String szNeIp, int lNePort, String srcIP, String username)
    {
        this.neAddress = szNeIp;
        this.nePort = lNePort;
        this.srcIP = srcIP;
        this.strUserName = username;
    }
    
    /**
     * Stores the COM index and speed only; connectType is not changed here, so createConnect()
     * takes the serial path only if setConnectType has selected it.
     */
    public NeConnect(int lNePort, int baudrate)
    {
    	this.nePort = lNePort;
    	this.baudrate = baudrate;
    }

    public NeConnect(int lNePort, int baudrate, String srcIP, String username)
    {
    	this.nePort = lNePort;
    	this.baudrate = baudrate;
    	this.srcIP = srcIP;
    	this.strUserName = username;
    }
    
    /**
     * Opens the link from the stored fields, dispatching on connectType; returns 0 on success and
     * 1 on a failure that was cleaned up.
     */
    public synchronized int createConnect() throws DataFormatException {
    	
    	if(TESysManagerConstants.isSerialPort(connectType)){
    		return createConnect(nePort,baudrate);
    	}else{
    		return createConnect(neAddress, nePort);
    	}
    }
    
    /**
     * Throws DataFormatException when CommonFunc.ipIsValid rejects the address; otherwise connects
     * within CONNECT_TIMEOUT and wraps the socket streams in buffered data streams.
     */
    public synchronized int createConnect(String szNeIp, int lNePort) throws DataFormatException
    {
        if (!CommonFunc.ipIsValid(szNeIp))
        {
            throw new DataFormatException("IP Is Invalid");
        }
        try
        {
            this.neAddress = szNeIp;
            if (null == this.socket || this.socket.isClosed())
            {
                this.socket = new Socket();
            }
            this.sockAddr = new InetSocketAddress(szNeIp, lNePort);
            this.socket.connect(sockAddr, CONNECT_TIMEOUT);
            // With a read timeout set, a blocked read in recvData ends with SocketTimeoutException
            // instead of hanging.
            this.socket.setSoTimeout(CONNECT_TIMEOUT);
            
        	inStream = new DataInputStream(new BufferedInputStream(this.socket.getInputStream()));
        	outStream = new DataOutputStream(new BufferedOutputStream(this.socket.getOutputStream()));
        
            // Wakes any thread parked in sendData's wait on this monitor, so a pending send can go
            // ahead on the new streams.
            notifyAll();
            return 0;
        }
        catch (Exception ex)
        {
            TELogFactory.getNormalLogger().error("NeConnect.createConnect() fail!", ex);
            // On failure the socket and any streams are closed and nulled, so getIsNeConnected
            // reports no link and the caller gets 1.
            if (null != socket)
            {
            	try{
            		socket.close();
          		  	if (inStream != null){
	                  inStream.close();
	                  inStream = null;
          		  	}
          		  	if (outStream != null){
	                  outStream.close();
	                  outStream = null;
          		  	}
            	}catch (IOException e ){
            		TELogFactory.getNormalLogger().error("NeConnect.createConnect() fail!", e);
			    }
            	
          		return 1;
            }
			return 0;
        }
    }

    public synchronized int createConnect(int lNePort, int baudrate)
    {
        try {

        	String name = "SerialConn[COM"+lNePort + "]";
        	TELogFactory.getNormalLogger().info("begin to get serial port.");
        	// The port name is built from the number, so 3 gives "COM3".
        	port = SerialPort.getCommPort("COM"+lNePort);
        	if( null == port){
        		TELogFactory.getNormalLogger().error("NeConnect.createConnect() fail!"+ "COM"+lNePort+"is not a serial port.");
        	}
        	// If the port cannot be opened, port is cleared so getIsNeConnected reports the serial
        	// link as down, and 1 is returned.
        	if (!port.openPort()) {
        		TELogFactory.getNormalLogger().error("NeConnect.createConnect() fail!"+ "COM"+lNePort+" cannot be opened.");
        		port = null;
        		return 1;
        	}
        	// In semi-blocking mode a read returns once at least one byte is there, or after
        	// CONNECT_TIMEOUT ms.
        	port.setComPortTimeouts(SerialPort.TIMEOUT_READ_SEMI_BLOCKING, CONNECT_TIMEOUT, 0);
        	port.setComPortParameters(baudrate, dataBits, SerialPort.ONE_STOP_BIT, SerialPort.NO_PARITY);

        	inStream = new DataInputStream(new BufferedInputStream(port.getInputStream()));
        	outStream = new DataOutputStream(new BufferedOutputStream(port.getOutputStream()));
        	notifyAll();
        	return 0;

        }
        catch (Exception ex)
        {
            TELogFactory.getNormalLogger().error("NeConnect.createConnect() fail!", ex);
            if (null != port)
            {
            	try{
            		port.closePort();
          		  	if (inStream != null){
	                  inStream.close();
	                  inStream = null;
          		  	}
          		  	if (outStream != null){
	                  outStream.close();
	                  outStream = null;
          		  	}
            	}catch (IOException e ){
            		TELogFactory.getNormalLogger().error("NeConnect.createConnect() fail!", e);
			    }
            }
			return 1;
        }
    
    }
    
    /**
     * Closes the streams first, then the port and socket in the finally block so the transport is
     * released even if a stream close fails; the nulled fields and cleared login flag make the
     * object read as disconnected.
     */
    public synchronized void closeConnect()
    {
        try
        {
            if (null != inStream)
            {
                inStream.close();
                inStream = null;
            }
            if (null != outStream)
            {
                outStream.close();
                outStream = null;
            }

        }
        catch (IOException ex)
        {
            TELogFactory.getNormalLogger().error(ex.getMessage());
        }finally
        {
			try {
				if (null != port) {
					port.closePort(); 
					port = null;
				}
				if (null != socket) {
					socket.close();
					socket = null;
				}
			} catch (IOException ex) {
                TELogFactory.getNormalLogger().error(ex.getMessage());

			}
        }
        setLoginStatus(false);
    }

    /**
     * A serial link counts as up whenever port is set, which happens only after openPort succeeds;
     * a TCP link must be both connected and not closed.
     */
    public synchronized boolean getIsNeConnected()
    {
        synchronized (conectObj)
        {
        	if(TESysManagerConstants.isSerialPort(connectType)){
        		return (null !=port );
        	}else{
        		return (null != this.socket && this.socket.isConnected() && !this.socket.isClosed());
        	}
        }
    }

    /**
     * Returns -1 when cmdNum is zero or the packet has no bytes; otherwise returns the byte count
     * that sendData wrote, after its wait of the packet's wait time.
     */
    public int sendDataPacket(DataPacket dataPacket) throws InterruptedException, IOException, SocketException
    {
        if (cmdNum == 0)
        {
            return -1;
        }
        byte[] data = dataPacket.getPacketInfor();
        if (null == data)
        {
            return -1;
        }
        return this.sendData(data, 0, data.length, dataPacket.getWaitTime());
    }

    /**
     * Checks isReceive up to five times with one-second sleeps between checks, at about 0, 1, 2, 3
     * and 4 seconds; it returns true at the first hit and false on timeout or interruption.
     */
    public boolean isLoginReceive()
    {
        int i = 0;
        boolean isOK = false;
        while (i++ < LOGIN_TIMEOUT)
        {
            if (isReceive == true)
            {
                isOK = true;
                break;
            }
            try
            {
                Thread.currentThread().sleep(1000);
            }
            catch (InterruptedException e)
            {
                break;
            }
        }
        return isOK;
    }

    /**
     * Returns -1 with no output stream; otherwise waits, then writes and flushes the bytes and
     * returns len.
     */
    private synchronized int sendData(byte[] b, int off, int len, long waitTime)
            throws InterruptedException, IOException, SocketException
    {
        if (null == outStream)
        {
            return -1;
        }
        if (len > 0)
        {
            // Wakes any other sender waiting on this monitor before this thread starts its own
            // wait.
            this.notifyAll();
            byte[] mbyte = new byte[len];
            System.arraycopy(b, off, mbyte, 0, len);

        }

        // Releases the monitor for up to waitTime ms, or until notifyAll from createConnect or
        // another sender; a waitTime of 0 waits until notified.
        this.wait(waitTime);
        // Cleared just before the write, so isLoginReceive sees only text that arrives after this
        // send.
        this.isReceive = false;
        outStream.write(b, off, len);
        outStream.flush();
        return len;
    }

    /**
     * Returns null when there is no stream or nothing to read; otherwise returns the bytes read,
     * with any leftover bytes in front of them. Read errors are logged and the buffer is still
     * returned.
     */
    public synchronized byte[] recvData(int offset)
    {
        int available = 0;
        byte[] result = null;
        if (null == inStream)
        {
            return result;
        }
        try
        {
            synchronized (m_PrevBuff_lock)
            {
                // Takes the monitor of this object, then m_PrevBuff_lock; processRecvBuff takes
                // the same inner lock again on the same thread.
                available = inStream.available();

                if (0 == available)
                {
                    return null;
                }
                if (null != m_PrevBuff)
                {
                    // For example, 10 leftover bytes and 30 available give a 40-byte result: the
                    // leftover fills bytes 0 to 9 and readFully fills bytes 10 to 39.
                    available += m_PrevBuff.length;
                }
                result = new byte[available];
                if (null != m_PrevBuff)
                {
                    System.arraycopy(m_PrevBuff, 0, result, 0, m_PrevBuff.length);
                    available -= m_PrevBuff.length;
                    offset += m_PrevBuff.length;
                }
                inStream.readFully(result, offset, available);
                // Cleared before parsing, because processRecvBuff may store a new partial tail
                // here.
                m_PrevBuff = null;
                if(TESysManagerConstants.isSerialPort(connectType)) {
                	processDispalyInfo(result);
                }else {
                    processRecvBuff(result);
                }
            }
        }
        catch (SocketTimeoutException ste)
        {
            TELogFactory.getNormalLogger().error(ste.getMessage());
        }
        catch (EOFException eof)
        {
            TELogFactory.getNormalLogger().error(eof.getMessage());
        }
        catch (IOException ex)
        {
            TELogFactory.getNormalLogger().error(ex.getMessage());
        }
        catch(Exception e)
        {
        	 TELogFactory.getNormalLogger().error(e.getMessage());
        }
        return result;
    }

    /**
     * Walks the buffer as a series of 16-byte headers, each followed by getLen() payload bytes,
     * and passes each whole packet to processRevPack. An incomplete header or payload at the end
     * is saved in m_PrevBuff for the next recvData. Every path returns null.
     */
    private byte[] processRecvBuff(byte[] buff) throws DataFormatException, InterruptedException
    {
        int nleavingCount;
        int DataLen;
        byte[] packetHeadData;
        PacketHead packetHead;
        byte[] packetInforData = null;

        if (0 == buff.length)
        {
            return null;
        }
        if(buff.length == 16) {
        	TELogFactory.getNormalLogger().error("。。。。。。。。。。。。。");
        }
        // packet header size in bytes
        int packHeadLen = 16;
        int nCursor = 0;

        if (buff.length < packHeadLen)
        {
            return null;
        }

        do
        {
            nleavingCount = buff.length - nCursor;
            if (nleavingCount <= 0)
            {
                return null;
            }
            else if (nleavingCount < packHeadLen)
            {
                synchronized (m_PrevBuff_lock)
                {
                    m_PrevBuff = new byte[nleavingCount];
                    System.arraycopy(buff, nCursor, m_PrevBuff, 0, nleavingCount);
                    m_PrevBuff_lock.notifyAll();
                }
                return null;
            }
            packetHeadData = new byte[packHeadLen];
            System.arraycopy(buff, nCursor, packetHeadData, 0, packHeadLen);
            // CommonFunc.convertPacket decodes the 16 header bytes; getLen gives the payload size
            // that follows.
            packetHead = CommonFunc.convertPacket(packetHeadData);
            DataLen = packetHead.getLen();
            nCursor += packHeadLen;
            nleavingCount = buff.length - nCursor;
            if (nleavingCount < 0)
            {
                return null;
            }
            else if (nleavingCount < DataLen)
            {
                synchronized (m_PrevBuff_lock)
                {
                    m_PrevBuff = new byte[nleavingCount + packHeadLen];
                    System.arraycopy(buff, nCursor - packHeadLen, m_PrevBuff, 0, nleavingCount
                            + packHeadLen);
                    m_PrevBuff_lock.notifyAll();
                }
                return null;
            }
            if (DataLen > 0)
            {
                packetInforData = new byte[DataLen];
                System.arraycopy(buff, nCursor, packetInforData, 0, DataLen);
            }
            if (null != packetInforData)
            {
                DataPacket pack = new DataPacket(packetHead, packetInforData);
                this.processRevPack(pack);
            }
            nCursor += DataLen;
            // Stops once the cursor has passed the last byte of the buffer.
            if (nCursor > buff.length - 1)
            {
                return null;
            }
        } while (true);
    }

    /**
     * Ignored when the link is down. Commands 0 and 3 carry display text, command 100 closes the
     * link and throws, and 2, 5 and 103 are only logged.
     */
    private void processRevPack(DataPacket dataPacket) throws DataFormatException, InterruptedException
    {
        if (!this.getIsNeConnected())
        {
            return;
        }
        short cmdType = dataPacket.getHead().getCmd();
        switch (cmdType)
        {
            case 0:
            case 3:
            {
                int dataLength = dataPacket.getHead().getLen();
                if (dataLength > 0)
                {
                    // The buffer is one byte longer than the payload and ends in a zero byte; a
                    // leading line feed is dropped. For example, "\nOK" of length 3 becomes
                    // 'O','K',0,0, and the zeros are later removed by trim.
                    byte[] buff = new byte[dataLength + 1];
                    if (changeLine == dataPacket.getPacketInfor()[0])
                    {
                        System.arraycopy(dataPacket.getPacketInfor(), 1, buff, 0, dataLength - 1);
                    }
                    else
                    {
                    	System.arraycopy(dataPacket.getPacketInfor(), 0, buff, 0, dataLength);
                    } 
                    buff[dataLength] = 0;
                    dataPacket.setPacketInfor(buff);
                    processDispalyInfo(dataPacket.getPacketInfor());
                }
            }
                break;
            case 2:
            {
                TELogFactory.getNormalLogger().error("recv osloop");
            }
                break;
            case 5:
            {
                TELogFactory.getNormalLogger().error("receive QX packet.ErrorCode: 36880");
            }
                break;
            case 100:
            {
                // The link is closed before throwing; the exception passes back through
                // processRecvBuff to recvData, which logs it.
                closeConnect();
                throw new DataFormatException(
                        "Ne Has reached the limit(Max. connection is 16).ErrorCode: 36864");
            }
            case 103:
            {
                TELogFactory.getNormalLogger().error("link response package。。。。。。。。。。。");
            }
                break;
            default:
            {
            }
                break;
        }
    }

    /**
     * Decodes the bytes with the platform default charset and trims them, which strips zero
     * padding and whitespace. The text then goes to putInfo, and m_PrevInfo is reset afterwards.
     */
    private void processDispalyInfo(byte[] packetInfor) throws InterruptedException
    {
        String info = new String(packetInfor).trim();
        if (null != m_PrevInfo)
        {
            m_PrevInfo.append("\r\n");
            m_PrevInfo.append(info);
        }
        else{
        	m_PrevInfo = new StringBuffer(info);
        }
        this.putInfo(m_PrevInfo);
        m_PrevInfo = null;
    }

    public int getCmdNum()
    {
        return cmdNum;
    }

    public void setCmdNum(int cmdNum)
    {
        this.cmdNum = cmdNum;
    }

    public synchronized String getNeAddress()
    {
        return neAddress;
    }

    public int getNePort()
    {
        return nePort;
    }

    public StringBuffer getDisplayInfo()
    {
        return displayInfo;
    }

    public void setLoginStatus(boolean loginStatus)
    {
        this.loginStatus = loginStatus;
    }

    /**
     * True only when the login flag is set and getIsNeConnected still reports a live link.
     */
    public boolean getLoginStatus()
    {
        return this.getIsNeConnected() && loginStatus;
    }

    /**
     * Converts the text to HTML through isSuccessful, appends it to displayInfo and marks a reply
     * as received.
     */
    public void putInfo(StringBuffer buffInfo) throws InterruptedException
    {
    	synchronized(m_PrevInfo_lock){
    		String temp = isSuccessful(buffInfo.toString());
    		this.displayInfo.append(temp.concat("</br>"));
    		isReceive = true;
    	}
    	
    }

    public void clearInfo() throws InterruptedException
    {
    	synchronized(m_PrevInfo_lock){
    		// Capacity is at least the length, and StringBuffer.delete limits the end to the
    		// length, so all content is removed.
    		this.displayInfo.delete(0, this.displayInfo.capacity());
    	}
    }

    /**
     * Returns null for null input. Otherwise it returns the text as HTML, with spaces as &nbsp;
     * and CRLF as </br>.
     */
    public String isSuccessful(String gettinginfo)
    {
    	synchronized(m_PrevInfo_lock){
    		
    		if( null == gettinginfo )
    		{
    			return null;
    		}
    		String temp = IOStreamConvertor.removeSpecialStr(gettinginfo);
    		temp = IOStreamConvertor.replaceSpecialStr(temp);
    		temp = temp.replaceAll(" ", "&nbsp;").replaceAll("\r\n", "</br>");

    		int len = errLabels.length;
    		for (int label = 0; label < len; label++)
    		{
    			// The error check runs on the raw input, lower-cased with Locale.ENGLISH, so
    			// "Command FAILED" matches "failed" and is shown in red.
    			if (gettinginfo.toLowerCase(Locale.ENGLISH).contains(errLabels[label]))
    			{
    				temp = errSpanStart.concat(temp).concat(errSpanEnd);
    				break;
    			}
    		}
    		return temp;
    	}
        
    }

    public synchronized int getCompleteCmdIndex()
    {
        return completeCmdIndex;
    }

    public synchronized void setCompleteCmdIndex(int completeCmdIndex)
    {
        this.completeCmdIndex = completeCmdIndex;
    }

    public String getSrcIP()
    {
        return srcIP;
    }

    public void setSrcIP(String srcIP)
    {
        this.srcIP = srcIP;
    }

    public String getStrUserName()
    {
        return strUserName;
    }

    public void setStrUserName(String strUserName)
    {
        this.strUserName = strUserName;
    }
    public int getConnectType() {
		return connectType;
	}
	public void setConnectType(int connectType) {
		this.connectType = connectType;
	}
	public int getBaudrate() {
		return baudrate;
	}
	public void setBaudrate(int baudrate) {
		this.baudrate = baudrate;
	}
}
