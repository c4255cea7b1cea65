/*
 * Holds one record of optional fields, moves it to and from an Encoder/Decoder stream, copies it
 * deeply, and renders it as indented text. serialize writes each non-null field inside one
 * sequence, under its own implicit tag numbered 0 to 6 in declaration order. deserialize checks
 * the same tags in the same order, so the two methods must change together. print walks the same
 * fields, and toString returns print's output. Every field is optional, so null means absent both
 * on the wire and in print.
 */
package com.huawei.network.qasn.m_q_inventory_ip_ctp_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCTPHPQosUserQueue implements FStruct {
    public byte[] poCir = null;
    public byte[] poPir = null;
    public QAsnCTPQosPolicyList poQosPolicy = null;
    /**
     * Kept as a BigInteger, so it is written and read at full width, unlike poOperMask, which
     * passes through int.
     */
    public BigInteger poEnableBfL2 = null;
    public QAsnNVSList poExAttrList = null;
    /**
     * Goes through int on both write and read, so a decoded value wider than 32 bits keeps only
     * its low 32 bits, for example 2^32 + 5 becomes 5.
     */
    public Integer poOperMask = null;
    public QAsnSingleReturn poOperResult = null;

    public QAsnCTPHPQosUserQueue() {
    }

    /**
     * arg must be non-null, since its fields are read without a check. Byte arrays are copied into
     * new arrays and nested objects through their own copy constructors, so later edits to the
     * copy do not reach arg through them. BigInteger and Integer are immutable, so sharing their
     * references is enough. Fields that are null in arg stay null.
     */
    public QAsnCTPHPQosUserQueue(QAsnCTPHPQosUserQueue arg) {
        if (arg.poCir != null) {
            poCir = new byte[arg.poCir.length];
            System.arraycopy(arg.poCir, 0, poCir, 0, arg.poCir.length);
        }
        if (arg.poPir != null) {
            poPir = new byte[arg.poPir.length];
            System.arraycopy(arg.poPir, 0, poPir, 0, arg.poPir.length);
        }
        if (arg.poQosPolicy != null) {
            poQosPolicy = new QAsnCTPQosPolicyList(arg.poQosPolicy);
        }
        if (arg.poEnableBfL2 != null) {
            poEnableBfL2 = arg.poEnableBfL2;
        }
        if (arg.poExAttrList != null) {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
        if (arg.poOperMask != null) {
            poOperMask = arg.poOperMask;
        }
        if (arg.poOperResult != null) {
            poOperResult = new QAsnSingleReturn(arg.poOperResult);
        }
    }

    public void serialize (Encoder enc) throws FStruException {
        // The number returned here is handed to finishedBy at the end, and every field written
        // between the two belongs to this sequence.
        int seq_nr = enc.serializeSequence();
        if (poCir != null) {
           // Tag numbers 0 to 6 follow field order and must match the numbers deserialize checks
           // for the same fields.
           enc.setNextImplicit(Encoder.buildTag(2, 0));
           enc.serializeOctetString(poCir);
        }
        if (poPir != null) {
           enc.setNextImplicit(Encoder.buildTag(2, 1));
           enc.serializeOctetString(poPir);
        }
        if (poQosPolicy != null) {
           enc.setNextImplicit(Encoder.buildTag(2, 2));
           poQosPolicy.serialize(enc);
        }
        if (poEnableBfL2 != null) {
           enc.setNextImplicit(Encoder.buildTag(2, 3));
           enc.serializeInteger(poEnableBfL2);
        }
        if (poExAttrList != null) {
           enc.setNextImplicit(Encoder.buildTag(2, 4));
           poExAttrList.serialize(enc);
        }
        if (poOperMask != null) {
           enc.setNextImplicit(Encoder.buildTag(2, 5));
           // BigInteger.valueOf widens the int with its sign, so a mask of -1 is written as the
           // integer -1.
           enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
        }
        if (poOperResult != null) {
           enc.setNextImplicit(Encoder.buildTag(2, 6));
           poOperResult.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }//serialize

    public void deserialize(Decoder dec) throws FStruException {
        // When a tag is absent the field is left untouched, not reset to null, so deserializing
        // into a reused object keeps earlier values for missing fields; a fresh object gives a
        // clean read.
        int seq_nr = dec.deserializeSequence();

        if ( ! dec.isNextOptional (Decoder.buildTag(2, 0))) {
             dec.setNextImplicit(Decoder.buildTag(2, 0));
             poCir = dec.deserializeOctetString();
        }
        if ( ! dec.isNextOptional (Decoder.buildTag(2, 1))) {
             dec.setNextImplicit(Decoder.buildTag(2, 1));
             poPir = dec.deserializeOctetString();
        }
        if ( ! dec.isNextOptional (Decoder.buildTag(2, 2))) {
             // The nested object is created before the read because it deserializes into itself.
             poQosPolicy = new QAsnCTPQosPolicyList();
             dec.setNextImplicit(Decoder.buildTag(2, 2));
             poQosPolicy.deserialize(dec);
        }
        if ( ! dec.isNextOptional (Decoder.buildTag(2, 3))) {
             dec.setNextImplicit(Decoder.buildTag(2, 3));
             poEnableBfL2 = dec.deserializeInteger();
        }
        if ( ! dec.isNextOptional (Decoder.buildTag(2, 4))) {
             poExAttrList = new QAsnNVSList();
             dec.setNextImplicit(Decoder.buildTag(2, 4));
             poExAttrList.deserialize(dec);
        }
        if ( ! dec.isNextOptional (Decoder.buildTag(2, 5))) {
             // Starting at 0 means the field is non-null whenever its tag is present; if
             // deserializeInteger returns null the mask stays 0.
             poOperMask = new Integer(0);
             dec.setNextImplicit(Decoder.buildTag(2, 5));
             final BigInteger bi = dec.deserializeInteger();
             if( null != bi ) poOperMask = bi.intValue();
        }
        if ( ! dec.isNextOptional (Decoder.buildTag(2, 6))) {
             poOperResult = new QAsnSingleReturn();
             dec.setNextImplicit(Decoder.buildTag(2, 6));
             poOperResult.deserialize(dec);
        }

        // Closes the sequence opened at the top with the same number.
        dec.finishedBy(seq_nr);
    } // deserialize

   /**
    * Prints "{ -- SEQUENCE --", then each non-null field on its own line after indent+2 spaces.
    * Nested objects print at indent+2, so their closing brace lines up with the field name. The
    * final brace goes at indent with no newline, leaving the caller to end the line; at indent 0 a
    * field line reads "  poPir = ...".
    */
   public void print(final PrintStream os, final int indent) {
	   os.println("{ -- SEQUENCE --");

        if (poCir != null) {
            for (int ii = 0; ii < indent + 2; ++ii)
               os.print(' ');
            os.print("poCir = ");
            os.print(FStruFormat.convertToString(poCir));
            os.println(',');
        }

        if (poPir != null) {
            for (int ii = 0; ii < indent + 2; ++ii)
               os.print(' ');
            os.print("poPir = ");
            os.print(FStruFormat.convertToString(poPir));
            os.println(',');
        }

        if (poQosPolicy != null) {
            for (int ii = 0; ii < indent + 2; ++ii)
               os.print(' ');
            os.print("poQosPolicy = ");
            poQosPolicy.print(os, indent + 2);
            os.println(',');
        }

        if (poEnableBfL2 != null) {
            for (int ii = 0; ii < indent + 2; ++ii)
               os.print(' ');
            os.print("poEnableBfL2 = ");
            os.print(poEnableBfL2.toString());
            os.println(',');
        }

        if (poExAttrList != null) {
            for (int ii = 0; ii < indent + 2; ++ii)
               os.print(' ');
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            os.println(',');
        }

        if (poOperMask != null) {
            for (int ii = 0; ii < indent + 2; ++ii)
               os.print(' ');
            os.print("poOperMask = ");
            os.print(poOperMask.toString());
            os.println(',');
        }

        if (poOperResult != null) {
            for (int ii = 0; ii < indent + 2; ++ii)
               os.print(' ');
            os.print("poOperResult = ");
            poOperResult.print(os, indent + 2);
            // The last field ends its line without a trailing comma.
            os.println();
        }

        for (int ii = 0; ii < indent; ++ii)
                os.print(' ');
        os.print('}');
   } // print(... int)


  public void print(final PrintStream os) {
        print(os, 0);
  }

  @Override
  public String toString() {
        // Print goes into an in-memory buffer. Closing the PrintStream flushes it before the bytes
        // are read, and baos.toString decodes them with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
   } // toString

}//end class definition
