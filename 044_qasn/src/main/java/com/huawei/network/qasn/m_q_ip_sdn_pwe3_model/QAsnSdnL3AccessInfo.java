/*
 * Carries interface access settings: a mandatory IP address value plus an optional relay octet
 * string, static route list and protocol list. serialize writes the address first, then each
 * optional member only when it is non-null, marked with implicit tags built from (2, 0), (2, 1)
 * and (2, 2) in that order. deserialize checks the same tags in the same order. The nested lists
 * encode and print themselves, so their element rules apply here as well.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnIPAddress;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnL3AccessInfo implements FStruct
{
	/**
	 * Created by the no-argument constructor and decoded in place, so deserialize needs it to be
	 * non-null.
	 */
	public QAsnIPAddress strIfIpAddr;	
	public byte [] strIpRelay;	//optional
	public QAsnSdnL3vpnStaticRouteList poLstStaticRoute;	//optional
	public QAsnSdnProtocolList lstProtocol;	//optional

	public QAsnSdnL3AccessInfo()
	{
		strIfIpAddr = new QAsnIPAddress();
		strIpRelay = null;
		poLstStaticRoute = null;
		lstProtocol = null;
	}

	/**
	 * Copies the relay bytes and builds new address and list objects through their copy
	 * constructors; members that are null in arg stay null.
	 */
	public QAsnSdnL3AccessInfo(QAsnSdnL3AccessInfo arg)
	{
		strIfIpAddr = new QAsnIPAddress(arg.strIfIpAddr);
		if (arg.strIpRelay != null)
		{
			strIpRelay = new byte [arg.strIpRelay.length];
			System.arraycopy(arg.strIpRelay, 0, strIpRelay, 0, arg.strIpRelay.length);
		}
		if (arg.poLstStaticRoute != null)
		{
			poLstStaticRoute = new QAsnSdnL3vpnStaticRouteList(arg.poLstStaticRoute);
		}
		if (arg.lstProtocol != null)
		{
			lstProtocol = new QAsnSdnProtocolList(arg.lstProtocol);
		}
	}

	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_nr = enc.serializeSequence();

		strIfIpAddr.serialize(enc);	//mandatory
		if (strIpRelay != null)	//optional
		{
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(strIpRelay);
		}
		if (poLstStaticRoute != null)	//optional
		{
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			poLstStaticRoute.serialize(enc);
		}
		if (lstProtocol != null)	//optional
		{
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			lstProtocol.serialize(enc);
		}

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		strIfIpAddr.deserialize(dec);
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			strIpRelay = dec.deserializeOctetString();
		}
		// A list object is created only when the decoder reports its tag next, then filled by its
		// own deserialize; absent lists keep their value, null on a fresh object.
		if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
		{
			poLstStaticRoute = new QAsnSdnL3vpnStaticRouteList();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			poLstStaticRoute.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
		{
			lstProtocol = new QAsnSdnProtocolList();
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			lstProtocol.deserialize(dec);
		}

		dec.finishedBy(seq_nr);
	}

	/**
	 * Always prints the address, then each present optional member on its own line; lstProtocol,
	 * printed last, ends without a comma.
	 */
	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}

		os.print("strIfIpAddr = ");	//strIfIpAddr
		strIfIpAddr.print(os, indent + 2);	//strIfIpAddr
		os.println(',');
		if (strIpRelay != null)	//optional
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}

			os.print("strIpRelay = ");
			os.print(FStruFormat.convertToString(strIpRelay));
			os.println(',');
		}
		if (poLstStaticRoute != null)	//optional
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}

			os.print("poLstStaticRoute = ");
			poLstStaticRoute.print(os, indent + 2);
			os.println(',');
		}
		if (lstProtocol != null)	//optional
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}

			os.print("lstProtocol = ");
			lstProtocol.print(os, indent + 2);
			os.println();
		}

		for (int ii = 0; ii < indent; ii++)
		{
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}

	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
