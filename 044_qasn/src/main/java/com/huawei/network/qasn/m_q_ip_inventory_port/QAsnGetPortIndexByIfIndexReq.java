/*
 * Holds a request made of an integer user identifier and a list of interface-index entries, and
 * moves it to and from the fstru wire form as one sequence. serialize and deserialize must handle
 * the fields in the same order, userID then ifIndexList, because the decoder reads them by
 * position. print and toString render the same fields as indented text.
 */
package com.huawei.network.qasn.m_q_ip_inventory_port;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetPortIndexByIfIndexReq implements FStruct{
    /**
     * Stays -1 until it is set or decoded. deserialize leaves it unchanged when the decoder yields
     * no integer, and BigInteger.intValue keeps only the low 32 bits of a larger value.
     */
    public int userID = -1;
    public QAsnIfIndexList ifIndexList = new QAsnIfIndexList();

    /* QAsnGetPortIndexByIfIndexReq Constructors */
    public QAsnGetPortIndexByIfIndexReq() {

    }

    /** copy constructor */
    public QAsnGetPortIndexByIfIndexReq(QAsnGetPortIndexByIfIndexReq arg) {
        userID = arg.userID;
        // The list copy constructor builds a new list but shares its QAsnIfIndex elements, so
        // editing an element changes both requests.
        ifIndexList = new QAsnIfIndexList(arg.ifIndexList);
    }

    /* QAsnGetPortIndexByIfIndexReq Serialize */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        ifIndexList.serialize(enc);
        // Closes the sequence opened above, using the number that serializeSequence returned.
        enc.finishedBy(seq_nr);
    }

    /* QAsnGetPortIndexByIfIndexReq Deserialize */
    public void deserialize(Decoder dec)  throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger b_i;
        b_i = dec.deserializeInteger();
        if (null != b_i) {
            userID = b_i.intValue();
        }
        ifIndexList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /* QAsnGetPortIndexByIfIndexReq Print */
    public void print(PrintStream os, int ind) {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii=0;ii<ind+2;++ii) os.print(' ');
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (ii=0;ii<ind+2;++ii) os.print(' ');
        os.print("ifIndexList = ");
        ifIndexList.print(os,ind+2);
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
