/*
 * Holds an optional task-flag octet string and a QAsnVSIPwProtectStatusResultList, encoded as one
 * sequence with the flag first under implicit tag (2, 0). The flag is written only when non-null,
 * and deserialize probes for the tag before reading it, so both sides agree on whether it is
 * there. The list is always encoded and read after it.
 */
package com.huawei.network.qasn.m_q_ip_vpls_op;

import com.huawei.network.qasn.m_q_ip_vpls_model.QAsnVSIPwProtectStatusResultList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnQryVSIPwProtectStatusRpt implements FStruct {
    /**
     * Null marks the flag as absent; serialize, the copy constructor and print all test for it.
     */
    public byte[] poTaskFlag = null;
    public QAsnVSIPwProtectStatusResultList lstPwProtectStatus = new QAsnVSIPwProtectStatusResultList();
    public QAsnQryVSIPwProtectStatusRpt() {
    }
    public QAsnQryVSIPwProtectStatusRpt(QAsnQryVSIPwProtectStatusRpt arg) {
        // A present flag is copied into a new array; a null one stays null in the copy instead of
        // being read for its length.
        if (arg.poTaskFlag != null)
        {
            poTaskFlag = new byte[arg.poTaskFlag.length];
            System.arraycopy(arg.poTaskFlag, 0, poTaskFlag, 0, arg.poTaskFlag.length);
        }
        lstPwProtectStatus = new QAsnVSIPwProtectStatusResultList(arg.lstPwProtectStatus);
    }
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        if (poTaskFlag != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
                    enc.serializeOctetString(poTaskFlag);
                }
        lstPwProtectStatus.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // When the decoder reports tag (2, 0) as optional, no flag is read and poTaskFlag keeps
        // its previous value, null on a new instance; otherwise the implicit tag is set so the
        // octet string is decoded under it.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
                    dec.setNextImplicit(Decoder.buildTag(2, 0));
                    poTaskFlag = dec.deserializeOctetString();
                }
        // The list is read unconditionally, whether or not the flag was present.
        lstPwProtectStatus.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        // With no flag, the opening line is followed directly by the list line, which is the only
        // other member and so carries no trailing comma.
        if (poTaskFlag != null)
            {
            for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
            os.print("poTaskFlag = ");
            os.print(FStruFormat.convertToString(poTaskFlag));
            os.println(',');
        }
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lstPwProtectStatus = ");
        lstPwProtectStatus.print(os, indent + 2);
        os.println();
                for (int ii = 0; ii < indent; ii++) {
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
