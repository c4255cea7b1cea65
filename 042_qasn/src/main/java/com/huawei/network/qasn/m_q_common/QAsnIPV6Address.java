/*
 * Holds one IPv6 address record: the address bytes, five integer attributes and two optional
 * integers. It converts the record to and from a tagged sequence through the Encoder and Decoder.
 * serialize writes the members in a fixed order and deserialize reads them back in that same
 * order, so any change to the member list must be made in both methods. A null optional Integer
 * means the member is absent from the encoding. print renders a readable nested form, which
 * toString and the list class reuse.
 */
package com.huawei.network.qasn.m_q_common;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnIPV6Address implements FStruct
{
    public byte [] address;
    /**
     * Each int starts at -1 and keeps its current value when the decoder returns null for it, so a
     * -1 can come from the encoding or from a missing value.
     */
    public int prefixLength = -1;
    public int scopeType = -1;
    public int addressType = -1;
    public int anycastFlag = -1;
    public int addressStatus = -1;
    /**
     * Null leaves this member out of both the encoding and the print output; when it is non-null
     * it is written under tag (2,0).
     */
    public Integer poOperMask = null;
    public Integer poOperType = null;

    public QAsnIPV6Address()
    {
    }

    /**
     * The address is copied into a new array, so later writes to either array stay separate;
     * arg.address must be non-null because its length is read. The Integer objects are shared, and
     * since Integer is immutable one record cannot change the other.
     */
    public QAsnIPV6Address( QAsnIPV6Address arg )
    {
        address = new byte[arg.address.length];
        System.arraycopy(
            arg.address,
            0,
            address,
            0,
            arg.address.length );
        prefixLength = arg.prefixLength;
        scopeType = arg.scopeType;
        addressType = arg.addressType;
        anycastFlag = arg.anycastFlag;
        addressStatus = arg.addressStatus;
        if( arg.poOperMask != null )
        {
            poOperMask = arg.poOperMask;
        }
        if( arg.poOperType != null )
        {
            poOperType = arg.poOperType;
        }
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        // The number returned here must be handed back to finishedBy after the last member to
        // close this sequence.
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString( address );
        enc.serializeInteger( BigInteger.valueOf( prefixLength ));
        enc.serializeInteger( BigInteger.valueOf( scopeType ));
        enc.serializeInteger( BigInteger.valueOf( addressType ));
        enc.serializeInteger( BigInteger.valueOf( anycastFlag ));
        enc.serializeInteger( BigInteger.valueOf( addressStatus ));
        if( poOperMask != null )
        {
            // The implicit tag applies only to the next value written, so it must come directly
            // before it; deserialize expects the same (2,0) pair.
            enc.setNextImplicit( Encoder.buildTag(
                2,
                0 ));
            enc.serializeInteger( BigInteger.valueOf(
                poOperMask.intValue() ));
        }
        if( poOperType != null )
        {
            enc.setNextImplicit( Encoder.buildTag(
                2,
                1 ));
            enc.serializeInteger( BigInteger.valueOf(
                poOperType.intValue() ));
        }
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        address = dec.deserializeOctetString();
        // intValue keeps only the low 32 bits, so an encoded 4294967301 (2^32+5) becomes 5.
        BigInteger prefixLengthValue = dec.deserializeInteger();
        if( null != prefixLengthValue )
        {
            prefixLength = prefixLengthValue.intValue();
        }
        BigInteger scopeTypeValue = dec.deserializeInteger();
        if( null != scopeTypeValue )
        {
            scopeType = scopeTypeValue.intValue();
        }
        BigInteger addressTypeValue = dec.deserializeInteger();
        if( null != addressTypeValue )
        {
            addressType = addressTypeValue.intValue();
        }
        BigInteger anycastFlagValue = dec.deserializeInteger();
        if( null != anycastFlagValue )
        {
            anycastFlag = anycastFlagValue.intValue();
        }
        BigInteger addressStatusValue = dec.deserializeInteger();
        if( null != addressStatusValue )
        {
            addressStatus = addressStatusValue.intValue();
        }
        // This block runs only when isNextOptional returns false for tag (2,0); otherwise
        // poOperMask is left as it was, which is null on a fresh object.
        if( !dec.isNextOptional( Decoder.buildTag(
            2,
            0 )))
        {
            // Presetting 0 means a present member whose decoded value is null still ends up
            // non-null, so serialize will write it again.
            poOperMask = new Integer( 0 );
            dec.setNextImplicit(
                Decoder.buildTag(
                    2,
                    0 ));
            BigInteger poOperMaskValue = dec.deserializeInteger();
            if( null != poOperMaskValue )
            {
                poOperMask = poOperMaskValue.intValue();
            }
        }
        if( !dec.isNextOptional( Decoder.buildTag(
            2,
            1 )))
        {
            poOperType = new Integer( 0 );
            dec.setNextImplicit(
                Decoder.buildTag(
                    2,
                    1 ));
            BigInteger poOperTypeValue = dec.deserializeInteger();
            if( null != poOperTypeValue )
            {
                poOperType = poOperTypeValue.intValue();
            }
        }
        dec.finishedBy( seq_nr );
    }

    /**
     * Each member goes on its own line at indent+2, followed by a comma, and null optionals are
     * skipped. The closing brace goes at indent with no newline, so the caller chooses what
     * follows. At indent 2, members start after 4 spaces and the brace after 2.
     */
    public void print( PrintStream os, int indent )
    {
        os.println( "{ -- SEQUENCE --" );
        int ii;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( " " );
        }
        os.print( "address = " );
        os.print( FStruFormat.convertToString( address ));
        os.println( "," );
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( " " );
        }
        os.print( "prefixLength = " );
        os.print( prefixLength );
        os.println( "," );
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( " " );
        }
        os.print( "scopeType = " );
        os.print( scopeType );
        os.println( "," );
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( " " );
        }
        os.print( "addressType = " );
        os.print( addressType );
        os.println( "," );
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( " " );
        }
        os.print( "anycastFlag = " );
        os.print( anycastFlag );
        os.println( "," );
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( " " );
        }
        os.print( "addressStatus = " );
        os.print( addressStatus );
        os.println( "," );
        if( poOperMask != null )
        {
            for( ii=0; ii < indent+2; ii++ )
            {
                os.print( " " );
            }
            os.print( "poOperMask = " );
            os.print( poOperMask.toString() );
            os.println( "," );
        }
        if( poOperType != null )
        {
            for( ii=0; ii < indent+2; ii++ )
            {
                os.print( " " );
            }
            os.print( "poOperType = " );
            os.print( poOperType.toString() );
            os.println();
        }
        for( ii=0; ii < indent; ii++ )
        {
            os.print( " " );
        }
        os.print( '}' );
    }

    public void print( PrintStream os )
    {
        print( os, 0 );
    }

    /**
     * Captures the print output at indent 0 in a byte buffer and decodes it with the platform
     * default charset.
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
