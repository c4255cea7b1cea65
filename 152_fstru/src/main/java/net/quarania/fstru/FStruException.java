/*
 * Checked exception that carries either a text message or another wrapped exception.
 */
package net.quarania.fstru;

public class FStruException extends Exception
{
  protected Exception oCauseExp;

  public FStruException(Exception exception)
  {
    oCauseExp = exception;
  }

  public FStruException(String value) {
    super(value);
  }

  public Exception getCause() { return oCauseExp; }

  public String getMessage()
  {
    // With a wrapped cause, its message replaces this exception's own, which is null in that case.
    if (oCauseExp == null) {
      return super.getMessage();
    }
    return oCauseExp.getMessage();
  }
}
