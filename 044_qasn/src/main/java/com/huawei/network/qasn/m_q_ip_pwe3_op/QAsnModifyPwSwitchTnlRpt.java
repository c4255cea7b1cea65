/*
 * Holds a report made of an optional byte-array task flag and a nested tunnel list, and converts
 * it to and from the encoder's sequence form. The encoded form has no user ID, only the flag when
 * it is set and then the list. serialize and deserialize must keep the same field order, and
 * toString returns the text written by print.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnModifyPwSwitchTnlList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnModifyPwSwitchTnlRpt implements FStruct {
    public byte[] poTaskFlag = null;
    public QAsnModifyPwSwitchTnlList tnlList = new QAsnModifyPwSwitchTnlList();

    public QAsnModifyPwSwitchTnlRpt() {
    }

    public QAsnModifyPwSwitchTnlRpt(QAsnModifyPwSwitchTnlRpt arg) {
        // Only a non-null flag is copied, into a new array of the same length. The list is rebuilt
        // by its copy constructor.
        if (arg.poTaskFlag != null) {
            poTaskFlag = new byte[arg.poTaskFlag.length];
            System.arraycopy(arg.poTaskFlag, 0, poTaskFlag,
                    0, arg.poTaskFlag.length);
        }
        tnlList = new QAsnModifyPwSwitchTnlList(arg.tnlList);
    }

    public void serialize(Encoder enc) throws FStruException {
        // finishedBy needs this number after the list has been written.
        int seq_nr = enc.serializeSequence();
        if (poTaskFlag != null) {
            // The tag is set right before the octet string. A null flag leaves the field out,
            // while a zero-length array still writes it.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(poTaskFlag);
        }
        tnlList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // The flag is read only when isNextOptional returns false for the same tag. Otherwise
        // poTaskFlag keeps whatever value it already had.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poTaskFlag = dec.deserializeOctetString();
        }
        // Fills the existing list instance.
        tnlList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * No userID line is printed. The flag line appears only when the flag is non-null, the field
     * lines sit at indent + 2, and the closing brace sits at indent with no newline after it.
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
        os.print("tnlList = ");
        tnlList.print(os, indent + 2);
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
        // Closing the stream flushes it into the buffer before the default-charset string is
        // built.
        print(ps);
        ps.close();
        return baos.toString();
    }
}
