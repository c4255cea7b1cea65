/*
 * Holds a reply made of outer addresses and ports, protocol, DSCP, forward and backward GTP
 * identifiers, forward and backward interface lists and an error response, and converts it to and
 * from the FStru wire form. serialize and deserialize visit the eleven fields in one fixed order
 * inside a single sequence, so the two methods must stay aligned field for field or decoding will
 * put values into the wrong members. The three nested members are created at construction so
 * deserialize can fill them in place, while arrays and integers are replaced by whatever the
 * decoder returns. print and toString give an indented text view.
 */
package com.huawei.network.qasn.m_q_pms_oam;

import com.huawei.network.qasn.m_q_inventory_pms_rtp.QAsnErrorResponse;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDetectFlowInfobyIFRsp implements FStruct {
    public byte outerSrcAddr[];
    public byte outerDstAddr[];
    public BigInteger outerSrcPort;
    public BigInteger outerDstPort;
    public BigInteger protocol;
    public BigInteger dscp;
    public byte forwardGtpID[];
    public byte backwardGtpID[];
    /**
     * Built up front so deserialize can decode into the existing list; the copy constructor gives
     * each copy its own new list rather than sharing this one.
     */
    public QAsnIFAttrInfoLst forwardIFList = new QAsnIFAttrInfoLst();
    public QAsnIFAttrInfoLst backwardIFList = new QAsnIFAttrInfoLst();
    public QAsnErrorResponse errMsg = new QAsnErrorResponse();

    public QAsnDetectFlowInfobyIFRsp() {
	}

    /**
     * Copies all four byte arrays and the three nested structures into new objects, while the four
     * BigInteger values are shared since BigInteger is immutable; every array in arg must be
     * non-null, otherwise reading its length throws NullPointerException.
     */
    public QAsnDetectFlowInfobyIFRsp(QAsnDetectFlowInfobyIFRsp arg) {
	    this.outerSrcAddr = new byte[arg.outerSrcAddr.length];
	    System.arraycopy(arg.outerSrcAddr, 0, this.outerSrcAddr, 0, arg.outerSrcAddr.length);
	    this.outerDstAddr = new byte[arg.outerDstAddr.length];
	    System.arraycopy(arg.outerDstAddr, 0, this.outerDstAddr, 0, arg.outerDstAddr.length);
	    this.outerSrcPort = arg.outerSrcPort;
	    this.outerDstPort = arg.outerDstPort;
	    this.protocol = arg.protocol;
	    this.dscp = arg.dscp;
	    this.forwardGtpID = new byte[arg.forwardGtpID.length];
	    System.arraycopy(arg.forwardGtpID, 0, this.forwardGtpID, 0, arg.forwardGtpID.length);
	    this.backwardGtpID = new byte[arg.backwardGtpID.length];
	    System.arraycopy(arg.backwardGtpID, 0, this.backwardGtpID, 0, arg.backwardGtpID.length);
	    this.forwardIFList = new QAsnIFAttrInfoLst(arg.forwardIFList);
	    this.backwardIFList = new QAsnIFAttrInfoLst(arg.backwardIFList);
	    this.errMsg = new QAsnErrorResponse(arg.errMsg);
	}

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(outerSrcAddr);
        enc.serializeOctetString(outerDstAddr);
        enc.serializeInteger(outerSrcPort);
        enc.serializeInteger(outerDstPort);
        enc.serializeInteger(protocol);
        enc.serializeInteger(dscp);
        enc.serializeOctetString(forwardGtpID);
        enc.serializeOctetString(backwardGtpID);
        forwardIFList.serialize(enc);
        backwardIFList.serialize(enc);
        // errMsg is written after all flow fields, so a decoder reads the full flow data before it
        // reaches the error part.
        errMsg.serialize(enc);
        enc.finishedBy(seq_nr);
	}

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Each decoded array replaces the field outright, so nothing from a previous decode
        // survives in these members.
        outerSrcAddr = dec.deserializeOctetString();
        outerDstAddr = dec.deserializeOctetString();
        outerSrcPort = dec.deserializeInteger();
        outerDstPort = dec.deserializeInteger();
        protocol = dec.deserializeInteger();
        dscp = dec.deserializeInteger();
        forwardGtpID = dec.deserializeOctetString();
        backwardGtpID = dec.deserializeOctetString();
        forwardIFList.deserialize(dec);
        backwardIFList.deserialize(dec);
        errMsg.deserialize(dec);
        dec.finishedBy(seq_nr);
	}

    public void print(PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("outerSrcAddr = ");
        os.print(FStruFormat.convertToString(outerSrcAddr));
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("outerDstAddr = ");
        os.print(FStruFormat.convertToString(outerDstAddr));
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("outerSrcPort = ");
        // The four integer fields are printed through toString(), so each must be non-null when
        // print is called.
        os.print(outerSrcPort.toString());
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("outerDstPort = ");
        os.print(outerDstPort.toString());
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("protocol = ");
        os.print(protocol.toString());
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("dscp = ");
        os.print(dscp.toString());
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("forwardGtpID = ");
        os.print(FStruFormat.convertToString(forwardGtpID));
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("backwardGtpID = ");
        os.print(FStruFormat.convertToString(backwardGtpID));
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("forwardIFList = ");
        forwardIFList.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("backwardIFList = ");
        backwardIFList.print(os, indent + 2);
        // Nested members end their line with a comma except errMsg, which ends with a bare newline
        // so the closing brace follows the last field directly.
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("errMsg = ");
        errMsg.print(os, indent + 2);
        os.println();

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        // No newline follows the closing brace; a caller nesting this block adds its own
        // separator.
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
