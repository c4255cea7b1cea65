/*
 * Holds nine optional integer status fields of a node, converts them to and from an encoded
 * sequence, and prints them as text. The value -1 marks a field as absent everywhere. The
 * constructors leave every field at -1 unless copying, serialize skips -1 fields, deserialize
 * overwrites only the fields found in the input, and print shows only values other than -1. On the
 * wire each field is identified by the tag buildTag(2, n), where n runs from 0 for gwType to 8 for
 * reserved3 in declaration order, so encoder and decoder must keep the same numbering.
 */
package com.huawei.nglct.nemgr.f_interface.imaptopocmd;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 节点状态
 */
@Deprecated
public class MapNodeStatus implements FStruct {
    public MapNodeStatus() {
    }
    
    /**
     * Copies all nine int fields by value, so the new instance is independent of other afterwards;
     * other must be non-null.
     */
    public MapNodeStatus(MapNodeStatus other) {
        gwType = other.gwType;
        configState = other.configState;
        preconfigState = other.preconfigState;
        commuState = other.commuState;
        loginState = other.loginState;
        reserved0 = other.reserved0;
        reserved1 = other.reserved1;
        reserved2 = other.reserved2;
        reserved3 = other.reserved3;
    }
    
    /**
     * Every field starts at -1, the absent marker. A real value of -1 therefore cannot be sent,
     * because serialize treats it as missing and leaves it out.
     */
    public int gwType = -1;
    public int configState = -1;
    public int preconfigState = -1;
    public int commuState = -1;
    public int loginState = -1;
    public int reserved0 = -1;
    public int reserved1 = -1;
    public int reserved2 = -1;
    public int reserved3 = -1;
    

