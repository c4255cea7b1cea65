/*
 * A raw Vector of QAsnERPSAttr entries that encodes as one sequence-of by calling each entry's
 * serialize in order. Decoding reads entries until the decoder reports the sequence finished, and
 * print writes them comma-separated inside braces. Elements are cast on every read, so a foreign
 * object in the Vector causes a ClassCastException when copying, serializing or printing.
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

public class QAsnERPSAttrList
    extends Vector
    implements FStruct
{
    public QAsnERPSAttrList()
    {
    }

    /**
     * The copy holds the very same QAsnERPSAttr objects as aOther, in order, so only the list
     * container is new.
     */
    public QAsnERPSAttrList(QAsnERPSAttrList aOther)
    {
        Enumeration e = aOther.elements();
        while( e.hasMoreElements() )
        {
            this.addElement( (QAsnERPSAttr) e.nextElement() );
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        Enumeration e;
        int _sequenceStartPos = enc.serializeSequenceOf();
        for( e = elements(); e.hasMoreElements(); )
        {
            ((QAsnERPSAttr) e.nextElement()).serialize(enc);
        }
        enc.finishedBy( _sequenceStartPos );
    }

    /**
     * Adds to any existing contents rather than replacing them; finishedBy is tested before each
     * entry, so an empty encoded sequence yields no entries.
     */
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int _sequenceStartPos = dec.deserializeSequenceOf();
        while( ! dec.finishedBy( _sequenceStartPos ) )
        {
            QAsnERPSAttr tmp = new QAsnERPSAttr();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print( PrintStream aOut, int aIndent )
    {
        int          i_prtQAsnERPSAttrList;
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
            for( i_prtQAsnERPSAttrList = 0; i_prtQAsnERPSAttrList < (aIndent + 2); i_prtQAsnERPSAttrList++ ) aOut.print( ' ');
            ((QAsnERPSAttr) e.nextElement()).print(aOut, aIndent + 2);

            // A newline follows only the last entry, so the closing brace lands on a fresh line;
            // earlier entries get their comma and newline at the start of the next pass.
            if( ! e.hasMoreElements() )
            {
                aOut.println();
            }
        }
        for( i_prtQAsnERPSAttrList = 0; i_prtQAsnERPSAttrList < aIndent; i_prtQAsnERPSAttrList++ ) aOut.print( ' ');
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
