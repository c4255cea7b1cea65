/*
 * Keeps an ordered, growable list of AsnShelfConONE records on top of Vector and encodes it as a
 * sequence-of. serialize writes each element in list order. deserialize creates and decodes
 * elements until the decoder reports the sequence finished. print lists the elements as indented
 * blocks.
 */
package com.huawei.nglct.nemgr.f_interface.asnbaseequipmentinfo;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnShelfConONEList extends java.util.Vector implements FStruct {

    public AsnShelfConONEList(AsnShelfConONEList v) {
        super();
        // shares the element objects of the source list
        for (java.util.Enumeration ee = v.elements(); ee.hasMoreElements() ; )
            addElement((AsnShelfConONE)ee.nextElement());
    }

    public AsnShelfConONEList() {
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        for(java.util.Enumeration ee = elements(); ee.hasMoreElements();)
            ((AsnShelfConONE) ee.nextElement()).serialize(enc);

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Decoded records are appended after any elements already in the list, and an empty
        // sequence adds nothing.
        while (!dec.finishedBy(seq_of_nr))
        {
            AsnShelfConONE tmp;

            tmp = new AsnShelfConONE();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("-- asn file name: AsnShelfConONEList --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for(java.util.Enumeration ee = elements(); ee.hasMoreElements();) {
            // Separators go only between elements. With two elements the output is indent, first
            // block, comma and newline, indent, second block, newline, and then the closing brace.
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            ((AsnShelfConONE) ee.nextElement()).print(os, indent + 2);
            if (!ee.hasMoreElements()) os.println();
        }
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');

    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }
}
