/*
 * A raw Vector of QAsnAttrForVlanMode entries that encodes as one sequence-of, with each entry
 * encoded in turn. It decodes entries until the decoder reports the sequence finished and prints
 * them as a comma-separated brace block. Because of the element casts, any other object type added
 * to the Vector causes a ClassCastException when copying, serializing or printing.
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

public class QAsnAttrForVlanModeList
    extends Vector
    implements FStruct
{
    public QAsnAttrForVlanModeList()
    {
    }

    /**
     * Adds the same element objects as aOther, in the same order, so both lists share their
     * entries and a change made to an entry through one list shows in the other.
     */
    public QAsnAttrForVlanModeList( QAsnAttrForVlanModeList aOther )
    {
        Enumeration e = aOther.elements();
        while( e.hasMoreElements() )
        {
            this.addElement( (QAsnAttrForVlanMode) e.nextElement() );
        }
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        Enumeration e;
        int _sequenceStartPos = enc.serializeSequenceOf();
        for( e = elements(); e.hasMoreElements(); )
        {
            ((QAsnAttrForVlanMode) e.nextElement()).serialize(enc);
        }
        enc.finishedBy( _sequenceStartPos );
    }

    /**
     * Appends to the current contents without clearing them, and an empty encoded sequence adds
     * nothing. finishedBy is checked before each element, so decoding stops exactly at the end of
     * the sequence.
     */
    public void deserialize( Decoder dec )
        throws FStruException
    {
        int _sequenceStartPos = dec.deserializeSequenceOf();
        while( ! dec.finishedBy( _sequenceStartPos ) )
        {
            QAsnAttrForVlanMode tmp = new QAsnAttrForVlanMode();
            tmp.deserialize( dec );
            this.addElement( tmp );
        }
    }

    public void print( PrintStream aOut, int aIndent )
    {
        int        i_prtQAsnAttrForVlanModeList;
        boolean    firstTime = true;
        Enumeration e;

        aOut.println( "{ -- SEQUENCE OF --" );
        for( e = elements(); e.hasMoreElements(); )
        {
            if( ! firstTime )
            {
                aOut.println( ',' );
            }
            firstTime = false;
            for( i_prtQAsnAttrForVlanModeList = 0; i_prtQAsnAttrForVlanModeList < (aIndent + 2); i_prtQAsnAttrForVlanModeList++ ) aOut.print( ' ');
            ((QAsnAttrForVlanMode) e.nextElement()).print( aOut, (aIndent + 2) );

            // After the last element a newline ends its line, so the closing brace starts a new
            // line; with no elements, the opening line is followed directly by the indented brace.
            if( ! e.hasMoreElements() )
            {
                aOut.println();
            }
        }
        for( i_prtQAsnAttrForVlanModeList = 0; i_prtQAsnAttrForVlanModeList < aIndent; i_prtQAsnAttrForVlanModeList++ ) aOut.print( ' ');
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
