/*
 * Carries a request of two ints and an AsnNeIdList, encoded as one sequence in the fixed order
 * userID, missionID, neIdList, none of them optional. deserialize reads the same three values in
 * the same order, so the two methods must stay in step. print dumps each field on its own line
 * indented by indent + 2 spaces.
 */
package com.huawei.nglct.nemgr.f_interface.asnsecurity;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 同步用户请求消息
 * 
 */
@Deprecated
public class AsnSyncNeUserReq implements FStruct {
    public int userID;
    
    public int missionID;
    
    /**
     * Non-null on a new instance; serialize, deserialize and print use it unconditionally, and
     * deserialize fills this object in place.
     */
    public AsnNeIdList neIdList = new AsnNeIdList();

    
    public AsnSyncNeUserReq() {}

    /**
     * The ints are copied by value, and the list is rebuilt through AsnNeIdList's copy
     * constructor.
     */
    public AsnSyncNeUserReq( final AsnSyncNeUserReq arg ) { 
        this.userID = arg.userID;
        this.missionID = arg.missionID;
        this.neIdList = new AsnNeIdList( arg.neIdList );
    }

    public void serialize(final Encoder enc)
    throws FStruException {
        // The handle from opening the sequence pairs with finishedBy below, which closes it after
        // the three elements.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger( userID );
        enc.serializeInteger( missionID );
        neIdList.serialize( enc );
        enc.finishedBy( seq_nr );
    } // End of method serialize()

    public void deserialize(final Decoder dec)
    throws FStruException {
        // The order must match serialize, because every element is mandatory and there is no tag
        // to tell them apart.
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeIntegerAsInt();
        missionID = dec.deserializeIntegerAsInt();
        neIdList.deserialize( dec );
        dec.finishedBy( seq_nr );
    } // End of method deserialize()

    /**
     * The closing brace is indented by indent spaces with no trailing newline, so a caller nesting
     * this output supplies its own line ending.
     */
    public void print(final PrintStream os, final int indent) {
        os.println( "-- asn file name: AsnSyncNeUserReq --" );
        os.println( "{ -- SEQUENCE --" );
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print( ' ' );
        }
        os.print( "userID = " );
        os.print( userID );
        os.println( ',' );
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print( ' ' );
        }
        os.print( "missionID = " );
        os.print( missionID );
        os.println( ',' );
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print( ' ' );
        }
        os.print( "neIdList = " );
        neIdList.print( os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print( ' ' );
        }
        os.print( '}' );
    }

    public void print(final PrintStream os) {
        print( os, 0 );
    }
}
