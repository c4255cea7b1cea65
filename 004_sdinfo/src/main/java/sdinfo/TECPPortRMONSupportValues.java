package sdinfo;

import java.util.ArrayList;
import java.util.List;

/**
 * \n类说明\n rmon性能事件
 */
public class TECPPortRMONSupportValues {

	/**
	 * 端口类型
	 */
	public int porttype;

	/**
	 * rmon端口信息
	 */
	public List<TERMONPortInfo> rmonport = new ArrayList<TERMONPortInfo>();

	/**
	 * 事件id
	 */
	public List<Integer> eventids = new ArrayList<Integer>();
}
