/*
 * Holds a record of a required opcode byte string and one optional integer, and converts it to and
 * from the Encoder/Decoder sequence form. The integer is written under an implicit tag only when
 * it is non-null, and deserialize uses that same tag to detect it. print and toString render the
 * fields as indented text.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnEndOpOpcode implements FStruct{

    public QAsnEndOpOpcode() {
        // constructor
    }

    /**
     * arg.strOpcodeValue must be non-null. The opcode array is cloned, and the immutable Integer
     * is shared.
     */
    public QAsnEndOpOpcode(QAsnEndOpOpcode arg) {
        // copy constructor
        strOpcodeValue = new byte[arg.strOpcodeValue.length];
        System.arraycopy(arg.strOpcodeValue, 0, strOpcodeValue, 0, arg.strOpcodeValue.length);
        if ( arg.poOperMask!=null ) {
        poOperMask = arg.poOperMask;
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(strOpcodeValue);
        
        if( poOperMask!=null ) {
        // deserialize checks this same tag to detect the field, so the two must change together.
        enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poOperMask));
        }                
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        strOpcodeValue = dec.deserializeOctetString();
        // If the element is absent the field is left untouched, so a reused instance keeps any
        // earlier value.
        if( dec.isNextOptional(Decoder.buildTag(2, 0)) ){
            // do not decode
        }else{
            // This 0 remains if the decoder yields null. intValue wraps values outside int range,
            // so 4294967295 becomes -1.
            poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bi = dec.deserializeInteger();
            if( null!=bi ) poOperMask = bi.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Output is the header line, the opcode line with a comma, the optional poOperMask line
     * without one, then a brace at indent spaces and no newline.
     */
    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE" + " --");
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("strOpcodeValue = ");
        os.print( FStruFormat.convertToString(strOpcodeValue));
        os.println(',');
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

    public Integer poOperMask = null;

};
