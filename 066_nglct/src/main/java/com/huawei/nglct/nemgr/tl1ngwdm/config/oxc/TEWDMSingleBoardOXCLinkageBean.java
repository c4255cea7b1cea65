/*
 * Rebuilds the port and band choices for the one board that the request's slotid parameter names.
 * It extends TEWDMSingleBoardOXCPreBean and reuses that class's band lookup. The board is found in
 * the network element, and its type selects an OXC board description. A single output row is
 * returned, holding slotid and, where the lists allow, srcport, srcband, snkport and snkband. Each
 * port or band parameter takes its first entry as the value and the rest as options, except
 * snkband, whose value is the band that equals the last source band.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.oxc;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;

import java.util.List;
import java.util.Map;

/**
 * 单板配置OXC业务的logic联动bean <br/>
 */
public class TEWDMSingleBoardOXCLinkageBean extends TEWDMSingleBoardOXCPreBean {

    @Override
    public Datainterface performBussinessProcess(int neId, SubFunc subfunc, Datainterface inputData,
        Datainterface memeryData, String nodeGroup, String ipType) {
        this.neid = neId;

        // 得到线卡类型和端口名称的映射
        Map<Integer, TEWDMOXCBoardInfoBean> oxcBoardMap = TEWDMOXCCommon.getOXCBoardMap(neId);

        // 得到网元对应的对象容器，这里确保由值
        TENE netype = TENEListUtils.getNEObj(neId);

        Param tempparam = null;
        RowParams currentRow = inputData.getBussinessParams().getRowParams(0);

        String slotid = currentRow.getParam("slotid").getValue(); // 页面选择的对应的实际盘上的slot

        TEConfigurationDataMgr datamgr = TEConfigurationDataMgr.getInstance();

        // The slot parsed from the request locates the board, and that board's type is the key
        // into the OXC description map.
        TEBoard board = netype.getBoard(Integer.parseInt(slotid));
        TEWDMOXCBoardInfoBean oxcboard = oxcBoardMap.get(new Integer(board.getBoardType()));

        Datainterface outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());

        RowParams rowsparams = new RowParams();

        tempparam = new Param("slotid", slotid);

        rowsparams.addParam(tempparam);
        // for srcport
        String tempbandString = "1";
        List tempsrcportlist = oxcboard.getSrcPortList();

        // A null or empty source port list leaves srcport and srcband out of the row entirely.
        if ((tempsrcportlist != null) && (tempsrcportlist.size() > 0))
        {
            String tempportname = null;
            String tempports = (String)tempsrcportlist.get(0);
            // Port list entries are numeric strings; each is parsed and turned into a display name
            // for this board's slot and type.
            tempportname = datamgr.getPortName(neId, board.getSlotID(), oxcboard.getBoardType(),
                Integer.parseInt(tempports));
            int destPort = 1; // 防止线卡没有波段属性，给固定初始值

            tempparam = new Param("srcport", tempportname);

            int size = tempsrcportlist.size();

            for (int i = 1; i < size; i++)
            {
                tempports = (String)tempsrcportlist.get(i);
                tempportname = datamgr.getPortName(neId, board.getSlotID(), oxcboard.getBoardType(),
                    Integer.parseInt(tempports));

                Option tempop = new Option(tempportname);
                tempparam.addOption(tempop);
            }

            rowsparams.addParam(tempparam);

            // Because destPort is fixed at 1, the inherited lookup returns a single band: 6 for
            // board types 951, 952 and 1091, 0 for 1119, and 1 for any other type. So srcband gets
            // a value and no options.
            List bandlist = this.getWaveBandList(Integer.parseInt(slotid), destPort, board.getBoardType());

            if ((bandlist != null) && (bandlist.size() > 0))
            {
                tempbandString = (String)bandlist.get(0);

                tempparam = new Param("srcband", tempbandString);

                size = bandlist.size();

                for (int j = 1; j < size; j++)
                {
                    tempbandString = (String)bandlist.get(j);

                    Option tempop = new Option(tempbandString);
                    tempparam.addOption(tempop);
                }

                rowsparams.addParam(tempparam);
            }

        }

        // for sinkport
        List tempsnkportlist = oxcboard.getSnkPortList();

        if ((tempsnkportlist != null) && (tempsnkportlist.size() > 0))
        {
            String tempportname = null;
            String tempports = (String)tempsnkportlist.get(0);
            tempportname = datamgr.getPortName(neId, board.getSlotID(), oxcboard.getBoardType(),
                Integer.parseInt(tempports));
            int destPort = 1;

            tempparam = new Param("snkport", tempportname);

            int size = tempsnkportlist.size();

            for (int i = 1; i < size; i++)
            {
                tempports = (String)tempsnkportlist.get(i);
                tempportname = datamgr.getPortName(neId, board.getSlotID(), oxcboard.getBoardType(),
                    Integer.parseInt(tempports));

                Option tempop = new Option(tempportname);
                tempparam.addOption(tempop);
            }

            rowsparams.addParam(tempparam);

            List bandlist = this.getWaveBandList(Integer.parseInt(slotid), destPort, board.getBoardType());

            if ((bandlist != null) && (bandlist.size() > 0))
            {

                // Starts empty so that, if no sink band equals the source band, the value stays
                // empty and every band becomes an option; e.g. with an empty source list the
                // target is 1, and a 1119 board's sink list [0] gives an empty value with option
                // 0.
                tempparam = new Param("snkband", "");

                size = bandlist.size();

                // Starts at index 0, unlike the source loop, because the value is chosen by match
                // rather than by position.
                for (int j = 0; j < size; j++)
                {
                    String tempbandString1 = (String)bandlist.get(j);

                    if (tempbandString1.equals(tempbandString))
                    {
                        tempparam.setValue(tempbandString1);
                    }
                    else
                    {
                        Option tempop = new Option(tempbandString1);

                        tempparam.addOption(tempop);
                    }

                }

                rowsparams.addParam(tempparam);
            }
        }

        // A row is returned even when both port lists are empty, in which case it carries only
        // slotid.
        outputData.getBussinessParams().addRowParams(rowsparams);

        return outputData;
    }

    /**
     * Overload taking an address that returns true, while the no-argument isNeedOperationlog
     * inherited from the pre bean returns false.
     */
    public boolean isNeedOperationlog(String ipAddress) {
        return true;
    }

}
