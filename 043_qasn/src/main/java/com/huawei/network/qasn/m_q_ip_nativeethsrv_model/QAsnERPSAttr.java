/*
 * Holds one record of ten mandatory values and twenty-one optional ones, and moves it to and from
 * an encoded sequence through the FStruct library's Encoder and Decoder. serialize writes the
 * mandatory values in a fixed order, then each optional field that is non-null, tagged with an
 * index from 0x0 to 0x14. deserialize reads the same order back and decides presence tag by tag,
 * so serialize, deserialize, the copy constructor and print must all keep one field order. A null
 * optional field means absent on both sides. print renders the record as indented text, and
 * toString captures that text as a String.
 */
package com.huawei.network.qasn.m_q_ip_nativeethsrv_model;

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
import net.quarania.util.FStruFormat;

/**
 * Fields are public and mutable. Callers set them directly before serialize and read them after
 * deserialize, and nothing here checks their ranges in between.
 */
public class QAsnERPSAttr
    implements FStruct
{
    /**
     * Mandatory int fields start at -1. deserialize leaves that value in place whenever the
     * decoder hands back null for an integer, so -1 on a decoded object can mean the value was
     * never filled. serialize always writes these fields, -1 included.
     */
    public int neID = -1;
    public int iERPSID = -1;
    /**
     * The two mandatory port indexes are created up front because deserialize fills them in place
     * rather than replacing them, and serialize and print call into them unconditionally. Setting
     * either to null makes those calls throw NullPointerException.
     */
    public QAsnUniResID eastPortIndex = new QAsnUniResID();
    public QAsnUniResID westPortIndex = new QAsnUniResID();
    public int iIsRPLOwner = -1;
    public int iCtrlVlan = -1;
    public int iHoldOffTime = -1;
    public int iGuardTime = -1;
    public int iPktTrsInterval = -1;
    public int iEntityLevel = -1;
    /**
     * From here on every field is optional: null means absent, so serialize skips it and print
     * omits it. Each maps to the tag index given by its position, from poWtrTime at 0x0 up to
     * poExAttrList at 0x14.
     */
    public Integer poWtrTime = null;
    public QAsnUniResID poRPLPortIndex = null;
    public QAsnSingleReturn poOperResult = null;
    public Integer poLastSwitchReq = null;
    public Integer poRBStatus = null;
    public Integer poDNFStatus = null;
    public Integer poStateMachineStatus = null;
    public Integer poEstPortStatus = null;
    public Integer poWstPortStatus = null;
    /**
     * Byte-array fields are encoded as octet strings. Their lengths are not checked here, so any
     * length, zero included, is written as given.
     */
    public byte[] poNECarriedWithCurPckt = null;
    public byte[] poDesNodeMacAddr = null;
    public byte[] poCurNodeMacAddr = null;
    public Integer poProtectID = null;
    public byte[] poServiceVlan = null;
    public Integer poERPSVersion = null;
    public Integer poIsSubRing = null;
    public Integer poSubRingVirChannel = null;
    public Integer poRevertive = null;
    public byte[] poErpsNotify = null;
    public Integer poTrackCfm = null;
    public QAsnNVSList poExAttrList = null;

    /**
     * Leaves every mandatory int at -1, the two port indexes as fresh objects from their
     * no-argument constructor, and every optional field null.
     */
    public QAsnERPSAttr()
    {
    }

    /**
     * Builds an independent copy. Byte arrays are cloned, and nested QAsnUniResID,
     * QAsnSingleReturn and QAsnNVSList values go through their own copy constructors. Integer
     * fields can share the same object because Integer is immutable. A null arg throws
     * NullPointerException at the first field read.
     */
    public QAsnERPSAttr(final QAsnERPSAttr arg)
    {
        this.neID = arg.neID;
        this.iERPSID = arg.iERPSID;
        // No null check here, so arg must carry non-null port indexes. The optional nested objects
        // below are copied only when present and otherwise stay null.
        this.eastPortIndex = new QAsnUniResID(arg.eastPortIndex);
        this.westPortIndex = new QAsnUniResID(arg.westPortIndex);
        this.iIsRPLOwner = arg.iIsRPLOwner;
        this.iCtrlVlan = arg.iCtrlVlan;
        this.iHoldOffTime = arg.iHoldOffTime;
        this.iGuardTime = arg.iGuardTime;
        this.iPktTrsInterval = arg.iPktTrsInterval;
        this.iEntityLevel = arg.iEntityLevel;
        if (null != arg.poWtrTime)
        {
            this.poWtrTime = arg.poWtrTime;
        }
        if (null != arg.poRPLPortIndex)
        {
            this.poRPLPortIndex = new QAsnUniResID(arg.poRPLPortIndex);
        }
        if (null != arg.poOperResult)
        {
            this.poOperResult = new QAsnSingleReturn(arg.poOperResult);
        }
        if (null != arg.poLastSwitchReq)
        {
            this.poLastSwitchReq = arg.poLastSwitchReq;
        }
        if (null != arg.poRBStatus)
        {
            this.poRBStatus = arg.poRBStatus;
        }
        if (null != arg.poDNFStatus)
        {
            this.poDNFStatus = arg.poDNFStatus;
        }
        if (null != arg.poStateMachineStatus)
        {
            this.poStateMachineStatus = arg.poStateMachineStatus;
        }
        if (null != arg.poEstPortStatus)
        {
            this.poEstPortStatus = arg.poEstPortStatus;
        }
        if (null != arg.poWstPortStatus)
        {
            this.poWstPortStatus = arg.poWstPortStatus;
        }
        // Each array gets a new buffer and an arraycopy of its full length, so later edits to
        // either object's bytes do not show through to the other. A zero-length array copies to a
        // new zero-length array, not to null.
        if (null != arg.poNECarriedWithCurPckt)
        {
            this.poNECarriedWithCurPckt = new byte[arg.poNECarriedWithCurPckt.length];
            System.arraycopy(arg.poNECarriedWithCurPckt,0,this.poNECarriedWithCurPckt,0,arg.poNECarriedWithCurPckt.length);
        }
        if (null != arg.poDesNodeMacAddr)
        {
            this.poDesNodeMacAddr = new byte[arg.poDesNodeMacAddr.length];
            System.arraycopy(arg.poDesNodeMacAddr,0,this.poDesNodeMacAddr,0,arg.poDesNodeMacAddr.length);
        }
        if (null != arg.poCurNodeMacAddr)
        {
            this.poCurNodeMacAddr = new byte[arg.poCurNodeMacAddr.length];
            System.arraycopy(arg.poCurNodeMacAddr,0,this.poCurNodeMacAddr,0,arg.poCurNodeMacAddr.length);
        }
        if (null != arg.poProtectID)
        {
            this.poProtectID = arg.poProtectID;
        }
        if (null != arg.poServiceVlan)
        {
            this.poServiceVlan = new byte[arg.poServiceVlan.length];
            System.arraycopy(arg.poServiceVlan,0,this.poServiceVlan,0,arg.poServiceVlan.length);
        }
        if (null != arg.poERPSVersion)
        {
            this.poERPSVersion = arg.poERPSVersion;
        }
        if (null != arg.poIsSubRing)
        {
            this.poIsSubRing = arg.poIsSubRing;
        }
        if (null != arg.poSubRingVirChannel)
        {
            this.poSubRingVirChannel = arg.poSubRingVirChannel;
        }
        if (null != arg.poRevertive)
        {
            this.poRevertive = arg.poRevertive;
        }
        if (null != arg.poErpsNotify)
        {
            this.poErpsNotify = new byte[arg.poErpsNotify.length];
            System.arraycopy(arg.poErpsNotify,0,this.poErpsNotify,0,arg.poErpsNotify.length);
        }
        if (null != arg.poTrackCfm)
        {
            this.poTrackCfm = arg.poTrackCfm;
        }
        if (null != arg.poExAttrList)
        {
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    /**
     * Writes a sequence whose content order is the decoding order in deserialize; reordering,
     * adding or removing any step breaks records read by the other side. Each int is widened
     * through BigInteger.valueOf, so negative values such as the -1 default are encoded as
     * negative integers.
     */
    public void serialize(Encoder enc)
        throws FStruException
    {
        // serializeSequence returns a handle that must be passed to finishedBy once every element
        // has been written.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.neID));
        enc.serializeInteger(BigInteger.valueOf(this.iERPSID));
        // Nested port indexes serialize themselves inline at this position, between iERPSID and
        // iIsRPLOwner.
        this.eastPortIndex.serialize(enc);
        this.westPortIndex.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(this.iIsRPLOwner));
        enc.serializeInteger(BigInteger.valueOf(this.iCtrlVlan));
        enc.serializeInteger(BigInteger.valueOf(this.iHoldOffTime));
        enc.serializeInteger(BigInteger.valueOf(this.iGuardTime));
        enc.serializeInteger(BigInteger.valueOf(this.iPktTrsInterval));
        enc.serializeInteger(BigInteger.valueOf(this.iEntityLevel));
        // Optional fields follow, each preceded by setNextImplicit with its own tag index so the
        // reader can tell which optional values are present. A skipped null leaves a gap in the
        // index sequence: with only poWtrTime and poOperResult set, the stream carries tags 0x0
        // and 0x2 and nothing else.
        if (null != this.poWtrTime)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0x0));
            enc.serializeInteger(BigInteger.valueOf(this.poWtrTime.intValue()));
        }
        if (null != this.poRPLPortIndex)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0x1));
            this.poRPLPortIndex.serialize(enc);
        }
        if (null != this.poOperResult)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0x2));
            this.poOperResult.serialize(enc);
        }
        if (null != this.poLastSwitchReq)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0x3));
            enc.serializeInteger(BigInteger.valueOf(this.poLastSwitchReq.intValue()));
        }
        if (null != this.poRBStatus)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0x4));
            enc.serializeInteger(BigInteger.valueOf(this.poRBStatus.intValue()));
        }
        if (null != this.poDNFStatus)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0x5));
            enc.serializeInteger(BigInteger.valueOf(this.poDNFStatus.intValue()));
        }
        if (null != this.poStateMachineStatus)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0x6));
            enc.serializeInteger(BigInteger.valueOf(this.poStateMachineStatus.intValue()));
        }
        if (null != this.poEstPortStatus)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0x7));
            enc.serializeInteger(BigInteger.valueOf(this.poEstPortStatus.intValue()));
        }
        if (null != this.poWstPortStatus)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0x8));
            enc.serializeInteger(BigInteger.valueOf(this.poWstPortStatus.intValue()));
        }
        // Byte arrays are written as octet strings with the same tagging. The array itself is
        // handed to the encoder, not a copy.
        if (null != this.poNECarriedWithCurPckt)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0x9));
            enc.serializeOctetString(this.poNECarriedWithCurPckt);
        }
        if (null != this.poDesNodeMacAddr)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0xa));
            enc.serializeOctetString(this.poDesNodeMacAddr);
        }
        if (null != this.poCurNodeMacAddr)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0xb));
            enc.serializeOctetString(this.poCurNodeMacAddr);
        }
        if (null != this.poProtectID)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0xc));
            enc.serializeInteger(BigInteger.valueOf(this.poProtectID.intValue()));
        }
        if (null != this.poServiceVlan)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0xd));
            enc.serializeOctetString(this.poServiceVlan);
        }
        if (null != this.poERPSVersion)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0xe));
            enc.serializeInteger(BigInteger.valueOf(this.poERPSVersion.intValue()));
        }
        if (null != this.poIsSubRing)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0xf));
            enc.serializeInteger(BigInteger.valueOf(this.poIsSubRing.intValue()));
        }
        if (null != this.poSubRingVirChannel)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0x10));
            enc.serializeInteger(BigInteger.valueOf(this.poSubRingVirChannel.intValue()));
        }
        if (null != this.poRevertive)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0x11));
            enc.serializeInteger(BigInteger.valueOf(this.poRevertive.intValue()));
        }
        if (null != this.poErpsNotify)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0x12));
            enc.serializeOctetString(this.poErpsNotify);
        }
        if (null != this.poTrackCfm)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0x13));
            enc.serializeInteger(BigInteger.valueOf(this.poTrackCfm.intValue()));
        }
        // poExAttrList is the last optional element, at 0x14. A new optional field would take 0x15
        // after it, with a matching read placed after 0x14 and before finishedBy in deserialize.
        if (null != this.poExAttrList)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0x14));
            this.poExAttrList.serialize(enc);
        }
        // Closes the sequence opened by serializeSequence, using the handle it returned.
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads fields into this instance in the exact order serialize writes them. Mandatory integers
     * are read without any presence test, while optional ones are read only where isNextOptional
     * for their tag is not true. Optional fields are not reset first, so when an instance is
     * reused, any tag not read keeps its earlier value.
     */
    public void deserialize(Decoder dec)
        throws FStruException
    {
        // The handle returned here is passed to finishedBy after the last optional element.
        int seq_nr = dec.deserializeSequence();
        // A null from deserializeInteger leaves the field at its previous value. A non-null value
        // is narrowed with intValue, which keeps only the low 32 bits: 2^32 + 5 becomes 5, and
        // 2^31 becomes -2147483648.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi)
        {
            this.neID = bi.intValue();
        }
        BigInteger bi1 = dec.deserializeInteger();
        if (null != bi1)
        {
            this.iERPSID = bi1.intValue();
        }
        // Port indexes are decoded in place into the existing objects, so these fields must be
        // non-null before the call.
        this.eastPortIndex.deserialize(dec);
        this.westPortIndex.deserialize(dec);
        BigInteger bi2 = dec.deserializeInteger();
        if (null != bi2)
        {
            this.iIsRPLOwner = bi2.intValue();
        }
        BigInteger bi3 = dec.deserializeInteger();
        if (null != bi3)
        {
            this.iCtrlVlan = bi3.intValue();
        }
        BigInteger bi4 = dec.deserializeInteger();
        if (null != bi4)
        {
            this.iHoldOffTime = bi4.intValue();
        }
        BigInteger bi5 = dec.deserializeInteger();
        if (null != bi5)
        {
            this.iGuardTime = bi5.intValue();
        }
        BigInteger bi6 = dec.deserializeInteger();
        if (null != bi6)
        {
            this.iPktTrsInterval = bi6.intValue();
        }
        BigInteger bi7 = dec.deserializeInteger();
        if (null != bi7)
        {
            this.iEntityLevel = bi7.intValue();
        }
        // The read happens only when isNextOptional returns false for tag 0x0. The field is first
        // set to 0 so that, if the decoder then yields null, it still shows the element as
        // present, with value 0 rather than null.
        if (dec.isNextOptional(Decoder.buildTag(2, 0x0)) != true)
        {
            this.poWtrTime = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0x0));
            BigInteger bi8 = dec.deserializeInteger();
            if (null != bi8)
            {
                this.poWtrTime = bi8.intValue();
            }
        }
        // Nested optional structures get a fresh instance each time, replacing any earlier one,
        // and then decode themselves once the tag is set.
        if (dec.isNextOptional(Decoder.buildTag(2, 0x1)) != true)
        {
            this.poRPLPortIndex = new QAsnUniResID();
            dec.setNextImplicit(Decoder.buildTag(2, 0x1));
            this.poRPLPortIndex.deserialize(dec);
        }
        if (dec.isNextOptional(Decoder.buildTag(2, 0x2)) != true)
        {
            this.poOperResult = new QAsnSingleReturn();
            dec.setNextImplicit(Decoder.buildTag(2, 0x2));
            this.poOperResult.deserialize(dec);
        }
        if (dec.isNextOptional(Decoder.buildTag(2, 0x3)) != true)
        {
            // Same pattern as poWtrTime: a 0 placeholder first, then the decoded value when the
            // decoder returns one. Every optional integer field below follows it.
            this.poLastSwitchReq = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0x3));
            BigInteger bi8 = dec.deserializeInteger();
            if (null != bi8)
            {
                this.poLastSwitchReq = bi8.intValue();
            }
        }
        if (dec.isNextOptional(Decoder.buildTag(2, 0x4)) != true)
        {
            this.poRBStatus = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0x4));
            BigInteger bi8 = dec.deserializeInteger();
            if (null != bi8)
            {
                this.poRBStatus = bi8.intValue();
            }
        }
        if (dec.isNextOptional(Decoder.buildTag(2, 0x5)) != true)
        {
            this.poDNFStatus = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0x5));
            BigInteger bi8 = dec.deserializeInteger();
            if (null != bi8)
            {
                this.poDNFStatus = bi8.intValue();
            }
        }
        if (dec.isNextOptional(Decoder.buildTag(2, 0x6)) != true)
        {
            this.poStateMachineStatus = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0x6));
            BigInteger bi8 = dec.deserializeInteger();
            if (null != bi8)
            {
                this.poStateMachineStatus = bi8.intValue();
            }
        }
        if (dec.isNextOptional(Decoder.buildTag(2, 0x7)) != true)
        {
            this.poEstPortStatus = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0x7));
            BigInteger bi8 = dec.deserializeInteger();
            if (null != bi8)
            {
                this.poEstPortStatus = bi8.intValue();
            }
        }
        if (dec.isNextOptional(Decoder.buildTag(2, 0x8)) != true)
        {
            this.poWstPortStatus = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0x8));
            BigInteger bi8 = dec.deserializeInteger();
            if (null != bi8)
            {
                this.poWstPortStatus = bi8.intValue();
            }
        }
        // Octet strings are stored as the very array the decoder returns, with no copy and no
        // length check. No placeholder is set first, so a null result leaves the field null.
        if (dec.isNextOptional(Decoder.buildTag(2, 0x9)) != true)
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0x9));
            this.poNECarriedWithCurPckt = dec.deserializeOctetString();
        }
        if (dec.isNextOptional(Decoder.buildTag(2, 0xa)) != true)
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0xa));
            this.poDesNodeMacAddr = dec.deserializeOctetString();
        }
        if (dec.isNextOptional(Decoder.buildTag(2, 0xb)) != true)
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0xb));
            this.poCurNodeMacAddr = dec.deserializeOctetString();
        }
        if (dec.isNextOptional(Decoder.buildTag(2, 0xc)) != true)
        {
            this.poProtectID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0xc));
            BigInteger bi8 = dec.deserializeInteger();
            if (null != bi8)
            {
                this.poProtectID = bi8.intValue();
            }
        }
        if (dec.isNextOptional(Decoder.buildTag(2, 0xd)) != true)
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0xd));
            this.poServiceVlan = dec.deserializeOctetString();
        }
        if (dec.isNextOptional(Decoder.buildTag(2, 0xe)) != true)
        {
            this.poERPSVersion = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0xe));
            BigInteger bi8 = dec.deserializeInteger();
            if (null != bi8)
            {
                this.poERPSVersion = bi8.intValue();
            }
        }
        if (dec.isNextOptional(Decoder.buildTag(2, 0xf)) != true)
        {
            this.poIsSubRing = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0xf));
            BigInteger bi8 = dec.deserializeInteger();
            if (null != bi8)
            {
                this.poIsSubRing = bi8.intValue();
            }
        }
        if (dec.isNextOptional(Decoder.buildTag(2, 0x10)) != true)
        {
            this.poSubRingVirChannel = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0x10));
            BigInteger bi8 = dec.deserializeInteger();
            if (null != bi8)
            {
                this.poSubRingVirChannel = bi8.intValue();
            }
        }
        if (dec.isNextOptional(Decoder.buildTag(2, 0x11)) != true)
        {
            this.poRevertive = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0x11));
            BigInteger bi8 = dec.deserializeInteger();
            if (null != bi8)
            {
                this.poRevertive = bi8.intValue();
            }
        }
        if (dec.isNextOptional(Decoder.buildTag(2, 0x12)) != true)
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0x12));
            this.poErpsNotify = dec.deserializeOctetString();
        }
        if (dec.isNextOptional(Decoder.buildTag(2, 0x13)) != true)
        {
            this.poTrackCfm = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0x13));
            BigInteger bi8 = dec.deserializeInteger();
            if (null != bi8)
            {
                this.poTrackCfm = bi8.intValue();
            }
        }
        // The list is decoded last. Any new optional field has to be read after it and before
        // finishedBy, in step with serialize.
        if (dec.isNextOptional(Decoder.buildTag(2, 0x14)) != true)
        {
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0x14));
            this.poExAttrList.deserialize(dec);
        }
        // Ends the sequence begun by deserializeSequence, using its handle.
        dec.finishedBy(seq_nr);
    }

    /**
     * Writes a multi-line text form: a header, then one line per mandatory field and per non-null
     * optional field, and a closing brace. Each field line is indented by indent + 2 spaces and
     * reads 'name = value,'; the brace sits at indent spaces. For indent 0 and neID 7, the second
     * line is '  neID = 7,'. Nested objects print themselves at indent + 2. The closing brace gets
     * no newline, so a caller nesting this record supplies its own separator.
     */
    public void print(PrintStream os, int indent)
    {
        // The header goes out without leading spaces because the caller has already positioned the
        // cursor, as this method itself does for nested fields after printing 'name = '.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(this.neID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("iERPSID = ");
        os.print(this.iERPSID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("eastPortIndex = ");
        // The nested port index prints its own braces and lines at indent + 2, and this method
        // then adds the comma and line break.
        this.eastPortIndex.print(os,indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("westPortIndex = ");
        this.westPortIndex.print(os,indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("iIsRPLOwner = ");
        os.print(this.iIsRPLOwner);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("iCtrlVlan = ");
        os.print(this.iCtrlVlan);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("iHoldOffTime = ");
        os.print(this.iHoldOffTime);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("iGuardTime = ");
        os.print(this.iGuardTime);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("iPktTrsInterval = ");
        os.print(this.iPktTrsInterval);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("iEntityLevel = ");
        os.print(this.iEntityLevel);
        os.println(',');
        // Optional fields are printed only when non-null, so the output does not show absent
        // fields at all.
        if (null != this.poWtrTime)
        {
            for (int ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }
            os.print("poWtrTime = ");
            os.print(this.poWtrTime.toString());
            os.println(',');
        }
        if (null != this.poRPLPortIndex)
        {
            for (int ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }
            os.print("poRPLPortIndex = ");
            this.poRPLPortIndex.print(os,indent + 2);
            os.println(',');
        }
        if (null != this.poOperResult)
        {
            for (int ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }
            os.print("poOperResult = ");
            this.poOperResult.print(os,indent + 2);
            os.println(',');
        }
        if (null != this.poLastSwitchReq)
        {
            for (int ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }
            os.print("poLastSwitchReq = ");
            os.print(this.poLastSwitchReq.toString());
            os.println(',');
        }
        if (null != this.poRBStatus)
        {
            for (int ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }
            os.print("poRBStatus = ");
            os.print(this.poRBStatus.toString());
            os.println(',');
        }
        if (null != this.poDNFStatus)
        {
            for (int ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }
            os.print("poDNFStatus = ");
            os.print(this.poDNFStatus.toString());
            os.println(',');
        }
        if (null != this.poStateMachineStatus)
        {
            for (int ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }
            os.print("poStateMachineStatus = ");
            os.print(this.poStateMachineStatus.toString());
            os.println(',');
        }
        if (null != this.poEstPortStatus)
        {
            for (int ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }
            os.print("poEstPortStatus = ");
            os.print(this.poEstPortStatus.toString());
            os.println(',');
        }
        if (null != this.poWstPortStatus)
        {
            for (int ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }
            os.print("poWstPortStatus = ");
            os.print(this.poWstPortStatus.toString());
            os.println(',');
        }
        if (null != this.poNECarriedWithCurPckt)
        {
            for (int ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }
            os.print("poNECarriedWithCurPckt = ");
            // Byte arrays are turned into text by FStruFormat.convertToString rather than printed
            // as Java array references.
            os.print(FStruFormat.convertToString(this.poNECarriedWithCurPckt));
            os.println(',');
        }
        if (null != this.poDesNodeMacAddr)
        {
            for (int ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }
            os.print("poDesNodeMacAddr = ");
            os.print(FStruFormat.convertToString(this.poDesNodeMacAddr));
            os.println(',');
        }
        if (null != this.poCurNodeMacAddr)
        {
            for (int ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }
            os.print("poCurNodeMacAddr = ");
            os.print(FStruFormat.convertToString(this.poCurNodeMacAddr));
            os.println(',');
        }
        if (null != this.poProtectID)
        {
            for (int ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }
            os.print("poProtectID = ");
            os.print(this.poProtectID.toString());
            os.println(',');
        }
        if (null != this.poServiceVlan)
        {
            for (int ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }
            os.print("poServiceVlan = ");
            os.print(FStruFormat.convertToString(this.poServiceVlan));
            os.println(',');
        }
        if (null != this.poERPSVersion)
        {
            for (int ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }
            os.print("poERPSVersion = ");
            os.print(this.poERPSVersion.toString());
            os.println(',');
        }
        if (null != this.poIsSubRing)
        {
            for (int ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }
            os.print("poIsSubRing = ");
            os.print(this.poIsSubRing.toString());
            os.println(',');
        }
        if (null != this.poSubRingVirChannel)
        {
            for (int ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }
            os.print("poSubRingVirChannel = ");
            os.print(this.poSubRingVirChannel.toString());
            os.println(',');
        }
        if (null != this.poRevertive)
        {
            for (int ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }
            os.print("poRevertive = ");
            os.print(this.poRevertive.toString());
            os.println(',');
        }
        if (null != this.poErpsNotify)
        {
            for (int ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }
            os.print("poErpsNotify = ");
            os.print(FStruFormat.convertToString(this.poErpsNotify));
            os.println(',');
        }
        if (null != this.poTrackCfm)
        {
            for (int ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }
            os.print("poTrackCfm = ");
            os.print(this.poTrackCfm.toString());
            os.println(',');
        }
        // poExAttrList is followed by a bare newline instead of a comma. When it is absent, the
        // output ends with the previous field's line and its trailing comma.
        if (null != this.poExAttrList)
        {
            for (int ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            this.poExAttrList.print(os,indent + 2);
            os.println();
        }
        // The closing brace lines up with the indent the caller passed, which is the column where
        // the caller printed this field's name.
        for (int ii = 0; ii < indent; ++ii)
        {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Convenience form that starts at indent 0; toString goes through it.
     */
    public void print(PrintStream os)
    {
        print(os,0);
    }

    /**
     * Returns the same text that print(os) produces. close flushes the PrintStream into the buffer
     * before it is read, and baos.toString decodes the bytes with the platform default charset.
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
