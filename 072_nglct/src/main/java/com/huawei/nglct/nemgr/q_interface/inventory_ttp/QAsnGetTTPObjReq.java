/*
 * Holds a request that names one port by userID, oneID, neID, an optional shelfID, slotID, an
 * optional subSlotID and portID, plus a list of type codes, and encodes or decodes it as one
 * sequence. The two optional fields use -1 to mean absent: serialize omits them, and deserialize
 * fills them only when they are present. Each optional field carries its own implicit tag so the
 * decoder can tell which one follows. All fields keep the same order in both methods.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_ttp;

import com.huawei.nglct.nemgr.q_interface.common.QAsnTinyIntList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnGetTTPObjReq implements FStruct {

    public int userID;
    public int oneID;
    public int neID;
    /**
     * -1 is the sentinel for absent; a real shelf ID of -1 cannot be sent, because serialize
     * leaves it out.
     */
    public int shelfID = -1;
    public int slotID;
    /**
     * Same -1 sentinel as shelfID; when subSlotID is -1 it is never encoded and prints as an empty
     * entry.
     */
    public int subSlotID = -1;
    public int portID;
    public QAsnTinyIntList fbTypeList = new QAsnTinyIntList();
    public QAsnGetTTPObjReq () { }
    /**
     * Copies all seven integers, sentinels included, and gives the copy its own list built from
     * arg's; a null arg throws NullPointerException.
     */
    public QAsnGetTTPObjReq ( QAsnGetTTPObjReq arg )
    {
        userID = arg.userID;
        oneID = arg.oneID;
        neID = arg.neID;
        shelfID = arg.shelfID;
        slotID = arg.slotID;
        subSlotID = arg.subSlotID;
        portID = arg.portID;
        fbTypeList = new QAsnTinyIntList( arg.fbTypeList );
    }
    @Override
    public void serialize ( Encoder enc ) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger( userID );
        enc.serializeInteger( oneID );
        enc.serializeInteger( neID );
        // Only a value other than -1 is written; setNextImplicit sets tag (2, 0) just for the next
        // integer, so it must come right before serializeInteger.
        if ( shelfID != -1 ) {
            enc.setNextImplicit( Encoder.buildTag( ( byte ) 2, ( short ) 0 ) );
            enc.serializeInteger( shelfID );
        }
        enc.serializeInteger( slotID );
        if ( subSlotID != -1 ) {
            // Tag (2, 1) sets subSlotID apart from shelfID; if the two tags were the same, the
            // decoder could not tell which optional field follows slotID.
            enc.setNextImplicit( Encoder.buildTag( ( byte ) 2, ( short ) 1 ) );
            enc.serializeInteger( subSlotID );
        }
        enc.serializeInteger( portID );
        fbTypeList.serialize( enc );
        enc.finishedBy( seq_nr );
    }
    @Override
    public void deserialize ( Decoder dec ) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        userID = ( int )dec.deserializeIntegerAsInt();
        oneID = ( int )dec.deserializeIntegerAsInt();
        neID = ( int )dec.deserializeIntegerAsInt();
        // The field is read only when isNextOptional returns false for tag (2, 0); otherwise
        // shelfID keeps its current value, which is -1 on a fresh object but may be an older value
        // on a reused one.
        if ( !dec.isNextOptional( Decoder.buildTag( ( byte ) 2, ( short ) 0 ) ) ) {
            dec.setNextImplicit( Decoder.buildTag( ( byte ) 2, ( short ) 0 ) );
            shelfID = ( int )dec.deserializeIntegerAsInt();
        }
        // slotID is mandatory and sits between the two optional fields, so it is read whether or
        // not shelfID was present.
        slotID = ( int )dec.deserializeIntegerAsInt();
        // Same check as shelfID but with tag (2, 1); when subSlotID is absent it stays unchanged.
        if ( !dec.isNextOptional( Decoder.buildTag( ( byte ) 2, ( short ) 1 ) ) ) {
            dec.setNextImplicit( Decoder.buildTag( ( byte ) 2, ( short ) 1 ) );
            subSlotID = ( int )dec.deserializeIntegerAsInt();
        }
        portID = ( int )dec.deserializeIntegerAsInt();
        fbTypeList.deserialize( dec );
        dec.finishedBy( seq_nr );
    }
    @Override
    public void print ( PrintStream os, int indent )
    {
        os.println( "-- asn file name: QAsnGetTTPObjReq --" );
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
        os.print( "oneID = " );
        os.print( oneID ); os.println( ',' );
        for ( int ii = 0; ii < indent + 2; ii += 1 )
        {
            os.print( ' ' );
        }
        os.print( "neID = " );
        os.print( neID ); os.println( ',' );
        // The indent, label and value are printed only when shelfID is set; the comma and newline
        // after the block are printed either way.
        if ( shelfID != -1 ) {
            for ( int ii = 0; ii < indent + 2; ii += 1 )
            {
                os.print( ' ' );
            }
            os.print( "shelfID = " );
            os.print( shelfID );
        }
        os.println( ',' );
        for ( int ii = 0; ii < indent + 2; ii += 1 )
        {
            os.print( ' ' );
        }
        os.print( "slotID = " );
        os.print( slotID ); os.println( ',' );
        // Printed only when subSlotID is not -1; as with shelfID, the comma line follows in both
        // cases.
        if ( subSlotID != -1 ) {
            for ( int ii = 0; ii < indent + 2; ii += 1 )
            {
                os.print( ' ' );
            }
            os.print( "subSlotID = " );
            os.print( subSlotID );
        }
        os.println( ',' );
        for ( int ii = 0; ii < indent + 2; ii += 1 )
        {
            os.print( ' ' );
        }
        os.print( "portID = " );
        os.print( portID ); os.println( ',' );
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
