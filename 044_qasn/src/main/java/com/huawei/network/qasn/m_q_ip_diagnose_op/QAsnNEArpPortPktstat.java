/*
 * Holds one port's ARP request and reply packet counters, plus an optional result and optional
 * extension attributes, and converts that record to and from an encoded SEQUENCE through the
 * Encoder and Decoder it is given. serialize writes the fields in a fixed order: port identifier,
 * the four request counters, the four reply counters, then the two optional tagged fields.
 * deserialize reads them in that same order, so the two methods must change in step. print renders
 * the same fields as indented text, and toString captures that text in memory.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * ARP各端口接收发送报文统计
 */
public  class  QAsnNEArpPortPktstat  implements FStruct
{
    /**
     * 端口Fdn
     */
    public QAsnUniResID portFdn = new QAsnUniResID();
    /**
     * 接收请求报文统计:VISP-> 协议栈
     */
    public int reqPktNumVispToPtc = -1;
    /**
     * 发送请求报文统计:协议栈->芯片
     */
    public int reqPktNumPtcToChip = -1;
    /**
     * 接收请求报文统计:芯片 -> 协议栈
     */
    public int reqPktNumChipToPtc = -1;
    /**
     * 发送请求报文统计:协议栈 -> VISP
     */
    public int reqPktNumPtcToVisp = -1;
    /**
     * 接收应答报文统计: VISP->协议栈
     */
    public int rspPktNumVispToPtc = -1;
    /**
     * 发送应答报文统计: 协议栈->芯片
     */
    public int rspPktNumPtcToChip = -1;
    /**
     * 接收应答报文统计:芯片 ->协议栈
     */
    public int rspPktNumChipToPtc = -1;
    /**
     * 发送应答报文统计: 协议栈 -> VISP
     */
    public int rspPktNumPtcToVisp = -1;
    /**
     * Return结果
     */
    public QAsnErrInfoReturn oReturn = null;
    /**
     * 扩展属性
     */
    public QAsnNVSList poExAttrList = null;

    /**
     * Leaves every counter at -1 and both optional fields null, so a record that is never filled
     * in still has a value to encode for each counter.
     */
    public QAsnNEArpPortPktstat()
    {
    }

    /**
     * Builds a separate copy: nested objects go through their own copy constructors, and the eight
     * int counters are copied by value.
     */
    public QAsnNEArpPortPktstat(QAsnNEArpPortPktstat orig)
    {
        this.portFdn = new QAsnUniResID(orig.portFdn);
        this.reqPktNumVispToPtc = orig.reqPktNumVispToPtc;
        this.reqPktNumPtcToChip = orig.reqPktNumPtcToChip;
        this.reqPktNumChipToPtc = orig.reqPktNumChipToPtc;
        this.reqPktNumPtcToVisp = orig.reqPktNumPtcToVisp;
        this.rspPktNumVispToPtc = orig.rspPktNumVispToPtc;
        this.rspPktNumPtcToChip = orig.rspPktNumPtcToChip;
        this.rspPktNumChipToPtc = orig.rspPktNumChipToPtc;
        this.rspPktNumPtcToVisp = orig.rspPktNumPtcToVisp;
        // Optional parts are copied only when present, so a null in the source stays null in the
        // copy instead of becoming an empty object.
        if (orig.oReturn != null)
        {
            this.oReturn = new QAsnErrInfoReturn(orig.oReturn);
        }
        if (orig.poExAttrList != null)
        {
            this.poExAttrList = new QAsnNVSList(orig.poExAttrList);
        }
    }

