/*
 * Holds one entry of the stream list, made of an integer requestID, a byte array snmpStream and an
 * optional QAsnSingleReturn, and encodes it as a sequence. serialize writes the three parts in
 * field order and marks poReturn with implicit tag (2, 0) when it is non-null. deserialize reads
 * them back in the same order, probing for that tag before reading poReturn. print shows the bytes
 * through FStruFormat and skips poReturn when it is absent, and toString captures the printed
 * text.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ne;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSNMPStreamInfo implements FStruct {

    public int requestID = -1;

    /**
     * Passed to the encoder as is; on a new instance it stays null until it is set or decoded.
     */
    public byte[] snmpStream;

    public QAsnSingleReturn poReturn = null;

    public QAsnSNMPStreamInfo() {
    }

    /**
     * Deep-copies the byte array, so arg.snmpStream must be non-null; poReturn is copied only when
     * present.
     */
    public QAsnSNMPStreamInfo(QAsnSNMPStreamInfo arg) {
        this.requestID = arg.requestID;
        this.snmpStream = new byte[arg.snmpStream.length];
        // After this copy, changing the bytes in either object leaves the other unchanged.
        System.arraycopy(arg.snmpStream, 0, this.snmpStream, 0, arg.snmpStream.length);
        if (arg.poReturn != null) {
            this.poReturn = new QAsnSingleReturn(arg.poReturn);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.requestID));
        enc.serializeOctetString(this.snmpStream);
        if (this.poReturn != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.poReturn.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * requestID keeps its previous value, -1 on a new instance, when the decoder yields no
     * integer; snmpStream is replaced by whatever array the decoder returns.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger requestIDValue = dec.deserializeInteger();
        if (null != requestIDValue) {
            this.requestID = requestIDValue.intValue();
        }
        this.snmpStream = dec.deserializeOctetString();
        // The optional part is read only when tag (2, 0) is present, and it is the last part
        // before the sequence is closed, matching serialize.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.poReturn = new QAsnSingleReturn();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poReturn.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("requestID = ");
        os.print(this.requestID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("snmpStream = ");
        os.print(FStruFormat.convertToString(this.snmpStream));
        os.println(',');
        if (this.poReturn != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poReturn = ");
            this.poReturn.print(os, indent + 2);
            os.println();
        }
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
