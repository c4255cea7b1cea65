/*
 * Carries a request made of a user identifier and a list of resource IDs, encoded as one sequence
 * with userID first and the list second. deserialize reads in that order and keeps userID at -1
 * when the decoder yields no integer. It then hands the rest of the sequence to the list's own
 * deserialize before finishedBy closes it.
 */
package com.huawei.network.qasn.m_q_ip_ctp_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetuTQoSConfigInfoReq
implements FStruct {
    public int userID = -1;
    public QAsnUniResIDList lstPort = new QAsnUniResIDList();

    public QAsnGetuTQoSConfigInfoReq() {
    }

    public QAsnGetuTQoSConfigInfoReq(QAsnGetuTQoSConfigInfoReq arg) {
        this.userID = arg.userID;
        // The list is rebuilt through its copy constructor, so the copy does not share the
        // argument's list object.
        this.lstPort = new QAsnUniResIDList(arg.lstPort);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        this.lstPort.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            this.userID = bi.intValue();
        }
        this.lstPort.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("lstPort = ");
        // The nested list is given indent + 2, so any lines it indents sit one level deeper than
        // this record's own fields.
        this.lstPort.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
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
