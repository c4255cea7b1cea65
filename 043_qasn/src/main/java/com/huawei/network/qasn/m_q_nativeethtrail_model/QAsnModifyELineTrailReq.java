/*
 * Holds a byte-string identifier and a trail attribute record, encoded as a two-field fstru
 * SEQUENCE with no optional part. The identifier comes first, then the record, in both serialize
 * and deserialize. deserialize replaces uniqueID with a newly read array and fills trailAttr in
 * place.
 */
package com.huawei.network.qasn.m_q_nativeethtrail_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnModifyELineTrailReq implements FStruct {

    /**
     * No default value; it stays null until assigned or deserialized.
     */
    public byte[] uniqueID;

    public QAsnNativeEthTrailBase trailAttr
    = new QAsnNativeEthTrailBase();

    public QAsnModifyELineTrailReq() {
    }

    /**
     * Copies the bytes into a new array so that arg and this do not share storage; arg.uniqueID
     * must be non-null here.
     */
    public QAsnModifyELineTrailReq(QAsnModifyELineTrailReq arg) {
        uniqueID = new byte[arg.uniqueID.length];
        System.arraycopy(arg.uniqueID, 0, uniqueID, 0, arg.uniqueID.length);

        trailAttr = new QAsnNativeEthTrailBase(arg.trailAttr);
    }

    public void serialize(Encoder enc)
    throws FStruException {

        int seq_nr = enc.serializeSequence();

        // Written as an octet string before trailAttr; deserialize reads the fields in the same
        // order.
        enc.serializeOctetString(uniqueID);

        trailAttr.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
    throws FStruException {

        int seq_nr = dec.deserializeSequence();

        uniqueID = dec.deserializeOctetString();

        trailAttr.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {

        int ii;

        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ++ii) {os.print(' ');}
        os.print("uniqueID = ");
        // The raw bytes are rendered through FStruFormat.convertToString rather than printed
        // directly.
        os.print(net.quarania.util.FStruFormat.convertToString(uniqueID));
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) {os.print(' ');}
        os.print("trailAttr = ");
        trailAttr.print(os, indent + 2);
        os.println();

        for (ii = 0; ii < indent; ++ii) {os.print(' ');}
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        this.print(os, 0);
    }

    /**
     * If you want debug or log the value,
     * Please call this method
     */
    @Override
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
