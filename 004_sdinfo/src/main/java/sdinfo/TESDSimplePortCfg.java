/*
 * Simple-port configuration; the constructor creates the index and dynamic-attribute objects, so
 * both are non-null on a new instance.
 */
package sdinfo;

/**
 *简化端口配置
 */
public class TESDSimplePortCfg {
	public TESDPortIndex_EX m_portIndexEx;
	public int m_SignalType; // btPortSignalType
	public int m_defaultService;// 默认业务
	public boolean m_portenable;//PortEnable相关
	public TESDSimplePortDynAttr m_dynAttr;
	
	public TESDSimplePortCfg()
	{
		m_portIndexEx = new TESDPortIndex_EX();
		m_dynAttr=new TESDSimplePortDynAttr();
	}
}
