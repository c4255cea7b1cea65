/*
 * Holds a request with a user ID, a pair list and an optional byte-array task flag, and converts
 * it to and from the Encoder/Decoder stream. The field order is userID, xcList and then taskFlag.
 * This order differs from the notification type in the same package, so code must not reuse one
 * type's encoding for the other. The copy constructor, serialize, deserialize and print all follow
 * this order. toString wraps print for logging or debugging text.
 */
package com.huawei.network.qasn.m_q_otnxc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDeleteOTNXCReq implements FStruct
{
    /**
     * Stays -1 when deserialize gets a null integer for it.
     */
    public int                  userID     = -1; /* 用户ID */
    public QAsnOTNXCPairList    xcList     = new QAsnOTNXCPairList(); /* 要删除的交叉列表*/
    /**
     * Optional: null means no flag is encoded and print leaves out the taskFlag line.
     */
    public byte[]               taskFlag   = null; /* 任务标识 */

    /* Bean Constructor */
    public QAsnDeleteOTNXCReq()
    {
    }

    /* Copy Constructor */
    public QAsnDeleteOTNXCReq( QAsnDeleteOTNXCReq arg )
    {
        this.userID = arg.userID;
        // Goes through the list's copy constructor, so the copy does not share arg's list
        // reference.
        this.xcList = new QAsnOTNXCPairList( arg.xcList );
        // The byte array is copied element by element into a new array, so the two objects never
        // share flag bytes; a null flag stays null.
        if ( arg.taskFlag != null )
        {
            this.taskFlag = new byte[arg.taskFlag.length];
            System.arraycopy( arg.taskFlag, 0, this.taskFlag, 0, arg.taskFlag.length );
        }
    }

    /* Encode Method */
    public void serialize( Encoder enc )
            throws FStruException
    {
        // The handle returned here closes the sequence at finishedBy. userID comes first, so
        // deserialize must read the integer before the list.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger( BigInteger.valueOf( userID ) );
        xcList.serialize( enc );
        // Nothing at all is written for a null flag, so the decoder sees the end of the sequence
        // right after xcList.
        if ( taskFlag != null )
        {
            // The implicit tag from buildTag(2, 0) must match the one deserialize checks, or the
            // flag is not read back.
            enc.setNextImplicit( Encoder.buildTag( 2, 0 ) );
            enc.serializeOctetString( taskFlag );
        }
        enc.finishedBy( seq_nr );
    }

    /* Decode Method */
    public void deserialize( Decoder dec )
            throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // On a null result userID keeps its current value; large values wrap through intValue, for
        // example 2^31 decodes as -2^31.
        BigInteger userIDValue = dec.deserializeInteger();
        if ( null != userIDValue )
        {
            this.userID = userIDValue.intValue();
        }
        // Decodes into the existing xcList object instead of replacing it, so any reference to it
        // taken earlier sees the decoded content.
        xcList.deserialize( dec );
        // taskFlag is filled only when isNextOptional reports false for the tag; when it reports
        // true, taskFlag is left as it was, which is null on a new object.
        if ( !dec.isNextOptional( Decoder.buildTag( 2, 0 ) ) )
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 0 ) );
            this.taskFlag = dec.deserializeOctetString();
        }
        dec.finishedBy( seq_nr );
    }

    /* Print Method */
    public void print( PrintStream os, int indent )
    {
        // With indent 2, the field lines get 4 spaces and the closing '}' gets 2, so a nested
        // struct lines up under its parent's field name.
        os.println( "{ -- SEQUENCE --" );
        for ( int ii = 0; ii < indent + 2; ++ii )
        {
            os.print( ' ' );
        }
        os.print( "userID = " );
        os.print( this.userID );
        os.println( ',' );
        for ( int ii = 0; ii < indent + 2; ++ii )
        {
            os.print( ' ' );
        }
        os.print( "xcList = " );
        xcList.print( os, indent + 2 );
        os.println( ',' );
        // The taskFlag line ends with a plain newline, while the lines before it always end in
        // ',', even when taskFlag is absent.
        if ( null != taskFlag )
        {
            for ( int ii = 0; ii < indent + 2; ++ii )
            {
                os.print( ' ' );
            }
            os.print( "taskFlag = " );
            os.print( FStruFormat.convertToString( taskFlag ) );
            os.println();
        }
        for ( int ii = 0; ii < indent; ++ii )
        {
            os.print( ' ' );
        }
        os.print( '}' );
    }

    public void print( PrintStream os )
    {
        print( os, 0 );
    }

    @Override
    public String toString()
    {
        // Prints into a byte buffer with indent 0 and returns the buffer decoded with the default
        // charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream( baos );
        print( ps );
        ps.close();
        return baos.toString();
    }
}
