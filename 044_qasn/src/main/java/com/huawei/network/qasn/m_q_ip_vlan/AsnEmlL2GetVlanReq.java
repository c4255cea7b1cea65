/*
 * Carries a user integer, a device integer, a raw interface-name byte string and a nested
 * AsnVlanAttribList. It encodes them as one SEQUENCE, decodes them in the same order, or prints
 * them as indented text. The nested list encodes and decodes itself with the same Encoder or
 * Decoder, inside this SEQUENCE, so the outer sequence stays open until that call returns.
 */
package com.huawei.network.qasn.m_q_ip_vlan;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnEmlL2GetVlanReq implements FStruct
{
	/**
	 * elements
	 */
	public BigInteger iUserID;
	public BigInteger iDevID;
	public byte[] strIfName;
	/**
	 * Created up front so deserialize and print have a list to call into on a newly constructed
	 * object.
	 */
	public AsnVlanAttribList lstVlanAttr = new AsnVlanAttribList();
	
	/**
	 * constructor with no values
	 */
	public AsnEmlL2GetVlanReq()
	{}
		
	/**
	 * copy constructor
	 */
	public AsnEmlL2GetVlanReq(AsnEmlL2GetVlanReq arg)
	{
		iUserID = arg.iUserID;
		iDevID = arg.iDevID;
		// strIfName gets its own array, so later changes to either byte array do not reach the
		// other. arg.strIfName must be non-null. The nested list is copied through its own copy
		// constructor.
		strIfName = new byte[arg.strIfName.length];
		System.arraycopy(arg.strIfName,0,strIfName,0,arg.strIfName.length);
		lstVlanAttr = new AsnVlanAttribList(arg.lstVlanAttr);
	}

	/**
	 * serialization
	 */
	public void serialize (Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(iUserID);
		enc.serializeInteger(iDevID);
		enc.serializeOctetString(strIfName);
		// The list is written between the octet string and finishedBy, the same position at which
		// deserialize reads it back.
		lstVlanAttr.serialize(enc);
		enc.finishedBy(seq_nr);
	}
	/**
	 * deserialization
	 */
	public void deserialize (Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		iUserID = dec.deserializeInteger();
		iDevID = dec.deserializeInteger();
		strIfName = dec.deserializeOctetString();
		lstVlanAttr.deserialize(dec);
		dec.finishedBy(seq_nr);
	}
	/**
	 * printing
	 */
	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii=0;ii < indent + 2;ii++) {
			os.print(' ');
		}
		os.print("iUserID = ");
		os.print(iUserID.toString());
		os.println(',');
		for (int ii=0;ii < indent + 2;ii++) {
			os.print(' ');
		}
		os.print("iDevID = ");
		os.print(iDevID.toString());
		os.println(',');
		for (int ii=0;ii < indent + 2;ii++) {
			os.print(' ');
		}
		os.print("strIfName = ");
		os.print(FStruFormat.convertToString(strIfName));
		os.println(',');
		for (int ii=0;ii < indent + 2;ii++) {
			os.print(' ');
		}
		os.print("lstVlanAttr = ");
		// The nested list prints its own braces at indent + 2, and ends on its closing brace, so
		// the println that follows ends that line.
		lstVlanAttr.print(os,indent + 2);
		os.println();
		for (int ii=0;ii < indent;ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}
	
	public String toString ()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);

		print(ps);
		ps.close();
		
		return baos.toString();
	}
	
}
