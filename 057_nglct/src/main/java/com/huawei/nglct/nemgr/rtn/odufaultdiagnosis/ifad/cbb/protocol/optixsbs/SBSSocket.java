/*
 * Owns the TCP connection used to send SBS frames and can send a handshake frame to one NE every
 * 10 seconds. connect must come before sendFrame, since it obtains the output stream. disconnect
 * closes the socket and sets it to null, after which timer ticks send nothing. startShakeHand and
 * stopShakeHand manage a Timer whose ticks call run.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.optixsbs;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Timer;
import java.util.TimerTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SBSSocket extends TimerTask  {
	
	public final static int MULTIPLE = 2;
	
	public final static int PUMP_SIZE = 32;
	
	public final static int BLOCK_TIMEOUT = 50;
	
	public final static int BLOCK_TIMEOUT_RETRY = 10;
	
	public final static int MAX_FRAME_SIZE = 64*1024;
	
	/**
	 * Equals 2 x (65536 + 16), the same buffer size that SBSReceiver works out.
	 */
	public final static int MAX_SBS_FRAME_BUFFER_SIZE = 131104;

	public final static int BLOCK_HEADER_SIZE = 16;
	
	private static final int SHAKEHANDINTERVAL = 10000;

	private static final Logger logger = LoggerFactory.getLogger(SBSSocket.class.getName());

	private Timer shakeHandTimer;
	
	private int shakeHandInterval;
	
	private long shakeHandNE;

	private Socket socket;
	
	private OutputStream ostream;

	public SBSSocket() {
		super();
		this.shakeHandTimer = null;
		this.shakeHandInterval = SHAKEHANDINTERVAL;
		this.shakeHandNE = 0;
		this.socket = null;
		this.ostream = null;
	}
	
	public void connect(String host, int port) throws IOException
	{
		logger.debug("Establish SBS connection to {}:{}", host, port);

		this.socket = new Socket(host, port);
		this.ostream = this.socket.getOutputStream();
		this.socket.setKeepAlive(true);
		this.socket.setSoLinger(false, 0);
		this.socket.setTcpNoDelay(true);
		// Reads from this socket's input stream fail with SocketTimeoutException after 50 ms
		// without data.
		this.socket.setSoTimeout(BLOCK_TIMEOUT);
	}

	public void sendFrame(SBSFrame frame) throws IOException
	{
		this.ostream.write(frame.getBytes());
	}

	public void shakeHand(long ne)
	{
		// A default frame is command 2 with source 0 and no payload, so it is 16 bytes on the
		// wire.
		SBSFrame frame = new SBSFrame();
		frame.setDest(ne);

		try {
			sendFrame(frame);
		} catch (IOException e) {
			// The failure is only logged, so a failed send during a timer tick does not end the
			// timer thread.
			logger.error("Send shake hand command failed!");
		}
	}
	
	/**
	 * Later calls only change the target NE; after stopShakeHand a new call schedules a fresh
	 * timer task.
	 */
	public void startShakeHand(long ne)
	{
		this.shakeHandNE = ne;
		if (this.shakeHandTimer == null)
		{
			this.shakeHandTimer = new Timer();
			// A new wrapper task is scheduled because a TimerTask instance, this one included, can
			// be scheduled only once. It first runs after 10 s, then every 10 s.
			this.shakeHandTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					SBSSocket.this.run();
				}
			}, this.shakeHandInterval, this.shakeHandInterval);
		}
	}
	
	public void stopShakeHand()
	{
		if (this.shakeHandTimer != null)
		{
			// cancel also ends the timer's thread, and setting the field to null lets
			// startShakeHand create a new timer.
			this.shakeHandTimer.cancel();
			this.shakeHandTimer = null;
		}
	}

	public void disconnect() throws IOException{
		logger.debug("Disconnect from SBS host");
		if (socket != null && !socket.isClosed())
			socket.close();
		ostream = null;
		socket = null;
	}
	
	public void run() {
		if (this.socket != null)
			shakeHand(this.shakeHandNE);
	}
}
