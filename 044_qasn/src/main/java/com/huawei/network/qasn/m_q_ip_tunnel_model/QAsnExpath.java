/*
 * Holds an explicit path as its key followed by its hop list and moves it to and from the fstru
 * encoding as a SEQUENCE of these two parts. The copy constructor, serialize, deserialize and
 * print all visit the fields in the same order, so a new field must be added to each of them
 * alike. toString renders through print.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * An explicit path: its key and its hops.
 */
public class QAsnExpath implements FStruct
{
    public QAsnExpathKey oExpathKey = new QAsnExpathKey();
    public QAsnExpathHopList lstExpathHop = new QAsnExpathHopList();

    public QAsnExpath()
    {
    }

    /**
     * New components are built through their own copy constructors, so the copy holds no component
     * instance of arg; a null arg throws NullPointerException.
     */
    public QAsnExpath( QAsnExpath arg )
    {
        oExpathKey = new QAsnExpathKey( arg.oExpathKey );
        lstExpathHop = new QAsnExpathHopList( arg.lstExpathHop );
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        // The number returned when the SEQUENCE is opened must go back to finishedBy to close it;
        // the key goes before the hops, and deserialize reads them in that same order.
        int seq_nr = enc.serializeSequence();
        oExpathKey.serialize( enc );
        lstExpathHop.serialize( enc );
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        oExpathKey.deserialize( dec );
        lstExpathHop.deserialize( dec );
        dec.finishedBy( seq_nr );
    }

    /**
     * With indent 0 this writes '{ -- SEQUENCE --', then '  oExpathKey = ...,' and '  lstExpathHop
     * = ...' at indent+2, then '}' with no trailing newline; a comma always follows the first
     * field.
     */
    public void print( PrintStream os, int indent )
    {
        os.println( "{ -- SEQUENCE --" );
        boolean nonePrinted = true;
        int ii;
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "oExpathKey = " );
        oExpathKey.print( os, indent+2 );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "lstExpathHop = " );
        lstExpathHop.print( os, indent+2 );
        if( !nonePrinted )
        {
            os.println();
        }
        for( ii=0; ii < indent; ii++ )
        {
            os.print( ' ' );
        }
        os.print( '}' );
    }

    public void print( PrintStream os )
    {
        print( os, 0 );
    }

    public String toString()
    {
        // The printed text is collected in memory and decoded with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream( baos );
        print( ps );
        ps.close();
        return( baos.toString());
    }
}
