/*
 * Holds one area record as public fields and converts it to and from an encoded sequence through
 * the fstru Encoder and Decoder, or into an indented text dump. serialize writes the fields in a
 * fixed order and deserialize reads them back in that same order, so the two methods must change
 * together. The nested networkList and ospfCtpList handle their own encoding through their
 * serialize and deserialize methods. Fields whose names start with po are optional: null means
 * absent, and they are written only when set, each marked with its own implicit tag. The int
 * fields start at -1 and keep that value when the decoder returns no integer.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnOspfCtpList;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnNetworkList;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnRouteFilterList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/** This class represents ASN.1 type QAsnArea.
 */
public class QAsnArea implements FStruct {


    public byte[] areaID;

    /**
     * Like the other int fields, -1 marks unset: deserialize leaves it when the decoder yields
     * null, and serialize writes -1 as an ordinary value.
     */
    public int areaType = -1;

    public int defaultCost = -1;

    public byte[] description;

    public int noSummary = -1;

    public byte[] vinkNbID;

    /**
     * Created eagerly, unlike the po lists, because serialize, deserialize and print call it with
     * no null check; setting it to null makes all three throw.
     */
    public QAsnNetworkList networkList = new QAsnNetworkList();

    public QAsnOspfCtpList ospfCtpList = new QAsnOspfCtpList();

    public int authType = -1;

    public int keyID = -1;

    public int passwdType = -1;

    public byte[] passwd;

    /**
     * Optional: null leaves it out of both the encoding and the dump; when set it is written under
     * buildTag(2, 0).
     */
    public Integer poOperMask = null;

    public int mplsTEFeature = -1;

    /**
     * Optional list, null when absent; encoded under buildTag(2, 1) after mplsTEFeature.
     */
    public QAsnOspfMVinkList poVinkList = null;

    public QAsnNVSList poExAttrList = null;

    public QAsnRouteFilterList poRouteFilterList = null;

    public Integer poDefaultRouteAdv = null;


    public QAsnArea() {
    }

    /**
     * Copies arg field by field. The four byte arrays go into fresh arrays, the nested lists are
     * built through their own copy constructors, and optional fields are copied only when
     * non-null, otherwise left null. arg's areaID, description, vinkNbID and passwd must be
     * non-null, because their lengths are read before copying.
     */
    public QAsnArea ( QAsnArea arg ) {
        areaID = new byte[arg.areaID.length];
        System.arraycopy ( arg.areaID, 0, areaID, 0, arg.areaID.length );
        areaType = arg.areaType;
        defaultCost = arg.defaultCost;
        description = new byte[arg.description.length];
        System.arraycopy ( arg.description, 0, description,
                           0, arg.description.length );
        noSummary = arg.noSummary;
        vinkNbID = new byte[arg.vinkNbID.length];
        System.arraycopy ( arg.vinkNbID, 0, vinkNbID, 0, arg.vinkNbID.length );
        networkList = new QAsnNetworkList ( arg.networkList );
        ospfCtpList = new QAsnOspfCtpList ( arg.ospfCtpList );
        authType = arg.authType;
        keyID = arg.keyID;
        passwdType = arg.passwdType;
        passwd = new byte[arg.passwd.length];
        System.arraycopy ( arg.passwd, 0, passwd, 0, arg.passwd.length );

        // Integer is immutable, so sharing the reference is enough here, as for poDefaultRouteAdv
        // below.
        if ( arg.poOperMask != null ) {
            poOperMask = arg.poOperMask;
        }

        mplsTEFeature = arg.mplsTEFeature;

        if ( arg.poVinkList != null ) {
            poVinkList = new QAsnOspfMVinkList ( arg.poVinkList );
        }

        if ( arg.poExAttrList != null ) {
            poExAttrList = new QAsnNVSList ( arg.poExAttrList );
        }

        if ( arg.poRouteFilterList != null ) {
            poRouteFilterList = new QAsnRouteFilterList ( arg.poRouteFilterList );
        }

        if ( arg.poDefaultRouteAdv != null ) {
            poDefaultRouteAdv = arg.poDefaultRouteAdv;
        }

    }


