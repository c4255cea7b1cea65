/*
 * Holds one record made of an optional taskFlag octet string and a required tunnel list, and moves
 * it through the fstru Encoder and Decoder as a SEQUENCE. serialize and deserialize visit the
 * fields in the same order: taskFlag first, under context tag buildTag(2, 0), then the list. A
 * change to either method must therefore be matched in the other. print writes a nested text form
 * of the same fields, and toString captures it as a String.
 */
package com.huawei.network.qasn.asnptnmplsuctunnel;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCreateUcTunnelRpt implements FStruct {

    /**
     * Optional field; null leaves it out of both the encoding and the printed form.
     */
    public byte[] taskFlag = null;

    public QAsnMplsUcTunnelList tunnelList = new QAsnMplsUcTunnelList();

    /** Create a new QAsnCreateUcTunnelRpt object with default values. */
    public QAsnCreateUcTunnelRpt() {
    }

    /**
     * Create a new QAsnCreateUcTunnelRpt object from a given QAsnCreateUcTunnelRpt object.
     *
     * @param arg the QAsnCreateUcTunnelRpt object to get the values from.
     */
    public QAsnCreateUcTunnelRpt(QAsnCreateUcTunnelRpt arg) {
        // arg must not be null. The byte array is copied into a new array, so later changes to
        // either object's taskFlag stay separate.
        if (arg.taskFlag != null) {
            taskFlag = new byte[arg.taskFlag.length];
            System.arraycopy(arg.taskFlag, 0, taskFlag, 0, arg.taskFlag.length);
        }
        // The list is rebuilt through its own copy constructor rather than shared by reference.
        tunnelList = new QAsnMplsUcTunnelList(arg.tunnelList);
    }

    public void serialize(Encoder enc) throws FStruException {
        // The number returned here is what finishedBy needs to close this sequence, so it is kept
        // until the last field is written.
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
        // taskFlag is read only when isNextOptional reports false for tag (2, 0). Otherwise it
        // keeps its current value, which is null on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            taskFlag = dec.deserializeOctetString();
        }
        tunnelList.deserialize(dec);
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
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("tunnelList = ");
        tunnelList.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        // No newline follows the closing brace; a caller that nests this output prints its own
        // line end afterwards, as the list printing above does.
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
