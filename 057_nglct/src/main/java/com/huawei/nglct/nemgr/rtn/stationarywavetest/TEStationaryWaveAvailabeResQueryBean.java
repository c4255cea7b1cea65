/*
 * Collects, for each board on one network element that supports the stationary wave test, its ODU
 * settings and its frequency and power ranges, and returns one row per slot. First it walks the
 * sorted board list. For each qualifying board it records the name and type in stationarywaveBdmap
 * and queues four query operations keyed by slot ID. One inherited sendMessage call sends the
 * batch. The replies are then grouped by the slot ID each one echoes back, and each group is
 * merged into a single RowParams that goes into the shared bussinessParams.
 */
package com.huawei.nglct.nemgr.rtn.stationarywavetest;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Vector;

/**
 * Stationary wave available resource query.
 */
public class TEStationaryWaveAvailabeResQueryBean extends TENEExplorerBean {

    /**
     * Stationary Wave Board Map.
     */
    protected HashMap<String, String> stationarywaveBdmap = new HashMap<>();

    /**
     * Rows are appended here after a successful send, and the whole object is then set as the
     * business params of outputData.
     */
    BussinessParams bussinessParams = new BussinessParams();


    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        TENE neObj = TENEListMgr.getInstance().getNE( neid );
        // Resets the inherited operationList so that only the queries built below are sent by
        // sendMessage.
        operationList = new ArrayList<Operation>();

