/*
 * Holds AsnForwardFaultRptStrc records in the Vector itself and moves them as one sequence-of
 * block. Each record handles its own encoding, decoding and printing. The list order is the order
 * the records are written and read back.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnNBGetAlmsBySerialNumRspSeqOf extends Vector implements FStruct
{
    public AsnNBGetAlmsBySerialNumRspSeqOf() {
    }

    /**
     * Reference copy: afterwards both lists hold the same AsnForwardFaultRptStrc objects.
     */
    public AsnNBGetAlmsBySerialNumRspSeqOf(AsnNBGetAlmsBySerialNumRspSeqOf arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((AsnForwardFaultRptStrc)
                       (AsnForwardFaultRptStrc) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // The marker from serializeSequenceOf must reach finishedBy after the loop, so that every
        // record is written between the open and the close.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((AsnForwardFaultRptStrc)
             (AsnForwardFaultRptStrc) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Records are built and appended until finishedBy returns true, and any earlier contents
        // stay at the front.
        while (! dec.finishedBy(seq_of_nr)) {
            AsnForwardFaultRptStrc tmp = new AsnForwardFaultRptStrc();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os,int indent) {
        // nonePrinted holds back the comma for the first record, so separators appear only between
        // records.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (! nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((AsnForwardFaultRptStrc)
             (AsnForwardFaultRptStrc) e.nextElement()).print(os,indent + 2);
            if (! e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        // print writes to an in-memory stream, and closing it flushes the bytes before they are
        // turned into a string in the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
