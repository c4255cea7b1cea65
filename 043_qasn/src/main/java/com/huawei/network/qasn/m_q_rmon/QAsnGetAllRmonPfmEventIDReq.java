/*
 * Carries an integer user ID and a QAsnPfmRmonMonObjList, encoding them as a two-field SEQUENCE
 * with the ID first and the list after it, and reading them back in that order. print and toString
 * show both fields as indented text.
 */
package com.huawei.network.qasn.m_q_rmon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 获取全部RMON性能事件ID的请求。
 */
public class QAsnGetAllRmonPfmEventIDReq implements FStruct
{
    /**
	 * 查询者ID。
	 */
	public int userID = -1;

	/**
	 * 查询端口列表。
	 */
	public QAsnPfmRmonMonObjList objList = new QAsnPfmRmonMonObjList();

	public QAsnGetAllRmonPfmEventIDReq()
	{
    }

	/**
	 * objList is rebuilt through QAsnPfmRmonMonObjList's copy constructor, so arg.objList must be
	 * non-null.
	 */
	public QAsnGetAllRmonPfmEventIDReq(QAsnGetAllRmonPfmEventIDReq arg)
	{
		this.userID = arg.userID;
		this.objList = new QAsnPfmRmonMonObjList(arg.objList);
	}

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(this.userID));
        this.objList.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        // A null integer leaves userID unchanged, -1 on a fresh object.
        BigInteger tempInteger = dec.deserializeInteger();
        if (null != tempInteger)
        {
            this.userID = tempInteger.intValue();
        }
        // objList is decoded into the existing instance, so it must not be null when deserialize
        // runs.
        this.objList.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

	/**
	 * The userID line ends with a comma and objList, the last field, with a plain newline; the
	 * nested list prints at indent+2 so its closing brace lines up with the field names.
	 */
	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
        int ii;

		for (ii=0; ii < indent+2; ii++) os.print(' ');
		os.print("userID = ");
		os.print(this.userID);
		os.println(',');

		for (ii=0; ii < indent+2; ii++) os.print(' ');
		os.print("objList = ");
		this.objList.print(os,indent+2);
		os.println();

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
