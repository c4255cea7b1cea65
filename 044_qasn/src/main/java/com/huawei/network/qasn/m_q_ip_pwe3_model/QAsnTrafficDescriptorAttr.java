/*
 * Carries the attributes of a traffic descriptor and moves them to and from the fstru encoding as
 * one SEQUENCE. The encoded order is three octet strings (user label, owner, native EMS name),
 * then five integers, then a tiny-int parameter list. serialize and deserialize must follow that
 * same order exactly. The integers are held as Java ints and widened to BigInteger for encoding.
 * On decoding, an absent integer keeps the field's current value.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * The attributes of an ATM traffic descriptor: user label, owner, native EMS name, active state,
 * descriptor type, service type, frame discard, QoS level and the parameter list.
 */
public class QAsnTrafficDescriptorAttr implements FStruct
{
    public byte[] strUserLabel;
    public byte[] strOwner;
    public byte[] strNativeEmsName;
    /**
     * Each integer field starts at -1. That value remains after decoding whenever the decoder
     * returns null for the field.
     */
    public int activeState = -1;
    public int tdType = -1;
    public int serviceType = -1;
    public int frameDiscard = -1;
    public int qosLevel = -1;
    public QAsnTinyIntList paraList = new QAsnTinyIntList();

    public QAsnTrafficDescriptorAttr()
    {
    }

    /**
     * The byte arrays are copied element by element, so the copy shares no array with arg. arg's
     * three arrays must be non-null, because their lengths are read without a null check.
     */
    public QAsnTrafficDescriptorAttr( QAsnTrafficDescriptorAttr arg )
    {
        strUserLabel = new byte[arg.strUserLabel.length];
        System.arraycopy( arg.strUserLabel, 0, strUserLabel, 0, arg.strUserLabel.length );
        strOwner = new byte[arg.strOwner.length];
        System.arraycopy( arg.strOwner, 0, strOwner, 0, arg.strOwner.length );
        strNativeEmsName = new byte[arg.strNativeEmsName.length];
        System.arraycopy( arg.strNativeEmsName, 0, strNativeEmsName, 0, arg.strNativeEmsName.length );
        activeState = arg.activeState;
        tdType = arg.tdType;
        serviceType = arg.serviceType;
        frameDiscard = arg.frameDiscard;
        qosLevel = arg.qosLevel;
        paraList = new QAsnTinyIntList( arg.paraList );
    }

    /**
     * This is the wire order: three octet strings, five integers, then paraList. Each int goes
     * through BigInteger.valueOf, so a value of -1 is encoded as the integer -1.
     */
    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString( strUserLabel );
        enc.serializeOctetString( strOwner );
        enc.serializeOctetString( strNativeEmsName );
        enc.serializeInteger( BigInteger.valueOf( activeState ) );
        enc.serializeInteger( BigInteger.valueOf( tdType ) );
        enc.serializeInteger( BigInteger.valueOf( serviceType ) );
        enc.serializeInteger( BigInteger.valueOf( frameDiscard ) );
        enc.serializeInteger( BigInteger.valueOf( qosLevel ) );
        paraList.serialize( enc );
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // The three octet strings replace the current arrays with whatever the decoder returns.
        strUserLabel = dec.deserializeOctetString();
        strOwner = dec.deserializeOctetString();
        strNativeEmsName = dec.deserializeOctetString();
        // A null result leaves the field as it was, which is -1 on a fresh object. A non-null
        // result is narrowed with intValue, which keeps only the low 32 bits, so a decoded
        // 4294967297 becomes 1.
        BigInteger activeStateValue = dec.deserializeInteger();
        if( null != activeStateValue )
        {
            activeState = activeStateValue.intValue();
        }
        BigInteger tdTypeValue = dec.deserializeInteger();
        if( null != tdTypeValue )
        {
            tdType = tdTypeValue.intValue();
        }
        BigInteger serviceTypeValue = dec.deserializeInteger();
        if( null != serviceTypeValue )
        {
            serviceType = serviceTypeValue.intValue();
        }
        BigInteger frameDiscardValue = dec.deserializeInteger();
        if( null != frameDiscardValue )
        {
            frameDiscard = frameDiscardValue.intValue();
        }
        BigInteger qosLevelValue = dec.deserializeInteger();
        if( null != qosLevelValue )
        {
            qosLevel = qosLevelValue.intValue();
        }
        // paraList decodes into the list object created with this instance.
        paraList.deserialize( dec );
        dec.finishedBy( seq_nr );
    }

    /**
     * Every field line is indented by indent+2. nonePrinted is false before its first test, so
     * every field except paraList ends with a comma and a line break. paraList ends with a plain
     * line break, and the closing brace goes at the outer indent.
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
        os.print( "strUserLabel = " );
        os.print( FStruFormat.convertToString( strUserLabel ));
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "strOwner = " );
        os.print( FStruFormat.convertToString( strOwner ));
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "strNativeEmsName = " );
        os.print( FStruFormat.convertToString( strNativeEmsName ));
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "activeState = " );
        // Integers print in decimal, so an unset field shows as "activeState = -1".
        os.print( activeState );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "tdType = " );
        os.print( tdType );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "serviceType = " );
        os.print( serviceType );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "frameDiscard = " );
        os.print( frameDiscard );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "qosLevel = " );
        os.print( qosLevel );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "paraList = " );
        paraList.print( os, indent+2 );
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
