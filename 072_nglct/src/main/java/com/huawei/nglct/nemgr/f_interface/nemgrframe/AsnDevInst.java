/*
 * Describes one device instance, made of its ID, its type and the process ID of its managing
 * process, encoded as a SEQUENCE of two integers followed by the nested AsnProcID. deserialize
 * reads the fields back in exactly that order and decodes the process ID into the object already
 * held in nemgrProcID. print shows the same three fields, using indent+2 for the nested process
 * ID.
 */
package com.huawei.nglct.nemgr.f_interface.nemgrframe;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnDevInst implements FStruct
{
  
    public int devID;
    public int devType;
    /**
     * Created up front so that deserialize never meets a null process ID.
     */
    public AsnProcID nemgrProcID = new AsnProcID ();

    public AsnDevInst ()
    {
    }

    public AsnDevInst (AsnDevInst arg)
    {
      devID = arg.devID;
      devType = arg.devType;
      // A new AsnProcID is built from arg's, so the copy does not share that object with arg.
      nemgrProcID = new AsnProcID (arg.nemgrProcID);
  }

    public void serialize (Encoder enc)
         throws FStruException
    {
    int seq_nr;

      seq_nr = enc.serializeSequence ();
      enc.serializeInteger (devID);
      enc.serializeInteger (devType);
      nemgrProcID.serialize (enc);
      enc.finishedBy (seq_nr);
    }

    public void deserialize (Decoder dec)
         throws FStruException
    {
    int seq_nr;


      seq_nr = dec.deserializeSequence ();
      devID = (int) dec.deserializeIntegerAsInt ();
      devType = (int) dec.deserializeIntegerAsInt ();
      nemgrProcID.deserialize (dec);
      dec.finishedBy (seq_nr);
    }

    public void print (PrintStream os, int indent)
    {
       os.println ("-- asn file name: AsnDevInst --");
       os.println ('{'+" -- SEQUENCE --");
       for (int ii = 0; ii < indent+2; ii++) os.print (' ');
       os.print ("devID = ");
       os.print (devID);
       os.println (',');
       for (int ii = 0; ii < indent+2; ii++) os.print (' ');
       os.print ("devType = ");
       os.print (devType);
       os.println (',');
       for (int ii = 0; ii < indent+2; ii++) os.print (' ');
       os.print ("nemgrProcID = ");
       nemgrProcID.print (os, indent+2);
       os.println ();
       for (int ii = 0; ii < indent; ii++) os.print (' ');
       os.print ('}');
    }

    public void print (PrintStream os)
    {
      print(os, 0);
    }

}
