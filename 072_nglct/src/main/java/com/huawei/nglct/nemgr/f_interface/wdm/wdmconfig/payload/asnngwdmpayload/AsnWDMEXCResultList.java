/*
 * Holds an ordered list of AsnWDMEXCResult entries and codes it as a SEQUENCE OF. serialize has
 * each result write itself in list order between serializeSequenceOf and the matching finishedBy
 * call. deserialize creates a new AsnWDMEXCResult, fills it from the decoder and appends it,
 * repeating until finishedBy reports the sequence done. print writes a header line, then each
 * result two spaces deeper, with commas between entries.
 */
package com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.payload.asnngwdmpayload;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnWDMEXCResultList extends Vector implements FStruct {
    public AsnWDMEXCResultList() {}

    /**
     * The new list shares the same AsnWDMEXCResult objects with arg; only the references are
     * copied.
     */
    public AsnWDMEXCResultList(AsnWDMEXCResultList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((AsnWDMEXCResult) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ((AsnWDMEXCResult) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    /**
     * Appends to the current contents; an existing list keeps its old entries ahead of the decoded
     * ones.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        while (!dec.finishedBy(seq_of_nr)) {
            AsnWDMEXCResult tmp = new AsnWDMEXCResult();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            // The separator is written before each entry after the first, so the last entry gets a
            // plain newline instead of a comma.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((AsnWDMEXCResult) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        // The closing brace lines up with the caller's indent; an empty list prints the header
        // line and then just the brace.
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
