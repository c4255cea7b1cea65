/*
 * Carries the reply to a VNNI query: a result block and a list of VNNI entries, encoded as one
 * sequence in that order and printable for diagnostics.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.comm;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEthPtnGetEthVNNIRsp implements FStruct {

    public AsnSingleReturn result = new AsnSingleReturn();

    public AsnEthPtnVNNIList vNniList = new AsnEthPtnVNNIList();


    public AsnEthPtnGetEthVNNIRsp() {
        super();
    }

    
    /**
     * Builds new result and vNniList objects from arg's through their copy constructors instead of
     * sharing the originals.
     */
    public AsnEthPtnGetEthVNNIRsp( AsnEthPtnGetEthVNNIRsp arg ) {
        result = new AsnSingleReturn( arg.result );
        vNniList = new AsnEthPtnVNNIList( arg.vNniList );

    }


    public void serialize( Encoder enc ) throws FStruException {
        int seq_nr =  enc.serializeSequence();
        result.serialize( enc );

        vNniList.serialize( enc );

        enc.finishedBy( seq_nr );
    }


    /**
     * Decodes into the instances created by the field initialisers; result must come before
     * vNniList, matching serialize.
     */
    public void deserialize( Decoder dec ) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        result.deserialize( dec );

        vNniList.deserialize( dec );

        dec.finishedBy( seq_nr );
    }


    /**
     * Each nested part prints at indent + 2 after its label. vNniList ends with a bare newline
     * instead of a comma, and the closing brace at indent has no line break so a parent can append
     * its separator.
     */
    public void print( PrintStream os, int indent ) {
        os.println( "{ -- SEQUENCE --" );
        for ( int ii = 0; ii < indent + 2; ii++ ) {
            os.print( ' ' );
        }
        os.print( "result = " );
        result.print( os, indent + 2 );
        os.println( ',' );

        for ( int ii = 0; ii < indent + 2; ii++ ) {
            os.print( ' ' );
        }
        os.print( "vNniList = " );
        vNniList.print( os, indent + 2 );
        os.println();
        for ( int ii = 0; ii < indent; ii++ ) {
            os.print( ' ' );
        }
        os.print( '}' );

    }


    public void print( PrintStream os ) {
        print( os, 0 );
    }


}
