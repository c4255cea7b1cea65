/*
 * Holds a source and a sink line structure, both created empty by the constructor. equals and
 * hashCode look only at lineStrSnk, so two objects with different sources but equal sinks compare
 * equal and hash alike. The setters accept null; equals and hashCode handle a null sink, and
 * toString prints both sides.
 */
package com.huawei.nglct.nemgr.marine.ocae.ocaelinee2e;

public class TEQueryOcaeLineData
{
    private TEMarineOcaeLineStruct lineStrSrc;
    
    private TEMarineOcaeLineStruct lineStrSnk;
    
    public TEQueryOcaeLineData()
    {
        this.lineStrSrc = new TEMarineOcaeLineStruct();
        this.lineStrSnk = new TEMarineOcaeLineStruct();
    }
    
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null || getClass() != obj.getClass())
        {
            return false;
        }
        TEQueryOcaeLineData other = (TEQueryOcaeLineData)obj;
        // Two null sinks compare equal. lineStrSrc is never compared, to stay consistent with
        // hashCode.
        if (lineStrSnk == null)
        {
            if (other.lineStrSnk != null)
            {
                return false;
            }
        }
        else if (!lineStrSnk.equals(other.lineStrSnk))
        {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        // For a null sink the result is 31 * 1 + 0 = 31.
        result = prime * result + ((lineStrSnk == null) ? 0 : lineStrSnk.hashCode());
        return result;
    }
    
    @Override
    public String toString()
    {
        return "TEQueryOcaeLineData{" + "lineStrSrc=" + lineStrSrc + ", lineStrSnk=" + lineStrSnk + '}';
    }
    
    public TEMarineOcaeLineStruct getLineStrSrc()
    {
        return lineStrSrc;
    }
    
    public void setLineStrSrc(TEMarineOcaeLineStruct lineStrSrc)
    {
        this.lineStrSrc = lineStrSrc;
    }
    
    public TEMarineOcaeLineStruct getLineStrSnk()
    {
        return lineStrSnk;
    }
    
    public void setLineStrSnk(TEMarineOcaeLineStruct lineStrSnk)
    {
        this.lineStrSnk = lineStrSnk;
    }
}
