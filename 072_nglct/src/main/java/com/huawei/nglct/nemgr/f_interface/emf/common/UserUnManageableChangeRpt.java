/*
 * Reports a change to one user's unmanageable rights as an integer style, a user id and optional
 * add and delete lists, and moves it through the fstru encoder and decoder. The two lists are
 * encoded under tags built from (2, 0) and (2, 1), and each is left out when null. deserialize
 * checks the same tags in the same order, so the add list must come before the delete list in the
 * stream.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class UserUnManageableChangeRpt implements FStruct {
    public int iStyle;
    public int iUserID;
    /**
     * Null means the list is left out of the encoding. The add and delete lists use separate list
     * classes that hold the same element type.
     */
    public UserUnManageableChangeRptSeqOf oAddUnManageableRightList = null;
    public UserUnManageableChangeRptSeqOf1 oDelUnManageableRightList = null;
    public UserUnManageableChangeRpt(){
    }
    /**
     * Each present list is copied through its class's copy constructor, which shares element
     * objects with source.
     */
    public UserUnManageableChangeRpt ( UserUnManageableChangeRpt source ) {
        this.iStyle = source.iStyle;
        this.iUserID = source.iUserID;
        this.oAddUnManageableRightList = source.oAddUnManageableRightList == null ? null : new UserUnManageableChangeRptSeqOf (source.oAddUnManageableRightList); 
        this.oDelUnManageableRightList = source.oDelUnManageableRightList == null ? null : new UserUnManageableChangeRptSeqOf1 (source.oDelUnManageableRightList); 
    }
    public void serialize( Encoder enc ) 
    throws FStruException {
        int _seq_nr_ = enc.serializeSequence();
        enc.serializeInteger( iStyle );
        enc.serializeInteger( iUserID );
        if ( oAddUnManageableRightList != null ) {
            // setNextImplicit gives the following list the tag that deserialize looks for. The add
            // and delete tags must differ for the decoder to tell which list is present.
            enc.setNextImplicit (enc.buildTag (2, 0));
            oAddUnManageableRightList.serialize( enc );
        }
        if ( oDelUnManageableRightList != null ) {
            enc.setNextImplicit (enc.buildTag (2, 1));
            oDelUnManageableRightList.serialize( enc );
        }
        enc.finishedBy( _seq_nr_ );
    }
    public void deserialize( Decoder dec ) 
    throws FStruException {
        int _seq_nr_ = dec.deserializeSequence();
        iStyle = dec.deserializeIntegerAsInt();
        iUserID = dec.deserializeIntegerAsInt();
        // When a list's tag is not next, that list keeps its previous value; a fresh object leaves
        // it null.
        if ( !dec.isNextOptional (dec.buildTag(2, 0)) ) {
            oAddUnManageableRightList = new UserUnManageableChangeRptSeqOf();
            dec.setNextImplicit (dec.buildTag (2, 0));
            oAddUnManageableRightList.deserialize( dec );
        }
        if ( !dec.isNextOptional (dec.buildTag(2, 1)) ) {
            oDelUnManageableRightList = new UserUnManageableChangeRptSeqOf1();
            dec.setNextImplicit (dec.buildTag (2, 1));
            oDelUnManageableRightList.deserialize( dec );
        }
        dec.finishedBy( _seq_nr_ );
    }
    public void print( PrintStream os, int _indent_ )  {
        os.println( "-- asn file name: UserUnManageableChangeRpt --" );
        os.println( "{ -- SEQUENCE --" );
        int ii;
        for ( ii = 0; ii < (_indent_+2); ++ii ) os.print( ' ' );
        os.print( "iStyle = " );
        os.print( iStyle );
        os.println( ',' );
        for ( ii = 0; ii < (_indent_+2); ++ii ) os.print( ' ' );
        os.print( "iUserID = " );
        os.print( iUserID );
        os.println( ',' );
        if ( oAddUnManageableRightList != null ) {
            for ( ii = 0; ii < (_indent_+2); ++ii ) os.print( ' ' );
            os.print( "oAddUnManageableRightList = " );
            // Each nested list prints at indent+2, starting with its own header line.
            oAddUnManageableRightList.print( os, _indent_+2 );
        }
        os.println( ',' );
        if ( oDelUnManageableRightList != null ) {
            for ( ii = 0; ii < (_indent_+2); ++ii ) os.print( ' ' );
            os.print( "oDelUnManageableRightList = " );
            oDelUnManageableRightList.print( os, _indent_+2 );
        }
        os.println();
        for ( ii = 0; ii < _indent_; ++ii ) os.print( ' ' );
        os.print( '}' );
    }
    public void print( PrintStream os )  {
        print( os, 0 );
    }
}
