/*
 * Holds two integers for one forwarding port and converts them to and from an encoded SEQUENCE or
 * indented text. serialize writes portID then portType inside one sequence and deserialize reads
 * them back in that same order, closing the sequence with the number it opened. Each integer is
 * decoded separately, so a missing one leaves only that field untouched. toString is print at
 * indent 0 captured in memory.
 */
package com.huawei.network.qasn.m_q_ipservice;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVLanForwardPort
	implements FStruct
{
	/**
	 * Both fields default to -1 until set or decoded.
	 */
	public int portID = -1;
	public int portType = -1;

	public QAsnVLanForwardPort(){
	}

        /**
         * Both fields are primitives, so this copy is fully independent of arg.
         */
        public QAsnVLanForwardPort(QAsnVLanForwardPort arg)
        {
        portID  = arg.portID;
        portType  = arg.portType;
        }


	public void serialize(Encoder enc)
	    throws FStruException
        {
            // Order is fixed: portID, then portType; deserialize relies on it.
            int seq_nr = enc.serializeSequence();
            {
            BigInteger bi = BigInteger.valueOf(portID);
            enc.serializeInteger(bi);
            }
            {
            BigInteger bi = BigInteger.valueOf(portType);
            enc.serializeInteger(bi);
            }
            
            enc.finishedBy(seq_nr);
        }

        public void deserialize(Decoder dec)
	    throws FStruException
        {
            int seq_nr = dec.deserializeSequence();
            {
            // If the decoder returns null, portID keeps its current value and portType is still
            // read.
            BigInteger bi = dec.deserializeInteger();
            if (null != bi)
                {
                // intValue keeps the low 32 bits, so a decoded 2^32 + 7 becomes 7.
                portID = bi.intValue();
                }
            }
            {
            BigInteger bi = dec.deserializeInteger();
            if (null != bi)
                {
                portType = bi.intValue();
                }
            }
            
            dec.finishedBy(seq_nr);
        }     
	public void print(PrintStream os,
                              int indent)
        {
            // With portID 3 and portType 1 at indent 0 the output is the header line, '  portID =
            // 3,', '  portType = 1', then '}' with no trailing newline.
            os.println("{ -- SEQUENCE --");
            for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
            os.print("portID" + " = ");
            os.print(portID);

            os.println(',');for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
            os.print("portType" + " = ");
            os.print(portType);
            
            os.println();
            for (int ii = 0; ii < (indent); ii++) os.print(' ');
            os.print('}');
        }
	public void print(PrintStream os)
        {
            print(os, 0);
        }
        public String toString()
        {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            PrintStream ps = new PrintStream(baos);

            print(ps);
            ps.close();

            return baos.toString();
        }
}
