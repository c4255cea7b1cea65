/*
 * Holds a verify request made of an integer userID and a QAsnSAPList of port and VLAN entries, and
 * encodes it to or decodes it from a sequence. serialize and deserialize handle userID first and
 * then the list, and that order is what lets one side read what the other wrote. print writes an
 * indented textual form, and toString collects it into a String.
 */
package com.huawei.network.qasn.m_q_ip_ctp_op;

import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAPList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVerifyPortVlanIDReq implements FStruct {

    public int userID = -1;
    public QAsnSAPList portAndVlanList = new QAsnSAPList();

    public QAsnVerifyPortVlanIDReq() {
    }

    public QAsnVerifyPortVlanIDReq(QAsnVerifyPortVlanIDReq arg) {
        userID = arg.userID;
        // Builds a new list from the source's list, so the copy and the original hold separate
        // list objects.
        portAndVlanList = new QAsnSAPList(arg.portAndVlanList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(userID));

        portAndVlanList.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        {
            BigInteger bi = dec.deserializeInteger();
            // Assigns only when the decoder returns a value, so a missing integer leaves the -1
            // default.
            if (null != bi)
                userID = bi.intValue();
        }

        portAndVlanList.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    /**
     * Nested output is printed with indent + 2, so each level of nesting shifts its lines two more
     * spaces to the right.
     */
    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("userID = ");
        os.print(userID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("portAndVlanList = ");
        portAndVlanList.print(os, indent + 2);
        os.println();

        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        // Closing flushes the PrintStream into baos; the String is built from those bytes with the
        // platform default charset.
        ps.close();
        return baos.toString();
    }
}
