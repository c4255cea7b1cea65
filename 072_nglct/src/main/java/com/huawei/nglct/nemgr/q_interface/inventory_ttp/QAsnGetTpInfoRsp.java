/*
 * Holds a response made of a TTP index list and an error-info result, and encodes or decodes it as
 * one sequence. Unlike the other responses here, the list comes before the result, in both
 * serialize and deserialize. print dumps the fields in that same order.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_ttp;

import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnGetTpInfoRsp implements FStruct {
    public QAsnTTPIndexList tpIndexList = new QAsnTTPIndexList();
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
    public QAsnGetTpInfoRsp () { }
    /**
     * Builds new nested objects from arg's, so the copy does not share their references; a null
     * arg throws NullPointerException.
     */
    public QAsnGetTpInfoRsp ( QAsnGetTpInfoRsp arg )
    {
        tpIndexList = new QAsnTTPIndexList( arg.tpIndexList );
        result = new QAsnErrInfoReturn( arg.result );
    }
    @Override
    public void serialize ( Encoder enc ) throws FStruException
    {
        // The list is encoded before result; deserialize relies on this order, so changing it in
        // one method alone would mis-read the data.
        int seq_nr = enc.serializeSequence();
        tpIndexList.serialize( enc );
        result.serialize( enc );
        enc.finishedBy( seq_nr );
    }
    @Override
    public void deserialize ( Decoder dec ) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        tpIndexList.deserialize( dec );
        result.deserialize( dec );
        dec.finishedBy( seq_nr );
    }
    @Override
    public void print ( PrintStream os, int indent )
    {
        os.println( "-- asn file name: QAsnGetTpInfoRsp --" );
        os.println( "{ -- SEQUENCE --" );
        for ( int ii = 0; ii < indent + 2; ii += 1 )
        {
            os.print( ' ' );
        }
        os.print( "tpIndexList = " );
        tpIndexList.print( os, indent+2 ); os.println( ',' );
        for ( int ii = 0; ii < indent + 2; ii += 1 )
        {
            os.print( ' ' );
        }
        os.print( "result = " );
        result.print( os, indent+2 ); os.println();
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
