/*
 * Reads parameter rows out of a BussinessParams table. A row whose first param is named "block"
 * opens a block, and that param's value is the block ID. Rows are turned into Operation objects
 * whose input parts are filled from same-named params. setTmpID writes generated IDs back into
 * rows and records them in a mapping for later table filling.
 */
package com.huawei.nglct.util.command;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 提供SMsg发送的相关功能
 * <p>
 */
public class TESMsgUtil {
    /**
     * Param name marking a block header row; matched by exact, case-sensitive equals.
     */
    public static final String BLOCK_INDICATOR = "block";

    /**
     * 获取某一个参数域的参数。
     * 
     * @param bp 参数域
     * @param blockID 区域ID
     * @return 参数行的集合
     */
    public static List<RowParams> getParamRows(BussinessParams bp, String blockID) {
        // Null inputs give null, not an empty list; an unknown blockID gives an empty list.
        if (bp == null || blockID == null) {
            return null;
        }
        
        List<RowParams> rows = new ArrayList<RowParams>();
        boolean eligable = false;
        
        int rowlen = bp.getRowParamsCount();
        // Collects the first block with the given ID: its header row and each following row up to,
        // but not including, the next header. Rows with no params are skipped and never end the
        // block. Example: block=A, x, block=B, y with blockID A gives block=A and x.
        for (int i = 0; i < rowlen; i++) {
            RowParams row = bp.getRowParams(i);
            if (row.getParamCount() > 0) {
                Param param = row.getParam(0);
                
                if (eligable) {
                    if (BLOCK_INDICATOR.equals(param.getName())) {
                        // Stops at the next header, so a later block with the same ID is not
                        // collected.
                        break;
                    }
                }
                else {
                    if ((BLOCK_INDICATOR.equals(param.getName())) && blockID.equals(param.getValue())) {
                        eligable = true;
                    }
                }
                
                if (eligable) {
                    rows.add(row);
                }
            }
        }
        
        return rows;
    }

    /**
     * 获取某一个参数域的参数。
     * 
     * @param bp 参数域
     * @param blockID 区域ID
     * @return 参数行的集合
     */
    public static List<RowParams> getParamRowsMulQX(BussinessParams bp, String blockID) {
        if (bp == null || blockID == null) {
            return null;
        }
        
        List<RowParams> rows = new ArrayList<RowParams>();
        boolean eligable = false;
        
        int rowlen = bp.getRowParamsCount();
        for (int i = 0; i < rowlen; i++) {
            RowParams row = bp.getRowParams(i);
            if (row.getParamCount() > 0) {
                Param param = row.getParam(0);
                
                // Each row is judged alone: only header rows whose value equals blockID are kept,
                // from anywhere in the table, and their data rows are not. Example: block=A, x,
                // block=A, y with blockID A gives both block=A rows.
                if ((BLOCK_INDICATOR.equals(param.getName())) && blockID.equals(param.getValue())) {
                    eligable = true;
                }
                else {
                    eligable = false;
                }
                
                if (eligable) {
                    rows.add(row);
                }
            }
        }
        
        return rows;
    }

    /**
     * 设置
     * 
     * @param row 一个参数行
     * @param indicator 参数ID
     * @param pos 位置
     * @param tmpValue 参数值
     * @param mapping 响应值列表
     */
    public static void setTmpID(RowParams row, int indicator, int pos, long tmpValue, Map<String, String> mapping) {
        // The param at pos must hold integer text, with surrounding spaces allowed; otherwise
        // parseInt throws NumberFormatException.
        Param param = row.getParam(pos);
        
        // 需要填充表格
        if (Integer.parseInt(param.getValue().trim()) == indicator) {
            String value = Long.toString(tmpValue);
            param = row.getParam(pos + 1);
            param.setValue(value);
            // 便于后续执行中填充动态表格
            if (mapping != null) {
                // The param at pos + 1 already holds the new value here, so this entry maps the
                // written string to itself.
                mapping.put(param.getValue().trim(), value);
            }
        }
    }

    /**
     * 设置
     * 
     * @param row 一个参数行
     * @param indicator 参数ID
     * @param paramname 参数名字
     * @param tmpValue 参数值
     * @param mapping 响应值列表
     */
    public static void setTmpID(RowParams row, int indicator, String paramname, long tmpValue, Map<String, String> mapping) {
        String value = Long.toString(tmpValue);
        Param param = row.getParam(paramname);
        // 便于后续执行中填充动态表格
        if (mapping != null) {
            // The entry is put before setValue, so it pairs the param's previous trimmed text with
            // the new ID; reversing the order would key it by the new value.
            mapping.put(param.getValue().trim(), value);
        }
        param.setValue(value);
    }

    /**
     * 利用参数行创建操作
     * 
     * @param row 参数行
     * @param neID 网元ID
     * @param qxID 业务ID
     * @return 操作
     */
    public static Operation createOperation(RowParams row, int neID, String qxID) {
        // Gets an Operation for the NE and qx IDs from the factory, then fills each input part
        // from the row param with the same name.
        Operation oper = TECreateObjectFactory.getOperation(neID, qxID);
        
        Input input = oper.getInput();
        int size = input.getPartCount();
        
        for (int i = 0; i < size; i++) {
            Part part = input.getPart(i);
            Param param = row.getParam(part.getName());
            // A missing param, a null value or a "-" placeholder in any part aborts with null,
            // possibly after earlier parts were already set.
            if ((null == param) || (null == param.getValue()) || param.getValue().equals("-")) {
                return null;
            }
            part.setValue(param.getValue());
        }
        return oper;
    }

    /**
     * 利用参数行创建操作
     * 
     * @param rows 参数列表
     * @param neID 网元ID
     * @param qxID 业务ID
     * @return 操作集合
     */
    public static List<Operation> createOperation(List<RowParams> rows, int neID, String qxID) {
        if (rows == null) {
            return new ArrayList<Operation>();
        }
        
        int size = rows.size();
        List<Operation> opers = new ArrayList<Operation>(size);
        for (int i = 0; i < size; i++) {
            RowParams row = rows.get(i);
            Operation oper = createOperation(row, neID, qxID);
            // Null results are added too, so the list matches rows index for index and callers
            // must expect null entries.
            opers.add(oper);
        }
        
        return opers;
    }
    
    /**
     * 获取参数行
     * 
     * @param inputData 传入的参数集合
     * @param blockID 参数的区域ID
     * @param rowIndex 行索引
     * @return 参数行
     */
    public static RowParams getRowParams(Datainterface inputData, String blockID, int rowIndex) {
        BussinessParams businessparams = inputData.getBussinessParams();
        List<RowParams> rows = getParamRows(businessparams, blockID);
        
        // Returns null when the block is missing, empty or has no row at rowIndex; a negative
        // rowIndex passes this check and makes get throw IndexOutOfBoundsException.
        if ((rows != null) && (rows.size() > 0) && (rowIndex < rows.size())) {
            return rows.get(rowIndex);
        }
        
        return null;
    }
}
