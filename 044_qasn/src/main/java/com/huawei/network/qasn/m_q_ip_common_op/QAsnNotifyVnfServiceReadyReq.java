/*
 * Describes a service-ready notice as five required byte strings, followed by an optional port and
 * optional user and password byte strings. It supports encoding, decoding, copying and text
 * output. The required fields are written and read untagged in a fixed order, so serialize and
 * deserialize must keep the same order. Each optional field is written only when non-null, under
 * its own implicit context tag built with buildTag(2, n): n is 0 for the port, 1 for the user and
 * 2 for the password. deserialize checks for the tags in that same order. print shows every field
 * except the password, which is replaced by a fixed mask.
 */
package com.huawei.network.qasn.m_q_ip_common_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnNotifyVnfServiceReadyReq implements FStruct {

	/**
	 * vappID through poOmIP are encoded with no presence check, so all five must be set before
	 * serialize is called.
	 */
	public byte[] vappID;

	public byte[] poVappType;

	public byte[] poVappVersion;

	public byte[] poVappName;

	public byte[] poOmIP;

	/**
	 * Null means the port is absent; serialize omits it and print skips its line.
	 */
	public Integer poOmPort = null;

	/**
	 * Null for either credential means that element is not written.
	 */
	public byte[] poOmUser = null;

	public byte[] poOmPassword = null;

	public QAsnNotifyVnfServiceReadyReq() {
	}

	/**
	 * The five required arrays are deep-copied without a check, so each must be non-null in arg.
	 * The optional arrays are copied only when present, and the port Integer can be shared because
	 * it is immutable.
	 */
	public QAsnNotifyVnfServiceReadyReq(QAsnNotifyVnfServiceReadyReq arg) {
		vappID = new byte[arg.vappID.length];
		System.arraycopy(arg.vappID, 0, vappID, 0, arg.vappID.length);

		poVappType = new byte[arg.poVappType.length];
		System.arraycopy(arg.poVappType, 0, poVappType, 0, arg.poVappType.length);

		poVappVersion = new byte[arg.poVappVersion.length];
		System.arraycopy(arg.poVappVersion, 0, poVappVersion, 0, arg.poVappVersion.length);

		poVappName = new byte[arg.poVappName.length];
		System.arraycopy(arg.poVappName, 0, poVappName, 0, arg.poVappName.length);

		poOmIP = new byte[arg.poOmIP.length];
		System.arraycopy(arg.poOmIP, 0, poOmIP, 0, arg.poOmIP.length);

		if (arg.poOmPort != null) {
			poOmPort = arg.poOmPort;
		}

		if (arg.poOmUser != null) {
			poOmUser = new byte[arg.poOmUser.length];
			System.arraycopy(arg.poOmUser, 0, poOmUser, 0, arg.poOmUser.length);
		}

		if (arg.poOmPassword != null) {
			poOmPassword = new byte[arg.poOmPassword.length];
			System.arraycopy(arg.poOmPassword, 0, poOmPassword, 0, arg.poOmPassword.length);
		}

	}

	@Override
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();

		enc.serializeOctetString(vappID);
		
		enc.serializeOctetString(poVappType);
		
		enc.serializeOctetString(poVappVersion);
		
		enc.serializeOctetString(poVappName);
		
		enc.serializeOctetString(poOmIP);
		
		// Tags 0, 1 and 2 must stay distinct and in this order, because the decoder identifies
		// each optional element by the tag it expects next.
		if (poOmPort != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(poOmPort.intValue()));
        }
		if (poOmUser != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeOctetString(poOmUser);
        }
		if (poOmPassword != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeOctetString(poOmPassword);
        }

		enc.finishedBy(seq_nr);

	}

	@Override
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();

		vappID = dec.deserializeOctetString();
		
		poVappType = dec.deserializeOctetString();
		
		poVappVersion = dec.deserializeOctetString();
		
		poVappName = dec.deserializeOctetString();
		
		poOmIP = dec.deserializeOctetString();
		
		// Each optional block reads its element only when isNextOptional reports false for the
		// expected tag; an absent element leaves the field unchanged.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Setting 0 first means that a present port whose integer decodes to null reads as 0
            // instead of null.
            poOmPort = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
            	// intValue keeps the low 32 bits, so a decoded 2147483648 would come out as
            	// -2147483648.
            	poOmPort = bi.intValue();
            }
        }

		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poOmUser = dec.deserializeOctetString();
        }
		
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            poOmPassword = dec.deserializeOctetString();
        }

		dec.finishedBy(seq_nr);

	}

	@Override
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("vappID = ");
        os.print(FStruFormat.convertToString(vappID));
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("poVappType = ");
        os.print(FStruFormat.convertToString(poVappType));
        os.println(',');
        
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("poVappVersion = ");
        os.print(FStruFormat.convertToString(poVappVersion));
        os.println(',');
        
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("poVappName = ");
        os.print(FStruFormat.convertToString(poVappName));
        os.println(',');
        
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("poOmIP = ");
        os.print(FStruFormat.convertToString(poOmIP));
        os.println(',');

        if (poOmPort != null) {
        	for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poOmPort = ");
            os.print(poOmPort.toString());
            os.println(',');
		}
		
		if (poOmUser != null) {
        	for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poOmUser = ");
            os.print(FStruFormat.convertToString(poOmUser));
            os.println(',');
		}
		
		// The mask has a fixed length, so the output also gives no hint of how long the password
		// is.
		if (poOmPassword != null) {
        	for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poOmPassword = ");
            // the password itself is never written out
            os.print("******");
            os.println();
		}

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
	}

	public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * The text from print goes into an in-memory stream. Closing it flushes the bytes before they
     * are turned into a string with the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
