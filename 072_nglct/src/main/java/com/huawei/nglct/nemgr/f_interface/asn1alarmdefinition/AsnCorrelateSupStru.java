/*
 * Holds one suppression setting, an integer ID and a boolean flag, and encodes it as a two-field
 * SEQUENCE; AsnCorrelateSupList carries these as its elements.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * @description:
 * -- 功能描述：各网元根告警抑制策略的参数：网元ID、是否抑制 --
 *
 * 根告警抑制策略
 */
@Deprecated
public class AsnCorrelateSupStru implements FStruct
{
	public int neID;
	public boolean bSuppress;

	/**
	 * Leaves neID at 0 and bSuppress at false; with no nested objects, the copy constructor below
	 * yields a fully separate copy.
	 */
	public AsnCorrelateSupStru() {
	}

	public AsnCorrelateSupStru(AsnCorrelateSupStru arg) {
		neID = arg.neID;
		bSuppress = arg.bSuppress;
	}

	public void serialize( Encoder enc) throws FStruException {
		int seq_nr=enc.serializeSequence();
			enc.serializeInteger(neID);
			enc.serializeBoolean(bSuppress);
		enc.finishedBy(seq_nr);
	}

	/**
	 * Reads the integer and then the boolean, matching the order serialize writes them.
	 */
	public void deserialize( Decoder dec) throws FStruException {
		int seq_nr=dec.deserializeSequence();
			neID = dec.deserializeIntegerAsInt();
			bSuppress = dec.deserializeBoolean();
		dec.finishedBy(seq_nr);
	}

	/**
	 * The last field line ends with a plain newline rather than a comma, and no newline follows
	 * the closing brace.
	 */
	public void print( java.io.PrintStream os, int indent) {
		os.println("-- asn file name: AsnCorrelateSupStru --");
		os.println("{ -- SEQUENCE --");
		for (int ii=0; ii < indent+2 ; ii++) os.print(' ');		os.print("neID = ");		os.print(neID);		os.println(',');
		for (int ii=0; ii < indent+2 ; ii++) os.print(' ');		os.print("bSuppress = ");		os.print(bSuppress);		os.println();

		for (int ii=0; ii < indent ; ii++) os.print(' ');
		os.print('}');
	}

	public void print( java.io.PrintStream os) {
		print( os,0);
		}
}
