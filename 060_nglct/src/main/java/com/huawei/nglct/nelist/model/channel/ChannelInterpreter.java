/*
 * Reads a channel-description XML element and fills the shared TEChannelModeDataMgr with trees of
 * ChannelPathNode objects, one list per board type and port. interpretXMLTag hands the node to
 * parseXML, which takes the board type from the first channel element. For each port_des it builds
 * a node per funcblock_des, hangs path and sub-block children under it, expands it into one copy
 * per listed path ID, and registers the resulting list. getNoList and getRelatedPortMap turn the
 * bracketed list attributes into numbers and port pairs.
 */
package com.huawei.nglct.nelist.model.channel;

import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;
import com.huawei.nglct.cbb.xmlinterpreter.XMLInterpreterImpl;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEFuncBlockDescription;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ChannelInterpreter extends  XMLInterpreterImpl {
	SDXMLInterpreterMgr instance ;

	TEConfigurationDataMgr tEConfigurationDataMgr ;

	/**
	 * Caches the interpreter manager, whose parseInt is used throughout, and the configuration
	 * manager singleton at construction.
	 */
	public ChannelInterpreter(){
		instance = SDXMLInterpreterMgr.getInstance();
		 tEConfigurationDataMgr = TEConfigurationDataMgr
				.getInstance();
	}
	@Override
	public int interpretXMLTag(Node node) {
		
		// Always reports 0 whatever parseXML found; an element without channel or port_des
		// children simply adds nothing.
		parseXML( node);
		return 0;
	}
	
	public void parseXML( Node node){
		TEFuncBlockDescription fbDesc= TEFuncBlockDescription.getInstance();
		Element element=(Element)node;
		Element el;
		int i,j,k,l,m,bordType;
		String s,portnolist,relateMapStr,parentboardmode,parentportmode;

		String pathNoListStr,portnostr;
		NodeList boardList = element
				.getElementsByTagName("channel");
		if(boardList==null||boardList.getLength()==0){
			return;
		}

		Element elementTmp = (Element) boardList
				.item(0);

		// Only the first channel element's cptype is read, and every port registered below is
		// keyed by that one board type.
		bordType = instance.parseInt(elementTmp.getAttribute("cptype"));
		NodeList portList = element
				.getElementsByTagName("port_des");
		if(null ==portList||portList.getLength()==0){
			return;
		}
		int size =portList.getLength();
		for(i=0;i<size;i++){
			el = (Element)portList.item(i);
			portnolist = el.getAttribute("port_no_list");
			relateMapStr=el.getAttribute("relatePort");
			parentboardmode = el.getAttribute("boardmode");
			parentportmode = el.getAttribute("portmode");

			// Collects the finished function-block nodes of this port; this list, or per-port
			// copies of its nodes, is what gets registered at the end of the iteration.
			ArrayList channelModeData=new ArrayList();

			NodeList fbList = el
					.getElementsByTagName("funcblock_des");
			if(null !=fbList&&fbList.getLength()!=0){
				int fbListSize=fbList.getLength();

				for(j=0;j<fbListSize;j++){
					int pathID=-1;
					Element funcblockElement = (Element) fbList
							.item(j);
					s = funcblockElement.getAttribute("fb_name");
					String s2 = funcblockElement.getAttribute("fb_type");
					String canhangalarm=funcblockElement.getAttribute("can_hang_alarm");

					int fbType=instance.parseInt(s2);
					// A non-blank fb_name is parsed as a number and mapped to its type name;
					// otherwise the name comes from fb_type, which stays the node's type either
					// way.
					if(s!=null&&!"".equals(s.trim())){
						int type = instance.parseInt(s);
						s = fbDesc.getFBTypeName(type);
					}else{
						s = fbDesc.getFBTypeName(fbType);
					}

					ChannelPathNode fbNode = new ChannelPathNode(fbType,s);
					s = funcblockElement.getAttribute("boardmode");
					if(s!=null&&!"".equals(s.trim())){
						fbNode.setBoardMode(s);
					}
					s = funcblockElement.getAttribute("portmode");
					fbNode.setPortMode(s);
					String isDependRrelatePortPortMode=funcblockElement.getAttribute("depend_relateport_portmode");
					// The flag is only overridden when the attribute is present; Boolean.valueOf
					// gives true only for "true" ignoring case, so any other text sets false,
					// while an absent attribute keeps the node's default of true.
					if(!"".equals(isDependRrelatePortPortMode)){
					    fbNode.setDependRrelatePortPortMode(Boolean.valueOf(isDependRrelatePortPortMode));
					}
	                fbNode.setParentPortMode( parentportmode);
					s = funcblockElement.getAttribute("workmode");
					if(s!=null&&!"".equals(s.trim())){
						fbNode.setWorkMode(s);
					}
					   String isDependRrelatePortWorkMode=funcblockElement.getAttribute("depend_relateport_workmode");
					   if(!"".equals(isDependRrelatePortWorkMode)){
					       fbNode.setDependRrelatePortWorkMode(Boolean.valueOf(isDependRrelatePortWorkMode));
					   }
					
					if(parentboardmode!=null&&!"".equals(parentboardmode.trim())){
						fbNode.setParentBoardMode( parentboardmode);
					}
					if(canhangalarm!=null&&canhangalarm.equalsIgnoreCase("TRUE")){
						fbNode.setCanhangAmarm();
					}
					NodeList pathList=funcblockElement
					.getElementsByTagName("path_des");

					if(null !=pathList&&pathList.getLength()!=0){
						int pathListSize=pathList.getLength();
						for(k=0;k<pathListSize;k++){
							Element pathEl = (Element)pathList.item(k);
							String pathName= pathEl.getAttribute("path_name");
							int type = instance.parseInt(pathName);
							pathName = fbDesc.getFBTypeName(type);
							pathNoListStr = pathEl.getAttribute("path_List");
							ArrayList paths=getNoList(pathNoListStr);
							// Builds one path child per path ID in path_List, and under each
							// expands every fb_des entry into sub-nodes whose names carry their
							// own IDs. A path list "[1-2]" with one fb_des of list "[1]" gives two
							// path nodes, each holding one sub-node.
							for(  m = paths.size()-1; m >=0; m --){
								int realPathID =((Integer)paths.get(m)).intValue();
								ChannelPathNode pathNode =
										new ChannelPathNode(type,pathName,realPathID);
								NodeList fblist = pathEl.getElementsByTagName("fb_des");

								if(null !=fblist&&fblist.getLength()!=0){
									int fbsize=fblist.getLength();
									for(l=0;l<fbsize;l++){
										Element fbEl = (Element)fblist.item(l);
										s = fbEl.getAttribute("fb_name");
										fbType =instance.parseInt(s);
										s = TEFuncBlockDescription.getInstance().getFBTypeName(fbType);
										String workmode = fbEl.getAttribute("workmode");
										String fbNoListStr = fbEl.getAttribute("fb_List");
										ArrayList fbs=getNoList(fbNoListStr);
										portnostr = fbEl.getAttribute("port_no_list");
										ArrayList portNoArr=null;
										if(portnostr!=null && portnostr.trim()!=""){
											portNoArr = getNoList(portnostr);
										}
										for(int n = fbs.size()-1; n >=0; n --){
											int realfbID =((Integer)fbs.get(n)).intValue();
											ChannelPathNode subFbNode =
													new ChannelPathNode(type,s,realfbID);

											if(portNoArr!=null&&!portNoArr.isEmpty()){
												// The depend port is taken from port_no_list at
												// index m, the position of the current path ID
												// within the path list.
												subFbNode.setDependPortNo(((Integer)portNoArr.get(m)).intValue());
											}
											if(workmode!=null&&!"".equals(workmode.trim())){
												subFbNode.setWorkMode(workmode);
											}
											pathNode.addChild(subFbNode);
										}
									}
								}
								fbNode.addChild(pathNode);
							}
						}
					}
					pathNoListStr = funcblockElement.getAttribute("path_List");
					
					// Without a path_List the block stands for a single path: its path ID is 0 but
					// its name gets the suffix "-1", so "X" becomes "X-1".
					if (pathNoListStr==null||pathNoListStr.length() == 0) {
						fbNode.setPathId(0);
						StringBuffer name = new StringBuffer();
						name.append(fbNode.fbName).append("-").append(1);
						fbNode.setFbName(name.toString());
						channelModeData.add(fbNode);
					}else{
						ArrayList paths=getNoList(pathNoListStr);
						int pathListSize=paths.size();
						for(int ii=0;ii<pathListSize;ii++){
							pathID = ((Integer)paths.get(ii)).intValue();
							// The path ID is set on the original before cloning so each clone
							// carries it. Clones share the original's child nodes because clone
							// copies only the list. For example, path_List "[1,2]" adds "X-2" and
							// then "X-1", since getNoList returns the items in reverse.
							fbNode.setPathId(pathID);
							StringBuffer name = new StringBuffer();
							ChannelPathNode pathNode = (ChannelPathNode)fbNode.clone();
							name.append(fbNode.fbName).append("-").append(pathID);
							pathNode.setFbName(name.toString());
							channelModeData.add(pathNode);
						}
					}
				}
			}
			// A relatePort attribute takes precedence: each port in that map gets its own copies
			// of the nodes with the related port set. Otherwise every port in port_no_list is
			// mapped to this same list object.
			if (relateMapStr!=null&&!"".equals(relateMapStr.trim())) {
				TEChannelModeDataMgr.getInstance().addChannelData(
						bordType, getRelatedPortMap(relateMapStr),
						channelModeData);
			}else {
				TEChannelModeDataMgr.getInstance().addChannelData(
						 bordType, getNoList(portnolist),
						channelModeData);
			}
		}
	}

	/**
	 * Expects a bracketed, comma-separated list and drops the first and last characters without
	 * checking them; items of the form "a-b" expand to every number from a to b. Items are read
	 * from last to first, so "[1,3-5]" gives [3,4,5,1]. Null or blank input yields an empty list,
	 * and a non-numeric item makes parseInt or valueOf throw NumberFormatException.
	 */
	public ArrayList getNoList(String ListStr){
		int i;
		ArrayList list = new ArrayList();
		if (null == ListStr || "".equals(ListStr.trim())) {
			return list;
		} else {
			String[] pathlistStrs = ListStr.substring(1,
					ListStr.length() - 1).split(",");
			String Str = null;
			int minportno = -1;
			int maxportno = -1;
			for (i = pathlistStrs.length - 1; i >= 0; i--) {
				Str = pathlistStrs[i];

				// Because the test is indexOf > 0, a dash at position 0 is not taken as a range,
				// so "-3" reaches valueOf as a negative number; a range whose minimum exceeds its
				// maximum adds nothing.
				if (Str.indexOf("-") > 0) {
					minportno =  Integer.parseInt(Str.split("-")[0]);
					maxportno = Integer.parseInt(Str.split("-")[1]);
					for (int portno = minportno; portno <= maxportno; portno++) {
						list.add(new Integer(portno));
					}
				} else {
					list.add(Integer.valueOf(Str));
				}
			}
			return list;
		}
	}
	/**
	 * Parses a bracketed list of "port-relatedPort" pairs into a map of strings, so "[1-2,3-4]"
	 * gives {1=2, 3=4}. Pairs are put from last to first, so when a port repeats, its first pair
	 * in the string wins. Unlike getNoList, it has no null or blank guard.
	 */
	public HashMap getRelatedPortMap(String relateMapStr){
		HashMap relatedMap = new HashMap();
		String[] ralationShips = relateMapStr.substring(1,
				relateMapStr.length() - 1).split(",");
		for (int i = ralationShips.length - 1; i >= 0; i--) {
			String[] ralationShip = ralationShips[i].split("-");
			relatedMap.put(ralationShip[0], ralationShip[1]);
		}
		return relatedMap;
	}

}
