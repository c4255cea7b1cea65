/*
 * Converts the Operation list that a network element answers into a Datainterface of table rows
 * and one overall result message. handleMessage stores the result of convertToDatainterface in the
 * inherited outputData. That method walks each operation's output rows, hands qualifying rows to
 * handleRowData, and appends the merged RowErrors as one extra row. handleRowData fills the
 * columns the SubFunc declares from same-named input and output parts, removing each part it uses.
 * It then decodes the packed itemvalue string into counter columns and adds NE, board, sub-board
 * and port names from TENEListMgr and TEConfigurationDataMgr.
 */
package com.huawei.nglct.nemgr.ngwdm.fc;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * Explorer bean whose one override, handleMessage, replaces the inherited outputData on each call;
 * the conversion helpers are static and keep no state of their own.
 */
public class TEFCServiceTestBean extends TENEExplorerBean{
    /**
     * With subslot 255, or 0 below, handleRowData skips the sub-board name lookup and the default
     * sub-board type lookup, and resolves the port name against the main board type.
     */
    private static final int INVALID_SUBSOLTID = 255;
    
    private static final int ZERO_SUBSOLTID = 0;
    
    /**
     * Error code compared with each merged RowErrors; one match forces result message 2 even when
     * some rows succeeded.
     */
    private static final String VERIFY_FAILED = "42293";
    /**
     * itemtype value that selects the layout of four 16-byte counters in handleRowData; any other
     * number selects the mixed layout.
     */
    private static final int MAINITEM = 1;
    /**
     * Column names under which handleRowData appends the item type and the values decoded from
     * itemvalue.
     */
    private static final String ITEMTYPE = "ITEMTYPE";
    private static final String TXFRAME = "TXFRAME";
    private static final String RXFRAME = "RXFRAME";
    private static final String TXERROR = "TXERROR";
    private static final String RXERROR = "RXERROR";
    private static final String RXOTHERFRAME = "RXOTHERFRAME";
    private static final String RXOVERFRAME = "RXOVERFRAME";
    private static final String TXCREDIT = "TXCREDIT";
    private static final String TXUTIL = "TXUTIL";
    private static final String RXUTIL = "RXUTIL";
    private static final String RTTDELAY = "RTTDELAY";
    private static final String LINKFAIL = "LINKFAIL";
    
