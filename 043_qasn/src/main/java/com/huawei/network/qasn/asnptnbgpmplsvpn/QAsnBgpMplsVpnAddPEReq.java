package com.huawei.network.qasn.asnptnbgpmplsvpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Request that carries a user ID, an optional task flag and the service base info, encoded as one
 * SEQUENCE in that field order.
 */
public class QAsnBgpMplsVpnAddPEReq implements FStruct
{
	public int userID = -1;

	/**
	 * Optional; null when absent.
	 */
	public byte[] taskFlag = null;

	public QAsnBgpMplsVpnBaseInfo serviceBaseInfo = new QAsnBgpMplsVpnBaseInfo();


	/**
	 * Constructor of the value tube.
	 */
	public QAsnBgpMplsVpnAddPEReq()
	{
	}

	/**
	 * Copy Constructor.
	 * @param arg another instance which should be the source for the copy
	 */
	public QAsnBgpMplsVpnAddPEReq(QAsnBgpMplsVpnAddPEReq arg)
	{
		userID = arg.userID;
		// A null flag stays null in the copy, so the copy also leaves the field out when it is
		// encoded.
		if (arg.taskFlag != null) {
			taskFlag = new byte[arg.taskFlag.length];
			// Copies the bytes, so later edits to either array do not affect the other.
			System.arraycopy (arg.taskFlag, 0, taskFlag, 0, arg.taskFlag.length);
		}
		serviceBaseInfo = new QAsnBgpMplsVpnBaseInfo(arg.serviceBaseInfo);
	}
	
    /**
     * serialize an object into byte stream.
     * @param enc Encoder
     * @throws FStruException If the object contents does not satisfy the constraints specified in the ASN-file.
     */
    public void serialize (Encoder enc) throws FStruException
    {
    	
        int seq_nr = enc.serializeSequence();
	enc.serializeInteger(BigInteger.valueOf(userID));
	// The flag is written only when present, and it is tagged with context tag [0] so the decoder
	// can tell whether it is there.
	if (taskFlag != null) {
		// The implicit tag replaces the OCTET STRING tag and applies only to the next element
		// written.
		enc.setNextImplicit (Encoder.buildTag (2, 0));
		enc.serializeOctetString(taskFlag);
	}
	serviceBaseInfo.serialize(enc);
	enc.finishedBy(seq_nr);
    }

    /**
     * Deserialize a byte stream.
     * @param dec Decoder
     * @throws FStruException If the byte stream does not satisfy the constraints specified in the ASN-file.
     */
    public void deserialize (Decoder dec) throws FStruException
    {
    	
    	BigInteger bi;
        int seq_nr = dec.deserializeSequence();
		bi = dec.deserializeInteger();
		if (null != bi) {
			userID = bi.intValue();
		}
		// Checks the next tag against [0]; when the flag is absent, taskFlag keeps its current
		// value and decoding moves on to serviceBaseInfo.
		if (!dec.isNextOptional (Decoder.buildTag (2, 0))) {
			// Must use the same tag as serialize, or the flag would be missed or misread.
			dec.setNextImplicit (Decoder.buildTag (2, 0));
			taskFlag = dec.deserializeOctetString();
		}
	serviceBaseInfo.deserialize(dec);
	dec.finishedBy(seq_nr);
    }

    /**
     * Prints the value of the object to the output stream. A prefix allows indentation of the value contents.
     * @param os the output stream
     * @param indent the number of indent characters
     */
    public void print (PrintStream os, int indent)
    {
        os.println ("{ -- SEQUENCE --");
	for (int ii = 0; ii < indent + 2; ++ii) os.print (' ');
	os.print ("userID = ");
	os.print (userID);
	os.println (',');
	// The line is left out entirely when the flag is absent, which matches the wire form.
	if (taskFlag != null) {
		for (int ii = 0; ii < indent + 2; ++ii) os.print (' ');
		os.print ("taskFlag = ");
		os.print (FStruFormat.convertToString (taskFlag));
		os.println (',');
	}
	for (int ii = 0; ii < indent + 2; ++ii) os.print (' ');
	os.print ("serviceBaseInfo = ");
	serviceBaseInfo.print (os, indent + 2);
	os.println ();	for (int ii = 0; ii < indent; ++ii) os.print (' ');
	os.print ('}');
    }

    /**
     * Prints the value of the object to the output stream. A prefix allows indentation of the value contents.
     * @param os the output stream
     *
     */
    public void print (PrintStream os)
    {
	print (os, 0);
    }

    /**
     * Converts the object into a human readable string. The toString method calls the print method to output the contents of an object.
     * @return the string representing the object
     */
    @Override
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream ();
        PrintStream ps = new PrintStream (baos);
        print (ps);
        ps.close ();
        return baos.toString ();

    }

}
