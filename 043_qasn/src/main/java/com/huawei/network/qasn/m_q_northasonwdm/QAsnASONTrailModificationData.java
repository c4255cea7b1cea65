/*
 * Carries a record of ten public fields and moves it through the fstru Encoder and Decoder as one
 * sequence. The fields are two byte-string labels, two cross-connect lists, inclusion and
 * exclusion TTP index lists, the two end lists, an integer and a name-value list. Eight fields are
 * optional: each stays null until set or decoded, and each is written under its own implicit tag,
 * (2, 0) through (2, 7). aEnd and zEnd are always written, untagged, between the tag-5 and tag-6
 * fields. serialize and deserialize walk the fields in one shared order, so a change to one must
 * be matched in the other.
 */
package com.huawei.network.qasn.m_q_northasonwdm;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndexList;
import com.huawei.network.qasn.m_q_otnxc.QAsnOTNXCList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Fields are public and mutable: callers fill them before serialize, and deserialize overwrites
 * them in place on an existing object.
 */
public class QAsnASONTrailModificationData implements FStruct {
    // public property declarations
    public byte[] userLabel = null;
    /**
     * Byte arrays and lists left null are skipped by serialize and print; null is how an optional
     * field is marked absent.
     */
    public byte[] owner = null;
    public QAsnOTNXCList xcDeleted = null;
    public QAsnOTNXCList xcAdded = null;
    public QAsnTTPIndexList ttpsInclusion = null;
    public QAsnTTPIndexList ttpsExclusion = null;
    /**
     * aEnd and zEnd start as empty lists rather than null, because serialize, print and the copy
     * constructor call into them with no null check.
     */
    public QAsnTTPIndexList aEnd = new QAsnTTPIndexList();
    public QAsnTTPIndexList zEnd = new QAsnTTPIndexList();
    /**
     * Boxed so that null can mean absent; serialize widens it to BigInteger, so a level of 3 goes
     * out as integer 3 under tag (2, 6).
     */
    public Integer level = null;
    public QAsnNVSList addInfo = null;


    // default constructor
    public QAsnASONTrailModificationData() {
    }


    // copy constructor
    public QAsnASONTrailModificationData(QAsnASONTrailModificationData arg) {
        // Byte arrays are copied into new arrays, so later edits to arg's labels do not show
        // through this object; nested lists go through their own copy constructors.
        if (arg.userLabel != null) {
            this.userLabel = new byte[arg.userLabel.length];
            System.arraycopy(arg.userLabel, 0, this.userLabel, 0, arg.userLabel.length);
        }
        if (arg.owner != null) {
            this.owner = new byte[arg.owner.length];
            System.arraycopy(arg.owner, 0, this.owner, 0, arg.owner.length);
        }
        if (arg.xcDeleted != null) {
            this.xcDeleted = new QAsnOTNXCList(arg.xcDeleted);
        }
        if (arg.xcAdded != null) {
            this.xcAdded = new QAsnOTNXCList(arg.xcAdded);
        }
        if (arg.ttpsInclusion != null) {
            this.ttpsInclusion = new QAsnTTPIndexList(arg.ttpsInclusion);
        }
        if (arg.ttpsExclusion != null) {
            this.ttpsExclusion = new QAsnTTPIndexList(arg.ttpsExclusion);
        }
        // Unlike the optional fields, the end lists are copied with no null check, so arg must
        // hold non-null aEnd and zEnd.
        this.aEnd = new QAsnTTPIndexList(arg.aEnd);
        this.zEnd = new QAsnTTPIndexList(arg.zEnd);
        if (arg.level != null) {
            this.level = arg.level;
        }
        if (arg.addInfo != null) {
            this.addInfo = new QAsnNVSList(arg.addInfo);
        }
    }


