/*
 * Holds a request made of a user ID, an optional byte-array task flag and a nested tunnel list,
 * and converts it to and from the encoder's sequence form. serialize and deserialize handle these
 * fields in the same order inside one sequence, so the two must change together. print produces an
 * indented text form, which toString collects into a string.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnModifyPwSwitchTnlList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnModifyPwSwitchTnlReq implements FStruct {
    /**
     * Starts at -1 and is overwritten during decoding only when the decoder returns a non-null
     * integer.
     */
    public int userID = -1;
    public byte[] poTaskFlag = null;
    public QAsnModifyPwSwitchTnlList tnlList = new QAsnModifyPwSwitchTnlList();

    public QAsnModifyPwSwitchTnlReq() {
    }

    public QAsnModifyPwSwitchTnlReq(QAsnModifyPwSwitchTnlReq arg) {
        userID = arg.userID;
        // The copy gets its own flag array and its own list built by the list's copy constructor.
        // A null flag stays null.
        if (arg.poTaskFlag != null) {
            poTaskFlag = new byte[arg.poTaskFlag.length];
            System.arraycopy(arg.poTaskFlag, 0, poTaskFlag,
                    0, arg.poTaskFlag.length);
        }
        tnlList = new QAsnModifyPwSwitchTnlList(arg.tnlList);
    }

    public void serialize(Encoder enc) throws FStruException {
        // The sequence number returned here must reach finishedBy once the last field is written.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        if (poTaskFlag != null) {
            // The implicit tag is set just before the octet string so that it applies to that
            // value. A null flag is left out entirely, while an empty one is still written.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(poTaskFlag);
        }
        tnlList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            // A value that does not fit in an int keeps only its low 32 bits.
            userID = bi.intValue();
        }
        // The flag is read only when isNextOptional returns false for the tag that serialize sets.
        // Otherwise any existing poTaskFlag is left unchanged.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poTaskFlag = dec.deserializeOctetString();
        }
        // Decodes into the existing tnlList object instead of replacing it.
        tnlList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Fields are indented two spaces past indent, and the nested list is printed at that deeper
     * level. The closing brace goes back to indent, with no newline after it.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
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
        print(ps);
        // The stream is closed, which flushes it, before the buffer's bytes are turned into a
        // string in the default charset.
        ps.close();
        return baos.toString();
    }
}
