/*
 * Holds a request made of a user ID, an NE ID and a time-slot list, and moves it to and from the
 * Encoder/Decoder stream. It has no optional fields, so serialize always writes all three in the
 * order userID, neID, availTSList, and deserialize expects exactly that sequence. print writes the
 * same three fields as indented text, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_otnxc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetAvailTSReq implements FStruct
{
    /**
     * Default -1 is what stays when the decoder gives back no integer for this field.
     */
    public int          userID        = -1; /* 用户ID */
    public int          neID          = -1; /* 网元ID */
    public QAsnAvailTSList availTSList  = new QAsnAvailTSList(); /* 系统时隙列表 */

    /* Bean Constructor */
    public QAsnGetAvailTSReq()
    {
    }

    /* Copy Constructor */
    public QAsnGetAvailTSReq( QAsnGetAvailTSReq arg )
    {
        this.userID = arg.userID;
        this.neID = arg.neID;
        // Copied through the list's copy constructor, so the new request does not keep a reference
        // to arg's list.
        this.availTSList = new QAsnAvailTSList( arg.availTSList );
    }

    /* Encode Method */
    public void serialize( Encoder enc )
            throws FStruException
    {
        // The sequence handle is passed to finishedBy once the three fields are written, which
        // pairs the open and close calls.
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger( BigInteger.valueOf( userID ) );
        // neID is written right after userID, so swapping these two lines would make the decoder
        // read each value into the other's field.
        enc.serializeInteger( BigInteger.valueOf( neID ) );
        availTSList.serialize( enc );
        enc.finishedBy( seq_nr );
    }

    /* Decode Method */
    public void deserialize( Decoder dec )
            throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // Each integer is read in the order it was written; a null result leaves the field's
        // current value, -1 on a new object.
        BigInteger userIDValue = dec.deserializeInteger();
        if ( null != userIDValue )
        {
            this.userID = userIDValue.intValue();
        }
        // Same rule for neID: null keeps the value it had, and a value beyond int range keeps its
        // low 32 bits through intValue.
        BigInteger neIDValue = dec.deserializeInteger();
        if ( null != neIDValue )
        {
            this.neID = neIDValue.intValue();
        }
        // Decodes into the list object already in this field instead of building a new one.
        availTSList.deserialize( dec );
        dec.finishedBy( seq_nr );
    }

    /* Print Method */
    public void print( PrintStream os, int indent )
    {
        // With userID 3, neID 10 and indent 0, the output is '{ -- SEQUENCE --', '  userID = 3,',
        // '  neID = 10,', then '  availTSList = ' with the list's print.
        os.println( "{ -- SEQUENCE --" );

        for ( int ii = 0; ii < indent + 2; ++ii )
        {
            os.print( ' ' );
        }
        os.print( "userID = " );
        os.print( userID );
        os.println( ',' );

        for ( int ii = 0; ii < indent + 2; ++ii )
        {
            os.print( ' ' );
        }
        os.print( "neID = " );
        os.print( neID );
        os.println( ',' );

        for ( int ii = 0; ii < indent + 2; ++ii )
        {
            os.print( ' ' );
        }
        os.print( "availTSList = " );
        availTSList.print( os, indent + 2 );
        // Ends with a plain newline and no comma, because availTSList is the last field.
        os.println();

        for ( int ii = 0; ii < indent; ++ii )
        {
            os.print( ' ' );
        }
        os.print( '}' );
    }

    public void print( PrintStream os )
    {
        // Uses indent 0, so the field lines start with two spaces.
        print( os, 0 );
    }

    @Override
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream( baos );
        print( ps );
        ps.close();
        return baos.toString();
    }
}
