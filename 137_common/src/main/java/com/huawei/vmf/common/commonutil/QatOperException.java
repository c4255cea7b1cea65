/*
 * Checked exception that carries a numeric error code, plus an optional operation-object message
 * and an ErrorSource. The raw message text is kept in its own field, separate from Throwable's
 * detail message. getMessage appends the code, its localized text from MessageUtil.getI18NError
 * and the other fields to that detail message.
 */
package com.huawei.vmf.common.commonutil;

public class QatOperException extends Exception {
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -7611640240841767024L;

    private int errorCode;

    /**
     * Stays "" for constructors that don't assign it, including the one taking a cause and an
     * ErrorSource.
     */
    private String message = "";

    private String operObjMessage;

    /**
     * Set to QAT only by the (int) and (int, String, Throwable) constructors; the others leave it
     * null unless a source is passed.
     */
    private ErrorSource source;

    public QatOperException(int errorCode) {
        this.errorCode = errorCode;
        this.source = ErrorSource.QAT;
    }
    
    public QatOperException(int errorCode, ErrorSource source) {
        this.errorCode = errorCode;
        this.source = source;
    }
    
    public QatOperException(int errorCode, String message){
        super(message);
        this.message = message;
        this.errorCode = errorCode;
    }

    public QatOperException(int errorCode, String message, ErrorSource source){
        super(message);
        this.message = message;
        this.source = source;
        this.errorCode = errorCode;
    }
    public QatOperException(int errorCode, String message, String operObjMessage) {
        super(message);
        this.message = message;
        this.errorCode = errorCode;
        this.operObjMessage = operObjMessage;
    }

    public QatOperException(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.message = message;
        this.errorCode = errorCode;
        this.source = ErrorSource.QAT;
    }
    
    public QatOperException(int errorCode, String message, Throwable cause, ErrorSource source) {
        super(message, cause);
        this.errorCode = errorCode;
        this.source = source;
    }

    public QatOperException(int errorCode, String message, Throwable cause, String operObjMessage) {
        super(message, cause);
        this.message = message;
        this.errorCode = errorCode;
        this.operObjMessage = operObjMessage;
    }

    public QatOperException(String message) {
        super(message);
        this.message = message;
    }

    public QatOperException(String message, Throwable cause) {
        super(message, cause);
        this.message = message;
    }

    public String getInitMessage() {
        return this.message;
    }

    /**
     * Changes only what getInitMessage returns; getMessage still uses the detail message from the
     * constructor.
     */
    public void setInitMessage(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        // For new QatOperException(5, "fail"), the result is "fail errorCode=5, errorInfo=<text
        // for 5>, operObjMessage=null, source=null". The errorInfo part requires the current
        // language to be loaded in MessageUtil's error map.
        String detailMessage = super.getMessage();
        //直接获取错误码中的内容
        return detailMessage + " errorCode=" + errorCode 
                + ", errorInfo=" + MessageUtil.getI18NError(errorCode)
                + ", operObjMessage=" + operObjMessage
                + ", source=" + source;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
    
    public String getOperObjMessage() {
		return operObjMessage;
	}

	public void setOperObjMessage(String operObjMessage) {
		this.operObjMessage = operObjMessage;
	}
	
    public ErrorSource getSource() {
		return source;
	}
    
    public void setSource(ErrorSource source) {
		this.source = source;
	}
}
