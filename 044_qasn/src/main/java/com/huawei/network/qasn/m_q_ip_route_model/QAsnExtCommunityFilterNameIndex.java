/*
 * Encodes an extended community filter key, made of two integers and a name byte string, as one
 * SEQUENCE and decodes it back in the same order. Fields are public and are shared directly with
 * containing types such as the filter infos and the list type.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Names an extended community filter: the NE ID, the filter type and the filter name.
 */
public class QAsnExtCommunityFilterNameIndex implements FStruct
{
    /**
     * -1 is the starting value, and it also stays in place after decoding when the decoder returns
     * null for that integer.
     */
    public int neID = -1;
    public int extCmtyFilterType = -1;
    /**
     * Starts null; serialize and the copy constructor both use it as given.
     */
    public byte[] extCmtyFilterName;

    public QAsnExtCommunityFilterNameIndex()
    {
    }

    public QAsnExtCommunityFilterNameIndex( QAsnExtCommunityFilterNameIndex arg )
    {
        neID = arg.neID;
        extCmtyFilterType = arg.extCmtyFilterType;
        // Allocates a new array and copies the bytes, so the copy shares no array with arg; arg's
        // name must be non-null.
        extCmtyFilterName = new byte[arg.extCmtyFilterName.length];
        System.arraycopy( arg.extCmtyFilterName, 0, extCmtyFilterName, 0, arg.extCmtyFilterName.length );
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // The int fields are widened to BigInteger for the encoder; the write order is neID, type,
        // then name.
        enc.serializeInteger( BigInteger.valueOf( neID ) );
        enc.serializeInteger( BigInteger.valueOf( extCmtyFilterType ) );
        enc.serializeOctetString( extCmtyFilterName );
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // A null result leaves the field's current value in place, so a fresh instance keeps -1.
        BigInteger neIDValue = dec.deserializeInteger();
        if( null != neIDValue )
        {
            // intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5.
            neID = neIDValue.intValue();
        }
        BigInteger extCmtyFilterTypeValue = dec.deserializeInteger();
        if( null != extCmtyFilterTypeValue )
        {
            extCmtyFilterType = extCmtyFilterTypeValue.intValue();
        }
        // The name is replaced by whatever the decoder returns.
        extCmtyFilterName = dec.deserializeOctetString();
        dec.finishedBy( seq_nr );
    }

    /**
     * At indent 0 this prints "{ -- SEQUENCE --", "  neID = -1,", "  extCmtyFilterType = -1,", "
     * extCmtyFilterName = …" and then "}" without a final newline.
     */
    public void print( PrintStream os, int indent )
    {
        os.println( "{ -- SEQUENCE --" );
        boolean nonePrinted = true;
        int ii;
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "neID = " );
        os.print( neID );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "extCmtyFilterType = " );
        os.print( extCmtyFilterType );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "extCmtyFilterName = " );
        os.print( FStruFormat.convertToString( extCmtyFilterName ));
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
