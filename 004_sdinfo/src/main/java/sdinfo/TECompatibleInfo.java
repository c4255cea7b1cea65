/*
 * Package-private holder of four compatibility fields, all left at Java defaults.
 */
package sdinfo;

class TECompatibleInfo {

    String m_CompatibleNeVersionName;
    String m_CompatibleTypeName;
    int m_CompatibleVersionid;
    int m_CompatibleNEType;

}
