/*
 * Holds an ordered list of AsnBrdInverseStru entries and converts it to and from a SEQUENCE OF
 * through the Encoder and Decoder, passing each element to its own serialize, deserialize and
 * print. The list is the Vector itself, so callers add and read entries with the usual Vector
 * methods. The casts to AsnBrdInverseStru throw at run time if any other kind of object was added.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * ASN Module Type: AsnBrdInverseSeqOf
*/
@Deprecated
public class AsnBrdInverseSeqOf extends Vector implements FStruct {

    public  AsnBrdInverseSeqOf() {}

    /**
     * Copies the element references, not the elements, so both lists share the same
     * AsnBrdInverseStru objects.
     */
    public AsnBrdInverseSeqOf(AsnBrdInverseSeqOf arg) {
        AsnBrdInverseStru tmp;
        for(Enumeration e = arg.elements(); e.hasMoreElements(); ) {
            tmp = (AsnBrdInverseStru)e.nextElement();
            addElement(tmp);
        }
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        AsnBrdInverseStru tmp;
        // The number returned when the sequence is opened must be handed back to finishedBy after
        // the last element, which closes this SEQUENCE OF.
        int seq_of_nr = enc.serializeSequenceOf();
        for(Enumeration e = this.elements(); e.hasMoreElements(); ) {
            tmp = (AsnBrdInverseStru)e.nextElement();
            tmp.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        AsnBrdInverseStru tmp;
        int seq_of_nr = dec.deserializeSequenceOf();
        // Reads elements until the decoder reports the end of the sequence opened above, so an
        // empty sequence adds nothing. New elements are appended after any the list already holds.
        while (!dec.finishedBy(seq_of_nr)) {
            tmp = new AsnBrdInverseStru();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnBrdInverseSeqOf --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for(Enumeration e = this.elements(); e.hasMoreElements(); ) {
            // Commas go only between entries: the flag skips one before the first, and a newline
            // follows the last. With no entries, only the opening and closing braces are printed.
            if(!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for(int ii = 0; ii<indent+2; ++ii)os.print(' ');
            ((AsnBrdInverseStru)e.nextElement()).print(os, indent+2);
            if(!e.hasMoreElements()) os.println();
        }
        for (int ii = 0; ii<indent; ++ii)os.print(' ');  os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        print(os, 0);
    }
}
