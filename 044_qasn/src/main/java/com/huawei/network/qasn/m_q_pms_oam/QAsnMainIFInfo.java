/*
 * Carries five interface fields, three byte arrays and two BigInteger values, and encodes them as
 * one SEQUENCE in a fixed order: strIfFDN, bMainIFFlag, strMainIFDN, strMainIName, isubIFVlanID.
 * deserialize reads them back in that same order, so both methods must change together if a field
 * is added or moved. print lists each field on its own indented line, and toString returns that
 * text.
 */
package com.huawei.network.qasn.m_q_pms_oam;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnMainIFInfo implements FStruct {
  public byte[] strIfFDN;
  public BigInteger bMainIFFlag;
  public byte[] strMainIFDN;
  public byte[] strMainIName;
  public BigInteger isubIFVlanID;

  public QAsnMainIFInfo () {
  }

  /**
   * Gives this object its own copies of the three byte arrays, while the two BigInteger fields are
   * shared, which is harmless because BigInteger is immutable. Each array field of arg must be
   * non-null, since its length is read.
   */
  public QAsnMainIFInfo (QAsnMainIFInfo arg) {
    strIfFDN = new byte[arg.strIfFDN.length];
    System.arraycopy(arg.strIfFDN, 0, this.strIfFDN, 0, arg.strIfFDN.length);
    this.bMainIFFlag = arg.bMainIFFlag;
    strMainIFDN = new byte[arg.strMainIFDN.length];
    System.arraycopy(arg.strMainIFDN, 0, this.strMainIFDN, 0, arg.strMainIFDN.length);
    strMainIName = new byte[arg.strMainIName.length];
    System.arraycopy(arg.strMainIName, 0, this.strMainIName, 0, arg.strMainIName.length);
    this.isubIFVlanID = arg.isubIFVlanID;
  }

  public void serialize (Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();

    enc.serializeOctetString(strIfFDN);
    enc.serializeInteger(bMainIFFlag);
    enc.serializeOctetString(strMainIFDN);
    enc.serializeOctetString(strMainIName);
    enc.serializeInteger(isubIFVlanID);

    enc.finishedBy(seq_nr);
  }

  /**
   * Opens the sequence before reading any field and closes it with finishedBy afterward. Each
   * field is overwritten by the decoded value.
   */
  public void deserialize (Decoder dec) throws FStruException {int seq_nr = dec.deserializeSequence();


    strIfFDN = dec.deserializeOctetString();
    bMainIFFlag = dec.deserializeInteger();
    strMainIFDN = dec.deserializeOctetString();
    strMainIName = dec.deserializeOctetString();
    isubIFVlanID = dec.deserializeInteger();

    dec.finishedBy(seq_nr);
  }

  public void print (PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");

    for (int ii = 0; ii < (indent + 2); ii++) {
      os.print(' ');
    }
    os.print("strIfFDN = ");
    os.print(FStruFormat.convertToString(strIfFDN));
    os.println(',');

    for (int ii = 0; ii < (indent + 2); ii++) {
      os.print(' ');
    }
    os.print("bMainIFFlag = ");
    // bMainIFFlag and isubIFVlanID are printed through toString, so both must be set before print
    // is called. The byte arrays go through FStruFormat.convertToString instead.
    os.print(bMainIFFlag.toString());
    os.println(',');

    for (int ii = 0; ii < (indent + 2); ii++) {
      os.print(' ');
    }
    os.print("strMainIFDN = ");
    os.print(FStruFormat.convertToString(strMainIFDN));
    os.println(',');

    for (int ii = 0; ii < (indent + 2); ii++) {
      os.print(' ');
    }
    os.print("strMainIName = ");
    os.print(FStruFormat.convertToString(strMainIName));
    os.println(',');

    for (int ii = 0; ii < (indent + 2); ii++) {
      os.print(' ');
    }
    os.print("isubIFVlanID = ");
    os.print(isubIFVlanID.toString());
    os.println();
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print (PrintStream os) {
    print (os, 0);
  }

  public String toString () {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print (ps);
    ps.close();
    return baos.toString();
  }
} // end class QAsnMainIFInfo
