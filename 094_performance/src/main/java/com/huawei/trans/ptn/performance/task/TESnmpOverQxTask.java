/*
 * Forwards a list of SNMP messages to one NE and builds a response with one reply or error stream
 * per message. Each stream is first parsed into an SnmpMessage keyed by its request ID. The PDUs
 * are then sent one at a time, and every outcome goes into one of two maps: replies or error
 * codes. Finally those maps are turned back into response streams and an overall result code. The
 * three instance maps are shared state, so the steps must run in the order decode, send, encode;
 * encode reads only what send wrote.
 */
package com.huawei.trans.ptn.performance.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnSNMPOverQxReq;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnSNMPOverQxRsp;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnSNMPStreamInfo;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnSNMPStreamInfoList;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.uflight.qxprotocol.SnmpMessage;
import com.huawei.uflight.qxprotocol.SnmpMessageParser;
import com.huawei.uflight.qxprotocol.snmp.SnmpCommuMgr;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.snmp4j.PDU;
import org.snmp4j.asn1.BER;
import org.snmp4j.asn1.BEROutputStream;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OctetString;

/**
 * Forwards SNMP messages carried in a Qx request to an NE and returns the responses.
 */
public class TESnmpOverQxTask {
    private static final Logger LOGGER = LoggerFactory
        .getLogger(TESnmpOverQxTask.class);

    /**
     * Parsed request messages keyed by request ID; if two streams share an ID, the later one
     * replaces the earlier, so only one message is sent for that ID.
     */
    private Map<Integer, SnmpMessage> reqidToReqSnmpMsgMap = new HashMap<Integer, SnmpMessage>();

    /**
     * Wait passed to SnmpCommuMgr.send for each single message; the messages are sent one after
     * another, so the worst case grows with the number of messages.
     */
    private static final int TIME_OUT = 20000;

    /**
     * Reply messages keyed by request ID; an ID has an entry here only when a non-null response
     * PDU arrived.
     */
    private Map<Integer, SnmpMessage> reqidToRspSnmpMsgMap = new HashMap<Integer, SnmpMessage>();

    /**
     * Error codes keyed by request ID, one for each message that got no answer or whose send
     * threw.
     */
    private Map<Integer, Integer> reqidToErrCodeMap = new HashMap<Integer, Integer>();

    /**
     * Task-manager entry point: logs the request, runs the three steps against the request's NE,
     * then logs the filled response.
     */
    @TaskDes(taskmgrID = 8, cmdCode = 11537291)
    public void getPmsResInfobyNEID(QAsnSNMPOverQxReq req, QAsnSNMPOverQxRsp rsp, Task t) {

        TELogFactory.getE2ELogger().info(TEAsn1Util.getAsn1String(req));

        int neID = req.neID;

        this.decodeAsnToSnmpMsg(req);
        this.sendSnmpMsg(neID);
        this.encode(req, rsp);

        TELogFactory.getE2ELogger().info(TEAsn1Util.getAsn1String(rsp));
    }

    private void decodeAsnToSnmpMsg(QAsnSNMPOverQxReq req) {
        int len = req.lstSnmpStream.size();
        for (int i = 0; i < len; i++) {
            QAsnSNMPStreamInfo snmpStream = (QAsnSNMPStreamInfo) req.lstSnmpStream.get(i);
            // The stream is carried as text, which IOStreamConvertor turns into raw bytes for the
            // parser; addSnmpStreamAsn does the reverse with hexChangToString.
            String ss = new String(snmpStream.snmpStream);
            byte[] snmpArr = IOStreamConvertor.getByteArrayFromString(ss);
            SnmpMessage snmpMsgObj = SnmpMessageParser.parse(snmpArr);
            this.reqidToReqSnmpMsgMap.put(snmpStream.requestID, snmpMsgObj);
        }
    }

