/*
 * Services and path mappings of a simple port; the constructor creates both lists empty, and the
 * cross-connect policy starts at zero.
 */
package sdinfo;

import java.util.ArrayList;
import java.util.List;

/**
 *简化端口业务支持关系
 */
public class TESDSimplePortService {
	/*逻辑信号类型*/
	public List<Integer> m_supportService;
	/*单板实际与逻辑映射关系 端口号仅为简化索引端口号*/
	public List<TESDPathObj> m_supportPathList;
    /*端口的交叉限制策略*/
    public short m_SupXCCfgType;
 	public TESDSimplePortService()
 	{
 		m_supportService = new ArrayList<Integer>();
 		m_supportPathList = new ArrayList<TESDPathObj>();
 	}
}
