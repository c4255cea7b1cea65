/*
 * Holds one route entry: an element ID, an interface reference, three raw byte members named
 * destination address, mask and next hop, plus two optional extras. serialize writes the first
 * five members untagged in fixed order and the two optional ones behind tags (2, 0) and (2, 1).
 * deserialize reads them back in that exact order, and print and toString render the same members
 * as text.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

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

public class QAsnPwe3IpLineSRInfo implements FStruct
{
    /** 网元ID */
    public int neID = -1;
    /**
     * Created eagerly because serialize, deserialize and print call into outIf without a null
     * check.
     */
    public QAsnUniResID outIf = new QAsnUniResID();
    /**
     * The three byte arrays start null and are used without null checks in the copy constructor,
     * serialize and print, so all three must be set before these are used.
     */
    public byte destAddr[];
    public byte destMask[];
    public byte nextHop[];
    public QAsnNVSList poExAttrList = null;
     /** 操作位 */
    public BigInteger poCompOperMask = null;

    public QAsnPwe3IpLineSRInfo(){}

    /**
     * Copies the byte arrays and the nested structures; arg's outIf, destAddr, destMask and
     * nextHop must be non-null since they are read without checks. poCompOperMask is shared, as
     * BigInteger is immutable.
     */
    public QAsnPwe3IpLineSRInfo(QAsnPwe3IpLineSRInfo arg)
    {
        this.neID     = arg.neID;
        this.outIf    = new QAsnUniResID(arg.outIf);
        this.destAddr = new byte[arg.destAddr.length];
        System.arraycopy(arg.destAddr, 0, this.destAddr, 0, arg.destAddr.length);
        this.destMask = new byte[arg.destMask.length];
        System.arraycopy(arg.destMask, 0, this.destMask, 0, arg.destMask.length);
        this.nextHop  = new byte[arg.nextHop.length];
        System.arraycopy(arg.nextHop, 0, this.nextHop, 0, arg.nextHop.length);
        if (arg.poExAttrList != null) {
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
        if (arg.poCompOperMask != null) {
            this.poCompOperMask = arg.poCompOperMask;
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // Mandatory members are written without setNextImplicit and read back purely by position,
        // so their order here and in deserialize must match.
        enc.serializeInteger(BigInteger.valueOf(this.neID));
        this.outIf.serialize(enc);
        enc.serializeOctetString(this.destAddr);
        enc.serializeOctetString(this.destMask);
        enc.serializeOctetString(this.nextHop);
        if (null != this.poExAttrList) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.poExAttrList.serialize(enc);
        }
        if (null != this.poCompOperMask) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(this.poCompOperMask);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // If the decoder returns null, neID keeps its previous value, -1 on a new instance;
        // intValue keeps only the low 32 bits of a larger number.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            this.neID = bi.intValue();
        }
        this.outIf.deserialize(dec);
        this.destAddr = dec.deserializeOctetString();
        this.destMask = dec.deserializeOctetString();
        this.nextHop = dec.deserializeOctetString();
        // Optional members are decoded only when isNextOptional reports false for their tag;
        // otherwise they keep their previous value.
        if (false == dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poExAttrList.deserialize(dec);
        }
        if (false == dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.poCompOperMask = dec.deserializeInteger();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Same layout as the other print methods here: header with no indent, members at indent + 2,
     * closing brace at indent with no newline. The five mandatory members are always printed.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("neID = ");
        os.print(this.neID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("outIf = ");
        this.outIf.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("destAddr = ");
        os.print(FStruFormat.convertToString(this.destAddr));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("destMask = ");
        os.print(FStruFormat.convertToString(this.destMask));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("nextHop = ");
        os.print(FStruFormat.convertToString(this.nextHop));
        os.println(',');
        if (null != this.poExAttrList) {
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("poExAttrList = ");
            this.poExAttrList.print(os, indent + 2);
            os.println(',');
        }
        if (null != this.poCompOperMask) {
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("poCompOperMask = ");
            os.print(this.poCompOperMask.toString());
            os.println();
        }
        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        this.print(os, 0);
    }

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
