/*
 * Wraps a single AsnASNReturnList as a one-field sequence, delegating its encoding, decoding and
 * printing to the list inside the opened sequence.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnASNEqpmCfgRsp implements FStruct {

    /**
     * Created empty, so a fresh response can be decoded into directly.
     */
    public
    AsnASNReturnList resultList = new AsnASNReturnList();

    public AsnASNEqpmCfgRsp() {
    }

    public AsnASNEqpmCfgRsp(AsnASNEqpmCfgRsp arg) {
        // Gives the copy its own list object, built by the AsnASNReturnList copy constructor.
        resultList = new AsnASNReturnList( arg.resultList );
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        resultList.serialize( enc );
        enc.finishedBy( seq_nr );
    }

    @Override
    public void deserialize( Decoder dec ) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        resultList.deserialize( dec );
        dec.finishedBy( seq_nr );
    }

    @Override
    public void print( PrintStream os, int indent ) {
        os.println( "{ -- SEQUENCE --" );

        int ii;
        for ( ii = 0; ii < indent + 2; ++ii ) os.print( ' ' );
        os.print( "resultList = " );
        // The nested list is printed two spaces deeper, and a newline follows its output before
        // this record's own '}'.
        resultList.print( os, indent + 2 );
        os.println();
        for ( ii = 0; ii < indent; ++ii ) os.print( ' ' );
        os.print( '}' );
    }

    @Override
    public void print(PrintStream os) {
        print( os, 0 );
    }
}
