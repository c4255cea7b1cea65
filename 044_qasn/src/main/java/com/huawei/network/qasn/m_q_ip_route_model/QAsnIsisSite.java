/*
 * Holds one site record (a key, integer settings, a circuit list, an operation result and extra
 * attributes) and converts it to and from an encoded sequence through the fstru Encoder and
 * Decoder. Mandatory ints are written untagged in field order. Each nullable field is written only
 * when non-null, under tag (2, n), with n running from 0 to 10 in declaration order. deserialize
 * must read in exactly the order serialize writes, because it matches the optional fields by tag
 * as it advances. print renders the same structure as indented text, and toString captures that
 * text.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Fields prefixed po are nullable, and null means the field is left out of the encoding. The plain
 * int fields are always encoded, starting at -1 from the default constructor.
 */
public class QAsnIsisSite implements FStruct {
    /**
     * Never null after either constructor. serialize, deserialize and print all call it without a
     * null check, so setting it to null makes them throw NullPointerException.
     */
    public QAsnUniResID isisKey;
    public int neId;
    public int instanceId;
    public int nodeLevel;
    public int costStyle;
    public Integer poL1bgpLsEnable;
    public Integer poL2bgpLsEnable;
    public int trafficEngLevel;
    public QAsnIsisCircuitList poIsisCircuitList;
    public Integer poSpfMaxInterval;
    public Integer poSpfInitInterval;
    public Integer poSpfIncrInterval;
    public Integer polspGenMaxInterval;
    public Integer polspGenInitInterval;
    public Integer polspGenIncrInterval;
    public QAsnSingleReturn poOperResult;
    public QAsnNVSList poExAttrList;

    /**
     * With every int at -1 and every optional field at null, an untouched object encodes only the
     * key and the five mandatory ints.
     */
    public QAsnIsisSite() {
        this.isisKey = new QAsnUniResID();
        this.neId = -1;
        this.instanceId = -1;
        this.nodeLevel = -1;
        this.costStyle = -1;
        this.poL1bgpLsEnable = null;
        this.poL2bgpLsEnable = null;
        this.trafficEngLevel = -1;
        this.poIsisCircuitList = null;
        this.poSpfMaxInterval = null;
        this.poSpfInitInterval = null;
        this.poSpfIncrInterval = null;
        this.polspGenMaxInterval = null;
        this.polspGenInitInterval = null;
        this.polspGenIncrInterval = null;
        this.poOperResult = null;
        this.poExAttrList = null;
    }

