/*
 * Holds a request made of a user ID, a list of TTP indexes and a list of small integer attribute
 * codes, and encodes or decodes it as one sequence. serialize writes userID, then ttpIndexList,
 * then attrList, and deserialize reads them back in that same order. print gives an indented dump
 * in which each field sits on its own line.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_ttp;

import com.huawei.nglct.nemgr.q_interface.common.QAsnTinyIntList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnGetTTPInfoReq implements FStruct {

    public int userID;
    public QAsnTTPIndexList ttpIndexList = new QAsnTTPIndexList();
    public QAsnTinyIntList attrList = new QAsnTinyIntList();
    public QAsnGetTTPInfoReq () { }
    /**
     * Nested lists are rebuilt from arg's through their copy constructors, so the copy holds its
     * own list objects; a null arg throws NullPointerException.
     */
    public QAsnGetTTPInfoReq ( QAsnGetTTPInfoReq arg )
    {
        userID = arg.userID;
        ttpIndexList = new QAsnTTPIndexList( arg.ttpIndexList );
        attrList = new QAsnTinyIntList( arg.attrList );
    }
    @Override
    public void serialize ( Encoder enc ) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // The user ID is written as a plain integer ahead of the two lists; the decoder expects it
        // in this first position.
        enc.serializeInteger( userID );
        ttpIndexList.serialize( enc );
        attrList.serialize( enc );
        enc.finishedBy( seq_nr );
    }
    @Override
    public void deserialize ( Decoder dec ) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // The integer read here must be first in the sequence, matching serialize; the two lists
        // then decode themselves from the same decoder.
        userID = ( int )dec.deserializeIntegerAsInt();
        ttpIndexList.deserialize( dec );
        attrList.deserialize( dec );
        dec.finishedBy( seq_nr );
    }
    @Override
    public void print ( PrintStream os, int indent )
    {
        os.println( "-- asn file name: QAsnGetTTPInfoReq --" );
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
        os.print( "ttpIndexList = " );
        ttpIndexList.print( os, indent+2 ); os.println( ',' );
        for ( int ii = 0; ii < indent + 2; ii += 1 )
        {
            os.print( ' ' );
        }
        os.print( "attrList = " );
        attrList.print( os, indent+2 ); os.println();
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
