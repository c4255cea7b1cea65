/*
 * Carries a QAsnMEPBase and a numeric ID plus three optional fields, and encodes them as one
 * FStruct sequence. Each optional field has its own implicit tag. A field is written only when
 * non-null and read only when the decoder reports its tag is present. The order and tags in
 * serialize and deserialize must stay paired, and print skips any null optional field.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSmartTestInfo implements FStruct {
	
    public QAsnMEPBase oMepInfo = new QAsnMEPBase();
    public int rMepID = -1;
    /**
     * Boxed so that null can mean the value is left out of the encoding, which a plain int could
     * not express.
     */
    public Integer timeOut = null;
    public QAsnSingleReturn poReturn = null;
    public QAsnNVSList poExAttrList = null;
	
    public QAsnSmartTestInfo() {
        super();
    }

    public QAsnSmartTestInfo(QAsnSmartTestInfo arg) {
        super();
        oMepInfo = new QAsnMEPBase(arg.oMepInfo);
        rMepID = arg.rMepID;
        // Integer is immutable, so sharing the reference gives the same result as copying it.
        if (arg.timeOut != null)
            timeOut = arg.timeOut;
        else
            timeOut = null;
        if (arg.poReturn != null)
            poReturn = new QAsnSingleReturn(arg.poReturn);
        else
            poReturn = null;
        if (arg.poExAttrList != null)
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        else
            poExAttrList = null;
			}

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        oMepInfo.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(rMepID));
        // The three optional fields use distinct tags built with second arguments 0, 1 and 2.
        // Those tags, not their positions, let the decoder tell which optional fields are present.
        if (timeOut != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(timeOut.intValue()));
        }
        if (poReturn != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            poReturn.serialize(enc);
        }
        if (poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            poExAttrList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        // oMepInfo is decoded into the existing instance, and each optional field is read only if
        // its tag matches. An optional field absent from the input keeps whatever value the object
        // held before.
        int seq_nr = dec.deserializeSequence();

        oMepInfo.deserialize(dec);
        BigInteger rMepIDValue = dec.deserializeInteger();
        if (null != rMepIDValue) {
            rMepID = rMepIDValue.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // The placeholder 0 stays if the tag is present but the decoder returns null for the
            // integer. Otherwise it is replaced by the decoded value through autoboxing.
            this.timeOut = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger timeOutValue = dec.deserializeInteger();
            if (null != timeOutValue) {
                timeOut = timeOutValue.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            this.poReturn = new QAsnSingleReturn();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poReturn.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
	}

    /**
     * Uses the same layout as the other sequence types: the opening line is unindented, fields sit
     * at indent+2 and the brace at indent. poExAttrList, when present, ends with a plain newline
     * instead of a comma.
     */
    public void print(PrintStream os, int indent) {

        os.println("{ -- SEQUENCE --");

        for (int ii=0; ii<indent+2; ii++) {
			os.print(' ');
		}

        os.print("oMepInfo = ");
        oMepInfo.print(os, indent+2);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++) {
			os.print(' ');
		}

        os.print("rMepID = ");
        os.print(rMepID);
        os.println(',');
        if (timeOut != null) {
            for (int ii=0; ii<indent+2; ii++) {
			os.print(' ');
		}

            os.print("timeOut = ");
            os.print(timeOut.toString());
            os.println(',');
        }
        if (poReturn != null) {
            for (int ii=0; ii<indent+2; ii++) {
			os.print(' ');
		}

            os.print("poReturn = ");
            poReturn.print(os, indent+2);
            os.println(',');
        }
        if (poExAttrList != null) {
            for (int ii=0; ii<indent+2; ii++) {
			os.print(' ');
		}

            os.print("poExAttrList = ");
            poExAttrList.print(os, indent+2);
			os.println();
        }
        for (int ii=0; ii<indent; ii++) {
			os.print(' ');
		}
        os.print('}');
	}

    public void print(PrintStream os) {
		print(os, 0);
	}
	
    /**
     * Prints at indent 0 into memory and converts the bytes with the platform default charset
     * after closing the stream.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);

        print(ps);
        ps.close();
        return baos.toString();
    }
}
