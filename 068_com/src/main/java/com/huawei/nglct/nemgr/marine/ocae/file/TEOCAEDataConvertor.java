package com.huawei.nglct.nemgr.marine.ocae.file;

/**
 * Builds XML tag strings for OCAE files.
 * 
 */
public class TEOCAEDataConvertor
{

    /**
     * Utility class with static methods only; it is never instantiated.
     */
    private TEOCAEDataConvertor()
    {
        /* default */
    }

    /**
     * Get start tag.
     * <p>
     * @param tagName String
     * @return String
     */
    public static String createStartTag(final String tagName)
    {
        StringBuffer buf = new StringBuffer();

        buf.append("<").append(tagName).append(
            ">");

        return buf.toString();
    }
    /**
     * Get end tag.
     * <p>
     * @param tagName String
     * @return String
     */
    public static String createEndTag(final String tagName)
    {
        StringBuffer buf = new StringBuffer();
        buf.append("<").append(
            "/").append(tagName).append(
            ">");

        return buf.toString();
    }
    /**
     * Get element.
     * <p>
     * ex : &lt;tagName name="" value=""/&gt;
     * 
     * @param tagName String
     * @param name String
     * @param value String
     * @return String
     */
    public static String createElement(final String tagName, final String name,
        final String value)
    {
        // The name attribute is written without escaping, so only the value is safe for quotes,
        // ampersands or angle brackets.
        StringBuffer buf = new StringBuffer();
        buf.append("<");
        buf.append(tagName).append(" ");

        buf.append("name").append("=");
        // A null name is appended as the text "null".
        buf.append("\"").append(name).append(
            "\"").append(
            " ");

        buf.append("value").append("=");
        buf.append("\"").append(
            convertSpecialValue(value)).append("\"");

        buf.append("/").append(
            ">");

        return buf.toString();
    }

    /**
     * Convert the special characters in a value to XML entities.
     * <p>
     * @param speValue String
     * @return String
     */
    private static String convertSpecialValue(String speValue)
    {
    	// A null value throws a NullPointerException here.
    	String tValue = speValue;
    	// The ampersand must be replaced first; otherwise the ampersands in the entities added
    	// later would be escaped again, turning "&lt;" into "&amp;lt;".
    	tValue = tValue.replaceAll("&", "&amp;");
    	tValue = tValue.replaceAll(">", "&gt;");
    	tValue = tValue.replaceAll("<", "&lt;");
    	tValue = tValue.replaceAll("\"", "&quot;");
    	tValue = tValue.replaceAll("'", "&apos;");
    	return tValue;
    }

}