    public void serialize(Encoder enc)
        throws FStruException
    {
        // serializeSequence opens the enclosing sequence and returns a handle, and
        // finishedBy(seq_nr) at the end closes that same sequence, so every field must be written
        // between the two calls.
        int seq_nr = enc.serializeSequence();
        
        // Every field follows the same pattern: skip it when it is -1, otherwise set its implicit
        // tag and write the integer right away, because setNextImplicit applies to the next value
        // the encoder writes. For example, gwType = 3 is written under buildTag(2, 0), while
        // configState = -1 writes nothing.
        if (gwType != -1) {
            enc.setNextImplicit(Encoder.buildTag(
                2, 0));
        enc.serializeInteger(gwType);
        }
        if (configState != -1) {
            enc.setNextImplicit(Encoder.buildTag(
                2, 1));
        enc.serializeInteger(configState);
        }
        if (preconfigState != -1) {
            enc.setNextImplicit(Encoder.buildTag(
                2, 2));
        enc.serializeInteger(preconfigState);
        }
        if (commuState != -1) {
            enc.setNextImplicit(Encoder.buildTag(
                2, 3));
        enc.serializeInteger(commuState);
        }
        if (loginState != -1) {
            enc.setNextImplicit(Encoder.buildTag(
                2, 4));
        enc.serializeInteger(loginState);
        }
        if (reserved0 != -1) {
            enc.setNextImplicit(Encoder.buildTag(
                2, 5));
        enc.serializeInteger(reserved0);
        }
        if (reserved1 != -1) {
            enc.setNextImplicit(Encoder.buildTag(
                2, 6));
        enc.serializeInteger(reserved1);
        }
        if (reserved2 != -1) {
            enc.setNextImplicit(Encoder.buildTag(
                2, 7));
        enc.serializeInteger(reserved2);
        }
        if (reserved3 != -1) {
            enc.setNextImplicit(Encoder.buildTag(
                2, 8));
        enc.serializeInteger(reserved3);
        }
        // Closes the sequence even when every field was -1, which gives an empty sequence.
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        // Fields are read in the same order and under the same tag numbers that serialize uses.
        int seq_nr = dec.deserializeSequence();
        
        // When isNextOptional returns false for this tag, the value is read under that implicit
        // tag. Otherwise the field is left as it was, so a missing field stays -1 on a freshly
        // built object but keeps its earlier value on a reused one.
        if (!dec.isNextOptional(Decoder.buildTag(
                2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(
                2, 0));        gwType = dec.deserializeIntegerAsInt();
        }
        if (!dec.isNextOptional(Decoder.buildTag(
                2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(
                2, 1));        configState = dec.deserializeIntegerAsInt();
        }
        if (!dec.isNextOptional(Decoder.buildTag(
                2, 2))) {
            dec.setNextImplicit(Decoder.buildTag(
                2, 2));        preconfigState = dec.deserializeIntegerAsInt();
        }
        if (!dec.isNextOptional(Decoder.buildTag(
                2, 3))) {
            dec.setNextImplicit(Decoder.buildTag(
                2, 3));        commuState = dec.deserializeIntegerAsInt();
        }
        if (!dec.isNextOptional(Decoder.buildTag(
                2, 4))) {
            dec.setNextImplicit(Decoder.buildTag(
                2, 4));        loginState = dec.deserializeIntegerAsInt();
        }
        if (!dec.isNextOptional(Decoder.buildTag(
                2, 5))) {
            dec.setNextImplicit(Decoder.buildTag(
                2, 5));        reserved0 = dec.deserializeIntegerAsInt();
        }
        if (!dec.isNextOptional(Decoder.buildTag(
                2, 6))) {
            dec.setNextImplicit(Decoder.buildTag(
                2, 6));        reserved1 = dec.deserializeIntegerAsInt();
        }
        if (!dec.isNextOptional(Decoder.buildTag(
                2, 7))) {
            dec.setNextImplicit(Decoder.buildTag(
                2, 7));        reserved2 = dec.deserializeIntegerAsInt();
        }
        if (!dec.isNextOptional(Decoder.buildTag(
                2, 8))) {
            dec.setNextImplicit(Decoder.buildTag(
                2, 8));        reserved3 = dec.deserializeIntegerAsInt();
        }
        // Closes the sequence opened by deserializeSequence, using its handle.
        dec.finishedBy(seq_nr);
    }

    /**
     * Writes a header line and an opening brace, then one indented "name = value" entry per field
     * that is not -1, at indent + 2 spaces. It ends with the closing brace at indent spaces and no
     * trailing newline, so the caller decides what follows.
     */
    public void print(java.io.PrintStream os, int indent)
    {
        os.println("-- asn file name: MapNodeStatus --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE --");
        nonePrinted = false;
        if (gwType != -1) {
            for (int ii = 0; ii < indent+2; ii++) os.print(' ');
            os.print("gwType = ");
            os.print(gwType);
        }
        if (!nonePrinted) os.println(',');
        nonePrinted = false;
        if (configState != -1) {
            for (int ii = 0; ii < indent+2; ii++) os.print(' ');
            os.print("configState = ");
            os.print(configState);
        }
        if (!nonePrinted) os.println(',');
        nonePrinted = false;
        if (preconfigState != -1) {
            for (int ii = 0; ii < indent+2; ii++) os.print(' ');
            os.print("preconfigState = ");
            os.print(preconfigState);
        }
        if (!nonePrinted) os.println(',');
        nonePrinted = false;
        if (commuState != -1) {
            for (int ii = 0; ii < indent+2; ii++) os.print(' ');
            os.print("commuState = ");
            os.print(commuState);
        }
        if (!nonePrinted) os.println(',');
        nonePrinted = false;
        if (loginState != -1) {
            for (int ii = 0; ii < indent+2; ii++) os.print(' ');
            os.print("loginState = ");
            os.print(loginState);
        }
        if (!nonePrinted) os.println(',');
        nonePrinted = false;
        if (reserved0 != -1) {
            for (int ii = 0; ii < indent+2; ii++) os.print(' ');
            os.print("reserved0 = ");
            os.print(reserved0);
        }
        if (!nonePrinted) os.println(',');
        nonePrinted = false;
        if (reserved1 != -1) {
            for (int ii = 0; ii < indent+2; ii++) os.print(' ');
            os.print("reserved1 = ");
            os.print(reserved1);
        }
        if (!nonePrinted) os.println(',');
        nonePrinted = false;
        if (reserved2 != -1) {
            for (int ii = 0; ii < indent+2; ii++) os.print(' ');
            os.print("reserved2 = ");
            os.print(reserved2);
        }
        if (!nonePrinted) os.println(',');
        nonePrinted = false;
        if (reserved3 != -1) {
            for (int ii = 0; ii < indent+2; ii++) os.print(' ');
            os.print("reserved3 = ");
            os.print(reserved3);
        }
        // Ends the last field's line so the closing brace starts on a line of its own.
        os.println();
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    /**
     * Prints at indent 0, with the opening brace at the start of the current line.
     */
    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }
    
}
