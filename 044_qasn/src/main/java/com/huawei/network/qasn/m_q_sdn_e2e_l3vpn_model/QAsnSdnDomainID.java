/*
 * Pairs a main domain byte string with a list of further domain strings and an optional mask,
 * encoded as one FStru sequence. serialize and deserialize must share the same field order. The
 * mask is written under the tag built from (2, 0) only when non-null, and read only when the
 * decoder's optional check for that tag returns false. print and toString give the indented text
 * form.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnStrList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnDomainID implements FStruct  {

    public byte[] strMainDomainID; // main domain id
    public QAsnStrList subDomainList; // the List of assistant domain id
    public BigInteger poOperMask = null;

    /**
     * Creates only the list; strMainDomainID starts null and must be set before copying, because
     * the copy constructor reads its length.
     */
    public QAsnSdnDomainID() {
        subDomainList = new QAsnStrList();
    }

    /**
     * Copies the main id into a new array and the list into a new QAsnStrList; the mask BigInteger
     * is shared because it is immutable.
     */
    public QAsnSdnDomainID(final QAsnSdnDomainID arg) {
        strMainDomainID = new byte[arg.strMainDomainID.length];
        System.arraycopy(arg.strMainDomainID, 0, strMainDomainID, 0, arg.strMainDomainID.length);
        subDomainList = new QAsnStrList( arg.subDomainList );
        if ( arg.poOperMask != null )
            poOperMask = arg.poOperMask;
    }

    public void serialize( Encoder enc ) throws FStruException {
        int seq_nr;
        seq_nr = enc.serializeSequence();
        enc.serializeOctetString( strMainDomainID );
        subDomainList.serialize( enc );
        if (poOperMask != null){
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(poOperMask);
        }
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec ) throws FStruException {
        int seq_nr;
        seq_nr = dec.deserializeSequence();
        strMainDomainID = dec.deserializeOctetString();
        subDomainList.deserialize( dec );
        // When the check returns true, the mask is not read and any earlier value of poOperMask
        // stays in place.
        boolean bPresent = dec.isNextOptional( Decoder.buildTag(2,0) );
        if ( ! bPresent )
        {
            dec.setNextImplicit( Decoder.buildTag(2,0) );
            poOperMask = dec.deserializeInteger();
        }
        dec.finishedBy( seq_nr );
    }

    /**
     * Indents each field line by indent+2 and writes the mask only when it is set. The closing
     * brace lands at indent with no newline.
     */
    public void print( PrintStream os, int indent ) {
        os.println("{ -- SEQUENCE --" );
        {
            int ii;
            for ( ii = 0; ii < indent+2; ++ii )
                os.print( ' ' );
            os.print("strMainDomainID" + " = " );
            os.print(FStruFormat.convertToString(strMainDomainID));
            os.println( ',' );
        }
        {
            int ii;
            for ( ii = 0; ii < indent+2; ++ii )
                os.print( ' ' );
            os.print("subDomainList" + " = " );
            subDomainList.print( os, indent+2 );
            os.println( ',' );
        }
        if(poOperMask != null){
            int ii;
            for ( ii = 0; ii < indent+2; ++ii )
                os.print( ' ' );
            os.print("poOperMask" + " = " );
            os.print( poOperMask.toString() );
            os.println();
        }
        { int ii; for (ii = 0; ii < indent; ++ii) os.print(' '); }
        os.print('}');
    }

    public void print( PrintStream os ) {
        print( os, 0 );
    }

    /**
     * Captures print at indent 0 in memory; closing the PrintStream flushes it before conversion
     * with the default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream( baos );
        print( ps );
        ps.close();
        return baos.toString();
    }

};
