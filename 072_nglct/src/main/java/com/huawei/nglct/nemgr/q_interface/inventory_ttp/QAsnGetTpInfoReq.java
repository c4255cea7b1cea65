/*
 * Holds a request made of a user ID and a QAsnCPIndexList, and encodes or decodes it as one
 * sequence: the integer first, then the list. print dumps the two fields with nested indentation.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_ttp;

import com.huawei.nglct.nemgr.q_interface.common.QAsnCPIndexList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnGetTpInfoReq implements FStruct {
    public int userID;
    public QAsnCPIndexList cpIndexList = new QAsnCPIndexList();
    public QAsnGetTpInfoReq () { }
    /**
     * userID is copied by value, and the list is rebuilt from arg's so the copy has its own list
     * object; a null arg throws NullPointerException.
     */
    public QAsnGetTpInfoReq ( QAsnGetTpInfoReq arg )
    {
        userID = arg.userID;
        cpIndexList = new QAsnCPIndexList( arg.cpIndexList );
    }
    @Override
    public void serialize ( Encoder enc ) throws FStruException
    {
        // The sequence number from the opening call must reach finishedBy; userID has to stay
        // ahead of the list, because deserialize reads it first.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger( userID );
        cpIndexList.serialize( enc );
        enc.finishedBy( seq_nr );
    }
    @Override
    public void deserialize ( Decoder dec ) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // Mirrors serialize: the integer first, then the list decodes itself from the same decoder
        // before the sequence is closed.
        userID = ( int )dec.deserializeIntegerAsInt();
        cpIndexList.deserialize( dec );
        dec.finishedBy( seq_nr );
    }
    @Override
    public void print ( PrintStream os, int indent )
    {
        os.println( "-- asn file name: QAsnGetTpInfoReq --" );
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
        os.print( "cpIndexList = " );
        cpIndexList.print( os, indent+2 ); os.println();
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
