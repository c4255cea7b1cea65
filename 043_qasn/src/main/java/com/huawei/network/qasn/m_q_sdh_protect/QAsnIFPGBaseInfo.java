/*
 * Holds the base data of an interface protection group: four int ids, working and protection CP
 * map lists, and three optional byte-string names. serialize writes the four ints, then both maps,
 * then each name that is not null under its own implicit tag. deserialize mirrors that order and
 * reads a name only when its tag is present. print skips null names, and toString returns print's
 * text.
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
 * The base data of an interface protection group: NE, serial number, type and number, the working
 * and protection CP maps and the optional name, owner and user label.
 */
public class QAsnIFPGBaseInfo implements FStruct
{
    /**
     * All four ints start at -1 and keep their current value when decoding yields null.
     */
    public int neID = -1;
    public int serialNo = -1;
    public int type = -1;
    public int pgNO = -1;
    public QAsnCPMapInfoList wCPMap = new QAsnCPMapInfoList();
    public QAsnCPMapInfoList pCPMap = new QAsnCPMapInfoList();
    /**
     * These three are the optional members: null means absent, so they are left out of the
     * encoding and out of the printed text.
     */
    public byte[] pgName = null;
    public byte[] pgOwner = null;
    public byte[] pgUserLabel = null;

    public QAsnIFPGBaseInfo()
    {
    }

    public QAsnIFPGBaseInfo( QAsnIFPGBaseInfo arg )
    {
        neID = arg.neID;
        serialNo = arg.serialNo;
        type = arg.type;
        pgNO = arg.pgNO;
        wCPMap = new QAsnCPMapInfoList( arg.wCPMap );
        pCPMap = new QAsnCPMapInfoList( arg.pCPMap );
        // Each present name is copied into a new array of the same length, so changing a byte in
        // one object never changes the other. A null name stays null.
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
        // The field order below must match deserialize exactly, because the decoder reads values
        // by position within the sequence.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger( BigInteger.valueOf( neID ) );
        enc.serializeInteger( BigInteger.valueOf( serialNo ) );
        enc.serializeInteger( BigInteger.valueOf( type ) );
        enc.serializeInteger( BigInteger.valueOf( pgNO ) );
        wCPMap.serialize( enc );
        pCPMap.serialize( enc );
        // Each name is written only when it is not null, under implicit tag buildTag(2, n) with n
        // = 0, 1, 2 in field order. deserialize must test for the same tags.
        if( pgName != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 0 ));
            enc.serializeOctetString( pgName );
        }
        if( pgOwner != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 1 ));
            enc.serializeOctetString( pgOwner );
        }
        if( pgUserLabel != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 2 ));
            enc.serializeOctetString( pgUserLabel );
        }
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // The same null-guarded conversion is repeated for serialNo, type and pgNO, so a missing
        // value keeps the field's prior value.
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
        BigInteger pgNOValue = dec.deserializeInteger();
        if( null != pgNOValue )
        {
            pgNO = pgNOValue.intValue();
        }
        wCPMap.deserialize( dec );
        pCPMap.deserialize( dec );
        // Reads pgName only when isNextOptional returns false for tag (2, 0). Otherwise the field
        // keeps its prior value, which is null for a new object, and the same check repeats for
        // tags (2, 1) and (2, 2).
        if( !dec.isNextOptional( Decoder.buildTag( 2, 0 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 0 ));
            pgName = dec.deserializeOctetString();
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 1 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 1 ));
            pgOwner = dec.deserializeOctetString();
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 2 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 2 ));
            pgUserLabel = dec.deserializeOctetString();
        }
        dec.finishedBy( seq_nr );
    }

    /**
     * The six fields that are always present are printed first. nonePrinted is false after each,
     * so every later field, optional or not, starts with ",\n".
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
        os.print( "wCPMap = " );
        wCPMap.print( os, indent+2 );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "pCPMap = " );
        pCPMap.print( os, indent+2 );
        // Null names print nothing. With only pgOwner set, for example, the pCPMap line ends with
        // "," and is followed by "  pgOwner = ...", and the final newline then comes from the
        // check after the optional fields.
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
            // Name bytes are shown through FStruFormat.convertToString rather than as the array's
            // default Object text.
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
        // nonePrinted is always false by now, so the last field is always followed by a newline
        // before the closing brace.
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
     * Captures print output and decodes it with the platform default charset.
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
