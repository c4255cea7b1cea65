/*
 * Couples a VLAN info list with an integer flag and carries the pair through an encoded SEQUENCE
 * and indented text. Encoding writes the list, then the flag, inside one sequence closed with the
 * number the open call returned; decoding reads the same two items in the same order. The nested
 * list handles its own elements. toString is print at indent 0 captured into a string.
 */
package com.huawei.network.qasn.m_q_ipservice;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVLanAddDelRpt
	implements FStruct
{
	public QAsnVLanInfoList vlanInfoList = new QAsnVLanInfoList();
	/**
	 * Defaults to -1 and keeps its current value when the decoder returns no integer.
	 */
	public int isAdd = -1;

	public QAsnVLanAddDelRpt(){
	}

        /**
         * The new object gets its own list container, but the elements inside it are the same
         * objects as in arg.
         */
        public QAsnVLanAddDelRpt(QAsnVLanAddDelRpt arg)
        {
        vlanInfoList  = new QAsnVLanInfoList(arg.vlanInfoList);
        isAdd  = arg.isAdd;
        }


	public void serialize(Encoder enc)
	    throws FStruException
        {
            int seq_nr = enc.serializeSequence();
            vlanInfoList.serialize(enc);
            enc.serializeInteger(BigInteger.valueOf(isAdd));
            
            enc.finishedBy(seq_nr);
        }

        public void deserialize(Decoder dec)
	    throws FStruException
        {
            int seq_nr = dec.deserializeSequence();
            // Elements are added after whatever the list already holds, so decoding twice into one
            // object accumulates entries.
            vlanInfoList.deserialize(dec);
            
            {
            BigInteger bi = dec.deserializeInteger();
            if (null != bi)
                {
                // Only the low 32 bits survive intValue; a value too large for an int wraps, for
                // example 2147483648 becomes -2147483648.
                isAdd = bi.intValue();
                }
            }
            
            dec.finishedBy(seq_nr);
        }     
	public void print(PrintStream os,
                              int indent)
        {
            // Fields sit two spaces deeper than the given indent and the closing brace sits at the
            // indent itself, so nesting at indent 2 gives four-space fields.
            os.println("{ -- SEQUENCE --");
            for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
            os.print("vlanInfoList" + " = ");
            vlanInfoList.print(os, indent + 2);
            os.println(',');for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
            os.print("isAdd" + " = ");
            os.print(isAdd);
            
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
