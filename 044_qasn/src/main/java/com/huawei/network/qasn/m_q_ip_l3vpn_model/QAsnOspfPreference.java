/*
 * Holds four optional fields, each null when absent, and converts them to and from an encoded
 * sequence. Each present field carries its own implicit tag, (2, 0) to (2, 3) in declaration
 * order. serialize writes only the non-null fields. deserialize reads a field only when the
 * decoder reports its tag as next, so both methods must keep the same order and match the peer's
 * layout. print and toString produce an indented text dump of the present fields.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnRoutePolicy;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * SEQUENCE .
 */
public class QAsnOspfPreference 
    implements FStruct {
    /**
     * In all four fields null means absent, and serialize and print skip null fields entirely.
     */
    public Integer poPreference = null;
    public QAsnRoutePolicy poRoutePolicy = null;
    public Integer poOperMask = null;
    public Integer poRouteType = null;
    
    /**
     * 构造函数.
     */
    public QAsnOspfPreference() {	
    }
    
    /**
     * copy 构造函数.
     */
    public QAsnOspfPreference(final QAsnOspfPreference arg) {
        // The Integer fields are immutable and shared. poRoutePolicy is copied through its own
        // copy constructor, so the two objects do not share it.
        if (arg.poPreference != null)
            poPreference = arg.poPreference;
        if (arg.poRoutePolicy != null)
            poRoutePolicy = new QAsnRoutePolicy(arg.poRoutePolicy);
        if (arg.poOperMask != null)
            poOperMask = arg.poOperMask;
        if (arg.poRouteType != null)
            poRouteType = arg.poRouteType;
    }
    
    /**
     * Method: serialize.
     * 
     * @param enc
     *            Encoder
     * @exception FStruException
     *                   结构体异常
     */

    public void serialize(final Encoder enc)  throws FStruException {
        int seq_nr = enc.serializeSequence();
         if (poPreference != null) {
            // setNextImplicit must come right before the write it applies to. The tag replaces the
            // element's usual tag so the reader can tell which optional field follows.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poPreference.intValue()));
        }
         if (poRoutePolicy != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            poRoutePolicy.serialize(enc);
        }
         if (poOperMask != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
        }
         if (poRouteType != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(BigInteger.valueOf(poRouteType.intValue()));
        }
        enc.finishedBy(seq_nr);
    }
    
    
    /**
     * Method: deserialize.
     * 
     * @param dec
     *            Decoder
     * @exception FStruException
     *                   结构体异常
     */
    public void deserialize(final Decoder dec)  throws FStruException {
        int seq_nr = dec.deserializeSequence();
       // When tag (2, 0) is next, the field is first set to 0 and then replaced by the decoded
       // value, so a null result leaves 0. When the tag is absent, the field keeps what it held,
       // so decoding into a reused object can leave earlier values in place.
       if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poPreference = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi)
                poPreference = bi.intValue();
        }
           if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // The nested policy is created first and then fills itself from the stream under the
            // implicit tag set on the next line.
            poRoutePolicy = new QAsnRoutePolicy();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poRoutePolicy.deserialize(dec);
        }
           if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi)
                poOperMask = bi.intValue();
        }
           if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            poRouteType = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi)
                poRouteType = bi.intValue();
        }
        // Closes the sequence opened at the start, using its number so the nesting levels match.
        dec.finishedBy(seq_nr);
    }

    
    /**
     * Method: print.
     * 
     * @param os
     *            PrintStream
     * @param indent
     *           缩进位
     */   
       
    public void print(final PrintStream os, final int indent) {
        // Each present field prints on its own line, indented by indent + 2 and ending in a comma.
        // Only poRouteType ends with a plain newline, so when it is null the last printed line
        // keeps its comma.
        os.println("{ -- SEQUENCE --");
         if (poPreference != null) {
           
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print("poPreference = ");
            os.print(poPreference.toString());
            os.println(',');            
        }
         if (poRoutePolicy != null) {
           
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print("poRoutePolicy = ");
            // The nested policy gets indent + 2 so its own closing brace lines up under this
            // field.
            poRoutePolicy.print(os, indent+2);
            os.println(',');            
        }
         if (poOperMask != null) {
           
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print("poOperMask = ");
            os.print(poOperMask.toString());
            os.println(',');            
        }
         if (poRouteType != null) {
           
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print("poRouteType = ");
            os.print(poRouteType.toString());
            os.println();            
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }
    
    /**
     * Method: print.
     * 打印，缩进位为0
     * 
     * @param os
     *            PrintStream
     */     
    
    public void print(final PrintStream os) {
        print(os, 0);
    }
    /**
     * 转换成字符串.
     *
     * @return String 字符串
     */
    @Override
    public String toString() {
        // print writes into an in-memory buffer; closing the stream flushes it before the bytes
        // become a string in the platform default charset.
        ByteArrayOutputStream baos   = new ByteArrayOutputStream();
        PrintStream        ps     = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
