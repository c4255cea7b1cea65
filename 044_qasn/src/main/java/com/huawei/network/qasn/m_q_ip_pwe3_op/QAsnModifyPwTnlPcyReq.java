/*
 * Holds a request made of a user ID, an optional byte-array task flag and a nested tunnel-policy
 * list, and converts it to and from the encoder's sequence form. serialize and deserialize go
 * through the fields in one fixed order inside one sequence, so changing the order on one side
 * alone breaks decoding. print writes an indented text form, and toString returns it as a string.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnModifyPwTnlPolicyList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnModifyPwTnlPcyReq implements FStruct {
    /**
     * Defaults to -1. deserialize overwrites it only when a non-null integer is decoded.
     */
    public int userID = -1;
    public byte[] poTaskFlag = null;
    public QAsnModifyPwTnlPolicyList tnlPolicyList = new QAsnModifyPwTnlPolicyList();

    public QAsnModifyPwTnlPcyReq() {
    }

    public QAsnModifyPwTnlPcyReq(QAsnModifyPwTnlPcyReq arg) {
        userID = arg.userID;
        // The copy gets a new array holding the same bytes, and a list built by the list's copy
        // constructor. A null flag stays null.
        if (arg.poTaskFlag != null) {
            poTaskFlag = new byte[arg.poTaskFlag.length];
            System.arraycopy(arg.poTaskFlag, 0, poTaskFlag,
                    0, arg.poTaskFlag.length);
        }
        tnlPolicyList = new QAsnModifyPwTnlPolicyList(arg.tnlPolicyList);
    }

    public void serialize(Encoder enc) throws FStruException {
        // This sequence number must be given to finishedBy after the final field.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        if (poTaskFlag != null) {
            // A null flag leaves out this tagged field. An empty array still writes it with zero
            // length.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(poTaskFlag);
        }
        tnlPolicyList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            // intValue keeps only the low 32 bits of larger encoded values.
            userID = bi.intValue();
        }
        // The flag is read only when isNextOptional returns false for the tag serialize writes.
        // Otherwise poTaskFlag is left as it was.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poTaskFlag = dec.deserializeOctetString();
        }
        // The decoded list goes into the existing tnlPolicyList object.
        tnlPolicyList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Field lines use indent + 2 spaces, and the nested list prints at that same deeper level.
     * With indent 0, fields get two spaces, the brace gets none, and no newline follows the brace.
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
        // Closing flushes the stream, and then the buffer becomes a string in the default charset.
        ps.close();
        return baos.toString();
    }
}
