package com.huawei.nglct.ngwdm_pub;

/**
 * One line of the generated path display script: the path key and its display text; ordered by
 * key.
 */
class CreateJSFileData implements Comparable<CreateJSFileData>
{
    Integer key;
    
    String value;
    
    public int compareTo(CreateJSFileData other)
    {
        // Orders by key only; a null key on either side throws NullPointerException.
        return key.compareTo(other.key);
    }
}
