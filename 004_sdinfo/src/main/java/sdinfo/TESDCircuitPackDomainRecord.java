/*
 * Public-field domain record for one board type, holding WDM type fields and two mode-switch
 * flags.
 */
package sdinfo;

/**
 * 非动态单板所支持的域
 */
public class TESDCircuitPackDomainRecord 
{
	public int m_CPType;			   // 单板类型
	public int m_ulWDMType;
    public short m_usWDMFuncType;
    public int m_domain;
    public boolean m_is_support_modeswitch;
    /*是否需要重新搭建电交叉*/
    public boolean m_is_need_rebuild_shelfmodewitch;
}