    /**
     * Writes every field inside one sequence, which serializeSequence opens and finishedBy closes
     * with the number it returned. This order is the wire order that deserialize expects.
     * Mandatory fields are always written, including -1 defaults and byte arrays as they stand.
     */
    public void serialize ( Encoder enc ) throws FStruException {
        final int seq_nr = enc.serializeSequence();

        enc.serializeOctetString ( areaID );
        enc.serializeInteger ( BigInteger.valueOf ( areaType ) );
        enc.serializeInteger ( BigInteger.valueOf ( defaultCost ) );
        enc.serializeOctetString ( description );
        enc.serializeInteger ( BigInteger.valueOf ( noSummary ) );
        enc.serializeOctetString ( vinkNbID );
        networkList.serialize ( enc );
        ospfCtpList.serialize ( enc );
        enc.serializeInteger ( BigInteger.valueOf ( authType ) );
        enc.serializeInteger ( BigInteger.valueOf ( keyID ) );
        enc.serializeInteger ( BigInteger.valueOf ( passwdType ) );
        enc.serializeOctetString ( passwd );

        // The implicit tag is set immediately before the value it labels. The second buildTag
        // argument runs from 0 to 4 across the optional fields in order and matches the checks in
        // deserialize.
        if ( poOperMask != null ) {
            enc.setNextImplicit ( Encoder.buildTag ( 2, 0 ) );
            enc.serializeInteger ( BigInteger.valueOf ( poOperMask.intValue() ) );
        }

        // mplsTEFeature is mandatory but sits between optional fields, so its position relative to
        // them must stay fixed on both sides.
        enc.serializeInteger ( BigInteger.valueOf ( mplsTEFeature ) );

        if ( poVinkList != null ) {
            enc.setNextImplicit ( Encoder.buildTag ( 2, 1 ) );
            poVinkList.serialize ( enc );
        }

        if ( poExAttrList != null ) {
            enc.setNextImplicit ( Encoder.buildTag ( 2, 2 ) );
            poExAttrList.serialize ( enc );
        }

        if ( poRouteFilterList != null ) {
            enc.setNextImplicit ( Encoder.buildTag ( 2, 3 ) );
            poRouteFilterList.serialize ( enc );
        }

        if ( poDefaultRouteAdv != null ) {
            enc.setNextImplicit ( Encoder.buildTag ( 2, 4 ) );
            enc.serializeInteger ( BigInteger.valueOf ( poDefaultRouteAdv.intValue() ) );
        }

        enc.finishedBy ( seq_nr );
    }

