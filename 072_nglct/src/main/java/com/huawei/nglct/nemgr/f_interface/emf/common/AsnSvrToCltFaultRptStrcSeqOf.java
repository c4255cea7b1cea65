/*
 * Holds the AsnAddiInfo entries that AsnSvrToCltFaultRptStrc sends as its optional addiInfoList
 * under tag (2, 6). It encodes them as one SEQUENCE OF, and each entry writes and reads its own
 * bytes. Decoding appends to the current contents rather than replacing them.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnSvrToCltFaultRptStrcSeqOf extends Vector implements FStruct {
    public AsnSvrToCltFaultRptStrcSeqOf() {
    }

    /**
     * Copies only the list: the new list holds the same AsnAddiInfo objects as arg, and an element
     * of any other type throws ClassCastException.
     */
    public AsnSvrToCltFaultRptStrcSeqOf(AsnSvrToCltFaultRptStrcSeqOf arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((AsnAddiInfo) ((AsnAddiInfo) e.nextElement()));
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((AsnAddiInfo) ((AsnAddiInfo) e.nextElement())).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            AsnAddiInfo tmp = new AsnAddiInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Before each element after the first, a comma ends the previous line, and a newline follows
     * the last element. An empty list prints its two header lines and then the indented brace
     * directly. With indent 0 and two elements, the output is two spaces, the first element, a
     * comma line, two spaces, the second element, a newline, then '}'.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnSvrToCltFaultRptStrcSeqOf --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            int ii = 0;
            while (ii < indent + 2) {
                os.print(' ');
                ii++;
            }
            ((AsnAddiInfo) ((AsnAddiInfo) e.nextElement())).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        int i = 0;
        while (i < indent) {
            os.print(' ');
            i++;
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
