/*
 * Wraps a user ID and a list of change entries into one encoded sequence, decodes it back, and
 * prints it as indented text. The field order in serialize, userID and then resourceList, must
 * match the order in deserialize, because the decoder reads values back by position.
 */
package com.huawei.nglct.nemgr.f_interface.asnbasetopoobject;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** 
* NE资源属性更变领域
*/
@Deprecated
public class AsnSetDWDMNEResourceNtf implements FStruct
{
    public int userID;
    public AsnDWDMNECPChgInfoList resourceList=new AsnDWDMNECPChgInfoList();

    public AsnSetDWDMNEResourceNtf() {
    }

	public AsnSetDWDMNEResourceNtf(AsnSetDWDMNEResourceNtf o) {
		userID = o.userID;
		resourceList = new AsnDWDMNECPChgInfoList(o.resourceList);
	}

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr=enc.serializeSequence();
        enc.serializeInteger(userID);
        resourceList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        // The sequence number returned here is passed to finishedBy after the last field, which
        // closes the same sequence that was opened.
        int seq_nr=dec.deserializeSequence();
        userID=dec.deserializeIntegerAsInt();
        resourceList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os,int indent) {
        int ii;
        os.println("-- asn file name: AsnSetDWDMNEResourceNtf --");
        os.println("{ -- SEQUENCE --");
        for (ii=0;ii<indent+2;ii++) os.print(' ');
        os.print("userID = ");
        os.print(userID);
        os.println(',');

        for (ii=0;ii<indent+2;ii++) os.print(' ');
        os.print("resourceList = ");
        // The nested list prints its own braces at indent+2. The trailing println ends its
        // closing-brace line before this record's own brace is written.
        resourceList.print(os,indent+2);
        os.println();

        for (ii=0;ii<indent;ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os,0);
    }
}
