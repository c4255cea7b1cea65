/*
 * Holds one request to change the tunnels of the switch keyed by pwSwitchKey, and converts it to
 * and from an encoded sequence. Nine mandatory members come first and are written in a fixed
 * order: the key, the old and new left and right tunnel lists, and their matching tiny-integer
 * policy lists. Fifteen optional members follow. Each one is written only when it is non-null,
 * under its own tag number from 0 to 14. deserialize reads the same order back, so serialize,
 * deserialize and print must change together whenever a member is added or moved. print renders
 * the value as indented text, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnTnlPolicy;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * All members are public and mutable. Callers fill them directly before serialize, or read them
 * after deserialize.
 */
public class QAsnModifyPwSwitchTnl implements FStruct{

    /**
     * Mandatory members start as empty instances so that serialize, deserialize and print can call
     * them without null checks. Setting one of them to null makes those calls throw
     * NullPointerException.
     */
    public QAsnUniResID pwSwitchKey = new QAsnUniResID();

    public QAsnUniResIDList oldLeftTnlList
        = new QAsnUniResIDList();

    public QAsnUniResIDList oldRightTnlList
        = new QAsnUniResIDList();

    /**
     * This tiny-integer list sits beside oldLeftTnlList by name, but nothing in this class checks
     * that the two lists have the same length.
     */
    public QAsnTinyIntList oldLeftTnlSlctPcyList = new QAsnTinyIntList();

    public QAsnTinyIntList oldRightTnlSlctPcyList = new QAsnTinyIntList();

    public QAsnUniResIDList newLeftTnlList
        = new QAsnUniResIDList();

    public QAsnUniResIDList newRightTnlList
        = new QAsnUniResIDList();

    public QAsnTinyIntList newLeftTnlSlctPcyList = new QAsnTinyIntList();

    public QAsnTinyIntList newRightTnlSlctPcyList = new QAsnTinyIntList();

    /**
     * Optional members start as null, meaning absent. serialize and print skip null ones, and
     * deserialize only assigns one when its tag is present in the input.
     */
    public QAsnErrInfo poLeftResult = null;

    public QAsnErrInfo poRightResult = null;

    /**
     * Optional key lists use tags 2 to 5. A non-null but empty list is still written, so an empty
     * list and null differ in the encoded output.
     */
    public QAsnUniResIDList poOldEgrLeftTnlKeyList = null;

    public QAsnUniResIDList poOldEgrRightTnlKeyList = null;

    public QAsnUniResIDList poNewEgrLeftTnlKeyList = null;

    public QAsnUniResIDList poNewEgrRightTnlKeyList = null;

    /**
     * Raw byte form of a tunnel policy, written as an octet string and not interpreted here. The
     * byte-array policies use tags 6 to 9.
     */
    public byte[] poOldLeftTnlPolicy = null;

    public byte[] poOldRightTnlPolicy = null;

    public byte[] poNewLeftTnlPolicy = null;

    public byte[] poNewRightTnlPolicy = null;

    /**
     * Structured policies use tags 10 and 11, apart from the byte-array policies. Both forms may
     * be set at once, and the code handles each one independently.
     */
    public QAsnTnlPolicy poNewLeftTnlPolicyObj = null;

    public QAsnTnlPolicy poNewRighTnlPolicyObj = null;

    /**
     * Name-value list carried under tag 12.
     */
    public QAsnNVSList poExAttrList = null;

    /**
     * Integer of any size, written under tag 13. print shows it in decimal through
     * BigInteger.toString.
     */
    public java.math.BigInteger poCompOperMask = null;

    /**
     * Boxed so that null can mean absent. serialize widens it to a BigInteger for the integer
     * encoding under tag 14.
     */
    public Integer poMspwDeployStatus = null;

    /**
     * Leaves the mandatory members as empty instances and every optional member null. This is the
     * starting state QAsnModifyPwSwitchTnlList uses for each element it decodes.
     */
    public QAsnModifyPwSwitchTnl() {
    }

