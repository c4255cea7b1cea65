package net.quarania.util;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * An output stream that writes whole octet arrays in the readable form of
 * FStruFormat.convertToString instead of as raw bytes; single bytes pass through unchanged.
 */
public class FormatedOutputStream extends FilterOutputStream
{
  public FormatedOutputStream(OutputStream out)
  {
    super(out);
  }

  /** Writes the octets as FStruFormat.convertToString shows them. */
  public void write(byte[] octets) throws IOException
  {
    // Only this overload is reformatted; write(byte[], int, int) still writes raw bytes one at a
    // time. A null array writes "null".
    out.write(FStruFormat.convertToString(octets).getBytes(StandardCharsets.US_ASCII));
  }
}
