package com.huawei.network.qasn.asnptnbgpmplsvpn;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Response that carries a result followed by ripID; the result comes first on the wire, unlike the
 * request classes, which start with userID.
 */
public class QAsnBgpMplsVpnAddRipRsp implements FStruct
{
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

	/**
	 * Stays -1 unless a decoded integer replaces it; a null from the decoder leaves it unchanged.
	 */
	public int ripID = -1;


	/**
	 * Constructor of the value tube.
	 */
	public QAsnBgpMplsVpnAddRipRsp()
	{
	}

	/**
	 * Copy Constructor.
	 * @param arg another instance which should be the source for the copy
	 */
	public QAsnBgpMplsVpnAddRipRsp(QAsnBgpMplsVpnAddRipRsp arg)
	{
		// Deep copy of the result rather than a shared reference.
		result = new QAsnErrInfoReturn(arg.result);
		ripID = arg.ripID;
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
	result.serialize(enc);
	enc.serializeInteger(BigInteger.valueOf(ripID));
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
	// Must be read before ripID, in the same order as serialize.
	result.deserialize(dec);
		bi = dec.deserializeInteger();
		if (null != bi) {
			// intValue keeps only the low 32 bits, so a value outside the int range wraps without
			// any error.
			ripID = bi.intValue();
		}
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
	os.print ("result = ");
	result.print (os, indent + 2);
	os.println (',');
	for (int ii = 0; ii < indent + 2; ++ii) os.print (' ');
	os.print ("ripID = ");
	os.print (ripID);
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
