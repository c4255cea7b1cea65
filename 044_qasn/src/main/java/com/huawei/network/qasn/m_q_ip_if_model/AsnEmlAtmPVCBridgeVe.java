/*
 * Carries a resource ID and an interface-name byte string, encoding and decoding them through
 * fstru as a two-field sequence. print renders them as indented text, and toString captures that
 * text.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

public class AsnEmlAtmPVCBridgeVe implements net.quarania.fstru.FStruct {

	//资源ID
  public java.math.BigInteger iResID;
  public byte[] strIfName;

  public AsnEmlAtmPVCBridgeVe() {
  }

  /**
   * The byte array is copied, not shared, while the BigInteger is shared, which is harmless since
   * BigInteger is immutable; arg.strIfName must be non-null.
   */
  public AsnEmlAtmPVCBridgeVe(AsnEmlAtmPVCBridgeVe arg) {
    iResID = arg.iResID;
    strIfName = new byte[arg.strIfName.length];
    System.arraycopy(arg.strIfName, 0, this.strIfName, 0, arg.strIfName.length);
  }

  /**
   * The number returned by serializeSequence is handed back to finishedBy to close the sequence;
   * field order here must match deserialize.
   */
  public void serialize(net.quarania.fstru.Encoder enc)
  throws net.quarania.fstru.FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(this.iResID);
    enc.serializeOctetString(this.strIfName);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(net.quarania.fstru.Decoder dec)
  throws net.quarania.fstru.FStruException {
    int seq_nr = dec.deserializeSequence();
    this.iResID = dec.deserializeInteger();
    this.strIfName = dec.deserializeOctetString();
    dec.finishedBy(seq_nr);
  }

  /**
   * iResID must be non-null because its toString is called; the closing brace ends without a
   * newline so the caller can append a comma after it.
   */
  public void print(java.io.PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii=0; ii < indent+2; ii++) os.print(' ');
    os.print("iResID = ");os.print(this.iResID.toString());os.println(',');
	for (int ii=0; ii < indent+2; ii++) os.print(' ');
    os.print("strIfName = ");os.print(net.quarania.util.FStruFormat.convertToString(this.strIfName));os.println();

    for (int ii=0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(java.io.PrintStream os) {
    print(os, 0);
  }

  public String toString() {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
