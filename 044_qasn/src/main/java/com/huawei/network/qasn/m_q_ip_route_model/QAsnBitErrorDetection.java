/*
 * Models a SEQUENCE with one mandatory integer, enableBitErrorDetection, and five optional
 * members, and converts it to and from the Encoder/Decoder wire form. serialize writes the
 * mandatory integer untagged, then each non-null optional under its own implicit tag built by
 * buildTag(2, n), with n from 0 to 4. deserialize must read them back in that same order, checking
 * each tag before decoding. print builds an indented text form that skips null members, and
 * toString captures it as a string.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnBitErrorDetection implements FStruct {
    /**
     * Mandatory field whose unset default is -1; that value is still encoded and printed, because
     * nothing checks for it.
     */
    public int enableBitErrorDetection = -1;
    public byte[] poMed = null;
    public byte[] poLocalPref = null;
    public byte[] poRoutePolicy = null;
    public QAsnNVSList poExAttrList = null;
    public Integer poCompOperMask = null;

    public QAsnBitErrorDetection() {
    }

    /**
     * Byte arrays are copied into new arrays and the attribute list goes through its own copy
     * constructor. The Integer is shared, since Integer is immutable, and a null member in arg
     * stays null here.
     */
    public QAsnBitErrorDetection(QAsnBitErrorDetection arg) {
        enableBitErrorDetection = arg.enableBitErrorDetection;
        if (arg.poMed != null) {
            poMed = new byte[arg.poMed.length];
            System.arraycopy(arg.poMed, 0, poMed, 0, arg.poMed.length);
        }
        if (arg.poLocalPref != null) {
            poLocalPref = new byte[arg.poLocalPref.length];
            System.arraycopy(arg.poLocalPref, 0, poLocalPref, 0, arg.poLocalPref.length);
        }
        if (arg.poRoutePolicy != null) {
            poRoutePolicy = new byte[arg.poRoutePolicy.length];
            System.arraycopy(arg.poRoutePolicy, 0, poRoutePolicy, 0, arg.poRoutePolicy.length);
        }
        if (arg.poExAttrList != null) {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
        if (arg.poCompOperMask != null) {
            poCompOperMask = arg.poCompOperMask;
        }
    }

    public void serialize(Encoder enc)
            throws FStruException {
        // A null optional member is left out of the encoding entirely, so on the wire null means
        // absent.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(enableBitErrorDetection));
        if (poMed != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(poMed);
        }
        if (poLocalPref != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(poLocalPref);
        }
        if (poRoutePolicy != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeOctetString(poRoutePolicy);
        }
        if (poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            poExAttrList.serialize(enc);
        }
        if (poCompOperMask != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(BigInteger.valueOf(poCompOperMask.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // A null result leaves the field at its current value, which is -1 on a new object.
        // intValue keeps only the low 32 bits, so a wire value of 4294967301 (2^32 + 5) becomes 5.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            enableBitErrorDetection = bi.intValue();
        }
        // Each optional member is decoded only when isNextOptional returns false for its tag, and
        // is otherwise skipped with its prior value kept. Decoding into a reused object can
        // therefore leave old data in fields the input omits.
        if (!(dec.isNextOptional(Decoder.buildTag(2, 0)))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poMed = dec.deserializeOctetString();
        }
        if (!(dec.isNextOptional(Decoder.buildTag(2, 1)))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poLocalPref = dec.deserializeOctetString();
        }
        if (!(dec.isNextOptional(Decoder.buildTag(2, 2)))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            poRoutePolicy = dec.deserializeOctetString();
        }
        if (!(dec.isNextOptional(Decoder.buildTag(2, 3)))) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            poExAttrList.deserialize(dec);
        }
        if (!(dec.isNextOptional(Decoder.buildTag(2, 4)))) {
            // Set to 0 first, so a present field whose integer decodes as null still ends up
            // non-null with the value 0.
            poCompOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            BigInteger bi1 = dec.deserializeInteger();
            if (null != bi1) {
                poCompOperMask = bi1.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints '{ -- SEQUENCE --', then each field as name = value on its own line indented by
     * indent + 2, skipping null optionals, then the closing brace at indent with no newline after
     * it.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("enableBitErrorDetection = ");
        os.print(enableBitErrorDetection);
        os.println(',');
        if (poMed != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poMed = ");
            os.print(FStruFormat.convertToString(poMed));
            os.println(',');
        }
        if (poLocalPref != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poLocalPref = ");
            os.print(FStruFormat.convertToString(poLocalPref));
            os.println(',');
        }
        if (poRoutePolicy != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poRoutePolicy = ");
            os.print(FStruFormat.convertToString(poRoutePolicy));
            os.println(',');
        }
        if (poExAttrList != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            os.println(',');
        }
        if (poCompOperMask != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            // Only poCompOperMask is printed without a trailing comma, so when it is null the last
            // line shown still ends in a comma.
            os.print("poCompOperMask = ");
            os.print(poCompOperMask.toString());
            os.println();
        }
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Sends print output into an in-memory PrintStream. Closing it flushes pending bytes, and both
     * the stream and ByteArrayOutputStream.toString use the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
