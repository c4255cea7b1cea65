/*
 * Collects the distinct port numbers of one board type on an NE whose port type matches the
 * requested type, reading the port property list from the shared configuration data.
 */
package com.huawei.nglct.nemgr.sdh.logicsys_u2kv1r2c01_ptn;

import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TEPortProperty;
import com.huawei.nglct.nemgr.sdh.logicsys.TEAvailabeResQuerySuperBean;

import java.util.ArrayList;
import java.util.List;

public class TEAvailabeResQueryBean extends TEAvailabeResQuerySuperBean {

	protected ArrayList getLogicPortList(int neid, int slotid,
			int boardType, int porttype) {
		
		TEConfigurationDataMgr instance = TEConfigurationDataMgr.getInstance();

		int portType = -1;
		int portId = -1;
		TEPortProperty temp = null;
		
		List list = instance.getBoardPortPropertyList(neid, boardType);
		ArrayList logicPortList = new ArrayList(0);
		
		int size = list.size();
		
		for(int i=0; i<size; i++)
		{
			temp = (TEPortProperty)list.get(i);
			portType = temp.getPortType();
			portId = temp.getPortNo();
			//若端口类型与待查询类型相同，则添加；
			if( portType == porttype)
			{
				// The boxed port number is checked before adding, so a port listed twice in the
				// property list appears once, in first-seen order.
				if(!logicPortList.contains(portId))
				{
					logicPortList.add(portId);
				}
			}
		}
		
        return logicPortList;
	}
}
