/*
 * Holds a user ID, a resource key object, a parameter object and a session ID byte string, and
 * encodes them in that order as one sequence. deserialize reads the same four items in the same
 * order, so adding or moving a field means editing both methods together. The two nested objects
 * are created at field initialization, so they decode into existing instances and are never null
 * here. print lays the fields out one per line, indenting nested objects two columns deeper.
 * toString captures that printed text into a string.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnSPRingPingPara;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnStartSPRingPingReq implements FStruct {
    /**
     * Defaults to -1, and keeps that value when the decoded integer is null.
     */
    public int iUserID = -1;
    public QAsnUniResID oRingKey = new QAsnUniResID();
    public QAsnSPRingPingPara param = new QAsnSPRingPingPara();
    /**
     * Starts null. The copy constructor reads its length, so a source object must have sessionID
     * set before it is copied.
     */
    public byte[] sessionID;

    public QAsnStartSPRingPingReq() {
    }

    /**
     * The session bytes go into a new array, so the copy and the original do not share that array.
     * The key and the parameters are each built through their own copy constructor.
     */
    public QAsnStartSPRingPingReq(QAsnStartSPRingPingReq arg) {
        this.iUserID = arg.iUserID;
        this.oRingKey = new QAsnUniResID(arg.oRingKey);
        this.param = new QAsnSPRingPingPara(arg.param);
        this.sessionID = new byte[arg.sessionID.length];
        System.arraycopy(arg.sessionID, 0, this.sessionID, 0, arg.sessionID.length);
    }

    public void serialize(Encoder enc) throws FStruException {
        // The number returned here must be passed to finishedBy to close this same sequence after
        // the last field.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.iUserID));
        this.oRingKey.serialize(enc);
        this.param.serialize(enc);
        enc.serializeOctetString(this.sessionID);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        // A null integer leaves iUserID at its current value.
        if (null != bi) {
            this.iUserID = bi.intValue();
        }
        // The order here must match serialize: integer, key, parameters, then octet string. Any
        // change in the order breaks the decoding of every field after it.
        this.oRingKey.deserialize(dec);
        this.param.deserialize(dec);
        this.sessionID = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    /**
     * Nested key and parameter objects receive indent + 2 as their base. For example, with indent
     * 0 their inner fields print four spaces in.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iUserID = ");
        os.print(this.iUserID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("oRingKey = ");
        this.oRingKey.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("param = ");
        this.param.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("sessionID = ");
        os.print(FStruFormat.convertToString(this.sessionID));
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
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