    /**
     * Reads into this instance in the order serialize writes. Integer fields are assigned only
     * when the decoder returns a non-null BigInteger, so on a null result a fresh instance keeps
     * -1. intValue keeps only the low 32 bits of a larger value.
     */
    public void deserialize ( Decoder dec ) throws FStruException {
        final int seq_nr = dec.deserializeSequence();

        areaID = dec.deserializeOctetString();

        final BigInteger areaTypeValue = dec.deserializeInteger();

        if ( null != areaTypeValue ) {
            areaType = areaTypeValue.intValue();
        }

        final BigInteger defaultCostValue = dec.deserializeInteger();

        if ( null != defaultCostValue ) {
            defaultCost = defaultCostValue.intValue();
        }

        description = dec.deserializeOctetString();

        final BigInteger noSummaryValue = dec.deserializeInteger();

        if ( null != noSummaryValue ) {
            noSummary = noSummaryValue.intValue();
        }

        vinkNbID = dec.deserializeOctetString();
        // Decodes into the existing list objects instead of creating new ones.
        networkList.deserialize ( dec );
        ospfCtpList.deserialize ( dec );

        final BigInteger authTypeValue = dec.deserializeInteger();

        if ( null != authTypeValue ) {
            authType = authTypeValue.intValue();
        }

        final BigInteger keyIDValue = dec.deserializeInteger();

        if ( null != keyIDValue ) {
            keyID = keyIDValue.intValue();
        }

        final BigInteger passwdTypeValue = dec.deserializeInteger();

        if ( null != passwdTypeValue ) {
            passwdType = passwdTypeValue.intValue();
        }

        passwd = dec.deserializeOctetString();

        // isNextOptional returning false means the element with this tag is present. The field is
        // preset to 0, so a present element whose integer decodes to null still ends up non-null
        // with value 0. When the element is absent, the field is left untouched: null on a fresh
        // instance, or whatever it held before.
        if ( !dec.isNextOptional ( Decoder.buildTag ( 2, 0 ) ) ) {
            poOperMask = new Integer ( 0 );

            dec.setNextImplicit ( Decoder.buildTag ( 2, 0 ) );

            final BigInteger operMaskValue = dec.deserializeInteger();

            if ( null != operMaskValue ) {
                poOperMask = operMaskValue.intValue();
            }
        }

        final BigInteger mplsTEFeatureValue = dec.deserializeInteger();

        if ( null != mplsTEFeatureValue ) {
            mplsTEFeature = mplsTEFeatureValue.intValue();
        }

        // Each present optional list gets a new object, which replaces any earlier one; the tag
        // checked must be the same one serialize used for this field.
        if ( !dec.isNextOptional ( Decoder.buildTag ( 2, 1 ) ) ) {
            poVinkList = new QAsnOspfMVinkList();

            dec.setNextImplicit ( Decoder.buildTag ( 2, 1 ) );
            poVinkList.deserialize ( dec );
        }

        if ( !dec.isNextOptional ( Decoder.buildTag ( 2, 2 ) ) ) {
            poExAttrList = new QAsnNVSList();

            dec.setNextImplicit ( Decoder.buildTag ( 2, 2 ) );
            poExAttrList.deserialize ( dec );
        }

        if ( !dec.isNextOptional ( Decoder.buildTag ( 2, 3 ) ) ) {
            poRouteFilterList = new QAsnRouteFilterList();

            dec.setNextImplicit ( Decoder.buildTag ( 2, 3 ) );
            poRouteFilterList.deserialize ( dec );
        }

        if ( !dec.isNextOptional ( Decoder.buildTag ( 2, 4 ) ) ) {
            poDefaultRouteAdv = new Integer ( 0 );

            dec.setNextImplicit ( Decoder.buildTag ( 2, 4 ) );

            final BigInteger defaultRouteAdvValue = dec.deserializeInteger();

            if ( null != defaultRouteAdvValue ) {
                poDefaultRouteAdv = defaultRouteAdvValue.intValue();
            }
        }

        // Closes the sequence with the number deserializeSequence returned at the start.
        dec.finishedBy ( seq_nr );

    }

