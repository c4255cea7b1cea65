/*
 * Keeps an ordered list of history control groups and encodes it as a sequence-of holding each
 * group in list order. deserialize reads groups one at a time until the decoder reports the
 * sequence finished, appending each to the current contents. print renders the groups
 * comma-separated inside a braced block, each indented two spaces beyond the caller.
 */
package com.huawei.network.qasn.m_q_performance;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * RMON 历史控制组列表 
 * FileName: QAsnPfmRmonHisCtlGroupList.java
 */
public class QAsnPfmRmonHisCtlGroupList extends java.util.Vector implements FStruct {
    public QAsnPfmRmonHisCtlGroupList() {
    
    }

    /**
     * Only references are copied, so this list and arg share the same group objects.
     */
    public QAsnPfmRmonHisCtlGroupList(final QAsnPfmRmonHisCtlGroupList arg) {
        java.util.Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnPfmRmonHisCtlGroup) e.nextElement());
        }
    }

    public void serialize(final Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        java.util.Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnPfmRmonHisCtlGroup) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The end test comes first, so an empty encoded sequence adds nothing and never creates a
        // group.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnPfmRmonHisCtlGroup tmp = new QAsnPfmRmonHisCtlGroup();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * With indent 4, the header prints straight after the caller's text, each element line starts
     * with 6 spaces and the closing brace line starts with 4.
     */
    public void print(final java.io.PrintStream os, final int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        java.util.Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnPfmRmonHisCtlGroup) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(final java.io.PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
