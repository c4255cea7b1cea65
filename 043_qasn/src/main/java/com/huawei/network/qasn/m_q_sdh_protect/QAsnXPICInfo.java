/*
 * Holds one record of integer, byte-array and nested map-info attributes and moves it to and from
 * an encoded sequence. serialize writes the fields in a fixed order through an Encoder, and
 * deserialize reads them back through a Decoder in the same order. The four trailing nullable
 * fields travel as optional elements under context-specific tags 0 to 3. The copy constructor
 * builds a field-by-field copy, and print renders the same fields as indented text that toString
 * captures into a String. Any change to field order or tags must be made identically in serialize
 * and deserialize, or encoded data will no longer round-trip.
 */
package com.huawei.network.qasn.m_q_sdh_protect;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnXPICInfo implements FStruct {

    // Attributes
    public int neID = -1;
    /**
     * Integer fields start at -1, and deserialize overwrites each only when the decoder returns a
     * non-null value, so on a new instance an integer that comes back as null leaves -1 in place.
     */
    public int xpicID = -1;
    public int channelBandwidth = -1;
    public QAsnCPMapInfo vDirection = new QAsnCPMapInfo();
    public int vLinkID = -1;
    public QAsnCPMapInfo hDirection = new QAsnCPMapInfo();
    public int hLinkID = -1;
    /**
     * Required octet-string fields have no initial value; the copy constructor reads their
     * lengths, so each must be non-null in the source object.
     */
    public byte[] maxTrasnmitPower;
    public byte[] transmitPower;
    public byte[] transmissionFreq;
    public byte[] trSpace;
    public int transmitSatus = -1;
    public int atpcEnable = -1;
    public byte[] aTPCUpperThreshold;
    public byte[] aTPCLowerThreshold;
    public int aTPCAutoThresholdStatus = -1;
    /**
     * The four fields initialised to null are optional: a null value is left out of both the
     * encoding and the print output, and deserialize sets them only when the matching tagged
     * element is read.
     */
    public byte[] xpicName = null;
    public byte[] xpicOwner = null;
    public byte[] xpicUserLabel = null;
    public QAsnNVSList exAttrbList = null;

    public QAsnXPICInfo()
    {
    }

    /**
     * Ints are copied by value and each byte array goes into a fresh array of equal length. The
     * two direction objects and the extension list go through their own copy constructors.
     * Optional arrays are copied only when non-null, so a null in the source stays null here.
     */
    public QAsnXPICInfo( final QAsnXPICInfo arg )
    {
        neID = arg.neID;
        xpicID = arg.xpicID;
        channelBandwidth = arg.channelBandwidth;
        vDirection = new QAsnCPMapInfo( arg.vDirection );
        vLinkID = arg.vLinkID;
        hDirection = new QAsnCPMapInfo( arg.hDirection );
        hLinkID = arg.hLinkID;
        // No null check precedes this line, so a source with a null required array throws
        // NullPointerException here.
        maxTrasnmitPower = new byte[arg.maxTrasnmitPower.length];
        System.arraycopy( arg.maxTrasnmitPower, 0, maxTrasnmitPower, 0, arg.maxTrasnmitPower.length );
        transmitPower = new byte[arg.transmitPower.length];
        System.arraycopy( arg.transmitPower, 0, transmitPower, 0, arg.transmitPower.length );
        transmissionFreq = new byte[arg.transmissionFreq.length];
        System.arraycopy( arg.transmissionFreq, 0, transmissionFreq, 0, arg.transmissionFreq.length );
        trSpace = new byte[arg.trSpace.length];
        System.arraycopy( arg.trSpace, 0, trSpace, 0, arg.trSpace.length );
        transmitSatus = arg.transmitSatus;
        atpcEnable = arg.atpcEnable;
        aTPCUpperThreshold = new byte[arg.aTPCUpperThreshold.length];
        System.arraycopy( arg.aTPCUpperThreshold, 0, aTPCUpperThreshold, 0, arg.aTPCUpperThreshold.length );
        aTPCLowerThreshold = new byte[arg.aTPCLowerThreshold.length];
        System.arraycopy( arg.aTPCLowerThreshold, 0, aTPCLowerThreshold, 0, arg.aTPCLowerThreshold.length );
        aTPCAutoThresholdStatus = arg.aTPCAutoThresholdStatus;
        if( arg.xpicName != null )
        {
            xpicName = new byte[arg.xpicName.length];
            System.arraycopy( arg.xpicName, 0, xpicName, 0, arg.xpicName.length );
        }
        if( arg.xpicOwner != null )
        {
            xpicOwner = new byte[arg.xpicOwner.length];
            System.arraycopy( arg.xpicOwner, 0, xpicOwner, 0, arg.xpicOwner.length );
        }
        if( arg.xpicUserLabel != null )
        {
            xpicUserLabel = new byte[arg.xpicUserLabel.length];
            System.arraycopy( arg.xpicUserLabel, 0, xpicUserLabel, 0, arg.xpicUserLabel.length );
        }
        if( arg.exAttrbList != null )
        {
            exAttrbList = new QAsnNVSList( arg.exAttrbList );
        }
    }

    /**
     * Opens a sequence, writes the fields in declaration order with nested map-info objects
     * writing themselves inline, then closes it with finishedBy on the number that
     * serializeSequence returned.
     */
    public void serialize( final Encoder enc ) throws FStruException
    {
        final int seq_nr = enc.serializeSequence();
        // BigInteger.valueOf widens each int, so the default -1 is written as an ordinary negative
        // integer.
        enc.serializeInteger( BigInteger.valueOf( neID ) );
        enc.serializeInteger( BigInteger.valueOf( xpicID ) );
        enc.serializeInteger( BigInteger.valueOf( channelBandwidth ) );
        vDirection.serialize( enc );
        enc.serializeInteger( BigInteger.valueOf( vLinkID ) );
        hDirection.serialize( enc );
        enc.serializeInteger( BigInteger.valueOf( hLinkID ) );
        enc.serializeOctetString( maxTrasnmitPower );
        enc.serializeOctetString( transmitPower );
        enc.serializeOctetString( transmissionFreq );
        enc.serializeOctetString( trSpace );
        enc.serializeInteger( BigInteger.valueOf( transmitSatus ) );
        enc.serializeInteger( BigInteger.valueOf( atpcEnable ) );
        enc.serializeOctetString( aTPCUpperThreshold );
        enc.serializeOctetString( aTPCLowerThreshold );
        enc.serializeInteger( BigInteger.valueOf( aTPCAutoThresholdStatus ) );
        // Optional elements follow the required ones; each setNextImplicit is paired with the
        // single serialize call right after it and gives that element context tag 0, 1, 2 or 3.
        if( xpicName != null )
        {
            // Context specific tag
            enc.setNextImplicit( Encoder.buildTag( 2, 0 ) );
            enc.serializeOctetString( xpicName );
        }
        if( xpicOwner != null )
        {
            // Context specific tag
            enc.setNextImplicit( Encoder.buildTag( 2, 1 ) );
            enc.serializeOctetString( xpicOwner );
        }
        if( xpicUserLabel != null )
        {
            // Context specific tag
            enc.setNextImplicit( Encoder.buildTag( 2, 2 ) );
            enc.serializeOctetString( xpicUserLabel );
        }
        if( exAttrbList != null )
        {
            // Context specific tag
            enc.setNextImplicit( Encoder.buildTag( 2, 3 ) );
            exAttrbList.serialize( enc );
        }
        // Must come last so every element above, the optional ones included, falls inside the
        // sequence.
        enc.finishedBy( seq_nr );
    }

    /**
     * Mirrors serialize step by step; reading in any other order would assign values to the wrong
     * fields.
     */
    public void deserialize( final Decoder dec ) throws FStruException
    {
        final int seq_nr = dec.deserializeSequence();
        BigInteger bi;
        bi = dec.deserializeInteger();
        // A null integer leaves the field unchanged; a value outside the int range is cut to its
        // low 32 bits by intValue.
        if( null != bi )
        {
            neID = bi.intValue();
        }
        bi = dec.deserializeInteger();
        if( null != bi )
        {
            xpicID = bi.intValue();
        }
        bi = dec.deserializeInteger();
        if( null != bi )
        {
            channelBandwidth = bi.intValue();
        }
        vDirection.deserialize( dec );
        bi = dec.deserializeInteger();
        if( null != bi )
        {
            vLinkID = bi.intValue();
        }
        hDirection.deserialize( dec );
        bi = dec.deserializeInteger();
        if( null != bi )
        {
            hLinkID = bi.intValue();
        }
        // Octet strings are assigned directly, replacing whatever array the field held before.
        maxTrasnmitPower = dec.deserializeOctetString();
        transmitPower = dec.deserializeOctetString();
        transmissionFreq = dec.deserializeOctetString();
        trSpace = dec.deserializeOctetString();
        bi = dec.deserializeInteger();
        if( null != bi )
        {
            transmitSatus = bi.intValue();
        }
        bi = dec.deserializeInteger();
        if( null != bi )
        {
            atpcEnable = bi.intValue();
        }
        aTPCUpperThreshold = dec.deserializeOctetString();
        aTPCLowerThreshold = dec.deserializeOctetString();
        bi = dec.deserializeInteger();
        if( null != bi )
        {
            aTPCAutoThresholdStatus = bi.intValue();
        }
        // Each optional element is read only when isNextOptional reports false for its tag;
        // otherwise the field keeps its current value, which on a reused object may be left over
        // from an earlier decode. The checks run in tag order 0 to 3, the same order serialize
        // writes them.
        if( !dec.isNextOptional( Decoder.buildTag( 2, 0 ) ) )
        {
            // Context specific tag
            dec.setNextImplicit( Decoder.buildTag( 2, 0 ) );
            xpicName = dec.deserializeOctetString();
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 1 ) ) )
        {
            // Context specific tag
            dec.setNextImplicit( Decoder.buildTag( 2, 1 ) );
            xpicOwner = dec.deserializeOctetString();
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 2 ) ) )
        {
            // Context specific tag
            dec.setNextImplicit( Decoder.buildTag( 2, 2 ) );
            xpicUserLabel = dec.deserializeOctetString();
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 3 ) ) )
        {
            // A fresh list is created before decoding, so entries from an earlier value are not
            // carried over.
            exAttrbList = new QAsnNVSList();
            // Context specific tag
            dec.setNextImplicit( Decoder.buildTag( 2, 3 ) );
            exAttrbList.deserialize( dec );
        }
        // Closes the sequence opened above, after all four optional elements have been tried.
        dec.finishedBy( seq_nr );
    }

    /**
     * Writes one field per line, each indented by indent + 2 spaces and followed by a comma, with
     * nested values printed at indent + 2. The closing brace goes at indent with no trailing
     * newline, so a caller can append its own separator. For indent 0, every field line starts
     * with two spaces.
     */
    public void print( final PrintStream os, final int indent )
    {
        os.println( "{ -- SEQUENCE --" );
        for( int ii = 0; ii < indent + 2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "neID = " );
        os.print( neID );
        os.println( ',' );
        for( int ii = 0; ii < indent + 2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "xpicID = " );
        os.print( xpicID );
        os.println( ',' );
        for( int ii = 0; ii < indent + 2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "channelBandwidth = " );
        os.print( channelBandwidth );
        os.println( ',' );
        for( int ii = 0; ii < indent + 2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "vDirection = " );
        // The nested print leaves the cursor just after its closing brace, so the comma lands on
        // that same line.
        vDirection.print( os, indent + 2 );
        os.println( ',' );
        for( int ii = 0; ii < indent + 2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "vLinkID = " );
        os.print( vLinkID );
        os.println( ',' );
        for( int ii = 0; ii < indent + 2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "hDirection = " );
        hDirection.print( os, indent + 2 );
        os.println( ',' );
        for( int ii = 0; ii < indent + 2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "hLinkID = " );
        os.print( hLinkID );
        os.println( ',' );
        for( int ii = 0; ii < indent + 2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "maxTrasnmitPower = " );
        os.print( FStruFormat.convertToString( maxTrasnmitPower ) );
        os.println( ',' );
        for( int ii = 0; ii < indent + 2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "transmitPower = " );
        os.print( FStruFormat.convertToString( transmitPower ) );
        os.println( ',' );
        for( int ii = 0; ii < indent + 2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "transmissionFreq = " );
        os.print( FStruFormat.convertToString( transmissionFreq ) );
        os.println( ',' );
        for( int ii = 0; ii < indent + 2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "trSpace = " );
        os.print( FStruFormat.convertToString( trSpace ) );
        os.println( ',' );
        for( int ii = 0; ii < indent + 2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "transmitSatus = " );
        os.print( transmitSatus );
        os.println( ',' );
        for( int ii = 0; ii < indent + 2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "atpcEnable = " );
        os.print( atpcEnable );
        os.println( ',' );
        for( int ii = 0; ii < indent + 2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "aTPCUpperThreshold = " );
        os.print( FStruFormat.convertToString( aTPCUpperThreshold ) );
        os.println( ',' );
        for( int ii = 0; ii < indent + 2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "aTPCLowerThreshold = " );
        os.print( FStruFormat.convertToString( aTPCLowerThreshold ) );
        os.println( ',' );
        for( int ii = 0; ii < indent + 2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "aTPCAutoThresholdStatus = " );
        os.print( aTPCAutoThresholdStatus );
        os.println( ',' );
        // Null optional fields are skipped entirely, so the printed field set matches what
        // serialize would encode.
        if( xpicName != null )
        {
            for( int ii = 0; ii < indent + 2; ii++ )
            {
                os.print( ' ' );
            }
            os.print( "xpicName = " );
            os.print( FStruFormat.convertToString( xpicName ) );
            os.println( ',' );
        }
        if( xpicOwner != null )
        {
            for( int ii = 0; ii < indent + 2; ii++ )
            {
                os.print( ' ' );
            }
            os.print( "xpicOwner = " );
            os.print( FStruFormat.convertToString( xpicOwner ) );
            os.println( ',' );
        }
        if( xpicUserLabel != null )
        {
            for( int ii = 0; ii < indent + 2; ii++ )
            {
                os.print( ' ' );
            }
            os.print( "xpicUserLabel = " );
            os.print( FStruFormat.convertToString( xpicUserLabel ) );
            os.println( ',' );
        }
        if( exAttrbList != null )
        {
            for( int ii = 0; ii < indent + 2; ii++ )
            {
                os.print( ' ' );
            }
            os.print( "exAttrbList = " );
            exAttrbList.print( os, indent + 2 );
            // The extension list line ends with a bare newline instead of a comma.
            os.println();
        }
        for( int ii = 0; ii < indent; ii++ )
        {
            os.print( ' ' );
        }
        os.print( '}' );
    }

    public void print( final PrintStream os )
    {
        print( os, 0 );
    }

    /**
     * Closing the PrintStream flushes it into the buffer before the bytes are turned into a String
     * with the platform default charset.
     */
    public String toString()
    {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream( baos );
        print( ps );
        ps.close();
        return baos.toString();
    }
}
