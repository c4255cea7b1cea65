/*
 * Keeps an ordered list of AsnMoniOperOneProcReport entries in the Vector itself and writes or
 * rebuilds it as one sequence-of block, with each entry handling its own serialize, deserialize
 * and print.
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

public class AsnMoniProcsReport extends Vector implements FStruct
{
    public AsnMoniProcsReport() {
    }

    /**
     * Shallow copy: the new list refers to the same entry objects as arg, so a change made to an
     * entry shows through both lists.
     */
    public AsnMoniProcsReport(AsnMoniProcsReport arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((AsnMoniOperOneProcReport)
                       (AsnMoniOperOneProcReport) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // The returned marker identifies the open block and is passed back to finishedBy after the
        // last entry is written.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((AsnMoniOperOneProcReport)
             (AsnMoniOperOneProcReport) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Entries are appended until the decoder reports the block closed, so decoding into a
        // non-empty list keeps the old entries in front.
        while (! dec.finishedBy(seq_of_nr)) {
            AsnMoniOperOneProcReport tmp = new AsnMoniOperOneProcReport();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os,int indent) {
        // Example with two entries at indent 0: the header line, two spaces, the first entry and a
        // comma line, two spaces, the second entry and a newline, then '}'. An empty list gives
        // only the header line and '}'.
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
            ((AsnMoniOperOneProcReport)
             (AsnMoniOperOneProcReport) e.nextElement()).print(os,indent + 2);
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
