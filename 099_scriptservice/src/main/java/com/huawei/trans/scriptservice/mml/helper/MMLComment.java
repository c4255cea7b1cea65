package com.huawei.trans.scriptservice.mml.helper;

/**
 * Comment definition.
 */
public class MMLComment {

    /** The comment content. */
    private String content;

    /** The comment type. */
    private MMLParserHelperConstants.CommentType type;

    /**
     * Construct an instance.
     *
     * @param strComm the comment content
     * @param commType the comment type
     */
    public MMLComment(String strComm, MMLParserHelperConstants.CommentType commType) {
        // Content and type are stored as given, with no null check.
        content = strComm;
        type = commType;
    }

    /**
     * Multi-line text for logging; not the MML source form.
     */
    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("The comment type is : \n");
        buf.append(type);
        buf.append("\n");
        buf.append("The comment content is : \n");
        buf.append(content);
        buf.append("\n");
        return buf.toString();
    }

    public String getContent() {
        return content;
    }

    public MMLParserHelperConstants.CommentType getType() {
        return type;
    }
}
