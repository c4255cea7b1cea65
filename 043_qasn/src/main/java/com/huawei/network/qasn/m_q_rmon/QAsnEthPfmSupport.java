/*
 * Pairs a QAsnPortIndex with two integer flags and an optional QAsnNVSList, and encodes them as a
 * SEQUENCE in the order portIndex, isSupportIpPfm, isSupportRmonPfm, then the list under context
 * tag (2,0) only when it is non-null. deserialize reads the same order and must stay aligned with
 * serialize; print and toString render the same fields as indented text.
 */
package com.huawei.network.qasn.m_q_rmon;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 以太性能支持状态。
 */
public class QAsnEthPfmSupport implements FStruct
{
    /**
	 * 端口索引。
	 */
	public QAsnPortIndex portIndex = new QAsnPortIndex();

	/**
	 * 是否支持IP性能。
	 */
	public int isSupportIpPfm = -1;

	/**
	 * 是否支持RMON性能。
	 */
	public int isSupportRmonPfm = -1;

	/**
	 * 扩展属性列表，可选。
	 */
	public QAsnNVSList poExAttrList = null;

	public QAsnEthPfmSupport()
	{
    }

	/**
	 * portIndex is rebuilt through QAsnPortIndex's copy constructor, so arg.portIndex must be
	 * non-null; a null poExAttrList in arg stays null here.
	 */
	public QAsnEthPfmSupport(QAsnEthPfmSupport arg)
	{
		this.portIndex = new QAsnPortIndex(arg.portIndex);
		this.isSupportIpPfm = arg.isSupportIpPfm;
		this.isSupportRmonPfm = arg.isSupportRmonPfm;
		if (null != arg.poExAttrList)
		{
			this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}
	}

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        // portIndex is written first with no tag, so it must not be null when serialize runs; the
        // default constructor gives it an empty instance.
        this.portIndex.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(this.isSupportIpPfm));
        enc.serializeInteger(BigInteger.valueOf(this.isSupportRmonPfm));
        // 可选字段使用隐式上下文标签 [0]
        if (null != this.poExAttrList)
        {
            enc.setNextImplicit(Encoder.buildTag(2,0));
            this.poExAttrList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        // portIndex is filled in place, which is why the field starts as a new QAsnPortIndex
        // rather than null.
        this.portIndex.deserialize(dec);
        // A null integer leaves the flag unchanged, -1 on a fresh object, and larger encoded
        // values keep only their low 32 bits through intValue.
        BigInteger tempInteger = dec.deserializeInteger();
        if (null != tempInteger)
        {
            this.isSupportIpPfm = tempInteger.intValue();
        }
        tempInteger = dec.deserializeInteger();
        if (null != tempInteger)
        {
            this.isSupportRmonPfm = tempInteger.intValue();
        }
        // The list is created and decoded only when isNextOptional returns false for tag (2,0);
        // otherwise poExAttrList stays as it was, null on a new object.
        if (!dec.isNextOptional(Decoder.buildTag(2,0)))
        {
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2,0));
            this.poExAttrList.deserialize(dec);
	    }

        dec.finishedBy(seq_nr);
    }

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
        int ii;

		for (ii=0; ii < indent+2; ii++) os.print(' ');
		os.print("portIndex = ");
		this.portIndex.print(os,indent+2);
		os.println(',');

		for (ii=0; ii < indent+2; ii++) os.print(' ');
		os.print("isSupportIpPfm = ");
		os.print(this.isSupportIpPfm);
		os.println(',');

		for (ii=0; ii < indent+2; ii++) os.print(' ');
		os.print("isSupportRmonPfm = ");
		os.print(this.isSupportRmonPfm);
		os.println(',');

		// poExAttrList is the last possible field, so it ends with a plain newline; when it is
		// null, the isSupportRmonPfm line keeps its trailing comma before the closing brace.
		if (null != this.poExAttrList)
        {
            for (ii=0; ii < indent+2; ii++) os.print(' ');
            os.print("poExAttrList = ");
            this.poExAttrList.print(os,indent+2);
            os.println();
        }

		for (ii=0; ii < indent; ii++) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os)
	{
		this.print(os,0);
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
