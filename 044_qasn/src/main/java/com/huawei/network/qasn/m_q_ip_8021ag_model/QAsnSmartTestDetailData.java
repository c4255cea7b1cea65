/*
 * Holds one record of counters, padding settings and an end time, and encodes it as a single
 * FStruct sequence of integers, octet strings and one optional tagged list. serialize and
 * deserialize walk the fields in the same fixed order, so the two methods must change together.
 * print writes one "name = value" line per field, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSmartTestDetailData implements FStruct {
	
    /**
     * Every int field starts at -1, and deserialize overwrites it only when the decoder returns a
     * non-null value. A field the decoder yields null for therefore keeps -1 on a fresh object.
     */
    public int testSn = -1;
    public int index = -1;
    public int priority = -1;
    public int paddingLength = -1;
    /**
     * paddingType and endTime start null and are not given a default. The copy constructor reads
     * their lengths, so both must be set before copying.
     */
    public byte[] paddingType;
    public int sendPkts = -1;
    public int recvPkts = -1;
    public int dropPkts = -1;
    public int errPkts = -1;
    public int dropRate = -1;
    public int errRate = -1;
    public byte[] endTime;
    /**
     * Null means the field is left out of the encoding and out of print. Non-null means it is
     * written under the implicit tag from buildTag(2, 0).
     */
    public QAsnNVSList poExAttrList = null;
    public int avgDelay = -1;
	
    public QAsnSmartTestDetailData() {
        super();
    }

    /**
     * Copies both byte arrays and poExAttrList, so the new object shares no mutable state with
     * arg. A null paddingType or endTime in arg throws NullPointerException here.
     */
    public QAsnSmartTestDetailData(QAsnSmartTestDetailData arg) {
        super();
        testSn = arg.testSn;
        index = arg.index;
        priority = arg.priority;
        paddingLength = arg.paddingLength;
        paddingType = new byte[arg.paddingType.length]; 
        System.arraycopy(arg.paddingType, 0, this.paddingType, 0, arg.paddingType.length); 
        sendPkts = arg.sendPkts;
        recvPkts = arg.recvPkts;
        dropPkts = arg.dropPkts;
        errPkts = arg.errPkts;
        dropRate = arg.dropRate;
        errRate = arg.errRate;
        endTime = new byte[arg.endTime.length]; 
        System.arraycopy(arg.endTime, 0, this.endTime, 0, arg.endTime.length); 
        if (arg.poExAttrList != null)
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        else
            poExAttrList = null;
        avgDelay = arg.avgDelay;
			}

    public void serialize(Encoder enc) throws FStruException {
        // The number returned by serializeSequence must be passed to finishedBy after the last
        // field to close this sequence.
        int seq_nr = enc.serializeSequence();

        // BigInteger.valueOf keeps the sign, so an unset field goes out as the integer -1.
        enc.serializeInteger(BigInteger.valueOf(testSn));
        enc.serializeInteger(BigInteger.valueOf(index));
        enc.serializeInteger(BigInteger.valueOf(priority));
        enc.serializeInteger(BigInteger.valueOf(paddingLength));
        enc.serializeOctetString(paddingType);
        enc.serializeInteger(BigInteger.valueOf(sendPkts));
        enc.serializeInteger(BigInteger.valueOf(recvPkts));
        enc.serializeInteger(BigInteger.valueOf(dropPkts));
        enc.serializeInteger(BigInteger.valueOf(errPkts));
        enc.serializeInteger(BigInteger.valueOf(dropRate));
        enc.serializeInteger(BigInteger.valueOf(errRate));
        enc.serializeOctetString(endTime);
        // The tag set here must equal the one deserialize checks with isNextOptional, or the
        // decoder will not match the optional field.
        if (poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poExAttrList.serialize(enc);
        }
        enc.serializeInteger(BigInteger.valueOf(avgDelay));

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        // The reads mirror serialize one for one. Skipping or reordering a read would shift every
        // later field onto the wrong value.
        int seq_nr = dec.deserializeSequence();

        BigInteger testSnValue = dec.deserializeInteger();
        if (null != testSnValue) {
            // intValue keeps only the low 32 bits, so a decoded value outside the int range wraps
            // rather than failing.
            testSn = testSnValue.intValue();
        }
        BigInteger indexValue = dec.deserializeInteger();
        if (null != indexValue) {
            index = indexValue.intValue();
        }
        BigInteger priorityValue = dec.deserializeInteger();
        if (null != priorityValue) {
            priority = priorityValue.intValue();
        }
        BigInteger paddingLengthValue = dec.deserializeInteger();
        if (null != paddingLengthValue) {
            paddingLength = paddingLengthValue.intValue();
        }
        paddingType = dec.deserializeOctetString();
        BigInteger sendPktsValue = dec.deserializeInteger();
        if (null != sendPktsValue) {
            sendPkts = sendPktsValue.intValue();
        }
        BigInteger recvPktsValue = dec.deserializeInteger();
        if (null != recvPktsValue) {
            recvPkts = recvPktsValue.intValue();
        }
        BigInteger dropPktsValue = dec.deserializeInteger();
        if (null != dropPktsValue) {
            dropPkts = dropPktsValue.intValue();
        }
        BigInteger errPktsValue = dec.deserializeInteger();
        if (null != errPktsValue) {
            errPkts = errPktsValue.intValue();
        }
        BigInteger dropRateValue = dec.deserializeInteger();
        if (null != dropRateValue) {
            dropRate = dropRateValue.intValue();
        }
        BigInteger errRateValue = dec.deserializeInteger();
        if (null != errRateValue) {
            errRate = errRateValue.intValue();
        }
        endTime = dec.deserializeOctetString();
        // The list is built and read only when isNextOptional reports false for this tag.
        // Otherwise any previous value of poExAttrList stays as it was.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poExAttrList.deserialize(dec);
        }
        BigInteger avgDelayValue = dec.deserializeInteger();
        if (null != avgDelayValue) {
            avgDelay = avgDelayValue.intValue();
        }
		dec.finishedBy(seq_nr);
	}

    /**
     * The opening line carries no indent because the caller has already placed the cursor. Fields
     * go at indent+2 and the brace at indent. For indent 0 the output begins "{ -- SEQUENCE --"
     * and then "  testSn = 5,".
     */
    public void print(PrintStream os, int indent) {

        os.println("{ -- SEQUENCE --");

        for (int ii=0; ii<indent+2; ii++) {
			os.print(' ');
		}

        os.print("testSn = ");
        os.print(testSn);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++) {
			os.print(' ');
		}

        os.print("index = ");
        os.print(index);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++) {
			os.print(' ');
		}

        os.print("priority = ");
        os.print(priority);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++) {
			os.print(' ');
		}

        os.print("paddingLength = ");
        os.print(paddingLength);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++) {
			os.print(' ');
		}

        os.print("paddingType = ");
		// Byte arrays are printed as text through FStruFormat.convertToString, not through the
		// array's default toString.
		os.print(FStruFormat.convertToString(paddingType));
        os.println(',');
        for (int ii=0; ii<indent+2; ii++) {
			os.print(' ');
		}

        os.print("sendPkts = ");
        os.print(sendPkts);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++) {
			os.print(' ');
		}

        os.print("recvPkts = ");
        os.print(recvPkts);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++) {
			os.print(' ');
		}

        os.print("dropPkts = ");
        os.print(dropPkts);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++) {
			os.print(' ');
		}

        os.print("errPkts = ");
        os.print(errPkts);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++) {
			os.print(' ');
		}

        os.print("dropRate = ");
        os.print(dropRate);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++) {
			os.print(' ');
		}

        os.print("errRate = ");
        os.print(errRate);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++) {
			os.print(' ');
		}

        os.print("endTime = ");
		os.print(FStruFormat.convertToString(endTime));
        os.println(',');
        // When poExAttrList is null its whole line is skipped, so avgDelay follows endTime
        // directly.
        if (poExAttrList != null) {
            for (int ii=0; ii<indent+2; ii++) {
			os.print(' ');
		}

            os.print("poExAttrList = ");
            poExAttrList.print(os, indent+2);
            os.println(',');
        }
        for (int ii=0; ii<indent+2; ii++) {
			os.print(' ');
		}

        // avgDelay is the last field, so its line ends without a comma before the closing brace.
        os.print("avgDelay = ");
        os.print(avgDelay);
			os.println();
        for (int ii=0; ii<indent; ii++) {
			os.print(' ');
		}
        os.print('}');
	}

    public void print(PrintStream os) {
		print(os, 0);
	}
	
    /**
     * Prints at indent 0 into a byte buffer. Closing the stream flushes it, and the bytes are
     * turned back into text with the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);

        print(ps);
        ps.close();
        return baos.toString();
    }
}
