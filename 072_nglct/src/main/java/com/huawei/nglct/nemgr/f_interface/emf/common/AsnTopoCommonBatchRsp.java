/*
 * Models a deprecated batch response: an integer return code, three lists of per-object results
 * and an optional byte string, written and read as one sequence. serialize and deserialize visit
 * the members in the same order. Each list is delegated to its own class, which writes a nested
 * sequence of its own. The optional field is written with an implicit tag only when non-null, and
 * is read only when the decoder finds it present. print shows the same members and skips the
 * optional one when it is absent.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnTopoCommonBatchRsp implements FStruct {

	public int iReturnCode; // INTEGER

	public AsnTopoCommonBatchRspSeqOf lstSubmapResult = new AsnTopoCommonBatchRspSeqOf();

	public AsnTopoCommonBatchRspSeqOf1 lstNodeResult = new AsnTopoCommonBatchRspSeqOf1();

	public AsnTopoCommonBatchRspSeqOf2 lstLinkResult = new AsnTopoCommonBatchRspSeqOf2();

	/** optional, null when absent */
	public byte[] strReserve = null;

	// default constructor

	public AsnTopoCommonBatchRsp() {

	}

	// copy constructor

	public AsnTopoCommonBatchRsp(AsnTopoCommonBatchRsp arg) {

		iReturnCode = arg.iReturnCode; // INTEGER

		// Each list is copied through its class's copy constructor, which adds arg's element
		// references, so the new lists hold the same result objects as arg.
		lstSubmapResult = new AsnTopoCommonBatchRspSeqOf(arg.lstSubmapResult);

		lstNodeResult = new AsnTopoCommonBatchRspSeqOf1(arg.lstNodeResult);

		lstLinkResult = new AsnTopoCommonBatchRspSeqOf2(arg.lstLinkResult);

		// A null strReserve in arg stays null here, so the field is also absent in the copy;
		// otherwise the bytes go into a new array.
		if (arg.strReserve != null) {
			strReserve = new byte[arg.strReserve.length];
			System.arraycopy(arg.strReserve, 0, strReserve, 0, arg.strReserve.length);
		}

	}

	@Override
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();

		enc.serializeInteger(iReturnCode); // INTEGER

		lstSubmapResult.serialize(enc);

		lstNodeResult.serialize(enc);

		lstLinkResult.serialize(enc);

		if (strReserve != null) { // optional

			// deserialize sets the same tag before reading; changing it on one side only would
			// leave the optional field unreadable.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(strReserve); // OCTET STRING
		}

		enc.finishedBy(seq_nr);
	}// end serialize

	@Override
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();

		iReturnCode = dec.deserializeIntegerAsInt(); // INTEGER

		lstSubmapResult.deserialize(dec);

		lstNodeResult.deserialize(dec);

		lstLinkResult.deserialize(dec);

		// When the next element does not carry this tag, strReserve is left unchanged, which is
		// null on a fresh instance.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) { // optional
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			strReserve = dec.deserializeOctetString(); // OCTET STRING
		}

		dec.finishedBy(seq_nr);
	}// end deserialize

	@Override
	public void print(PrintStream os, int indent) {
		os.println("-- asn file name: AsnTopoCommonBatchRsp --");
		os.println("{ -- SEQUENCE --");

		int ii = indent + 2;

		while (ii-- > 0)
			os.print(' ');
		os.print("iReturnCode = ");
		os.print(iReturnCode);
		os.println(',');

		ii = indent + 2;

		while (ii-- > 0)
			os.print(' ');
		os.print("lstSubmapResult = ");
		lstSubmapResult.print(os, indent + 2);
		os.println(',');

		ii = indent + 2;

		while (ii-- > 0)
			os.print(' ');
		os.print("lstNodeResult = ");
		lstNodeResult.print(os, indent + 2);
		os.println(',');

		ii = indent + 2;

		while (ii-- > 0)
			os.print(' ');
		os.print("lstLinkResult = ");
		lstLinkResult.print(os, indent + 2);
		os.println(',');

		// An absent strReserve prints no line at all.
		if (strReserve != null) {
			ii = indent + 2;

			while (ii-- > 0)
				os.print(' ');
			os.print("strReserve = ");
			try {
				new FormatedOutputStream(os).write(strReserve);
			} catch (IOException ex) {
				os.print("( unprintable OCTET STRING value )");
			}
		}

		os.println();

		ii = indent;

		while (ii-- > 0)
			os.print(' ');
		os.print('}');
	}// end print

	@Override
	public void print(PrintStream os) {
		print(os, 0);
	}
}
