/*
 * Holds one path: two required integers for layer and role, plus five optional members (a hop
 * list, an operate status, an active flag, a tunnel name and an IP string list). serialize writes
 * the two integers, then each optional member that is set, under tags (2, 0) to (2, 4) in rising
 * order. deserialize probes those tags in the same order, so adding or reordering a member means
 * changing serialize, deserialize and print together. Object members use null for absent; the
 * primitive boolean relies on the separate _poActiveStatus flag.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnStrList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * SDN隧道链路信息
 */

public class QAsnSdnPath implements FStruct {

	/**
	 * 链路层级
	 */
	public int pathLayer = -1;

	/**
	 * 链路角色
	 */
	public int pathRole = -1;

	/**
	 * 跳列表
	 */
	public QAsnSdnHopList poHops = null;

	/**
	 * 隧道操作状态
	 */
	public Integer poOperateStatus = null;

	/**
	 * 隧道激活的状态
	 */
	public boolean poActiveStatus;

	/**
	 * poActiveStatus是否有值
	 */
	public boolean _poActiveStatus = false;

	/**
	 * 隧道名称
	 */
	public byte[] poTunnelName = null;

	/**
	 * 隧道ip列表
	 */
	public QAsnStrList poLstIp = null;

	/**
	 * 构造方法
	 */
	public QAsnSdnPath() {
	}

	/**
	 * 复制构造方法
	 * 
	 * @param src
	 */
	public QAsnSdnPath(QAsnSdnPath src) {
		// The lists are copied through their own copy constructors and the byte array into a new
		// array. The Integer status is copied by reference, which is enough because Integer is
		// immutable.
		pathLayer = src.pathLayer;
		pathRole = src.pathRole;
		if (src.poHops != null) {
			poHops = new QAsnSdnHopList(src.poHops);
		}
		if (src.poOperateStatus != null) {
			poOperateStatus = src.poOperateStatus;
		}
		// The presence flag is copied together with the value, so the copy serializes the active
		// status exactly when the source would.
		_poActiveStatus = src._poActiveStatus;
		poActiveStatus = src.poActiveStatus;
		if (src.poTunnelName != null) {
			poTunnelName = new byte[src.poTunnelName.length];
			System.arraycopy(src.poTunnelName, 0, poTunnelName, 0,
					src.poTunnelName.length);
		}
		if (src.poLstIp != null) {
			poLstIp = new QAsnStrList(src.poLstIp);
		}


	}

	/**
	 * 序列化实现
	 * 
	 * @param enc
	 *            编码类。
	 * @throws FStruException
	 *             输出异常。
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();

		// pathLayer and pathRole are always written, including the default -1 when never set.
		enc.serializeInteger(BigInteger.valueOf(pathLayer));

		enc.serializeInteger(BigInteger.valueOf(pathRole));

		if (null != poHops) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			poHops.serialize(enc);
		}
		// Null means the status is left out of the encoding. The unboxing with intValue happens
		// only after this check.
		if (null != poOperateStatus) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));

			enc.serializeInteger(BigInteger.valueOf(poOperateStatus.intValue()));
		}
		// A primitive boolean cannot be null, so _poActiveStatus decides presence. poActiveStatus
		// is ignored whenever the flag is false.
		if (_poActiveStatus) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));

			enc.serializeBoolean(poActiveStatus);
		}
		if (null != poTunnelName) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeOctetString(poTunnelName);
		}
		if (null != poLstIp) {
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			poLstIp.serialize(enc);
		}

		enc.finishedBy(seq_nr);
	}

	/**
	 * 反序列化实现
	 * 
	 * @param dec
	 *            解码类。
	 * @throws FStruException
	 *             解码异常。
	 */
	public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // A null decoder result keeps the current value, which is -1 on a fresh object. intValue
        // truncates to the low 32 bits.
        BigInteger pathLayerValue = dec.deserializeInteger();
        if (null != pathLayerValue) {
            pathLayer = pathLayerValue.intValue();
        }
        BigInteger pathRoleValue = dec.deserializeInteger();
        if (null != pathRoleValue) {
            pathRole = pathRoleValue.intValue();
        }
        // The optional members are probed in tag order (2, 0) through (2, 4), the same order
        // serialize writes them.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			poHops = new QAsnSdnHopList();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poHops.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // Because the field is set to 0 before decoding, a present status whose integer comes
            // back null ends up as 0 rather than null. It therefore still counts as present when
            // serialized again.
            poOperateStatus = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
			BigInteger operateStatusValue = dec.deserializeInteger();
			if (null != operateStatusValue) {
				poOperateStatus = operateStatusValue.intValue();
			}
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            poActiveStatus = dec.deserializeBoolean();
            // Setting the flag after the read makes the decoded value survive a later serialize.
            // Without it the active status would be dropped.
            _poActiveStatus = true;
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            poTunnelName = dec.deserializeOctetString();
        }
		if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
			poLstIp = new QAsnStrList();
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			poLstIp.deserialize(dec);
		}

		dec.finishedBy(seq_nr);

	}

	/**
	 * 对象的输出部分。
	 * 
	 * @param os
	 *            输出流。
	 * @param indent
	 *            缩排空白数。
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < (indent + 2); ii++)
			os.print(' ');
		os.print("pathLayer = ");
		os.print(pathLayer);
		os.println(',');

		for (int ii = 0; ii < (indent + 2); ii++)
			os.print(' ');
		os.print("pathRole = ");
		os.print(pathRole);
		os.println(',');

		// Optional members print only when present, using the same presence tests as serialize.
		// Each printed member line ends in ',' except the IP list, which ends in a plain newline.
		if (null != poHops) {
			for (int ii = 0; ii < (indent + 2); ii++)
				os.print(' ');
			os.print("poHops = ");
			poHops.print(os, indent + 2);
			os.println(',');
		}

		if (null != poOperateStatus) {
			for (int ii = 0; ii < (indent + 2); ii++)
				os.print(' ');
			os.print("poOperateStatus = ");
			os.print(poOperateStatus.toString());
			os.println(',');
		}
		if (_poActiveStatus) {
			for (int ii = 0; ii < (indent + 2); ii++)
				os.print(' ');
			os.print("poActiveStatus = ");
			os.print(poActiveStatus);
			os.println(',');
		}
		if (null != poTunnelName) {
			for (int ii = 0; ii < (indent + 2); ii++)
				os.print(' ');
			os.print("poTunnelName = ");
			os.print(FStruFormat.convertToString(poTunnelName));
			os.println(',');
		}
		if (null != poLstIp) {
			for (int ii = 0; ii < (indent + 2); ii++)
				os.print(' ');
			os.print("poLstIp = ");
			poLstIp.print(os, indent + 2);
			os.println();
		}
		for (int ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	/**
	 * 对象的输出实现。
	 * 
	 * @param os
	 *            输出流。
	 */
	public void print(PrintStream os) {
		print(os, 0);
	}

	/**
	 * 对象字符串化。
	 * 
	 * @return 对象字符串化。
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
