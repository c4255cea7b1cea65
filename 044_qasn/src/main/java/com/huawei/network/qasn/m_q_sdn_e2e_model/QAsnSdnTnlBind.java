package com.huawei.network.qasn.m_q_sdn_e2e_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * A SEQUENCE of a peer IP octet string, a tunnel key and an interface name octet string.
 */
public class QAsnSdnTnlBind implements FStruct
{
  /**
   * Byte arrays stay null until they are set or decoded.
   */
  public byte[] strPeerIP;
  public QAsnUniResID oTnlKey = new QAsnUniResID();
  public byte[] strIfName;

  /**
   Default constructor. Initialises variables to their default value. 
  */
  public QAsnSdnTnlBind()
  {

  }

  /**
   Copy constructor. Allocates a new instance of this class. All fields of the given object
   are deeply copied (new storage is allocated).
   
   @param arg the object to copy from. 
  */
  public QAsnSdnTnlBind(QAsnSdnTnlBind arg)
  {
    // Throws NullPointerException if arg.strPeerIP or arg.strIfName is null, which is the case on
    // a fresh instance.
    this.strPeerIP = new byte[arg.strPeerIP.length];
    // Copies into new arrays, so later edits to the source bytes do not reach this copy.
    System.arraycopy(arg.strPeerIP,0,strPeerIP,0,arg.strPeerIP.length);
    this.oTnlKey = new QAsnUniResID(arg.oTnlKey);
    this.strIfName = new byte[arg.strIfName.length];
    System.arraycopy(arg.strIfName,0,strIfName,0,arg.strIfName.length);

  }

  /**
   Write this instance to the data stream.
    
   @param enc the encoder to use.
   
  @throws FStruException
  */  
  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();

    // The wire order is peer IP, tunnel key, interface name; deserialize reads in the same order.
    enc.serializeOctetString(strPeerIP);
    oTnlKey.serialize(enc);
    enc.serializeOctetString(strIfName);

    enc.finishedBy(seq_nr);
  }

  /**
   Read this instance from the data stream.
   
   @param dec the decoder to use.
   
  @throws FStruException
  */
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();

    // Each field is replaced with whatever the decoder returns; unlike the integer fields, there
    // is no null check.
    strPeerIP = dec.deserializeOctetString();
    oTnlKey.deserialize(dec);
    strIfName = dec.deserializeOctetString();

    dec.finishedBy(seq_nr);
  }

  /**
   Print this object.<p>
  
   This method writes the ASN-1 textual value notation for this object to the given 
   print stream at the specified indent level.
   
   @param os    the print stream.
   @param indent the indentation level.
  */  
  public void print(PrintStream os,int indent)
  {
    os.println("{ -- SEQUENCE --");

    int ii;

    for (ii = 0; ii < indent+2; ii++) os.print(' ');
    os.print("strPeerIP = ");
    // Octet strings are printed through FStruFormat rather than as raw bytes.
    os.print(FStruFormat.convertToString(strPeerIP)); 
    os.println(',');

    for (ii = 0; ii < indent+2; ii++) os.print(' ');
    os.print("oTnlKey = ");
    oTnlKey.print(os, indent+2); 
    os.println(',');

    for (ii = 0; ii < indent+2; ii++) os.print(' ');
    os.print("strIfName = ");
    os.print(FStruFormat.convertToString(strIfName)); 
    os.println();

    for (ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }



  /**
   Print this object.<p>
  
   This method writes the ASN-1 textual value notation for this object to the given 
   print stream.
   
   @param os    the print stream.
  */
  public void print (PrintStream os)
  {
    print(os,0);
  }

  /**
   Convert to string.
   
   All the data elements in this class are converted to their ASN-1 textual value 
   notation.
   
   */
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

}
