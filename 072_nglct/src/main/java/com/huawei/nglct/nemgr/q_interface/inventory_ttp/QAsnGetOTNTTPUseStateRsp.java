/*
 * Holds a response made of a single return result and a QAsnOTNTTPUseStateList, and moves it
 * through the Encoder or Decoder as one sequence. Both methods handle result first and then the
 * list, so they must change together. print dumps both fields with nested indentation.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_ttp;

import com.huawei.nglct.nemgr.q_interface.common.QAsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnGetOTNTTPUseStateRsp implements FStruct {

    public QAsnSingleReturn result = new QAsnSingleReturn();
    public QAsnOTNTTPUseStateList ttpUseStateList = new QAsnOTNTTPUseStateList();
    public QAsnGetOTNTTPUseStateRsp () { }
    /**
     * Builds new nested objects from arg's, so replacing a field on arg later does not change this
     * copy; a null arg throws NullPointerException.
     */
    public QAsnGetOTNTTPUseStateRsp ( QAsnGetOTNTTPUseStateRsp arg )
    {
        result = new QAsnSingleReturn( arg.result );
        ttpUseStateList = new QAsnOTNTTPUseStateList( arg.ttpUseStateList );
    }
    @Override
    public void serialize ( Encoder enc ) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        result.serialize( enc );
        ttpUseStateList.serialize( enc );
        enc.finishedBy( seq_nr );
    }
    @Override
    public void deserialize ( Decoder dec ) throws FStruException
    {
        // The sequence number from the opening call must reach finishedBy so the decoder closes
        // the sequence it opened.
        int seq_nr = dec.deserializeSequence();
        result.deserialize( dec );
        ttpUseStateList.deserialize( dec );
        dec.finishedBy( seq_nr );
    }
    @Override
    public void print ( PrintStream os, int indent )
    {
        os.println( "-- asn file name: QAsnGetOTNTTPUseStateRsp --" );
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
        os.print( "ttpUseStateList = " );
        ttpUseStateList.print( os, indent+2 ); os.println();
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
