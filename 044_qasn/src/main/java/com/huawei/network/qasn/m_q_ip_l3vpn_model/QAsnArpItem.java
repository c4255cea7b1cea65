/*
 * Holds a record made of two byte arrays, a type code and four optional fields, and converts it to
 * and from an encoded sequence or an indented text dump. serialize and deserialize walk the fields
 * in the same fixed order. Optional po fields are null when absent and are written only when set,
 * each under its own implicit tag buildTag(2, n), with n running from 0 to 3.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/** This class represents ASN.1 type QAsnArpItem.
 */
public class QAsnArpItem implements FStruct {


    public byte[] ipAddr;

    public byte[] macAddr;

    /**
     * -1 until set or decoded; deserialize keeps it when the decoder returns null.
     */
    public int type = -1;

    public Integer poOperMask = null;

    public QAsnUniResID poOutIf = null;

    public Integer poVlan = null;

    public QAsnNVSList poExAttrList = null;


    public QAsnArpItem() {
    }

    /**
     * arg's ipAddr and macAddr must be non-null; they are copied into new arrays. poOutIf and
     * poExAttrList are rebuilt through their copy constructors only when present, while the
     * Integer fields share their immutable values.
     */
    public QAsnArpItem ( QAsnArpItem arg ) {
        ipAddr = new byte[arg.ipAddr.length];
        System.arraycopy ( arg.ipAddr, 0, ipAddr, 0, arg.ipAddr.length );
        macAddr = new byte[arg.macAddr.length];
        System.arraycopy ( arg.macAddr, 0, macAddr, 0, arg.macAddr.length );
        type = arg.type;

        if ( arg.poOperMask != null ) {
            poOperMask = arg.poOperMask;
        }

        if ( arg.poOutIf != null ) {
            poOutIf = new QAsnUniResID ( arg.poOutIf );
        }

        if ( arg.poVlan != null ) {
            poVlan = arg.poVlan;
        }

        if ( arg.poExAttrList != null ) {
            poExAttrList = new QAsnNVSList ( arg.poExAttrList );
        }

    }


    /**
     * Mandatory fields come first. Then each non-null optional field follows, with its implicit
     * tag set immediately before it. The order and tag values must match deserialize.
     */
    public void serialize ( Encoder enc ) throws FStruException {
        final int seq_nr = enc.serializeSequence();

        enc.serializeOctetString ( ipAddr );
        enc.serializeOctetString ( macAddr );
        enc.serializeInteger ( BigInteger.valueOf ( type ) );

        if ( poOperMask != null ) {
            enc.setNextImplicit ( Encoder.buildTag ( 2, 0 ) );
            enc.serializeInteger ( BigInteger.valueOf ( poOperMask.intValue() ) );
        }

        if ( poOutIf != null ) {
            enc.setNextImplicit ( Encoder.buildTag ( 2, 1 ) );
            poOutIf.serialize ( enc );
        }

        if ( poVlan != null ) {
            enc.setNextImplicit ( Encoder.buildTag ( 2, 2 ) );
            enc.serializeInteger ( BigInteger.valueOf ( poVlan.intValue() ) );
        }

        if ( poExAttrList != null ) {
            enc.setNextImplicit ( Encoder.buildTag ( 2, 3 ) );
            poExAttrList.serialize ( enc );
        }

        enc.finishedBy ( seq_nr );
    }

