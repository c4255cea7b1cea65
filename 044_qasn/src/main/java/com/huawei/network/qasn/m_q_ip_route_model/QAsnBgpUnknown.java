/*
 * Stores a route the model could not classify: its origin, NLRI prefix and length, route
 * distinguisher, one raw attribute type and value, and an optional extension list. serialize
 * writes these as a SEQUENCE in a fixed order, with the extension list added only when present
 * under an implicit tag, and deserialize reads them back in that same order. The nested origin
 * object is built by the constructor and filled in place during decoding.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * 不能识别的路由信息
 * </br>
 */
public class QAsnBgpUnknown implements FStruct
{
	/**
	 * 路由来源
	 * </br>
	 */
	public QAsnBgpRouteOrign orig;

	/**
	 * NLRI前缀
	 * <li>适用于IPv4或IPv6的地址</li>
	 * </br>
	 */
	public byte[] nlriPrefix;

	/**
	 * 标识路由辨别器
	 * </br>
	 */
	public byte[] rd;

	/**
	 * NLRI前缀长度
	 * <li>此处为IPv4或IPv6的前缀长度</li>
	 * </br>
	 */
	public int nlriPrefixlen;

	/**
	 * AttrType属性
	 * </br>
	 */
	public int attrType;

	/**
	 * AttrValue属性
	 * </br>
	 */
	public byte[] attrValue;

	/**
	 * 扩展信息，key为属性名称，value为属性值
	 * </br>
	 */
	public QAsnNVSList poExAttrList;

	/**
	 * 无参构造函数，每个变量取默认值
	 * </br>
	 */
	public QAsnBgpUnknown()
	{
		// orig is created here because serialize, deserialize and print call it without a null
		// check; the list class's deserialize relies on this constructor to get a usable orig.
		orig = new QAsnBgpRouteOrign();
		nlriPrefixlen = -1;
		attrType = -1;
		poExAttrList = null;
	}

	/**
	 * 拷贝构造函数，包括深拷贝操作
	 * </br>
	 */
	public QAsnBgpUnknown(QAsnBgpUnknown arg)
	{
		// orig is copied through its own copy constructor, and nlriPrefix, rd and attrValue must
		// be non-null in arg since their lengths are read; each array is copied into a new one.
		orig = new QAsnBgpRouteOrign(arg.orig);
		nlriPrefix = new byte[arg.nlriPrefix.length];
		System.arraycopy(arg.nlriPrefix, 0, nlriPrefix, 0, arg.nlriPrefix.length);
		rd = new byte[arg.rd.length];
		System.arraycopy(arg.rd, 0, rd, 0, arg.rd.length);
		nlriPrefixlen = arg.nlriPrefixlen;
		attrType = arg.attrType;
		attrValue = new byte[arg.attrValue.length];
		System.arraycopy(arg.attrValue, 0, attrValue, 0, arg.attrValue.length);

		// A missing extension list in arg stays null in the copy.
		if (arg.poExAttrList != null)
		{
			poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		// The origin is encoded first, inside this sequence, so deserialize must read it first as
		// well.
		orig.serialize(enc);
		enc.serializeOctetString(nlriPrefix);
		enc.serializeOctetString(rd);
		enc.serializeInteger(BigInteger.valueOf(nlriPrefixlen));
		enc.serializeInteger(BigInteger.valueOf(attrType));
		enc.serializeOctetString(attrValue);
		if (poExAttrList != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 0x0));
			poExAttrList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		// Decodes into the orig made by the constructor instead of a new instance, so a previously
		// set orig is overwritten field by field.
		orig.deserialize(dec);
		nlriPrefix = dec.deserializeOctetString();
		rd = dec.deserializeOctetString();
		// A null integer leaves nlriPrefixlen at its earlier value, -1 on a new object; the same
		// holds for attrType below.
		java.math.BigInteger nlriPrefixlenValue = dec.deserializeInteger();
		if (null != nlriPrefixlenValue)
		{
			nlriPrefixlen = nlriPrefixlenValue.intValue();
		}

		java.math.BigInteger attrTypeValue = dec.deserializeInteger();
		if (null != attrTypeValue)
		{
			attrType = attrTypeValue.intValue();
		}

		attrValue = dec.deserializeOctetString();
		// The extension list is read only when isNextOptional returns false for the same tag
		// serialize uses; otherwise the field is left untouched.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0x0)))
		{
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 0x0));
			poExAttrList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * Nested values such as orig are printed at indent + 2 so their own fields line up two spaces
	 * deeper, and the method ends on the closing brace without a newline.
	 */
	public void print(java.io.PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("orig = ");
		orig.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("nlriPrefix = ");
		os.print(FStruFormat.convertToString(nlriPrefix));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("rd = ");
		os.print(FStruFormat.convertToString(rd));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("nlriPrefixlen = ");
		os.print(nlriPrefixlen);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("attrType = ");
		os.print(attrType);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("attrValue = ");
		os.print(FStruFormat.convertToString(attrValue));
		os.println(',');
		if (poExAttrList != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent + 2);
			os.println();
		}
		for (int ii = 0; ii < indent; ii++)
		{
			os.print(' ');
		}
		os.print('}');
	}

	public void print(java.io.PrintStream os)
	{
		print(os, 0);
	}

	/**
	 * Builds the string by printing into an in-memory buffer; closing the stream first flushes its
	 * bytes.
	 */
	public String toString()
	{
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
