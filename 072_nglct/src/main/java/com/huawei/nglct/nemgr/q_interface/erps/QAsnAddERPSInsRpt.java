/*
 * Holds an add-instance report made of an integer user ID, an optional byte string and an ERPS
 * info list, and carries it through an Encoder or Decoder as one sequence. serialize and
 * deserialize visit the fields in the same order (userID, then poTaskFlag, then erpsInfoList), so
 * a change to one must be made in the other. print writes the same fields as indented text.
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
 * Asn的ERPS实例添加上报消息
 */
@Deprecated
public class QAsnAddERPSInsRpt implements FStruct{
	
	/*[[[begin userID]]]*/
	public int userID;
	/*[[[end]]]*/
	
	/*[[[begin poTaskFlag]]]*/
	public byte[] poTaskFlag = null;
	/*[[[end]]]*/
	
	/*[[[begin erpsInfoList]]]*/
	public QAsnERPSInfoList erpsInfoList = new QAsnERPSInfoList();
	/*[[[end]]]*/
	
	public QAsnAddERPSInsRpt() {
		super();
	}
	
    public QAsnAddERPSInsRpt(QAsnAddERPSInsRpt arg) {
        super();

		// poTaskFlag is copied into a new array so the two objects do not share bytes;
		// erpsInfoList is rebuilt through its own copy constructor.
		userID = arg.userID;
		if (arg.poTaskFlag != null) {
			poTaskFlag = new byte[arg.poTaskFlag.length];
			System.arraycopy(arg.poTaskFlag, 0, poTaskFlag, 0, arg.poTaskFlag.length);
		}
		erpsInfoList = new QAsnERPSInfoList(arg.erpsInfoList);
    }
    
    public void serialize(Encoder enc) throws FStruException {
        // seq_nr identifies the sequence just opened and must be passed to finishedBy after the
        // last field to close it.
        int seq_nr = enc.serializeSequence();
        
		enc.serializeInteger(userID);
		if (poTaskFlag != null) {
            // The optional field is written only when non-null, under the implicit tag from
            // buildTag(2, 0), the same tag deserialize tests for.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(poTaskFlag);
		}
		erpsInfoList.serialize(enc);

        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        
		userID = dec.deserializeIntegerAsInt();
		// The octet string is read only when isNextOptional returns false for that tag; otherwise
		// poTaskFlag keeps whatever value it held before the call.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
			poTaskFlag = dec.deserializeOctetString();
		}
		erpsInfoList.deserialize(dec);

        dec.finishedBy(seq_nr);
    }
	
	/**
	 * Field lines sit two spaces right of indent and the closing brace sits at indent.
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
		// This comma line is printed whether or not poTaskFlag is present.
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("erpsInfoList" + " = ");
		erpsInfoList.print(os, indent + 2);
		os.println();
		for (int ii = 0; ii < indent; ii++) os.print(' ');
		os.print('}');
	}
	
	public void print(PrintStream os) {
		print(os, 0);
	}
}
