/*
 * Keeps an ordered list of AsnAlmCliQuerySupressedRet items in a raw Vector and maps it to an
 * fstru SEQUENCE OF. serialize writes each element in Vector order between the open and close
 * markers, and deserialize reads items until the decoder reports that the sequence is done. print
 * lists the elements inside braces, separated by commas.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnAlmCliQuerySupressedRetSeqOf extends Vector implements FStruct // sequence of
{
    // no argument constructor
    public AsnAlmCliQuerySupressedRetSeqOf() {
    }
    
    // copy constructor
    public AsnAlmCliQuerySupressedRetSeqOf(AsnAlmCliQuerySupressedRetSeqOf arg) {
        // Only the element references are added, so the new list and arg share the same
        // AsnAlmCliQuerySupressedRet objects, and a change to one element is seen through both
        // lists.
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement( (AsnAlmCliQuerySupressedRet) (AsnAlmCliQuerySupressedRet) e
                    .nextElement());
        }

    }

    // serialization of object
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ( (AsnAlmCliQuerySupressedRet) (AsnAlmCliQuerySupressedRet) e
                    .nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    // deserialization of object
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is asked before each element, so an empty encoded sequence yields no
        // elements. Decoded items are appended after any already in the list.
        while (dec.finishedBy(seq_of_nr) == false) {
            AsnAlmCliQuerySupressedRet tmp = new AsnAlmCliQuerySupressedRet();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnAlmCliQuerySupressedRetSeqOf --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            ( (AsnAlmCliQuerySupressedRet) (AsnAlmCliQuerySupressedRet) e
                    .nextElement()).print(os, indent + 2);
            // A newline follows only the last element, because earlier ones are ended by the comma
            // printed at the top of the next pass. With elements A and B the lines read 'A,' then
            // 'B'.
            if (!e.hasMoreElements())
                os.println();
        }
        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
