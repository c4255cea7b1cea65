/*
 * Encodes a port threshold entry as a SEQUENCE of portID, pathID and a bitThList of type
 * AsnBitErrorThSeqOf, none of them tagged, so deserialize must read them in exactly the order that
 * serialize writes them.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import com.huawei.trans.fasn.asn_alarm.ems_alarm.AsnBitErrorThSeqOf;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPortBitErrorTh implements FStruct {
    public int portID;
    public int pathID;
    public AsnBitErrorThSeqOf bitThList = new AsnBitErrorThSeqOf();
    public AsnPortBitErrorTh() {}
    /**
     * bitThList is rebuilt through the AsnBitErrorThSeqOf copy constructor instead of taking arg's
     * instance.
     */
    public AsnPortBitErrorTh(AsnPortBitErrorTh arg) {
	portID = arg.portID;
	pathID = arg.pathID;
	bitThList = new AsnBitErrorThSeqOf(arg.bitThList);
    }
    public void serialize(Encoder enc) throws FStruException {
	int seq_nr = enc.serializeSequence();
	enc.serializeInteger(portID);
	enc.serializeInteger(pathID);
	bitThList.serialize(enc);
	enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec) throws FStruException {
	int seq_nr = dec.deserializeSequence();
	portID = dec.deserializeIntegerAsInt();
	pathID = dec.deserializeIntegerAsInt();
	bitThList.deserialize(dec);
	dec.finishedBy(seq_nr);
    }
    public void print(PrintStream os, int indent) {
        // Prints a label line and then the brace; the list prints nested at indent + 2, and the
        // closing brace gets no newline, which is left to the caller.
        os.println("-- asn file name: AsnPortBitErrorTh --");
	int ii;
	os.println("{ -- SEQUENCE --");
	for (ii = 0; ii < indent + 2; ii++) 
	    os.print(' ');
	os.print("portID = ");
	os.print(portID);
	os.println(',');
	for (ii = 0; ii < indent + 2; ii++) 
	    os.print(' ');
	os.print("pathID = ");
	os.print(pathID);
	os.println(',');
	for (ii = 0; ii < indent + 2; ii++) 
	    os.print(' ');
	os.print("bitThList = ");
	bitThList.print(os, indent + 2);
	os.println();
	for (ii = 0; ii < indent; ii++) 
	    os.print(' ');
	os.print('}');
    }
    public void print(PrintStream os) {
	print(os, 0);
    }
}
