/*
 * Holds the reply to an Ethernet service modification: an AsnSingleReturn followed by seven
 * optional AsnEthPtnL2ServiceResultList fields, each null when absent. serialize writes the result
 * and then each non-null list under an implicit tag built from (0x02, n), with n running from 1 to
 * 7 in field order. deserialize walks the same tags in the same order and creates only the lists
 * it finds. The tag numbers here start at 1, not 0, and must stay in step across both methods.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.comm;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 名称：AsnEthPtnModEthRsp<br>
 * <p>描述：Ethernet服务修改返回</p>
 * <br>
 * 
 *
 */
@Deprecated
public class AsnEthPtnModEthRsp implements FStruct
{
	/**
	 * <p>描述：result</p>
	 * <br>
	 * 
	 */
	public AsnSingleReturn result = new AsnSingleReturn();


	/**
	 * <p>描述：modNameResultList</p>
	 * <br>
	 * 
	 */
	public AsnEthPtnL2ServiceResultList modNameResultList = null;


	/**
	 * <p>描述：modMtuResultList</p>
	 * <br>
	 * 
	 */
	public AsnEthPtnL2ServiceResultList modMtuResultList = null;


	/**
	 * <p>描述：modPwDualSendList</p>
	 * <br>
	 * 
	 */
	public AsnEthPtnL2ServiceResultList modPwDualSendList = null;


	/**
	 * <p>描述：modPwDualReceiveList</p>
	 * <br>
	 * 
	 */
	public AsnEthPtnL2ServiceResultList modPwDualReceiveList = null;


	/**
	 * <p>描述：modPwDownSendList</p>
	 * <br>
	 * 
	 */
	public AsnEthPtnL2ServiceResultList modPwDownSendList = null;


	/**
	 * <p>描述：modBpduList</p>
	 * <br>
	 * 
	 */
	public AsnEthPtnL2ServiceResultList modBpduList = null;


	/**
	 * <p>描述：modSliceList</p>
	 * <br>
	 * 
	 */
	public AsnEthPtnL2ServiceResultList modSliceList = null;


	/**
	 * <p>描述：Constructor</p>
	 * <br>
	 * 
	 */
	public AsnEthPtnModEthRsp()
	{
	}


	/**
	 * <p>描述：Copy constructor</p>
	 * <br>
	 * 
	 * @param arg 参数
	 */
	public AsnEthPtnModEthRsp(AsnEthPtnModEthRsp arg)
	{
		// result is always rebuilt from arg.result, while each list is copied only when present.
		// The list copy constructor shares the AsnEthPtnL2ServiceResult entries with arg instead
		// of cloning them.
		result = new AsnSingleReturn(arg.result);

		if (arg.modNameResultList != null)
		{
			modNameResultList = new AsnEthPtnL2ServiceResultList(arg.modNameResultList);
		}

		if (arg.modMtuResultList != null)
		{
			modMtuResultList = new AsnEthPtnL2ServiceResultList(arg.modMtuResultList);
		}

		if (arg.modPwDualSendList != null)
		{
			modPwDualSendList = new AsnEthPtnL2ServiceResultList(arg.modPwDualSendList);
		}

		if (arg.modPwDualReceiveList != null)
		{
			modPwDualReceiveList = new AsnEthPtnL2ServiceResultList(arg.modPwDualReceiveList);
		}

		if (arg.modPwDownSendList != null)
		{
			modPwDownSendList = new AsnEthPtnL2ServiceResultList(arg.modPwDownSendList);
		}

		if (arg.modBpduList != null)
		{
			modBpduList = new AsnEthPtnL2ServiceResultList(arg.modBpduList);
		}

		if (arg.modSliceList != null)
		{
			modSliceList = new AsnEthPtnL2ServiceResultList(arg.modSliceList);
		}

	}


	/** {@inheritDoc} */
	public void serialize(Encoder enc) throws FStruException
	{
		// The order of the blocks below fixes the encoded layout: result first with no tag, then
		// the lists in ascending tag order, skipping any that are null.
		int seq_nr = enc.serializeSequence();

		result.serialize(enc);

		if (modNameResultList != null)
		{
			// Tag (0x02, 0x01) belongs to modNameResultList, and deserialize checks for this same
			// value before decoding that list.
			enc.setNextImplicit(Encoder.buildTag(0x02, 0x01));
			modNameResultList.serialize(enc);
		}

		if (modMtuResultList != null)
		{
			enc.setNextImplicit(Encoder.buildTag(0x02, 0x02));
			modMtuResultList.serialize(enc);
		}

		if (modPwDualSendList != null)
		{
			enc.setNextImplicit(Encoder.buildTag(0x02, 0x03));
			modPwDualSendList.serialize(enc);
		}

		if (modPwDualReceiveList != null)
		{
			enc.setNextImplicit(Encoder.buildTag(0x02, 0x04));
			modPwDualReceiveList.serialize(enc);
		}

		if (modPwDownSendList != null)
		{
			enc.setNextImplicit(Encoder.buildTag(0x02, 0x05));
			modPwDownSendList.serialize(enc);
		}

		if (modBpduList != null)
		{
			enc.setNextImplicit(Encoder.buildTag(0x02, 0x06));
			modBpduList.serialize(enc);
		}

		if (modSliceList != null)
		{
			// modSliceList carries the highest tag, (0x02, 0x07), and is the last optional element
			// before the sequence is closed.
			enc.setNextImplicit(Encoder.buildTag(0x02, 0x07));
			modSliceList.serialize(enc);
		}

		enc.finishedBy(seq_nr);
	}


