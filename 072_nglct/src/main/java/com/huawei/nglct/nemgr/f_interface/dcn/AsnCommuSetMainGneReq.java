/*
 * Describes a request to set the main gateway for a list of network elements. It encodes userId,
 * neIdList and mainGneId as one SEQUENCE in that order, none of them optional, and deserialize
 * reads them back in the same order. The copy constructor shares the immutable BigInteger values
 * and makes a new copy of the id list.
 */
package com.huawei.nglct.nemgr.f_interface.dcn;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNEIDList;

import java.io.PrintStream;
import java.math.BigInteger;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 设置网元的主GNE
 */
@Deprecated
public class AsnCommuSetMainGneReq implements FStruct, AsnMultiNEUtil {

    public BigInteger userId;
    public AsnNEIDList neIdList = new AsnNEIDList();
    public BigInteger mainGneId;

    public AsnCommuSetMainGneReq() {
    }

    /**
     * 拷贝构造函数
     *
     * @param other 源
     */
    public AsnCommuSetMainGneReq(AsnCommuSetMainGneReq other) {
        userId = other.userId;
        // A separate list copy keeps changes to this request's ids from reaching the source
        // request.
        neIdList = new AsnNEIDList(other.neIdList);
        mainGneId = other.mainGneId;
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr;
        // The field order here and in deserialize must stay aligned, since the decoder reads them
        // positionally.
        seq_nr = enc.serializeSequence();
        enc.serializeInteger(userId);
        neIdList.serialize(enc);
        enc.serializeInteger(mainGneId);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr;
        seq_nr = dec.deserializeSequence();
        userId = dec.deserializeInteger();
        neIdList.deserialize(dec);
        // mainGneId is read after the whole list has been consumed, so a list that decodes wrongly
        // shifts this read onto the wrong data.
        mainGneId = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        int ii;

        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userId = ");
        os.print(userId.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neIdList = ");
        neIdList.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("mainGneId = ");
        // mainGneId must be non-null here, or toString throws a NullPointerException.
        os.print(mainGneId.toString());
        os.println();
        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        print(os, 0);
    }
	
	/**
	 * getObjList always returns null for this request type.
	 */
	@Override
	public Vector getObjList() {
		return null;
	}
}
