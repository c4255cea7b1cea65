package com.huawei.trans.scriptservice.mml.helper;

/**
 * The listener for MML command parsed. Used it to do some operation when the command
 * parsed success.
 */
public interface MMLParsingListener {

    /**
     * On MML command parsed.
     *
     * @param cmd the MML command.
     */
    public void onMMLCmdParsed(MMLCommand cmd);

    /**
     * On command comment parsed.
     *
     * @param comment the {@link MMLComment} instance.
     */
    public void onCmdCommentParsed(MMLComment comment);

    /**
     * On command word parsed.
     *
     * @param cmdWord the command word.
     */
    public void onCmdWordParsed(String cmdWord);

    /**
     * On parameters block parsed.
     *
     * @param paramsBlock the parameters block content.
     */
    public void onParamsBlockParsed(MMLParametersBlock paramsBlock);

    /**
     * On parameter parsed.
     *
     * @param param the parameter content.
     */
    public void onParamParsed(MMLParameter param);
}
