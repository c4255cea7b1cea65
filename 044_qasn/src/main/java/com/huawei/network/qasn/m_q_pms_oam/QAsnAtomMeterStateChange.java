/*
 * Carries one atom meter state change: an int NE identifier, two octet strings and a BigInteger
 * state. These are encoded as an FStru SEQUENCE in that field order, and serialize and deserialize
 * must keep that order. print and toString render the fields as indented text.
 */
package com.huawei.network.qasn.m_q_pms_oam;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**.
 * <p>Title: QAsnAtomMeterStateChange</p>
 */
public class QAsnAtomMeterStateChange implements FStruct
{
	public int neID;
	public byte[] strIfName;
	public byte[] strESN;
	public BigInteger state;

	/**.
	 * <p>Title: QAsnAtomMeterStateChange</p>
	 */
	public QAsnAtomMeterStateChange()
	{
		// -1 marks neID as not set; deserialize keeps it when the decoded integer is null.
		neID = -1;
	}

	/**
	 * The byte arrays are copied, so arg's strIfName and strESN must be non-null. state is shared,
	 * since BigInteger is immutable.
	 */
	public QAsnAtomMeterStateChange(QAsnAtomMeterStateChange arg)
	{
		this.neID = arg.neID;
		{
			strIfName = new byte[arg.strIfName.length];
			System.arraycopy(
			arg.strIfName, 0, strIfName, 0, arg.strIfName.length);
		}
		{
			strESN = new byte[arg.strESN.length];
			System.arraycopy(arg.strESN, 0, strESN, 0, arg.strESN.length);
		}
		this.state = arg.state;
	}

	public void serialize(Encoder enc)
			throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(neID));
		enc.serializeOctetString(strIfName);
		enc.serializeOctetString(strESN);
		enc.serializeInteger(state);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
			throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		BigInteger bi = dec.deserializeInteger();
		// intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5.
		if (null != bi)
			neID = bi.intValue();
		strIfName = dec.deserializeOctetString();
		strESN = dec.deserializeOctetString();
		state = dec.deserializeInteger();
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		{
			int ii;
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
		}
		os.print("neID = ");
		os.print(this.neID);
		os.println(',');
		{
			int ii;
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
		}
		os.print("strIfName = ");
		os.print(FStruFormat.convertToString(strIfName));
		os.println(',');
		{
			int ii;
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
		}
		os.print("strESN = ");
		os.print(FStruFormat.convertToString(strESN));
		os.println(',');
		{
			int ii;
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
		}
		os.print("state = ");
		// state must be non-null here because toString is called on it directly.
		os.print(state.toString());
		os.println();
		{
			int ii;
			for (ii = 0; ii < indent; ii++)
				os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}

	/**.
	 * <p>Description: toString</p>
	 */
	public String toString()
	{
		// Renders through print into an in-memory buffer. close flushes it, and toString decodes
		// the bytes with the platform default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
