/*
 * Lists every board of one NE whose slot supports the W32PORT_ATTR_PORTPASS attribute, together
 * with the ports that support it. getAllResource wraps each such board and its port list in a
 * TEClockPassObject. constuctRowParams turns each object into one row with NE, shelf, slot and
 * board details, plus portId and portName params that hold the extra ports as options.
 * performBussinessProcess stores neid before building rows because constuctRowParams relies on it
 * for port names, and it always reports code 0.
 */
package com.huawei.nglct.nemgr.ngwdm.clock_v1r3c00;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.tl1ngwdm.config.fepass.TEClockPassObject;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Vector;

/**
 * 获取板卡可设置时钟信号的端口的信息
 *
 */
public class TEGetClockPassResBean extends TENEExplorerBean
{

    private static String W32PORT_ATTR_PORTPASS = "W32PORT_ATTR_PORTPASS";

    /**
     * constructor
     */
    public TEGetClockPassResBean()
    {
        super();
    }

    @Override
    public Datainterface performBussinessProcess(int neid,
                                                 SubFunc subFunc,
                                                 Datainterface inputData,
                                                 Datainterface memeryData,
                                                 String user,
                                                 String ipAddress)
    {
        // The field must be set before constuctRowParams runs, since that method passes this.neid
        // to getPortName.
        this.neid = neid;
        List<TEClockPassObject> list = getAllResource(neid);
        outputData = new Datainterface();
        BussinessParams bParams = new BussinessParams();
        RowParams rowparams = null;
        // Produces one row per supporting board, in board-list order.
        int size = list.size();
        for (int i = 0; i < size; i++)
        {
            rowparams = constuctRowParams((TEClockPassObject)list.get(i));
            bParams.addRowParams(rowparams);
        }
        outputData.setBussinessParams(bParams);
        // 依据业务需求设置业务命令处理结果码
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        return outputData;
    }

    /**
     * 获取当前设备下所有可设置时钟信号的板卡的信息
     * @param neid 网元id
     * @return
     *    list
     *
     */
    private List<TEClockPassObject> getAllResource(int neid)
    {
        List<TEClockPassObject> supportRes =
            new ArrayList<TEClockPassObject>();
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        Vector<TEBoard> boardList = ne.getBoardList();
        TEBoard board = null;
        TEClockPassObject object = null;
        ArrayList<Integer> portlist = null;

        int size = boardList.size();
        for (int i = 0; i < size; i++)
        {
            board = (TEBoard)boardList.get(i);
            // Support is checked per slot, but the port list comes from the board type. Two
            // supporting boards of the same type therefore get the same ports.
            if (TEGenCfgDataMgr.getInstance().isSupportAttr(neid, board.getSlotID(),
                    W32PORT_ATTR_PORTPASS))
            {
                portlist = TEGenCfgDataMgr.getInstance().getAttrSupportCPPorts(neid,
                    W32PORT_ATTR_PORTPASS, board.getBoardType());
                object =
                        new TEClockPassObject(neid, board.getSlotID(),
                            board.getBoardType(), board.getBoardName(),
                            portlist);
                supportRes.add(object);
            }
        }
        return supportRes;
    }

    /**
     * 将网元下板卡端口信息封装成rowparams
     * @param object TEClockPassObject
     * @return rowParams 一个板卡的端口信息
     *
     */
    private RowParams constuctRowParams(TEClockPassObject object)
    {
        // The singleton supplies the NE name and the port names used below.
        TEConfigurationDataMgr dataMgr =
            TEConfigurationDataMgr.getInstance();
        ArrayList<Integer> portList = object.getPortList();
        // A board with no ports yields null before any param is built.
        if (null == portList || portList.isEmpty())
        {
            return null;
        }
        RowParams rParams = new RowParams();
        Param param = null;
        param = new Param("neId", String.valueOf(object.getNeid()));
        rParams.addParam(param);
        param =
                new Param("neName",
                    dataMgr.getNE(object.getNeid()).getNEName());
        rParams.addParam(param);
        param =
                new Param("shelfName",
                    TEBoardUtil.getSubrackNameFromSlot(object.getNeid(),
                        object.getSlotID()));
        rParams.addParam(param);
        param = new Param("slotId", String.valueOf(object.getSlotID()));
        rParams.addParam(param);
        param = new Param("boardType", String.valueOf(object.getBoardType()));
        rParams.addParam(param);
        param = new Param("boardName", object.getBoardName());
        rParams.addParam(param);

        // 去重并排序
        HashSet<Integer> portSet = new HashSet<Integer>(portList);
        // Duplicates are removed and the ports sorted ascending by rewriting the list taken from
        // the object. For example, [4, 1, 4, 2] becomes [1, 2, 4].
        portList.clear();
        portList.addAll(portSet);
        Collections.sort(portList);

        Param portParam = null;
        Param portNameParam = null;
        Option option = null;
        String portName = null;
        int len = portList.size();
        for (int j = 0; j < len; j++)
        {
            // The bean's neid field is used here instead of object.getNeid(). Both hold the same
            // value because performBussinessProcess sets the field from its own neid argument.
            portName =
                    dataMgr.getPortName(neid, object.getSlotID(),
                        object.getBoardType(), ((Integer)portList.get(j)).intValue());
            // The first port becomes the value of portId and portName, and each later port is
            // added as an Option to both in the same order. With [1, 2, 4], portId is "1" with
            // options "2" and "4", and the portName options line up with them by position.
            if (j == 0)
            {
                portParam =
                        new Param("portId", ((Integer)portList.get(j)).toString());
                portNameParam = new Param("portName", portName);
            }
            else
            {
                option = new Option(((Integer)portList.get(j)).toString());
                if (null != portParam)
                {
                    portParam.addOption(option);
                }
                option = new Option(portName);
                if (null != portNameParam)
                {
                    portNameParam.addOption(option);
                }
            }
        }

        if (null != portParam)
        {
            rParams.addParam(portParam);
        }

        if (null != portNameParam)
        {
            rParams.addParam(portNameParam);
        }
        return rParams;
    }
}
