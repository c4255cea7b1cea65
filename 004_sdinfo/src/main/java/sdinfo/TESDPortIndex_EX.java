/*
 * Port key made of a port id and a port mode.
 */
package sdinfo;

/**
 * 端口索引
 */
public class TESDPortIndex_EX 
{
	public int m_portID;    
    public int m_portMode; 
}
