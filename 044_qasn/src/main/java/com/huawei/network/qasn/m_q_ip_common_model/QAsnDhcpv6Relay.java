/*
 * Carries the settings of one relay as a SEQUENCE with three mandatory parts, enableState and two
 * QAsnDhcpv6AddressList lists. These are interleaved with six optional fields, each travelling
 * under its own implicit tag, (2, 0) through (2, 5), in field order. serialize writes only the
 * non-null optional fields and deserialize probes each tag with isNextOptional, so both methods
 * must keep the same field order for a round trip to work. The copy constructor builds new lists,
 * arrays and nested objects but reuses the immutable Integer objects. print emits one indented
 * entry per present field.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDhcpv6Relay
    implements FStruct
{
    /**
     * -1 is kept when deserialize gets a null integer from the decoder, and it is encoded like any
     * other value.
     */
    public int enableState = -1;
    /**
     * Both address lists start empty and are always encoded, even with no entries; deserialize
     * appends into them in place.
     */
    public QAsnDhcpv6AddressList serverAddrList = new QAsnDhcpv6AddressList();
    public QAsnAccesslimit relayBoundLimit = null;
    public java.lang.Integer poOperMask = null;
    public QAsnDhcpv6AddressList ipRelayGiaddrList = new QAsnDhcpv6AddressList();
    /**
     * Optional fields use null for absent; only non-null ones are written or printed.
     */
    public byte postrIPRelaySourceIPAddr[] = null;
    public QAsnNVSList poExAttrList = null;
    public QAsnDhcpv6OutIf poDhcpv6OutIf = null;
    public java.lang.Integer poEnableStrictCheck = null;

    public QAsnDhcpv6Relay()
    {
    }

    public QAsnDhcpv6Relay( QAsnDhcpv6Relay arg )
    {
        this.enableState = arg.enableState;
        // The list copy constructor shares its QAsnDhcpv6Address elements, so a change to an entry
        // is seen through both relays.
        this.serverAddrList = new QAsnDhcpv6AddressList( arg.serverAddrList );
        if( arg.relayBoundLimit != null ) {
            this.relayBoundLimit = new QAsnAccesslimit( arg.relayBoundLimit );
        }
        if( arg.poOperMask != null ) {
            this.poOperMask = arg.poOperMask;
        }
        this.ipRelayGiaddrList = new QAsnDhcpv6AddressList( arg.ipRelayGiaddrList );
        if( arg.postrIPRelaySourceIPAddr != null )
        {
            this.postrIPRelaySourceIPAddr = new byte [arg.postrIPRelaySourceIPAddr.length];
            System.arraycopy( arg.postrIPRelaySourceIPAddr, 0,
                              this.postrIPRelaySourceIPAddr, 0,
                              arg.postrIPRelaySourceIPAddr.length );
        }
        if( arg.poExAttrList != null ) {
            this.poExAttrList = new QAsnNVSList( arg.poExAttrList );
        }
        if( arg.poDhcpv6OutIf != null ) {
            this.poDhcpv6OutIf = new QAsnDhcpv6OutIf( arg.poDhcpv6OutIf );
        }
        if( arg.poEnableStrictCheck != null ) {
            this.poEnableStrictCheck = arg.poEnableStrictCheck;
        }
    }

    /**
     * Optional tags (2, 0) and (2, 1) sit between serverAddrList and ipRelayGiaddrList, and (2, 2)
     * to (2, 5) come after it.
     */
    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(java.math.BigInteger.valueOf(this.enableState));
        this.serverAddrList.serialize(enc);
        // Each optional field follows the same pattern: set its implicit tag, then encode it, so
        // the tag is consumed by that field alone.
        if(this.relayBoundLimit != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.relayBoundLimit.serialize(enc);
        }
        if(this.poOperMask != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(java.math.BigInteger.valueOf(this.poOperMask.intValue()));
        }
        this.ipRelayGiaddrList.serialize(enc);
        if(this.postrIPRelaySourceIPAddr != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeOctetString(this.postrIPRelaySourceIPAddr);
        }
        if(this.poExAttrList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            this.poExAttrList.serialize(enc);
        }
        if(this.poDhcpv6OutIf != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            this.poDhcpv6OutIf.serialize(enc);
        }
        if(this.poEnableStrictCheck != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeInteger(java.math.BigInteger.valueOf(this.poEnableStrictCheck.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger _enableState = dec.deserializeInteger();
        // A null result leaves enableState unchanged, which is -1 for a fresh object.
        if( null != _enableState )
        {
            this.enableState = _enableState.intValue();
        }
        // serverAddrList is decoded before the first optional probe, matching the order in which
        // serialize wrote it.
        this.serverAddrList.deserialize(dec);
        if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            this.relayBoundLimit = new QAsnAccesslimit();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.relayBoundLimit.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            // 0 is stored first so the field reads as present even if the decoder returns null for
            // the value; a non-null value then replaces it, so a decoded 5 yields poOperMask 5.
            this.poOperMask = new java.lang.Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger maskValue = dec.deserializeInteger();
            if( null != maskValue )
            {
                this.poOperMask = maskValue.intValue();
            }
        }
        this.ipRelayGiaddrList.deserialize(dec);
        // Unlike the Integer fields, the byte array gets no placeholder and is taken as returned
        // by deserializeOctetString.
        if(!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            this.postrIPRelaySourceIPAddr = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 3)))
        {
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            this.poExAttrList.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 4)))
        {
            this.poDhcpv6OutIf = new QAsnDhcpv6OutIf();
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            this.poDhcpv6OutIf.deserialize(dec);
        }
        // Same placeholder handling as poOperMask: a present tag with a null value leaves 0.
        if(!dec.isNextOptional(Decoder.buildTag(2, 5)))
        {
            this.poEnableStrictCheck = new java.lang.Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            BigInteger boolValue = dec.deserializeInteger();
            if( null != boolValue )
            {
                this.poEnableStrictCheck = boolValue.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        int ii;
        for(ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("enableState = ");

        os.print(this.enableState);
        os.println(',');
        for(ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("serverAddrList = ");
        this.serverAddrList.print(os, indent + 2);
        os.println(',');
        if(this.relayBoundLimit != null)
        {
            for(ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("relayBoundLimit = ");
            this.relayBoundLimit.print(os, indent + 2);
            os.println(',');
        }
        // Every present field ends with a comma line except poEnableStrictCheck, so when it is
        // null the last printed field still ends in a comma.
        if(this.poOperMask != null)
        {
            for(ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("poOperMask = ");
            
            
            os.print(this.poOperMask.toString());
            os.println(',');
        }
        for(ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("ipRelayGiaddrList = ");
        this.ipRelayGiaddrList.print(os, indent + 2);
        os.println(',');
        if(this.postrIPRelaySourceIPAddr != null)
        {
            for(ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("postrIPRelaySourceIPAddr = ");
            os.print( FStruFormat.convertToString( this.postrIPRelaySourceIPAddr ) );
            os.println(',');
        }
        if(this.poExAttrList != null)
        {
            for(ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("poExAttrList = ");
            this.poExAttrList.print(os, indent + 2);
            os.println(',');
        }
        if(this.poDhcpv6OutIf != null)
        {
            for(ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("poDhcpv6OutIf = ");
            this.poDhcpv6OutIf.print(os, indent + 2);
            os.println(',');
        }
        if(this.poEnableStrictCheck != null)
        {
            for(ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("poEnableStrictCheck = ");
            
            
            os.print(this.poEnableStrictCheck.toString());
            os.println();
        }
        // The closing brace sits at indent with no newline, so a caller nesting this output prints
        // its own separator.
        for(ii = 0; ii < indent; ii++)
            os.print(' ');

        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    /**
     * Renders through print at indent 0 into memory and decodes the bytes with the platform
     * default charset.
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
