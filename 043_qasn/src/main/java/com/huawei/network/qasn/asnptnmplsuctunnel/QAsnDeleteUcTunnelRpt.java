/*
 * Holds a record of an optional taskFlag octet string followed by a service ID list, and converts
 * it to and from a SEQUENCE through the fstru Encoder and Decoder. The encoder writes taskFlag
 * under context tag buildTag(2, 0) only when it is set. The decoder reads it back only when the
 * tag is present, and the list comes after it in both directions. print and toString render the
 * same two fields as indented text.
 */
package com.huawei.network.qasn.asnptnmplsuctunnel;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDeleteUcTunnelRpt implements FStruct {

    /**
     * null means absent: serialize, deserialize and print all branch on this field being null.
     */
    public byte[] taskFlag = null;

    public QAsnTunnelServiceIDList iDList = new QAsnTunnelServiceIDList();

    /** Create a new QAsnDeleteUcTunnelRpt object with default values. */
    public QAsnDeleteUcTunnelRpt() {
    }

    /**
     * Create a new QAsnDeleteUcTunnelRpt object from a given QAsnDeleteUcTunnelRpt object.
     *
     * @param arg the QAsnDeleteUcTunnelRpt object to get the values from.
     */
    public QAsnDeleteUcTunnelRpt(QAsnDeleteUcTunnelRpt arg) {
        // Copies the byte array so the two objects never share it; arg itself must not be null.
        if (arg.taskFlag != null) {
            taskFlag = new byte[arg.taskFlag.length];
            System.arraycopy(arg.taskFlag, 0, taskFlag, 0, arg.taskFlag.length);
        }
        // The ID list is built through the list's own copy constructor.
        iDList = new QAsnTunnelServiceIDList(arg.iDList);
    }

    public void serialize(Encoder enc) throws FStruException {
        // The value returned here must reach finishedBy after the last field, or the sequence is
        // left open.
        int seq_nr = enc.serializeSequence();
        if (taskFlag != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(taskFlag);
        }
        iDList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // When isNextOptional reports true for tag (2, 0), the read is skipped, leaving taskFlag
        // as it was before the call.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            taskFlag = dec.deserializeOctetString();
        }
        iDList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        if (taskFlag != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("taskFlag = ");
            os.print(FStruFormat.convertToString(taskFlag));
            os.println(',');
        }
        // Child lines are indented two spaces past indent, and the nested list receives indent + 2
        // so its own closing brace lines up with this field.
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
