/*
 * Holds four required integers and one optional integer, lTrapID, and converts them to and from an
 * encoded SEQUENCE, with an indented text form. A null lTrapID means absent: serialize writes
 * nothing for it, deserialize leaves it untouched when the tag is not matched, and print skips its
 * line. The four required fields must stay in the same order in serialize and deserialize.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnAppToFaultRegistTrapStrc implements FStruct {
    public BigInteger lNodeType;
    public BigInteger cDevType;
    public BigInteger lDevID;
    public BigInteger sCondition;
    /**
     * null marks the field as absent; any non-null value is encoded.
     */
    public BigInteger lTrapID = null;
    
    public AsnAppToFaultRegistTrapStrc() {
    }
    
    /**
     * All fields are immutable BigInteger values, so references are copied. A null lTrapID in arg
     * leaves the copy's default null.
     */
    public AsnAppToFaultRegistTrapStrc(AsnAppToFaultRegistTrapStrc arg) {
        lNodeType = arg.lNodeType;
        cDevType = arg.cDevType;
        lDevID = arg.lDevID;
        sCondition = arg.sCondition;
        if (arg.lTrapID != null) {
            lTrapID = arg.lTrapID;
        }
    }
    
    public void serialize(Encoder enc)
        throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(lNodeType);
        enc.serializeInteger(cDevType);
        enc.serializeInteger(lDevID);
        enc.serializeInteger(sCondition);
        // optional field, written with an implicit context tag [0]
        if (lTrapID != null) {
            // setNextImplicit comes right before the integer it tags, and deserialize sets the
            // same tag before reading, so the two tag values must match.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(lTrapID);
        }

        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec)
        throws FStruException {
        int seq_nr = dec.deserializeSequence();
        lNodeType = dec.deserializeInteger();
        cDevType = dec.deserializeInteger();
        lDevID = dec.deserializeInteger();
        sCondition = dec.deserializeInteger();
        // lTrapID is decoded only when isNextOptional returns false for tag [0]. Otherwise it
        // keeps its prior value, which is null on a fresh object but stale on a reused one.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            lTrapID = dec.deserializeInteger();
        }

        dec.finishedBy(seq_nr);
    }
    
    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lNodeType = ");
        os.print(lNodeType.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("cDevType = ");
        os.print(cDevType.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lDevID = ");
        os.print(lDevID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("sCondition = ");
        os.print(sCondition.toString());
        os.println(',');
        // When lTrapID is null no line is printed for it, so the output goes from the sCondition
        // line straight to the closing brace.
        if (lTrapID != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("lTrapID = ");
            os.print(lTrapID.toString());
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }
    
    public void print(java.io.PrintStream os) {
        print(os, 0);
    }
    
    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
