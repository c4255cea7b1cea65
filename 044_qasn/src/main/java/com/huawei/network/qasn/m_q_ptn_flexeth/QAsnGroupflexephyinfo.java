/*
 * Describes one FlexE physical link and converts it to and from the fstru encoding. The record
 * holds a port name, an optional port number, and four optional byte strings for free and used
 * time slots and sub-slots. flexephyportname is mandatory and goes first with no implicit tag. The
 * optional fields follow only when non-null, under the tags (2, 0) to (2, 4) in declaration order,
 * and deserialize reads them in that same order. A field's tag and position must therefore match
 * in both methods.
 */
package com.huawei.network.qasn.m_q_ptn_flexeth;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * flexephyportname is treated as mandatory: the copy constructor and print read it without a null
 * check, so it must be set before either runs.
 */
public class QAsnGroupflexephyinfo implements FStruct {

	/** 分组flexe物理链路接口名称 */
	public  byte[]       flexephyportname = null;
	/** 分组flexe接口物理端口 */
	public  java.math.BigInteger poPhynum         = null;
	/** 分组flexe物理链路负荷空闲时隙 */
	public  byte[]       poFreeTS         = null;
	/** 分组flexe物理链路负荷空闲子时隙 */
	public  byte[]       poFreeSubTS      = null;
	/** 分组flexe物理链路负荷已占用时隙 */
	public  byte[]       poUsedTS         = null;
	/** 分组flexe物理链路负荷已占用子时隙 */
	public  byte[]       poUsedSubTS      = null;

	public QAsnGroupflexephyinfo()  {
	}

	/**
	 * Each byte array gets a fresh copy, so later changes to arg's arrays do not show here;
	 * poPhynum is a BigInteger and is shared.
	 */
	public QAsnGroupflexephyinfo( QAsnGroupflexephyinfo arg )  {
		// One length variable is reused for every array that is copied.
		int arglen;
		arglen = arg.flexephyportname.length;
		this.flexephyportname = new byte[arglen];
		System.arraycopy(arg.flexephyportname, 0, this.flexephyportname, 0, arglen);
		if( null != arg.poPhynum)  {
			this.poPhynum = arg.poPhynum;
		}
		if( null != arg.poFreeTS)  {
			arglen = arg.poFreeTS.length;
			this.poFreeTS = new byte[arglen];
			System.arraycopy(arg.poFreeTS, 0, this.poFreeTS, 0, arglen);
		}
		if( null != arg.poFreeSubTS)  {
			arglen = arg.poFreeSubTS.length;
			this.poFreeSubTS = new byte[arglen];
			System.arraycopy(arg.poFreeSubTS, 0, this.poFreeSubTS, 0, arglen);
		}
		if( null != arg.poUsedTS)  {
			arglen = arg.poUsedTS.length;
			this.poUsedTS = new byte[arglen];
			System.arraycopy(arg.poUsedTS, 0, this.poUsedTS, 0, arglen);
		}
		if( null != arg.poUsedSubTS)  {
			arglen = arg.poUsedSubTS.length;
			this.poUsedSubTS = new byte[arglen];
			System.arraycopy(arg.poUsedSubTS, 0, this.poUsedSubTS, 0, arglen);
		}
	}

	public void serialize( Encoder enc )
			throws FStruException {
		int seq_nr = enc.serializeSequence();
		// Written unconditionally and with no implicit tag, so every encoded record starts with
		// the port name.
		enc.serializeOctetString(this.flexephyportname);
		if( null != this.poPhynum )  {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(this.poPhynum);
		}
		// Tags run from 1 to 4 in field order; for example, a record with only poUsedTS set
		// encodes the name and then one octet string under tag (2, 3).
		if( null != this.poFreeTS )  {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeOctetString(this.poFreeTS);
		}
		if( null != this.poFreeSubTS )  {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeOctetString(this.poFreeSubTS);
		}
		if( null != this.poUsedTS )  {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeOctetString(this.poUsedTS);
		}
		if( null != this.poUsedSubTS )  {
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			enc.serializeOctetString(this.poUsedSubTS);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize( Decoder dec )
			throws FStruException {
		int seq_nr = dec.deserializeSequence();
		// The name is read unconditionally; each optional field then checks its own tag in turn,
		// and a field whose tag is not next stays null.
		this.flexephyportname = dec.deserializeOctetString();
		if( !dec.isNextOptional(Decoder.buildTag(2, 0)) )  {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			this.poPhynum = dec.deserializeInteger();
		}
		if( !dec.isNextOptional(Decoder.buildTag(2, 1)) )  {
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			this.poFreeTS = dec.deserializeOctetString();
		}
		if( !dec.isNextOptional(Decoder.buildTag(2, 2)) )  {
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			this.poFreeSubTS = dec.deserializeOctetString();
		}
		if( !dec.isNextOptional(Decoder.buildTag(2, 3)) )  {
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			this.poUsedTS = dec.deserializeOctetString();
		}
		if( !dec.isNextOptional(Decoder.buildTag(2, 4)) )  {
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			this.poUsedSubTS = dec.deserializeOctetString();
		}
		dec.finishedBy(seq_nr);
	}

	public void print( PrintStream os, int indent )  {
		os.println("{ -- SEQUENCE --");
		for( int ii=0; ii < indent+2; ii++ )
			os.print(' ');
		os.print("flexephyportname = ");
		// convertToString decides how raw bytes appear as text, and the same call is used for
		// every byte-array field.
		os.print(FStruFormat.convertToString(this.flexephyportname));
		os.println(',');
		if( null != this.poPhynum )  {
			for( int ii=0; ii < indent+2; ii++ )
				os.print(' ');
			os.print("poPhynum = ");
			os.print(this.poPhynum.toString());
			os.println(',');
		}
		if( null != this.poFreeTS )  {
			for( int ii=0; ii < indent+2; ii++ )
				os.print(' ');
			os.print("poFreeTS = ");
			os.print(FStruFormat.convertToString(this.poFreeTS));
			os.println(',');
		}
		if( null != this.poFreeSubTS )  {
			for( int ii=0; ii < indent+2; ii++ )
				os.print(' ');
			os.print("poFreeSubTS = ");
			os.print(FStruFormat.convertToString(this.poFreeSubTS));
			os.println(',');
		}
		if( null != this.poUsedTS )  {
			for( int ii=0; ii < indent+2; ii++ )
				os.print(' ');
			os.print("poUsedTS = ");
			os.print(FStruFormat.convertToString(this.poUsedTS));
			os.println(',');
		}
		// Only this last field ends its line without a comma; if poUsedSubTS is absent, the line
		// before the closing brace keeps its trailing comma.
		if( null != this.poUsedSubTS )  {
			for( int ii=0; ii < indent+2; ii++ )
				os.print(' ');
			os.print("poUsedSubTS = ");
			os.print(FStruFormat.convertToString(this.poUsedSubTS));
			os.println();
		}
		for( int ii=0; ii < indent; ii++ )
			os.print(' ');
		os.print('}');
	}

	public void print( PrintStream os )  {
		this.print(os, 0);
	}

	public String toString()  {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
	
}
