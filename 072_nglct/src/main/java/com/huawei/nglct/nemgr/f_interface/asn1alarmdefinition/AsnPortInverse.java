/*
 * Carries a port number and a boolean, encoded as a two-element SEQUENCE with portID first;
 * deserialize reads them back in the same order, and print writes one field per line between
 * braces.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPortInverse implements FStruct {
    public int portID;
    public boolean inverse;
    public AsnPortInverse() {}
    /**
     * Both fields are primitives, so the copy is fully independent of arg.
     */
    public AsnPortInverse(AsnPortInverse arg) {
	portID = arg.portID;
	inverse = arg.inverse;
    }
    public void serialize(Encoder enc) throws FStruException {
	int seq_nr = enc.serializeSequence();
	enc.serializeInteger(portID);
	enc.serializeBoolean(inverse);
	enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec) throws FStruException {
	int seq_nr = dec.deserializeSequence();
	portID = dec.deserializeIntegerAsInt();
	inverse = dec.deserializeBoolean();
	dec.finishedBy(seq_nr);
    }
    public void print(PrintStream os, int indent) {
        // The label and header lines carry no indent; fields sit at indent + 2 and the closing
        // brace at indent, left without a newline for the caller.
        os.println("-- asn file name: AsnPortInverse --");
	int ii;
	os.println("{ -- SEQUENCE --");
	for (ii = 0; ii < indent + 2; ii++) 
	    os.print(' ');
	os.print("portID = ");
	os.print(portID);
	os.println(',');
	for (ii = 0; ii < indent + 2; ii++) 
	    os.print(' ');
	os.print("inverse = ");
	os.print(inverse);
	os.println();
	for (ii = 0; ii < indent; ii++) 
	    os.print(' ');
	os.print('}');
    }
    public void print(PrintStream os) {
	print(os, 0);
    }
}
