/*
 * Rebuilds frames from a byte stream in a fixed buffer and passes each one to an SBSDispatcher.
 * rowdata holds the unread bytes between frameBufferStart and frameBufferEnd. readFrame parses
 * from the start, moves leftovers to the front and appends input from readData until a frame is
 * found or no data arrives. run calls readAndDispatch in a loop while the connect flag is true, so
 * setInput and setConnectState(true) must come before the thread starts. A frame's source becomes
 * the gateway id, and an I/O failure ends the loop and is kept for ocurException.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.optixsbs;

import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.util.common.CommonMethod;

import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SBSReceiver implements Runnable {

	public final static int MULTIPLE = 2;
	
	public final static int SLEEP_TIME = 5;
	
	public final static int PUMP_SIZE = 32;
	
	public final static int BLOCK_TIMEOUT = 50;
	
	public final static int BLOCK_HEADER_SIZE = 16;
	
	public final static int QX_BLOCK_HEADER_SIZE = 26;
	
	public final static int EQX_BLOCK_HEADER_SIZE = 38;
	
	public final static int MAX_FRAME_SIZE = 64*1024;
	
	/**
	 * 131104 bytes: room for two largest frames, each 65536 payload bytes plus a 16-byte header.
	 */
	public final static int MAX_SBS_FRAME_BUFFER_SIZE = MULTIPLE*(MAX_FRAME_SIZE + BLOCK_HEADER_SIZE);

	/**
	 * Offsets, counted from the frame start, of the two marker bytes that identify an EQX frame.
	 */
	private final static int GROUP_TYPE_INDEX = 17;
	
	private final static int CONFIRM_TYPE_INDEX = 16;

	private static final Logger logger = LoggerFactory.getLogger(SBSReceiver.class.getName());
	
	
	private static final int NOR_SLEEP = 200;

	private static final int DEF_LOOP = 100;

	private static final int TIME_OUT = 1000;
	
	/**
	 * Number of end-of-stream reads in a row that readData accepts. With a 1000 ms pause between
	 * them, about a minute passes before it gives up.
	 */
	private static final int BLOCK_TIMEOUT_RETRY = 60;
	
	private byte[] rowdata;
	
	private int frameBufferStart;
	
	private int frameBufferEnd;
	
	private InputStream stream;
	
	private SBSDispatcher dispatcher;
	
	private IOException error;
	
	private boolean isFirstFrame;
	
	private boolean isConnect;

	private long gatewayNE = -1;

	
	public SBSReceiver(SBSDispatcher newdispatcher)
	{
		super();
		this.rowdata = new byte[MAX_SBS_FRAME_BUFFER_SIZE]; 
		this.dispatcher = newdispatcher;
	}
	
	public void setInput(InputStream input)
	{
		this.stream = input;
	}
	
	public void close()
	{
	}

	public void setConnectState(boolean isConnectx)
	{
		this.isConnect = isConnectx;
	}

	@Override
	public void run() {
		// readAndDispatch also clears isConnect on an I/O error, which stops this loop. When
		// nothing was dispatched, a 5 ms pause keeps the loop from spinning.
		while (isConnect) {
			if (!readAndDispatch()) {
				nofsleep();
			}
		}
	}
	
	public boolean readAndDispatch() {
		try {
			IFrame frame = readFrame();
			if (null == frame) {
				return false;
			}
			// The frame's source is taken as the gateway id while no positive id is known, and
			// gatewayNE starts at -1.
			if (isFirstFrame || gatewayNE <= 0) {
				gatewayNE = frame.getSrc();
				isFirstFrame = false;
				logger.info("set Gateway ID = {}", gatewayNE);
			}
			dispatcher.dispatch(frame);

		} catch (IOException t) {
			isConnect = false;
			logger.error("SBSReceiver.readAndDispatch: SBSReceiver caught this exception");
			// Kept so the owner can read the cause through ocurException after the loop ends.
			this.error = t;
			return false;
		}
		return true;
	}
	
	public long fetchGateway() throws IOException {
		try {
			// Makes at most 100 attempts with a 200 ms wait before each, about 20 seconds in all,
			// and stops at the first frame whose source is 0 or more.
			for (int loop = 0; loop < DEF_LOOP; loop++) {
				CommonMethod.delay(NOR_SLEEP);
				IFrame frame = readFrame();
						
				if (frame != null) {
					gatewayNE = frame.getSrc();
					if (gatewayNE >= 0)
						break;
				}
			}
		} catch (IOException e) {
			logger.error("can't fetch gateway ne id.");
			throw e;
		}catch(InterruptedException ex){
			// An interrupt ends the search without throwing, and the caller gets whatever
			// gatewayNE holds, possibly -1.
			logger.error("can't fetch gateway ne id.",ex);
		}
		return gatewayNE;
	}
	
	public IFrame readFrame() throws IOException {
		IFrame frame = null;
		while(true)
		{
			// Parsing starts only once a full basic header is buffered. A null result from either
			// parser falls through to reading more data.
			if(frameBufferEnd - frameBufferStart >= BLOCK_HEADER_SIZE)
			{
				// An EQX frame is marked by 0x80 / 0x30 right after the basic header.
				if(frameBufferEnd - frameBufferStart >= EQX_BLOCK_HEADER_SIZE && FrameCommon.bytes2num(rowdata, frameBufferStart+CONFIRM_TYPE_INDEX, 1) == 0x80 && FrameCommon.bytes2num(rowdata, frameBufferStart+GROUP_TYPE_INDEX, 1) == 0x30)
				{
					frame = FrameCommon.getEQXFrame(rowdata, frameBufferStart, frameBufferEnd - frameBufferStart);
					if(null!=frame)
					{
						// The start moves past the payload length plus 26 for an EQX frame, or
						// plus 16 for a basic frame below, and any bytes after the frame stay for
						// the next call.
						frameBufferStart += frame.getLen() + QX_BLOCK_HEADER_SIZE;
						return frame;
					}
				}
				frame = FrameCommon.getFrame(rowdata, frameBufferStart, frameBufferEnd - frameBufferStart);
				if(null!=frame)
				{
					frameBufferStart += frame.getLen() + BLOCK_HEADER_SIZE;
					return frame;
				}
			}
			// Example: with start 100 and end 130, the 30 pending bytes are copied to index 0,
			// leaving start 0 and end 30, so the next read has the most room.
			if(frameBufferStart > 0)
			{
				System.arraycopy(rowdata,frameBufferStart,rowdata,0,frameBufferEnd-frameBufferStart);
				frameBufferEnd = frameBufferEnd-frameBufferStart;
				frameBufferStart = 0;
			}
			// A full buffer that still yields no frame cannot make progress, so all buffered bytes
			// are dropped.
			if (frameBufferEnd >= MAX_SBS_FRAME_BUFFER_SIZE) {
				frameBufferEnd = 0;
				frameBufferStart = 0;
				logger.error("SRS data error, give up the data.");
				return null;
			}
			int len = 0;
			try {
				len = readData();
			} catch (InterruptedException e) {
				logger.debug("SBSReceiver.readFrame",e);
			}
			// A timeout (-1), an empty read, or an interrupt (len stays 0) returns null, so the
			// caller polls again later.
			if (len <= 0) {
				return null;
			}
			if (frameBufferEnd + len > MAX_SBS_FRAME_BUFFER_SIZE) {
				frameBufferEnd = 0;
				frameBufferStart = 0;
				logger.error("SRS data error, give up the data.");
				return null;
			}
			frameBufferEnd += len;
		}
		
	}

	private int readData() throws IOException,InterruptedException {
		int retry = 0;
		for (; retry < BLOCK_TIMEOUT_RETRY; retry ++) {
			try {
				// Reads into the free tail of rowdata, at most 64 KiB per call.
				int len = stream.read(rowdata, frameBufferEnd, Math.min(MAX_FRAME_SIZE, rowdata.length - frameBufferEnd));

				// A -1 from read means end of stream. It is not returned but retried after a 1000
				// ms pause, and 60 in a row end with an IOException.
				if (len >= 0) {
					return len;
				}
				logger.warn("SBSReceiver.readData: receive data is empty, retry receive.");
				CommonMethod.delay(TIME_OUT);
				
			}  catch ( SocketTimeoutException e) {
				// A read timeout is not treated as an error: after a 200 ms pause it returns -1,
				// so readFrame returns null.
				logger.debug("SBSReceiver.readData",e);
				CommonMethod.delay(NOR_SLEEP);
				return -1;
			} 

			
		}
		logger.error("SBSReceiver.readData: receive data is empty, stop receive thread.");
		throw new IOException("receive data is empty");
	}

	public long getGatewayNE() {
		return gatewayNE;
	}

	public IOException ocurException() {
		return error;
	}
	
	public void setError(IOException error) {
		this.error = error;
	}

	public void nofsleep()
	{
		try {
		    CommonMethod.delay(SLEEP_TIME);
        } catch (InterruptedException e) {
            logger.debug("SBSReceiver:nofsleep", e);
        }
	}
}
