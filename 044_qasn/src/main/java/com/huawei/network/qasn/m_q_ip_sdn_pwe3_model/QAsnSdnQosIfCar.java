/*
 * Holds a record with three required integers, two optional integers, an optional
 * QAsnSdnQosCarBehaviorList and an optional mask, and converts it to and from the Encoder/Decoder
 * stream. serialize writes the required fields untagged, then each non-null optional field under
 * an implicit tag whose second argument runs from 0 to 3. deserialize reads them back in that same
 * order. The nested list is encoded, decoded and printed by its own methods, which in turn call
 * QAsnSdnQosCarBehavior for each element. QAsnSdnQosIfCarList uses this class as its element type.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnQosIfCar implements FStruct {

    // Attributes
    public int poDirection;
    /**
     * Like poDirection, poCir and poPir are always encoded; their -1 default is written if they
     * are never set.
     */
    public int poCir;
    public int poPir;
    /**
     * Null means absent for the optional fields: a null field is skipped by serialize and by
     * print.
     */
    public Integer poCbs;
    public Integer poPbs;
    /**
     * Optional; when present it is encoded as a whole sequence under implicit tag (2, 2), so an
     * empty list is still written and differs from null.
     */
    public QAsnSdnQosCarBehaviorList poLstQosCarBehavior;
    public Integer poOperMask;

    /** <p>Constructs a "sequence" object with default values.</p> */
    public QAsnSdnQosIfCar() {
        // -1 stays in the required fields after decoding if the decoder returns null for them.
        poDirection = -1;
        poCir = -1;
        poPir = -1;
        poCbs = null;
        poPbs = null;
        poLstQosCarBehavior = null;
        poOperMask = null;
        }

    /**
     * <p>Constructs a "sequence" whose contents are taken from the argument
     * provided.</p>
     *
     * @param  arg  class to copy the contents from
     */
    public QAsnSdnQosIfCar(QAsnSdnQosIfCar arg) {
        poDirection = arg.poDirection;
        poCir = arg.poCir;
        poPir = arg.poPir;
        if (arg.poCbs != null)
            poCbs = arg.poCbs;
        if (arg.poPbs != null)
            poPbs = arg.poPbs;
        if (arg.poLstQosCarBehavior != null)
            poLstQosCarBehavior = new QAsnSdnQosCarBehaviorList(arg.poLstQosCarBehavior);
        if (arg.poOperMask != null)
            poOperMask = arg.poOperMask;
        }

   // Methods
    /**
     * <p>Encodes this object.</p>
     *
     * @param  enc  encoder
     * @throws FStruException  if encoding fails
     */
    public void serialize(Encoder enc) throws FStruException {
        // The sequence number from serializeSequence pairs with finishedBy at the end; the fields
        // in between must keep this order to match deserialize.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(poDirection));
        enc.serializeInteger(BigInteger.valueOf(poCir));
        enc.serializeInteger(BigInteger.valueOf(poPir));
        if (poCbs != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poCbs.intValue()));
            }
        if (poPbs != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(poPbs.intValue()));
            }
        if (poLstQosCarBehavior != null) {
            // The implicit tag is set just before the list's own serializeSequenceOf call, so it
            // applies to that list.
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            poLstQosCarBehavior.serialize(enc);
            }
        if (poOperMask != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
            }
        enc.finishedBy(seq_nr);
        }

    /**
     * <p>Decodes this object.</p>
     *
     * @param  dec  decoder
     * @throws FStruException  if decoding fails
     */
    public void deserialize(Decoder dec) throws FStruException {
        // Fields are read in the order serialize writes them. Existing values are not cleared
        // first, so reusing an object can keep optional fields from an earlier decode.
        int seq_nr = dec.deserializeSequence();
        BigInteger poDirectionValue = dec.deserializeInteger();
        if(null != poDirectionValue) {
            // intValue keeps only the low 32 bits of the decoded number.
            poDirection = poDirectionValue.intValue();
              }
        BigInteger poCirValue = dec.deserializeInteger();
        if(null != poCirValue) {
            poCir = poCirValue.intValue();
              }
        BigInteger poPirValue = dec.deserializeInteger();
        if(null != poPirValue) {
            poPir = poPirValue.intValue();
              }
        if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Presence is recorded with 0 before reading, so the field is non-null even if the
            // decoder returns null.
            poCbs = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger poCbsValue = dec.deserializeInteger();
            if(null != poCbsValue) {
                poCbs = poCbsValue.intValue();
                }
            }
        if(!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            poPbs = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger poPbsValue = dec.deserializeInteger();
            if(null != poPbsValue) {
                poPbs = poPbsValue.intValue();
                }
            }
        if(!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            // A fresh list is made before reading, so a decoded list never appends to one left
            // from a previous decode.
            poLstQosCarBehavior = new QAsnSdnQosCarBehaviorList();
            // The tag must be set before the list reads its sequence, matching the order used in
            // serialize.
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            poLstQosCarBehavior.deserialize(dec);
            }
        if(!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            BigInteger poOperMaskValue = dec.deserializeInteger();
            if(null != poOperMaskValue) {
                poOperMask = poOperMaskValue.intValue();
                }
            }
        dec.finishedBy(seq_nr);
        }

    /**
     * <p>Prints the values of the components of this object to the output stream.</p>
     *
     * @param  os      output stream
     * @param  indent  number of spaces to indent text
     */
    public void print(java.io.PrintStream os, int indent) {
        // Each field goes on its own line at indent + 2; the label is printed before the value,
        // and the nested list continues on that same line.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent+2; ii++)
            os.print(' ');
        os.print("poDirection = ");
        os.print(poDirection);
        os.println(',');
        for (int ii = 0; ii < indent+2; ii++)
            os.print(' ');
        os.print("poCir = ");
        os.print(poCir);
        os.println(',');
        for (int ii = 0; ii < indent+2; ii++)
            os.print(' ');
        os.print("poPir = ");
        os.print(poPir);
        os.println(',');
        if (poCbs != null) {
            for (int ii = 0; ii < indent+2; ii++)
                os.print(' ');
            os.print("poCbs = ");
            os.print(poCbs.toString());
            os.println(',');
            }
        if (poPbs != null) {
            for (int ii = 0; ii < indent+2; ii++)
                os.print(' ');
            os.print("poPbs = ");
            os.print(poPbs.toString());
            os.println(',');
            }
        if (poLstQosCarBehavior != null) {
            for (int ii = 0; ii < indent+2; ii++)
                os.print(' ');
            os.print("poLstQosCarBehavior = ");
            // The list is printed at indent + 2, so its own elements go to indent + 4 and its
            // closing brace lines up with this field's label.
            poLstQosCarBehavior.print(os, indent + 2);
            os.println(',');
            }
        // poOperMask is printed last, with a newline and no comma.
        if (poOperMask != null) {
            for (int ii = 0; ii < indent+2; ii++)
                os.print(' ');
            os.print("poOperMask = ");
            os.print(poOperMask.toString());
            os.println();
            }
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
        }

    /** <p>Prints the values of the components of this object to the output stream.</p> */
    public void print(java.io.PrintStream os) {
        print(os,0);
        }

    /**
     * <p>Prints the values of the components of this object to a string.</p>
     *
     * @return  string containing contents
     */
    @Override
    public String toString() {
        // print is called with indent 0 into a buffer; closing the stream flushes it before the
        // contents are returned as a string.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
        }

    } // end of class: QAsnSdnQosIfCar
