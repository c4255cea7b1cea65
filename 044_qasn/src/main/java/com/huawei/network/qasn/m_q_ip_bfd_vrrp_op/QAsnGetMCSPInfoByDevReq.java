/*
 * Builds a request from a user ID, a list of NE IDs and an optional best-effort flag, and encodes
 * or decodes it as one sequence. serialize always writes the first two fields; it writes the flag
 * only when it is non-null, under an implicit tag built from (2, 0). deserialize reads the flag
 * back only when it finds that tag next, so the encoder and decoder must agree on both the field
 * order and the tag. print and toString give an indented text form that leaves out the flag when
 * it is null.
 */
package com.huawei.network.qasn.m_q_ip_bfd_vrrp_op;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetMCSPInfoByDevReq implements FStruct {
    public int iUserID;

    //NEID列表
    public QAsnNEIDList neIDList;

    //执行尽力而为操作
    public Integer poBestEffort;

    public QAsnGetMCSPInfoByDevReq() {
        iUserID = -1;
        neIDList = new QAsnNEIDList();
        // null marks the flag as absent, so a fresh request encodes without it.
        poBestEffort = null;
    }

    public QAsnGetMCSPInfoByDevReq(QAsnGetMCSPInfoByDevReq arg) {
        iUserID = arg.iUserID;
        neIDList = new QAsnNEIDList(arg.neIDList);
        // When the source has no flag, this field keeps its default null, so the absence carries
        // over to the copy.
        if (arg.poBestEffort != null) {
            poBestEffort = arg.poBestEffort;
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(iUserID));
        neIDList.serialize(enc);
        if (poBestEffort != null) {
            // setNextImplicit goes right before serializeInteger so that the tag applies to this
            // integer.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poBestEffort.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            iUserID = bi.intValue();
        }
        neIDList.deserialize(dec);
        // The flag is read only when isNextOptional returns false for the same tag the encoder
        // uses; otherwise poBestEffort keeps whatever it held before.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Set to 0 first, so a flag that is present but whose integer decodes to null ends as
            // 0 rather than null.
            poBestEffort = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bi1 = dec.deserializeInteger();
            if (null != bi1) {
                poBestEffort = bi1.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }
    
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("iUserID = ");
        os.print(iUserID);
        os.println(',');
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("neIDList = ");
        neIDList.print(os, indent+2);
        os.println(',');
        if (poBestEffort != null) {
            for (ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("poBestEffort = ");
            os.print(poBestEffort.toString());
            os.println();
        }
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
