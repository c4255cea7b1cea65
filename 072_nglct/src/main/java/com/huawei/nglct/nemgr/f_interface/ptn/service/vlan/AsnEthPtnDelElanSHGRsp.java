/*
 * Holds the response to an SHG delete: an overall result, then a per-group result list, written
 * and read as one sequence in that order. The copy constructor, the codec methods and print each
 * pass their work to the two nested structures.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.vlan;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 返回结果：删除ELAN下的SHG<br/>
 */
@Deprecated
public class AsnEthPtnDelElanSHGRsp implements FStruct
{
	/**
	 * 映射的FS为AsnSingleReturn
	 */
	public AsnSingleReturn result = new AsnSingleReturn();
	/**
	 * 映射的FS为AsnEthPtnElanSHGResultList
	 */
	public AsnEthPtnElanSHGResultList sHGResultList = new AsnEthPtnElanSHGResultList();

	public AsnEthPtnDelElanSHGRsp()
	{
	}

	public AsnEthPtnDelElanSHGRsp(final AsnEthPtnDelElanSHGRsp arg)
	{
		this.result = new AsnSingleReturn(arg.result);
		this.sHGResultList = new AsnEthPtnElanSHGResultList(arg.sHGResultList);
	}

	public void serialize(final Encoder enc) throws FStruException
	{
		// The sequence number returned here is handed to finishedBy after the last member, so both
		// members sit inside one sequence.
		final int seq_nr = enc.serializeSequence();
		this.result.serialize(enc);
		this.sHGResultList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(final Decoder dec) throws FStruException
	{
		final int seq_nr = dec.deserializeSequence();
		this.result.deserialize(dec);
		this.sHGResultList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	/**
	 * For indent 4, the member lines start with six spaces, the nested structures print at indent
	 * 6, and the brace closes after four spaces with no trailing newline.
	 */
	public void print(final java.io.PrintStream os, final int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("result = ");
		this.result.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("sHGResultList = ");
		this.sHGResultList.print(os, indent + 2);
		os.println();
		for (int ii = 0; ii < indent; ++ii)
			os.print(' ');
		os.print('}');
	}

	public void print(final java.io.PrintStream os)
	{
		this.print(os, 0);
	}

}
