/*
 * Response that pairs a tunnel ID, held as raw bytes, with a result structure. serialize writes
 * the octet string and then the result inside one sequence, and deserialize reads them back in
 * that order. The decoded byte array replaces strTunnelID outright, while the result object is
 * filled in place. The copy constructor duplicates the bytes and builds a new result. print shows
 * the bytes through FStruFormat.convertToString.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnGetUseTunnelIDRsp implements FStruct {

    // 隧道ID
    public byte[] strTunnelID;

    /**
     * 操作结果
     */
    public QAsnSingleReturn result = new QAsnSingleReturn();

    public QAsnGetUseTunnelIDRsp() {
    }

    public QAsnGetUseTunnelIDRsp(QAsnGetUseTunnelIDRsp other) {
        // Allocates a new array of the same length and copies every byte, so the copy does not
        // share the source array.
        strTunnelID = new byte[other.strTunnelID.length];
        System.arraycopy(other.strTunnelID, 0, strTunnelID, 0, other.strTunnelID.length);
        result = new QAsnSingleReturn(other.result);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // The octet string must come before the result; deserialize reads in that order.
        enc.serializeOctetString(strTunnelID);
        result.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // The field takes the array the decoder returns, whatever was held before.
        strTunnelID = dec.deserializeOctetString();
        // Fills the existing result object, the one created when this response was constructed.
        result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strTunnelID = ");
        // Bytes are turned into text through FStruFormat before printing.
        os.print(FStruFormat.convertToString(strTunnelID));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("result = ");
        result.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        // Captures print output in memory and returns it as a string.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
