/*
 * Holds the alarm-screen mask reply: the element id, the mask as raw bytes and a result status,
 * encoded as one sequence in that order. The default constructor creates only result and leaves
 * warningscreen null, so the mask must be assigned or deserialized before the object is copied.
 * The copy constructor duplicates the byte array, so the copy does not share the source's bytes.
 * print writes the bytes through a formatting stream wrapper.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * 查询设备的告警屏蔽掩码响应.<br>
 * 
 * 
 */
@Deprecated
public class AsnQueryWarningScreenRsp implements FStruct {
	/**
	 * 设备ID.
	 */
	public int neID;

	/**
	 * 告警屏蔽掩码.
	 */
	public byte[] warningscreen;

	/**
	 * 响应结果.
	 */
	public AsnSingleReturn result;

	/**
	 * 缺省构造函数.
	 */
	public AsnQueryWarningScreenRsp() {
		result = new AsnSingleReturn();
	}

	/**
	 * 拷贝构造函数.
	 * 
	 * @param arg AsnQueryWarningScreenRsp
	 *            原对象
	 */
	public AsnQueryWarningScreenRsp(final AsnQueryWarningScreenRsp arg) {
		neID = arg.neID;
		// The source's warningscreen must be non-null here, because its length is read directly.
		// The new array receives every byte, from index 0 up to that length.
		warningscreen = new byte[arg.warningscreen.length];
		System.arraycopy(arg.warningscreen, 0, warningscreen, 0,
				arg.warningscreen.length);
		result = new AsnSingleReturn(arg.result);
	}

	/**
	 * 序列化.
	 * 
	 * @param enc Encoder
	 * @exception FStruException
	 *                异常
	 */
	public void serialize(final Encoder enc) throws FStruException {
		final int seq_nr = enc.serializeSequence();

		enc.serializeInteger(neID);
		enc.serializeOctetString(warningscreen);
		result.serialize(enc);

		enc.finishedBy(seq_nr);
	}

	/**
	 * 反序列化.
	 * 
	 * @param dec Decoder
	 * @exception FStruException
	 *                异常
	 */
	public void deserialize(final Decoder dec) throws FStruException {
		final int seq_nr = dec.deserializeSequence();

		neID = dec.deserializeIntegerAsInt();
		// The decoded byte array replaces the field reference instead of filling the existing
		// array in place.
		warningscreen = dec.deserializeOctetString();
		result.deserialize(dec);

		dec.finishedBy(seq_nr);
	}

	/**
	 * 打印.
	 * 
	 * @param os PrintStream
	 * @param indent int
	 */
	public void print(final PrintStream os, int indent) {
		os.println("-- asn file name: " +
				"AsnQueryWarningScreenRsp" + " --");
		os.println('{' + " -- " + "SEQUENCE" + " --");

		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}

		os.print("neID = ");
		os.print(neID);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}

		os.print("warningscreen = ");

		// If formatting the bytes throws IOException, a placeholder is printed instead, so the
		// rest of the dump still appears.
		try {
			(new FormatedOutputStream(os)).write(warningscreen);
		} catch (final IOException ex) {
			os.print("( unprintable OCTET STRING value )");
		}

		os.println(',');

		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}

		os.print("result = ");
		result.print(os, indent + 2);
		os.println();

		for (int ii = 0; ii < indent; ++ii) {
			os.print(' ');
		}

		os.print('}');
	}

	/**
	 * 打印.
	 * 
	 * @param os PrintStream
	 */
	public void print(final PrintStream os) {
		print(os, 0);
	}
}
