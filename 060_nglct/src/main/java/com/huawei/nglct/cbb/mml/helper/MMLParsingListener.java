package com.huawei.nglct.cbb.mml.helper;

/**
 * The parsing listener is used to listener the parsing events.
 */
public interface MMLParsingListener
{

    /**
     * Called when the MML command is parsed.
     * 
     * @param cmd the MML command parsed.
     */
    void onMMLCmdParsed(MMLCommand cmd);

    /**
     * Called when parsing the comment of the command word field.
     * 
     * @param com the comment parsed
     */
    void onCmdCommentParsed(MMLComment com);

    /**
     * Called when the MML command word parsed.
     * 
     * @param cmdWord the command word parsed
     */
    void onCmdWordParsed(String cmdWord);

    /**
     * Called when the parser parsed a MML parameter block.
     * 
     * @param params the MML parameter block
     */
    void onParamsBlockParsed(MMLParametersBlock params);

    /**
     * Called when the parser parsed a MML parameter.
     * 
     * @param param the MML parameter
     */
    void onParamParsed(MMLParameter param);
}
