/*
 * Describes a connectivity test request, made up of a user id and a list of network element ids,
 * as a SEQUENCE. The list is encoded in place right after the user id, and decoding reads the same
 * two items in the same order.
 */
package com.huawei.nglct.nemgr.f_interface.dcn;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNEIDList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 网络连通性测试请求
 */
@Deprecated
public class AsnCommuNeTestReq implements FStruct {

	public int userId;
	public AsnNEIDList neIdList = new AsnNEIDList();

	public AsnCommuNeTestReq() {
	}

    /**
     * 拷贝构造函数
     *
     * @param other 源
     */
    public AsnCommuNeTestReq(AsnCommuNeTestReq other) {
        userId = other.userId;
        // The id list is copied through its own copy constructor, so the request does not share
        // the source's list.
        neIdList = new AsnNEIDList(other.neIdList);
    }

    public void serialize(Encoder enc) throws FStruException {
		int seq_nr;
		seq_nr = enc.serializeSequence();
		enc.serializeInteger(userId);
		neIdList.serialize(enc);
		enc.finishedBy(seq_nr);
	}
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr;
		seq_nr = dec.deserializeSequence();
		// The user id is read as a Java int, while serialize writes the int field directly.
		userId = dec.deserializeIntegerAsInt();
		// The id list decodes into the existing instance. Whether it adds to or replaces entries
		// it already holds is up to AsnNEIDList.
		neIdList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		int ii;

		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent+2; ii++)
			os.print(' ');
		os.print("userId = ");
		os.print(userId);
		os.println(',');
		for (ii = 0; ii < indent+2; ii++)
			os.print(' ');
		os.print("neIdList = ");
		neIdList.print(os, indent+2);
		os.println();
		for (ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}
	public void print(PrintStream os) {
		print(os, 0);
	}
}