    /**
     * Writes the record into enc; the order of writes here is the wire order that deserialize
     * reads back.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // The number returned when the sequence is opened is passed to finishedBy at the end,
        // which closes that same sequence.
        int seq_nr = enc.serializeSequence();
        portFdn.serialize(enc);
        // Each counter is widened to BigInteger for encoding; a counter still at its default is
        // written as -1, not left out.
        enc.serializeInteger(BigInteger.valueOf(reqPktNumVispToPtc));
        enc.serializeInteger(BigInteger.valueOf(reqPktNumPtcToChip));
        enc.serializeInteger(BigInteger.valueOf(reqPktNumChipToPtc));
        enc.serializeInteger(BigInteger.valueOf(reqPktNumPtcToVisp));
        enc.serializeInteger(BigInteger.valueOf(rspPktNumVispToPtc));
        enc.serializeInteger(BigInteger.valueOf(rspPktNumPtcToChip));
        enc.serializeInteger(BigInteger.valueOf(rspPktNumChipToPtc));
        enc.serializeInteger(BigInteger.valueOf(rspPktNumPtcToVisp));
        // A null optional field is skipped entirely. When present, oReturn is marked with the tag
        // pair (2, 0) and poExAttrList with (2, 1), and deserialize looks for those same pairs, so
        // changing a pair on one side only makes the other side miss the field.
        if (oReturn != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            oReturn.serialize(enc);
        }
        if (poExAttrList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads the fields from dec in the order serialize wrote them, filling this object in place.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // portFdn is decoded into the object it already holds, not a new one.
        this.portFdn.deserialize(dec);
        BigInteger portFdntmpreqPktNumVispToPtc = dec.deserializeInteger();
        // When the decoder yields no integer, the counter keeps its current value, which is -1 on
        // a freshly built record. intValue keeps only the low 32 bits, so a decoded 4294967297
        // becomes 1.
        if (null != portFdntmpreqPktNumVispToPtc)
        {
            this.reqPktNumVispToPtc = portFdntmpreqPktNumVispToPtc.intValue();
        }
        BigInteger portFdntmpreqPktNumPtcToChip = dec.deserializeInteger();
        if (null != portFdntmpreqPktNumPtcToChip)
        {
            this.reqPktNumPtcToChip = portFdntmpreqPktNumPtcToChip.intValue();
        }
        BigInteger portFdntmpreqPktNumChipToPtc = dec.deserializeInteger();
        if (null != portFdntmpreqPktNumChipToPtc)
        {
            this.reqPktNumChipToPtc = portFdntmpreqPktNumChipToPtc.intValue();
        }
        BigInteger portFdntmpreqPktNumPtcToVisp = dec.deserializeInteger();
        if (null != portFdntmpreqPktNumPtcToVisp)
        {
            this.reqPktNumPtcToVisp = portFdntmpreqPktNumPtcToVisp.intValue();
        }
        BigInteger portFdntmprspPktNumVispToPtc = dec.deserializeInteger();
        if (null != portFdntmprspPktNumVispToPtc)
        {
            this.rspPktNumVispToPtc = portFdntmprspPktNumVispToPtc.intValue();
        }
        BigInteger portFdntmprspPktNumPtcToChip = dec.deserializeInteger();
        if (null != portFdntmprspPktNumPtcToChip)
        {
            this.rspPktNumPtcToChip = portFdntmprspPktNumPtcToChip.intValue();
        }
        BigInteger portFdntmprspPktNumChipToPtc = dec.deserializeInteger();
        if (null != portFdntmprspPktNumChipToPtc)
        {
            this.rspPktNumChipToPtc = portFdntmprspPktNumChipToPtc.intValue();
        }
        BigInteger portFdntmprspPktNumPtcToVisp = dec.deserializeInteger();
        if (null != portFdntmprspPktNumPtcToVisp)
        {
            this.rspPktNumPtcToVisp = portFdntmprspPktNumPtcToVisp.intValue();
        }
        // The result is decoded only when isNextOptional returns false for the tag pair serialize
        // attaches; otherwise oReturn is left as it was, so decoding into a reused object can keep
        // an earlier result.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            // A fresh object is created before decoding, so any previous oReturn is replaced
            // rather than merged into.
            this.oReturn = new QAsnErrInfoReturn();
            // The implicit tag is set right before the nested decode, mirroring the order
            // serialize uses.
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.oReturn.deserialize(dec);
        }
        // The extension attributes follow the same pattern under the tag pair (2, 1).
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.poExAttrList.deserialize(dec);
        }
        // Closes the sequence opened at the start, using the number deserializeSequence returned.
        dec.finishedBy(seq_nr);
    }

    /**
     * Writes an opening line, then one line per field indented by indent + 2 spaces, with nested
     * objects printed at that deeper indent, and ends with a closing brace indented by indent.
     * With indent 0, field lines start with two spaces and the brace sits in the first column.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("portFdn = ");
        portFdn.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("reqPktNumVispToPtc = ");
        os.print(reqPktNumVispToPtc);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("reqPktNumPtcToChip = ");
        os.print(reqPktNumPtcToChip);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("reqPktNumChipToPtc = ");
        os.print(reqPktNumChipToPtc);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("reqPktNumPtcToVisp = ");
        os.print(reqPktNumPtcToVisp);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("rspPktNumVispToPtc = ");
        os.print(rspPktNumVispToPtc);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("rspPktNumPtcToChip = ");
        os.print(rspPktNumPtcToChip);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("rspPktNumChipToPtc = ");
        os.print(rspPktNumChipToPtc);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("rspPktNumPtcToVisp = ");
        os.print(rspPktNumPtcToVisp);
        os.println(',');
        // Optional fields appear only when non-null. Each line before poExAttrList ends with a
        // comma, while poExAttrList, the last possible field, ends its line without one.
        if (oReturn != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("oReturn = ");
            oReturn.print(os, indent + 2);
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
            os.println();
        }
        // The closing brace gets no newline, so the caller decides what follows it, as the list
        // printers do with their commas.
        for (ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Prints at indent 0, the top-level form.
     */
    public void print(PrintStream os)
    {
        print(os, 0);
    }

    /**
     * Captures print output in memory; closing the PrintStream flushes it before the bytes are
     * turned into a String with the platform's default charset.
     */
    @Override
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
