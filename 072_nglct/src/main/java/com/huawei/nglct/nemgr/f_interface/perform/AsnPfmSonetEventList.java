/*
 * An ordered list of AsnPfmSonetEvent records built on a raw Vector. It is encoded as a SEQUENCE
 * OF in which each element writes its own sequence, in list order. Decoding appends elements until
 * the decoder reports the end of the SEQUENCE OF.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmSonetEventList extends Vector implements FStruct {
    public AsnPfmSonetEventList() {
    }

    /**
     * The new list holds the same event objects as arg, not copies. A field changed on an element
     * is seen through both lists, while adding or removing elements affects only one.
     */
    public AsnPfmSonetEventList(AsnPfmSonetEventList arg) {
        Enumeration e = arg.elements();

        while(e.hasMoreElements()) {
            this.addElement((AsnPfmSonetEvent)((AsnPfmSonetEvent)e.nextElement()));
        }

    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();

        // Each element is cast to AsnPfmSonetEvent. Any other object in the Vector throws
        // ClassCastException after the elements before it have already been written to enc.
        while(e.hasMoreElements()) {
            ((AsnPfmSonetEvent)((AsnPfmSonetEvent)e.nextElement())).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Existing contents are not cleared, so decoding into a non-empty list keeps the old
        // elements ahead of the decoded ones. An immediate end yields no new elements.
        while(!dec.finishedBy(seq_of_nr)) {
            AsnPfmSonetEvent tmp = new AsnPfmSonetEvent();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }

    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnPfmSonetEventList --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();

        while(e.hasMoreElements()) {
            // A comma line is printed before every element except the first, and a newline after
            // the last. For two elements the output is element one, ",", indent, element two,
            // newline, then the brace. An empty list prints only the headers and the brace.
            if (!nonePrinted) {
                os.println(',');
            }

            nonePrinted = false;

            for(int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            ((AsnPfmSonetEvent)((AsnPfmSonetEvent)e.nextElement())).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }

        for(int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