    /**
     * Overwrites outputData, which becomes null when operationList is null or empty.
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc,ArrayList filterErrorCodeList) {
        outputData = convertToDatainterface( neid, subfunc, operationList ,filterErrorCodeList);
    }



    /**
     * Convert operation list data to Datainterface.
     * @param neid int
     * @param subfunc SubFunc
     * @param operationList ArrayList
     * @param filterErrorCodeList ArrayList
     * @return Datainterface
     */
    public static  Datainterface convertToDatainterface( int neid, SubFunc subfunc, 
            ArrayList operationList ,ArrayList filterErrorCodeList) {
        // Replaced so that the contains checks below always get a list; joinOperation receives the
        // same list.
        if(null==filterErrorCodeList){
            filterErrorCodeList=new ArrayList();
        }
        // Errors are merged before the empty check, so joinOperation runs even when null is
        // returned just below.
        ArrayList errorData = TEDataConverter.joinOperation(neid, subfunc, operationList,filterErrorCodeList);//合并错误信息

        Operation operation = null;
        if (null == operationList || 0 == operationList.size()) {
            return null;
        }

        RowParams rowparams = null;
        Input input = null;
        Output output = null;    
        // succ means some row or some empty operation counted as success, fault means merged
        // errors exist, and verify_succ drops on a VERIFY_FAILED error; together they choose
        // message 0, 1 or 2 at the end.
        boolean succ = false ;
        boolean fault = false ;
        boolean row_succ = false ;
        boolean verify_succ = true;
 
        Datainterface outputData = new Datainterface();
        outputData.setBussinessParams( new BussinessParams());

        int len = operationList.size();
        for ( int i = 0; i< len; i ++) {
            operation = (Operation)operationList.get(i);
                                                                          
            TEDataConverter.handleSpecialStr(operation);          

            input = operation.getInput();

            // An operation with no output rows still counts as a success, so an all-empty reply
            // yields message 0 when no errors were merged.
            if (0 == operation.getOutputCount()) {//检测空集
                succ = true ;                                             
            }    

            int size = operation.getOutputCount();

            for (int row = 0; row<size; row ++) {
                output = operation.getOutput( row );

                // A fresh RowParams for each output row; it is appended only if handleRowData put
                // at least one param into it.
                rowparams = new RowParams() ;

                // Row status comes from TEDataConverter with the same filter codes; the fault scan
                // below then decides whether a successful row is converted.
                row_succ = TEDataConverter.handleRowError(output, filterErrorCodeList); //检测单行是否成功

                // handle row data is exist 行数据存在
                if (row_succ) {
                    
                    succ = true ;                                                                   
                    boolean flag = false;
                    // Looks for a fault code outside the filter list; a row with no faults at all
                    // also leaves flag false.
                    int errorSize = output.getFaultCount();
                    for(int errorIndex = 0;errorIndex<errorSize;errorIndex++){
                        if(!filterErrorCodeList.contains(output.getFault(errorIndex).getCode())){
                           flag = true;
                           break;
                        }
                    }
                    // no unfiltered fault: stop processing the remaining rows of this operation
                    if(!flag){
                        // The break also skips the append at the bottom of the loop, so this row
                        // adds nothing to the output.
                        break;
                    } 

                    // input is the operation's shared Input, so parts consumed for this row are
                    // gone for later rows of the same operation.
                    handleRowData( neid, subfunc, rowparams, input, output);   

                    flag = false;
                }else if(1 == operation.getOutputCount()){
                    // An unsuccessful row is still converted when it is the operation's only
                    // output and every part of it has a default; an output with zero parts also
                    // passes, since hasDefault starts true.
                    boolean hasDefault = true;
                    int count = operation.getOutput(0).getPartCount();
                    for(int index = 0; index < count;index++){
                        if(!operation.getOutput(0).getPart(index).hasDefault()){
                            hasDefault = false;
                            break;
                        }
                    }
                    if(hasDefault){
                        handleRowData( neid, subfunc, rowparams, input, output); 
                    }
                }
                    
                // Rows that produced no params, such as rows that were not converted, are dropped.
                if( 0 != rowparams.getParamCount()){
                    outputData.getBussinessParams().addRowParams(rowparams);
                }
                row_succ = false;
            }

        }

        // All merged errors go into one extra RowParams placed after the data rows, not attached
        // to the rows they came from.
        if (null != errorData && 0 != errorData.size()) {
            fault = true;
            rowparams = new RowParams();                                                 

            RowErrors rErrors = null;
            int size = errorData.size();

            for(int i=0; i<size; i++) {
                rErrors = (RowErrors) errorData.get(i);
                rowparams.addRowErrors(rErrors);

                // A single verify failure is enough; the flag is not reset by later errors.
                if(rErrors.getErrorMessage().getErrorcode().equals(VERIFY_FAILED)){
                    verify_succ = false;
                }      
            }              

            outputData.getBussinessParams().addRowParams(rowparams);     
        }

        //Set Result Info
        outputData.setErrorMessage(new ErrorMessage());
        // Worked cases: success with no errors gives 0; errors without any success, or any verify
        // failure, gives 2; success plus ordinary errors gives 1, as does no success with no
        // errors.
        if (succ && !fault) {            
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,0));

        }else {
            if ((!succ && fault)||!verify_succ) {        
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,2));
            }else {           
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,1));                 
            }
        }//end if 
        return outputData;
    }

    /**
     * Convert byte array to long.
     * @param bytes byte[]
     * @param offset int
     * @return the result positive long int
     */
    public static final long readPositiveLong(byte[] bytes, int offset) {
        // Reads sixteen consecutive bytes from offset, so the array needs at least offset + 16
        // elements or an ArrayIndexOutOfBoundsException is thrown.
        int ch1 = IOStreamConvertor.readChar(bytes[0 + offset]);
        int ch2 = IOStreamConvertor.readChar(bytes[1 + offset]);
        int ch3 = IOStreamConvertor.readChar(bytes[2 + offset]);
        int ch4 = IOStreamConvertor.readChar(bytes[3 + offset]);
        int ch5 = IOStreamConvertor.readChar(bytes[4 + offset]);
        int ch6 = IOStreamConvertor.readChar(bytes[5 + offset]);
        int ch7 = IOStreamConvertor.readChar(bytes[6 + offset]);
        int ch8 = IOStreamConvertor.readChar(bytes[7 + offset]);
        int ch9 = IOStreamConvertor.readChar(bytes[8 + offset]);
        int ch10 = IOStreamConvertor.readChar(bytes[9 + offset]);
        int ch11 = IOStreamConvertor.readChar(bytes[10 + offset]);
        int ch12 = IOStreamConvertor.readChar(bytes[11 + offset]);
        int ch13 = IOStreamConvertor.readChar(bytes[12 + offset]);
        int ch14 = IOStreamConvertor.readChar(bytes[13 + offset]);
        int ch15 = IOStreamConvertor.readChar(bytes[14 + offset]);
        int ch16 = IOStreamConvertor.readChar(bytes[15 + offset]);

        // The first byte is the most significant and each later one sits four bits lower, so every
        // byte adds one separate digit only while readChar returns 0 to 15; for example readChar
        // values 1 and 2 in the last two bytes, zeros elsewhere, give (1 << 4) + 2 = 18.
        return (((long) ch1 << 60) + ((long) ch2 << 56) + ((long) ch3 << 52) + ((long) ch4 << 48) + ((long) ch5 << 44) + ((long) ch6 << 40) + ((long) ch7 << 36) + ((long) ch8 << 32)
                + ((long) ch9 << 28) + ((long) ch10 << 24) + ((long) ch11 << 20) + ((long) ch12 << 16) + ((long) ch13 << 12) + ((long) ch14 << 8) + ((long) ch15 << 4)
                + ((long) ch16 << 0));
    }

    /**
     * Builds one table row: each column the SubFunc output declares takes its value from a
     * same-named input part and then a same-named output part, consuming both, before the decoded
     * counters and name columns are appended. Integer.parseInt throws NumberFormatException for a
     * non-numeric itemtype or neid part.
     */
    public static void handleRowData(int neid,SubFunc subfunc,RowParams rowparams,Input input,Output output) {         
        String tmpValue = "";                
        String tmpName = "";             
        TENE neObj = null;             
        // Starts as the caller's neid and is replaced below by an neid part left in output or
        // input.
        int curNEid = neid;   
       
        Param param = null;

        int len = subfunc.getOutput().getParamCount();             

        for(int col = 0; col < len; col++) { 
            // Every declared column is added, with an empty value when no part matches and the
            // column is not neid.
            param=new Param(subfunc.getOutput().getParam(col).getName(),"");

            if ("neid".equalsIgnoreCase(param.getName())) {
                param.setValue(String.valueOf(neid));
            }

            // Scans from the last part down, so the last same-named part wins; a match with a null
            // value is still removed and leaves the earlier value in place.
            for(int tmpCol = input.getPartCount()-1; tmpCol >=0; tmpCol--) {
                tmpName = input.getPart(tmpCol).getName();
                if ( !tmpName.equalsIgnoreCase(param.getName()) ) {
                    continue;
                }else {
                    tmpValue = input.getPart(tmpCol).getValue();
                    if(null != tmpValue)
                    {
                        param.setValue(tmpValue);
                    }
                    input.removePart(input.getPart(tmpCol));
                    break;
                }
            }

            // Runs after the input scan, so an output value overrides an input value for the same
            // column; names match case-insensitively.
            for(int tmpCol = output.getPartCount()-1; tmpCol >=0; tmpCol--) {
                tmpName = output.getPart(tmpCol).getName();
                if ( !tmpName.equalsIgnoreCase(param.getName()) ) {
                    continue;
                }else {
                    tmpValue = output.getPart(tmpCol).getValue();
                    if(null != tmpValue)
                    {
                        param.setValue(tmpValue);
                    }
                    output.removePart(output.getPart(tmpCol));
                    break;
                }
             }

                rowparams.addParam(param);
         }             
                        
        // itemvalue and itemtype are expected to survive the column loop, which removes any part
        // whose name matches a declared column.
        String itemValue = output.getPart("itemvalue").getValue();

        Param type = new Param();
        type.setName(ITEMTYPE);
        // The raw itemtype text is kept as its own column as well as being parsed below.
        type.setValue(output.getPart("itemtype").getValue());
        rowparams.addParam(type);
        
        // getBytes uses the platform default charset and runs again for each field; this layout
        // reads four 16-byte fields at offsets 0, 16, 32 and 48, so itemValue needs at least 64
        // bytes.
        if(Integer.parseInt(output.getPart("itemtype").getValue()) == MAINITEM)
        {
            Param tmp = new Param();
            tmp.setName(TXFRAME);
            tmp.setValue(Long.toString(TEFCServiceTestBean.readPositiveLong(itemValue.getBytes(), 0)));
            rowparams.addParam(tmp);
            
            tmp = new Param();
            tmp.setName(RXFRAME);
            tmp.setValue(Long.toString(TEFCServiceTestBean.readPositiveLong(itemValue.getBytes(), 16)));
            rowparams.addParam(tmp);
            
            tmp = new Param();
            tmp.setName(TXERROR);
            tmp.setValue(Long.toString(TEFCServiceTestBean.readPositiveLong(itemValue.getBytes(), 32)));
            rowparams.addParam(tmp);
            
            tmp = new Param();
            tmp.setName(RXERROR);
            tmp.setValue(Long.toString(TEFCServiceTestBean.readPositiveLong(itemValue.getBytes(), 48)));
            rowparams.addParam(tmp);
        }
        else
        {
            // The mixed layout has two 16-byte fields and then packed values at offsets 32 to 44;
            // the spacing shows four bytes per int field and two per short field.
            Param tmp = new Param();
            tmp.setName(RXOTHERFRAME);
            tmp.setValue(Long.toString(TEFCServiceTestBean.readPositiveLong(itemValue.getBytes(), 0)));
            rowparams.addParam(tmp);
            
            tmp = new Param();
            tmp.setName(RXOVERFRAME);
            tmp.setValue(Long.toString(TEFCServiceTestBean.readPositiveLong(itemValue.getBytes(), 16)));
            rowparams.addParam(tmp);
            
            tmp = new Param();
            tmp.setName(TXCREDIT);
            tmp.setValue(Integer.toString(IOStreamConvertor.readPositiveInt(itemValue.getBytes(), 32)));
            rowparams.addParam(tmp);
            
            tmp = new Param();
            tmp.setName(TXUTIL);
            tmp.setValue(Integer.toString(IOStreamConvertor.readPositiveShort(itemValue.getBytes(), 36)));
            rowparams.addParam(tmp);
            
            tmp = new Param();
            tmp.setName(RXUTIL);
            tmp.setValue(Integer.toString(IOStreamConvertor.readPositiveShort(itemValue.getBytes(), 38)));
            rowparams.addParam(tmp);
            
            tmp = new Param();
            tmp.setName(RTTDELAY);
            tmp.setValue(Integer.toString(IOStreamConvertor.readPositiveInt(itemValue.getBytes(), 40)));
            rowparams.addParam(tmp);
            
            tmp = new Param();
            tmp.setName(LINKFAIL);
            tmp.setValue(Integer.toString(IOStreamConvertor.readPositiveInt(itemValue.getBytes(), 44)));
            rowparams.addParam(tmp);
        }
        
        // An neid part still present after the column loop, output first, picks the NE whose name
        // is shown.
        if( null != output.getPart("neid")) {
            curNEid = Integer.parseInt(output.getPart("neid").getValue());
        }else if (null != input.getPart("neid")) {
            curNEid = Integer.parseInt(input.getPart("neid").getValue());
        }

        // Only the NE name uses curNEid; the board and port lookups below keep the neid argument.
        neObj = TENEListMgr.getInstance().getNE(curNEid);
        int slotid = 0;
        int subslotid = 0;
        int boardtype = 0;
        int subboardtype = 0;
        int port = 0;
        // nename is added only when neid is one of the declared columns.
        if(null!= rowparams.getParam("neid"))
        {
             // add nename
             param = new Param("nename", neObj.getNEName());
             rowparams.addParam(param);
        }
        // add boardname
        if(null!= rowparams.getParam("slotid"))
        {

            try
            {
                // On an unparsable slotid the slot stays 0 for the lookups below; the catch sets
                // port, which the port block overwrites when a port column exists.
                slotid = Integer.parseInt(rowparams.getParam("slotid").getValue());
            }
            catch (NumberFormatException e)
            {
                TELogFactory.getNormalLogger().error("Format Port Fail!", e);
                port = -1;
            }
            
            if(null != rowparams.getParam("boardtype"))
            {
                try
                {
                    // A declared but unparsable boardtype is replaced in place by the configured
                    // type for this slot, so the row shows that value instead of the bad text.
                    boardtype = Integer.parseInt(rowparams.getParam("boardtype").getValue());
                }
                catch (NumberFormatException e)
                {
                    boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid,slotid);
                    rowparams.getParam("boardtype").setValue(boardtype +"");
                }
            }
            else
            {
                // Without a boardtype column the configured type is added, so boardname below has
                // a type to resolve.
                boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid,slotid);
                param =new Param("boardtype", boardtype +"");
                rowparams.addParam(param);
            }
            
            param = new Param("boardname", TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype));
            rowparams.addParam(param);
        }

        if(null!= rowparams.getParam("subslotid")){

            try
            {
                // An unparsable subslotid stays 0, which the checks below treat as no sub-board.
                subslotid = Integer.parseInt(rowparams.getParam("subslotid").getValue());
            }
            catch (NumberFormatException e)
            {
                TELogFactory.getNormalLogger().error("Format Port Fail!", e);
                port = -1;
            }
            
            if(null != rowparams.getParam("subboardtype"))
            {
                try
                {
                    subboardtype = Integer.parseInt(rowparams.getParam("subboardtype").getValue());
                }
                catch (NumberFormatException e)
                {
                    subboardtype = TEConfigurationDataMgr.getInstance().getSubboardType(neid,slotid,subslotid);
                    rowparams.getParam("subboardtype").setValue(subboardtype +"");
                }
            }
            else
            {
                // The sub-board type is looked up only for a real subslot and stays 0 otherwise;
                // if the lookup throws, slot and subslot become 0xFF, equal to INVALID_SUBSOLTID,
                // so the sub-board name stays empty and the port name is looked up on slot 0xFF
                // with the main board type.
                if(INVALID_SUBSOLTID != subslotid && ZERO_SUBSOLTID != subslotid)
                {
                    try
                    {
                        subboardtype = TEConfigurationDataMgr.getInstance().getSubboardType(neid,slotid,subslotid);
                    }
                    catch(Exception e)
                    {
                        slotid = 0xFF;
                        subslotid = 0xFF;
                    }
                }
                
                param = new Param("subboardtype", subboardtype +"");
                rowparams.addParam(param);
            }
            
            String subboardname = "";
            if(INVALID_SUBSOLTID != subslotid && ZERO_SUBSOLTID !=subslotid)
            {
                subboardname = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, subboardtype);
            }
        
            param = new Param("subboardname", subboardname);
            rowparams.addParam(param);
        }
        
       
        
        // add portname
        if(null != rowparams.getParam("port"))
        {
            
            try
            {
                // An unparsable port is passed on as -1.
                port = Integer.parseInt(rowparams.getParam("port").getValue());
            }
            catch (NumberFormatException e)
            {
                TELogFactory.getNormalLogger().error("Format Port Fail!", e);
                port = -1;
            }
            String portname = "";
            // Subslot 0 or 255 resolves the port against the main board type, any other subslot
            // against the sub-board type; for example subslotid 1 with subboardtype 5 calls
            // getPortName(neid, slotid, 5, port).
            if(INVALID_SUBSOLTID != subslotid &&ZERO_SUBSOLTID != subslotid)
            {
                portname = TEConfigurationDataMgr.getInstance().getPortName(neid, slotid,subboardtype,port);
            }
            else
            {
                portname = TEConfigurationDataMgr.getInstance().getPortName(neid, slotid,boardtype,port);
                
            }
            
            param = new Param("portname",portname);
            rowparams.addParam(param); 
        }
    }

}
