/*
 * Models one path entry as an integer type, a raw octet-string number and an optional extension
 * list, and converts it to and from the encoded form through the Encoder and Decoder. serialize
 * and deserialize walk the fields in the same fixed order inside one sequence, and both sides mark
 * the optional list with the same implicit tag. print renders a readable tree, and toString
 * captures it as a String.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnAsPathCell ::= SEQUENCE {
 *     asType INTEGER, 
 *     asNumber OCTET STRING,
 *     poExAttrList QAsnNVSList                OPTIONAL 
 * }
 */
public class QAsnAsPathCell implements FStruct {

    /**
     * Stays -1 until it is set or decoded, and deserialize leaves it unchanged when the decoder
     * yields no integer.
     */
    public int asType = -1;


    public byte[] asNumber;


    public QAsnNVSList poExAttrList = null;


    public QAsnAsPathCell() {
    }


    /**
     * Deep copy: asNumber gets a fresh array and poExAttrList a new list when present.
     * arg.asNumber must be non-null, or reading its length throws NullPointerException.
     */
    public QAsnAsPathCell(QAsnAsPathCell arg) {
        this.asType = arg.asType;
        this.asNumber = new byte[ arg.asNumber.length ];
        System.arraycopy(arg.asNumber, 0, this.asNumber, 0, arg.asNumber.length);
        if (arg.poExAttrList != null) {
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }


    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.asType));
        enc.serializeOctetString(this.asNumber);
        if (this.poExAttrList != null) {
            // The implicit tag is set immediately before the nested serialize so that it applies
            // to this list, and deserialize looks for the same tag.
            enc.setNextImplicit( Encoder.buildTag(2, 0) );
            this.poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }


    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            // intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32+5) becomes 5.
            this.asType = bi.intValue();
        }
        this.asNumber = dec.deserializeOctetString();
        // When this optional tag is not next, the field is left untouched, so decoding into a
        // reused object keeps any earlier list.
        if (!dec.isNextOptional( Decoder.buildTag(2, 0) )) {
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit( Decoder.buildTag(2, 0) );
            this.poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }


    public void print(PrintStream os, int indent) {
        os.println( "{ -- SEQUENCE --" );
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print( "asType = " );
        os.print(this.asType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print( "asNumber = " );
        os.print(net.quarania.util.FStruFormat.convertToString(this.asNumber));
        os.println(',');
        if (this.poExAttrList != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print( "poExAttrList = " );
            this.poExAttrList.print(os, indent + 2);
            os.println();
        }
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

 
    public void print(PrintStream os) {
        print(os, 0);
    }

 
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return (baos.toString());
    }



}
