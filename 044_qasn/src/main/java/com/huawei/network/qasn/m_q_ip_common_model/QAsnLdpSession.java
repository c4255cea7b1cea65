/*
 * Holds the state of one LDP session as public fields. The peer and local LDP IDs and the TCP
 * connection are byte arrays that start empty. The session state, timers and keepalive counters
 * are ints that default to 0.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * The ldp session.
 */
@NiClass
public class QAsnLdpSession extends BaseFStruct {
    public int neID;
    public int vrID;
    public byte[] strPeerLDPID = new byte[0];
    public byte[] strLocalLDPID = new byte[0];
    public int iSessionState;
    public int iSessionRole;
    public int iReconnectTimer;
    public int iRecoveryTimer;
    public int iNegoKeepaliveTimer;
    public int iSentKeepaliveMsgCnt;
    public int iRcvKeepaliveMsgCnt;
    public int iLabelAdvMode;
    public int iPeerLabelResStat;
    public int iSessionAge;
    public int iRemoteDevID;
    public int iMD5Flag;
    public byte[] strTCPConn = new byte[0];
    public int iSessionFTFlag;
}
