/*
 * Codes a request of three integer identifiers followed by a nested AsnASNFileNameList as one
 * sequence. serialize and deserialize visit userID, neID, lineID and then the list in the same
 * order, with the list coding itself inside the open sequence. print shows the fields as an
 * indented block, with the list two spaces deeper.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnASNExportTestFileReq implements FStruct {

    public BigInteger userID;
    public BigInteger neID;
    public BigInteger lineID;
    /**
     * Created empty, so a fresh request can be decoded into without setup.
     */
    public AsnASNFileNameList fileNameList = new AsnASNFileNameList();

    public AsnASNExportTestFileReq() {
    }

    public AsnASNExportTestFileReq(AsnASNExportTestFileReq arg) {
        userID = arg.userID;
        neID = arg.neID;
        lineID = arg.lineID;
        // Builds a separate list object through the AsnASNFileNameList copy constructor; the
        // identifiers are shared BigIntegers, which cannot change.
        fileNameList = new AsnASNFileNameList( arg.fileNameList );
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger( userID );
        enc.serializeInteger( neID );
        enc.serializeInteger( lineID );
        fileNameList.serialize( enc );
        enc.finishedBy( seq_nr );
    }

    @Override
    public void deserialize( Decoder dec ) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeInteger();
        neID = dec.deserializeInteger();
        lineID = dec.deserializeInteger();
        fileNameList.deserialize( dec );
        dec.finishedBy( seq_nr );
    }

    @Override
    public void print( PrintStream os, int indent ) {
        // With indent 0, each field line starts at column 2, and '}' ends at column 0 with no
        // newline, leaving the caller to end the line.
        os.println( "{ -- SEQUENCE --" );
        int ii;
        for ( ii = 0; ii < indent + 2; ++ii ) os.print( ' ' );
        os.print( "userID = " );
        os.print( this.userID.toString() );
        os.println( ',' );
        for ( ii = 0; ii < indent + 2; ++ii ) os.print( ' ' );
        os.print( "neID = " );
        os.print( this.neID.toString() );
        os.println( ',' );
        for ( ii = 0; ii < indent + 2; ++ii ) os.print( ' ' );
        os.print( "lineID = " );
        os.print( this.lineID.toString() );
        os.println( ',' );
        for ( ii = 0; ii < indent + 2; ++ii ) os.print( ' ' );
        os.print( "fileNameList = " );
        this.fileNameList.print( os, indent + 2 );
        os.println();
        for ( ii = 0; ii < indent; ++ii ) os.print( ' ' );
        os.print( '}' );
    }

    @Override
    public void print( PrintStream os ) {
        print( os, 0 );
    }

}
