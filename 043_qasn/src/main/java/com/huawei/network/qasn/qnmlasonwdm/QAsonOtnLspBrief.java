/*
 * Holds one brief label-switched-path record as a fixed sequence of integers, four embedded
 * endpoint objects and four optional trailing fields, and moves it to and from an encoder or
 * decoder. serialize and deserialize walk the fields in the same declared order and must stay in
 * step: mandatory fields first, then each optional field marked with its own tag. print renders
 * the record as an indented, brace-delimited text block, and toString captures that text into a
 * string.
 */
package com.huawei.network.qasn.qnmlasonwdm;

import com.huawei.network.qasn.qnmlasoncommon.QAsnIntPairList;
import com.huawei.network.qasn.qnmlasoncommon.QAsonOtnTP;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsonOtnLspBrief implements FStruct
{
    /**
     * The mandatory integer fields here start as null; print calls toString on each of them, so
     * they must all be set before the record is printed.
     */
    public java.math.BigInteger lspOid;
    /**
     * The four endpoint objects are created up front so that deserialize can fill them in place
     * rather than allocate them.
     */
    public QAsonOtnTP src = new QAsonOtnTP();
    public QAsonOtnTP snk = new QAsonOtnTP();
    public java.math.BigInteger level;
    public java.math.BigInteger rate;
    public java.math.BigInteger direct;
    public QAsonOtnTP slaveSrc = new QAsonOtnTP();
    public QAsonOtnTP slaveSnk = new QAsonOtnTP();
    public java.math.BigInteger activeState;
    public java.math.BigInteger proType;
    public java.math.BigInteger belongTrail;
    /**
     * odtukts, serviceType, lspUniqueID and ctrlArgs are optional: null means absent, and
     * serialize and print both skip a null one.
     */
    public java.math.BigInteger odtukts = null;
    public java.math.BigInteger serviceType = null;
    public byte lspUniqueID[] = null;
    public QAsnIntPairList ctrlArgs = null;

    public QAsonOtnLspBrief() {}

    /**
     * Builds a copy of arg. The BigInteger values are shared, which is harmless because BigInteger
     * is immutable. The endpoints go through their own copy constructor, lspUniqueID gets a fresh
     * byte array so that editing one record's bytes leaves the other unchanged, and ctrlArgs is
     * copied only when arg has one.
     */
    public QAsonOtnLspBrief(QAsonOtnLspBrief arg)
    {
        lspOid = arg.lspOid;

        src = new QAsonOtnTP(arg.src);
        snk = new QAsonOtnTP(arg.snk);
        level = arg.level;
        rate = arg.rate;
        direct = arg.direct;

        slaveSrc = new QAsonOtnTP(arg.slaveSrc);
        slaveSnk = new QAsonOtnTP(arg.slaveSnk);
        activeState = arg.activeState;
        proType = arg.proType;
        belongTrail = arg.belongTrail;

        if (arg.odtukts != null) {
            odtukts = arg.odtukts;
        }

        if (arg.serviceType != null) {
            serviceType = arg.serviceType;
        }

        if (arg.lspUniqueID != null) {
            lspUniqueID = new byte[arg.lspUniqueID.length];
            System.arraycopy(arg.lspUniqueID, 0, lspUniqueID, 0, arg.lspUniqueID.length);
        }

        if (arg.ctrlArgs != null) {
            ctrlArgs = new QAsnIntPairList(arg.ctrlArgs);
        }
    }

    /**
     * Opens a sequence and writes the mandatory fields in declared order. It then writes each
     * non-null optional field right after setNextImplicit gives it its tag, and closes with
     * finishedBy on the number the sequence returned.
     */
    public void serialize(Encoder enc)
            throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(lspOid);
        src.serialize(enc);
        snk.serialize(enc);
        enc.serializeInteger(level);
        enc.serializeInteger(rate);
        enc.serializeInteger(direct);
        slaveSrc.serialize(enc);
        slaveSnk.serialize(enc);
        enc.serializeInteger(activeState);
        enc.serializeInteger(proType);
        enc.serializeInteger(belongTrail);

        if (odtukts != null) {
            // Tags (2, 0) to (2, 3) tell the optional fields apart when some are missing, so each
            // must match the tag deserialize checks for the same field.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(odtukts);
        }

        if (serviceType != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(serviceType);
        }

        if (lspUniqueID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeOctetString(lspUniqueID);
        }

        if (ctrlArgs != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            ctrlArgs.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    /**
     * Reads fields in exactly the order serialize writes them. Any reordering on one side without
     * the other misreads every later field.
     */
    public void deserialize(Decoder dec)
            throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        lspOid = dec.deserializeInteger();
        src.deserialize(dec);
        snk.deserialize(dec);
        level = dec.deserializeInteger();
        rate = dec.deserializeInteger();
        direct = dec.deserializeInteger();
        slaveSrc.deserialize(dec);
        slaveSnk.deserialize(dec);
        activeState = dec.deserializeInteger();
        proType = dec.deserializeInteger();
        belongTrail = dec.deserializeInteger();

        // The optional field is read only when isNextOptional reports false for its tag; otherwise
        // the field keeps the value it already had. If only lspUniqueID was written, for example,
        // tags (2, 0) and (2, 1) are passed over, (2, 2) is read and (2, 3) is passed over.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            odtukts = dec.deserializeInteger();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            serviceType = dec.deserializeInteger();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            lspUniqueID = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            // A fresh list is made only when the tagged field is present, so ctrlArgs stays as it
            // was when the input lacks it.
            ctrlArgs = new QAsnIntPairList();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            ctrlArgs.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    /**
     * Prints "{ -- SEQUENCE --", then one "name = value," line per field indented by indent + 2,
     * with nested objects printed at indent + 2. With indent 0, each field line starts with two
     * spaces and the closing brace sits at column zero.
     */
    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("lspOid = ");
        os.print(lspOid.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("src = ");
        (src).print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("snk = ");
        (snk).print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("level = ");
        os.print(level.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("rate = ");
        os.print(rate.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("direct = ");
        os.print(direct.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("slaveSrc = ");
        (slaveSrc).print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("slaveSnk = ");
        (slaveSnk).print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("activeState = ");
        os.print(activeState.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("proType = ");
        os.print(proType.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("belongTrail = ");
        os.print(belongTrail.toString());
        os.println(',');

        if (odtukts != null) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("odtukts = ");
            os.print(odtukts.toString());
            os.println(',');
        }

        if (serviceType != null) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("serviceType = ");
            os.print(serviceType.toString());
            os.println(',');
        }

        if (lspUniqueID != null) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("lspUniqueID = ");
            os.print(FStruFormat.convertToString(lspUniqueID));
            os.println(',');
        }

        // ctrlArgs is the last possible field, so it ends its line with a bare newline instead of
        // a comma.
        if (ctrlArgs != null) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("ctrlArgs = ");
            ctrlArgs.print(os, indent + 2);
            os.println();
        }
        
        // The closing brace is not followed by a newline, which lets an enclosing printer put a
        // comma or newline straight after it.
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        this.print(os, 0);
    }

    /**
     * Renders print output into an in-memory buffer and decodes it with the platform default
     * charset.
     */
    public String toString()
    {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
