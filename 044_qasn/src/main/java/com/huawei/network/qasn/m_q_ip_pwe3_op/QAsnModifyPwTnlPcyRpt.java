/*
 * Holds a report made of an optional byte-array task flag and a nested tunnel-policy list, and
 * converts it to and from the encoder's sequence form. The encoded form has no user ID, only the
 * flag when it is present and then the list. serialize and deserialize must keep that order, and
 * toString returns the indented text written by print.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnModifyPwTnlPolicyList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnModifyPwTnlPcyRpt implements FStruct {
    public byte[] poTaskFlag = null;
    public QAsnModifyPwTnlPolicyList tnlPolicyList = new QAsnModifyPwTnlPolicyList();

    public QAsnModifyPwTnlPcyRpt() {
    }

    public QAsnModifyPwTnlPcyRpt(QAsnModifyPwTnlPcyRpt arg) {
        // A non-null flag is copied into a fresh array of the same length. The list is rebuilt
        // through its copy constructor, so the copy shares neither with the source.
        if (arg.poTaskFlag != null) {
            poTaskFlag = new byte[arg.poTaskFlag.length];
            System.arraycopy(arg.poTaskFlag, 0, poTaskFlag,
                    0, arg.poTaskFlag.length);
        }
        tnlPolicyList = new QAsnModifyPwTnlPolicyList(arg.tnlPolicyList);
    }

    public void serialize(Encoder enc) throws FStruException {
        // The number returned is passed to finishedBy after the list to close the sequence.
        int seq_nr = enc.serializeSequence();
        if (poTaskFlag != null) {
            // The implicit tag is set just before the octet string it applies to. Only a null flag
            // skips the field.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(poTaskFlag);
        }
        tnlPolicyList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // The flag is read only when isNextOptional returns false for the tag serialize uses.
        // Otherwise poTaskFlag keeps its previous value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poTaskFlag = dec.deserializeOctetString();
        }
        // Decodes into the existing list instance.
        tnlPolicyList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * There is no userID line. The flag line appears only for a non-null flag, fields sit at
     * indent + 2, and the brace sits at indent with no newline after it.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        if (poTaskFlag != null) {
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
        os.print("tnlPolicyList = ");
        tnlPolicyList.print(os, indent + 2);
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
        // Closing flushes the stream into the buffer before it is converted using the default
        // charset.
        ps.close();
        return baos.toString();
    }
}
