/*
 * Keeps an ordered list of BigInteger device-type values and encodes it as a sequence-of integers
 * in list order. Decoding reads one integer at a time and appends it until the decoder reports the
 * sequence-of finished, so existing entries are kept ahead of the decoded ones. print lists the
 * values between braces, one per line, with commas between them.
 */
package com.huawei.network.qasn.m_q_unitedmgr_ne;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDevTypeList extends java.util.Vector
    implements FStruct
{
    public QAsnDevTypeList()
    {
    }
    /**
     * Sharing the element references still gives an independent list because BigInteger cannot be
     * changed; a non-BigInteger element in arg throws ClassCastException.
     */
    public QAsnDevTypeList( final QAsnDevTypeList arg )
    {
        final java.util.Enumeration e = arg.elements();
        while ( e.hasMoreElements() )
            addElement( (java.math.BigInteger)e.nextElement() );
    }
    public void serialize( final Encoder enc )
        throws FStruException
    {
        // Each element is cast to BigInteger before it is written, so any other object added to
        // this Vector makes serialize throw ClassCastException.
        final int seq_of_nr = enc.serializeSequenceOf();
        final java.util.Enumeration e = elements();
        while ( e.hasMoreElements() )
            enc.serializeInteger( (java.math.BigInteger)e.nextElement() );
        enc.finishedBy(seq_of_nr);
    }
    public void deserialize( final Decoder dec )
        throws FStruException
    {
        final int seq_of_nr = dec.deserializeSequenceOf();
        // The end check runs before each read, so an empty sequence-of adds nothing.
        while ( ! dec.finishedBy(seq_of_nr) )
        {
            final java.math.BigInteger tmp = dec.deserializeInteger();
            addElement(tmp);
        }
    }
    /**
     * With values 3 and 4 at indent 0 the output is the header line, "  3,", "  4" and "}"; with
     * no values it is only the header line and "}".
     */
    public void print( final java.io.PrintStream os, final int indent )
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        final java.util.Enumeration e = elements();
        while ( e.hasMoreElements() )
        {
            if ( ! nonePrinted )
                os.println(',');
            nonePrinted = false;
            int ii;
            for ( ii = 0; ii < indent+2; ii++)
                os.print(' ');
            os.print(((java.math.BigInteger)e.nextElement()).toString());
            if ( ! e.hasMoreElements() )
                os.println();
        }
        for ( int ii = 0; ii < indent; ii++ ) os.print(' ');
        os.print('}');
    }
    public void print( final java.io.PrintStream os )
    {
        print( os, 0 );
    }
    public String toString()
    {
        final java.io.ByteArrayOutputStream baos= new java.io.ByteArrayOutputStream();
        final java.io.PrintStream ps= new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
