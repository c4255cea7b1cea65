/*
 * Holds a record of an optional taskFlag octet string and a list of tunnel modify entries, and
 * encodes and decodes it as a SEQUENCE through the fstru Encoder and Decoder. taskFlag is written
 * under context tag buildTag(2, 0) only when non-null, and it is read back only when the decoder
 * sees that tag. The list follows it in both directions. print renders the fields as indented
 * text, and toString returns that text.
 */
package com.huawei.network.qasn.asnptnmplsuctunnel;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnModifyUcTunnelRpt implements FStruct {

    /**
     * null marks the field as absent on the wire and in print.
     */
    public byte[] taskFlag = null;

    public QAsnTunnelModifyInfoList tunnelList = new QAsnTunnelModifyInfoList();

    /** Create a new QAsnModifyUcTunnelRpt object with default values. */
    public QAsnModifyUcTunnelRpt() {
    }

    /**
     * Create a new QAsnModifyUcTunnelRpt object from a given QAsnModifyUcTunnelRpt object.
     *
     * @param arg the QAsnModifyUcTunnelRpt object to get the values from.
     */
    public QAsnModifyUcTunnelRpt(QAsnModifyUcTunnelRpt arg) {
        // arg must not be null. Its byte array is copied into a fresh array rather than shared.
        if (arg.taskFlag != null) {
            taskFlag = new byte[arg.taskFlag.length];
            System.arraycopy(arg.taskFlag, 0, taskFlag, 0, arg.taskFlag.length);
        }
        // The list is duplicated through its own copy constructor.
        tunnelList = new QAsnTunnelModifyInfoList(arg.tunnelList);
    }

    public void serialize(Encoder enc) throws FStruException {
        // This number ties the closing finishedBy call to this SEQUENCE, so it is held until
        // tunnelList is written.
        int seq_nr = enc.serializeSequence();
        if (taskFlag != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(taskFlag);
        }
        tunnelList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // When the optional tag is not next, taskFlag is left unchanged and decoding goes straight
        // to tunnelList.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            taskFlag = dec.deserializeOctetString();
        }
        tunnelList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        // taskFlag is printed only when set. For example, at indent 0 it appears as two spaces,
        // "taskFlag = ", the formatted bytes, and a comma.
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
        os.print("tunnelList = ");
        tunnelList.print(os, indent + 2);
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
