package com.huawei.trans.ptn.lldp.task;

/**
 * A class to define command codes.
 */
public class CommandCode {
	/**
	 * Command codes that identify requests and notifications; the values must match the ones the
	 * peers use.
	 */
	public static final int QCMD_SYNC_ALL_PEER = 0xb0071f;
	public static final int QCMD_NOTIFY_L2VIEW_REFRESH = 0xc4e4;
	public static final int QCmd_LinkSearch = 0xb006a0;
	public static final int QCMD_SYNC_REAL_NEIGHBORS = 0xc4e5;
	public static final int QCMD_GETPORTIP = 0xb007f0;
	public static final int Cmd_AddreAuto = 0x8101c6;

    // a class to define command codes for NMIPAlloc.
    public static class NMIPAllocCmdCode {
        public static final int QCMD_PORT_SET_IP = 0xb00da9;
        public static final int QCMD_GET_PORT_CAPABILITY = 0xb00dab;
    }

}
