/*
 * Holds one record of ring base data as public fields. It converts the record to and from a tagged
 * sequence encoding through the FStruct encoder and decoder, and can also write an indented text
 * dump. serialize writes the fields in declaration order inside one sequence, and deserialize must
 * read them back in exactly that order, so adding, removing or reordering a field means changing
 * serialize, deserialize and print together. Four members are optional: poResult comes before the
 * required fields, and poOperMask, poExAttrList and poSliceID come after them; each is present
 * only when non-null and is marked with its own implicit tag. toString goes through print, which
 * goes through the indented print.
 */
package com.huawei.network.qasn.m_q_ip_spring_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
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
 * This class defines QAsnSPRingBaseInfo.
 */
public class QAsnSPRingBaseInfo implements FStruct
{
    /**
     * Optional; null means absent, so serialize skips it and print leaves out its line.
     */
    public QAsnErrInfo poResult = null;
    /**
     * Required structured members start with non-null instances so serialize and deserialize can
     * call into them directly. The byte arrays below start null and must be set before this object
     * is passed to the copy constructor, which reads their lengths.
     */
    public QAsnUniResID sprFDN = new QAsnUniResID();
    public byte[] name;
    /**
     * Integer fields default to -1, and deserialize keeps that value whenever the decoder yields
     * null for the field.
     */
    public int ringID = -1;
    public int nodeID = -1;
    public int type = -1;
    public byte[] eastNextHop;
    public byte[] westNextHop;
    public QAsnUniResID eastPort = new QAsnUniResID();
    public QAsnUniResID westPort = new QAsnUniResID();
    public QAsnNodeIDAndLSRIDPareList ringMemberList = new QAsnNodeIDAndLSRIDPareList();
    public int mtu = -1;
    public int eastWorkExp = -1;
    public int westWorkExp = -1;
    public int eastProtectExp = -1;
    public int westProtectExp = -1;
    public byte[] cir;
    public byte[] pir;
    public byte[] cbs;
    public byte[] pbs;
    public byte[] eastRemainCir;
    public byte[] westRemainCir;
    /**
     * Trailing optional members; null means the member is left out of the encoding and of the
     * print output.
     */
    public Integer poOperMask = null;
    public QAsnNVSList poExAttrList = null;
    public Integer poSliceID = null;

    public QAsnSPRingBaseInfo()
    {
    }

