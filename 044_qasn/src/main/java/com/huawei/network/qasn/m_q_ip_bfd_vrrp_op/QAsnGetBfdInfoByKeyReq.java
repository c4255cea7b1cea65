/*
 * Packs a user ID and a list of BFD keys into one encoded sequence through the Encoder it is
 * given, and reads them back through a Decoder. serialize and deserialize handle the two fields in
 * the same order inside that sequence, so a field added to one must go in the same place in the
 * other. print renders an indented text form, and toString captures that form as a string.
 */
package com.huawei.network.qasn.m_q_ip_bfd_vrrp_op;

import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdKeyList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetBfdInfoByKeyReq implements FStruct {
    public int iUserID;

    //Bfd的关键属性列表
    public QAsnBfdKeyList lstBfdKey;

    public QAsnGetBfdInfoByKeyReq() {
        // When a decoded message yields no integer for the user ID, deserialize leaves this -1 in
        // place.
        iUserID = -1;
        lstBfdKey = new QAsnBfdKeyList();
    }

    public QAsnGetBfdInfoByKeyReq(QAsnGetBfdInfoByKeyReq arg) {
        iUserID = arg.iUserID;
        // The copy gets its own list object, so a later deserialize on the copy refills that
        // object and not the source's.
        lstBfdKey = new QAsnBfdKeyList(arg.lstBfdKey);
    }

    public void serialize(Encoder enc) throws FStruException {
        // The number returned here is passed to finishedBy after the last field, pairing the open
        // and close of this one sequence.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(iUserID));
        lstBfdKey.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            // intValue keeps only the low 32 bits, so an out-of-range value wraps instead of
            // failing; for example 2^32 + 5 becomes 5.
            iUserID = bi.intValue();
        }
        lstBfdKey.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    
    /**
     * Fields are indented by indent + 2 and the closing brace by indent, with no newline after the
     * brace, so the caller ends the line.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("iUserID = ");
        os.print(iUserID);
        os.println(',');
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("lstBfdKey = ");
        lstBfdKey.print(os, indent+2);
        os.println();
        for (ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
    
    public String toString() {
        ByteArrayOutputStream baos;
        PrintStream pos;
        baos = new ByteArrayOutputStream();
        pos = new PrintStream(baos);
        print(pos);
        pos.close();
        return baos.toString();
    }
}
