/*
 * Request holding two int IDs, a uniqueID byte array and a QAsnTinyIntList, encoded as a SEQUENCE
 * in the order userID, emsID, uniqueID, levelLst. The int fields are converted to and from
 * BigInteger where they meet the encoder and decoder. levelLst handles its own encoding, decoding,
 * copying and printing.
 */
package com.huawei.network.qasn.qasntrailcommon;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnGetClientTrailsByServerTrailReq  implements FStruct {
	public int userID;
	public int emsID;
	public byte[] uniqueID;
	public QAsnTinyIntList levelLst;


  /**
   * Both ints start at -1 and keep that value when the decoder returns null for them; levelLst is
   * created here because serialize, deserialize and print use it without a null check, while
   * uniqueID stays null.
   */
  public QAsnGetClientTrailsByServerTrailReq() {
	userID = -1;
	emsID=-1;
        this.levelLst = new QAsnTinyIntList();
  }

   /**
    * Copies uniqueID's bytes into a new array and builds levelLst through its copy constructor;
    * arg.uniqueID must be non-null, since its length is read.
    */
   public QAsnGetClientTrailsByServerTrailReq(QAsnGetClientTrailsByServerTrailReq arg) {
	userID = arg.userID;
	emsID = arg.emsID;
       uniqueID = new byte[arg.uniqueID.length];
               System.arraycopy(arg.uniqueID, 0, uniqueID, 0, arg.uniqueID.length);
       levelLst = new QAsnTinyIntList(arg.levelLst);
   }

public void serialize(Encoder enc)
                throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.serializeInteger(BigInteger.valueOf(emsID));
        enc.serializeOctetString(uniqueID);
        levelLst.serialize(enc);
       enc.finishedBy(seq_nr);
    }
public void deserialize(Decoder dec)
                throws FStruException {
        int seq_nr = dec.deserializeSequence();
         // Narrows each decoded BigInteger with intValue, which keeps only the low 32 bits; a null
         // result leaves the earlier value, -1 by default, in place.
         BigInteger bi1 = dec.deserializeInteger();
            if(null!= bi1) {
                userID= bi1.intValue();
        }
          BigInteger bi2 = dec.deserializeInteger();
            if(null!= bi2) {
                emsID= bi2.intValue();
        }
        uniqueID = dec.deserializeOctetString();
        // Decodes into the existing levelLst object rather than creating a new one.
        levelLst.deserialize(dec);
       dec.finishedBy(seq_nr);
    }
public void print(PrintStream os,int indent){
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("userID = ");
        os.print(userID); os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("emsID = ");
        os.print(emsID); os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("uniqueID = ");
        os.print(FStruFormat.convertToString(uniqueID)); os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("levelLst = ");
        // Prints the list at indent+2, and because levelLst is the last field, the SEQUENCE closes
        // on the next line with no comma.
        levelLst.print(os,indent + 2);
                os.println();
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
