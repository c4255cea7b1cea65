/*
 * Keeps AsnNodeAttr elements in a Vector and encodes them as a SEQUENCE OF. It decodes them back
 * one at a time and prints them as an indented, comma-separated block. Each element does its own
 * encoding, decoding and printing, while this class writes the markers and runs the loops.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnMapIfUpdateNodeReqSeqOf extends Vector implements FStruct {
    public AsnMapIfUpdateNodeReqSeqOf() {
    }
    public AsnMapIfUpdateNodeReqSeqOf (AsnMapIfUpdateNodeReqSeqOf arg) {

        // The copy shares the element objects with arg rather than duplicating them. An element of
        // another type throws ClassCastException.
        for ( Enumeration e = arg.elements(); e.hasMoreElements(); )
        {
      addElement((AsnNodeAttr)((AsnNodeAttr)e.nextElement()));
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // Elements are written in Vector order, and an empty list writes only the opening and
        // closing markers.
        int seq_of_nr = enc.serializeSequenceOf();
        for ( Enumeration e = this.elements(); e.hasMoreElements(); )
        {
            ((AsnNodeAttr)((AsnNodeAttr)e.nextElement())).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Decodes new elements until finishedBy reports the end of the sequence. Each one is
        // appended, so earlier elements stay in front.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnNodeAttr tmp = new AsnNodeAttr();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }


    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnMapIfUpdateNodeReqSeqOf --");

        // Commas go between elements, not after the last one. Two elements print as element,
        // comma, newline, element, newline, then the indented '}'.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for ( Enumeration e = this.elements(); e.hasMoreElements(); )
        {
            if (!nonePrinted) {
                os.println(',');
            }

            nonePrinted = false;
            for (int ii = 0; ii < indent+2; ii++) os.print(' ');
            ((AsnNodeAttr)((AsnNodeAttr)e.nextElement())).print(os, indent + 2);

            // print newline after the last element
            if ( !e.hasMoreElements() ) os.println();
        }
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }


}
