/*
 * Maps a SEQUENCE of a nested token and two octet strings, the old and new password, onto public
 * fields, and encodes and decodes them in that fixed order. print renders the token through the
 * token's own print at a deeper indent, and toString captures the resulting text.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnSetUserPwd implements FStruct {
  public AsnSMToken token;
  public byte[] oldPassword;
  public byte[] newPassword;

  /**
   * The token is created here because serialize, deserialize and print call it without a null
   * check; both byte arrays stay null until set or decoded.
   */
  public AsnSetUserPwd() {
    this.token = new AsnSMToken();
  }

  /**
   * Deep copy of the token and both arrays; arg must hold non-null old and new arrays, or a
   * NullPointerException is thrown.
   */
  public AsnSetUserPwd(AsnSetUserPwd arg) {
    this.token = new AsnSMToken(arg.token);
    this.oldPassword = new byte[arg.oldPassword.length];
    System.arraycopy(arg.oldPassword, 0, this.oldPassword, 0,
                     arg.oldPassword.length);

    this.newPassword = new byte[arg.newPassword.length];
    System.arraycopy(arg.newPassword, 0, this.newPassword, 0,
                     arg.newPassword.length);

  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    this.token.serialize(enc);
    enc.serializeOctetString(this.oldPassword);
    enc.serializeOctetString(this.newPassword);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    // The token decodes into the existing instance, so the token created by the constructor must
    // be in place before this call.
    this.token.deserialize(dec);
    this.oldPassword = dec.deserializeOctetString();
    this.newPassword = dec.deserializeOctetString();
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream ps, int indent) {
    ps.println("{ -- SEQUENCE --");

    for (int i = 0; i < indent + 2; i++) {
      ps.print(' ');
    }
    ps.print("token = ");
    this.token.print(ps, indent + 2);
    ps.println(',');

    for (int i = 0; i < indent + 2; i++) {
      ps.print(' ');
    }
    ps.print("oldPassword = ");
    ps.print(FStruFormat.convertToString(this.oldPassword));
    ps.println(',');

    for (int i = 0; i < indent + 2; i++) {
      ps.print(' ');
    }
    ps.print("newPassword = ");
    ps.print(FStruFormat.convertToString(this.newPassword));
    ps.println();

    for (int i = 0; i < indent; i++) {
      ps.print(' ');
    }
    ps.print('}');
  }

  public void print(PrintStream ps) {
    print(ps, 0);
  }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream print = new PrintStream(baos);
    print(print);
    print.close();
    return baos.toString();
  }
}