        try {
            if ( null != neObj ) {

                Vector boardList = TENEListMgr.getInstance().getNE( neid ).getClonedBoardList();
                // The sort only fixes the order in which the queries are queued; the rows are
                // later read back from a HashMap, so the output row order does not follow it.
                Collections.sort( boardList );

                TEBoard board = null;
                String strSlotID = null;
                int size = boardList.size();

                for ( int index = 0; index < size; index++ ) {
                    board = (TEBoard)boardList.get( index );
                    if ( TESpecialAttrMgr.getInstance().isCPSupportByType( board.getBoardType(),
                        "TE_FUNC_RTN_CFG_ODUINTERFACE", "TE_ATTR_RTN_BOARD_SUPPORT_STATIONARYWAVE_TEST" ) ) {
                        stationarywaveBdmap.put( Integer.valueOf( board.getSlotID() ).toString(), board.getBoardName() );
                        stationarywaveBdmap.put(
                            Integer.valueOf( board.getSlotID() ).toString() + board.getBoardName(),
                            Integer.valueOf( board.getBoardType() ).toString() );

                        strSlotID = Integer.valueOf( board.getSlotID() ).toString();
                        // Four queries are queued per board, each carrying the same slotid, so all
                        // four replies can be merged into one row for that slot.
                        Operation operationQueryODU = TECreateObjectFactory.getOperation( neid, "NSCMD_CFG_GET_ODU_INFO" );
                        operationQueryODU.getInput().setPartValue( "slotid", strSlotID );
                        operationList.add( operationQueryODU );

                        Operation operationQueryODUTransFreq = TECreateObjectFactory.getOperation(
                            neid, "NSCMD_PTN_CFG_GET_ODU_TXFREQ_RG" );
                        operationQueryODUTransFreq.getInput().setPartValue( "slotid", strSlotID );
                        operationList.add( operationQueryODUTransFreq );

                        Operation operationQueryODURecFreq = TECreateObjectFactory.getOperation(
                            neid,"NSCMD_CFG_GET_ODU_RXFREQ_RG" );
                        operationQueryODURecFreq.getInput().setPartValue( "slotid", strSlotID );
                        operationList.add( operationQueryODURecFreq );

                        Operation operationQueryTransPowerRange = TECreateObjectFactory.getOperation(
                            neid, "NSCMD_PTN_CFG_GET_ODU_TXPOWER_RG" );
                        operationQueryTransPowerRange.getInput().setPartValue( "slotid", strSlotID );
                        operationList.add( operationQueryTransPowerRange );
                    }
                }

                // A result of 0 means success; only then are the replies read from the operations'
                // outputs.
                int result = super.sendMessage( neid );
                if ( 0 == result ) {
                    // Rows are keyed by the slotid in each reply rather than by queue position, so
                    // the four replies for a board are merged whatever order they are read in.
                    HashMap<String, RowParams> slotInfoMap = new HashMap<>();
                    for ( Object operObj : operationList ) {
                        Operation oper = (Operation)operObj;
                        Output[] output = oper.getOutput();
                        // An operation with no output adds nothing, and a slot whose replies are
                        // all empty gets no row.
                        if ( 0 == output.length )
                            continue;
                        String resSlotID = output[0].getPartValue( "slotid" );
                        if ( !slotInfoMap.containsKey( resSlotID ) )
                            slotInfoMap.put( resSlotID, new RowParams() );

                        RowParams rowParams = slotInfoMap.get( resSlotID );
                        Param param = null;
                        // The operation name decides which columns a reply fills: slot, name,
                        // type, frequency and station from the info query, and min/max pairs from
                        // the three range queries.
                        if ( oper.getName().equals( "NSCMD_CFG_GET_ODU_INFO" ) ) {
                            param = new Param( "slotid", resSlotID );
                            rowParams.addParam( param );

                            param = new Param( "boardname", stationarywaveBdmap.get( resSlotID ) );
                            rowParams.addParam( param );

                            param = new Param( "bdType", stationarywaveBdmap.get( resSlotID
                                + stationarywaveBdmap.get( resSlotID ) ) );
                            rowParams.addParam( param );

                            param = new Param( "frequency", output[0].getPartValue( "W32BRD_ATTR_FREQUENCY" ) );
                            rowParams.addParam( param );

                            param = new Param( "hlstation", output[0].getPartValue( "W32BRD_ATTR_HLSTATION" ) );
                            rowParams.addParam( param );

                        }
                        else if ( oper.getName().equals( "NSCMD_PTN_CFG_GET_ODU_TXFREQ_RG" ) ) {
                            // The minimum comes from LOWFRE and the maximum from
                            // W32BRD_ATTR_WORKRANGE.
                            param = new Param( "transfreqmin", output[0].getPartValue( "LOWFRE" ) );
                            rowParams.addParam( param );

                            param = new Param( "transfreqmax", output[0].getPartValue( "W32BRD_ATTR_WORKRANGE" ) );
                            rowParams.addParam( param );

                        }
                        else if ( oper.getName().equals( "NSCMD_CFG_GET_ODU_RXFREQ_RG" ) ) {
                            param = new Param( "receivefreqmin", output[0].getPartValue( "W32BRD_ATTR_RECEIVEFREMIN" ) );
                            rowParams.addParam( param );

                            param = new Param( "receivefreqmax", output[0].getPartValue( "W32BRD_ATTR_RECEIVEFREMAX" ) );
                            rowParams.addParam( param );

                        }
                        else if ( oper.getName().equals( "NSCMD_PTN_CFG_GET_ODU_TXPOWER_RG" ) ) {
                            param = new Param( "transpowermin", output[0].getPartValue( "LOWPOWER" ) );
                            rowParams.addParam( param );

                            param = new Param( "transpowermax", output[0].getPartValue( "W32BRD_ATTR_ACTRANGEOFPOWER" ) );
                            rowParams.addParam( param );

                        }

                    }

                    for ( String slotid : slotInfoMap.keySet() ) {
                        bussinessParams.addRowParams( slotInfoMap.get( slotid ) );
                    }
                    outputData.setBussinessParams( bussinessParams );
                }

                // Runs on success too, so the message for result 0 is also set on the output.
                outputData.setErrorMessage( TEErrorResourceUtil.getErrorMessage( result ) );

                return outputData;
            }
            else {
                // The network element was not found, so no query is sent.
                outputData.setErrorMessage( TEErrorResourceUtil.getErrorMessage( 1090596385 ) );
            }
        }
        catch ( Exception e ) {
            // Any exception here, including one while building or reading operations, ends with
            // this fixed error code.
            outputData.setErrorMessage( TEErrorResourceUtil.getErrorMessage( 1090646019 ) );
        }
        return outputData;
    }
}
