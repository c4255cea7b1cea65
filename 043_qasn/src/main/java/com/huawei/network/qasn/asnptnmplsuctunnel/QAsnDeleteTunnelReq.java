/*
 * Carries a request made of a userID integer, an optional taskFlag octet string and a service ID
 * list, and encodes and decodes it as one SEQUENCE through the fstru Encoder and Decoder. The
 * field order userID, taskFlag, iDList is fixed in both serialize and deserialize. The optional
 * taskFlag is marked on the wire by context tag buildTag(2, 0). print lays the fields out one per
 * line with commas between them, and toString returns that text.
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

public class QAsnDeleteTunnelReq implements FStruct {

    /**
     * -1 is kept when the field is never set, or when the decoder yields null for the integer.
     */
    public int userID = -1;

    public byte[] taskFlag = null;

    public QAsnTunnelServiceIDList iDList = new QAsnTunnelServiceIDList();

    /** Create a new QAsnDeleteTunnelReq object with default values. */
    public QAsnDeleteTunnelReq() {
    }

    /**
     * Create a new QAsnDeleteTunnelReq object from a given QAsnDeleteTunnelReq object.
     *
     * @param arg the QAsnDeleteTunnelReq object to get the values from.
     */
    public QAsnDeleteTunnelReq(QAsnDeleteTunnelReq arg) {
        userID = arg.userID;
        // The array is copied, not shared; a null source taskFlag stays null in the copy.
        if (arg.taskFlag != null) {
            taskFlag = new byte[arg.taskFlag.length];
            System.arraycopy(arg.taskFlag, 0, taskFlag, 0, arg.taskFlag.length);
        }
        iDList = new QAsnTunnelServiceIDList(arg.iDList);
    }

    public void serialize(Encoder enc) throws FStruException {
        // The sequence number from here is handed back to finishedBy once iDList has been written.
        int seq_nr = enc.serializeSequence();
        // userID is always written, even when it still holds the default. BigInteger.valueOf keeps
        // the sign, so -1 is encoded as a negative integer.
        enc.serializeInteger(BigInteger.valueOf(userID));
        if (taskFlag != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(taskFlag);
        }
        iDList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        // A null result leaves userID unchanged. A decoded value outside int range is cut to its
        // low 32 bits by intValue.
        if (null != bi)
            userID = bi.intValue();
        // Reads taskFlag only when the decoder reports it present under tag (2, 0); otherwise
        // taskFlag keeps its prior value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            taskFlag = dec.deserializeOctetString();
        }
        iDList.deserialize(dec);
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
        // The taskFlag line is skipped when the field is null. With indent 0, each field line
        // starts with two spaces and the closing brace with none.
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
        os.print("iDList = ");
        iDList.print(os, indent + 2);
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
