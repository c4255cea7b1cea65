/*
 * Carries two int serial numbers and encodes them as a two-integer sequence, serialNo then
 * serialNoNM. deserialize reads them in that same order, so both methods must change together.
 * print writes them in the same indented name = value layout as the other records.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnAlmSerialNo implements FStruct {

	//服务器端的序列号
	public int serialNo;
	//告警管理器的序列号
	public int serialNoNM;
		
	public AsnAlmSerialNo() {
    };
    
    /**
     * Both fields are ints, so this copy is complete and shares nothing with arg.
     */
    public AsnAlmSerialNo(AsnAlmSerialNo arg) {
	serialNo = arg.serialNo;
	serialNoNM = arg.serialNoNM;
   };

    public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();

	enc.serializeInteger(serialNo);
	enc.serializeInteger(serialNoNM);
		enc.finishedBy(seq_nr);
   };
    /**
     * Reads serialNo first and serialNoNM second, matching serialize. Swapping the order in only
     * one method would exchange the two values.
     */
    public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
	serialNo = dec.deserializeIntegerAsInt();
	serialNoNM = dec.deserializeIntegerAsInt();
	dec.finishedBy(seq_nr);
   };
   public void print(PrintStream os, int indent) {
		os.println("-- asn file name: AsnAlmSerialNo --");
		os.println("{ -- SEQUENCE --");
		int ii;
	for (ii = 0; ii < indent+2; ii++) {
	    os.print(' ');
	}
	os.print("serialNo = ");
	os.print(serialNo);
	os.println(',');
	for (ii = 0; ii < indent+2; ii++) {
	    os.print(' ');
	}
	os.print("serialNoNM = ");
	os.print(serialNoNM);
	// serialNoNM is the last field, so it gets a newline rather than a comma before the closing
	// brace.
	os.println();
			for (ii = 0; ii < indent; ii++) {
				os.print(' ');
			}
			os.print('}');
   };
   public void print(PrintStream os) {
       this.print(os, 0);
   };

}
