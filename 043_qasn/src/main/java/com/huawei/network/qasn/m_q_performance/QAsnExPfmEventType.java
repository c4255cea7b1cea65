/*
 * Holds one event type record, made of two integer IDs, two byte-array names and an optional
 * attribute list, and encodes it as a SEQUENCE. The field order is fixed: both IDs, then both
 * names, then the attribute list only when it is present. Decoding reads the fields back in that
 * same order, so a change to either method must be mirrored in the other. print writes each field
 * on its own indented line, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_performance;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnExPfmEventType 
implements FStruct
{

    public int mainTypeID;
    public int subTypeID;
    public byte[] evtEnName;
    public byte[] evtCnName;
    public QAsnNVSList opExAttrList;

    /**
     * -1 marks an ID that has not been set. The names stay null, and a null list means the
     * optional field is absent.
     */
    public QAsnExPfmEventType() {
	mainTypeID = -1;
	subTypeID = -1;
	opExAttrList = null;
    }

    /**
     * Both name arrays of arg must be non-null. They are copied into new arrays, and the attribute
     * list is copied through its own constructor only when present, so a null list stays null.
     */
    public QAsnExPfmEventType(QAsnExPfmEventType arg) {
	mainTypeID = arg.mainTypeID;
	subTypeID = arg.subTypeID;
	evtEnName = new byte[arg.evtEnName.length];
	System.arraycopy(arg.evtEnName, 0, evtEnName, 0,  arg.evtEnName.length);
	evtCnName = new byte[arg.evtCnName.length];
	System.arraycopy(arg.evtCnName, 0, evtCnName, 0,  arg.evtCnName.length);
	if (arg.opExAttrList!=null) {
	    opExAttrList = new QAsnNVSList(arg.opExAttrList);
	}
    }

    public void serialize(Encoder enc) throws FStruException {
	int seq_nr = enc.serializeSequence();
	enc.serializeInteger(BigInteger.valueOf(mainTypeID));
	enc.serializeInteger(BigInteger.valueOf(subTypeID));
	enc.serializeOctetString(evtEnName);
	enc.serializeOctetString(evtCnName);
	// optional field, implicitly tagged [0]
	if (opExAttrList != null) {
	    // The implicit tag applies to the next encoded element, so it must be set just before the
	    // list serializes. deserialize builds the same tag to recognise the field.
	    enc.setNextImplicit(Encoder.buildTag(2, 0));
	    opExAttrList.serialize(enc);
	}
	enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
	int seq_nr = dec.deserializeSequence();
	BigInteger bi = dec.deserializeInteger();
	// If the decoder yields null, the field keeps its current value. intValue keeps only the low
	// 32 bits of a number outside int range.
	if (null != bi) mainTypeID = bi.intValue();
	bi = dec.deserializeInteger();
	if (null != bi) subTypeID = bi.intValue();
	evtEnName = dec.deserializeOctetString();
	evtCnName = dec.deserializeOctetString();
	// When the next element carries the optional tag, the list is read; otherwise opExAttrList is
	// left as it was, which is null after default construction.
	if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
	    opExAttrList = new QAsnNVSList();
	    dec.setNextImplicit(Decoder.buildTag(2, 0));
	    opExAttrList.deserialize(dec);
	}
	dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
	os.println("{ -- SEQUENCE --");
	int ii;
	for (ii = 0; ii < indent+2; ++ii) os.print(' ');
	os.print("mainTypeID = ");
	os.print(mainTypeID);
	os.println(',');
	for (ii = 0; ii < indent+2; ++ii) os.print(' ');
	os.print("subTypeID = ");
	os.print(subTypeID);
	os.println(',');
	for (ii = 0; ii < indent+2; ++ii) os.print(' ');
	os.print("evtEnName = ");
	os.print(FStruFormat.convertToString(evtEnName));
	os.println(',');
	for (ii = 0; ii < indent+2; ++ii) os.print(' ');
	os.print("evtCnName = ");
	os.print(FStruFormat.convertToString(evtCnName));
	os.println(',');
	// The attribute line is left out when the list is null, so the evtCnName line always ends in a
	// comma even when it is the last field printed.
	if (opExAttrList != null) {
	    for (ii = 0; ii < indent+2; ++ii) os.print(' ');
	    os.print("opExAttrList = ");
	    opExAttrList.print(os, indent + 2);
	    os.println();
	}
	for (ii = 0; ii < indent; ++ii) os.print(' ');
	os.print('}');
    }

    public void print(PrintStream os) {
	print(os, 0);
    }

    public String toString() {
	ByteArrayOutputStream baos = new ByteArrayOutputStream();
	PrintStream ps = new PrintStream(baos);
	print(ps);
	ps.close();
	return baos.toString();
    }

}
// end class QAsnExPfmEventType
