/*
 * Holds a record of one required opcode byte string and two optional integers, and converts it to
 * and from the Encoder/Decoder sequence form. Both directions follow one field order: the untagged
 * opcode first, then each optional integer under its own implicit tag, written only when it is
 * non-null. print renders the present fields as indented text, and toString captures that text.
 * Instances carry no hidden state beyond their public fields.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnEndDt2ulOpcode implements FStruct{

    public QAsnEndDt2ulOpcode() {
        // constructor
    }

    /**
     * A null opcode array in arg makes this throw. The array is copied so that edits to either
     * instance's opcode do not reach the other.
     */
    public QAsnEndDt2ulOpcode(QAsnEndDt2ulOpcode arg) {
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
        enc.serializeOctetString(strOpcodeValue);
        
        // Written only when set. The implicit tag must match the one deserialize looks for, and
        // the order of these blocks must match the order there.
        if( poiBdId!=null ) {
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
        // If the element is absent, nothing is decoded and the field keeps its current value.
        if( dec.isNextOptional(Decoder.buildTag(2, 0)) ){
            // do not decode
        }else{
            // Starting at 0 means a null result from deserializeInteger gives 0, not null.
            // intValue truncates to 32 bits, so 4294967296 becomes 0.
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
        os.println("{ -- SEQUENCE" + " --");
        // Each present field gets its own line at indent + 2 spaces. The closing brace sits at
        // indent spaces with no newline, so callers that nest this record decide what follows it.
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
            // The last optional line ends without a comma. When poOperMask is null, the poiBdId
            // line keeps its comma.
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
