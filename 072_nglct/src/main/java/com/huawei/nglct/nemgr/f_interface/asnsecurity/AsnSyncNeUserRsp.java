/*
 * Holds a response made of an AsnSingleReturn followed by an AsnNeUserBulkRet, both always present
 * and encoded in that order inside one sequence. serialize and deserialize hand each part to the
 * nested type's own method between opening the sequence and finishedBy. print nests each part's
 * output two spaces deeper than the given indent.
 */
package com.huawei.nglct.nemgr.f_interface.asnsecurity;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 响应消息
 * 
 */
@Deprecated
public class AsnSyncNeUserRsp implements FStruct {
    /**
     * Non-null on a new instance, so deserialize can fill it in place; null would make serialize,
     * deserialize and print throw.
     */
    public AsnSingleReturn result = new AsnSingleReturn();
    
    public AsnNeUserBulkRet bulkRetList = new AsnNeUserBulkRet();

    
    public AsnSyncNeUserRsp() {}

    /**
     * Both parts are rebuilt through their own copy constructors rather than shared with arg.
     */
    public AsnSyncNeUserRsp( final AsnSyncNeUserRsp arg ) { 
        this.result = new AsnSingleReturn( arg.result );
        this.bulkRetList = new AsnNeUserBulkRet( arg.bulkRetList );
    }

    public void serialize(final Encoder enc)
    throws FStruException {
        int seq_nr = enc.serializeSequence();
        result.serialize( enc );
        bulkRetList.serialize( enc );
        enc.finishedBy( seq_nr );
    } // End of method serialize()

    /**
     * Fills the existing nested objects rather than creating new ones, in the same order serialize
     * writes them.
     */
    public void deserialize(final Decoder dec)
    throws FStruException {
        int seq_nr = dec.deserializeSequence();
        result.deserialize( dec );
        bulkRetList.deserialize( dec );
        dec.finishedBy( seq_nr );
    } // End of method deserialize()

    /**
     * Same layout as the other dumps: fields at indent + 2 spaces, closing brace at indent spaces,
     * and no newline after it.
     */
    public void print(final PrintStream os, final int indent) {
        os.println( "-- asn file name: AsnSyncNeUserRsp --" );
        os.println( "{ -- SEQUENCE --" );
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print( ' ' );
        }
        os.print( "result = " );
        result.print( os, indent + 2);
        os.println( ',' );
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print( ' ' );
        }
        os.print( "bulkRetList = " );
        bulkRetList.print( os, indent + 2);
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
