/*
 * Wraps a single AsnSingleReturn value inside its own encoded sequence. serialize, deserialize and
 * print all delegate to that nested object between their own sequence or brace markers.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnAlmSoundOpRsp implements FStruct {

	/**
	 * Created up front because deserialize fills this object in place instead of assigning a new
	 * one. If it is set to null, serialize, deserialize and print throw NullPointerException.
	 */
	public AsnSingleReturn result= new AsnSingleReturn();
		
	public AsnAlmSoundOpRsp() {
    };
    
    /**
     * A new AsnSingleReturn is built from arg.result, so the two objects don't share the same
     * result instance.
     */
    public AsnAlmSoundOpRsp(AsnAlmSoundOpRsp arg) {
	result = new AsnSingleReturn(arg.result);
   };

    public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();

	result.serialize(enc);
		enc.finishedBy(seq_nr);
   };
    public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
	result.deserialize(dec);
	dec.finishedBy(seq_nr);
   };
   public void print(PrintStream os, int indent) {
		os.println("-- asn file name: AsnAlmSoundOpRsp --");
		os.println("{ -- SEQUENCE --");
		int ii;
	for (ii = 0; ii < indent+2; ii++) {
	    os.print(' ');
	}
	os.print("result = ");
	// The nested value prints itself with indent+2, so its inner lines sit two spaces deeper than
	// this object's field line.
	result.print(os, indent+2);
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
