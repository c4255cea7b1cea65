/*
 * Keeps an ordered list of service identifiers and converts it to and from an encoded SEQUENCE OF
 * and indented text. Elements are written in list order between the SEQUENCE OF header and the
 * matching finishedBy call, and decoding creates one new QAsnDiagSrvId per element until the
 * decoder reports the sequence done. Every path casts elements to QAsnDiagSrvId, so other objects
 * in the list cause a ClassCastException.
 */
package com.huawei.network.qasn.m_q_ip_testdiag_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDiagSrvIdList extends Vector implements FStruct    
{
    public QAsnDiagSrvIdList()
    {
    }

    /**
     * The copy holds the same QAsnDiagSrvId objects as src, not new ones.
     */
    public QAsnDiagSrvIdList(QAsnDiagSrvIdList src)
    {
        for (Enumeration e=src.elements();e.hasMoreElements( );)
        {
            addElement((QAsnDiagSrvId)e.nextElement());
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e=elements();e.hasMoreElements( );)
        {
            ((QAsnDiagSrvId)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr;		
        QAsnDiagSrvId tmp;
        seq_of_nr = dec.deserializeSequenceOf();
        // Decoded identifiers are appended after any existing entries, so reusing a list mixes old
        // and new elements.
        while( !dec.finishedBy( seq_of_nr) )
        {
            tmp = new QAsnDiagSrvId();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Each element is printed at indent plus two, with ",\n" between elements and a single line
     * break after the last; an empty list prints only the header and the closing brace.
     */
    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        int ii;
        os.println( "{ -- SEQUENCE OF --" );
        for (Enumeration e=elements();e.hasMoreElements( );)
        {
            if (!nonePrinted) {os.println( ',' );}
            nonePrinted = false;
            
            for( ii=0; ii<indent+2; ++ii )
            {
                os.print( ' ' );
            }
            ((QAsnDiagSrvId)e.nextElement()).print(os, indent+2);
            if (!e.hasMoreElements()) {os.println();}
        }
        for( ii=0; ii<indent; ++ii )
        {
            os.print( ' ' );
        }
        os.print( '}' );
    }

    public void print(PrintStream os)
    {
       print(os, 0);
    }

    public String toString()
    {
        ByteArrayOutputStream baos=new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
