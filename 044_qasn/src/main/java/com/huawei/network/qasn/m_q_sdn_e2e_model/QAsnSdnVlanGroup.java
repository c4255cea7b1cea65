/*
 * Carries three integers as one sequence. serialize writes them in field order and deserialize
 * reads them back in that same order, so the two methods must change together. Each field starts
 * at -1 and keeps its current value when the decoder returns no integer for it.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnVlanGroup implements FStruct{
	/**
	 * VLAN分组ID
	 */
    public int iVlanGroupID = -1;
    
    /**
     * 分组内vlan ID统计
     */
    public int iStatistic = -1;
    
    /**
     * 操作位掩码
     */
    public int iOperMask = -1;

    public QAsnSdnVlanGroup() {
    }

    public QAsnSdnVlanGroup(QAsnSdnVlanGroup arg) {
    	iVlanGroupID = arg.iVlanGroupID;
    	iStatistic = arg.iStatistic;
    	iOperMask = arg.iOperMask;

    }

    public void serialize(Encoder enc)
        throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(iVlanGroupID));
        enc.serializeInteger(BigInteger.valueOf(iStatistic));
        enc.serializeInteger(BigInteger.valueOf(iOperMask));
        enc.finishedBy(seq_nr);

    }

    public void deserialize(Decoder dec)
        throws FStruException {
        int seq_nr = dec.deserializeSequence();

        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
        	// intValue keeps only the low 32 bits, so a decoded value outside the int range wraps
        	// instead of failing.
        	iVlanGroupID = (int)bi.intValue();
        }

        BigInteger bi1 = dec.deserializeInteger();
        if (null != bi1) {
        	iStatistic = (int)bi1.intValue();
        }

        BigInteger bi2 = dec.deserializeInteger();
        if (null != bi2) {
        	iOperMask = (int)bi2.intValue();
        }

        dec.finishedBy(seq_nr);

    }

    /**
     * Writes one field per line after indent+2 spaces, with commas after every field but the last,
     * then the closing brace after indent spaces and no newline. With indent 0 the output is "{ --
     * SEQUENCE --", then "  iVlanGroupID = -1,", and so on down to "}".
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < (indent + 2); ++ii)
            os.print(' ');
        os.print("iVlanGroupID = ");
        os.print(iVlanGroupID);
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ++ii)
            os.print(' ');
        os.print("iStatistic = ");
        os.print(iStatistic);
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ++ii)
            os.print(' ');
        os.print("iOperMask = ");
        os.print(iOperMask);
        os.println();

        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Renders through print with indent 0 into an in-memory buffer. Closing the PrintStream
     * flushes it before the bytes become a string in the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
