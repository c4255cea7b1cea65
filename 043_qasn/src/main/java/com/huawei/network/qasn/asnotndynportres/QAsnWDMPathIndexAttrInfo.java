/*
 * One WDM path-index attribute entry: a path index, a list of service attribute entries and two
 * optional Integer values, encoded as a sequence. serialize writes the path index and the list,
 * then oduIndex under the implicit tag from (2, 0) and poOverheadLevel under the tag from (2, 1),
 * each only when non-null. deserialize mirrors that order and reads an optional value only when
 * isNextOptional returns false for its tag. print shows the optional values only when they are
 * set.
 */
package com.huawei.network.qasn.asnotndynportres;

import com.huawei.network.qasn.m_q_common.QAsnPathIndex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnWDMPathIndexAttrInfo implements FStruct {
	public QAsnPathIndex pathIndex;
	public QAsnWDMServiceAttrInfoList attrInfoList;
	/**
	 * null means absent; this applies to poOverheadLevel as well.
	 */
	public Integer oduIndex;
	public Integer poOverheadLevel;

	public QAsnWDMPathIndexAttrInfo () {
		pathIndex = new QAsnPathIndex();
		attrInfoList = new QAsnWDMServiceAttrInfoList();
		oduIndex = null;
		poOverheadLevel = null;
	}

	public QAsnWDMPathIndexAttrInfo (QAsnWDMPathIndexAttrInfo arg) {
		pathIndex = new QAsnPathIndex(arg.pathIndex);
		attrInfoList = new QAsnWDMServiceAttrInfoList(arg.attrInfoList);
		// A null value in arg leaves the copy's field null, because no assignment happens.
		if (arg.oduIndex != null) {
			oduIndex = arg.oduIndex;
		}
		if (arg.poOverheadLevel != null) {
			poOverheadLevel = arg.poOverheadLevel;
		}
	}

	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		// The nested path index and list write their own framing inside this sequence, in the same
		// order that deserialize reads them back.
		pathIndex.serialize(enc);
		attrInfoList.serialize(enc);
		// The tag from (2, 0) must match the one probed in deserialize, or the value will not be
		// recognised when it is read back.
		if (oduIndex != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(oduIndex.intValue()));
		}
		if (poOverheadLevel != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeInteger(BigInteger.valueOf(poOverheadLevel.intValue()));
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
	throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		pathIndex.deserialize(dec);
		attrInfoList.deserialize(dec);
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			// Preset to 0, so a present element whose decoded integer is null still leaves a
			// non-null 0. An absent element leaves oduIndex at its prior value, null on a fresh
			// object.
			oduIndex = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			BigInteger oduValue;
			oduValue = dec.deserializeInteger();
			if (null != oduValue) {
				// intValue narrows to 32 bits, so 2^32 + 1 is stored as 1.
				oduIndex = oduValue.intValue();
			}
		}
		// Probed after oduIndex, so an entry that carries only poOverheadLevel is still read into
		// the right field.
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			poOverheadLevel = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			BigInteger poOverheadValue;
			poOverheadValue = dec.deserializeInteger();
			if (null != poOverheadValue) {
				poOverheadLevel = poOverheadValue.intValue();
			}
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii=0; ii<indent+2; ++ii) {
			os.print(' ');
		}
		os.print("pathIndex = ");
		// Nested values are printed at indent+2, and their closing braces line up under the field
		// names.
		pathIndex.print(os, indent+2);
		os.println(',');
		for (ii=0; ii<indent+2; ++ii) {
			os.print(' ');
		}
		os.print("attrInfoList = ");
		attrInfoList.print(os, indent+2);
		os.println(',');
		if (oduIndex != null) {
			for (ii=0; ii<indent+2; ++ii) {
				os.print(' ');
			}
			os.print("oduIndex = ");
			os.print(oduIndex.toString());
			os.println(',');
		}
		if (poOverheadLevel != null) {
			for (ii=0; ii<indent+2; ++ii) {
				os.print(' ');
			}
			os.print("poOverheadLevel = ");
			os.print(poOverheadLevel.toString());
			os.println();
		}
		for (ii=0; ii<indent; ++ii) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		ByteArrayOutputStream  baos = new ByteArrayOutputStream();
		PrintStream            ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
