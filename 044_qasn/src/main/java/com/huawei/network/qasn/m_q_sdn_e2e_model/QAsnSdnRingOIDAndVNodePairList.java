/*
 * Keeps an ordered Vector of QAsnSdnRingOIDAndVNodePair items and encodes it as an fstru
 * sequence-of, with each item writing its own sequence in turn. deserialize reads items until the
 * decoder reports that the sequence has ended, appending each one. Decoding into a list that
 * already has items therefore keeps the old items in front. The print methods and toString list
 * the items inside a braced block.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnRingOIDAndVNodePairList
    extends Vector    implements FStruct
{


    public QAsnSdnRingOIDAndVNodePairList() {
    }


    /**
     * Adds the same element objects as arg instead of new copies, so both lists share their items;
     * an element of another type makes the cast throw ClassCastException.
     */
    public QAsnSdnRingOIDAndVNodePairList(QAsnSdnRingOIDAndVNodePairList arg) {
        for (Enumeration e = arg.elements(); e.hasMoreElements(); ) {
            addElement( (QAsnSdnRingOIDAndVNodePair) e.nextElement() );
        }
    }


    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();

        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            ((QAsnSdnRingOIDAndVNodePair) e.nextElement()).serialize( enc );
        }

        enc.finishedBy(seq_of_nr);
    }


    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();

        // The end test runs before each read, so an empty encoded sequence adds nothing to the
        // list.
        for (; ! dec.finishedBy(seq_of_nr); ) {
            QAsnSdnRingOIDAndVNodePair tmp = new QAsnSdnRingOIDAndVNodePair();
            tmp.deserialize( dec );
            addElement( tmp );
        }
    }


    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        
        for (Enumeration e = this.elements(); e.hasMoreElements(); ) {
            // A comma and line break go before every item but the first, and a newline follows the
            // last item, so two items print as the header line, then A with a comma, then B, then
            // the brace.
            if (! nonePrinted) os.println(',');
            nonePrinted = false;
            int ii;
            for (ii = 0; ii < indent+2; ii ++) os.print(' ');
            
            ((QAsnSdnRingOIDAndVNodePair) e.nextElement()).print(os, indent+2);
            if (! e.hasMoreElements()) os.println();
        }
        for (int ii = 0; ii < indent; ii ++) os.print(' ');
        os.print('}');
    }


    public void print(PrintStream os) {
        print(os, 0);
    }


    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream( baos );
        print( ps );
        ps.close();
        return( baos.toString() );
    }
}
