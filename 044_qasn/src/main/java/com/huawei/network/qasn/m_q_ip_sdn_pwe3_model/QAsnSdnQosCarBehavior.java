/*
 * Holds a record with two required integers (color, behvaior) and three optional integers, and
 * converts it to and from the Encoder/Decoder stream, with an indented text dump as well.
 * serialize writes the required fields untagged, then each non-null optional field under its own
 * implicit tag. deserialize reads the fields back in that same order and uses isNextOptional to
 * decide whether each tagged value is read. print and toString show the same fields and leave out
 * the null ones; QAsnSdnQosCarBehaviorList calls print with a deeper indent for each element.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnQosCarBehavior implements FStruct {

    // Attributes
    public int color;
    /**
     * behvaior and color are always encoded, so if neither is assigned, the -1 set by the no-arg
     * constructor is written as is.
     */
    public int behvaior;
    /**
     * Null marks an absent optional field: it is then neither encoded nor printed.
     */
    public Integer serviceclass;
    public Integer remarkcolor;
    public Integer poOperMask;

    /** <p>Constructs a "sequence" object with default values.</p> */
    public QAsnSdnQosCarBehavior() {
        // -1 is the default for the required fields until they are assigned; deserialize
        // overwrites it only when the decoder returns a non-null value.
        color = -1;
        behvaior = -1;
        serviceclass = null;
        remarkcolor = null;
        poOperMask = null;
        }

    /**
     * <p>Constructs a "sequence" whose contents are taken from the argument
     * provided.</p>
     *
     * @param  arg  class to copy the contents from
     */
    public QAsnSdnQosCarBehavior(QAsnSdnQosCarBehavior arg) {
        // Integer objects are immutable, so sharing the references does not tie the copy to the
        // original.
        color = arg.color;
        behvaior = arg.behvaior;
        if (arg.serviceclass != null)
            serviceclass = arg.serviceclass;
        if (arg.remarkcolor != null)
            remarkcolor = arg.remarkcolor;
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
        // The number returned here must be passed to finishedBy after the last field so that this
        // same sequence is closed.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(color));
        enc.serializeInteger(BigInteger.valueOf(behvaior));
        if (serviceclass != null) {
            // The implicit tag applies to the next value only; each optional field uses a
            // different second argument (0, 1, 2), and deserialize must check for the same tag.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(serviceclass.intValue()));
            }
        if (remarkcolor != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(remarkcolor.intValue()));
            }
        if (poOperMask != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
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
        // Fields are read in exactly the order serialize writes them. Nothing is reset first, so
        // on a reused object an optional field that is not read keeps its old value.
        int seq_nr = dec.deserializeSequence();
        BigInteger colorValue = dec.deserializeInteger();
        if(null != colorValue) {
            // intValue keeps only the low 32 bits, so a decoded 2^32 + 5 becomes 5.
            color = colorValue.intValue();
              }
        BigInteger behvaiorValue = dec.deserializeInteger();
        if(null != behvaiorValue) {
            behvaior = behvaiorValue.intValue();
              }
        // The value is read only when isNextOptional returns false for tag (2, 0); otherwise
        // serviceclass stays as it was.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Setting 0 first means a present field stays non-null even if the decoder returns
            // null for its value.
            serviceclass = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger serviceclassValue = dec.deserializeInteger();
            if(null != serviceclassValue) {
                serviceclass = serviceclassValue.intValue();
                }
            }
        if(!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            remarkcolor = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger remarkcolorValue = dec.deserializeInteger();
            if(null != remarkcolorValue) {
                remarkcolor = remarkcolorValue.intValue();
                }
            }
        if(!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));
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
        // The opening brace gets no indent because callers print the field label or indentation
        // before calling print.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent+2; ii++)
            os.print(' ');
        os.print("color = ");
        os.print(color);
        os.println(',');
        for (int ii = 0; ii < indent+2; ii++)
            os.print(' ');
        os.print("behvaior = ");
        os.print(behvaior);
        os.println(',');
        if (serviceclass != null) {
            for (int ii = 0; ii < indent+2; ii++)
                os.print(' ');
            os.print("serviceclass = ");
            os.print(serviceclass.toString());
            os.println(',');
            }
        if (remarkcolor != null) {
            for (int ii = 0; ii < indent+2; ii++)
                os.print(' ');
            os.print("remarkcolor = ");
            os.print(remarkcolor.toString());
            os.println(',');
            }
        // poOperMask is the last field, so its line ends with a newline and no comma.
        if (poOperMask != null) {
            for (int ii = 0; ii < indent+2; ii++)
                os.print(' ');
            os.print("poOperMask = ");
            os.print(poOperMask.toString());
            os.println();
            }
        // The closing brace is indented to the caller's level and has no newline, so the caller
        // decides what follows it.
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
        // print writes with indent 0 into a byte buffer. Closing the PrintStream flushes it before
        // the bytes become a string in the platform charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
        }

    } // end of class: QAsnSdnQosCarBehavior