	/** {@inheritDoc} */
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		// result is decoded unconditionally, so every encoding must start with it, before any
		// tagged list.
		result.deserialize(dec);

		// When isNextOptional reports false for a tag, a fresh list is created and decoded under
		// that implicit tag; otherwise the field keeps its current value, which is null on a new
		// instance. For example, input holding only the lists tagged 0x02 and 0x05 leaves
		// modMtuResultList and modPwDownSendList set and the other five null.
		if (!dec.isNextOptional(Decoder.buildTag(0x02, 0x01)))
		{
			modNameResultList = new AsnEthPtnL2ServiceResultList();

			dec.setNextImplicit(Decoder.buildTag(0x02, 0x01));
			modNameResultList.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(0x02, 0x02)))
		{
			modMtuResultList = new AsnEthPtnL2ServiceResultList();

			dec.setNextImplicit(Decoder.buildTag(0x02, 0x02));
			modMtuResultList.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(0x02, 0x03)))
		{
			modPwDualSendList = new AsnEthPtnL2ServiceResultList();

			dec.setNextImplicit(Decoder.buildTag(0x02, 0x03));
			modPwDualSendList.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(0x02, 0x04)))
		{
			modPwDualReceiveList = new AsnEthPtnL2ServiceResultList();

			dec.setNextImplicit(Decoder.buildTag(0x02, 0x04));
			modPwDualReceiveList.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(0x02, 0x05)))
		{
			modPwDownSendList = new AsnEthPtnL2ServiceResultList();

			dec.setNextImplicit(Decoder.buildTag(0x02, 0x05));
			modPwDownSendList.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(0x02, 0x06)))
		{
			modBpduList = new AsnEthPtnL2ServiceResultList();

			dec.setNextImplicit(Decoder.buildTag(0x02, 0x06));
			modBpduList.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(0x02, 0x07)))
		{
			modSliceList = new AsnEthPtnL2ServiceResultList();

			// As in serialize, the checks run in ascending tag order and end with modSliceList.
			dec.setNextImplicit(Decoder.buildTag(0x02, 0x07));
			modSliceList.deserialize(dec);
		}

		dec.finishedBy(seq_nr);
	}


	/** {@inheritDoc} */
	public void print(PrintStream os, int indent)
	{
		int ii;

		os.println("{ -- SEQUENCE --");

		for (ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		// result must be non-null when printing, and each present list is printed one level
		// deeper, at indent + 2.
		os.print("result = ");
		result.print(os, indent + 2);
		os.println(',');

		if (modNameResultList != null)
		{
			for (ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("modNameResultList = ");
			modNameResultList.print(os, indent + 2);

		}
		os.println(',');

		if (modMtuResultList != null)
		{
			for (ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("modMtuResultList = ");
			modMtuResultList.print(os, indent + 2);

		}
		os.println(',');

		if (modPwDualSendList != null)
		{
			for (ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("modPwDualSendList = ");
			modPwDualSendList.print(os, indent + 2);

		}
		os.println(',');

		if (modPwDualReceiveList != null)
		{
			for (ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("modPwDualReceiveList = ");
			modPwDualReceiveList.print(os, indent + 2);

		}
		os.println(',');

		if (modPwDownSendList != null)
		{
			for (ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("modPwDownSendList = ");
			modPwDownSendList.print(os, indent + 2);

		}

		if (modBpduList != null)
		{
			for (ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("modBpduList = ");
			modBpduList.print(os, indent + 2);
			os.println(',');
		}

		if (modSliceList != null)
		{
			for (ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("modSliceList = ");
			modSliceList.print(os, indent + 2);
			os.println();

		}

		// The closing brace is indented to the caller's level and gets no trailing newline,
		// leaving the separator to the enclosing print.
		for (ii = 0; ii < indent; ii++)
		{
			os.print(' ');
		}
		os.print('}');
	}


	/** {@inheritDoc} */
	public void print(PrintStream os)
	{
		print(os, 0);
	}
}
