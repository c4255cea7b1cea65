/*
 * Describes a request to set the backup gateway for a list of network elements. It encodes four
 * required fields, userId, setBackupGne, neIdList and backupGneId, as one SEQUENCE in that fixed
 * order, with no optional parts. deserialize reads them back in the same order. print calls
 * toString on each BigInteger field, so every one must be non-null before printing.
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
 * 设置网元的备GNE
 */
@Deprecated
public class AsnCommuSetBackupGneReq implements FStruct, AsnMultiNEUtil {

    public BigInteger userId;
    public BigInteger setBackupGne;
    public AsnNEIDList neIdList = new AsnNEIDList();
    public BigInteger backupGneId;

    public AsnCommuSetBackupGneReq() {
    }

    /**
     * 拷贝构造函数
     *
     * @param other 源
     */
    public AsnCommuSetBackupGneReq(AsnCommuSetBackupGneReq other) {
        userId = other.userId;
        setBackupGne = other.setBackupGne;
        // The copy shares the immutable BigInteger values but builds a new AsnNEIDList, so
        // changing the copy's list leaves the source untouched.
        neIdList = new AsnNEIDList(other.neIdList);
        backupGneId = other.backupGneId;
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr;
        // The order userId, setBackupGne, list, backupGneId must match deserialize exactly,
        // because nothing in the encoding identifies the fields by name.
        seq_nr = enc.serializeSequence();
        enc.serializeInteger(userId);
        enc.serializeInteger(setBackupGne);
        neIdList.serialize(enc);
        enc.serializeInteger(backupGneId);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr;
        seq_nr = dec.deserializeSequence();
        userId = dec.deserializeInteger();
        setBackupGne = dec.deserializeInteger();
        // The list is decoded in place between the two integers, so it uses the frame of the
        // list's own encoding.
        neIdList.deserialize(dec);
        backupGneId = dec.deserializeInteger();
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
        os.print("setBackupGne = ");
        os.print(setBackupGne.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neIdList = ");
        neIdList.print(os, indent + 2);
        // Each field except the last ends with a comma. backupGneId ends with a plain newline.
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("backupGneId = ");
        os.print(backupGneId.toString());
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
