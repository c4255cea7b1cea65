/*
 * Carries an ERPS create request made of an integer user ID, an optional byte string and an ERPS
 * attribute list, and moves it through an Encoder or Decoder as one sequence. serialize and
 * deserialize share one field order and one tag for the optional field, so they must be edited
 * together. The copy constructor gives the copy its own poTaskFlag bytes, and print produces an
 * indented text form.
 */
package com.huawei.nglct.nemgr.q_interface.erps;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * 功能描述:Asn的ERPS来自NE创建请求信息 
 */

@Deprecated
public class QAsnCreatERPSReq implements FStruct{
	/*[[[begin userID]]]*/
	public int userID;
	/*[[[end]]]*/
	
	/*[[[begin poTaskFlag]]]*/
	public byte[] poTaskFlag = null;
	/*[[[end]]]*/
	
	/*[[[begin erpsAttrLst]]]*/
	public QAsnERPSAttrList erpsAttrLst = new QAsnERPSAttrList();
	/*[[[end]]]*/
	
	public QAsnCreatERPSReq() {
		super();
	}
	
	
	public QAsnCreatERPSReq(QAsnCreatERPSReq arg) {
		super();
		
		// userID is a primitive and is simply assigned; only the array and the list need new
		// objects.
		userID = arg.userID;
		if (arg.poTaskFlag != null) {
			poTaskFlag = new byte[arg.poTaskFlag.length];
			System.arraycopy(arg.poTaskFlag, 0, poTaskFlag, 0, arg.poTaskFlag.length);
		}
		erpsAttrLst = new QAsnERPSAttrList(arg.erpsAttrLst);
		
	}	

	/**
	 * Writes userID, then poTaskFlag if non-null under the implicit tag from buildTag(2, 0), then
	 * the attribute list, all inside one sequence closed by finishedBy.
	 */
	public void serialize(Encoder enc) throws FStruException{
		int seq_nr = enc.serializeSequence();
		
		enc.serializeInteger(userID);		
		if (poTaskFlag != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(poTaskFlag);
		}
		erpsAttrLst.serialize(enc);
		
		enc.finishedBy(seq_nr);	
	}
	
	public void deserialize(Decoder dec) throws FStruException{
		int seq_nr = dec.deserializeSequence();
		
		userID = dec.deserializeIntegerAsInt();
		// When isNextOptional returns true for this tag, poTaskFlag is not read and keeps its
		// earlier value.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poTaskFlag = dec.deserializeOctetString();
		}
		erpsAttrLst.deserialize(dec);
		
		dec.finishedBy(seq_nr);
	}
	
	/**
	 * The indent argument positions the closing brace; each field line is shifted indent + 2
	 * spaces, and erpsAttrLst is printed with indent + 2 so its own fields nest further.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- " + "SEQUENCE" + " --");
		for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("userID" + " = ");
		{
		os.print(userID);
		}
		os.println(',');
		if (poTaskFlag != null) {
			for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("poTaskFlag" + " = ");
			try {
				new FormatedOutputStream(os).write(poTaskFlag);
			} catch (IOException ex) {
                os.print("( unprintable OCTET STRING value )");
			}
		}
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("erpsAttrLst" + " = ");
		erpsAttrLst.print(os, indent + 2);
		os.println();
		for (int ii = 0; ii < indent; ii++) os.print(' ');
		os.print('}');
    }

    public void print(PrintStream os) {
		print(os, 0);
    }
}