    /**
     * Copies arg field by field. Each byte array gets a new array of the same length filled by
     * System.arraycopy, nested structures go through their own copy constructors, and the boxed
     * Integers are shared because they are immutable. arg and each of its byte arrays must be
     * non-null, or reading length throws NullPointerException; a null optional member stays null
     * here.
     */
    public QAsnSPRingBaseInfo(QAsnSPRingBaseInfo arg)
    {
        if (arg.poResult != null)
        {
            poResult = new QAsnErrInfo(arg.poResult);
        }
        sprFDN = new QAsnUniResID(arg.sprFDN);
        name = new byte[arg.name.length];
        System.arraycopy(arg.name, 0, name, 0, arg.name.length);
        ringID = arg.ringID;
        nodeID = arg.nodeID;
        type = arg.type;
        eastNextHop = new byte[arg.eastNextHop.length];
        System.arraycopy(arg.eastNextHop, 0, eastNextHop, 0, arg.eastNextHop.length);
        westNextHop = new byte[arg.westNextHop.length];
        System.arraycopy(arg.westNextHop, 0, westNextHop, 0, arg.westNextHop.length);
        eastPort = new QAsnUniResID(arg.eastPort);
        westPort = new QAsnUniResID(arg.westPort);
        ringMemberList = new QAsnNodeIDAndLSRIDPareList(arg.ringMemberList);
        mtu = arg.mtu;
        eastWorkExp = arg.eastWorkExp;
        westWorkExp = arg.westWorkExp;
        eastProtectExp = arg.eastProtectExp;
        westProtectExp = arg.westProtectExp;
        cir = new byte[arg.cir.length];
        System.arraycopy(arg.cir, 0, cir, 0, arg.cir.length);
        pir = new byte[arg.pir.length];
        System.arraycopy(arg.pir, 0, pir, 0, arg.pir.length);
        cbs = new byte[arg.cbs.length];
        System.arraycopy(arg.cbs, 0, cbs, 0, arg.cbs.length);
        pbs = new byte[arg.pbs.length];
        System.arraycopy(arg.pbs, 0, pbs, 0, arg.pbs.length);
        eastRemainCir = new byte[arg.eastRemainCir.length];
        System.arraycopy(arg.eastRemainCir, 0, eastRemainCir, 0, arg.eastRemainCir.length);
        westRemainCir = new byte[arg.westRemainCir.length];
        System.arraycopy(arg.westRemainCir, 0, westRemainCir, 0, arg.westRemainCir.length);
        if (arg.poOperMask != null)
        {
            poOperMask = arg.poOperMask;
        }
        if (arg.poExAttrList != null)
        {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
        if (arg.poSliceID != null)
        {
            poSliceID = arg.poSliceID;
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // serializeSequence opens the enclosing sequence and returns a handle that
        // finishedBy(seq_nr) uses at the end to close it; nested serialize calls open and close
        // their own sequences inside it.
        int seq_nr = enc.serializeSequence();
        if (poResult != null)
        {
            // setNextImplicit applies the tag only to the next element written, so it must come
            // right before poResult.serialize. The optional members use tags (2, 0) through (2, 3)
            // so the decoder can tell which ones are present.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poResult.serialize(enc);
        }
        // Required members follow with no tags, in the exact order deserialize reads them.
        sprFDN.serialize(enc);
        enc.serializeOctetString(name);
        // Ints are widened to BigInteger for the encoder; BigInteger.valueOf(-1) stays -1, so an
        // unset field is sent as -1.
        enc.serializeInteger(BigInteger.valueOf(ringID));
        enc.serializeInteger(BigInteger.valueOf(nodeID));
        enc.serializeInteger(BigInteger.valueOf(type));
        enc.serializeOctetString(eastNextHop);
        enc.serializeOctetString(westNextHop);
        eastPort.serialize(enc);
        westPort.serialize(enc);
        ringMemberList.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(mtu));
        enc.serializeInteger(BigInteger.valueOf(eastWorkExp));
        enc.serializeInteger(BigInteger.valueOf(westWorkExp));
        enc.serializeInteger(BigInteger.valueOf(eastProtectExp));
        enc.serializeInteger(BigInteger.valueOf(westProtectExp));
        enc.serializeOctetString(cir);
        enc.serializeOctetString(pir);
        enc.serializeOctetString(cbs);
        enc.serializeOctetString(pbs);
        enc.serializeOctetString(eastRemainCir);
        enc.serializeOctetString(westRemainCir);
        // Each trailing optional member is written only when non-null, preceded by its own
        // implicit tag, and in the fixed order poOperMask, poExAttrList, poSliceID.
        if (poOperMask != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
        }
        if (poExAttrList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            poExAttrList.serialize(enc);
        }
        if (poSliceID != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(BigInteger.valueOf(poSliceID.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        // Mirrors serialize step for step; reading members in any other order would misalign every
        // field that follows.
        int seq_nr = dec.deserializeSequence();
        // When isNextOptional reports false for tag (2, 0), a poResult is present: a fresh
        // instance is created, the tag is set as implicit for the next read, and the member
        // decodes itself. Otherwise poResult keeps its current value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            poResult = new QAsnErrInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poResult.deserialize(dec);
        }
        // sprFDN, eastPort, westPort and ringMemberList decode into the instances already held, so
        // they must be non-null when deserialize is called.
        sprFDN.deserialize(dec);
        name = dec.deserializeOctetString();
        // A null BigInteger leaves the field unchanged. Otherwise intValue keeps only the low 32
        // bits, so a decoded 2^32 + 5 becomes 5.
        BigInteger ringIDValue = dec.deserializeInteger();
        if (null != ringIDValue)
        {
            ringID = ringIDValue.intValue();
        }
        BigInteger nodeIDValue = dec.deserializeInteger();
        if (null != nodeIDValue)
        {
            nodeID = nodeIDValue.intValue();
        }
        BigInteger typeValue = dec.deserializeInteger();
        if (null != typeValue)
        {
            type = typeValue.intValue();
        }
        eastNextHop = dec.deserializeOctetString();
        westNextHop = dec.deserializeOctetString();
        eastPort.deserialize(dec);
        westPort.deserialize(dec);
        ringMemberList.deserialize(dec);
        BigInteger mtuValue = dec.deserializeInteger();
        if (null != mtuValue)
        {
            mtu = mtuValue.intValue();
        }
        BigInteger eastWorkExpValue = dec.deserializeInteger();
        if (null != eastWorkExpValue)
        {
            eastWorkExp = eastWorkExpValue.intValue();
        }
        BigInteger westWorkExpValue = dec.deserializeInteger();
        if (null != westWorkExpValue)
        {
            westWorkExp = westWorkExpValue.intValue();
        }
        BigInteger eastProtectExpValue = dec.deserializeInteger();
        if (null != eastProtectExpValue)
        {
            eastProtectExp = eastProtectExpValue.intValue();
        }
        BigInteger westProtectExpValue = dec.deserializeInteger();
        if (null != westProtectExpValue)
        {
            westProtectExp = westProtectExpValue.intValue();
        }
        cir = dec.deserializeOctetString();
        pir = dec.deserializeOctetString();
        cbs = dec.deserializeOctetString();
        pbs = dec.deserializeOctetString();
        eastRemainCir = dec.deserializeOctetString();
        westRemainCir = dec.deserializeOctetString();
        // poOperMask is set to 0 first. If the tag is present but the integer decodes as null, the
        // field then reads 0 instead of staying null, and the member still counts as present.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger poOperMaskValue = dec.deserializeInteger();
            if (null != poOperMaskValue)
            {
                poOperMask = poOperMaskValue.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            poExAttrList.deserialize(dec);
        }
        // Same pattern as poOperMask: tag (2, 3) present with a null value gives 0.
        if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
        {
            poSliceID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            BigInteger poSliceIDValue = dec.deserializeInteger();
            if (null != poSliceIDValue)
            {
                poSliceID = poSliceIDValue.intValue();
            }
        }
        // Closes the outer sequence with the handle returned by deserializeSequence.
        dec.finishedBy(seq_nr);
    }

    /**
     * Writes the opening line, then one line per member indented by indent + 2 spaces and ending
     * with a comma, then the closing brace at indent spaces with no newline, so the caller chooses
     * what follows. Nested members print with indent + 2; with indent 0, each field line starts
     * with two spaces and the closing brace sits at column 0.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        if (poResult != null)
        {
            int ii;
            for (ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("poResult = ");
            poResult.print(os, indent + 2);
            os.println(',');
        }
        int ii;
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("sprFDN = ");
        sprFDN.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("name = ");
        os.print(FStruFormat.convertToString(name));
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("ringID = ");
        os.print(ringID);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("nodeID = ");
        os.print(nodeID);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("type = ");
        os.print(type);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("eastNextHop = ");
        os.print(FStruFormat.convertToString(eastNextHop));
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("westNextHop = ");
        os.print(FStruFormat.convertToString(westNextHop));
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("eastPort = ");
        eastPort.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("westPort = ");
        westPort.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("ringMemberList = ");
        ringMemberList.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("mtu = ");
        os.print(mtu);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("eastWorkExp = ");
        os.print(eastWorkExp);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("westWorkExp = ");
        os.print(westWorkExp);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("eastProtectExp = ");
        os.print(eastProtectExp);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("westProtectExp = ");
        os.print(westProtectExp);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("cir = ");
        os.print(FStruFormat.convertToString(cir));
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("pir = ");
        os.print(FStruFormat.convertToString(pir));
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("cbs = ");
        os.print(FStruFormat.convertToString(cbs));
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("pbs = ");
        os.print(FStruFormat.convertToString(pbs));
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("eastRemainCir = ");
        os.print(FStruFormat.convertToString(eastRemainCir));
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("westRemainCir = ");
        os.print(FStruFormat.convertToString(westRemainCir));
        os.println(',');
        // Optional members print only when non-null, matching whether they appear in the encoding.
        if (poOperMask != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("poOperMask = ");
            os.print(poOperMask.toString());
            os.println(',');
        }
        if (poExAttrList != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            os.println(',');
        }
        if (poSliceID != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            // poSliceID ends its line with a bare newline instead of a comma, because it is the
            // last member whenever it is present.
            os.print("poSliceID = ");
            os.print(poSliceID.toString());
            os.println();
        }
        for (ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        // Captures the print output in memory. Closing the PrintStream flushes it before the bytes
        // are turned into a String with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return (baos.toString());
    }
}
