/*
 * A raw Vector of QAsnELanSHG entries that encodes as one sequence-of, with each entry encoded in
 * turn. It decodes entries until the decoder reports the sequence end and prints them
 * comma-separated inside braces. Every read of an element casts it, so an object of another type
 * in the Vector causes a ClassCastException when copying, serializing or printing.
 */
package com.huawei.network.qasn.m_q_ip_nativeethsrv_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnELanSHGList
    extends Vector
    implements FStruct
{
    public QAsnELanSHGList()
    {
    }

    /**
     * Adds the same QAsnELanSHG objects as aOther, in order, so the two lists share entries and a
     * change made to one entry through either list shows in both.
     */
    public QAsnELanSHGList(QAsnELanSHGList aOther)
    {
        Enumeration e = aOther.elements();
        while( e.hasMoreElements() )
        {
            this.addElement( (QAsnELanSHG) e.nextElement() );
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        Enumeration e;
        int _sequenceStartPos = enc.serializeSequenceOf();
        for( e = elements(); e.hasMoreElements(); )
        {
            ((QAsnELanSHG) e.nextElement()).serialize(enc);
        }
        enc.finishedBy( _sequenceStartPos );
    }

    /**
     * Appends decoded entries to whatever the list already holds. Each pass checks finishedBy
     * first, so an empty sequence adds nothing.
     */
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int _sequenceStartPos = dec.deserializeSequenceOf();
        while( ! dec.finishedBy( _sequenceStartPos ) )
        {
            QAsnELanSHG tmp = new QAsnELanSHG();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print( PrintStream aOut, int aIndent )
    {
        int          i_prtQAsnELanSHGList;
        boolean      firstTime = true;
        Enumeration  e;

        aOut.println( "{ -- SEQUENCE OF --" );
        for( e = elements(); e.hasMoreElements(); )
        {
            if (!firstTime)
            {
                aOut.println(',');
            }
            firstTime = false;
            for( i_prtQAsnELanSHGList = 0; i_prtQAsnELanSHGList < (aIndent + 2); i_prtQAsnELanSHGList++ ) aOut.print( ' ');
            ((QAsnELanSHG) e.nextElement()).print(aOut, aIndent + 2);

            // Only the last element gets a newline here, which puts the closing brace on its own
            // line; the elements before it end with the comma printed at the start of the next
            // pass.
            if( ! e.hasMoreElements() )
            {
                aOut.println();
            }
        }
        for( i_prtQAsnELanSHGList = 0; i_prtQAsnELanSHGList < aIndent; i_prtQAsnELanSHGList++ ) aOut.print( ' ');
        aOut.print( '}' );
    }

    public void print( PrintStream aOut )
    {
        print( aOut, 0 );
    }

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream( baos );
        print( ps );
        ps.close();
        return baos.toString();
    }
}
