/*
 * Holds an ordered Vector of QAsnSdnRingTrail elements and encodes it as an fstru sequence-of,
 * writing each element's own encoding in list order. Decoding builds a fresh QAsnSdnRingTrail for
 * each entry and appends it until the decoder signals the end of the sequence. Because decoding
 * only appends, existing entries stay ahead of the decoded ones. print and toString show the
 * elements as a comma-separated, indented block.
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

public class QAsnSdnRingTrailList
    extends Vector    implements FStruct
{


    public QAsnSdnRingTrailList() {
    }


    /**
     * The new list holds references to arg's existing elements, not copies, so changing an element
     * through one list shows in the other.
     */
    public QAsnSdnRingTrailList(QAsnSdnRingTrailList arg) {
        for (Enumeration e = arg.elements(); e.hasMoreElements(); ) {
            addElement( (QAsnSdnRingTrail) e.nextElement() );
        }
    }


    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();

        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            ((QAsnSdnRingTrail) e.nextElement()).serialize( enc );
        }

        enc.finishedBy(seq_of_nr);
    }


    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Checked before each element, so a sequence with zero entries leaves the list unchanged.
        for (; ! dec.finishedBy(seq_of_nr); ) {
            QAsnSdnRingTrail tmp = new QAsnSdnRingTrail();
            tmp.deserialize( dec );
            addElement( tmp );
        }
    }


    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        
        for (Enumeration e = this.elements(); e.hasMoreElements(); ) {
            if (! nonePrinted) os.println(',');
            nonePrinted = false;
            int ii;
            for (ii = 0; ii < indent+2; ii ++) os.print(' ');
            
            ((QAsnSdnRingTrail) e.nextElement()).print(os, indent+2);
            // For an empty list the loop body never runs, so only the header line and the closing
            // brace are printed.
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
