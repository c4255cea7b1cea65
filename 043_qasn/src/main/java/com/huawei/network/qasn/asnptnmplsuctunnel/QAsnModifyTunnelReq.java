/*
 * Carries a modify request made of a userID integer, an optional taskFlag octet string and a list
 * of tunnel modify entries, and encodes it as one SEQUENCE through the fstru Encoder and Decoder.
 * userID is always written first. taskFlag follows under context tag buildTag(2, 0) only when set,
 * and modifyList comes last. deserialize reads in the same order and takes taskFlag only when that
 * tag is present. print and toString render the fields as indented lines.
 */
package com.huawei.network.qasn.asnptnmplsuctunnel;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnModifyTunnelReq implements FStruct {

    /**
     * -1 holds until a value is assigned or a non-null integer is decoded.
     */
    public int userID = -1;

    /**
     * Optional; null omits it from the encoding and from the printed output.
     */
    public byte[] taskFlag = null;

    public QAsnTunnelModifyInfoList modifyList = new QAsnTunnelModifyInfoList();

    /** Create a new QAsnModifyTunnelReq object with default values. */
    public QAsnModifyTunnelReq() {
    }

    /**
     * Create a new QAsnModifyTunnelReq object from a given QAsnModifyTunnelReq object.
     *
     * @param arg the QAsnModifyTunnelReq object to get the values from.
     */
    public QAsnModifyTunnelReq(QAsnModifyTunnelReq arg) {
        userID = arg.userID;
        // The byte array is duplicated so the copy and arg never share it. A null array stays
        // null.
        if (arg.taskFlag != null) {
            taskFlag = new byte[arg.taskFlag.length];
            System.arraycopy(arg.taskFlag, 0, taskFlag, 0, arg.taskFlag.length);
        }
        modifyList = new QAsnTunnelModifyInfoList(arg.modifyList);
    }

    public void serialize(Encoder enc) throws FStruException {
        // The number returned must be passed to finishedBy after modifyList, closing the SEQUENCE.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        if (taskFlag != null) {
            // The implicit tag must be set right before the octet string it applies to, so the
            // reader can tell this optional field apart from the list that follows.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(taskFlag);
        }
        modifyList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        // A null decoded integer keeps the old userID. A value wider than int is cut to its low 32
        // bits by intValue.
        if (null != bi)
            userID = bi.intValue();
        // taskFlag is read only when isNextOptional returns false for tag (2, 0); otherwise it
        // keeps its prior value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            taskFlag = dec.deserializeOctetString();
        }
        modifyList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        // A null taskFlag drops its line, so the output then goes from userID straight to
        // modifyList.
        if (taskFlag != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("taskFlag = ");
            os.print(FStruFormat.convertToString(taskFlag));
            os.println(',');
        }
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("modifyList = ");
        modifyList.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /** return a string representation of this objects. */
    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
