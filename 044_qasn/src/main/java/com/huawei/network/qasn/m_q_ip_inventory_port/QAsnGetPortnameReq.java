/*
 * Carries a request made of a user identifier and a list of port indexes from the common module,
 * encoded as one fstru sequence with userID first and portIndexList second. deserialize reads the
 * fields back in that same order, and print and toString give an indented text form.
 */
package com.huawei.network.qasn.m_q_ip_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnPortIndexList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetPortnameReq implements FStruct{
    /**
     * -1 marks an unset value, and a null from the decoder leaves it at -1 rather than zero.
     */
    public int userID = -1;
    public QAsnPortIndexList portIndexList = new QAsnPortIndexList();

    /* QAsnGetPortnameReq Constructors */
    public QAsnGetPortnameReq() {

    }

    /** copy constructor */
    public QAsnGetPortnameReq(QAsnGetPortnameReq arg) {
        userID = arg.userID;
        portIndexList = new QAsnPortIndexList(arg.portIndexList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // The field order here must match the reads in deserialize, which take elements by
        // position.
        enc.serializeInteger(BigInteger.valueOf(userID));
        portIndexList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /* QAsnGetPortnameReq Deserialize */
    public void deserialize(Decoder dec)  throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger b_i;
        b_i = dec.deserializeInteger();
        if (null != b_i) {
            userID = b_i.intValue();
        }
        portIndexList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /* QAsnGetPortnameReq Print */
    public void print(PrintStream os, int ind) {
        int ii;
        // With ind 0 the output is the header line, then the userID and portIndexList lines
        // indented by two spaces, then a closing brace with no newline after it, so the caller
        // decides what follows.
        os.println("{ -- SEQUENCE --");
        for (ii=0;ii<ind+2;++ii) os.print(' ');
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (ii=0;ii<ind+2;++ii) os.print(' ');
        os.print("portIndexList = ");
        portIndexList.print(os,ind+2);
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
