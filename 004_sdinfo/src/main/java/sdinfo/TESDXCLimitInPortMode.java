/*
 * Local cross-connect limits of a simple port: a partner port list, created empty, and a flag for
 * cross-connects with other ports, false at first.
 */
package sdinfo;

import java.util.ArrayList;
import java.util.List;

/******************************************************************
  简化端口局部搭接信息
******************************************************************/
public class TESDXCLimitInPortMode {
	/*与本端口可以搭接的端口打包在一起存放*/
	public List<Integer> m_canMakeXcPort;
	public boolean m_bSupportXCWithOther;
	public TESDXCLimitInPortMode(){m_canMakeXcPort = new ArrayList<Integer>();}
}
