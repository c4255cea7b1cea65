package com.huawei.nglct.nemgr.f_interface.bscfg;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnFile;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * @brief Result of duplicate NE.<br>
 * The asn type and asn file name of this type is as follows:<br>
 * AsnNeDuplicateRsp ::= SEQUENCE <br>
 * {<br>
 * 	errCode    AsnSingleReturn,--Error Code<br>
 * 	mitInfo    AsnFile, --mit file<br>
 * }
 */
@Deprecated
public class AsnNeDuplicateRsp implements FStruct {

	/**
	 * To initialize the member: errCode
	 */
	public AsnSingleReturn errCode = new AsnSingleReturn();

	/**
	 * To initialize the member: mitInfo
	 */
	public AsnFile mitInfo = new AsnFile();

	/**
	 * The constructor of <code>AsnNeDuplicateRsp</code>
	 *
	 */
	public AsnNeDuplicateRsp() {
	}

	/**
	 * The constructor with one parameter of type <code>AsnNeDuplicateRsp</code>
	 *
	 * @param arg - Parameter
	 */
	public AsnNeDuplicateRsp(AsnNeDuplicateRsp arg) {
		// Both members are rebuilt through their copy constructors rather than sharing the
		// argument's objects.
		errCode = new AsnSingleReturn(arg.errCode);
		mitInfo = new AsnFile(arg.mitInfo);
	}

	/**
	 * Serialize the object
	 *
	 * @param enc - Encoder
	 * @throws FStruException - the exception
	 */
	@Override
	public void serialize(Encoder enc) throws FStruException {
		// errCode is written before mitInfo; deserialize reads in the same order and both sides
		// must change together.
		int seq_nr = enc.serializeSequence();
		errCode.serialize(enc);
		mitInfo.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	/**
	 * Deserialize the object
	 *
	 * @param dec - Decoder
	 * @throws FStruException - the exception
	 */
	@Override
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		errCode.deserialize(dec);
		mitInfo.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	/**
	 * Print the object
	 *
	 * @param os - PrintStream
	 * @param indent - indent position, the starting position of the printing, to show clear formats, it is unnecessary
	 *        to input false. You can straight input zero values when calling this method
	 */
	@Override
	public void print(PrintStream os, int indent) {
		int ii;

		// The file-name header is printed before the opening brace at every nesting level.
		os.println("-- asn file name: AsnNeDuplicateRsp --");
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent+2; ++ii)
			os.print(' ');
		os.print("errCode = ");
		errCode.print(os, indent+2);
		os.println(',');
		for (ii = 0; ii < indent+2; ++ii)
			os.print(' ');
		os.print("mitInfo = ");
		mitInfo.print(os, indent+2);
		os.println();
		for (ii = 0; ii < indent; ++ii)
			os.print(' ');
		os.print('}');

	}

	/**
	 * To Print the object
	 *
	 * @param os - PrintStream used to print
	 */
	@Override
	public void print(PrintStream os) {
		AsnNeDuplicateRsp.this.print(os, 0);
	}
}
