/*
 * Describes one fiber port endpoint and encodes and decodes itself. serialize writes a sequence of
 * four required integers, followed by the optional portIp and netmask under their own implicit
 * tags, and deserialize reads them back in the same order. print shows those fields as indented
 * text, and getNEID gives neId to AsnSingleNEUtil callers.
 */
package com.huawei.trans.asn.optModuleVerify;

import com.huawei.trans.asn.common.AsnSingleNEUtil;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnFiberPortInfo implements FStruct, AsnSingleNEUtil {
	public BigInteger oneID;
	public BigInteger neId;
	public BigInteger slotId;
	public BigInteger portId;
	public BigInteger portIp = null;// option
	public BigInteger netmask = null;// option
	/**
	 * shelfId, subSlotID and cliName have defaults here, but serialize does not write them and
	 * deserialize does not read them.
	 */
	public BigInteger shelfId = BigInteger.ZERO;
	public BigInteger subSlotID = BigInteger.valueOf(-1);
	public byte[] cliName = null;

	public AsnFiberPortInfo() {
		super();
	}

	/**
	 * Copies only the six encoded fields, by reference, so shelfId, subSlotID and cliName keep
	 * their defaults in the new instance.
	 */
	public AsnFiberPortInfo(AsnFiberPortInfo arg) {
		oneID = arg.oneID;
		neId = arg.neId;
		slotId = arg.slotId;
		portId = arg.portId;
		portIp = arg.portIp;
		netmask = arg.netmask;
	}

	public void serialize(Encoder enc) throws FStruException {
		// seq_nr identifies the open sequence and must be passed to finishedBy to close it. The
		// field order written here must match the order deserialize reads.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(oneID);
		enc.serializeInteger(neId);
		enc.serializeInteger(slotId);
		enc.serializeInteger(portId);
		// An optional field is written only when it is non-null, under tag (2, 0) or (2, 1), so
		// the decoder can tell which one is present when the other is missing.
		if (portIp != null) {
			enc.setNextImplicit(Encoder.buildTag(2,
					0));
			enc.serializeInteger(portIp);
		}

		if (netmask != null) {
			enc.setNextImplicit(Encoder.buildTag(2,
					1));
			enc.serializeInteger(netmask);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		oneID = dec.deserializeInteger();
		neId = dec.deserializeInteger();
		slotId = dec.deserializeInteger();
		portId = dec.deserializeInteger();
		// portIp is read only when isNextOptional reports false for its tag. Otherwise the field
		// keeps its current value, which is null on a fresh instance.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			portIp = dec.deserializeInteger();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			netmask = dec.deserializeInteger();
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * Calls toString on the four required fields, so a null in any of them throws
	 * NullPointerException.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("oneID = ");
		os.print(oneID.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("neId = ");
		os.print(neId.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("slotId = ");
		os.print(slotId.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("portId = ");
		os.print(portId.toString());
		os.println(',');

		if (portIp != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("portIp = ");
			os.print(portIp.toString());
		}
		os.println(',');

		if (netmask != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("netmask = ");
			os.print(netmask.toString());
		}
		os.println();
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	@Override
	public int getNEID() {
		return neId.intValue();
	}
}
