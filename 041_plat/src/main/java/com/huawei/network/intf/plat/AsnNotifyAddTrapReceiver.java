/*
 * Describes a request to add a trap forwarding target: an ID, the target IP as raw octets, a local
 * port and a destination UDP port. serialize and deserialize handle the four members as one fstru
 * SEQUENCE in a fixed order (integer, octet string, integer, integer), and both must keep that
 * order. print lists each member on its own line, and toString captures that text.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 *  添加告警转发目的IP地址
 */
public class AsnNotifyAddTrapReceiver implements FStruct {

	public BigInteger trapReceiverId;	/* Trap转发ID */
	public byte[] trapReceiverIp;	/* Trap转发IP地址 */
	public BigInteger trapReceiverLstPort;	/* Trap转发本地端口号 */
	public BigInteger trapReceiverUdpPort;	/* trap转发目的端口号 */

	public AsnNotifyAddTrapReceiver() {
	}

	/**
	 * arg and arg.trapReceiverIp must be non-null. The IP bytes are copied, so later changes to
	 * arg's array do not reach this object, while the BigIntegers are shared as immutable values.
	 */
	public AsnNotifyAddTrapReceiver(AsnNotifyAddTrapReceiver arg) {
		trapReceiverId = arg.trapReceiverId;
		trapReceiverIp = new byte[arg.trapReceiverIp.length];
		System.arraycopy(arg.trapReceiverIp, 0, trapReceiverIp, 0,
				arg.trapReceiverIp.length);
		trapReceiverLstPort = arg.trapReceiverLstPort;
		trapReceiverUdpPort = arg.trapReceiverUdpPort;
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr;
		seq_nr = enc.serializeSequence();
		enc.serializeInteger(trapReceiverId);
		enc.serializeOctetString(trapReceiverIp);
		enc.serializeInteger(trapReceiverLstPort);
		enc.serializeInteger(trapReceiverUdpPort);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		trapReceiverId = dec.deserializeInteger();
		trapReceiverIp = dec.deserializeOctetString();
		trapReceiverLstPort = dec.deserializeInteger();
		trapReceiverUdpPort = dec.deserializeInteger();
		dec.finishedBy(seq_nr);
	}

	/**
	 * All four fields must be non-null. With indent 0, the last member line ends without a comma,
	 * and the closing brace sits at column 0 with no newline, ready for an enclosing print to
	 * append a separator.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("trapReceiverId = ");
		os.print(trapReceiverId.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("trapReceiverIp = ");
		os.print(FStruFormat.convertToString(trapReceiverIp));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("trapReceiverLstPort = ");
		os.print(trapReceiverLstPort.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("trapReceiverUdpPort = ");
		os.print(trapReceiverUdpPort.toString());
		os.println();
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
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
