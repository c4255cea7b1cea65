/*
 * Holds the mQ-LB-para settings and converts them to and from the fstru encoding, and can also
 * print them in readable form. Six int settings are mandatory and always written first, untagged,
 * in declaration order. The seven nullable fields after them are optional, and each is written
 * only when non-null, under an implicit tag numbered 0 to 6. deserialize reads in exactly that
 * order and takes an optional field only when its tag is next, so both methods must change
 * together.
 */
package com.huawei.network.qasn.m_q_ip_tpoam_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * mQ-LB-para
 */
public class QAsnTPOamLbPara
    implements FStruct
{
    /**
     * iInterval through iExp are mandatory: the -1 set by the no-arg constructor is what gets
     * encoded if a caller never assigns them.
     */
    public int iInterval;
    public int iCount;
    public int iTtl;
    public int iLength;
    public int iTimeOut;
    public int iExp;

    /**
     * ping的包数
     */
    public Integer iPacketNum;
    public Integer poPeerNodeType;
    public byte[] poPeerStrLrsID;
    public byte[] poPeerNodeID;
    public Integer poRequestTlv;
    public Integer poIfNum;

    /**
     * mQ-NVS-List
     */
    public QAsnNVSList poExAttrList;

    /**
     * Sets the six mandatory ints to -1 and leaves all optional fields null, so a fresh instance
     * encodes only the six ints.
     */
    public QAsnTPOamLbPara()
    {
        iInterval = -1;
        iCount = -1;
        iTtl = -1;
        iLength = -1;
        iTimeOut = -1;
        iExp = -1;
        iPacketNum = null;
        poPeerNodeType = null;
        poPeerStrLrsID = null; 
        poPeerNodeID = null; 
        poRequestTlv = null;
        poIfNum = null;
        poExAttrList = null;
    }

    /**
     * The two byte arrays get fresh arrays of the same length, and poExAttrList goes through its
     * copy constructor. Integer fields are shared, which is harmless because Integer is immutable.
     * arg must be non-null, and null optional fields stay null.
     */
    public QAsnTPOamLbPara(QAsnTPOamLbPara arg)
    {
        iInterval = arg.iInterval;
        iCount = arg.iCount;
        iTtl = arg.iTtl;
        iLength = arg.iLength;
        iTimeOut = arg.iTimeOut;
        iExp = arg.iExp;
        if (null != arg.iPacketNum) {
            iPacketNum = arg.iPacketNum;
        } else {
            iPacketNum = null;
        }
        if (null != arg.poPeerNodeType) {
            poPeerNodeType = arg.poPeerNodeType;
        } else {
            poPeerNodeType = null;
        }
        if (null != arg.poPeerStrLrsID) {
            poPeerStrLrsID = new byte[arg.poPeerStrLrsID.length];
            System.arraycopy(arg.poPeerStrLrsID, 0, poPeerStrLrsID, 0, arg.poPeerStrLrsID.length);
        } else {
            poPeerStrLrsID = null;
        }
        if (null != arg.poPeerNodeID) {
            poPeerNodeID = new byte[arg.poPeerNodeID.length];
            System.arraycopy(arg.poPeerNodeID, 0, poPeerNodeID, 0, arg.poPeerNodeID.length);
        } else {
            poPeerNodeID = null;
        }
        if (null != arg.poRequestTlv) {
            poRequestTlv = arg.poRequestTlv;
        } else {
            poRequestTlv = null;
        }
        if (null != arg.poIfNum) {
            poIfNum = arg.poIfNum;
        } else {
            poIfNum = null;
        }
        if (null != arg.poExAttrList) {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        } else {
            poExAttrList = null;
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // No tag is set for the mandatory integers, so only their position identifies them on
        // decode.
        enc.serializeInteger(BigInteger.valueOf(iInterval));
        enc.serializeInteger(BigInteger.valueOf(iCount));
        enc.serializeInteger(BigInteger.valueOf(iTtl));
        enc.serializeInteger(BigInteger.valueOf(iLength));
        enc.serializeInteger(BigInteger.valueOf(iTimeOut));
        enc.serializeInteger(BigInteger.valueOf(iExp));
        if (null != iPacketNum) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(iPacketNum.intValue()));
        }
        if (null != poPeerNodeType) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(poPeerNodeType.intValue()));
        }
        // The octet-string optionals take tags 2 and 3 between the integer ones, so tag numbers
        // follow field order, not value type.
        if (null != poPeerStrLrsID) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeOctetString(poPeerStrLrsID);
        }
        if (null != poPeerNodeID) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeOctetString(poPeerNodeID);
        }
        if (null != poRequestTlv) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(BigInteger.valueOf(poRequestTlv.intValue()));
        }
        if (null != poIfNum) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeInteger(BigInteger.valueOf(poIfNum.intValue()));
        }
        if (null != poExAttrList) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads the six mandatory integers in order; when the decoder yields null, a field keeps its
     * current value, such as -1 on a fresh instance. Optional fields whose tag is absent are
     * likewise left as they were rather than reset to null.
     */
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // One holder is reused for every integer read below, so each read must be checked before
        // the next overwrites it.
        BigInteger value = null;
        value = dec.deserializeInteger();
        if (null != value) {
            // intValue keeps only the low 32 bits, so 4294967297 (2^32 + 1) becomes 1.
            iInterval = value.intValue();
        }
        value = dec.deserializeInteger();
        if (null != value) {
            iCount = value.intValue();
        }
        value = dec.deserializeInteger();
        if (null != value) {
            iTtl = value.intValue();
        }
        value = dec.deserializeInteger();
        if (null != value) {
            iLength = value.intValue();
        }
        value = dec.deserializeInteger();
        if (null != value) {
            iTimeOut = value.intValue();
        }
        value = dec.deserializeInteger();
        if (null != value) {
            iExp = value.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Preset to 0, so a present tag whose decoded value is null gives 0 instead of null.
            iPacketNum = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            value = dec.deserializeInteger();
            if (null != value) {
                iPacketNum = value.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            poPeerNodeType = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            value = dec.deserializeInteger();
            if (null != value) {
                poPeerNodeType = value.intValue();
            }
        }
        // Octet strings are stored as the decoder returns them, with no preset default.
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            poPeerStrLrsID = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            poPeerNodeID = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            poRequestTlv = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            value = dec.deserializeInteger();
            if (null != value) {
                poRequestTlv = value.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            poIfNum = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            value = dec.deserializeInteger();
            if (null != value) {
                poIfNum = value.intValue();
            }
        }
        // A new list is created and decodes its own contents once the implicit tag is set.
        if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * The six ints are always printed, including their -1 defaults, while optional lines appear
     * only for non-null fields. Every line ends in a comma except poExAttrList, and the closing
     * brace is indented by indent with no newline after it.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iInterval = ");
        os.print(iInterval);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iCount = ");
        os.print(iCount);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iTtl = ");
        os.print(iTtl);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iLength = ");
        os.print(iLength);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iTimeOut = ");
        os.print(iTimeOut);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iExp = ");
        os.print(iExp);
        os.println(',');
        if (null != iPacketNum) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("iPacketNum = ");
            os.print(iPacketNum.toString());
            os.println(',');
        }
        if (null != poPeerNodeType) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poPeerNodeType = ");
            os.print(poPeerNodeType.toString());
            os.println(',');
        }
        if (null != poPeerStrLrsID) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poPeerStrLrsID = ");
            os.print(FStruFormat.convertToString(poPeerStrLrsID));
            os.println(',');
        }
        if (null != poPeerNodeID) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poPeerNodeID = ");
            os.print(FStruFormat.convertToString(poPeerNodeID));
            os.println(',');
        }
        if (null != poRequestTlv) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poRequestTlv = ");
            os.print(poRequestTlv.toString());
            os.println(',');
        }
        if (null != poIfNum) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poIfNum = ");
            os.print(poIfNum.toString());
            os.println(',');
        }
        if (null != poExAttrList) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            os.println();
        }

        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    /**
     * Renders print(os, 0) into memory using the platform default charset.
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
};
