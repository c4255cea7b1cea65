/*
 * Pairs a list of VLAN info entries with an integer flag and converts the pair to and from an
 * encoded SEQUENCE or to indented text. serialize writes the list first and the flag second, and
 * deserialize reads them back in that same order, so the two methods must change together or
 * decoding misaligns. The list's own serialize, deserialize and print do the nested work. toString
 * renders print at indent 0 into a string.
 */
package com.huawei.network.qasn.m_q_ipservice;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVLanActiveRpt
	implements FStruct
{
	public QAsnVLanInfoList vlanInfoList = new QAsnVLanInfoList();
	/**
	 * Stays -1 unless assigned or decoded; deserialize leaves it unchanged when the decoder yields
	 * no integer.
	 */
	public int isActive = -1;

	public QAsnVLanActiveRpt(){
	}

        /**
         * Copies the list container only; its elements stay shared with arg.
         */
        public QAsnVLanActiveRpt(QAsnVLanActiveRpt arg)
        {
        vlanInfoList  = new QAsnVLanInfoList(arg.vlanInfoList);
        isActive  = arg.isActive;
        }


	public void serialize(Encoder enc)
	    throws FStruException
        {
            int seq_nr = enc.serializeSequence();
            vlanInfoList.serialize(enc);
            enc.serializeInteger(BigInteger.valueOf(isActive));
            
            enc.finishedBy(seq_nr);
        }

        public void deserialize(Decoder dec)
	    throws FStruException
        {
            int seq_nr = dec.deserializeSequence();
            // Appends into the existing list, which is empty on a freshly built object but not on
            // one already decoded once.
            vlanInfoList.deserialize(dec);
            
            {
            BigInteger bi = dec.deserializeInteger();
            if (null != bi)
                {
                // BigInteger.intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 +
                // 5) becomes 5.
                isActive = bi.intValue();
                }
            }
            
            dec.finishedBy(seq_nr);
        }     
	public void print(PrintStream os,
                              int indent)
        {
            // At indent 0 a fresh object prints the header, '  vlanInfoList = ' with the list
            // printed at indent 2, a comma and line break, '  isActive = -1', a line break and
            // '}'.
            os.println("{ -- SEQUENCE --");
            for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
            os.print("vlanInfoList" + " = ");
            vlanInfoList.print(os, indent + 2);
            os.println(',');for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
            os.print("isActive" + " = ");
            os.print(isActive);
            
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
