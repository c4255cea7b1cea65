/*
 * Holds a response made of a single return result and a TTP use-state list, and encodes or decodes
 * it as one sequence through the given Encoder or Decoder. result is handled first and ttpUseList
 * second in both methods, so they must change together. print writes both fields, indented one
 * level below the braces.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_ttp;

import com.huawei.nglct.nemgr.q_interface.common.QAsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnGetTTPObjRsp implements FStruct {

    public QAsnSingleReturn result = new QAsnSingleReturn();
    public QAsnTTPUseStateList ttpUseList = new QAsnTTPUseStateList();
    public QAsnGetTTPObjRsp () { }
    /**
     * The new object gets nested instances built from arg's, so it holds none of arg's references;
     * a null arg throws NullPointerException.
     */
    public QAsnGetTTPObjRsp ( QAsnGetTTPObjRsp arg )
    {
        result = new QAsnSingleReturn( arg.result );
        ttpUseList = new QAsnTTPUseStateList( arg.ttpUseList );
    }
    @Override
    public void serialize ( Encoder enc ) throws FStruException
    {
        // Nested members write themselves into the sequence opened here, and finishedBy with the
        // same number closes it.
        int seq_nr = enc.serializeSequence();
        result.serialize( enc );
        ttpUseList.serialize( enc );
        enc.finishedBy( seq_nr );
    }
    @Override
    public void deserialize ( Decoder dec ) throws FStruException
    {
        // Reads in the order serialize writes, and both nested objects are filled in place.
        int seq_nr = dec.deserializeSequence();
        result.deserialize( dec );
        ttpUseList.deserialize( dec );
        dec.finishedBy( seq_nr );
    }
    @Override
    public void print ( PrintStream os, int indent )
    {
        os.println( "-- asn file name: QAsnGetTTPObjRsp --" );
        os.println( "{ -- SEQUENCE --" );
        for ( int ii = 0; ii < indent + 2; ii += 1 )
        {
            os.print( ' ' );
        }
        os.print( "result = " );
        result.print( os, indent+2 ); os.println( ',' );
        for ( int ii = 0; ii < indent + 2; ii += 1 )
        {
            os.print( ' ' );
        }
        os.print( "ttpUseList = " );
        ttpUseList.print( os, indent+2 ); os.println();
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
