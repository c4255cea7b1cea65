/*
 * Holds a request-side notification made of a pair list, a progress ID and an optional byte-array
 * task flag, and moves it to and from the Encoder/Decoder stream. serialize writes xcList, procID
 * and then taskFlag, and deserialize reads them back in that same order, so the two methods must
 * change together. print renders the same fields as indented text, and toString captures that text
 * as a String.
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

public class QAsnDeleteOTNXCNtf implements FStruct
{
    public QAsnOTNXCPairList    xcList    = new QAsnOTNXCPairList(); /* 删除交叉列表*/
    /**
     * Default -1 is kept when deserialize gets a null integer for this field.
     */
    public int                  procID    = -1; /* 进度ID */
    /**
     * Optional: while null, serialize writes no flag and print leaves out its line.
     */
    public byte[]               taskFlag  = null; /* 任务标识 */

    /* Bean Constructor */
    public QAsnDeleteOTNXCNtf()
    {
    }

    /* Copy Constructor */
    public QAsnDeleteOTNXCNtf( QAsnDeleteOTNXCNtf arg )
    {
        // Built through the list's copy constructor, so the new object does not hold the same list
        // reference as arg.
        this.xcList = new QAsnOTNXCPairList( arg.xcList );
        this.procID = arg.procID;
        // A null flag in arg stays null here; otherwise the bytes go into a new array, so later
        // writes to either array do not show in the other.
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
        // The value from serializeSequence is handed back to finishedBy at the end, so the fields
        // written in between belong to this one sequence.
        int seq_nr = enc.serializeSequence();
        xcList.serialize( enc );
        // Always written, even while procID still holds its -1 default.
        enc.serializeInteger( BigInteger.valueOf( procID ) );
        if ( taskFlag != null )
        {
            // The optional flag carries the implicit tag from buildTag(2, 0), the same tag
            // deserialize tests with isNextOptional; changing one side alone stops the flag from
            // being read back.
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
        xcList.deserialize( dec );
        // A null result leaves procID unchanged; a value outside int range keeps only its low 32
        // bits through intValue, so 2^32 + 7 becomes 7.
        BigInteger procIDValue = dec.deserializeInteger();
        if ( null != procIDValue )
        {
            this.procID = procIDValue.intValue();
        }
        // The flag is read only when isNextOptional reports false for the tag; otherwise taskFlag
        // keeps what it held, which is null on a new object.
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
        // With indent 0 and procID 5, the output is '{ -- SEQUENCE --', then '  xcList = ' with
        // the list's own print and ',', then '  procID = 5,', an optional '  taskFlag = ...' line,
        // and finally '}'.
        os.println( "{ -- SEQUENCE --" );
        for ( int ii = 0; ii < indent + 2; ++ii )
        {
            os.print( ' ' );
        }
        os.print( "xcList = " );
        xcList.print( os, indent + 2 );
        os.println( ',' );
        for ( int ii = 0; ii < indent + 2; ++ii )
        {
            os.print( ' ' );
        }
        os.print( "procID = " );
        os.print( this.procID );
        os.println( ',' );
        if ( null != taskFlag )
        {
            for ( int ii = 0; ii < indent + 2; ++ii )
            {
                os.print( ' ' );
            }
            os.print( "taskFlag = " );
            // Goes through FStruFormat.convertToString, because printing the byte[] directly would
            // print only the array's identity string.
            os.print( FStruFormat.convertToString( taskFlag ) );
            os.println();
        }
        for ( int ii = 0; ii < indent; ++ii )
        {
            os.print( ' ' );
        }
        // No newline follows the brace, so a caller that nests this print adds its own separator,
        // as the ',' after xcList.print does here.
        os.print( '}' );
    }

    public void print( PrintStream os )
    {
        print( os, 0 );
    }

    @Override
    public String toString()
    {
        // Collects the output of print(os, 0) in memory and returns it, decoded with the platform
        // default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream( baos );
        print( ps );
        ps.close();
        return baos.toString();
    }
}
