/*
 * Holds a request made of an integer neID and a list of QAsnSNMPStreamInfo entries, and converts
 * it to and from an encoded sequence through the fstru Encoder and Decoder. serialize and
 * deserialize handle the two fields in the same order, neID then lstSnmpStream, and neither is
 * optional, so the two methods must change together. print renders a nested text form, and
 * toString returns that text as a string.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ne;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSNMPOverQxReq implements FStruct {

    /**
     * Keeps -1 after deserialize when the decoder yields no integer for it.
     */
    public int neID = -1;

    public QAsnSNMPStreamInfoList lstSnmpStream = new QAsnSNMPStreamInfoList();

    public QAsnSNMPOverQxReq() {
    }

    /**
     * neID is copied by value and the list is rebuilt through the list copy constructor, which
     * shares the same QAsnSNMPStreamInfo objects with arg.
     */
    public QAsnSNMPOverQxReq(QAsnSNMPOverQxReq arg) {
        this.neID = arg.neID;
        this.lstSnmpStream = new QAsnSNMPStreamInfoList(arg.lstSnmpStream);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.neID));
        this.lstSnmpStream.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * Fills this object in place; the list is not cleared first, so decoding into a used instance
     * appends the new entries after the old ones.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger neIDValue = dec.deserializeInteger();
        if (null != neIDValue) {
            // intValue keeps only the low 32 bits, so an encoded value of 4294967301 (2^32 + 5)
            // ends up as 5.
            this.neID = neIDValue.intValue();
        }
        this.lstSnmpStream.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Fields go one per line at indent + 2 spaces and the closing brace at indent spaces with no
     * trailing newline, so an enclosing print can append a comma right after it.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(this.neID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lstSnmpStream = ");
        this.lstSnmpStream.print(os, indent + 2);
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