    private void sendSnmpMsg(int neID) {
        // HashMap key order, not request order, decides the send order and so the order of streams
        // in the response.
        Iterator<Integer> keysIter = this.reqidToReqSnmpMsgMap.keySet().iterator();
        List<String> reqPduList = new ArrayList<String>();
        List<String> rspPduList = new ArrayList<String>();
        List<String> reqErrPduList = new ArrayList<String>();
        while (keysIter.hasNext()) {
            Integer reqID = keysIter.next();
            SnmpMessage reqCmd = this.reqidToReqSnmpMsgMap.get(reqID);

            PDU reqPdu = reqCmd.getSnmpPDU();

            try {
                reqPduList.add(reqPdu.toString());

                // A null event and an event without a response are both treated as no answer and
                // get the same error code; a thrown exception gets a different one.
                ResponseEvent result = SnmpCommuMgr.instance().send(reqPdu, neID, TIME_OUT);
                PDU rspPdu = null;
                if (null != result) {
                    rspPdu = result.getResponse();
                }

                if (rspPdu != null) {
                    rspPduList.add(rspPdu.toString());
                    // The reply PDU is wrapped with the request's header, so the returned message
                    // repeats the request's version and community.
                    this.reqidToRspSnmpMsgMap.put(reqID, new SnmpMessage(reqCmd.getSnmpHeader(), rspPdu));
                } else {
                    reqErrPduList.add(reqPdu.toString());
                    this.reqidToErrCodeMap.put(reqID, 1090650120);
                }
            } catch (Exception e) {
                LOGGER.error("send snmp msg failed! " + reqPdu.toString(), e);
                reqidToErrCodeMap.put(reqID, 1107498876);
            }
        }

        if (!reqPduList.isEmpty()) {
            LOGGER.info("req pdu is {}.", reqPduList);
        }
        if (!rspPduList.isEmpty()) {
            LOGGER.info("response pdu is {}.", rspPduList);
        }
        if (!reqErrPduList.isEmpty()) {
            LOGGER.error("no response pdu for , {}." + reqErrPduList);
        }
    }

    private void encode(QAsnSNMPOverQxReq req, QAsnSNMPOverQxRsp rsp) {
        Iterator<Integer> keysIter = this.reqidToReqSnmpMsgMap.keySet().iterator();
        while (keysIter.hasNext()) {
            Integer reqID = keysIter.next();
            // An error entry takes precedence: the original request stream is echoed back with the
            // failure code instead of a reply.
            if (this.reqidToErrCodeMap.get(reqID) != null) {
                addErrSnmpStreamAsn(req, rsp, reqID);
                continue;
            }

            SnmpMessage rspMsg = this.reqidToRspSnmpMsgMap.get(reqID);
            if (rspMsg == null) {
                LOGGER.error("no rsponse snmp msg fund! " + reqID);
                continue;
            }

            addSnmpStreamAsn(rspMsg, rsp, reqID);
        }

        // Worked cases: 3 messages with 2 answered and 1 failed leaves both maps non-empty and
        // gives the first code; all 3 failed gives the second; no failures, or no streams at all,
        // keeps 0.
        rsp.result.result = 0;
        if ((!this.reqidToErrCodeMap.isEmpty()) && (!this.reqidToRspSnmpMsgMap.isEmpty())) {
            rsp.result.result = 1090600984;
        } else if ((!this.reqidToErrCodeMap.isEmpty()) && this.reqidToRspSnmpMsgMap.isEmpty()) {
            rsp.result.result = 1090600985;
        }
    }

