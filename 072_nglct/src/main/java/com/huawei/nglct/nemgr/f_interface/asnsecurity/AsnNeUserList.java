/*
 * Holds a list of AsnNeUserType entries as one ASN.1 SEQUENCE OF and encodes, decodes and prints
 * them in stored order. serialize opens a sequence-of on the encoder, has each element write
 * itself and then closes it with the returned number. deserialize mirrors this, appending decoded
 * elements until the decoder reports the end, so entries already in the list stay ahead of the
 * decoded ones. print writes the elements separated by commas, two spaces deeper than the braces.
 */
package com.huawei.nglct.nemgr.f_interface.asnsecurity;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnNeUserList extends Vector implements FStruct {

    /**
     * default constructor
     */
    public AsnNeUserList() {
    }

    /**
     * copy constructor
     */
    public AsnNeUserList(AsnNeUserList arg) {
        AsnNeUserType tmp;
        for (Enumeration e = arg.elements(); e.hasMoreElements(); ) {
            // Adds the same element objects as arg instead of copies, so both lists share their
            // entries; an element that is not an AsnNeUserType makes this cast throw
            // ClassCastException.
            tmp = (AsnNeUserType) e.nextElement();
            addElement(tmp);
        }
    }

    /**
     * serialize this structure with the given encoder
     */
    public void serialize(Encoder enc) throws FStruException {
        // The number returned here must be passed to finishedBy, so the encoder closes this
        // sequence-of and not another open structure.
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration<AsnNeUserType> e = elements(); e.hasMoreElements(); ) {
            (e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * deserialize this structure from the given decoder
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The decoder, not a stored count, decides where the elements end; an empty sequence adds
        // nothing to the list.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnNeUserType tmp = new AsnNeUserType();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * write a textual representation of this structure to the supplied PrintStream
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnNeUserList --");
        os.println("-- asn file name: AsnNeUserList --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration<AsnNeUserType> e = elements(); e.hasMoreElements(); ) {
            // Prints the comma that ends the previous element before each element after the first,
            // so no comma follows the last one; three elements print as element, comma, element,
            // comma, element.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            (e.nextElement()).print(os, indent + 2);
            // Only the last element is followed by a newline before the closing brace; an empty
            // list prints the opening line followed directly by the brace.
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * write a textual representation of this structure to the supplied PrintStream
     */
    public void print(PrintStream os) {
        print(os, 0);
    }
}

// eof AsnNeUserList.java
