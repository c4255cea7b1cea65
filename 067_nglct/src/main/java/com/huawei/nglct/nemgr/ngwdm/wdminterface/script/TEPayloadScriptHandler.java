/*
 * Exports the tspath payload settings of one NE as script commands. doExport reads the NE's
 * tspaths from the database into a set of TEPayloadBean. addPortroute then merges in each board's
 * W32BRD_ATTR_PORTMAPPING port values, either updating matching beans or adding new ones. Each
 * bean is then written through TEScriptOperationMgr in one of two ways: as an up command and a
 * down command when tsmode is 2, or as a single portroute-only command when no mode command was
 * written but a route is set. Export stops at the first failed write, and doExport returns 0 on
 * every exit.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface.script;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.script.TEScriptCmd;
import com.huawei.nglct.cbb.script.TEScriptHandler;
import com.huawei.nglct.cbb.script.TEScriptOperationMgr;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralKeyValue;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEQueryPortForDataMgr;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenAttrObjectValue;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenValue;
import com.huawei.nglct.nemgr.ngwdm.exc.TETsPathDBMgr;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.TEWDMInfUtil;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.planningdata.TEPlanninDataHander;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.planningdata.TEPlanningDataJniMethod;
import com.huawei.nglct.po.embeddednemgrmo.otn.TETsPathMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgFunCmd;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;

import org.eclipse.collections.impl.map.mutable.primitive.IntObjectHashMap;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class TEPayloadScriptHandler implements TEScriptHandler
{
    public static final int W32BRD_ATTR_PORTMAPPING =  10001011;
    public static final int DIRECTION_ALL = 0;
    public static final int DIRECTION_UP = 1;
    public static final int DIRECTION_DOWN = 2;

    // 索引 2 为 manual
    String [] TSMODE = {"","auto","manual"};
    /**
     * doExport reads index 1 for the up command and index 2 for the down command.
     */
    String [] DIRECTION  = {"all","up","down"};

    @Override
    public int doImport(int neID, int item, List<TEScriptCmd> contents)
    {
        return 0;
    }
    /**
     * Appends "&" after each position and then cuts the last character, so [3, 5, 7] yields
     * "3&5&7". Callers pass only non-empty lists, since an empty list would give an end index of
     * -1 and substring throws.
     */
    private String getPostionStr(List<Integer> posnList)
    {
        StringBuilder sBuilder = new StringBuilder();
        for (int in : posnList)
        {
            sBuilder.append(in).append("&");
        }
        String result = sBuilder.toString().substring(0, sBuilder.length()-1);
        return result;
    }

    @Override
    public int doExport(int neID, int item)
    {
        // Passed to the database read in getPayloadSet to collect error information; doExport does
        // not inspect it afterwards.
        TEErrInfoReturn errRet = new TEErrInfoReturn();   // err Obj

        TENE ne = TENEListMgr.getInstance().getNE(neID);
        // With no such NE there is nothing to export, so the miss is logged and 0 is returned.
        if (null == ne)
        {
            String tips = "TEPayloadScriptHandler NE is Not Exist!";
            tips += String.format("[neID:%d]", neID);
            TELogFactory.getE2ELogger().info(tips);
            return 0;
        }
        // addPortroute needs this function command to build port attribute values, so without it
        // nothing is exported.
        TEGenCfgFunCmd funCmd = TEPlanninDataHander.getFunCmd(ne);
        if (funCmd == null)
        {
            return 0;
        }
        // 从数据库读取指定网元下的所有tspath
        Set<TEPayloadBean> payLoadSet = getPayloadSet(neID, errRet);

        // 获取单板端口的通道映射属性，输出到payLoadSet
        addPortroute(neID, funCmd, payLoadSet);
        
        int result = 0;
        
        // Each bean becomes zero, one or two commands, and a failed write ends the export.
        Iterator<TEPayloadBean> itor = payLoadSet.iterator();
        while (itor.hasNext()) {
        	TEPayloadBean payload = itor.next();
            List<Integer> upList = new ArrayList<Integer>();
            List<Integer> downList = new ArrayList<Integer>();
            // Position strings are parsed into integer lists only when present; an empty list
            // later makes the command carry number 0 and position 0.
            if (payload.getPosition1() != null && !payload.getPosition1().isEmpty())
            {
                TEStringUtils.str2Vec(payload.getPosition1(), upList);
            }
            if (payload.getPosition2() != null && !payload.getPosition2().isEmpty())
            {
                TEStringUtils.str2Vec(payload.getPosition2(), downList);
            }

            // Set once a mode command is written for this bean, so the portroute-only command
            // below is used only for beans that got none.
            boolean isLogged = false;

            //上行正常log
            if (payload.getTsmode() == 2)
            {
                // Only tsmode 2, which TSMODE maps to "manual", gets direction commands. The up
                // command carries slot, port, path, mode, the optional route and the positions
                // from position1.
                TEScriptCmd cmdUp = new TEScriptCmd();
                cmdUp.setCmdCode(item);
                cmdUp.addPara("board", String.valueOf(payload.getSlotID()), false, false);
                cmdUp.addPara("subbd", "255", false, false);
                cmdUp.addPara("port", String.valueOf(payload.getPortID()), false, false);
                cmdUp.addPara("pathid", String.valueOf(payload.getPathID()), false, false);
                cmdUp.addPara("tsmode", TSMODE[payload.getTsmode()], false, false);
                // A portroute of -1 means no route, so the parameter is left out.
                if (payload.getPortroute()!=-1) {
					cmdUp.addPara("portroute", String.valueOf(payload.getPortroute()), false, false);
				}//用来建立端口的路由映射
                cmdUp.addPara("direction", DIRECTION[1], false, false);

                // number is the count of parsed positions and position is their "&"-joined form,
                // e.g. positions 3 and 5 give number 2 and position "3&5".
                if (!upList.isEmpty())
                {
                    cmdUp.addPara("number", upList.size(), false, false);
                    cmdUp.addPara("position", getPostionStr(upList), false, false);
                }
                else
                {
                    cmdUp.addPara("number", "0", false, false);
                    cmdUp.addPara("position", "0", false, false);
                }

                // A non-zero result from writeCommand ends the whole export at once, leaving later
                // beans unwritten.
                result = TEScriptOperationMgr.getInstance().writeCommand(neID, item, cmdUp);
                isLogged = true;
                if (0 != result)
                {
                    return 0;
                }
            }
            //下行log
            if (payload.getTsmode() == 2)
            {
                // Mirrors the up command, differing only in direction "down" and in taking its
                // positions from position2.
                TEScriptCmd cmdDown = new TEScriptCmd();
                cmdDown.setCmdCode(item);
                cmdDown.addPara("board", String.valueOf(payload.getSlotID()), false, false);
                cmdDown.addPara("subbd", "255", false, false);
                cmdDown.addPara("port", String.valueOf(payload.getPortID()), false, false);
                cmdDown.addPara("pathid", String.valueOf(payload.getPathID()), false, false);
                cmdDown.addPara("tsmode", TSMODE[payload.getTsmode()], false, false);
                if (payload.getPortroute()!=-1) {
					cmdDown.addPara("portroute", String.valueOf(payload.getPortroute()), false, false);
				}//用来建立端口的路由映射
                cmdDown.addPara("direction", DIRECTION[2], false, false);

                if (!downList.isEmpty())
                {
                    cmdDown.addPara("number", downList.size(), false, false);
                    cmdDown.addPara("position", getPostionStr(downList), false, false);
                }
                else
                {
                    cmdDown.addPara("number", "0", false, false);
                    cmdDown.addPara("position", "0", false, false);
                }

                // As with the up command, a failed write returns immediately.
                result = TEScriptOperationMgr.getInstance().writeCommand(neID, item, cmdDown);
                isLogged = true;
                if (0 != result)
                {
                    return 0;
                }
            }

            // Beans that got no mode command, such as tspaths whose tsmode is not 2, still export
            // their route when one is set, as a command holding only slot, port, path and
            // portroute.
            if (!isLogged)
            {
                if (payload.getPortroute()!=-1) {
                    TEScriptCmd cmd = new TEScriptCmd();
                    cmd.setCmdCode(item);
                    cmd.addPara("board", String.valueOf(payload.getSlotID()), false, false);
                    cmd.addPara("subbd", "255", false, false);
                    cmd.addPara("port", String.valueOf(payload.getPortID()), false, false);
                    cmd.addPara("pathid", String.valueOf(payload.getPathID()), false, false);
                    cmd.addPara("portroute", String.valueOf(payload.getPortroute()), false, false);

                    result = TEScriptOperationMgr.getInstance().writeCommand(neID, item, cmd);
                    if (0 != result) {
                        // Unlike the direction commands, a failed write here only breaks out of
                        // the loop; the method still returns 0.
                        break;
                    }
                }
            }
        }
        return 0;
    }

    // 从数据库读取指定网元下的所有tspath
    private Set<TEPayloadBean> getPayloadSet(int neID, TEErrInfoReturn errRet)
    {
        // A HashSet, so tspaths that TEPayloadBean.equals treats as the same are kept only once.
        Set<TEPayloadBean> payloadSet = new HashSet<TEPayloadBean>();
        List<TETsPathMOPO> tsPathList = TETsPathDBMgr.getTsPathFromDB(neID, errRet);
        TEPayloadBean payload;
        // Copies the fields the commands need from each database record. portroute is not set
        // here; addPortroute fills it in later.
        for (TETsPathMOPO tsPath : tsPathList) {
			payload = new TEPayloadBean();
			payload.setSlotID(tsPath.getSlotID());
			payload.setSubCardID(tsPath.getSubCardID());
			payload.setPortID(tsPath.getPortID());
			payload.setPathID(tsPath.getPathID());
			payload.setTsmode(tsPath.getTsmode());
			payload.setPosition1(tsPath.getPosition1());
			payload.setPosition2(tsPath.getPosition2());
			payloadSet.add(payload);
		}
        return payloadSet;
    }

    // 从数据库获取服务类型
    private int getServiceType(int neid, TEGenCfgFunCmd funCmd, TEPayloadBean payload)
    {
        // Reads attribute 0x424AE of the object {0xF045, NE, slot, abstract port, 1} from the
        // database and parses it as the service type. It returns -1 when no value is stored.
        int servType = -1;
        TEGeneralKeyValue key1 = new TEGeneralKeyValue();
        key1.setAttrID(0x424AE);

        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, payload.getSlotID());
        // The database keys ports by the board's abstract port ID, so the port is converted using
        // the slot's board type.
        int portid = TEQueryPortForDataMgr.getBoardAbstractPortID(neid, boardType, payload.getPortID());
        int[] tEOBJECTID = {0xF045, neid, payload.getSlotID(), portid, 1};

        key1.setTeObjectID(tEOBJECTID);
        String attrValue = TEWDMInfUtil.getAttrValueFromDB_NoLock(key1);
        if (attrValue!=null && !attrValue.isEmpty()) {
        	servType = Integer.parseInt(attrValue);
		}
        return servType;
    }

    // 获取单板端口的通道映射属性
    private void addPortroute(int neID, TEGenCfgFunCmd funCmd, Set<TEPayloadBean> payLoadSet)
    {
        // For every board of the NE whose model has this attribute, its port values become routes
        // on the payload set. The attribute is looked up by its name.
        String portmapping = "W32BRD_ATTR_PORTMAPPING";
        List<TEBoard> bdList = TEPlanningDataJniMethod.getBoardList(neID);

        for (TEBoard board : bdList) {
            int slotid = board.getSlotID();
            int boardType = board.getBoardType();
            // A board type without a general configuration model has nothing to contribute.
            TEGenCfgModel genCfgModel = TEGenCfgDataMgr.getInstance().getGenCfgMode(boardType);
            if (genCfgModel == null) {
                continue;
            }

            if (genCfgModel.getAttrFromId(portmapping) != null) {
                IntObjectHashMap<List<TEGenCfgPortAttribute>> portAttrMap = TEGenCfgDataMgr.getInstance().getPortAttrMap(neID, portmapping, boardType);
                List<TEGenCfgPortAttribute> attributeList = TEPlanninDataHander.constructAttributeList(portAttrMap);
                // Only attributes on this board's logical ports are used; other ports are skipped.
                Set<Integer> logicPortIDSet = TEWDMInfScriptHandler.getLogicPortIDList(neID, slotid, boardType);
                for (TEGenCfgPortAttribute attribute : attributeList) {
                    if (!logicPortIDSet.contains(attribute.getPort())) {
                        continue;
                    }

                    TEGenAttrObjectValue attrValue = TEWDMInfScriptHandler.constructAttrValue(neID, slotid, funCmd, portmapping, attribute);
                    TEPayloadBean tempKey = new TEPayloadBean();
                    // The key always has path 1, so route values are matched only against path 1
                    // of each slot and port.
                    tempKey.setSlotID(attrValue.getObjectID().getSlotIDInInt());
                    tempKey.setPortID(attrValue.getObjectID().getPortIDInInt());
                    tempKey.setPathID(1);

                    // The route is the first attribute value parsed as an integer. Values -1 and 0
                    // mean no route and leave the set unchanged.
                    int portRoute = Integer.parseInt(((TEGenValue) attrValue.getAttrIDList().get(0)).getValue());
                    if (portRoute != -1 && 0 != portRoute) {

                        boolean isFound = false;
                        // Every bean equal to the key gets the route. If none matches, the key
                        // itself is added, so a route with no tspath is still exported.
                        Iterator<TEPayloadBean> itor = payLoadSet.iterator();
                        while (itor.hasNext()) {
                            TEPayloadBean payload = itor.next();
                            if (payload.equals(tempKey)) {
                                payload.setPortroute(portRoute);
                                isFound = true;
                            }
                        }
                        if (!isFound) {
                            tempKey.setPortroute(portRoute);
                            payLoadSet.add(tempKey);
                        }
                    }
                }
            }
        }
    }
}
