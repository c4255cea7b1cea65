/*
 * Holds eight customer contact fields as raw byte arrays and turns them into, and back from, one
 * encoded SEQUENCE through the FStruct encoder and decoder, with a text dump for print and
 * toString. serialize, deserialize and print all walk the fields in one fixed order: customer,
 * linkman, linkmanJob, telephone, address, email, postalcode, cusMemo. That order differs from the
 * order the fields are declared below, so a change to one method must be made in all three. The
 * copy constructor gives the new object its own copy of every array.
 */
package com.huawei.network.qasn.qasntrailcommon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDefinedCustomerInfo  implements FStruct {
	public byte[] address;
	public byte[] customer;
	public byte[] cusMemo;
	public byte[] email;
	public byte[] linkman;
	public byte[] linkmanJob;
	public byte[] postalcode;
	public byte[] telephone;


  /**
   * Leaves all eight arrays null; deserialize assigns each one from the decoder.
   */
  public QAsnDefinedCustomerInfo() {
  }

   /**
    * Allocates a fresh array per field and copies its bytes, so later edits to arg's arrays do not
    * show in this object; every field of arg must be non-null, since reading each length throws
    * NullPointerException otherwise.
    */
   public QAsnDefinedCustomerInfo(QAsnDefinedCustomerInfo arg) {
       customer = new byte[arg.customer.length];
               System.arraycopy(arg.customer, 0, customer, 0, arg.customer.length);
       linkman = new byte[arg.linkman.length];
               System.arraycopy(arg.linkman, 0, linkman, 0, arg.linkman.length);
       linkmanJob = new byte[arg.linkmanJob.length];
               System.arraycopy(arg.linkmanJob, 0, linkmanJob, 0, arg.linkmanJob.length);
       telephone = new byte[arg.telephone.length];
               System.arraycopy(arg.telephone, 0, telephone, 0, arg.telephone.length);
       address = new byte[arg.address.length];
               System.arraycopy(arg.address, 0, address, 0, arg.address.length);
       email = new byte[arg.email.length];
               System.arraycopy(arg.email, 0, email, 0, arg.email.length);
       postalcode = new byte[arg.postalcode.length];
               System.arraycopy(arg.postalcode, 0, postalcode, 0, arg.postalcode.length);
       cusMemo = new byte[arg.cusMemo.length];
               System.arraycopy(arg.cusMemo, 0, cusMemo, 0, arg.cusMemo.length);
   }

public void serialize(Encoder enc)
                throws FStruException {
        // The number returned here marks the open SEQUENCE and must be passed to finishedBy after
        // the last field, so that every field written between the two calls lands inside that
        // SEQUENCE.
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(customer);
        enc.serializeOctetString(linkman);
        enc.serializeOctetString(linkmanJob);
        enc.serializeOctetString(telephone);
        enc.serializeOctetString(address);
        enc.serializeOctetString(email);
        enc.serializeOctetString(postalcode);
        enc.serializeOctetString(cusMemo);
       enc.finishedBy(seq_nr);
    }
public void deserialize(Decoder dec)
                throws FStruException {
        // Reads the fields in exactly the order serialize wrote them; swapping two lines here,
        // such as linkman and telephone, would put the telephone bytes into linkman.
        int seq_nr = dec.deserializeSequence();
        customer = dec.deserializeOctetString();
        linkman = dec.deserializeOctetString();
        linkmanJob = dec.deserializeOctetString();
        telephone = dec.deserializeOctetString();
        address = dec.deserializeOctetString();
        email = dec.deserializeOctetString();
        postalcode = dec.deserializeOctetString();
        cusMemo = dec.deserializeOctetString();
       dec.finishedBy(seq_nr);
    }
/**
 * Writes the header line, then each field on its own line indented indent+2 spaces, with a
 * trailing comma after every field except cusMemo, then the closing brace at indent spaces with no
 * final newline; with indent 4, each field line starts with 6 spaces and the brace with 4.
 */
public void print(PrintStream os,int indent){
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("customer = ");
        os.print(FStruFormat.convertToString(customer)); os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("linkman = ");
        os.print(FStruFormat.convertToString(linkman)); os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("linkmanJob = ");
        os.print(FStruFormat.convertToString(linkmanJob)); os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("telephone = ");
        os.print(FStruFormat.convertToString(telephone)); os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("address = ");
        os.print(FStruFormat.convertToString(address)); os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("email = ");
        os.print(FStruFormat.convertToString(email)); os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("postalcode = ");
        os.print(FStruFormat.convertToString(postalcode)); os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("cusMemo = ");
        os.print(FStruFormat.convertToString(cusMemo)); os.println();
               for (int ii = 0; ii < indent; ii++) { os.print(' '); }
        os.print('}');
        }
public void print(PrintStream os) {
        print(os,0);
}
/**
 * Captures print at indent 0 in memory; baos.toString decodes the bytes with the platform default
 * charset.
 */
public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
        }
}