    /**
     * Finds the request stream with this ID by a linear scan and copies its bytes into a failed
     * entry carrying the stored error code.
     */
    private void addErrSnmpStreamAsn(QAsnSNMPOverQxReq req, QAsnSNMPOverQxRsp rsp, Integer reqID) {
        QAsnSNMPStreamInfo tempStreamAsn = null;
        int len = req.lstSnmpStream.size();
        for (int i = 0; i < len; i++) {
            tempStreamAsn = (QAsnSNMPStreamInfo) req.lstSnmpStream.get(i);
            if (tempStreamAsn.requestID == reqID) {
                break;
            }
        }

        if (tempStreamAsn != null) {
            QAsnSNMPStreamInfo snmpStreamObj = new QAsnSNMPStreamInfo();
            snmpStreamObj.requestID = reqID;

            QAsnSingleReturn tempPoReturn = new QAsnSingleReturn();
            tempPoReturn.retCode = this.reqidToErrCodeMap.get(reqID);
            tempPoReturn.isSuccess = false;

            snmpStreamObj.poReturn = tempPoReturn;
            snmpStreamObj.snmpStream = tempStreamAsn.snmpStream;

            // The response list is created on first use, so it stays null when nothing was added.
            if (rsp.lstSnmpStream == null) {
                QAsnSNMPStreamInfoList streamList = new QAsnSNMPStreamInfoList();
                rsp.lstSnmpStream = streamList;
            }

            rsp.lstSnmpStream.add(snmpStreamObj);
        } else {
            LOGGER.error("QAsnSNMPStreamInfo not fund for reqID.");
        }
    }

    /**
     * Re-encodes a reply as a complete SNMP message (outer SEQUENCE of version, community and
     * PDU), converts it to text bytes and appends it as a successful entry.
     */
    private void addSnmpStreamAsn(SnmpMessage rspMsg, QAsnSNMPOverQxRsp rsp, Integer reqID) {
        QAsnSNMPStreamInfo snmpStreamObj = new QAsnSNMPStreamInfo();
        snmpStreamObj.requestID = reqID;

        // l collects the content length of the outer SEQUENCE; the buffer adds its
        // length-of-length bytes plus one tag byte. For example, 150 content bytes need 2 length
        // bytes (0x81 0x96), so the buffer is 153 bytes.
        int l = 0;
        Integer32 version = new Integer32(rspMsg.getSnmpHeader().getVersion());
        l += version.getBERLength();

        OctetString os = new OctetString(rspMsg.getSnmpHeader().getCommunity());
        l += os.getBERLength();

        PDU rspPdu = rspMsg.getSnmpPDU();
        l += rspPdu.getBERLength();

        BEROutputStream outputStream = new BEROutputStream(ByteBuffer.allocate(l + BER.getBERLengthOfLength(l) + 1));

        QAsnSingleReturn tempPoReturn = new QAsnSingleReturn();
        try {
            // SNMP message is a BER sequence: version, community, PDU
            BER.encodeHeader(outputStream, 48, l);
            l += BER.getBERLengthOfLength(l) + 1;
            version.encodeBER(outputStream);
            os.encodeBER(outputStream);
            rspPdu.encodeBER(outputStream);

            // The buffer was sized exactly, so its whole backing array is the encoded message with
            // no trailing space.
            snmpStreamObj.snmpStream = IOStreamConvertor.hexChangToString(outputStream.getBuffer().array()).getBytes();
            tempPoReturn.retCode = 0;
            tempPoReturn.isSuccess = true;
            snmpStreamObj.poReturn = tempPoReturn;
        } catch (IOException e) {
            LOGGER.error("encode failed! " + rspMsg.getSnmpPDU(), e);
            // On an encoding failure the entry is still added, but with an empty stream and a
            // failure flag, so the caller still sees one entry per request ID.
            tempPoReturn.retCode = 1090646019;
            tempPoReturn.isSuccess = false;
            snmpStreamObj.snmpStream = new byte[0];
            snmpStreamObj.poReturn = tempPoReturn;
        } finally {
            try {
                outputStream.close();
            } catch (IOException e) {
                LOGGER.error("close output stream failed!", e);
            }
        }

        if (rsp.lstSnmpStream == null) {
            QAsnSNMPStreamInfoList streamList = new QAsnSNMPStreamInfoList();
            rsp.lstSnmpStream = streamList;
        }

        rsp.lstSnmpStream.add(snmpStreamObj);
    }
}
