/*
 * Keeps an ordered list of QAsnExPfmRstMonObj entries, the type of QAsnExPfmRstBsRegReq.resetList,
 * and converts it to and from an fstru SEQUENCE OF. serialize opens one block and lets every entry
 * write its own nested sequence in list order. It then closes the block by its number. deserialize
 * builds a new entry for each nested item until the decoder says the block is done. print renders
 * the entries separated by commas, two spaces deeper than the caller's indent.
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
public class QAsnExPfmRstMonObjList extends Vector implements FStruct {

    public QAsnExPfmRstMonObjList() {
        //empty
    }

    /**
     * Shallow copy: the new Vector refers to the very same QAsnExPfmRstMonObj objects as arg, so
     * editing an entry's neID through the copy changes it in arg too.
     */
    public QAsnExPfmRstMonObjList(QAsnExPfmRstMonObjList arg) {
        // copy SEQUENCE OF
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnExPfmRstMonObj) ((QAsnExPfmRstMonObj) e.nextElement()));
        }
    }


    /** ASN serialize member method. 
      * Performs encoding of the structure QAsnExPfmRstMonObjList using the encoder 'enc'. */
    public void serialize(Encoder enc) throws FStruException {
        // SEQUENCE OF
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnExPfmRstMonObj) ((QAsnExPfmRstMonObj) e.nextElement())).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /** ASN deserialize member method. 
      * Performs decoding of the structure QAsnExPfmRstMonObjList using the decoder 'dec'. */
    public void deserialize(Decoder dec) throws FStruException {
        // SEQUENCE OF
        int seq_of_nr = dec.deserializeSequenceOf();
        // An empty block leaves the list as it was; decoded entries go after any entries already
        // present.
        while (!dec.finishedBy(seq_of_nr)) {
            // A new object is needed for each item because addElement stores the reference;
            // reusing one tmp would fill every slot with the same, last-decoded entry.
            QAsnExPfmRstMonObj tmp = new QAsnExPfmRstMonObj();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnExPfmRstMonObjList --");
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
            ((QAsnExPfmRstMonObj) ((QAsnExPfmRstMonObj) e.nextElement())).print(os, indent + 2);
            // Only the final entry gets a line break, so two entries print as entry, comma and
            // line break, entry, line break, and then the closing brace.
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
