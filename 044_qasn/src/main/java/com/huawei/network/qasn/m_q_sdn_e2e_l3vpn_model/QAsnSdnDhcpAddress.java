/*
 * Holds one address entry, a required byte-string address plus three optional fields, and converts
 * it to and from a tagged sequence and to indented text. The optional fields use implicit tags
 * (2,0), (2,1) and (2,2), are written only when non-null, and are read only when present in the
 * input. Unlike the other fields, iDhcpOptionCode is held as an Integer and converted to and from
 * BigInteger at the encoding boundary.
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

public class QAsnSdnDhcpAddress implements FStruct {

    public  QAsnSdnDhcpAddress() {}
    /**
     * strIpAddress and strDhcpText are cloned into new arrays, while the immutable Integer and
     * BigInteger references are shared. strIpAddress is read without a null check, so orig must
     * have it set or a NullPointerException is thrown.
     */
    public  QAsnSdnDhcpAddress(QAsnSdnDhcpAddress orig )
    {
        strIpAddress = new byte[ orig.strIpAddress.length ];
        System.arraycopy(orig.strIpAddress, 0, strIpAddress, 0, orig.strIpAddress.length);

        if( orig.iDhcpOptionCode != null ) iDhcpOptionCode = orig.iDhcpOptionCode;

        if( orig.strDhcpText != null ) 
        {
            strDhcpText = new byte[ orig.strDhcpText.length ]; 

            System.arraycopy(orig.strDhcpText, 0, strDhcpText, 0,
                             orig.strDhcpText.length);
        }

        if( orig.poOperMask != null ) poOperMask = orig.poOperMask;

    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeOctetString(strIpAddress);

        if( iDhcpOptionCode != null )
        { enc.setNextImplicit( Encoder.buildTag( 2,0 ) );
            // The Integer is widened to BigInteger because serializeInteger takes a BigInteger.
            enc.serializeInteger(BigInteger.valueOf(iDhcpOptionCode)); 
        }
        if( strDhcpText != null )
        {
	    enc.setNextImplicit( Encoder.buildTag( 2,1 ) );
	    enc.serializeOctetString(strDhcpText); 
        }
        if( poOperMask != null )
        { enc.setNextImplicit( Encoder.buildTag( 2,2 ) );
            enc.serializeInteger(poOperMask); 
        }
        enc.finishedBy(seq_nr);
    }
    /**
     * Optional fields that are not read keep their earlier value on a reused instance.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        strIpAddress  = dec.deserializeOctetString();

        if( ! dec.isNextOptional( Decoder.buildTag( 2,0 ) )) {
            // Preset to 0, so a null result from the decoder still leaves the field present, with
            // value 0.
            iDhcpOptionCode = 0;
            dec.setNextImplicit( Decoder.buildTag( 2,0 ) );
            BigInteger bi = dec.deserializeInteger();
            if (null != bi)
            {
                // intValue keeps only the low 32 bits, so an out-of-range value wraps; for
                // example, 4294967301 (2^32 + 5) becomes 5.
                iDhcpOptionCode = bi.intValue();
            }
            }
        if( ! dec.isNextOptional( Decoder.buildTag( 2,1 ) )) {
            dec.setNextImplicit( Decoder.buildTag( 2,1 ) );
            strDhcpText = dec.deserializeOctetString(); }

        if( ! dec.isNextOptional( Decoder.buildTag( 2,2 ) )) {
            dec.setNextImplicit( Decoder.buildTag( 2,2 ) );
            poOperMask = dec.deserializeInteger(); }

        dec.finishedBy(seq_nr);
    }
    public void print( PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        int ii;

        for( ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );

        os.print("strIpAddress = ");
        os.print(FStruFormat.convertToString(strIpAddress));
        os.println(',');
        if( iDhcpOptionCode != null )
        {

            for( ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );

            os.print("iDhcpOptionCode = ");
            os.print(iDhcpOptionCode.toString());
            os.println(',');
        }
        if( strDhcpText != null )
        {

            for( ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );

            os.print("strDhcpText = ");
            os.print(FStruFormat.convertToString(strDhcpText));
            os.println(',');
        }
        if( poOperMask != null )
        {

            for( ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );

            os.print("poOperMask = ");
            os.print(poOperMask.toString());
            // The last optional field prints without a trailing comma.
            os.println();
        }
        for( ii = 0; ii < indent; ii++ ) os.print( ' ' );

        os.print('}');

    }
    public void print( PrintStream os )
    {
        print(os, 0);
    }

    public String toString()
    {
     ByteArrayOutputStream baos = new ByteArrayOutputStream();
     PrintStream ps = new PrintStream( baos );
     this.print( ps ); ps.close();
     return( baos.toString() );
    }

    /**
     * Only strIpAddress is required; the rest default to null, which means absent.
     */
    public byte[] strIpAddress;
    public Integer iDhcpOptionCode = null; 
    public byte[] strDhcpText = null; 
    public BigInteger poOperMask = null; 

}
