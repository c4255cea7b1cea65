/*
 * Runs as a thread that reads framed messages from an input stream: a fixed 36-byte header, then a
 * body whose length the header gives. Each complete message is wrapped as a TrapMSGPacket and
 * passed to the current DataAccepter. Calling close() before the stream fails marks the end as
 * expected, so the error is not logged and the comm handle's error handler is not triggered.
 */
package com.huawei.uflight.trapconnector.core;

import java.io.BufferedInputStream;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class CommReader extends Thread {
	
	private Logger logger = LoggerFactory.getLogger(CommReader.class);	
	/**
	 * 64*1024+1024 = 66560 bytes, which is enough for any body up to that size without
	 * reallocating.
	 */
	private static final int DEFAULT_BUF_LEN = 64 * 1024 + 1024;
	/**
	 * 4*1024*1024 = 4194304 bytes; any larger body length in a header ends the reader.
	 */
	private static final int UPPER_LIMIT_BUF_LEN = 4 *1024 * 1024;
	private BufferedInputStream in;
	private DataAccepter dataAccepter;
	private byte[] byteBuffer = new byte[DEFAULT_BUF_LEN];
	/**
	 * Set by close() or by the first abort(); once true, abort() no longer calls handleError.
	 */
	private boolean normalClose = false;
	private TrapCommHandle trapCommHandle;
	private static final AtomicInteger threadNum = new AtomicInteger(0);
	
	CommReader(final TrapCommHandle commHandle, final BufferedInputStream inputStream, final DataAccepter dataAccepters) {
		trapCommHandle = commHandle;
		in=inputStream;
		dataAccepter = dataAccepters;
		setName(getClass().getName() + threadNum.getAndIncrement());
	}
	
	void setAccepter(DataAccepter accepter) {
		this.dataAccepter = accepter;
	}
	
	public void run() {
		TrapMSGHead head = null;
		boolean readHead = true;
		// length of the message head
		int readLength = 36;
		int contentLength = 0;
		int bufPos = 0;
		
		try {
			while (true) {
			
				int len = 0;
				if (null != byteBuffer) {
					// Short reads resume at the same place; e.g. 20 of 36 header bytes leaves
					// readLength 16 and bufPos 20 for the next read.
					len = in.read(byteBuffer, bufPos, readLength);
				}
				
				if (len <= 0) {
					logger.error("|CommReader|run()|Read Error, len=" + len);			
					break;
				}
				
				if (len < readLength) {
					readLength -= len;
					bufPos += len;	
					continue;
				}
				bufPos = 0;
				
				if (readHead) {
					head = new TrapMSGHead();
					head.fromByte(byteBuffer);
					TrapCommHandle.logTrace("From socket;", head);
					contentLength = head.getContentLen();
					// A header with zero (or negative) length skips the body read and is
					// dispatched at once with contentLength 0.
					if (contentLength > 0) {
						if(contentLength > UPPER_LIMIT_BUF_LEN) {
							throw new IllegalArgumentException("invalid content length of MSG:" + contentLength);
						}
						readHead = false;
						readLength = contentLength;
						//update byteBuffer size for the next read if needs
						if(contentLength > byteBuffer.length) {
							byteBuffer = new byte[contentLength];
						}						
						continue;
					}
				}
				
				if (dataAccepter != null) {
					TrapMSGPacket packet = new TrapMSGPacket(head,byteBuffer,contentLength);				
					dataAccepter.sendToDispatch(packet);
				}
				
				//Reset the byteBuffer to default len
				if(byteBuffer.length > UPPER_LIMIT_BUF_LEN) {
					byteBuffer = new byte[DEFAULT_BUF_LEN];
				}
				readHead = true;
				readLength = 36;
				contentLength = 0;
				
			}
		} catch (Exception exp) {
			// After close(), the stream failing is expected, so the exception is not logged.
			if (!normalClose) {
				logger.error("error",exp);
			}
		} finally {
			abort();
		}

		dataAccepter = null;
		in = null;
		byteBuffer = null;
		
		trapCommHandle = null;
		
		logger.info("CommReader exited");
	}

	private void abort() {	
		logger.error("come in abort normalClose = " + normalClose);
		if (!normalClose) {
			logger.error("come in abort");
			normalClose = true;
			trapCommHandle.handleError();
		}
	}

	void close() {
		normalClose = true;
	}
	

}
