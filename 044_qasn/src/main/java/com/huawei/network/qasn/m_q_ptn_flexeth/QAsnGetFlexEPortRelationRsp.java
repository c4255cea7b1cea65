/*
 * Holds a reply with an optional integer return code and an optional list of FlexE port relations,
 * and converts it to and from the fstru encoding. serialize writes only the non-null fields inside
 * one sequence, tagging retCode with (2, 0) and the list with (2, 1). deserialize reads them back
 * in that same order, so the tags and order in the two methods must change together. print renders
 * an indented text form, and toString captures that text as a string.
 */
package com.huawei.network.qasn.m_q_ptn_flexeth;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetFlexEPortRelationRsp implements FStruct {

	/** 返回码 */
	public  java.math.BigInteger           retCode           = null;
	/** 绑定关系列表 */
	public QAsnFlexEPortRelationList portRelationList = null;

	public QAsnGetFlexEPortRelationRsp()  {
	}

	/**
	 * The retCode BigInteger is the same object as in arg, while the list is rebuilt through its
	 * own copy constructor; fields that are null in arg stay null here.
	 */
	public QAsnGetFlexEPortRelationRsp( QAsnGetFlexEPortRelationRsp arg )  {
		if( null != arg.retCode)  {
			this.retCode = arg.retCode;
		}
		if( null != arg.portRelationList)  {
			this.portRelationList =
				new QAsnFlexEPortRelationList(arg.portRelationList);
		}
	}

	public void serialize( Encoder enc )
			throws FStruException {
		int seq_nr = enc.serializeSequence();
		if( null != this.retCode )  {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(this.retCode);
		}
		if( null != this.portRelationList )  {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			this.portRelationList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize( Decoder dec )
			throws FStruException {
		int seq_nr = dec.deserializeSequence();
		// Each field is read only when isNextOptional reports false for its tag; otherwise it
		// keeps its current value, which is null on a fresh object.
		if( !dec.isNextOptional(Decoder.buildTag(2, 0)) )  {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			this.retCode = dec.deserializeInteger();
		}
		if( !dec.isNextOptional(Decoder.buildTag(2, 1)) )  {
			this.portRelationList = new QAsnFlexEPortRelationList();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			this.portRelationList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * With indent 0 and only retCode 5 set, the output is "{ -- SEQUENCE --", then "  retCode =
	 * 5,", then "}" with no trailing line break; nested values are printed at indent+2.
	 */
	public void print( PrintStream os, int indent )  {
		os.println("{ -- SEQUENCE --");
		if( null != this.retCode )  {
			for( int ii=0; ii < indent+2; ii++ )
				os.print(' ');
			os.print("retCode = ");
			os.print(this.retCode.toString());
			os.println(',');
		}
		
		if( null != this.portRelationList )  {
			for( int ii=0; ii < indent+2; ii++ )
				os.print(' ');
			os.print("portRelationList = ");
			this.portRelationList.print(os, indent+2);
			os.println();
		}
		for( int ii=0; ii < indent; ii++ )
			os.print(' ');
		os.print('}');
	}

	public void print( PrintStream os )  {
		this.print(os, 0);
	}

	/**
	 * Runs print into an in-memory buffer, so the text matches print(os) exactly, decoded with the
	 * platform default charset.
	 */
	public String toString()  {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
	
}
