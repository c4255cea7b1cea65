/*
 * Holds an acknowledgement of three ints followed by a list of AsnLinkTab entries, and moves it to
 * and from an fstru Encoder or Decoder as a SEQUENCE. serialize and deserialize take the fields in
 * the same fixed order, iReturnCode, iSeqNO, iTotalNum, then oLinkSet, and any change to one must
 * be mirrored in the other. print writes each field on its own indented line and hands the list to
 * its own print.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnMapIfLoadLinksAck implements FStruct {

    // instance variables
    public int iReturnCode;
    public int iSeqNO;
    public int iTotalNum;
    /**
     * Starts as an empty list so the methods below can call it directly. Decoding appends entries
     * to it.
     */
    public AsnMapIfLoadLinksAckSeqOf oLinkSet = new AsnMapIfLoadLinksAckSeqOf();

    // constructors
    public AsnMapIfLoadLinksAck() {
    }

    public AsnMapIfLoadLinksAck(AsnMapIfLoadLinksAck arg) {
        iReturnCode = arg.iReturnCode;
        iSeqNO = arg.iSeqNO;
        iTotalNum = arg.iTotalNum;
        // The copied list holds the same AsnLinkTab objects as the source, so the two
        // acknowledgements share link entries.
        oLinkSet = new AsnMapIfLoadLinksAckSeqOf(arg.oLinkSet);
    }

    public void serialize(Encoder enc)
            throws FStruException {
        // The number returned here is passed back to finishedBy after the last field to close this
        // sequence.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iReturnCode);
        enc.serializeInteger(iSeqNO);
        enc.serializeInteger(iTotalNum);
        oLinkSet.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // These reads must match the write order in serialize exactly, because values are taken by
        // position and not by name.
        iReturnCode = dec.deserializeIntegerAsInt();
        iSeqNO = dec.deserializeIntegerAsInt();
        iTotalNum = dec.deserializeIntegerAsInt();
        oLinkSet.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnMapIfLoadLinksAck --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("iReturnCode = ");
        os.print(iReturnCode);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("iSeqNO = ");
        os.print(iSeqNO);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("iTotalNum = ");
        os.print(iTotalNum);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("oLinkSet = ");
        // The nested print starts with its own header line and ends at its brace without a
        // newline, so the println below ends the line.
        oLinkSet.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
