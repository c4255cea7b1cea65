/*
 * Holds userID and objID as ints plus an optional byte array objName, and encodes them as a
 * SEQUENCE in that order. A null objName means absent: serialize then writes only the two
 * integers. When present, objName is written as an OCTET STRING under implicit tag (2, 0), and
 * deserialize reads it only when the decoder does not report that tag as optional. print shows
 * objName only when it is non-null.
 */
package com.huawei.nglct.nemgr.q_interface.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class QAsnDelObjRpt implements FStruct {

    public QAsnDelObjRpt() {
    	// null is the marker for an absent objName, which serialize and print check for.
    	objName = null;
    }

    public QAsnDelObjRpt(QAsnDelObjRpt arg) {
        userID = arg.userID;
        objID = arg.objID;
        // objName is optional and may be absent
        if (arg.objName != null) {
            objName = new byte[arg.objName.length];
            // Deep copy, so the new report does not share the byte array with arg.
            System.arraycopy(arg.objName, 0, objName, 0, arg.objName.length);
        }
    }

    @Override
	public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(objID);
        // The implicit tag (2, 0) must match the one checked in deserialize, or a present objName
        // will not be decoded.
        if (null != objName) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(objName);
        }
        enc.finishedBy(seq_nr);
    }

    @Override
	public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeIntegerAsInt();
        objID = dec.deserializeIntegerAsInt();
        // When objName is absent it keeps its previous value: null on a new instance, but old
        // bytes on a reused one.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            objName = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }
    
    @Override
	public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnDelObjRpt --");
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("objID = ");
        os.print(objID);
        os.println(',');
        
        if (null != objName) {
	        for(int ii = 0; ii < indent + 2; ii++)
	            os.print(' ');
	        os.print("objName = ");
	        // If FormatedOutputStream throws IOException, a placeholder text is printed instead
	        // and the dump continues.
	        try {
	            new FormatedOutputStream(os).write(objName);
	        } catch (IOException ex) {
	            os.print("( unprintable OCTET STRING value )");
	        }
        }

        // The newline comes after the objID comma when objName is absent, which leaves an empty
        // line before the brace.
        os.println();
        for(int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    @Override
	public void print(PrintStream os) {
        print(os, 0);
    }

    public int userID;

	public int objID;

    public byte[] objName;

}
