/*
 * Holds one protection group record and converts it to and from an ASN.1-style SEQUENCE. The
 * record has five integers, a mandatory CP list and six optional members, where null marks an
 * optional member as absent. serialize writes only the non-null optional members, each under its
 * own implicit tag. deserialize creates an optional member only when the decoder reports its tag
 * present. serialize, deserialize and print walk the fields in one fixed order, and the wire
 * format depends on that order.
 */
package com.huawei.network.qasn.m_q_sdh_protect;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * The base data of an SDH protection group: NE, serial number, type, level and number, the
 * west/east work and protection CPs and the optional name, owner and user label.
 */
public class QAsnPGBaseInfo implements FStruct
{
    /**
     * The integers default to -1; deserialize leaves that value in place when the decoder returns
     * no value for a field.
     */
    public int neID = -1;
    public int serialNo = -1;
    public int type = -1;
    public int level = -1;
    public int pgNO = -1;
    /**
     * w1 is mandatory and starts non-null; e1, w2, e2 and the three byte arrays are optional and
     * start null.
     */
    public QAsnCPMapInfoList w1 = new QAsnCPMapInfoList();
    public QAsnCPMapInfoList e1 = null;
    public QAsnCPMapInfoList w2 = null;
    public QAsnCPMapInfoList e2 = null;
    public byte[] pgName = null;
    public byte[] pgOwner = null;
    public byte[] pgUserLabel = null;

    public QAsnPGBaseInfo()
    {
    }

