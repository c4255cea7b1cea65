/*
 * Holds a record of a required opcode byte string, two optional byte strings and one optional
 * integer, and converts it to and from the Encoder/Decoder sequence form. serialize writes the
 * opcode untagged, then each non-null optional field under its own implicit tag in a fixed order.
 * deserialize reads them back in that order, checking each tag for absence first. print and
 * toString render the present fields as indented text, and the copy constructor duplicates every
 * byte array.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnEndDt6Opcode implements FStruct{

    public QAsnEndDt6Opcode() {
        // constructor
    }

    /**
     * arg.strOpcodeValue must be non-null. The optional arrays are copied only when present and
     * otherwise stay null, while the Integer is shared because it cannot change.
     */
    public QAsnEndDt6Opcode(QAsnEndDt6Opcode arg) {
        // copy constructor
        strOpcodeValue = new byte[arg.strOpcodeValue.length];
        System.arraycopy(arg.strOpcodeValue, 0, strOpcodeValue, 0, arg.strOpcodeValue.length);
        if ( arg.poVpnName!=null ) {
        poVpnName = new byte[arg.poVpnName.length];
        System.arraycopy(arg.poVpnName, 0, poVpnName, 0, arg.poVpnName.length);
        }
        if ( arg.poProtocolType!=null ) {
        poProtocolType = new byte[arg.poProtocolType.length];
        System.arraycopy(arg.poProtocolType, 0, poProtocolType, 0, arg.poProtocolType.length);
        }
        if ( arg.poOperMask!=null ) {
        poOperMask = arg.poOperMask;
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(strOpcodeValue);
        
        // The three optional fields use three different tags, in this order; deserialize checks
        // the same tags in the same sequence. Reordering either side breaks decoding.
        if( poVpnName!=null ) {
        enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(poVpnName);
        }                
        if( poProtocolType!=null ) {
        enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(poProtocolType);
        }                
        if( poOperMask!=null ) {
        enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(BigInteger.valueOf(poOperMask));
        }                
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        strOpcodeValue = dec.deserializeOctetString();
        // An absent element leaves the field as it is: null on a new instance, or the previous
        // value on a reused one.
        if( dec.isNextOptional(Decoder.buildTag(2, 0)) ){
            // do not decode
        }else{
            // Byte-string fields are assigned straight from the decoder with no preset, unlike
            // poOperMask below, which starts at 0.
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poVpnName = dec.deserializeOctetString();
        }
        if( dec.isNextOptional(Decoder.buildTag(2, 1)) ){
            // do not decode
        }else{
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poProtocolType = dec.deserializeOctetString();
        }
        if( dec.isNextOptional(Decoder.buildTag(2, 2)) ){
            // do not decode
        }else{
            // The preset of 0 survives if the decoder returns a null BigInteger. intValue keeps
            // the low 32 bits, so 4294967298 (2^32 + 2) is stored as 2.
            poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            BigInteger bi = dec.deserializeInteger();
            if( null!=bi ) poOperMask = bi.intValue();
        }
        // The number returned by deserializeSequence pairs with this call to close the sequence.
        dec.finishedBy(seq_nr);
    }

    /**
     * Byte strings are shown through FStruFormat.convertToString and the integer through toString.
     * Every field line except the poOperMask line ends with a comma, and the closing brace is
     * printed at indent spaces with no newline.
     */
    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE" + " --");
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("strOpcodeValue = ");
        os.print( FStruFormat.convertToString(strOpcodeValue));
        os.println(',');
        if( poVpnName!=null ) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poVpnName = ");
            os.print( FStruFormat.convertToString(poVpnName));
            os.println(',');
        }
        if( poProtocolType!=null ) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poProtocolType = ");
            os.print( FStruFormat.convertToString(poProtocolType));
            os.println(',');
        }
        if( poOperMask!=null ) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poOperMask = ");
            os.print(poOperMask.toString());
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        // print runs into an in-memory buffer. close flushes the PrintStream, and the result is
        // decoded with the platform default charset.
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

    public byte[] strOpcodeValue;

    public byte[] poVpnName = null;

    public byte[] poProtocolType = null;

    public Integer poOperMask = null;

};
