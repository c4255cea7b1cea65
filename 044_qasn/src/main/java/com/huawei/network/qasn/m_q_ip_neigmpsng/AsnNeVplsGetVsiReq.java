/*
 * Request holding a device number and an interface name as raw bytes, sent as a two-field sequence
 * of an integer and an octet string, with a readable dump.
 */
package com.huawei.network.qasn.m_q_ip_neigmpsng;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnNeVplsGetVsiReq implements FStruct 
{	
	/** 设备编号 */
	public BigInteger iDevID;
    /** 接口名 */
	public byte[] strIfName;
	
	public AsnNeVplsGetVsiReq() 
	{
	}
	
	/**
	 * arg.strIfName must be non-null; its bytes go into a new array so the two objects do not
	 * share it, while the immutable BigInteger is shared.
	 */
	public AsnNeVplsGetVsiReq(AsnNeVplsGetVsiReq arg) 
	{
		iDevID = arg.iDevID;
		strIfName = new byte[arg.strIfName.length];
		System.arraycopy(arg.strIfName, 0, strIfName, 0, arg.strIfName.length);
	}
	
	public void serialize(Encoder enc) throws FStruException 
	{
		int seq_nr;
		seq_nr = enc.serializeSequence();
		
		enc.serializeInteger(iDevID);
		enc.serializeOctetString(strIfName);
		
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException 
	{
		int  					seq_nr;
		seq_nr = dec.deserializeSequence();
		
		// Both fields are replaced by whatever the decoder returns, with no default kept for a
		// null result.
		iDevID = dec.deserializeInteger();
		strIfName = dec.deserializeOctetString();
		
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) 
	{
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < (indent + 2); ii++)
			os.print(' ');
		os.print("iDevID = ");
		// print needs iDevID to be set, since a default-built object has it null and calling
		// toString() on it throws NullPointerException.
		os.print(iDevID.toString());
		os.println(',');
		for (ii = 0; ii < (indent + 2); ii++)
			os.print(' ');
		os.print("strIfName = ");
		os.print(FStruFormat.convertToString(strIfName));
		os.println();
		for (ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}
	
	public void print(PrintStream os) {
		print(os, 0);
	}
	
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
