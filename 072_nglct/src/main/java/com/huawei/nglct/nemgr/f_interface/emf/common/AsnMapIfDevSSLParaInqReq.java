/*
 * Holds a request made of one user number and a list of device numbers, and moves it to and from
 * an fstru Encoder or Decoder as a SEQUENCE. serialize and deserialize handle iUserID first and
 * the nested list second, so the two methods must keep the same order. print writes the same
 * fields as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnMapIfDevSSLParaInqReq implements FStruct {

    // instance variables
    public int iUserID;
    /**
     * Starts as an empty list so the methods below can call it directly. deserialize appends
     * decoded numbers to whatever the list already holds.
     */
    public AsnMapIfDevSSLParaInqReqSeqOf iDevIDSet = new AsnMapIfDevSSLParaInqReqSeqOf();

    // constructors
    public AsnMapIfDevSSLParaInqReq() {
    }

    public AsnMapIfDevSSLParaInqReq(AsnMapIfDevSSLParaInqReq arg) {
        iUserID = arg.iUserID;
        // Builds a fresh list from the source's int values, so later edits to one object's list do
        // not show in the other.
        iDevIDSet = new AsnMapIfDevSSLParaInqReqSeqOf(arg.iDevIDSet);
    }

    public void serialize(Encoder enc)
            throws FStruException {
        // The number returned here is passed back to finishedBy to close this same sequence.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iUserID);
        iDevIDSet.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();
        iUserID = dec.deserializeIntegerAsInt();
        iDevIDSet.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnMapIfDevSSLParaInqReq --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("iUserID = ");
        os.print(iUserID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("iDevIDSet = ");
        // The nested print begins with its own header line, so that line follows "iDevIDSet = ".
        // The nested print adds no newline after its closing brace, so the println below ends the
        // line.
        iDevIDSet.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
