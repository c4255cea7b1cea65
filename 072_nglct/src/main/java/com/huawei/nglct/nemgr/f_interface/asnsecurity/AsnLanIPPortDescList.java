/*
 * A Vector of AsnLanIPPortDesc entries encoded as a SEQUENCE OF. serialize writes each element in
 * vector order between the open and close of the sequence. deserialize appends decoded entries
 * until the decoder reports the end. Elements are stored as raw Objects and cast in every method,
 * so an element of any other type makes serialize, copying or print throw ClassCastException.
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
public class AsnLanIPPortDescList extends Vector implements FStruct {
    
    /**
     * constructor.
     */
    public AsnLanIPPortDescList() {

    }
    
    /**
     * Instantiates a new asn lan ip port desc list.
     * @param arg instance
     */
    public AsnLanIPPortDescList(final AsnLanIPPortDescList arg) {
        // The new list holds the same element objects as arg, not copies, so a change to an entry
        // through one list shows in the other.
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((AsnLanIPPortDesc) (AsnLanIPPortDesc) e
                    .nextElement());
        }
    }
    
    /**
     * Each element encodes itself as its own SEQUENCE inside this SEQUENCE OF, and seq_of_nr
     * closes the outer one after the last element.
     */
    public void serialize(final Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((AsnLanIPPortDesc) (AsnLanIPPortDesc) e.nextElement())
                    .serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }
    
    public void deserialize(final Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is checked before each element, so an empty SEQUENCE OF adds nothing. Decoded
        // entries are appended to whatever the vector already holds, because it is not cleared
        // first.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnLanIPPortDesc tmp = new AsnLanIPPortDesc();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }
    
    /**
     * print.
     * @param os stream
     * @param indent indent
     */
    public void print(final PrintStream os, final int indent) {
        // Entries are separated by a comma line, and a newline follows only the last one. An empty
        // list prints the header lines, the opening brace and the closing brace.
        os.println("-- asn file name: AsnLanIPPortDescList --");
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
            ((AsnLanIPPortDesc) (AsnLanIPPortDesc) e.nextElement())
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
     * @param os stream
     */
    public void print(final PrintStream os) {
        print(os, 0);
    }
}
