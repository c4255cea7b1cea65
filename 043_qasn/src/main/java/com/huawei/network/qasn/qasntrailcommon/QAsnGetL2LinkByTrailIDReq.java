/*
 * Request holding a list of trail unique IDs and a BigInteger user ID, encoded as a SEQUENCE with
 * the list first and the integer second; deserialize reads them back in that order, and print
 * writes both as text.
 */
package com.huawei.network.qasn.qasntrailcommon;

import com.huawei.network.qasn.m_q_common.QAsnStrList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetL2LinkByTrailIDReq  implements FStruct {
	public QAsnStrList lstTrailUniqueID;
	public BigInteger iUserID;


  /**
   * lstTrailUniqueID is created here because serialize, deserialize and print use it directly;
   * iUserID stays null until it is set or decoded.
   */
  public QAsnGetL2LinkByTrailIDReq() {
        this.lstTrailUniqueID = new QAsnStrList();
  }

   /**
    * Rebuilds the list through QAsnStrList's copy constructor, while iUserID is shared by
    * reference, since a BigInteger cannot change.
    */
   public QAsnGetL2LinkByTrailIDReq(QAsnGetL2LinkByTrailIDReq arg) {
       lstTrailUniqueID = new QAsnStrList(arg.lstTrailUniqueID);
      iUserID = arg.iUserID;
   }

public void serialize(Encoder enc)
                throws FStruException {
        int seq_nr = enc.serializeSequence();
        lstTrailUniqueID.serialize(enc);
        enc.serializeInteger(iUserID);
       enc.finishedBy(seq_nr);
    }
public void deserialize(Decoder dec)
                throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Decodes into the existing list object, so it must be non-null.
        lstTrailUniqueID.deserialize(dec);
        iUserID = dec.deserializeInteger();
       dec.finishedBy(seq_nr);
    }
public void print(PrintStream os,int indent){

        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("lstTrailUniqueID = ");

        lstTrailUniqueID.print(os,indent + 2);
          os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("iUserID = ");
        // iUserID must be non-null here, or toString throws NullPointerException.
        os.print(iUserID.toString()); os.println();
               for (int ii = 0; ii < indent; ii++) { os.print(' '); }
        os.print('}');
        }
public void print(PrintStream os) {
        print(os,0);
}
public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
        }
}
