/*
 * Holds a user ID and a list of port keys, carried as a two-field sequence through an Encoder and
 * Decoder, with an indented text form. Both directions handle userID first and portKeyList second,
 * each bracketed by a sequence start and a finishedBy call on its returned number, so the two
 * methods must change together.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetIPSrvByPortReq implements FStruct {
    public int userID;
    public QAsnUniResIDList portKeyList;

    /**
     * Default constructor.
     */
    public QAsnGetIPSrvByPortReq() {
        // -1 marks a userID that was never assigned, and it is encoded as -1 when nothing
        // overwrites it.
        userID = -1;
        portKeyList = new QAsnUniResIDList();
    }

    /**
     * Copy constructor.
     * @param arg the object to be copied.
     */
    public QAsnGetIPSrvByPortReq(QAsnGetIPSrvByPortReq arg) {
        userID = arg.userID;
        // The copy gets its own list object, so adding to or removing from one request's
        // portKeyList does not show in the other.
        portKeyList = new QAsnUniResIDList(arg.portKeyList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        portKeyList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        // A null integer from the decoder leaves userID unchanged, which is -1 on a fresh object.
        // A value outside int range keeps only its low 32 bits, so 4294967297 comes back as 1.
        if (null != bi) userID = bi.intValue();
        portKeyList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int i=0; i<(indent + 2); ++i) os.print(' ');
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (int i=0; i<(indent + 2); ++i) os.print(' ');
        os.print("portKeyList = ");
        portKeyList.print(os, indent + 2);
        os.println();
        for (int i = 0; i < indent; ++i) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
