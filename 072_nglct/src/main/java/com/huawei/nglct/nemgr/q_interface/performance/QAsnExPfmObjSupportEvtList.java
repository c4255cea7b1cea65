/*
 * Holds an ordered list of QAsnExPfmObjSupportEvt entries as an ASN SEQUENCE OF and converts it to
 * and from the fstru encoding. serialize opens one sequence-of block and has each element write
 * itself in list order. It then closes that block by the number the opening call returned.
 * deserialize creates and reads elements until the decoder reports the block done. print writes a
 * text form and hands a deeper indent to each element.
 */
package com.huawei.nglct.nemgr.q_interface.performance;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnExPfmObjSupportEvtList extends Vector implements FStruct {

    public QAsnExPfmObjSupportEvtList() {
        //empty
    }

    /**
     * Copies the list shell only: the new Vector holds the same element objects as arg, so a
     * change made to an element through either list shows in both.
     */
    public QAsnExPfmObjSupportEvtList(QAsnExPfmObjSupportEvtList arg) {
        // copy SEQUENCE OF
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            // An element in arg that is not a QAsnExPfmObjSupportEvt makes this cast throw
            // ClassCastException, and serialize and print cast the same way.
            addElement((QAsnExPfmObjSupportEvt) ((QAsnExPfmObjSupportEvt) e.nextElement()));
        }
    }


    /** ASN serialize member method. 
      * Performs encoding of the structure QAsnExPfmObjSupportEvtList using the encoder 'enc'. */
    public void serialize(Encoder enc) throws FStruException {
        // SEQUENCE OF
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnExPfmObjSupportEvt) ((QAsnExPfmObjSupportEvt) e.nextElement())).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /** ASN deserialize member method. 
      * Performs decoding of the structure QAsnExPfmObjSupportEvtList using the decoder 'dec'. */
    public void deserialize(Decoder dec) throws FStruException {
        // SEQUENCE OF
        int seq_of_nr = dec.deserializeSequenceOf();
        // The test runs before each read, so an empty block adds nothing; decoded entries are
        // appended after any already in the list, which is not cleared first.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnExPfmObjSupportEvt tmp = new QAsnExPfmObjSupportEvt();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnExPfmObjSupportEvtList --");
        // The comma goes before every element but the first, so two elements print as the first
        // element, a comma line break, then the second.
        boolean nonePrinted = true; // flag for comma
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            // indent
            {
                for (int ii = 0; ii < indent + 2; ii++) {
                    os.print(' ');
                }
            }
            ((QAsnExPfmObjSupportEvt) ((QAsnExPfmObjSupportEvt) e.nextElement())).print(os, indent + 2);
            // Only the last element gets a line break here; with no elements the output is the two
            // header lines followed at once by the indented closing brace.
            if (!e.hasMoreElements()) {
                os.println(); // newline after last printed
            }
        } // while
        { // closing bracket
            for (int ii = 0; ii < indent; ii++) {
                os.print(' ');
            }
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
