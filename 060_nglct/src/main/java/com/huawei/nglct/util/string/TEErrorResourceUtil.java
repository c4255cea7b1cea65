package com.huawei.nglct.util.string;

import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.vmf.common.commonutil.MessageUtil;

/**
 * Error texts of error codes, from the program's i18n error resources (MessageUtil).
 */
public final class TEErrorResourceUtil
{
    private TEErrorResourceUtil()
    {
    }

    /**
     * @param errCode the error code
     * @return the error text in the current language, or the code itself when there is none
     */
    public static String getErrCodeRes(int errCode)
    {
        // A failing lookup leaves text null, so the code below still returns the code string.
        String text = null;
        try
        {
            // Any RuntimeException from the lookup is treated as having no text, so a resource
            // failure never reaches the caller.
            text = MessageUtil.getI18NError(errCode);
        }
        catch (RuntimeException e)
        {
            // The resources are not loaded: no text.
            text = null;
        }
        // Null and empty texts both fall back to the code in decimal, e.g. 1234 gives "1234". The
        // result is therefore never null or empty.
        return (null == text || text.isEmpty()) ? String.valueOf(errCode) : text;
    }

    /**
     * The error text of an NE's command; NEs use the common error texts.
     *
     * @param neid the NE (-1: none)
     * @param errCode the error code
     * @return as getErrCodeRes(errCode)
     */
    public static String getErrCodeRes(int neid, int errCode)
    {
        // neid is ignored here: every NE gets the same text as getErrCodeRes(errCode).
        return getErrCodeRes(errCode);
    }

    /**
     * @param errCode the error code
     * @return the error text ended by a full stop, to be followed by more text
     */
    public static String getErrCodeResWithDot(int errCode)
    {
        // withDot needs a non-null text, and getErrCodeRes never returns null.
        return withDot(getErrCodeRes(errCode));
    }

    /**
     * @param neid the NE (-1: none)
     * @param errCode the error code
     * @return the error text ended by a full stop, to be followed by more text
     */
    public static String getErrCodeResWithDot(int neid, int errCode)
    {
        return withDot(getErrCodeRes(neid, errCode));
    }

    /**
     * @param errCode the error code (0: success)
     * @return the error message of the code: the code and its text
     */
    public static ErrorMessage getErrorMessage(int errCode)
    {
        return getErrorMessage(-1, errCode);
    }

    /**
     * @param neid the NE (-1: none)
     * @param errCode the error code (0: success)
     * @return the error message of the code: the code and its text
     */
    public static ErrorMessage getErrorMessage(int neid, int errCode)
    {
        ErrorMessage errorMessage = new ErrorMessage();
        // The code is stored as its decimal string, e.g. -5 gives "-5".
        errorMessage.setErrorcode(String.valueOf(errCode));
        errorMessage.setErrorinfo(getErrCodeRes(neid, errCode));
        return errorMessage;
    }

    /**
     * @param errCode the error code
     * @param errInfo the error's text (as the NE gave it)
     * @return the error message of the code with that text
     */
    public static ErrorMessage getErrorMessage(int errCode, String errInfo)
    {
        ErrorMessage errorMessage = new ErrorMessage();
        errorMessage.setErrorcode(String.valueOf(errCode));
        errorMessage.setErrorinfo(errInfo);
        return errorMessage;
    }

    /**
     * @param errInfo an error an NE returned (its code or description)
     * @return the error message holding it, its text translated as convertErrorInfo does
     */
    public static ErrorMessage getErrorMessage(String errInfo)
    {
        ErrorMessage errorMessage = new ErrorMessage();
        // The raw errInfo becomes the code field unchanged, even when it is a text and not a
        // number.
        errorMessage.setErrorcode(errInfo);
        errorMessage.setErrorinfo(convertErrorInfo(-1, errInfo));
        return errorMessage;
    }

    /**
     * Translates an error description an NE returned (a resource key, or a text).
     *
     * @param neid the NE (-1: none)
     * @param errInfo the description
     * @return its text in the current language, or errInfo when it is no resource key
     */
    public static String convertErrorInfo(int neid, String errInfo)
    {
        String text = null;
        try
        {
            // A RuntimeException from the lookup is handled like a missing or empty text: errInfo
            // is returned as it is.
            text = MessageUtil.getI18NMsg(errInfo);
        }
        catch (RuntimeException e)
        {
            text = null;
        }
        // If errInfo is null and no text is found, null is returned.
        return (null == text || text.isEmpty()) ? errInfo : text;
    }

    /**
     * text must not be null. An ASCII full stop or the ideographic full stop U+3002 counts as an
     * ending. Anything else gets "." appended, e.g. "Timeout" gives "Timeout." and an empty string
     * gives ".".
     */
    private static String withDot(String text)
    {
        if (text.endsWith(".") || text.endsWith("\u3002"))
        {
            return text;
        }
        return text + ".";
    }
}
