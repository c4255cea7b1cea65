/*
 * Wraps the fixed/not-fixed flag of a topology element as one integer, written and read with no
 * sequence wrapper, so it takes a single integer slot where AsnNodeTab encodes it. value must be
 * non-null before print, since toString is called on it.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 拓扑图元是否是浮动
 */
public class AsnNodeTabInt1 implements FStruct {

	public BigInteger value; /*  0:固定, 1:非固定 */

	public AsnNodeTabInt1() {
	}
	
	public AsnNodeTabInt1(BigInteger arg){
		this.value = arg;
	}
	
	public AsnNodeTabInt1(AsnNodeTabInt1 arg) {
		value = arg.value;
	}

	public void serialize(Encoder enc) throws FStruException {

		enc.serializeInteger(value);
	}

	public void deserialize(Decoder dec) throws FStruException {

		value = dec.deserializeInteger();
	}

	public void print(PrintStream os, int indent) {
		os.print(value.toString());
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
	
	/**
	 * IFIXED and INOTFIXED are the 0 and 1 codes that the value field comment lists.
	 */
	public static final BigInteger IFIXED = BigInteger.valueOf(0x0);
	public static final BigInteger INOTFIXED = BigInteger.valueOf(0x1);

}
