/*
 * Holds a request with a user ID, a QAsnPGInfoList and two optional parts, a QAsnPGTemplate and a
 * mutex flag, and converts it to and from the Encoder/Decoder as one sequence. userID and
 * pgInfoList are written and read by position. The template is marked with the implicit tag built
 * from (2,0) and the flag with the one built from (2,1). Each optional part is sent only when
 * non-null and is rebuilt only when the decoder finds its tag next.
 */
package com.huawei.network.qasn.m_q_sdh_protect;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSetPGParaReq implements FStruct {

    public int userID;
    public QAsnPGInfoList pgInfoList;
    /**
     * Null means the template is absent. The default constructor leaves it null, so it is never
     * sent unless set.
     */
    public QAsnPGTemplate attrTemplate;
    public Integer mutexFlag;

    public QAsnSetPGParaReq() {
	userID = -1;
	pgInfoList = new QAsnPGInfoList();
	attrTemplate = null;
	mutexFlag = null;
    }

    /**
     * The template is deep-copied only when present. The flag's Integer reference is shared.
     */
    public QAsnSetPGParaReq(QAsnSetPGParaReq arg) {
	userID = arg.userID;
	pgInfoList = new QAsnPGInfoList(arg.pgInfoList);
	if (arg.attrTemplate != null)
	    attrTemplate = new QAsnPGTemplate(arg.attrTemplate);
	if (arg.mutexFlag != null)
	    mutexFlag = arg.mutexFlag;
    }

    public void serialize(Encoder enc) throws FStruException {
	int seq_nr = enc.serializeSequence();
	enc.serializeInteger(BigInteger.valueOf((long)userID));
	pgInfoList.serialize(enc);
	// The two optional fields use different tags, which lets a reader tell them apart when only
	// one of them is sent. Giving both the same tag would make a lone flag look like a template.
	if (attrTemplate != null) {
	    enc.setNextImplicit(Encoder.buildTag(2,0));
	    attrTemplate.serialize(enc);
	}
	if (mutexFlag != null) {
	    enc.setNextImplicit(Encoder.buildTag(2,1));
	    enc.serializeInteger(BigInteger.valueOf((long)mutexFlag.intValue()));
	}
	enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
	int seq_nr = dec.deserializeSequence();
	BigInteger bi;
	bi = dec.deserializeInteger();
	if (null != bi)
	    userID = bi.intValue();
	pgInfoList.deserialize(dec);
	// The template is created only when isNextOptional returns false for its tag. Otherwise
	// attrTemplate keeps its current value, which is null on a fresh object.
	if (! dec.isNextOptional(Decoder.buildTag(2,0))) {
	    attrTemplate = new QAsnPGTemplate();
	    dec.setNextImplicit(Decoder.buildTag(2,0));
	    attrTemplate.deserialize(dec);
	}
	if (! dec.isNextOptional(Decoder.buildTag(2,1))) {
	    // Preset to 0 so a present flag whose integer decodes to null still reads as 0.
	    mutexFlag = new Integer(0);
	    dec.setNextImplicit(Decoder.buildTag(2,1));
	    bi = dec.deserializeInteger();
	    if (null != bi)
	    mutexFlag = bi.intValue();
	}
	dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
	os.println("{ -- SEQUENCE --");
	{for (int ii=0; ii < indent+2; ii++) os.print(' ');}
	os.print("userID = ");
	os.print(userID);
	os.println(',');
	{for (int ii=0; ii < indent+2; ii++) os.print(' ');}
	os.print("pgInfoList = ");
	pgInfoList.print(os, indent + 2);
	os.println(',');
	// Each optional field gets a line only when non-null. The template line ends with a comma even
	// when no flag follows.
	if (attrTemplate != null) {
	    {for (int ii=0; ii < indent+2; ii++) os.print(' ');}
	    os.print("attrTemplate = ");
	    attrTemplate.print(os, indent + 2);
	    os.println(',');
	}
	if (mutexFlag != null) {
	    {for (int ii=0; ii < indent+2; ii++) os.print(' ');}
	    os.print("mutexFlag = ");
	    os.print(mutexFlag.toString());
	    os.println();
	}
	{for (int ii=0; ii < indent; ii++) os.print(' ');}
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
