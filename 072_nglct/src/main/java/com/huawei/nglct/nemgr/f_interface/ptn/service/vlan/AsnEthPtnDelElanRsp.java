/*
 * Holds the response to an ELAN delete: an overall single result followed by a per-index result
 * list, encoded as one sequence. Both members are created when they are declared, so every method
 * passes work straight to them in the fixed order result, then list.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.vlan;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 返回结果：删除ELAN网络<br/>
 */
@Deprecated
public class AsnEthPtnDelElanRsp implements FStruct
{
	/**
	 * 映射的FS为AsnSingleReturn
	 */
	public AsnSingleReturn result = new AsnSingleReturn();
	/**
	 * 映射的FS为AsnEthPtnElanIndexResultList
	 */
	public AsnEthPtnElanIndexResultList elanIndexResultList = new AsnEthPtnElanIndexResultList();

	public AsnEthPtnDelElanRsp()
	{
	}

	public AsnEthPtnDelElanRsp(final AsnEthPtnDelElanRsp arg)
	{
		this.result = new AsnSingleReturn(arg.result);
		this.elanIndexResultList = new AsnEthPtnElanIndexResultList(arg.elanIndexResultList);
	}

	public void serialize(final Encoder enc) throws FStruException
	{
		final int seq_nr = enc.serializeSequence();
		this.result.serialize(enc);
		this.elanIndexResultList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(final Decoder dec) throws FStruException
	{
		// Decoding fills the existing member objects in place rather than replacing them, and the
		// result must come before the list, just as serialize writes them.
		final int seq_nr = dec.deserializeSequence();
		this.result.deserialize(dec);
		this.elanIndexResultList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	/**
	 * Nested members print at indent plus two. A comma ends the result line but not the list line,
	 * and no newline follows the closing brace.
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
		os.print("elanIndexResultList = ");
		this.elanIndexResultList.print(os, indent + 2);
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
