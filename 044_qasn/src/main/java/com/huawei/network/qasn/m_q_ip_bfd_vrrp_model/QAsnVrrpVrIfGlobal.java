/*
 * Maps one interface-level settings record to and from the fstru encoding. The record has seven
 * mandatory fields (neID, an interface name structure, four integers and an octet string) and two
 * optional integers tagged (2,0) and (2,1). serialize writes them in declaration order and
 * deserialize reads them back in the same order. print gives an indented dump, and toString
 * captures it as a String.
 */
package com.huawei.network.qasn.m_q_ip_bfd_vrrp_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnVrrpVrIfGlobal implements FStruct {

	/**
	 * Every mandatory integer starts at -1 and keeps its current value if the decoder returns null
	 * for it.
	 */
	public int neID = -1;
	public QAsnUniResID strIfName = new QAsnUniResID();
	public int iVlanBroadcast = -1;
	public int iVlanID = -1;
	public int iAuth = -1;
	/**
	 * Starts as null, and the copy constructor requires it to be non-null in arg, because its
	 * length is read there.
	 */
	public byte[] strAuth;
	public int iTtl = -1;
	public Integer poOperMask = null;
	public Integer poGraArptimer = null;

	public QAsnVrrpVrIfGlobal() {
	}
	public QAsnVrrpVrIfGlobal(QAsnVrrpVrIfGlobal arg) {
		neID = arg.neID;
		strIfName = new QAsnUniResID(arg.strIfName);
		iVlanBroadcast = arg.iVlanBroadcast;
		iVlanID = arg.iVlanID;
		iAuth = arg.iAuth;
		// The auth bytes are copied into a new array, so the copy does not share them with arg.
		strAuth = new byte[arg.strAuth.length];
		System.arraycopy(arg.strAuth, 0, strAuth, 0, arg.strAuth.length);
		iTtl = arg.iTtl;
		if(arg.poOperMask != null) {
		poOperMask =arg.poOperMask;
		}
		if(arg.poGraArptimer != null) {
		poGraArptimer =arg.poGraArptimer;
		}
	}
	/**
	 * Writes the seven mandatory fields with no tags, then each optional integer only when it is
	 * non-null, marked by its own implicit tag.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(neID));
		strIfName.serialize(enc);
		enc.serializeInteger(BigInteger.valueOf(iVlanBroadcast));
		enc.serializeInteger(BigInteger.valueOf(iVlanID));
		enc.serializeInteger(BigInteger.valueOf(iAuth));
		enc.serializeOctetString(strAuth);
		enc.serializeInteger(BigInteger.valueOf(iTtl));
		if(poOperMask != null) {
		enc.setNextImplicit(Encoder.buildTag(2,0));
		enc.serializeInteger(BigInteger.valueOf(poOperMask));
		}
		if(poGraArptimer != null) {
		enc.setNextImplicit(Encoder.buildTag(2,1));
		enc.serializeInteger(BigInteger.valueOf(poGraArptimer));
		}
		enc.finishedBy(seq_nr);
	}

	/**
	 * Reads fields strictly in the order serialize writes them. For example, neID is read first,
	 * then strIfName, then the three integers, then strAuth, then iTtl.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger bi;
		bi = dec.deserializeInteger();
		if(null != bi)
		neID = bi.intValue();
		strIfName.deserialize(dec);
		BigInteger bi1;
		bi1 = dec.deserializeInteger();
		if(null != bi1)
		iVlanBroadcast = bi1.intValue();
		BigInteger bi2;
		bi2 = dec.deserializeInteger();
		if(null != bi2)
		iVlanID = bi2.intValue();
		BigInteger bi3;
		bi3 = dec.deserializeInteger();
		if(null != bi3)
		iAuth = bi3.intValue();
		strAuth = dec.deserializeOctetString();
		BigInteger bi4;
		bi4 = dec.deserializeInteger();
		if(null != bi4)
		iTtl = bi4.intValue();
		// Reads poOperMask only when isNextOptional returns false for tag (2,0). A null decoded
		// value then leaves it at 0.
		if(!dec.isNextOptional(Decoder.buildTag(2,0))) {
		poOperMask = new Integer(0);
		dec.setNextImplicit(Decoder.buildTag(2,0));
		BigInteger bi5;
		bi5 = dec.deserializeInteger();
		if(null != bi5)
		poOperMask = bi5.intValue();
		}
		// Both optional blocks name their variable bi5. This compiles because each block is its
		// own scope.
		if(!dec.isNextOptional(Decoder.buildTag(2,1))) {
		poGraArptimer = new Integer(0);
		dec.setNextImplicit(Decoder.buildTag(2,1));
		BigInteger bi5;
		bi5 = dec.deserializeInteger();
		if(null != bi5)
		poGraArptimer = bi5.intValue();
		}
		dec.finishedBy(seq_nr);
	}
	/**
	 * The mandatory fields are always printed. poOperMask and poGraArptimer are printed only when
	 * non-null, and the last printed optional line ends with a newline instead of a comma.
	 */
	public void print(java.io.PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
		os.print("neID = "); os.print(neID); os.println(',');
		for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
		os.print("strIfName = "); strIfName.print(os, indent+2); os.println(',');
		for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
		os.print("iVlanBroadcast = "); os.print(iVlanBroadcast); os.println(',');
		for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
		os.print("iVlanID = "); os.print(iVlanID); os.println(',');
		for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
		os.print("iAuth = "); os.print(iAuth); os.println(',');
		for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
		os.print("strAuth = "); os.print(FStruFormat.convertToString(strAuth)); os.println(',');
		for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
		os.print("iTtl = "); os.print(iTtl); os.println(',');
		if(poOperMask != null) {
		for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
		os.print("poOperMask = "); os.print(poOperMask.toString()); os.println(',');
		}
		if(poGraArptimer != null) {
		for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
		os.print("poGraArptimer = "); os.print(poGraArptimer.toString()); os.println();
		}
		for(int ii = 0; ii < indent; ++ii) os.print(' ');
		os.print('}');
	}
	public void print(java.io.PrintStream os) {
		print(os, 0);
	}
	public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
