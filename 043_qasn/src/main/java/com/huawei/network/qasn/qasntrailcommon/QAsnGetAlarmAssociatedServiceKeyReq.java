/*
 * Request holding a userID and an alarmSerialNo, encoded as a SEQUENCE of two integers and decoded
 * and printed in the same order.
 */
package com.huawei.network.qasn.qasntrailcommon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetAlarmAssociatedServiceKeyReq  implements FStruct {
	public int userID;
	public BigInteger alarmSerialNo;


  /**
   * userID starts at -1 and keeps that value if the decoder returns null for it.
   */
  public QAsnGetAlarmAssociatedServiceKeyReq() {
	userID =-1;
  }

   public QAsnGetAlarmAssociatedServiceKeyReq(QAsnGetAlarmAssociatedServiceKeyReq arg) {
	userID = arg.userID;
	alarmSerialNo = arg.alarmSerialNo;
   }

public void serialize(Encoder enc)
                throws FStruException {
        int seq_nr = enc.serializeSequence();
        // Widens the int to a BigInteger for encoding, so a userID of -1 is written as the integer
        // -1.
        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.serializeInteger(alarmSerialNo);
       enc.finishedBy(seq_nr);
    }
public void deserialize(Decoder dec)
                throws FStruException {
        int seq_nr = dec.deserializeSequence();
           BigInteger bi0 = dec.deserializeInteger();
            if(null!= bi0) {
                // intValue keeps only the low 32 bits, so a decoded value of 4294967301 (2^32 + 5)
                // becomes 5.
                userID= bi0.intValue();
        }
        alarmSerialNo = dec.deserializeInteger();
       dec.finishedBy(seq_nr);
    }
public void print(PrintStream os,int indent){
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("userID = ");
        os.print(userID); os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("alarmSerialNo = ");
        // alarmSerialNo must be non-null here, or toString throws NullPointerException.
        os.print(alarmSerialNo.toString()); os.println();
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
