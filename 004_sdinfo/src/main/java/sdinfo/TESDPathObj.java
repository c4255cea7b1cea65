/*
 * Path id, path object type and a short m_fb value.
 */
package sdinfo;

/**
 * 路径对象
 */
public class TESDPathObj
{
    public int m_pathID;
    public int m_pathObjType;
    public short m_fb;
}
