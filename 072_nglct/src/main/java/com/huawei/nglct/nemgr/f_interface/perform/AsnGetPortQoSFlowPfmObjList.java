/*
 * Holds AsnGetPortQoSFlowPfmObj items in an inherited raw Vector and encodes them as one SEQUENCE
 * OF, in list order. deserialize reads items until the decoder reports the construct finished, and
 * print renders them as an indented block.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetPortQoSFlowPfmObjList extends java.util.Vector implements FStruct {

    public AsnGetPortQoSFlowPfmObjList() {
        super();
    }

    /**
     * Adds arg's element objects themselves, so the copy is a new container that shares its items
     * with arg.
     */
    public AsnGetPortQoSFlowPfmObjList(AsnGetPortQoSFlowPfmObjList arg) {
        super();
        java.util.Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((AsnGetPortQoSFlowPfmObj) ((AsnGetPortQoSFlowPfmObj) e.nextElement()));
        }
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        // The number returned opens the construct and is handed back to finishedBy to close it.
        int seq_of_nr = enc.serializeSequenceOf();
        java.util.Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((AsnGetPortQoSFlowPfmObj) ((AsnGetPortQoSFlowPfmObj) e.nextElement())).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Decoded items are appended after any the list already holds; nothing is cleared first.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnGetPortQoSFlowPfmObj tmp = new AsnGetPortQoSFlowPfmObj();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    @Override
    public void print(PrintStream os, int indent) {
        boolean nonePrinted;

        nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        java.util.Enumeration e = elements();
        while (e.hasMoreElements()) {
            // Commas go only between items. With two items at indent 2, the output is the header
            // line, then item one at four spaces, then a comma line, then item two, then a
            // newline, then the brace at two spaces.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            ((AsnGetPortQoSFlowPfmObj) ((AsnGetPortQoSFlowPfmObj) e.nextElement())).print(os, indent + 2);
        if (!e.hasMoreElements()) {
        os.println();
        }
 }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        print(os, 0);
    }
}
