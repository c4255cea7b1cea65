/*
 * Pairs a resource key with one integer deployment status and encodes them, in that order, as a
 * sequence. deserialize reads them back in the same order into this object, and print and toString
 * render both fields.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnObjKeyStatusInfo implements FStruct {

	public QAsnUniResID oObjKey;

	public int iDeployStatus;

	public QAsnObjKeyStatusInfo() {
		oObjKey = new QAsnUniResID();
		// The value -1 stays in place when deserialize gets no integer from the decoder.
		iDeployStatus = -1;
	}

	public QAsnObjKeyStatusInfo(QAsnObjKeyStatusInfo arg) {
        // A new QAsnUniResID is built from the source's key, so the two objects do not hold the
        // same key reference.
        oObjKey = new QAsnUniResID((QAsnUniResID)arg.oObjKey);
        iDeployStatus = arg.iDeployStatus;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        oObjKey.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(iDeployStatus));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        oObjKey.deserialize(dec);
        BigInteger bi0 = dec.deserializeInteger();
        // A decoded value outside int range keeps only its low 32 bits, so 4294967297 is stored as
        // 1.
        if (null != bi0) {
            iDeployStatus = bi0.intValue();
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        int ii;
        for(ii = 0; ii < indent + 2; ii++)os.print(' ');
        os.print("oObjKey = ");
        oObjKey.print(os, indent + 2);
        os.println(',');
        for(ii = 0; ii < indent + 2; ii++)os.print(' ');
        os.print("iDeployStatus = ");
        os.print(iDeployStatus);
        // This is the last field, so it ends with a newline rather than a comma.
        os.println();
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
