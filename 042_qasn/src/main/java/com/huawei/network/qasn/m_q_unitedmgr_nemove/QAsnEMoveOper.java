/*
 * Wraps a single int operation code and carries it as an enumeration through an Encoder or
 * Decoder, with named constants 0 to 7 for the known steps.
 */
package com.huawei.network.qasn.m_q_unitedmgr_nemove;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnEMoveOper implements FStruct
{
    /**
     * A default-built instance holds 0, which equals TRYLOCK; neither the constructors nor
     * deserialize limit the value to the named constants.
     */
    public int value;

    public static final int TRYLOCK = 0;
    public static final int CHECK = 1;
    public static final int MOVEOUT = 2;
    public static final int MOVEIN = 3;
    public static final int LINKSYNC = 4;
    public static final int DATACLEAN = 5;
    public static final int UNLOCK = 6;
    public static final int IMPORTSUBMAP = 7;

    public QAsnEMoveOper()
    {
    }

    public QAsnEMoveOper(int arg)
    {
        this.value = arg;
    }

    public QAsnEMoveOper(QAsnEMoveOper arg)
    {
        this.value = arg.value;
    }

    public void serialize(Encoder enc) throws FStruException
    {
        enc.serializeEnumeration(this.value);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        this.value = dec.deserializeEnumeration();
    }

    public void print(java.io.PrintStream os, int indent)
    {
        // Prints the raw number, not a constant name, so MOVEIN shows as 3; indent is ignored
        // because the output fits on one line.
        os.print(this.value);
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }

	public String toString() 
	{
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