    /**
     * Builds new key, circuit-list, result and attribute-list objects through their copy
     * constructors. Integer fields share the same boxed values, which cannot change because
     * Integer is immutable. An optional that is null in arg stays null here by field default. arg
     * itself must not be null.
     */
    public QAsnIsisSite(QAsnIsisSite arg) {
        this.isisKey = new QAsnUniResID(arg.isisKey);
        this.neId = arg.neId;
        this.instanceId = arg.instanceId;
        this.nodeLevel = arg.nodeLevel;
        this.costStyle = arg.costStyle;
        if (arg.poL1bgpLsEnable != null) {
            this.poL1bgpLsEnable = arg.poL1bgpLsEnable;
        }
        if (arg.poL2bgpLsEnable != null) {
            this.poL2bgpLsEnable = arg.poL2bgpLsEnable;
        }
        this.trafficEngLevel = arg.trafficEngLevel;
        if (arg.poIsisCircuitList != null) {
            this.poIsisCircuitList = new QAsnIsisCircuitList(arg.poIsisCircuitList);
        }
        if (arg.poSpfMaxInterval != null) {
            this.poSpfMaxInterval = arg.poSpfMaxInterval;
        }
        if (arg.poSpfInitInterval != null) {
            this.poSpfInitInterval = arg.poSpfInitInterval;
        }
        if (arg.poSpfIncrInterval != null) {
            this.poSpfIncrInterval = arg.poSpfIncrInterval;
        }
        if (arg.polspGenMaxInterval != null) {
            this.polspGenMaxInterval = arg.polspGenMaxInterval;
        }
        if (arg.polspGenInitInterval != null) {
            this.polspGenInitInterval = arg.polspGenInitInterval;
        }
        if (arg.polspGenIncrInterval != null) {
            this.polspGenIncrInterval = arg.polspGenIncrInterval;
        }
        if (arg.poOperResult != null) {
            this.poOperResult = new QAsnSingleReturn(arg.poOperResult);
        }
        if (arg.poExAttrList != null) {
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        // The returned number identifies this sequence and is passed to finishedBy at the end to
        // close it.
        int seq_nr = enc.serializeSequence();
        this.isisKey.serialize(enc);
        // BigInteger.valueOf widens the int, so a -1 left by the default constructor is encoded as
        // a negative integer rather than skipped.
        enc.serializeInteger(BigInteger.valueOf(this.neId));
        enc.serializeInteger(BigInteger.valueOf(this.instanceId));
        enc.serializeInteger(BigInteger.valueOf(this.nodeLevel));
        enc.serializeInteger(BigInteger.valueOf(this.costStyle));
        // Each optional block pairs setNextImplicit with the element written right after it. Its
        // tag numbers must match the ones checked in deserialize; for example, poSpfInitInterval
        // uses (2, 4) in both.
        if (this.poL1bgpLsEnable != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(this.poL1bgpLsEnable));
        }
        if (this.poL2bgpLsEnable != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(this.poL2bgpLsEnable));
        }
        // trafficEngLevel is mandatory and sits between the tag 1 and tag 2 optionals, so moving
        // it shifts the order that deserialize reads.
        enc.serializeInteger(BigInteger.valueOf(this.trafficEngLevel));
        if (this.poIsisCircuitList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            this.poIsisCircuitList.serialize(enc);
        }
        // The six interval fields use tags 3 through 8 in declaration order, from poSpfMaxInterval
        // to polspGenIncrInterval.
        if (this.poSpfMaxInterval != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(BigInteger.valueOf(this.poSpfMaxInterval));
        }
        if (this.poSpfInitInterval != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(BigInteger.valueOf(this.poSpfInitInterval));
        }
        if (this.poSpfIncrInterval != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeInteger(BigInteger.valueOf(this.poSpfIncrInterval));
        }
        if (this.polspGenMaxInterval != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            enc.serializeInteger(BigInteger.valueOf(this.polspGenMaxInterval));
        }
        if (this.polspGenInitInterval != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            enc.serializeInteger(BigInteger.valueOf(this.polspGenInitInterval));
        }
        if (this.polspGenIncrInterval != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 8));
            enc.serializeInteger(BigInteger.valueOf(this.polspGenIncrInterval));
        }
        // poOperResult and poExAttrList take the last two tags, 9 and 10.
        if (this.poOperResult != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 9));
            this.poOperResult.serialize(enc);
        }
        if (this.poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 10));
            this.poExAttrList.serialize(enc);
        }
        // Closes the sequence opened at the top, using the number it returned.
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        // Reads the fields in the order serialize writes them. A field whose element is absent, or
        // whose decoded integer is null, keeps its current value. Decoding into a reused object
        // can therefore carry values over, while a fresh default-constructed object yields -1 or
        // null for such fields.
        int seq_nr = dec.deserializeSequence();
        this.isisKey.deserialize(dec);
        BigInteger bi = dec.deserializeInteger();
        if (bi != null) {
            // intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) is stored as
            // 5.
            this.neId = bi.intValue();
        }
        BigInteger bi2 = dec.deserializeInteger();
        if (bi2 != null) {
            this.instanceId = bi2.intValue();
        }
        BigInteger bi3 = dec.deserializeInteger();
        if (bi3 != null) {
            this.nodeLevel = bi3.intValue();
        }
        BigInteger bi4 = dec.deserializeInteger();
        if (bi4 != null) {
            this.costStyle = bi4.intValue();
        }
        // When isNextOptional reports false for tag (2, 0), the element is read. The field is
        // first set to 0, so it counts as present even if the decoded integer is null.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.poL1bgpLsEnable = new Integer(0);
            // Announces the same tag that serialize set for this field before reading it.
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bi5 = dec.deserializeInteger();
            if (bi5 != null) {
                this.poL1bgpLsEnable = Integer.valueOf(bi5.intValue());
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            this.poL2bgpLsEnable = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger bi6 = dec.deserializeInteger();
            if (bi6 != null) {
                this.poL2bgpLsEnable = Integer.valueOf(bi6.intValue());
            }
        }
        // trafficEngLevel is read untagged here, between the tag 1 and tag 2 optionals, matching
        // its place in serialize.
        BigInteger bi7 = dec.deserializeInteger();
        if (bi7 != null) {
            this.trafficEngLevel = bi7.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            // A new list is built for each element that is present, replacing any earlier one. An
            // absent element leaves the field unchanged.
            this.poIsisCircuitList = new QAsnIsisCircuitList();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            this.poIsisCircuitList.deserialize(dec);
        }
        // The interval fields repeat the tag 0 pattern: set a placeholder 0, announce the tag,
        // read, then overwrite with the value if the decoder returned one.
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            this.poSpfMaxInterval = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            BigInteger bi8 = dec.deserializeInteger();
            if (bi8 != null) {
                this.poSpfMaxInterval = Integer.valueOf(bi8.intValue());
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            this.poSpfInitInterval = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            BigInteger bi9 = dec.deserializeInteger();
            if (bi9 != null) {
                this.poSpfInitInterval = Integer.valueOf(bi9.intValue());
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            this.poSpfIncrInterval = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            BigInteger bi10 = dec.deserializeInteger();
            if (bi10 != null) {
                this.poSpfIncrInterval = Integer.valueOf(bi10.intValue());
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
            this.polspGenMaxInterval = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            BigInteger bi11 = dec.deserializeInteger();
            if (bi11 != null) {
                this.polspGenMaxInterval = Integer.valueOf(bi11.intValue());
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
            this.polspGenInitInterval = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            BigInteger bi12 = dec.deserializeInteger();
            if (bi12 != null) {
                this.polspGenInitInterval = Integer.valueOf(bi12.intValue());
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
            this.polspGenIncrInterval = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 8));
            BigInteger bi13 = dec.deserializeInteger();
            if (bi13 != null) {
                this.polspGenIncrInterval = Integer.valueOf(bi13.intValue());
            }
        }
        // The result and the attribute list are fresh objects, filled by their own deserialize
        // under tags 9 and 10.
        if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
            this.poOperResult = new QAsnSingleReturn();
            dec.setNextImplicit(Decoder.buildTag(2, 9));
            this.poOperResult.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 10))) {
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 10));
            this.poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints the opening brace on the current line, because callers print "name = " first. Each
     * field then goes on its own line at indent + 2 spaces, and the closing brace goes at indent
     * with no newline. Absent optionals are skipped, and every printed field except poExAttrList
     * is followed by a comma. With indent 0, a field line reads "  neId = 7,".
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("isisKey = ");
        // Nested values receive indent + 2, so their own fields land at indent + 4.
        this.isisKey.print(os, indent + 2);
        os.println(',');
        for (int ii2 = 0; ii2 < indent + 2; ii2++) {
            os.print(' ');
        }
        os.print("neId = ");
        os.print(this.neId);
        os.println(',');
        for (int ii3 = 0; ii3 < indent + 2; ii3++) {
            os.print(' ');
        }
        os.print("instanceId = ");
        os.print(this.instanceId);
        os.println(',');
        for (int ii4 = 0; ii4 < indent + 2; ii4++) {
            os.print(' ');
        }
        os.print("nodeLevel = ");
        os.print(this.nodeLevel);
        os.println(',');
        for (int ii5 = 0; ii5 < indent + 2; ii5++) {
            os.print(' ');
        }
        os.print("costStyle = ");
        os.print(this.costStyle);
        os.println(',');
        if (this.poL1bgpLsEnable != null) {
            for (int ii6 = 0; ii6 < indent + 2; ii6++) {
                os.print(' ');
            }
            os.print("poL1bgpLsEnable = ");
            os.print(this.poL1bgpLsEnable.toString());
            os.println(',');
        }
        if (this.poL2bgpLsEnable != null) {
            for (int ii7 = 0; ii7 < indent + 2; ii7++) {
                os.print(' ');
            }
            os.print("poL2bgpLsEnable = ");
            os.print(this.poL2bgpLsEnable.toString());
            os.println(',');
        }
        for (int ii8 = 0; ii8 < indent + 2; ii8++) {
            os.print(' ');
        }
        os.print("trafficEngLevel = ");
        os.print(this.trafficEngLevel);
        os.println(',');
        if (this.poIsisCircuitList != null) {
            for (int ii9 = 0; ii9 < indent + 2; ii9++) {
                os.print(' ');
            }
            os.print("poIsisCircuitList = ");
            this.poIsisCircuitList.print(os, indent + 2);
            os.println(',');
        }
        if (this.poSpfMaxInterval != null) {
            for (int ii10 = 0; ii10 < indent + 2; ii10++) {
                os.print(' ');
            }
            os.print("poSpfMaxInterval = ");
            os.print(this.poSpfMaxInterval.toString());
            os.println(',');
        }
        if (this.poSpfInitInterval != null) {
            for (int ii11 = 0; ii11 < indent + 2; ii11++) {
                os.print(' ');
            }
            os.print("poSpfInitInterval = ");
            os.print(this.poSpfInitInterval.toString());
            os.println(',');
        }
        if (this.poSpfIncrInterval != null) {
            for (int ii12 = 0; ii12 < indent + 2; ii12++) {
                os.print(' ');
            }
            os.print("poSpfIncrInterval = ");
            os.print(this.poSpfIncrInterval.toString());
            os.println(',');
        }
        if (this.polspGenMaxInterval != null) {
            for (int ii13 = 0; ii13 < indent + 2; ii13++) {
                os.print(' ');
            }
            os.print("polspGenMaxInterval = ");
            os.print(this.polspGenMaxInterval.toString());
            os.println(',');
        }
        if (this.polspGenInitInterval != null) {
            for (int ii14 = 0; ii14 < indent + 2; ii14++) {
                os.print(' ');
            }
            os.print("polspGenInitInterval = ");
            os.print(this.polspGenInitInterval.toString());
            os.println(',');
        }
        if (this.polspGenIncrInterval != null) {
            for (int ii15 = 0; ii15 < indent + 2; ii15++) {
                os.print(' ');
            }
            os.print("polspGenIncrInterval = ");
            os.print(this.polspGenIncrInterval.toString());
            os.println(',');
        }
        if (this.poOperResult != null) {
            for (int ii16 = 0; ii16 < indent + 2; ii16++) {
                os.print(' ');
            }
            os.print("poOperResult = ");
            this.poOperResult.print(os, indent + 2);
            os.println(',');
        }
        if (this.poExAttrList != null) {
            for (int ii17 = 0; ii17 < indent + 2; ii17++) {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            this.poExAttrList.print(os, indent + 2);
            os.println();
        }
        // The closing brace lines up with the indent the caller passed in.
        for (int ii18 = 0; ii18 < indent; ii18++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Top-level form, with no leading indent.
     */
    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Sends print output into an in-memory buffer. Closing the PrintStream flushes it before the
     * bytes become a String in the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
