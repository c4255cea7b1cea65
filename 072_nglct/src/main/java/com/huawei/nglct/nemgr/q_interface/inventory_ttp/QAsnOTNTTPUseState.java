/*
 * Pairs a TTP index with an integer use state, and encodes or decodes them as one sequence, the
 * index first and the state second. print dumps both fields, with the nested index indented by 2
 * more spaces.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_ttp;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnOTNTTPUseState implements FStruct {
    public QAsnTTPIndex ttpIndex = new QAsnTTPIndex();
    /**
     * Stored and encoded as a plain integer; no range is checked here.
     */
    public int ttpUseState;
    public QAsnOTNTTPUseState () { }
    /**
     * ttpIndex becomes a new object built from arg's, and ttpUseState is copied by value; a null
     * arg throws NullPointerException.
     */
    public QAsnOTNTTPUseState ( QAsnOTNTTPUseState arg )
    {
        ttpIndex = new QAsnTTPIndex( arg.ttpIndex );
        ttpUseState = arg.ttpUseState;
    }
    @Override
    public void serialize ( Encoder enc ) throws FStruException
    {
        // The index encodes itself inside the sequence opened here, before the integer state;
        // deserialize reads the two in the same order.
        int seq_nr = enc.serializeSequence();
        ttpIndex.serialize( enc );
        enc.serializeInteger( ttpUseState );
        enc.finishedBy( seq_nr );
    }
    @Override
    public void deserialize ( Decoder dec ) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        ttpIndex.deserialize( dec );
        ttpUseState = ( int )dec.deserializeIntegerAsInt();
        dec.finishedBy( seq_nr );
    }
    @Override
    public void print ( PrintStream os, int indent )
    {
        os.println( "-- asn file name: QAsnOTNTTPUseState --" );
        os.println( "{ -- SEQUENCE --" );
        for ( int ii = 0; ii < indent + 2; ii += 1 )
        {
            os.print( ' ' );
        }
        os.print( "ttpIndex = " );
        ttpIndex.print( os, indent+2 ); os.println( ',' );
        for ( int ii = 0; ii < indent + 2; ii += 1 )
        {
            os.print( ' ' );
        }
        os.print( "ttpUseState = " );
        os.print( ttpUseState ); os.println();
        for ( int ii = 0; ii < indent; ii += 1 )
        {
            os.print( ' ' );
        }
        os.print( '}' );
    }
    public void print ( PrintStream os )
    {
        print( os, 0 );
    }
}
