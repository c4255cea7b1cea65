/*
 * Describes one interface as two raw byte strings and a resource identifier, and encodes or
 * decodes them as a sequence in this fixed order: strIfName, strIfIP, oIfUniResID. print shows the
 * byte strings through FStruFormat.convertToString and nests the identifier's own block.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnIfStruc implements FStruct{
	  public byte[] strIfName;
	  public byte[] strIfIP;
	  public QAsnUniResID oIfUniResID = new QAsnUniResID();
	  
	  public QAsnIfStruc() {
	  }

	  /**
	   * Copies both byte arrays element by element and builds a new identifier, so the copy shares
	   * no state with arg; arg.strIfName and arg.strIfIP must be non-null or the length reads
	   * throw.
	   */
	  public QAsnIfStruc(QAsnIfStruc arg) {
	    
	    this.strIfName = new byte[arg.strIfName.length];
	    System.arraycopy(arg.strIfName, 0, 
			     this.strIfName, 0, 
			     arg.strIfName.length);
	    
	    this.strIfIP = new byte[arg.strIfIP.length];
	    System.arraycopy(arg.strIfIP, 0, 
			     this.strIfIP, 0, 
			     arg.strIfIP.length);
	    
	    this.oIfUniResID = new QAsnUniResID(arg.oIfUniResID);
	  }

	  public void serialize(Encoder enc) throws FStruException {

	    int seq_nr = enc.serializeSequence();

	    enc.serializeOctetString(this.strIfName);
	    enc.serializeOctetString(this.strIfIP);
	    this.oIfUniResID.serialize(enc);

	    enc.finishedBy(seq_nr);
	  }

	  public void deserialize(Decoder dec) throws FStruException {
	    

	    int seq_nr = dec.deserializeSequence();

	    // Both arrays are replaced by the decoder's result rather than filled in place.
	    this.strIfName = dec.deserializeOctetString();
	    this.strIfIP = dec.deserializeOctetString();
	    this.oIfUniResID.deserialize(dec);

	    dec.finishedBy(seq_nr);
	  }
	  
	  public void print(PrintStream os, int indent) {

		    os.println("{ -- SEQUENCE --");

		    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		    os.print("strIfName = ");
		    os.print(FStruFormat.convertToString(this.strIfName));
		    os.println(',');

		    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		    os.print("strIfIP = ");
		    os.print(FStruFormat.convertToString(this.strIfIP));
		    os.println(',');

		    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		    os.print("oIfUniResID = ");
		    this.oIfUniResID.print(os, indent + 2);
		    // The identifier is the last field, so its line ends with a bare newline instead of a
		    // comma.
		    os.println();
		    
		    for (int ii = 0; ii < indent; ii++) os.print(' ');
		    os.print('}');
		  }
	  
		public void print(PrintStream os) {
			this.print(os, 0);
		}
		
		public String toString() {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			PrintStream ps = new PrintStream(baos);
			this.print(ps);
			ps.close();
			return baos.toString();

		}
}
