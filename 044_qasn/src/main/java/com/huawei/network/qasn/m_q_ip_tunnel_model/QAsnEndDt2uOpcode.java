/*
 * Holds a record of one required opcode byte string and two optional integers, and converts it to
 * and from the Encoder/Decoder sequence form. serialize writes the fields in a fixed order, and
 * deserialize must read them in that same order, checking each optional one by the implicit tag
 * serialize gave it. print and toString show the fields as indented text. The copy constructor
 * produces an instance whose opcode array is a separate copy.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnEndDt2uOpcode implements FStruct{

    public QAsnEndDt2uOpcode() {
        // constructor
    }

    /**
     * Throws NullPointerException if arg.strOpcodeValue is null. Only the array needs a new copy,
     * because the two Integer fields are immutable boxes.
     */
    public QAsnEndDt2uOpcode(QAsnEndDt2uOpcode arg) {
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
        int seq_nr = enc.serializeSequence();
        // The opcode is always written first and carries no implicit tag; only the optional fields
        // after it are tagged.
        enc.serializeOctetString(strOpcodeValue);
        
        if( poiBdId!=null ) {
        // This tag and the one read back for poiBdId must stay equal, and each optional field
        // needs its own tag, or the reader cannot tell them apart.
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
        // An absent element leaves the field unchanged, which is null only on a freshly built
        // instance.
        if( dec.isNextOptional(Decoder.buildTag(2, 0)) ){
            // do not decode
        }else{
            // The default of 0 remains if the decoder yields a null BigInteger. Values outside int
            // range wrap: 2147483648 comes back as -2147483648.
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
        // Closes the sequence opened at the start; the number from deserializeSequence pairs the
        // two calls.
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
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
        // print's output is captured in memory. Closing the stream flushes it, and the bytes are
        // decoded with the platform default charset.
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
