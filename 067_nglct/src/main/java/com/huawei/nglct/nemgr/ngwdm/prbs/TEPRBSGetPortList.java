/*
 * Builds the list of port and path entries that can run a PRBS test on one board of one NE,
 * appending them to the caller's portList. It checks that the NE and board exist, then reads the
 * W32PORT_ATTR_PRBSTEST attribute of the board type's generic configuration to get candidate
 * entries, one per port and path. Each entry is filtered first by how many paths its port carries,
 * then by rules tied to board type and board mode. Path limits are worked out per port and cached
 * in a map local to the call, so repeated entries for one port reuse one lookup. A filtering pass
 * returns 0, as does a board whose configuration lacks the attribute; an unknown NE or board
 * returns a nonzero code and adds nothing.
 */
package com.huawei.nglct.nemgr.ngwdm.prbs;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.nemgr.necommon.workmode.QueryWDMMode;
import com.huawei.nglct.util.device.port.TEVirtualPortUtil;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgAttribute;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TEPRBSGetPortList
{
    /**
     * @param neid
     * @param slotid
     * @param portList
     * @return errorCode
     */
    public int getPortList(int neid, int slotid, List<TEGenCfgPortAttribute> portList)
    {
        // retCode is never reassigned, so every call that reaches the loop returns 0.
        int retCode = 0;
        // The NE is checked before any board data is read; if it fails, portList is left exactly
        // as passed in.
        if (null == TENEListMgr.getInstance().getNE(neid))
        {
            return 1090596385;
        }
        TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid,
                slotid);
        if (null == board)
        {
            // 获取单板失败
            return 1090646021;
        }
        int boardType = board.getBoardType();
        // The port-to-path map is fetched for every board but only read in the case for board type
        // 1573, where it maps a port id to its allowed path numbers.
        HashMap<Integer, List<Integer>> nePortPathMap = TEConfigurationDataMgr
                .getInstance().getBoardPortPathMap(neid,
                        1573, slotid);
        // queryPortMode gives null for board types it does not cover; the port-mode case in the
        // switch below then drops every entry.
        HashMap portModeMap = queryPortMode(neid, slotid, boardType);
        int portMode = -1;
        TEGenCfgPortAttribute portObj = null;
        TEGenCfgModel genCfgModel = TEGenCfgDataMgr.getInstance()
                .getGenCfgMode(boardType);
        TEGenCfgAttribute attrObj = genCfgModel
                .getAttrFromId("W32PORT_ATTR_PRBSTEST");
        if (null == attrObj)
        {
            TELogFactory.getNormalLogger().error(
                    "the W32PORT_ATTR_PRBSTEST of the board is not exist. neID->"
                            + neid + ".slotID->" + slotid);
            //当单板类型不在配置文件中获取别的业务的文件支持的类型时，默认值已前一样处理，以免某些业务出错
            return 0;
        }
        // Each element is a TEGenCfgPortAttribute carrying a port id and a path number, so one
        // port can appear several times, once per path.
        ArrayList genPortList = attrObj.getPortList();
        
    	boolean isisMSOTNBoard = TEVirtualPortUtil
				.isMSOTNBoard(board.getBoardType());
		List<Integer> VPorts = new ArrayList<Integer>();
		// For boards that are not MSOTN, VPorts stays empty, so every VPorts.contains check below
		// is false for them.
		if (isisMSOTNBoard) {
			VPorts = TEVirtualPortUtil.getVPortsByPortType(board.getBoardType(),
					63210);
		}
		boolean isPortDomainDynamic = TESpecialAttrMgr.getInstance()
				.isCPSupport(neid, slotid,
						"TECMDCODE_GET_CPOBJINFO",
						"CPATTR_PORT_DOAMIN_DYNAMIC");
		
		// The logical port list is read from the database once, before the loop, and then searched
		// by port id for each entry.
		List<TEPort> vLogicPortInfoList = new ArrayList<TEPort>();
		
		//单板支持端口域动态化配置则获取数据库中逻辑端口的相关信息
		if(isPortDomainDynamic){
			vLogicPortInfoList = TEPortModelConfigurationDataMgr
					.getInstance().geLogicPortInfoList(neid, slotid, boardType);
		}
    	//缓存设备号_槽位号_端口号的逻辑端口速率级别的路径数
        Map<String,Integer> portLevelPathLenCache = new HashMap<String,Integer>();
        
        int len = genPortList.size();
        for (int i = 0; i < len; i++)
        {
            portObj = (TEGenCfgPortAttribute) genPortList.get(i);
            int portid = portObj.getPort();
            
            // With a dynamic port domain, virtual ports on MSOTN boards are limited by the VC4
            // count of their SDH level; other ports are limited by the speed level of their
            // logical port record.
            if(isPortDomainDynamic){
            	int pathLen = 0;
				String key = neid + "_" + slotid + "_"+portid;
            	
            	if( isisMSOTNBoard && VPorts.contains(portid)){
					if(portLevelPathLenCache.containsKey(key)){
						pathLen = portLevelPathLenCache.get(key);
					}else{
						pathLen = TEVirtualPortUtil
								.getVC4NumByVSDHPortLevel(neid, slotid, portid);
						portLevelPathLenCache.put(key, pathLen);
					}

					
					// An entry is kept only while its path does not exceed the port's limit; for
					// example, a limit of 4 keeps paths 1 to 4 and skips path 5.
					if (portObj.getPath() > pathLen) {
						continue;
					}
					
            	}else{
            		
					// getTEPortFromList returns null when the database list has no record for this
					// port id.
					TEPort vTEPort = TEPortModelConfigurationDataMgr
							.getTEPortFromList(vLogicPortInfoList, portid);

					// Only logical ports of domain type 1 get a limit from their speed level. A
					// port without a record, or of another type, keeps path 1 and skips any entry
					// whose path is above 1.
					if (vTEPort != null
							&& vTEPort.getPortDomainType() == 1) {

						if (portLevelPathLenCache.containsKey(key)) {
							pathLen = portLevelPathLenCache.get(key);
						} else {

							pathLen = TEVirtualPortUtil
									.convertLogicPortSpeedLevelToVC4Num(vTEPort
											.getLevel());
							portLevelPathLenCache.put(key, pathLen);
						}

						if (portObj.getPath() > pathLen) {
							continue;
						}

					}else if( portObj.getPath() > 1){
						continue;
					}
            		
            	}

            }else if( isisMSOTNBoard && VPorts.contains(portid)){
            	int pathLen = 0;
				String key = neid + "_" + slotid + "_"+portid;
				if(portLevelPathLenCache.containsKey(key)){
					pathLen = portLevelPathLenCache.get(key);
				}else{
					pathLen = TEVirtualPortUtil.getVC4NumByVSDHPortLevel(neid, slotid, portid);
					portLevelPathLenCache.put(key, pathLen);
				}

				if (portObj.getPath() > pathLen) {
					continue;
				}
            }
            
            // In the switch, continue drops the entry and break falls through to add it; a board
            // type without a case is added unchanged.
            switch (boardType)
            {
                // 根据单板类型，以及不同的单板模式进行过滤，并将结果添加到portList里面
                case 1185:
                {
                    // S40X模式4时，只有40G，不支持40G和10G
                    int boardMode = board.getBoardMode() & 0xFF;
                    // Only the low byte of the board mode is compared. Mode 0xA4 drops ports 201
                    // and above and keeps the lower ports.
                    if (boardMode == 0xA4 && portid >= 201)
                        continue;
                    break;
                }
                case 1194:
                {
                    int boardMode = board.getBoardMode() & 0xFF;
                    
                    //S400/S800单板,模式0xA2  
                    if (boardMode == 0xA2 )
                    {
                        // In mode 0xA2, port 51 keeps only path 1, ports 52 to 54 are dropped, and
                        // ports above 201 are dropped. Port 201 itself and ports below 51 pass.
                        if ((portid == 51 && portObj.getPath() != 1) || //51口，不是L0直接过滤
                                portid > 201 || //201以上的，都是以太口，是L1，要过滤
                                (portid >51 && portid <=54)) //52,53,54分别是FC,EFC,SDH,是L0，要过滤
                            continue;
                    }
                    
                    //S1600/S800单板,模式0xA3  
                    if (boardMode == 0xA3 )
                    {
                        //51 ~ 54只保留路径1，201和203端口保留4个路径，202和204端口保留2个路径
                        if (((portid >= 51 && portid <= 54) 
                                && portObj.getPath() != 1)
                                || ((portid == 201 || portid == 203) 
                                && portObj.getPath() > 4) 
                                || ((portid == 202 || portid == 204) && 
                                portObj.getPath() > 2))
                        {
                            continue ;
                        }
                    }                        
                    break;
                }
                
                case 1573:
                {
                    // An entry survives only if the map lists both its port and its exact path
                    // number.
                    if (!nePortPathMap.containsKey(portid))
                        continue;
                    if (!nePortPathMap.get(portid).contains(portObj.getPath()))
                    {
                        continue;
                    }
                    break;
                }
                case 2279:
                case 2280:
                case 2481:
                case 2482:
                case 2595:
                {
                    // With no port-mode map, every entry of these board types is dropped.
                    if (null == portModeMap)
                    {
                        continue;
                    }
                    // Mode 1 keeps paths up to 2, mode 65535 drops the port, mode 260 keeps every
                    // path, and any other mode keeps only path 1.
                    portMode = (Integer)portModeMap.get(portid);
                    //8口1.25G
                    if (portMode == 1)
                    {
                        if (portObj.getPath() > 2)
                        {
                            continue;
                        }
                    }
                    else if (portMode == 65535)
                    {
                        continue;
                    }
                    else 
                    {
                        if (portMode != 260
                                && portObj.getPath() > 1 )
                        {
                            continue;
                        }
                    }
                    break;
                }
                case 1566:
                case 1574:
                case 2211:
                case 2425:
                case 2590:
                {
                    // Board modes 0xA9 and 0xAA drop all entries of these board types.
                    int boardModex = board.getBoardMode() & 0xFF;
                    if (boardModex == 0xA9 || boardModex == 0xAA)
                    {
                        continue;
                    }                    
                    break;
                }
                default:
                {
                    // doNothing
                }
            }
            // Entries are appended in candidate order; portList is not cleared, so anything
            // already in it stays.
            portList.add(portObj);
        }
        return retCode;
    }
    
    /**
     * Returns the per-port work mode map from QueryWDMMode only for the listed board types, and
     * null for any other type.
     */
    @SuppressWarnings("rawtypes")
    private HashMap queryPortMode(int neid, int slotid, int boardType)
    {
        if (boardType != 2280
                && boardType != 2279
                && boardType != 2481
                && boardType != 2482
                && boardType != 2589
                && boardType != 2595
                )
        {
            return null;
        }
        else
        {
            return QueryWDMMode.queryPortMode(neid, slotid);
        }
    }
}
