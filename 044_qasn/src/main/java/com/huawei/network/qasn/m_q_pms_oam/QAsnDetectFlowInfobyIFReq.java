/*
 * Holds a request carrying two octet-string addresses, an integer time range and a nested
 * interface-attribute list, and moves it to and from the FStru wire form. serialize and
 * deserialize walk the four fields in the same fixed order inside one sequence bracket, so adding
 * or moving a field means changing both methods together. print renders the same fields as an
 * indented text block, and toString captures that block into a String.
 */
package com.huawei.network.qasn.m_q_pms_oam;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDetectFlowInfobyIFReq implements FStruct {
    public byte innerSrcAddr[];
    public byte innerDstAddr[];
    //整数
    public BigInteger timeRange;
    public QAsnIFAttrInfoLst lstIFAttrInfo = new QAsnIFAttrInfoLst();

    public QAsnDetectFlowInfobyIFReq() {
	}

    /**
     * Deep-copies both byte arrays and the list but shares the BigInteger, which is immutable; arg
     * and both of its arrays must be non-null or this throws NullPointerException.
     */
    public QAsnDetectFlowInfobyIFReq(QAsnDetectFlowInfobyIFReq arg) {
	    this.innerSrcAddr = new byte[arg.innerSrcAddr.length];
	    System.arraycopy(arg.innerSrcAddr, 0, this.innerSrcAddr, 0, arg.innerSrcAddr.length);
	    this.innerDstAddr = new byte[arg.innerDstAddr.length];
	    System.arraycopy(arg.innerDstAddr, 0, this.innerDstAddr, 0, arg.innerDstAddr.length);
	    this.timeRange = arg.timeRange;
	    this.lstIFAttrInfo = new QAsnIFAttrInfoLst(arg.lstIFAttrInfo);
	}

    public void serialize(Encoder enc) throws FStruException {
        // The number returned when opening the sequence is handed back to finishedBy so the
        // encoder closes this same bracket after the last field is written.
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(innerSrcAddr);
        enc.serializeOctetString(innerDstAddr);
        enc.serializeInteger(timeRange);
        lstIFAttrInfo.serialize(enc);
        enc.finishedBy(seq_nr);
	}

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        innerSrcAddr = dec.deserializeOctetString();
        innerDstAddr = dec.deserializeOctetString();
        timeRange = dec.deserializeInteger();
        lstIFAttrInfo.deserialize(dec);
        dec.finishedBy(seq_nr);
	}

    public void print(PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("innerSrcAddr = ");
        os.print(FStruFormat.convertToString(innerSrcAddr));
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("innerDstAddr = ");
        os.print(FStruFormat.convertToString(innerDstAddr));
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("timeRange = ");
        // timeRange must be set before printing, because a null value makes the toString() call
        // throw NullPointerException.
        os.print(timeRange.toString());
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lstIFAttrInfo = ");
        lstIFAttrInfo.print(os, indent + 2);
        os.println();

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

	// Convert message instance to human readable form.
	// Return the converted message.
    @Override
    public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);

		print(ps);

        ps.close();
        return baos.toString();
    }
}
