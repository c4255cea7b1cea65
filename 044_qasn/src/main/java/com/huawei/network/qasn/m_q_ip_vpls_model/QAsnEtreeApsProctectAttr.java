/*
 * Holds one E-Tree APS protection group record and moves it through an Encoder/Decoder sequence, a
 * copy constructor and an indented text dump. serialize writes the key, the optional poResult, the
 * two plain ints, twelve more optional fields tagged 1 to 12, then iDeployStatus. deserialize
 * reads them back in exactly that order, so the two methods must change together. Every nullable
 * field is optional on the wire: a null field is skipped on encode, and on decode it is filled
 * only when its tag is reported present. print, print(os) and toString share one text layout.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnEtreeApsProctectAttr implements FStruct
{
	/**
	 * Mandatory key that starts allocated, so serialize, print and the copy constructor use it
	 * without a null check.
	 */
	public QAsnUniResID oETreeAPSKey = new QAsnUniResID();
	// E-Tree APS保护组索引
	public QAsnSingleReturn poResult = null;
	// 操作结果
	public int iProctectType = -1;
	/**
	 * This field and iProctectType start at -1 and are always encoded, with no tag. On decode they
	 * keep their current value when the decoder returns null, so a fresh object still shows -1.
	 */
	public int iProtectGrpID = -1;
	// 保护组ID
	public QAsnUniResID poWorkPwKey = null;
	// 主用PW索引
	public QAsnUniResID poProctectPwKey = null;
	// 备用PW索引
	public QAsnUniResID poWorkCtpKey = null;
	// 主用VPLS连接点索引
	public QAsnUniResID poProctectCtpKey = null;
	// 备用VPLS连接点索引
	public Integer poProtectMode = null;
	// 保护模式
	public Integer poEnable = null;
	// 使能标记
	public Integer poSwitchMode = null;
	// 倒换模式
	public Integer poRvtMode = null;
	// 恢复模式
	public Integer poRvtTime = null;
	// 恢复时间
	public Integer poHoldOffTime = null;
	// 延迟时间
	public Integer poOperMask = null;
	// 强制倒换
	public QAsnETreeApsPGStatus poApsStatus = null;
	// E-Tree APS保护组倒换状态
	public int iDeployStatus = -1;
	// 部署/去部署状态

	public QAsnEtreeApsProctectAttr()
	{}

	// 创建一个拷贝克隆的实例
	public QAsnEtreeApsProctectAttr(QAsnEtreeApsProctectAttr info)
	{
		// The key is always copied. Each optional reference below is copied only when the source
		// has it set, so a null in the source stays null in the copy.
		oETreeAPSKey = new QAsnUniResID(info.oETreeAPSKey);
		if (info.poResult != null)
		{
			poResult = new QAsnSingleReturn(info.poResult);
		}

		iProctectType = info.iProctectType;

		iProtectGrpID = info.iProtectGrpID;

		if (info.poWorkPwKey != null)
		{
			poWorkPwKey = new QAsnUniResID(info.poWorkPwKey);
		}

		if (info.poProctectPwKey != null)
		{
			poProctectPwKey = new QAsnUniResID(info.poProctectPwKey);
		}

		if (info.poWorkCtpKey != null)
		{
			poWorkCtpKey = new QAsnUniResID(info.poWorkCtpKey);
		}

		if (info.poProctectCtpKey != null)
		{
			poProctectCtpKey = new QAsnUniResID(info.poProctectCtpKey);
		}

		// Integer is immutable, so sharing the source's instance is enough. The null check only
		// skips assigning a null the field already holds.
		if (info.poProtectMode != null)
		{
			poProtectMode = info.poProtectMode;
		}

		if (info.poEnable != null)
		{
			poEnable = info.poEnable;
		}

		if (info.poSwitchMode != null)
		{
			poSwitchMode = info.poSwitchMode;
		}

		if (info.poRvtMode != null)
		{
			poRvtMode = info.poRvtMode;
		}

		if (info.poRvtTime != null)
		{
			poRvtTime = info.poRvtTime;
		}

		if (info.poHoldOffTime != null)
		{
			poHoldOffTime = info.poHoldOffTime;
		}

		if (info.poOperMask != null)
		{
			poOperMask = info.poOperMask;
		}

		// poApsStatus is rebuilt through its own copy constructor, like the QAsnUniResID keys
		// above.
		if (info.poApsStatus != null)
		{
			poApsStatus = new QAsnETreeApsPGStatus(info.poApsStatus);
		}

		iDeployStatus = info.iDeployStatus;

	}

	public void serialize(Encoder enc) throws FStruException
	{
		// The number returned here must be handed to finishedBy at the end. Every field of this
		// record is written between the two calls.
		int seqNr = enc.serializeSequence();
		oETreeAPSKey.serialize(enc);

		if (poResult != null)
		{
			// This tag must be set right before the value it labels, and must match the tag
			// deserialize checks for poResult.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			poResult.serialize(enc);
		}

		// Written on every call, -1 included, so a decoder always finds these two ints at this
		// position.
		enc.serializeInteger(BigInteger.valueOf(iProctectType));

		enc.serializeInteger(BigInteger.valueOf(iProtectGrpID));

		// The four keys take tags 1 to 4 in this order, which is the order deserialize probes
		// them.
		if (poWorkPwKey != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			poWorkPwKey.serialize(enc);
		}

		if (poProctectPwKey != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			poProctectPwKey.serialize(enc);
		}

		if (poWorkCtpKey != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			poWorkCtpKey.serialize(enc);
		}

		if (poProctectCtpKey != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			poProctectCtpKey.serialize(enc);
		}

		// Example: if poEnable = 1 is the only optional set, the sequence holds the key,
		// iProctectType, iProtectGrpID, an integer under tag (2, 6), then iDeployStatus.
		if (poProtectMode != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			enc.serializeInteger(BigInteger.valueOf(poProtectMode.intValue()));
		}

		if (poEnable != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 6));
			enc.serializeInteger(BigInteger.valueOf(poEnable.intValue()));
		}

		if (poSwitchMode != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 7));
			enc.serializeInteger(BigInteger.valueOf(poSwitchMode.intValue()));
		}

		if (poRvtMode != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 8));
			enc.serializeInteger(BigInteger.valueOf(poRvtMode.intValue()));
		}

		if (poRvtTime != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 9));
			enc.serializeInteger(BigInteger.valueOf(poRvtTime.intValue()));
		}

		if (poHoldOffTime != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 10));
			enc.serializeInteger(BigInteger.valueOf(poHoldOffTime.intValue()));
		}

		if (poOperMask != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 11));
			enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
		}

		if (poApsStatus != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 12));
			poApsStatus.serialize(enc);
		}

		// iDeployStatus is written last and untagged, after all optionals.
		enc.serializeInteger(BigInteger.valueOf(iDeployStatus));

		enc.finishedBy(seqNr);

	}

	/**
	 * Decodes into this object in place. The key is decoded into the existing oETreeAPSKey, while
	 * optional objects are newly allocated only when their tag is present.
	 */
	public void deserialize(Decoder dec) throws FStruException
	{
		BigInteger value;
		// Fields are read in the same order serialize writes them.
		int seqNr = dec.deserializeSequence();
		oETreeAPSKey.deserialize(dec);

		// A true result from isNextOptional skips the field and leaves it unchanged. On a reused
		// object, an earlier value survives instead of being reset to null.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			poResult = new QAsnSingleReturn();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poResult.deserialize(dec);
		}

		// A null result leaves the int at its current value, which is -1 for a fresh object.
		value = dec.deserializeInteger();
		if (null != value)
		{
			iProctectType = value.intValue();
		}

		value = dec.deserializeInteger();
		if (null != value)
		{
			iProtectGrpID = value.intValue();
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
		{
			poWorkPwKey = new QAsnUniResID();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			poWorkPwKey.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
		{
			poProctectPwKey = new QAsnUniResID();
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			poProctectPwKey.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
		{
			poWorkCtpKey = new QAsnUniResID();
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			poWorkCtpKey.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
		{
			poProctectCtpKey = new QAsnUniResID();
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			poProctectCtpKey.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 5)))
		{
			// The field is set to 0 before decoding. If its tag is present but deserializeInteger
			// returns null, the field therefore ends up as 0, not null. The same pattern repeats
			// for each optional Integer below.
			poProtectMode = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 5));
			value = dec.deserializeInteger();
			if (null != value)
			{
				poProtectMode = value.intValue();
			}
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 6)))
		{
			poEnable = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 6));
			value = dec.deserializeInteger();
			if (null != value)
			{
				poEnable = value.intValue();
			}
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 7)))
		{
			poSwitchMode = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 7));
			value = dec.deserializeInteger();
			if (null != value)
			{
				poSwitchMode = value.intValue();
			}
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 8)))
		{
			poRvtMode = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 8));
			value = dec.deserializeInteger();
			if (null != value)
			{
				poRvtMode = value.intValue();
			}
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 9)))
		{
			poRvtTime = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 9));
			value = dec.deserializeInteger();
			if (null != value)
			{
				poRvtTime = value.intValue();
			}
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 10)))
		{
			poHoldOffTime = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 10));
			value = dec.deserializeInteger();
			if (null != value)
			{
				poHoldOffTime = value.intValue();
			}
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 11)))
		{
			poOperMask = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 11));
			value = dec.deserializeInteger();
			if (null != value)
			{
				poOperMask = value.intValue();
			}
		}

		// A new status object is created before decoding, so nothing from an earlier value is kept
		// when the tag is present.
		if (!dec.isNextOptional(Decoder.buildTag(2, 12)))
		{
			poApsStatus = new QAsnETreeApsPGStatus();
			dec.setNextImplicit(Decoder.buildTag(2, 12));
			poApsStatus.deserialize(dec);
		}

		// Read without a tag check, like the two ints near the top.
		value = dec.deserializeInteger();
		if (null != value)
		{
			iDeployStatus = value.intValue();
		}

		dec.finishedBy(seqNr);

	}

	/**
	 * The opening line gets no indent, because callers have already printed the field name on that
	 * line. Each set field gets its own line, padded by indent + 2 spaces and ended with a comma.
	 * iDeployStatus ends with a bare newline instead. The closing brace is padded by indent and
	 * has no newline, so the enclosing printer adds its own separator. Example: print(os, 4) pads
	 * fields with 6 spaces and the brace with 4.
	 */
	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int i = 0; i < indent + 2; i++)
		{
			os.print(' ');
		}

		os.print("oETreeAPSKey = ");
		// Nested values get indent + 2, so their own fields sit two spaces deeper.
		oETreeAPSKey.print(os, indent + 2);
		os.println(',');

		// Null optionals are left out of the dump entirely, just as serialize skips them.
		if (poResult != null)
		{
			for (int i = 0; i < indent + 2; i++)
			{
				os.print(' ');
			}

			os.print("poResult = ");
			poResult.print(os, indent + 2);
			os.println(',');

		}

		for (int i = 0; i < indent + 2; i++)
		{
			os.print(' ');
		}

		os.print("iProctectType = ");
		os.print(iProctectType);
		os.println(',');

		for (int i = 0; i < indent + 2; i++)
		{
			os.print(' ');
		}

		os.print("iProtectGrpID = ");
		os.print(iProtectGrpID);
		os.println(',');

		if (poWorkPwKey != null)
		{
			for (int i = 0; i < indent + 2; i++)
			{
				os.print(' ');
			}

			os.print("poWorkPwKey = ");
			poWorkPwKey.print(os, indent + 2);
			os.println(',');

		}

		if (poProctectPwKey != null)
		{
			for (int i = 0; i < indent + 2; i++)
			{
				os.print(' ');
			}

			os.print("poProctectPwKey = ");
			poProctectPwKey.print(os, indent + 2);
			os.println(',');

		}

		if (poWorkCtpKey != null)
		{
			for (int i = 0; i < indent + 2; i++)
			{
				os.print(' ');
			}

			os.print("poWorkCtpKey = ");
			poWorkCtpKey.print(os, indent + 2);
			os.println(',');

		}

		if (poProctectCtpKey != null)
		{
			for (int i = 0; i < indent + 2; i++)
			{
				os.print(' ');
			}

			os.print("poProctectCtpKey = ");
			poProctectCtpKey.print(os, indent + 2);
			os.println(',');

		}

		if (poProtectMode != null)
		{
			for (int i = 0; i < indent + 2; i++)
			{
				os.print(' ');
			}

			os.print("poProtectMode = ");
			os.print(poProtectMode.toString());
			os.println(',');

		}

		if (poEnable != null)
		{
			for (int i = 0; i < indent + 2; i++)
			{
				os.print(' ');
			}

			os.print("poEnable = ");
			os.print(poEnable.toString());
			os.println(',');

		}

		if (poSwitchMode != null)
		{
			for (int i = 0; i < indent + 2; i++)
			{
				os.print(' ');
			}

			os.print("poSwitchMode = ");
			os.print(poSwitchMode.toString());
			os.println(',');

		}

		if (poRvtMode != null)
		{
			for (int i = 0; i < indent + 2; i++)
			{
				os.print(' ');
			}

			os.print("poRvtMode = ");
			os.print(poRvtMode.toString());
			os.println(',');

		}

		if (poRvtTime != null)
		{
			for (int i = 0; i < indent + 2; i++)
			{
				os.print(' ');
			}

			os.print("poRvtTime = ");
			os.print(poRvtTime.toString());
			os.println(',');

		}

		if (poHoldOffTime != null)
		{
			for (int i = 0; i < indent + 2; i++)
			{
				os.print(' ');
			}

			os.print("poHoldOffTime = ");
			os.print(poHoldOffTime.toString());
			os.println(',');

		}

		if (poOperMask != null)
		{
			for (int i = 0; i < indent + 2; i++)
			{
				os.print(' ');
			}

			os.print("poOperMask = ");
			os.print(poOperMask.toString());
			os.println(',');

		}

		if (poApsStatus != null)
		{
			for (int i = 0; i < indent + 2; i++)
			{
				os.print(' ');
			}

			os.print("poApsStatus = ");
			poApsStatus.print(os, indent + 2);
			os.println(',');

		}

		for (int i = 0; i < indent + 2; i++)
		{
			os.print(' ');
		}

		os.print("iDeployStatus = ");
		os.print(iDeployStatus);
		os.println();

		for (int i = 0; i < indent; i++)
		{
			os.print(' ');
		}

		os.print('}');

	}

	/**
	 * Same layout with no outer indent.
	 */
	public void print(PrintStream os)
	{
		this.print(os, 0);
	}

	/**
	 * Renders through print into a byte buffer. Closing the PrintStream flushes it, and the bytes
	 * are then turned into a String with the platform default charset.
	 */
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}

}
