/*
 * Carries the reply to the interface lookup: the interface name as raw bytes and an
 * error-and-return block. serialize writes the name as an octet string and then the return block,
 * inside one sequence. deserialize reads them in the same order, replacing the byte array and
 * filling the existing oReturn in place. print shows the name through FStruFormat and nests the
 * return block one indent level deeper.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * 通过设备ID和隧道ID获取接口信息返回值
 */
public class QAsnQueryIfInfoByDevIDAndTunnelIDRsp implements FStruct
{
  
  /**
   * 接口名
   */
  public byte[] strIfName;
  
  /**
   * These objects may be constructed by the constructor
   */
  public QAsnErrInfoReturn oReturn = new QAsnErrInfoReturn();
  
  /**
   * Empty initialization
   */
  public QAsnQueryIfInfoByDevIDAndTunnelIDRsp()
  {
    // do nothing
  }
  
  /**
   * Deep copy initialization
   */
  public QAsnQueryIfInfoByDevIDAndTunnelIDRsp(QAsnQueryIfInfoByDevIDAndTunnelIDRsp arg)
  {
    // Precondition: arg.strIfName must be non-null, since its length is read; the array is copied
    // so the two objects do not share bytes.
    strIfName = new byte[arg.strIfName.length];
    System.arraycopy(arg.strIfName, 0, strIfName, 0, arg.strIfName.length);
    oReturn = new QAsnErrInfoReturn(arg.oReturn);
  }
  
  /**
   * FStruct Serialize method
   */
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeOctetString(strIfName);
    oReturn.serialize(enc);
    enc.finishedBy(seq_nr);
  }
  
  /**
   * FStruct deserialize method
   */
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    // The decoder supplies an array that replaces the old reference rather than filling the old
    // array.
    strIfName = dec.deserializeOctetString();
    // oReturn is filled in place, so it must be non-null here; the field initializer ensures that
    // for new objects.
    oReturn.deserialize(dec);
    dec.finishedBy(seq_nr);
  }
  
  /**
   * FStruct print method
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    // for strIfName
    {
      for(int ii= 0; ii<indent+2; ii++)
      {
        os.print(' ');
      }
      os.print("strIfName = ");
      // FStruFormat turns the bytes into readable text; printing the array itself would show only
      // its reference.
      os.print(FStruFormat.convertToString(strIfName));
      os.println(',');
    }
    // for oReturn
    {
      for(int ii= 0; ii<indent+2; ii++)
      {
        os.print(' ');
      }
      os.print("oReturn = ");
      oReturn.print(os, indent + 2);
      os.println();
    }
    for(int ii= 0; ii<indent; ii++)
    {
      os.print(' ');
    }
    os.print('}');
  }
  
  /**
   * FStruct print method
   */
  public void print(PrintStream os)
  {
    print(os, 0);
  }
  
  /**
   * To string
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
