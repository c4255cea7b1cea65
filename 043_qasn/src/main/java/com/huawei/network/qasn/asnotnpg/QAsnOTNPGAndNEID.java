/*
 * Pairs an OTN protection group with the ID of its NE, encoded as one SEQUENCE with the group
 * first and the integer ID second. deserialize reads them back in that order, and toString
 * captures the indented text that print builds.
 */
package com.huawei.network.qasn.asnotnpg;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * An OTN protection group to set and the NE it is on.
 */
public class QAsnOTNPGAndNEID implements FStruct
{
    public QAsnOTNPG pg = new QAsnOTNPG();
    /**
     * Stays -1 until it is set or decoded; a null decoded value leaves it as it was.
     */
    public int neID = -1;

    public QAsnOTNPGAndNEID()
    {
    }

    public QAsnOTNPGAndNEID( QAsnOTNPGAndNEID arg )
    {
        pg = new QAsnOTNPG( arg.pg );
        neID = arg.neID;
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        pg.serialize( enc );
        enc.serializeInteger( BigInteger.valueOf( neID ) );
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        pg.deserialize( dec );
        BigInteger neIDValue = dec.deserializeInteger();
        if( null != neIDValue )
        {
            // intValue keeps only the low 32 bits, so an out-of-range value wraps around instead
            // of failing.
            neID = neIDValue.intValue();
        }
        dec.finishedBy( seq_nr );
    }

    public void print( PrintStream os, int indent )
    {
        os.println( "{ -- SEQUENCE --" );
        boolean nonePrinted = true;
        int ii;
        // nonePrinted is already false at both checks, so the comma after pg and the newline after
        // neID are always written. With indent 0 the output is the header line, then "  pg =
        // ...,", then "  neID = 7", then "}".
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "pg = " );
        pg.print( os, indent+2 );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "neID = " );
        os.print( neID );
        if( !nonePrinted )
        {
            os.println();
        }
        for( ii=0; ii < indent; ii++ )
        {
            os.print( ' ' );
        }
        os.print( '}' );
    }

    public void print( PrintStream os )
    {
        print( os, 0 );
    }

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream( baos );
        print( ps );
        ps.close();
        return( baos.toString());
    }
}
