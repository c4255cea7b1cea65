/*
 * Holds one interface's Ve group assignment: device ID, resource ID, interface name bytes and Ve
 * group ID, all of them mandatory. serialize and deserialize write and read the four fields as one
 * sequence in that fixed order. print and toString render them with nested indentation.
 */
package com.huawei.network.qasn.m_q_ip_if_ext;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnEmlNeIfVeGroupInfo implements FStruct {
  public java.math.BigInteger iDevID; /* mandatory INTEGER */
  public java.math.BigInteger iResID; /* mandatory INTEGER */
  public byte[] strIfName; /* mandatory OCTETSTRING */
  public java.math.BigInteger iVeGroupId; /* mandatory INTEGER */

  /**
   * This constructor leaves every field null, so all four must be assigned before serialize, print
   * or the copy constructor use them.
   */
  public AsnEmlNeIfVeGroupInfo() {
  }

  public AsnEmlNeIfVeGroupInfo(AsnEmlNeIfVeGroupInfo src) {
    iDevID = src.iDevID;
    iResID = src.iResID;
    // The name array is copied so the two objects do not share it; a null src.strIfName throws
    // here.
    strIfName = new byte[src.strIfName.length];
    System.arraycopy(src.strIfName, 0, strIfName, 0, src.strIfName.length);
    iVeGroupId = src.iVeGroupId;
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(iDevID);
    enc.serializeInteger(iResID);
    enc.serializeOctetString(strIfName);
    enc.serializeInteger(iVeGroupId);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    iDevID = dec.deserializeInteger();
    iResID = dec.deserializeInteger();
    // Every field is mandatory and read unconditionally, so each decoded value replaces the
    // previous one.
    strIfName = dec.deserializeOctetString();
    iVeGroupId = dec.deserializeInteger();
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent+2; ii++) {
      os.print(' ');
    }
    os.print("iDevID = ");
    os.print(iDevID.toString());
    os.println(',');
    for (int ii = 0; ii < indent+2; ii++) {
      os.print(' ');
    }
    os.print("iResID = ");
    os.print(iResID.toString());
    os.println(',');
    for (int ii = 0; ii < indent+2; ii++) {
      os.print(' ');
    }
    os.print("strIfName = ");
    // The name bytes are rendered through FStruFormat rather than printed raw.
    os.print(FStruFormat.convertToString(strIfName));
    os.println(',');
    for (int ii = 0; ii < indent+2; ii++) {
      os.print(' ');
    }
    os.print("iVeGroupId = ");
    os.print(iVeGroupId.toString());
    os.println();
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  @Override
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

}
