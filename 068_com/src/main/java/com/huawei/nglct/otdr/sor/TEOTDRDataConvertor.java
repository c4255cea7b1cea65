package com.huawei.nglct.otdr.sor;

/**
 * The class to tackle the traceInfo
 *
 */
public class TEOTDRDataConvertor
{
    /**
     * The constructor func
     */
    private TEOTDRDataConvertor()
    {

    }

    /**
     * To convert the file data to the Application data
     * @param fileData data from the file
     * @param neid id of the NE
     * @return result
     * @throws Exception if there is the exception when tackling the traceInfo
     */
    static Object convertFileDataToApplicationData(Object fileData, int neid)
    throws Exception
    {
        // fileData must be a TEOTDRTraceInfo, or the cast throws ClassCastException.
        TEOTDRTraceInfo traceInfo = (TEOTDRTraceInfo) fileData;

        return traceInfo.convertToString(neid);
    }

    /**
     * The function to create the StartTag for the xml
     * @param tagName name of the tag
     * @return result
     */
    static String createStartTag(String tagName)
    {
        // The tag name is inserted as given, without escaping.
        StringBuffer buf = new StringBuffer();
        buf.append("<").append(tagName).append(">");

        return buf.toString();
    }

    /**
     * The function to create the EndTag for the xml
     * @param tagName name of the tag
     * @return result
     */
    static String createEndTag(String tagName)
    {
        StringBuffer buf = new StringBuffer();
        buf.append("</").append(tagName).append(">");

        return buf.toString();
    }

    /**
     * The function to create the Element for the xml
     * @param tagName name of the tag
     * @param name name of element
     * @param value value of element
     * @return result
     */
    static String createElement(String tagName, String name, String value)
    {
        StringBuffer buf = new StringBuffer();
        buf.append("<");
        buf.append(tagName).append(" ");
        buf.append("name").append("=");
        buf.append("\"").append(name).append("\"").append(" ");
        buf.append("value").append("=");
        // Only the value is escaped. The name is written raw, so it must not contain quotes or
        // markup.
        buf.append("\"").append(convertSpecialValue(value)).append("\"");
        buf.append("/>");

        return buf.toString();
    }

    /**
     * The function to convert the element to the special value
     * @param speValue special value of element to be converted
     * @return the converted result
     */
    private static String convertSpecialValue(String speValue)
    {
        // A null value throws NullPointerException at the first replaceAll.
        String tValue = speValue;

        // "&" is replaced first so the entities added after it are not escaped again. For example,
        // "<" becomes "&lt;", not "&amp;lt;".
        tValue = tValue.replaceAll("&", "&amp;");
        tValue = tValue.replaceAll(">", "&gt;");
        tValue = tValue.replaceAll("<", "&lt;");
        tValue = tValue.replaceAll("\"", "&quot;");
        tValue = tValue.replaceAll("'", "&apos;");

        return tValue;
    }
}
