/*
 * Holds a request made of a user ID, a port index and a list of integer codes, and converts it to
 * and from one encoded sequence through the Encoder or Decoder passed in. serialize and
 * deserialize handle the three fields in the same fixed order, so that order is the encoded layout
 * and both methods must change together. print writes an indented, readable dump of the same
 * fields.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_ttp;

import com.huawei.nglct.nemgr.q_interface.common.QAsnIntList;
import com.huawei.nglct.nemgr.q_interface.common.QAsnPortIndex;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnGetOTNTTPUseStateReq implements FStruct {
    public int userID;
    public QAsnPortIndex portIndex = new QAsnPortIndex();
    public QAsnIntList fbTypeList = new QAsnIntList();
    public QAsnGetOTNTTPUseStateReq () { }
    /**
     * Copy constructor: the nested members get new instances built from arg's, so the copy does
     * not hold arg's references; a null arg throws NullPointerException.
     */
    public QAsnGetOTNTTPUseStateReq ( QAsnGetOTNTTPUseStateReq arg )
    {
        userID = arg.userID;
        portIndex = new QAsnPortIndex( arg.portIndex );
        fbTypeList = new QAsnIntList( arg.fbTypeList );
    }
    @Override
    public void serialize ( Encoder enc ) throws FStruException
    {
        // The number returned when the sequence is opened is passed back to finishedBy, which
        // closes that same sequence.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger( userID );
        portIndex.serialize( enc );
        fbTypeList.serialize( enc );
        enc.finishedBy( seq_nr );
    }
    @Override
    public void deserialize ( Decoder dec ) throws FStruException
    {
        // Reads the fields in exactly the order serialize writes them; a swapped step would give
        // nested values to the wrong field or fail.
        int seq_nr = dec.deserializeSequence();
        userID = ( int )dec.deserializeIntegerAsInt();
        portIndex.deserialize( dec );
        fbTypeList.deserialize( dec );
        dec.finishedBy( seq_nr );
    }
    @Override
    public void print ( PrintStream os, int indent )
    {
        os.println( "-- asn file name: QAsnGetOTNTTPUseStateReq --" );
        os.println( "{ -- SEQUENCE --" );
        for ( int ii = 0; ii < indent + 2; ii += 1 )
        {
            os.print( ' ' );
        }
        os.print( "userID = " );
        os.print( userID ); os.println( ',' );
        for ( int ii = 0; ii < indent + 2; ii += 1 )
        {
            os.print( ' ' );
        }
        os.print( "portIndex = " );
        portIndex.print( os, indent+2 ); os.println( ',' );
        for ( int ii = 0; ii < indent + 2; ii += 1 )
        {
            os.print( ' ' );
        }
        os.print( "fbTypeList = " );
        fbTypeList.print( os, indent+2 ); os.println();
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
