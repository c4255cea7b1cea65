/*
 * Encodes a sequence of name, an integer value and fdn, followed by two optional parts, extend and
 * result, each marked with its own implicit tag. A null optional field means the part is absent:
 * serialize skips it, the copy constructor leaves it null and print leaves out its line.
 * deserialize reads the three fixed fields in order, then asks the decoder whether each tagged
 * part comes next before reading it. The tag pairs and their order must therefore match between
 * serialize and deserialize.
 */
package com.huawei.network.qasn.asndatasource;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * A node of the object tree: its name, value and FDN, with optional extended name/value pairs and
 * an optional operation result.
 */
public class AsnNameValueStruct implements FStruct
{
    public byte[] name;
    public BigInteger value = null;
    public byte[] fdn;
    /**
     * Optional; null means the part is neither encoded nor printed.
     */
    public AsnNameValueStrList extend = null;
    /**
     * Optional, like extend, and tagged (2, 1) on the wire.
     */
    public AsnSingleReturn result = null;

    public AsnNameValueStruct()
    {
    }

    public AsnNameValueStruct( AsnNameValueStruct arg )
    {
        // name and fdn in arg must be non-null, because their lengths are read. Both are copied
        // into new arrays, while value is shared as an immutable BigInteger.
        name = new byte[arg.name.length];
        System.arraycopy( arg.name, 0, name, 0, arg.name.length );
        value = arg.value;
        fdn = new byte[arg.fdn.length];
        System.arraycopy( arg.fdn, 0, fdn, 0, arg.fdn.length );
        // The optional parts are copied only when present, so a null in arg stays null in the
        // copy.
        if( arg.extend != null )
        {
            extend = new AsnNameValueStrList( arg.extend );
        }
        if( arg.result != null )
        {
            result = new AsnSingleReturn( arg.result );
        }
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString( name );
        enc.serializeInteger( value );
        enc.serializeOctetString( fdn );
        if( extend != null )
        {
            // The implicit tag is set just before the nested serialize, and the pair (2, 0) must
            // be the same one deserialize checks for extend.
            enc.setNextImplicit( Encoder.buildTag( 2, 0 ));
            extend.serialize( enc );
        }
        if( result != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 1 ));
            result.serialize( enc );
        }
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        name = dec.deserializeOctetString();
        value = dec.deserializeInteger();
        fdn = dec.deserializeOctetString();
        // extend is read only when isNextOptional reports false for tag (2, 0). Otherwise the
        // field keeps its prior value, which is null on a fresh instance. The same tag is set as
        // implicit before the list decodes.
        if( !dec.isNextOptional( Decoder.buildTag( 2, 0 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 0 ));
            extend = new AsnNameValueStrList();
            extend.deserialize( dec );
        }
        // Checked after extend, which matches the encoding order, with tag (2, 1) paired with
        // serialize.
        if( !dec.isNextOptional( Decoder.buildTag( 2, 1 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 1 ));
            result = new AsnSingleReturn();
            result.deserialize( dec );
        }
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
        os.print( value );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "fdn = " );
        os.print( FStruFormat.convertToString( fdn ));
        // nonePrinted is already false after fdn, so each optional part that is present starts
        // with a comma and newline ending the previous line. With both parts absent, fdn is the
        // last line.
        if( extend != null )
        {
            if( !nonePrinted )
            {
                os.println( ',' );
            }
            nonePrinted = false;
            for( ii=0; ii < indent+2; ii++ )
            {
                os.print( ' ' );
            }
            os.print( "extend = " );
            // The nested list prints at indent+2, so at indent 0 its pairs sit four spaces in.
            extend.print( os, indent+2 );
        }
        if( result != null )
        {
            if( !nonePrinted )
            {
                os.println( ',' );
            }
            nonePrinted = false;
            for( ii=0; ii < indent+2; ii++ )
            {
                os.print( ' ' );
            }
            os.print( "result = " );
            result.print( os, indent+2 );
        }
        // Ends the last printed line, whichever field it was, before the closing brace.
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
