/*
 * Holds a record of one required opcode byte string and two optional integers, and converts it to
 * and from the Encoder/Decoder sequence form. serialize and deserialize walk the fields in the
 * same fixed order and mark each optional integer with its own implicit tag, so a reader can tell
 * which ones were written. print and toString render the same fields as indented text. The fields
 * are public and mutable, and the copy constructor gives an instance whose byte array is separate
 * from the source's.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnEndDt2mOpcode implements FStruct{

    public QAsnEndDt2mOpcode() {
        // constructor
    }

    /**
     * arg.strOpcodeValue must be non-null because its length is read without a check. The byte
     * array is cloned, while the Integer fields share references; Integer is immutable, so sharing
     * them is enough.
     */
    public QAsnEndDt2mOpcode(QAsnEndDt2mOpcode arg) {
        // copy constructor
        strOpcodeValue = new byte[arg.strOpcodeValue.length];
        System.arraycopy(arg.strOpcodeValue, 0, strOpcodeValue, 0, arg.strOpcodeValue.length);
        if ( arg.poiBdId!=null ) {
        poiBdId = arg.poiBdId;
        }
        if ( arg.poOperMask!=null ) {
        poOperMask = arg.poOperMask;
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // The returned number names the open sequence, and finishedBy needs it once every field
        // has been written.
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(strOpcodeValue);
        
        if( poiBdId!=null ) {
        // The tag applies only to the next integer and must match the tag deserialize checks for
        // this field. A null field writes nothing, so it is read back as absent.
        enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poiBdId));
        }                
        if( poOperMask!=null ) {
        enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(poOperMask));
        }                
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        strOpcodeValue = dec.deserializeOctetString();
        // When the element is absent the field is left as it is, so a reused instance keeps its
        // old value instead of becoming null.
        if( dec.isNextOptional(Decoder.buildTag(2, 0)) ){
            // do not decode
        }else{
            // Preset to 0, so a null integer from the decoder leaves 0 rather than null. intValue
            // keeps only the low 32 bits, so a wire value of 4294967301 (2^32 + 5) becomes 5.
            poiBdId = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bi = dec.deserializeInteger();
            if( null!=bi ) poiBdId = bi.intValue();
        }
        if( dec.isNextOptional(Decoder.buildTag(2, 1)) ){
            // do not decode
        }else{
            poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger bi = dec.deserializeInteger();
            if( null!=bi ) poOperMask = bi.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        // Field lines are indented by indent + 2 and the closing brace by indent, with no newline
        // after it. Only the poOperMask line lacks a trailing comma.
        os.println("{ -- SEQUENCE" + " --");
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("strOpcodeValue = ");
        os.print( FStruFormat.convertToString(strOpcodeValue));
        os.println(',');
        if( poiBdId!=null ) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poiBdId = ");
            os.print(poiBdId.toString());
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
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

    public byte[] strOpcodeValue;

    public Integer poiBdId = null;

    public Integer poOperMask = null;

};