    /**
     * Deep copy: lists go through their copy constructors and byte arrays are duplicated with
     * System.arraycopy, so later writes into arg's arrays do not reach this object. Null optional
     * members stay null.
     */
    public QAsnPGBaseInfo( QAsnPGBaseInfo arg )
    {
        neID = arg.neID;
        serialNo = arg.serialNo;
        type = arg.type;
        level = arg.level;
        pgNO = arg.pgNO;
        w1 = new QAsnCPMapInfoList( arg.w1 );
        if( arg.e1 != null )
        {
            e1 = new QAsnCPMapInfoList( arg.e1 );
        }
        if( arg.w2 != null )
        {
            w2 = new QAsnCPMapInfoList( arg.w2 );
        }
        if( arg.e2 != null )
        {
            e2 = new QAsnCPMapInfoList( arg.e2 );
        }
        if( arg.pgName != null )
        {
            pgName = new byte[arg.pgName.length];
            System.arraycopy( arg.pgName, 0, pgName, 0, arg.pgName.length );
        }
        if( arg.pgOwner != null )
        {
            pgOwner = new byte[arg.pgOwner.length];
            System.arraycopy( arg.pgOwner, 0, pgOwner, 0, arg.pgOwner.length );
        }
        if( arg.pgUserLabel != null )
        {
            pgUserLabel = new byte[arg.pgUserLabel.length];
            System.arraycopy( arg.pgUserLabel, 0, pgUserLabel, 0, arg.pgUserLabel.length );
        }
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // Integers are widened to BigInteger for the encoder; a -1 default is encoded like any
        // other value.
        enc.serializeInteger( BigInteger.valueOf( neID ) );
        enc.serializeInteger( BigInteger.valueOf( serialNo ) );
        enc.serializeInteger( BigInteger.valueOf( type ) );
        enc.serializeInteger( BigInteger.valueOf( level ) );
        enc.serializeInteger( BigInteger.valueOf( pgNO ) );
        // w1 is written without an implicit tag, so it keeps whatever tag its own serialize
        // produces.
        w1.serialize( enc );
        if( e1 != null )
        {
            // setNextImplicit sets the tag for the one element written next. Each optional member
            // uses a distinct tag, (2, 0) for e1 through (2, 5) for pgUserLabel, which is how the
            // decoder tells which of them were sent.
            enc.setNextImplicit( Encoder.buildTag( 2, 0 ));
            e1.serialize( enc );
        }
        if( w2 != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 1 ));
            w2.serialize( enc );
        }
        if( e2 != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 2 ));
            e2.serialize( enc );
        }
        if( pgName != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 3 ));
            enc.serializeOctetString( pgName );
        }
        if( pgOwner != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 4 ));
            enc.serializeOctetString( pgOwner );
        }
        if( pgUserLabel != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 5 ));
            enc.serializeOctetString( pgUserLabel );
        }
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // A null from deserializeInteger leaves the field unchanged. intValue keeps only the low
        // 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5.
        BigInteger neIDValue = dec.deserializeInteger();
        if( null != neIDValue )
        {
            neID = neIDValue.intValue();
        }
        BigInteger serialNoValue = dec.deserializeInteger();
        if( null != serialNoValue )
        {
            serialNo = serialNoValue.intValue();
        }
        BigInteger typeValue = dec.deserializeInteger();
        if( null != typeValue )
        {
            type = typeValue.intValue();
        }
        BigInteger levelValue = dec.deserializeInteger();
        if( null != levelValue )
        {
            level = levelValue.intValue();
        }
        BigInteger pgNOValue = dec.deserializeInteger();
        if( null != pgNOValue )
        {
            pgNO = pgNOValue.intValue();
        }
        // w1 is read unconditionally because serialize always writes it.
        w1.deserialize( dec );
        // Each optional member is decoded only when isNextOptional returns false for its tag.
        // Otherwise the member keeps its current value: null on a fresh object, or a leftover if
        // the same instance is decoded twice. The checks follow the same tag order serialize
        // writes.
        if( !dec.isNextOptional( Decoder.buildTag( 2, 0 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 0 ));
            // A new list is created before decoding, so decoded entries never merge into a list e1
            // already held.
            e1 = new QAsnCPMapInfoList();
            e1.deserialize( dec );
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 1 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 1 ));
            w2 = new QAsnCPMapInfoList();
            w2.deserialize( dec );
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 2 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 2 ));
            e2 = new QAsnCPMapInfoList();
            e2.deserialize( dec );
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 3 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 3 ));
            // The name is stored as the raw octets the decoder returns, with no character
            // conversion.
            pgName = dec.deserializeOctetString();
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 4 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 4 ));
            pgOwner = dec.deserializeOctetString();
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 5 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 5 ));
            pgUserLabel = dec.deserializeOctetString();
        }
        dec.finishedBy( seq_nr );
    }

    /**
     * Each field line is indented indent+2. A comma is printed before a field whenever an earlier
     * field was printed. The five integers and w1 always print, so every optional member gets a
     * leading comma. Example with only w1 at indent 0: "{ -- SEQUENCE --", "  neID = -1,", ..., "
     * w1 = ...", "}".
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
        os.print( "serialNo = " );
        os.print( serialNo );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "type = " );
        os.print( type );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "level = " );
        os.print( level );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "pgNO = " );
        os.print( pgNO );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "w1 = " );
        w1.print( os, indent+2 );
        if( e1 != null )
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
            os.print( "e1 = " );
            e1.print( os, indent+2 );
        }
        if( w2 != null )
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
            os.print( "w2 = " );
            w2.print( os, indent+2 );
        }
        if( e2 != null )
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
            os.print( "e2 = " );
            e2.print( os, indent+2 );
        }
        if( pgName != null )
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
            os.print( "pgName = " );
            // Octet strings are rendered through FStruFormat.convertToString rather than printed
            // as Java array references.
            os.print( FStruFormat.convertToString( pgName ));
        }
        if( pgOwner != null )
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
            os.print( "pgOwner = " );
            os.print( FStruFormat.convertToString( pgOwner ));
        }
        if( pgUserLabel != null )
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
            os.print( "pgUserLabel = " );
            os.print( FStruFormat.convertToString( pgUserLabel ));
        }
        // nonePrinted is always false here, so the last field's line is ended before the closing
        // brace; the brace itself gets no newline.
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

    /**
     * Prints at indent 0 into an in-memory buffer and turns the bytes into a String with the
     * platform default charset.
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream( baos );
        print( ps );
        ps.close();
        return( baos.toString());
    }
}
