/*
 * Holds a set request made of an integer userID and a QAsnIfSecuUrpfList, and encodes it as a
 * sequence or decodes it from one. Both directions handle userID first and the list second, inside
 * a sequence opened and closed with the same number. print gives an indented text form, and
 * toString returns it as a String.
 */
package com.huawei.network.qasn.m_q_ip_ctp_op;

import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnIfSecuUrpfList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSetIfSecuUrpfReq implements FStruct {

    public int userID = -1;
    public QAsnIfSecuUrpfList ifSecuUrpfList = new QAsnIfSecuUrpfList();

    public QAsnSetIfSecuUrpfReq() {
    }

    public QAsnSetIfSecuUrpfReq(QAsnSetIfSecuUrpfReq arg) {
        userID = arg.userID;
        // The copy gets its own list object, built from the source's list, rather than a shared
        // reference.
        ifSecuUrpfList = new QAsnIfSecuUrpfList(arg.ifSecuUrpfList);
    }

    public void serialize(Encoder enc) throws FStruException {
        // seq_nr links this opening to the finishedBy call below, which closes the sequence after
        // the list has been written.
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(userID));

        ifSecuUrpfList.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        {
            BigInteger bi = dec.deserializeInteger();
            // A null integer leaves userID unchanged; a value beyond int range keeps only its low
            // 32 bits.
            if (null != bi)
                userID = bi.intValue();
        }

        // The list decodes itself from the same decoder, so it must come after userID to mirror
        // serialize.
        ifSecuUrpfList.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("userID = ");
        os.print(userID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("ifSecuUrpfList = ");
        ifSecuUrpfList.print(os, indent + 2);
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
        ps.close();
        return baos.toString();
    }
}
