/*
 * Identifies one VLAN by five integers and converts them to and from an encoded SEQUENCE or
 * indented text. serialize writes neID, slotID, subSlotID, vbID and vlanID in that order inside
 * one sequence; deserialize reads the same five in the same order and then closes the sequence
 * with the number it opened. Adding or reordering a field means changing serialize, deserialize
 * and print together. toString is print at indent 0 captured into a string.
 */
package com.huawei.network.qasn.m_q_ipservice;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVLanIndex
	implements FStruct
{
	/**
	 * All five fields default to -1, which is what appears in encoded output for any field never
	 * set.
	 */
	public int neID = -1;
	public int slotID = -1;
	public int subSlotID = -1;
	public int vbID = -1;
	public int vlanID = -1;

	public QAsnVLanIndex(){
	}

        /**
         * Every field is a primitive, so the copy shares nothing with arg.
         */
        public QAsnVLanIndex(QAsnVLanIndex arg)
        {
        neID  = arg.neID;
        slotID  = arg.slotID;
        subSlotID  = arg.subSlotID;
        vbID  = arg.vbID;
        vlanID  = arg.vlanID;
        }


	public void serialize(Encoder enc)
	    throws FStruException
        {
            // The number returned here marks this sequence and is passed to finishedBy once all
            // five integers are written.
            int seq_nr = enc.serializeSequence();
            {
            // Each int is widened to BigInteger because the encoder takes integers only in that
            // form.
            BigInteger bi = BigInteger.valueOf(neID);
            enc.serializeInteger(bi);
            }
            {
            BigInteger bi = BigInteger.valueOf(slotID);
            enc.serializeInteger(bi);
            }
            {
            BigInteger bi = BigInteger.valueOf(subSlotID);
            enc.serializeInteger(bi);
            }
            {
            BigInteger bi = BigInteger.valueOf(vbID);
            enc.serializeInteger(bi);
            }
            {
            BigInteger bi = BigInteger.valueOf(vlanID);
            enc.serializeInteger(bi);
            }
            
            enc.finishedBy(seq_nr);
        }

        public void deserialize(Decoder dec)
	    throws FStruException
        {
            // Fields are read strictly in the encode order; a sender that writes them in another
            // order gives swapped values here.
            int seq_nr = dec.deserializeSequence();
            {
            BigInteger bi = dec.deserializeInteger();
            // Each field is checked on its own: if the decoder returns null for one, that field
            // keeps its previous value and the remaining fields are still read.
            if (null != bi)
                {
                // intValue keeps only the low 32 bits, so a decoded 2^32 + 12 becomes 12 and
                // 2147483648 becomes -2147483648.
                neID = bi.intValue();
                }
            }
            {
            BigInteger bi = dec.deserializeInteger();
            if (null != bi)
                {
                slotID = bi.intValue();
                }
            }
            {
            BigInteger bi = dec.deserializeInteger();
            if (null != bi)
                {
                subSlotID = bi.intValue();
                }
            }
            {
            BigInteger bi = dec.deserializeInteger();
            if (null != bi)
                {
                vbID = bi.intValue();
                }
            }
            {
            BigInteger bi = dec.deserializeInteger();
            if (null != bi)
                {
                vlanID = bi.intValue();
                }
            }
            
            dec.finishedBy(seq_nr);
        }     
	public void print(PrintStream os,
                              int indent)
        {
            // At indent 0 a fresh index prints the header line, five lines of two spaces, name, '
            // = -1', a comma on all but the last, then '}'.
            os.println("{ -- SEQUENCE --");
            for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
            os.print("neID" + " = ");
            os.print(neID);

            os.println(',');for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
            os.print("slotID" + " = ");
            os.print(slotID);

            os.println(',');for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
            os.print("subSlotID" + " = ");
            os.print(subSlotID);

            os.println(',');for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
            os.print("vbID" + " = ");
            os.print(vbID);

            os.println(',');for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
            os.print("vlanID" + " = ");
            os.print(vlanID);
            
            // Ends the vlanID line so the closing brace, placed at the caller's indent, sits on a
            // line of its own.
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
