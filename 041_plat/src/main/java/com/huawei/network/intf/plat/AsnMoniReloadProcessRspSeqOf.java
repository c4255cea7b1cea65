/*
 * Stores AsnMoniOneSvrProcInfo entries in the Vector itself and encodes them as one sequence-of
 * block, writing them one after another in list order. Decoding builds a fresh object for each
 * entry and appends it.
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

public class AsnMoniReloadProcessRspSeqOf extends Vector implements FStruct
{
    public AsnMoniReloadProcessRspSeqOf() {
    }

    /**
     * Copies only references: the entries are not cloned, so both lists share the same
     * AsnMoniOneSvrProcInfo objects.
     */
    public AsnMoniReloadProcessRspSeqOf(AsnMoniReloadProcessRspSeqOf arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((AsnMoniOneSvrProcInfo)
                       (AsnMoniOneSvrProcInfo) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // An empty list still calls serializeSequenceOf and finishedBy, so the block is opened and
        // closed with no entries between.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((AsnMoniOneSvrProcInfo)
             (AsnMoniOneSvrProcInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is checked before each entry, so an entry is built only while it returns
        // false. A block with no entries adds nothing.
        while (! dec.finishedBy(seq_of_nr)) {
            AsnMoniOneSvrProcInfo tmp = new AsnMoniOneSvrProcInfo();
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
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((AsnMoniOneSvrProcInfo)
             (AsnMoniOneSvrProcInfo) e.nextElement()).print(os,indent + 2);
            // Only the last entry is followed here by a newline. Earlier entries get theirs from
            // the println(',') at the top of the next pass.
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
