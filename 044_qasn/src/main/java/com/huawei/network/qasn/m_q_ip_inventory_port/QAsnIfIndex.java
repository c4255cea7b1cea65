/*
 * Pairs a network element ID with an interface index and moves the pair to and from the fstru wire
 * form as a sequence of two integers, neID before ifIndex. It is the element type of
 * QAsnIfIndexList, whose deserialize creates one of these per entry.
 */
package com.huawei.network.qasn.m_q_ip_inventory_port;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnIfIndex implements FStruct{
    /**
     * Both IDs default to -1, and that value also stays in place when the decoder yields no
     * integer for a field.
     */
    public int neID = -1;
    public int ifIndex = -1;

    /* QAsnIfIndex Constructors */
    public QAsnIfIndex() {

    }

    /** copy constructor */
    public QAsnIfIndex(QAsnIfIndex arg) {
        neID = arg.neID;
        ifIndex = arg.ifIndex;
    }

    /* QAsnIfIndex Serialize */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(neID));
        enc.serializeInteger(BigInteger.valueOf(ifIndex));
        enc.finishedBy(seq_nr);
    }

    /* QAsnIfIndex Deserialize */
    public void deserialize(Decoder dec)  throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger b_i;
        // One b_i is reused for both reads, and each null check guards only the field that was
        // just read.
        b_i = dec.deserializeInteger();
        if (null != b_i) {
            neID = b_i.intValue();
        }
        b_i = dec.deserializeInteger();
        if (null != b_i) {
            ifIndex = b_i.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    /* QAsnIfIndex Print */
    public void print(PrintStream os, int ind) {
        int ii;
        // Example with ind 0, neID 5 and ifIndex 7: the header line, then "  neID = 5,", then "
        // ifIndex = 7", then "}" with no newline after it.
        os.println("{ -- SEQUENCE --");
        for (ii=0;ii<ind+2;++ii) os.print(' ');
        os.print("neID = ");
        os.print(neID);
        os.println(',');
        for (ii=0;ii<ind+2;++ii) os.print(' ');
        os.print("ifIndex = ");
        os.print(ifIndex);
        os.println();
        for (ii=0;ii<ind;++ii) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os,0);
    }

    public String toString() {
        //- Print into an in-memory stream
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
