/*
 * Holds a user ID, a list of NE IDs and an optional best-effort flag, and writes or reads them as
 * one encoded sequence. serialize always encodes the user ID and the list. It encodes the flag
 * only when it is non-null, marking it with an implicit tag built from (2, 0). deserialize checks
 * for that tag after the list and decodes the flag only when it is there, so the field order and
 * the tag must match on both sides. print and toString render the fields as indented text, leaving
 * out the flag when it is null.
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

public class QAsnGetUsedBackupIDReq implements FStruct {
    public int iUserID;

    //NEID列表实例
    public QAsnNEIDList lstNEID;

    //执行尽力而为操作
    public Integer poBestEffort;

    public QAsnGetUsedBackupIDReq() {
        iUserID = -1;
        lstNEID = new QAsnNEIDList();
        // A new request starts without the flag, so serialize emits only the two required fields.
        poBestEffort = null;
    }

    public QAsnGetUsedBackupIDReq(QAsnGetUsedBackupIDReq arg) {
        iUserID = arg.iUserID;
        // The NE ID list is rebuilt for the copy, so the two requests hold separate list objects.
        lstNEID = new QAsnNEIDList(arg.lstNEID);
        if (arg.poBestEffort != null) {
            poBestEffort = arg.poBestEffort;
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(iUserID));
        lstNEID.serialize(enc);
        if (poBestEffort != null) {
            // The implicit tag set here is what lets the decoder tell this optional integer apart
            // from the end of the sequence.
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
        lstNEID.deserialize(dec);
        // When isNextOptional returns true, nothing is read and poBestEffort keeps its previous
        // value, null on a fresh instance.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Presetting 0 means a present flag whose integer decodes to null still reads as 0,
            // not as absent.
            poBestEffort = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bi1 = dec.deserializeInteger();
            if (null != bi1) {
                // Like the user ID, the flag keeps only the low 32 bits of a larger encoded value.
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
        os.print("lstNEID = ");
        lstNEID.print(os, indent+2);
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
