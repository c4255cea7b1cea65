/*
 * Keeps a list of AsnMoniResult entries and moves the whole list through the Encoder and Decoder
 * as one sequence-of block. Each entry's own encoding, decoding and printing is delegated to
 * AsnMoniResult.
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

public class AsnMoniReloadProcessRspSeqOf1 extends Vector implements FStruct
{
    public AsnMoniReloadProcessRspSeqOf1() {
    }

    /**
     * Adds arg's entries by reference, so the copy and arg share the same AsnMoniResult objects.
     * The casts throw ClassCastException if arg holds any other type.
     */
    public AsnMoniReloadProcessRspSeqOf1(AsnMoniReloadProcessRspSeqOf1 arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((AsnMoniResult)
                       (AsnMoniResult) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((AsnMoniResult)
             (AsnMoniResult) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Each decoded entry is added after those already present, so reusing a list without
        // clearing it mixes old and new results.
        while (! dec.finishedBy(seq_of_nr)) {
            AsnMoniResult tmp = new AsnMoniResult();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os,int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (! nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            // Each entry starts two spaces deeper than the braces and is printed with indent + 2,
            // so its nested fields line up one level further in.
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((AsnMoniResult)
             (AsnMoniResult) e.nextElement()).print(os,indent + 2);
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
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
