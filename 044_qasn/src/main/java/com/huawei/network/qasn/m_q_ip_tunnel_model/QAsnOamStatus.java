/*
 * Models one record with a resource key, a byte-string identifier, two integer status codes and an
 * optional attribute list, and converts it to and from a sequence through the Encoder and Decoder.
 * The four mandatory fields carry no tag, so serialize and deserialize must handle them in the
 * same order. Only the attribute list is written under a tag, and deserialize checks for that tag
 * to learn whether the list is present.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnOamStatus implements FStruct {

	public QAsnUniResID oTunnelKey;

	public byte[] strDestLsrID;

	public int iCheckStatus;

	public int iDefectStatus;

	public QAsnNVSList poExAttrList;

	public QAsnOamStatus() {
		oTunnelKey = new QAsnUniResID();
		// The value -1 stays in place when deserialize gets no integer for that position.
		iCheckStatus = -1;
		iDefectStatus = -1;
		poExAttrList = null;
	}

	/**
	 * The byte array is copied into a fresh array and must be non-null in the source; a null
	 * attribute list in the source leaves this one null as well.
	 */
	public QAsnOamStatus(QAsnOamStatus arg)
    {
        oTunnelKey = new QAsnUniResID(arg.oTunnelKey);
        strDestLsrID = new byte[arg.strDestLsrID.length];
        System.arraycopy(arg.strDestLsrID, 0, strDestLsrID, 0, arg.strDestLsrID.length);
        iCheckStatus = arg.iCheckStatus;
        iDefectStatus = arg.iDefectStatus;
        if (arg.poExAttrList != null)
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        oTunnelKey.serialize(enc);
        enc.serializeOctetString(strDestLsrID);
        enc.serializeInteger(BigInteger.valueOf(iCheckStatus));
        enc.serializeInteger(BigInteger.valueOf(iDefectStatus));
        // A null list writes nothing, and the encoded sequence then ends after iDefectStatus.
        if (poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        oTunnelKey.deserialize(dec);
        strDestLsrID = dec.deserializeOctetString();
        BigInteger bi0 = dec.deserializeInteger();
        if (null != bi0) {
            // intValue keeps only the low 32 bits, so a decoded 4294967301 would be stored as 5.
            iCheckStatus = bi0.intValue();
        }
        BigInteger bi1 = dec.deserializeInteger();
        if (null != bi1) {
            iDefectStatus = bi1.intValue();
        }
        // The list is read only when isNextOptional reports false for the tag that serialize
        // writes; otherwise poExAttrList keeps its previous value, which is null for a fresh
        // object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poExAttrList.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        int ii;
        for(ii = 0; ii < indent + 2; ii++)os.print(' ');
        os.print("oTunnelKey = ");
        oTunnelKey.print(os, indent + 2);
        os.println(',');
        for(ii = 0; ii < indent + 2; ii++)os.print(' ');
        os.print("strDestLsrID = ");
        // The identifier bytes are turned into text by FStruFormat.convertToString before
        // printing.
        os.print(FStruFormat.convertToString(strDestLsrID));
        os.println(',');
        for(ii = 0; ii < indent + 2; ii++)os.print(' ');
        os.print("iCheckStatus = ");
        os.print(iCheckStatus);
        os.println(',');
        for(ii = 0; ii < indent + 2; ii++)os.print(' ');
        os.print("iDefectStatus = ");
        os.print(iDefectStatus);
        os.println(',');
        if(poExAttrList != null) {
            for(ii = 0; ii < indent + 2; ii++)os.print(' ');
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            os.println();
        }
        for(ii = 0; ii < indent; ii++)os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
