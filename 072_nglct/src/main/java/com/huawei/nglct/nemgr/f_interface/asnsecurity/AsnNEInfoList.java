/*
 * A Vector of AsnSecNEInfo entries encoded as a SEQUENCE OF. serialize writes each element's own
 * encoding in vector order between the open and close of the sequence. deserialize keeps creating
 * and decoding AsnSecNEInfo objects until finishedBy reports the end. All element access goes
 * through casts to AsnSecNEInfo, so any other element type fails at use with ClassCastException.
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
public class AsnNEInfoList extends Vector implements FStruct {
    
    /** constructor. */
    public AsnNEInfoList() {

    }
    
    /**
     * Instantiates a new asn ne info list.
     * @param arg instance
     */
    public AsnNEInfoList(final AsnNEInfoList arg) {
        // The new list references the same AsnSecNEInfo objects as arg; the entries are not
        // duplicated.
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((AsnSecNEInfo) (AsnSecNEInfo) e
                    .nextElement());
        }
    }
    
    /**
     * The number from serializeSequenceOf pairs with the closing finishedBy call after the loop.
     */
    public void serialize(final Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((AsnSecNEInfo) (AsnSecNEInfo) e.nextElement())
                    .serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }
    
    public void deserialize(final Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Decoded entries are appended to current contents because nothing is cleared first. With
        // no elements in the input, the vector is unchanged.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnSecNEInfo tmp = new AsnSecNEInfo();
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
        // Entries print at indent + 2 with comma lines between them and a newline after the last
        // one. The closing brace stays on its own line at indent.
        os.println("-- asn file name: AsnNEInfoList --");
        os.println("-- asn file name: AsnNEInfoList --");
        os.println("-- asn file name: AsnNEInfoList --");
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
            ((AsnSecNEInfo) (AsnSecNEInfo) e.nextElement())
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
