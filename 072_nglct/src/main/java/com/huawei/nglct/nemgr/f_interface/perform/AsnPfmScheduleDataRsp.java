/*
 * Holds the response to a scheduled export: a mandatory result plus an optional export type and
 * file name, encoded as one sequence. The optional fields are written without any setNextImplicit
 * override, and deserialize checks them against tags (0, 2) and (0, 4) rather than numbered
 * implicit tags. The order of fields in serialize and deserialize must stay the same.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * @类名 AsnPfmScheduleDataRsp
 * @描述 定时导出性能参数响应
 */
@Deprecated
public class AsnPfmScheduleDataRsp implements FStruct {
	public AsnPfmScheduleDataRsp() {
	}

	/**
	 * The result is rebuilt through its copy constructor and the file name bytes are duplicated.
	 * exportType shares its reference, which is enough because BigInteger is immutable.
	 */
	public AsnPfmScheduleDataRsp(AsnPfmScheduleDataRsp arg) {
		this.result = new AsnSingleReturn(arg.result);

		if (arg.exportType != null) {
			this.exportType = arg.exportType;
		}

		if (arg.exportFileName != null) {
			this.exportFileName = new byte[arg.exportFileName.length];
			System.arraycopy(arg.exportFileName, 0, this.exportFileName, 0, arg.exportFileName.length);
		}

	}

	/**
	 * Writes result first, then each optional field only when it is non-null, so a response
	 * without a type or file name encodes as just the result inside the sequence.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		this.result.serialize(enc);

		if (this.exportType != null) {
			enc.serializeInteger(this.exportType);
		}

		if (this.exportFileName != null) {
			enc.serializeOctetString(this.exportFileName);
		}

		enc.finishedBy(seq_nr);
	}

	/**
	 * Each optional field is decoded only when isNextOptional returns false for its tag; otherwise
	 * it keeps its current value, which is null on a fresh instance.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		this.result.deserialize(dec);

		if (!dec.isNextOptional(Decoder.buildTag(0, 2))) {
			this.exportType = dec.deserializeInteger();
		}

		if (!dec.isNextOptional(Decoder.buildTag(0, 4))) {
			this.exportFileName = dec.deserializeOctetString();
		}

		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("result = ");
		this.result.print(os, indent + 2);
		os.println(',');
		if (this.exportType != null) {
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("exportType = ");
			os.print(this.exportType.toString());
			os.println(',');
		}

		if (this.exportFileName != null) {
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("exportFileName = ");
			os.print(FStruFormat.convertToString(this.exportFileName));
			// The last field line has no trailing comma.
			os.println();
		}

		for (int ii = 0; ii < indent; ++ii)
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

	/**
	 * Created eagerly so that deserialize and print can use it without a null check.
	 */
	public AsnSingleReturn result = new AsnSingleReturn();

	public BigInteger exportType = null;
	public byte[] exportFileName = null;
}
