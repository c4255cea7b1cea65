/*
 * Parses the text formats used by the configuration XML: macro definitions, device path scripts,
 * integers that may be macro names, bracketed lists and ranges, version ranges and comma-separated
 * numeric lists. Macro names resolve through the shared TEGnlVar instance. gnlInitConstScript
 * registers macros, and gnlInitSysScript resolves device names against macros registered before it
 * runs.
 */
package com.huawei.trans.gnlcfg.frame.attrdes;

import java.util.ArrayList;

import org.eclipse.collections.impl.list.mutable.primitive.IntArrayList;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/*
 ***************************************************************************
 * 所属模块	：	公共组件
 * 
 * 说明：		提供 XML 表达的解析功能。
 ***************************************************************************
 */

public class TEGnlXMLParse
{
    /**
     * This is the same single instance that the other methods fetch through getInstance.
     */
    private static TEGnlVar gnlVar = TEGnlVar.getInstance();

    public static void gnlInitConstScript(Document doc)
    {
        String var;
        int value;
        int i, j, m, n;
        NodeList nodeList = doc.getElementsByTagName("macro_desc");
        Node node = null;
        NamedNodeMap attres = null;
        Node attr = null;

        m = nodeList.getLength();
        for (i = 0; i < m; i++)
        {
            node = nodeList.item(i);
            attres = node.getAttributes();

            // Every attribute of a macro_desc element is one macro: the attribute name is the
            // macro name and the trimmed value must be a decimal integer, e.g. a=" 5 " registers a
            // as 5. A non-integer value throws NumberFormatException and stops the load.
            n = attres.getLength();
            for (j = 0; j < n; j++)
            {
                attr = attres.item(j);
                var = attr.getNodeName();
                value = Integer.parseInt(attr.getNodeValue().trim());
                TEGnlVar.getInstance().addGnlVar(var, value);
            }
        }
    }

    public static void gnlInitSysScript(Document doc)
    {
        if (doc == null)
        {
            return;
        }
        String devName;
        String path;
        int i, m;
        NodeList nodeList = doc.getElementsByTagName("para");
        Node node = null;
        NamedNodeMap nodeMap;

        m = nodeList.getLength();
        for (i = 0; i < m; i++)
        {
            node = nodeList.item(i);
            nodeMap = node.getAttributes();
            // Each para element must carry both device and path attributes; a missing one makes
            // getNamedItem return null and fails here.
            devName = nodeMap.getNamedItem("device").getNodeValue();
            path = nodeMap.getNamedItem("path").getNodeValue();

            int devType = TEGnlVar.getInstance().getGnlVar(devName);
            // A device whose name is not a known macro is skipped.
            if (-1 != devType)
            {
                TEGnlVar.getInstance().addGnlDevPath(devType, path);
            }
        }
    }

    public static int parseInt(String value)
    {
        if (null == value || "".equals(value))
        {
            return 0;
        }
        int retValue = TEGnlVar.getInstance().getGnlVar(value);
        // A value that is not a macro name must be a decimal integer, e.g. "12" gives 12,
        // otherwise NumberFormatException propagates; a macro whose value is -1 also takes this
        // path.
        if (-1 == retValue)
        {
            retValue = Integer.parseInt(value);
        }
        return retValue;
    }

    public static void parseIntList(String st, ArrayList<String> result)
    {
        // Null or empty input returns without clearing result.
        if (st == null || st.length() == 0)
        {
            return;
        }
        result.clear();
        if (st.indexOf("[") != -1 && st.indexOf("]") != -1)
        {//list 
            // The first and last characters are removed as the brackets, so the brackets must
            // enclose the whole text; e.g. "[1,3-5]" gives "1", "3", "4", "5".
            st = st.substring(1, st.length()-1);
            String tempStr;
            String[] tempStrArr = st.split(",");
            String[] fromToArr;
            int from;
            int to;
            int len1 = tempStrArr.length;
            for (int i = 0; i < len1; i++)
            {
                tempStr = tempStrArr[i];
                if (tempStr.indexOf("-") == -1)
                {
                    result.add(tempStr);
                }
                else
                {
                    fromToArr = tempStr.split("-");
                    from = Integer.parseInt(fromToArr[0]);
                    to = Integer.parseInt(fromToArr[1]);
                    for (int j = from; j <= to; j++)
                    {
                        result.add(String.valueOf(j));
                    }
                }
            }
        }
        else
        {
            result.add(st);
        }
    }

