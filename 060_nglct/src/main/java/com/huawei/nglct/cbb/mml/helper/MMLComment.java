package com.huawei.nglct.cbb.mml.helper;

import com.huawei.nglct.cbb.mml.helper.MMLParserHelperConstants.CommentType;

/**
 * The comment parsed techinique structure.
 */
public class MMLComment {
    private String content;

    private CommentType type;

    /**
     * The Constructor.
     * 
     * @param strComm command field comment:single line or multiple lines
     * @param commType the type of the comment
     */
    public MMLComment(String strComm, CommentType commType) {
        // Both values are stored as given, without checks. There are no setters, so they stay
        // fixed after construction.
        this.content = strComm;
        this.type = commType;
    }

    /**
     * Gets the comment content.
     * 
     * @return the comment content
     */
    public String getContent() {
        return content;
    }

    /**
     * Gets the comment type to identify if the comment is single line or
     * multiple lines..
     * 
     * @return the type
     */
    public CommentType getType() {
        return type;
    }

    /**
     * Returns the comment content format.
     * 
     * @return comment string infomation
     */
    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("The comment type is : \n"); //$NON-NLS-1$
        // A null type or content is appended as the text "null".
        buf.append(type);
        buf.append("\n"); //$NON-NLS-1$
        buf.append("The comment content is : \n"); //$NON-NLS-1$
        buf.append(content);
        buf.append("\n");
        return buf.toString();
    }
}
