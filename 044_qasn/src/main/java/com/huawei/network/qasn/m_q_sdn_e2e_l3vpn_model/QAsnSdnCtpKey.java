/*
 * Holds one key record of integer and byte-string fields and converts it to and from a tagged
 * sequence through an encoder and decoder, and also renders it as indented text. serialize and
 * deserialize walk the fields in one fixed order. The three optional fields poiVrID,
 * strDisplayName and strPortTypeName carry implicit tags built from (2,0), (2,1) and (2,2), so a
 * reader can tell which of them are present. print follows the same order, and toString captures
 * print's output as a String.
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

public class QAsnSdnCtpKey implements FStruct {

    public  QAsnSdnCtpKey() {}
    /**
     * Every byte array is cloned into a new array of the same length, so later writes to orig's
     * arrays do not show up here. BigInteger fields share the reference, which is harmless because
     * BigInteger is immutable. The required arrays strIfName, strServiceKey, strFdn and
     * strSerialNumber are read without a null check, so a null one in orig throws
     * NullPointerException.
     */
    public  QAsnSdnCtpKey(QAsnSdnCtpKey orig )
    {
        iNeID = orig.iNeID; 

        infType = orig.infType; 

        iMoc = orig.iMoc; 

        iDomain = orig.iDomain; 

        iFrID = orig.iFrID; 

        iSlotID = orig.iSlotID; 

        iSubSlotID = orig.iSubSlotID; 

        iCardID = orig.iCardID; 

        iSubCardID = orig.iSubCardID; 

        iPortID = orig.iPortID; 

        iSubIfID = orig.iSubIfID; 
        strIfName = new byte[ orig.strIfName.length ];
        System.arraycopy(orig.strIfName, 0, strIfName, 0, orig.strIfName.length);

        iServiceType = orig.iServiceType; 
        strServiceKey = new byte[ orig.strServiceKey.length ];
        System.arraycopy(orig.strServiceKey, 0, strServiceKey, 0, orig.strServiceKey.length);

        if( orig.poiVrID != null ) poiVrID = orig.poiVrID;

        strFdn = new byte[ orig.strFdn.length ];
        System.arraycopy(orig.strFdn, 0, strFdn, 0, orig.strFdn.length);

        strSerialNumber = new byte[ orig.strSerialNumber.length ];
        System.arraycopy(orig.strSerialNumber, 0, strSerialNumber, 0, orig.strSerialNumber.length);

        // Optional arrays are cloned only when present; a null stays null, so serialize and print
        // still skip the field.
        if( orig.strDisplayName != null ) 
        {
            strDisplayName = new byte[ orig.strDisplayName.length ]; 

            System.arraycopy(orig.strDisplayName, 0, strDisplayName, 0,
                             orig.strDisplayName.length);
        }

        if( orig.strPortTypeName != null ) 
        {
            strPortTypeName = new byte[ orig.strPortTypeName.length ]; 

            System.arraycopy(orig.strPortTypeName, 0, strPortTypeName, 0,
                             orig.strPortTypeName.length);
        }

    }

    /**
     * Writes the sequence header, then every field in declaration order, then closes with the
     * number returned at the start. The order must match deserialize exactly, because fields are
     * read back by position.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(iNeID);

        enc.serializeInteger(infType);

        enc.serializeInteger(iMoc);

        enc.serializeInteger(iDomain);

        enc.serializeInteger(iFrID);

        enc.serializeInteger(iSlotID);

        enc.serializeInteger(iSubSlotID);

        enc.serializeInteger(iCardID);

        enc.serializeInteger(iSubCardID);

        enc.serializeInteger(iPortID);

        enc.serializeInteger(iSubIfID);

        enc.serializeOctetString(strIfName);

        enc.serializeInteger(iServiceType);

        enc.serializeOctetString(strServiceKey);

        // setNextImplicit must come right before the write it tags. A null poiVrID emits nothing
        // at all, neither tag nor value.
        if( poiVrID != null )
        { enc.setNextImplicit( Encoder.buildTag( 2,0 ) );
            enc.serializeInteger(poiVrID); 
        }
        enc.serializeOctetString(strFdn);

        enc.serializeOctetString(strSerialNumber);

        if( strDisplayName != null )
        {
	    enc.setNextImplicit( Encoder.buildTag( 2,1 ) );
	    enc.serializeOctetString(strDisplayName); 
        }
        if( strPortTypeName != null )
        {
	    enc.setNextImplicit( Encoder.buildTag( 2,2 ) );
	    enc.serializeOctetString(strPortTypeName); 
        }
        enc.finishedBy(seq_nr);
    }
    /**
     * Reads fields in the order serialize wrote them. An optional field is read only when
     * isNextOptional reports false for its tag. Otherwise the field is not assigned and keeps
     * whatever value this object already held, so a reused instance retains its earlier optional
     * values.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        iNeID  = dec.deserializeInteger();

        infType  = dec.deserializeInteger();

        iMoc  = dec.deserializeInteger();

        iDomain  = dec.deserializeInteger();

        iFrID  = dec.deserializeInteger();

        iSlotID  = dec.deserializeInteger();

        iSubSlotID  = dec.deserializeInteger();

        iCardID  = dec.deserializeInteger();

        iSubCardID  = dec.deserializeInteger();

        iPortID  = dec.deserializeInteger();

        iSubIfID  = dec.deserializeInteger();

        strIfName  = dec.deserializeOctetString();

        iServiceType  = dec.deserializeInteger();

        strServiceKey  = dec.deserializeOctetString();

        if( ! dec.isNextOptional( Decoder.buildTag( 2,0 ) )) {
            // The same tag is set again before the read, mirroring the encoder side.
            dec.setNextImplicit( Decoder.buildTag( 2,0 ) );
            poiVrID = dec.deserializeInteger(); }

        strFdn  = dec.deserializeOctetString();

        strSerialNumber  = dec.deserializeOctetString();

        if( ! dec.isNextOptional( Decoder.buildTag( 2,1 ) )) {
            dec.setNextImplicit( Decoder.buildTag( 2,1 ) );
            strDisplayName = dec.deserializeOctetString(); }

        if( ! dec.isNextOptional( Decoder.buildTag( 2,2 ) )) {
            dec.setNextImplicit( Decoder.buildTag( 2,2 ) );
            strPortTypeName = dec.deserializeOctetString(); }

        dec.finishedBy(seq_nr);
    }
    /**
     * Prints a header line, then each present field as "name = value," on its own line indented by
     * indent + 2 spaces, then indent spaces and a closing brace with no newline. With indent 0,
     * for example, fields start at column two and the brace sits at column zero. Required
     * BigInteger fields go through toString, so a null one throws NullPointerException.
     */
    public void print( PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        int ii;

        for( ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );

        os.print("iNeID = ");
        os.print(iNeID.toString());
        os.println(',');

        for( ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );

        os.print("infType = ");
        os.print(infType.toString());
        os.println(',');

        for( ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );

        os.print("iMoc = ");
        os.print(iMoc.toString());
        os.println(',');

        for( ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );

        os.print("iDomain = ");
        os.print(iDomain.toString());
        os.println(',');

        for( ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );

        os.print("iFrID = ");
        os.print(iFrID.toString());
        os.println(',');

        for( ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );

        os.print("iSlotID = ");
        os.print(iSlotID.toString());
        os.println(',');

        for( ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );

        os.print("iSubSlotID = ");
        os.print(iSubSlotID.toString());
        os.println(',');

        for( ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );

        os.print("iCardID = ");
        os.print(iCardID.toString());
        os.println(',');

        for( ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );

        os.print("iSubCardID = ");
        os.print(iSubCardID.toString());
        os.println(',');

        for( ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );

        os.print("iPortID = ");
        os.print(iPortID.toString());
        os.println(',');

        for( ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );

        os.print("iSubIfID = ");
        os.print(iSubIfID.toString());
        os.println(',');

        for( ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );

        os.print("strIfName = ");
        os.print(FStruFormat.convertToString(strIfName));
        os.println(',');

        for( ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );

        os.print("iServiceType = ");
        os.print(iServiceType.toString());
        os.println(',');

        for( ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );

        os.print("strServiceKey = ");
        os.print(FStruFormat.convertToString(strServiceKey));
        os.println(',');
        // Optional fields are printed only when set, matching what serialize would write.
        if( poiVrID != null )
        {

            for( ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );

            os.print("poiVrID = ");
            os.print(poiVrID.toString());
            os.println(',');
        }

        for( ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );

        os.print("strFdn = ");
        os.print(FStruFormat.convertToString(strFdn));
        os.println(',');

        for( ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );

        os.print("strSerialNumber = ");
        os.print(FStruFormat.convertToString(strSerialNumber));
        os.println(',');
        if( strDisplayName != null )
        {

            for( ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );

            os.print("strDisplayName = ");
            os.print(FStruFormat.convertToString(strDisplayName));
            os.println(',');
        }
        if( strPortTypeName != null )
        {

            for( ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );

            os.print("strPortTypeName = ");
            os.print(FStruFormat.convertToString(strPortTypeName));
            // Only strPortTypeName ends without a comma; when it is null, the last printed field
            // keeps its trailing comma.
            os.println();
        }
        for( ii = 0; ii < indent; ii++ ) os.print( ' ' );

        os.print('}');

    }
    public void print( PrintStream os )
    {
        print(os, 0);
    }

    /**
     * Closing the PrintStream flushes it before the buffered bytes are turned into a String using
     * the platform default charset.
     */
    public String toString()
    {
     ByteArrayOutputStream baos = new ByteArrayOutputStream();
     PrintStream ps = new PrintStream( baos );
     this.print( ps ); ps.close();
     return( baos.toString() );
    }

    /**
     * Fields are declared in wire order; adding or moving one means changing serialize,
     * deserialize, print and the copy constructor together.
     */
    public BigInteger iNeID; 
    public BigInteger infType; 
    public BigInteger iMoc; 
    public BigInteger iDomain; 
    public BigInteger iFrID; 
    public BigInteger iSlotID; 
    public BigInteger iSubSlotID; 
    public BigInteger iCardID; 
    public BigInteger iSubCardID; 
    public BigInteger iPortID; 
    public BigInteger iSubIfID; 
    public byte[] strIfName;
    public BigInteger iServiceType; 
    public byte[] strServiceKey;
    /**
     * Optional fields default to null, which means absent; serialize, print and the copy
     * constructor all test for null before using them.
     */
    public BigInteger poiVrID = null; 
    public byte[] strFdn;
    public byte[] strSerialNumber;
    public byte[] strDisplayName = null; 
    public byte[] strPortTypeName = null; 

}
