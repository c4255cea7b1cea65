/*
 * Holds a report made of an optional byte-array task flag and a nested template list, and converts
 * it to and from the encoder's sequence form. Unlike the request form, it has no user ID.
 * serialize and deserialize must read and write the flag and then the list in the same order.
 * toString returns the text that print writes.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnModifyPwTmplList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnModifyPwTemplRpt implements FStruct {
    public byte[] poTaskFlag = null;
    public QAsnModifyPwTmplList pwTmplList = new QAsnModifyPwTmplList();

    public QAsnModifyPwTemplRpt() {
    }

    public QAsnModifyPwTemplRpt(QAsnModifyPwTemplRpt arg) {
        // The copy gets its own flag array when the source has one. The list is copied through its
        // own constructor.
        if (arg.poTaskFlag != null) {
            poTaskFlag = new byte[arg.poTaskFlag.length];
            System.arraycopy(arg.poTaskFlag, 0, poTaskFlag,
                    0, arg.poTaskFlag.length);
        }
        pwTmplList = new QAsnModifyPwTmplList(arg.pwTmplList);
    }

    public void serialize(Encoder enc) throws FStruException {
        // finishedBy uses this number to close the sequence after the list.
        int seq_nr = enc.serializeSequence();
        if (poTaskFlag != null) {
            // The implicit tag applies to the octet string that follows. Only null omits the
            // field, and an empty array is still encoded.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(poTaskFlag);
        }
        pwTmplList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // The flag is read only when isNextOptional returns false for the tag used in serialize.
        // Otherwise poTaskFlag keeps its earlier value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poTaskFlag = dec.deserializeOctetString();
        }
        // Decodes into the existing list object.
        pwTmplList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * The flag line is printed only when the flag is non-null. Fields are indented by indent + 2,
     * and the brace by indent with no newline after it.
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
        os.print("pwTmplList = ");
        pwTmplList.print(os, indent + 2);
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
        // Closing flushes the stream before the buffer is read back in the default charset.
        print(ps);
        ps.close();
        return baos.toString();
    }
}
