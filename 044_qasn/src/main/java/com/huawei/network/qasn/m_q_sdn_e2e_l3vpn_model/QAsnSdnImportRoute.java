/*
 * Describes a route import as an FStru sequence. It holds a protocol type, a process id, three
 * byte strings, two ISIS integers, an optional mask and a nested QAsnSdnRoutePolicy. serialize
 * writes these in declaration order and deserialize reads them back in the same order, so the two
 * methods must be edited together. Only the mask is optional: it is written under the tag built
 * from (2, 0) when non-null, and read only when the decoder's optional check for that tag returns
 * false. The nested policy object is built by the constructors and filled in place.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_l3vpn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnImportRoute implements FStruct  {

    public BigInteger iProtocolType;
    public BigInteger iProcID;
    public byte[] strBgpMed; // BGP MED
    public byte[] strRoutePolicy; // routing policy
    /**
     * Held as bytes and encoded and printed as an octet string, unlike the BigInteger fields
     * around it.
     */
    public byte[] iCost;
    public BigInteger iIsisCostType;
    public BigInteger iIsisLevel;
    /**
     * Null means absent; it is then neither encoded nor printed.
     */
    public BigInteger poOperMask = null;
    public QAsnSdnRoutePolicy poRoutePolicy;

    /**
     * Creates only the nested policy so deserialize can fill it. The byte arrays and BigIntegers
     * start null and must be set before copying or printing.
     */
    public QAsnSdnImportRoute() {
        poRoutePolicy = new QAsnSdnRoutePolicy();
    }

    /**
     * Duplicates the three byte arrays and builds a new QAsnSdnRoutePolicy from arg's; BigIntegers
     * are shared as immutable values. Each array in arg must be non-null because its length is
     * read.
     */
    public QAsnSdnImportRoute(final QAsnSdnImportRoute arg) {
        iProtocolType = arg.iProtocolType;
        iProcID = arg.iProcID;
        strBgpMed = new byte[arg.strBgpMed.length];
        System.arraycopy(arg.strBgpMed, 0, strBgpMed, 0, arg.strBgpMed.length);
        strRoutePolicy = new byte[arg.strRoutePolicy.length];
        System.arraycopy(arg.strRoutePolicy, 0, strRoutePolicy, 0, arg.strRoutePolicy.length);
        iCost = new byte[arg.iCost.length];
        System.arraycopy(arg.iCost, 0, iCost, 0, arg.iCost.length);
        iIsisCostType = arg.iIsisCostType;
        iIsisLevel = arg.iIsisLevel;
        if ( arg.poOperMask != null )
            poOperMask = arg.poOperMask;
        poRoutePolicy = new QAsnSdnRoutePolicy( arg.poRoutePolicy );
    }

    /**
     * The order here must match deserialize; the optional mask comes right before the nested
     * policy sequence.
     */
    public void serialize( Encoder enc ) throws FStruException {
        int seq_nr;
        seq_nr = enc.serializeSequence();
        enc.serializeInteger( iProtocolType );
        enc.serializeInteger( iProcID );
        enc.serializeOctetString( strBgpMed );
        enc.serializeOctetString( strRoutePolicy );
        enc.serializeOctetString( iCost );
        enc.serializeInteger(iIsisCostType);
        enc.serializeInteger(iIsisLevel);
        if (poOperMask != null){
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(poOperMask);
        }
        poRoutePolicy.serialize( enc );
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec ) throws FStruException {
        int seq_nr;
        seq_nr = dec.deserializeSequence();
        iProtocolType = dec.deserializeInteger();
        iProcID = dec.deserializeInteger();
        strBgpMed = dec.deserializeOctetString();
        strRoutePolicy = dec.deserializeOctetString();
        iCost = dec.deserializeOctetString();
        iIsisCostType = dec.deserializeInteger();
        iIsisLevel = dec.deserializeInteger();
        // When the check returns true, no value is read and poOperMask keeps its previous
        // contents, so a mask from an earlier call survives on a reused object.
        boolean bPresent = dec.isNextOptional( Decoder.buildTag(2,0) );
        if ( ! bPresent )
        {
            dec.setNextImplicit( Decoder.buildTag(2,0) );
            poOperMask = dec.deserializeInteger();
        }
        // Decodes into the object made by the constructor, so poRoutePolicy must not be null at
        // this point.
        poRoutePolicy.deserialize( dec );
        dec.finishedBy( seq_nr );
    }

    /**
     * Prints each field at indent+2 and passes indent+2 to the nested policy. The mask line
     * appears only when set, and poRoutePolicy, the last field, is followed by a newline instead
     * of a comma.
     */
    public void print( PrintStream os, int indent ) {
        os.println("{ -- SEQUENCE --" );
        {
            int ii;
            for ( ii = 0; ii < indent+2; ++ii )
                os.print( ' ' );
            os.print("iProtocolType" + " = " );
            os.print( iProtocolType.toString() );
            os.println( ',' );
        }
        {
            int ii;
            for ( ii = 0; ii < indent+2; ++ii )
                os.print( ' ' );
            os.print("iProcID" + " = " );
            os.print( iProcID.toString() );
            os.println( ',' );
        }
        {
            int ii;
            for ( ii = 0; ii < indent+2; ++ii )
                os.print( ' ' );
            os.print("strBgpMed" + " = " );
            os.print(FStruFormat.convertToString(strBgpMed));
            os.println( ',' );
        }
        {
            int ii;
            for ( ii = 0; ii < indent+2; ++ii )
                os.print( ' ' );
            os.print("strRoutePolicy" + " = " );
            os.print(FStruFormat.convertToString(strRoutePolicy));
            os.println( ',' );
        }
        {
            int ii;
            for ( ii = 0; ii < indent+2; ++ii )
                os.print( ' ' );
            os.print("iCost" + " = " );
            os.print(FStruFormat.convertToString(iCost));
            os.println( ',' );
        }
        {
            int ii;
            for ( ii = 0; ii < indent+2; ++ii )
                os.print( ' ' );
            os.print("iIsisCostType" + " = " );
            os.print( iIsisCostType.toString() );
            os.println( ',' );
        }
        {
            int ii;
            for ( ii = 0; ii < indent+2; ++ii )
                os.print( ' ' );
            os.print("iIsisLevel" + " = " );
            os.print( iIsisLevel.toString() );
            os.println( ',' );
        }
        if(poOperMask != null){
            int ii;
            for ( ii = 0; ii < indent+2; ++ii )
                os.print( ' ' );
            os.print("poOperMask" + " = " );
            os.print( poOperMask.toString() );
            os.println( ',' );
        }
        {
            int ii;
            for ( ii = 0; ii < indent+2; ++ii )
                os.print( ' ' );
            os.print("poRoutePolicy" + " = " );
            poRoutePolicy.print( os, indent+2 );
            os.println();
        }
        { int ii; for (ii = 0; ii < indent; ++ii) os.print(' '); }
        os.print('}');
    }

    public void print( PrintStream os ) {
        print( os, 0 );
    }

    /**
     * Returns print output at indent 0, gathered in memory and turned into a String with the
     * default charset once the stream is closed to flush it.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream( baos );
        print( ps );
        ps.close();
        return baos.toString();
    }

};
