/*
 * Keeps an ordered list of AsnShelfOne records on top of Vector and encodes it as a sequence-of,
 * writing the elements in list order. deserialize builds a fresh AsnShelfOne for each element, so
 * each one starts with its optional flag unset until the decoder finds the flag. print writes the
 * records as comma-separated indented blocks.
 */
package com.huawei.nglct.nemgr.f_interface.asnbaseequipmentinfo;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnShelfOneList extends java.util.Vector implements FStruct {

    public AsnShelfOneList(AsnShelfOneList v) {
        super();
        // shares the element objects of the source list
        for (java.util.Enumeration ee = v.elements(); ee.hasMoreElements(); )
            addElement((AsnShelfOne) ee.nextElement());
    }

    public AsnShelfOneList() {
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        for (java.util.Enumeration ee = elements(); ee.hasMoreElements(); )
            ((AsnShelfOne) ee.nextElement()).serialize(enc);

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // finishedBy doubles as the loop test: elements are decoded and appended after any already
        // held until it reports the sequence closed.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnShelfOne tmp;

            tmp = new AsnShelfOne();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("-- asn file name: AsnShelfOneList --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (java.util.Enumeration ee = elements(); ee.hasMoreElements(); ) {
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            ((AsnShelfOne) ee.nextElement()).print(os, indent + 2);
            // The newline after the last element puts the closing brace on its own line. With an
            // empty list the loop never runs, and the brace directly follows the opening line.
            if (!ee.hasMoreElements()) os.println();
        }
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');

    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }
}
