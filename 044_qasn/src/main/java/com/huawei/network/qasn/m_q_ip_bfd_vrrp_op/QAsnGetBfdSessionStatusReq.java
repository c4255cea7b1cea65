/*
 * Carries a user ID and a list of BFD keys and converts them to and from one encoded sequence
 * through Encoder and Decoder. Both fields are required and are handled in the same order in
 * serialize and deserialize, and that order is what keeps the two sides in step. print writes a
 * nested, indented text form, and toString returns that text for logging.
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

public class QAsnGetBfdSessionStatusReq implements FStruct {
    public int iUserID;

    //Bfd的关键属性列表
    public QAsnBfdKeyList lstBfdKey;

    public QAsnGetBfdSessionStatusReq() {
        // -1 stays as the user ID if deserialize finds no integer to decode.
        iUserID = -1;
        lstBfdKey = new QAsnBfdKeyList();
    }

    public QAsnGetBfdSessionStatusReq(QAsnGetBfdSessionStatusReq arg) {
        iUserID = arg.iUserID;
        // A new key list is built from the source's list, so the two requests do not hold the same
        // list object.
        lstBfdKey = new QAsnBfdKeyList(arg.lstBfdKey);
    }

    public void serialize(Encoder enc) throws FStruException {
        // serializeSequence opens the enclosing sequence, and its number must reach finishedBy
        // once both fields are written.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(iUserID));
        lstBfdKey.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            // Values beyond the int range are not rejected; intValue truncates them to their low
            // 32 bits.
            iUserID = bi.intValue();
        }
        lstBfdKey.deserialize(dec);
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
        os.print("lstBfdKey = ");
        // The nested list prints itself with the deeper indent, so its own fields line up under
        // this one.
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
