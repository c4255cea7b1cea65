/*
 * Lists AsnErrInfo records as a SEQUENCE OF, storing them in an untyped Vector whose elements
 * every method casts to AsnErrInfo. serialize hands each element to its own serialize between the
 * opening call and finishedBy. deserialize builds a new AsnErrInfo per element until the decoder
 * reports the end. print nests each element's dump at indent plus two.
 */
package com.huawei.nglct.nemgr.f_interface.asncommon;

import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnErrInfoList extends java.util.Vector implements FStruct {

    public AsnErrInfoList(
               ) {
    }

    /**
     * Adds the same element objects as arg, not copies, so a change to an AsnErrInfo shows in both
     * lists; any non-AsnErrInfo element throws ClassCastException.
     */
    public AsnErrInfoList(AsnErrInfoList arg) {
        Enumeration enumItems = arg.elements();
        while (enumItems.hasMoreElements()) {
            AsnErrInfo tmp = (AsnErrInfo  )enumItems.nextElement();
            addElement(tmp);
        }
    }


    public void serialize(Encoder enc) throws FStruException {
        int _seq_of_nr = enc.serializeSequenceOf();

        for (  Enumeration enumItems = elements();
            enumItems.hasMoreElements(); ) {
            ((AsnErrInfo)enumItems.nextElement()).serialize(enc);
        }
        enc.finishedBy(_seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int _seq_of_nr = dec.deserializeSequenceOf();
        // Here finishedBy is the loop test: before each element it reports whether the sequence
        // has ended. Decoded items are appended after any existing contents.
        while (!dec.finishedBy(_seq_of_nr)) {
            AsnErrInfo tmp = new AsnErrInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("-- asn file name: AsnErrInfoList --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (  Enumeration enumItems = elements();
               enumItems.hasMoreElements(); ) {
            // Commas go only between elements, with a newline after the last. With two elements
            // the output is the first, ",", a newline, the second and a newline; an empty list
            // prints the header, then the brace.
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            int _ii;
            for (_ii=0;_ii<indent+2;_ii++) os.print(' ');
            ((AsnErrInfo)enumItems.nextElement())
              .print(os,indent+2);
            if (!enumItems.hasMoreElements()) os.println();
        }
        int _ii;
        for (_ii=0;_ii<indent;_ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os,0);
    }

}
