/*
 * Holds a DiffServ mode record: three mandatory ints, a mandatory byte array and six optional
 * Integer fields. The record is converted to and from an encoded sequence through the FStruct
 * Encoder/Decoder. The mandatory values are written in a fixed order. Each non-null optional value
 * follows an implicit tag from buildTag(2, n), with n going from 0 for poOperMask to 5 for
 * poTrustType. deserialize mirrors that order exactly, and print and toString render the same
 * fields as text.
 */
package com.huawei.network.qasn.m_q_inventory_ip_common_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/// SEQUENCE ////

public class QAsnDiffServMode implements FStruct {
    /**
     * Mandatory ints default to -1. Both serialize and print emit them whether or not they were
     * ever assigned.
     */
    public int type = -1;

    public int phb = -1;

    public int color = -1;

    /**
     * Mandatory octet string. serialize and print both pass it on without a null check.
     */
    public byte domain[] = null;

    public Integer poOperMask = null;

    public Integer poEnableState = null;

    public Integer poSplitMode = null;

    public Integer poIngressType = null;

    public Integer poEgressType = null;

    public Integer poTrustType = null;

    public QAsnDiffServMode() {
    }

    /**
     * Copies the ints and shares the immutable Integer values. domain is copied without a null
     * check, so arg.domain must be non-null or this constructor throws NullPointerException.
     */
    public QAsnDiffServMode(QAsnDiffServMode arg) {
        type = arg.type;
        phb = arg.phb;
        color = arg.color;
        domain = new byte[arg.domain.length];
        System.arraycopy(arg.domain, 0, domain, 0, arg.domain.length);

        if (arg.poOperMask != null) {
            poOperMask = arg.poOperMask;
        }
        if (arg.poEnableState != null) {
            poEnableState = arg.poEnableState;
        }
        if (arg.poSplitMode != null) {
            poSplitMode = arg.poSplitMode;
        }
        if (arg.poIngressType != null) {
            poIngressType = arg.poIngressType;
        }
        if (arg.poEgressType != null) {
            poEgressType = arg.poEgressType;
        }
        if (arg.poTrustType != null) {
            poTrustType = arg.poTrustType;
        }
    }

    /**
     * Writes type, phb, color and domain untagged. It then writes each present optional value
     * after setNextImplicit with tag (2, 0) through (2, 5). The order has to match deserialize.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(type));

        enc.serializeInteger(BigInteger.valueOf(phb));

        enc.serializeInteger(BigInteger.valueOf(color));

        enc.serializeOctetString(domain);

        if (poOperMask != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
        }
        if (poEnableState != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(poEnableState.intValue()));
        }
        if (poSplitMode != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(BigInteger.valueOf(poSplitMode.intValue()));
        }
        if (poIngressType != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(BigInteger.valueOf(poIngressType.intValue()));
        }
        if (poEgressType != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(BigInteger.valueOf(poEgressType.intValue()));
        }
        if (poTrustType != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeInteger(BigInteger.valueOf(poTrustType.intValue()));
        }
        // Closes the sequence opened by serializeSequence, using the handle returned at the start.
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads the fields in serialize order. A null decoded integer leaves the matching int field as
     * it was. Optional fields whose tag is not reported keep their prior value, which is null on a
     * new object.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        BigInteger typeValue = dec.deserializeInteger();
        if (null != typeValue) {
            type = typeValue.intValue();
        }
        BigInteger phbValue = dec.deserializeInteger();
        if (null != phbValue) {
            phb = phbValue.intValue();
        }
        BigInteger colorValue = dec.deserializeInteger();
        if (null != colorValue) {
            color = colorValue.intValue();
        }
        // domain takes whatever the decoder returns, with no null check, unlike the three integers
        // above.
        domain = dec.deserializeOctetString();

        // Each optional block follows the same pattern. When isNextOptional reports false for its
        // tag, the field is set to 0, the tag is applied, and then the decoded value replaces the
        // 0 unless it is null.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));

            BigInteger value = dec.deserializeInteger();
            if (null != value) {
                poOperMask = value.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            poEnableState = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));

            BigInteger value = dec.deserializeInteger();
            if (null != value) {
                poEnableState = value.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            poSplitMode = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));

            BigInteger value = dec.deserializeInteger();
            if (null != value) {
                poSplitMode = value.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            poIngressType = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 3));

            BigInteger value = dec.deserializeInteger();
            if (null != value) {
                poIngressType = value.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            poEgressType = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 4));

            BigInteger value = dec.deserializeInteger();
            if (null != value) {
                poEgressType = value.intValue();
            }
        }
        // The last optional field is tag (2, 5). Adding a field after it needs the next tag
        // number, and the same position, in serialize, deserialize and print.
        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            poTrustType = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 5));

            BigInteger value = dec.deserializeInteger();
            if (null != value) {
                poTrustType = value.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints each field as "name = value," at indent + 2 spaces and skips absent optional fields.
     * The closing brace goes at indent without a newline.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("type");
        os.print(" = ");
        os.print(type);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("phb");
        os.print(" = ");
        os.print(phb);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("color");
        os.print(" = ");
        os.print(color);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("domain");
        os.print(" = ");
        // FStruFormat.convertToString turns the raw domain bytes into printable text.
        os.print(FStruFormat.convertToString(domain));
        os.println(',');

        if (poOperMask != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poOperMask");
            os.print(" = ");
            os.print(poOperMask.toString());
            os.println(',');
        }
        if (poEnableState != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poEnableState");
            os.print(" = ");
            os.print(poEnableState.toString());
            os.println(',');
        }
        if (poSplitMode != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poSplitMode");
            os.print(" = ");
            os.print(poSplitMode.toString());
            os.println(',');
        }
        if (poIngressType != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poIngressType");
            os.print(" = ");
            os.print(poIngressType.toString());
            os.println(',');
        }
        if (poEgressType != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poEgressType");
            os.print(" = ");
            os.print(poEgressType.toString());
            os.println(',');
        }
        if (poTrustType != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poTrustType");
            os.print(" = ");
            os.print(poTrustType.toString());
            // poTrustType is the only line printed without a trailing comma. When it is absent,
            // the previous optional field's line ends in a comma right before the brace.
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Renders print(os, 0) into a string through an in-memory stream using the platform default
     * charset.
     */
    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
/* vim:et sts=4 sw=4
 */
