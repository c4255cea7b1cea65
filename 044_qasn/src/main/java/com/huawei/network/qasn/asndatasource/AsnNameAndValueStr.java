/*
 * Holds two byte-array strings, name and then value, which are encoded and decoded as octet
 * strings inside one sequence. print renders each one through FStruFormat.convertToString. The
 * field order shared by serialize and deserialize is the wire layout and must stay the same in
 * both.
 */
package com.huawei.network.qasn.asndatasource;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * A name/value pair of strings.
 */
public class AsnNameAndValueStr implements FStruct
{
    public byte[] name;
    public byte[] value;

    public AsnNameAndValueStr()
    {
    }

    public AsnNameAndValueStr( AsnNameAndValueStr arg )
    {
        // Both arrays are copied into new arrays of the same length, so later writes to arg's
        // bytes do not show here. arg.name and arg.value must be non-null, because their lengths
        // are read.
        name = new byte[arg.name.length];
        System.arraycopy( arg.name, 0, name, 0, arg.name.length );
        value = new byte[arg.value.length];
        System.arraycopy( arg.value, 0, value, 0, arg.value.length );
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString( name );
        enc.serializeOctetString( value );
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // The decoded arrays replace whatever the fields held before.
        name = dec.deserializeOctetString();
        value = dec.deserializeOctetString();
        dec.finishedBy( seq_nr );
    }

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
        os.print( "name = " );
        // The raw bytes are turned into printable text by convertToString rather than printed as
        // an array reference.
        os.print( FStruFormat.convertToString( name ));
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "value = " );
        os.print( FStruFormat.convertToString( value ));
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
        // print writes into a byte buffer, which is then turned into a String using the platform
        // default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream( baos );
        print( ps );
        ps.close();
        return( baos.toString());
    }
}