    public void serialize(Encoder enc) throws FStruException {
        // seq_nr pairs this opening call with finishedBy at the end, and every field is written
        // between the two.
        int seq_nr = enc.serializeSequence();
        if (userLabel != null) {
            // Each optional field is written as a tag-then-value pair: setNextImplicit gives the
            // tag for the value serialized right after it, and tag numbers rise with field order.
            enc.setNextImplicit(Encoder.buildTag(
                    2, 0));
            enc.serializeOctetString(userLabel);
        }
        if (owner != null) {
            enc.setNextImplicit(Encoder.buildTag(
                    2, 1));
            enc.serializeOctetString(owner);
        }
        if (xcDeleted != null) {
            enc.setNextImplicit(Encoder.buildTag(
                    2, 2));
            xcDeleted.serialize(enc);
        }
        if (xcAdded != null) {
            enc.setNextImplicit(Encoder.buildTag(
                    2, 3));
            xcAdded.serialize(enc);
        }
        if (ttpsInclusion != null) {
            enc.setNextImplicit(Encoder.buildTag(
                    2, 4));
            ttpsInclusion.serialize(enc);
        }
        if (ttpsExclusion != null) {
            enc.setNextImplicit(Encoder.buildTag(
                    2, 5));
            ttpsExclusion.serialize(enc);
        }
        // The end lists carry no implicit tag and are written every time, so only their position
        // sets them apart.
        aEnd.serialize(enc);
        zEnd.serialize(enc);
        if (level != null) {
            enc.setNextImplicit(Encoder.buildTag(
                    2, 6));
            enc.serializeInteger(BigInteger.valueOf(level.intValue()));
        }
        if (addInfo != null) {
            enc.setNextImplicit(Encoder.buildTag(
                    2, 7));
            addInfo.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }


    public void deserialize(Decoder dec) throws FStruException {
        // Fields are read in the order serialize writes them. An optional field is read only when
        // isNextOptional returns false for its tag; otherwise it keeps its current value, which is
        // null on a new object.
        int seq_nr = dec.deserializeSequence();
        if (!dec.isNextOptional(Decoder.buildTag(
                2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(
                    2, 0));
            userLabel = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(
                2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(
                    2, 1));
            owner = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(
                2, 2))) {
            // A fresh list replaces the field before decoding, so decoded entries never land in a
            // list left over from earlier use.
            xcDeleted = new QAsnOTNXCList();
            dec.setNextImplicit(Decoder.buildTag(
                    2, 2));
            xcDeleted.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(
                2, 3))) {
            xcAdded = new QAsnOTNXCList();
            dec.setNextImplicit(Decoder.buildTag(
                    2, 3));
            xcAdded.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(
                2, 4))) {
            ttpsInclusion = new QAsnTTPIndexList();
            dec.setNextImplicit(Decoder.buildTag(
                    2, 4));
            ttpsInclusion.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(
                2, 5))) {
            ttpsExclusion = new QAsnTTPIndexList();
            dec.setNextImplicit(Decoder.buildTag(
                    2, 5));
            ttpsExclusion.deserialize(dec);
        }
        // The end lists are decoded into the existing objects on every call, with no tag check.
        aEnd.deserialize(dec);
        zEnd.deserialize(dec);
        if (!dec.isNextOptional(Decoder.buildTag(
                2, 6))) {
            // level is set to 0 first, so a null from deserializeInteger leaves it 0 rather than
            // null. A value beyond int range keeps only its low 32 bits: 4294967301 becomes 5.
            level = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(
                    2, 6));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                this.level = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(
                2, 7))) {
            addInfo = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(
                    2, 7));
            addInfo.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }


    public void print(PrintStream os, int indent) {
        // The header goes on its own line; each present field follows on a line indented by indent
        // + 2 and ends with a comma.
        os.println("{ -- SEQUENCE --");
        if (userLabel != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("userLabel = ");
            os.print(FStruFormat.convertToString(userLabel));
            os.println(',');
        }
        if (owner != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("owner = ");
            os.print(FStruFormat.convertToString(owner));
            os.println(',');
        }
        if (xcDeleted != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("xcDeleted = ");
            // Nested lists receive indent + 2 as their base indent, so their inner lines sit one
            // level deeper.
            xcDeleted.print(os, indent + 2);
            os.println(',');
        }
        if (xcAdded != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("xcAdded = ");
            xcAdded.print(os, indent + 2);
            os.println(',');
        }
        if (ttpsInclusion != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("ttpsInclusion = ");
            ttpsInclusion.print(os, indent + 2);
            os.println(',');
        }
        if (ttpsExclusion != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("ttpsExclusion = ");
            ttpsExclusion.print(os, indent + 2);
            os.println(',');
        }
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("aEnd = ");
        aEnd.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("zEnd = ");
        zEnd.print(os, indent + 2);
        os.println(',');
        if (level != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("level = ");
            os.print(level.toString());
            os.println(',');
        }
        if (addInfo != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("addInfo = ");
            addInfo.print(os, indent + 2);
            // addInfo is the only field printed without a trailing comma; when it is absent, the
            // previous line keeps its comma.
            os.println();
        }
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        // The closing brace is indented by indent and left without a newline, so the caller
        // decides what follows it.
        os.print('}');
    }


    public void print(PrintStream os) {
        print(os, 0);
    }


    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        // Printing starts at indent 0. Closing the PrintStream flushes it before the buffer is
        // read, and baos.toString decodes with the platform default charset.
        print(ps);
        ps.close();
        return baos.toString();
    }
}
