/*
 * Holds the response to a static MAC delete: an overall result and a per-entry result list,
 * encoded as one sequence in that order.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.vlan;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 返回结果：删除ELAN下的静态MAC表项<br/>
 */
@Deprecated
public class AsnEthPtnDelElanStaticMacCFDBRsp implements FStruct
{
	/**
	 * 映射的FS为AsnSingleReturn
	 */
	public AsnSingleReturn result = new AsnSingleReturn();
	/**
	 * 映射的FS为AsnEthPtnElanStaticMacCFDBResultList
	 */
	public AsnEthPtnElanStaticMacCFDBResultList staticMacCFDBResult = new AsnEthPtnElanStaticMacCFDBResultList();

	public AsnEthPtnDelElanStaticMacCFDBRsp()
	{
	}

	/**
	 * Builds new nested objects from the source's members through their copy constructors instead
	 * of sharing them.
	 */
	public AsnEthPtnDelElanStaticMacCFDBRsp(final AsnEthPtnDelElanStaticMacCFDBRsp arg)
	{
		this.result = new AsnSingleReturn(arg.result);
		this.staticMacCFDBResult = new AsnEthPtnElanStaticMacCFDBResultList(arg.staticMacCFDBResult);
	}

	public void serialize(final Encoder enc) throws FStruException
	{
		final int seq_nr = enc.serializeSequence();
		this.result.serialize(enc);
		this.staticMacCFDBResult.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(final Decoder dec) throws FStruException
	{
		// Must follow the same order as serialize; reading the list first would misread the
		// result's encoded content.
		final int seq_nr = dec.deserializeSequence();
		this.result.deserialize(dec);
		this.staticMacCFDBResult.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	/**
	 * Prints a header line, then member lines indented by indent plus two, then a closing brace at
	 * indent spaces with no final newline, so the caller must add its own line break.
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
		os.print("staticMacCFDBResult = ");
		this.staticMacCFDBResult.print(os, indent + 2);
		os.println();
		for (int ii = 0; ii < indent; ++ii)
			os.print(' ');
		os.print('}');
	}

	/**
	 * Same as print with indent 0, so the members start two spaces in and the brace closes at the
	 * margin.
	 */
	public void print(final java.io.PrintStream os)
	{
		this.print(os, 0);
	}

}
