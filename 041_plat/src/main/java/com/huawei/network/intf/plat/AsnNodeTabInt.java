/*
 * Wraps a single integer flag, serialized as a bare integer with no surrounding sequence, so
 * inside AsnNodeTab it takes exactly one integer slot. print ignores indent and writes the number
 * alone.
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
 * 是否是华为设备
 */
public class AsnNodeTabInt implements FStruct {

	public BigInteger value;/*  0:其它设备; 2011:华为设备 */

	public AsnNodeTabInt() {
	}
	
	public AsnNodeTabInt(BigInteger arg){
		this.value = arg;
	}
	
	/**
	 * Shares the BigInteger, and no copy is needed because BigInteger is immutable.
	 */
	public AsnNodeTabInt(AsnNodeTabInt arg) {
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
	
	public static final BigInteger IOTHERDEVICE = BigInteger.valueOf(0x0);
	/**
	 * 0x7dB is 2011, the second value in the field comment; IOTHERDEVICE is the zero case.
	 */
	public static final BigInteger IHWDEVICE = BigInteger.valueOf(0x7dB);
	
}