    /**
     * Builds a copy by passing each mandatory member of arg to its type's copy constructor. It
     * does the same for each optional member that arg has set and leaves the others null.
     */
    public QAsnModifyPwSwitchTnl(QAsnModifyPwSwitchTnl arg) {
        pwSwitchKey = new QAsnUniResID(arg.pwSwitchKey);
        oldLeftTnlList = new QAsnUniResIDList(arg.oldLeftTnlList);
        oldRightTnlList = new QAsnUniResIDList(arg.oldRightTnlList);
        oldLeftTnlSlctPcyList
            = new QAsnTinyIntList(arg.oldLeftTnlSlctPcyList);
        oldRightTnlSlctPcyList
            = new QAsnTinyIntList(arg.oldRightTnlSlctPcyList);
        newLeftTnlList = new QAsnUniResIDList(arg.newLeftTnlList);
        newRightTnlList = new QAsnUniResIDList(arg.newRightTnlList);
        newLeftTnlSlctPcyList
            = new QAsnTinyIntList(arg.newLeftTnlSlctPcyList);
        newRightTnlSlctPcyList
            = new QAsnTinyIntList(arg.newRightTnlSlctPcyList);

        if (null != arg.poLeftResult) {
            poLeftResult = new QAsnErrInfo(arg.poLeftResult);
        }

        if (null != arg.poRightResult) {
            poRightResult = new QAsnErrInfo(arg.poRightResult);
        }

        if (null != arg.poOldEgrLeftTnlKeyList) {
            poOldEgrLeftTnlKeyList = new QAsnUniResIDList(arg.poOldEgrLeftTnlKeyList);
        }

        if (null != arg.poOldEgrRightTnlKeyList) {
            poOldEgrRightTnlKeyList = new QAsnUniResIDList(arg.poOldEgrRightTnlKeyList);
        }

        if (null != arg.poNewEgrLeftTnlKeyList) {
            poNewEgrLeftTnlKeyList = new QAsnUniResIDList(arg.poNewEgrLeftTnlKeyList);
        }

        if (null != arg.poNewEgrRightTnlKeyList) {
            poNewEgrRightTnlKeyList = new QAsnUniResIDList(arg.poNewEgrRightTnlKeyList);
        }

        // Allocates an array of the same length and copies every byte, so later edits to arg's
        // array do not reach this object. An empty array stays empty but non-null, so it is still
        // serialized as a present, zero-length octet string.
        if (null != arg.poOldLeftTnlPolicy) {
            poOldLeftTnlPolicy = new byte[arg.poOldLeftTnlPolicy.length];
            System.arraycopy(arg.poOldLeftTnlPolicy, 0,
                             poOldLeftTnlPolicy, 0, arg.poOldLeftTnlPolicy.length);
        }

        if (null != arg.poOldRightTnlPolicy) {
            poOldRightTnlPolicy = new byte[arg.poOldRightTnlPolicy.length];
            System.arraycopy(arg.poOldRightTnlPolicy, 0,
                             poOldRightTnlPolicy, 0, arg.poOldRightTnlPolicy.length);
        }

        if (null != arg.poNewLeftTnlPolicy){
            poNewLeftTnlPolicy = new byte[arg.poNewLeftTnlPolicy.length];
            System.arraycopy(arg.poNewLeftTnlPolicy, 0,
                             poNewLeftTnlPolicy, 0, arg.poNewLeftTnlPolicy.length);
        }

        if (null != arg.poNewRightTnlPolicy) {
            poNewRightTnlPolicy = new byte[arg.poNewRightTnlPolicy.length];
            System.arraycopy(arg.poNewRightTnlPolicy, 0,
                             poNewRightTnlPolicy, 0, arg.poNewRightTnlPolicy.length);
        }

        if (null != arg.poNewLeftTnlPolicyObj) {
            poNewLeftTnlPolicyObj = new QAsnTnlPolicy(arg.poNewLeftTnlPolicyObj);
        }

        if (null != arg.poNewRighTnlPolicyObj) {
            poNewRighTnlPolicyObj = new QAsnTnlPolicy(arg.poNewRighTnlPolicyObj);
        }

        if (null != arg.poExAttrList) {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }

        // BigInteger and Integer are immutable, so sharing the reference gives the same result as
        // a copy.
        if (null != arg.poCompOperMask){
            poCompOperMask = arg.poCompOperMask;
        }

        if (null != arg.poMspwDeployStatus){

        poMspwDeployStatus = arg.poMspwDeployStatus;
        }
    }



