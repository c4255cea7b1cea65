/*
 * Builds the initial data for the single-board OXC page. It finds each board of the network
 * element whose type appears in the OXC board map and offers those boards as choices of a slot
 * parameter. Source and sink port and band parameters are then filled from the first such board.
 * Port names come from the configuration data manager, and bands come from getWaveBandList, which
 * the linkage subclass reuses. When the element has no OXC board, the method returns null instead
 * of a row.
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
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * 单板配置OXC业务的pre联动bean <br/>
 */
public class TEWDMSingleBoardOXCPreBean extends TETL1NEExplorerBean {

    /**
     * 是否需要记录操作日志 true表示需要记录，false表示不需要记录
     * 
     * @see com.huawei.nglct.tl1.TETL1NEExplorerBean#isNeedOperationlog()
     * @return boolean 是否记录操作日志
     */
    @Override
    public boolean isNeedOperationlog() {
        // Returning false keeps this page-preparation step out of the operation log.
        return false;
    }

    @Override
    public Datainterface performBussinessProcess(int neId, SubFunc subfunc, Datainterface inDataMemery,
        Datainterface currentData, String nodeGroup, String ipType) {
        this.neid = neId;

        // 得到线卡类型和端口名称的映射
        Map<Integer, TEWDMOXCBoardInfoBean> oxcBoardMap = TEWDMOXCCommon.getOXCBoardMap(neid);

        // Collects, in board-list order, the boards whose type is a key of the OXC map; that order
        // decides which board becomes the default slot and drives the initial port data.
        ArrayList oxcBoardList = new ArrayList();
        TEConfigurationDataMgr datamgr = TEConfigurationDataMgr.getInstance();
        TENE netype = TENEListUtils.getNEObj(neid);

        Vector boardList = netype.getBoardList();

        if (boardList != null && boardList.size() > 0)
        {
            int size = boardList.size();

            for (int i = 0; i < size; i++)
            {
                TEBoard board = (TEBoard)boardList.get(i);
                Integer boardType = new Integer(board.getBoardType());

                // With a null map no board qualifies, and the method ends by returning null.
                if (null != oxcBoardMap && oxcBoardMap.containsKey(boardType))
                {
                    oxcBoardList.add(board);
                }
            }
        }

        if (oxcBoardList.size() > 0)
        {
            outputData = new Datainterface();
            outputData.setBussinessParams(new BussinessParams());

            RowParams rowsparams = new RowParams();

            // The slot parameter starts with an empty value so the first board's label becomes the
            // value and each later board an option.
            Param tempparam = new Param("slot", "");

            for (int i = 0, n = oxcBoardList.size(); i < n; i++)
            {
                TEBoard board = (TEBoard)oxcBoardList.get(i);

                String showSlot = TETL1CommonUtil.getShelfSlotName(neid, board.getSlotID());
                // Label format is the shelf-slot name, a dash, the board type name, then an
                // ampersand and the numeric slot ID; e.g. shelf-slot name S, type name T and slot
                // 12 give S-T&12.
                String solt_name = showSlot + "-" + board.getBoardTypeName() + "&" + board.getSlotID();

                // The label always contains a dash and an ampersand, so it is never empty and this
                // test is true only for the first board.
                if ("".equals(tempparam.getValue()))
                {
                    tempparam.setValue(solt_name);
                }
                else
                {
                    Option tempop = new Option(solt_name);
                    tempparam.addOption(tempop);
                }
            }

            rowsparams.addParam(tempparam);

            // 拿到盘上第一个oxc盘，以此盘信息构建初始联动数据
            TEBoard tmpboard = (TEBoard)oxcBoardList.get(0);
            // The map is known to be non-null here because a board only reached the list after
            // containsKey succeeded on it.
            TEWDMOXCBoardInfoBean oxcboard = oxcBoardMap.get(new Integer(tmpboard.getBoardType()));

            // for srcport
            String tempbandString = "1";
            List tempsrcportlist = oxcboard.getSrcPortList();

            if ((tempsrcportlist != null) && (tempsrcportlist.size() > 0))
            {
                String tempportname = null;
                String tempports = (String)tempsrcportlist.get(0);
                // Port list entries are numeric strings; a non-numeric entry makes
                // Integer.parseInt throw NumberFormatException.
                tempportname = datamgr.getPortName(neid, tmpboard.getSlotID(), oxcboard.getBoardType(),
                    Integer.parseInt(tempports));

                // 防止线卡没有波段属性，给固定初始值
                int destPort = 1;

                tempparam = new Param("srcport", tempportname);

                int size = tempsrcportlist.size();

                for (int i = 1; i < size; i++)
                {
                    tempports = (String)tempsrcportlist.get(i);
                    tempportname = datamgr.getPortName(neid, tmpboard.getSlotID(), oxcboard.getBoardType(),
                        Integer.parseInt(tempports));

                    Option tempop = new Option(tempportname);
                    tempparam.addOption(tempop);
                }

                rowsparams.addParam(tempparam);

                // With destPort fixed at 1, the lookup yields a single band, so srcband gets a
                // value and no options.
                List bandlist = this.getWaveBandList(tmpboard.getSlotID(), destPort, tmpboard.getBoardType());

                if ((bandlist != null) && (bandlist.size() > 0))
                {
                    tempbandString = (String)bandlist.get(0);

                    tempparam = new Param("srcband", tempbandString);

                    size = bandlist.size();

                    for (int j = 1; j < size; j++)
                    {
                        // After the loop this holds the last band, which is what the sink band
                        // loop matches against.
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
                tempportname = datamgr.getPortName(neid, tmpboard.getSlotID(), oxcboard.getBoardType(),
                    Integer.parseInt(tempports));

                int destPort = 1;

                tempparam = new Param("snkport", tempportname);

                int size = tempsnkportlist.size();

                for (int i = 1; i < size; i++)
                {
                    tempports = (String)tempsnkportlist.get(i);
                    tempportname = datamgr.getPortName(neid, tmpboard.getSlotID(), oxcboard.getBoardType(),
                        Integer.parseInt(tempports));

                    Option tempop = new Option(tempportname);
                    tempparam.addOption(tempop);
                }

                rowsparams.addParam(tempparam);

                List bandlist = this.getWaveBandList(tmpboard.getSlotID(), destPort, tmpboard.getBoardType());

                if ((bandlist != null) && (bandlist.size() > 0))
                {

                    // Value starts empty; the loop sets it to the band equal to the source band
                    // and turns all others into options, so without a match it stays empty.
                    tempparam = new Param("snkband", "");

                    size = bandlist.size();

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

            // A single row carries slot plus whichever of srcport, srcband, snkport and snkband
            // were built.
            outputData.getBussinessParams().addRowParams(rowsparams);

            return outputData;
        }
        else
        {
            // Null, rather than an empty row, signals that the element has no OXC board.
            return null;
        }

    }

    /**
     * Bands depend on board type and port number: types 951, 952 and 1091 give [6]; type 1119
     * gives [0] for ports 1 and 2 and [1, 6] for other ports; every other type gives [1]. Bands
     * are returned as strings so they can serve directly as parameter values and options.
     */
    protected List getWaveBandList(int slotid, int portid, int boardType) {
        List bandList = new ArrayList();

        if (bandList.size() <= 0)
        {
            if (951 == boardType || 952 == boardType || 1091 == boardType)
            {
                bandList.add(String.valueOf(6));
            }
            else if (1119 == boardType)
            {
                if (1 == portid || 2 == portid)
                {
                    bandList.add(String.valueOf(0));
                }
                else
                {
                    bandList.add(String.valueOf(1));
                    bandList.add(String.valueOf(6));
                }
            }
            else
            {
                bandList.add(String.valueOf(1));
            }
        }
        return bandList;
    }
}
