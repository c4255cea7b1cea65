/*
 * Holds a detail record: an lspID, a BigInteger lspOid and two optional parts, cfgInfo and
 * mgrInfo. An optional part is null when absent. serialize writes each part only when non-null,
 * under its own implicit tag: (2, 0) for cfgInfo and (2, 1) for mgrInfo. deserialize checks the
 * same tags in the same order to decide whether to build and read each part, and print skips
 * absent parts.
 */
package com.huawei.network.qasn.qnmlasoncommon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsonLspDetail
    implements FStruct
{

	public QAsonLspID lspID;

	public BigInteger lspOid;

	public QAsonLspCfgInfo cfgInfo;

	public QAsonLspMgrInfo mgrInfo;

	public QAsonLspDetail()
    {
		lspID = new QAsonLspID();
		// null marks both parts as absent, so a fresh detail encodes only lspID and lspOid.
		cfgInfo = null;
		mgrInfo = null;
    }

	public QAsonLspDetail(QAsonLspDetail arg)
	{
		lspID = new QAsonLspID(arg.lspID);
		lspOid = arg.lspOid;
		// Present parts are deep-copied through their copy constructors; absent parts stay null.
		if(arg.cfgInfo != null)
			cfgInfo = new QAsonLspCfgInfo(arg.cfgInfo);
		if(arg.mgrInfo != null)
			mgrInfo = new QAsonLspMgrInfo(arg.mgrInfo);
	}

    public void serialize(Encoder enc)
    	throws FStruException
    {
    	int seq_nr = enc.serializeSequence();
		lspID.serialize(enc);
		enc.serializeInteger(lspOid);
		if(cfgInfo != null) {
			// The tag is set directly before the nested serialize so that it applies to cfgInfo.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			cfgInfo.serialize(enc);
		}
		if(mgrInfo != null) {
			// mgrInfo uses a tag different from cfgInfo's, so that either part can be written
			// without the other.
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			mgrInfo.serialize(enc);
		}
		enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
    	throws FStruException
    {
    	int seq_nr = dec.deserializeSequence();
		lspID.deserialize(dec);
		lspOid = dec.deserializeInteger();
		// A true result from isNextOptional means the part is absent. The object is created only
		// when the part is present; otherwise the field keeps its prior value.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			 cfgInfo = new QAsonLspCfgInfo();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			cfgInfo.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			 mgrInfo = new QAsonLspMgrInfo();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			mgrInfo.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
    }

	public void print(PrintStream os, int indent)
    {
		os.println("{ -- SEQUENCE --");
		for(int ii = 0; ii < indent+2; ii++)
			os.print(' ');
		os.print("lspID = ");
		lspID.print(os, indent+2);
		os.println(',');
		for(int ii = 0; ii < indent+2; ii++)
			os.print(' ');
		os.print("lspOid = ");
		os.print(lspOid.toString());
		os.println(',');
		// Each optional part is printed only when it is non-null, following the same presence rule
		// as serialize.
		if(cfgInfo != null) {
			for(int ii = 0; ii < indent+2; ii++)
				os.print(' ');
			os.print("cfgInfo = ");
			cfgInfo.print(os, indent+2);
			os.println(',');
		}
		if(mgrInfo != null) {
			for(int ii = 0; ii < indent+2; ii++)
				os.print(' ');
			os.print("mgrInfo = ");
			mgrInfo.print(os, indent+2);
			os.println();
		}
		for(int ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
    }

	public void print(PrintStream os)
    {
		print(os, 0);
    }

	public String toString()
    {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
    }
}