    public static void parseIntListByMarco(String st, IntArrayList result)
    {
        if (st == null || st.length() == 0)
        {
            return;
        }
        result.clear();
        if (st.indexOf("[") != -1 && st.indexOf("]") != -1)
        {//list 
            st = st.substring(1, st.length()-1);
            String tempStr;
            String[] tempStrArr = st.split(",");
            int len2 = tempStrArr.length;
            for (int i = 0; i < len2; i++)
            {
                tempStr = tempStrArr[i];
                // List elements are resolved only as macro names, so each one adds whatever
                // getGnlVar returns for it.
                result.add(gnlVar.getGnlVar(tempStr));
            }
        }
        else
        {
            // A single value is tried as a macro, then as a decimal integer; e.g. "7" that is not
            // a macro gives 7, and text that is neither gives -1.
            int value = gnlVar.getGnlVar(st);
            if (value == -1)
            {
                try
                {
                    value = Integer.parseInt(st);
                }
                catch (Exception e)
                {
                    value = -1;
                }
            }
            result.add(value);
        }
    }

    public static int parseVerFromTo(String str, ArrayList<String> tempList)
    {
        // str must not be null, because null fails this test and then reaches indexOf. Empty and
        // unbracketed text return different nonzero codes, and interpretCPTag treats any nonzero
        // result as failure.
        if ("".equals(str))
        {
            return 0x12F15;
        }
        else if (str.indexOf("[") != -1 && str.indexOf("]") != -1)
        {//list 
            str = str.substring(1, str.length() - 1);
            // The bracketed text must hold two parts joined by '-', e.g. "[3-9]" appends "3" and
            // "9"; tempList is not cleared first.
            String[] tempArr = str.split("-");
            tempList.add(tempArr[0]);
            tempList.add(tempArr[1]);
        }
        else
        {
            return 0x12F11;
        }
        return 0;
    }

    public static int parseVerFromTo(String str, int[] from, int[] to)
    {
        if ("".equals(str))
        {
            return 0x12F15;
        }
        else if (str.indexOf("[") != -1 && str.indexOf("]") != -1)
        {//list 
            str = str.substring(1, str.length() - 1);
            String[] tempArr = str.split("-");
            // E.g. "[100-200]" puts 100 in from[0] and 200 in to[0]; the one-element arrays carry
            // both results back to the caller.
            from[0] = Integer.parseInt(tempArr[0]);
            to[0] = Integer.parseInt(tempArr[1]);
        }
        else
        {
            return 0x12F11;
        }
        return 0;
    }

    public static void strToNumList(String str, IntArrayList vec)
    {
        if (str == null || str.length() == 0)
        {
            return;
        }
        vec.clear();
        String[] tempStrArr = str.split(",");
        String tempStr;
        String[] fromToArr;
        int from;
        int to;
        int len3 = tempStrArr.length;
        for (int i = 0; i < len3; i++)
        {
            tempStr = tempStrArr[i];
            if (tempStr.indexOf("-") == -1)
            {
                // Integer.decode accepts decimal, 0x hexadecimal and leading-0 octal, but not
                // surrounding spaces.
                vec.add(Integer.decode(tempStr));
            }
            else
            {
                // A token such as "1-3" adds 1, 2 and 3; a range whose start exceeds its end adds
                // nothing.
                fromToArr = tempStr.split("-");
                from = Integer.decode(fromToArr[0]);
                to = Integer.decode(fromToArr[1]);
                for (int j = from; j <= to; j++)
                {
                    vec.add(j);
                }
            }
        }
    }
}