    /**
     * Opens a sequence and writes the nine mandatory members in declaration order. It then writes
     * each non-null optional member, each preceded by setNextImplicit with its tag, and closes
     * with finishedBy on the number serializeSequence returned. The order and tag numbers here
     * must match deserialize exactly.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        pwSwitchKey.serialize(enc);

        oldLeftTnlList.serialize(enc);

        oldRightTnlList.serialize(enc);

        oldLeftTnlSlctPcyList.serialize(enc);

        oldRightTnlSlctPcyList.serialize(enc);

        newLeftTnlList.serialize(enc);

        newRightTnlList.serialize(enc);

        newLeftTnlSlctPcyList.serialize(enc);

        newRightTnlSlctPcyList.serialize(enc);

        // setNextImplicit sits directly before the member's own serialize call so that the tag
        // goes with that member and not a later one.
        if (null != poLeftResult) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poLeftResult.serialize(enc);
        }

        if (null != poRightResult) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            poRightResult.serialize(enc);
        }

        if (null != poOldEgrLeftTnlKeyList) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            poOldEgrLeftTnlKeyList.serialize(enc);
        }

        if (null != poOldEgrRightTnlKeyList) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            poOldEgrRightTnlKeyList.serialize(enc);
        }

        if (null != poNewEgrLeftTnlKeyList) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            poNewEgrLeftTnlKeyList.serialize(enc);
        }

        if (null != poNewEgrRightTnlKeyList) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            poNewEgrRightTnlKeyList.serialize(enc);
        }

        // Byte-array policies go through serializeOctetString on the encoder, because byte[] has
        // no serialize method of its own.
        if (null != poOldLeftTnlPolicy) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            enc.serializeOctetString(poOldLeftTnlPolicy);
        }

        if (null != poOldRightTnlPolicy) {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            enc.serializeOctetString(poOldRightTnlPolicy);
        }

        if (null != poNewLeftTnlPolicy) {
            enc.setNextImplicit(Encoder.buildTag(2, 8));
            enc.serializeOctetString(poNewLeftTnlPolicy);
        }

        if (null != poNewRightTnlPolicy) {
            enc.setNextImplicit(Encoder.buildTag(2, 9));
            enc.serializeOctetString(poNewRightTnlPolicy);
        }

        if (null != poNewLeftTnlPolicyObj) {
            enc.setNextImplicit(Encoder.buildTag(2, 10));
            poNewLeftTnlPolicyObj.serialize(enc);
        }

        if (null != poNewRighTnlPolicyObj) {
            enc.setNextImplicit(Encoder.buildTag(2, 11));
            poNewRighTnlPolicyObj.serialize(enc);
        }

        if (null != poExAttrList) {
            enc.setNextImplicit(Encoder.buildTag(2, 12));
            poExAttrList.serialize(enc);
        }

        if (null != poCompOperMask) {
            enc.setNextImplicit(Encoder.buildTag(2, 13));
            enc.serializeInteger(poCompOperMask);
        }

        // Example: poMspwDeployStatus = 3 is written as BigInteger 3 under tag 14. Any int fits in
        // a BigInteger, so the widening loses nothing.
        if (null != poMspwDeployStatus){

            enc.setNextImplicit(Encoder.buildTag(2, 14));
            enc.serializeInteger(BigInteger.valueOf(poMspwDeployStatus.intValue()));
        }

        // Closes the sequence opened at the start of this method, using the number that call
        // returned.
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads in the order serialize writes. The nine mandatory members are decoded into the
     * instances already held. Then, for each tag from 0 to 14, a member is assigned only when
     * isNextOptional returns false for that tag. An optional member whose tag is absent keeps the
     * value it had before the call; a newly constructed object has them all null.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        pwSwitchKey.deserialize(dec);
        oldLeftTnlList.deserialize(dec);
        oldRightTnlList.deserialize(dec);
        oldLeftTnlSlctPcyList.deserialize(dec);
        oldRightTnlSlctPcyList.deserialize(dec);
        newLeftTnlList.deserialize(dec);
        newRightTnlList.deserialize(dec);
        newLeftTnlSlctPcyList.deserialize(dec);
        newRightTnlSlctPcyList.deserialize(dec);

        // The checks run in ascending tag order, the same order serialize writes optional members
        // in.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // A fresh QAsnErrInfo is created before decoding, so a present element never decodes
            // into an earlier value.
            poLeftResult = new QAsnErrInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poLeftResult.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            poRightResult = new QAsnErrInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poRightResult.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            poOldEgrLeftTnlKeyList = new QAsnUniResIDList();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            poOldEgrLeftTnlKeyList.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            poOldEgrRightTnlKeyList = new QAsnUniResIDList();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            poOldEgrRightTnlKeyList.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            poNewEgrLeftTnlKeyList = new QAsnUniResIDList();
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            poNewEgrLeftTnlKeyList.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            poNewEgrRightTnlKeyList = new QAsnUniResIDList();
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            poNewEgrRightTnlKeyList.deserialize(dec);
        }

        // The array from deserializeOctetString is assigned directly, with no copy made here.
        if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            poOldLeftTnlPolicy = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            poOldRightTnlPolicy = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
            dec.setNextImplicit(Decoder.buildTag(2, 8));
            poNewLeftTnlPolicy = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
            dec.setNextImplicit(Decoder.buildTag(2, 9));
            poNewRightTnlPolicy = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 10))) {
            poNewLeftTnlPolicyObj = new QAsnTnlPolicy();
            dec.setNextImplicit(Decoder.buildTag(2, 10));
            poNewLeftTnlPolicyObj.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 11))) {
            poNewRighTnlPolicyObj = new QAsnTnlPolicy();
            dec.setNextImplicit(Decoder.buildTag(2, 11));
            poNewRighTnlPolicyObj.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 12))) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 12));
            poExAttrList.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 13))) {
            dec.setNextImplicit(Decoder.buildTag(2, 13));
            // The decoded BigInteger is kept at full size; no range check applies to this member.
            poCompOperMask = dec.deserializeInteger();

        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 14))) {

        // Starts at 0 so the member is non-null even when deserializeInteger returns null; a
        // non-null result replaces it. Example: a decoded 5 gives 5. intValue keeps only the low
        // 32 bits, so 2^32 + 5 would give 5.
        poMspwDeployStatus = new Integer(0);
        dec.setNextImplicit(Decoder.buildTag(2, 14));
        BigInteger bi0 = dec.deserializeInteger();
        if (null != bi0){
            poMspwDeployStatus = Integer.valueOf(bi0.intValue());
        }
        }

        // Must use the number from deserializeSequence, so that the decoder closes this sequence
        // after the last optional member.
        dec.finishedBy(seq_nr);
    }

    /**
     * Writes the header line, then one line for each mandatory member and each non-null optional
     * member, as "name = value" indented by indent + 2 spaces. Nested members are printed with
     * indent + 2 so their own closing braces line up under the field. The closing brace goes at
     * indent spaces with no newline after it. Example at indent 0: a line "  pwSwitchKey = ...,"
     * and a final "}" in column 0.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("pwSwitchKey = ");
        pwSwitchKey.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("oldLeftTnlList = ");
        oldLeftTnlList.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("oldRightTnlList = ");
        oldRightTnlList.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("oldLeftTnlSlctPcyList = ");
        oldLeftTnlSlctPcyList.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("oldRightTnlSlctPcyList = ");
        oldRightTnlSlctPcyList.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("newLeftTnlList = ");
        newLeftTnlList.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("newRightTnlList = ");
        newRightTnlList.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("newLeftTnlSlctPcyList = ");
        newLeftTnlSlctPcyList.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("newRightTnlSlctPcyList = ");
        newRightTnlSlctPcyList.print(os, indent + 2);
        os.println(',');

        if (null != poLeftResult) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poLeftResult = ");
            poLeftResult.print(os, indent + 2);
            os.println(',');
        }

        if (null != poRightResult) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poRightResult = ");
            poRightResult.print(os, indent + 2);
            os.println(',');
        }

        if (null != poOldEgrLeftTnlKeyList) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poOldEgrLeftTnlKeyList = ");
            poOldEgrLeftTnlKeyList.print(os, indent + 2);
            os.println(',');
        }

        if (null != poOldEgrRightTnlKeyList) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poOldEgrRightTnlKeyList = ");
            poOldEgrRightTnlKeyList.print(os, indent + 2);
            os.println(',');
        }

        if (null != poNewEgrLeftTnlKeyList) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poNewEgrLeftTnlKeyList = ");
            poNewEgrLeftTnlKeyList.print(os, indent + 2);
            os.println(',');
        }

        if (null != poNewEgrRightTnlKeyList) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poNewEgrRightTnlKeyList = ");
            poNewEgrRightTnlKeyList.print(os, indent + 2);
            os.println(',');
        }

        if (null != poOldLeftTnlPolicy) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poOldLeftTnlPolicy = ");
            // Byte-array members print as the text from FStruFormat.convertToString, since they
            // have no print method.
            os.print(FStruFormat.convertToString(poOldLeftTnlPolicy));
            os.println(',');
        }

        if (null != poOldRightTnlPolicy) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poOldRightTnlPolicy = ");
            os.print(FStruFormat.convertToString(poOldRightTnlPolicy));
            os.println(',');
        }

        if (null != poNewLeftTnlPolicy) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poNewLeftTnlPolicy = ");
            os.print(FStruFormat.convertToString(poNewLeftTnlPolicy));
            os.println(',');
        }

        if (null != poNewRightTnlPolicy) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poNewRightTnlPolicy = ");
            os.print(FStruFormat.convertToString(poNewRightTnlPolicy));
            os.println(',');
        }

        if (null != poNewLeftTnlPolicyObj) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poNewLeftTnlPolicyObj = ");
            poNewLeftTnlPolicyObj.print(os, indent + 2);
            os.println(',');
        }

        if (null != poNewRighTnlPolicyObj) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poNewRighTnlPolicyObj = ");
            poNewRighTnlPolicyObj.print(os, indent + 2);
            os.println(',');
        }

        if (null != poExAttrList) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            os.println(',');
        }

        if (null != poCompOperMask) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poCompOperMask = ");
            os.print(poCompOperMask.toString());
            os.println(',');
        }

        // Only this last member ends with a plain newline and no comma. When it is null, the line
        // before keeps its trailing comma and the brace follows on the next line.
        if (null != poMspwDeployStatus){

            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poMspwDeployStatus = ");
            os.print(poMspwDeployStatus.toString());
            os.println();
        }

        for (int ii = 0; ii < indent; ii++) os.print(' ');

        os.print('}');
    }

    /**
     * Top-level form with no indentation. The output ends at "}" with no trailing newline.
     */
    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Prints into an in-memory buffer. baos.toString decodes the bytes with the platform default
     * charset, the same one the PrintStream used to encode them.
     */
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
