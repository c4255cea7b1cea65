/*
 * Holds a set of network probe parameters and converts them to and from an encoded sequence
 * through the FStruct encoder and decoder, and to readable text. The first three byte-array fields
 * and the six int fields are always written, in a fixed order. The seventeen nullable fields after
 * them are optional: each is written only when non-null, under an implicit tag built from 2 and
 * its position, numbered 0 to 16. deserialize must read the fields in exactly the order and with
 * exactly the tags that serialize writes them, so any new or reordered field must change both
 * methods together. print renders the same fields, and toString captures that output as a string.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * This class implements the FStruct QAsnTracertParam.
 */
public class QAsnTracertParam implements FStruct
{

    /**
     * The field sourceIp.
     */
    public byte[] sourceIp;

    /**
     * The field destination.
     */
    public byte[] destination;

    /**
     * The field destMask.
     */
    public byte[] destMask;

    /**
     * The field echoRequest.
     */
    public int echoRequest = -1;

    /**
     * The field sendDistant.
     */
    public int sendDistant = -1;

    /**
     * The field sendMessagelen.
     */
    public int sendMessagelen = -1;

    /**
     * The field firstTtl.
     */
    public int firstTtl = -1;

    /**
     * The field maxTtl.
     */
    public int maxTtl = -1;

    /**
     * The field replyTimeOut.
     */
    public int replyTimeOut = -1;

    /**
     * The field replyType.
     */
    public Integer replyType = null;

    /**
     * The field poEXP.
     */
    public Integer poEXP = null;

    /**
     * The field poLspVersion.
     */
    public Integer poLspVersion = null;

    /**
     * The field poTtlCopyMode.
     */
    public Integer poTtlCopyMode = null;

    /**
     * The field poUniType.
     */
    public Integer poUniType = null;

    /**
     * The field poUniKey.
     */
    public QAsnUniResID poUniKey = null;

    /**
     * The field poTos.
     */
    public Integer poTos = null;

    /**
     * The field poExAttrList.
     */
    public QAsnNVSList poExAttrList = null;

    /**
     * The field poRemoteAddr.
     */
    public byte[] poRemoteAddr = null;

    /**
     * The field poFragmentFlag.
     */
    public byte[] poFragmentFlag = null;

    /**
     * The field destIpv6.
     */
    public byte[] destIpv6 = null;

    /**
     * The field downStreamIpv6Addr.
     */
    public byte[] downStreamIpv6Addr = null;

    /**
     * The field poDscp.
     */
    public Integer poDscp = null;

    /**
     * The field poAddrType.
     */
    public Integer poAddrType = null;

    /**
     * The field poUdpPort.
     */
    public Integer poUdpPort = null;

    /**
     * The field poEndOp.
     */
    public byte[] poEndOp = null;

    /**
     * The field poPeerAddr.
     */
    public byte[] poPeerAddr = null;



    /**
     * The default constructor.
     */
    public QAsnTracertParam()
    {
        // nothing to do here.
    }

