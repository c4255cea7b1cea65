package com.huawei.uflight.trapconnector.core;

final class CommUtil {

	private CommUtil() {
	}

	/**
	 * Constant Definition of commands
	 */
	public interface CmdCode {

		/**
		 * internal message, communication layer detect if the host exists
		 */
		int IFMSCOM_CMD_SHAKE_HAND = 3;

		/**
		 * internal message, client requests establish connection with server
		 */
		int IFMSCOM_CMD_INIT_CONNECTION = 4;
		
		/**
		 * internal message, Fail to establish Fra-Fms connection;
		 */
		int IFMSCOM_CMD_CONNECTION_FAIL = 12;  
		int IFMSCOM_CMD_CONNECTION_SUCCESS = 13;  ///< Established Fra-Fms connection.
		int FAULT_CMD_TO_TRAP_RECEIVER_RELOAD = 20;  ///< Internal Message, notify TrapReceiver reload whole mib of Fault Module
	}

	/**
	 * Define the status of communication layer to upper layer
	 * 
	 */
	public static class CommState {
		/** can't establish connection with the server*/
		public static final byte SOCKET_FAIL = -1;
		/** This message queue handle is not registered in MsgQueueManager */
		public static final byte NOT_REGISTER = -2;
		/** exception occurs at socket level */
		public static final byte SOCKET_ERROR = -3;
		/** The remote is not connected */
		public static final byte NOT_CONNECT = -3;
		/** The communication channel can work normally */
		public static final byte NORMAL = 1;
		/** The current connection is closed */
		public static final byte CLOSED = 2;	
		
	}
	
	/**
	 * Define the priority of messages
	 * 
	 */
	public static class MsgPriority {
		public static final int HIGH = 1;
		public static final int LOW = 2;
	}

	/**
	 * Define the connection state of the client
	 * 
	 */
	public interface ConnState {
		int IDLE = 1;
		int CONNECTING = 2;
		int CONNECTED = 3;
		int DISCONNECTING = 4;
		int DISCONNECTED = 5;

	}

	/**
	 * the constant that indicates the state of sending messages
	 * 
	 */
	public interface SendState {
		/** Connection exception */
		int SOCKET_ERROR = CommState.SOCKET_ERROR;		
		/** Wait for reply timeout */
		int TIMEOUT = -1; 
		/** Send successful, and reply successful */
		int SUCCESS = 0;  
		/** The status of the message before sending */
		int INITIAL = 1;
		/** Wait for reply message */
		int WAITING = 2; 
		/** The message is cancelled artificially */
		int CANCEL = 3;   
	}

	/**
	 * define the type of message
	 * 
	 */
	public static class MsgType {
		public static final int MSG_REQUEST_NBC = 1;
		public static final int MSG_REQUEST_BC = 2;
		public static final int MSG_ACK = 3;
		public static final int MSG_SHAKEHAND = 4;
		public static final int MSG_INIT_CONNECTION = 5;

	}

	/**
	 * Converts an int to its 4 bytes, highest byte first
	 */
	protected static byte[] intToBytes(final int n) {
		int byteNums = 4; // 4 bytes of integer
		byte[] b = new byte[byteNums];
		b[0] = (byte) (n >> (byteNums-1) * 8);
		b[1] = (byte) (n >> (byteNums-2) * 8);
		b[2] = (byte) (n >> (byteNums-3) * 8);
		b[3] = (byte) n;

		return b;
	}

	protected static int bytesToInt(final byte[] bytes) {
		int byteNums = bytes.length;
		if (byteNums != 4) {
			throw new IllegalArgumentException("bytesToInt(): bytes.length != 4");
		}
		// The mask stops a negative byte from setting all the higher bits.
		final int maxUnsignedByte = 0xff; // 0xff = 255
		final int byte1 = 24; // shift of the highest byte: (4-1)*8
		final int byte2 = 16;
		final int byte3 = 8;	
		int result = 0;
		
		// Example: {0, 0, 1, 0} gives 256; a first byte of 0x80 or more gives a negative int.
		result = ((bytes[0] & maxUnsignedByte) << byte1) + ((bytes[1] & maxUnsignedByte) << byte2);
		result += ((bytes[2] & maxUnsignedByte) << byte3) + (bytes[3] & maxUnsignedByte);

		return result;
	}

	public interface CommNotify {
		/** magic serial number for ineffective connection */
		char UNCONNECTED = 1;
	}
}
