package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
AsnEmlNeIfAtmInterfaceTypeEnum ::= ENUMERATED 

<pre>
    {
	-1,
	uni (1),
	nni (2),
} 
</pre>
 
*/
public class AsnEmlNeIfAtmInterfaceTypeEnum implements FStruct  {

    /**
     * UNDEFINE is -1, which is outside the uni(1) and nni(2) range. It marks an unset interface
     * type.
     */
    public static final int UNDEFINE = -1;

 	public static final int UNI = 1;

 	public static final int NNI = 2;


	/** Enum value */
	public int value;

	/**
	 * The empty constructor leaves value at 0, which matches none of the named constants.
	 */
	public AsnEmlNeIfAtmInterfaceTypeEnum() {
	}

	public AsnEmlNeIfAtmInterfaceTypeEnum(int arg_value) {
		value = arg_value;
	}

	/** Copy Constructor */
	public AsnEmlNeIfAtmInterfaceTypeEnum(AsnEmlNeIfAtmInterfaceTypeEnum arg) {
		value = arg.value;
	}

	/**
	 * The raw int is written with no range check, so any value, including -1 or 0, is encoded
	 * as-is.
	 */
	public void serialize(Encoder enc) throws FStruException {
		enc.serializeEnumeration(value);
	}

	public void deserialize(Decoder dec) throws FStruException {
		// Whatever integer the decoder returns is stored with no check against the named
		// constants.
		value = dec.deserializeEnumeration();
	}

	public void print(PrintStream out, int margin) {
		out.print(value);
	}

	public void print(PrintStream out) { print(out,0); }
	/**

	Generate a string description of the object.

	The string is a multiline one returned by calling the
	print(PrintStream) method and passing a ByteArrayOutputStream/PrintStream
	pair to it; this output is then converted to a string.

	@return the value of the object as a string.

	@see #print(java.io.PrintStream, int)
	@see #print(java.io.PrintStream)
	@see net.quarania.fstru.FStruct

	*/
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream out = new PrintStream(baos);

		print(out);

		out.close();

		return baos.toString();
	}	

}
