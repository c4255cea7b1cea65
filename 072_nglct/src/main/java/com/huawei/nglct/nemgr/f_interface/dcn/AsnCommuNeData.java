/*
 * Holds one network element's identity, drawing position, optional gateway ids, two flags and two
 * nested state records, and encodes them as a single SEQUENCE in a fixed field order. serialize
 * and deserialize must walk the fields in the same order, because the decoder reads them
 * positionally. The four gateway ids are optional: each is written with its own implicit tag and
 * read back only when the decoder finds that tag. The copy constructor shares the immutable
 * BigInteger ids and makes new copies of the two nested state objects.
 */
package com.huawei.nglct.nemgr.f_interface.dcn;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * DCN数据结构
 */
@Deprecated
public class AsnCommuNeData implements FStruct {

	/**
	 * The three plain ids are required. print calls toString on each of them, so a null here
	 * throws a NullPointerException.
	 */
	public BigInteger neId;		//网元ID
	public BigInteger xPos;		//在该画面中网元的X坐标
	public BigInteger yPos;		//在该画面中网元的Y坐标。(XPos,YPos)表示了网元在图形界面上的绘图位置
	/**
	 * Each of these four ids is matched with its own tag, built from (2, n) where n is 0, 1, 2 or
	 * 3 in declaration order. Leaving an id null omits it from the encoding.
	 */
	public BigInteger mainGneId = null;				//主GNE，可选，为null时不编码
	public BigInteger backupGne1Id = null;			//备1GNE，可选，为null时不编码
	public BigInteger backupGne2Id = null;			//备2GNE，可选，为null时不编码
	public BigInteger backupGne3Id = null;			//备3GNE，可选，为null时不编码
	public boolean isDcnLock;		//MCC与网元之间的DCNLOCK状态
	public boolean isRestoreAllowed;	//网元是否已经获取到了自己在DCC通道中的设备地址，MCC是否已经在管理网元。
	public AsnNeConnState curConnState = new AsnNeConnState();		//网元当前的连接状态
	public AsnNeGneState neGneState = new AsnNeGneState();			//网元和主备GNE之间的连接状态

	public AsnCommuNeData() {
	}

    /**
     * 拷贝构造函数
     *
     * @param other 源
     */
    public AsnCommuNeData(AsnCommuNeData other) {
        neId = other.neId;
        xPos = other.xPos;
        yPos = other.yPos;
        mainGneId = other.mainGneId;
        backupGne1Id = other.backupGne1Id;
        backupGne2Id = other.backupGne2Id;
        backupGne3Id = other.backupGne3Id;
        isDcnLock = other.isDcnLock;
        isRestoreAllowed = other.isRestoreAllowed;
        // The nested states are copied through their own copy constructors, so changes to the
        // copy's states do not affect the source.
        curConnState = new AsnNeConnState(other.curConnState);
        neGneState = new AsnNeGneState(other.neGneState);
    }

                                
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr;
		// The frame number returned here must be passed to finishedBy at the end to close this
		// sequence.
		seq_nr = enc.serializeSequence();
		enc.serializeInteger(neId);
		enc.serializeInteger(xPos);
		enc.serializeInteger(yPos);
		// Example: when only backupGne2Id is non-null, the encoding holds just one optional
		// integer, tagged (2, 2), between yPos and isDcnLock.
		if (mainGneId != null) {
			// The implicit tag must be set just before its integer so that it applies to that
			// integer. The tag is what lets the decoder tell which optional ids are present.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(mainGneId);
		}
		if (backupGne1Id != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeInteger(backupGne1Id);
		}
		if (backupGne2Id != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeInteger(backupGne2Id);
		}
		if (backupGne3Id != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeInteger(backupGne3Id);
		}
		enc.serializeBoolean(isDcnLock);
		enc.serializeBoolean(isRestoreAllowed);
		curConnState.serialize(enc);
		neGneState.serialize(enc);
		enc.finishedBy(seq_nr);
	}
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr;
		seq_nr = dec.deserializeSequence();
		neId = dec.deserializeInteger();
		xPos = dec.deserializeInteger();
		yPos = dec.deserializeInteger();
		// An optional id is read only when isNextOptional returns false for its tag. Otherwise the
		// field keeps its existing value, because deserialize never resets the optional ids to
		// null. A reused object can therefore keep stale gateway ids.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			mainGneId = dec.deserializeInteger();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			backupGne1Id = dec.deserializeInteger();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			backupGne2Id = dec.deserializeInteger();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			backupGne3Id = dec.deserializeInteger();
		}
		isDcnLock = dec.deserializeBoolean();
		isRestoreAllowed = dec.deserializeBoolean();
		// The nested states decode into the instances created at field initialisation, so they
		// must not be null at this point.
		curConnState.deserialize(dec);
		neGneState.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		int ii;

		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent+2; ii++)
			os.print(' ');
		os.print("neId = ");
		os.print(neId.toString());
		os.println(',');
		for (ii = 0; ii < indent+2; ii++)
			os.print(' ');
		os.print("xPos = ");
		os.print(xPos.toString());
		os.println(',');
		for (ii = 0; ii < indent+2; ii++)
			os.print(' ');
		os.print("yPos = ");
		os.print(yPos.toString());
		os.println(',');
		// The comma line is printed even when the id is absent, so each missing optional id leaves
		// a line containing only a comma.
		if (mainGneId != null) {
			for (ii = 0; ii < indent+2; ii++)
				os.print(' ');
			os.print("mainGneId = ");
			os.print(mainGneId.toString());
		}
		os.println(',');
		if (backupGne1Id != null) {
			for (ii = 0; ii < indent+2; ii++)
				os.print(' ');
			os.print("backupGne1Id = ");
			os.print(backupGne1Id.toString());
		}
		os.println(',');
		if (backupGne2Id != null) {
			for (ii = 0; ii < indent+2; ii++)
				os.print(' ');
			os.print("backupGne2Id = ");
			os.print(backupGne2Id.toString());
		}
		os.println(',');
		if (backupGne3Id != null) {
			for (ii = 0; ii < indent+2; ii++)
				os.print(' ');
			os.print("backupGne3Id = ");
			os.print(backupGne3Id.toString());
		}
		os.println(',');
		for (ii = 0; ii < indent+2; ii++)
			os.print(' ');
		os.print("isDcnLock = ");
		os.print(isDcnLock);
		os.println(',');
		for (ii = 0; ii < indent+2; ii++)
			os.print(' ');
		os.print("isRestoreAllowed = ");
		os.print(isRestoreAllowed);
		os.println(',');
		for (ii = 0; ii < indent+2; ii++)
			os.print(' ');
		os.print("curConnState = ");
		curConnState.print(os, indent+2);
		os.println(',');
		for (ii = 0; ii < indent+2; ii++)
			os.print(' ');
		os.print("neGneState = ");
		neGneState.print(os, indent+2);
		// neGneState is the last field, so it ends with a plain newline instead of a comma.
		os.println();
		for (ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}
	public void print(PrintStream os) {
		print(os, 0);
	}
}
