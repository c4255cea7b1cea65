/*
 * Holds a response made of a single return result and a TTP info list, and encodes or decodes it
 * as one sequence through the given Encoder or Decoder. result always comes first and the list
 * second in both directions. print renders both fields with indent+2 and closes with a brace at
 * indent.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_ttp;

import com.huawei.nglct.nemgr.q_interface.common.QAsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnGetTTPInfoRsp implements FStruct {
    public QAsnSingleReturn result = new QAsnSingleReturn();
    public QAsnTTPInfoList ttpInfoList = new QAsnTTPInfoList();
    public QAsnGetTTPInfoRsp () { }
    /**
     * Each nested member is a new object built from arg's, so the copy does not share those
     * references; a null arg throws NullPointerException.
     */
    public QAsnGetTTPInfoRsp ( QAsnGetTTPInfoRsp arg )
    {
        result = new QAsnSingleReturn( arg.result );
        ttpInfoList = new QAsnTTPInfoList( arg.ttpInfoList );
    }
    @Override
    public void serialize ( Encoder enc ) throws FStruException
    {
        // The sequence opened here wraps both nested encodings, and finishedBy with the same
        // number closes it.
        int seq_nr = enc.serializeSequence();
        result.serialize( enc );
        ttpInfoList.serialize( enc );
        enc.finishedBy( seq_nr );
    }
    @Override
    public void deserialize ( Decoder dec ) throws FStruException
    {
        // Decoding order matches serialize, result before ttpInfoList; both nested objects are
        // filled in place and not replaced.
        int seq_nr = dec.deserializeSequence();
        result.deserialize( dec );
        ttpInfoList.deserialize( dec );
        dec.finishedBy( seq_nr );
    }
    @Override
    public void print ( PrintStream os, int indent )
    {
        os.println( "-- asn file name: QAsnGetTTPInfoRsp --" );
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
        os.print( "ttpInfoList = " );
        ttpInfoList.print( os, indent+2 ); os.println();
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
