/*
 * Combines an integer VLAN identifier with a QAsnVLanAttr and converts the pair to and from an
 * encoded SEQUENCE or indented text. serialize writes vlanID and then hands the encoder to
 * vlanattr, which writes its own nested sequence; deserialize reads in the same order before
 * closing the outer sequence with the number it opened. Both methods must keep that order.
 * toString captures print at indent 0.
 */
package com.huawei.network.qasn.m_q_ipservice;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVLanCreateInfo
	implements FStruct
{
	/**
	 * Default -1; deserialize keeps it when the decoder yields no integer.
	 */
	public int vlanID = -1;
	public QAsnVLanAttr vlanattr = new QAsnVLanAttr();

	public QAsnVLanCreateInfo(){
	}

        /**
         * Unlike the list copies, this copies vlanattr through its copy constructor, so
         * arg.vlanattr's three byte arrays must be non-null.
         */
        public QAsnVLanCreateInfo(QAsnVLanCreateInfo arg)
        {
        vlanID  = arg.vlanID;
        vlanattr  = new QAsnVLanAttr(arg.vlanattr);
        }


	public void serialize(Encoder enc)
	    throws FStruException
        {
            int seq_nr = enc.serializeSequence();
            {
            // The int is widened to BigInteger because the encoder takes integers only in that
            // form.
            BigInteger bi = BigInteger.valueOf(vlanID);
            enc.serializeInteger(bi);
            }
            vlanattr.serialize(enc);
            
            enc.finishedBy(seq_nr);
        }

        public void deserialize(Decoder dec)
	    throws FStruException
        {
            int seq_nr = dec.deserializeSequence();
            {
            BigInteger bi = dec.deserializeInteger();
            if (null != bi)
                {
                // Values beyond int range are cut to their low 32 bits, so 4294967296 (2^32)
                // decodes as 0.
                vlanID = bi.intValue();
                }
            }
            // Decodes into the existing vlanattr, whose lists append to any entries already
            // present.
            vlanattr.deserialize(dec);
            
            dec.finishedBy(seq_nr);
        }     
	public void print(PrintStream os,
                              int indent)
        {
            os.println("{ -- SEQUENCE --");
            for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
            os.print("vlanID" + " = ");
            os.print(vlanID);

            os.println(',');for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
            os.print("vlanattr" + " = ");
            // The nested attribute block prints at indent + 2, so at top level its fields get four
            // spaces and its closing brace two.
            vlanattr.print(os, indent + 2);
            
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
