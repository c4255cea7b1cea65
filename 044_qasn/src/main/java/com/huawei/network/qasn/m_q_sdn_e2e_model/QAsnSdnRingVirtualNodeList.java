/*
 * Keeps an ordered Vector of QAsnSdnRingVirtualNode records and carries it through the fstru
 * Encoder and Decoder as a sequence-of. Each record encodes itself between the list's
 * serializeSequenceOf and finishedBy calls. On input, new records are created and appended until
 * the decoder reports the end of the sequence. Any earlier contents stay in front of the decoded
 * ones. print and toString give an indented, comma-separated listing.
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

public class QAsnSdnRingVirtualNodeList
    extends Vector    implements FStruct
{


    public QAsnSdnRingVirtualNodeList() {
    }


    /**
     * Only references are added, so the new list and arg hold the same QAsnSdnRingVirtualNode
     * objects; an element of another type makes the cast throw ClassCastException.
     */
    public QAsnSdnRingVirtualNodeList(QAsnSdnRingVirtualNodeList arg) {
        for (Enumeration e = arg.elements(); e.hasMoreElements(); ) {
            addElement( (QAsnSdnRingVirtualNode) e.nextElement() );
        }
    }


    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();

        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            ((QAsnSdnRingVirtualNode) e.nextElement()).serialize( enc );
        }

        enc.finishedBy(seq_of_nr);
    }


    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();

        // The test comes first on each pass, so an empty encoded sequence yields no records.
        for (; ! dec.finishedBy(seq_of_nr); ) {
            QAsnSdnRingVirtualNode tmp = new QAsnSdnRingVirtualNode();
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
            
            ((QAsnSdnRingVirtualNode) e.nextElement()).print(os, indent+2);
            // The newline after the final record keeps the closing brace on a line of its own; an
            // empty list prints just the header and the brace.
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
