/*
 * Holds a request with an optional user ID, an optional physical port list, a mandatory isCreate
 * flag and optional extended attributes, and converts it to and from the fstru encoding. serialize
 * writes the fields in declaration order inside one sequence. The optional fields appear only when
 * non-null and carry the implicit tags (2, 0), (2, 1) and (2, 2), while isCreate is always written
 * with no implicit tag. deserialize must read in exactly that order, so adding or reordering a
 * field means changing both methods.
 */
package com.huawei.network.qasn.m_q_ptn_flexeth;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * isCreate has no null state: its starting value of -1 is kept until it is set or decoded, and it
 * is encoded and printed like any other value.
 */
public class QAsnGetFreeFlexEPortReq implements FStruct {

	/** 用户ID，可选 */
	public  java.lang.Integer              userID               = null;
	/** 物理端口链表 */
	public QAsnPhysicalPortList physicalPortList    = null;
	/** 是否创建标识 */
	public  int                            isCreate                = -1;
	/** 扩展属性 */
	public QAsnNVSList          poExtendAttrs           = null;

	public QAsnGetFreeFlexEPortReq()  {
	}

	/**
	 * userID is an immutable Integer, so it is shared with arg; the two lists are rebuilt by their
	 * own copy constructors.
	 */
	public QAsnGetFreeFlexEPortReq( QAsnGetFreeFlexEPortReq arg )  {
		if( null != arg.userID)  {
			this.userID = arg.userID;
		}
		if( null != arg.physicalPortList)  {
			this.physicalPortList =
				new QAsnPhysicalPortList(arg.physicalPortList);
		}
		this.isCreate = arg.isCreate;
		if( null != arg.poExtendAttrs)  {
			this.poExtendAttrs =
				new QAsnNVSList(arg.poExtendAttrs);
		}
	}

	public void serialize( Encoder enc )
			throws FStruException {
		int seq_nr = enc.serializeSequence();
		if( null != this.userID )  {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			// userID is unboxed and widened to a BigInteger, so any int value can be encoded,
			// including negative ones.
			enc.serializeInteger(java.math.BigInteger.valueOf(this.userID));
		}
		if( null != this.physicalPortList )  {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			this.physicalPortList.serialize(enc);
		}
		// No setNextImplicit call comes before this line, so isCreate is written under the
		// encoder's default integer tag and is never skipped.
		enc.serializeInteger(java.math.BigInteger.valueOf(this.isCreate));
		if( null != this.poExtendAttrs )  {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			this.poExtendAttrs.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize( Decoder dec )
			throws FStruException {
		int seq_nr = dec.deserializeSequence();
		if( !dec.isNextOptional(Decoder.buildTag(2, 0)) )  {
			// Setting 0 first means that a null result from deserializeInteger leaves userID
			// present with the value 0 rather than null.
			this.userID = new java.lang.Integer(0);
			 
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			
			// intValue keeps only the low 32 bits, so a decoded value above Integer.MAX_VALUE
			// wraps; for example, 2^31 becomes -2147483648.
			java.math.BigInteger bi = dec.deserializeInteger();
			if(null != bi) {
				this.userID = bi.intValue();
			}
		}
		if( !dec.isNextOptional(Decoder.buildTag(2, 1)) )  {
			this.physicalPortList = new QAsnPhysicalPortList();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			this.physicalPortList.deserialize(dec);
		}
		
		// Read unconditionally, to match serialize; if the decoder yields null, isCreate keeps its
		// prior value, which is -1 on a fresh object.
		java.math.BigInteger bi = dec.deserializeInteger();
		if(null != bi) {
			this.isCreate = bi.intValue();
		}
		
		if( !dec.isNextOptional(Decoder.buildTag(2, 2)) )  {
			this.poExtendAttrs = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			this.poExtendAttrs.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	public void print( PrintStream os, int indent )  {
		os.println("{ -- SEQUENCE --");
		if( null != this.userID )  {
			for( int ii=0; ii < indent+2; ii++ )
				os.print(' ');
			os.print("userID = ");
			os.print(this.userID.toString());
			os.println(',');
		}
		if( null != this.physicalPortList )  {
			for( int ii=0; ii < indent+2; ii++ )
				os.print(' ');
			os.print("physicalPortList = ");
			this.physicalPortList.print(os, indent+2);
			os.println(',');
		}
		// isCreate is printed every time, even at -1, whereas null optional fields are left out.
		for( int ii=0; ii < indent+2; ii++ )
			os.print(' ');
		os.print("isCreate = ");
		os.print(this.isCreate);
		os.println(',');
		if( null != this.poExtendAttrs )  {
			for( int ii=0; ii < indent+2; ii++ )
				os.print(' ');
			os.print("poExtendAttrs = ");
			this.poExtendAttrs.print(os, indent+2);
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
