/*
 * Holds a result code and a list of AsnDevSSLPara entries, and moves them to and from an fstru
 * Encoder or Decoder as a SEQUENCE. serialize and deserialize handle iResult first and the nested
 * list second, so the two methods must keep the same order. print writes the same fields as
 * indented text, handing the list to its own print.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnMapIfDevSSLParaInqResp implements FStruct {

    // instance variables
    public int iResult;
    /**
     * Starts as an empty list so encoding and decoding can call it without a null check.
     * deserialize appends to it rather than replacing it.
     */
    public AsnMapIfDevSSLParaInqRespSeqOf oSSLPara = new AsnMapIfDevSSLParaInqRespSeqOf();

    // constructors
    public AsnMapIfDevSSLParaInqResp() {
    }

    public AsnMapIfDevSSLParaInqResp(AsnMapIfDevSSLParaInqResp arg) {
        iResult = arg.iResult;
        // The new list refers to the same AsnDevSSLPara objects as the source, because that list's
        // copy constructor adds the references without copying them.
        oSSLPara = new AsnMapIfDevSSLParaInqRespSeqOf(arg.oSSLPara);
    }

    public void serialize(Encoder enc)
            throws FStruException {
        // The number returned here is passed back to finishedBy to close this same sequence.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iResult);
        oSSLPara.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();
        iResult = dec.deserializeIntegerAsInt();
        oSSLPara.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnMapIfDevSSLParaInqResp --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("iResult = ");
        os.print(iResult);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("oSSLPara = ");
        // The nested print begins with its own header line and ends at its brace without a
        // newline, so the println below ends the line.
        oSSLPara.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