    /**
     * Writes a header line, then one line per field indented by indent + 2 spaces, then the
     * closing brace indented by indent with no newline, so the caller can add a comma or newline
     * after it. Optional fields appear only when non-null. With indent 2, field lines start after
     * 4 spaces and the brace after 2.
     */
    public void print ( PrintStream os, int indent ) {
        os.println ( "{ -- SEQUENCE --" );

        for ( int ii = 0; ii < ( indent + 2 ); ++ii ) {
            os.print ( ' ' );
        }

        os.print ( "areaID = " );

        os.print ( FStruFormat.convertToString ( areaID ) );

        os.println ( ',' );

        for ( int ii = 0; ii < ( indent + 2 ); ++ii ) {
            os.print ( ' ' );
        }

        os.print ( "areaType = " );

        os.print ( areaType );

        os.println ( ',' );

        for ( int ii = 0; ii < ( indent + 2 ); ++ii ) {
            os.print ( ' ' );
        }

        os.print ( "defaultCost = " );

        os.print ( defaultCost );

        os.println ( ',' );

        for ( int ii = 0; ii < ( indent + 2 ); ++ii ) {
            os.print ( ' ' );
        }

        os.print ( "description = " );

        os.print ( FStruFormat.convertToString ( description ) );

        os.println ( ',' );

        for ( int ii = 0; ii < ( indent + 2 ); ++ii ) {
            os.print ( ' ' );
        }

        os.print ( "noSummary = " );

        os.print ( noSummary );

        os.println ( ',' );

        for ( int ii = 0; ii < ( indent + 2 ); ++ii ) {
            os.print ( ' ' );
        }

        os.print ( "vinkNbID = " );

        os.print ( FStruFormat.convertToString ( vinkNbID ) );

        os.println ( ',' );

        for ( int ii = 0; ii < ( indent + 2 ); ++ii ) {
            os.print ( ' ' );
        }

        os.print ( "networkList = " );

        // Nested values get indent + 2 so their own field lines go two spaces deeper than this
        // one.
        networkList.print ( os, indent + 2 );

        os.println ( ',' );

        for ( int ii = 0; ii < ( indent + 2 ); ++ii ) {
            os.print ( ' ' );
        }

        os.print ( "ospfCtpList = " );

        ospfCtpList.print ( os, indent + 2 );

        os.println ( ',' );

        for ( int ii = 0; ii < ( indent + 2 ); ++ii ) {
            os.print ( ' ' );
        }

        os.print ( "authType = " );

        os.print ( authType );

        os.println ( ',' );

        for ( int ii = 0; ii < ( indent + 2 ); ++ii ) {
            os.print ( ' ' );
        }

        os.print ( "keyID = " );

        os.print ( keyID );

        os.println ( ',' );

        for ( int ii = 0; ii < ( indent + 2 ); ++ii ) {
            os.print ( ' ' );
        }

        os.print ( "passwdType = " );

        os.print ( passwdType );

        os.println ( ',' );

        for ( int ii = 0; ii < ( indent + 2 ); ++ii ) {
            os.print ( ' ' );
        }

        os.print ( "passwd = " );

        os.print ( FStruFormat.convertToString ( passwd ) );

        os.println ( ',' );

        if ( poOperMask != null ) {
            for ( int ii = 0; ii < ( indent + 2 ); ++ii ) {
                os.print ( ' ' );
            }

            os.print ( "poOperMask = " );

            os.print ( poOperMask.toString() );

            os.println ( ',' );
        }

        for ( int ii = 0; ii < ( indent + 2 ); ++ii ) {
            os.print ( ' ' );
        }

        os.print ( "mplsTEFeature = " );

        os.print ( mplsTEFeature );

        os.println ( ',' );

        if ( poVinkList != null ) {
            for ( int ii = 0; ii < ( indent + 2 ); ++ii ) {
                os.print ( ' ' );
            }

            os.print ( "poVinkList = " );

            poVinkList.print ( os, indent + 2 );

            os.println ( ',' );
        }

        if ( poExAttrList != null ) {
            for ( int ii = 0; ii < ( indent + 2 ); ++ii ) {
                os.print ( ' ' );
            }

            os.print ( "poExAttrList = " );

            poExAttrList.print ( os, indent + 2 );

            os.println ( ',' );
        }

        if ( poRouteFilterList != null ) {
            for ( int ii = 0; ii < ( indent + 2 ); ++ii ) {
                os.print ( ' ' );
            }

            os.print ( "poRouteFilterList = " );

            poRouteFilterList.print ( os, indent + 2 );

            os.println ( ',' );
        }

        if ( poDefaultRouteAdv != null ) {
            for ( int ii = 0; ii < ( indent + 2 ); ++ii ) {
                os.print ( ' ' );
            }

            os.print ( "poDefaultRouteAdv = " );

            os.print ( poDefaultRouteAdv.toString() );

            // This is the only field line that ends without a comma.
            os.println();
        }

        for ( int ii = 0; ii < indent; ++ii ) {
            os.print ( ' ' );
        }

        os.print ( '}' );

    }

    /**
     * Same dump with no outer indent.
     */
    public void print ( PrintStream os ) {
        print ( os, 0 );
    }

    /**
     * Renders the dump into a byte buffer. Closing the PrintStream flushes it before the bytes are
     * turned into a String with the platform default charset.
     */
    public String toString() {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream ( baos );

        print ( ps );
        ps.close();

        return baos.toString();
    }

}
