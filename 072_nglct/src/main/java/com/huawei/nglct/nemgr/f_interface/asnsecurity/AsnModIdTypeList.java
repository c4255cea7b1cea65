/*
 * A Vector of AsnModIdType pairs encoded as a SEQUENCE OF, one two-integer SEQUENCE per element.
 * serialize emits elements in vector order, and deserialize appends one decoded pair per element
 * until the decoder reports the end of the sequence. Every method casts elements to AsnModIdType,
 * so the vector must hold only that type.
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
public class AsnModIdTypeList extends Vector implements FStruct {
    
    /**
     * constructor.
     */
    public AsnModIdTypeList() {

    }
    
    /**
     * Instantiates a new asn mod id type list.
     * @param arg instance
     */
    public AsnModIdTypeList(final AsnModIdTypeList arg) {
        // Copies element references, not the pairs themselves; changing a pair's fields through
        // either list affects both.
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((AsnModIdType) (AsnModIdType) e
                    .nextElement());
        }
    }
    
    /**
     * Element order in the vector is the order on the wire, and the same order is restored on
     * decode.
     */
    public void serialize(final Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((AsnModIdType) (AsnModIdType) e.nextElement())
                    .serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }
    
    public void deserialize(final Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The end check runs before each element, so an empty SEQUENCE OF adds nothing. New pairs
        // go after any existing elements.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnModIdType tmp = new AsnModIdType();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }
    
    /**
     * print.
     * @param os print stream
     * @param indent indent
     */
    public void print(final PrintStream os, final int indent) {
        // A comma line goes between entries and a newline after the last. An empty list goes
        // straight from the opening brace to the closing brace at indent.
        os.println("-- asn file name: AsnModIdTypeList --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((AsnModIdType) (AsnModIdType) e.nextElement())
                    .print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }
    
    /**
     * print.
     * @param os print stream
     */
    public void print(final PrintStream os) {
        print(os, 0);
    }
}