    /**
     * The copy constructor.
     *
     * @param arg the instance to copy.
     */
    public QAsnTracertParam(QAsnTracertParam arg)
    {
        // The three leading arrays are copied without a null check, so copying an instance whose
        // sourceIp, destination or destMask is still null throws NullPointerException. Each array
        // gets a new buffer, so changing bytes in the copy leaves the source unchanged.
        sourceIp = new byte[arg.sourceIp.length];
        System.arraycopy(arg.sourceIp, 0, sourceIp, 0, arg.sourceIp.length);
        destination = new byte[arg.destination.length];
        System.arraycopy(arg.destination, 0, destination, 0, arg.destination.length);
        destMask = new byte[arg.destMask.length];
        System.arraycopy(arg.destMask, 0, destMask, 0, arg.destMask.length);
        // Primitive fields are copied as they are, including the -1 they start with when they were
        // never set or decoded.
        echoRequest = arg.echoRequest;
        sendDistant = arg.sendDistant;
        sendMessagelen = arg.sendMessagelen;
        firstTtl = arg.firstTtl;
        maxTtl = arg.maxTtl;
        replyTimeOut = arg.replyTimeOut;
        // An optional field that is null in the source is skipped and stays at its null default,
        // so it still counts as absent for serialize and print. Integer values are immutable, so
        // sharing the boxed value is enough.
        if (arg.replyType != null) {
            replyType = arg.replyType;
        }
        if (arg.poEXP != null) {
            poEXP = arg.poEXP;
        }
        if (arg.poLspVersion != null) {
            poLspVersion = arg.poLspVersion;
        }
        if (arg.poTtlCopyMode != null) {
            poTtlCopyMode = arg.poTtlCopyMode;
        }
        if (arg.poUniType != null) {
            poUniType = arg.poUniType;
        }
        // The nested key is rebuilt through its own copy constructor, so the two instances do not
        // hold the same key object.
        if (arg.poUniKey != null) {
            poUniKey = new QAsnUniResID(arg.poUniKey);
        }
        if (arg.poTos != null) {
            poTos = arg.poTos;
        }
        // As with the key, a new list object is built from the source list rather than sharing the
        // reference.
        if (arg.poExAttrList != null) {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
        // The optional byte arrays get fresh buffers only when present, in the same way as the
        // three leading arrays.
        if (arg.poRemoteAddr != null) {
            poRemoteAddr = new byte[arg.poRemoteAddr.length];
            System.arraycopy(arg.poRemoteAddr, 0, poRemoteAddr, 0, arg.poRemoteAddr.length);
        }
        if (arg.poFragmentFlag != null) {
            poFragmentFlag = new byte[arg.poFragmentFlag.length];
            System.arraycopy(arg.poFragmentFlag, 0, poFragmentFlag, 0, arg.poFragmentFlag.length);
        }
        if (arg.destIpv6 != null) {
            destIpv6 = new byte[arg.destIpv6.length];
            System.arraycopy(arg.destIpv6, 0, destIpv6, 0, arg.destIpv6.length);
        }
        if (arg.downStreamIpv6Addr != null) {
            downStreamIpv6Addr = new byte[arg.downStreamIpv6Addr.length];
            System.arraycopy(arg.downStreamIpv6Addr, 0, downStreamIpv6Addr, 0, arg.downStreamIpv6Addr.length);
        }
        if (arg.poDscp != null) {
            poDscp = arg.poDscp;
        }
        if (arg.poAddrType != null) {
            poAddrType = arg.poAddrType;
        }
        if (arg.poUdpPort != null) {
            poUdpPort = arg.poUdpPort;
        }
        if (arg.poEndOp != null) {
            poEndOp = new byte[arg.poEndOp.length];
            System.arraycopy(arg.poEndOp, 0, poEndOp, 0, arg.poEndOp.length);
        }
        if (arg.poPeerAddr != null) {
            poPeerAddr = new byte[arg.poPeerAddr.length];
            System.arraycopy(arg.poPeerAddr, 0, poPeerAddr, 0, arg.poPeerAddr.length);
        }
    }

    /**
     * A method to encode the content of this class.
     *
     * @param enc the used encoder.
     * @throws FStruException if operation fails.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // The returned number marks the open sequence and must be handed to finishedBy at the end,
        // so every element written between the two calls belongs to this sequence.
        int seq_nr = enc.serializeSequence();
        // The three octet strings are passed as they are, whether empty or null, with no check
        // here on length or content.
        enc.serializeOctetString(sourceIp);
        enc.serializeOctetString(destination);
        enc.serializeOctetString(destMask);
        // Mandatory ints are written with no range check, so an unset field goes out as the
        // integer -1.
        enc.serializeInteger(BigInteger.valueOf(echoRequest));
        enc.serializeInteger(BigInteger.valueOf(sendDistant));
        enc.serializeInteger(BigInteger.valueOf(sendMessagelen));
        enc.serializeInteger(BigInteger.valueOf(firstTtl));
        enc.serializeInteger(BigInteger.valueOf(maxTtl));
        enc.serializeInteger(BigInteger.valueOf(replyTimeOut));
        // Presence is decided only by null. When replyType is null, nothing is written for tag
        // index 0 and the decoder finds the next element instead.
        if (replyType != null) {
            // setNextImplicit must come right before the element it applies to, so the integer
            // that follows carries the tag built from (2, 0) in place of its own.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(replyType.intValue()));
        }
        if (poEXP != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(poEXP.intValue()));
        }
        if (poLspVersion != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(BigInteger.valueOf(poLspVersion.intValue()));
        }
        if (poTtlCopyMode != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(BigInteger.valueOf(poTtlCopyMode.intValue()));
        }
        if (poUniType != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(BigInteger.valueOf(poUniType.intValue()));
        }
        if (poUniKey != null) {
            // A nested structure gets the implicit tag in the same way, and its own serialize then
            // writes its content.
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            poUniKey.serialize(enc);
        }
        if (poTos != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            enc.serializeInteger(BigInteger.valueOf(poTos.intValue()));
        }
        if (poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            poExAttrList.serialize(enc);
        }
        // Optional byte arrays use the same pattern: the tag index is the field's position among
        // the optional fields, here 8.
        if (poRemoteAddr != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 8));
            enc.serializeOctetString(poRemoteAddr);
        }
        if (poFragmentFlag != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 9));
            enc.serializeOctetString(poFragmentFlag);
        }
        if (destIpv6 != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 10));
            enc.serializeOctetString(destIpv6);
        }
        if (downStreamIpv6Addr != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 11));
            enc.serializeOctetString(downStreamIpv6Addr);
        }
        if (poDscp != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 12));
            enc.serializeInteger(BigInteger.valueOf(poDscp.intValue()));
        }
        if (poAddrType != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 13));
            enc.serializeInteger(BigInteger.valueOf(poAddrType.intValue()));
        }
        if (poUdpPort != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 14));
            enc.serializeInteger(BigInteger.valueOf(poUdpPort.intValue()));
        }
        if (poEndOp != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 15));
            enc.serializeOctetString(poEndOp);
        }
        // poPeerAddr has the highest index, 16, so it is the last element inside the sequence.
        if (poPeerAddr != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 16));
            enc.serializeOctetString(poPeerAddr);
        }
        // Closes the sequence opened at the start of this method.
        enc.finishedBy(seq_nr);
    }

    /**
     * A method to decode the sub elements of this class.
     *
     * @param dec the used decoder.
     * @throws FStruException if operation fails.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        // Opens the sequence that finishedBy closes at the end. The order of the reads below
        // mirrors serialize.
        int seq_nr = dec.deserializeSequence();
        // The leading octet strings are replaced by whatever the decoder returns, with no length
        // check.
        sourceIp = dec.deserializeOctetString();
        destination = dec.deserializeOctetString();
        destMask = dec.deserializeOctetString();
        // When the decoder returns null, the field keeps its current value. A fresh instance
        // therefore leaves echoRequest at -1. BigInteger.intValue keeps only the low 32 bits, so a
        // value above Integer.MAX_VALUE wraps around instead of failing.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            echoRequest = bi.intValue();
        }
        BigInteger bi1 = dec.deserializeInteger();
        if (null != bi1) {
            sendDistant = bi1.intValue();
        }
        BigInteger bi2 = dec.deserializeInteger();
        if (null != bi2) {
            sendMessagelen = bi2.intValue();
        }
        BigInteger bi3 = dec.deserializeInteger();
        if (null != bi3) {
            firstTtl = bi3.intValue();
        }
        BigInteger bi4 = dec.deserializeInteger();
        if (null != bi4) {
            maxTtl = bi4.intValue();
        }
        BigInteger bi5 = dec.deserializeInteger();
        if (null != bi5) {
            replyTimeOut = bi5.intValue();
        }
        // The element is read only when isNextOptional returns false for tag (2, 0). Otherwise
        // replyType is left as it was, which on a reused instance may be a value from an earlier
        // decode rather than null.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Setting 0 first means that if the integer decodes as null, the field still ends up
            // non-null, as 0, and so counts as present.
            replyType = new Integer(0);
            // Tells the decoder to expect the implicit tag on the next element before the integer
            // itself is read.
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bi6 = dec.deserializeInteger();
            if (null != bi6) {
                replyType = bi6.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            poEXP = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger bi6 = dec.deserializeInteger();
            if (null != bi6) {
                poEXP = bi6.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            poLspVersion = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            BigInteger bi6 = dec.deserializeInteger();
            if (null != bi6) {
                poLspVersion = bi6.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            poTtlCopyMode = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            BigInteger bi6 = dec.deserializeInteger();
            if (null != bi6) {
                poTtlCopyMode = bi6.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            poUniType = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            BigInteger bi6 = dec.deserializeInteger();
            if (null != bi6) {
                poUniType = bi6.intValue();
            }
        }
        // A new key object is created before it is filled, so the key is not decoded into an
        // object still held by an earlier copy.
        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            poUniKey = new QAsnUniResID();
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            poUniKey.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
            poTos = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            BigInteger bi6 = dec.deserializeInteger();
            if (null != bi6) {
                poTos = bi6.intValue();
            }
        }
        // The list is replaced with a new instance before decoding, in the same way as the key.
        if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            poExAttrList.deserialize(dec);
        }
        // Optional octet strings need no placeholder: the decoded array is assigned directly.
        if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
            dec.setNextImplicit(Decoder.buildTag(2, 8));
            poRemoteAddr = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
            dec.setNextImplicit(Decoder.buildTag(2, 9));
            poFragmentFlag = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 10))) {
            dec.setNextImplicit(Decoder.buildTag(2, 10));
            destIpv6 = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 11))) {
            dec.setNextImplicit(Decoder.buildTag(2, 11));
            downStreamIpv6Addr = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 12))) {
            poDscp = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 12));
            BigInteger bi6 = dec.deserializeInteger();
            if (null != bi6) {
                poDscp = bi6.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 13))) {
            poAddrType = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 13));
            BigInteger bi6 = dec.deserializeInteger();
            if (null != bi6) {
                poAddrType = bi6.intValue();
            }
        }
        // poUdpPort follows the same pattern: it becomes 0 first, then takes the decoded value
        // when one is returned.
        if (!dec.isNextOptional(Decoder.buildTag(2, 14))) {
            poUdpPort = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 14));
            BigInteger bi6 = dec.deserializeInteger();
            if (null != bi6) {
                poUdpPort = bi6.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 15))) {
            dec.setNextImplicit(Decoder.buildTag(2, 15));
            poEndOp = dec.deserializeOctetString();
        }
        // The last optional element, tag index 16. Anything after it is left for finishedBy to
        // handle.
        if (!dec.isNextOptional(Decoder.buildTag(2, 16))) {
            dec.setNextImplicit(Decoder.buildTag(2, 16));
            poPeerAddr = dec.deserializeOctetString();
        }
        // Closes the sequence opened at the start of this method, with the number that call
        // returned.
        dec.finishedBy(seq_nr);
    }

    /**
     * A method to write out the content of this class to a stream.
     *
     * @param os the used stream.
     * @param indent indentation of text.
     */
    public void print(java.io.PrintStream os, int indent)
    {
        // The header ends its own line. Each field line then starts with indent + 2 spaces, so
        // indent 4 gives six spaces before every field name.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("sourceIp = ");
        // Byte arrays are turned into text by FStruFormat.convertToString and are never printed
        // raw.
        os.print(FStruFormat.convertToString(sourceIp));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("destination = ");
        os.print(FStruFormat.convertToString(destination));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("destMask = ");
        os.print(FStruFormat.convertToString(destMask));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        // Int fields print their plain value, so an unset field shows as -1.
        os.print("echoRequest = ");
        os.print(echoRequest);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("sendDistant = ");
        os.print(sendDistant);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("sendMessagelen = ");
        os.print(sendMessagelen);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("firstTtl = ");
        os.print(firstTtl);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("maxTtl = ");
        os.print(maxTtl);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("replyTimeOut = ");
        os.print(replyTimeOut);
        os.println(',');
        // Optional fields appear only when non-null, so an absent field leaves no line at all, not
        // even an empty one.
        if (replyType != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("replyType = ");
            os.print(replyType.toString());
            os.println(',');
        }
        if (poEXP != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poEXP = ");
            os.print(poEXP.toString());
            os.println(',');
        }
        if (poLspVersion != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poLspVersion = ");
            os.print(poLspVersion.toString());
            os.println(',');
        }
        if (poTtlCopyMode != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poTtlCopyMode = ");
            os.print(poTtlCopyMode.toString());
            os.println(',');
        }
        if (poUniType != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poUniType = ");
            os.print(poUniType.toString());
            os.println(',');
        }
        if (poUniKey != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poUniKey = ");
            // Nested structures print themselves at indent + 2, so their own field lines sit two
            // spaces deeper than this object's. Their closing brace is followed by the comma
            // printed here.
            poUniKey.print(os, indent + 2);
            os.println(',');
        }
        if (poTos != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poTos = ");
            os.print(poTos.toString());
            os.println(',');
        }
        if (poExAttrList != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            os.println(',');
        }
        if (poRemoteAddr != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poRemoteAddr = ");
            os.print(FStruFormat.convertToString(poRemoteAddr));
            os.println(',');
        }
        if (poFragmentFlag != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poFragmentFlag = ");
            os.print(FStruFormat.convertToString(poFragmentFlag));
            os.println(',');
        }
        if (destIpv6 != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("destIpv6 = ");
            os.print(FStruFormat.convertToString(destIpv6));
            os.println(',');
        }
        if (downStreamIpv6Addr != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("downStreamIpv6Addr = ");
            os.print(FStruFormat.convertToString(downStreamIpv6Addr));
            os.println(',');
        }
        if (poDscp != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poDscp = ");
            os.print(poDscp.toString());
            os.println(',');
        }
        if (poAddrType != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poAddrType = ");
            os.print(poAddrType.toString());
            os.println(',');
        }
        if (poUdpPort != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poUdpPort = ");
            os.print(poUdpPort.toString());
            os.println(',');
        }
        if (poEndOp != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poEndOp = ");
            os.print(FStruFormat.convertToString(poEndOp));
            os.println(',');
        }
        // Only this last field ends without a comma. When poPeerAddr is null, the last printed
        // line keeps its trailing comma.
        if (poPeerAddr != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poPeerAddr = ");
            os.print(FStruFormat.convertToString(poPeerAddr));
            os.println();
        }
        // The closing brace is placed at the caller's indent and gets no newline. That lets an
        // enclosing structure's print add its comma on the same line.
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }


    /**
     * A method to write out the content of this class to a stream.
     *
     * @param os the used stream.
     */
    public void print(java.io.PrintStream os)
    {
        // Prints at the left margin with no outer indentation.
        print(os, 0);
    }

    /**
     * A method to convert the content of this class into a string.
     *
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        // Captures the text form by running print into an in-memory buffer.
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        // Closing the PrintStream flushes it, so all printed text is in the buffer before it is
        // read.
        ps.close();
        // ByteArrayOutputStream.toString decodes the bytes with the platform default charset.
        return baos.toString();
    }

}
