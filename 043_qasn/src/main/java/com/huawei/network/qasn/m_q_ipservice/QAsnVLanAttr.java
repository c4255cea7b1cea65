/*
 * Describes one VLAN with three byte-string fields, an attribute list, a forward-port list and an
 * integer flag, and moves it to and from an encoded SEQUENCE or indented text. serialize writes
 * the six fields in declaration order and deserialize reads them in that same order, so adding,
 * dropping or reordering a field means changing both together and print as well. The two lists
 * encode and decode their own elements. toString is print at indent 0 captured in memory.
 */
package com.huawei.network.qasn.m_q_ipservice;

import com.huawei.network.qasn.m_q_ipbase.QAsnAttrValueList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnVLanAttr
	implements FStruct
{
	/**
	 * The three byte arrays are null until assigned or decoded.
	 */
	public byte [] vlanLabel;
	public byte [] vlanOwner;
	public byte [] vlanName;
	public QAsnAttrValueList attrList = new QAsnAttrValueList();
	public QAsnVLanForwardPortList portList = new QAsnVLanForwardPortList();
	/**
	 * Default -1; kept as is when the decoder returns no integer for it.
	 */
	public int isActive = -1;

	public QAsnVLanAttr(){
	}

        /**
         * Precondition: arg's vlanLabel, vlanOwner and vlanName must all be non-null, since each
         * length is read before copying.
         */
        public QAsnVLanAttr(QAsnVLanAttr arg)
        {
        // The byte arrays are copied into fresh arrays, so later edits to arg's bytes do not reach
        // this object.
        vlanLabel = new byte[arg.vlanLabel.length];
        System.arraycopy(arg.vlanLabel, 0, vlanLabel, 0, arg.vlanLabel.length);
        vlanOwner = new byte[arg.vlanOwner.length];
        System.arraycopy(arg.vlanOwner, 0, vlanOwner, 0, arg.vlanOwner.length);
        vlanName = new byte[arg.vlanName.length];
        System.arraycopy(arg.vlanName, 0, vlanName, 0, arg.vlanName.length);
        // Both lists get new containers but share their element objects with arg.
        attrList  = new QAsnAttrValueList(arg.attrList);
        portList  = new QAsnVLanForwardPortList(arg.portList);
        isActive  = arg.isActive;
        }


	public void serialize(Encoder enc)
	    throws FStruException
        {
            int seq_nr = enc.serializeSequence();
            // Order on the wire: vlanLabel, vlanOwner, vlanName, attrList, portList, isActive;
            // deserialize must match it.
            enc.serializeOctetString(vlanLabel);
            enc.serializeOctetString(vlanOwner);
            enc.serializeOctetString(vlanName);
            attrList.serialize(enc);
            portList.serialize(enc);
            enc.serializeInteger(BigInteger.valueOf(isActive));
            
            enc.finishedBy(seq_nr);
        }

        public void deserialize(Decoder dec)
	    throws FStruException
        {
            int seq_nr = dec.deserializeSequence();
            // Each array field is replaced by whatever the decoder returns, with no copying or
            // length check here.
            vlanLabel = dec.deserializeOctetString();
            vlanOwner = dec.deserializeOctetString();
            vlanName = dec.deserializeOctetString();
            // Both lists append decoded elements to what they already hold, so they start empty
            // only on a fresh object.
            attrList.deserialize(dec);
            portList.deserialize(dec);
            
            {
            BigInteger bi = dec.deserializeInteger();
            if (null != bi)
                {
                // intValue truncates to 32 bits, so an out-of-range decoded integer such as 2^32 +
                // 1 becomes 1.
                isActive = bi.intValue();
                }
            }
            
            dec.finishedBy(seq_nr);
        }     
	public void print(PrintStream os,
                              int indent)
        {
            os.println("{ -- SEQUENCE --");
            for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
            os.print("vlanLabel" + " = ");
            // The byte array is rendered as text by FStruFormat.convertToString rather than
            // printed as raw bytes.
            os.print(FStruFormat.convertToString(vlanLabel));

            os.println(',');for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
            os.print("vlanOwner" + " = ");
            os.print(FStruFormat.convertToString(vlanOwner));

            os.println(',');for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
            os.print("vlanName" + " = ");
            os.print(FStruFormat.convertToString(vlanName));

            os.println(',');for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
            os.print("attrList" + " = ");
            attrList.print(os, indent + 2);
            os.println(',');for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
            os.print("portList" + " = ");
            portList.print(os, indent + 2);
            os.println(',');for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
            os.print("isActive" + " = ");
            os.print(isActive);
            
            // Ends the last field's line so the closing brace starts on its own line at the
            // caller's indent.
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
