/*
 * Pairs a QAsnUniResID key and a status with an optional QAsnSingleReturn and a list of detail
 * records, and encodes them as one FStruct sequence. serialize and deserialize handle the fields
 * in the same order. print nests each sub-object's own print two columns deeper.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSmartTestDetailResult implements FStruct {
	
    /**
     * The key and the list start as empty objects, not null, so serialize always writes them.
     * deserialize fills these same instances in place.
     */
    public QAsnUniResID smartTestKey = new QAsnUniResID();
    public int status = -1;
    public QAsnSingleReturn poReturn = null;
    public QAsnSmartTestDetailDataList lstDetailData = new QAsnSmartTestDetailDataList();
	
    public QAsnSmartTestDetailResult() {
        super();
    }

    /**
     * The key and poReturn are copied through their copy constructors. The detail list copy is a
     * new vector whose elements are the same objects as in arg.
     */
    public QAsnSmartTestDetailResult(QAsnSmartTestDetailResult arg) {
        super();
        smartTestKey = new QAsnUniResID(arg.smartTestKey);
        status = arg.status;
        if (arg.poReturn != null)
            poReturn = new QAsnSingleReturn(arg.poReturn);
        else
            poReturn = null;
        lstDetailData = new QAsnSmartTestDetailDataList(arg.lstDetailData);
	}

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        smartTestKey.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(status));
        // poReturn is written only when non-null, under the tag that deserialize checks at the
        // same position.
        if (poReturn != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poReturn.serialize(enc);
        }
        lstDetailData.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        // Because the existing lstDetailData is reused, decoding twice into one object appends the
        // second batch of details after the first. An absent poReturn also leaves any earlier
        // value unchanged.
        int seq_nr = dec.deserializeSequence();

        smartTestKey.deserialize(dec);
        BigInteger statusValue = dec.deserializeInteger();
        if (null != statusValue) {
            status = statusValue.intValue();
        }
        // A new QAsnSingleReturn is created only when isNextOptional reports false for this tag.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.poReturn = new QAsnSingleReturn();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poReturn.deserialize(dec);
        }
        lstDetailData.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

    public void print(PrintStream os, int indent) {

        os.println("{ -- SEQUENCE --");

        for (int ii=0; ii<indent+2; ii++) {
			os.print(' ');
		}

        os.print("smartTestKey = ");
        smartTestKey.print(os, indent+2);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++) {
			os.print(' ');
		}

        os.print("status = ");
        os.print(status);
        os.println(',');
        if (poReturn != null) {
            for (int ii=0; ii<indent+2; ii++) {
			os.print(' ');
		}

            os.print("poReturn = ");
            poReturn.print(os, indent+2);
            os.println(',');
        }
        for (int ii=0; ii<indent+2; ii++) {
			os.print(' ');
		}

        // lstDetailData is always printed, last, so its line gets no trailing comma.
        os.print("lstDetailData = ");
        lstDetailData.print(os, indent+2);
			os.println();
        for (int ii=0; ii<indent; ii++) {
			os.print(' ');
		}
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