    /**
     * Fills this instance in serialize order. Optional fields that are not present are left as
     * they were, which is null on a fresh instance.
     */
    public void deserialize ( Decoder dec ) throws FStruException {
        final int seq_nr = dec.deserializeSequence();

        ipAddr = dec.deserializeOctetString();
        macAddr = dec.deserializeOctetString();

        final BigInteger typeValue = dec.deserializeInteger();

        if ( null != typeValue ) {
            type = typeValue.intValue();
        }

        // A present element whose integer decodes to null leaves poOperMask at the preset 0;
        // poVlan below behaves the same way.
        if ( !dec.isNextOptional ( Decoder.buildTag ( 2, 0 ) ) ) {
            poOperMask = new Integer ( 0 );

            dec.setNextImplicit ( Decoder.buildTag ( 2, 0 ) );

            final BigInteger operMaskValue = dec.deserializeInteger();

            if ( null != operMaskValue ) {
                poOperMask = operMaskValue.intValue();
            }
        }

        if ( !dec.isNextOptional ( Decoder.buildTag ( 2, 1 ) ) ) {
            poOutIf = new QAsnUniResID();

            dec.setNextImplicit ( Decoder.buildTag ( 2, 1 ) );
            poOutIf.deserialize ( dec );
        }

        if ( !dec.isNextOptional ( Decoder.buildTag ( 2, 2 ) ) ) {
            poVlan = new Integer ( 0 );

            dec.setNextImplicit ( Decoder.buildTag ( 2, 2 ) );

            final BigInteger vlanValue = dec.deserializeInteger();

            if ( null != vlanValue ) {
                poVlan = vlanValue.intValue();
            }
        }

        if ( !dec.isNextOptional ( Decoder.buildTag ( 2, 3 ) ) ) {
            poExAttrList = new QAsnNVSList();

            dec.setNextImplicit ( Decoder.buildTag ( 2, 3 ) );
            poExAttrList.deserialize ( dec );
        }

        dec.finishedBy ( seq_nr );

    }

    /**
     * Uses the same layout as the other dumps: fields at indent + 2, optional ones only when
     * non-null, and the brace at indent with no trailing newline. Only poExAttrList, the last
     * field, ends without a comma.
     */
    public void print ( PrintStream os, int indent ) {
        os.println ( "{ -- SEQUENCE --" );

        for ( int ii = 0; ii < ( indent + 2 ); ++ii ) {
            os.print ( ' ' );
        }

        os.print ( "ipAddr = " );

        os.print ( FStruFormat.convertToString ( ipAddr ) );

        os.println ( ',' );

        for ( int ii = 0; ii < ( indent + 2 ); ++ii ) {
            os.print ( ' ' );
        }

        os.print ( "macAddr = " );

        os.print ( FStruFormat.convertToString ( macAddr ) );

        os.println ( ',' );

        for ( int ii = 0; ii < ( indent + 2 ); ++ii ) {
            os.print ( ' ' );
        }

        os.print ( "type = " );

        os.print ( type );

        os.println ( ',' );

        if ( poOperMask != null ) {
            for ( int ii = 0; ii < ( indent + 2 ); ++ii ) {
                os.print ( ' ' );
            }

            os.print ( "poOperMask = " );

            os.print ( poOperMask.toString() );

            os.println ( ',' );
        }

        if ( poOutIf != null ) {
            for ( int ii = 0; ii < ( indent + 2 ); ++ii ) {
                os.print ( ' ' );
            }

            os.print ( "poOutIf = " );

            poOutIf.print ( os, indent + 2 );

            os.println ( ',' );
        }

        if ( poVlan != null ) {
            for ( int ii = 0; ii < ( indent + 2 ); ++ii ) {
                os.print ( ' ' );
            }

            os.print ( "poVlan = " );

            os.print ( poVlan.toString() );

            os.println ( ',' );
        }

        if ( poExAttrList != null ) {
            for ( int ii = 0; ii < ( indent + 2 ); ++ii ) {
                os.print ( ' ' );
            }

            os.print ( "poExAttrList = " );

            poExAttrList.print ( os, indent + 2 );

            os.println();
        }

        for ( int ii = 0; ii < indent; ++ii ) {
            os.print ( ' ' );
        }

        os.print ( '}' );

    }

    public void print ( PrintStream os ) {
        print ( os, 0 );
    }

    /**
     * Closing the stream flushes it before the buffer is decoded with the default charset.
     */
    public String toString() {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream ( baos );

        print ( ps );
        ps.close();

        return baos.toString();
    }

}
