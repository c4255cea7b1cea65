package com.huawei.network.qasn.asnptnbgpmplsvpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Request that carries a user ID and one RIP instance, encoded as one SEQUENCE whose field order
 * must match on both sides.
 */
public class QAsnBgpMplsVpnAddRipReq implements FStruct
{
	/**
	 * Stays -1 until set; a null integer from the decoder leaves this value unchanged.
	 */
	public int userID = -1;

	public QAsnBgpMplsVpnRIPEachNE ripInstance = new QAsnBgpMplsVpnRIPEachNE();


	/**
	 * Constructor of the value tube.
	 */
	public QAsnBgpMplsVpnAddRipReq()
	{
	}

	/**
	 * Copy Constructor.
	 * @param arg another instance which should be the source for the copy
	 */
	public QAsnBgpMplsVpnAddRipReq(QAsnBgpMplsVpnAddRipReq arg)
	{
		userID = arg.userID;
		// Deep copy of the nested instance rather than a shared reference.
		ripInstance = new QAsnBgpMplsVpnRIPEachNE(arg.ripInstance);
	}
	
    /**
     * serialize an object into byte stream.
     * @param enc Encoder
     * @throws FStruException If the object contents does not satisfy the constraints specified in the ASN-file.
     */
    public void serialize (Encoder enc) throws FStruException
    {
    	
        // The number returned here must be passed to finishedBy to close this same SEQUENCE.
        int seq_nr = enc.serializeSequence();
	enc.serializeInteger(BigInteger.valueOf(userID));
	ripInstance.serialize(enc);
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
			// intValue keeps only the low 32 bits, so a value outside the int range wraps without
			// any error.
			userID = bi.intValue();
		}
	// Must come after userID, in the same order as serialize.
	ripInstance.deserialize(dec);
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
	for (int ii = 0; ii < indent + 2; ++ii) os.print (' ');
	os.print ("ripInstance = ");
	ripInstance.print (os, indent + 2);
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
