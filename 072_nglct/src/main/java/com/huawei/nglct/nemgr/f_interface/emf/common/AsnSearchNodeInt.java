/*
 * Wraps one int match mode and encodes it as a bare integer with no tag or sequence of its own, so
 * its place in the encoding is set by the enclosing AsnSearchNode. IWHOLE and IPART are the two
 * named values for it.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

@Deprecated
public class AsnSearchNodeInt implements net.quarania.fstru.FStruct
{
	public	int	value;
	public AsnSearchNodeInt ()
	{
	}
	public AsnSearchNodeInt (int _value)
	{
		value = _value;
	}
	public AsnSearchNodeInt(AsnSearchNodeInt p)
	{
		this.value = p.value;
	}

	public void serialize(final net.quarania.fstru.Encoder enc)
		throws net.quarania.fstru.FStruException
	{

		enc.serializeInteger(value);
	}

	public void deserialize(final net.quarania.fstru.Decoder dec)
		throws net.quarania.fstru.FStruException
	{

		value = dec.deserializeIntegerAsInt();
	}

	/**
	 * Prints a header line and then the value with no trailing newline; indent is not used.
	 */
	public void print(final java.io.PrintStream os, int indent)
	{

		os.println("-- asn file name: AsnSearchNodeInt --");
		os.print(value);

	}

	public void print(final java.io.PrintStream os)
	{
		print(os, 0);
	}

	public static final int IWHOLE=0;
	public static final int IPART=1;

}
