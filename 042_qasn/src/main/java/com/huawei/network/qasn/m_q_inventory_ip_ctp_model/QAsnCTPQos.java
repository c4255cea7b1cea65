/*
 * Holds a record of two required car objects followed by optional policy lists, two user-queue
 * records, integer fields and other nested parts, and moves it to and from an Encoder/Decoder
 * stream. serialize writes the two car objects first without tags, then each non-null optional
 * field under an implicit tag numbered 0 to 11. deserialize reads in exactly that order, so adding
 * or reordering a field means changing both methods and print together. The copy constructor
 * copies deeply, print renders indented text, and toString returns print's output. The user-queue
 * fields hold QAsnCTPHPQosUserQueue objects, which follow the same pattern inside their own
 * sequence.
 */
package com.huawei.network.qasn.m_q_inventory_ip_ctp_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnDiffServMode;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCTPQos implements FStruct {
    /**
     * The two car fields start as objects, and the rest of the class relies on that. serialize,
     * deserialize, print and the copy constructor use them without a null check, so setting either
     * to null makes those calls throw NullPointerException.
     */
    public QAsnCTPQosCar poQosCarIngress = new QAsnCTPQosCar();
    public QAsnCTPQosCar poQosCarEgress = new QAsnCTPQosCar();
    /**
     * From here on every field is optional, and null means absent when writing and printing.
     */
    public QAsnCTPQosPolicyList poQosPolicyIngress = null;
    public QAsnCTPQosPolicyList poQosPolicyEgress = null;
    public Integer poOperMask = null;
    public QAsnSingleReturn poOperResult = null;
    public QAsnDiffServMode poDiffServMode = null;
    public QAsnCTPHPQosUserQueue poHPQosUQueueIngress = null;
    public QAsnCTPHPQosUserQueue poHPQosUQueueEgress = null;
    public QAsnNVSList poExAttrList = null;
    public QAsnPHBDisable poPhbDisable = null;
    /**
     * Like poOperMask, this and poiLdpTrafficType pass through int on both write and read.
     */
    public Integer poDefaultSrvClass = null;
    public QAsnPortQueueInfoList poPortQueueInfoList = null;
    public Integer poiLdpTrafficType = null;

    public QAsnCTPQos() {
    	
    }

    /**
     * arg and its two car fields must be non-null. The copied car objects replace the ones made by
     * the field initializers. Nested objects are copied through their own copy constructors, so
     * edits to the copy do not reach arg through them, while Integer values are shared, which is
     * enough because they are immutable. Fields that are null in arg stay null.
     */
    public QAsnCTPQos(QAsnCTPQos arg) {
        {
            poQosCarIngress = new QAsnCTPQosCar(arg.poQosCarIngress);
        }

        {
            poQosCarEgress = new QAsnCTPQosCar(arg.poQosCarEgress);
        }

        if (arg.poQosPolicyIngress != null) {
            poQosPolicyIngress = new QAsnCTPQosPolicyList(arg.poQosPolicyIngress);
        }

        if (arg.poQosPolicyEgress != null) {
            poQosPolicyEgress = new QAsnCTPQosPolicyList(arg.poQosPolicyEgress);
        }

        if (arg.poOperMask != null) {
            poOperMask = arg.poOperMask;
        }

        if (arg.poOperResult != null) {
            poOperResult = new QAsnSingleReturn(arg.poOperResult);
        }

        if (arg.poDiffServMode != null) {
            poDiffServMode = new QAsnDiffServMode(arg.poDiffServMode);
        }

        if (arg.poHPQosUQueueIngress != null) {
            poHPQosUQueueIngress = new QAsnCTPHPQosUserQueue(arg.poHPQosUQueueIngress);
        }

        if (arg.poHPQosUQueueEgress != null) {
            poHPQosUQueueEgress = new QAsnCTPHPQosUserQueue(arg.poHPQosUQueueEgress);
        }

        if (arg.poExAttrList != null) {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }

        if (arg.poPhbDisable != null) {
            poPhbDisable = new QAsnPHBDisable(arg.poPhbDisable);
        }

        if (arg.poDefaultSrvClass != null) {
            poDefaultSrvClass = arg.poDefaultSrvClass;
        }

        if (arg.poPortQueueInfoList != null) {
            poPortQueueInfoList = new QAsnPortQueueInfoList(arg.poPortQueueInfoList);
        }

        if (arg.poiLdpTrafficType != null) {
            poiLdpTrafficType = arg.poiLdpTrafficType;
        }

    }

    public void serialize (Encoder enc) throws FStruException {
        // The number returned here closes this sequence at finishedBy, and every write in between
        // belongs to it.
        int seq_nr = enc.serializeSequence();
        // The car objects have no tag set before them and sit at fixed positions, so they must
        // stay first and in this order to match deserialize.
        poQosCarIngress.serialize(enc);
        poQosCarEgress.serialize(enc);
        if (poQosPolicyIngress != null) {
           // Each optional tag number, 0 to 11, must match the number deserialize checks for the
           // same field.
           enc.setNextImplicit(Encoder.buildTag(2, 0));
           poQosPolicyIngress.serialize(enc);
        }
        if (poQosPolicyEgress != null) {
           enc.setNextImplicit(Encoder.buildTag(2, 1));
           poQosPolicyEgress.serialize(enc);
        }
        if (poOperMask != null) {
           enc.setNextImplicit(Encoder.buildTag(2, 2));
           // BigInteger.valueOf keeps the int's sign, so a value of -1 is written as -1.
           enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
        }
        if (poOperResult != null) {
           enc.setNextImplicit(Encoder.buildTag(2, 3));
           poOperResult.serialize(enc);
        }
        if (poDiffServMode != null) {
           enc.setNextImplicit(Encoder.buildTag(2, 4));
           poDiffServMode.serialize(enc);
        }
        if (poHPQosUQueueIngress != null) {
           enc.setNextImplicit(Encoder.buildTag(2, 5));
           poHPQosUQueueIngress.serialize(enc);
        }
        if (poHPQosUQueueEgress != null) {
           enc.setNextImplicit(Encoder.buildTag(2, 6));
           poHPQosUQueueEgress.serialize(enc);
        }
        if (poExAttrList != null) {
           enc.setNextImplicit(Encoder.buildTag(2, 7));
           poExAttrList.serialize(enc);
        }
        if (poPhbDisable != null) {
           enc.setNextImplicit(Encoder.buildTag(2, 8));
           poPhbDisable.serialize(enc);
        }
        if (poDefaultSrvClass != null) {
           enc.setNextImplicit(Encoder.buildTag(2, 9));
           // Integer fields are widened the same way as poOperMask before being written.
           enc.serializeInteger(BigInteger.valueOf(poDefaultSrvClass.intValue()));
        }
        if (poPortQueueInfoList != null) {
           enc.setNextImplicit(Encoder.buildTag(2, 10));
           poPortQueueInfoList.serialize(enc);
        }
        if (poiLdpTrafficType != null) {
           enc.setNextImplicit(Encoder.buildTag(2, 11));
           enc.serializeInteger(BigInteger.valueOf(poiLdpTrafficType.intValue()));
        }
        enc.finishedBy(seq_nr);
    }//serialize

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        // The car objects deserialize into the existing instances and are never replaced here, so
        // they must be non-null before this call.
        poQosCarIngress.deserialize(dec);
        poQosCarEgress.deserialize(dec);
        // Each optional block runs only when isNextOptional returns false for its tag. Otherwise
        // the field keeps its current value rather than being reset to null, so a reused instance
        // can hold leftovers from an earlier read.
        if ( ! dec.isNextOptional (Decoder.buildTag(2, 0))) {
             // Created before the read because the list deserializes into itself.
             poQosPolicyIngress = new QAsnCTPQosPolicyList();
             dec.setNextImplicit(Decoder.buildTag(2, 0));
             poQosPolicyIngress.deserialize(dec);
        }
        if ( ! dec.isNextOptional (Decoder.buildTag(2, 1))) {
             poQosPolicyEgress = new QAsnCTPQosPolicyList();
             dec.setNextImplicit(Decoder.buildTag(2, 1));
             poQosPolicyEgress.deserialize(dec);
        }
        if ( ! dec.isNextOptional (Decoder.buildTag(2, 2))) {
             // Starting at 0 leaves the field non-null whenever its tag is present, and a null
             // from deserializeInteger keeps the 0. intValue keeps only the low 32 bits, so 2^32 +
             // 7 becomes 7.
             poOperMask = new Integer(0);
             dec.setNextImplicit(Decoder.buildTag(2, 2));
             final BigInteger bi = dec.deserializeInteger();
             if( null != bi ) poOperMask = bi.intValue();
        }
        if ( ! dec.isNextOptional (Decoder.buildTag(2, 3))) {
             poOperResult = new QAsnSingleReturn();
             dec.setNextImplicit(Decoder.buildTag(2, 3));
             poOperResult.deserialize(dec);
        }
        if ( ! dec.isNextOptional (Decoder.buildTag(2, 4))) {
             poDiffServMode = new QAsnDiffServMode();
             dec.setNextImplicit(Decoder.buildTag(2, 4));
             poDiffServMode.deserialize(dec);
        }
        if ( ! dec.isNextOptional (Decoder.buildTag(2, 5))) {
             poHPQosUQueueIngress = new QAsnCTPHPQosUserQueue();
             dec.setNextImplicit(Decoder.buildTag(2, 5));
             poHPQosUQueueIngress.deserialize(dec);
        }
        if ( ! dec.isNextOptional (Decoder.buildTag(2, 6))) {
             poHPQosUQueueEgress = new QAsnCTPHPQosUserQueue();
             dec.setNextImplicit(Decoder.buildTag(2, 6));
             poHPQosUQueueEgress.deserialize(dec);
        }
        if ( ! dec.isNextOptional (Decoder.buildTag(2, 7))) {
             poExAttrList = new QAsnNVSList();
             dec.setNextImplicit(Decoder.buildTag(2, 7));
             poExAttrList.deserialize(dec);
        }
        if ( ! dec.isNextOptional (Decoder.buildTag(2, 8))) {
             poPhbDisable = new QAsnPHBDisable();
             dec.setNextImplicit(Decoder.buildTag(2, 8));
             poPhbDisable.deserialize(dec);
        }
        if ( ! dec.isNextOptional (Decoder.buildTag(2, 9))) {
             // Follows the same 0 default and 32-bit truncation as poOperMask.
             poDefaultSrvClass = new Integer(0);
             dec.setNextImplicit(Decoder.buildTag(2, 9));
             final BigInteger bi = dec.deserializeInteger();
             if( null != bi ) poDefaultSrvClass = bi.intValue();
        }
        if ( ! dec.isNextOptional (Decoder.buildTag(2, 10))) {
             poPortQueueInfoList = new QAsnPortQueueInfoList();
             dec.setNextImplicit(Decoder.buildTag(2, 10));
             poPortQueueInfoList.deserialize(dec);
        }
        if ( ! dec.isNextOptional (Decoder.buildTag(2, 11))) {
             // Follows the same 0 default and 32-bit truncation as poOperMask.
             poiLdpTrafficType = new Integer(0);
             dec.setNextImplicit(Decoder.buildTag(2, 11));
             final BigInteger bi = dec.deserializeInteger();
             if( null != bi ) poiLdpTrafficType = bi.intValue();
        }

        // Closes the sequence opened at the top with the same number.
        dec.finishedBy(seq_nr);
    } // deserialize

   /**
    * Prints "{ -- SEQUENCE --", then both car fields unconditionally, then each non-null optional
    * field on its own line after indent+2 spaces with a trailing comma. Nested objects print at
    * indent+2, so their closing brace aligns with the field name. The final brace goes at indent
    * with no newline after it.
    */
   public void print(final PrintStream os, final int indent) {
	   os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ++ii)
             os.print(' ');
        os.print("poQosCarIngress = ");
        poQosCarIngress.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii)
             os.print(' ');
        os.print("poQosCarEgress = ");
        poQosCarEgress.print(os, indent + 2);
        os.println(',');

        if (poQosPolicyIngress != null) {
            for (int ii = 0; ii < indent + 2; ++ii)
               os.print(' ');
            os.print("poQosPolicyIngress = ");
            poQosPolicyIngress.print(os, indent + 2);
            os.println(',');
        }

        if (poQosPolicyEgress != null) {
            for (int ii = 0; ii < indent + 2; ++ii)
               os.print(' ');
            os.print("poQosPolicyEgress = ");
            poQosPolicyEgress.print(os, indent + 2);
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
            os.println(',');
        }

        if (poDiffServMode != null) {
            for (int ii = 0; ii < indent + 2; ++ii)
               os.print(' ');
            os.print("poDiffServMode = ");
            poDiffServMode.print(os, indent + 2);
            os.println(',');
        }

        if (poHPQosUQueueIngress != null) {
            for (int ii = 0; ii < indent + 2; ++ii)
               os.print(' ');
            os.print("poHPQosUQueueIngress = ");
            poHPQosUQueueIngress.print(os, indent + 2);
            os.println(',');
        }

        if (poHPQosUQueueEgress != null) {
            for (int ii = 0; ii < indent + 2; ++ii)
               os.print(' ');
            os.print("poHPQosUQueueEgress = ");
            poHPQosUQueueEgress.print(os, indent + 2);
            os.println(',');
        }

        if (poExAttrList != null) {
            for (int ii = 0; ii < indent + 2; ++ii)
               os.print(' ');
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            os.println(',');
        }

        if (poPhbDisable != null) {
            for (int ii = 0; ii < indent + 2; ++ii)
               os.print(' ');
            os.print("poPhbDisable = ");
            poPhbDisable.print(os, indent + 2);
            os.println(',');
        }

        if (poDefaultSrvClass != null) {
            for (int ii = 0; ii < indent + 2; ++ii)
               os.print(' ');
            os.print("poDefaultSrvClass = ");
            os.print(poDefaultSrvClass.toString());
            os.println(',');
        }

        if (poPortQueueInfoList != null) {
            for (int ii = 0; ii < indent + 2; ++ii)
               os.print(' ');
            os.print("poPortQueueInfoList = ");
            poPortQueueInfoList.print(os, indent + 2);
            os.println(',');
        }

        if (poiLdpTrafficType != null) {
            for (int ii = 0; ii < indent + 2; ++ii)
               os.print(' ');
            os.print("poiLdpTrafficType = ");
            os.print(poiLdpTrafficType.toString());
            // poiLdpTrafficType is the last field, so its line ends without a comma.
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
