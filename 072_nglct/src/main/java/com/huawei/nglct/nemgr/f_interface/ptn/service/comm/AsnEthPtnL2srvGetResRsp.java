/*
 * Holds the reply to a resource query: a result that is written unconditionally, followed by up to
 * four optional lists (portList, tnlList, qqLnkList and plcyList), any of which may be null.
 * serialize writes only the non-null lists, each under its own implicit tag built from (0x02,
 * 0x00) through (0x02, 0x03). deserialize uses the same tags to decide which lists to read and
 * leaves the rest untouched. The tag and position of each list must stay identical in both
 * methods.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.comm;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.ptn.qinqlink.AsnPTNQinqLinkList;
import com.huawei.nglct.nemgr.f_interface.ptn.tunnel.common.AsnAvailableTunnel4PWList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 名称：AsnEthPtnL2srvGetResRsp<br>
 * <p>描述：L2业务消息返回</p>
 * <br>
 * 
 *
 */
@Deprecated
public class AsnEthPtnL2srvGetResRsp implements FStruct
{
	/**
	 * <p>描述：result</p>
	 * <br>
	 * 
	 */
	public AsnSingleReturn result = new AsnSingleReturn();


	/**
	 * <p>描述：portList</p>
	 * <br>
	 * 
	 */
	public AsnEthPtnPortResList portList = null;


	/**
	 * <p>描述：tnlList</p>
	 * <br>
	 * 
	 */
	public AsnAvailableTunnel4PWList tnlList = null;


	/**
	 * <p>描述：qqLnkList</p>
	 * <br>
	 * 
	 */
	public AsnPTNQinqLinkList qqLnkList = null;


	/**
	 * <p>描述：plcyList</p>
	 * <br>
	 * 
	 */
	public AsnEthPtnQoSPlcyBrfList plcyList = null;


	/**
	 * <p>描述：Constructor</p>
	 * <br>
	 * 
	 */
	public AsnEthPtnL2srvGetResRsp()
	{
	}


	/**
	 * <p>描述：Copy constructor</p>
	 * <br>
	 * 
	 * @param arg 参数
	 */
	public AsnEthPtnL2srvGetResRsp(AsnEthPtnL2srvGetResRsp arg)
	{
		// Each non-null list in arg is rebuilt through its own copy constructor, and lists that
		// are null in arg stay null here.
		result = new AsnSingleReturn(arg.result);

		if (arg.portList != null)
		{
			portList = new AsnEthPtnPortResList(arg.portList);
		}

		if (arg.tnlList != null)
		{
			tnlList = new AsnAvailableTunnel4PWList(arg.tnlList);
		}

		if (arg.qqLnkList != null)
		{
			qqLnkList = new AsnPTNQinqLinkList(arg.qqLnkList);
		}

		if (arg.plcyList != null)
		{
			plcyList = new AsnEthPtnQoSPlcyBrfList(arg.plcyList);
		}
	}


	/** {@inheritDoc} */
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();

		// result carries no tag and is written first; the optional lists follow in ascending tag
		// order from 0x00 to 0x03.
		result.serialize(enc);

		if (portList != null)
		{
			// The implicit tag is set immediately before the list is written, and deserialize
			// expects this same tag for portList.
			enc.setNextImplicit(Encoder.buildTag(0x02, 0x00));
			portList.serialize(enc);
		}

		if (tnlList != null)
		{
			enc.setNextImplicit(Encoder.buildTag(0x02, 0x01));
			tnlList.serialize(enc);
		}

		if (qqLnkList != null)
		{
			enc.setNextImplicit(Encoder.buildTag(0x02, 0x02));
			qqLnkList.serialize(enc);
		}

		if (plcyList != null)
		{
			enc.setNextImplicit(Encoder.buildTag(0x02, 0x03));
			plcyList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}


	/** {@inheritDoc} */
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		result.deserialize(dec);

		// A list is created and decoded only when isNextOptional reports false for its tag.
		// Otherwise the field keeps its current value, which is null on a new object.
		if (!dec.isNextOptional(Decoder.buildTag(0x02, 0x00)))
		{
			portList = new AsnEthPtnPortResList();

			dec.setNextImplicit(Decoder.buildTag(0x02, 0x00));
			portList.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(0x02, 0x01)))
		{
			tnlList = new AsnAvailableTunnel4PWList();

			dec.setNextImplicit(Decoder.buildTag(0x02, 0x01));
			tnlList.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(0x02, 0x02)))
		{
			qqLnkList = new AsnPTNQinqLinkList();

			dec.setNextImplicit(Decoder.buildTag(0x02, 0x02));
			qqLnkList.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(0x02, 0x03)))
		{
			plcyList = new AsnEthPtnQoSPlcyBrfList();

			dec.setNextImplicit(Decoder.buildTag(0x02, 0x03));
			plcyList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}


	/** {@inheritDoc} */
	public void print(PrintStream os, int indent)
	{
		int ii;

		os.println("{ -- SEQUENCE --");

		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("result = ");
		result.print(os, indent + 2);
		os.println(',');

		// The separator after each optional list is printed even when that list is null, so an
		// absent list leaves a bare comma line.
		if (portList != null)
		{
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("portList = ");
			this.portList.print(os, indent + 2);
		}
		os.println(',');

		if (tnlList != null)
		{
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("tnlList = ");
			this.tnlList.print(os, indent + 2);
		}
		os.println(',');

		if (qqLnkList != null)
		{
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("qqLnkList = ");
			this.qqLnkList.print(os, indent + 2);
		}
		os.println(',');

		if (plcyList != null)
		{
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("plcyList = ");
			this.plcyList.print(os, indent + 2);
		}
		os.println();

		for (ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}


	/** {@inheritDoc} */
	public void print(PrintStream os)
	{
		print(os, 0);
	}
}
