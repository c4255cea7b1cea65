/*
 * Carries a user ID and an integer description code and encodes them as a sequence of two
 * integers, userID then description. deserialize reads them in that same order. print writes them
 * in the shared indented layout.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * description is an int, not text, and is encoded as an integer just like userID.
 */
@Deprecated
public class AsnAlmSoundOpReq implements FStruct {

	// 用户 ID
	public int userID;
	// 用户自关闭原因字符串 ID
	public int description;
		
	public AsnAlmSoundOpReq() {
    };
    
    /**
     * Both fields are ints, so this copy is complete.
     */
    public AsnAlmSoundOpReq(AsnAlmSoundOpReq arg) {
	userID = arg.userID;
	description = arg.description;
   };

    public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();

	enc.serializeInteger(userID);
	enc.serializeInteger(description);
		enc.finishedBy(seq_nr);
   };
    /**
     * The read order must stay userID then description to match serialize.
     */
    public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
	userID = dec.deserializeIntegerAsInt();
	description = dec.deserializeIntegerAsInt();
	dec.finishedBy(seq_nr);
   };
   /**
    * Writes a header line and an opening brace, then the fields at indent+2 with a comma after
    * userID only, then the closing brace at indent with no trailing newline.
    */
   public void print(PrintStream os, int indent) {
		os.println("-- asn file name: AsnAlmSoundOpReq --");
		os.println("{ -- SEQUENCE --");
		int ii;
	for (ii = 0; ii < indent+2; ii++) {
	    os.print(' ');
	}
	os.print("userID = ");
	os.print(userID);
	os.println(',');
	for (ii = 0; ii < indent+2; ii++) {
	    os.print(' ');
	}
	os.print("description = ");
	os.print(description);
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
