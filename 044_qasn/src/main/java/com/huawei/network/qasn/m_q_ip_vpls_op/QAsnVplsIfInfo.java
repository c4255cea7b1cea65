/*
 * Wraps a single byte string, strIfName, as a one-element encoded sequence, with print and
 * toString giving a readable dump.
 */
package com.huawei.network.qasn.m_q_ip_vpls_op;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnVplsIfInfo implements FStruct
	{
	public byte[] strIfName;
	/**
	 * arg.strIfName must be non-null, since its length is read. The copy gets its own array.
	 */
	public QAsnVplsIfInfo(QAsnVplsIfInfo arg)
		{
		strIfName = new byte[arg.strIfName.length];
		System.arraycopy(arg.strIfName, 0, strIfName, 0, arg.strIfName.length);
		}

	public QAsnVplsIfInfo()
		{
		}

	public void serialize(Encoder enc) throws FStruException
		{
		int seq_nr;
		seq_nr = enc.serializeSequence();

		// This field is always written, with no presence check and no tag override.
		enc.serializeOctetString(strIfName);

		enc.finishedBy(seq_nr);
		}

	public void deserialize(Decoder dec) throws FStruException
		{
		int seq_nr;
		seq_nr = dec.deserializeSequence();

		strIfName = dec.deserializeOctetString();

		dec.finishedBy(seq_nr);
		}

	public void print(java.io.PrintStream os, int indent)
		{
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("strIfName = ");

		os.print(FStruFormat.convertToString(strIfName));

		os.println();
		for (int ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
		}

	public void print(java.io.PrintStream os)
		{
		print(os, 0);
		}

	public String toString()
		{
		// print writes into an in-memory buffer, and closing the stream flushes it before the
		// bytes become a string in the platform default charset.
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
		}
	}
