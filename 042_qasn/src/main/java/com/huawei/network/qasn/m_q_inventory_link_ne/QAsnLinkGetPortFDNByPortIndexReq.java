/*
 * Builds a request that pairs a user identifier with a list of port indexes, encoded as a
 * two-field sequence. The list field is named neIDList but holds a QAsnPortIndexList. serialize
 * writes userID and then the list. deserialize reads them back in the same order into this
 * instance. print and toString produce an indented text form.
 */
package com.huawei.network.qasn.m_q_inventory_link_ne;

import com.huawei.network.qasn.m_q_common.QAsnPortIndexList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnLinkGetPortFDNByPortIndexReq implements FStruct {
    public int userID = -1;
    /**
     * Despite its name, this field holds a QAsnPortIndexList. It is created up front so that
     * deserialize can fill it in place.
     */
    public QAsnPortIndexList neIDList = new QAsnPortIndexList();

    public QAsnLinkGetPortFDNByPortIndexReq() {
    }

    /**
     * The list is copied into a new QAsnPortIndexList rather than shared with arg.
     */
    public QAsnLinkGetPortFDNByPortIndexReq(QAsnLinkGetPortFDNByPortIndexReq arg) {
        userID = arg.userID;
        neIDList = new QAsnPortIndexList(arg.neIDList);
    }

    /**
     * userID is always written, including the -1 default, and is followed by the list. deserialize
     * relies on this order.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr;
        seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        neIDList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * If deserializeInteger returns null, userID keeps its current value, which is -1 on a new
     * instance.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr;
        seq_nr = dec.deserializeSequence();
        BigInteger bi;
        bi = dec.deserializeInteger();
        if (null != bi) {
            userID = (bi.intValue());
        }
        neIDList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * The fields are printed in encoding order. The closing brace is left without a newline.
     */
    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neIDList = ");
        neIDList.print(os, indent + 2);
        os.println();
        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
