/*
 * Carries a request to change board remarks, made up of a user id, a mission id and a list of
 * remark entries. The default constructor creates the list, and the copy constructor builds a
 * separate list from the source's. serialize writes the two ints and then the list in one
 * sequence, and deserialize reads them back in the same order. print lists the fields under an
 * opening brace with no header line.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 修改单板备注信息请求.<br>
 * 
 * 
 */
@Deprecated
public class AsnSetCPRemarkReq implements FStruct {
	/**
	 * 用户ID.
	 */
	public int userID;

	/**
	 * 用户数据集ID.
	 */
	public int missionID;

	/**
	 * 要修改的单板备注信息列表.
	 */
	public AsnCPRemarkInfoList remarkList;

	/**
	 * 缺省构造函数.
	 */
	public AsnSetCPRemarkReq() {
		remarkList = new AsnCPRemarkInfoList();
	}

	/**
	 * 拷贝构造函数.
	 * 
	 * @param arg AsnSetCPRemarkReq
	 *            原对象
	 */
	public AsnSetCPRemarkReq(final AsnSetCPRemarkReq arg) {
		userID = arg.userID;
		missionID = arg.missionID;
		// The copy gets its own list object instead of sharing the source's reference.
		remarkList = new AsnCPRemarkInfoList(arg.remarkList);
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

		enc.serializeInteger(userID);
		enc.serializeInteger(missionID);
		// The list follows the two ints, and deserialize expects exactly this order.
		remarkList.serialize(enc);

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

		userID = dec.deserializeIntegerAsInt();
		missionID = dec.deserializeIntegerAsInt();
		// The list is filled in place, so it relies on a constructor having created it.
		remarkList.deserialize(dec);

		dec.finishedBy(seq_nr);
	}

	/**
	 * 打印.
	 * 
	 * @param os PrintStream
	 * @param indent int
	 */
	public void print(final PrintStream os, int indent) {
		os.println('{' + " -- " + "SEQUENCE" + " --");

		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}

		os.print("userID = ");
		os.print(userID);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}

		os.print("missionID = ");
		os.print(missionID);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}

		os.print("remarkList = ");
		// The list prints at indent + 2, so its entries sit deeper than this object's fields.
		remarkList.print(os, indent + 2);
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
