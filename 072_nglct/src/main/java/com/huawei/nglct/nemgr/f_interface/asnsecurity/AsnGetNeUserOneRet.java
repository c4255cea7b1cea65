/*
 * Holds one network-element user record, converts it to and from an encoded SEQUENCE through the
 * Encoder/Decoder pair, and dumps it as indented text. Five mandatory fields, two octet strings
 * and three ints, are written and read in a fixed order. Up to three optional fields follow, each
 * under its own implicit tag and only when non-null. deserialize must mirror serialize field for
 * field and tag for tag, because the decoder reads elements by position; the copy constructor and
 * print walk the same order.
 */
package com.huawei.nglct.nemgr.f_interface.asnsecurity;

import com.huawei.trans.fasn.asn_security.ems_security.AsnQx5ExtendAttr;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * The optional fields qx5ExAttr, userGroup and tl1ExAttr start as null, and serialize treats a
 * null value as absent, so a freshly built instance encodes only the five mandatory fields.
 */
@Deprecated
public class AsnGetNeUserOneRet implements FStruct {
    
    /** neUser. */
    public byte[] neUser;
    
    /** neUserId. */
    public int neUserId;
    
    /** level. */
    public int level;
    
    /** flag. */
    public int flag;
    
    /** notes. */
    public byte[] notes;
    
    /** qx5ExAttr. */
    public AsnQx5ExtendAttr qx5ExAttr = null;
    
    /** userGroup. */
    public byte[] userGroup = null;
    
    /** tl1ExAttr. */
    public AsnTL1ExtendAttr tl1ExAttr = null;
    
    /**
     * Instantiates a new asn get ne user one ret.
     */
    public AsnGetNeUserOneRet() {

    }
    
    /**
     * Instantiates a new asn get ne user one ret.
     * @param arg instance
     */
    public AsnGetNeUserOneRet(final AsnGetNeUserOneRet arg) {
        // Mandatory arrays of arg are read without a null check; optional fields that arg leaves
        // unset stay null in the copy.
        neUser = new byte[arg.neUser.length];
        System.arraycopy(arg.neUser, 0, neUser, 0,
                         arg.neUser.length);
        neUserId = arg.neUserId;
        level = arg.level;
        flag = arg.flag;
        notes = new byte[arg.notes.length];
        System.arraycopy(arg.notes, 0, notes, 0,
                         arg.notes.length);
        // Nested attribute objects are rebuilt through their own copy constructors rather than
        // shared, and userGroup gets a fresh array only when arg has one.
        qx5ExAttr = arg.qx5ExAttr == null ? null : new AsnQx5ExtendAttr(arg.qx5ExAttr);
        if (arg.userGroup != null) {
            userGroup = new byte[arg.userGroup.length];
            System.arraycopy(arg.userGroup, 0, userGroup, 0,
                             arg.userGroup.length);
        }
        tl1ExAttr = arg.tl1ExAttr == null ? null : new AsnTL1ExtendAttr(arg.tl1ExAttr);
    }
    
    /**
     * serializeSequence returns a number that finishedBy later uses to close this sequence; nested
     * calls such as qx5ExAttr.serialize open and close their own, so the pairs must stay balanced.
     */
    public void serialize(final Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(neUser);
        enc.serializeInteger(neUserId);
        enc.serializeInteger(level);
        enc.serializeInteger(flag);
        enc.serializeOctetString(notes);
        if (qx5ExAttr != null) {
            // setNextImplicit applies to the next value written, so it must come directly before
            // the nested encoding. The three tags (2,0), (2,1) and (2,2) let the decoder tell
            // which optional fields are present; deserialize must check the same tags.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            qx5ExAttr.serialize(enc);
        }
        if (userGroup != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(userGroup);
        }
        if (tl1ExAttr != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            tl1ExAttr.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }
    
    /**
     * Mandatory fields are always overwritten. An optional field is assigned only when present, so
     * a reused instance keeps its earlier optional value when the input omits that field.
     */
    public void deserialize(final Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        neUser = dec.deserializeOctetString();
        neUserId = dec.deserializeIntegerAsInt();
        level = dec.deserializeIntegerAsInt();
        flag = dec.deserializeIntegerAsInt();
        notes = dec.deserializeOctetString();
        // The field is decoded only when isNextOptional returns false for its tag. The target
        // object is created first, and the implicit tag is set just before its deserialize call,
        // matching the order serialize used.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            qx5ExAttr = new AsnQx5ExtendAttr();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            qx5ExAttr.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            // userGroup is read as a plain octet string under implicit tag (2,1), with no nested
            // object to create.
            userGroup = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            tl1ExAttr = new AsnTL1ExtendAttr();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            tl1ExAttr.deserialize(dec);
        }
        // Closes the sequence opened above with seq_nr; the optional checks must run before this
        // call so trailing tagged fields are consumed.
        dec.finishedBy(seq_nr);
    }
    
    /**
     * print.
     * @param os print stream
     * @param indent indent
     */
    public void print(final PrintStream os, final int indent) {
        // Each field goes on its own line indented by indent + 2, and octet strings go through
        // FormatedOutputStream. An IOException prints a placeholder instead of failing. The
        // closing brace is printed at indent with no newline, so an enclosing print can add its
        // own separator.
        os.println("-- asn file name: AsnGetNeUserOneRet --");
        os.println("-- asn file name: AsnGetNeUserOneRet --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neUser = ");
        try {
            new FormatedOutputStream(os).write(neUser);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neUserId = ");
        os.print(neUserId);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("level = ");
        os.print(level);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("flag = ");
        os.print(flag);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("notes = ");
        try {
            new FormatedOutputStream(os).write(notes);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        // For an absent optional field, only the line separator is printed, with no name or value.
        if (qx5ExAttr != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("qx5ExAttr = ");
            qx5ExAttr.print(os, indent + 2);
        }
        os.println(',');
        if (userGroup != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("userGroup = ");
            try {
                new FormatedOutputStream(os).write(userGroup);
            } catch (IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        os.println(',');
        if (tl1ExAttr != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("tl1ExAttr = ");
            tl1ExAttr.print(os, indent + 2);
        }
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }
    
    /**
     * print.
     * @param os os
     */
    public void print(final PrintStream os) {
        // Prints at indent 0, so field lines start with two spaces and the closing brace at column
        // zero.
        print(os, 0);
    }
}
