/*
 * Value key combining a parser class name with a parent and a current DOM node, for use in
 * hash-based and sorted collections. equals and hashCode compare all three fields with null
 * handling. compareTo orders by the class name and then by the node names of the parent and
 * current tags. copy and the copy constructor duplicate the three references, so nodes are shared
 * rather than cloned.
 */
package com.huawei.nglct.cbb.xmlinterpreter;

import org.w3c.dom.Node;

/**
 * 解析宏修改功能键管理模块
 * 
 * 
 */
public class TEParserKey implements Comparable
{
    public String strParserClass;
    /**
     * Compared with Node.equals in equals but only by getNodeName in compareTo.
     */
    public Node parentTag, curTag;

    public TEParserKey()
    {
        strParserClass = "";
        parentTag = null;
        curTag = null;
    }

    public TEParserKey(TEParserKey pKey)
    {
        this.strParserClass = pKey.strParserClass;
        this.parentTag = pKey.parentTag;
        this.curTag = pKey.curTag;
    }

    public TEParserKey(String strClass, Node pParent, Node pCur)
    {
        this.strParserClass = strClass;
        this.parentTag = pParent;
        this.curTag = pCur;
    }

    /**
     * Overwrites this key's fields from pKey and returns this for chaining; copying a key onto
     * itself returns immediately.
     */
    public TEParserKey copy(TEParserKey pKey)
    {
        if (this == pKey)
        {
            return this;
        }

        this.strParserClass = pKey.strParserClass;
        this.parentTag = pKey.parentTag;
        this.curTag = pKey.curTag;

        return this;
    }

    @Override
    public int hashCode()
    {
        // Example: with all three fields null the result is 31*(31*(31*1+0)+0)+0 = 29791.
        final int PRIME = 31;
        int result = 1;
        result = PRIME
                * result
                + ((null == this.curTag) ? 0 : this.curTag.hashCode());
        result = PRIME
                * result
                + ((null == this.parentTag) ? 0 : this.parentTag.hashCode());
        result = PRIME
                * result
                + ((null == this.strParserClass) ? 0 : this.strParserClass
                        .hashCode());

        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (null == obj)
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }

        TEParserKey other = (TEParserKey) obj;

        if (this.curTag == null)
        {
            if (other.curTag != null)
            {
                return false;
            }
        }
        else if (!this.curTag.equals(other.curTag))
        {
            return false;
        }
        if (this.parentTag == null)
        {
            if (other.parentTag != null)
            {
                return false;
            }
        }
        else if (!this.parentTag.equals(other.parentTag))
        {
            return false;
        }
        if (this.strParserClass == null)
        {
            if (other.strParserClass != null)
            {
                return false;
            }
        }
        else if (!this.strParserClass.equals(other.strParserClass))
        {
            return false;
        }

        return true;
    }

    /**
     * Orders by strParserClass, then the parent tag's node name, then the current tag's node name,
     * so keys on different nodes with equal names compare as 0. All three fields must be non-null.
     */
    @Override
    public int compareTo(Object o)
    {
        TEParserKey other = (TEParserKey) o;
        if (0 != this.strParserClass.compareTo(other.strParserClass))
        {
            return this.strParserClass.compareTo(other.strParserClass);
        } else if (0 != this.parentTag.getNodeName().compareTo(other.parentTag.getNodeName()))
        {
            return this.parentTag.getNodeName().compareTo(other.parentTag.getNodeName());
        } else
        {
            return this.curTag.getNodeName().compareTo(other.curTag.getNodeName());
        }
    }
}
